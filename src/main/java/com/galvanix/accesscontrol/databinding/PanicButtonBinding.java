/*
 * Gives typed access to the views of the panic_button layout: category and action buttons,
 * containers for a map and a group of buttons, and paywall and recording panels with their labels.
 * inflate builds the view tree and passes its root to bind. bind looks up the twenty required
 * children one by one and throws at the first missing id. Only when all are found is the root cast
 * to LinearLayout and handed, with the children, to the private constructor. The result holds
 * final references to that one tree, so callers keep it instead of searching views again.
 */
package com.galvanix.accesscontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.galvanix.accesscontrol.R;

/**
 * View binding for {@link R.layout#panic_button}.
 */
public final class PanicButtonBinding implements ViewBinding {

    /**
     * Root of the tree the other fields were found under; returned unchanged by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    // Views
    public final MaterialButton btnManual;

    /**
     * Like every field below, assigned once by the constructor; bind null-checks each one first,
     * so none is null in a returned binding.
     */
    public final Button btnPanicButtonMedical;
    public final Button btnPanicButtonPanic;
    public final Button btnPanicButtonRoadside;
    public final Button btnPanicButtonSnakesBees;
    public final Button btnPanicVideo;

    /**
     * Bound from frame_map_container; several fields here are camel-case names for snake_case ids,
     * so search the layout by the id used in bind, not by the field name.
     */
    public final FrameLayout frameMapContainer;
    /**
     * lContainerPanicButtons and panicButtonContainer come from two different ids,
     * lContainerPanicButtons and panic_button_container, and so are two separate views.
     */
    public final ConstraintLayout lContainerPanicButtons;
    public final TextView lblPanicButtonPanic;
    public final ConstraintLayout panicButtonContainer;
    public final ConstraintLayout relPaywallPanic;
    public final ConstraintLayout relRecordingContainer;
    /**
     * Bound from the id transition and looked up like any other panel; nothing in this class
     * treats it differently.
     */
    public final ConstraintLayout transition;

    /**
     * tvAccuracy, tvPaywallBuy, tvPaywallPanic and the three recording fields come from snake_case
     * ids; tvPanicButtonHold uses its camel-case id as is.
     */
    public final TextView tvAccuracy;
    public final TextView tvPanicButtonHold;
    public final TextView tvPaywallBuy;
    public final TextView tvPaywallPanic;
    public final TextView tvRecordingStop;
    public final TextView tvRecordingTimer;
    public final TextView tvRecordingTitle;

    /**
     * Private, so bind is the only way to get an instance and no field can be stored unchecked.
     */
    private PanicButtonBinding(
            @NonNull LinearLayout rootView,
            @NonNull MaterialButton btnManual,
            @NonNull Button btnPanicButtonMedical,
            @NonNull Button btnPanicButtonPanic,
            @NonNull Button btnPanicButtonRoadside,
            @NonNull Button btnPanicButtonSnakesBees,
            @NonNull Button btnPanicVideo,
            @NonNull FrameLayout frameMapContainer,
            @NonNull ConstraintLayout lContainerPanicButtons,
            @NonNull TextView lblPanicButtonPanic,
            @NonNull ConstraintLayout panicButtonContainer,
            @NonNull ConstraintLayout relPaywallPanic,
            @NonNull ConstraintLayout relRecordingContainer,
            @NonNull ConstraintLayout transition,
            @NonNull TextView tvAccuracy,
            @NonNull TextView tvPanicButtonHold,
            @NonNull TextView tvPaywallBuy,
            @NonNull TextView tvPaywallPanic,
            @NonNull TextView tvRecordingStop,
            @NonNull TextView tvRecordingTimer,
            @NonNull TextView tvRecordingTitle) {

        // Only copies references; no views are created or looked up here.
        this.rootView = rootView;
        this.btnManual = btnManual;
        this.btnPanicButtonMedical = btnPanicButtonMedical;
        this.btnPanicButtonPanic = btnPanicButtonPanic;
        this.btnPanicButtonRoadside = btnPanicButtonRoadside;
        this.btnPanicButtonSnakesBees = btnPanicButtonSnakesBees;
        this.btnPanicVideo = btnPanicVideo;
        this.frameMapContainer = frameMapContainer;
        this.lContainerPanicButtons = lContainerPanicButtons;
        this.lblPanicButtonPanic = lblPanicButtonPanic;
        this.panicButtonContainer = panicButtonContainer;
        this.relPaywallPanic = relPaywallPanic;
        this.relRecordingContainer = relRecordingContainer;
        this.transition = transition;
        this.tvAccuracy = tvAccuracy;
        this.tvPanicButtonHold = tvPanicButtonHold;
        this.tvPaywallBuy = tvPaywallBuy;
        this.tvPaywallPanic = tvPaywallPanic;
        this.tvRecordingStop = tvRecordingStop;
        this.tvRecordingTimer = tvRecordingTimer;
        this.tvRecordingTitle = tvRecordingTitle;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        // Always the same root bind received, typed as LinearLayout.
        return rootView;
    }

