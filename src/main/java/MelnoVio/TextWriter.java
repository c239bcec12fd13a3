package MelnoVio;

import javax.microedition.lcdui.Graphics;

/**
 * Draws text one character to a cell, in the colour set on the Graphics.
 */
public class TextWriter {

	/**
	 * Draws text centred on x with its top at y. Each character is centred in its own cell of
	 * cellWidth x cellHeight, so the text is text.length() cells wide and one row high.
	 */
	public void paint(Graphics g, String text, int x, int y, int cellWidth, int cellHeight) {
		int left = x - text.length() * cellWidth / 2;
		for (int i = 0; i < text.length(); i++) {
			g.drawChar(text.charAt(i), left + i * cellWidth + cellWidth / 2, y, Graphics.HCENTER | Graphics.TOP);
		}
	}
}
