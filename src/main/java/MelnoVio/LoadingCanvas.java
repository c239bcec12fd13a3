/*
 * Runs the start-up loading screen. The constructor records the full-screen canvas size in
 * Constants, loads and scales the shared images, and schedules a LoadingFrameTask on a Timer every
 * 500 ms. Each call to paint draws the logo, progress bar and caption, then advances a frame
 * counter. That counter grows the bar, then shows the main image, and finally cancels the timer
 * and hands over to midlet.showMenu(). sizeChanged compares the reported size with the size
 * captured at construction, and while they differ paint shows only a "size not supported" message.
 * The static scaleImage bilinear scaler is also used by MenuCanvas.
 */
package MelnoVio;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Loading screen canvas shown at start-up.
 */
public class LoadingCanvas extends Canvas {

	private TextWriter textWriter;
	private Timer timer; // timer for loading purpose
	private Image logoImage;
	/**
	 * Kept at its original resolution and scaled to the canvas on each paint that shows it.
	 */
	private static Image mainImage;
	private int canvasHeight;
	private int currentHeight;
	private int canvasWidth;
	private int currentWidth;
	/**
	 * With the fixed outline width of 100, a half width of 50 centres the bar horizontally.
	 */
	private int barHalfWidth = 50;
	/**
	 * Ranges from 0 to 20 in steps of progressStep, and the drawn width is progress * 5, so 20
	 * fills the 100-pixel outline exactly.
	 */
	private int progress = 0;
	/**
	 * Counts paint calls, not timer ticks, so any extra repaint while the size is supported also
	 * moves the sequence forward.
	 */
	private int frame = 0;
	private int barOffset = 80;
	private int progressStep = 4;
	private int textOffset = 70;
	private ApplicationMidlet midlet;
	/**
	 * Read by paint to choose between the loading sequence and the unsupported-size message.
	 */
	private boolean sizeSupported = false;
	public static Image back;
	private int sizeSupportedCount = 0;
	private int sizeUnsupportedCount = 0;

	/**
	 * Any size other than the one captured in the constructor counts as unsupported, so rotating
	 * the device switches paint to the message. Only the unsupported branch requests a repaint
	 * itself.
	 */
	protected void sizeChanged(int w, int h) {
		currentHeight = h;
		currentWidth = w;
		if (canvasHeight == currentHeight && canvasWidth == currentWidth) {
			sizeSupportedCount++;
			System.out.println("Hellloooooooooooooooooooooooiiiii====" + sizeSupportedCount);
			sizeSupported = true;
		} else {
			sizeUnsupportedCount++;
			System.out.println("Helllooooooooooooooooooooooojjjj====" + canvasHeight + "hellliii" + canvasWidth);
			sizeSupported = false;
			repaint();
		}

	}

	public LoadingCanvas(ApplicationMidlet midlet) {

		setFullScreenMode(true);
		// Set after setFullScreenMode so the loading sequence starts enabled, overriding any
		// sizeChanged result reached before the reference size was stored.
		sizeSupported = true;
		// This size is the reference that sizeChanged compares against, and through Constants it
		// sets the layout size MenuCanvas reads.
		canvasHeight = getHeight();
		canvasWidth = getWidth();

		Constants.CANVAS_HEIGHT = canvasHeight;
		Constants.CANVAS_WIDTH = canvasWidth;

		Constants.CANVAS_HEIGHT = getHeight();
		Constants.CANVAS_WIDTH = getWidth();

		textWriter = new TextWriter();
		this.midlet = midlet;
		// A failure in any load skips the remaining loads and is ignored, leaving those images
		// null.
		try {

			System.out.println("before loading");
			// The logo is scaled in proportion to the screen; on a 240 x 320 canvas it becomes 200
			// x 46 pixels.
			double logoWidth = canvasWidth * (100 / 120.0);
			double logoHeight = canvasHeight * (23 / 160.0);
			logoImage = Image.createImage("/res/logo.png");
			logoImage = scaleImage(logoImage, (int) logoWidth, (int) logoHeight);
			System.out.println("before loading2");
			mainImage = Image.createImage("/res/main.png");
			back = Image.createImage("/res/back.png");
			// On a 240 x 320 canvas this scales back to 50 x 24 pixels.
			back = scaleImage(back, (int) (canvasWidth * 0.20833333333333337), (int) (canvasHeight * 0.075));
			Image temp = Image.createImage("/res/background.png");
			temp = Image.createImage("/res/add.png");
			temp = scaleImage(temp, canvasWidth, 50);

		} catch (Exception e) {

		}
		// The 10 ms delay starts the sequence almost at once, and the 500 ms period paces the
		// frames.
		if (timer == null) {
			timer = new Timer();
			timer.schedule(new LoadingFrameTask(this), 10, 500);
		}
	}

