/*
 * Supplies the label and path of the camera folder, built as a Camera subfolder under the shared
 * DCIM directory, with string concatenation turning the File into text.
 */
package com.galvanix.accesscontrol.modules.settings.options.storage.directories;

import android.os.Environment;

public class PhotosDirectory implements IDirectory {
        @Override
        public String getDirectoryLabel() {
            return "Photos";
        }

        @Override
        public String getPath() {
            return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/Camera";
        }
    }
