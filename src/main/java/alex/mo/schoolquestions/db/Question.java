/*
 * Carries one quiz question with its three answer texts, the number of the right one, a closing
 * fact, an id, a level and a colour code; the constructor stores every value as given and the
 * getters return them, and with no setters a Question stays as built.
 */
package alex.mo.schoolquestions.db;

/**
 * One row of the questions table. rightAnswer is the number, 1 to 3, of the right answer.
 */
public class Question {

    private int id;
    private int level;
    private int codeColor;
    private String question;
    private String answer1;
    private String answer2;
    private String answer3;
    private int rightAnswer;
    private String fact;

    /**
     * No range or null checks are made here: a rightAnswer outside 1 to 3 is kept as it is.
     */
    public Question(int id, int level, int codeColor, String question, String answer1, String answer2,
                    String answer3, int rightAnswer, String fact) {
        this.id = id;
        this.level = level;
        this.codeColor = codeColor;
        this.question = question;
        this.answer1 = answer1;
        this.answer2 = answer2;
        this.answer3 = answer3;
        this.rightAnswer = rightAnswer;
        this.fact = fact;
    }

    public int getId() {
        return id;
    }

    public int getCodeColor() {
        return codeColor;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer1() {
        return answer1;
    }

    public String getAnswer2() {
        return answer2;
    }

    public String getAnswer3() {
        return answer3;
    }

    public int getRightAnswer() {
        return rightAnswer;
    }

    public String getFact() {
        return fact;
    }
}
