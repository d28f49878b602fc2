/*
 * Mutable holder for one recording: id, name, date and duration kept as text, and the audio bytes.
 * Nothing here checks or converts the values.
 */
package com.velmebex.risalenurhaber.DO;

public class Record {
	private int id;
	private String name;
	private String recordeDate;
	private String recordeDuration;
	/**
	 * The getter returns and the setter keeps this same array, not a copy, so changes through
	 * either side show in both.
	 */
	private byte[] recordData;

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

	public String getRecordeDate() {
		return recordeDate;
	}

	public void setRecordeDate(String recordeDate) {
		this.recordeDate = recordeDate;
	}

	public String getRecordeDuration() {
		return recordeDuration;
	}

	public void setRecordeDuration(String recordeDuration) {
		this.recordeDuration = recordeDuration;
	}

	public byte[] getRecordData() {
		return recordData;
	}

	public void setRecordData(byte[] recordData) {
		this.recordData = recordData;
	}
}
