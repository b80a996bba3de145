/*
 * Builds a bottom sheet of upload choices from the given options and shows it through the supplied
 * fragment manager.
 */
package com.galvanix.accesscontrol.lib.upload;

import androidx.fragment.app.FragmentManager;

import com.galvanix.accesscontrol.lib.ui.UploadViaBottomActiveSheet;
import com.galvanix.accesscontrol.lib.upload.uploadvia.IUploadVia;

import java.util.List;

public class UploadManager {

    public static void showUploadActionSheet(FragmentManager mContext, List<IUploadVia> options) {
        UploadViaBottomActiveSheet uploadVia = new UploadViaBottomActiveSheet();
        // A null list is allowed and produces a sheet with no added options.
        if (options != null) {
            for (IUploadVia via : options) {
                uploadVia.addOptions(via);
            }
        }
        uploadVia.show(mContext, "UploadVia");
    }
}
