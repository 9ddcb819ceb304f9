package com.telrevel.matdabka.interfaces;

import com.telrevel.matdabka.models.Playlist;
import com.telrevel.matdabka.models.Track;

import java.util.ArrayList;

/** Implemented by the activity that receives the playlists ticked in the select-playlist dialog. */
public interface CustomSelectPlaylistDialogComunicator {
	/**
	 * playlists is empty when OK is pressed with no box ticked.
	 */
	void addTrackToPlaylist(Track track, ArrayList<Playlist> playlists);
}
