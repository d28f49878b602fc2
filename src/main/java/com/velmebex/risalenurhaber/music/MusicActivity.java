/*
 * Music screen with three buttons: back, pick, which lists every audio file in the device media
 * store, and favorite, which lists the songs stored in the database. Pick shows a progress dialog
 * and runs getAudioList on a new thread. That method fills musicList and then posts what value 1
 * to searchHandler, which dismisses the dialog and sets a MusicListViewCustomAdapter on the main
 * thread. One MediaPlayer is created in onCreate, shared by every adapter this screen makes, and
 * released in onDestroy. An ad banner is also loaded, and its listener forwards each event as a
 * message to handler.
 */
package com.velmebex.risalenurhaber.music;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.velmebex.risalenurhaber.DO.Music;
import com.velmebex.risalenurhaber.MoreGroup;
import com.velmebex.risalenurhaber.R;
import com.inmobi.commons.InMobi;
import com.inmobi.monetization.IMBanner;
import com.inmobi.monetization.IMBannerListener;
import com.inmobi.monetization.IMErrorCode;

import java.util.ArrayList;
import java.util.Map;

public class MusicActivity extends Activity {

	/**
	 * Handed to every list adapter this screen creates, so only one song plays at a time.
	 */
	private MediaPlayer mMediaPlayer;
	Context con;
	ArrayList<Music> musicList;
	ListView listView;
	ProgressDialog progressDialog;
	MusicDatabaseAdapter db;
	/**
	 * Replaced by a newly obtained message on each pick.
	 */
	Message msg=new Message();
	Context con2;
	private AdBannerListener adBannerListener;



	// Unique tag required for the AdFetched callback
	public static final int AD_REQUEST_SUCCEEDED = 101;

	// Unique tag required for the Ad fetch error callback
	public static final int AD_REQUEST_FAILED = 102;
	// Unique tag for showing a modal ad screen
	public static final int ON_SHOW_MODAL_AD = 103;

	// Unique tag for dismiss of an ad
	public static final int ON_DISMISS_MODAL_AD = 104;
	// Unique tag for leave application code
	public static final int ON_LEAVE_APP = 105;

	// Unique tag for on click of an Ad
	public static final int ON_CLICK = 106;

