/*
 * Binds a card layout for one document entry that has fourteen required children: text fields,
 * plain images, a circular photo image and three nested LinearLayouts. inflate creates the tree
 * and calls bind. bind resolves every child by id in a fixed order and either returns a binding
 * holding all of them or throws NullPointerException naming the first child not found. Fields are
 * public and final, set once by the private constructor that only bind calls. Because every child
 * is required, a layout that omits any one of them cannot be bound.
 */
package com.galvanix.accesscontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.galvanix.accesscontrol.R;

import de.hdodenhof.circleimageview.CircleImageView;

/** A view binding over the layout `setting_document_item`. */
public final class SettingDocumentItemBinding implements ViewBinding {
	/**
	 * Root card; it is cast only in the final constructor call, after all fourteen lookups have
	 * succeeded.
	 */
	private final MaterialCardView rootView;
    public final TextView birthPlaceCountry;
    public final TextView displayName;
    public final LinearLayout document;
    public final TextView documentType;
    public final TextView identifier;
    public final ImageView ivCertificate;
    public final ImageView ivGoogleWallet;
    public final CircleImageView ivNprPhoto;
    public final TextView name;
    public final ImageView nprChevron;
    public final LinearLayout nprContainer;
    public final LinearLayout nprDetails;
    public final TextView nprTitle;
    public final TextView surname;
	private SettingDocumentItemBinding(MaterialCardView rootView, TextView birthPlaceCountry,
			TextView displayName, LinearLayout document, TextView documentType, TextView identifier,
			ImageView ivCertificate, ImageView ivGoogleWallet, CircleImageView ivNprPhoto, TextView name,
			ImageView nprChevron, LinearLayout nprContainer, LinearLayout nprDetails, TextView nprTitle,
			TextView surname) {
		this.rootView = rootView;
		this.birthPlaceCountry = birthPlaceCountry;
		this.displayName = displayName;
		this.document = document;
		this.documentType = documentType;
		this.identifier = identifier;
		this.ivCertificate = ivCertificate;
		this.ivGoogleWallet = ivGoogleWallet;
		this.ivNprPhoto = ivNprPhoto;
		this.name = name;
		this.nprChevron = nprChevron;
		this.nprContainer = nprContainer;
		this.nprDetails = nprDetails;
		this.nprTitle = nprTitle;
		this.surname = surname;
	}

	@Override
	public MaterialCardView getRoot() {
		return rootView;
	}

	public static SettingDocumentItemBinding inflate(LayoutInflater inflater) {
		// Null parent and no attachment: the caller receives a detached root and must place it in
		// a container itself.
		return inflate(inflater, null, false);
	}

	public static SettingDocumentItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
			boolean attachToParent) {
		// Attachment is off during inflation so the parent only contributes layout parameters;
		// addView then attaches when asked, and it throws NullPointerException if parent is null
		// at that point.
		View root = inflater.inflate(R.layout.setting_document_item, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * Each child is found by a separate search under the root, and the order of the searches
	 * decides which id is reported when several are missing.
	 */
	public static SettingDocumentItemBinding bind(View rootView) {
		// Leaves the block with `id` set to the first required child that is missing.
		int id;
		missingId: {
			id = R.id.birth_place_country;
			TextView birthPlaceCountry = ViewBindings.findChildViewById(rootView, id);
			if (birthPlaceCountry == null) {
				break missingId;
			}

			id = R.id.display_name;
			TextView displayName = ViewBindings.findChildViewById(rootView, id);
			if (displayName == null) {
				break missingId;
			}

			id = R.id.document;
			LinearLayout document = ViewBindings.findChildViewById(rootView, id);
			if (document == null) {
				break missingId;
			}

			id = R.id.document_type;
			TextView documentType = ViewBindings.findChildViewById(rootView, id);
			if (documentType == null) {
				break missingId;
			}

			id = R.id.identifier;
			TextView identifier = ViewBindings.findChildViewById(rootView, id);
			if (identifier == null) {
				break missingId;
			}

			id = R.id.iv_certificate;
			ImageView ivCertificate = ViewBindings.findChildViewById(rootView, id);
			if (ivCertificate == null) {
				break missingId;
			}

			id = R.id.iv_google_wallet;
			ImageView ivGoogleWallet = ViewBindings.findChildViewById(rootView, id);
			if (ivGoogleWallet == null) {
				break missingId;
			}

			id = R.id.iv_npr_photo;
			// findChildViewById is generic, so this assignment casts its result. A view with this
			// id but another type fails with ClassCastException, not with the missing-view
			// NullPointerException.
			CircleImageView ivNprPhoto = ViewBindings.findChildViewById(rootView, id);
			if (ivNprPhoto == null) {
				break missingId;
			}

			id = R.id.name;
			TextView name = ViewBindings.findChildViewById(rootView, id);
			if (name == null) {
				break missingId;
			}

			id = R.id.npr_chevron;
			ImageView nprChevron = ViewBindings.findChildViewById(rootView, id);
			if (nprChevron == null) {
				break missingId;
			}

			id = R.id.npr_container;
			LinearLayout nprContainer = ViewBindings.findChildViewById(rootView, id);
			if (nprContainer == null) {
				break missingId;
			}

			id = R.id.npr_details;
			LinearLayout nprDetails = ViewBindings.findChildViewById(rootView, id);
			if (nprDetails == null) {
				break missingId;
			}

			id = R.id.npr_title;
			TextView nprTitle = ViewBindings.findChildViewById(rootView, id);
			if (nprTitle == null) {
				break missingId;
			}

			id = R.id.surname;
			TextView surname = ViewBindings.findChildViewById(rootView, id);
			if (surname == null) {
				break missingId;
			}

			// The root is cast here, so a root that is not a MaterialCardView is only detected
			// once every child has been found.
			return new SettingDocumentItemBinding((MaterialCardView) rootView, birthPlaceCountry,
					displayName, document, documentType, identifier, ivCertificate, ivGoogleWallet,
					ivNprPhoto, name, nprChevron, nprContainer, nprDetails, nprTitle, surname);
		}
		// Reached only after a break. If name and surname are both absent, the checks stop at
		// name, so only name is reported; once name exists, the next bind would report surname.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
