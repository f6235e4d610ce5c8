/*
 * Asks for a number of players and moves on to player selection with that number. A click reads
 * the field, and if it parses as an int within MyPSF's minimum and maximum (both inclusive), it
 * passes the count to GroupModeSelectionPlayers as an intent extra. Text that is not a number does
 * nothing; a number outside the range shows a hint toast.
 */
package alex.mo.schoolquestions.ui;

import alex.mo.schoolquestions.R;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class GroupModeOne extends AppCompatActivity implements View.OnClickListener {

    EditText editText;
    Button button;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_mode_one);

        editText = findViewById(R.id.players_enter);
        button = findViewById(R.id.next_level);

        button.setOnClickListener(this);
    }

    private void nextMyActivity(int countPlayers) {
        Intent intent = new Intent(GroupModeOne.this, GroupModeSelectionPlayers.class);
        intent.putExtra(MyPSF.COUNT_PLAYERS, countPlayers);
        startActivity(intent);
    }

    /**
     * Parses once only to test the text; an empty string, spaces or a value beyond the int range
     * all count as not a number.
     */
    public static boolean isStrInt(String s) {
        try {
            Integer.parseInt(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    public void onClick(View v) {
        String editTextString = editText.getText().toString();

        if (isStrInt(editTextString)) { // проверяем EditText
            int i = Integer.parseInt(editTextString);
            if (i <= MyPSF.MAX_PLAYERS && i >= MyPSF.MIN_PLAYERS) { // сравниваем количество игроков с допустимыми

                nextMyActivity(i);

            } else {
                Toast.makeText(GroupModeOne.this, R.string.edittext_hint, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
