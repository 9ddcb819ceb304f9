/*
 * Runs TrackActivity under Robolectric and checks its list, bar, banner, permission request, row
 * removal, back and Up navigation, playback and playlist saving. Work posted to the main looper is
 * run before checks, and the shared player and dialog are reached through Ultils's static field
 * and the select_playlist tag.
 */
package com.telrevel.matdabka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.telrevel.matdabka.business.Ultils;
import com.telrevel.matdabka.dals.DatabaseHelper;
import com.telrevel.matdabka.models.Track;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TrackActivityTest {

	private final TrackActivity activity = Robolectric.buildActivity(TrackActivity.class).setup().get();
	private final ListView list = activity.findViewById(R.id.list);

	private String title(int position) {
		return ((TextView) list.getAdapter().getView(position, null, list)).getText().toString();
	}

	@Test
	public void showsTheTracksUnderAnOrangeBarWithTheBanner() {
		// 101 rows means positions 0 to 100; the first and last titles are pinned exactly, spaces
		// included.
		assertEquals(101, list.getAdapter().getCount());
		assertEquals("دبكات   رفت عيني تر تشوفو", title(0));
		assertEquals("      دبكات 50 ", title(100));
		assertTrue(activity.findViewById(R.id.adtrack) instanceof AdView);
		assertTrue((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
		// The action bar container keeps its background in a private field, read by reflection and
		// compared with the exact ARGB value.
		ColorDrawable bar = ReflectionHelpers.getField(
				activity.findViewById(android.support.v7.appcompat.R.id.action_bar_container), "mBackground");
		assertEquals(0xFFFF8C00, bar.getColor());
	}

	@Test
	public void asksForBothStoragePermissions() {
		// Under Robolectric a permission request shows up as a started activity whose extra lists
		// the names asked for.
		String[] asked = shadowOf(activity).getNextStartedActivity()
				.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
		assertTrue(Arrays.asList(asked).containsAll(Arrays.asList(
				Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)));
	}

	@Test
	public void refreshUIRemovesThatRow() {
		// Example: removing position 59 of 101 should leave 100 rows, with the former row 60 now
		// at 59.
		Track gone = activity.tracks.get(59);
		String next = title(60);
		activity.refreshUI(gone);
		// The removal is checked only after the main looper has run for a second of fake time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(100, list.getCount());
		assertEquals(next, title(59));
		assertFalse(activity.tracks.contains(gone));
	}

	@Test
	public void backAndUpOpenTheLauncher() {
		activity.onBackPressed();
		assertEquals(SecondActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		shadowOf(activity).clickMenuItem(android.R.id.home);
		assertEquals(SecondActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	private MediaPlayer tap(int position) {
		list.performItemClick(null, position, position);
		// Reads the private static player in Ultils by reflection to get the one now sounding.
		return ReflectionHelpers.getStaticField(Ultils.class, "player");
	}

	@Test
	public void aTapPlaysThatRowAndStopsTheOneBefore() {
		// Every source gets a 300 ms duration with no preparation delay, so MediaPlayer.create can
		// prepare it.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
		MediaPlayer first = tap(2);
		assertTrue(first.isPlaying());
		assertEquals(source(2), shadowOf(first).getDataSource());
		MediaPlayer second = tap(59);
		// Tapping a second row must stop and release the first player, which leaves it in the END
		// state.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
		assertTrue(second.isPlaying());
		assertEquals(source(59), shadowOf(second).getDataSource());
	}

	private DataSource source(int position) {
		return DataSource.toDataSource("android.resource://" + activity.getPackageName() + "/"
				+ activity.tracks.get(position).getRawId());
	}

	private void addToPlaylists(int position, boolean tick) {
		// getChildAt uses the on-screen child index, so positions here must be within the laid-out
		// rows.
		list.getChildAt(position).performLongClick();
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = (AlertDialog) ((DialogFragment) activity.getSupportFragmentManager()
				.findFragmentByTag("select_playlist")).getDialog();
		if (tick) {
			dialog.getListView().performItemClick(null, 0, 0);
		}
		// OK is pressed even when nothing was ticked, so an empty selection must write no row.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void okWritesTheTrackToEachTickedPlaylist() {
		addToPlaylists(0, true);
		addToPlaylists(4, true);
		addToPlaylists(1, false);
		Cursor rows = new DatabaseHelper(activity).getReadableDatabase().rawQuery(
				"SELECT raw_id, title FROM track JOIN playlist ON playlist.id = playlist_id ORDER BY track.id", null);
		// Rows 0 and 4 were ticked and row 1 was not, so there are exactly two track rows, in
		// insert order.
		assertEquals(2, rows.getCount());
		for (int position : new int[] {0, 4}) {
			rows.moveToNext();
			assertEquals(activity.tracks.get(position).getRawId(), rows.getInt(0));
			assertEquals(activity.tracks.get(position).getTitle(), rows.getString(1));
		}
		rows.close();
	}
}
