/*
 * Opens the app's SQLite database; the framework runs onCreate only when the file is first made,
 * building both tables and seeding one playlist.
 */
package com.telrevel.matdabka.dals;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.telrevel.matdabka.R;

/** The app's database: the playlists and the tracks added to them. It ships with one playlist. */
public class DatabaseHelper extends SQLiteOpenHelper {

	/**
	 * Kept for the seed name read in onCreate.
	 */
	private final Context context;

	public DatabaseHelper(Context context) {
		super(context, "matdabka.db", null, 1);
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE playlist (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT NOT NULL)");
		// A track row ties one raw resource to one playlist, so adding a track to two playlists
		// writes two rows.
		db.execSQL("CREATE TABLE track (id INTEGER PRIMARY KEY AUTOINCREMENT, raw_id INTEGER NOT NULL,"
				+ " title TEXT, playlist_id INTEGER NOT NULL REFERENCES playlist(id))");
		ContentValues playlist = new ContentValues();
		playlist.put("name", context.getString(R.string.default_playlist));
		db.insert("playlist", null, playlist);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
