/*
 * Holds one answer as a question ID, an answer string and an int type. The fields are
 * package-private and can also be set through the setters.
 */
package ie.lorlevan.ronspot.model;

public class MultipleAnswerItem {
    int QuestionId;
    String Answer;
    int Type;

    public MultipleAnswerItem( int questionId, String answer, int type) {
        this.QuestionId = questionId;
        this.Answer = answer;
        this.Type = type;
    }

    /**
     * QuestionId is printed inside single quotes even though it is an int, whereas Type is printed
     * bare. For example, 4, "yes", 1 prints QuestionId='4', Answer='yes', Type=1.
     */
    @Override
    public String toString() {
        return "MultipleAnswerItem{" +
                "QuestionId='" + QuestionId + '\'' +
                ", Answer='" + Answer + '\'' +
                ", Type=" + Type +
                '}';
    }

    public String getAnswer() {
        return Answer;
    }

    public int getQuestionId() {
        return QuestionId;
    }

    public int getType() {
        return Type;
    }

    public void setAnswer(String answer) {
        Answer = answer;
    }

    public void setQuestionId(int questionId) {
        QuestionId = questionId;
    }

    public void setType(int type) {
        Type = type;
    }
}
