package GameObjects;

import MelnoVio.GameCanvas;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Graphics;

/**
 * The columns. Each has a gap and scrolls in from the right while the round runs. Each column the
 * character passes scores 1, every 10 points raise the level and the speed, and touching a column
 * ends the round.
 */
public class DrawMaps {

    public static final int COLUMNS = 3;
    public static final int LEVEL_POINTS = 10;
    private static final int START_SPEED = 2;
    private static final int MARGIN = 10;
    private static final long TICK = 50;
    /** Left edge of each column and top of its gap. */
    public int[] columnX = new int[COLUMNS];
    public int[] gapY = new int[COLUMNS];
    private boolean[] passed = new boolean[COLUMNS];
    public int columnWidth, gapHeight, spacing, speed;
    private GameCanvas gc;
    private Timer timer;
    private Random random = new Random();

    public DrawMaps(GameCanvas gc) {
        this.gc = gc;
        columnWidth = gc.screenW / 8;
        gapHeight = gc.screenH / 3;
        spacing = gc.screenW / 2 + columnWidth;
    }

    /** True while the round runs on the game screen; otherwise everything holds still. */
    public static boolean isRunning(GameCanvas gc) {
        return GameCanvas.beginGame && GameCanvas.adds && !gc.gameOver && !GameCanvas.LevelChange
                && GameCanvas.CurrentScreen == GameCanvas.Gscreen;
    }

    public void reset() {
        speed = START_SPEED;
    }

    /** Places the columns off the right edge for a new round. */
    public void Value() {
        for (int i = 0; i < COLUMNS; i++) {
            columnX[i] = gc.screenW + i * spacing;
            gapY[i] = randomGap();
            passed[i] = false;
        }
    }

    /** The edges of the top and bottom ad strips, which bound the play area. */
    static int top(GameCanvas gc) {
        return 30 - gc.AdsHeightAdjustment;
    }

    static int bottom(GameCanvas gc) {
        return gc.screenH - 30 + gc.AdsHeightAdjustment;
    }

    private int randomGap() {
        int range = bottom(gc) - top(gc) - 2 * MARGIN - gapHeight;
        return top(gc) + MARGIN + (range > 0 ? random.nextInt(range + 1) : 0);
    }

    /** Starts the timer once; later rounds keep it. */
    public void startTimer() {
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
        if (!isRunning(gc)) {
            return;
        }
        int left = Character_Class.X - Character_Class.SIZE / 2;
        int right = Character_Class.X + Character_Class.SIZE / 2;
        for (int i = 0; i < COLUMNS; i++) {
            columnX[i] -= speed;
            if (columnX[i] + columnWidth < 0) {
                columnX[i] += COLUMNS * spacing;
                gapY[i] = randomGap();
                passed[i] = false;
            }
            if (columnX[i] < right && columnX[i] + columnWidth > left
                    && (Character_Class.Y - Character_Class.SIZE / 2 < gapY[i]
                    || Character_Class.Y + Character_Class.SIZE / 2 > gapY[i] + gapHeight)) {
                Character_Class.Crash(gc);
                return;
            }
            if (!passed[i] && columnX[i] + columnWidth < left) {
                passed[i] = true;
                gc.score++;
                if (gc.score % LEVEL_POINTS == 0) {
                    gc.level++;
                    speed++;
                    GameCanvas.LevelChange = true;
                }
            }
        }
    }

    public void DrawMap(Graphics g) {
        g.setColor(40, 160, 60);
        for (int i = 0; i < COLUMNS; i++) {
            g.fillRect(columnX[i], top(gc), columnWidth, gapY[i] - top(gc));
            g.fillRect(columnX[i], gapY[i] + gapHeight, columnWidth, bottom(gc) - gapY[i] - gapHeight);
        }
    }
}
