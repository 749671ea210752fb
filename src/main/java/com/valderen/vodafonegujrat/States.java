package com.valderen.vodafonegujrat;

/** A named row of Today_Saleing_Record's list. */
public class States {

	/**
	 * Nothing in this class assigns name.
	 */
	private String name;

	public String getName() {
		return name;
	}

}
