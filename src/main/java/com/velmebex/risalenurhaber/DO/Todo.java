/*
 * Mutable holder for one to-do entry: an id, its message, a priority and a date. Priority and date
 * are both kept as text.
 */
package com.velmebex.risalenurhaber.DO;

public class Todo {
	private int id;
	private String message;
	private String priority;
	private String date;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getPriority() {
		return priority;
	}

	public void setPriority(String priority) {
		this.priority = priority;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}
}
