/*
 * Classifies URLs by matching them against lists of extensions, checks storage permission, and
 * downloads a file on a background task before opening it in a viewer that fits its type.
 * downloadFileFromURL starts a PDFDownloadTask. Its doInBackground streams the URL into a
 * downloads folder named for the client and returns the local path, or an empty string on failure.
 * onPostExecute then sends PDF paths to PdfViewerActivity, image paths to a zoomable dialog and
 * other paths to openFile, which picks a MIME type and fires a view intent. The progress dialog
 * lives in a static field that each new task replaces. When a download fails, the code falls back
 * to the browser, a Play Store listing or a DownloadManager retry.
 */
package com.galvanix.openitemsdk.helpers;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.PowerManager;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.garbezo.openitemcore.lib.storage.StorageManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;

public class DownloadHelper{
	
	final static String TAG = "DownloadHelper";
	/**
	 * Shared by every PDFDownloadTask. Each constructor overwrites it, so with two tasks alive
	 * both show and dismiss the dialog built by the later one.
	 */
	static ProgressDialog mDownloadProgressDialog;

	/**
	 * Case-insensitive substring test, so a host fragment found anywhere in the URL counts,
	 * including in the path or query. Null or empty input returns false.
	 */
	public static boolean isOpenItemUrl(String urlAsString) {
		if (StringHelper.isNullOrEmpty(urlAsString))
			return false;

		return (urlAsString.toLowerCase().contains("alpha-docs.example") ||
				urlAsString.toLowerCase().contains("alpha-docs-za.example") ||
				urlAsString.toLowerCase().contains("gamma-portal.example") ||
				urlAsString.toLowerCase().contains("delta-portal.example") ||
				urlAsString.toLowerCase().contains("beta-docs.example"));
	}

	/**
	 * Plain substring test with no null check. Only the URL is lowercased here, so supportedType
	 * must already be lowercase. For example, "file.pdf?x=1" matches ".pdf" even though the
	 * extension is not at the end.
	 */
	public static boolean isSupportedExtension(String urlAsString, String supportedType){
		return urlAsString.toLowerCase().contains(supportedType);
	}

	/**
	 * Returns true at the first entry of getSupportedFileTypes found anywhere in the lowercased
	 * URL.
	 */
	public static boolean isDownloadSupported(String urlAsString){
		if (StringHelper.isNullOrEmpty(urlAsString))
			return false;

		for (String type : getSupportedFileTypes()) {
			if (isSupportedExtension(urlAsString.toLowerCase(), type))
				return true;
		}

		return false;
	}

	/**
	 * onPostExecute also calls this on local file paths, where ".pdf" anywhere in the path is
	 * enough.
	 */
	public static boolean isPdfUrl(String urlAsString){
		if (StringHelper.isNullOrEmpty(urlAsString))
			return false;

		for (String type : getSupportedPDFFileTypes()) {
			if (isSupportedExtension(urlAsString.toLowerCase(), type))
				return true;
		}

		return false;
	}

	/**
	 * The ".doc" entry also matches any ".docx" URL, so either entry alone decides the result.
	 */
	public static boolean isMSWordUrl(String urlAsString){
		if (StringHelper.isNullOrEmpty(urlAsString))
			return false;

		for (String type : getSupportedMSWordFileTypes()) {
			if (isSupportedExtension(urlAsString.toLowerCase(), type))
				return true;
		}

		return false;
	}

	/**
	 * The ".ppt" entry already covers ".pptx" URLs.
	 */
	public static boolean isMSPowerPointUrl(String urlAsString){
		if (StringHelper.isNullOrEmpty(urlAsString))
			return false;

		for (String type : getSupportedMSPowerPointFileTypes()) {
			if (isSupportedExtension(urlAsString.toLowerCase(), type))
				return true;
		}

		return false;
	}

