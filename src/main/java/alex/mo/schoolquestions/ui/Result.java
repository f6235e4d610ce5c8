/*
 * Shows the outcome of a finished test. It reads score, question count and level from the Intent,
 * shows the saved avatar, a right-answers line and a school mark. On first creation it adds the
 * test to lifetime totals and may unlock a level. Both buttons and back start another screen
 * without finishing this one.
 */
package alex.mo.schoolquestions.ui;

import alex.mo.schoolquestions.R;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class Result extends AppCompatActivity implements View.OnClickListener {

    TextView result, name, mark;
    ImageView avatar;
    private int score, maxCountQuestion, currentLevel;
    Button next, menu;
    private String avatarName;
    private int avatarId;
    public SharedPreferences prefs;
    private final String avatarNameDefault = "avatar_bunny";
    String sPackageName;

    /**
     * Lower percentage bounds for each mark, checked from the highest down in getMark.
     */
    private final int lowFivePlus = 91;
    private final int lowFive = 81;
    private final int lowFiveMines = 71;
    private final int lowFore = 61;
    private final int lowForeMines = 51;
    private final int lowThree = 41;
    private final int lowThreeMines = 31;
    private final int lowTwo = 21;
    private final int lowTwoMines = 11;
    private final int lowOnePlus = 1;

    /**
     * Compared with the raw number of right answers, not a percentage, so a pass needs 4 right
     * whatever the test length.
     */
    private final int lowOpenLevelScore = 4;//mini bal dlja otkritija sledujushego urovnja

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);

        //Получить переданные данные из MyTest
        Intent intent = getIntent();
        score = intent.getIntExtra(MyPSF.RESULT_SCORE, 0);
        // A missing count defaults to MAX_GROUP_MODE_QUESTIONS, which is 10. A missing score
        // defaults to 0 and a missing level to 1.
        maxCountQuestion = intent.getIntExtra(MyPSF.COUNT_TEST_QUESTIONS, MyPSF.MAX_GROUP_MODE_QUESTIONS);
        currentLevel = intent.getIntExtra(MyPSF.CURRENT_LEVEL, 1);

        //По имени с хранилища avatarName получить картинку id
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        avatarName = prefs.getString(MyPSF.AVATAR, avatarNameDefault);
        sPackageName = getPackageName();
        avatarId = getResources().getIdentifier(avatarName, "drawable", sPackageName);

        avatar = findViewById(R.id.avatar);
        result = findViewById(R.id.text_count_answer);
        name = findViewById(R.id.user_name);
        mark = findViewById(R.id.mark_result);
        next = findViewById(R.id.next_level);
        menu = findViewById(R.id.result_menu);

        avatar.setImageResource(avatarId);
        result.setText(score + " " + getString(R.string.from) + " " + maxCountQuestion + " " + getString(R.string.right));
        mark.setText(getMark());

        next.setOnClickListener(this);
        menu.setOnClickListener(this);

        // A recreated screen restores its state, and its test is already counted.
        if (savedInstanceState == null) {
            updateDataResult();
            openNewLevel();
        }
    }

    private void updateDataResult() {
        // Lifetime totals grow by this test's score and question count once per finished test.
        int scores = score + prefs.getInt(MyPSF.USER_SCORES, 0);
        int countQuestions = maxCountQuestion + prefs.getInt(MyPSF.USER_COUNT_QUESTIONS, 0);

        SharedPreferences.Editor ed = prefs.edit();
        ed.putInt(MyPSF.USER_SCORES, scores);
        ed.putInt(MyPSF.USER_COUNT_QUESTIONS, countQuestions);
        ed.apply();
    }

    /**
     * The first block unlocks only when the player passes their highest open level and it is below
     * 12. For example, passing level 3 while OPEN_LEVELS is 3 sets it to 4 and adds one to
     * COMPLETE_LEVELS. Replaying an older level changes nothing. The second block covers level 12,
     * which has no next level, and adds to COMPLETE_LEVELS on every pass of it.
     */
    private void openNewLevel() {
        final int recentMaxLevel = prefs.getInt(MyPSF.OPEN_LEVELS, 1);
        int completeLevels = prefs.getInt(MyPSF.COMPLETE_LEVELS, 0);
        SharedPreferences.Editor e = prefs.edit();
        //1
        if (score >= lowOpenLevelScore && currentLevel == recentMaxLevel && currentLevel < MyPSF.MAX_LEVELS) {
            e.putInt(MyPSF.OPEN_LEVELS, recentMaxLevel + 1);
            e.putInt(MyPSF.COMPLETE_LEVELS, completeLevels + 1);
            e.putBoolean(MyPSF.FIRST_START_LEVEL, false);
            e.apply();
        }
        //2
        if (score >= lowOpenLevelScore && currentLevel == MyPSF.MAX_LEVELS) {
            e.putInt(MyPSF.COMPLETE_LEVELS, completeLevels + 1);
            e.apply();
        }
    }

    /**
     * The percentage is truncated to an int, then the first bound it reaches picks the mark. For
     * example, 9 of 10 gives 90, below 91, so the mark is 5, and 0 right gives 1. A count of 0
     * gives - so no division by zero happens.
     */
    private String getMark() {
        String r;
        if (maxCountQuestion == 0) {
            r = "-";
        } else {
            int i = (int) (((float) score / maxCountQuestion) * 100);
            if (i >= lowFivePlus) r = "5+";
            else if (i >= lowFive) r = "5";
            else if (i >= lowFiveMines) r = "5-";
            else if (i >= lowFore) r = "4";
            else if (i >= lowForeMines) r = "4-";
            else if (i >= lowThree) r = "3";
            else if (i >= lowThreeMines) r = "3-";
            else if (i >= lowTwo) r = "2";
            else if (i >= lowTwoMines) r = "2-";
            else if (i >= lowOnePlus) r = "1+";
            else r = "1";
        }
        return r;
    }

    /**
     * Back opens Menu instead of returning to the finished test.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, Menu.class));
    }

    /**
     * The menu button opens Menu; any other clicked view, in this screen the next button, opens
     * Levels.
     */
    @Override
    public void onClick(View view) {
        startActivity((view.getId() == R.id.result_menu)? new Intent(this, Menu.class) :new Intent(this, Levels.class));
    }

}
