/*
 * Plays rounds through the real game timers. The tests cover rising and falling, scoring a passed
 * column, crashing, keeping the best score across rounds, level changes, pausing by ad-strip
 * selection, strip taps, and leaving the game. The column state is read and changed through the
 * private drawMaps field.
 */
package MelnoVio;

import static org.junit.Assert.*;

import GameObjects.Character_Class;
import GameObjects.DrawMaps;

import org.junit.Before;
import org.junit.Test;

public class GameTest {

    private GameCanvas game;
    private DrawMaps maps;

    /** Starts a round from the menu and begins play with OK once the ready moment is over. */
    @Before
    public void startRound() {
        ApplicationMidlet midlet = Phone.toMenu();
        // With the full-screen ad forgotten, Start opens the game screen directly.
        Phone.noFullScreenAd();
        game = midlet.gameCanvas;
        maps = (DrawMaps) Phone.field(game, "drawMaps");
        // Selection 1 is Start, so the OK below starts a round.
        Phone.field(midlet.menuCanvas, "selected", 1);
        midlet.menuCanvas.keyPressed(Constants.OK_KEY);
        Phone.waitFor(() -> Phone.current() == game);
        assertEquals(GameCanvas.Gscreen, GameCanvas.CurrentScreen);
        assertTrue(GameCanvas.ready);
        Phone.waitFor(() -> !GameCanvas.ready);
        game.keyPressed(Constants.OK_KEY);
    }

    /** Moves column 0 just past the character's left edge, its gap around the character. */
    private void columnAboutToBePassed() {
        // The gap is centred on the character, so the overlap before the next tick causes no
        // crash.
        maps.gapY[0] = Character_Class.Y - maps.gapHeight / 2;
        // The column's right edge lands one pixel right of the character's left edge. A tick of
        // speed 2 or more puts it left of that edge, so the column counts as passed and scores 1.
        maps.columnX[0] = Character_Class.X - Character_Class.SIZE / 2 - maps.columnWidth + 1;
    }

    private void holdOk(long millis) {
        game.keyPressed(Constants.OK_KEY);
        Phone.sleep(millis);
        game.keyReleased(Constants.OK_KEY);
    }

    @Test
    public void aRoundRisesFallsScoresEndsAndKeepsTheBestScore() {
        int y = Character_Class.Y;
        // Holding OK for 300 ms spans about six 50 ms ticks of RISE 4; after release each tick
        // adds FALL 3.
        holdOk(300);
        assertTrue(Character_Class.Y < y);
        y = Character_Class.Y;
        Phone.sleep(200);
        assertTrue(Character_Class.Y > y);

        columnAboutToBePassed();
        Phone.waitFor(() -> game.score == 1, 1000);
        assertEquals(1, game.score);

        // Moving the gap below the character, with the column centred on it, makes the next tick
        // find the character overlapping the column above its gap.
        maps.gapY[0] = Character_Class.Y + Character_Class.SIZE;
        maps.columnX[0] = Character_Class.X - maps.columnWidth / 2;
        Phone.waitFor(() -> game.gameOver);
        assertTrue(GameCanvas.boom_Flag);
        assertFalse(GameCanvas.beginGame);
        Phone.waitFor(() -> GameCanvas.CurrentScreen == GameCanvas.RScreen);
        // The best score is kept as text in the record store under HighScore.
        Phone.waitFor(() -> "1".equals(rms_counter.Get("HighScore")));

        game.keyPressed(Constants.RIGHT_SOFT_KEY);
        Phone.waitFor(() -> Phone.current() instanceof MenuCanvas);
        // MAXscore is cleared so that its return to 1 after a scoreless round shows it is read
        // back from the store.
        game.MAXscore = 0;
        startRound();
        Phone.waitFor(() -> GameCanvas.CurrentScreen == GameCanvas.RScreen);
        assertEquals(0, game.score);
        Phone.waitFor(() -> game.MAXscore == 1);
    }

    @Test
    public void everyTenPointsRaiseTheLevelAndHoldTheRoundUntilOk() {
        // At 9, the next passed column makes 10, and 10 % LEVEL_POINTS == 0 raises level and speed
        // and sets LevelChange.
        game.score = 9;
        int speed = maps.speed;
        columnAboutToBePassed();
        Phone.waitFor(() -> GameCanvas.LevelChange);
        assertEquals(10, game.score);
        assertEquals(2, game.level);
        assertEquals(speed + 1, maps.speed);
        int y = Character_Class.Y;
        // While LevelChange is set, isRunning is false and the character's timer skips its moves.
        Phone.sleep(200);
        assertEquals(y, Character_Class.Y);
        // OK clears LevelChange and the round moves again.
        game.keyPressed(Constants.OK_KEY);
        assertFalse(GameCanvas.LevelChange);
        Phone.sleep(200);
        assertNotEquals(y, Character_Class.Y);
    }

    @Test
    public void anAdStripSelectionHoldsTheRoundStill() {
        // Up selects an ad strip; the character and the columns stay put until Down leaves the
        // strip.
        game.keyPressed(Constants.UP_KEY);
        int y = Character_Class.Y, x = maps.columnX[0];
        Phone.sleep(200);
        assertEquals(y, Character_Class.Y);
        assertEquals(x, maps.columnX[0]);
        game.keyPressed(Constants.DOWN_KEY);
        Phone.sleep(200);
        assertNotEquals(x, maps.columnX[0]);
    }

    @Test
    public void aTapOnEachAdStripOpensThatStripsLink() {
        Phone.waitFor(() -> MenuCanvas.addURL.startsWith("http://localhost/"));
        MenuCanvas.addURL = "http://localhost/top";
        MenuCanvas.addURL1 = "http://localhost/bottom";
        Phone.urls.clear();
        // A tap in the bottom strip opens addURL1, and one in the top strip opens addURL.
        game.pointerPressed(1, game.screenH - 1);
        assertEquals("http://localhost/bottom", Phone.nextUrl());
        game.pointerPressed(1, 1);
        assertEquals("http://localhost/top", Phone.nextUrl());
    }

    @Test
    public void backSoftKeyAndBackCornerStopTheGame() {
        game.keyPressed(Constants.RIGHT_SOFT_KEY);
        Phone.waitFor(() -> Phone.current() instanceof MenuCanvas);
        // Back on the menu, ScreenNo is 1, as it is after launch.
        assertEquals(1, ApplicationMidlet.ScreenNo);
        startRound();
        // The bottom-right corner acts as back, like the right soft key.
        game.pointerPressed(game.screenW - 1, game.screenH - 1);
        Phone.waitFor(() -> Phone.current() instanceof MenuCanvas);
    }
}