    @NonNull
    public static PanicButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root has no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PanicButtonBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here; false keeps the inflater from attaching, so
        // the step below attaches at most once.
        View root = inflater.inflate(R.layout.panic_button, parent, false);
        // attachToParent true with a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PanicButtonBinding bind(@NonNull View rootView) {
        // ViewBindings.findChildViewById searches below the root and returns null when the root is
        // not a ViewGroup, in which case this first check already reports btnManual missing.
        MaterialButton btnManual = ViewBindings.findChildViewById(rootView, R.id.btnManual);
        if (btnManual == null) {
            throw missingId(rootView, R.id.btnManual);
        }

        // The result is cast to the variable's type on assignment, so a view with this id but of
        // the wrong class fails with ClassCastException rather than the missing-id error.
        Button btnPanicButtonMedical = ViewBindings.findChildViewById(rootView, R.id.btnPanicButtonMedical);
        if (btnPanicButtonMedical == null) {
            throw missingId(rootView, R.id.btnPanicButtonMedical);
        }

        // Each check stops bind at once, so when several ids are absent only the earliest in this
        // order is named; with btnPanicButtonPanic and tv_recording_title both missing, the
        // message names btnPanicButtonPanic.
        Button btnPanicButtonPanic = ViewBindings.findChildViewById(rootView, R.id.btnPanicButtonPanic);
        if (btnPanicButtonPanic == null) {
            throw missingId(rootView, R.id.btnPanicButtonPanic);
        }

        Button btnPanicButtonRoadside = ViewBindings.findChildViewById(rootView, R.id.btnPanicButtonRoadside);
        if (btnPanicButtonRoadside == null) {
            throw missingId(rootView, R.id.btnPanicButtonRoadside);
        }

        Button btnPanicButtonSnakesBees = ViewBindings.findChildViewById(rootView, R.id.btnPanicButtonSnakesBees);
        if (btnPanicButtonSnakesBees == null) {
            throw missingId(rootView, R.id.btnPanicButtonSnakesBees);
        }

        Button btnPanicVideo = ViewBindings.findChildViewById(rootView, R.id.btnPanicVideo);
        if (btnPanicVideo == null) {
            throw missingId(rootView, R.id.btnPanicVideo);
        }

        FrameLayout frameMapContainer = ViewBindings.findChildViewById(rootView, R.id.frame_map_container);
        if (frameMapContainer == null) {
            throw missingId(rootView, R.id.frame_map_container);
        }

        // Expected as a ConstraintLayout; a view of another class under this id fails the cast on
        // assignment, not the null check.
        ConstraintLayout lContainerPanicButtons = ViewBindings.findChildViewById(rootView, R.id.lContainerPanicButtons);
        if (lContainerPanicButtons == null) {
            throw missingId(rootView, R.id.lContainerPanicButtons);
        }

