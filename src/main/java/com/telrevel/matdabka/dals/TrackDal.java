/*
 * Inserts track rows linked to a playlist; callers must call getConnect before insertTrack, since
 * db stays null until then, and close when done.
 */
package com.telrevel.matdabka.dals;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.telrevel.matdabka.models.Track;

/** Writes the tracks added to playlists. */
public class TrackDal {

	private final DatabaseHelper helper;
	private SQLiteDatabase db;

	public TrackDal(Context context) {
		helper = new DatabaseHelper(context);
	}

	public void getConnect() {
		db = helper.getWritableDatabase();
	}

	public void insertTrack(Track track, int playlistId) {
		ContentValues values = new ContentValues();
		values.put("raw_id", track.getRawId());
		values.put("title", track.getTitle());
		values.put("playlist_id", playlistId);
		// Each call adds a row, even if the same track is already in that playlist.
		db.insert("track", null, values);
	}

	public void close() {
		helper.close();
	}
}
