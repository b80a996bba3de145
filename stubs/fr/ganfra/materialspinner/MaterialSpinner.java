/*
 * Stand-in for MaterialSpinner (fr.ganfra.materialspinner): the served 2.0.0 is built on the old
 * android.support library, which this AndroidX build cannot link. A Spinner that keeps an error text;
 * it draws no floating label.
 */
package fr.ganfra.materialspinner;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

public class MaterialSpinner extends AppCompatSpinner {
    private CharSequence error;

    public MaterialSpinner(Context context) {
        super(context);
    }

    public MaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setError(CharSequence error) {
        this.error = error;
        // Shows no error text, unlike MaterialSpinner, which draws it below the spinner.
        setContentDescription(error);
    }

    public CharSequence getError() {
        return error;
    }
}
