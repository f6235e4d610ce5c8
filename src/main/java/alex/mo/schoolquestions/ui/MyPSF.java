/*
 * Shared keys and limits for the quiz screens. The string constants are used as SharedPreferences
 * keys and Intent extra names, so a write and a later read match only when both use the same
 * constant. The int constants set level and player limits, the question count Result falls back
 * to, and timings in milliseconds.
 */
package alex.mo.schoolquestions.ui;

public class MyPSF {

    /**
     * OPEN_LEVELS holds the highest unlocked level, which Result reads with a default of 1.
     * COMPLETE_LEVELS counts passed levels, with a default of 0, and PagerSelectionActivity
     * compares it with each avatar's required level.
     */
    public static final String OPEN_LEVELS = "OPEN_LEVELS";
    public static final String COMPLETE_LEVELS = "COMPLETE_LEVELS";


    public static final String PRESS_LEVEL = "PRESS_LEVEL";
    public static final String USER_NAME = "USER_NAME";
    public static final String AVATAR = "AVATAR";
    public static final String RESULT_SCORE = "RESULT_SCORE";
    public static final String COUNT_TEST_QUESTIONS = "COUNT_TEST_QUESTIONS";
    public static final String CURRENT_LEVEL = "CURRENT_LEVEL";
    public static final String FIRST_START_LEVEL = "FIRST_START_LEVEL";
    public static final String COUNT_PLAYERS = "COUNT_PLAYERS";
    public static final String ALL_PLAYERS = "ALL_PLAYERS";
    public static final String ALL_PLAYERS_SCORES = "ALL_PLAYERS_SCORES";

    public static final String USER_SCORES = "USER_SCORES";
    public static final String USER_COUNT_QUESTIONS = "USER_COUNT_QUESTIONS";
    /**
     * RIGHT_ANSWER_LINE holds the current run of consecutive right answers. RECORD_ANSWER_LINE
     * keeps the best run, and PagerSelectionActivity checks it against each avatar's streak
     * requirement.
     */
    public static final String RIGHT_ANSWER_LINE = "RIGHT_ANSWER_LINE";
    public static final String RECORD_ANSWER_LINE = "RECORD_ANSWER_LINE";
    /**
     * Matches the twelve level buttons that MyTest maps; Result never unlocks a level above it.
     */
    public final static int MAX_LEVELS = 12;
    public final static int MIN_PLAYERS = 2;
    public final static int MAX_PLAYERS = 8;
    public final static int MAX_GROUP_MODE_QUESTIONS = 10;

    public final static String LAST_REVIEW_USER_SCORES = "LAST_REVIEW_USER_SCORES";

    public final static int REVIEW_PERIOD = 30;

    public final static int DURATION_MAIN_ACTIVITY = 1500;

    public final static int DURATION_SHOW_NEXT_PLAYER = 2000;
    /**
     * MyTest uses DURATION_QUESTION as the length of the flip animation that runs on each answer
     * click.
     */
    public final static int DURATION_QUESTION = 700;

    public final static int DURATION_BANNER_SHOW = 600;
    public static final int DURATION_BANNER_HIDE = 600;
}
