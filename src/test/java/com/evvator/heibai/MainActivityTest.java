/*
 * Plays through the real board: taps become touch events at square centres, and results are read
 * from the two panels, so Reversi's rules, BoardView's touch handling and MainActivity's panel
 * text are checked together.
 */
package com.evvator.heibai;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    /** Taps the square at row and column, as a finger on the board. */
    private void tap(int row, int col) {
        View board = activity.findViewById(R.id.board);
        float cell = board.getWidth() / 8f;
        // Down then up, since the board plays only on the up; the cell size follows the laid-out
        // width, as BoardView's own does.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            long now = SystemClock.uptimeMillis();
            board.dispatchTouchEvent(MotionEvent.obtain(now, now, action, (col + .5f) * cell, (row + .5f) * cell, 0));
        }
    }

    private void play(int[][] moves) {
        for (int[] move : moves) {
            tap(move[0], move[1]);
        }
    }

    private void assertPanels(String black, String white) {
        assertEquals(black, ((TextView) activity.findViewById(R.id.black_info)).getText().toString());
        assertEquals(white, ((TextView) activity.findViewById(R.id.white_info)).getText().toString());
    }

    @Test
    public void aLegalTapTurnsTheBracketedDiscsAndHandsTheTurnOver() {
        assertEquals(App.W, activity.findViewById(R.id.board).getWidth());
        assertPanels("黑方：2 子　轮到你下", "白方：2 子");
        // Black at (3,2) brackets white (3,3) against black (3,4), going 2 to 4 and white 2 to 1;
        // white at (2,2) then turns (3,3) back by way of (4,4), leaving 3 each.
        tap(3, 2);
        assertPanels("黑方：4 子", "白方：1 子　轮到你下");
        tap(2, 2);
        assertPanels("黑方：3 子　轮到你下", "白方：3 子");
    }

    @Test
    public void anIllegalTapChangesNothing() {
        // A corner that brackets nothing, an occupied square and an empty square with no closed
        // line are all refused.
        tap(0, 0);
        tap(3, 3);
        tap(5, 5);
        assertPanels("黑方：2 子　轮到你下", "白方：2 子");
    }

    @Test
    public void aPlayerWithNoMoveIsPassed() {
        play(new int[][] {{2, 3}, {2, 2}, {2, 1}, {1, 1}, {4, 5}, {2, 0}, {0, 0}});
        assertPanels("黑方：9 子", "白方：2 子　轮到你下");
        // White plays, black has no legal reply and is passed, so white is to move again.
        tap(0, 2);
        assertPanels("黑方：8 子", "白方：4 子　轮到你下");
    }

    @Test
    public void aBlockedBoardEndsTheGame() {
        play(new int[][] {{2, 3}, {2, 2}, {2, 1}, {1, 3}, {0, 4}, {5, 3}, {6, 3}, {2, 4}, {3, 5}});
        assertPanels("黑方：13 子　胜", "白方：0 子　负");
    }

    @Test
    public void aFullBoardEndsTheGameAndNewGameRestoresTheStart() {
        // Scanning all 64 squares in order plays each side's first legal square, illegal taps
        // doing nothing, until black's panel ends in an end-of-game mark; the fixed order makes
        // the 48 to 16 result repeatable.
        while (!((TextView) activity.findViewById(R.id.black_info)).getText().toString().matches(".*[胜负局]")) {
            for (int square = 0; square < 64; square++) {
                tap(square / 8, square % 8);
            }
        }
        assertPanels("黑方：48 子　胜", "白方：16 子　负");

        activity.findViewById(R.id.white_new_game).performClick();
        assertPanels("黑方：2 子　轮到你下", "白方：2 子");
    }

    @Test
    public void theSettingsButtonOpensSettings() {
        activity.findViewById(R.id.setting).performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
