/*
 * Participant value object built by Gson or by its four-argument constructor, with no setters.
 * Equality and hashing use all four fields, and toString gives a display label.
 */
package ie.lorlevan.ronspot.model.searchparticipantmodel;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class ParticipantsItem {

	@SerializedName("FirstName")
	private String firstName;

	@SerializedName("PrimaryEmail")
	private String primaryEmail;

	@SerializedName("id")
	private String id;

	@SerializedName("LastName")
	private String lastName;


	/**
	 * Argument order is first name, email, id, last name; all are strings, so a swapped pair still
	 * compiles.
	 */
	public ParticipantsItem(String firstName, String primaryEmail, String id, String lastName) {
		this.firstName = firstName;
		this.primaryEmail = primaryEmail;
		this.id = id;
		this.lastName = lastName;
	}
	@Override
	public String toString() {

		// First name A, last name B and email E give "A B(E)", with no space before the
		// parenthesis.
		return firstName + " " + lastName + "(" + primaryEmail + ")";
	}
	/**
	 * Compares fields with Objects.equals so nulls are handled; must stay in step with hashCode
	 * for hash-based collections.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// Because the classes must match exactly, a subclass instance never equals a
		// ParticipantsItem.
		if (o == null || getClass() != o.getClass()) return false;
		ParticipantsItem that = (ParticipantsItem) o;

		return Objects.equals(this.firstName, that.firstName) &&
				Objects.equals(this.primaryEmail, that.primaryEmail) &&
				Objects.equals(this.id, that.id)&&
				Objects.equals(this.lastName, that.lastName);
	}

	@Override
	public int hashCode() {
		return Objects.hash(firstName, primaryEmail, id,lastName );
	}

	public String getFirstName(){
		return firstName;
	}

	public String getId(){
		return id;
	}

	public String getLastName(){
		return lastName;
	}

	public String getPrimaryEmail(){
		return primaryEmail;
	}
}
