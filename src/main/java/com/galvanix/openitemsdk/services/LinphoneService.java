/*
 * Runs the Linphone SIP Core inside an Android service and exposes it through a static singleton.
 * onCreate sets up log collection, copies the config files, creates the Core and applies the user
 * agent, codec and certificate settings. onStartCommand starts the Core once and schedules a timer
 * that drives the Core's event loop. onDestroy cancels the timer, stops the Core and clears the
 * singleton, so getCore returns null until the service is started again.
 */
package com.galvanix.openitemsdk.services;

import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;

import org.linphone.core.Core;
import org.linphone.core.Factory;
import org.linphone.core.LogCollectionState;
import org.linphone.core.PayloadType;
import org.linphone.core.tools.Log;
import org.linphone.mediastream.Version;

public class LinphoneService extends Service {
    private Timer mTimer;
    private Handler mHandler;

    private Core mCore;
    private boolean mPersistConnection;

    private static LinphoneService sInstance;

    public static boolean isReady() {
        return sInstance != null;
    }

    public static LinphoneService getInstance() {
        return sInstance;
    }

    public static Core getCore() {
        if (sInstance == null) {
            return null;
        }
        return sInstance.mCore;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private static final String START_LINPHONE_LOGS = " ==== Device information dump ====";

    @Override
    public void onCreate() {
        super.onCreate();

        String basePath = getFilesDir().getAbsolutePath();
        // Log collection is configured before the first log call, so the device dump below is
        // written to the collected logs in the app's files directory.
        Factory.instance().setLogCollectionPath(basePath);
        Factory.instance().enableLogCollection(LogCollectionState.Enabled);
        Factory.instance().setDebugMode(true, "Linphone");
        Log.i(START_LINPHONE_LOGS);
        dumpDeviceInformation();
        dumpInstalledLinphoneInformation();

        // The Handler is bound to the thread that runs onCreate, and iterate is later posted to
        // that thread.
        mHandler = new Handler();

        try {
            // The default config is copied only when absent, so later changes to .linphonerc are
            // kept; the factory config is overwritten on every create.
            copyIfNotExist(R.raw.linphonerc_default, basePath + "/.linphonerc");
            copyFromPackage(R.raw.linphonerc_factory, "linphonerc");
        } catch (IOException ioe) {
            Log.e(ioe);
        }

        // The Core reads the editable .linphonerc and the factory linphonerc copied above, so the
        // copies must happen first.
        mCore = Factory.instance().createCore(basePath + "/.linphonerc", basePath + "/linphonerc", this);
        mCore.setUseRfc2833ForDtmf(true);

        if (!StringHelper.isNullOrEmpty(OpenItemData.getInstance().getSIPUserAgent())) {
            try {
                Log.d("LinphoneService User Agent: " + OpenItemData.getInstance().getSIPUserAgent());
                String name = OpenItemData.getInstance().getSIPUserAgent();
                String version = "";

                // A value such as name/1.2 is split into name and version 1.2. When split gives an
                // empty second element, the app's own versionName is used instead. Without a
                // slash, the whole value is the name and the version is empty.
                if (OpenItemData.getInstance().getSIPUserAgent().contains("/")) {
                    String[] nameVersion = OpenItemData.getInstance().getSIPUserAgent().split("/");

                    name = nameVersion[0];
                    version = nameVersion[1];
                    if (StringHelper.isNullOrEmpty(version)) {
                        version = this.getPackageManager().
                                getPackageInfo(this.getPackageName(), 0).versionName;
                        Log.d("[LinphoneService] User Agent Version: " + version);
                    }
                }
                mCore.setUserAgent(name, version);
            } catch (Exception ex) {
                // Any failure while setting the user agent is recorded to Crashlytics and setup
                // continues with the Core's default agent.
                Crashlytics.getInstance().recordException(ex);
            }
        }
        OpenItemData.getInstance().getSIPUserAgent();

        if (OpenItemData.getInstance() != null &&
                OpenItemData.getInstance().currentWorkItem != null &&
                !StringHelper.isNullOrEmpty(OpenItemData.getInstance().currentWorkItem.workItemListItem.getSupportedSIPCodecs())) {
            Log.d("VoiceClearance", "Supported Codecs: " + OpenItemData.getInstance().currentWorkItem.workItemListItem.getSupportedSIPCodecs());
            String codecs = OpenItemData.getInstance().currentWorkItem.workItemListItem.getSupportedSIPCodecs();
            String[] supportedCodecs = codecs.split(",");
            // Each audio payload type is enabled only if its mime type contains one of the listed
            // codecs, ignoring case. For example, opus,PCMU enables opus and PCMU, and disables
            // every other type.
            for (PayloadType pt : mCore.getAudioPayloadTypes()) {
                boolean enableCodec = false;
                for (String codec : supportedCodecs) {
                    if (pt != null && !StringHelper.isNullOrEmpty(codec)) {
                        if (pt.getMimeType().toLowerCase().contains(codec.toLowerCase())) {
                            enableCodec = true;
                        }
                    }
                }
                if (pt != null) {
                    pt.enable(enableCodec);
                }
            }
        } else {
            Log.d("VoiceClearance", "Enabling All Codecs");
            // In this branch only G729 is switched on; other payload types keep the state given by
            // the config files.
            for (PayloadType pt : mCore.getAudioPayloadTypes()) {
                if ("G729".equalsIgnoreCase(pt.getMimeType())) {
                    pt.enable(true);
                }
            }
        }
        configureCore();

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        Log.i("[LinphoneService]Service Started");

        // A repeated start returns early, so the Core is started and the timer scheduled only once
        // per service instance.
        if (sInstance != null) {
            Log.i("[LinphoneService]Service Resume");
            return START_STICKY;
        }

        sInstance = this;

        if (intent != null) {
            // A null intent, as on a sticky restart, leaves mPersistConnection false.
            mPersistConnection = intent.getBooleanExtra("SIPPersistConnection", false);
        }

        Log.d("[LinphoneService] Persist Registration - " + mPersistConnection);

        mCore.start();
        Log.i("[LinphoneService]Service Started");
        TimerTask lTask = new TimerTask() {
            @Override
            public void run() {

                // The Core only processes its events when iterate is called. The timer fires every
                // 20 ms from its own thread and posts the call to the handler's thread.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mCore != null) {
                            Log.d("[LinphoneService]Service is still Running");
                            mCore.iterate();
                        }
                    }
                });
            }
        };

        mTimer = new Timer("Linphone scheduler");
        mTimer.schedule(lTask, 0, 20);
        Log.d("[SIP]Service Started");
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        try {
            Log.i("[LinphoneService]Service Destroyed");
            if (mTimer != null) {
                mTimer.cancel();
            }

            // A persistent connection only keeps the service running between clearances; once the
            // service is destroyed nothing iterates or reaches its Core, so it is stopped and released.
            if (mCore != null) {
                mCore.stop();
                mCore = null;
            }

            sInstance = null;
            Log.d("LinPhoneService", "Release Service Resources");
            super.onDestroy();
        } catch (Exception ex) {
            Log.d("Attempting to Shutdown Linphone Service");
        }
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // Removing the app's task stops the service, which leads to onDestroy and releases the
        // Core.
        stopSelf();

        super.onTaskRemoved(rootIntent);
    }

    private void configureCore() {
        String basePath = getFilesDir().getAbsolutePath();
        String userCerts = basePath + "/user-certs";

        File f = new File(userCerts);
        if (!f.exists()) {
            // A failed mkdir is only logged; the path is still given to the Core.
            if (!f.mkdir()) {
                Log.e(userCerts + " can't be created.");
            }
        }

        mCore.setUserCertificatesPath(userCerts);
    }

    private void dumpDeviceInformation() {
        StringBuilder sb = new StringBuilder();
        sb.append("DEVICE=").append(Build.DEVICE).append("\n");
        sb.append("MODEL=").append(Build.MODEL).append("\n");
        sb.append("MANUFACTURER=").append(Build.MANUFACTURER).append("\n");
        sb.append("SDK=").append(Build.VERSION.SDK_INT).append("\n");
        sb.append("Supported ABIs=");
        for (String abi : Version.getCpuAbis()) {
            sb.append(abi).append(", ");
        }
        sb.append("\n");
        Log.i(sb.toString());
    }

    private void dumpInstalledLinphoneInformation() {
        PackageInfo info = null;

        try {
            info = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException nnfe) {
            Log.e(nnfe);
        }

        if (info != null) {
            Log.i("[Service] Linphone version is ", info.versionName + " (" + info.versionCode + ")");
        } else {
            Log.i("[Service] Linphone version is unknown");
        }
    }

    /**
     * Only the file name of target is used, because copyFromPackage writes through openFileOutput
     * into the app's files directory. That directory is the same basePath used in onCreate.
     */
    private void copyIfNotExist(int ressourceId, String target) throws IOException {
        File lFileToCopy = new File(target);
        if (!lFileToCopy.exists()) {
            copyFromPackage(ressourceId, lFileToCopy.getName());
        }
    }

    private void copyFromPackage(int ressourceId, String target) throws IOException {
        // Mode 0 is private and replaces any existing file. The resource is streamed through an
        // 8048-byte buffer until read returns -1.
        FileOutputStream lOutputStream = openFileOutput(target, 0);
        InputStream lInputStream = getResources().openRawResource(ressourceId);
        int readByte;
        byte[] buff = new byte[8048];
        while ((readByte = lInputStream.read(buff)) != -1) {
            lOutputStream.write(buff, 0, readByte);
        }
        lOutputStream.flush();
        lOutputStream.close();
        lInputStream.close();
    }


}
