package com.galvanix.accesscontrol.modules.regulars;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.Tabs;
import com.galvanix.openitemsdk.OpenItemSDK;
import com.google.gson.JsonObject;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import io.realm.Realm;

import server.StubServer;
import server.VisitorEndpoints;

/** The regular visitors screen (RegularVisitorsActivity) on the stand-in server, for a member with a visitor the estate met. */
abstract class RegularsScreen {
    static final int PRIMARY = com.galvanix.openitemsdk.R.id.btnActionDialogPrimaryAction;
    /** A one-pixel PNG, as a picked photo. */
    static final byte[] PNG = java.util.Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");
    StubServer server;

    @After
    public void stop() {
        server.stop();
        // MainActivity's tabs hold the Realm open for their life: released and deleted, the next test makes its own (own key).
        Realm realm = Realm.getDefaultInstance();
        while (!realm.isClosed()) realm.close();
        Realm.deleteRealm(realm.getConfiguration());
    }

    /** The server's record of the visitor; the app on the client's own Realm. */
    JsonObject start() throws Exception {
        server = Tabs.signedIn("{}");
        OpenItemSDK.getContext();
        return VisitorEndpoints.visitorArrived(server, "Lerato Dlamini", "8001015009087", "0834445555");
    }

    /** Hands the fragment a photo picked from the gallery (the one-pixel PNG) for facial enrolment. */
    static void pickPhoto(Fragment fragment) {
        Uri photo = Uri.parse("content://com.example.photos/picked/1");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(photo, () -> new ByteArrayInputStream(PNG));
        fragment.onActivityResult(AppData.RESULT_CODE_IMAGE_SELECTION, Activity.RESULT_OK, new Intent().setData(photo));
    }

    /** A gallery photo's facial enrolment whose answer comes after the fragment is removed: what it throws then (on a phone: the app's crash), or null. */
    static Throwable enrolmentAnsweredAfterLeaving(Fragment fragment) {
        Throwable[] crash = new Throwable[1];
        RxJavaPlugins.setErrorHandler(error -> crash[0] = error);
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline()); // the enrolment is done; its answer waits for the main thread
        try {
            fragment.onActivityResult(AppData.RESULT_CODE_IMAGE_SELECTION, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.example.photos/picked/1")));
            fragment.getParentFragmentManager().beginTransaction().remove(fragment).commitNow(); // the screen left
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            RxJavaPlugins.reset();
        }
        return crash[0];
    }

    static RegularVisitorsActivity open() {
        return Robolectric.buildActivity(RegularVisitorsActivity.class).setup().get();
    }

    /** The first row of the screen's list of regulars, once it shows. */
    static View row(RegularVisitorsActivity screen) {
        RecyclerView list = screen.getSupportFragmentManager().findFragmentById(R.id.regulars).requireView().findViewById(R.id.regulars);
        return Tabs.until(() -> list.findViewHolderForAdapterPosition(0)).itemView;
    }

    static View withText(FragmentActivity activity, String text) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            ArrayList<View> found = new ArrayList<>();
            if (fragment.getView() != null) fragment.getView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) return found.get(0);
        }
        return null;
    }

    static void tap(FragmentActivity activity, int id) {
        tap(activity, Fragment.class, id);
    }

    /** Taps a view of a fragment (a screen, sheet or dialog) of the given kind, once it shows. */
    static void tap(FragmentActivity activity, Class<? extends Fragment> in, int id) {
        Tabs.<View>until(() -> view(activity, in, id)).performClick();
    }

    static <V extends View> V view(FragmentActivity activity, Class<? extends Fragment> in, int id) {
        return view(activity.getSupportFragmentManager(), in, id);
    }

    /** The view in a shown fragment of the given kind, looking into the fragments' own fragments (a tab's screens) too. */
    static <V extends View> V view(FragmentManager manager, Class<? extends Fragment> in, int id) {
        for (Fragment fragment : manager.getFragments()) {
            V view = !in.isInstance(fragment) || fragment.getView() == null ? null : fragment.getView().findViewById(id);
            if (view == null && fragment.isAdded()) view = view(fragment.getChildFragmentManager(), in, id);
            if (view != null && view.isShown()) return view;
        }
        return null;
    }
}
