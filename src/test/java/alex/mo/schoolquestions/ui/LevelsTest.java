/*
 * Checks the level grid. With OPEN_LEVELS at 2, the second button shows its numbered drawable and
 * the third shows the closed one. A closed level starts nothing, while an open one zooms to
 * Levels.SCALE over the 1.5 s idled and then starts MyTest with the pressed button's view id as
 * PRESS_LEVEL. Coming back from the quiz resets the pressed button's scale and position so another
 * level can start, and back opens the menu.
 */
package alex.mo.schoolquestions.ui;

import static alex.mo.schoolquestions.ui.Screens.next;
import static alex.mo.schoolquestions.ui.Screens.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import alex.mo.schoolquestions.R;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LevelsTest {

    /**
     * Drawables loaded from one resource share a constant state, so comparing it tells which
     * resource a button shows.
     */
    private static Object lookOf(Levels levels, int buttonId) {
        return levels.findViewById(buttonId).getBackground().getConstantState();
    }

    @Test
    public void openLevelsShowTheirNumberAndAPressZoomsIntoThatLevelsQuiz() {
        prefs().edit().putInt(MyPSF.OPEN_LEVELS, 2).commit();
        Levels levels = Robolectric.setupActivity(Levels.class);
        assertEquals(levels.getDrawable(R.drawable.button_level_2).getConstantState(), lookOf(levels, R.id.button_level_2));
        assertEquals(levels.getDrawable(R.drawable.button_level_close).getConstantState(), lookOf(levels, R.id.button_level_3));

        levels.findViewById(R.id.button_level_3).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertNull(next(levels));

        View level2 = levels.findViewById(R.id.button_level_2);
        level2.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(Levels.SCALE, level2.getScaleX(), 0f);
        Intent quiz = shadowOf(levels).getNextStartedActivity();
        assertEquals(MyTest.class.getName(), quiz.getComponent().getClassName());
        // PRESS_LEVEL holds the view id, not the level number.
        assertEquals(R.id.button_level_2, quiz.getIntExtra(MyPSF.PRESS_LEVEL, 0));
    }

    @Test
    public void backFromAQuizThePressedButtonIsInItsPlaceAndAnotherLevelStarts() {
        prefs().edit().putInt(MyPSF.OPEN_LEVELS, 2).commit();
        ActivityController<Levels> controller = Robolectric.buildActivity(Levels.class).setup();
        Levels levels = controller.get();
        View level2 = levels.findViewById(R.id.button_level_2);
        // The position is taken before the press, to check after returning that the button is back
        // where it was.
        float x = level2.getX();
        float y = level2.getY();
        level2.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(MyTest.class.getName(), next(levels));

        // Replays leaving for the quiz and coming back; the pending main-looper work is then run
        // before the view is read.
        controller.pause().stop().restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1f, level2.getScaleX(), 0f);
        assertEquals(x, level2.getX(), 0f);
        assertEquals(y, level2.getY(), 0f);
        levels.findViewById(R.id.button_level_1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(R.id.button_level_1, shadowOf(levels).getNextStartedActivity().getIntExtra(MyPSF.PRESS_LEVEL, 0));
    }

    @Test
    public void backOpensMenu() {
        Levels levels = Robolectric.setupActivity(Levels.class);
        levels.onBackPressed();
        assertEquals(Menu.class.getName(), next(levels));
    }
}
