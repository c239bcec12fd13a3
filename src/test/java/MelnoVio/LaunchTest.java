package MelnoVio;

import static org.junit.Assert.*;

import org.junit.Test;

public class LaunchTest {

    @Test
    public void launchAdFormLeadsThroughLoadingToMenu() {
        Phone.launch();
        assertTrue(Phone.current() instanceof WrapperAd);
        Phone.toMenu();
        assertEquals(1, ApplicationMidlet.ScreenNo);
    }
}
