/*
 * Draws and drives one of three screens chosen by the static CurrentScreen: the play screen
 * (Gscreen), the score result screen (RScreen) and a full screen ad (FsaScreen). The constructor
 * loads images scaled to the canvas size and builds DrawMaps, FullScreenAd, Back_Ground and
 * Character_Class, each given this canvas or the midlet. SetIninitalValues must then run to reset
 * a round and start the GameTickTask timer and the helpers' own timers. Key and touch input change
 * selectedMenu and the flags beginGame, adds, LevelChange and ok, which paint reads to pick its
 * overlays, and stopGame hands control back to the midlet's menu.
 */
package MelnoVio;

import GameObjects.Back_Ground;
import GameObjects.Character_Class;
import GameObjects.DrawMaps;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

//Game canvas: draws the game screen, the result screen and the full screen ad,
//and handles key and touch input for them.
 
public class GameCanvas extends Canvas {
    
    public  static  boolean boom_Flag=false;
    private Timer timer = null;// Timer
    
   //for game state
    public  int screenH= getHeight();
    /**
     * screenH above and this width are read during field initialisation and read again in the
     * constructor once full-screen mode is on, since the usable size can change when the screen is
     * made full screen.
     */
    public  int screenW = getWidth();
    /**
     * Pixels by which the top and bottom ad strips are pulled in: the top strip ends at 30 minus
     * this value and the bottom one starts at screenH minus 30 plus it, so 15 gives 15-pixel
     * strips and 0 gives 30-pixel strips.
     */
    public  int AdsHeightAdjustment;
    /**
     * selectedMenu 0 marks the top ad, MaxMenuItem + 1 marks the bottom ad and values between them
     * the play area; SetIninitalValues sets MaxMenuItem to 1.
     */
    public int selectedMenu,MaxMenuItem;
    /**
     * When false, paint shows only the orientation message and keyPressed and the pointer handlers
     * ignore input.
     */
    public static boolean sizeSupported=false;
    public static boolean beginGame = false;
    public static boolean adds = false;
    /**
     * ready true draws the ready image; when ready and adds are both false the pause image and
     * start prompt are drawn instead.
     */
    public static boolean ready = false;
    ApplicationMidlet midlet;
    public Image Background,back;
    public   int selectedMenuMaxValue,selectedMenuMinValue; 

    //Game property declaration
    public static int CurrentScreen=1,Gscreen=1,FsaScreen=2,RScreen=3;
    FullScreenAd fullScreenAd;
    /**
     * Entries 0 and 1 say whether the top and bottom ad selections can be reached;
     * SetIninitalValues turns them into the selectedMenu range.
     */
    private boolean[] menuItemEnabled = {true,true};
    private Image readyImage;
    private Image gameOverImage;
   private Image levelImage;
    public  int MAXscore , score,counter=0,level;
    public Font GameScreenFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    public static boolean LevelChange = false;
    public Image pause,Running_Background;
    /**
     * ok is set by OK or a tap in the play area and cleared when a nonzero key or the pointer is
     * released.
     */
    public boolean gameOver = false,ok=false;
    
