package MelnoVio;

import java.util.TimerTask;

/**
 * Repaints the loading canvas on each tick, so its paint advances the loading frames.
 */
class LoadingFrameTask extends TimerTask {

	private final LoadingCanvas canvas;

	LoadingFrameTask(LoadingCanvas canvas) {
		this.canvas = canvas;
	}

	public void run() {
		canvas.mypaint();
	}
}
