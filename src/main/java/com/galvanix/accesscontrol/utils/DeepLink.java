package com.galvanix.accesscontrol.utils;

import android.content.Intent;

/**
 * Wraps the Intent to be opened as a deep link.
 */
public class DeepLink {

    private final Intent mIntent;

    /**
     * The intent is held as given and may be null.
     */
    public DeepLink(Intent intent){
        mIntent = intent;
    }

    /**
     * Retrieves the intent that we want to deep link
     *
     * @return Intent
     */
    public Intent getIntent(){
        return mIntent;
    }
}