    private DrawMaps drawMaps;//to create DrawMaps object
    private Back_Ground backGround;// to create Background object
    private Character_Class character;//tocreate Character_Object
     //tracks whether the screen still has its original size
    protected void sizeChanged(int w, int h){
      // Compares with the size stored in the constructor: both dimensions different turns
      // sizeSupported off, both equal turns it back on, and a change in only one dimension leaves
      // the flag as it was.
      if(w!=screenW&&h!=screenH){
            sizeSupported=false;
      }
     else if(w == screenW && h== screenH){
           sizeSupported=true; 
     }
}
     public GameCanvas(ApplicationMidlet midlet) {
        setFullScreenMode(true);            //to make game full screen
        this.midlet = midlet;
        sizeSupported=true;
        // This test uses the height read at field initialisation, before the re-read just below.
        if(screenH<240){
            AdsHeightAdjustment=15;
        }
        else{
             AdsHeightAdjustment=0;
       }
         screenH= getHeight();
        screenW = getWidth();
        drawMaps=new DrawMaps(this);
        fullScreenAd=new FullScreenAd(midlet);
        try
        {
            // Each image is scaled to a share of the canvas; on a 240x320 screen back becomes
            // 50x30 and the four overlay images 200x100. If a load throws, the catch only prints
            // it and the images after the failing one stay null.
            Background = LoadingCanvas.scaleImage(Image.createImage("/res/item/game_background.png"),screenW,screenH);
            back = LoadingCanvas.scaleImage(Image.createImage("/res/back.png"), (int) (screenW * 0.20833333333333337), (int) (screenH * 0.09375));           
            readyImage = LoadingCanvas.scaleImage(Image.createImage("/res/item/ready.png"),(int) (screenW * 0.83333333333333337), (int) (screenH * 0.3125));
            pause = LoadingCanvas.scaleImage(Image.createImage("/res/item/pause.png"), (int) (screenW * 0.83333333333333337), (int) (screenH * 0.3125));
            gameOverImage = LoadingCanvas.scaleImage(Image.createImage("/res/item/gameover.png"), (int) (screenW * 0.83333333333333337), (int) (screenH * 0.3125));
            Running_Background =LoadingCanvas.scaleImage(Image.createImage("/res/item/game_background1.png"),screenW,screenH);
            levelImage = LoadingCanvas.scaleImage(Image.createImage("/res/item/level.png"), (int) (screenW*0.83333333333333337), (int) (screenH * 0.3125));

        }
        catch(Exception e){
          System.out.println("Exception= "+e);
        }
        // Ad images are loaded whether or not the images above loaded.
        fullScreenAd.LoadImages(screenW, screenH);
       backGround = new Back_Ground(this);
       character = new Character_Class(this);
    }
      
     /**
      * Resets a round and must run before the play screen is used, since it creates the tick
      * timer. Nulling timer first makes the null check below always create a new Timer, whose
      * GameTickTask first runs after 50 ms and then every 70 ms.
      */
     public void SetIninitalValues()
   {
               //set timer to null
                 timer = null;
                 //set the slected menu to default value
                selectedMenu = 1;
                MaxMenuItem = 1;
                 //if there is a fullscreen ad show it first
                if(FullScreenAd.addImg!=null)
                CurrentScreen = FsaScreen;
                else
                CurrentScreen=Gscreen;
                 adds =false;
                 //begin game will be false
                 beginGame = false;
                 LevelChange = false;
                 level = 1;
                 score=0;
                 drawMaps.reset();
                 // With MaxMenuItem 1 and both entries enabled the range is 0 to 2; a disabled top
                 // entry raises the minimum to 1 and a disabled bottom entry lowers the maximum to
                 // 1.
                 if( menuItemEnabled[0])
                 selectedMenuMinValue=0;
                 else
                 selectedMenuMinValue=1;
                 if( menuItemEnabled[1])
                 selectedMenuMaxValue=MaxMenuItem + 1;
                 else
                 selectedMenuMaxValue=MaxMenuItem;
                 if (timer == null) {
                     //creating Time class object
                        timer = new Timer();
                        timer.schedule(new GameTickTask(this),50,70);
                      
                 }
                    // DrawMaps and Character_Class run their own timers alongside GameTickTask.
                    drawMaps.startTimer();
                    character.StartTimer();
                    counter = 0;
                    // With ready true and beginGame and adds false, paint shows the ready image
                    // until input starts play.
                    ready = true;
                    gameOver = false;
                    
                    backGround.Value();
                    drawMaps.Value();
                    character.Value();
                    ok=false;
     }
     protected void hideNotify()
  {
        super.hideNotify();  
  }  
  protected void showNotify()
  {
      super.showNotify();
 
  }

