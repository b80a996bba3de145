/*
 * Binds the camera layout's three required views (graphic overlay, region-of-interest view and
 * preview) to typed fields. inflate inflates the layout and passes the root to bind. bind looks
 * each view up by id and either builds the binding or throws, naming the first view it could not
 * find.
 */
package com.garbezo.rosetta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garbezo.rosetta.R;
import com.garbezo.rosetta.lib.passport.lib.GraphicOverlay;
import com.garbezo.rosetta.lib.passport.lib.ROI;

public final class ActivityCameraBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final GraphicOverlay graphicOverlay;

    public final ROI roi;

    public final PreviewView viewFinder;

    private ActivityCameraBinding(ConstraintLayout rootView, GraphicOverlay graphicOverlay, ROI roi,
            PreviewView viewFinder) {
        this.rootView = rootView;
        this.graphicOverlay = graphicOverlay;
        this.roi = roi;
        this.viewFinder = viewFinder;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container.
     */
    public static ActivityCameraBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout parameters during inflation. The root is added afterwards by
     * addView, so attachToParent true needs a non-null parent.
     */
    public static ActivityCameraBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_camera, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a ConstraintLayout, or the final cast throws ClassCastException. Lookups
     * run in field order, so when roi and viewFinder are both absent the error names roi.
     */
    public static ActivityCameraBinding bind(View rootView) {
        // On the first missing view, break out and report its id.
        int id;
        missingId: {
            id = R.id.graphic_overlay;
            GraphicOverlay graphicOverlay = ViewBindings.findChildViewById(rootView, id);
            if (graphicOverlay == null) {
                break missingId;
            }

            id = R.id.roi;
            ROI roi = ViewBindings.findChildViewById(rootView, id);
            if (roi == null) {
                break missingId;
            }

            id = R.id.viewFinder;
            PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
            if (viewFinder == null) {
                break missingId;
            }

            return new ActivityCameraBinding((ConstraintLayout) rootView, graphicOverlay, roi,
                    viewFinder);
        }
        // getResourceName gives the full resource name of the failed id, such as package:id/roi,
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
