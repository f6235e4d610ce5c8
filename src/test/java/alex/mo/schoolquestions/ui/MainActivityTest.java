/*
 * Checks that the start screen opens the menu only after its fade-in has finished. A start press
 * before then starts nothing, and once 1.5 s of main-looper time have passed and the layout is
 * fully opaque, a click opens Menu.
 */
package alex.mo.schoolquestions.ui;

import static alex.mo.schoolquestions.ui.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import alex.mo.schoolquestions.R;

import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The app's start; the README's start command runs this class.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startOpensMenuOnlyOnceTheFadeHasEnded() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().start().resume().get();
        View start = activity.findViewById(R.id.startMain);

        // Called directly, before any looper time has run, so the fade is still going.
        activity.startButton(start);
        assertNull(next(activity));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(1f, activity.findViewById(R.id.main_activity_layout).getAlpha(), 0f);
        start.performClick();

        assertEquals(Menu.class.getName(), next(activity));
    }
}
