/*
 * Wraps one MediaRecorder that start reconfigures from scratch each time, so one instance serves
 * many recordings in turn; stop must follow a start. The data written is 3GPP with AMR narrowband
 * audio.
 */
package com.velmebex.risalenurhaber;

import android.media.MediaRecorder;
import android.os.Environment;

import java.io.IOException;

/**
 * Records the microphone into &lt;external storage&gt;&lt;path&gt;.mp3, one recording at a time; each
 * start() replaces the file.
 */
public class AudioRecorder {

	final MediaRecorder recorder = new MediaRecorder();
	final String path;

	public AudioRecorder(String path) {
		// The argument is appended straight after the storage root, so it should begin with a
		// separator.
		this.path = Environment.getExternalStorageDirectory().getAbsolutePath() + path + ".mp3";
	}

	public void start() throws IOException {
		// reset returns the recorder to its idle state, which the setter calls below require, even
		// after an earlier recording.
		recorder.reset();
		recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
		recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
		recorder.setOutputFile(path);
		recorder.prepare();
		recorder.start();
	}

	public void stop() throws IOException {
		recorder.stop();
		// reset after stop leaves the recorder ready for the next start.
		recorder.reset();
	}
}
