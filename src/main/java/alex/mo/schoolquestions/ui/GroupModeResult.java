/*
 * Shows the final standings of a group game. onCreate binds the views, reads the player list
 * passed under MyPSF.ALL_PLAYERS, sorts it by score from highest to lowest, then fills the three
 * pedestal names and a list row for every player. That sorted list is the state the class shares.
 * onClick either resets all scores to 0 and sends the same list back to GroupModeTest for another
 * round, or opens Menu. initializeView must run before setView, because the pedestal and list
 * fields are assigned there.
 */
package alex.mo.schoolquestions.ui;

import alex.mo.schoolquestions.R;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GroupModeResult extends AppCompatActivity implements View.OnClickListener {

    /* Pedestal win  player*/
    TextView player1;
    TextView player2;
    TextView player3;

    /* List all gamers */
    LinearLayout layout;

    /* To further play or go to the menu */
    Button btnAgain;
    Button btnMenu;

    /* All players of game */
    List<Player> myPlayers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_mode_result);

        initializeView();

        // The list is read straight from the intent extra, and nothing here checks it for null or
        // for length.
        myPlayers = getIntent().getParcelableArrayListExtra(MyPSF.ALL_PLAYERS);

        sortPlayerByScore();
        setView();
    }

    /** Sort players by score, highest first */
    private void sortPlayerByScore() {
        Collections.sort(myPlayers, new Comparator<Player>() {
            public int compare(Player p1, Player p2) {
                // Negating Integer.compare reverses the order, so scores 3, 7, 5 sort to 7, 5, 3.
                // Collections.sort is stable, so tied players keep the order they arrived in.
                return - Integer.compare(p1.getScore(), p2.getScore());
            }
        });
    }

    private void setView () {
        updatePedestal();
        createListPlayer();
    }

    /**
     * Create pedestal for winning of 3 players
     */
    private void updatePedestal() {

        // The first two slots are filled without a size check, so at least two players are
        // required. The third slot is set only when there are more than two players; otherwise
        // player3 keeps the text from the layout.
        player1.setText(myPlayers.get(0).playerName);
        player2.setText(myPlayers.get(1).playerName);

        if (myPlayers.size() > 2) {
            player3.setText(myPlayers.get(2).playerName);
        }
    }

    /**
     * Create list all players, and their score
     */
    private void createListPlayer() {

        // i is the 1-based rank in each row. It is incremented after formatting, so the first row
        // shows 1.
        int i = 1;

        for (Player player : myPlayers) {

            TextView t = new TextView(this);
            t.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            ));
            t.setText(String.format(getString(R.string.player_result), i++, player.getPlayerName(), player.getScore()));
            t.setTextColor(getColor(R.color.white));
            t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            // Resources.getFont needs API 26, so older devices keep the default typeface.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                t.setTypeface(getResources().getFont(R.font.pacifico_regular));
            }

            layout.addView(t);
        }
    }

    private void initializeView() {

        player1 = findViewById(R.id.player_win_1);
        player2 = findViewById(R.id.player_win_2);
        player3 = findViewById(R.id.player_win_3);

        layout = findViewById(R.id.layout_results);

        btnAgain = findViewById(R.id.again);
        btnMenu = findViewById(R.id.result_menu);

        btnAgain.setOnClickListener(this);
        btnMenu.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {

            case R.id.again:
                intent = new Intent(this, GroupModeTest.class);
                // Scores are zeroed before the list is passed on, so the new round starts every
                // player at 0 with the same names and avatars.
                for (Player player : myPlayers) {
                    player.setScore(0);
                }
                intent.putParcelableArrayListExtra(MyPSF.ALL_PLAYERS, (ArrayList<Player>) myPlayers);
                break;
            case R.id.result_menu:
                intent = new Intent(this, Menu.class);
                break;
        }

        // intent stays null for any other view id, so nothing is started.
        if (intent != null) {
            startActivity(intent);
        }
    }
}
