/*
 * Drives the Result screen under Robolectric with an intent holding a score, a question count and
 * a level. It then checks the text and mark shown, the totals and level counters written to the
 * default shared preferences, and the screen each action opens.
 */
package alex.mo.schoolquestions.ui;

import static alex.mo.schoolquestions.ui.Screens.next;
import static alex.mo.schoolquestions.ui.Screens.text;
import static alex.mo.schoolquestions.ui.Screens.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import alex.mo.schoolquestions.R;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ResultTest {

    /**
     * Returns the controller rather than the activity so a test can recreate it; setup runs the
     * activity through create, start and resume.
     */
    private static ActivityController<Result> resultControllerOf(int score, int count, int level) {
        Intent intent = new Intent().putExtra(MyPSF.RESULT_SCORE, score)
                .putExtra(MyPSF.COUNT_TEST_QUESTIONS, count).putExtra(MyPSF.CURRENT_LEVEL, level);
        return Robolectric.buildActivity(Result.class, intent).setup();
    }

    private static Result resultOf(int score, int count, int level) {
        return resultControllerOf(score, count, level).get();
    }

    @Test
    public void showsTheScoreAddsTheTotalsOpensTheNextLevelAndLeadsOn() {
        // Earlier totals of 10 right from 14 grow by this test's 5 and 7 to 15 and 21.
        prefs().edit().putInt(MyPSF.USER_SCORES, 10).putInt(MyPSF.USER_COUNT_QUESTIONS, 14).commit();
        Result result = resultOf(5, 7, 1);

        assertEquals("5 from 7 right", text(result, R.id.text_count_answer));
        // 5 of 7 is about 71 percent, which falls in the 5- band.
        assertEquals("5-", text(result, R.id.mark_result));
        assertEquals(15, prefs().getInt(MyPSF.USER_SCORES, 0));
        assertEquals(21, prefs().getInt(MyPSF.USER_COUNT_QUESTIONS, 0));
        assertEquals(2, prefs().getInt(MyPSF.OPEN_LEVELS, 0));
        assertEquals(1, prefs().getInt(MyPSF.COMPLETE_LEVELS, 0));
        assertFalse(prefs().getBoolean(MyPSF.FIRST_START_LEVEL, true));

        // next returns the oldest started intent not yet read, so each check sees only what the
        // action just before it started.
        result.findViewById(R.id.next_level).performClick();
        assertEquals(Levels.class.getName(), next(result));
        result.findViewById(R.id.result_menu).performClick();
        assertEquals(Menu.class.getName(), next(result));
        result.onBackPressed();
        assertEquals(Menu.class.getName(), next(result));
    }

    @Test
    public void marksFollowTheirLowerBounds() {
        // Scores are out of 100, so each score is its own percent; the pairs put every bound
        // beside the value just above it, as 91 giving 5+ and 90 giving 5.
        int[] percents = {91, 90, 81, 80, 71, 70, 61, 60, 51, 50, 41, 40, 31, 30, 21, 20, 11, 10, 1, 0};
        String[] marks = {"5+", "5", "5", "5-", "5-", "4", "4", "4-", "4-", "3", "3", "3-", "3-", "2", "2",
                "2-", "2-", "1+", "1+", "1"};
        for (int i = 0; i < percents.length; i++) {
            assertEquals(percents[i] + "%", marks[i], text(resultOf(percents[i], 100, 1), R.id.mark_result));
        }
        assertEquals("-", text(resultOf(0, 0, 1), R.id.mark_result));
    }

    private static void assertLevelsAfter(int openLevels, int score, int level, int expectedOpen, int expectedComplete) {
        prefs().edit().putInt(MyPSF.OPEN_LEVELS, openLevels).putInt(MyPSF.COMPLETE_LEVELS, 5).commit();
        resultOf(score, 7, level);
        assertEquals(expectedOpen, prefs().getInt(MyPSF.OPEN_LEVELS, 0));
        assertEquals(expectedComplete, prefs().getInt(MyPSF.COMPLETE_LEVELS, 0));
    }

    @Test
    public void onlyFourRightOnTheHighestOpenLevelOpensTheNextAndTheLastOpensNone() {
        // 3 of 7 on the highest open level 6 changes nothing, 4 opens 7 and completes 6, 7 on the
        // lower level 5 changes nothing, and 4 on level 12 completes one more but opens none.
        assertLevelsAfter(6, 3, 6, 6, 5);
        assertLevelsAfter(6, 4, 6, 7, 6);
        assertLevelsAfter(6, 7, 5, 6, 5);
        assertLevelsAfter(12, 4, 12, 12, 6);
    }

    @Test
    public void aRecreatedResultAddsTheTestToTheTotalsOnlyOnce() {
        prefs().edit().putInt(MyPSF.OPEN_LEVELS, 12).commit();
        // Recreating builds the activity again from the same intent; from empty preferences the
        // totals must still equal one test's 4, 7 and 1.
        Result result = resultControllerOf(4, 7, 12).recreate().get();

        assertEquals("4 from 7 right", text(result, R.id.text_count_answer));
        assertEquals(4, prefs().getInt(MyPSF.USER_SCORES, 0));
        assertEquals(7, prefs().getInt(MyPSF.USER_COUNT_QUESTIONS, 0));
        assertEquals(1, prefs().getInt(MyPSF.COMPLETE_LEVELS, 0));
    }
}
