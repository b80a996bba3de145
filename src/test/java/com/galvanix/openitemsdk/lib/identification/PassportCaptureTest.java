/*
 * Hosts the capture fragment of the Passport identification type in a Robolectric
 * FragmentActivity. It checks the field's hint, and then checks validate twice: it must accept an
 * input and return it normalised, and it must refuse another input and set an error on the
 * TextInputLayout.
 */
package com.galvanix.openitemsdk.lib.identification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.lib.identification.passport.Passport;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Capturing a person by passport: the passport type's screen part takes a passport number. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PassportCaptureTest {

    @Test
    public void passportNumberIsCapturedAndAWrongOneIsRefused() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The Material theme is set before the fragment is added, because its TextInputLayout is
        // inflated against the activity's theme at commitNow.
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light);
        IdentificationType type = new Passport();
        IdentificationCaptureFragment fragment = type.getFragment();
        // commitNow creates the fragment's view synchronously, so requireView below does not
        // throw.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        TextInputLayout layout = fragment.requireView().findViewById(R.id.tilIdentification);
        assertEquals("Passport Number", String.valueOf(layout.getHint()));
        EditText input = fragment.requireView().findViewById(R.id.etIdentification);

        // Lowercase letters and the space are accepted: the stored value comes back upper-cased
        // with the space removed.
        input.setText("a12 34567");
        assertTrue(fragment.validate());
        assertEquals("A1234567", fragment.getIdentification());

        // A hyphenated value that is too short must make validate return false and leave an error
        // on the layout.
        input.setText("A1-2");
        assertFalse(fragment.validate());
        assertNotNull(layout.getError());
    }
}
