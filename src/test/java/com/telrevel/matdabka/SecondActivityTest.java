/*
 * Runs SecondActivity under Robolectric and checks that clicking its button records a start of
 * TrackActivity.
 */
package com.telrevel.matdabka;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SecondActivityTest {

	@Test
	public void theButtonOpensTheTrackList() {
		SecondActivity activity = Robolectric.buildActivity(SecondActivity.class).setup().get();
		activity.findViewById(R.id.open_tracks).performClick();
		// Robolectric records started intents rather than launching them; the next recorded one
		// names the target class.
		assertEquals(TrackActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
