/*
 * Static helpers that format and parse dates with SimpleDateFormat in the device's default time
 * zone and locale. Dates use "dd-MM-yyyy", times use "HH-mm-aa", and day headings use "EEEE,dd
 * MMMM,yyyy". All long values are epoch milliseconds.
 */
package com.velmebex.risalenurhaber.calender;

import android.annotation.SuppressLint;
import android.util.Log;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateTimeParse{

@SuppressLint("SimpleDateFormat")
public static String getDate(){
String pattern = "dd-MM-yyyy";
Calendar cal = Calendar.getInstance();
Date d = cal.getTime();
DateFormat formatter = new SimpleDateFormat(pattern);
String dateStr = formatter.format(d);
return dateStr;
}

/**
 * Reformats a "dd/MM/yyyy" string into "dd-MM-yyyy". Text that does not parse leaves dateStr at
 * its initial empty value.
 */
@SuppressLint("SimpleDateFormat")
public static String getDateByFormate(String preText){

String dateStr="";
String pattern = "dd/MM/yyyy";

DateFormat dfm=new SimpleDateFormat(pattern);

String pattern2 = "dd-MM-yyyy";
DateFormat formatter = new SimpleDateFormat(pattern2);

Date a;
try {
a = dfm.parse(preText);
dateStr = formatter.format(a);
} catch (ParseException e) {
e.printStackTrace();
}
return dateStr;
}

@SuppressLint("SimpleDateFormat")
public static String getTime(){
// HH is the 24-hour hour followed by the am/pm marker, so 14:05 formats as "14-05-PM".
String pattern = "HH-mm-aa";
Calendar cal = Calendar.getInstance();
Date d = cal.getTime();
DateFormat formatter = new SimpleDateFormat(pattern);
String dateStr = formatter.format(d);
return dateStr;
}

@SuppressLint("SimpleDateFormat")
public static String getDateWise(long todays){

Date d = new Date();
d.setTime(todays);
String pattern = "EEEE,dd MMMM,yyyy";
DateFormat formatter = new SimpleDateFormat(pattern);
String dateStr = formatter.format(d);

return dateStr;
}

@SuppressLint("SimpleDateFormat")
public static String getNextDay(long todays){
Log.e("long from date time parse next value",""+todays);
String pattern = "EEEE,dd MMMM,yyyy";
Date d = new Date();
// Adds exactly 86,400,000 ms; the L suffix makes the product a long.
long total = todays+ (60 * 60 * 24 * 1000L);
Log.e("long from date time parse next total",""+ total);
d.setTime(total);
DateFormat formatter = new SimpleDateFormat(pattern);
String dateStr = formatter.format(d);

return dateStr;
}

@SuppressLint("SimpleDateFormat")
public static String getPreviousDay(long todays){
String pattern = "EEEE,dd MMMM,yyyy";
Date d = new Date();
long total = todays - (60 * 60 * 24 * 1000L);
Log.e("long from date time parse previous",""+ total);
d.setTime(total);
DateFormat formatter = new SimpleDateFormat(pattern);
String dateStr = formatter.format(d);

return dateStr;
}

@SuppressLint("SimpleDateFormat")
public static String getNextMonth(){
Calendar cal = Calendar.getInstance();
// Calendar.add clamps the day to the length of the next month, so the 31st followed by a 30-day
// month becomes the 30th.
cal.add(Calendar.MONTH, 1);
long l= cal.getTimeInMillis();
Date d = new Date();
d.setTime(l);
Log.v("Next month", ""+l);
String pattern = "dd-MM-yyyy";
DateFormat formatter = new SimpleDateFormat(pattern);
String dateStr = formatter.format(d);
Log.e("dateStr", dateStr);
return dateStr;
}

@SuppressLint("SimpleDateFormat")
public static long getLongFromdateTime(String dateStr ){
Log.v("date str", dateStr);
java.text.DateFormat formatter =new java.text.SimpleDateFormat("dd-MM-yyyy HH-mm-aa");
Date date = null;
try {
date = formatter.parse(dateStr);
} catch (ParseException e) {
e.printStackTrace();
}
long dateInLong = date.getTime();
System.out.println("date = "+date);
System.out.println("dateInLong = "+dateInLong);
return dateInLong;
}

@SuppressLint("SimpleDateFormat")
public static long getLongFromdate(String dateStr ){
Log.v("date str", dateStr);
java.text.DateFormat formatter =new java.text.SimpleDateFormat("dd-MM-yyyy");
Date date = null;
try {
date = formatter.parse(dateStr);
} catch (ParseException e) {
e.printStackTrace();
}
long dateInLong = date.getTime();
System.out.println("date = "+date);
System.out.println("dateInLong = "+dateInLong);
return dateInLong;
}

@SuppressLint("SimpleDateFormat")
public static String getDateFromLong(long todays){
String pattern = "dd-MM-yyyy";
Date d = new Date();
long total = todays;
Log.e("long from date time parse previous",""+ total);
d.setTime(total);
DateFormat formatter = new SimpleDateFormat(pattern);
String dateStr = formatter.format(d);
return dateStr;
}

@SuppressLint("SimpleDateFormat")
public static String getTimeFromLong(long todays){
	 String pattern = "HH-mm-aa";
	 Date d = new Date();
	 long total = todays;
	 Log.e("long from date time parse previous",""+ total);
	 d.setTime(total);
	 DateFormat formatter = new SimpleDateFormat(pattern);
	 String dateStr = formatter.format(d);
	 return dateStr;
}

}
