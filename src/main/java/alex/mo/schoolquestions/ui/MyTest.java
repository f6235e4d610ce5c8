/*
 * Runs a single-player quiz for one level. It reads the pressed level button from the Intent,
 * loads that level's questions through BDActivity helpers and shows them one at a time by index.
 * An answer click colours the choice, updates the score and a stored streak of right answers,
 * replaces the question with its fact and reveals the forward button. Forward then loads the next
 * question, or after the last one passes score, count and level to Result through an interstitial
 * ad. Back must be pressed twice within 2 seconds to leave for Levels.
 */
package alex.mo.schoolquestions.ui;

import alex.mo.schoolquestions.R;
import alex.mo.schoolquestions.ad.promotional.InterstitialPromotional;
import alex.mo.schoolquestions.ad.promotional.yandex.interstitial.InterstitialYandex;
import alex.mo.schoolquestions.db.Question;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.List;

public class MyTest extends BDActivity implements View.OnClickListener {

    AnimatorSet startSet=null;
    int maxCountQuestion;
    List<Question> allQuestions;
    ImageView avatar;
    TextView question, answer1, answer2, answer3;
    ProgressBar progressBar;
    ConstraintLayout layout;
    Button forward;
    /**
     * score counts right answers in this run. countQuestion is the index into allQuestions of the
     * question on screen, and answerColorText is the colour answers are reset to for each
     * question.
     */
    int score, level, answerColorText = R.color.orange, countQuestion = 0;
    int rightAnswerLine;//интересная строка правильных ответов
    public SharedPreferences prefs; //для доступа к интересной строке правильных ответов
    private int avatarId, buttonId;
    private String avatarName;
    InterstitialPromotional myInterAd;

