/*
 * Plain holder of one surah: its id and its name, set and read through accessors.
 */
package com.velmebex.risalenurhaber.DO;

public class Surah {
	private int id;
	private String surahName;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getSurahName() {
		return surahName;
	}

	public void setSurahName(String surahName) {
		this.surahName = surahName;
	}
}
