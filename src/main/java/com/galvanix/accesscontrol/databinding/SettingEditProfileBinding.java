/*
 * Binds a LinearLayout-rooted profile-editing layout that has a container, two buttons and a
 * header. inflate builds the tree and calls bind, which looks up the four children in order. bind
 * then either builds the binding or throws NullPointerException with the resource name of the
 * first child not found. The root itself also fills the cardSettingsOption field, so it needs no
 * lookup.
 */
package com.galvanix.accesscontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.galvanix.accesscontrol.R;

/** A view binding over the layout `setting_edit_profile`. */
public final class SettingEditProfileBinding implements ViewBinding {
	private final LinearLayout rootView;
    /**
     * Same object as rootView, obtained by casting the root, so it never shows up as a missing id.
     */
    public final LinearLayout cardSettingsOption;
    public final ConstraintLayout container;
    public final MaterialButton materialButton;
    public final MaterialButton materialButton2;
    public final TextView tvSettingsHeader;
	private SettingEditProfileBinding(LinearLayout rootView, LinearLayout cardSettingsOption,
			ConstraintLayout container, MaterialButton materialButton, MaterialButton materialButton2,
			TextView tvSettingsHeader) {
		this.rootView = rootView;
		this.cardSettingsOption = cardSettingsOption;
		this.container = container;
		this.materialButton = materialButton;
		this.materialButton2 = materialButton2;
		this.tvSettingsHeader = tvSettingsHeader;
	}

	@Override
	public LinearLayout getRoot() {
		return rootView;
	}

	public static SettingEditProfileBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static SettingEditProfileBinding inflate(LayoutInflater inflater, ViewGroup parent,
			boolean attachToParent) {
		// The parent only supplies layout parameters during inflation; attaching is a separate
		// addView, which throws NullPointerException when attachToParent is true and parent is
		// null.
		View root = inflater.inflate(R.layout.setting_edit_profile, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static SettingEditProfileBinding bind(View rootView) {
		// The cast comes before any lookup, so a root of the wrong type throws ClassCastException
		// before missing children are checked.
		LinearLayout cardSettingsOption = (LinearLayout) rootView;

		// Leaves the block with `id` set to the first required child that is missing.
		int id;
		missingId: {
			id = R.id.container;
			// A null return means the id was not found under the root; breaking keeps id set to it
			// for the message below.
			ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
			if (container == null) {
				break missingId;
			}

			id = R.id.materialButton;
			MaterialButton materialButton = ViewBindings.findChildViewById(rootView, id);
			if (materialButton == null) {
				break missingId;
			}

			id = R.id.materialButton2;
			MaterialButton materialButton2 = ViewBindings.findChildViewById(rootView, id);
			if (materialButton2 == null) {
				break missingId;
			}

			id = R.id.tv_settings_header;
			TextView tvSettingsHeader = ViewBindings.findChildViewById(rootView, id);
			if (tvSettingsHeader == null) {
				break missingId;
			}

			return new SettingEditProfileBinding((LinearLayout) rootView, cardSettingsOption, container,
					materialButton, materialButton2, tvSettingsHeader);
		}
		// For example, if only tv_settings_header is absent, the first three checks pass and the
		// message names tv_settings_header in its package:id/entry form.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