	public static boolean isImageUrl(String urlAsString){
		if (StringHelper.isNullOrEmpty(urlAsString))
			return false;

		for (String type : getSupportedImageFileTypes()) {
			if (isSupportedExtension(urlAsString.toLowerCase(), type))
				return true;
		}

		return false;
	}

	/**
	 * Built by nesting concatenateTwoArrays. Callers only test whether an entry matches, so the
	 * order of entries does not change any result.
	 */
	public static String[] getSupportedFileTypes(){
		return StringHelper.concatenateTwoArrays(
				StringHelper.concatenateTwoArrays(
						StringHelper.concatenateTwoArrays(getSupportedMSFileTypes(), getSupportedMSFileTypes()),
						getSupportedImageFileTypes()),
				getSupportedPDFFileTypes()
		);
	}

	public static String[] getSupportedMSFileTypes(){
		return new String[] { ".doc", ".docx", ".ppt", ".pptx", ".xls", ".xlsx" };
	}

	public static String[] getSupportedMSWordFileTypes(){
		return new String[] { ".doc", ".docx" };
	}

	public static String[] getSupportedMSPowerPointFileTypes(){
		return new String[] { ".ppt", ".pptx" };
	}

	public static String[] getSupportedPDFFileTypes(){
		return new String[] { ".pdf" };
	}

	public static String[] getSupportedImageFileTypes(){
		return new String[] { ".png", ".jpg", ".jpeg" };
	}

	/**
	 * The spreadsheet app package is the default, so any URL that is neither a word-processing nor
	 * a presentation URL gets it, PDFs and images included. The word-processing check runs first.
	 */
	public static String getPackageNameForUrl(String urlAsString){
		String packageName = "com.microsoft.office.excel";

		if (isMSWordUrl(urlAsString))
			packageName = "com.microsoft.office.word";
		else if (isMSPowerPointUrl(urlAsString))
			packageName = "com.microsoft.office.powerpoint";

		return packageName;
	}

