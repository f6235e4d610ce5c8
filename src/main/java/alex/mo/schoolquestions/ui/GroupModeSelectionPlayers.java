/*
 * Collects a name and an avatar for each player of a group game, one player per screen, then
 * launches GroupModeTest with the gathered list. countPlayers is the number of the player being
 * entered and starts at 1. Each valid press of the next button saves a Player and increments
 * countPlayers. Once it exceeds the maximum read from the intent, the list is sent on. The pager,
 * adapter and arrow buttons are fields of PagerSelectionActivity; onCreate assigns them before
 * setSelectPlayer uses the pager.
 */
package alex.mo.schoolquestions.ui;

import alex.mo.schoolquestions.R;
import alex.mo.schoolquestions.pager.Picture;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class GroupModeSelectionPlayers extends PagerSelectionActivity {

    private EditText editText;
    private TextView player;
    List<Player> myPlayers = new ArrayList<>();
    private int countMaxPlayers;
    private int countPlayers = 1;
    private int defaultScore = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_mode_selection_players);

        // If the intent carries no count, four players are expected.
        countMaxPlayers = getIntent().getIntExtra(MyPSF.COUNT_PLAYERS, 4);

        player = findViewById(R.id.selection_players_title);
        pager = findViewById(R.id.my_avatar_pager);
        editText = findViewById(R.id.enter_name);
        left = findViewById(R.id.btn_left);
        next = findViewById(R.id.btn_next);
        right = findViewById(R.id.btn_right);

        adapter = getAdapter();
        pager.setAdapter(adapter);

        setSelectPlayer();

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                textChangedAt(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void textChangedAt(CharSequence s) {
        // The enter key adds a newline. The newline is removed and the text is set again, with
        // surrounding spaces trimmed. Setting the text fires this listener again, but the new text
        // has no newline, so it does not loop.
        if(s.toString().contains("\n")) {
            String name = s.toString().trim().replace("\n", "");
            editText.setText(name);
            editText.setEnabled(false);
            editText.setEnabled(true);
        }
    }

    private void setSelectPlayer () {
        player.setText(String.format(getString(R.string.Player), countPlayers));
        // This clears the name and returns the pager to the first avatar for the next player.
        editText.setText(null);
        pager.setCurrentItem(0, true);
    }

    @Override
    public void nextAvatar(View v) {
        // The parent handles the click first; only the next button gets the extra handling here.
        super.nextAvatar(v);

        if (v.getId() == R.id.btn_next) {
            if (playerIsValid()) {
                savePlayer();

                // For example, with a maximum of 3, the third save makes countPlayers 4, which is
                // greater than 3, so the three players go to GroupModeTest.
                if (countPlayers > countMaxPlayers) {
                    Intent intent = new Intent(this, GroupModeTest.class);
                    intent.putParcelableArrayListExtra(MyPSF.ALL_PLAYERS, (ArrayList<Player>) myPlayers);
                    startActivity(intent);
                } else {
                    setSelectPlayer();
                }
            } else {
                showError();
            }
        }
    }

    private boolean playerIsValid() {
        // A player is valid only when the name is non-empty and the picture at the current pager
        // position is open.
        return !editText.getText().toString().equals("") && adapter.pictureIsOpen(pager.getCurrentItem());
    }

    private void showError() {
        int m;
        // The message is chosen as follows. An empty name with a closed picture gives
        // enter_name_2. An empty name alone gives enter_name. A name that is present means the
        // picture was the problem, so enter_name_1 is shown.
        if (editText.getText().toString().equals("")) {
            m = R.string.enter_name;
            if (!adapter.pictureIsOpen(pager.getCurrentItem())) {
                m = R.string.enter_name_2;
            }
        } else {
            m = R.string.enter_name_1;
        }
        Toast.makeText(this, m, Toast.LENGTH_SHORT).show();
    }

    @Override
    void savePlayer() {
        Picture avatar = adapter.getMyViewAvatar(pager.getCurrentItem());
        // The player's number is the current countPlayers, and the score starts at defaultScore,
        // 0.
        Player p = new Player(countPlayers, avatar, editText.getText().toString(), defaultScore);
        myPlayers.add(p);

        ++countPlayers;
    }
}
