/*
 * Tests two static helpers the screens use, LoadingCanvas.scaleImage and HelpScreen.getTextRows.
 * Phone.launch runs once before every test, and scaledPixel reduces a two-pixel image to one pixel
 * so that an assertion can read the blended colour.
 */
package MelnoVio;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

/** Rules that the loading screen, the menu and its screens rest on; they need the phone's images and fonts. */
public class RulesTest {

    @BeforeClass
    public static void phone() {
        Phone.launch();
    }

    private static int scaledPixel(int left, int right) {
        Image scaled = LoadingCanvas.scaleImage(Image.createRGBImage(new int[] {left, right}, 2, 1, true), 1, 1);
        int[] pixel = new int[1];
        scaled.getRGB(pixel, 0, 1, 0, 0, 1, 1);
        return pixel[0];
    }

    @Test
    public void scaleImageGivesTheAskedSizeAndBlendsColourByAlpha() {
        Image scaled = LoadingCanvas.scaleImage(Image.createImage(8, 6), 3, 5);
        assertEquals(3, scaled.getWidth());
        assertEquals(5, scaled.getHeight());
        // The alpha averages to 0x7f (0xff and 0x00), but the colour stays pure red, so the
        // transparent neighbour adds no black.
        assertEquals(0x7fff0000, scaledPixel(0xffff0000, 0x00000000));
        // With both pixels opaque, each channel averages, so red 0xff with 0x00 gives 0x7f and
        // blue does the same.
        assertEquals(0xff7f007f, scaledPixel(0xffff0000, 0xff0000ff));
    }

    @Test
    public void textRowsWrapAtTheWidthAndBreakAtTheMarker() {
        Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        // This width fits exactly "aa bb", so "cc" must start a second row.
        int width = font.stringWidth("aa") + font.stringWidth(" ") + font.stringWidth("bb");
        assertArrayEquals(new String[] {"aa bb", "cc"}, HelpScreen.getTextRows("aa bb cc", font, width));
        // With room to spare, only the "!" marker forces the break, and the marker itself does not
        // appear in the rows.
        assertArrayEquals(new String[] {"one", "two three"}, HelpScreen.getTextRows("one !two three", font, 1000));
    }
}
