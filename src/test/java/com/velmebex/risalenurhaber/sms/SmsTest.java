/*
 * Drives the SMS screen, item 13 of the More menu, with the compose form already opened by
 * openSms. The flow covers picking a number and an image, the live character count, sending
 * through SmsManager as recorded by Robolectric's shadow, the list, the details view with its
 * attachment dialog, and deleting both from details and by check box. lastSent reads the last text
 * message that shadow recorded, and it stays null when nothing was sent.
 */
package com.velmebex.risalenurhaber.sms;

import static com.velmebex.risalenurhaber.MoreTab.*;
import static com.velmebex.risalenurhaber.PickerHost.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.MediaStore;
import android.telephony.SmsManager;
import android.widget.ListView;

import com.velmebex.risalenurhaber.MoreTab;
import com.velmebex.risalenurhaber.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager.TextSmsParams;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SmsTest {

	@Before
	public void openSms() throws Exception {
		setup();
		MoreTab.start();
		MoreTab.open(13);
		// Every test begins on the compose form.
		click(R.id.addBtn);
	}

	static TextSmsParams lastSent() {
		return shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
	}

	@Test
	public void sendTwoListThemShowDetailsAndDelete() throws Exception {
		click(R.id.phoneBtn);
		assertEquals(Phone.CONTENT_URI, pick("555").getData());
		assertEquals("555", text(R.id.phoneNoTxt));
		view(R.id.messageTxt).setText("Salam");
		// "Salam" has five characters, and the count updates as the text is set.
		assertEquals("5", text(R.id.lengthTxt));
		click(R.id.attachmentBtn);
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick("p.jpg").getData());
		assertEquals("p.jpg", text(R.id.attachmentTxt));
		click(R.id.sendBtn);
		// The number and text reach SmsManager as given.
		assertEquals("555", lastSent().getDestinationAddress());
		assertEquals("Salam", lastSent().getText());

		Thread.sleep(5);
		click(R.id.addBtn);
		assertEquals("", text(R.id.attachmentTxt));
		view(R.id.phoneNoTxt).setText("777");
		view(R.id.messageTxt).setText("Hi");
		click(R.id.sendBtn);
		ListView list = list();
		// List rows show "Total" plus the message length with no space: 5 for the first message, 2
		// for the second.
		assertEquals("Total5 character", text(list.getChildAt(0), R.id.bodyTxt));
		assertEquals("Total2 character", text(list.getChildAt(1), R.id.bodyTxt));

		shadowOf(list).performItemClick(0);
		// The details view writes the same count with spaces and a full stop.
		assertEquals("Total 5 character.", text(R.id.subjectTxt));
		click(R.id.attachmentBtn);
		ListView attachments = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView1);
		assertEquals("p.jpg", attachments.getAdapter().getItem(0));
		// Deleting from details leaves only the 777 message.
		click(R.id.deleteBtn);
		shadowOf(list()).performItemClick(0);
		assertEquals("777", text(R.id.textView2));
		click(R.id.backBtn);
		assertEquals(1, list().getChildCount());
		list().getChildAt(0).findViewById(R.id.checkBox1).performClick();
		click(R.id.deleteBtn);
		assertEquals(0, list().getChildCount());
	}

	@Test
	public void emptyNumberOrMessageIsRefused() {
		view(R.id.messageTxt).setText("Hi");
		click(R.id.sendBtn);
		view(R.id.phoneNoTxt).setText("555");
		view(R.id.messageTxt).setText("");
		click(R.id.sendBtn);
		// Both attempts, missing number and then missing message, show a toast, and nothing is
		// sent.
		assertEquals(2, ShadowToast.shownToastCount());
		assertEquals("Please enter a phone number and a message", ShadowToast.getTextOfLatestToast());
		assertNull(lastSent());
	}
}
