/*
 * Plays the group-mode quiz for two players, where each turn opens with a banner naming the next
 * player and then ten questions follow. The test answers a set number of them right and checks
 * that all twenty questions across both turns differ. It also checks that the result screen gets
 * both players with the scores their right answers earned, and that a double back press opens the
 * menu.
 */
package alex.mo.schoolquestions.ui;

import static alex.mo.schoolquestions.ui.Screens.next;
import static alex.mo.schoolquestions.ui.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import alex.mo.schoolquestions.R;
import alex.mo.schoolquestions.pager.Picture;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class GroupModeTestTest {

    private static final int[] ANSWERS = {R.id.my_test__answer1, R.id.my_test__answer2, R.id.my_test__answer3};

    private static GroupModeTest quizFor(String... names) {
        ArrayList<Player> players = new ArrayList<>();
        for (String name : names) {
            players.add(new Player(players.size() + 1, new Picture("avatar_fox", R.drawable.avatar_fox), name, 0));
        }
        Intent intent = new Intent().putParcelableArrayListExtra(MyPSF.ALL_PLAYERS, players);
        return Robolectric.buildActivity(GroupModeTest.class, intent).create().start().resume().get();
    }

    /** Answers the current player's ten questions, the first rightCount of them right. */
    private static void playTurn(GroupModeTest quiz, int rightCount, Set<String> questions) {
        shadowOf(Looper.getMainLooper()).idle(); // runs the banner's fade to its end
        assertEquals(0f, quiz.findViewById(R.id.layout_start).getAlpha(), 0f);
        assertEquals(1f, quiz.findViewById(R.id.my_test__layout).getAlpha(), 0f);
        for (int i = 0; i < 10; i++) {
            assertTrue(quiz.findViewById(R.id.my_test__answer1).isEnabled());
            questions.add(text(quiz, R.id.my_test__question));
            // Index i is taken as this turn's i-th question, read again from 0 on each turn.
            int right = quiz.allQuestions.get(i).getRightAnswer();
            // For a wrong click, right % 3 picks the next answer along: right 1 gives index 1, 2
            // gives 2, and 3 wraps to 0, so it never equals right - 1.
            quiz.findViewById(ANSWERS[i < rightCount ? right - 1 : right % 3]).performClick();
            quiz.findViewById(R.id.my_test__button_forward).performClick();
        }
    }

    @Test
    public void eachPlayerGetsABannerAndTenDistinctQuestionsThenTheResultOpens() {
        GroupModeTest quiz = quizFor("Ann", "Ben");
        assertEquals("Next player: Ann", text(quiz, R.id.group_mode__title));
        assertEquals(0f, quiz.findViewById(R.id.my_test__layout).getAlpha(), 0f);
        Set<String> questions = new HashSet<>();

        playTurn(quiz, 3, questions);
        assertEquals("Next player: Ben", text(quiz, R.id.group_mode__title));
        playTurn(quiz, 5, questions);

        // Ten questions for each of two turns, with no repeats, make 20 distinct texts.
        assertEquals(20, questions.size());
        Intent result = shadowOf(quiz).getNextStartedActivity();
        assertEquals(GroupModeResult.class.getName(), result.getComponent().getClassName());
        List<Player> players = result.getParcelableArrayListExtra(MyPSF.ALL_PLAYERS);
        // Each score equals the right answers given in that turn: 3 and 5.
        assertEquals(3, players.get(0).getScore());
        assertEquals(5, players.get(1).getScore());
    }

    @Test
    public void backTwiceWithinTwoSecondsOpensMenu() {
        GroupModeTest quiz = quizFor("Ann", "Ben");
        // Both presses come within two seconds, so the second opens Menu and finishes the quiz.
        quiz.onBackPressed();
        quiz.onBackPressed();
        assertEquals(Menu.class.getName(), next(quiz));
        assertTrue(quiz.isFinishing());
    }
}