    /**
     * Overlays are drawn in order, so later images cover earlier ones. Each image is centred on the
     * screen.
     */
    public void paint(Graphics g) 
    {  
        if(sizeSupported)
        {
            if(CurrentScreen == Gscreen)
            {
               // Layer order is background, score text, map and character, then overlays, and ads
               // and back button last.
               backGround.paint(g);
               g.setFont(GameScreenFont);
               g.setColor(255, 255, 0);
               g.drawString("Score: "+score, 0, 30 - AdsHeightAdjustment, Graphics.TOP | Graphics.LEFT);
               drawMaps.DrawMap(g);
               character.paint(g);
               // The overlay tests are independent, so several overlays can appear in one frame,
               // for example gameOver over the pause image.
               if(ready )
                   g.drawImage(readyImage, screenW/2, screenH/2, Graphics.HCENTER | Graphics.VCENTER);
               // HandleUp and HandleDown clear adds whenever the selection leaves MaxMenuItem, so
               // moving onto an ad while not ready brings up the pause image.
               if (!ready && !adds)
               {
                    g.drawImage(pause, screenW/2, screenH/2, Graphics.HCENTER | Graphics.VCENTER);
                    g.setFont(GameScreenFont);
                    g.setColor(255, 255, 255);
                    // The prompt starts at the lower edge of the centred pause image; the level
                    // prompt below reuses that height because both images get the same scaled
                    // size.
                    g.drawString("Press Ok/Touch screen to start", screenW/2, (screenH/2) + (pause.getHeight()/2),Graphics.HCENTER | Graphics.TOP);
                }
                if(gameOver)
                {
                    g.drawImage(gameOverImage, screenW/2, screenH/2, Graphics.HCENTER | Graphics.VCENTER);
                }
                if(LevelChange)
                {
                    g.drawImage(levelImage, screenW/2, screenH/2, Graphics.HCENTER | Graphics.VCENTER);
                    g.setFont(GameScreenFont);
                    g.setColor(255, 255, 255);
                    g.drawString("Press Ok/Touch screen to start", screenW/2, (screenH/2) + (pause.getHeight()/2),Graphics.HCENTER | Graphics.TOP);
                }
               drawMenuAds(g);
               drawBackButton(g);
            }
             else if(CurrentScreen==RScreen)
             {
                 String tmpScore;
                 // The stored high score is read from rms_counter on every paint of this screen;
                 // an empty string counts as 0 and a value that fails to parse leaves MAXscore at
                 // its previous value.
                 if ((tmpScore = rms_counter.Get("HighScore")).length() == 0)
                     MAXscore = 0;
                 else {
                     try {
                         MAXscore = Integer.parseInt(tmpScore);
                     } catch (NumberFormatException e) {
                     }
                 }
                 // The stored value is replaced when the score ties or beats it, or when it is 0;
                 // stored 40 with score 55 writes 55, while stored 40 with score 30 keeps 40.
                 if(MAXscore<=score||MAXscore==0){
                   MAXscore=score;
                   rms_counter.Set("HighScore", ""+MAXscore);
                 }
                   
                 g.drawImage(Background, 0, 0,Graphics.TOP|Graphics.LEFT);
                 g.setFont(GameScreenFont);
                 g.setColor(251,216,19);
                 // Rows sit at three, two and one font heights above the centre, then at the
                 // centre, with one empty row before the prompt.
                 g.drawString("Your Best Score is :",screenW/2,(screenH/2)-3*GameScreenFont.getHeight(),Graphics.HCENTER | Graphics.TOP);
                 g.drawString(""+MAXscore,screenW/2,(screenH/2)-2*GameScreenFont.getHeight(),Graphics.HCENTER | Graphics.TOP);
                 g.drawString("Your Current Score is :",screenW/2,(screenH/2)-1*GameScreenFont.getHeight(),Graphics.HCENTER | Graphics.TOP);
                 g.drawString(""+score,screenW/2,(screenH/2)+0*GameScreenFont.getHeight(),Graphics.HCENTER | Graphics.TOP);
                 g.drawString("Press Back to Play Again",screenW/2,(screenH/2)+2*GameScreenFont.getHeight(),Graphics.HCENTER | Graphics.TOP);
                 drawMenuAds(g); 
                 drawBackButton(g);
                 drawMenuAds(g); 
                 drawBackButton(g);
             }
             else if(CurrentScreen==FsaScreen){
                 fullScreenAd.DrawFullScreenAd(g);
             }
           }
            else{
             int dis=getWidth();
             
		   g.setColor(0xFFFF00);
		   g.drawString("screen orientation change", dis/2, 55, Graphics.HCENTER | Graphics.TOP );
                   g.drawString("is not supported", dis/2, 75, Graphics.HCENTER | Graphics.TOP );
                   g.drawString("Please switch back to", dis/2, 95, Graphics.HCENTER | Graphics.TOP );
                   g.drawString("previous screen orientation", dis/2, 115, Graphics.HCENTER | Graphics.TOP );   
            }
        }
   
  
   private void drawBackButton(Graphics g){	 
       // Top-left anchoring at width and height back from the corner puts the back image flush in
       // the bottom-right corner.
       g.drawImage(back, screenW-back.getWidth(), screenH-back.getHeight(), Graphics.TOP | Graphics.LEFT);
   } 
   /**
    * Draws the top ad so its bottom edge sits at 30 - AdsHeightAdjustment and the bottom ad from
    * screenH - 30 + AdsHeightAdjustment, marking the selected one in green; an exception here,
    * such as a null ad image, is swallowed so the rest of the frame is unaffected.
    */
   private void drawMenuAds(Graphics g){
            try{ 
                if(selectedMenu==0){
                        g.setColor(0, 255, 0);
		        g.fillRect(0, 30 - AdsHeightAdjustment, MenuCanvas.addImg.getWidth(), 2);
                        System.out.println("Helllo upper seletion");
                 }
                 if(selectedMenu==MaxMenuItem+1){
                       g.setColor(0, 255, 0);
		       g.fillRect(0, screenH-30 - 2 + AdsHeightAdjustment, MenuCanvas.addImg1.getWidth(), MenuCanvas.addImg1.getHeight());
                       System.out.println("Helllo down seletion");
                 }  
                 g.drawImage(MenuCanvas.addImg, 0, 30 - AdsHeightAdjustment, Graphics.BOTTOM|Graphics.LEFT); 
                 g.drawImage(MenuCanvas.addImg1, 0, screenH - 30 + AdsHeightAdjustment, Graphics.TOP|Graphics.LEFT); 
            }
            catch(Exception e){
            }
    } 
    public void mypaint() {
        // Repaint, and wait for
        // screen to update.
        repaint();
        // serviceRepaints blocks until the pending paint has run, so the frame is finished when
        // mypaint returns.
        serviceRepaints();
    }

