/*
 * Paints the game background: while the round runs, Running_Background slides left SCROLL pixels
 * per paint and is drawn twice side by side, so the second copy fills the strip the first leaves;
 * otherwise the still Background is drawn.
 */
package GameObjects;

import MelnoVio.GameCanvas;

import javax.microedition.lcdui.Graphics;

/**
 * The game's background: Running_Background scrolling while the round runs, Background otherwise.
 */
public class Back_Ground {

    private static final int SCROLL = 2;
    private GameCanvas gc;
    private int offset;

    public Back_Ground(GameCanvas gc) {
        this.gc = gc;
    }

    public void Value() {
        offset = 0;
    }

    public void paint(Graphics g) {
        if (DrawMaps.isRunning(gc)) {
            // With screenW 240, offset 238 becomes 240 % 240 = 0, so the image wraps back to
            // unshifted.
            offset = (offset + SCROLL) % gc.screenW;
            g.drawImage(gc.Running_Background, -offset, 0, Graphics.TOP | Graphics.LEFT);
            g.drawImage(gc.Running_Background, gc.screenW - offset, 0, Graphics.TOP | Graphics.LEFT);
        } else {
            g.drawImage(gc.Background, 0, 0, Graphics.TOP | Graphics.LEFT);
        }
    }
}
