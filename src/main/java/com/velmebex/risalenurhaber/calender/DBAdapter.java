/*
 * Wraps one SQLite table named entry, which stores events with a title, start and end time in
 * milliseconds, a description and a location. Callers open the adapter, run one operation and
 * close it again; every operation uses the db field that open sets. getDateRecord reads all rows
 * sorted by start time. It turns the millisecond values into the date and time strings that Events
 * objects carry, using DateTimeParse.
 */
package com.velmebex.risalenurhaber.calender;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;

public class DBAdapter { 
    
    /**
     * Column names used by the insert and update ContentValues and by the delete and update where
     * clauses.
     */
    public static final String KEY_ROWID = "_id"; 
    public static final String KEY_EVENT = "event"; 
    public static final String KEY_STARTDATETIME = "startDateTime";
    public static final String KEY_ENDDATETIME = "endDateTime";
    public static final String KEY_LOCATION = "location"; 
    public static final String KEY_DESCRIPTION = "description"; 
    public static final String KEY_ISREPEAT = "isRepeat"; 
    public static final String KEY_MONTH = "monthT"; 
    
    private static final String TAG = "DatabaseAdapter"; 
    
    public static final String DATABASE_NAME = "testCalender"; 
    private static final String TABLE_NAME = "entry"; 
    private static final int DATABASE_VERSION = 1; 
    /**
     * Both time columns are VARCHAR, so they have text affinity in SQLite. The long millisecond
     * values put into them are stored as text, and ORDER BY compares them as text. Values with the
     * same number of digits still sort in time order.
     */
    private static final String DATABASE_CREATE = 
        "CREATE TABLE IF NOT EXISTS entry (_id integer primary key autoincrement,event VARCHAR,startDateTime VARCHAR,endDateTime VARCHAR," +
        "description VARCHAR,location VARCHAR);";
           
    private final Context context;  
    
    private DatabaseHelper DBHelper;
    private SQLiteDatabase db; 
    
    /**
     * Only builds the helper; no database is opened until open is called.
     */
    public DBAdapter(Context ctx){ 
        this.context = ctx; 
        DBHelper = new DatabaseHelper(context);
    } 
        
    /**
     * Creates the database file on first use and rebuilds it when DATABASE_VERSION changes.
     */
    private static class DatabaseHelper extends SQLiteOpenHelper { 
        
        DatabaseHelper(Context context){ 
            super(context, DATABASE_NAME, null, DATABASE_VERSION); 
        } 
        
        @Override 
        public void onCreate(SQLiteDatabase db){ 
            db.execSQL(DATABASE_CREATE); 
        } 
        
        @Override 
        public void onUpgrade(SQLiteDatabase db, int oldVersion, 
          int newVersion){ 
            Log.w(TAG, "Upgrading database from version " + oldVersion 
                    + " to " 
                    + newVersion + ", which will destroy all old data"); 
            // An upgrade drops the table and recreates it, so every stored event is lost.
            db.execSQL("DROP TABLE IF EXISTS entry"); 
            onCreate(db); 
        } 
    }     
    
    /**
     * Sets the db field that every query method uses, so it must be called before any of them. It
     * returns this so calls can be chained.
     */
    public DBAdapter open() throws SQLException{ 
        db = DBHelper.getWritableDatabase(); 
        return this; 
    } 
    
    /**
     * Closes the helper's database while db still refers to it, so open must be called again
     * before the next query.
     */
    public void close(){ 
        DBHelper.close(); 
    }
    
    /**
     * Returns the new row id, or -1 when SQLiteDatabase.insert fails. Both times are stored as
     * millisecond values.
     */
    public long insertRecorde(String event,long startDateTime,long endDateTime,String description, 
            String location){ 
        ContentValues initialValues = new ContentValues(); 
        initialValues.put(KEY_EVENT, event); 
        initialValues.put(KEY_STARTDATETIME, startDateTime);
        initialValues.put(KEY_ENDDATETIME, endDateTime);
        initialValues.put(KEY_DESCRIPTION, description); 
        initialValues.put(KEY_LOCATION, location); 
        Log.v("event1",event+"startDateTime"+startDateTime+
        		"EndDateTime"+endDateTime);
        Log.v("description",description+"location"+location);
        
        return db.insert(TABLE_NAME, null, initialValues); 
    }
         
    /**
     * The id is concatenated into the where clause. Returns true when a row was removed; since _id
     * is the primary key, at most one row can match.
     */
    public boolean deleteRecorde(long rowId){ 
        return db.delete(TABLE_NAME, KEY_ROWID + 
                         "=" + rowId, null) > 0; 
    } 
    
