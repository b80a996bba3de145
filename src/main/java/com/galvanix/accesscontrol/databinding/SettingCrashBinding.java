/*
 * Binds a card-rooted settings layout. inflate builds the tree and hands its root to bind, which
 * resolves three children by id in order and either returns the binding or throws, naming the
 * first missing one. The root card is stored twice: as the private root and as the public
 * cardSettingsOption field.
 */
package com.galvanix.accesscontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.galvanix.accesscontrol.R;

/** A view binding over the layout `setting_crash`. */
public final class SettingCrashBinding implements ViewBinding {
	private final MaterialCardView rootView;
    /**
     * Same object as rootView, taken from the root itself rather than looked up by id, so it can
     * never be reported missing.
     */
    public final MaterialCardView cardSettingsOption;
    public final ConstraintLayout container;
    public final TextView tvDetail;
    public final TextView tvSettingsHeader;
	private SettingCrashBinding(MaterialCardView rootView, MaterialCardView cardSettingsOption,
			ConstraintLayout container, TextView tvDetail, TextView tvSettingsHeader) {
		this.rootView = rootView;
		this.cardSettingsOption = cardSettingsOption;
		this.container = container;
		this.tvDetail = tvDetail;
		this.tvSettingsHeader = tvSettingsHeader;
	}

	@Override
	public MaterialCardView getRoot() {
		return rootView;
	}

	public static SettingCrashBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static SettingCrashBinding inflate(LayoutInflater inflater, ViewGroup parent,
			boolean attachToParent) {
		// The parent only supplies layout parameters here; attaching happens through addView
		// below, which throws NullPointerException if attachToParent is true with a null parent.
		View root = inflater.inflate(R.layout.setting_crash, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static SettingCrashBinding bind(View rootView) {
		// This cast runs before any lookup, so a root that is not a MaterialCardView fails with
		// ClassCastException before any missing child is checked.
		MaterialCardView cardSettingsOption = (MaterialCardView) rootView;

		// Leaves the block with `id` set to the first required child that is missing.
		int id;
		missingId: {
			id = R.id.container;
			ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
			if (container == null) {
				break missingId;
			}

			id = R.id.tv_detail;
			TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
			if (tvDetail == null) {
				break missingId;
			}

			id = R.id.tv_settings_header;
			TextView tvSettingsHeader = ViewBindings.findChildViewById(rootView, id);
			if (tvSettingsHeader == null) {
				break missingId;
			}

			return new SettingCrashBinding((MaterialCardView) rootView, cardSettingsOption, container,
					tvDetail, tvSettingsHeader);
		}
		// Reached only through a break, with id still holding the first missing child. For
		// example, tv_detail is named when both tv_detail and tv_settings_header are absent.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
