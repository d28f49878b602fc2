package com.velmebex.risalenurhaber.recording;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.velmebex.risalenurhaber.AudioRecorder;
import com.velmebex.risalenurhaber.DO.Record;
import com.velmebex.risalenurhaber.MoreGroup;
import com.velmebex.risalenurhaber.R;
import com.velmebex.risalenurhaber.calender.DateTimeParse;
import com.inmobi.commons.InMobi;
import com.inmobi.monetization.IMBanner;
import com.inmobi.monetization.IMBannerListener;
import com.inmobi.monetization.IMErrorCode;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Screen that records one audio clip, lets the user play it back and saves it with a title. It
 * runs inside MoreGroup, so the parent activity serves as the context.
 */
public class AddRecordActivity extends Activity{

	EditText nameTxt;
	TextView durationTxt;
	Button startBtn,stopBtn,doneBtn,playBtn,backBtn;
	Context con;
	AudioRecorder recorder;
	MediaPlayer mediaPlayer ;
	Timer myTimer;
	
	boolean isRecorderOn=false;
	boolean isMediaPlayerOn=false;
	boolean isTimerOn=false;
	int durationSeconds=0;
	byte[] recordData;

	RecordDatabaseAdapter db;

	View.OnClickListener onClickBtn=new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.backBtn:
				// A recording still running is stopped as the Stop button does, timer included.
				if(isTimerOn) onClick(stopBtn);
				if(isMediaPlayerOn){
					mediaPlayer.stop();
					isMediaPlayerOn=false;
				}
				MoreGroup.group.back();
				break;
			case R.id.doneBtn:
				// Only saves with a non-empty title. A running recording and playback are stopped
				// first so neither is left running after the view is replaced.
				if(nameTxt.length()>0){
					if(isTimerOn) onClick(stopBtn);
					if(isMediaPlayerOn){
						mediaPlayer.stop();
						isMediaPlayerOn=false;
					}
					insertRecordData(); 
				}else{
					Toast.makeText(con, "Please put a title", 5).show();
				}
				break;
			case R.id.startBtn:
				startRecording();
				isTimerOn=true;
				setTimer();
				break;
			case R.id.playBtn:
				playRecording();
				break;
			case R.id.stopeBtn:
				stopRecording();
				isTimerOn=false;
				myTimer.cancel();
				// a cancelled Timer cannot schedule again
				myTimer = new Timer();
				break;
			default:
				break;
			}
		}
	};
	
	/**
	 * Saves the last bytes read from the recording file. The duration is stored as the text shown
	 * on screen, e.g. "00:01:05", not as seconds. insertRecord returns -1 on failure.
	 */
	private void insertRecordData() {
		long date =DateTimeParse.getLongFromdate(DateTimeParse.getDate());

		Record recordObj=new Record();
		recordObj.setName(nameTxt.getText().toString());
		recordObj.setRecordeDuration(durationTxt.getText().toString());
		recordObj.setRecordData(recordData);
		
		db.open();
		long id=db.insertRecord(recordObj, date);
		db.close();
		Log.e("Insert", id+"");
		if(id==-1)
			Toast.makeText(con, "Insert Problem", Toast.LENGTH_LONG).show();
		else{
			Toast.makeText(con, "Insert Successfully", Toast.LENGTH_SHORT).show();
			back();
		}

	}

	/**
	 * Runs only while isTimerOn. The first tick fires at delay 0, so the display shows 00:00:01
	 * straight away. durationSeconds is not reset here, so it keeps counting across every start on
	 * this screen.
	 */
	private void setTimer(){
		if(isTimerOn)
			myTimer.schedule(new TimerTask() {
				public void run() {  
					durationSeconds++;
					runOnUiThread(durationUpdater); // UI updates must run on the main thread
				}
			}, 0, 1000);
	}

	Runnable durationUpdater = new Runnable() { //since a TimerTask is not on the same thread as your UI, you need to use the Runnable for updating anything that has to do with your UI
		public void run() {
			// Splits seconds into h:m:s; e.g. 3725 gives 3725/3600 = 1, 125/60 = 2, 3725%60 = 5,
			// shown as "01:02:05".
			durationTxt.setText((String.format("%02d:%02d:%02d",durationSeconds / 3600, durationSeconds % 3600 / 60, (durationSeconds % 60))));
		}
	};

	/**
	 * Reads the file into recordData even if the recorder was not running, so a stop with no
	 * recording picks up whatever file is already there.
	 */
	private void stopRecording() {
		stopBtn.setVisibility(View.GONE);
		startBtn.setVisibility(View.VISIBLE);
		playBtn.setVisibility(View.VISIBLE);
		Toast.makeText(con, "Stop recording",Toast.LENGTH_LONG).show();

		try {
			if (isRecorderOn) {
				recorder.stop();
				isRecorderOn=false;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		// This path must be the file AudioRecorder writes; the recorder is built with "/sound1" in
		// onCreate.
		recordData=getAudioByte(Environment.getExternalStorageDirectory().getAbsolutePath()+"/sound1.mp3");

	}

	/**
	 * Shows only the stop button while recording. isRecorderOn is set only if start() did not
	 * throw.
	 */
	private void startRecording() {
		startBtn.setBackgroundResource(R.drawable.buttonplainhover);
		stopBtn.setVisibility(View.VISIBLE);
		startBtn.setVisibility(View.GONE);
		playBtn.setVisibility(View.GONE);

		Toast.makeText(con, "Start recording", Toast.LENGTH_LONG).show();
		try {
			recorder.start();
			isRecorderOn=true;
		} catch (IOException e) {
			Toast.makeText(con, e.toString(), Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		}
	}

	/**
	 * Stops any running recording first so the file is complete before it is read and played.
	 */
	private void playRecording() {
		stopBtn.setVisibility(View.GONE);
		playBtn.setVisibility(View.VISIBLE);
		startBtn.setVisibility(View.VISIBLE);
		startBtn.setBackgroundResource(R.drawable.buttonplain);
		playBtn.setBackgroundResource(R.drawable.buttonplainhover);

		try {
			if (isRecorderOn) {
				recorder.stop();
				isRecorderOn=false;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		recordData=getAudioByte(Environment.getExternalStorageDirectory().getAbsolutePath()+"/sound1.mp3");
		Log.v("sound file byte length:", recordData.length+"");
		playMp3(recordData);
	}

	private void initUI() {

		backBtn=(Button)findViewById(R.id.backBtn);
		startBtn=(Button)findViewById(R.id.startBtn);
		stopBtn=(Button)findViewById(R.id.stopeBtn);
		doneBtn=(Button)findViewById(R.id.doneBtn);
		playBtn=(Button)findViewById(R.id.playBtn);

		backBtn.setOnClickListener(onClickBtn);
		startBtn.setOnClickListener(onClickBtn);
		stopBtn.setOnClickListener(onClickBtn);
		doneBtn.setOnClickListener(onClickBtn);
		playBtn.setOnClickListener(onClickBtn);

		nameTxt =(EditText)findViewById(R.id.editText1);
		durationTxt =(TextView)findViewById(R.id.textView2);

		stopBtn.setVisibility(View.GONE);
	}

	/**
	 * Reads the whole file into one array sized by file.length(). Read and size errors are only
	 * printed, so the caller still gets an array of that length, with zeros after any bytes that
	 * were not read; a missing file gives an empty array.
	 */
	private byte[] getAudioByte(String url) {

		File file = new File(url);
		FileInputStream fis = null;

		try {
			fis = new FileInputStream(file);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}

		long length = file.length();

		if (length > Integer.MAX_VALUE) {
			try {
				throw new IOException("The file is too big");
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		byte[] bytes = new byte[(int)length];

		int offset = 0;
		int bytesRead = 0;

		try {
			// read() may return fewer bytes than asked for, so this loops until the array is full
			// or read() returns -1 at end of stream.
			while (offset < bytes.length && (bytesRead = fis.read(bytes, offset, bytes.length-offset)) >= 0) {
				offset += bytesRead;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		if (offset < bytes.length) {
			try {
				throw new IOException("The file was not completely read: "+file.getName());
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		try {
			if (fis != null)
				fis.close();
		} catch (IOException e) {
			e.printStackTrace(); 
		}

		return bytes;

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.add_recording);
		// The activity is embedded in MoreGroup, so toasts, intents and the database use the
		// parent as the context.
		con=getParent();
		db=RecordDatabaseAdapter.getDatabaseAdapterInstance(con);
		myTimer = new Timer();
		// One recorder for the whole screen; every recording goes to the same file and replaces
		// the one before.
		recorder=new AudioRecorder("/sound1");

		initUI();



		InMobi.initialize(this, "YOUR_INMOBI_APP_ID");
		IMBanner banner = (IMBanner) findViewById(R.id.banner);

		adBannerListener = new AdBannerListener();
		banner.setIMBannerListener(adBannerListener);

		banner.loadBanner();

	}

	/**
	 * MediaPlayer is given a file descriptor, so the bytes are written to a temp file in the cache
	 * dir first, deleted once the new player holds it; the player before is released. prepare() is
	 * synchronous and returns once the player is ready.
	 */
	public void playMp3(byte[] mp3SoundByteArray) {
		try {         
			// create temp file that will hold byte array

			File tempMp3 = File.createTempFile("kurchina", "mp3", getCacheDir());
			tempMp3.deleteOnExit();
			FileOutputStream fos = new FileOutputStream(tempMp3);
			fos.write(mp3SoundByteArray);
			fos.close();

			if (mediaPlayer != null)
				mediaPlayer.release();
			mediaPlayer = new MediaPlayer();

			// play from a file descriptor of the temp file
			FileInputStream fis = new FileInputStream(tempMp3);
			mediaPlayer.setDataSource(fis.getFD());
			fis.close();
			tempMp3.delete();

			mediaPlayer.prepare();
			mediaPlayer.start();
			isMediaPlayerOn=true;
		} catch (IOException ex) {
			isMediaPlayerOn=false;
			ex.printStackTrace();
		}
	}


	/**
	 * Swaps this view for a fresh RecordActivity, kept under the id "RecordActivity" in
	 * MoreGroup's activity manager.
	 */
	private void back(){
		Intent intent=new Intent(con,RecordActivity.class);
		View view=MoreGroup.group.getLocalActivityManager().startActivity("RecordActivity", intent).getDecorView();
		MoreGroup.group.replaceView(view,"d");
	}
	
	
	@Override
	protected void onStop() {
		// Stops playback when the screen leaves the foreground.
		if (isMediaPlayerOn) {
			mediaPlayer.stop();
		}
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		if (mediaPlayer != null)
			mediaPlayer.release();
		super.onDestroy();
	}

	//Ad Setup
	private AdBannerListener adBannerListener;

	/**
	 * Message codes the banner listener sends to the handler. The handler has cases only for 101
	 * and 102; any other code goes straight to super.
	 */
	public static final int AD_REQUEST_SUCCEEDED = 101;
	public static final int AD_REQUEST_FAILED = 102;
	public static final int ON_SHOW_MODAL_AD = 103;
	public static final int ON_DISMISS_MODAL_AD = 104;
	public static final int ON_LEAVE_APP = 105;
	public static final int ON_CLICK = 106;

	// The handler to update the UI when banner request is finished
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {

			case AD_REQUEST_SUCCEEDED:
				break;

			case AD_REQUEST_FAILED:
				// Get the reason for failure
				IMErrorCode error = (IMErrorCode) msg.obj;
				break;
			}
			super.handleMessage(msg);
		}
	};

	// IMBanner listener
	class AdBannerListener implements IMBannerListener {

		// This method is called when an ad is successfully fetched.
		@Override
		public void onBannerRequestSucceeded(IMBanner banner) {
			// Notify the UI that ad request is successful
			handler.sendEmptyMessage(AD_REQUEST_SUCCEEDED);
		}

		// This method is called when an ad request fails to get an ad.
		@Override
		public void onBannerRequestFailed(IMBanner banner, IMErrorCode errorCode) {
			Message msg = handler.obtainMessage(AD_REQUEST_FAILED);
			msg.obj = errorCode;

			// Notify the UI that ad request failed.
			handler.sendMessage(msg);
		}

		// This method is called when an ad is clicked.
		// params: banner-ad view object, param-user specified data
		@Override
		public void onBannerInteraction(IMBanner banner, Map<String, String> param) {
		}

		// Notifies the application that the full screen modal dialog is dismissed
		@Override
		public void onDismissBannerScreen(IMBanner banner) {
			handler.sendEmptyMessage(ON_DISMISS_MODAL_AD);
		}

		// Notifies the application that the full screen modal dialog is presented
		@Override
		public void onShowBannerScreen(IMBanner banner) {
			handler.sendEmptyMessage(ON_SHOW_MODAL_AD);
		}

		// Notifies the application that user is leaving the application
		@Override
		public void onLeaveApplication(IMBanner banner) {
			handler.sendEmptyMessage(ON_LEAVE_APP);
		}

	}
}
