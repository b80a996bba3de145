/*
 * Gives typed access to the panic_single_button layout: one panic button of the app's own
 * PanicButton view type, a footer, map and overlay frames, a banner image, and paywall and
 * recording panels with their labels. inflate builds the view tree and passes its root to bind.
 * bind finds the sixteen required children in a fixed order and throws at the first id missing.
 * After all are found, the root is cast to LinearLayout and everything goes to the private
 * constructor, giving a holder of final references to that one tree.
 */
package com.galvanix.accesscontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.modules.panic.ui.PanicButton;

/**
 * ViewBinding for {@link com.galvanix.accesscontrol.R.layout#panic_single_button}.
 */
public final class PanicSingleButtonBinding implements ViewBinding {

    /**
     * Root of the tree the fields were found under; getRoot returns it as is.
     */
    @NonNull private final LinearLayout rootView;

    // IDs present in panic_single_button.xml
    @NonNull public final PanicButton btnPanic;
    /**
     * A LinearLayout nested below the root; it has the root's type but is a separate view found by
     * the id footer.
     */
    @NonNull public final LinearLayout footer;
    @NonNull public final FrameLayout frameMapContainer;
    /**
     * Bound from iv_banner; like frameMapContainer and the paywall and recording fields, the field
     * name is a camel-case form of a snake_case id, so search the layout by the id in bind.
     */
    @NonNull public final ImageView ivBanner;
    /**
     * Bound from lOverlay, a FrameLayout distinct from frameMapContainer.
     */
    @NonNull public final FrameLayout lOverlay;
    @NonNull public final TextView lblPanicButtonPanic;
    @NonNull public final ConstraintLayout relPaywallPanic;
    @NonNull public final ConstraintLayout relRecordingContainer;
    @NonNull public final ConstraintLayout transition;
    @NonNull public final TextView tvAccuracy;
    @NonNull public final TextView tvPanicButtonHold;
    @NonNull public final TextView tvPaywallBuy;
    @NonNull public final TextView tvPaywallPanic;
    @NonNull public final TextView tvRecordingStop;
    @NonNull public final TextView tvRecordingTimer;
    @NonNull public final TextView tvRecordingTitle;

    /**
     * Private, so bind is the only way to build an instance and each argument has already passed
     * its null check.
     */
    private PanicSingleButtonBinding(
            @NonNull LinearLayout rootView,
            @NonNull PanicButton btnPanic,
            @NonNull LinearLayout footer,
            @NonNull FrameLayout frameMapContainer,
            @NonNull ImageView ivBanner,
            @NonNull FrameLayout lOverlay,
            @NonNull TextView lblPanicButtonPanic,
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
        // Stores references only; no lookups happen here.
        this.rootView = rootView;
        this.btnPanic = btnPanic;
        this.footer = footer;
        this.frameMapContainer = frameMapContainer;
        this.ivBanner = ivBanner;
        this.lOverlay = lOverlay;
        this.lblPanicButtonPanic = lblPanicButtonPanic;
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
        // Always the root bind received, typed as LinearLayout.
        return rootView;
    }

    @NonNull
    public static PanicSingleButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PanicSingleButtonBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only lends layout params; attachment waits for the step below so it happens
        // once at most.
        View root = inflater.inflate(R.layout.panic_single_button, parent, false);
        // A null parent with attachToParent true makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PanicSingleButtonBinding bind(@NonNull View rootView) {
        // Resolve references by id (must match IDs in panic_single_button.xml)
        PanicButton btnPanic = ViewBindings.findChildViewById(rootView, R.id.btnPanic);
        // Assigning to a PanicButton variable casts the found view, so a view with id btnPanic of
        // another class throws ClassCastException here instead of the missing-id error.
        if (btnPanic == null) {
            throw missingId(rootView, R.id.btnPanic);
        }

        // findChildViewById searches the root's descendants, so even though the root is also a
        // LinearLayout, footer must be a separate view below it.
        LinearLayout footer = ViewBindings.findChildViewById(rootView, R.id.footer);
        if (footer == null) {
            throw missingId(rootView, R.id.footer);
        }

        // The order of checks decides the message: with iv_banner and tv_recording_title both
        // missing, only iv_banner is reported.
        FrameLayout frameMapContainer = ViewBindings.findChildViewById(rootView, R.id.frame_map_container);
        if (frameMapContainer == null) {
            throw missingId(rootView, R.id.frame_map_container);
        }

        ImageView ivBanner = ViewBindings.findChildViewById(rootView, R.id.iv_banner);
        if (ivBanner == null) {
            throw missingId(rootView, R.id.iv_banner);
        }

        FrameLayout lOverlay = ViewBindings.findChildViewById(rootView, R.id.lOverlay);
        if (lOverlay == null) {
            throw missingId(rootView, R.id.lOverlay);
        }

        TextView lblPanicButtonPanic = ViewBindings.findChildViewById(rootView, R.id.lblPanicButtonPanic);
        if (lblPanicButtonPanic == null) {
            throw missingId(rootView, R.id.lblPanicButtonPanic);
        }

        ConstraintLayout relPaywallPanic = ViewBindings.findChildViewById(rootView, R.id.rel_paywall_panic);
        if (relPaywallPanic == null) {
            throw missingId(rootView, R.id.rel_paywall_panic);
        }

        ConstraintLayout relRecordingContainer = ViewBindings.findChildViewById(rootView, R.id.rel_recording_container);
        if (relRecordingContainer == null) {
            throw missingId(rootView, R.id.rel_recording_container);
        }

        // transition is an ordinary ConstraintLayout lookup here; its name carries no special
        // handling in this class.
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

        // The LinearLayout cast runs only after every lookup passes, and throws ClassCastException
        // for a root of any other type.
        return new PanicSingleButtonBinding(
                (LinearLayout) rootView,
                btnPanic,
                footer,
                frameMapContainer,
                ivBanner,
                lOverlay,
                lblPanicButtonPanic,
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
        // The full name reads like com.galvanix.accesscontrol:id/btnPanic. An id these
        // resources do not know throws Resources.NotFoundException instead.
        final String name = view.getResources().getResourceName(id);
        // Returned, not thrown, so each check can read throw missingId(...) and the compiler sees
        // the branch end.
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
