/*
 * Shows a grid of twelve level buttons and unlocks as many as the stored MyPSF.OPEN_LEVELS count.
 * When an unlocked button is pressed, it moves to the centre of the display while scaling up, and
 * then MyTest opens with the pressed button's id. startSet also serves as a busy flag. It is set
 * when the animation starts and cleared in onRestart once the button is put back, so only one
 * press counts until the user returns. Back goes to Menu.
 */
package alex.mo.schoolquestions.ui;

import alex.mo.schoolquestions.R;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

public class Levels extends AppCompatActivity {

    public SharedPreferences prefs;
    String sPackageName;
    /**
     * The order matters. Index i is unlocked when i is less than the open count, and it uses the
     * drawable button_level_(i+1).
     */
    public int[] levels = {R.id.button_level_1, R.id.button_level_2, R.id.button_level_3, R.id.button_level_4,
            R.id.button_level_5, R.id.button_level_6, R.id.button_level_7, R.id.button_level_8,
            R.id.button_level_9, R.id.button_level_10, R.id.button_level_11, R.id.button_level_12 };

    public static final float SCALE = 3;
    AnimatorSet startSet = null;
    private int idPressButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_levels);
        sPackageName = getPackageName();

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // With no stored value, only the first level is open.
        updateLevel(prefs.getInt(MyPSF.OPEN_LEVELS, 1));
    }

    /**
     * @param number count of open levels
     *               Open levels
     */
    private void updateLevel(int number) {

        // This clamps the count, so a stored 15 becomes 12 and the loop never indexes past the
        // array.
        if (number > levels.length) {
            number = levels.length;
        }

        for (int i = 0; i < number; i++) {
            ImageButton button = findViewById(levels[i]);
            Resources resources = getResources();
            // The drawable is looked up by name: i = 0 gives button_level_1 in this package.
            // Buttons past the count keep their layout background, which start compares against
            // button_level_close.
            button.setBackgroundResource(resources.getIdentifier("button_level_" + (i + 1),
                    "drawable", sPackageName));
        }
    }

    /*Animation open selected levels*/
    public void start(View v) {

        // Closed levels and repeated presses are ignored
        if (startSet == null && !v.getBackground().getConstantState().
                equals(getDrawable(R.drawable.button_level_close).getConstantState())) {
            // startSet is cleared in onRestart, so a level runs at a time. Matching ConstantState
            // identifies a locked button by its shared drawable.
            idPressButton = v.getId();

            startAnimation(v);
        }
    }

    private Animator.AnimatorListener animListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // The level opens only after the animation finishes.
            startLevel();
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    };

    private void startAnimation(View view) {
        // The move and the scaling run together for 1500 ms.
        startSet = new AnimatorSet().setDuration(1500);
        startSet.addListener(animListener);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;

        // The button is brought to the front so that, as it grows, it is drawn over its
        // neighbours.
        view.bringToFront();

        float oldX = view.getX();
        float oldY = view.getY();

        // The target places the view's pivot at the centre of the display. For example, a width of
        // 1080 and a pivot X of 60 give X = 480.
        float newX = (width/2.0f - view.getPivotX());
        float newY = (height/2.0f - view.getPivotY());

        // X-axis offset for binding to the center
        ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(view, "X", oldX, newX);

        // Y-axis offset for binding to the center
        ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(view, "Y", oldY, newY);

        // enlarge in x and y
        ObjectAnimator objectAnimatorScaleX = ObjectAnimator.ofFloat(view, "scaleX", 1, SCALE);
        ObjectAnimator objectAnimatorScaleY = ObjectAnimator.ofFloat(view, "scaleY", 1, SCALE);

        startSet.playTogether(objectAnimatorX, objectAnimatorY,
                objectAnimatorScaleX, objectAnimatorScaleY);
        startSet.start();
    }

    private void startLevel () {
        Intent intent = new Intent(this, MyTest.class);
        // The pressed button's view id is passed, not a level number.
        intent.putExtra(MyPSF.PRESS_LEVEL, idPressButton);
        startActivity(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from a level: the pressed button returns to its place and presses count again.
        if (startSet != null) {
            View view = findViewById(idPressButton);
            // Animating X and Y changes the translation, so zeroing the translation returns the
            // button to its laid-out position.
            view.setTranslationX(0);
            view.setTranslationY(0);
            view.setScaleX(1);
            view.setScaleY(1);
            startSet = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Back always opens Menu and finishes this screen.
        startActivity(new Intent(this, Menu.class));
        finish();
    }
}
