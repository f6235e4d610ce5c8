/*
 * Starts the single-player quiz under two default locales and checks which question file it reads:
 * Ukrainian gets the Russian first question, German falls back to the English one.
 */
package alex.mo.schoolquestions.ui;

import static alex.mo.schoolquestions.ui.Screens.text;
import static org.junit.Assert.assertEquals;

import alex.mo.schoolquestions.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class BDActivityTest {

    /**
     * Captured when JUnit builds the test instance, before any test changes the locale, so
     * restoreLocale can undo it.
     */
    private final Locale saved = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(saved);
    }

    private String firstQuestionUnder(String language) {
        Locale.setDefault(new Locale(language));
        MyTest quiz = Robolectric.setupActivity(MyTest.class);
        return text(quiz, R.id.my_test__question);
    }

    @Test
    public void russianFamilyLanguagesReadTheRussianFileAndOthersTheEnglishOne() {
        assertEquals("Сколько дней в неделе?", firstQuestionUnder("uk"));
        assertEquals("How many days are in a week?", firstQuestionUnder("de"));
    }
}
