/*
 * Shows the player's saved profile from preferences: name, completed levels, score, a school-style
 * mark and the chosen avatar in the pager. Pressing Enter in the name field saves the name. The
 * next button saves the player and moves on, but only when the avatar on the current page is open.
 * The pager, buttons, adapter, avatar list and prefs come from PagerSelectionActivity. onCreate
 * must assign them before setDataResult reads them.
 */
package alex.mo.schoolquestions.ui;

import alex.mo.schoolquestions.R;
import alex.mo.schoolquestions.pager.Picture;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class Diary extends PagerSelectionActivity {

    EditText editTextName;
    TextView completeLevels;
    TextView scores;
    TextView mark;

    /**
     * Lower bounds in percent for each mark, tested from the highest down in getMark; a value
     * equal to a bound earns that mark.
     */
    private int lowFivePlus = 90;
    private int lowFive = 80;
    private int lowFiveMines = 75;

    private int lowForePlus = 70;
    private int lowFore = 65;
    private int lowForeMines = 60;

    private int lowThreePlus = 55;
    private int lowThree = 50;
    private int lowThreeMines = 40;

    private int lowTwo = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diary);

        pager = findViewById(R.id.my_avatar_pager);
        left = findViewById(R.id.btn_left);
        next = findViewById(R.id.btn_next);
        right = findViewById(R.id.btn_right);
        editTextName = findViewById(R.id.name);
        completeLevels = findViewById(R.id.complete_levels);
        scores = findViewById(R.id.scores);
        mark = findViewById(R.id.my_mark);

        adapter = getAdapter();
        pager.setAdapter(adapter);

        setDataResult();

        editTextName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                textChangedAt(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Every value read here has a default (empty name, 0 levels, 0 score), so a first launch shows
     * empty values and a dash instead of a mark.
     */
    private void setDataResult() {
        editTextName.setText(prefs.getString(MyPSF.USER_NAME, ""));
        completeLevels.setText(prefs.getInt(MyPSF.COMPLETE_LEVELS, 0) + "");
        int userScores = prefs.getInt(MyPSF.USER_SCORES, 0);
        scores.setText(userScores + "");
        mark.setText(getAverageMark(userScores));
        setAvatar();
        Log.d("happy", "completeLevels = " + prefs.getInt(MyPSF.COMPLETE_LEVELS, 0) + ", scores = " + userScores +
                " RECORD_ANSWER_LINE = " + prefs.getInt(MyPSF.RECORD_ANSWER_LINE, 0));
    }

    /**
     * Looks for the saved avatar name, defaulting to "avatar_bunny". If no picture matches,
     * counter ends equal to the list size.
     */
    private void setAvatar() {
        String imageNameAvatar = prefs.getString(MyPSF.AVATAR, "avatar_bunny");
        int counter = 0;
        for (Picture myAvatar : myAvatars) {
            if (myAvatar.getImageName().equals(imageNameAvatar))
                break;
            counter++;
        }

        pager.setCurrentItem(counter, true);
    }

    /**
     * Divides the score by the number of questions answered. When no questions have been answered,
     * it returns a dash instead of dividing by zero.
     */
    private String getAverageMark(int countScores) {
        int userCountQuestions = prefs.getInt(MyPSF.USER_COUNT_QUESTIONS, 0);
        if (userCountQuestions != 0)
            return getMark((float) countScores / userCountQuestions);
        else
            return "—";
    }

    /**
     * A ratio above 1 gives "5+" at once; otherwise it is turned into a truncated percentage.
     * Example: 0.678 becomes 67, which is below 70 but not below 65, so the result is "4". Exactly
     * 70 gives "4+", and anything below 20 gives "1".
     */
    private String getMark(float averageMark) {

        if (averageMark > 1)
            return "5+";

        int i = (int) (averageMark * 100);

        if (i < lowFivePlus) {
            if (i < lowFive) {
                if (i < lowFiveMines) {
                    if (i < lowForePlus) {
                        if (i < lowFore) {
                            if (i < lowForeMines) {
                                if (i < lowThreePlus) {
                                    if (i < lowThree) {
                                        if (i < lowThreeMines) {
                                            if (i < lowTwo) {
                                                return "1";
                                            }
                                            return "2";
                                        }
                                        return "3-";
                                    }
                                    return "3";
                                }
                                return "3+";
                            }
                            return "4-";
                        }
                        return "4";
                    }
                    return "4+";
                }
                return "5-";
            }
            return "5";
        }
        return "5+";
    }

    /**
     * The parent handles the button first; then, for the next button only, the current page must
     * be open, otherwise a toast is shown and nothing is saved.
     */
    public void nextAvatar(View view) {
        super.nextAvatar(view);

        if (view.getId() == R.id.btn_next) {
            int currentItem = pager.getCurrentItem();
            if (adapter.pictureIsOpen(currentItem)) {
                savePlayer();
                toNextActivity();
            } else
                Toast.makeText(this, R.string.not_created_person, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * FIRST_START_LEVEL defaults to true, so until it is stored as false the player goes to
     * TestScoreInfo instead of Levels.
     */
    private void toNextActivity() {
        Intent intent;
        if (prefs.getBoolean(MyPSF.FIRST_START_LEVEL, true))
            intent = new Intent(this, TestScoreInfo.class);
        else
            intent = new Intent(this, Levels.class);
        startActivity(intent);
    }

    /**
     * A newline in the text means Enter was pressed. The name is stored with newlines removed and
     * put back in the field. Calling setText fires this watcher again, but the new text has no
     * newline, so the branch does not repeat.
     */
    public void textChangedAt(CharSequence s) {
        if (s.toString().contains("\n")) {
            String text = s.toString().trim().replace("\n", "");
            saveName(text);
            editTextName.setText(text);
            editTextName.setEnabled(false);
            editTextName.setEnabled(true);
        }
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        // With nothing in focus, a fresh View stands in, so getWindowToken is still called on a
        // real object.
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * An empty name is not written, so the previously stored name stays in preferences.
     */
    private void saveName(String s) {
        if (!s.equals("")) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(MyPSF.USER_NAME, s);
            editor.apply();
        }
    }

}
