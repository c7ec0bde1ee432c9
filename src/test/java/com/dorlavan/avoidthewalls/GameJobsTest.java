/*
 * Drives the game end to end through GameHost, using only frames, taps and held touches at fixed
 * screen heights. Each test then reads the game's fields to check the difficulty menu, starting
 * and ending a run, wall scrolling, scoring, high scores in SharedPreferences, and isBetween.
 * startRun seeds the wall generator so that wall offsets repeat. steer is a small autopilot that
 * presses or releases the finger as the penguin crosses a target height. A second GameHost in the
 * same test reads the preferences the first one wrote.
 */
package com.dorlavan.avoidthewalls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.function.BooleanSupplier;
import java.util.function.DoubleSupplier;

/** The game's jobs, driven from AndroidLauncher by frames and taps only. */
@RunWith(RobolectricTestRunner.class)
public class GameJobsTest {
    // Hit boxes are centred at these heights from the top (the menu's Easy and Hard are mirrored).
    static final int EASY_Y = 640, NORMAL_Y = 960, HARD_Y = 1280, SELECT_Y = 320, ELSEWHERE_Y = 1700;
    /**
     * Half of the 1080-px width, so every tap lands mid-screen.
     */
    static final int X = 540;

    /** Launches, picks a difficulty and taps the game-over overlay to start a run. */
    static GameHost startRun(int difficultyY) {
        GameHost host = new GameHost();
        // A fixed seed makes each run meet the same wall offsets, so the steering below is
        // repeatable.
        host.game.randomtubenumbergen.setSeed(7);
        host.tap(X, difficultyY);
        host.tap(X, ELSEWHERE_Y);
        return host;
    }

    /** Holds the finger down while the penguin's centre is below target, until done or the run ends. */
    static void steer(GameHost host, DoubleSupplier target, BooleanSupplier done) {
        AvoidTheWalls game = host.game;
        boolean down = false;
        while (game.gamestate == 1 && !done.getAsBoolean()) {
            // The penguin's centre is birdy plus half its 120-px height; for example, birdy 900
            // gives 960, which is below a target of 1000, so the finger goes down.
            boolean below = game.birdy + game.bird.getHeight() / 2 < target.getAsDouble();
            // A touch is sent only when the state flips, giving one down and one up per change;
            // the assignment records the new state.
            if (below != down) host.touch(down = below, X, ELSEWHERE_Y);
            host.frames(1);
        }
        // Releases any held finger so that later taps begin from an up state.
        if (down) host.touch(false, X, ELSEWHERE_Y);
    }

    static double nextGapCentre(AvoidTheWalls game) {
        // 1920 / 2 = 960 plus the next wall's offset; an offset of -200 puts the gap centre at
        // 760.
        return GameHost.HEIGHT / 2 + game.tubeoffsetactual[game.scoringTube];
    }

    static boolean logged(String message) {
        // Matches the whole message that ShadowLog captured under that tag: "base" after a floor
        // hit, "tube" after a wall hit.
        return ShadowLog.getLogsForTag("Collision detect").stream().anyMatch(log -> log.msg.equals(message));
    }

    @Test
    public void menuTapSetsThatDifficultyAndTapOnNothingStays() {
        GameHost host = new GameHost();
        AvoidTheWalls game = host.game;
        // The top-left corner holds no menu button, so the menu stays.
        host.tap(50, 50);
        assertEquals(1, game.screenStateMaster);

        host.tap(X, EASY_Y);
        assertEquals(0, game.screenStateMaster);
        assertEquals(450, game.tubegap, 0);
        assertEquals("EasyHiScore", game.hiScoreSlot);

        // Back to the menu from the game-over overlay before the next pick.
        host.tap(X, SELECT_Y);
        host.tap(X, HARD_Y);
        assertEquals(7, game.tubespeed, 0);
        assertEquals(270, game.tubegap, 0);
        assertEquals(1296, game.tubeseparationdistance, 0);
        assertEquals("HardHiScore", game.hiScoreSlot);

        host.tap(X, SELECT_Y);
        host.tap(X, NORMAL_Y);
        assertEquals(4, game.tubespeed, 0);
        assertEquals(350, game.tubegap, 0);
        assertEquals("normalHiScore", game.hiScoreSlot);
    }

