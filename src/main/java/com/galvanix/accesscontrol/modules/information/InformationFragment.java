/*
 * Shows an information page in an embedded WebView, or, when the configured link points to a PDF,
 * a tappable "Open file" label plus a download or external viewer. onCreateView builds the view
 * and configures the WebView and its client. onStart then picks the PDF path or the web path based
 * on the link. The WebView client routes clicked links: phone, mail, downloadable files, calendar
 * events, WhatsApp and _blank targets go to intents or downloads instead of loading in place. A
 * persisted preference makes the automatic PDF download happen once, and later starts fall back to
 * opening the file in another app.
 */
package com.galvanix.accesscontrol.modules.information;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.joanzapata.iconify.widget.IconTextView;
import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.controls.web.OpenItemWebViewClient;
import com.galvanix.openitemsdk.config.AppPreferences;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.DownloadHelper;
import com.galvanix.openitemsdk.helpers.Logger;
import com.galvanix.openitemsdk.helpers.PermissionHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.galvanix.openitemsdk.workitemlist.VoiceClearanceActivity;
import com.garbezo.openitemcore.lib.utils.SnackBarHelper;
import com.garbezo.openitemcore.lib.utils.StringHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Calendar;
import java.util.Locale;

public class InformationFragment extends Fragment
{
	private static final String TAG = "InformationFragment";

	/**
	 * Preference key for whether the automatic PDF download is still pending; it defaults to true
	 * and is cleared after the first download.
	 */
	private static final String STATE_DOWNLOADED_FILE = "InformationModule_doDownload";

	private View _view;
	private WebView webview;
	private ProgressBar loading;

	/**
	 * Loaded from preferences in onCreate, so the pending-download state survives app restarts.
	 */
	private boolean mDoDownload;

