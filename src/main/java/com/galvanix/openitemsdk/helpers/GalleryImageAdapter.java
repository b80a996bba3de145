/*
 * Shows a list of gallery images in a RecyclerView through Glide and lets the user pick up to
 * maxSelectableImages of them in order. Selection state lives on each GalleryImage as a selected
 * flag and a 0-based order, while selectedImages keeps the picked URIs in that same order. A tap
 * toggles the image, renumbers the other picks, shows or hides the done button and redraws every
 * row.
 */
package com.galvanix.openitemsdk.helpers;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galvanix.openitemsdk.R;

import java.util.ArrayList;
import java.util.List;

public class GalleryImageAdapter extends RecyclerView.Adapter<GalleryImageAdapter.ViewHolder> {

    private final Context context;
    private final List<GalleryImage> galleryImages;
    /**
     * Index i holds the URI of the image whose order is i, as long as the click handler keeps both
     * in step.
     */
    private final ArrayList<Uri> selectedImages;
    private final int maxSelectableImages; // Maximum number of images to be selected
    /**
     * Visible only while at least one image is picked.
     */
    private final Button doneButton;

    public GalleryImageAdapter(Context context, List<GalleryImage> galleryImages,
                               int maxSelectableImages, Button doneButton) {
        this.context = context;
        this.galleryImages = galleryImages;
        this.maxSelectableImages = maxSelectableImages;
        this.doneButton = doneButton;
        selectedImages = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.gallery_image_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GalleryImage galleryImage = galleryImages.get(position);
        Glide.with(context).load(galleryImage.getUri()).into(holder.imageView);

        // The listener captures the GalleryImage bound at this moment, and each rebind replaces
        // it.
        holder.itemView.setOnClickListener(v -> {
            if (galleryImage.isSelected()) {
                // Deselect the image
                galleryImage.setSelected(false);
                selectedImages.remove(galleryImage.getUri());

                // Update the order of remaining selected images
                for (GalleryImage image : galleryImages) {
                    // Closes the gap: with picks ordered 0, 1 and 2, removing order 1 turns the
                    // image at 2 into 1.
                    if (image.getOrder() > galleryImage.getOrder()) {
                        image.setOrder(image.getOrder() - 1);
                    }
                }
                galleryImage.setOrder(-1); // Reset the order of the deselected image
            } else {
                // Select the image if the maximum limit hasn't been reached
                if (selectedImages.size() < maxSelectableImages) {
                    galleryImage.setSelected(true);
                    // The count before adding becomes the order, so the first pick gets 0 and is
                    // shown as "1".
                    galleryImage.setOrder(selectedImages.size()); // Set the order of selection
                    selectedImages.add(galleryImage.getUri());
                } else {
                    // Show a toast indicating the maximum limit has been reached
                    Toast.makeText(context, "You can't select more than " + maxSelectableImages + " images", Toast.LENGTH_SHORT).show();
                }
            }

            // Show or hide the done button based on selections
            if(getSelectedImagesCount() > 0){
                doneButton.setVisibility(View.VISIBLE);
            }else{
                doneButton.setVisibility(View.GONE);
            }
            // A full refresh is needed because one tap can change the order numbers shown on other
            // rows.
            notifyDataSetChanged();
        });

        // Update the holder's state based on the image's selection state
        if (galleryImage.isSelected()) {
            holder.selectionOverlay.setVisibility(View.VISIBLE);
            holder.selectionOrder.setText(String.valueOf(galleryImage.getOrder() + 1)); // Display selection order
        } else {
            // Only the overlay is hidden; the old order text stays in the view until it is set
            // again.
            holder.selectionOverlay.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return galleryImages.size();
    }

    /**
     * Returns the adapter's own list, so later taps change what the caller holds.
     */
    public ArrayList<Uri> getSelectedImages() {
        return selectedImages;
    }

    public int getSelectedImagesCount() {
        return selectedImages.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        View selectionOverlay;
        TextView selectionOrder;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_gallery_image);
            selectionOverlay = itemView.findViewById(R.id.selection_overlay);
            selectionOrder = itemView.findViewById(R.id.selection_order);
        }
    }
}
