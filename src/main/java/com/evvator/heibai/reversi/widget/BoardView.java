/*
 * Shares one Reversi with its owner: it only reads squares to draw them, and on a tap calls play,
 * then redraws and calls the listener so the owner can refresh whatever else shows the game.
 */
package com.evvator.heibai.reversi.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.evvator.heibai.App;
import com.evvator.heibai.R;
import com.evvator.heibai.reversi.Reversi;

/**
 * The board, a square as wide as the screen: draws the game's discs and plays the square that is
 * tapped.
 */
public class BoardView extends View {

    public interface OnMoveListener {
        void onMove();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Reversi game;
    private OnMoveListener listener;

    public BoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Must run before the first draw or touch, since onDraw and onTouchEvent use game and listener
     * directly.
     */
    public void setGame(Reversi game, OnMoveListener listener) {
        this.game = game;
        this.listener = listener;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(App.W, App.W);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // At a width of 800 a cell is 100 pixels; nine lines each way, for i from 0 to 8, bound
        // eight cells.
        float cell = getWidth() / (float) Reversi.SIZE;
        canvas.drawColor(getResources().getColor(R.color.board));
        paint.setColor(Color.BLACK);
        for (int i = 0; i <= Reversi.SIZE; i++) {
            canvas.drawLine(0, i * cell, getWidth(), i * cell, paint);
            canvas.drawLine(i * cell, 0, i * cell, getWidth(), paint);
        }
        for (int row = 0; row < Reversi.SIZE; row++) {
            for (int col = 0; col < Reversi.SIZE; col++) {
                if (game.get(row, col) != Reversi.EMPTY) {
                    paint.setColor(game.get(row, col) == Reversi.BLACK ? Color.BLACK : Color.WHITE);
                    // A radius of 0.42 cell leaves a margin inside the grid: 42 pixels in a
                    // 100-pixel cell.
                    canvas.drawCircle((col + .5f) * cell, (row + .5f) * cell, cell * .42f, paint);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float cell = getWidth() / (float) Reversi.SIZE;
            int row = (int) (event.getY() / cell);
            int col = (int) (event.getX() / cell);
            // A touch past the right or bottom edge gives an index of 8 or more and is dropped; a
            // play the game rejects leaves the view unchanged.
            if (row < Reversi.SIZE && col < Reversi.SIZE && game.play(row, col)) {
                invalidate();
                listener.onMove();
            }
        }
        // Returning true for the down as well keeps the rest of the gesture, up included, coming
        // to this view.
        return true;
    }
}
