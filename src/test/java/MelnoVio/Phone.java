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
    private static boolean adForgotten;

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

    /**
     * Launches, goes on from the ad form and waits for the loading screen to reach the menu; from
     * the game, goes back with the right soft key.
     */
    static ApplicationMidlet toMenu() {
        launch();
        if (current() == midlet.gameCanvas) {
            midlet.gameCanvas.keyPressed(Constants.RIGHT_SOFT_KEY);
            waitFor(() -> current() instanceof MenuCanvas);
        } else if (!(current() instanceof MenuCanvas)) {
            WrapperAd ad = (WrapperAd) current();
            ad.commandAction(ad.continueCommand, ad);
            waitFor(() -> current() instanceof MenuCanvas);
        }
        return midlet;
    }

    /** Forgets the full-screen ad once it has come, so the menu's screens and the game open plainly. */
    static void noFullScreenAd() {
        if (!adForgotten) {
            waitFor(() -> FullScreenAd.addImg != null);
            FullScreenAd.addImg = null;
            adForgotten = true;
        }
    }

    /** Taps menu item 1 (Start) to 5 (Exit) on the main menu. */
    static void tapMenuItem(int item) {
        MenuCanvas menu = midlet.menuCanvas;
        int step = (Integer) field(menu, "itemHeight") + (Integer) field(menu, "itemSpacing");
        int y = (Integer) field(menu, "itemsTop") + (item - 1) * step + 1;
        menu.pointerPressed(10, y);
        menu.pointerReleased(10, y);
    }

    /** Moves the full-screen ad's selection to button 1 (the ad) or 2 (close) with Down. */
    static void selectAdButton(int button, java.util.function.IntConsumer keys) {
        if ((Integer) field(midlet.gameCanvas.fullScreenAd, "selectedButton") != button) {
            keys.accept(Constants.DOWN_KEY);
        }
    }

    /** From the menu: Start, OK once the ready moment ends, and a fall to the bottom ends the round. */
    static GameCanvas playRoundToResult() {
        GameCanvas game = midlet.gameCanvas;
        tapMenuItem(1);
        waitFor(() -> current() == game && !GameCanvas.ready);
        if (GameCanvas.CurrentScreen == GameCanvas.FsaScreen) {
            selectAdButton(2, game::keyPressed);
            game.keyPressed(Constants.OK_KEY);
        }
        game.keyPressed(Constants.OK_KEY);
        waitFor(() -> GameCanvas.CurrentScreen != GameCanvas.Gscreen);
        if (GameCanvas.CurrentScreen == GameCanvas.FsaScreen) {
            selectAdButton(2, game::keyPressed);
            game.keyPressed(Constants.OK_KEY);
        }
        return game;
    }

    static Object field(Object owner, String name) {
        return field(owner, name, null);
    }

    /** Reads a private field, and first sets it where a value is given. */
    static Object field(Object owner, String name, Object value) {
        try {
            java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            if (value != null) {
                field.set(owner, value);
            }
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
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
