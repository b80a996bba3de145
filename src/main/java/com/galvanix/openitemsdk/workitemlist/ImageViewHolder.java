/*
 * Row view for one image in ImageAdapter. bind decodes a Base64 string and hands the bytes to
 * Glide, or shows a camera icon when the string is null or empty.
 */
package com.galvanix.openitemsdk.workitemlist;

import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.helpers.StringHelper;

public class ImageViewHolder extends RecyclerView.ViewHolder {
    /**
     * The root view is kept so bind can get a context for Glide.
     */
    private final View mRoot;
    private final ImageView imageView;

    ImageViewHolder(View rootView) {
        super(rootView);
        mRoot = rootView;
        imageView = rootView.findViewById(R.id.ivImage);
    }

    void bind(String base64String) {
        // show the decoded Base64 image, or a camera placeholder when empty
        if (StringHelper.isNullOrEmpty(base64String)) {
            imageView.setImageResource(R.drawable.ic_camera);
        }
        else {
            // Flag 0 is Base64.DEFAULT; malformed input makes decode throw
            // IllegalArgumentException, which is not caught here.
            byte[] imgByte = Base64.decode(base64String, 0);
            Glide.with(mRoot.getContext()).load(imgByte).into(imageView);
        }
    }
}
