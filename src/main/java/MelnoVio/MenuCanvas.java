/*
 * Draws the main menu and hosts the help, about and disclaimer screens on one full-screen canvas.
 * The static Currentscreen picks the screen, and FSAScreen makes paint and input go to
 * midlet.gameCanvas.fullScreenAd instead of the sub-screen. Banner ads at the top and bottom come
 * from GetAddsData through the AddsResponce callbacks, with a scaled default image as fallback.
 * The selection index runs from 0 (top ad) through 1 to 5 (menu items) to 6 (bottom ad). Keys and
 * pointer presses both end in keyPresssedMenu on the main menu. Layout uses the size LoadingCanvas
 * stored in Constants, so that class must run first.
 */
package MelnoVio;

import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import src.com.moonglabs.adslib.AddsResponce;
import src.com.moonglabs.adslib.GetAddsData;

/**
 * This is class is Main Menu canvas.
 * <p>
 * This class have all screen of the MelnoVio Application like help
 * screen,about screen,disclaimer screen and main menu screens.
 * </p>
 * 
 * <p>
 * When user switches from main menu screen to help screen then repaint the
 * canvas immediatly.
 * </p>
 */

public class MenuCanvas extends Canvas implements AddsResponce{

    /**
     * Screen identifiers compared against Currentscreen.
     */
    public static int MScreen = 1;
    public static int HScreen = 2;
    public static int AScreen = 3;
    public static int DScreen = 4;
    public static int MOScreen = 5;
    private Timer timer;
    /**
     * Static, so the value is shared across instances and set from outside as well as by
     * keyPresssedMenu.
     */
    public static int Currentscreen = MScreen;
    /**
     * Field initialisers read the size LoadingCanvas stored; the constructor does not read
     * getHeight or getWidth for layout.
     */
    private int canvasHeight = Constants.CANVAS_HEIGHT;
    private int canvasWidth = Constants.CANVAS_WIDTH;
    private int itemHeight = 30;
    private int itemSpacing = 10;
    private int itemCount = 5;
    /**
     * Centres the block of itemCount items; it is recalculated in the constructor once the real
     * item height is known.
     */
    private int itemsTop = (canvasHeight / 2) - ((itemHeight * itemCount + itemSpacing * (itemCount - 1)) / 2);
    /**
     * 0 is the top ad, 1 to itemCount are the menu items in menuLabels order, and itemCount + 1 is
     * the bottom ad.
     */
    private int selected = 1;
    /**
     * Index 0 is the top banner and index 1 the bottom one; they decide whether each banner is
     * drawn and selectable.
     */
    private boolean adVisible[] = {true, true};
    /**
     * While true, paint and input for the current sub-screen go to the full-screen ad instead.
     */
    public boolean FSAScreen = false;
    /**
     * addURL belongs to the bottom banner (addImg) and addURL1 to the top banner (addImg1).
     */
    public static String addURL = "";
    public static String addURL1 = "";
    public static Image addImg = null;
    public static Image addImg1 = null;
    Image defaultAdImage;
    /**
     * Moves both banners 15 pixels towards the screen edges on small screens, and the pointer
     * bands shift with them.
     */
    public static int AdsHeightDisplacement = 0;
    private GetAddsData adsData = null;
    /**
     * Bounds for wrapping the selection; with both ads visible they are 0 and itemCount + 1.
     */
    private int firstItem;
    private int lastItem;
    private Image[] menuImages = new Image[itemCount];
    private Image[] selectedMenuImages = new Image[itemCount];
    ApplicationMidlet midlet;
    private final HelpScreen helpScreen;
    private final Aboutscreen aboutScreen;
    private final DisclamerScreen disclaimerScreen;
    public final TextWriter textWrite;
    public static Image topAdd;
    public static Image bottomAdd;
    public static Image messageBox;
    public static String topAddURL = "";
    public static String bottomAddURL = "";
    private WrapperAd wrapperAd;
    private boolean sizeSupported;
    private Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE);
    /**
     * The label order must match the OK branches in keyPresssedMenu: 1 Start, 2 Disclaimer, 3
     * Help, 4 About, 5 Exit.
     */
    private String menuLabels[][]  = {{"Start", "Disclaimer", "Help", "About", "Exit"}};
    public static Image iFScreen;

    public MenuCanvas(ApplicationMidlet midletapp) {
        setFullScreenMode(true);
        // Screens 320 pixels high or less get no item spacing and a small font so all five items
        // fit between the banners.
        if (canvasHeight <= 320) {
            AdsHeightDisplacement = 15;
            itemSpacing = 0;
            font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
        } else {
            AdsHeightDisplacement = 0;
            itemSpacing = 5;
            font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE);
        }
        sizeSupported = true;
        textWrite = new TextWriter();
        wrapperAd = new WrapperAd(midletapp);

        midlet = midletapp;
        helpScreen = new HelpScreen(this);
        aboutScreen = new Aboutscreen(this);
        disclaimerScreen = new DisclamerScreen(this);

        // Fetches banners sized to the current canvas and reports back to this object through
        // adsReceived or adsReceivedError.
        adsData = new GetAddsData(this.midlet, Constants.MLID, getWidth(),
                getHeight(), this, Constants.AppStore, "false");


        // Must run before itemHeight is read below, which takes the height of menuImages[0].
        loadImages();

        // Both banners show the default image until the fetch answers.
        addImg = defaultAdImage;
        addImg1 = defaultAdImage;

        addURL1 = "http://www.sample-games.example/";
        addURL = "http://www.sample-games.example/";
        getAdd();

        // With height 320 the items are (int)(0.125 * 320) = 40 high, and with spacing 0 itemsTop
        // = 160 - 200 / 2 = 60.
        itemHeight = menuImages[0].getHeight();
        itemsTop = (canvasHeight / 2) - ((itemHeight * itemCount + itemSpacing * (itemCount - 1)) / 2);
        if (timer == null) {
            timer = new Timer();

            // The first repaint task runs after 5 seconds and then every 500 ms.
            timer.schedule(new MenuRepaintTask(this), 5000, 500);

        }

        // A hidden banner is left out of the wrap range, so the selection can't land on it.
        if (adVisible[0]) {
            firstItem = 0;
        } else {
            firstItem = 1;
        }
        if (adVisible[1]) {
            lastItem = itemCount + 1;
        } else {
            lastItem = itemCount;
        }

    }

    public void getAdd() {
        // The request runs on its own thread, so the banners update later through the callbacks.
        adsData.getAdsBannerInThread();
    }

    public void adsReceived(Vector data) {
        {
            // Expects at least two elements, the image at index 0 and its link at index 1; both
            // banners get the same pair.
            addImg = (Image) data.elementAt(0);
            addURL = (String) data.elementAt(1);

            addImg1 = (Image) data.elementAt(0);
            addURL1 = (String) data.elementAt(1);

            // A missing image puts back the default image and default link together, so the link
            // always matches the image shown.
            if (addImg == null) {
                addImg = defaultAdImage;
                addURL = "http://www.sample-games.example/";
            }
            if (addImg1 == null) {
                addImg1 = defaultAdImage;
                addURL1 = "http://www.sample-games.example/";
            }

        }
    }

    public void adsReceivedError(final int ErrorCode) {
        try {
            // On any fetch error both banners keep or return to the default image and link.
            addImg = defaultAdImage;
            addImg1 = defaultAdImage;
            addURL = "http://www.sample-games.example/";
            addURL1 = "http://www.sample-games.example/";
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    protected void sizeChanged(int width, int height) {
        // Any size other than the start-up size is unsupported; paint then shows only the
        // orientation message and input is ignored.
        if (width == Constants.CANVAS_WIDTH && height == Constants.CANVAS_HEIGHT) {
            sizeSupported = true;
        } else {
            sizeSupported = false;
        }
    }

    /**
     * Load different images from res folder.<br>
     * <br>
     * The ad, menu item and background images are scaled according to the
     * size of the screen.
     */
    private void loadImages() {
        try {

            defaultAdImage = Image.createImage("/res/add.png");
            // The default banner is always as wide as the canvas and 50 pixels high, which the
            // 50-pixel ad bands in paint and pointerPressed assume.
            defaultAdImage = LoadingCanvas.scaleImage(defaultAdImage, canvasWidth, 50);
            Image normalicon = null;
            Image selectedicon = null;
            // Items are 0.5833 of the canvas width and an eighth of its height; on 240 x 320 that
            // is 140 x 40.
            double itemWidth = 0.5833333333333334;
            double itemHeight = 0.25 / 2;
            normalicon = Image.createImage("/res/menu/1.png");
            normalicon = LoadingCanvas.scaleImage(normalicon, (int) (itemWidth * canvasWidth), (int) (itemHeight * canvasHeight));
            selectedicon = Image.createImage("/res/menu/1s.png");
            selectedicon = LoadingCanvas.scaleImage(selectedicon, (int) (itemWidth * canvasWidth), (int) (itemHeight * canvasHeight));
            // Every item shares the same normal and selected image and differs only by its label.
            for (int i = 0; i < itemCount; i++) {
                System.out.println("Loading " + i);
                menuImages[i] = normalicon;
                selectedMenuImages[i] = selectedicon;
            }
            iFScreen = Image.createImage("/res/background.png");
            // The background is stretched to the full canvas and drawn centred behind everything.
            iFScreen = LoadingCanvas.scaleImage(iFScreen, canvasWidth, canvasHeight);

        } catch (Exception e) {
            System.out.println("Error in menucanvas");
        }
    }

    /**  its is a paint method of MenuCanvas it controll with current screen.
     * <p> 
     * """""<i> if current screen  =  Main menucanvas screen then call its screen
     * </p>
     * """""<i> if current screen   =   help  screen then call its screen
     * </p>
     * """""<i> if current screen   =    about  screen then call its screen 
     * </p>
     * """""<i> if current screen  =  disclamer screen then call its screen
     * </p>
     * </p>
     * @param Graphics g 
     */
    public void paint(Graphics g) {
        // Draws with the current size so the message fits the rotated screen, and returns before
        // any menu drawing.
        if (!sizeSupported) {
            int width = getWidth();
            int height = getHeight();
            g.setColor(25, 25, 25);
            g.fillRect(0, 0, width, height);
            g.setColor(255, 255, 255);
            g.drawString("screen orientation change", width / 2, 55, Graphics.HCENTER | Graphics.TOP);
            g.drawString("is not supported", width / 2, 75, Graphics.HCENTER | Graphics.TOP);
            g.drawString("Please switch back to", width / 2, 95, Graphics.HCENTER | Graphics.TOP);
            g.drawString("previous screen orientation", width / 2, 115, Graphics.HCENTER | Graphics.TOP);
            return;
        }
        g.setColor(255, 255, 255);
        g.fillRect(0, 0, canvasWidth, canvasHeight);
        g.drawImage(iFScreen, canvasWidth / 2, canvasHeight / 2, Graphics.HCENTER | Graphics.VCENTER);

        // Banners are drawn only when no full-screen ad is showing.
        if (FSAScreen == false) {
            /* for Top and Bottom Adds Highlighter  */
            try {
                // A 2-pixel yellow line just under the top banner marks it as selected.
                if (selected == 0) {
                    g.setColor(246, 234, 46);
                    g.fillRect(0, 50 - AdsHeightDisplacement, addImg.getWidth(), 2);
                }
                // The highlight starts 2 pixels above the bottom banner and is drawn before it, so
                // mainly that 2-pixel strip stays visible.
                if (selected == itemCount + 1) {
                    g.setColor(246, 234, 46);
                    g.fillRect(0, canvasHeight - 50 - 2 + AdsHeightDisplacement, addImg1.getWidth(), addImg1.getHeight());
                }

                // Top and Bottom Adds
                if (adVisible[0]) {
                    // The top banner is anchored by its bottom edge at y = 50 -
                    // AdsHeightDisplacement, so it ends where the highlight line starts.
                    g.drawImage(addImg1, 0, 50 - AdsHeightDisplacement, Graphics.LEFT | Graphics.BOTTOM);
                }
                if (adVisible[1]) {
                    g.drawImage(addImg, 0, canvasHeight - 50 + AdsHeightDisplacement, Graphics.LEFT | Graphics.TOP);
                }
            } catch (Exception e) {
            }
        }
        // Resets the clip to the whole canvas before the screen content is drawn.
        g.setClip(0, 0, canvasWidth, canvasHeight);
        g.setColor(255, 255, 255);
        if (Currentscreen == MScreen) { //<<<<<<<<<<<<<<<<<<<<<<     Main Menu Canvas
            /**
             * Menu images and label on the Canvas
             */
            int ScreenItemsTop = itemsTop;
            // Each item sits itemHeight + itemSpacing below the one before; the selected item uses
            // its highlighted image.
            for (int i = 0; i < itemCount; i++) {
                if (selected == i + 1) {
                    g.drawImage(selectedMenuImages[i],
                            canvasWidth / 2,
                            ScreenItemsTop, Graphics.HCENTER
                            | Graphics.TOP);
                } else {
                    g.drawImage(menuImages[i],
                            canvasWidth / 2,
                            ScreenItemsTop, Graphics.HCENTER
                            | Graphics.TOP);
                }
                g.setFont(font);
                g.setColor(251, 216, 19);

                // Centres the label vertically on the item image, at top + imageHeight / 2 -
                // fontHeight / 2.
                g.drawString(menuLabels[0][i], canvasWidth / 2, ScreenItemsTop + menuImages[0].getHeight() / 2 - font.getHeight() / 2, Graphics.HCENTER | Graphics.TOP);

                    ScreenItemsTop += itemSpacing + itemHeight;
            }


        } else if (Currentscreen == HScreen) {

            // Each sub-screen paints itself unless a full-screen ad covers it.
            if (FSAScreen == false) {
                helpScreen.paint(g);
            } else if (FSAScreen) {
                midlet.gameCanvas.fullScreenAd.DrawFullScreenAd(g);

            }
        } else if (Currentscreen == AScreen) {
            if (FSAScreen == false) {
                aboutScreen.paint(g);
            } else if (FSAScreen) {
                midlet.gameCanvas.fullScreenAd.DrawFullScreenAd(g);

            }
        } else if (Currentscreen == DScreen) {
            if (FSAScreen == false) {
                disclaimerScreen.paint(g);
            } else if (FSAScreen) {
                midlet.gameCanvas.fullScreenAd.DrawFullScreenAd(g);

            }
        }
    }

    /**
     * Call the paint method of itself.
     */
    public void mypaint() {
        repaint();
        serviceRepaints();
    }

    /**
     * Handles key presses on the main menu screen: moves the selection and
     * opens the selected item.
     *
     * @param keycode code of the pressed key
     */
    public void keyPresssedMenu(int keycode) {
        System.out.println("selectedMenu =" + selected);
        // Up and Down move the selection with wrap-around, so going up from firstItem lands on
        // lastItem. OK opens the selected entry, and the soft keys do nothing.
        switch (keycode) {

            // Constants key codes are switch labels, so they must be compile-time constants.
            case Constants.UP_KEY:
                selected--;
                // Going up from firstItem wraps to lastItem, and going down past lastItem wraps
                // back to firstItem.
                if (selected < firstItem) {
                    selected = lastItem;
                }
                break;
            case Constants.DOWN_KEY:
                selected++;
                if (selected > lastItem) {
                    selected = firstItem;
                }
                break;
            case Constants.OK_KEY:
                // The index picks the action: the ends open the banner links and 1 to 5 follow the
                // menuLabels order.
                if (selected == 0) {
                    openTopAdUrl();

                } else if (selected == 1) {
                    // Sets the midlet's screen number before showGame.
                    ApplicationMidlet.ScreenNo = 3;
                    midlet.showGame();
                } else if (selected == 2) {
                    // Each sub-screen first shows the full-screen ad when FullScreenAd holds an
                    // image.
                    if (FullScreenAd.addImg != null) {
                        FSAScreen = true;
                    }
                    Currentscreen = DScreen;
                } else if (selected == 3) {
                    if (FullScreenAd.addImg != null) {
                        FSAScreen = true;
                    }
                    Currentscreen = HScreen;
                } else if (selected == 4) {
                    if (FullScreenAd.addImg != null) {
                        FSAScreen = true;
                    }
                    Currentscreen = AScreen;
                } else if (selected == 5) {
                    // The Exit entry shows wrapperAd as the current displayable instead of leaving
                    // here.
                    wrapperAd.AdsForm(false);
                    Display.getDisplay(midlet).setCurrent(wrapperAd);
                } else if (selected == 6) {
                    openBottomAdUrl();
                }
                break;
            case Constants.LEFT_SOFT_KEY:
            case Constants.RIGHT_SOFT_KEY:
                break;
        }
    }

    protected void keyPressed(int keyCode) {
        // Input is ignored entirely while the size is unsupported.
        if (sizeSupported) {
            if (Currentscreen == MScreen) {
                // On the main menu keys are dropped while FSAScreen is true.
                if (!FSAScreen) {
                    keyPresssedMenu(keyCode);
                }
            } else if (Currentscreen == HScreen) {
                if (!FSAScreen) {
                    helpScreen.keyPressed(keyCode);
                } else if (FSAScreen) {
                    midlet.gameCanvas.fullScreenAd.keyPresssedMenu(keyCode);
                }
            } else if (Currentscreen == AScreen) {
                if (!FSAScreen) {
                    aboutScreen.handleKey(keyCode);
                } else if (FSAScreen) {
                    midlet.gameCanvas.fullScreenAd.keyPresssedMenu(keyCode);
                }
            } else if (Currentscreen == DScreen) {
                if (!FSAScreen) {
                    disclaimerScreen.handleKey(keyCode);
                } else if (FSAScreen) {
                    midlet.gameCanvas.fullScreenAd.keyPresssedMenu(keyCode);
                }
            }
            // Repaints at once after each handled key so the new selection or screen appears
            // without waiting for the timer.
            mypaint();
        }
    }

    private void openTopAdUrl() {
        try {
            // The top banner shows addImg1, so its link is addURL1.
            midlet.platformRequest(addURL1);
        } catch (Exception e) {
            System.out.println("Add");
        }
    }

    private void openBottomAdUrl() {
        try {
            midlet.platformRequest(addURL);
        } catch (Exception e) {
            System.out.println("Add");
        }
    }

    /**
     * <p>
     * <b>pointerPressed</b>: it match the x,y cordinate of canvas respectives
     * with its current screen like current screen is help
     * screen then show its help screen .it all work according to pointer
     * released.
     * </p>
     * @param x
     *            :- x coordinate mouse pressed
     * @param y
     *            :- y coordinate mouse pressed.
     */
    protected void pointerPressed(int x, int y) {
        if (sizeSupported) {

            System.out.println("menu X = " + x + " y = " + y);
            if (Currentscreen == MScreen) {
                //<<<<<<<<<<<<<<<< main menu Active
                if (FSAScreen == false) {
                    // The bands match where paint draws the banners; with displacement 15 a tap
                    // above y = 35 selects the top ad, and one at y 305 or more on a 320-high
                    // screen selects the bottom ad.
                    if (y < (50 - AdsHeightDisplacement)) {
                        System.out.println("Top ADS");
                        selected = 0;
                    } else if (y >= ((canvasHeight - 50) + AdsHeightDisplacement)) {
                        System.out.println("Bottum ADS");
                        selected = itemCount + 1;
                    } else if (y >= itemsTop && y < itemsTop + itemCount * (itemHeight + itemSpacing)) {
                        // This maps y to a 1-based item: with itemsTop 60 and step 40, y = 145
                        // gives 85 / 40 + 1 = 3 (Help).
                        selected = ((y - itemsTop) / (itemHeight + itemSpacing)) + 1;
                        // The computed index is 1 to itemCount because the band check above limits
                        // y to the item block.
                        System.out.println("selectedMenu = " + selected);
                    } else {
                        // A tap above or below the items does nothing.
                        return;
                    }
                    // Reuses the key path, so a tap selects and opens the item in one step and
                    // repaints through keyPressed.
                    keyPressed(Constants.OK_KEY);
                } else if (FSAScreen) {
                    // The full-screen ad gets its pointerReleased on the press, so pointerReleased
                    // below does nothing for it.
                    midlet.gameCanvas.fullScreenAd.pointerReleased(x, y);
                }
            } else if (Currentscreen == HScreen) {
                // On sub screens the press only logs the band, or for About sets aboutScreen.selected.
                // The screen's own action runs in pointerReleased.
                if (FSAScreen == false) {
                    // Here only the sub-screen's own GC.FSAScreen flag changes the route;
                    // otherwise taps in the ad bands are just logged.
                    if (!helpScreen.GC.FSAScreen) {
                        if (y < 50) {
                            System.out.println("Top ADS");
                        } else if (y >= helpScreen.canvasHeight - 50) {
                            System.out.println("Bottum ADS");
                        }
                    } else if (helpScreen.GC.FSAScreen) {
                        helpScreen.GC.midlet.gameCanvas.fullScreenAd.pointerReleased(x, y);
                    }
                } else if (FSAScreen) {
                    midlet.gameCanvas.fullScreenAd.pointerReleased(x, y);
                }
            } else if (Currentscreen == AScreen) {
                if (FSAScreen == false) {
                    if (!aboutScreen.GC.FSAScreen) {
                        if (y < 50) {
                            System.out.println("Top ADS");
                            // Sets aboutScreen.selected from the tap band: 0 for the top banner, 2
                            // for the bottom banner, and 1 for the strip of one font height plus 5
                            // pixels just above the bottom banner.
                            aboutScreen.selected = 0;
                        } else if (y >= aboutScreen.height - 50) {
                            System.out.println("Bottum ADS");
                            aboutScreen.selected = 2;
                        } else if (y >= aboutScreen.height - 50 - (aboutScreen.font.getHeight() + 5)
                                && y < aboutScreen.height - 50) {
                            System.out.println("HyperLink");
                            aboutScreen.selected = 1;
                        }
                    } else if (aboutScreen.GC.FSAScreen) {
                        aboutScreen.GC.midlet.gameCanvas.fullScreenAd.pointerReleased(x, y);
                    }
                } else if (FSAScreen) {
                    midlet.gameCanvas.fullScreenAd.pointerReleased(x, y);
                }
            } else if (Currentscreen == DScreen) {
                if (FSAScreen == false) {
                    if (!disclaimerScreen.GC.FSAScreen) {
                        if (y < 50) {
                            System.out.println("Top ADS");
                        } else if (y >= disclaimerScreen.height - 50) {
                            System.out.println("Bottum ADS");
                        }
                    } else if (disclaimerScreen.GC.FSAScreen) {
                        disclaimerScreen.GC.midlet.gameCanvas.fullScreenAd.pointerReleased(x, y);
                    }
                } else if (FSAScreen) {
                    System.out.println("JUMP TO POINTER RELEASE OF FSA CLASS......");
                    midlet.gameCanvas.fullScreenAd.pointerReleased(x, y);
                }
            }
            // Repaints once more after the sub-screen routing; a main-menu tap also repaints
            // inside keyPressed.
            mypaint();
        }
    }

    /**
     * Sub-screens act on release, so the band chosen in pointerPressed is already set when they
     * handle it.
     */
    protected void pointerReleased(int x, int y) {
        if (sizeSupported) {

            if (Currentscreen == MScreen) {
                // the main menu reacts on pointer press only
            } else if (Currentscreen == HScreen) {
                if (FSAScreen == false) {
                    // The help screen receives the release through its pointerPressed method,
                    // while the about and disclaimer screens use handlePointer.
                    helpScreen.pointerPressed(x, y);
                } else if (FSAScreen) {
                }
            } else if (Currentscreen == AScreen) {
                if (FSAScreen == false) {
                    aboutScreen.handlePointer(x, y);
                } else if (FSAScreen) {
                }
            } else if (Currentscreen == DScreen) {
                if (FSAScreen == false) {
                    disclaimerScreen.handlePointer(x, y);
                }
            }
            // Repaints after every release while the size is supported, including on the main menu
            // where nothing else happens.
            mypaint();
        }
    }

    protected void pointerDragged(int x, int y) {
        if (sizeSupported) {
            // Drags change no state and only force an immediate repaint.
            mypaint();
        }
    }
}
