/*
 * Feeds a list of players to the group-mode result screen through the ALL_PLAYERS extra. It checks
 * the podium, the numbered result rows, the again and menu buttons, and that a Player comes back
 * whole from a Parcel.
 */
package alex.mo.schoolquestions.ui;

import static alex.mo.schoolquestions.ui.Screens.next;
import static alex.mo.schoolquestions.ui.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import alex.mo.schoolquestions.R;
import alex.mo.schoolquestions.pager.Picture;

import android.content.Intent;
import android.os.Parcel;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GroupModeResultTest {

    /** Players named by the names given, scored by the scores given, in that order. */
    private static ArrayList<Player> players(String names, int... scores) {
        ArrayList<Player> players = new ArrayList<>();
        for (String name : names.split(" ")) {
            // The list size before the add is the index of the current name, so scores must have
            // at least as many entries as there are names or scores[i] throws; ids run 1, 2, 3 and
            // so on.
            int i = players.size();
            players.add(new Player(i + 1, new Picture("avatar_owl", R.drawable.avatar_owl), name, scores[i]));
        }
        return players;
    }

    private static GroupModeResult resultFor(ArrayList<Player> players) {
        Intent intent = new Intent().putParcelableArrayListExtra(MyPSF.ALL_PLAYERS, players);
        return Robolectric.buildActivity(GroupModeResult.class, intent).setup().get();
    }

    @Test
    public void ranksPlayersByScoreWithTiesInTheirOrderAndPlaysAgainFromZero() {
        GroupModeResult result = resultFor(players("Ann Ben Cid Dan", 3, 5, 3, 7));

        // Scores 3, 5, 3, 7 rank as 7, 5, 3: the fourth player comes first, the second next, and
        // of the two 3s the one listed earlier takes third place.
        assertEquals("Dan", text(result, R.id.player_win_1));
        assertEquals("Ben", text(result, R.id.player_win_2));
        assertEquals("Ann", text(result, R.id.player_win_3));
        LinearLayout list = result.findViewById(R.id.layout_results);
        // Each row reads rank, name and score in ranked order, with tied players kept in their
        // input order, and each row is set in the pacifico font.
        String[] rows = {"1. Dan: 7", "2. Ben: 5", "3. Ann: 3", "4. Cid: 3"};
        for (int i = 0; i < rows.length; i++) {
            TextView row = (TextView) list.getChildAt(i);
            assertEquals(rows[i], row.getText().toString());
            assertEquals(result.getResources().getFont(R.font.pacifico_regular), row.getTypeface());
        }

        result.findViewById(R.id.again).performClick();
        Intent again = shadowOf(result).getNextStartedActivity();
        // Again restarts the quiz with the same four players, each score set back to 0.
        assertEquals(GroupModeTest.class.getName(), again.getComponent().getClassName());
        List<Player> next = again.getParcelableArrayListExtra(MyPSF.ALL_PLAYERS);
        assertEquals(4, next.size());
        for (Player player : next) {
            assertEquals(0, player.getScore());
        }

        result.findViewById(R.id.result_menu).performClick();
        assertEquals(Menu.class.getName(), next(result));
    }

    @Test
    public void aThirdPlaceIsShownOnlyWhereThereIsOne() {
        GroupModeResult result = resultFor(players("Ann Ben", 2, 4));
        assertEquals("Ben", text(result, R.id.player_win_1));
        assertEquals("Ann", text(result, R.id.player_win_2));
        // With two players the third podium place is left empty.
        assertEquals("", text(result, R.id.player_win_3));
    }

    @Test
    public void playersSurviveAParcelRoundTrip() {
        Parcel parcel = Parcel.obtain();
        parcel.writeTypedList(players("Ann Ben", 2, 4));
        // Rewinds to the start so the list is read from where it was written; the parcel is
        // recycled only after reading.
        parcel.setDataPosition(0);
        List<Player> back = parcel.createTypedArrayList(Player.CREATOR);
        parcel.recycle();

        assertEquals("Ben", back.get(1).getPlayerName());
        assertEquals(4, back.get(1).getScore());
        assertEquals("avatar_owl", back.get(1).getAvatar().getImageName());
        assertEquals(R.drawable.avatar_owl, back.get(1).getAvatar().getImageId());
    }
}
