/*
 * MIDlet entry point that builds the ad wrapper, loading, menu and game canvases, then switches
 * the display between them using the static ScreenNo (0 for loading or ad, 1 for menu, 2 for
 * game), so that startApp after a pause returns to the same screen. It also runs a rate-this-app
 * prompt: checkRateMe counts calls in a one-byte record store entry and pushes an alert onto the
 * navigation stack on the fifth count, and commandAction handles the alert's buttons. initApp must
 * run before checkRateMe or commandAction, because it creates the localized strings, commands,
 * form and navigation stack they use.
 */
package MelnoVio;

import com.nokia.example.utils.L10nResources;
import com.nokia.example.utils.RecordStoreUtils;
import com.nokia.example.utils.UINavigationStack;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.midlet.MIDlet;

public class ApplicationMidlet extends MIDlet implements CommandListener {

	private WrapperAd wrapperAd;
	private LoadingCanvas loadingCanvas;
	MenuCanvas menuCanvas;
	GameCanvas gameCanvas;
	static String appId = "";
	static String appStore = "";
	public static int ScreenNo;//1-> menu, 2-> game
	//********for dynamic submit comment*********** //
	private static String contentNo = "";
	private static String commentUrl = "";

	// *********rate my app********************** //
	public static Command RATEME_NOW;
	public static Command RATEME_LATER;
	public static Command RATEME_CANCEL;
	private L10nResources l10n;
	private Form form = null;
	private int rateCount;
	private UINavigationStack navigationStack = null;

	/**
	 * Static handle to the running instance, set in the constructor.
	 */
	public static ApplicationMidlet Jigsaw;

	public ApplicationMidlet() {
		ScreenNo = 0;
		Jigsaw = this;
		// Constants.MLID and Constants.AppStore are static finals copied from these fields when
		// Constants is initialized, so they hold these property values only if Constants is first
		// used after this point.
		appId = getAppProperty("App-ID");
		appStore = getAppProperty("App-Store");

		wrapperAd = new WrapperAd(this);
		loadingCanvas = new LoadingCanvas(this);
		menuCanvas = new MenuCanvas(this);
		gameCanvas = new GameCanvas(this);
	}

	protected void destroyApp(boolean b) {
	}
	public void iOpenUrl(String url) {
		System.out.println("oepn URL" + url);
		try {
			platformRequest(url);
		} catch (Exception e) {
		}
	}

	final void exitApp() {
		destroyApp(false);
		notifyDestroyed();
	}

	protected void pauseApp() {
		//asks the MIDlet to pause
	}

	final void showMenu() {
		ScreenNo = 1;
		Display.getDisplay(this).setCurrent(menuCanvas);
	}

	/**
	 * Unlike resumeGame, which only redisplays the canvas, this resets the game state through
	 * SetIninitalValues.
	 */
	final void showGame() {
		ScreenNo = 2;
		gameCanvas.SetIninitalValues();
		Display.getDisplay(this).setCurrent(gameCanvas);
	}

	private void resumeGame() {
		Display.getDisplay(this).setCurrent(gameCanvas);
	}

	protected final void initApp() {
		//-------------------comment dynamic-------------------- //

		contentNo = getAppProperty("contentNo");
		System.out.println("contentNo" + contentNo);
		// The rating link is built from the contentNo application property; the RATEME_NOW command
		// opens it.
		commentUrl = "http://store.ovi.mobi/content/" + contentNo + "/comments/add";

		//		   -----------------Rate Me Popup-------------------- //

		l10n = L10nResources.getL10nResources(null);
		RATEME_NOW = new Command(l10n.getString("RATE_ME_NOW"), Command.OK, 2);
		RATEME_LATER = new Command(l10n.getString("RATE_ME_LATER"), Command.CANCEL, 3);
		RATEME_CANCEL = new Command(l10n.getString("RATE_ME_CANCEL"), Command.CANCEL, 4);

		navigationStack = new UINavigationStack(this);
		form = new Form(l10n.getString("FlappyJump"));
		form.setCommandListener(this);

		StringItem stringItems = new StringItem(l10n.getString("LABEL"), l10n.getString("CONTENT"));
		form.append(stringItems);

		//-----------------Rate Me Popup End-------------------- //

		navigationStack.pushView(form);
		// The form is pushed first; the display is then set according to ScreenNo: the menu, the
		// resumed game, or the loading canvas while ScreenNo is still 0.
		if (ScreenNo == 1) {
			showMenu();
		} else if (ScreenNo == 2) {
			resumeGame();
		} else {
			Display.getDisplay(this).setCurrent(loadingCanvas);
		}
	}

	public void constructorMainApp() {
	}

	//Called by system to indicate that a PAUSED application is about to be started.
	public void startApp() {
		// The first start (ScreenNo 0) shows the wrapper ad form; later starts after a pause
		// return to the menu or resume the game without resetting it.
		if (ScreenNo == 0) {
			wrapperAd.AdsForm(true);
			Display.getDisplay(this).setCurrent(wrapperAd);
		} else if (ScreenNo == 1) {
			showMenu();
		} else if (ScreenNo == 2) {
			resumeGame();
		}
	}

	public void commandAction(Command c, Displayable disp) {
		if (c == RATEME_NOW) {
			navigationStack.popView();
			try {
				// platformRequest returns true when the MIDlet must exit before the request can be
				// served, hence notifyDestroyed; otherwise the MIDlet only pauses. Saving 6 moves
				// the counter past 5, so the equality test in checkRateMe no longer fires.
				boolean rateUrl = platformRequest(commentUrl);
				saveRateCount(6);
				if (!rateUrl) {
					notifyPaused();
				} else {
					notifyDestroyed();
				}
			} catch (Exception ex) {
				// If the request throws, an error alert shows for 3 seconds and then returns to
				// the form.
				Alert alert = new Alert(l10n.getString("RATE_ERROR_TITLE"));
				alert.setString(l10n.getString("RATE_ERROR_MESSAGE"));
				alert.setType(AlertType.ERROR);
				alert.setTimeout(3000);
				Display.getDisplay(this).setCurrent(alert, form);
			}
		} else if (c == RATEME_LATER || c == RATEME_CANCEL) {
			// Resetting to 0 means the prompt comes back after five more checkRateMe calls.
			rateCount = 0;
			saveRateCount(rateCount);
			navigationStack.popView();
		}
	}

	public void checkRateMe() {
		byte[] byteData;
		// The counter is the first byte of the record, or 0 when nothing is stored; a stored 4,
		// for example, becomes 5, is saved and shows the prompt.
		byteData = RecordStoreUtils.load("RameMyAppBasketball");
		if (byteData != null) {
			rateCount = byteData[0];
		} else {
			rateCount = 0;
		}
		rateCount++;
		saveRateCount(rateCount);
		if (rateCount == 5) {
			Alert ratePopup = new Alert(l10n.getString("RATE_ME_TITLE"));
			ratePopup.setString(l10n.getString("RATE_ME_MESSAGE"));
			ratePopup.setCommandListener(this);
			ratePopup.addCommand(RATEME_NOW);
			ratePopup.addCommand(RATEME_CANCEL);
			ratePopup.setTimeout(Alert.FOREVER);
			navigationStack.pushView(ratePopup);
		}
	}

	/**
	 * Stores the count as one signed byte, so only values from -128 to 127 survive the cast.
	 */
	private static void saveRateCount(int i) {
		byte[] byteData = new byte[1];
		byteData[0] = (byte) i;
		RecordStoreUtils.save("RameMyAppBasketball", byteData);
	}
}
