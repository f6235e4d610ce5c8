/*
 * Covers the main menu: where each button leads, the two-press close, and when the in-app review
 * prompt is asked for, judged by a log line and the LAST_REVIEW_USER_SCORES pref.
 */
package alex.mo.schoolquestions.ui;

import static alex.mo.schoolquestions.ui.Screens.next;
import static alex.mo.schoolquestions.ui.Screens.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import alex.mo.schoolquestions.R;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /**
     * Builds a new Menu per click, while prefs keep their values for the rest of the test.
     */
    private static String click(int buttonId) {
        Menu menu = Robolectric.setupActivity(Menu.class);
        menu.findViewById(buttonId).performClick();
        return next(menu);
    }

    @Test
    public void buttonsOpenTheirScreensAndSingleModeOpensDiaryUntilALevelIsCompleted() {
        assertEquals(Diary.class.getName(), click(R.id.menu_singleMode));
        assertEquals(Diary.class.getName(), click(R.id.menu_diary));
        assertEquals(GroupModeOne.class.getName(), click(R.id.menu_groupMode));

        // Once FIRST_START_LEVEL is false, single mode skips the diary and opens Levels.
        prefs().edit().putBoolean(MyPSF.FIRST_START_LEVEL, false).commit();
        assertEquals(Levels.class.getName(), click(R.id.menu_singleMode));
    }

    @Test
    public void closeLeavesOnlyOnASecondPressWithinTwoSeconds() {
        Menu menu = Robolectric.setupActivity(Menu.class);

        menu.findViewById(R.id.menu_close).performClick();
        assertEquals(menu.getString(R.string.closeApp), ShadowToast.getTextOfLatestToast());
        menu.backPressedTime -= 2100; // the app reads the real clock: let 2.1 s pass
        // Past the two seconds, this press counts as a first press again: nothing starts and the
        // menu stays.
        menu.onBackPressed();
        assertNull(next(menu));
        assertFalse(menu.isFinishing());

        // This close press falls within two seconds of that back press, so the app goes to the
        // home screen and the menu finishes.
        menu.findViewById(R.id.menu_close).performClick();
        Intent home = shadowOf(menu).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(menu.isFinishing());
    }

    private static boolean reviewAskedOnMenuWith(int userScores) {
        ShadowLog.clear();
        prefs().edit().putInt(MyPSF.USER_SCORES, userScores).commit();
        Robolectric.setupActivity(Menu.class);
        return ShadowLog.getLogsForTag("happy").stream()
                .anyMatch(log -> log.msg.equals("ReviewManager isSuccessful"));
    }

    @Test
    public void reviewIsAskedForOnceUserScoresGrewByThirtySinceTheLastPrompt() {
        // Prompts come at 30-point steps past the last prompt: 29 gives none and writes nothing,
        // 30 prompts and stores 30, 59 is only 29 past that, and 60 prompts and stores 60.
        assertFalse(reviewAskedOnMenuWith(29));
        assertFalse(prefs().contains(MyPSF.LAST_REVIEW_USER_SCORES));

        assertTrue(reviewAskedOnMenuWith(30));
        assertEquals(30, prefs().getInt(MyPSF.LAST_REVIEW_USER_SCORES, 0));

        assertFalse(reviewAskedOnMenuWith(59));
        assertTrue(reviewAskedOnMenuWith(60));
        assertEquals(60, prefs().getInt(MyPSF.LAST_REVIEW_USER_SCORES, 0));
    }
}
