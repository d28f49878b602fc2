/*
 * Drives the e-mail screen, item 8 of the More menu, through the helpers imported from MoreTab and
 * PickerHost. The flow covers composing, attaching photos and phone numbers through picker
 * intents, sending, listing, viewing details and deleting, both from the details screen and by
 * check box. Assertions read the intent started on MoreGroup.group, the row icons and check boxes,
 * and the rows EmailDatabaseAdapter stores. One test also checks how the SMS list adapter binds
 * recycled rows.
 */
package com.velmebex.risalenurhaber.email;

import static com.velmebex.risalenurhaber.MoreTab.*;
import static com.velmebex.risalenurhaber.PickerHost.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.MediaStore;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;

import com.velmebex.risalenurhaber.DO.Email;
import com.velmebex.risalenurhaber.DO.Sms;
import com.velmebex.risalenurhaber.MoreGroup;
import com.velmebex.risalenurhaber.MoreMenuListViewCustomAdapter;
import com.velmebex.risalenurhaber.MoreTab;
import com.velmebex.risalenurhaber.R;
import com.velmebex.risalenurhaber.sms.SmsListViewCustomAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EmailTest {

	@Before
	public void openEmail() throws Exception {
		setup();
		MoreTab.start();
		// Index 8 of the More menu is the e-mail screen that every test in this class starts from.
		MoreTab.open(8);
	}

	@Test
	public void sendTwoListThemShowDetailsAndDelete() throws Exception {
		click(R.id.addBtn);
		view(R.id.emailAdTxt).setText("a@b.c");
		view(R.id.subjectTxt).setText("Hi");
		view(R.id.descriptionTxt).setText("Body");
		// Each picker button starts an intent whose data URI names its source, either image media
		// or phone contacts; pick returns that intent and answers it with the given value.
		click(R.id.photoBtn);
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick("p.jpg").getData());
		click(R.id.phoneBtn);
		assertEquals(Phone.CONTENT_URI, pick("555").getData());
		click(R.id.phoneBtn);
		pick("556");
		// Attachments are listed one per line, in the order they were picked.
		assertEquals("p.jpg\n555\n556", text(R.id.attachmentTxt));
		click(R.id.sendBtn);
		Intent mail = shadowOf(MoreGroup.group).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("a@b.c", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		assertEquals("Hi", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("Body\n555\n556", mail.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals(Uri.parse("content://picker/p.jpg"), mail.getParcelableExtra(Intent.EXTRA_STREAM));

		// Lets the clock move on so the two saved e-mails differ in time; the list below then
		// shows the first one, with its attachment, at row 0.
		Thread.sleep(5);
		click(R.id.addBtn);
		// After a send, the compose form opens empty again.
		assertEquals("", text(R.id.emailAdTxt));
		view(R.id.emailAdTxt).setText("x@y.z");
		click(R.id.sendBtn);
		ListView list = list();
		assertEquals(2, list.getChildCount());
		// imageView1 marks rows that have attachments: it is visible for the first e-mail and gone
		// for the second, which has none.
		assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.imageView1).getVisibility());
		assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.imageView1).getVisibility());

		shadowOf(list).performItemClick(0);
		assertEquals("a@b.c", text(R.id.textView2));
		click(R.id.attachmentBtn);
		// The attachment dialog lists the photo and then the two numbers, in pick order.
		ListView attachments = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView1);
		assertEquals("p.jpg", attachments.getAdapter().getItem(0));
		assertEquals("555", attachments.getAdapter().getItem(1));
		assertEquals("556", attachments.getAdapter().getItem(2));
		// Deleting from the details view removes that e-mail and leaves one row in the list.
		click(R.id.deleteBtn);
		assertEquals(1, list().getChildCount());

		shadowOf(list()).performItemClick(0);
		assertEquals(View.GONE, view(R.id.attachmentBtn).getVisibility());
		click(R.id.backBtn);
		View box = list().getChildAt(0).findViewById(R.id.checkBox1);
		// Two clicks untick the box again, so the following delete removes nothing. Only the
		// single tick further down deletes the row.
		box.performClick();
		box.performClick();
		click(R.id.deleteBtn);
		assertEquals(1, list().getChildCount());
		list().getChildAt(0).findViewById(R.id.checkBox1).performClick();
		click(R.id.deleteBtn);
		assertEquals(0, list().getChildCount());
		click(R.id.backBtn);
		// Back from the empty list returns to the More menu's own adapter.
		assertTrue(list().getAdapter() instanceof MoreMenuListViewCustomAdapter);
	}

	@Test
	public void aRecycledRowShowsItsOwnTick() {
		// the SMS list binds its rows the same way
		for (BaseAdapter a : new BaseAdapter[] {
				new EmailListViewCustomAdapter(new ArrayList<>(List.of(new Email(), new Email())), MoreGroup.group),
				new SmsListViewCustomAdapter(new ArrayList<>(List.of(new Sms(), new Sms())), MoreGroup.group) }) {
			View row = a.getView(0, null, null);
			row.findViewById(R.id.checkBox1).performClick();
			// Row 0's view is passed back as the recycled view for position 1. It must not show
			// position 0's tick, and binding position 0 again must show it, so the ticked state
			// follows the item and not the view.
			assertFalse(((CheckBox) a.getView(1, row, null).findViewById(R.id.checkBox1)).isChecked());
			assertTrue(((CheckBox) a.getView(0, row, null).findViewById(R.id.checkBox1)).isChecked());
		}
	}

	@Test
	public void emptyAddressIsRefused() {
		click(R.id.addBtn);
		click(R.id.sendBtn);
		// An empty address gives a toast, starts no activity and leaves the compose form in place.
		assertEquals("Please enter an e-mail address", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(MoreGroup.group).getNextStartedActivity());
		assertNotNull(view(R.id.emailAdTxt));
	}

	@Test
	public void clearEmptiesAttachmentsAndSeveralPhotosGoTogether() {
		click(R.id.addBtn);
		view(R.id.emailAdTxt).setText("a@b.c");
		click(R.id.phoneBtn);
		pick("555");
		// clearBtn empties the attachment text, so the number picked before it is not sent.
		click(R.id.clearBtn);
		assertEquals("", text(R.id.attachmentTxt));
		click(R.id.photoBtn);
		pick("p.jpg");
		click(R.id.photoBtn);
		pick("q.jpg");
		click(R.id.sendBtn);
		Intent mail = shadowOf(MoreGroup.group).getNextStartedActivity();
		// Two photos switch the intent to ACTION_SEND_MULTIPLE with both URIs in a stream list.
		// The saved e-mail keeps both names, in pick order, as its attachment rows.
		assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
		assertEquals(2, mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
		EmailDatabaseAdapter db = EmailDatabaseAdapter.getDatabaseAdapterInstance(MoreGroup.group);
		db.open();
		assertEquals("[p.jpg, q.jpg]", db.getAttachList(db.getEmailList().get(0).getId()).toString());
		db.close();
	}

	@Test
	public void deleteRemovesAttachmentsAndReportsByTheEmailRow() {
		EmailDatabaseAdapter db = EmailDatabaseAdapter.getDatabaseAdapterInstance(MoreGroup.group);
		db.open();
		Email email = new Email();
		email.setAttachment(true);
		// insertIntoEmail returns the row id, and that id keys the attachment row. getEmailList
		// returns the attached e-mail first and keeps each row's attachment flag.
		int attached = (int) db.insertIntoEmail(email, 1);
		db.insertIntoAttachment(attached, "p.jpg");
		email.setAttachment(false);
		int plain = (int) db.insertIntoEmail(email, 2);
		assertTrue(db.getEmailList().get(0).isAttachment());
		assertFalse(db.getEmailList().get(1).isAttachment());
		// Deleting an e-mail also removes its attachment rows. A second delete of the same id
		// returns false.
		assertTrue(db.deleteEmail(attached));
		assertEquals(0, db.getAttachList(attached).size());
		assertTrue(db.deleteEmail(plain));
		assertFalse(db.deleteEmail(plain));
		db.close();
	}
}
