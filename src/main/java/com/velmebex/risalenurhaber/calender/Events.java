/*
 * Mutable holder for one calendar row: id, title, location, description, start and end each split
 * into a date text and a time text, and the dateStr heading. Every field is set and read through
 * its own accessors with no checks. EventListViewCustomAdapter compares neighbours' dateStr with
 * equals and joins each date with its time for display.
 */
package com.velmebex.risalenurhaber.calender;

/**
 * One calendar entry as DBAdapter.getDateRecord reads it: dates and times are display text, and
 * dateStr is the long day heading the list groups rows by.
 */
public class Events {
	private int id;
	private String event;
	private String location;
	private String startDate;
	private String startTime;
	private String endDate;
	private String endTime;
	private String description;
	/**
	 * The adapter calls equals on this for every row after the first, so it must be set on those
	 * rows.
	 */
	private String dateStr;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getEvent() {
		return event;
	}

	public void setEvent(String event) {
		this.event = event;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDateStr() {
		return dateStr;
	}

	public void setDateStr(String dateStr) {
		this.dateStr = dateStr;
	}
}