 protected void keyReleased(int i)
  {
       if (i != 0)
        {
            ok=false;
        }
  }
  /**
   * Shared by the play and result screens, so OK on the result screen follows the same start and
   * ok logic.
   */
  public void keyPresssedMenu(int keyCode)
  {
       if(sizeSupported){
            // Each arrow key goes to its handler. OK selects and the right soft key stops the game.
            switch (keyCode) {
                case Constants.RIGHT_SOFT_KEY:
                    this.stopGame();
                     break;
                case Constants.UP_KEY:
                    this.HandleUp();  
                    break;
                case Constants.DOWN_KEY:
                      this.HandleDown();
                     break;
                case Constants.LEFT_KEY:
                     this.HandleLeft();
                     break;
                case Constants.RIGHT_KEY:
                     this.HandleRight();
                     break;
                case Constants.OK_KEY: 
                 {
                 // OK on an ad selection opens its link through platformRequest; any failure there
                 // is swallowed.
                 if (this.selectedMenu == 0) {
                     try {
                         this.midlet.platformRequest(MenuCanvas.addURL);
                     } catch (Exception e) {
                     }
                 } else if (this.selectedMenu == this.MaxMenuItem + 1) {
                     try {
                         this.midlet.platformRequest(MenuCanvas.addURL1);
                 } catch (Exception e) {
             }
         } 
              else if(beginGame && adds && (!LevelChange || selectedMenu != MaxMenuItem))
                 {
                         ok=true;       
                 }
              else
                 {
                       // Reached when play has not begun, when adds is false, or when LevelChange
                       // is on with selectedMenu at MaxMenuItem; the first OK after
                       // SetIninitalValues lands here and starts play, and the next OK sets ok.
                       beginGame=true;
                       adds = true;
                       LevelChange = false;
                 }
                 break;
            }
        }
    }
  
 }
  
