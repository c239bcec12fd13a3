/*
 * Tests the full-screen ad in the menu and in the game: its size, choosing its two buttons with
 * Down and OK, pointer taps, and the screen that closing it leads to. Each test starts on the main
 * menu with an ad already served.
 */
package MelnoVio;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

public class FullScreenAdTest {

    private MenuCanvas menu;
    private GameCanvas game;

    @Before
    public void toMenuWithAnAdServed() {
        ApplicationMidlet midlet = Phone.toMenu();
        menu = midlet.menuCanvas;
        game = midlet.gameCanvas;
        // The tests below need the ad image loaded, so setup waits until it has come.
        Phone.waitFor(() -> FullScreenAd.addImg != null);
        // Screen state is static and carries over between tests in the same JVM, so the main menu
        // is forced here.
        MenuCanvas.Currentscreen = MenuCanvas.MScreen;
        // nextUrl then sees only this test's requests.
        Phone.urls.clear();
    }

    @Test
    public void helpShowsTheScreenSizedAdFirstThatCloseClosesAndOkOpens() {
        assertEquals(game.screenW, FullScreenAd.addImg.getWidth());
        assertEquals(game.screenH, FullScreenAd.addImg.getHeight());
        Phone.tapMenuItem(3);
        assertTrue(menu.FSAScreen);
        // Button 2 is close; OK on it goes on to Help, the item that was tapped.
        Phone.selectAdButton(2, menu::keyPressed);
        menu.keyPressed(Constants.OK_KEY);
        assertFalse(menu.FSAScreen);
        assertEquals(MenuCanvas.HScreen, MenuCanvas.Currentscreen);

        // The right soft key goes back to the menu so the ad can be opened a second time.
        menu.keyPressed(Constants.RIGHT_SOFT_KEY);
        Phone.tapMenuItem(3);
        Phone.selectAdButton(1, menu::keyPressed);
        menu.keyPressed(Constants.OK_KEY);
        assertFalse(menu.FSAScreen);
        assertTrue(Phone.nextUrl().startsWith("http://localhost/ads/"));
    }

    @Test
    public void aTapOnTheCloseIconClosesTheAdAndATapElsewhereOpensIt() {
        Phone.tapMenuItem(3);
        // The top-left corner holds the close icon, so this tap requests no URL, while the tap at
        // 100,100 opens the ad's link.
        menu.pointerPressed(5, 5);
        assertFalse(menu.FSAScreen);
        assertTrue(Phone.urls.isEmpty());

        menu.keyPressed(Constants.RIGHT_SOFT_KEY);
        Phone.tapMenuItem(3);
        menu.pointerPressed(100, 100);
        assertFalse(menu.FSAScreen);
        assertTrue(Phone.nextUrl().startsWith("http://localhost/ads/"));
    }

    @Test
    public void inTheGameCloseLeadsToTheRoundAndAfterAGameOverToTheResult() {
        Phone.tapMenuItem(1);
        Phone.waitFor(() -> Phone.current() == game);
        // Starting a round with an ad loaded shows the ad before the game screen.
        assertEquals(GameCanvas.FsaScreen, GameCanvas.CurrentScreen);
        Phone.selectAdButton(2, game::keyPressed);
        game.keyPressed(Constants.OK_KEY);
        assertEquals(GameCanvas.Gscreen, GameCanvas.CurrentScreen);

        Phone.waitFor(() -> !GameCanvas.ready);
        // OK begins play; with no more input the character falls into the bottom strip, and after
        // the game-over ticks the ad comes again because addImg is still set.
        game.keyPressed(Constants.OK_KEY);
        Phone.waitFor(() -> GameCanvas.CurrentScreen == GameCanvas.FsaScreen);
        // OK on the ad now leads to the result screen, since gameOver is still set.
        game.keyPressed(Constants.OK_KEY);
        assertEquals(GameCanvas.RScreen, GameCanvas.CurrentScreen);
    }
}
