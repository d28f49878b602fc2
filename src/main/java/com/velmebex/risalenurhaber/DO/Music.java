/*
 * Mutable holder for one audio track: title, audio file path, album and album path, singer and a
 * favorite flag. Each field is read and written only through its own getter and setter, with no
 * checks.
 */
package com.velmebex.risalenurhaber.DO;

public class Music {
	private int id;
	private String name;
	private String audioPath;
	private String album;
	private String albumPath;
	private String singer;
	/**
	 * False until setFavorite is called.
	 */
	private boolean favorite;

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

	public String getAudioPath() {
		return audioPath;
	}

	public void setAudioPath(String audioPath) {
		this.audioPath = audioPath;
	}

	public String getAlbum() {
		return album;
	}

	public void setAlbum(String album) {
		this.album = album;
	}

	public String getAlbumPath() {
		return albumPath;
	}

	public void setAlbumPath(String albumPath) {
		this.albumPath = albumPath;
	}

	public String getSinger() {
		return singer;
	}

	public void setSinger(String singer) {
		this.singer = singer;
	}

	public boolean isFavorite() {
		return favorite;
	}

	public void setFavorite(boolean favorite) {
		this.favorite = favorite;
	}
}
