/*
 * Checks that the info button of TestScoreInfo works in two steps: the first press swaps in the
 * second info text and relabels the button OK, and the second opens Levels.
 */
package alex.mo.schoolquestions.ui;

import static alex.mo.schoolquestions.ui.Screens.next;
import static alex.mo.schoolquestions.ui.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import alex.mo.schoolquestions.R;

import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TestScoreInfoTest {

    @Test
    public void firstPressShowsTheSecondTextAndTheSecondOpensLevels() {
        TestScoreInfo info = Robolectric.setupActivity(TestScoreInfo.class);
        Button button = info.findViewById(R.id.button_info);

        button.performClick();
        assertEquals(info.getString(R.string.score_info_2),
                text(info, R.id.text_info));
        assertEquals(info.getString(R.string.OK), button.getText().toString());
        // The first press must start no activity, only change the text.
        assertNull(next(info));

        // Only this second press starts Levels.
        button.performClick();
        assertEquals(Levels.class.getName(), next(info));
    }
}
