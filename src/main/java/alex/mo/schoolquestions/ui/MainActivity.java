/*
 * Splash screen. The layout starts transparent and the start button disabled. Each onResume fades
 * the layout in over DURATION_MAIN_ACTIVITY and initializes the LibYandex ad library. The
 * animation's end listener sets bAnimIsFinished and enables the button, and startButton opens Menu
 * only once that flag is true.
 */
package alex.mo.schoolquestions.ui;

import alex.mo.schoolquestions.R;
import alex.mo.schoolquestions.ad.promotional.yandex.lib.LibYandex;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

public class MainActivity extends AppCompatActivity {

    ConstraintLayout layout;
    Button buttonStart;
    boolean bAnimIsFinished = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        layout = findViewById(R.id.main_activity_layout);
        buttonStart = findViewById(R.id.startMain);

        // The content stays hidden and cannot be pressed until the fade-in ends.
        layout.setAlpha(0);
        buttonStart.setEnabled(false);
    }

    @Override
    protected void onResume() {
        super.onResume();

        startAnimation();
        // This runs on every resume, not only the first.
        initializeLibAd();
    }

    private void initializeLibAd() {
        new LibYandex(this).initialize();
    }

    public void startButton (View v) {
        // The flag blocks a click that arrives before the fade completes, as well as the disabled
        // button.
        if (bAnimIsFinished) {
            Intent intent = new Intent(this, Menu.class);
            startActivity(intent);
        }
    }

    private void startAnimation () {

        ObjectAnimator objectAnimatorAlpha = ObjectAnimator.ofFloat(layout, "alpha", 0, 1).
                setDuration(MyPSF.DURATION_MAIN_ACTIVITY);

        objectAnimatorAlpha.addListener(animListener);

        objectAnimatorAlpha.start();
    }

    private Animator.AnimatorListener animListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Both are set together, so the button becomes usable exactly when the layout is fully
            // shown.
            bAnimIsFinished = true;

            buttonStart.setEnabled(true);
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    };
}
