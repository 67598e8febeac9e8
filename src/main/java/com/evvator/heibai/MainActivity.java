package com.evvator.heibai;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.evvator.heibai.reversi.Reversi;
import com.evvator.heibai.reversi.widget.BoardView;

/**
 * The game for two players who share one device face to face: black plays from the near side,
 * white from the far side, whose panel reads upright from there.
 */
public class MainActivity extends AppCompatActivity {

    private final Reversi game = new Reversi();
    private BoardView board;
    private TextView blackInfo;
    private TextView whiteInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        board = findViewById(R.id.board);
        blackInfo = findViewById(R.id.black_info);
        whiteInfo = findViewById(R.id.white_info);
        board.setGame(game, this::showState);

        View.OnClickListener newGame = v -> {
            game.restart();
            board.invalidate();
            showState();
        };
        findViewById(R.id.black_new_game).setOnClickListener(newGame);
        findViewById(R.id.white_new_game).setOnClickListener(newGame);
        findViewById(R.id.setting).setOnClickListener(v -> startActivity(new Intent(this, SettingActivity.class)));
        showState();
    }

    private void showState() {
        blackInfo.setText(panel(Reversi.BLACK, R.string.black));
        whiteInfo.setText(panel(Reversi.WHITE, R.string.white));
    }

    /** The player's disc count, and whether it is that player's turn or how the game ended. */
    private String panel(int color, int name) {
        String state = "";
        if (!game.isOver()) {
            if (game.getTurn() == color) {
                state = getString(R.string.your_turn);
            }
        } else if (game.winner() == Reversi.EMPTY) {
            state = getString(R.string.draw);
        } else {
            state = getString(game.winner() == color ? R.string.win : R.string.lose);
        }
        return getString(R.string.panel, getString(name), game.count(color), state);
    }
}
