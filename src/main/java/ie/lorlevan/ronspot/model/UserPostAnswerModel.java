/*
 * Holds a question ID, an answer string and an int type. The fields are package-private and also
 * settable through the setters.
 */
package ie.lorlevan.ronspot.model;

public class UserPostAnswerModel {
    int QuestionId;
    String Answer;
    int Type;

    public UserPostAnswerModel(int questionId,String answer, int type){
       this.QuestionId = questionId;
       this.Answer = answer;
       this.Type = type;
    }

    /**
     * Unlike MultipleAnswerItem, this prints QuestionId without quotes. For example, 4, "no", 2
     * gives QuestionId=4, Answer='no', Type=2.
     */
    @Override
    public String toString() {
        return "UserPostAnswerModel{" +
                "QuestionId=" + QuestionId +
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
