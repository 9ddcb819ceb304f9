/*
 * Shows every stored playlist with a tick box for one track carried in the fragment's arguments.
 * Names and tick flags sit in arrays indexed like the playlist list; on OK the ticked playlists,
 * in list order, go with the track to the host activity, which must implement
 * CustomSelectPlaylistDialogComunicator.
 */
package com.telrevel.matdabka.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.telrevel.matdabka.R;
import com.telrevel.matdabka.dals.PlaylistDal;
import com.telrevel.matdabka.interfaces.CustomSelectPlaylistDialogComunicator;
import com.telrevel.matdabka.models.Playlist;
import com.telrevel.matdabka.models.Track;

import java.util.ArrayList;

/** Lists the playlists, each with a box to tick; OK hands the ticked ones to the activity. */
public class CustomSelectPlaylistDialog extends DialogFragment {

	public static CustomSelectPlaylistDialog newInstance(Track track) {
		Bundle args = new Bundle();
		// Kept in the arguments so the fragment can read the track on OK, even after it is
		// recreated.
		args.putSerializable("track", track);
		CustomSelectPlaylistDialog dialog = new CustomSelectPlaylistDialog();
		dialog.setArguments(args);
		return dialog;
	}

	@Override
	public Dialog onCreateDialog(Bundle state) {
		final ArrayList<Playlist> playlists = new PlaylistDal(getActivity()).getAllPlaylists();
		String[] names = new String[playlists.size()];
		for (int i = 0; i < names.length; i++) {
			names[i] = playlists.get(i).getName();
		}
		// All start unticked; the click listener keeps this array in step with the boxes, and OK
		// reads it.
		final boolean[] ticked = new boolean[names.length];
		return new AlertDialog.Builder(getActivity())
				.setTitle(R.string.select_playlist)
				.setMultiChoiceItems(names, ticked, new DialogInterface.OnMultiChoiceClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which, boolean isChecked) {
						ticked[which] = isChecked;
					}
				})
				.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						ArrayList<Playlist> chosen = new ArrayList<Playlist>();
						// With three playlists and only index 2 ticked, chosen holds just
						// playlists.get(2); with none ticked it is empty and still passed on.
						for (int i = 0; i < ticked.length; i++) {
							if (ticked[i]) {
								chosen.add(playlists.get(i));
							}
						}
						((CustomSelectPlaylistDialogComunicator) getActivity())
								.addTrackToPlaylist((Track) getArguments().getSerializable("track"), chosen);
					}
				})
				.setNegativeButton(R.string.cancel, null)
				.create();
	}
}
