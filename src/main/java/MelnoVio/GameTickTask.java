package MelnoVio;

import java.util.TimerTask;

/**
 * The game tick, run every 70 ms: it ends the ready moment, brings the result screen a moment
 * after a game over, counts one use for the rate popup when the result screen comes, and repaints.
 */
class GameTickTask extends TimerTask {

	/** About 2 s of ticks. */
	static final int READY_TICKS = 29;
	/** About 1.5 s of ticks. */
	static final int GAME_OVER_TICKS = 21;

	private final GameCanvas canvas;
	private boolean resultShown = false;

	GameTickTask(GameCanvas canvas) {
		this.canvas = canvas;
	}

	public void run() {
		if (GameCanvas.ready) {
			if (++canvas.counter >= READY_TICKS) {
				canvas.counter = 0;
				GameCanvas.ready = false;
			}
		} else if (canvas.gameOver && GameCanvas.CurrentScreen == GameCanvas.Gscreen) {
			if (++canvas.counter >= GAME_OVER_TICKS) {
				canvas.counter = 0;
				// The full-screen ad comes first while one is loaded; its Open and Close then lead
				// to the result screen, since gameOver is still set.
				GameCanvas.CurrentScreen = FullScreenAd.addImg != null ? GameCanvas.FsaScreen : GameCanvas.RScreen;
			}
		}
		if (GameCanvas.CurrentScreen == GameCanvas.RScreen && !resultShown) {
			resultShown = true;
			canvas.midlet.checkRateMe();
		}
		canvas.mypaint();
	}
}
