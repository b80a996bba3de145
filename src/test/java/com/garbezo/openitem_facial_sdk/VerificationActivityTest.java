/*
 * Checks that VerificationActivity narrows the SDK's shared classifier to the face taken from the
 * file it is given, then restores the earlier registrations once it is destroyed. A stub
 * classifier is put into the SDK instance by reflection and seeded with one face. The screen is
 * then driven through its lifecycle with Robolectric, and the registered names are read while it
 * is up and after it is gone.
 */
package com.garbezo.openitem_facial_sdk;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.fragment.app.FragmentActivity;

import com.garbezo.openitem_facial_sdk.lib.classifier.SimilarityClassifier;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The verification screen against the shared classifier. The face model cannot run here, so the SDK
 * holds a classifier that only keeps its registered faces.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VerificationActivityTest {

    /** Keeps the registered faces; embeds and recognises nothing. */
    private static class Faces implements SimilarityClassifier {
        /**
         * Returned as-is by getRegisteredFaces, so the test sees every change the activity makes
         * to it.
         */
        private final HashMap<String, Recognition> registered = new HashMap<>();

        @Override public List<Recognition> recognizeImage(Bitmap image, boolean storeExtra, float alpha) { return new ArrayList<>(); }
        @Override public void register(String name, Recognition recognition) { registered.put(name, recognition); }
        @Override public HashMap<String, Recognition> getRegisteredFaces() { return registered; }
        /**
         * Returns a fixed placeholder, so enrolment from a bitmap succeeds without running a
         * model.
         */
        @Override public Recognition calcEmbeddings(Bitmap croppedBitmap) { return new Recognition("0", "", -1f, null); }
        @Override public void clearEmbeddings() { registered.clear(); }
    }

    @Test
    public void onlyTheGivenFaceIsMatchedAndItLeavesNoEntry() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Field field = OpenItemFacialSDK.class.getDeclaredField("mClassifier");
        field.setAccessible(true);
        Faces faces = new Faces();
        // init must run before the screen is built so that the activity finds this stub in the SDK
        // instance; the field is private, so it is set by reflection.
        field.set(OpenItemFacialSDK.init(host), faces);
        faces.register("other", new SimilarityClassifier.Recognition("0", "other", -1f, null));

        // A blank 112 by 112 PNG is enough because the stub never looks at pixels.
        File file = new File(host.getCacheDir(), "enroll.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(112, 112, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(host, VerificationActivity.class)
                .putExtra(OpenItemFacialSDK.EXTRA_VERIFY_FILE_PATH, file.getAbsolutePath());
        ActivityController<VerificationActivity> screen = Robolectric.buildActivity(VerificationActivity.class, intent).setup();

        // While the screen is up, only the enrolled face is registered, so the seeded "other"
        // can't be matched.
        assertEquals(Collections.singleton(VerificationActivity.ENROLLED), faces.getRegisteredFaces().keySet());
        // Tearing the screen down must remove the enrolled face and bring back the seeded one.
        screen.pause().stop().destroy();
        assertEquals(Collections.singleton("other"), faces.getRegisteredFaces().keySet());
    }
}
