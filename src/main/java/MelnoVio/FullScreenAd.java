/*
 * Fetches, draws and handles a full-screen ad shown over the menu or the game, with a close icon
 * and a two-state selection that Up or Down toggles. LoadImages must run first: it sets the size
 * used for layout and for the ad request, loads the close icons and starts the request thread.
 * adsReceived later fills in the image and link that are shown. OpenAd and CancelAd route back by
 * ApplicationMidlet.ScreenNo: for the menu they clear menuCanvas.FSAScreen, and for the game they
 * move the game canvas to its result screen after a game over, or to its game screen otherwise.
 */
package MelnoVio;

import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import src.com.moonglabs.adslib.AddsResponce;
import src.com.moonglabs.adslib.GetAddsData;

public class FullScreenAd implements AddsResponce {

    private GetAddsData adsData;
    public static Image addImg = null;
    public static Image addImg1 = null;
    public static Image close, close1;
    private String adText = "", adUrl = "";
    private ApplicationMidlet midlet;
    /**
     * Value 1 selects the ad, and OK then opens it; value 2 selects closing. The close1 icon
     * variant is drawn while the value is 1.
     */
    private int selectedButton = 1;
    /**
     * These stay zero until LoadImages sets them.
     */
    private int width, height;
    private boolean enabled = true;
    public static int GScreen = 1, RScreen = 2, FSAScreen = 3;
    public static int CurrentScreen = FSAScreen;

    public FullScreenAd(ApplicationMidlet midlet) {
        this.midlet = midlet;
    }

    public void getAdd() {
        new Thread(new FullScreenAdRequest(this)).start();
    }

    public void getAd() {
        // A new request is made only while one of the two image slots is empty.
        if (addImg == null || addImg1 == null) {
            // width and height are the values from LoadImages, which starts the request.
            adsData = new GetAddsData(midlet, Constants.MLID, width, height, this, Constants.AppStore, "true");
            adsData.getAdsBannerInThread();
        }
    }

    public void LoadImages(int w, int h) {
        height = h;
        width = w;
        try {
            // Both close icons are scaled to 25 x 25; if either load fails, the error is logged
            // and the ad request still starts.
            close = LoadingCanvas.scaleImage(Image.createImage("/res/fullAdIcon/close.png"), 25, 25);
            close1 = LoadingCanvas.scaleImage(Image.createImage("/res/fullAdIcon/close1.png"), 25, 25);
        } catch (Exception e) {
            System.out.println("Full Screen Ad Image Load Error " + e);
        }
        getAdd();
    }

    public void DrawFullScreenAd(Graphics graphics) {
        try {
            // The ad is vertically centred on the left edge, so its top is at (height -
            // adHeight)/2; the close icon's bottom sits half an icon below that, overlapping the
            // ad's top edge. Drawing before addImg is set throws, and the exception is only
            // logged.
            graphics.drawImage(addImg, 0, height / 2, Graphics.VCENTER | Graphics.LEFT);
            if (selectedButton == 1) {
                graphics.drawImage(close1, 0, (height - addImg.getHeight() + close.getHeight()) / 2, Graphics.LEFT | Graphics.BOTTOM);
            } else {
                graphics.drawImage(close, 0, (height - addImg.getHeight() + close.getHeight()) / 2, Graphics.LEFT | Graphics.BOTTOM);
            }
        } catch (Exception e) {
            System.out.println("Exception in drawing full screen ads  - -  " + e);
        }
    }
    //---------------------KeyHandeling------------------
    //Handel All Keys here
    protected final void handleKey(int keyCode) {
        if (enabled) {
            keyPresssedMenu(keyCode);
        }
    }
//Handle Menu key element

    public void keyPresssedMenu(int key) {
        switch (key) {
            case Constants.UP_KEY:
                HandleUp();
                break;
            case Constants.DOWN_KEY:
                HandleDown();
                break;
            case Constants.OK_KEY:
                HandelOKKey();
                break;
        }
    }

    /**
     * Up and Down both just toggle between 1 and 2, since there are only two choices.
     */
    public void HandleUp() {
        if (selectedButton == 1) {
            selectedButton = 2;
        } else {
            selectedButton = 1;
        }
    }

    public void HandleDown() {
        if (selectedButton == 1) {
            selectedButton = 2;
        } else {
            selectedButton = 1;
        }
    }

    public void HandelOKKey() {
        if (selectedButton == 1) {
            OpenAd();
        } else {
            CancelAd();
        }
    }

    public void pointerReleased(int xpoint, int ypoint) {
        // Close hit box, for height 320, ad height 200 and icon height 25: x inside the icon width
        // and 47 < y < 72, the drawn icon. Any other tap opens the ad.
        if (xpoint < close1.getWidth() && xpoint > 0 && ypoint > (height - addImg.getHeight() - close.getHeight()) / 2 && ypoint < (height - addImg.getHeight() + close.getHeight()) / 2) {
            CancelAd();
        } else {
            OpenAd();
        }
    }

    public void OpenAd() {
        try {
            // The game or menu state changes only after platformRequest returns; if it throws
            // ConnectionNotFoundException, the ad stays up and the error is logged.
            if (ApplicationMidlet.ScreenNo == 2) {
                midlet.platformRequest(adUrl);
                midlet.gameCanvas.beginGame = false;
                if (midlet.gameCanvas.gameOver == true) {
                    midlet.gameCanvas.CurrentScreen = midlet.gameCanvas.RScreen;
                    midlet.gameCanvas.gameOver = false;
                } else {
                    midlet.gameCanvas.CurrentScreen = midlet.gameCanvas.Gscreen;
                }
            } else if (ApplicationMidlet.ScreenNo == 1) {
                midlet.platformRequest(adUrl);
                midlet.menuCanvas.FSAScreen = false;
            }
        } catch (ConnectionNotFoundException e) {
            System.out.println("Exception OpenAd " + e);
        }
    }

    public void CancelAd() {
        // beginGame is cleared for any ScreenNo, before the branch.
        midlet.gameCanvas.beginGame = false;
        if (ApplicationMidlet.ScreenNo == 2) {
            midlet.menuCanvas.FSAScreen = false;
            if (midlet.gameCanvas.gameOver == true) {
               midlet.gameCanvas.CurrentScreen = midlet.gameCanvas.RScreen;
                midlet.gameCanvas.gameOver = false;
            } else {
                midlet.gameCanvas.CurrentScreen = midlet.gameCanvas.Gscreen;
            }
        } else if (ApplicationMidlet.ScreenNo == 1) {
            midlet.menuCanvas.FSAScreen = false;
        }
    }

    public void adsReceived(Vector v) { //your desired add image will be the first element in the vector
        // When addImg1 starts empty, element 0 is taken as the image and element 1 as the link.
        // The second block then moves them into addImg and adUrl and empties addImg1 again, so
        // each such response replaces the ad that is shown.
        if (addImg1 == null) {
            addImg1 = (Image) v.elementAt(0);
            adText = ((String) v.elementAt(1));
        }
        if (addImg1 != null || addImg == null) {
            addImg = addImg1;
            adUrl = adText;
            addImg1 = null;
            adText = "";
        }
    }

    /**
     * Errors are ignored; the previous image, or none, stays in use.
     */
    public void adsReceivedError(int error) {
    }
}
