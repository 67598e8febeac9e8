package com.evvator.heibai.reversi;

import java.util.Arrays;

/**
 * The rules of black-and-white (Reversi) on an 8 x 8 board. Black moves first; a move must
 * bracket at least one straight line of the other colour, and turns every line it brackets. A
 * player with no legal move is passed, and when neither can move the game is over.
 */
public class Reversi {

    public static final int SIZE = 8;
    public static final int EMPTY = 0;
    public static final int BLACK = 1;
    public static final int WHITE = 2;

    private static final int[][] DIRECTIONS = {
            {-1, -1}, {-1, 0}, {-1, 1}, {0, -1}, {0, 1}, {1, -1}, {1, 0}, {1, 1}};

    private final int[][] board = new int[SIZE][SIZE];
    /** The colour to move, or EMPTY once the game is over. */
    private int turn;

    public Reversi() {
        restart();
    }

    public void restart() {
        for (int[] row : board) {
            Arrays.fill(row, EMPTY);
        }
        board[3][3] = board[4][4] = WHITE;
        board[3][4] = board[4][3] = BLACK;
        turn = BLACK;
    }

    public int get(int row, int col) {
        return board[row][col];
    }

    public int getTurn() {
        return turn;
    }

    public boolean isOver() {
        return turn == EMPTY;
    }

    public int count(int color) {
        int count = 0;
        for (int[] row : board) {
            for (int square : row) {
                if (square == color) {
                    count++;
                }
            }
        }
        return count;
    }

    /** BLACK or WHITE for the colour with more discs, EMPTY for a draw. */
    public int winner() {
        int black = count(BLACK);
        int white = count(WHITE);
        return black == white ? EMPTY : black > white ? BLACK : WHITE;
    }

    public boolean canPlay(int row, int col) {
        return !isOver() && flips(row, col, turn, false) > 0;
    }

    /**
     * Places the mover's disc and hands the turn on; returns false, changing nothing, when the
     * square is no legal move.
     */
    public boolean play(int row, int col) {
        if (!canPlay(row, col)) {
            return false;
        }
        flips(row, col, turn, true);
        int other = opponent(turn);
        if (hasMove(other)) {
            turn = other;
        } else if (!hasMove(turn)) {
            turn = EMPTY;
        }
        return true;
    }

    private boolean hasMove(int color) {
        for (int row = 0; row < SIZE; row++) {
            for (int col = 0; col < SIZE; col++) {
                if (flips(row, col, color, false) > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Counts the discs that a disc of this colour would turn there, and turns them if asked. */
    private int flips(int row, int col, int color, boolean place) {
        if (board[row][col] != EMPTY) {
            return 0;
        }
        int turned = 0;
        for (int[] d : DIRECTIONS) {
            int r = row + d[0];
            int c = col + d[1];
            int line = 0;
            while (inside(r, c) && board[r][c] == opponent(color)) {
                r += d[0];
                c += d[1];
                line++;
            }
            if (line > 0 && inside(r, c) && board[r][c] == color) {
                turned += line;
                for (int i = 1; place && i <= line; i++) {
                    board[row + i * d[0]][col + i * d[1]] = color;
                }
            }
        }
        if (place) {
            board[row][col] = color;
        }
        return turned;
    }

    private static boolean inside(int row, int col) {
        return row >= 0 && row < SIZE && col >= 0 && col < SIZE;
    }

    private static int opponent(int color) {
        return color == BLACK ? WHITE : BLACK;
    }
}
