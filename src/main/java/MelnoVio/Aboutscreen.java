/*
 * Draws the About screen of the menu (title, version and credit lines, a privacy-policy link and a
 * back icon) and turns key and touch input into link requests or a return to the main menu. While
 * the owning MenuCanvas is in full-screen ad mode (FSAScreen), painting and keys go to the game
 * canvas's FullScreenAd instead. The selection index runs from 0 to 2: 0 is the top ad strip, 1
 * the privacy link and 2 the bottom ad strip. handlePointer reuses handleKey, so touch and keys
 * share one path.
 */
package MelnoVio;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class Aboutscreen {

    public MenuCanvas GC;
    int height = Constants.CANVAS_HEIGHT;
    private int width = Constants.CANVAS_WIDTH;
    Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    /**
     * Index of the highlighted item, 0 to 2; it starts on the privacy link.
     */
    int selected = 1;
    private int privacyIndex = 1;
    private int minIndex;
    private int maxIndex;
    private boolean itemEnabled[] = {true, true};

    public Aboutscreen(MenuCanvas canvas) {
        GC = canvas;

        // Both entries of itemEnabled are true, so minIndex becomes 0 and maxIndex becomes
        // privacyIndex + 1 = 2, and the selection cycles through all three items.
        if (itemEnabled[0]) {
            minIndex = 0;
        } else {
            minIndex = 1;
        }
        if (itemEnabled[1]) {
            maxIndex = privacyIndex + 1;
        } else {
            maxIndex = privacyIndex;
        }
    }

    final void paint(Graphics graphics) {
        if (GC.FSAScreen == false) {
            graphics.setColor(0xffffff);
            graphics.setFont(font);
            // Text lines step down by the font height plus 5 px from y = 55 and are lifted by
            // AdsHeightDisplacement; with a 12 px font, for example, the four lines start at 55,
            // 72, 89 and 106 before the shift.
            graphics.drawString("Flappy Jump", width / 2, 55 - MenuCanvas.AdsHeightDisplacement, Graphics.HCENTER | Graphics.TOP);
            graphics.drawString("Version: 1.0.0", width / 2, 55 + font.getHeight() + 5 - MenuCanvas.AdsHeightDisplacement, Graphics.HCENTER | Graphics.TOP);
            graphics.drawString("Developed By:", width / 2, 55 + 2 * (font.getHeight() + 5) - MenuCanvas.AdsHeightDisplacement, Graphics.HCENTER | Graphics.TOP);
            graphics.drawString("Pixel Harbor Games", width / 2, 55 + 3 * (font.getHeight() + 5) - MenuCanvas.AdsHeightDisplacement, Graphics.HCENTER | Graphics.TOP);

            graphics.setColor(0xffffff);
            // The privacy link sits one text row above the bottom 50 px ad band; items anchored to
            // the bottom move down by AdsHeightDisplacement while the top ones move up.
            graphics.drawString("Read Privacy policy", width / 2, height - 50 - (font.getHeight() + 5) + MenuCanvas.AdsHeightDisplacement, Graphics.HCENTER | Graphics.TOP);
            graphics.drawImage(LoadingCanvas.back, width - LoadingCanvas.back.getWidth(), height - LoadingCanvas.back.getHeight(), Graphics.TOP | Graphics.LEFT);
            try {
                // A yellow bar marks the top band edge when item 0 is selected and a top ad image
                // exists, or the bottom band edge for item 2 with a bottom image; in every other
                // case a white underline is drawn under the privacy text. Drawing exceptions are
                // swallowed.
                if (MenuCanvas.addImg != null && selected == 0) {
                    graphics.setColor(246, 234, 46);
                    graphics.fillRect(0, 50 - MenuCanvas.AdsHeightDisplacement, width, 2);
                } else if (MenuCanvas.addImg1 != null && selected == privacyIndex + 1) {
                    graphics.setColor(246, 234, 46);
                    graphics.fillRect(0, height - 50 - 2 + MenuCanvas.AdsHeightDisplacement, width, 2);
                } else {
                    graphics.fillRect(width / 2 - font.stringWidth("Read Privacy policy") / 2, height - 50 - 5 + MenuCanvas.AdsHeightDisplacement, font.stringWidth("Read Privacy policy"), 2);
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
                case Constants.LEFT_SOFT_KEY://-6:
                    break;
                // OK opens the link for the current selection through platformRequest: 0 opens the
                // top ad URL, 1 the privacy page and 2 the bottom ad URL. A failed request is only
                // logged.
                case Constants.OK_KEY://-5:
                    if(selected == 0){
            try {GC.midlet.platformRequest(MenuCanvas.addURL);}
            catch (Exception e) {
                    System.out.println("Add");}
            }
                    else if (selected == 1) {
                        try {
                            GC.midlet.platformRequest(Constants.HyperLink);
                        } catch (Exception e) {
                            System.out.println("Add");
                        }
                    } else if (selected == 2) {
                        try {
                            GC.midlet.platformRequest(MenuCanvas.addURL1);
                        } catch (Exception e) {
                            System.out.println("Add");
                        }
                    }
                    break;
                case Constants.UP_KEY:					//Up Key
                    // Up and Down wrap around. From 0, Up gives -1, which is below minIndex, so
                    // selected becomes maxIndex 2; from 2, Down gives 3 and wraps to 0.
                    selected--;
                    if (selected < minIndex) {
                        selected = maxIndex;
                    }
                    break;
                case Constants.DOWN_KEY://-2:					//Down Key
                    selected++;
                    if (selected > maxIndex) {
                        selected = minIndex;
                    }
                    break;
            }
        } else if (GC.FSAScreen) {
            GC.midlet.gameCanvas.fullScreenAd.handleKey(keyCode);
        }
    }

    /**
     * Taps are tested in order, and the first match wins.
     */
    protected final void handlePointer(int x, int y) {
        if (GC.FSAScreen == false) {
            // This is the bottom 50 px band minus the back icon's corner; it sends OK, which acts
            // on whichever item is currently selected.
            if ((x > 0 && x < width && y > height - 50 && y < height - LoadingCanvas.back.getHeight()) || (x > 0 && x < width - LoadingCanvas.back.getWidth() && y > height - 50 && y < height)) {
                handleKey(Constants.OK_KEY);
                return;
            }
            // This is the row just above the bottom band, where the privacy text is drawn.
            if ((y >= height - 50 - (font.getHeight() + 5) && y < height - 50)) {
                handleKey(Constants.OK_KEY);
                return;
            } else if (x > 0 && x < width && y > 0 && y < 50) {
                handleKey(Constants.OK_KEY);
            } else if ((x > width - LoadingCanvas.back.getWidth() && y > height - LoadingCanvas.back.getHeight())) {
                MenuCanvas.Currentscreen = MenuCanvas.MScreen;
            }
        }
    }
}
