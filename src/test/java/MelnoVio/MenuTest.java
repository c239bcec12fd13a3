/*
 * Tests the main menu: key selection that wraps over the two ad rows, opening the Help, About and
 * Disclaimer screens and going back, About's link, and the orientation message. Each test starts
 * on the main menu with Start selected and no recorded URLs.
 */
package MelnoVio;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;

public class MenuTest {

    private MenuCanvas menu;

    @Before
    public void toMenu() {
        menu = Phone.toMenu().menuCanvas;
        // Forgetting the full-screen ad lets the tapped items open their screens straight away.
        Phone.noFullScreenAd();
        Phone.waitFor(() -> MenuCanvas.addURL.startsWith("http://localhost/"));
        MenuCanvas.Currentscreen = MenuCanvas.MScreen;
        Phone.field(menu, "selected", 1);
        Phone.urls.clear();
    }

    @Test
    public void keysWrapOverTheAdRowsAndOkOpensTheChosenLinkOrScreen() {
        MenuCanvas.addURL1 = "http://localhost/top";
        MenuCanvas.addURL = "http://localhost/bottom";
        menu.keyPressed(Constants.UP_KEY);
        menu.keyPressed(Constants.OK_KEY);
        assertEquals("http://localhost/top", Phone.nextUrl());
        menu.keyPressed(Constants.UP_KEY);
        menu.keyPressed(Constants.OK_KEY);
        assertEquals("http://localhost/bottom", Phone.nextUrl());
        menu.keyPressed(Constants.DOWN_KEY);
        menu.keyPressed(Constants.DOWN_KEY);
        menu.keyPressed(Constants.DOWN_KEY);
        menu.keyPressed(Constants.OK_KEY);
        assertEquals(MenuCanvas.DScreen, MenuCanvas.Currentscreen);
    }

    @Test
    public void helpAboutAndDisclaimerOpenAndGoBackBySoftKeyOrBackCorner() {
        int w = Constants.CANVAS_WIDTH, h = Constants.CANVAS_HEIGHT;
        // Each pair gives a menu item and the screen it opens.
        int[][] items = {{3, MenuCanvas.HScreen}, {4, MenuCanvas.AScreen}, {2, MenuCanvas.DScreen}};
        for (int[] item : items) {
            Phone.tapMenuItem(item[0]);
            assertEquals(item[1], MenuCanvas.Currentscreen);
            menu.keyPressed(Constants.RIGHT_SOFT_KEY);
            assertEquals(MenuCanvas.MScreen, MenuCanvas.Currentscreen);
            Phone.tapMenuItem(item[0]);
            // The bottom-right corner is the back corner; both press and release are sent, as a
            // real tap would.
            menu.pointerPressed(w - 1, h - 1);
            menu.pointerReleased(w - 1, h - 1);
            assertEquals(MenuCanvas.MScreen, MenuCanvas.Currentscreen);
        }
        // None of these opens or closings requests a URL.
        assertTrue(Phone.urls.isEmpty());
    }

    @Test
    public void aboutOkOnItsLinkRequestsThePrivacyPolicy() {
        Phone.tapMenuItem(4);
        // On About, OK acts on its link and requests Constants.HyperLink.
        menu.keyPressed(Constants.OK_KEY);
        assertEquals(Constants.HyperLink, Phone.nextUrl());
    }

    @Test
    public void anotherSizeShowsTheOrientationMessageAndIgnoresKeysUntilTheSizeReturns() {
        int w = Constants.CANVAS_WIDTH, h = Constants.CANVAS_HEIGHT;
        // Swapping width and height gives a size the menu does not accept, so it paints the
        // orientation message.
        menu.sizeChanged(h, w);
        Image screen = Image.createImage(w, h);
        menu.paint(screen.getGraphics());
        int[] pixel = new int[1];
        screen.getRGB(pixel, 0, 1, 0, 0, 1, 1);
        // The top-left pixel tells the message's paint apart from the menu's.
        assertEquals(0x191919, pixel[0] & 0xffffff);
        menu.keyPressed(Constants.DOWN_KEY);
        menu.keyPressed(Constants.OK_KEY);
        // Keys are ignored at the other size, so the menu stays on the main screen.
        assertEquals(MenuCanvas.MScreen, MenuCanvas.Currentscreen);

        menu.sizeChanged(w, h);
        menu.keyPressed(Constants.DOWN_KEY);
        menu.keyPressed(Constants.OK_KEY);
        // Back at its own size, Down from Start selects item 2 and OK opens the Disclaimer.
        assertEquals(MenuCanvas.DScreen, MenuCanvas.Currentscreen);
    }
}
