package MelnoVio;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

/**
 * Ad form shown at launch and at exit. It shows the menu's banner ad with a command that opens the
 * ad's link and one that goes on: at launch into the game, at exit out of it.
 */
public class WrapperAd extends Form implements CommandListener {

	private ApplicationMidlet midlet;
	final Command openCommand = new Command("Open", Command.SCREEN, 1);
	final Command continueCommand = new Command("Continue", Command.OK, 2);
	final Command exitCommand = new Command("Exit", Command.EXIT, 2);
	private boolean atLaunch;

	public WrapperAd(ApplicationMidlet midlet) {
		super(null);
		this.midlet = midlet;
		addCommand(openCommand);
		setCommandListener(this);
	}

	/**
	 * Fills the form with the current banner, and the go-on command for launch or exit.
	 */
	public void AdsForm(boolean atLaunch) {
		this.atLaunch = atLaunch;
		deleteAll();
		if (MenuCanvas.addImg != null) {
			append(MenuCanvas.addImg);
		}
		removeCommand(atLaunch ? exitCommand : continueCommand);
		addCommand(atLaunch ? continueCommand : exitCommand);
	}

	public void commandAction(Command c, Displayable d) {
		if (c == openCommand) {
			midlet.iOpenUrl(MenuCanvas.addURL);
		} else if (atLaunch) {
			midlet.initApp();
		} else {
			midlet.exitApp();
		}
	}
}