	public void darwNoSupport(Graphics g) {

	}

	/**
	 * <p>
	 * This method draw all stuff on Loading canvas.
	 * </p>
	 * 
	 * @param g
	 */
	public void paint(Graphics g) {
		/*
		 * Clear the canvas with white.
		 */
		g.setColor(255, 255, 255);
		// Clears with the captured size, not the current one, because this branch only runs while
		// the two match.
		g.fillRect(0, 0, canvasWidth, canvasHeight);

		if (sizeSupported) {
			// The logo's top edge sits two logo heights above the vertical centre; with height 320
			// and a 46-pixel logo it is at 160 - 92 = 68.
			g.drawImage(logoImage, canvasWidth / 2, canvasHeight / 2 - 2 * logoImage.getHeight(), Graphics.HCENTER
					| Graphics.TOP);
			g.setColor(255, 0, 0);

			// fill red color in progress bar of loading canvas.
			g.fillRect(canvasWidth / 2 - barHalfWidth, canvasHeight - barOffset, progress * 5, 5);
			g.setColor(0, 0, 0);

			// draw a black rectangle as boundary of progress bar
			g.drawRect(canvasWidth / 2 - barHalfWidth, canvasHeight - barOffset, 100, 5);
			g.setColor(255, 0, 0);

			// draw text on canvas.
			textWriter.paint(g, "www.sample-games.example", canvasWidth / 2, canvasHeight - textOffset, 5, 6);
			// frame drives the sequence: frames 0-5 grow the bar, frames 6-10 draw the main image
			// over everything, and frame 11 stops the timer and calls midlet.showMenu().
			if (frame < 6) {
				// The width is drawn before the increment, so frames 0 to 5 draw widths 0, 20, 40,
				// 60, 80 and 100.
				if (progress < 20) {
					progress += progressStep;
				}
			} else if (frame > 5 && frame <= 10 && sizeSupported) {
				// Scales the full-size main image again on each of these five paints and draws it
				// over the logo and bar.
				g.drawImage(scaleImage(mainImage, canvasWidth, canvasHeight), canvasWidth / 2, canvasHeight / 2,
						Graphics.HCENTER | Graphics.VCENTER);
			} else if (frame == 11 && frame > 6) {
				if (sizeSupported == true) {
					// Canvas is closed and to menu canvas
					if (timer != null) {
						// Cancelling stops further task runs, and clearing the field marks the
						// timer as gone.
						timer.cancel();
						timer = null;
					} else {
						repaint();
					}
				}
				// Switches to the menu on the eleventh frame; later paints match no branch and
				// only draw the logo and bar.
				midlet.showMenu();
			}
			// Incremented only on the supported branch, so the sequence pauses while the size is
			// unsupported.
			frame++;
		} else {
			// Uses the current size so the message is centred on the rotated screen.
			if (sizeSupported == false) {
				g.setColor(255, 255, 255);
				g.fillRect(0, 0, currentWidth, currentHeight);
				g.drawImage(logoImage, currentWidth / 2, currentHeight / 2 - 2 * logoImage.getHeight(),
						Graphics.HCENTER | Graphics.TOP);
				g.setColor(0, 0, 0);
				g.drawString("SIZE NOT SUPORTED.", currentWidth / 2, currentHeight / 2, Graphics.HCENTER | Graphics.TOP);
			}
		}

	}

