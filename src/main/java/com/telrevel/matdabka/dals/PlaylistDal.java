/*
 * Loads every playlist row, ordered by id, into Playlist objects; each call opens the database,
 * reads it through a cursor and closes both before returning.
 */
package com.telrevel.matdabka.dals;

import android.content.Context;
import android.database.Cursor;

import com.telrevel.matdabka.models.Playlist;

import java.util.ArrayList;

/** Reads the playlists that the select-playlist dialog offers. */
public class PlaylistDal {

	private final DatabaseHelper helper;

	public PlaylistDal(Context context) {
		helper = new DatabaseHelper(context);
	}

	public ArrayList<Playlist> getAllPlaylists() {
		ArrayList<Playlist> playlists = new ArrayList<Playlist>();
		Cursor cursor = helper.getReadableDatabase().query("playlist", new String[]{"id", "name"},
				null, null, null, null, "id");
		while (cursor.moveToNext()) {
			// Column indexes follow the projection order: 0 is id, 1 is name.
			playlists.add(new Playlist(cursor.getInt(0), cursor.getString(1)));
		}
		cursor.close();
		helper.close();
		return playlists;
	}
}
