package MelnoVio;

/**
 * Requests the full-screen ad off the caller's thread.
 */
class FullScreenAdRequest implements Runnable {

	private final FullScreenAd fullScreenAd;

	FullScreenAdRequest(FullScreenAd fullScreenAd) {
		this.fullScreenAd = fullScreenAd;
	}

	public void run() {
		fullScreenAd.getAd();
	}
}
