/*
 * Mutable holder for one e-mail. AddEmailActivity fills recipient, subject, body and the
 * attachment flag, passes them to the mail app and stores the object through EmailDatabaseAdapter.
 */
package com.velmebex.risalenurhaber.DO;

public class Email {
	private int id;
	private String emailTo;
	private String emailSubject;
	private String emailBody;
	/**
	 * Only a flag; the attachment texts are stored as separate rows keyed by this e-mail's id.
	 */
	private boolean attachment;
	/**
	 * Kept as text, not as a date type.
	 */
	private String date;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getEmailTo() {
		return emailTo;
	}

	public void setEmailTo(String emailTo) {
		this.emailTo = emailTo;
	}

	public String getEmailSubject() {
		return emailSubject;
	}

	public void setEmailSubject(String emailSubject) {
		this.emailSubject = emailSubject;
	}

	public String getEmailBody() {
		return emailBody;
	}

	public void setEmailBody(String emailBody) {
		this.emailBody = emailBody;
	}

	public boolean isAttachment() {
		return attachment;
	}

	public void setAttachment(boolean attachment) {
		this.attachment = attachment;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}
}
