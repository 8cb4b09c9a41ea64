/*
 * One question parsed by Gson together with its answer options, plus three extra fields that hold
 * per-question state on the same object.
 */
package ie.lorlevan.ronspot.model.postbookingmodel;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

public class QuestionItem {
    @SerializedName("answer")
	private List<AnswerItem> answer;
	@SerializedName("answer_type")
    private int answerType;
	@SerializedName("companyid")
	private int companyid;
	@SerializedName("id")
	private int id;
	@SerializedName("is_answer_required")
	private int isAnswerRequired;
	@SerializedName("question")
	private String question;
	@SerializedName("topic")
	private String topic;

	/**
	 * These three fields carry no annotation but are not transient, so Gson still maps them by
	 * field name if the JSON has keys 'userAnswer', 'isExpanded' or 'isError'. Otherwise they stay
	 * null, false and false.
	 */
	private HashMap<Integer, String> userAnswer;
	private boolean isExpanded;
	private boolean isError;

	/**
	 * The JSON-backed fields have getters but no setters, so only Gson sets them.
	 */
	public List<AnswerItem> getAnswer() {
		return answer;
	}

	public int getAnswerType() {
		return answerType;
	}

	public int getCompanyid() {
		return companyid;
	}

	public int getId() {
		return id;
	}

	public int getIsAnswerRequired() {
		return isAnswerRequired;
	}

	public String getQuestion() {
		return question;
	}

	public String getTopic() {
		return topic;
	}

	public boolean isExpanded() {
		return isExpanded;
	}

	public void setExpanded(boolean expanded) {
		isExpanded = expanded;
	}

	public HashMap<Integer, String> getUserAnswer() {
		return userAnswer;
	}

	public void setUserAnswer(HashMap<Integer, String> userAnswer) {
		this.userAnswer = userAnswer;
	}

	public boolean isError() {
		return isError;
	}

	public void setError(boolean error) {
		isError = error;
	}
}
