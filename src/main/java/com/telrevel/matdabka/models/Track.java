/*
 * A track's raw resource id and title; Serializable so the select-playlist dialog can carry it in
 * its Bundle.
 */
package com.telrevel.matdabka.models;

import java.io.Serializable;

public class Track implements Serializable {

	private int rawId;
	private String title;

	public int getRawId() {
		return rawId;
	}

	public void setRawId(int rawId) {
		this.rawId = rawId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
