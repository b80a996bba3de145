/*
 * Binds a LinearLayout-rooted settings layout that has an inner container, two buttons and two
 * text views. inflate builds the tree and calls bind, which looks up five children by id in order
 * and either builds the binding or throws, naming the first child not found. lcontainer is not
 * looked up by id: it is the root itself, obtained by a cast placed after the container check.
 */
package com.galvanix.accesscontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.galvanix.accesscontrol.R;

/** A view binding over the layout `setting_email`. */
public final class SettingEmailBinding implements ViewBinding {
	private final LinearLayout rootView;
    public final LinearLayout container;
    /**
     * Same object as rootView; the two fields always hold the same view.
     */
    public final LinearLayout lcontainer;
    public final MaterialButton materialButton;
    public final MaterialButton materialButton2;
    public final TextView tvEnabled;
    public final TextView tvSettingsHeader;
	private SettingEmailBinding(LinearLayout rootView, LinearLayout container, LinearLayout lcontainer,
			MaterialButton materialButton, MaterialButton materialButton2, TextView tvEnabled,
			TextView tvSettingsHeader) {
		this.rootView = rootView;
		this.container = container;
		this.lcontainer = lcontainer;
		this.materialButton = materialButton;
		this.materialButton2 = materialButton2;
		this.tvEnabled = tvEnabled;
		this.tvSettingsHeader = tvSettingsHeader;
	}

	@Override
	public LinearLayout getRoot() {
		return rootView;
	}

	public static SettingEmailBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static SettingEmailBinding inflate(LayoutInflater inflater, ViewGroup parent,
			boolean attachToParent) {
		// Inflation uses the parent only for layout parameters; addView attaches afterwards and
		// throws NullPointerException if attachToParent is true while parent is null.
		View root = inflater.inflate(R.layout.setting_email, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static SettingEmailBinding bind(View rootView) {
		// Leaves the block with `id` set to the first required child that is missing.
		int id;
		missingId: {
			id = R.id.container;
			LinearLayout container = ViewBindings.findChildViewById(rootView, id);
			if (container == null) {
				break missingId;
			}

			// Because the cast sits after the container lookup, a missing container is reported
			// before a root of the wrong type fails with ClassCastException.
			LinearLayout lcontainer = (LinearLayout) rootView;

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

			id = R.id.tv_enabled;
			TextView tvEnabled = ViewBindings.findChildViewById(rootView, id);
			if (tvEnabled == null) {
				break missingId;
			}

			id = R.id.tv_settings_header;
			TextView tvSettingsHeader = ViewBindings.findChildViewById(rootView, id);
			if (tvSettingsHeader == null) {
				break missingId;
			}

			return new SettingEmailBinding((LinearLayout) rootView, container, lcontainer, materialButton,
					materialButton2, tvEnabled, tvSettingsHeader);
		}
		// Reached only through a break. If tv_enabled and tv_settings_header are both absent,
		// tv_enabled is checked first, so only it is named in the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
