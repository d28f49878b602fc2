/*
 * Plain holder of one verse: its number and its text, set and read through accessors.
 */
package com.velmebex.risalenurhaber.DO;

public class Ayat {
	private int ayatNo;
	private String text;

	public int getAyatNo() {
		return ayatNo;
	}

	public void setAyatNo(int ayatNo) {
		this.ayatNo = ayatNo;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
}
