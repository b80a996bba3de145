/*
 * Turns the module_page layout into typed references to a back button, a frame that holds page
 * content and a heading text. Either inflate overload builds the view tree and hands its root to
 * bind. bind finds each required child by id and throws at the first one absent; otherwise it
 * casts the root to LinearLayout and wraps all four views in an immutable holder.
 */
package com.galvanix.accesscontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvanix.accesscontrol.R;

/**
 * View binding for {@link R.layout#module_page}.
 */
public final class ModulePageBinding implements ViewBinding {

    /**
     * Root of the tree the other fields were found under; getRoot returns it unchanged.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull public final ImageButton btnBack;
    @NonNull public final FrameLayout pageContainer;
    @NonNull public final TextView tvPageHeading;

    private ModulePageBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageButton btnBack,
            @NonNull FrameLayout pageContainer,
            @NonNull TextView tvPageHeading) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.pageContainer = pageContainer;
        this.tvPageHeading = tvPageHeading;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModulePageBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModulePageBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, when given, only supplies layout params here; attaching is left to the step
        // below so it happens at most once.
        View root = inflater.inflate(R.layout.module_page, parent, false);
        // With attachToParent true, parent must not be null or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModulePageBinding bind(@NonNull View rootView) {
        // Resolve references by id.
        ImageButton btnBack = ViewBindings.findChildViewById(rootView, R.id.btn_back);
        // Checks run in declaration order, so with several ids absent the error names the first:
        // btn_back before page_container before tvPageHeading.
        if (btnBack == null) {
            throw missingId(rootView, R.id.btn_back);
        }
        FrameLayout pageContainer = ViewBindings.findChildViewById(rootView, R.id.page_container);
        if (pageContainer == null) {
            throw missingId(rootView, R.id.page_container);
        }
        TextView tvPageHeading = ViewBindings.findChildViewById(rootView, R.id.tvPageHeading);
        if (tvPageHeading == null) {
            throw missingId(rootView, R.id.tvPageHeading);
        }

        // Throws ClassCastException if the root is not a LinearLayout, and this cast runs only
        // after all three lookups pass.
        return new ModulePageBinding(
                (LinearLayout) rootView,
                btnBack,
                pageContainer,
                tvPageHeading);
    }

    @NonNull
    private static NullPointerException missingId(@NonNull View view, int id) {
        // The full name reads like com.galvanix.accesscontrol:id/btn_back. An id these
        // resources do not know throws Resources.NotFoundException instead.
        final String name = view.getResources().getResourceName(id);
        // Returned rather than thrown so callers can write throw missingId(...), which ends the
        // branch for the compiler.
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
