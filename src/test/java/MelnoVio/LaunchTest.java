/*
 * Checks the launch ad form: it holds the banner as its one item, Open requests the banner's link,
 * and Continue leads through the loading canvas to the menu.
 */
package MelnoVio;

import static org.junit.Assert.*;

import org.junit.Test;

public class LaunchTest {

    @Test
    public void launchAdFormOpensItsLinkAndGoesOnThroughLoadingToMenu() {
        Phone.launch();
        WrapperAd ad = (WrapperAd) Phone.current();
        assertEquals(1, ad.size());
        // The banner's link arrives later, so the test waits before pressing Open.
        Phone.waitFor(() -> MenuCanvas.addURL.startsWith("http://localhost/"));
        ad.commandAction(ad.openCommand, ad);
        assertEquals(MenuCanvas.addURL, Phone.nextUrl());

        ad.commandAction(ad.continueCommand, ad);
        Phone.waitFor(() -> Phone.current() instanceof LoadingCanvas);
        Phone.waitFor(() -> Phone.current() instanceof MenuCanvas);
        assertEquals(1, ApplicationMidlet.ScreenNo);
    }
}