  protected void keyPressed(int keyCode)
  {
        if(sizeSupported){
              // The ad screen gets its own key handling, and the play logic above is skipped.
              if(CurrentScreen==Gscreen||CurrentScreen==RScreen){
                   this.keyPresssedMenu(keyCode);
              }
              else if(CurrentScreen==FsaScreen){
                   fullScreenAd.handleKey(keyCode);
              }
        }
  }
  
      /* Move the selection up*/
    public void HandleUp() {
        // Wraps below the minimum to the maximum: with range 0 to 2, Up from 0 gives -1 and wraps
        // to 2. adds ends true only when the value before wrapping equals MaxMenuItem, so Down
        // from 0 to 1 sets it.
        this.selectedMenu--;
        this.adds = false;
        if (selectedMenu == MaxMenuItem) {
            this.adds = true;
        }
        if (selectedMenu < selectedMenuMinValue) {
             this.selectedMenu=this.selectedMenuMaxValue;
        }  
  }
 /* Move the selection down*/
    public void HandleDown() {
       this.selectedMenu++;
       this.adds = false;
        if (selectedMenu == MaxMenuItem) {
              this.adds = true;
        }
        if(selectedMenu>selectedMenuMaxValue)
        {
            this.selectedMenu=this.selectedMenuMinValue;
        }
  }
    //DO nothing
    public void HandleLeft(){
       
    }
     public void HandleRight(){
       
    }
      /**
       * Only this canvas's Timer is cancelled and nulled, so a later SetIninitalValues schedules a
       * fresh GameTickTask.
       */
      private void stopGame() {
        this.midlet.showMenu();
        if (this.timer != null) {
                this.timer.cancel(); 
                this.timer = null;
        }
  }
    
 protected void pointerDragged(int x, int y)
    {
    }

    protected void pointerPressed(int x, int y) 
    {
          
        if(sizeSupported)
        {
              if(CurrentScreen==Gscreen||CurrentScreen==RScreen)
              {
                    // A tap in the bottom strip outside the back button corner moves the selection
                    // down and opens addURL1, the bottom strip's link. The top strip test follows the
                    // same pattern and opens addURL.
                    if ((y > screenH - 30 + AdsHeightAdjustment && y < screenH - LoadingCanvas.back.getHeight()) || x < screenW - LoadingCanvas.back.getWidth() && y > screenH - 30 + AdsHeightAdjustment) {
                        this.HandleDown();
                            try {
                                midlet.platformRequest(MenuCanvas.addURL1);
                            } catch (Exception et) {   
                            }
                    
                    } else if (y > 0 && y < 30 - AdsHeightAdjustment) {
                        this.HandleUp();
                            try {
                                midlet.platformRequest(MenuCanvas.addURL);

                            } catch (Exception et) {

                           }
                    } else if (x > screenW - LoadingCanvas.back.getWidth() && y > screenH - LoadingCanvas.back.getHeight() ) {
                            // Taps in the back-button corner leave the game.
                            stopGame();                      
                    } else if (x > 0 && y > 30 - AdsHeightAdjustment && y < screenH - 30 + AdsHeightAdjustment) {
                           // A tap in the play area starts play only while the pause or level
                           // image is up, then sets ok if play has begun; with ready still true
                           // from SetIninitalValues and beginGame false, a tap here sets nothing.
                           if (!ready || LevelChange) {
                                   beginGame = true;
                                   adds = true;
                                   LevelChange = false;
                            }
                            if (beginGame && adds) {
                                ok=true;
                            }
                  }
            }
              else if(CurrentScreen==FsaScreen){
                 // The full-screen ad handles the press through its pointerReleased.
                 fullScreenAd.pointerReleased(x, y);
              }
              
        }
    }

    protected void pointerReleased(int x, int y) 
    {  
           if(sizeSupported)
           {
             // Clearing ok on release means ok stays set only while the finger is down.
             ok=false;
           }

  }
}
