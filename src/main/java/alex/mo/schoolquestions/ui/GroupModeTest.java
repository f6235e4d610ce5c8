/*
 * Runs the quiz for a group. Each player in turn answers MAX_GROUP_MODE_QUESTIONS questions taken
 * from one shared random batch. Between turns, a banner naming the next player fades in and out.
 * myOnCreate loads the batch and the first banner. onResume fades the banner out, and the start
 * listener loads that player's avatar and slice of questions. forward counts each player's
 * answers. At the end of a turn it either moves currentPlayer on, resets the counters and fades
 * the banner back in, or sends the scored list to GroupModeResult through showAd.
 */
package alex.mo.schoolquestions.ui;

import alex.mo.schoolquestions.R;
import alex.mo.schoolquestions.db.Question;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.List;

/*
* Understand count question for each player
* How many correct answers each player
* Comparing results of all players
* */
public class GroupModeTest extends MyTest {

    /**
     * This value is 1-based; every list lookup and question slice subtracts 1 from it.
     */
    private int currentPlayer = 1;
    List<Player> myPlayers;
    private FrameLayout layout_main;
    private ConstraintLayout layout_start;
    TextView titleGroupMode;
    ImageView avatarGroupMode;
    private int allCountQuestion;
    private int absoluteCountQuestion;
    int[] playerScore;
    List<Question> allAbsoluteQuestions;

