/*
 * Base activity that opens the question database for the device language and reads questions from
 * it. initialize must run first: it picks the database file, has DatabaseHelper update it, and
 * opens a writable handle in mDb, which every query method uses. The query methods reuse the
 * shared table, selection and order fields, building Question objects from columns 0 to 8 by
 * position. Random selection draws distinct indexes below the count of distinct ids, and then
 * takes those positions from the list ordered by id.
 */
package alex.mo.schoolquestions.ui;

import alex.mo.schoolquestions.db.DBTable;
import alex.mo.schoolquestions.db.DatabaseHelper;
import alex.mo.schoolquestions.db.Question;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class BDActivity extends AppCompatActivity {

    /**
     * The public query fields below are overwritten by each query method before use, so their
     * values only reflect the most recent query.
     */
    public DatabaseHelper mDBHelper;
    public SQLiteDatabase mDb;
    public String table = DBTable.TABLE_QUESTIONS;
    public String[] columns = null;
    public String selection = "";
    public String[] selectionArgs = null;
    public String orderBy = "";
    public String likeQuery = "";
    String nameBD;
    String sPackageName;
    /**
     * 1 for the English database and 2 for the Russian one, as set in initialize.
     */
    int codeLocale;

    /**
     * Example: language "uk" gives codeLocale 2 and DB_RU, and "en" keeps the defaults 1 and
     * DB_ENG. The update step runs before the database is opened, and an IOException there becomes
     * an Error that stops the activity.
     */
    void initialize() {
        codeLocale = 1;
        nameBD = DBTable.DB_ENG;

        String country = Locale.getDefault().getLanguage();
        if (country.equals("ru") || country.equals("be") || country.equals("uk") || country.equals("kk") || country.equals("ky")
                || country.equals("md") || country.equals("ro")) {
            codeLocale = 2;
            nameBD = DBTable.DB_RU;
        }

        Log.d("happy", "country = " + country);
        Log.d("happy", "codeLocale = " + codeLocale);

        mDBHelper = new DatabaseHelper(this, nameBD);

        try {
            mDBHelper.updateDataBase();
        } catch (IOException mIOException) {
            throw new Error("UnableToUpdateDatabase");
        }

        try {
            mDb = mDBHelper.getWritableDatabase();
        } catch (SQLException exc) {
            throw exc;
        }
    }

    /**
     * Returns the rows at the given level ordered by _id. Values are read by column index, so the
     * table must keep the order id, level, color, question, three answers, right answer and fact.
     */
    List<Question> getAllQuestionByLevel(int level) {
        table = DBTable.TABLE_QUESTIONS;
        columns = null;
        selection = DBTable.COLUMN_LEVEL + " == ?";
        selectionArgs = new String[]{String.valueOf(level)};
        orderBy = DBTable.COLUMN_ID + " asc";

        List<Question> questions = new ArrayList<>();

        Cursor cursor = mDb.query(table, columns, selection, selectionArgs, null, null, orderBy);

        // On an empty result moveToFirst fails and isAfterLast is already true, so the loop is
        // skipped and an empty list is returned.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            int id = cursor.getInt(0);
            int questionLevel = cursor.getInt(1);
            int colorId = cursor.getInt(2);
            String question = cursor.getString(3);
            String answer1 = cursor.getString(4);
            String answer2 = cursor.getString(5);
            String answer3 = cursor.getString(6);
            int rightAnswer = cursor.getInt(7);
            String fact = cursor.getString(8);

            addQuestion(questions, id, questionLevel, colorId, question, answer1, answer2, answer3, rightAnswer, fact);
            cursor.moveToNext();
        }
        cursor.close();

        return questions;
    }

    void addQuestion(List<Question> questions, int id, int level, int colorId, String question,
                     String answer1, String answer2, String answer3, int rightAnswer, String fact) {
        questions.add(new Question(id, level, colorId, question, answer1, answer2, answer3, rightAnswer, fact));
    }

    /**
     * The numbers from getRandomIdQuestions are list positions, not _id values. Example: with 30
     * rows, asking for 10 picks 10 distinct positions from 0 to 29 in the id-ordered list. This
     * relies on the row count equalling the count of distinct ids.
     */
    List<Question> getRandomQuestionByCount(int countQuestion) {
        List<Question> allQuestions = getAllQuestion();

        int[] ids = getRandomIdQuestions(countQuestion);

        List<Question> questions = new ArrayList<>(countQuestion);
        for (int id : ids) {
            questions.add(allQuestions.get(id));
        }

        return questions;
    }

    List<Question> getAllQuestion() {
        table = DBTable.TABLE_QUESTIONS;
        columns = null;
        selection = null;
        selectionArgs = null;
        orderBy = DBTable.COLUMN_ID + " asc";

        // The capacity of 100 only sizes the list at the start; it grows as needed.
        List<Question> questions = new ArrayList<>(100);

        Cursor cursor = mDb.query(table, columns, selection, selectionArgs, null, null, orderBy);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            int id = cursor.getInt(0);
            int level = cursor.getInt(1);
            int colorId = cursor.getInt(2);
            String question = cursor.getString(3);
            String answer1 = cursor.getString(4);
            String answer2 = cursor.getString(5);
            String answer3 = cursor.getString(6);
            int rightAnswer = cursor.getInt(7);
            String fact = cursor.getString(8);

            addQuestion(questions, id, level, colorId, question, answer1, answer2, answer3, rightAnswer, fact);
            cursor.moveToNext();
        }
        cursor.close();

        return questions;
    }

    /**
     * countQuestion must not exceed the number of distinct ids, otherwise no new numbers remain
     * and the loop never ends.
     */
    private int[] getRandomIdQuestions(int questionsCount) {
        double maxRandom = getAllBDCountQuestion();
        int[] questions = new int[questionsCount];

        Set<Integer> generated = new HashSet<>(questionsCount);

        int i = 0;

        while (i < questionsCount) {
            // Math.random is below 1 and the cast truncates, so the result runs from 0 to max
            // minus 1. For example, 0.999 times 30 is 29.97, which becomes 29.
            int number = (int) (Math.random() * maxRandom);

            // Set.add returns false for a number already drawn, so a repeat is discarded and drawn
            // again without moving i.
            if (generated.add(number)) {
                questions[i] = number;
                i++;
            }
        }

        return questions;
    }

    /**
     * Returned as a double so the multiplication in getRandomIdQuestions needs no cast.
     */
    private double getAllBDCountQuestion() {
        double s = 0;
        Cursor cursor = mDb.rawQuery("SELECT COUNT (DISTINCT  _id  )   FROM   questions", null);
        cursor.moveToFirst();
        s = cursor.getInt(0);
        cursor.close();
        return s;
    }
}
