/*
 * Supplies the label and path of the shared Downloads folder; concatenating with an empty string
 * turns the returned File into its path text.
 */
package com.galvanix.accesscontrol.modules.settings.options.storage.directories;

import android.os.Environment;

public class DownloadsDirectory implements IDirectory {

    @Override
    public String getDirectoryLabel() {
        return "Downloads";
    }

    @Override
    public String getPath() {
        return "" + Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    }
}
