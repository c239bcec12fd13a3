/*
 * Tests the rate popup, which is driven by a use count kept in the first byte of a record store.
 * Each result screen counts one use, and the popup comes on the fifth.
 */
package MelnoVio;

import static org.junit.Assert.*;

import com.nokia.example.utils.RecordStoreUtils;

import javax.microedition.lcdui.Alert;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** Rate now pauses the MIDlet, so it runs last. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class RateTest {

    /**
     * Record store key whose first byte is the use count.
     */
    private static final String COUNTER = "RameMyAppBasketball";
    private ApplicationMidlet midlet;

    @Before
    public void toMenu() {
        midlet = Phone.toMenu();
        Phone.noFullScreenAd();
    }

    /** Plays a round to its result screen with rounds uses counted before it. */
    private void playRoundAfter(int rounds) {
        Phone.toMenu();
        // The count is written before the round, and the wait below confirms the result screen
        // added one to it.
        RecordStoreUtils.save(COUNTER, new byte[] {(byte) rounds});
        Phone.playRoundToResult();
        Phone.waitFor(() -> RecordStoreUtils.load(COUNTER)[0] == rounds + 1);
    }

    @Test
    public void cancelOnTheFifthRoundsPopupBringsBackTheResultScreenAndCountsAgain() {
        playRoundAfter(3);
        // After the fourth use no popup comes, so the game canvas stays current.
        Phone.sleep(300);
        assertSame(midlet.gameCanvas, Phone.current());

        playRoundAfter(4);
        Phone.waitFor(() -> Phone.current() instanceof Alert);
        // Cancel returns to the result screen and resets the count to 0, so counting starts again.
        midlet.commandAction(ApplicationMidlet.RATEME_CANCEL, Phone.current());
        Phone.waitFor(() -> Phone.current() == midlet.gameCanvas);
        assertEquals(GameCanvas.RScreen, GameCanvas.CurrentScreen);
        assertEquals(0, RecordStoreUtils.load(COUNTER)[0]);
    }

    @Test
    public void rateNowRequestsTheCommentUrlWithTheManifestsContentNo() {
        playRoundAfter(4);
        Phone.waitFor(() -> Phone.current() instanceof Alert);
        midlet.commandAction(ApplicationMidlet.RATEME_NOW, Phone.current());
        // Rate now requests the store comment URL built with the manifest's content number.
        assertEquals("http://store.ovi.mobi/content/000000/comments/add", Phone.nextUrl());
        // The count stays at 6 after Rate now, unlike Cancel, which resets it to 0.
        assertEquals(6, RecordStoreUtils.load(COUNTER)[0]);
    }
}
