package com.garbezo.rosetta.lib.license.lib;

import android.content.Context;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Where a client's licence file lives and whether one is installed. The file is written only by
 * LicenseManager.activate from the licence server's answer; its content is checked again by the
 * native library when the keys are loaded.
 */
public class LicenseHelper {

    public static String getLicensePath(Context ctx, String key) {
        // The key goes into the file name unchanged, so each client key has its own file in
        // app-private storage.
        return new File(ctx.getFilesDir(), "rosetta_" + key + ".lic").getAbsolutePath();
    }

    /** Valid when a non-empty licence issued for this client key is installed. */
    public static boolean isLicenseValid(Context ctx, String key) throws Exception {
        if (key == null || key.isEmpty()) {
            return false;
        }
        File file = new File(getLicensePath(ctx, key));
        if (!file.isFile()) {
            return false;
        }
        // Read errors are thrown to the caller rather than reported as invalid.
        String licence = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).trim();
        // Only two things count as installed: the file is not blank and it contains the key text.
        // Nothing else about its content is checked here.
        return !licence.isEmpty() && licence.contains(key);
    }
}
