/*
 * Shows the free space on the app's storage root. On a confirmed tap, it clears the public
 * DCIM/Camera and Downloads folders along with Glide's caches. onClick opens an ActionDialog whose
 * OK action clears Glide's disk cache on a new thread and starts ClearStorageTask. That task
 * deletes files on a single background thread and posts progress to a ProgressDialog on the main
 * thread, then clears Glide's memory cache and closes the dialog. StorageViewHolder fills in the
 * free-space text through getAvailableExternalMemorySize and formatSize. The row registers only
 * when AppData reports a guard.
 */
package com.galvanix.accesscontrol.modules.settings.options.storage;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.databinding.SettingStorageBinding;
import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialog;
import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialogButton;
import com.galvanix.accesscontrol.lib.ui.dialog.ProgressDialog;
import com.galvanix.accesscontrol.modules.settings.options.Setting;
import com.galvanix.accesscontrol.modules.settings.options.SettingViewHolder;
import com.galvanix.accesscontrol.modules.settings.options.storage.directories.DownloadsDirectory;
import com.galvanix.accesscontrol.modules.settings.options.storage.directories.IDirectory;
import com.galvanix.accesscontrol.modules.settings.options.storage.directories.PhotosDirectory;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.garbezo.openitemcore.lib.storage.StorageManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StorageSetting extends Setting {

    public static final String TAG = "StorageSetting";

    /**
     * Filled at construction with a DownloadsDirectory followed by a PhotosDirectory.
     */
    List<IDirectory> directories;

    public StorageSetting(Fragment fragment) {
        super(fragment);
        directories = new ArrayList<>();
        directories.add(new DownloadsDirectory());
        directories.add(new PhotosDirectory());
    }

    @Override
    public String getTitle() {
        return TAG;
    }

    @Override
    public SettingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.setting_storage, parent, false);

        return new StorageViewHolder(view);
    }

    @Override
    public void onClick(View view) {

        if (getContext() != null) {
            // The paths are worked out before the dialog opens and captured by the OK action. DCIM
            // gets "/Camera" appended; Downloads is used as it is.
            String cameraPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/Camera";
            String downloadPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "";

            String[] paths = new String[]{cameraPath, downloadPath};

            new ActionDialog.Builder((FragmentActivity) getActivity())
                    .setTitle(getContext().getString(R.string.storage))
                    .setMessage(String.format("%s \n Directories: %s", getContext().getString(R.string.storage_alert), "Camera & Downloads"))
                    .setPrimaryAction(new ActionDialogButton(getContext().getString(R.string.ok), (fragment, view1) -> {
                        try {
                            // Glide's disk cache has to be cleared off the main thread, which is
                            // why it runs on a separate thread.
                            new Thread(() -> Glide.get(getContext()).clearDiskCache()).start();
                        } catch (Exception e) {
                            if (e.getMessage() != null) { Log.e(TAG, e.getMessage()); }
                            Crashlytics.getInstance().recordException(e);
                        }
                        // Starting the task shows its progress dialog at once; only then is the
                        // confirmation dialog dismissed.
                        new ClearStorageTask((FragmentActivity) getActivity()).execute(paths);

                        fragment.dismiss();
                    }))
                    .setSecondaryAction(new ActionDialogButton(getContext().getString(R.string.cancel), (fragment, view1) -> fragment.dismiss()))
                    .setAllowDismissOnOutsideClick(true)
                    .create()
                    .show();
        }
    }

    @Override
    public boolean onRegister(AppData appInfo) {
        return AppData.getInstance().isGuard();
    }

    /**
     * An inner class, so it can reach the enclosing setting. Creating it shows the progress dialog
     * immediately, and only execute closes that dialog again, so execute must follow.
     */
    public class ClearStorageTask {

        private final ProgressDialog mDialog;
        private final ExecutorService executor;

        public ClearStorageTask(FragmentActivity activity) {
            mDialog = new ProgressDialog(activity);
            mDialog.setTitle("Clearing Storage");
            mDialog.show();
            executor = Executors.newSingleThreadExecutor();
        }

        /**
         * The deletion runs on the executor's single thread; the dialog is touched only through
         * posts to the main looper.
         */
        final public void execute(String... args) {
            executor.execute(() -> {
                if (args.length != 0) {
                    try {
                        for (String path : args) {
                            File file = new File(path);

                            boolean isDirectory = file.isDirectory();

                            if (isDirectory) {
                                // Only the folder's direct children are deleted. File.delete
                                // returns false for a non-empty subfolder, so such folders stay in
                                // place and the false result is logged.
                                File[] files = file.listFiles();

                                if (files != null && files.length > 0) {
                                    // count is the zero-based index of the current entry and also
                                    // advances past null entries. For three files the posted
                                    // progress reads 0/3, 1/3 and 2/3.
                                    int count = 0;
                                    for (File fileToDelete : files) {
                                        if (fileToDelete != null) {
                                            try {

                                                boolean deleted = fileToDelete.delete();
                                                Log.i(TAG, "execute: " + fileToDelete.getName() + " deleted: " + deleted);
                                                publishProgress(path, count, files.length);

                                            } catch (Exception e) {
                                                // A failure on one file is recorded and the loop
                                                // moves on. A failure caught by the outer catch
                                                // skips the remaining paths.
                                                Crashlytics.getInstance().recordException(e);
                                            }
                                        }
                                        count++;
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        Crashlytics.getInstance().recordException(e);
                    }
                }

                // Posted after all paths are processed, whether or not deletion failed, so the
                // dialog still closes.
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (mDialog != null && mDialog.getContext() != null) {
                        try {
                            // Glide's clearMemory has to run on the main thread, which this post
                            // provides.
                            Glide.get(mDialog.getContext()).clearMemory();
                        } catch (Exception e) {
                            if (e.getMessage() != null) { Log.e(TAG, e.getMessage()); }
                            Crashlytics.getInstance().recordException(e);
                        }
                    }

                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                });
            });
        }

        private void publishProgress(String path, int progress, int max) {
            // Each update is its own post to the main looper, so the messages appear in the order
            // the files were processed.
            new Handler(Looper.getMainLooper()).post(() -> {
                mDialog.setMessage(String.format(Locale.getDefault(),"Directory %s: %d/%d Files Deleted.", path, progress, max));
            });
        }
    }

    /**
     * Any state other than mounted, or an error while reading the state, counts as unavailable.
     */
    public static boolean externalMemoryAvailable() {
        try {
            return Environment.MEDIA_MOUNTED.equalsIgnoreCase(Environment.getExternalStorageState());
        } catch (Exception e) {
            Crashlytics.getInstance().recordException(e);
            return false;
        }
    }

    /**
     * Free space is available blocks times block size. Example: 1,310,720 blocks of 4,096 bytes
     * give 5,368,709,120 bytes, shown as "Available Space: 5,120MB". Returns "External Storage
     * Error" when storage is not mounted, the context is null, or reading fails.
     */
    public static String getAvailableExternalMemorySize(Context context) {
        try {
            if (externalMemoryAvailable() && context != null) {
                File path = StorageManager.getInstance().getRootDirectory(context);
                StatFs stat;
                stat = new StatFs(path.getPath());
                long blockSize;
                long availableBlocks;
                blockSize = stat.getBlockSizeLong();
                availableBlocks = stat.getAvailableBlocksLong();

                return String.format("Available Space: %s", formatSize(availableBlocks * blockSize));
            } else {
                return "External Storage Error";
            }
        } catch (Exception e) {
            Crashlytics.getInstance().log("Storage Settings: getAvailableExternalMemorySize");
            Crashlytics.getInstance().recordException(e);
            return "External Storage Error";
        }
    }

    /**
     * Divides by 1024 at most twice, so large values stay in MB. Commas go every three digits,
     * with no space before the suffix. Example: 5,368,709,120 bytes become 5,242,880 KB, then 5120
     * MB, shown as "5,120MB". A value of 500 stays "500" with no suffix.
     */
    public static String formatSize(long size) {
        String suffix = null;

        if (size >= 1024) {
            suffix = "KB";
            size /= 1024;
            if (size >= 1024) {
                suffix = "MB";
                size /= 1024;
            }
        }

        StringBuilder resultBuffer = new StringBuilder(Long.toString(size));

        // For "5120" the offset starts at 1, so one comma goes in; the offset then drops to -2 and
        // the loop stops.
        int commaOffset = resultBuffer.length() - 3;
        while (commaOffset > 0) {
            resultBuffer.insert(commaOffset, ',');
            commaOffset -= 3;
        }

        if (suffix != null) resultBuffer.append(suffix);
        return resultBuffer.toString();
    }

    public class StorageViewHolder extends SettingViewHolder {

        SettingStorageBinding binding;

        public StorageViewHolder(View view) {
            super(view);
            this.binding = SettingStorageBinding.bind(view);
        }

        @Override
        public void bind(Setting setting) {
            if (setting != null) {
                try {
                    binding.getRoot().setOnClickListener(setting);
                    // getContext comes from the enclosing setting, so this holder must be created
                    // by a StorageSetting instance.
                    binding.tvInternalStorage.setText(getAvailableExternalMemorySize(getContext()));
                } catch (Exception e) {
                    // An error while binding goes to ExceptionHelper with the row's context
                    // instead of being thrown.
                    if (binding.getRoot() != null) {
                        Log.d(TAG, "Exception: " + e);
                        ExceptionHelper.handleException(binding.getRoot().getContext(), e);
                    }
                }
            }
        }
    }
}
