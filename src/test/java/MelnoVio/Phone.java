package MelnoVio;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import org.microemu.app.Headless;
import org.microemu.app.ui.Message;

/**
 * Starts the real MIDlet once in MicroEmulator's headless mode (each test class runs in a JVM of
 * its own) and records the URLs that it asks the phone to open.
 */
final class Phone {

    private static final String URL_PREFIX = "MIDlet requests that the device handle the following URL: ";
    static final List<String> urls = new CopyOnWriteArrayList<>();
    static ApplicationMidlet midlet;

    private Phone() {
    }

    /** Starts the MIDlet and waits for its launch ad form. */
    static synchronized ApplicationMidlet launch() {
        if (midlet == null) {
            Message.addListener((level, title, text, throwable) -> {
                if (text != null && text.startsWith(URL_PREFIX)) {
                    urls.add(text.substring(URL_PREFIX.length()));
                }
            });
            Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "MelnoVio.ApplicationMidlet",
                "--propertiesjad", new File("src/main/manifest/MANIFEST.MF").getAbsolutePath()});
            waitFor(() -> ApplicationMidlet.Jigsaw != null && Display.getDisplay(ApplicationMidlet.Jigsaw).getCurrent() instanceof WrapperAd);
            midlet = ApplicationMidlet.Jigsaw;
        }
        return midlet;
    }

    /** Launches, goes on from the ad form and waits for the loading screen to reach the menu. */
    static ApplicationMidlet toMenu() {
        launch();
        if (!(current() instanceof MenuCanvas)) {
            WrapperAd ad = (WrapperAd) current();
            ad.commandAction(ad.continueCommand, ad);
            waitFor(() -> current() instanceof MenuCanvas);
        }
        return midlet;
    }

    static Displayable current() {
        return Display.getDisplay(midlet).getCurrent();
    }

    /** The URL requested next, waiting up to 2 s; null when none comes. */
    static String nextUrl() {
        waitFor(() -> !urls.isEmpty(), 2000);
        return urls.isEmpty() ? null : urls.remove(0);
    }

    static void waitFor(BooleanSupplier condition) {
        if (!waitFor(condition, 15000)) {
            throw new AssertionError("timed out");
        }
    }

    static boolean waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            sleep(20);
        }
        return true;
    }

    static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
