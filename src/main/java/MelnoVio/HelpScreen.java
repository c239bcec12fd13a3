/*
 * Paints and handles input for a help page belonging to a MenuCanvas; when the parent's FSAScreen
 * flag is on, paint and keyPressed defer to the full-screen ad held by the midlet's GameCanvas,
 * and pointerPressed does nothing. The help text is wrapped by getTextRows on every paint to the
 * fixed Constants width and drawn from y 60 down, one font height per row. The right soft key or a
 * tap on the back button sets MenuCanvas.Currentscreen to MScreen, and OK or a tap in either
 * 50-pixel ad band opens addURL1.
 */
package MelnoVio;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class HelpScreen   {

    public MenuCanvas GC;// parent canvas
    /**
     * Layout uses the fixed Constants size, not the live canvas size.
     */
    int canvasHeight = Constants.CANVAS_HEIGHT;
    private int canvasWidth = Constants.CANVAS_WIDTH,rowIndex,rowY;
    /**
     * Each "!" directly after a space forces a line break in getTextRows and is left out of the
     * drawn text.
     */
    private String helpText = "How to use application : !1. Launch application by clicking the app ico n. ! 2. Select Start Game to begi n. ! 3. Touch buttons to Run player either use 2,4,6,8 .";
    private String[] textRows;
    private Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL );

    public HelpScreen(MenuCanvas parentCanvas) {
        this.GC = parentCanvas;
    }

    final void paint(Graphics g) {
        if (!this.GC.FSAScreen) {
            g.setColor(255, 255, 255);                
                textRows = getTextRows(helpText, font, canvasWidth);
                g.setFont(font);
                for (rowY = 60, rowIndex = 0; rowIndex < textRows.length; rowY += font.getHeight(), ++rowIndex)
                {   
                   g.drawString(textRows[rowIndex], 2, rowY, 0);
                }
            
            g.drawImage(LoadingCanvas.back, canvasWidth - LoadingCanvas.back.getWidth(), canvasHeight - LoadingCanvas.back.getHeight(), Graphics.TOP | Graphics.LEFT);
            try
          {
             // Two-pixel yellow lines mark the inner edges of the ad bands, at 50 -
             // AdsHeightDisplacement from the top and the matching height above the bottom, each
             // drawn only when its ad image exists.
             if (MenuCanvas.addImg != null){
                 g.setColor(246 , 234 , 46);
		 g.fillRect(0,50 - MenuCanvas.AdsHeightDisplacement , this.canvasWidth , 2);
             }
              if (MenuCanvas.addImg1 != null){
                 g.setColor(246 , 234 , 46);
		 g.fillRect(0,canvasHeight - 50 - 2 + MenuCanvas.AdsHeightDisplacement , this.canvasWidth , 2);
             }
          }
          catch (Exception et)
          {

          }
        } else if (this.GC.FSAScreen) {
             GC.midlet.gameCanvas.fullScreenAd.DrawFullScreenAd(g);
        }
    }

    protected final void keyPressed(int keyCode) {

        if (!this.GC.FSAScreen) {
            // Left soft, Down and Up do nothing. Right soft returns to the menu and OK opens addURL1.
            switch (keyCode) {
                case Constants.LEFT_SOFT_KEY:
                case Constants.DOWN_KEY:
                case Constants.UP_KEY:
                    break;
                case Constants.RIGHT_SOFT_KEY:
                    MenuCanvas.Currentscreen = MenuCanvas.MScreen;
                    break;
                case Constants.OK_KEY:
                     try {
                        this.GC.midlet.platformRequest(MenuCanvas.addURL1);
                    } catch (Exception et) {
                       System.out.println("Add");
                  }
                    break;
            }
        } else if (this.GC.FSAScreen) {
            this.GC.midlet.gameCanvas.fullScreenAd.handleKey(keyCode);
        }
    }
    
    //pointer press
      protected final void pointerPressed(int x, int y)
     { 
      if(!this.GC.FSAScreen)
        {
            // A tap in the bottom 50 pixels outside the back button's corner is handled as OK; the
            // bands here stay a fixed 50 pixels.
            if ((x > 0 && x < canvasWidth )  && (y> canvasHeight - 50 && y < canvasHeight - LoadingCanvas.back.getHeight() ) || (x > 0 && x < canvasWidth - LoadingCanvas.back.getWidth() ) && (y > canvasHeight - 50 && y< canvasHeight)) {
                    
               this.keyPressed(Constants.OK_KEY);
	    }
            else if(x > 0 && x< canvasWidth && y > 0 && y < 50)
              {
               
               this.keyPressed(Constants.OK_KEY);
                 
                    
              }
          else
            {
              // Only the back-button corner remains, and a tap there returns to the menu.
              if(x > canvasWidth - LoadingCanvas.back.getWidth() && y > canvasHeight - LoadingCanvas.back.getHeight())
                 {
                 MenuCanvas.Currentscreen = MenuCanvas.MScreen;
	         }
           }
               
     }
              
  }

    // Splits the text into rows fitting maxWidth; a "!" after a space forces a line break