	/**
	 * Scales an image to the given size with bilinear interpolation, keeping alpha.
	 * @param src the image to scale
	 * @param newWidth width of the scaled image
	 * @param newHeight height of the scaled image
	 */
	public static Image scaleImage(Image src, int newWidth, int newHeight) {

        // Positions are fixed point with 4 fraction bits, so one source pixel is 16 steps and each
        // weight runs from 0 to 16.
        final int SHIFT = 4;
		int width = src.getWidth();
        int height = src.getHeight();

        // Holds every source pixel as 0xAARRGGBB, read row by row with scan length equal to the
        // width.
        int[] rGB = new int[width * height];

        src.getRGB(rGB, 0, width, 0, 0, width, height);

        int[] scaledData = new int[newWidth * newHeight];

        // initialize interpolation tables
        int sourceSize = width;
        int[] xTable = new int[newWidth];
        // Clamping to this maximum keeps the right-hand neighbour (index + 1) inside the row,
        // because at the maximum the fraction is 0 and the neighbour is not read.
        int maxPosition = (sourceSize - 1) << SHIFT;
        for (int k = 0; k < newWidth; k++) {
            // Maps the centre of target pixel k to a source position in 1/16 pixels, ((k + 0.5) *
            // src / new - 0.5) * 16. Halving 100 to 50 gives 800 / 50 - 8 = 8 for k = 0, halfway
            // between source pixels 0 and 1.
            xTable[k] = ((((k << 1) + 1) * sourceSize) << (SHIFT - 1))
                    / newWidth - (1 << (SHIFT - 1));
            if (xTable[k] < 0) {
                xTable[k] = 0;
            } else if (xTable[k] > maxPosition) {
                xTable[k] = maxPosition;
            }
        }

        sourceSize = height;
        int[] yTable = new int[newHeight];
        maxPosition = (sourceSize - 1) << SHIFT;
        for (int k = 0; k < newHeight; k++) {
            yTable[k] = ((((k << 1) + 1) * sourceSize) << (SHIFT - 1))
                    / newHeight - (1 << (SHIFT - 1));
            if (yTable[k] < 0) {
                yTable[k] = 0;
            } else if (yTable[k] > maxPosition) {
                yTable[k] = maxPosition;
            }
        }

        int[] sourceX = new int[2];
        int[] sourceY = new int[2];
        int[] dx = new int[2];
        int[] dy = new int[2];

        int ind = 0;
        // interpolate
        for (int j = 0; j < newHeight; j++) {

            // read 2 lines, and merge them with coefficient dy
            sourceY[0] = yTable[j] >>> SHIFT;
            // The fraction gives the weight of the lower row and its complement gives the weight
            // of the upper row; 8 gives both rows weight 8.
            dy[1] = yTable[j] & ((1 << SHIFT) - 1);
            dy[0] = (1 << SHIFT) - dy[1];

            // With a zero fraction the second row repeats the first, so a row past the bottom is
            // never indexed.
            sourceY[1] = dy[1] == 0 ? sourceY[0] : sourceY[0] + 1;

            for (int i = 0; i < newWidth; i++) {

                sourceX[0] = xTable[i] >>> SHIFT;
                dx[1] = xTable[i] & ((1 << SHIFT) - 1);
                dx[0] = (1 << SHIFT) - dx[1];

                sourceX[1] = dx[1] == 0 ? sourceX[0] : sourceX[0] + 1;
                int alfa = 0;
                int totalWeight = 0;
                int r = 0;
                int a = 0;
                int alfaRed = 0;
                int alfaGreen = 0;
                int alfaBlue = 0;

                final int componentMask = 0x00ff;
                final int colorBits = 8;

                for (int wy = 0; wy < 2; wy++) {
                    for (int wx = 0; wx < 2; wx++) {
                        // Zero-weight neighbours are skipped, so they add neither weight nor
                        // colour.
                        if (dy[wy] == 0 || dx[wx] == 0) {
                            continue;
                        }
                        // The four weights add up to 16 * 16 = 256 when none is zero.
                        final int weight = dx[wx] * dy[wy];
                        totalWeight += weight;
                        final int pix = rGB[sourceX[wx] + sourceY[wy] * width];
                        alfa = pix >>> 24;
                        // Colour is weighted by alpha as well as position, so fully transparent
                        // pixels add weight but no colour and do not darken edges. The largest
                        // sum, about 4 * 65280 * 255, still fits in an int.
                        if (alfa != 0) {
                            alfa *= weight;
                            a += alfa;
                            r = (pix >>> 16) & componentMask;
                            int g = (pix >>> colorBits) & componentMask;
                            int b = pix & componentMask;
                            alfaRed += alfa * r;
                            alfaGreen += alfa * g;
                            alfaBlue += alfa * b;
                        }
                    }

                }

                if (a > 0) {
                    // Average alpha over the sampled weight; the channels are divided by the alpha
                    // sum to undo the alpha weighting.
                    alfa = a / totalWeight;
                    r = alfaRed / a;
                    int g = alfaGreen / a;
                    int b = alfaBlue / a;
                    scaledData[ind++] = (alfa << 24) | (r << 16) | (g << 8) | b;
                } else {
                    // All sampled pixels were transparent, so the output is fully transparent
                    // black.
                    alfa = 0;
                    r = 0;
                    int g = 0;
                    int b = 0;
                    scaledData[ind++] = (alfa << 24) | (r << 16) | (g << 8) | b;

                }
            }

        }
        // The alpha flag keeps the interpolated transparency in the new image.
        return Image.createRGBImage(scaledData, newWidth, newHeight, true);
	}

	/**
	 * Key pressed events.
	 * @param keyCode
	 */
	protected void keyPressed(int keyCode) {
	}

	/**
	 * Pointer pressed events.
	 * @param x
	 * @param y
	 */
	protected void pointerPressed(int x, int y) {
	}

	/**
	 * Canvas are paint immediate by using repaint and service repaint.
	 */
	public void mypaint() {
		// serviceRepaints blocks until the queued paint has run, so the caller sees the frame
		// drawn before going on.
		repaint();
		serviceRepaints();
	}
}
