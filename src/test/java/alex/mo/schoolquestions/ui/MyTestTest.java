/*
 * Plays level 2 of the single-player quiz with one wrong answer and then six right ones. It checks
 * the colours, the fact shown after an answer, the progress bar, the current and record streak
 * prefs, and the extras sent to the result screen. A double back press is checked to return to
 * Levels.
 */
package alex.mo.schoolquestions.ui;

import static alex.mo.schoolquestions.ui.Screens.next;
import static alex.mo.schoolquestions.ui.Screens.text;
import static alex.mo.schoolquestions.ui.Screens.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import alex.mo.schoolquestions.R;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyTestTest {

    private static MyTest quizOfLevel(int buttonId) {
        Intent intent = new Intent().putExtra(MyPSF.PRESS_LEVEL, buttonId);
        return Robolectric.buildActivity(MyTest.class, intent).setup().get();
    }

    private static TextView view(MyTest quiz, int id) {
        return quiz.findViewById(id);
    }

    @Test
    public void answersAreMarkedScoredAndCountedInTheStreakUntilResultOpens() {
        // A record of 1 is preset so the test can see it left alone at a streak of 1 and raised
        // once the streak passes it.
        prefs().edit().putInt(MyPSF.RECORD_ANSWER_LINE, 1).commit();
        MyTest quiz = quizOfLevel(R.id.button_level_2);
        int red = quiz.getColor(R.color.red);
        int green = quiz.getColor(R.color.green);
        ProgressBar progress = quiz.findViewById(R.id.my_test__progressBar);
        assertEquals("How many sides does a triangle have?", text(quiz, R.id.my_test__question));
        assertEquals(0, progress.getProgress());

        // A wrong pick turns red and the right one green, the question text is replaced by the
        // fact, and the forward button appears; the streak resets to 0.
        view(quiz, R.id.my_test__answer2).performClick();
        assertEquals(red, view(quiz, R.id.my_test__answer2).getCurrentTextColor());
        assertEquals(green, view(quiz, R.id.my_test__answer1).getCurrentTextColor());
        assertEquals("The angles of any triangle add up to 180 degrees.",
                text(quiz, R.id.my_test__question));
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.my_test__button_forward).getVisibility());
        assertEquals(0, prefs().getInt(MyPSF.RIGHT_ANSWER_LINE, -1));

        quiz.findViewById(R.id.my_test__button_forward).performClick();
        // One of the level's seven questions done moves the bar to 14.
        assertEquals(14, progress.getProgress());
        view(quiz, R.id.my_test__answer2).performClick();
        assertEquals(green, view(quiz, R.id.my_test__answer2).getCurrentTextColor());
        assertEquals(1, prefs().getInt(MyPSF.RIGHT_ANSWER_LINE, -1));
        assertEquals(1, prefs().getInt(MyPSF.RECORD_ANSWER_LINE, -1));

        // Right answer numbers, 1 to 3, of this level's questions three to seven, in order; each
        // maps to view index right - 1.
        int[] rightAnswers = {1, 3, 1, 3, 2};
        for (int right : rightAnswers) {
            quiz.findViewById(R.id.my_test__button_forward).performClick();
            assertNull(next(quiz));
            view(quiz, new int[]{R.id.my_test__answer1, R.id.my_test__answer2, R.id.my_test__answer3}[right - 1]).performClick();
        }
        // Five more right answers raise the streak from 1 to 6, and the record follows it.
        assertEquals(6, prefs().getInt(MyPSF.RIGHT_ANSWER_LINE, -1));
        assertEquals(6, prefs().getInt(MyPSF.RECORD_ANSWER_LINE, -1));

        quiz.findViewById(R.id.my_test__button_forward).performClick();
        Intent result = shadowOf(quiz).getNextStartedActivity();
        assertEquals(Result.class.getName(), result.getComponent().getClassName());
        // Six right out of seven questions, and CURRENT_LEVEL 2 comes from the second level
        // button.
        assertEquals(6, result.getIntExtra(MyPSF.RESULT_SCORE, -1));
        assertEquals(7, result.getIntExtra(MyPSF.COUNT_TEST_QUESTIONS, -1));
        assertEquals(2, result.getIntExtra(MyPSF.CURRENT_LEVEL, -1));
    }

    @Test
    public void backTwiceWithinTwoSecondsOpensLevels() {
        MyTest quiz = quizOfLevel(R.id.button_level_1);
        quiz.onBackPressed();
        assertNull(next(quiz));
        quiz.onBackPressed();
        assertEquals(Levels.class.getName(), next(quiz));
        assertTrue(quiz.isFinishing());
    }
}
