/*
 * Holds an int id and an answer string that Gson maps from id and answer. Setters can change both.
 * equals and hashCode cover both fields, so changing either while the item is in a hash-based
 * collection leaves it stored under its old hash.
 */
package ie.lorlevan.ronspot.model.postbookingmodel;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class AnswerItem {

	@SerializedName("id")
	private int id;

	@SerializedName("answer")
	private String answer;

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		AnswerItem that = (AnswerItem) o;
		return id == that.id && Objects.equals(answer, that.answer);
	}

	@Override
	public int hashCode() {
		return Objects.hash(id, answer);
	}

	public String getAnswer() {
		return answer;
	}

	public int getId() {
		return id;
	}

	public void setAnswer(String answer) {
		this.answer = answer;
	}

	public void setId(int id) {
		this.id = id;
	}
}
