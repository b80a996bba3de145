/*
 * Builds the encrypted Realm configuration once, in the constructor, and then only hands it out.
 * The file name is the clientConfigKey preference (default "openitem") plus a fixed suffix, the
 * key comes from CryptoHelper, and a schema mismatch is handled by deleting the file. When access
 * events are enabled and the device model matches one specific value, the file is placed in a
 * folder on external storage. Any exception leaves the configuration null, so getConfig can return
 * null.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.galvanix.openitemsdk.config.AppPreferences;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.BuildHelper;
import com.galvanix.openitemsdk.helpers.CryptoHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

import io.realm.RealmConfiguration;

import java.io.File;

public class DefaultRealmConfig implements RealmConfig {
    private static final String TAG = "DefaultRealmConfig";
    private final RealmConfiguration config;

    public DefaultRealmConfig(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE);

        String clientConfigKey = preferences.getString("clientConfigKey", "openitem");
        // For example, the default key "openitem" gives the file name
        // "openitem_15_encrypted.realm".
        String realmFile = clientConfigKey + "_15_encrypted.realm";

        byte[] encryptionKey = CryptoHelper.getRealmEncryptionKey();

        RealmConfiguration.Builder builder = new RealmConfiguration.Builder()
              .name(realmFile)
              .deleteRealmIfMigrationNeeded()
              .encryptionKey(encryptionKey);

        RealmConfiguration configuration;
        try {
            AppPreferences.getInstance(context);

            if (OpenItemData.getInstance().hasAccessEvents()) {
                if (BuildHelper.getDeviceModel().equals("C4000")) {
                    String baseDir = Environment.getExternalStorageDirectory().getAbsolutePath();
                    // The folder name uses OpenItemData's client config key, while the file name
                    // above uses the SharedPreferences value, so the two come from different
                    // sources.
                    String directory = baseDir + "/" + OpenItemData.getInstance().getClientConfigKey() + "/";

                    File folder = new File(directory);
                    // The folder is created if it is absent, before the builder is pointed at it.
                    if (!folder.exists()) {
                        folder.mkdirs();
                    }
                    // This repeats the name, the deletion policy and the key together with the new
                    // directory, so the external-storage branch keeps the same settings.
                    builder = builder.directory(folder)
                          .name(realmFile)
                          .deleteRealmIfMigrationNeeded()
                          .encryptionKey(encryptionKey);
                }
            }

            configuration = builder.build();
        }
        catch (Exception e) {
            Crashlytics.getInstance().recordException(TAG, "[DefaultRealmConfig] Exception: " + e.getMessage(), e);
            // A null configuration is stored here and returned by getConfig, so callers have to
            // check it before opening a Realm.
            configuration = null;
        }
        config = configuration;
    }

    @Override
    public RealmConfiguration getConfig() {
        return config;
    }
}
