package com.velmebex.risalenurhaber.DO;

public class Attachment {
	private int id;
	private String attachText;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getAttachText() {
		return attachText;
	}

	public void setAttachText(String attachText) {
		this.attachText = attachText;
	}

	@Override
	public String toString() {
		return attachText;
	}
}