	/**
	 * Held only in memory, so the external viewer opens at most once per fragment instance rather
	 * than on every onStart.
	 */
	private boolean mViewerShown;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mDoDownload = AppPreferences.getInstance(getContext()).getBoolean(STATE_DOWNLOADED_FILE, true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		try {
			/** This will create a new Layout object and initialize it from the specified XML resource. */
			if (container == null) {
				// Fragment's default onCreateView returns null, so with no container the setup
				// below is skipped and null is returned.
				_view = super.onCreateView(inflater, null, savedInstanceState);
			}
			else {
				_view = inflater.inflate(R.layout.information, container, false);
			}
		}
		catch (Exception ex) {
			// A message mentioning "webview" is only logged and an NPE is recorded; any other
			// exception is swallowed, leaving _view null.
			if (ex.getMessage() != null && ex.getMessage().contains("webview")) {
				Crashlytics.getInstance().log(Log.ERROR, TAG, "Failed to inflate WebView. " + ex.getMessage());
			}
			else if (ex instanceof NullPointerException) {
				Crashlytics.getInstance().recordException(ex);
			}
		}

		if (_view != null) {
			try {
				loading = _view.findViewById(R.id.progress_loading);
				webview = _view.findViewById(R.id.webview);

				// Remote debugging of page content is turned on only when the app is built
				// debuggable.
				WebView.setWebContentsDebuggingEnabled((_view.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
				// Together with overview mode and the wide viewport, scale 1 lets the page start
				// zoomed out to fit the screen width.
				webview.setInitialScale(1);

				WebSettings webSettings = webview.getSettings();
				webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
				webSettings.setLoadWithOverviewMode(true);
				webSettings.setUseWideViewPort(true);
				webSettings.setDomStorageEnabled(true);
				webSettings.setJavaScriptEnabled(true);
				webSettings.setAllowFileAccess(true);
				webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

				webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

				final OpenItemWebViewClient webViewClient = new OpenItemWebViewClient() {

					@Override
					public boolean shouldOverrideUrlLoading(WebView webView, String url) {
						try {
							// Returning true stops the WebView from loading the URL itself; the
							// final return false lets it load normally.
							if (url.startsWith("tel:")) {
								boolean handled = false;

								// Guards, and otherwise users with SIP enabled, get the in-app
								// VoiceClearanceActivity call screen; everyone else gets the
								// system handler for the tel: URI.
								if (AppData.getInstance().isGuard()) {
									Intent intent = new Intent(getContext(), VoiceClearanceActivity.class);
									intent.setAction("com.garbezo.openitemcore.ACTION_CALL");
									intent.setData(Uri.parse(url));
									startActivity(intent);
									// Override the default implementation
									handled = true;
								}
								else if (AppData.getInstance().isSIPEnabled()) {
									Intent intent = new Intent(getContext(), VoiceClearanceActivity.class);
									intent.setAction("com.garbezo.openitemcore.ACTION_CALL");
									intent.setData(Uri.parse(url));
									startActivity(intent);
									// Override the default implementation
									handled = true;
								}
								else {
									Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
									startActivity(intent);
									// Override the default implementation
									handled = true;
								}
								return handled;
							}
							else if (url.startsWith("mailto:")) {
								Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
								startActivity(intent);
								// Override the default implementation
								return true;
							}
							// Check if supported for downloading
							else if (DownloadHelper.isDownloadSupported(url)) {
								// With permission the file downloads in-app under a name guessed
								// from the URL; without it, the URL is handed to an external app
								// instead.
								boolean hasPermission = DownloadHelper.checkDownloadPermission(getContext(), InformationFragment.this.getActivity());
								if (hasPermission) {
									Log.d(TAG, URLUtil.guessFileName(url, null, null));
									DownloadHelper.downloadFileFromURL(getContext(), url, URLUtil.guessFileName(url, null, null));
								} else {
									try {
										Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
										startActivity(intent);
									} catch (Exception ex) {
										Crashlytics.getInstance().recordException(ex);
									}
								}
								// We handled this, skip default client
								return true;
							}
							// Check if we need to add an event to calendar
							else if (url.contains("createevent")) {
								// The && short-circuits, so WRITE_CALENDAR is only checked once
								// READ_CALENDAR is granted. If either is missing, control falls
								// through to return false and the WebView loads the URL itself.
								if (PermissionHelper.isPermissionGrantedAndRequest(getContext(), InformationFragment.this, Manifest.permission.READ_CALENDAR)
										&& PermissionHelper.isPermissionGrantedAndRequest(getContext(), InformationFragment.this, Manifest.permission.WRITE_CALENDAR)) {
									//set up the Calendar intent
									Intent iCalendarIntent = getCalendarIntent();
									startActivity(iCalendarIntent);
									// We handled this, skip default client
									return true;
								}
							}
							else if (url.contains("https://wa.me")) {
								// The last path segment of the wa.me link is passed as the
								// WhatsApp target.
								String whatsappAppId = StringHelper.getLastPartOfURL(url);
								AppData.getInstance().sendWhatsApp("", whatsappAppId, getActivity(), requireActivity());
								return true;
							}
							// Check for target _blank
							else if (!TextUtils.isEmpty(url) && (url.contains("target%3D_blank") || url.contains("target=_blank") || url.contains("target=blank") )) {
								Intent intent = new Intent(Intent.ACTION_VIEW);
								intent.setData(Uri.parse(url));
								startActivity(intent);
								return true;
							}
							else {
								// A normal in-page navigation shows the spinner; onPageFinished
								// hides it again.
								loading.setVisibility(View.VISIBLE);
							}
						}
						catch (Exception ex) {
							Logger.e(TAG, "shouldOverrideUrlLoading", ex, true);
						}
						return false;
					}

					@Override
					public void onPageFinished(WebView view, String url) {
						Crashlytics.getInstance().log(Log.DEBUG, TAG, "Finished loading URL: " + url);
						// Reveals the WebView and hides the spinner once any page load completes.
						webview.setVisibility(View.VISIBLE);
						loading.setVisibility(View.GONE);
					}

					@Override
					public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
						if ("Simbithi".equals(OpenItemData.getInstance().getClientConfigKey()))
						{
							handler.proceed();
							Crashlytics.getInstance().recordException(new Exception("SSL error: " + error.toString()));
						}
						else {
							super.onReceivedSslError(view, handler, error);
						}
					}
				};
				webview.setWebViewClient(webViewClient);
			}
			catch (Exception exception) {
				Crashlytics.getInstance().recordException(exception);
			}
		}

		// The initial state shows the WebView and hides the spinner, so the screen is never left
		// on a spinner before any navigation.
		if (webview != null && loading != null) {
			webview.setVisibility(View.VISIBLE);
			loading.setVisibility(View.GONE);
		}

		return _view;
	}

	private static Intent getCalendarIntent()
	{
		// The event starts now and ends one hour later: 60 * 60 * 1000 = 3,600,000 ms past the
		// begin time.
		Calendar c = Calendar.getInstance();

		Intent iCalendarIntent = new Intent(Intent.ACTION_EDIT);
		// An ACTION_EDIT intent with the event item type opens the calendar app's event editor
		// prefilled with these extras rather than inserting silently.
		iCalendarIntent.setType("vnd.android.cursor.item/event");
		iCalendarIntent.putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, false);
		iCalendarIntent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, c.getTimeInMillis());
		iCalendarIntent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME,
				c.getTimeInMillis() + (60 * 60 * 1000)); //1hr
		iCalendarIntent.putExtra(CalendarContract.Events.TITLE, "Event on April 7th, 2015");
		return iCalendarIntent;
	}
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
		Crashlytics.getInstance().log(Log.INFO, TAG, "Setting screen name: " + TAG);
		Crashlytics.getInstance().setCustomKey("CurrentSelectedTab", TAG);
	}

	@Override
	public void onStart() {
		super.onStart();
		// Reading the link here rather than in onCreateView means it is re-evaluated every time
		// the fragment becomes visible.
		String urlToOpen = APIHelper.appendDefaultParameters(AppData.getInstance().getMobileAppInformationLink());

		// Check if the URL is a filename. If this is a PDF file, we do conditional file view.
		if (!StringHelper.isNullOrEmpty(urlToOpen) && urlToOpen.contains(".pdf")) {
			if (loading != null) {
				loading.setVisibility(View.GONE);
			}

			updateViewPDF(urlToOpen);

			// The first start with permission downloads the file and clears the persisted flag.
			// Later starts, or a start without permission, open the URL once in an external app
			// while mViewerShown is false.
			if (mDoDownload && DownloadHelper.checkDownloadPermission(getContext(), this.getActivity())) {
				DownloadHelper.downloadFileFromURL(getContext(), urlToOpen, fileNameFromURL(urlToOpen));
				// The preference is cleared together with the in-memory flag so the download is
				// not repeated after recreation.
				AppPreferences.getInstance(getContext()).putBoolean(STATE_DOWNLOADED_FILE, false);
				mDoDownload = false;
				mViewerShown = true;
			} else if (!mViewerShown) {
				mViewerShown = true;
				try {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlToOpen));
					startActivity(intent);
				} catch (Exception ex) {
					Crashlytics.getInstance().recordException(ex);
				}
			}
		}
		// Otherwise show the page in the web view
		else if (webview != null && !TextUtils.isEmpty(urlToOpen)) {
			try {
				webview.loadUrl(urlToOpen);
			}
			catch (Exception ex) {
				Crashlytics.getInstance().recordException(ex);
			}
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
										   String permissions[], int[] grantResults)
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		try {
			View coordinatorLayout = this.requireActivity().findViewById(android.R.id.content);
			// Only the write-storage request is handled. When it is granted, a snackbar on the
			// activity's content view confirms that files may now be downloaded.
			switch (requestCode)
			{
				case OpenItemSDK.REQUEST_CODE_PERMISSION_WRITE_STORAGE: {
					if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
					{
						if (coordinatorLayout != null) {
							SnackBarHelper.showSnackBar(coordinatorLayout, R.string.may_download_files, 0);
						}
					}
					else
					{
						Log.e(TAG, "Permission denied to download files.");
					}
					break;
				}
			}
		} catch (Exception ex) {
			Logger.e(TAG, "onRequestPermissionsResult", ex);
		}
	}

	/**
	 * Requires _view from onCreateView. A null _view throws inside the try, which is logged as a
	 * warning, so the label is simply not updated.
	 */
	private void updateViewPDF(String urlToOpen) {
		try {
			IconTextView txtViewFile = _view.findViewById(R.id.tv_view_file);
			// Treats the literal string "null" like a missing link and hides the label.
			if (urlToOpen != null && !urlToOpen.equals("null") && !urlToOpen.isEmpty()) {
				final String fileName = fileNameFromURL(urlToOpen);
				String fileNameResult = fileName;
				// Swaps the extension for an Iconify token that IconTextView renders as an icon.
				// For example, "Guide.pdf" becomes "Open Guide {fa-file-pdf-o}".
				if (fileNameResult.endsWith(".pdf")) {
					fileNameResult = fileNameResult.replace(".pdf", " {fa-file-pdf-o}");
				}

				if (fileNameResult.endsWith(".png")) {
					fileNameResult = fileNameResult.replace(".png", " {fa-file-picture-o}");
				}

				if (fileNameResult.endsWith(".jpg")) {
					fileNameResult = fileNameResult.replace(".jpg", " {fa-file-picture-o}");
				}

				// Update view details
				txtViewFile.setVisibility(View.VISIBLE);
				txtViewFile.setText("Open " + fileNameResult);

				// Download or open the file on click
				txtViewFile.setOnClickListener((view)-> {
					// Each tap re-checks permission: download in-app if granted, otherwise hand
					// the URL to an external viewer.
					if (DownloadHelper.checkDownloadPermission(getContext(), this.getActivity())) {
						DownloadHelper.downloadFileFromURL(getContext(), urlToOpen, fileName);
					} else {
						try {
							Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlToOpen));
							startActivity(intent);
						} catch (Exception ex) {
							Crashlytics.getInstance().recordException(ex);
						}
					}
				});
			}
			else {
				txtViewFile.setVisibility(View.GONE);
			}
		}
		catch (Exception ex) {
			Crashlytics.getInstance().log(Log.WARN, TAG, "Could not update view PDF button. " + ex.getMessage());
		}
	}

	/**
	 * For PDF links, returns the first "/" segment containing .pdf, cut after the extension. For
	 * example, ".../docs/Guide.PDF?v=2" gives "Guide" + ".pdf" = "Guide.pdf".
	 */
	static String fileNameFromURL(String urlToOpen) {
		String url = urlToOpen;

		if (url.contains(".pdf") || url.contains(".PDF"))
		{
			String[] parts = url.split("/");
			for (String s : parts)
			{
				if (s.contains(".pdf") || s.contains(".PDF"))
				{
					// The index is taken on the lowercased segment so ".PDF" matches too, and the
					// extension is always returned in lowercase.
					return s.substring(0, s.toLowerCase(Locale.ROOT).indexOf(".pdf")) + ".pdf";
				}
			}
		}

		String[] parts = null;
		// Otherwise the text after the last "=" is used, or the last path segment when there is no
		// "=". For example, "get?file=My%20Doc.png" yields "My%20Doc.png".
		if (url.contains("=")) {
			parts = url.split("=");
		}
		else {
			parts = url.split("/");
		}

		// A URL ending in the separator yields an empty array after split drops trailing empties,
		// and indexing it throws.
		String fileName = parts[parts.length-1];

		// Decode URL-encoded names, e.g. %20 for spaces
		try {
			// For example, "My%20Doc.png" decodes to "My Doc.png". If decoding fails, the
			// still-encoded name is kept.
			fileName = URLDecoder.decode(fileName, "UTF-8");
		}
		catch (UnsupportedEncodingException ex) {
			Log.e(TAG, "Could not decode file URL.", ex);
		}

		// Turns any plus signs left after decoding, such as a decoded "%2B", into spaces.
		fileName = fileName.replace("+", " ");

		return fileName;
	}
}