    private Animator.AnimatorListener animStartListener = new Animator.AnimatorListener() {

        @Override
        public void onAnimationStart(Animator animation) {
            // The avatar and questions load as the fade begins, so the test layout is filled
            // before it becomes visible.
            setAvatar();
            setQuestion();
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // The answers are enabled only once the fade ends, so taps during the transition do
            // nothing.
            showTestLayout();
            hideBannerLayout();
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    };

    private Animator.AnimatorListener animUpdateListener = new Animator.AnimatorListener() {

        @Override
        public void onAnimationStart(Animator animation) {
            // The test is disabled while the banner fades in. setGroupModeView shows the player
            // that forward has already moved to.
            hideTestLayout();
            showBannerLayout();
            setGroupModeView();
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Once the banner is fully shown, the fade-out starts, and its start listener loads
            // the next player's questions.
            startAnimationBanner();
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    };

    @Override
    protected void myOnCreate() {
        setContentView(R.layout.activity_group_mode_test);
        sPackageName = getPackageName();

        loadAd(interstitialId);

        initialize();

        initializeView();
        getQuestionForPlayer();
        setGroupModeView();

        // The test layout starts transparent; the banner fade raises its alpha to 1.
        layout.setAlpha(0);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();

        hideTestLayout();
        // Each resume disables the answers and plays the banner fade-out for currentPlayer.
        startAnimationBanner();
    }

    private void initializeView() {
        initializeGroupModeView();
        initializeMyTestView();
    }

    private void initializeGroupModeView() {
        layout_main = findViewById(R.id.layout_main);
        layout_start = findViewById(R.id.layout_start);

        titleGroupMode = findViewById(R.id.group_mode__title);
        avatarGroupMode = findViewById(R.id.group_mode__avatar);
    }

    @Override
    void getQuestionForPlayer() {
        myPlayers = getIntent().getParcelableArrayListExtra(MyPSF.ALL_PLAYERS);
        maxCountQuestion = MyPSF.MAX_GROUP_MODE_QUESTIONS;
        // For example, 3 players with 10 questions each give a batch of 30, which setQuestion
        // slices per player.
        allCountQuestion = maxCountQuestion * myPlayers.size();
        allAbsoluteQuestions = getRandomQuestionByCount(allCountQuestion);
    }

    /**
     * Initialize views when changing to another player
     * */
    private void setGroupModeView() {
        Player player = myPlayers.get(currentPlayer - 1);
        String title = String.format(getString(R.string.next_player), player.playerName);

        titleGroupMode.setText(title);
        avatarGroupMode.setImageResource(player.getAvatar().getImageId());
    }

    /**
     * Start animation to transition from layout banner to layout test
     * */
    private void startAnimationBanner() {
        // The banner alpha goes from 1 to 0 while the test layout goes from 0 to 1. Both start
        // after a delay of DURATION_SHOW_NEXT_PLAYER, during which the banner stays fully shown.
        startSet = new AnimatorSet().setDuration(MyPSF.DURATION_BANNER_HIDE);
        startSet.addListener(animStartListener);

        ObjectAnimator animAlphaBanner = ObjectAnimator.ofFloat(layout_start, "alpha", 1, 0);
        ObjectAnimator animAlphaMain = ObjectAnimator.ofFloat(layout, "alpha", 0, 1);

        startSet.playTogether(animAlphaBanner, animAlphaMain);
        startSet.setStartDelay(MyPSF.DURATION_SHOW_NEXT_PLAYER);
        startSet.start();
    }

    private void updateAnimationBanner() {
        // This is the reverse fade, with no delay. startSet is reassigned, so it always refers to
        // the latest transition.
        startSet = new AnimatorSet().setDuration(MyPSF.DURATION_BANNER_SHOW);
        startSet.addListener(animUpdateListener);

        ObjectAnimator animAlphaBanner = ObjectAnimator.ofFloat(layout_start, "alpha", 0, 1);
        ObjectAnimator animAlphaMain = ObjectAnimator.ofFloat(layout, "alpha", 1, 0);

        startSet.playTogether(animAlphaBanner, animAlphaMain);
        startSet.start();
    }

    @Override
    void setAvatar() {
        Player player = myPlayers.get(currentPlayer - 1);
        avatar.setImageResource(player.getAvatar().getImageId());
    }

    @Override
    void setQuestion() {
        // For example, with 10 questions per player, player 2 gets indices 10 to 19 of the shared
        // batch, because subList excludes its end index.
        allQuestions = allAbsoluteQuestions.subList((currentPlayer - 1) * maxCountQuestion, currentPlayer * maxCountQuestion);
        super.setQuestion();
    }

    @Override
    void updateScore(int answer, int rightAnswer) {
        // score counts the correct answers in the current turn, and the player's total is
        // overwritten with it. forward resets score to 0 at each turn change, so each total
        // belongs to one player only.
        if(answer == rightAnswer) {
            score++;
            myPlayers.get(currentPlayer - 1).setScore(score);
        }
    }

    /**
     * Moving to the next question for the current player,
     * when the answers are over for that player,
     * we move to the banner with the following player, or to the result if there are no players left
     *
     * @param view clicked object View
     * */
    @Override
    public void forward(View view) {
        ++countQuestion;

        // countQuestion counts the answers in the current turn; reaching maxCountQuestion ends the
        // turn.
        if (countQuestion == maxCountQuestion) {

            // With 3 players, the turns of players 1 and 2 lead to the banner, and player 3's turn
            // leads to the results.
            if (currentPlayer < myPlayers.size()) {
                // It isn't the last player
                currentPlayer++;

                countQuestion = 0;
                score = 0;
                updateAnimationBanner();
            } else {

                Intent intent = new Intent(this, GroupModeResult.class);
                intent.putParcelableArrayListExtra(MyPSF.ALL_PLAYERS, (ArrayList<Player>) myPlayers);
                // The results intent is handed to showAd instead of being started directly.
                showAd(intent);

            }

        } else {
            Log.d("happy", "countQuestion = " + countQuestion);
            Log.d("happy", "score = " + score);

            setQuestion();
        }
    }

    private void hideTestLayout() {
        // All three answers lose both clickability and enabled state; showTestLayout restores
        // both.
        layout.setEnabled(false);

        answer1.setClickable(false);
        answer2.setClickable(false);
        answer3.setClickable(false);

        answer1.setEnabled(false);
        answer2.setEnabled(false);
        answer3.setEnabled(false);
    }

    private void hideBannerLayout() {
        layout_start.setEnabled(false);
    }

    private void showTestLayout() {
        layout.setEnabled(true);

        answer1.setClickable(true);
        answer2.setClickable(true);
        answer3.setClickable(true);

        answer1.setEnabled(true);
        answer2.setEnabled(true);
        answer3.setEnabled(true);
    }

    private void showBannerLayout() {
        layout_start.setEnabled(true);
    }

    @Override
    void toExitActivity() {
        // Leaving the test opens Menu and finishes this activity.
        startActivity(new Intent(this, Menu.class));
        finish();
    }
}
