/*
 * Main menu that routes to the diary, group mode, single mode and exit. onCreate reads default
 * SharedPreferences for two things. The first-start flag decides where single mode leads. The
 * score count shows whether enough points have built up since the last prompt to show an
 * AppReview. Leaving the app with back takes two presses within two seconds.
 */
package alex.mo.schoolquestions.ui;

import alex.mo.schoolquestions.R;
import alex.mo.schoolquestions.review.AppReview;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class Menu extends AppCompatActivity implements View.OnClickListener {

    Button singleMode;
    Button groupMode;
    Button diary;
    Button close;


    public SharedPreferences prefs;
    long backPressedTime;
    Toast backToast;
    boolean bFirstStart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);

        singleMode = findViewById(R.id.menu_singleMode);
        groupMode = findViewById(R.id.menu_groupMode);
        diary = findViewById(R.id.menu_diary);
        close = findViewById(R.id.menu_close);

        singleMode.setOnClickListener(this);
        groupMode.setOnClickListener(this);
        diary.setOnClickListener(this);
        close.setOnClickListener(this);

        // SharedPreferences - These are permanent
        prefs = PreferenceManager.
                getDefaultSharedPreferences(this);
        // The default is true, so a user with no stored value goes from single mode to Diary
        // rather than Levels.
        bFirstStart = prefs.getBoolean(MyPSF.FIRST_START_LEVEL, true);

        if (isReadyToReview()) {

            showRateDialog();

        }
    }

    private boolean isReadyToReview() {
        int userScores = prefs.getInt(MyPSF.USER_SCORES, 0);
        int lastReviewUserScores = prefs.getInt(MyPSF.LAST_REVIEW_USER_SCORES, 0);

        // For example, with 57 scores, a last review at 40 and a period of 15, showFactor is 17,
        // which is at least 15, so the dialog shows.
        int showFactor = userScores - lastReviewUserScores;

        Log.d("happy", "userScores = " + userScores +
                " MyPSF.REVIEW_PERIOD = " + MyPSF.REVIEW_PERIOD +
                " lastReviewUserScores = " + lastReviewUserScores +
                " showFactor = " + showFactor +
                " RECORD_ANSWER_LINE = " + prefs.getInt(MyPSF.RECORD_ANSWER_LINE, 0));

        if (showFactor >= MyPSF.REVIEW_PERIOD) {

            SharedPreferences.Editor editor = prefs.edit();
            // The baseline is saved before the dialog shows, so the next prompt needs another full
            // period. apply writes in the background.
            editor.putInt(MyPSF.LAST_REVIEW_USER_SCORES, userScores);
            editor.apply();

            return true;
        }

        return false;
    }

    private void showRateDialog () {
        new AppReview(this).show();
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;

        switch (v.getId()) {
            case R.id.menu_diary:
                intent = new Intent(this, Diary.class);
                break;
            case R.id.menu_groupMode:
                intent = new Intent(this, GroupModeOne.class);
                break;
            case R.id.menu_close:
                // Close reuses the two-press back logic. intent stays null here, so nothing else
                // starts.
                onBackPressed();
                break;
            case R.id.menu_singleMode:
                intent = getSingleModeIntent();
                break;
        }

        if(intent != null) {
            startActivity(intent);
        }
    }

    private Intent getSingleModeIntent() {

        return (bFirstStart) ? new Intent(this, Diary.class) :
                new Intent(this, Levels.class);
    }

    @Override
    public void onBackPressed() {
        // The first press always takes the else branch, because backPressedTime starts at 0. That
        // means backToast is set before this branch can cancel it.
        if (backPressedTime + 2000 > System.currentTimeMillis()) {
            backToast.cancel();
            Intent i = new Intent(Intent.ACTION_MAIN);
            i.addCategory( Intent.CATEGORY_HOME );
            i.setFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
            // The home screen is started, then the task is finished and removed.
            startActivity(i);
            finishAndRemoveTask(); //close the activity and remove it from the recent app list

            return;
        } else {
            backToast = Toast.makeText(getBaseContext(), R.string.closeApp, Toast.LENGTH_SHORT);
            backToast.show();
        }
        // This is reached only on a press that does not exit; it starts the two-second window.
        backPressedTime = System.currentTimeMillis();
    }

}