    int interstitialId = R.string.interstitial_yan_id_01;//по умолчанию Yandex
    /**
     * backPressedTime is the time in ms of the last unconfirmed back press and is 0 before the
     * first one. backToast is the toast shown for that press.
     */
    long backPressedTime;
    Toast backToast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        myOnCreate();
    }

    /**
     * The order matters. Views are found before setAvatar and setQuestion use them. setAvatar also
     * sets sPackageName, which setQuestion needs to resolve the background drawable. initialize
     * from BDActivity runs before getQuestionForPlayer queries the questions.
     */
    protected void myOnCreate(){
        setContentView(R.layout.activity_my_test);
        loadAd(interstitialId);
        initialize();
        initializeMyTestView();

        getQuestionForPlayer();
        setAvatar();
        setQuestion();

        // The streak carries over between tests. It is loaded here, after the first question is
        // drawn but before any answer click can change it.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        rightAnswerLine = prefs.getInt(MyPSF.RIGHT_ANSWER_LINE, 0);

    }

    /**
     * Creates a new Yandex interstitial for the given ad-unit string resource. showAd later shows
     * it and passes it the intent to open next.
     */
    void loadAd(int interstitialId){
        myInterAd=new InterstitialYandex(this,interstitialId);
    }
    void showAd(Intent intent){
        myInterAd.show(intent);
    }

    /**
     * Without the extra, the level 1 button id is used, so level 1 is loaded. maxCountQuestion is
     * the list size; if it is 0, setQuestion shows no question.
     */
    void getQuestionForPlayer() {
        buttonId = getIntent().getIntExtra(MyPSF.PRESS_LEVEL, R.id.button_level_1);
        level = getLevelByButtonId(buttonId);
        allQuestions = getAllQuestionByLevel(level);
        maxCountQuestion = allQuestions.size();
    }

    /**
     * Resolves the saved avatar name, or avatar_bunny if none is saved, to a drawable id.
     * getIdentifier returns 0 when no drawable has that name.
     */
    void setAvatar() {
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        avatarName = prefs.getString(MyPSF.AVATAR, "avatar_bunny");
        sPackageName = getPackageName();
        avatarId = getResources().getIdentifier(avatarName, "drawable", sPackageName);
        avatar.setImageResource(avatarId);
    }

    //работа с View
    void initializeMyTestView() {
        avatar = findViewById(R.id.my_test__avatar);
        question = findViewById(R.id.my_test__question);
        answer1 = findViewById(R.id.my_test__answer1);
        answer2 = findViewById(R.id.my_test__answer2);
        answer3 = findViewById(R.id.my_test__answer3);
        progressBar = findViewById(R.id.my_test__progressBar);
        layout = findViewById(R.id.my_test__layout);
        forward = findViewById(R.id.my_test__button_forward);
        answer1.setOnClickListener(this);
        answer2.setOnClickListener(this);
        answer3.setOnClickListener(this);

    }

    /**
     * The background drawable is named q plus the question id, so id 17 gives q17. Progress counts
     * only questions already answered: index 2 of 10, on a bar whose max is 100, shows 20. Answers
     * are re-enabled and forward is hidden again, undoing what onClick did.
     */
    void setQuestion() {
        if (countQuestion < maxCountQuestion) {
            Question q = allQuestions.get(countQuestion);
            int bgID = getResources().getIdentifier("q" + q.getId(), "drawable", sPackageName);
            layout.setBackgroundResource(bgID);
            progressBar.setProgress((int) (((float) countQuestion / maxCountQuestion) * progressBar.getMax()));
            question.setText(q.getQuestion());
            answer1.setText(q.getAnswer1());
            answer2.setText(q.getAnswer2());
            answer3.setText(q.getAnswer3());

            forward.setVisibility(View.GONE);
            answer1.setEnabled(true);
            answer2.setEnabled(true);
            answer3.setEnabled(true);

            setViewColor(q.getCodeColor());
        } else if(countQuestion<0){
            onBackPressed();
        }
    }

    /**
     * A colour code of 1 turns the question text and the forward tint white; any other code keeps
     * them black. The answers always take answerColorText.
     */
    private void setViewColor(int c) {
        int color = R.color.black;
        if (c == 1) {
            color = R.color.white;
        }
        question.setTextColor(getResources().getColor(color));
        forward.setBackgroundTintList(getResources().getColorStateList(color));

        answer1.setTextColor(getResources().getColor(answerColorText));
        answer2.setTextColor(getResources().getColor(answerColorText));
        answer3.setTextColor(getResources().getColor(answerColorText));
    }

    @Override
    public void onClick(View view) {
        // The clicked view is mapped to answer 1, 2 or 3, and 0 if its id matches none of them.
        startAnimation();
        int answer = 0;
        switch (view.getId()) {
            case R.id.my_test__answer1:
                // вариант ответа 1
                answer = 1;
                break;
            case R.id.my_test__answer2:
                //вариант ответа 2
                answer = 2;
                break;
            case R.id.my_test__answer3:
                //вариант ответа 3
                answer = 3;
                break;
        }

        ((TextView) view).setTextColor(getResources().getColor(R.color.red));

        checkSelectedAnswer(answer);

        forward.setVisibility(View.VISIBLE);
        // Progress now counts this question as done: after answering index 2 of 10 on a max of
        // 100, the bar shows 30.
        progressBar.setProgress((int) (((float) (countQuestion+1) / maxCountQuestion) * progressBar.getMax()));

        // Disabling all three answers blocks a second, rescored click until forward loads the next
        // question.
        answer1.setEnabled(false);
        answer2.setEnabled(false);
        answer3.setEnabled(false);
    }

    /**
     * Uses the question at countQuestion, which forward has not yet advanced. After scoring, the
     * question text is replaced by that question's fact.
     */
    private void checkSelectedAnswer(int answer) {
        Question q = allQuestions.get(countQuestion);
        switch (q.getRightAnswer()) {
            case 1:
                //вариант ответа 1
                answer1.setTextColor(getResources().getColor(R.color.green));
                break;
            case 2:
                //вариант ответа 2
                answer2.setTextColor(getResources().getColor(R.color.green));
                break;
            case 3:
                //вариант ответа 3
                answer3.setTextColor(getResources().getColor(R.color.green));
                break;
        }
        updateScore(answer, q.getRightAnswer());

        question.setText(q.getFact());
    }

    /**
     * A right answer raises score and extends the stored streak. A wrong answer sets the streak
     * back to 0.
     */
    void updateScore(int answer, int rightAnswer) {
        if (answer == rightAnswer) {
            score++;
            saveRightAnswerLine();

        } else {
            resetRightAnswerLine();
        }
    }

    private void resetRightAnswerLine() {
        rightAnswerLine = 0;

        SharedPreferences.Editor e = prefs.edit();
        e.putInt(MyPSF.RIGHT_ANSWER_LINE, rightAnswerLine);
        e.apply();
    }

    /**
     * The record is read back after apply, which updates the in-memory preferences at once. For
     * example, a streak rising from 4 to 5 against a record of 4 raises the record to 5.
     */
    private void saveRightAnswerLine() {
        rightAnswerLine++;

        SharedPreferences.Editor e = prefs.edit();
        e.putInt(MyPSF.RIGHT_ANSWER_LINE, rightAnswerLine);
        e.apply();

        //Если в рекорде хранятся значение меньше чем значение текущей строки, то записать в рекорд значение тек строки
        int recordAnswerLine = prefs.getInt(MyPSF.RECORD_ANSWER_LINE, 0);
        if (recordAnswerLine < rightAnswerLine) {
            e.putInt(MyPSF.RECORD_ANSWER_LINE, rightAnswerLine);
            e.apply();
        }
    }

    @Override
    public void onBackPressed() {
        showExitToast();
    }

    /**
     * The first press shows a toast and records the time. A press less than 2000 ms later cancels
     * that toast and leaves. backToast is set by then, because the first branch needs a recorded
     * earlier press.
     */
    private void showExitToast() {
        if (backPressedTime + 2000 > System.currentTimeMillis()) {
            backToast.cancel();
            toExitActivity();
        } else {
            backToast = Toast.makeText(getBaseContext(), R.string.closeApp, Toast.LENGTH_SHORT);
            backToast.show();
            backPressedTime = System.currentTimeMillis();
        }
    }

    /**
     * finish removes this test, so the player does not come back to it from Levels.
     */
    void toExitActivity(){
        startActivity(new Intent(this,Levels.class));
        finish();
    }

    /**
     * When the incremented index equals the question count, the test is over. For example, after
     * the 10th of 10 questions countQuestion becomes 10, and Result gets score, count and level.
     */
    public void forward(View view) {
        countQuestion++;
        if (countQuestion == maxCountQuestion) {
            //all question  set!
            Intent i = new Intent(this, Result.class);
            i.putExtra(MyPSF.RESULT_SCORE, score);
            i.putExtra(MyPSF.COUNT_TEST_QUESTIONS, maxCountQuestion);
            i.putExtra(MyPSF.CURRENT_LEVEL, level);
            showAd(i);
        } else {
            setQuestion();
        }
    }

    /**
     * Animates scaleX from -1 to 1 over DURATION_QUESTION ms. The layout starts mirrored, passes
     * through 0 width at the midpoint, then returns to normal.
     */
    private void startAnimation() {
        ValueAnimator scaleAnim = new ValueAnimator()
                .setDuration(MyPSF.DURATION_QUESTION);  // по времени скорость анимации тут
        scaleAnim.setFloatValues(-1,1);
        scaleAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float value = (Float) valueAnimator.getAnimatedValue();
                layout.setScaleX(value);

            }
        });
        scaleAnim.start();
    }

    /**
     * Maps each of the twelve level buttons to its number. Any other id falls back to level 1.
     */
    private int getLevelByButtonId(int buttonIdForLevel) {
        int level;
        switch (buttonIdForLevel) {
            case R.id.button_level_1:
                level = 1;
                break;
            case R.id.button_level_2:
                level = 2;
                break;
            case R.id.button_level_3:
                level = 3;
                break;
            case R.id.button_level_4:
                level = 4;
                break;
            case R.id.button_level_5:
                level = 5;
                break;
            case R.id.button_level_6:
                level = 6;
                break;
            case R.id.button_level_7:
                level = 7;
                break;
            case R.id.button_level_8:
                level = 8;
                break;
            case R.id.button_level_9:
                level = 9;
                break;
            case R.id.button_level_10:
                level = 10;
                break;
            case R.id.button_level_11:
                level = 11;
                break;
            case R.id.button_level_12:
                level = 12;
                break;
            default:
                level = 1;
                break;
        }
        return level;
    }
}
