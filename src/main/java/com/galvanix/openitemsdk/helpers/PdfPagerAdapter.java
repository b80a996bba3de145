package com.galvanix.openitemsdk.helpers;

import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.github.chrisbanes.photoview.PhotoView;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.io.File;
import java.io.IOException;

/**
 * Adapter class to display multiple pages of a PDF file in a ViewPager2.
 * This adapter converts each page of the PDF into a bitmap which can be displayed in a ViewPager2.
 */
public class PdfPagerAdapter extends RecyclerView.Adapter<PdfPagerAdapter.PageViewHolder> {

    /**
     * Both the renderer and the descriptor stay open for the adapter's whole lifetime and are
     * closed only when it is detached.
     */
    private final PdfRenderer pdfRenderer; // Handles rendering of the PDF file
    private final ParcelFileDescriptor parcelFileDescriptor; // File descriptor for reading the PDF file

    /**
     * Constructor for the PdfPagerAdapter.
     * Initializes the PdfRenderer with the specified PDF file.
     *
     * @param pdfFile The file containing the PDF to be displayed
     */
    public PdfPagerAdapter(File pdfFile) throws IOException {
        this.parcelFileDescriptor = ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY);
        this.pdfRenderer = new PdfRenderer(parcelFileDescriptor);
    }

    @NonNull
    @Override
    public PageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.page_view, parent, false);
        return new PageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PageViewHolder holder, int position) {
        // PdfRenderer allows only one open page at a time, so the page must be closed before the
        // next bind opens another one.
        PdfRenderer.Page page = pdfRenderer.openPage(position);

        // Create a bitmap with the dimensions of the PDF page
        Bitmap bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);

        // Render the PDF page to the bitmap
        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);

        // Set the rendered bitmap to the PhotoView in the ViewHolder
        holder.photoView.setImageBitmap(bitmap);

        // Closing the page here is also what makes the next openPage call allowed.
        page.close();
    }

    @Override
    public int getItemCount() {
        // Return the total number of pages in the PDF
        return pdfRenderer.getPageCount();
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        try {
            // The renderer is closed before the descriptor it reads from.
            pdfRenderer.close();
            parcelFileDescriptor.close();
        } catch (IOException e) {
            Crashlytics.getInstance().recordException(e);
        }
    }

    /**
     * ViewHolder class for holding the page view in the ViewPager2.
     * This holds a reference to the PhotoView that will display the PDF page.
     */
    static class PageViewHolder extends RecyclerView.ViewHolder {
        PhotoView photoView; // PhotoView widget to display PDF pages

        PageViewHolder(@NonNull View itemView) {
            super(itemView);
            photoView = itemView.findViewById(R.id.pdf_image_view);
        }
    }
}
