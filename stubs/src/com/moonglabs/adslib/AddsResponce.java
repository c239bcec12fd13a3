/*
 * Stand-in for the ad library's callback interface src.com.moonglabs.adslib.AddsResponce, which
 * no registry serves.
 */
package src.com.moonglabs.adslib;

import java.util.Vector;

public interface AddsResponce {

    /**
     * Element 0 is the ad image, element 1 its click-through URL.
     */
    void adsReceived(Vector ad);

    void adsReceivedError(int error);
}
