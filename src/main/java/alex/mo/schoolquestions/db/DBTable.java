/*
 * Holds the SQLite table names, column names and database file names used when building queries.
 * BDActivity picks the database file by language and reads question rows by column position rather
 * than by these names, so the table's column order matters as much as the names do.
 */
package alex.mo.schoolquestions.db;

public class DBTable {
    public static final String TABLE_QUESTIONS = "questions";
    public static final String TABLE_AVATARS = "avatars";

    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_LEVEL = "level";
    public static final String COLUMN_COLOR = "color";
    public static final String COLUMN_QUESTION = "question";
    public static final String COLUMN_ANSWER1 = "answer1";
    public static final String COLUMN_ANSWER2 = "answer2";
    public static final String COLUMN_ANSWER3 = "answer3";
    public static final String COLUMN_RIGHT_ANSWER = "right_answer";
    public static final String COLUMN_FACT = "fact";
    public static final String COLUMN_RIGHT_LINE = "right_line";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_OPEN_LEVEL = "open_level";
    public static final String COLUMN_CLOSE_NAME = "close_name";

    /**
     * DB_RU is chosen for the languages listed in BDActivity.initialize, and DB_ENG for every
     * other language.
     */
    public static final String DB_RU = "bd_school_questions.db";
    public static final String DB_ENG = "eng_bd_school_questions.db";
}
