package MelnoVio;

import java.util.TimerTask;

/**
 * Repaints the menu on each tick, so a banner that arrives later shows.
 */
class MenuRepaintTask extends TimerTask {

	private final MenuCanvas canvas;

	MenuRepaintTask(MenuCanvas canvas) {
		this.canvas = canvas;
	}

	public void run() {
		canvas.mypaint();
	}
}
