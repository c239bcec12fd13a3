package GameObjects;

import MelnoVio.GameCanvas;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Graphics;

/**
 * The player's character. It stays at one x, falls, and rises while GameCanvas.ok is set (OK
 * held or the screen touched). Touching the edge of the top or bottom ad strip ends the round.
 */
public class Character_Class {

    /** Centre and size of the character, which DrawMaps reads for its columns. */
    public static int X, Y, SIZE;
    /** Pixels moved per tick of the character's timer. */
    public static final int RISE = 4, FALL = 3;
    private static final long TICK = 50;
    private GameCanvas gc;
    private Timer timer;

    public Character_Class(GameCanvas gc) {
        this.gc = gc;
        SIZE = gc.screenW / 12;
    }

    /** Places the character for a new round, not crashed. */
    public void Value() {
        X = gc.screenW / 4;
        Y = gc.screenH / 2;
        GameCanvas.boom_Flag = false;
    }

    /** Starts the timer once; later rounds keep it. */
    public void StartTimer() {
        if (timer == null) {
            timer = new Timer();
            timer.schedule(new TimerTask() {
                public void run() {
                    move();
                }
            }, TICK, TICK);
        }
    }

    void move() {
        if (!DrawMaps.isRunning(gc)) {
            return;
        }
        Y += gc.ok ? -RISE : FALL;
        if (Y - SIZE / 2 <= DrawMaps.top(gc) || Y + SIZE / 2 >= DrawMaps.bottom(gc)) {
            Crash(gc);
        }
    }

    /** Ends the round: the game over image shows and the character is drawn crashed. */
    public static void Crash(GameCanvas gc) {
        gc.gameOver = true;
        GameCanvas.boom_Flag = true;
        GameCanvas.beginGame = false;
    }

    public void paint(Graphics g) {
        int left = X - SIZE / 2, top = Y - SIZE / 2;
        if (GameCanvas.boom_Flag) {
            g.setColor(220, 30, 30);
            g.fillArc(left, top, SIZE, SIZE, 0, 360);
            g.setColor(0, 0, 0);
            g.drawLine(left, top, left + SIZE, top + SIZE);
            g.drawLine(left, top + SIZE, left + SIZE, top);
        } else {
            g.setColor(250, 220, 40);
            g.fillArc(left, top, SIZE, SIZE, 0, 360);
            g.setColor(0, 0, 0);
            g.fillRect(X + SIZE / 6, top + SIZE / 4, 2, 2);
        }
    }
}
