/*
 * Shows a word-wrapped disclaimer paragraph on the menu canvas, with yellow separators beside any
 * loaded top or bottom ad strip, and a back icon. Input either returns to the main menu or opens
 * the bottom ad link. While the MenuCanvas is in full-screen ad mode, drawing and keys go to the
 * game canvas's FullScreenAd instead.
 */
package MelnoVio;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class DisclamerScreen {

	public MenuCanvas GC;
	int height = Constants.CANVAS_HEIGHT;
	private int width = Constants.CANVAS_WIDTH;
	private String text = "This app is for fun and entertainment purpose only. The results are for entertainment purposes only, and as such, they come with no guarantee of accuracy or usability of the information and advice contained within.";
	private String rows[];
	private int index;
	private int y;
	private Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);

	public DisclamerScreen(MenuCanvas canvas) {
		GC = canvas;
	}

	final void paint(Graphics graphics) {
		if (GC.FSAScreen == false) {
			graphics.setColor(0xffffff);
			graphics.drawImage(LoadingCanvas.back, width - LoadingCanvas.back.getWidth(), height - LoadingCanvas.back.getHeight(), Graphics.TOP | Graphics.LEFT);
			// HelpScreen.getTextRows re-splits the rows for the full canvas width on every paint;
			// they are then drawn one font height apart from y = 60, shifted by
			// AdsHeightDisplacement.
			rows = HelpScreen.getTextRows(text, font, width);

			y = 60 - MenuCanvas.AdsHeightDisplacement;
			graphics.setFont(font);
			for (index = 0; index < rows.length; index++) {
				graphics.drawString(rows[index], 2, y, Graphics.TOP | Graphics.LEFT);
				y = y + font.getHeight();
			}

			try {
				// This screen has no selection, so each bar is drawn whenever its ad image exists.
				if (MenuCanvas.addImg != null) {
					graphics.setColor(246, 234, 46);
					graphics.fillRect(0, 50 - MenuCanvas.AdsHeightDisplacement, width, 2);
				}
				if (MenuCanvas.addImg1 != null) {
					graphics.setColor(246, 234, 46);
					graphics.fillRect(0, height - 50 - 2 + MenuCanvas.AdsHeightDisplacement, width, 2);

				}
			} catch (Exception e) {
			}
		} else if (GC.FSAScreen) {
			GC.midlet.gameCanvas.fullScreenAd.DrawFullScreenAd(graphics);
		}
	}

	protected final void handleKey(int keyCode) {
		if (GC.FSAScreen == false) {
			switch (keyCode) {
				case Constants.RIGHT_SOFT_KEY://	 -7:
					MenuCanvas.Currentscreen = MenuCanvas.MScreen;
					break;
				case Constants.OK_KEY://-5:
					// OK always targets the bottom ad URL; a failed request is only logged.
					try {
						GC.midlet.platformRequest(MenuCanvas.addURL1);
					} catch (Exception e) {
						System.out.println("Add");
					}
					break;

				case Constants.LEFT_SOFT_KEY://-6:
				case Constants.UP_KEY:			//Up Key
				case Constants.DOWN_KEY://-2:			//Down Key
					break;
			}
		} else if (GC.FSAScreen) {
			GC.midlet.gameCanvas.fullScreenAd.handleKey(keyCode);
		}
	}

	protected final void handlePointer(int x, int y) {
		if (GC.FSAScreen == false) {
			// Both the bottom band (minus the back icon corner) and the top 50 px band send OK, so
			// either one opens the bottom ad link.
			if ((x > 0 && x < width && y > height - 50 && y < height - LoadingCanvas.back.getHeight()) || (x > 0 && x < width - LoadingCanvas.back.getWidth() && y > height - 50 && y < height)) {
				handleKey(Constants.OK_KEY);
			} else if (x > 0 && x < width && y > 0 && y < 50) {
				handleKey(Constants.OK_KEY);
			} else if ((x > width - LoadingCanvas.back.getWidth() && y > height - LoadingCanvas.back.getHeight())) {
				MenuCanvas.Currentscreen = MenuCanvas.MScreen;
			}
		}
	}
}
