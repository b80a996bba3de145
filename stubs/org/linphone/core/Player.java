/*
 * Stand-in for the Linphone SDK (org.linphone), which the registry does not serve.
 * Plays a sound file into a call: there are no calls here, so it cannot open one.
 */
package org.linphone.core;

public class Player {
    public int open(String filename) {
        return -1;
    }

    public int start() {
        return -1;
    }
}
