package com.telrevel.matdabka.business;

import android.content.Context;
import android.media.MediaPlayer;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.telrevel.matdabka.dialogs.CustomSelectPlaylistDialog;
import com.telrevel.matdabka.models.Track;

import java.util.ArrayList;

/**
 * Static state: the one player is shared by every list this class has set up, across activities.
 */
public class Ultils {

	/** The one player that sounds; a tap on a row stops it before the row's track plays. */
	private static MediaPlayer player;

	/**
	 * Shows the tracks in the list, over the same ArrayList, so that a change to it shows once the
	 * list is redrawn. A tap plays the row's track; a long press opens the select-playlist dialog.
	 */
	public static void sendTrackToPlayer(final Context context, final ArrayList<Track> tracks, ListView list,
			final FragmentManager fragmentManager) {
		list.setAdapter(new ArrayAdapter<Track>(context, android.R.layout.simple_list_item_1, tracks) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				TextView row = (TextView) super.getView(position, convertView, parent);
				// Shows the track's title; the base adapter alone would show Track.toString().
				row.setText(getItem(position).getTitle());
				return row;
			}
		});
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Stops and releases the previous player so only one track sounds; a released
				// player cannot be reused, so it is replaced below.
				if (player != null) {
					player.stop();
					player.release();
				}
				// create() returns a prepared player, so start() can follow at once.
				player = MediaPlayer.create(context, tracks.get(position).getRawId());
				player.start();
			}
		});
		list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				CustomSelectPlaylistDialog.newInstance(tracks.get(position)).show(fragmentManager, "select_playlist");
				// True consumes the long press, so the item's tap listener does not also fire.
				return true;
			}
		});
	}
}