	/**
	 * On API 30 (R) and above this returns true without checking WRITE_EXTERNAL_STORAGE. Below
	 * that it returns true only if the permission is already granted. Otherwise it shows an
	 * explanation dialog and returns false at once. The grant result reaches the activity later
	 * under REQUEST_CODE_PERMISSION_WRITE_STORAGE, so callers must retry after that.
	 */
	public static boolean checkDownloadPermission(final Context context, final Activity activity){
		if (context == null)
			return false;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
			return true;

		if (ActivityCompat.checkSelfPermission(context,
				Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED){
			return true;
		} else {
			AlertDialog.Builder alert = new AlertDialog.Builder(context);
			alert.setTitle("Save File Permission");
			alert.setMessage("Permission is required to save a file.");
			alert.setPositiveButton("Accept", (dialog, whichButton) -> {
				// activity must be non-null by the time Accept is tapped. requestPermissions
				// exists only from API 23, and below that this branch just shows a toast.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					activity.requestPermissions(
							new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
							OpenItemSDK.REQUEST_CODE_PERMISSION_WRITE_STORAGE);
				} else {
					Toast.makeText(context,
							"unable to grant permission to save a file.",
							Toast.LENGTH_SHORT).show();
				}
			});

			alert.setNegativeButton("Cancel", (dialog, whichButton) -> {
				try { dialog.dismiss();
				} catch (Exception e) { Crashlytics.getInstance().recordException(e); }
			});

			// show does not block, so false is returned before the user answers.
			alert.show();

			return false;
		}
	}

	/**
	 * Passes only the URL and the file name, so doInBackground sees two arguments and title stays
	 * unset. Nothing starts when UIHelper reports the context as finishing or null.
	 */
	public static void downloadFileFromURL(Context context, String urlAsString, String fileName){
		if (UIHelper.isFinishingOrNull(context))
			return;

		new PDFDownloadTask(context).execute(urlAsString, fileName);
	}

	/**
	 * The MIME type comes from testing the source URI string against extensions in a fixed order,
	 * and the first match wins. For example, "report.docx.pdf" contains ".doc" and is sent as
	 * application/msword. The FileProvider authority is the package name plus ".fileprovider" and
	 * must cover the file's folder. If it doesn't, getUriForFile throws, the outer catch only logs
	 * the error, and nothing opens.
	 */
	public static void openFile(Context context, File filePath, Uri uriPgmPath) {

		final String urlString = uriPgmPath.toString();
		Intent openFileIntent = new Intent(Intent.ACTION_VIEW);
		try {
			Log.d(TAG, "Downloaded file URI: " + Uri.fromFile(filePath).getPath());
			Uri fileURI = FileProvider.getUriForFile(
					context,
					context.getApplicationContext().getPackageName() + ".fileprovider",
					filePath);

			if (!StringHelper.isNullOrEmpty(urlString) && (urlString.contains(".doc")
					|| urlString.contains(".docx"))) {
				// Word document
				openFileIntent.setDataAndType(fileURI, "application/msword");
			} else if (urlString.toString().contains(".pdf")) {
				// PDF file
				openFileIntent.setDataAndType(fileURI, "application/pdf");
			} else if (urlString.toString().contains(".ppt") || urlString.toString().contains(".pptx")) {
				// Powerpoint file
				openFileIntent.setDataAndType(fileURI, "application/vnd.ms-powerpoint");
			} else if (urlString.toString().contains(".xls") || urlString.toString().contains(".xlsx")) {
				// Excel file
				openFileIntent.setDataAndType(fileURI, "application/vnd.ms-excel");
			} else if (urlString.toString().contains(".zip") || urlString.toString().contains(".rar")) {
				// Archive file
				openFileIntent.setDataAndType(fileURI, "application/x-wav");
			} else if (urlString.toString().contains(".rtf")) {
				// RTF file
				openFileIntent.setDataAndType(fileURI, "application/rtf");
			} else if (urlString.toString().contains(".wav") || urlString.toString().contains(".mp3")) {
				// WAV audio file
				openFileIntent.setDataAndType(fileURI, "audio/x-wav");
			} else if (urlString.toString().contains(".gif")) {
				// GIF file
				openFileIntent.setDataAndType(fileURI, "image/gif");
			} else if (urlString.toString().contains(".jpg") || urlString.toString().contains(".jpeg") ||
					urlString.toString().contains(".png")) {
				// Image file
				openFileIntent.setDataAndType(fileURI, "image/jpeg");
			}
			else if (urlString.toString().contains(".txt")) {
				// Text file
				openFileIntent.setDataAndType(fileURI, "text/plain");
			} else if (urlString.toString().contains(".3gp") || urlString.toString().contains(".mpg") ||
					urlString.toString().contains(".mpeg") || urlString.toString().contains(".mpe") ||
					urlString.toString().contains(".mp4") || urlString.toString().contains(".avi")) {
				// Video files
				openFileIntent.setDataAndType(fileURI, "video/*");
			} else {
				// A wildcard type lets the chooser offer any app that accepts generic content.
				openFileIntent.setDataAndType(fileURI, "*/*");
			}

			openFileIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			// setFlags replaces every flag set before it. The read-URI grant lets the receiving
			// app open the FileProvider content URI.
			openFileIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			try {
				context.startActivity(openFileIntent);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(context, "No application available to view File.",
						Toast.LENGTH_SHORT).show();

				AlertDialog.Builder alert = new AlertDialog.Builder(context);
				alert.setTitle("No File Viewer");
				alert.setMessage("You have no application available to view the Files. " +
						"Would you like to download one from Google Play, or view the file online?");

				alert.setPositiveButton("Download", (dialog, whichButton) -> {
					// Uses the market scheme first and falls back to the web store page when no
					// store app handles it.
					String appPackageName = getPackageNameForUrl(urlString);

					//Try Google play
					try {
						context.startActivity(new Intent(Intent.ACTION_VIEW,
								Uri.parse("market://details?id=" + appPackageName)));
					} catch (android.content.ActivityNotFoundException anfe) {
						context.startActivity(new Intent(Intent.ACTION_VIEW,
								Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
					}
				});

				alert.setNegativeButton("Try to View Online", (dialog, whichButton) -> {
					// urlString is appended to the viewer query as it is, without encoding.
					String google_viewer = "http://docs.google.com/viewer?url=";
					google_viewer = google_viewer.concat(urlString);
					Intent viewer = new Intent(Intent.ACTION_VIEW);
					viewer.setData(Uri.parse(google_viewer));

					context.startActivity(viewer);
				});

				alert.show();

			}

		} catch (Exception e){
			// Failures while building the intent, such as a FileProvider error, are only logged,
			// and the user sees no message.
			Crashlytics.getInstance().log(Log.ERROR, TAG, "[openFile] File URI Exception: " + e.getMessage());
		}
	}

	/**
	 * Obtain the file name for a URL if one exists.
	 */
	public static String getFileNameFromURL(String inURL) {
		String filename = "";

		String[] urlParts;
		if (inURL.contains("=")) {
			urlParts = inURL.split("=");
		} else {
			urlParts = inURL.split("/");
		}

		filename = urlParts[urlParts.length - 1];

		try {
			// The decoder turns '+' into a space and "%2B" into '+'. A malformed escape such as a
			// lone '%' throws IllegalArgumentException, which this catch does not handle.
			filename = URLDecoder.decode(filename, "UTF-8");
		} catch (UnsupportedEncodingException uee) {
			Log.e(TAG, "Could not decode file URL.", uee);
		}

		// Also turns a '+' produced by decoding "%2B" into a space, so "a%2Bb" becomes "a b".
		return filename.replace("+", " ");
	}
	
	// Async task for downloading files in background and displaying the downloaded PDF
	public static class PDFDownloadTask extends AsyncTask<String, Integer, String> {

		private final static String TAG = "PDFDownloadTask";
		/**
		 * Held weakly so a running download does not keep the activity alive. Every use must cope
		 * with get() returning null.
		 */
		private final WeakReference<Context> context;
		/**
		 * Lets the dialog's cancel listener call cancel on this task.
		 */
		private final PDFDownloadTask task;
		private PowerManager.WakeLock mWakeLock;
		/**
		 * Set from the first argument on the worker thread. onPostExecute and the dialog callbacks
		 * read it later on the main thread.
		 */
		private String urlAsString;
		private String title;

		/**
		 * Must run on the UI thread because it builds a ProgressDialog. Cancelling by back press
		 * or an outside touch calls cancel(true), which interrupts the worker and ends the read
		 * loop through isCancelled.
		 */
		public PDFDownloadTask(Context context) {
			this.context = new WeakReference<>(context);
			this.task = this;
			
			mDownloadProgressDialog = new ProgressDialog(context);
			mDownloadProgressDialog.setMessage("Downloading file...");
			mDownloadProgressDialog.setIndeterminate(true);
			mDownloadProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			mDownloadProgressDialog.setCancelable(true);
			mDownloadProgressDialog.setOnCancelListener(dialog -> task.cancel(true));
		}

		@Override
		protected String doInBackground(String... sUrl) {
			InputStream input = null;
			OutputStream output = null;
			HttpURLConnection connection = null;
			try {
				// The arguments are the URL, a file name relative to the download folder, and an
				// optional title.
				urlAsString = sUrl[0];
				if (sUrl.length > 2) {
					title = sUrl[2];
				}

				try {
					// Create a folder to hold all documents
					String subFolder = "/" + OpenItemData.getInstance().getClientName() + "/downloads/";
					String filename = sUrl[1];
					Log.d(TAG, "Filename: " + filename);

					File dir = new File(StorageManager.getInstance()
							.getDocumentStorageDirectory(context.get(), subFolder));

					if (!dir.exists()) {
						Log.d(TAG, "Folder: " + dir.getAbsolutePath() + " Does Not Exist");
						// The mkdirs result is only logged. If it fails, file creation or the
						// output stream fails later and the catch below handles it.
						Log.i(TAG, "doInBackground: Folder Created: " + dir.mkdirs());
					}

					Log.d(TAG, "Directory: " + dir.getAbsolutePath() + " Exists: " + dir.exists());
					String filePath = dir.getAbsolutePath() + "/" + filename;
					File pdfFile = new File(filePath);
					// The canonical-path check rejects names such as "../x" that would land
					// outside the folder. The thrown IOException reaches the catch below, which
					// opens the browser and returns an empty string.
					if (!isInsideDirectory(dir, pdfFile)) {
						throw new IOException("File name resolves outside the download folder: " + filename);
					}
					Log.d(TAG, "PDF: " + pdfFile.getAbsolutePath());

					try {
						// createNewFile returns false when the file already exists.
						// FileOutputStream truncates it anyway, so an older file with the same
						// name is overwritten.
						Log.i(TAG, "doInBackground: File Created: " + pdfFile.createNewFile());
					} catch (IOException e) {
						Log.e(TAG, "Error creating file for download.", e);
					}

					Logger.d(TAG, "Downloading " + urlAsString + " to " + filePath);
					URL url = new URL(urlAsString);
					// instrument wraps the connection for Firebase performance monitoring. The
					// cast assumes an HTTP or HTTPS URL; any other scheme throws
					// ClassCastException, which the outer catch handles.
					connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
					try {
						connection.connect();
					} catch (Exception e) {
						// If the connection fails, the URL opens in a browser instead, and the
						// empty result makes onPostExecute show the error dialog.
						Crashlytics.getInstance().recordException(TAG, "[doInBackground] Error connecting to server: "
								+ e.getMessage(), e);
						try {
							openInBrowser(sUrl);
						} catch (Exception e2) {
							Crashlytics.getInstance().recordException(TAG, "[doInBackground] Error disconnecting from server: "
									+ e2.getMessage(), e2);
						}
						return "";
					}

					// expect HTTP 200 OK, so we don't mistakenly save error report instead of the file
					if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
						String response = "Server returned HTTP " + connection.getResponseCode()
								+ " " + connection.getResponseMessage();
						Crashlytics.getInstance().log(Log.ERROR, TAG, response);
						// An empty result makes onPostExecute show the error dialog instead of
						// the "downloaded" toast.
						return "";
					}

					// this will be useful to display download percentage
					// might be -1: server did not report the length
					int fileLength = connection.getContentLength();

					// download the file
					input = connection.getInputStream();
					output = new FileOutputStream(filePath);

					// Progress is total bytes times 100 divided by the length. For example, 50,000
					// of 200,000 bytes gives 25. total is a long, so the multiplication cannot
					// overflow for large files. A length of -1 or 0 skips progress, so the dialog
					// stays indeterminate.
					byte[] data = new byte[4096];
					long total = 0;
					int count;
					while ((count = input.read(data)) != -1) {
						// allow canceling with back button
						if (isCancelled()) {
							input.close();
							// Once the task is cancelled, AsyncTask delivers this to onCancelled
							// instead of onPostExecute. The partly written file stays on disk.
							return null;
						}
						total += count;

						// publishing the progress
						if (fileLength > 0) {
							publishProgress((int) (total * 100 / fileLength));
						}
						output.write(data, 0, count);
					}

					// The finally block closes the streams before the path reaches onPostExecute.
					return filePath;

				} catch (Exception e) {
					Crashlytics.getInstance().recordException(TAG, "[doInBackground] Error downloading file: "
							+ e.getMessage(), e);
					try {
						openInBrowser(sUrl);
					} catch (Exception e2) {
						Crashlytics.getInstance().recordException(TAG, "[doInBackground] Error disconnecting from server: "
								+ e2.getMessage(), e2);
					}

					// Any other failure, including the path check above, also falls back to the
					// browser.
					return "";
				}
			} finally {
				// Runs on every return path. Close errors are ignored so that disconnect still
				// runs.
				try {
					if (output != null)
						output.close();
					if (input != null)
						input.close();
				} catch (IOException ignored) {
				}

				if (connection != null)
					connection.disconnect();
			}
		}

		/**
		 * Canonical paths resolve ".." and symbolic links. The trailing separator stops a sibling
		 * folder from passing as a prefix. For example, "/a/downloads2/x" does not start with
		 * "/a/downloads/".
		 */
		private static boolean isInsideDirectory(File dir, File file) throws IOException {
			String base = dir.getCanonicalPath();
			if (!base.endsWith(File.separator)) {
				base = base + File.separator;
			}
			return file.getCanonicalPath().startsWith(base);
		}

		/**
		 * resolveActivity avoids ActivityNotFoundException when nothing can handle the URL.
		 * Nothing happens if the context was collected.
		 */
		private void openInBrowser(String[] urlParams) {
			urlAsString = urlParams[0];

			Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlAsString));
			if (context != null &&
					context.get() != null &&
					browserIntent.resolveActivity(context.get().getPackageManager()) != null) {

				context.get().startActivity(browserIntent);
			}
		}

		/**
		 * Retries through the system DownloadManager into the public Downloads folder under a
		 * fixed name, separately from this task. A notification appears on completion. It is
		 * reached from the error dialog's confirm button, and any exception is only logged.
		 */
		@SuppressWarnings("all")
		protected void downloadWithDownloadManager() {

			try {
				DownloadManager.Request request = new DownloadManager
						.Request(Uri.parse(urlAsString));

				request.setDestinationInExternalPublicDir(
						Environment.DIRECTORY_DOWNLOADS,
						"AlphaDocs");

				request.allowScanningByMediaScanner();
				request.setNotificationVisibility(DownloadManager.Request
						.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

				DownloadManager dm = (DownloadManager)context.get().getSystemService(Context.DOWNLOAD_SERVICE);
				//noinspection ConstantConditions
				dm.enqueue(request);
			} catch (Exception e) {
				Crashlytics.getInstance().recordException(TAG, "[downloadWithDownloadManager] Download Exception ("
						+ urlAsString + "): " + e.getMessage(), e);
			}
		}

		@Override
		protected void onPreExecute() {
			//open activity reference, check first
			Context context = this.context.get();

			// The wake lock and dialog are set up only for a live Activity. Otherwise mWakeLock
			// stays null.
			if (context instanceof Activity) {
				Activity this_activity = (Activity) context;
				if (!this_activity.isFinishing()) {
					super.onPreExecute();

					// take CPU lock to prevent CPU from going off if the user
					// presses the power button during download
					PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
					//noinspection ConstantConditions
					mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
					// The 600,000 ms timeout releases the lock after 10 minutes even if
					// onPostExecute never runs.
					mWakeLock.acquire(600000); // 10 min
					mDownloadProgressDialog.show();
				}
			}
		}

		@Override
		protected void onProgressUpdate(Integer... progress) {
			//open activity reference
			Context context = this.context.get();

			if (context instanceof Activity) {
				Activity this_activity = (Activity) context;

				if (!this_activity.isFinishing()) {
					super.onProgressUpdate(progress);
					// if we get here, length is known, now set indeterminate to false
					mDownloadProgressDialog.setIndeterminate(false);
					mDownloadProgressDialog.setMax(100);
					mDownloadProgressDialog.setProgress(progress[0]);
				}
			}
		}

		/**
		 * Fallback used when PdfViewerActivity fails to start: it hands the file to an external
		 * PDF viewer. If building the URI fails, the intent has no data but startActivity is still
		 * tried.
		 */
		protected void onPDFExecute(String filename) {
			File pdfFile;
			Uri path;
			// Try using pre-installed PDF viewer
			Intent intent = new Intent(Intent.ACTION_VIEW);
			try {
				pdfFile = new File(filename);
				path = Uri.fromFile(pdfFile);

				Log.d(TAG, "Downloaded file URI: " + path.getPath());
				Uri fileURI = FileProvider.getUriForFile(
						context.get(),
						context.get().getApplicationContext().getPackageName() + ".fileprovider",
						pdfFile);
				intent.setDataAndType(fileURI, "application/pdf");
			} catch (Exception e){
				Crashlytics.getInstance().log(Log.ERROR, TAG, "File URI error: "
						+ e.getMessage());
			}

			intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			try {
				context.get().startActivity(intent);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(context.get(), "No application available to view PDF files.",
						Toast.LENGTH_SHORT).show();

				AlertDialog.Builder alert = new AlertDialog.Builder(context.get());
				alert.setTitle("No PDF Viewer");
				alert.setMessage("You have no application available to view PDF files. Would you like to download one from Google Play, or view the file online?");

				alert.setPositiveButton("Download", (dialog, whichButton) -> {
					try {
						context.get().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.adobe.reader")));
					} catch (ActivityNotFoundException anfe) {
						context.get().startActivity(new Intent(Intent.ACTION_VIEW,
								Uri.parse("https://play.google.com/store/apps/details?id=com.adobe.reader")));
					}
				});

				alert.setNegativeButton("View Online", (dialog, whichButton) -> {
					// Only URLs ending in ".pdf" are wrapped in the online viewer. Other URLs open
					// directly.
					if (urlAsString.endsWith(".pdf"))
						urlAsString = "http://docs.google.com/viewer?url=" + urlAsString;

					Intent viewer = new Intent(Intent.ACTION_VIEW);
					viewer.setData(Uri.parse(urlAsString));

					context.get().startActivity(viewer);
				});

				alert.show();

			}
		}

		@Override
		protected void onPostExecute(String result) {
			//open activity reference, check first
			Context context = this.context.get();

			// Nothing runs unless the context is still a live Activity, so the lock and dialog are
			// released only in that case.
			if (context instanceof Activity) {
				Activity this_activity = (Activity) context;
				if (!this_activity.isFinishing()) {

					// The lock may already have timed out, and releasing a lock that is not held
					// throws.
					if (mWakeLock.isHeld()) {
						mWakeLock.release();
					}
					if (mDownloadProgressDialog != null && mDownloadProgressDialog.isShowing()) {
						mDownloadProgressDialog.dismiss();
					}

					// An empty or null result shows the error dialog, whose confirm button retries
					// through downloadWithDownloadManager.
					if (result == null || result.isEmpty()) {
						DialogHelper.showAlertDialog(context,
								context.getString(R.string.error_downloading_file),
								context.getString(R.string.error_downloading_file_message),
								(dialog, id) -> downloadWithDownloadManager());
					} else {
						// Success in downloading
						Toast.makeText(context, context.getString(R.string.file_downloaded) +
								result, Toast.LENGTH_SHORT).show();
					}

					// The type checks test the local path, not the original URL. A title is passed
					// only when a third argument was supplied. If the viewer fails to start,
					// onPDFExecute tries an external app instead.
					if (DownloadHelper.isPdfUrl(result)) {
						try {
							if (!StringHelper.isNullOrEmpty(title)) {
								PdfViewerActivity.start(context, result, title);
							} else {
								PdfViewerActivity.start(context, result);
							}
						} catch (Exception e) {
							Crashlytics.getInstance().recordException(e);
							onPDFExecute(result);
						}
					} else if (DownloadHelper.isImageUrl(result)){
						DialogHelper.showZoomableImageDialog(result, null, context);
					} else {
						File fileObj = null;
						// A null result skips openFile.
						if (result != null) {
							fileObj = new File(result);
						}

						if (fileObj != null) {
							Uri uriPgmPath = Uri.fromFile(fileObj);
							try {
								DownloadHelper.openFile(context, fileObj, uriPgmPath);
							} catch (Exception e) {
								ExceptionHelper.handleException(context, e);
							}
						}
					}
				}
			}
		}
	}
}
