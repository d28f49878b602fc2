/*
 * Provides one shared object that stores emails and their attachment strings in a local SQLite
 * database and reads them back as Email and Attachment objects. The first call to
 * getDatabaseAdapterInstance builds the instance and its DataBaseHelper, and later calls only
 * replace the stored Context. Every insert, delete and query uses the handle that open fetches, so
 * callers wrap each use in open and close. Attachment rows point at an email through email_id, and
 * deleteEmail clears them before the email row.
 */
package com.velmebex.risalenurhaber.email;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.velmebex.risalenurhaber.DO.Attachment;
import com.velmebex.risalenurhaber.DO.Email;
import com.velmebex.risalenurhaber.calender.DateTimeParse;
import com.velmebex.risalenurhaber.database.DataBaseHelper;

import java.io.IOException;
import java.util.ArrayList;

public class EmailDatabaseAdapter {

    static Context context;
    static DataBaseHelper dbHelper;
    SQLiteDatabase sqliteDb;
    private static EmailDatabaseAdapter dbAdapter = null;

    /**
     * Each call overwrites the static context, but the helper is built only on the first call, so
     * it keeps the Context from that call. An IOException from the helper is printed, and the
     * adapter is still returned.
     */
    public static EmailDatabaseAdapter getDatabaseAdapterInstance(Context con) {
        context = con;

        if (dbAdapter == null) {
            dbAdapter = new EmailDatabaseAdapter();
            try {
                dbHelper = new DataBaseHelper(context);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return dbAdapter;
    }

    private EmailDatabaseAdapter() {

    }

    /**
     * Stores the writable handle in sqliteDb, which every data method below reads, so this has to
     * run before any of them.
     */
    public void open() {
        sqliteDb = dbHelper.getWritableDatabase();
    }

    public void close() {
        dbHelper.close();
    }

    /**
     * Stores an email row and returns its new row id.
     *
     * @param emailObj
     * @param date
     * @return
     */
    public long insertIntoEmail(Email emailObj, long date) {
        // The date is kept as a raw long in email_date, which getEmailList sorts on and formats
        // through DateTimeParse. The returned value is the new row id from SQLiteDatabase.insert,
        // which is -1 if the insert fails.
        Log.e("isAttachmentinsert", emailObj.isAttachment() + "");
        long emailId;
        ContentValues value = new ContentValues();
        value.put("email_to", emailObj.getEmailTo());
        value.put("subject", emailObj.getEmailSubject());
        value.put("description", emailObj.getEmailBody());
        value.put("email_date", date);
        value.put("isAttachment", emailObj.isAttachment());
        emailId = sqliteDb.insert("tbl_email", null, value);
        return emailId;
    }

    /**
     * Several calls with the same emailId give one email several attachments, and getAttachList
     * returns them together.
     */
    public long insertIntoAttachment(int emailId, String attachment) {
        long attachId;

        ContentValues value = new ContentValues();
        value.put("email_id", emailId);
        value.put("attachment", attachment);

        attachId = sqliteDb.insert("tbl_email_attachment", null, value);

        return attachId;
    }

    public boolean deleteEmail(int id) {
        boolean isDeleted;

        // Attachments go first so none are left pointing at a removed email. The first result is
        // overwritten, so the return value reports only whether the email row was deleted. An
        // email with no attachments still returns true if its own row existed.
        isDeleted = sqliteDb.delete("tbl_email_attachment", "email_id=" + id, null) > 0;
        Log.v("Is deleted1", isDeleted + "");

        isDeleted = sqliteDb.delete("tbl_email", "email_id=" + id, null) > 0;
        Log.v("Is deleted2", isDeleted + "");

        return isDeleted;
    }

    public ArrayList<Email> getEmailList() {
        ArrayList<Email> emailList = new ArrayList<Email>();
        // Ascending email_date puts the oldest email first.
        String query = "select * from tbl_email order by email_date ASC";
        Log.v("Query", query);
        Cursor mCursor = sqliteDb.rawQuery(query, null);
        if (mCursor.moveToFirst()) {
            do {
                Email emailObj = new Email();
                int id = mCursor.getInt(mCursor.getColumnIndex("email_id"));
                Log.v("ID", id + "");
                String emailTo = mCursor.getString(mCursor.getColumnIndex("email_to"));
                long emailDate = mCursor.getLong(mCursor.getColumnIndex("email_date"));
                String emailSubject = mCursor.getString(mCursor.getColumnIndex("subject"));
                String emailBody = mCursor.getString(mCursor.getColumnIndex("description"));
                // The flag is read as a string because a boolean put into ContentValues is stored
                // as 1 or 0. "1" is rewritten to "True", which Boolean.parseBoolean accepts
                // because it ignores case; "0" or any other text gives false.
                String is_attachment = mCursor.getString(mCursor.getColumnIndex("isAttachment"));
                if (is_attachment.equals("1"))
                    is_attachment = "True";
                boolean isAttachment = Boolean.parseBoolean(is_attachment);
                Log.e("is attachment:is_attachment", isAttachment + ":" + is_attachment);
                // Turns the stored long back into the display string kept on the Email.
                String date = DateTimeParse.getDateFromLong(emailDate);
                emailObj.setId(id);
                emailObj.setEmailTo(emailTo);
                emailObj.setEmailSubject(emailSubject);
                emailObj.setEmailBody(emailBody);
                emailObj.setAttachment(isAttachment);
                emailObj.setDate(date);
                emailList.add(emailObj);
                Log.v("email_to", emailTo + "date" + date);
            } while (mCursor.moveToNext());
        }
        if (mCursor != null && !mCursor.isClosed()) {
            mCursor.close();
        }
        return emailList;
    }

    public ArrayList<Attachment> getAttachList(int id) {
        ArrayList<Attachment> attachList = new ArrayList<Attachment>();
        String query = "select * from tbl_email_attachment where email_id=" + id;
        Log.v("Query", query);
        Cursor mCursor = sqliteDb.rawQuery(query, null);
        if (mCursor.moveToFirst()) {
            do {
                Attachment attachObj = new Attachment();
                // The id comes from the email_id column, so every Attachment in the list carries
                // the owning email's id rather than its own row id.
                attachObj.setId(mCursor.getInt(mCursor.getColumnIndex("email_id")));
                attachObj.setAttachText(mCursor.getString(mCursor.getColumnIndex("attachment")));
                attachList.add(attachObj);
            } while (mCursor.moveToNext());
        }
        if (mCursor != null && !mCursor.isClosed()) {
            mCursor.close();
        }
        return attachList;
    }
}
