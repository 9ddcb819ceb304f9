/*
 * Immutable pair of a playlist's database id and display name, as read by PlaylistDal.
 */
package com.telrevel.matdabka.models;

public class Playlist {

	private final int id;
	private final String name;

	public Playlist(int id, String name) {
		this.id = id;
		this.name = name;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
