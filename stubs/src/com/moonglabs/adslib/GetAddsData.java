/*
 * Plain stand-in for the ad network's client src.com.moonglabs.adslib.GetAddsData; the ad network
 * is not rebuilt. It serves a blank ad of the asked size with a link on this machine.
 */
package src.com.moonglabs.adslib;

import java.util.Vector;

import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class GetAddsData {

    /** Error code for a request with no room for an ad. */
    public static final int NO_AD_FITS = 1;
    private static final int BANNER_HEIGHT = 50;

    private final String appId;
    private final int width;
    private final int height;
    private final AddsResponce response;
    private final boolean fullScreen;

    public GetAddsData(MIDlet midlet, String appId, int width, int height, AddsResponce response,
            String appStore, String fullScreen) {
        this.appId = appId;
        this.width = width;
        this.height = height;
        this.response = response;
        this.fullScreen = "true".equals(fullScreen);
    }

    /**
     * Answers the response once, on a new thread.
     */
    public void getAdsBannerInThread() {
        new Thread(new Runnable() {
            public void run() {
                if (width <= 0 || height <= 0) {
                    response.adsReceivedError(NO_AD_FITS);
                    return;
                }
                int adHeight = fullScreen ? height : BANNER_HEIGHT;
                Vector ad = new Vector();
                ad.addElement(Image.createImage(width, adHeight));
                ad.addElement("http://localhost/ads/" + appId + "/" + width + "x" + adHeight);
                response.adsReceived(ad);
            }
        }).start();
    }
}
