/*
 * Launcher screen whose single button starts TrackActivity through an explicit intent.
 */
package com.telrevel.matdabka;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/** The launcher: its one button opens the track list. */
public class SecondActivity extends ActionBarParentActivity {

	@Override
	protected void onCreate(Bundle state) {
		super.onCreate(state);
		setContentView(R.layout.activity_second);
		findViewById(R.id.open_tracks).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// SecondActivity.this is needed as the Intent context, since a plain this here is
				// the click listener.
				startActivity(new Intent(SecondActivity.this, TrackActivity.class));
			}
		});
	}
}
