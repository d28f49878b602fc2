/*
 * Plain holder of one note: an id, a name, and a date kept as text rather than a date type.
 */
package com.velmebex.risalenurhaber.DO;

public class Note {
	private int id;
	private String name;
	private String date;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}
}
