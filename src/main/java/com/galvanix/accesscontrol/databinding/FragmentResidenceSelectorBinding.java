/*
 * Binds the fragment_residence_selector layout. inflate builds the tree under a RelativeLayout
 * root. bind looks up the instruction TextView and the residence RecyclerView and returns a
 * binding only when both exist. A missing view makes bind throw a NullPointerException naming its
 * id, with instruction_text_view checked first.
 */
package com.galvanix.accesscontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvanix.accesscontrol.R;

public final class FragmentResidenceSelectorBinding implements ViewBinding {
    
    
    /**
     * bind casts the passed view to RelativeLayout, so the layout root must be one, or a
     * ClassCastException follows.
     */
    private final RelativeLayout rootView;

    @NonNull
    public final TextView instructionTextView;
    @NonNull
    public final RecyclerView recyclerViewResidence;

    private FragmentResidenceSelectorBinding(
            @NonNull RelativeLayout rootView,
            @NonNull TextView instructionTextView,
            @NonNull RecyclerView recyclerViewResidence
    ) {
        this.rootView = rootView;
        this.instructionTextView = instructionTextView;
        this.recyclerViewResidence = recyclerViewResidence;
    }



    /**
     * The covariant return narrows ViewBinding's View to RelativeLayout, so callers need no cast.
     */
    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }




    @NonNull
    public static FragmentResidenceSelectorBinding inflate(@NonNull LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        // The container only lends layout params here, and the addView below does the attaching.
        // That call needs a non-null container whenever attachToParent is true.
        View view = inflater.inflate(R.layout.fragment_residence_selector, container, false);
        if (attachToParent) {
            container.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentResidenceSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is supplied, so the root keeps no container layout params and stays detached.
        return inflate(inflater, null, false);
    }





    @NonNull
    public static FragmentResidenceSelectorBinding bind(@NonNull View rootView) {

        int id;
        // With both views absent, the break fires at the first check. The error then names
        // instruction_text_view, and the RecyclerView is never searched.
        missingId:
        {
            id = R.id.instruction_text_view;
            TextView instructionTextView  = ViewBindings.findChildViewById(rootView, id);
            if (instructionTextView == null) {
                break missingId;
            }

            id = R.id.recycler_view_residence;
            RecyclerView recyclerViewResidence = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewResidence == null) {
                break missingId;
            }

            // Reached only after both lookups succeed, so neither field of the new binding is
            // null.
            return new FragmentResidenceSelectorBinding ((RelativeLayout) rootView, instructionTextView, recyclerViewResidence);
        }

        // A required view is missing
        String res = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(res));
    }


}
