/*
 * Drives the Diary screen through Robolectric, with values written straight into the app's shared
 * preferences before each screen is built. It checks the shown name, level count, score and
 * average mark, that the name is saved on enter, paging through avatars and which screen the next
 * button opens, the mark at several score ratios, and which avatars unlock for given completed
 * levels and record streaks.
 */
package alex.mo.schoolquestions.ui;

import static alex.mo.schoolquestions.ui.Screens.next;
import static alex.mo.schoolquestions.ui.Screens.text;
import static alex.mo.schoolquestions.ui.Screens.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import alex.mo.schoolquestions.R;
import alex.mo.schoolquestions.pager.Picture;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DiaryTest {

    private static void press(Diary diary, int id) {
        diary.findViewById(id).performClick();
    }

    @Test
    public void showsTheSavedProgressAndSavesANameOnEnter() {
        // Seeded before setupActivity, as Diary shows these values when it is created.
        prefs().edit().putString(MyPSF.USER_NAME, "Ann").putInt(MyPSF.COMPLETE_LEVELS, 3)
                .putInt(MyPSF.USER_SCORES, 30).putInt(MyPSF.USER_COUNT_QUESTIONS, 40).commit();
        Diary diary = Robolectric.setupActivity(Diary.class);

        assertEquals("Ann", text(diary, R.id.name));
        assertEquals("3", text(diary, R.id.complete_levels));
        assertEquals("30", text(diary, R.id.scores));
        // 30 right of 40 is 75 percent, shown as 5-; compare 70 percent giving 4+ below.
        assertEquals("5-", text(diary, R.id.my_mark));

        EditText name = diary.findViewById(R.id.name);
        // A trailing newline counts as enter: it is stripped from the field and the name is saved.
        name.setText("Bob\n");
        assertEquals("Bob", name.getText().toString());
        assertEquals("Bob", prefs().getString(MyPSF.USER_NAME, null));

        // An enter with nothing before it saves nothing, so the stored name stays.
        name.setText("\n");
        assertEquals("Bob", prefs().getString(MyPSF.USER_NAME, null));
    }

    @Test
    public void pagesThroughAvatarsAndNextNeedsAnOpenOne() {
        Diary diary = Robolectric.setupActivity(Diary.class);

        // Left on the first avatar stays at item 0; paging does not wrap.
        press(diary, R.id.btn_left);
        assertEquals(0, diary.pager.getCurrentItem());
        press(diary, R.id.btn_right);
        View page = diary.pager.getChildAt(0);
        assertEquals(1, diary.pager.getChildCount());
        assertEquals(View.VISIBLE, page.findViewById(R.id.open_condition).getVisibility());
        assertEquals(diary.getString(R.string.open_condition, 5),
                ((TextView) page.findViewById(R.id.open_condition)).getText().toString());

        // Next on a locked avatar shows a toast and starts no screen.
        press(diary, R.id.btn_next);
        assertEquals(diary.getString(R.string.not_created_person), ShadowToast.getTextOfLatestToast());
        assertNull(next(diary));

        press(diary, R.id.btn_left);
        // Back on the first avatar, which is open with no progress, next stores its name and,
        // while FIRST_START_LEVEL has its default, opens TestScoreInfo.
        press(diary, R.id.btn_next);
        assertEquals("avatar_bunny", prefs().getString(MyPSF.AVATAR, null));
        assertEquals(TestScoreInfo.class.getName(), next(diary));

        prefs().edit().putBoolean(MyPSF.FIRST_START_LEVEL, false).commit();
        press(diary, R.id.btn_next);
        assertEquals(Levels.class.getName(), next(diary));
    }

    private static String markFor(int scores, int questions) {
        prefs().edit().putInt(MyPSF.USER_SCORES, scores).putInt(MyPSF.USER_COUNT_QUESTIONS, questions).commit();
        return text(Robolectric.setupActivity(Diary.class), R.id.my_mark);
    }

    @Test
    public void averageMarkIsADashBeforeAnyQuestionAndFollowsTheBounds() {
        // With no questions answered the mark is a dash rather than a ratio of 0 over 0.
        assertEquals("—", markFor(0, 0));
        assertEquals("5+", markFor(9, 10));
        assertEquals("5", markFor(89, 100));
        assertEquals("4+", markFor(7, 10));
        assertEquals("3-", markFor(49, 100));
        assertEquals("2", markFor(2, 10));
        assertEquals("1", markFor(19, 100));
    }

    private static List<String> openAvatars(int completeLevels, int recordLine) {
        prefs().edit().putInt(MyPSF.COMPLETE_LEVELS, completeLevels)
                .putInt(MyPSF.RECORD_ANSWER_LINE, recordLine).commit();
        List<String> open = new ArrayList<>();
        for (Picture avatar : Robolectric.setupActivity(Diary.class).myAvatars) {
            if (avatar.isOpen()) open.add(avatar.getImageName());
        }
        return open;
    }

    @Test
    public void avatarsOpenByCompletedLevelsAndByRecordStreak() {
        // Going from 2 levels and a streak of 4 to 3 and 5 opens the owl and the fox together; at
        // 6 levels the bear stays closed until the streak reaches 10.
        assertEquals(List.of("avatar_bunny"), openAvatars(2, 4));
        assertEquals(List.of("avatar_bunny", "avatar_owl", "avatar_fox"), openAvatars(3, 5));
        assertEquals(List.of("avatar_bunny", "avatar_owl", "avatar_fox"), openAvatars(6, 9));
        assertEquals(List.of("avatar_bunny", "avatar_owl", "avatar_fox", "avatar_bear"), openAvatars(6, 10));
    }
}
