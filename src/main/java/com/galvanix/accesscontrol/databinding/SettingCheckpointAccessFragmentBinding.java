/*
 * Wraps the root of a settings layout and holds typed references to ten of its child views, so
 * callers reach them as fields instead of repeating lookups. Both inflate overloads build the view
 * tree and pass its root to bind. bind looks up each child in a fixed order and either builds the
 * binding or throws, naming the first child it did not find. All fields are final and set once
 * through the private constructor, so a binding always points into one fully resolved tree.
 */
package com.galvanix.accesscontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvanix.accesscontrol.R;

/** A view binding over the layout `setting_checkpoint_access_fragment`. */
public final class SettingCheckpointAccessFragmentBinding implements ViewBinding {
	/**
	 * Root given to bind, which getRoot returns with the narrowed ConstraintLayout type; the cast
	 * to that type happens only after every child has been found.
	 */
	private final ConstraintLayout rootView;
    public final ConstraintLayout dialogInfo;
    public final TextView icInfo;
    public final TextView icToggle;
    public final RecyclerView lAccessPoints;
    public final LinearLayout lcAccessPoints;
    public final ProgressBar loadingProgressBar;
    public final SearchView searchView;
    public final TextView tvInfoDesc;
    public final TextView tvInfoTitle;
    public final TextView tvSettingsHeader;
	private SettingCheckpointAccessFragmentBinding(ConstraintLayout rootView, ConstraintLayout dialogInfo,
                                                   TextView icInfo, TextView icToggle, RecyclerView lAccessPoints,
                                                   LinearLayout lcAccessPoints, ProgressBar loadingProgressBar,
                                                   SearchView searchView, TextView tvInfoDesc, TextView tvInfoTitle,
                                                   TextView tvSettingsHeader) {
		this.rootView = rootView;
		this.dialogInfo = dialogInfo;
		this.icInfo = icInfo;
		this.icToggle = icToggle;
		this.lAccessPoints = lAccessPoints;
		this.lcAccessPoints = lcAccessPoints;
		this.loadingProgressBar = loadingProgressBar;
		this.searchView = searchView;
		this.tvInfoDesc = tvInfoDesc;
		this.tvInfoTitle = tvInfoTitle;
		this.tvSettingsHeader = tvSettingsHeader;
	}

	@Override
	public ConstraintLayout getRoot() {
		return rootView;
	}

	/**
	 * Passes a null parent and no attachment, so the caller must add the returned root to a
	 * container itself.
	 */
	public static SettingCheckpointAccessFragmentBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static SettingCheckpointAccessFragmentBinding inflate(LayoutInflater inflater,
			ViewGroup parent, boolean attachToParent) {
		// Inflates with attachment turned off so the parent only supplies layout parameters, then
		// attaches through addView; if attachToParent is true while parent is null, addView throws
		// NullPointerException.
		View root = inflater.inflate(R.layout.setting_checkpoint_access_fragment, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * Succeeds only when all ten children are found and the root is a ConstraintLayout. Otherwise
	 * it throws NullPointerException for a missing child, or ClassCastException for a root of the
	 * wrong type.
	 */
	public static SettingCheckpointAccessFragmentBinding bind(View rootView) {
		// Leaves the block with `id` set to the first required child that is missing.
		int id;
		missingId: {
			id = R.id.dialog_info;
			// findChildViewById returns null when no view with that id exists under the root, and
			// each null check below turns that into an exit from the labelled block.
			ConstraintLayout dialogInfo = ViewBindings.findChildViewById(rootView, id);
			if (dialogInfo == null) {
				break missingId;
			}

			id = R.id.ic_info;
			TextView icInfo = ViewBindings.findChildViewById(rootView, id);
			if (icInfo == null) {
				break missingId;
			}

			id = R.id.ic_toggle;
			TextView icToggle = ViewBindings.findChildViewById(rootView, id);
			if (icToggle == null) {
				break missingId;
			}

			id = R.id.l_access_points;
			RecyclerView lAccessPoints = ViewBindings.findChildViewById(rootView, id);
			if (lAccessPoints == null) {
				break missingId;
			}

			id = R.id.lc_access_points;
			LinearLayout lcAccessPoints = ViewBindings.findChildViewById(rootView, id);
			if (lcAccessPoints == null) {
				break missingId;
			}

			id = R.id.loadingProgressBar;
			ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
			if (loadingProgressBar == null) {
				break missingId;
			}

			id = R.id.search_view;
			SearchView searchView = ViewBindings.findChildViewById(rootView, id);
			if (searchView == null) {
				break missingId;
			}

			id = R.id.tv_info_desc;
			TextView tvInfoDesc = ViewBindings.findChildViewById(rootView, id);
			if (tvInfoDesc == null) {
				break missingId;
			}

			id = R.id.tv_info_title;
			TextView tvInfoTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvInfoTitle == null) {
				break missingId;
			}

			id = R.id.tv_settings_header;
			TextView tvSettingsHeader = ViewBindings.findChildViewById(rootView, id);
			if (tvSettingsHeader == null) {
				break missingId;
			}

			// The root is cast here, after all lookups, so a layout that lacks a child reports the
			// missing id even if its root is also of the wrong type.
			return new SettingCheckpointAccessFragmentBinding((ConstraintLayout) rootView, dialogInfo,
					icInfo, icToggle, lAccessPoints, lcAccessPoints, loadingProgressBar, searchView,
					tvInfoDesc, tvInfoTitle, tvSettingsHeader);
		}
		// Reached only through a break. If both tv_info_desc and tv_info_title are absent, the
		// checks stop at tv_info_desc, so only that one is named. getResourceName turns the
		// integer id into its package:id/entry form for the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
