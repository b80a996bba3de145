/*
 * Stand-in for the Linphone SDK (org.linphone), which the registry does not serve.
 * The CPU ABIs the media streamer runs on: the platform's.
 */
package org.linphone.mediastream;

import android.os.Build;

import java.util.Arrays;
import java.util.List;

public class Version {
    private Version() {
    }

    public static List<String> getCpuAbis() {
        return Arrays.asList(Build.SUPPORTED_ABIS);
    }
}
