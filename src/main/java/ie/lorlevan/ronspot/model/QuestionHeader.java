/*
 * Holds the text of a question and an int required flag.
 */
package ie.lorlevan.ronspot.model;

public class QuestionHeader {
    private String question;
    private int isRequired;

    /**
     * The constructor always sets isRequired to 0, so it changes only through setIsRequired, which
     * accepts any int without a range check.
     */
    public QuestionHeader(String question){
        this.question = question;
        this.isRequired = 0;
    }

    public int getIsRequired() {
        return isRequired;
    }

    public String getQuestion() {
        return question;
    }

    public void setIsRequired(int isRequired) {
        this.isRequired = isRequired;
    }

    public void setQuestion(String question) {
        this.question = question;
    }
}
