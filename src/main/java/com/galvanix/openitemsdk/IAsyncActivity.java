package com.galvanix.openitemsdk;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;

import com.galvanix.openitemsdk.helpers.APIHelper;

import java.lang.ref.WeakReference;

/**
 * A screen that starts background loads (the Realm loaders, RealmHelper): they read its context and
 * API, report progress through its dialog, and skip their work once it is finishing.
 */
public interface IAsyncActivity {
    Context getContext();

    APIHelper getApi();

    View getContentView();

    /**
     * A weak reference, so a load that outlives the screen does not keep its views in memory.
     */
    WeakReference<View> getWeakContentView();

    ProgressDialog getDialog();

    void setDialog(ProgressDialog progressDialog);

    void updateDialogWithMessage(String message);

    boolean isFinishing();
}
