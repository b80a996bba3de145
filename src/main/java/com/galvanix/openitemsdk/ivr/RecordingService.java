package com.galvanix.openitemsdk.ivr;

import android.app.Service;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Binder;
import android.os.IBinder;
import android.os.SystemClock;
import android.util.Log;

import com.galvanix.openitemsdk.utils.FileUtils;

import java.io.File;

/**
 * Records the surroundings while a panic is raised: a bound service that records the microphone as
 * AMR into the recordings folder, from where the app uploads it.
 */
public class RecordingService extends Service {
    private static final String TAG = "RecordingService";

    private final IBinder mBinder = new RecordingBinder();
    private MediaRecorder mRecorder;
    private long mStartedAt;
    /** The file of the current (or last) recording. */
    public File audiofile;

    public class RecordingBinder extends Binder {
        public RecordingService getService() {
            return RecordingService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    /** Starts recording into a file named after the recording; a recording already running goes on. */
    public void startRecording(String name) {
        // A second start while recording keeps the running file and ignores the new name.
        if (mRecorder != null) {
            return;
        }
        // audiofile is set before the recorder starts, so after a failed start it names the
        // attempted file.
        audiofile = new File(FileUtils.getRecordingsDirectory(this), name + ".amr");
        MediaRecorder recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(audiofile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
            // mRecorder is set only after start succeeds, so a failed start leaves stop and
            // duration seeing no recording.
            mRecorder = recorder;
            mStartedAt = SystemClock.elapsedRealtime();
        } catch (Exception e) {
            Log.e(TAG, "Could not start recording: " + e);
            recorder.release();
        }
    }

    /** Seconds recorded so far; 0 when not recording. */
    public long getRecordingDuration() {
        // Whole seconds, truncated: 2999 ms gives 1. elapsedRealtime is not moved by wall-clock
        // changes.
        return mRecorder == null ? 0 : (SystemClock.elapsedRealtime() - mStartedAt) / 1000;
    }

    public void stopRecording() {
        if (mRecorder == null) {
            return;
        }
        try {
            // MediaRecorder's stop throws when no audio was captured; release below still runs.
            mRecorder.stop();
        } catch (RuntimeException e) {
            Log.e(TAG, "Recording stopped before any audio: " + e);
        }
        mRecorder.release();
        mRecorder = null;
    }

    @Override
    public void onDestroy() {
        // Stopping here releases the microphone when the service is destroyed while recording.
        stopRecording();
        super.onDestroy();
    }
}
