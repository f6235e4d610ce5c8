/*
 * Walks the player selection screen for two players. Next refuses while the name is empty or the
 * avatar is locked, with a different toast for each case. It then moves on to the next player with
 * a cleared name, and after the last player it starts the group quiz with every player's name and
 * avatar.
 */
package alex.mo.schoolquestions.ui;

import static alex.mo.schoolquestions.ui.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import alex.mo.schoolquestions.R;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GroupModeSelectionPlayersTest {

    private GroupModeSelectionPlayers screen;

    /**
     * Returns the text of the toast this press shows, or null when it shows none.
     */
    private String pressNext() {
        ShadowToast.reset();
        screen.findViewById(R.id.btn_next).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    private void type(String name) {
        ((EditText) screen.findViewById(R.id.enter_name)).setText(name);
    }

    @Test
    public void eachPlayerNeedsANameAndAnOpenAvatarThenTheQuizStarts() {
        Intent intent = new Intent().putExtra(MyPSF.COUNT_PLAYERS, 2);
        screen = Robolectric.buildActivity(GroupModeSelectionPlayers.class, intent).setup().get();
        TextView title = screen.findViewById(R.id.selection_players_title);
        assertEquals("Player 1", title.getText().toString());

        assertEquals(screen.getString(R.string.enter_name), pressNext());
        screen.findViewById(R.id.btn_right).performClick();
        // Moving right lands on a locked avatar: with no name this gives enter_name_2, and once a
        // name is typed it gives enter_name_1.
        assertEquals(screen.getString(R.string.enter_name_2), pressNext());
        type("Ann\n");
        assertEquals("Ann", text(screen, R.id.enter_name));
        assertEquals(screen.getString(R.string.enter_name_1), pressNext());

        screen.findViewById(R.id.btn_left).performClick();
        pressNext();
        assertEquals("Player 2", title.getText().toString());
        // Left returns to the open first avatar, so next accepts the first player; the title moves
        // to player 2 and the name field is emptied.
        assertEquals("", text(screen, R.id.enter_name));

        type("Ben");
        pressNext();
        Intent quiz = shadowOf(screen).getNextStartedActivity();
        assertEquals(GroupModeTest.class.getName(), quiz.getComponent().getClassName());
        List<Player> players = quiz.getParcelableArrayListExtra(MyPSF.ALL_PLAYERS);
        assertEquals("Ann", players.get(0).getPlayerName());
        assertEquals("Ben", players.get(1).getPlayerName());
        assertEquals("avatar_bunny", players.get(1).getAvatar().getImageName());
    }
}
