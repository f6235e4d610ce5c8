/*
 * Base for avatar-picking screens. It reads the avatars table, marks each avatar open or closed
 * from the player's completed levels and best answer streak, and saves the avatar on the current
 * page as the chosen one. getAdapter fills myAvatars and returns an adapter over it. nextAvatar
 * and savePlayer use pager and adapter, which must be assigned before they run.
 */
package alex.mo.schoolquestions.ui;

import alex.mo.schoolquestions.R;
import alex.mo.schoolquestions.db.DBTable;
import alex.mo.schoolquestions.pager.PagerPictureAdapter;
import alex.mo.schoolquestions.pager.Picture;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class PagerSelectionActivity extends BDActivity {

    public ViewPager pager;
    int completeLevels;
    int recordAnswerLine;
    public SharedPreferences prefs;
    public Button right, left, next;

    public List<Picture> myAvatars = new ArrayList<Picture>();
    PagerPictureAdapter adapter;

    PagerPictureAdapter getAdapter() {
        myAvatars = getAllAvatarNames();
        return new PagerPictureAdapter(myAvatars);

    }

    /**
     * completeLevels and recordAnswerLine are loaded first, because createPicture compares each
     * row against them. Rows are sorted by required level, then by required streak. The code reads
     * the name, level, streak and close text from columns 1 to 4.
     */
    List<Picture> getAllAvatarNames() {
        initialize();
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        completeLevels = prefs.getInt(MyPSF.COMPLETE_LEVELS, 0);
        recordAnswerLine = prefs.getInt(MyPSF.RECORD_ANSWER_LINE, 0);

        table = DBTable.TABLE_AVATARS;
        columns = null;
        selection = null;
        selectionArgs = null;
        orderBy = "open_level asc, right_line asc";

        List<Picture> result = new ArrayList<>();

        Cursor c = mDb.query(table, columns, selection, selectionArgs, null, null, orderBy);
        c.moveToFirst();

        while (!c.isAfterLast()) {
            String imageName = c.getString(1);
            int openLevel = c.getInt(2);
            int openLine = c.getInt(3);
            String closeText = c.getString(4);
            createPicture(result, imageName, openLevel, openLine, closeText);
            c.moveToNext();
        }
        c.close();

        return result;
    }

    /**
     * An avatar is open only if both its requirements are met. With 3 completed levels and a
     * record of 5, a row needing level 2 and a streak of 6 stays closed. The closed image is the
     * name plus _close. A streak requirement of 0 selects the level text; otherwise the streak
     * text is used.
     */
    private void createPicture(List<Picture> result, String imageName, int openLevel, int openReqLine,
                               String closeText) {
        sPackageName = getPackageName();
        int imageId = getResources().getIdentifier(imageName, "drawable", sPackageName);
        int closeImageId = getResources().getIdentifier(imageName + "_close", "drawable", sPackageName);
        int isOpen = openLevel <= completeLevels && openReqLine <= recordAnswerLine ? 1 : 0;
        String closeTextFull = openReqLine == 0 ? String.format(getString(R.string.level_num), openLevel)
                : String.format(getString(R.string.open_condition), openReqLine);
        result.add(new Picture(imageName, imageId, isOpen, closeImageId, closeText, closeTextFull));
    }

    /**
     * Moves one page left or right; any other view id is ignored.
     */
    public void nextAvatar(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                pager.setCurrentItem(pager.getCurrentItem() - 1, true);
                break;
            case R.id.btn_right:
                pager.setCurrentItem(pager.getCurrentItem() + 1, true);
                break;
        }
    }

    /**
     * Stores the image name of the page on screen under AVATAR, which MyTest and Result later turn
     * into a drawable.
     */
    void savePlayer() {
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor e = prefs.edit();
        e.putString(MyPSF.AVATAR, adapter.getMyViewAvatar(pager.getCurrentItem()).getImageName());
        e.apply();
    }
}
