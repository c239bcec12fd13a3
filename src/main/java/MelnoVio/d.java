package MelnoVio;

/**
 * Requests the full-screen ad off the caller's thread.
 */
class d implements Runnable {

	private final FullScreenAd fullScreenAd;

	d(FullScreenAd fullScreenAd) {
		this.fullScreenAd = fullScreenAd;
	}

	public void run() {
		fullScreenAd.getAd();
	}
}
