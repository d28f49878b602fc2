package com.velmebex.risalenurhaber.DO;

/**
 * One attachment row of an e-mail or SMS; the details dialogs list its text.
 */
public class Attachment {
	private int id;
	private String attachText;

	public void setId(int id) {
		this.id = id;
	}

	public void setAttachText(String attachText) {
		this.attachText = attachText;
	}

	@Override
	public String toString() {
		return attachText;
	}
}