    @Test
    public void gameOverTapGoesToMenuOrRestarts() {
        GameHost host = new GameHost();
        AvoidTheWalls game = host.game;
        host.tap(X, NORMAL_Y);
        host.frames(1);
        // Picking a difficulty leads to the game-over overlay, not straight into a run.
        assertEquals(2, game.gamestate);
        host.tap(X, SELECT_Y);
        assertEquals(1, game.screenStateMaster);

        host.tap(X, NORMAL_Y);
        host.tap(X, ELSEWHERE_Y);
        assertEquals(1, game.gamestate);
        // With no touch for 60 frames the penguin falls and the run ends.
        host.frames(60);
        assertEquals(2, game.gamestate);
        host.tap(X, ELSEWHERE_Y);
        assertEquals(0, game.screenStateMaster);
        assertEquals(1, game.gamestate);
        assertEquals(0, game.currentScore);
        for (int i = 0; i < game.numberoftubes; i++) {
            // A restart puts the walls back at 1080, 1944, 2808 and so on.
            assertEquals(GameHost.WIDTH + i * 864, game.tubexray[i], 0);
        }
    }

    @Test
    public void tapLiftsHoldThrustsWallsScrollAndPassingScores() {
        GameHost host = startRun(NORMAL_Y);
        AvoidTheWalls game = host.game;
        float startY = game.birdy, wallX = game.tubexray[0];
        host.tap(X, ELSEWHERE_Y);
        assertTrue(game.birdy > startY);
        host.frames(15);
        assertTrue(game.birdspeed > 0);
        // 16 frames (the tap's frame plus 15) at tubespeed 4 move the wall 64 px left.
        assertEquals(wallX - 16 * 4, game.tubexray[0], 0);

        host.touch(true, X, ELSEWHERE_Y);
        host.frames(20);
        host.touch(false, X, ELSEWHERE_Y);
        assertTrue(game.birdspeed < -6);

        float offset = game.tubeoffsetactual[0];
        steer(host, () -> nextGapCentre(game), () -> game.tubexray[0] > wallX);
        assertEquals(1, game.gamestate);
        assertEquals(1, game.currentScore);
        // The wall that passed is placed a full row of numberoftubes × 864 ahead, less one 4-px
        // step.
        assertEquals(game.numberoftubes * 864 - 4, game.tubexray[0], 0);
        assertNotEquals(offset, game.tubeoffsetactual[0], 0);
    }

    @Test
    public void runEndsOnFloorAndOnWall() {
        GameHost host = startRun(NORMAL_Y);
        AvoidTheWalls game = host.game;
        host.frames(60);
        assertEquals(2, game.gamestate);
        assertTrue(logged("base"));

        host.tap(X, ELSEWHERE_Y);
        // Keep the penguin 350 px from the gap's centre, inside the wall.
        double side = game.tubeoffsetactual[0] > 0 ? -350 : 350;
        // done is never true, so only the end of the run stops the loop.
        steer(host, () -> nextGapCentre(game) + side, () -> false);
        assertEquals(2, game.gamestate);
        assertEquals(0, game.screenStateMaster);
        assertTrue(logged("tube"));
    }

    @Test
    public void highScoreKeptPerDifficultyOnlyWhenHigherAndAcrossLaunches() {
        GameHost host = startRun(NORMAL_Y);
        AvoidTheWalls game = host.game;
        SharedPreferences prefs = host.activity.getSharedPreferences("PowerPenguinPrefs", Context.MODE_PRIVATE);
        steer(host, () -> nextGapCentre(game), () -> game.currentScore == 1);
        host.frames(100);
        assertEquals(2, game.gamestate);
        // The record is written when the run ends, before any restart tap.
        assertEquals(1, prefs.getInt("normalHiScore", 0));
        host.tap(X, ELSEWHERE_Y);
        assertEquals(1, game.currentHiScore);

        host.frames(60);
        host.tap(X, SELECT_Y);
        assertEquals(1, prefs.getInt("normalHiScore", 0));
        host.tap(X, HARD_Y);
        host.tap(X, ELSEWHERE_Y);
        assertEquals(0, game.currentHiScore);
        host.frames(60);
        assertEquals(2, game.gamestate);
        // A score of 0 on Hard writes nothing to that slot.
        assertFalse(prefs.contains("HardHiScore"));

        // A fresh launch reads the Normal record from the stored preferences.
        assertEquals(1, new GameHost().game.currentHiScore);
    }

    @Test
    public void isBetweenIsInclusiveInEitherOrder() {
        AvoidTheWalls game = new GameHost().game;
        assertTrue(game.isBetween(2, 5, 2));
        assertTrue(game.isBetween(5, 2, 5));
        assertTrue(game.isBetween(5, 2, 3));
        assertFalse(game.isBetween(2, 5, 6));
        assertFalse(game.isBetween(5, 2, 1));
    }
}