        TextView lblPanicButtonPanic = ViewBindings.findChildViewById(rootView, R.id.lblPanicButtonPanic);
        if (lblPanicButtonPanic == null) {
            throw missingId(rootView, R.id.lblPanicButtonPanic);
        }

        ConstraintLayout panicButtonContainer = ViewBindings.findChildViewById(rootView, R.id.panic_button_container);
        if (panicButtonContainer == null) {
            throw missingId(rootView, R.id.panic_button_container);
        }

        ConstraintLayout relPaywallPanic = ViewBindings.findChildViewById(rootView, R.id.rel_paywall_panic);
        if (relPaywallPanic == null) {
            throw missingId(rootView, R.id.rel_paywall_panic);
        }

        ConstraintLayout relRecordingContainer = ViewBindings.findChildViewById(rootView, R.id.rel_recording_container);
        if (relRecordingContainer == null) {
            throw missingId(rootView, R.id.rel_recording_container);
        }

        ConstraintLayout transition = ViewBindings.findChildViewById(rootView, R.id.transition);
        if (transition == null) {
            throw missingId(rootView, R.id.transition);
        }

        TextView tvAccuracy = ViewBindings.findChildViewById(rootView, R.id.tv_accuracy);
        if (tvAccuracy == null) {
            throw missingId(rootView, R.id.tv_accuracy);
        }

        TextView tvPanicButtonHold = ViewBindings.findChildViewById(rootView, R.id.tvPanicButtonHold);
        if (tvPanicButtonHold == null) {
            throw missingId(rootView, R.id.tvPanicButtonHold);
        }

        TextView tvPaywallBuy = ViewBindings.findChildViewById(rootView, R.id.tv_paywall_buy);
        if (tvPaywallBuy == null) {
            throw missingId(rootView, R.id.tv_paywall_buy);
        }

        TextView tvPaywallPanic = ViewBindings.findChildViewById(rootView, R.id.tv_paywall_panic);
        if (tvPaywallPanic == null) {
            throw missingId(rootView, R.id.tv_paywall_panic);
        }

        TextView tvRecordingStop = ViewBindings.findChildViewById(rootView, R.id.tv_recording_stop);
        if (tvRecordingStop == null) {
            throw missingId(rootView, R.id.tv_recording_stop);
        }

        TextView tvRecordingTimer = ViewBindings.findChildViewById(rootView, R.id.tv_recording_timer);
        if (tvRecordingTimer == null) {
            throw missingId(rootView, R.id.tv_recording_timer);
        }

        TextView tvRecordingTitle = ViewBindings.findChildViewById(rootView, R.id.tv_recording_title);
        if (tvRecordingTitle == null) {
            throw missingId(rootView, R.id.tv_recording_title);
        }

        // The cast to LinearLayout runs only after all twenty lookups succeed, and throws
        // ClassCastException if the root is of another type.
        return new PanicButtonBinding(
                (LinearLayout) rootView,
                btnManual,
                btnPanicButtonMedical,
                btnPanicButtonPanic,
                btnPanicButtonRoadside,
                btnPanicButtonSnakesBees,
                btnPanicVideo,
                frameMapContainer,
                lContainerPanicButtons,
                lblPanicButtonPanic,
                panicButtonContainer,
                relPaywallPanic,
                relRecordingContainer,
                transition,
                tvAccuracy,
                tvPanicButtonHold,
                tvPaywallBuy,
                tvPaywallPanic,
                tvRecordingStop,
                tvRecordingTimer,
                tvRecordingTitle);
    }

    @NonNull
    private static NullPointerException missingId(@NonNull View view, int id) {
        // The full name reads like com.galvanix.accesscontrol:id/btnManual. An id these
        // resources do not know throws Resources.NotFoundException instead.
        final String name = view.getResources().getResourceName(id);
        // Returned, not thrown, so each check reads throw missingId(...) and the compiler sees the
        // branch end.
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
