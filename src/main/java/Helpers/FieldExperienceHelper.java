/*
 * Pairs a boxed Integer id, which may therefore be null, with a field-experience text; both are
 * set in the constructor and can be changed through setters.
 */
package Helpers;

public class FieldExperienceHelper {

	Integer id;
	String fieldexperience;

	public FieldExperienceHelper(Integer recvid, String recvfieldexperience) {
		this.id = recvid;
		this.fieldexperience = recvfieldexperience;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getFieldexperience() {
		return fieldexperience;
	}

	public void setFieldexperience(String fieldexperience) {
		this.fieldexperience = fieldexperience;
	}

}
