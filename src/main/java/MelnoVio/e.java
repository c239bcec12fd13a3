package MelnoVio;

import java.util.TimerTask;

/**
 * Repaints the menu on each tick, so a banner that arrives later shows.
 */
class e extends TimerTask {

	private final MenuCanvas canvas;

	e(MenuCanvas canvas) {
		this.canvas = canvas;
	}

	public void run() {
		canvas.mypaint();
	}
}
