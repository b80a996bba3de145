package com.galvanix.openitemsdk.helpers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

/**
 * PdfViewerActivity is responsible for displaying PDF files using the PdfRenderer class.
 * The activity renders each page of the PDF as a Bitmap and displays them in a ViewPager2.
 * This allows the user to swipe between pages of the PDF.
 */
public class PdfViewerActivity extends AppCompatActivity {

    /**
     * Expects the "FILE_PATH" extra. Without it the pager has no adapter, and an unreadable file
     * is only logged.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_viewer);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        toolbar.setNavigationIcon(R.drawable.arrow_back);
        Objects.requireNonNull(toolbar.getNavigationIcon()).setTint(ContextCompat.getColor(this, R.color.colorOnSurface));
        setSupportActionBar(toolbar);

        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        try {
            // The toolbar menu is usually still empty at this point, so shareItem is normally
            // null; the share icon tint is applied only if the item is already there.
            MenuItem shareItem = toolbar.getMenu().findItem(R.id.action_share);
            if (shareItem != null) {
                shareItem.getIcon().setTint(ContextCompat.getColor(this, R.color.colorOnSurface));
            }
        } catch (Exception e) {
            Crashlytics.getInstance().recordException(e);
        }

        // Initialize the ViewPager2 where the PDF pages will be displayed
        ViewPager2 viewPager = findViewById(R.id.viewPager);

        // Retrieve the file path from the intent that launched this activity
        String filePath = getIntent().getStringExtra("FILE_PATH");
        // TITLE is optional; when it is null or empty the file name is shown instead.
        String title = getIntent().getStringExtra("TITLE");

        if (filePath != null) {
            File file = new File(filePath);
            try {
                PdfPagerAdapter adapter = new PdfPagerAdapter(file);
                viewPager.setAdapter(adapter);

                if (toolbar != null) {
                    String toolBarTitle = !StringHelper.isNullOrEmpty(title) ? title : file.getName();
                    toolbar.setTitle(toolBarTitle);
                    toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.colorOnSurface));
                }

                // Because setSupportActionBar was called, this sets the title on the same toolbar
                // again.
                String safeTitle = StringHelper.isNullOrEmpty(title) ? file.getName() : title;
                getSupportActionBar().setTitle(safeTitle);
            } catch (IOException e) {
                Crashlytics.getInstance().recordException(e);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Detaching the adapter is what closes its renderer and file descriptor.
        ((ViewPager2) findViewById(R.id.viewPager)).setAdapter(null);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_pdf_viewer, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (id == R.id.action_share) {
            sharePdf();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shares the local file through the FileProvider at "<package>.provider". If that fails, the
     * FILE_URL extra is shared as plain text instead.
     */
    private void sharePdf() {
        try {
            String filePath = getIntent().getStringExtra("FILE_PATH");

            if (filePath != null) {
                File file = new File(filePath);
                Uri fileUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("application/pdf");
                shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
                // The receiving app can read the content URI only through this temporary grant.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(shareIntent, "Share PDF using"));
            }
        } catch (Exception e) {
            Crashlytics.getInstance().recordException(e);
            // This fallback runs only when the file share throws; a missing FILE_PATH alone does
            // not lead here.
            try {
                String fileUrl = getIntent().getStringExtra("FILE_URL");
                if (fileUrl != null) {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, fileUrl);
                    startActivity(Intent.createChooser(shareIntent, "Share PDF using"));
                }
            } catch (Exception ex) {
                Crashlytics.getInstance().recordException(ex);
            }
        }
    }

    /**
     * Static method to start the PdfViewerActivity.
     * Creates an intent to launch the activity and passes the file path of the PDF to be displayed.
     *
     * @param context  The context from which to start the activity
     * @param filePath The file path of the PDF to be displayed
     */
    public static void start(Context context, String filePath) {
        Intent intent = new Intent(context, PdfViewerActivity.class);
        intent.putExtra("FILE_PATH", filePath);
        context.startActivity(intent);
    }

    public static void start(Context context, String filePath, String title) {
        Intent intent = new Intent(context, PdfViewerActivity.class);
        intent.putExtra("FILE_PATH", filePath);
        intent.putExtra("TITLE", title);
        context.startActivity(intent);
    }

    public static void start(Context context, String filePath, String fileUrl, String title) {
        Intent intent = new Intent(context, PdfViewerActivity.class);
        intent.putExtra("FILE_PATH", filePath);
        intent.putExtra("FILE_URL", fileUrl);
        intent.putExtra("TITLE", title);
        context.startActivity(intent);
    }
}
