/*
 * Checks the feedback screen, item 12 of the More menu. A message of only spaces is refused with a
 * toast and starts nothing, while typed text starts a chooser that wraps an ACTION_SEND intent
 * carrying the text and a fixed subject.
 */
package com.velmebex.risalenurhaber.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.velmebex.risalenurhaber.MoreGroup;
import com.velmebex.risalenurhaber.MoreTab;
import com.velmebex.risalenurhaber.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

	@Test
	public void blankMessageIsRefusedTypedOneGoesToTheMailApp() throws Exception {
		MoreGroup group = MoreTab.start();
		FeedbackActivity screen = (FeedbackActivity) MoreTab.open(12);
		EditText message = (EditText) screen.findViewById(R.id.messageTxt);

		// Text made only of spaces counts as blank.
		message.setText("  ");
		screen.findViewById(R.id.sendBtn).performClick();
		assertEquals("Please write your feedback", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(group).getNextStartedActivity());

		message.setText("Nice app");
		screen.findViewById(R.id.sendBtn).performClick();
		// The started intent is the chooser itself; the mail intent sits inside it as
		// EXTRA_INTENT.
		Intent chooser = shadowOf(group).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("Nice app", mail.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("Feedback: Risale-i Nur Haber", mail.getStringExtra(Intent.EXTRA_SUBJECT));
	}
}