    /**
     * Overwrites all five value columns of the row with the given id. Returns true when a row
     * changed and false when no row has that id.
     */
    public boolean updateRecorde(long rowId,String event,long startDateTime,long endDateTime,String description, 
            String location){ 
        ContentValues args = new ContentValues();
        
        args.put(KEY_EVENT, event);
        args.put(KEY_STARTDATETIME, startDateTime);
        args.put(KEY_ENDDATETIME, endDateTime);
        args.put(KEY_DESCRIPTION, description); 
        args.put(KEY_LOCATION, location); 
        
        return db.update(TABLE_NAME, args, 
                         KEY_ROWID + "=" + rowId, null) > 0; 
    }
    
    /**
     * A null where clause deletes every row.
     */
    public void deleteAllRecode(){
    	db.delete(TABLE_NAME,null, null);
    }
    
    /**
     * Returns an open cursor positioned before the first row, sorted the same way as
     * getDateRecord; the caller must close it.
     */
    public Cursor getAllRecordeEvents() throws SQLException { 
        String query="select _id,event,startDateTime,endDateTime,description,location from entry " +
        		"order by startDateTime ASC";
        Cursor mCursor = db.rawQuery(query, null); 
        return mCursor;
    }
    
    /**
     * Selects every column of one row and moves onto it. With no match, moveToFirst returns false
     * and the cursor stays empty. The caller closes it.
     */
    public Cursor getRecorde(int rowId) throws SQLException { 
        String query="select * from entry where _id="+rowId;
        Log.v("Queryasdfsafsdf",query);
        Cursor mCursor = db.rawQuery(query,null);
        if (mCursor != null){  
            mCursor.moveToFirst(); 
        }  
        return mCursor;
        
    }
    
    
    
	/**
	 * Builds one Events object per row, in start-time order. Each start and end value is split
	 * into a "dd-MM-yyyy" date string and an "HH-mm-aa" time string. The start value also gives
	 * the weekday heading stored as dateStr. An empty table skips the loop and returns an empty
	 * list.
	 */
	public ArrayList<Events> getDateRecord() throws SQLException {
	Cursor mCursor=null;
	Events eventsObj;
	ArrayList<Events> eventsList=new ArrayList<Events>();
	
	Log.v("ami akhane", "db");
	String query="select _id,event,startDateTime,endDateTime,description,location from entry " +
	"order by startDateTime ASC";
	Log.v("Query", query);
	mCursor = db.rawQuery(query,null);
		
		 if (mCursor.moveToFirst()) {
             // Column indexes are looked up once before the loop, since they are the same for
             // every row.
             int idColumn = mCursor.getColumnIndex("_id");
             int eventTitleColumn = mCursor.getColumnIndex("event");
             int dtstartColumn = mCursor.getColumnIndex("startDateTime");
             int dtendColumn = mCursor.getColumnIndex("endDateTime");
             int discritionColumn = mCursor.getColumnIndex("description");
             int locationColumn = mCursor.getColumnIndex("location");
             
             Log.e("", "from databse:"+idColumn+","+eventTitleColumn+"dtstartColumn"+dtstartColumn+"dtendColumn:"+dtendColumn);
             
             do {
            	 eventsObj=new Events();
            	 int id = mCursor.getInt(idColumn);
            	 Log.v("ID", ""+id);
                 String eventTitle = mCursor.getString(eventTitleColumn);
                 // getLong parses the stored text back into the millisecond value.
                 long dtstart = mCursor.getLong(dtstartColumn);
                 long dtend = mCursor.getLong(dtendColumn);
                 String eventlocation = mCursor.getString(locationColumn);
                 String eventdescription = mCursor.getString(discritionColumn);
                 
                 String sDate=DateTimeParse.getDateFromLong((dtstart));
                 String sTime=DateTimeParse.getTimeFromLong((dtstart));
                 String eDate=DateTimeParse.getDateFromLong((dtend));
                 String eTime=DateTimeParse.getTimeFromLong((dtend));
                 String dateStr=DateTimeParse.getDateWise(dtstart);
                 
                 eventsObj.setId(id);
                 eventsObj.setEvent(eventTitle);
                 eventsObj.setStartDate(sDate);
                 eventsObj.setStartTime(sTime);
                 eventsObj.setEndDate(eDate);
                 eventsObj.setEndTime(eTime);
                 eventsObj.setLocation(eventlocation);
                 eventsObj.setDescription(eventdescription);
                 eventsObj.setDateStr(dateStr);
                 
                 eventsList.add(eventsObj);
                 
                 Log.v("Date and time", sDate+":"+sTime+" end:"+eDate+":"+eTime);
                 
                 Log.v("eventTitle", eventTitle+"dtstart"+dtstart);
                 
             } while (mCursor.moveToNext());
	}
		 
        // The cursor is closed here; the returned list holds only plain values copied out of it.
        if (mCursor != null && !mCursor.isClosed()) {
            mCursor.close();
        }
        
        Log.v("eventsList size", ""+eventsList.size());

     return eventsList;

  }
    
}