	@Override
	protected void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.music);
		// getParent returns the hosting activity when this one is embedded; con is used for
		// dialogs, toasts and the database, while con2 lets the favorites adapter call back into
		// showFavoriteMusic.
		con=this.getParent();
		con2=this;
		mMediaPlayer = new MediaPlayer();
		// Returns the shared adapter; only the first call creates its database helper.
		db=MusicDatabaseAdapter.getDatabaseAdapterInstance(con);

		Button back=(Button) findViewById(R.id.backBtn);
		Button pick=(Button) findViewById(R.id.pickBtn);
		Button fevourite=(Button) findViewById(R.id.favoriteBtn);
		listView=(ListView) findViewById(R.id.listView1);
		back.setOnClickListener(onClickBtn);
		pick.setOnClickListener(onClickBtn);
		fevourite.setOnClickListener(onClickBtn);
		InMobi.initialize(this,"YOUR_INMOBI_APP_ID");
		IMBanner mBanner = (IMBanner)findViewById(R.id.banner);
		// Every banner callback is forwarded to handler as a message.
		adBannerListener = new AdBannerListener();
		mBanner.setIMBannerListener(adBannerListener);
		mBanner.loadBanner();
	}

	@Override
	protected void onDestroy() {
		// Both lists share this player, so it lives as long as the screen.
		mMediaPlayer.release();
		super.onDestroy();
	}


	OnClickListener onClickBtn=new OnClickListener() {

		@Override
		public void onClick(View v) {

			switch (v.getId()) {
			case R.id.backBtn:
				MoreGroup.group.back();
				break;
			case R.id.pickBtn:
				// Shown before the thread starts; only searchHandler dismisses it.
				progressDialog = ProgressDialog.show(con, "", " ");
				try{
					new Thread(){
						public void run(){					
							getAudioList();
							// A message goes back to the pool once handled, so each pick takes a
							// new one. The what value 1 is the only case searchHandler acts on.
							// musicList is fully built before the message is sent.
							msg=searchHandler.obtainMessage(1);
							searchHandler.sendMessageDelayed(msg, 1);
						}
					}.start();
				}catch (Exception e) {
					e.printStackTrace();
					progressDialog.dismiss();
				}
				break;
			case R.id.favoriteBtn:
				showFavoriteMusic();

				break;
			default:
				break;
			}

		}
	};
	/**
	 * Built during field initialisation on the main thread, so handleMessage runs on the main
	 * thread, where the list adapter may be set.
	 */
	@SuppressLint("HandlerLeak")
	private Handler searchHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				progressDialog.dismiss();
				Log.v("musicList.size()",String.valueOf(musicList.size()));
				// With no songs found only a toast is shown, and the list keeps whatever adapter
				// it had before.
				if(musicList.size()>0){
					listView.setAdapter(new MusicListViewCustomAdapter(musicList,mMediaPlayer,db,con));}
				else
				{
					Toast.makeText(con, "There has no music in your sdcard",5).show();
				}
				break;
			default:
				break;
			}

			super.handleMessage(msg);
		}
	};


	/**
	 * Called by the favorite button and, after a confirmed delete, by the favorites adapter. Each
	 * call reads the table again and sets a new adapter, so its play flags start cleared and match
	 * the new list size. An empty table still gets an adapter, which empties the list, and a toast
	 * is shown.
	 */
	public void showFavoriteMusic(){
		db.open();
		musicList=new ArrayList<Music>();
		musicList=db.getFavoriteMusicList();
		db.close();
		listView.setAdapter(new FevMusicListViewCustomAdapter(musicList,mMediaPlayer,db,con,con2));
		if(musicList.size()==0)
		{
			Toast.makeText(con, "There have no favorite songs",5).show();
		}

	}

	/**
	 * Runs off the main thread and replaces musicList. Tracks come back sorted by lower-cased
	 * title, and for each track a second query looks up its album row by album id. One Music is
	 * added per matching album row, so a track whose album row is not found is left out. For
	 * example, three tracks where one album id has no row give a list of two.
	 */
	private void getAudioList() {
		int album_id;

		musicList =new ArrayList<Music>();
		ContentResolver cr = getContentResolver();
		String[] audio_cols = new String[] {MediaStore.Audio.Media.TITLE,
				MediaStore.Audio.Media.DATA,
				MediaStore.Audio.Media.ALBUM,
				MediaStore.Audio.Media.ARTIST,
				MediaStore.Audio.Media.ALBUM_ID};

		Cursor mCursor = cr.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,audio_cols,null,null,
				"LOWER("+MediaStore.Audio.Media.TITLE+") ASC");
		// An empty cursor fails moveToFirst, leaving musicList empty.
		if (mCursor.moveToFirst()) {
			do {
				// get album id
				album_id = mCursor.getInt(mCursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID));
				Log.v("album id", String.valueOf(album_id));

				String[] album_art_cols = new String[] {MediaStore.Audio.Albums._ID , MediaStore.Audio.Albums.ALBUM_ART};

				// get album art
				Cursor mAlbumArt = cr.query(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, album_art_cols, 
						MediaStore.Audio.Albums._ID+"=?", new String[]{String.valueOf(album_id)}, null);
				if (mAlbumArt.moveToFirst()) {
					do {
						Music musicObj = new Music( );
						musicObj.setName(mCursor.getString(mCursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE))); //get title
						musicObj.setAudioPath(mCursor.getString(mCursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA))); // get file path  
						musicObj.setAlbum(mCursor.getString(mCursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM)));  //get album
						musicObj.setSinger(mCursor.getString(mCursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST))); //get artist
						// ALBUM_ART may be null, and then the row's album art path is null.
						musicObj.setAlbumPath(mAlbumArt.getString(mAlbumArt.getColumnIndex(MediaStore.Audio.Albums.ALBUM_ART)));
						musicList.add(musicObj);

					} while (mAlbumArt.moveToNext());
				} 
				// Each album cursor is closed inside the loop, so only one is open at a time.
				mAlbumArt.close();

			} while (mCursor.moveToNext());
		} 
		mCursor.close();
	}
	/**
	 * Receives the banner events posted by AdBannerListener; no case acts on any of them.
	 */
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {

			case AD_REQUEST_FAILED:
				break;
			}
			super.handleMessage(msg);
		}
	};



	class AdBannerListener implements IMBannerListener {

		// Handle the notifications from the banner

		@Override
		public void onBannerInteraction(IMBanner banner,
				Map<String, String> params) {
		}

		@Override
		public void onBannerRequestFailed(IMBanner banner, IMErrorCode error) {

			// The error code travels in msg.obj.
			Message msg = handler.obtainMessage(AD_REQUEST_FAILED);

			msg.obj = error;

			handler.sendMessage(msg);

		}

		@Override
		public void onBannerRequestSucceeded(IMBanner banner) {

			handler.sendEmptyMessage(AD_REQUEST_SUCCEEDED);

		}

		@Override
		public void onDismissBannerScreen(IMBanner banner) {

			handler.sendEmptyMessage(ON_DISMISS_MODAL_AD);

		}

		@Override
		public void onLeaveApplication(IMBanner banner) {

			handler.sendEmptyMessage(ON_LEAVE_APP);

		}

		@Override
		public void onShowBannerScreen(IMBanner banner) {

			handler.sendEmptyMessage(ON_SHOW_MODAL_AD);

		}

	}

}
