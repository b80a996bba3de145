package com.galvanix.openitemsdk.ivr;

import android.app.admin.DeviceAdminReceiver;

/**
 * The app's device administrator receiver; device admin lets a monitored (voice clearance) call be
 * ended by the app. Declared in the manifest with its policies in res/xml/device_admin.xml.
 */
public class DeviceAdminDemo extends DeviceAdminReceiver {
}
