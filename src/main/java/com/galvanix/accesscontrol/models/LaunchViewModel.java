package com.galvanix.accesscontrol.models;

import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.ViewModel;

/**
 * Keeps the deep link that started the app until the launch hands it on, to the main screen or,
 * for a registration link, to the registration screen.
 */
public class LaunchViewModel extends ViewModel {
    public Intent mRoute;

    public void onRoute(Intent intent) {
        mRoute = intent;
    }

    /** A link whose path names registration (e.g. .../register?...). */
    public boolean isRegistrationRequest() {
        Uri data = mRoute == null ? null : mRoute.getData();
        // A case-insensitive substring test, so both ".../register" and ".../Registration" match.
        // A null intent, data or path gives false.
        return data != null && data.getPath() != null && data.getPath().toLowerCase().contains("regist");
    }
}
