/*
 * Mutable holder for one SMS: phone number, message text, attachment flag, a character count and
 * the date as text. Every field is set and read through accessors with no checks.
 */
package com.velmebex.risalenurhaber.DO;

public class Sms {
	private int id;
	private String phoneNo;
	private String message;
	/**
	 * Only a flag; the attachment texts themselves are separate Attachment rows.
	 */
	private boolean attachment;
	/**
	 * Held as set; nothing here derives it from message.
	 */
	private int characters;
	private String date;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getPhoneNo() {
		return phoneNo;
	}

	public void setPhoneNo(String phoneNo) {
		this.phoneNo = phoneNo;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public boolean isAttachment() {
		return attachment;
	}

	public void setAttachment(boolean attachment) {
		this.attachment = attachment;
	}

	public int getCharacters() {
		return characters;
	}

	public void setCharacters(int characters) {
		this.characters = characters;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}
}
