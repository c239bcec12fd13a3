/*
 * Checks that menu item 5 replaces the menu with the exit ad form, and that the form's Exit
 * command makes the emulator drop this MIDlet.
 */
package MelnoVio;

import static org.junit.Assert.*;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest {

    @Test
    public void exitShowsTheAdFormAndItsExitCommandEndsTheMidlet() {
        ApplicationMidlet midlet = Phone.toMenu();
        Phone.tapMenuItem(5);
        WrapperAd ad = (WrapperAd) Phone.current();
        assertNotSame(midlet.menuCanvas, ad);

        ad.commandAction(ad.exitCommand, ad);
        Phone.waitFor(() -> MIDletBridge.getCurrentMIDlet() != midlet);
    }
}
