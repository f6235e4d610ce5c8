/*
 * Types a player count into the group-mode entry screen and presses next. Counts 2 through 8 open
 * player selection with the count passed on, 1 and 9 stay on the screen with the hint toast, and
 * non-numeric text stays on the screen with no toast.
 */
package alex.mo.schoolquestions.ui;

import static alex.mo.schoolquestions.ui.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import alex.mo.schoolquestions.R;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GroupModeOneTest {

    /**
     * Builds a fresh screen on each call, so each count is judged on its own.
     */
    private static GroupModeOne enter(String count) {
        GroupModeOne screen = Robolectric.setupActivity(GroupModeOne.class);
        ((EditText) screen.findViewById(R.id.players_enter)).setText(count);
        screen.findViewById(R.id.next_level).performClick();
        return screen;
    }

    @Test
    public void aCountOfPlayersOpensTheirSelection() {
        Intent intent = shadowOf(enter("3")).getNextStartedActivity();
        assertEquals(GroupModeSelectionPlayers.class.getName(), intent.getComponent().getClassName());
        assertEquals(3, intent.getIntExtra(MyPSF.COUNT_PLAYERS, 0));
    }

    @Test
    public void onlyTwoToEightPlayersAreTakenAndTextIsIgnored() {
        assertEquals(GroupModeSelectionPlayers.class.getName(), next(enter("2")));
        assertEquals(GroupModeSelectionPlayers.class.getName(), next(enter("8")));
        for (String count : new String[]{"1", "9"}) {
            ShadowToast.reset();
            GroupModeOne screen = enter(count);
            assertNull(next(screen));
            // ShadowToast.reset before each bad count makes sure the toast read belongs to that
            // count; the count itself is the failure message.
            assertEquals(count, screen.getString(R.string.edittext_hint), ShadowToast.getTextOfLatestToast());
        }
        ShadowToast.reset();
        // Text that is not a number starts nothing and shows no toast at all.
        assertNull(next(enter("two")));
        assertNull(ShadowToast.getLatestToast());
    }
}