public static String[] getTextRows(final String s, final Font font, final int maxWidth) {
        String nextChar = "";
        final String lineBreakMarker = "!";
        final Vector vector = new Vector();
        final StringBuffer currentLine = new StringBuffer();
        int wordStart = 0;
        // With no space at all the whole string is one word and the loop runs once.
        int indexOfSpace = s.indexOf(' ');
        if (indexOfSpace == -1) {
            indexOfSpace = s.length();
        }
        int lineWidth = 0;
        final int spaceWidth = font.stringWidth(" ");
        while (indexOfSpace != -1) {
            String word = s.substring(wordStart, indexOfSpace);
            // nextChar is refreshed only when at least three characters follow the space;
            // otherwise it keeps its last value.
            if (indexOfSpace < s.length() - 3) {
                nextChar = s.substring(indexOfSpace + 1, indexOfSpace + 2);
            }
            int wordWidth = font.stringWidth(word);
            // lineWidth adds the word, plus one space when the row already has text; a word wider
            // than maxWidth on an empty row is still placed there.
            lineWidth += wordWidth;
            if (currentLine.length() > 0) {
                lineWidth += spaceWidth;
            }
            // With maxWidth 50, space 5 and words 30, 15 and 10 wide: the second word gives
            // 30+15+5=50, not over, so it joins; the third gives 65, so the row is flushed and a
            // new row starts with lineWidth 10.
            if ((currentLine.length() > 0 && lineWidth > maxWidth) || lineBreakMarker.equalsIgnoreCase(nextChar)) {
                if (lineBreakMarker.equalsIgnoreCase(nextChar)) {
                    currentLine.append(word);
                }
                vector.addElement(currentLine.toString());
                currentLine.setLength(0);
                if (!lineBreakMarker.equalsIgnoreCase(nextChar)) {
                    currentLine.append(word);
                }
                // After a forced break the word stays on the flushed row and the new row is empty.
                lineWidth = lineBreakMarker.equalsIgnoreCase(nextChar) ? 0 : wordWidth;
            } else {
                if (currentLine.length() > 0) {
                    currentLine.append(' ');
                }
                currentLine.append(word);
            }
            if (indexOfSpace == s.length()) {
                break;
            }
            if (lineBreakMarker.equalsIgnoreCase(nextChar)) {
                // Stepping two characters passes the space and the "!" so the marker is left out
                // of the next word.
                wordStart = indexOfSpace + 2;
            } else {
                wordStart = indexOfSpace + 1;
            }
            indexOfSpace = s.indexOf(' ', wordStart);
            if (indexOfSpace == -1) {
                indexOfSpace = s.length();
            }
        }

        // The last open row is flushed here; an empty s yields an empty array.
        if (currentLine.length() > 0) {
            vector.addElement(currentLine.toString());
        }
        final String[] textRows = new String[vector.size()];
        vector.copyInto(textRows);
        return textRows;
    }
}
