/*
 * Shows a dialog with a face image and a text field, and passes the image's bitmap and the typed
 * label to a listener when the enroll button is pressed. Builder creates the instance with the
 * activity held weakly and injects the image and listener before the view exists. show() then uses
 * that activity's support fragment manager, and onCreateView reads the injected fields to decide
 * what is visible. The listener also receives the Dialog, so the caller decides when to close it.
 */
package com.garbezo.openitem_facial_sdk.lib.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputEditText;
import com.google.mlkit.vision.common.InputImage;
import com.garbezo.openitem_facial_sdk.R;

import java.lang.ref.WeakReference;

public class EnrollmentDialog  extends DialogFragment
{
    /**
     * A weak reference does not keep the activity alive. If it has been collected, get() returns
     * null and getContext returns null instead of falling back to the host.
     */
    private WeakReference<FragmentActivity> mCtx;

    private Dialog mDialog;
    private static final String TAG = "EnrollmentDialog";

    private OnEnrollListener mEnrollListener;

    private InputImage mImage;

    /**
     * Set to true by show, and nothing in this class sets it back, so later show calls on the same
     * instance do nothing.
     */
    private boolean mShowing = false;

    public EnrollmentDialog()
    {
        //required empty constructor
    }

    /**
     * Only the Builder uses this; an instance made with the public empty constructor has no mCtx,
     * so show would throw NullPointerException.
     */
    private EnrollmentDialog(@NonNull FragmentActivity context)
    {
        mCtx = new WeakReference<FragmentActivity>(context);
    }

    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        // Kept so the enroll click handler can pass this Dialog to the listener.
        mDialog = super.onCreateDialog(savedInstanceState);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        return mDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.AppTheme_EnrollmentDialog);
        // A restored instance whose saved state has onResume set to true closes itself right away
        // instead of reappearing.
        if(savedInstanceState != null)
        {
            if(savedInstanceState.getBoolean("onResume"))
            {
                dismiss();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.facial_enrollment_dialog, container, false);

        ImageView ivFacialImage = view.findViewById(R.id.iv_facial_image);
        Button btnFacialEnroll = view.findViewById(R.id.btn_facial_enroll);
        TextInputEditText etEnrollmentLabel = view.findViewById(R.id.et_enrollment_label);

        if(mImage != null)
        {
            ivFacialImage.setVisibility(View.VISIBLE);
            Bitmap bitmap = mImage.getBitmapInternal();
            Glide.with(getActivity()).load(bitmap).into(ivFacialImage);
        }
        else
        {
            // INVISIBLE keeps the image's layout space, so the form does not shift when no image
            // is set.
            ivFacialImage.setVisibility(View.INVISIBLE);
        }

        // Without a listener the button is removed (GONE), because pressing it would have no
        // receiver.
        if(mEnrollListener != null)
        {
            btnFacialEnroll.setVisibility(View.VISIBLE);
            btnFacialEnroll.setOnClickListener(
                    v ->
                    {
                        if(mImage != null)
                        {
                            if(etEnrollmentLabel != null)
                            {
                                Bitmap bitmap = mImage.getBitmapInternal();
                                String enrollmentLabel = etEnrollmentLabel.getText().toString();

                                // Only an empty label is rejected. A label of a single space
                                // passes, while "" sets the error on the field and the listener is
                                // not called.
                                if(enrollmentLabel != null && !enrollmentLabel.equalsIgnoreCase(""))
                                {
                                    mEnrollListener.onEnroll(mDialog, bitmap, enrollmentLabel);
                                }
                                else
                                {
                                    etEnrollmentLabel.setError("Invalid Enrollment Label");
                                }
                            }
                        }
                    }
            );
        }
        else
        {
            btnFacialEnroll.setVisibility(View.GONE);
        }

        return view;
    }

    public void setInputImage(@NonNull InputImage image)
    {
        this.mImage = image;
    }

    public void setOnEnrollListener(@NonNull OnEnrollListener enrollListener)
    {
        mEnrollListener = enrollListener;
    }

    /**
     * Overridden to return the activity given to the Builder instead of the host the fragment is
     * attached to, when the dialog was made by the Builder.
     */
    @Override
    public Context getContext()
    {
        return this.mCtx != null ? this.mCtx.get() : super.getContext();
    }

    public void show()
    {
        Log.d(TAG, "Context: " + getContext() + " isFinishing: " + mCtx.get().isFinishing());
        // All three conditions must hold: this instance has not been shown yet, a context exists,
        // and it is a FragmentActivity that owns a support fragment manager.
        if(!mShowing && (getContext() != null && getContext() instanceof FragmentActivity))
        {
            FragmentManager mgr = ((FragmentActivity) getContext()).getSupportFragmentManager();
            FragmentActivity ctx = (FragmentActivity) getContext();

            // Showing while the activity is finishing or after its state is saved would make the
            // fragment transaction fail, so in those cases the call does nothing.
            if(!ctx.isFinishing() && !mgr.isStateSaved())
            {
                this.show(mgr, "EnrollmentDialog");
                mShowing = true;
            }
        }
    }

    /**
     * Every setter changes the single instance made in the constructor, and build returns that
     * same instance each time.
     */
    public static class Builder
    {
        private EnrollmentDialog mInstance;

        public Builder(@NonNull FragmentActivity context)
        {
            mInstance = new EnrollmentDialog(context);
        }

        public Builder setImage(@NonNull InputImage image)
        {
            mInstance.setInputImage(image);
            return this;
        }

        public Builder setOnEnroll(@NonNull OnEnrollListener enrollListener)
        {
            mInstance.setOnEnrollListener(enrollListener);
            return this;
        }

        public EnrollmentDialog build()
        {
            return mInstance;
        }
    }

    public interface OnEnrollListener
    {
        void onEnroll(@NonNull Dialog dialog, @NonNull Bitmap resource, @NonNull String label);
    }
}
