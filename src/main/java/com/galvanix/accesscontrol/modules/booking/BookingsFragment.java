/*
 * Shows the booking screen: a list of booking channels and a horizontal list of the member's
 * booking pins, plus an optional user manual link. onCreate builds the view model, the channel
 * adapter and a live Realm query of pins. onCreateView binds these to the layout, and onResume
 * refreshes the pins from the server. Tapping a channel may require passcode authentication before
 * the channel runs. Wizard results become booking requests through the view model, and their
 * outcome is shown by the onVisitorBooking observer as a share sheet or a dialog.
 * fetchQuickBookings replaces the stored pins, and the Realm change listener then updates the
 * lists.
 */
package com.galvanix.accesscontrol.modules.booking;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.NoConnectionError;
import com.android.volley.TimeoutError;
import com.annimon.stream.Optional;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.galvanix.accesscontrol.AccessControlApplication;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.api.booking.RequestBooking;
import com.galvanix.accesscontrol.api.booking.results.RequestBookingResult;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.databinding.BookingsBinding;
import com.galvanix.accesscontrol.lib.contacts.Contact;
import com.galvanix.accesscontrol.lib.exceptions.ServerMessageException;
import com.galvanix.accesscontrol.lib.sharing.ShareManager;
import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialog;
import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialogButton;
import com.galvanix.accesscontrol.lib.ui.dialog.ProgressDialog;
import com.galvanix.accesscontrol.modules.booking.adapters.BookingChannelAdapter;
import com.galvanix.accesscontrol.modules.booking.adapters.BookingPinsAdapter;
import com.galvanix.accesscontrol.modules.booking.channels.AdvancedBooking;
import com.galvanix.accesscontrol.modules.booking.channels.BookingChannel;
import com.galvanix.accesscontrol.modules.booking.channels.DeliveryAndCollectionBooking;
import com.galvanix.accesscontrol.modules.booking.channels.FutureBooking;
import com.galvanix.accesscontrol.modules.booking.channels.GroupBooking;
import com.galvanix.accesscontrol.modules.booking.channels.InviteViaContact;
import com.galvanix.accesscontrol.modules.booking.channels.InviteViaNumber;
import com.galvanix.accesscontrol.modules.booking.channels.PurposeOfVisitBooking;
import com.galvanix.accesscontrol.modules.booking.channels.RegularsBooking;
import com.galvanix.accesscontrol.modules.booking.lib.Booking;
import com.galvanix.accesscontrol.modules.booking.lib.BookingManager;
import com.galvanix.accesscontrol.modules.booking.model.BookingViewModel;
import com.galvanix.accesscontrol.modules.booking.repositories.BookingRepository;
import com.galvanix.accesscontrol.modules.booking.repositories.RealmBookingDataSource;
import com.galvanix.accesscontrol.modules.booking.repositories.exceptions.BookingException;
import com.galvanix.accesscontrol.modules.booking.repositories.exceptions.ExpiredUserException;
import com.galvanix.accesscontrol.modules.booking.repositories.exceptions.NetworkException;
import com.galvanix.accesscontrol.modules.booking.wizard.BookingWizard;
import com.galvanix.accesscontrol.modules.booking.wizard.BookingWizardContract;
import com.galvanix.accesscontrol.utils.Utils;
import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.AuthHelper;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.DownloadHelper;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.LogHelper;
import com.galvanix.openitemsdk.helpers.PermissionHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.UIHelper;
import com.galvanix.openitemsdk.helpers.communication.BookingPin;
import com.galvanix.openitemsdk.helpers.communication.IDisplayItem;
import com.galvanix.openitemsdk.helpers.communication.LookupItemContract;
import com.galvanix.openitemsdk.helpers.communication.realm.RealmController;
import com.galvanix.openitemsdk.repositories.LookupItemRepository;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.garbezo.openitemcore.lib.utils.SnackBarHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableCompletableObserver;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.ConnectException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.List;

public class BookingsFragment extends Fragment {

	/**
	 * Used as the log tag, as the Crashlytics "CurrentSelectedTab" value, and as the
	 * fragment-manager tag of the pins dialog.
	 */
	public static final String TAG = "BookingsFragment";
	private static final boolean DBG_ROW = false;
	
	/**
	 * The pin refresh in progress; fetchQuickBookings disposes it before starting another, so only
	 * the latest refresh is tracked here.
	 */
	private Disposable mRefreshRequest;
	/**
	 * Created in onCreate, shown when a booking request subscribes, and dismissed both when the
	 * request terminates and when the observer receives a result.
	 */
	private ProgressDialog mCreateBookingDialog;

	private BookingsBinding binding;
	/**
	 * The channel last tapped; onActivityResult runs it again after a successful authentication
	 * result.
	 */
	private BookingChannel mActive;
	private BookingChannelAdapter mBookingChannelAdapter;
	private BookingPinsAdapter mBookingPinsAdapter;
	/**
	 * Live Realm results of pins not marked for delete, newest BookingDateTime first; they back
	 * mBookingPinsAdapter and are only usable while realm is open.
	 */
	private RealmResults<BookingPin> pins;
	private Realm realm;
	private CompositeDisposable mDisposable;
	private BookingViewModel mViewModel;
	public boolean isGroupBooking = false;
	/**
	 * Static, so it is shared by all instances; each downloadFileFromURL call replaces it.
	 */
	static DownloadHelper.PDFDownloadTask downloadTask;

	/**
	 * Activity Launcher
	 */
	ActivityResultLauncher<BookingWizard> wizardLauncher = registerForActivityResult(new BookingWizardContract(),
			new ActivityResultCallback<Booking>() {
				@Override
				public void onActivityResult(Booking booking) {
					// A null wizard result is ignored, so no request is made.
					if(booking != null) {
						try {
							Log.d(TAG, "Booking: " + booking);
							if(mViewModel != null) {
								// The request is held by the view model's disposables rather than
								// this fragment's, and the progress dialog appears as soon as it
								// is subscribed.
								mViewModel.disposables.add(mViewModel.requestBooking(booking).doOnSubscribe(disposable -> {
									if (mCreateBookingDialog != null)
										mCreateBookingDialog.show();
								}).doOnTerminate(() -> {
									try {
										if (mCreateBookingDialog != null)
											mCreateBookingDialog.dismiss();

										// doOnTerminate runs after both success and error, so the
										// pins are refreshed either way.
										fetchQuickBookings();
									}
									catch(Exception e) {
										Crashlytics.getInstance().recordException(e);
									}
								}).subscribe((result, throwable) -> {
									if(mViewModel != null) {
										// A failure is wrapped with the original booking into a
										// RequestBookingResult, so onBooking receives one result
										// type for both outcomes.
										if (throwable != null) {
											mViewModel.onBooking(new RequestBookingResult(booking, throwable));
										} else {
											mViewModel.onBooking(result);
										}
									}
								}));
							}
						}
						catch(Exception e) {
							// Reached when building or subscribing to the request throws
							// synchronously.
							String message = "[WizardLauncher][RequestingBooking] Exception: " + e;
							Log.e(TAG, message);
							Crashlytics.getInstance().log(message);
							Crashlytics.getInstance().recordException(e);
							SnackBarHelper.showExceptionSnackBar(binding.getRoot(), "Unable to Request Booking. Please try again.");
						}
					}
				}
			});

	/**
	 * Records the error, then picks the UI by type: a ServerMessageException gets a dialog with
	 * the server message, a ConnectException gets a snackbar, and any other error gets a dialog
	 * with the message and the booking's text. With a null booking only the recording happens. If
	 * showing the UI throws, a generic snackbar is used instead.
	 */
	private void onBookingException(Booking booking, Throwable e) {
		try {
			Log.e(TAG, "Exception: " + e.toString());
			Crashlytics.getInstance().recordException(e);
			if(e instanceof ServerMessageException) {
				if(booking != null) {
					new ActionDialog.Builder(requireActivity())
							.setTitle("Exception")
							.setMessage("Unable to Create Booking\n\nMessage: " + e.getMessage())
							.setDrawable(R.drawable.connection_error)
							.setPrimaryAction(new ActionDialogButton("Ok", (fragment, v) -> {
								fragment.dismiss();
							}))
							.create().show();
				}
			}
			else {
				if(booking != null) {
					if(e instanceof ConnectException) {
						SnackBarHelper.showExceptionSnackBar(binding.getRoot(), "Unable to Create Booking. Please check your internet connection");
					}
					else
						new ActionDialog.Builder(requireActivity())
								.setTitle("Exception")
								.setMessage("Unable to Create Booking\nMessage: " + e.getMessage() + "\n\n" + booking)
								.setDrawable(R.drawable.connection_error)
								.setPrimaryAction(new ActionDialogButton("Ok", (fragment, v) -> fragment.dismiss()))
						.create().show();
				}
			}
		} catch(Exception ex) {
			SnackBarHelper.showExceptionSnackBar(binding.getRoot(), "Unable to Process Booking. Please try again");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Any exception here stops the rest of the setup and is only recorded, so realm, pins or
		// mBookingPinsAdapter can stay null; later code checks for that.
		try {
			mViewModel = new ViewModelProvider(this).get(BookingViewModel.class);
			// The observer is bound to this fragment's lifecycle. LiveData delivers only once the
			// fragment is started, so mCreateBookingDialog, assigned further down, is set by the
			// time this runs.
			mViewModel.onVisitorBooking.observe(this, (result) -> {
				mCreateBookingDialog.dismiss();
				// Events already marked handled are skipped.
				if(result != null && !result.isHandled()) {
					RequestBookingResult booking = result.getEvent();
					if(booking != null) {
						if(booking.getException() == null) {
							try {
								StringBuilder message = new StringBuilder(booking.getMessage());
								Booking bookingRequest = booking.getBooking();
								// Sharing is chosen for exactly one contact, or for the
								// LongTermContractor and Contractor purposes whatever the count.
								// For example, a Contractor booking with three contacts shares the
								// message to the first contact's number only.
								if(bookingRequest != null && bookingRequest.getContacts() != null && (bookingRequest.getContacts().size() == 1 || "LongTermContractor".equals(bookingRequest.getPurposeOfVisit()) || "Contractor".equals(bookingRequest.getPurposeOfVisit()))) {
									// share the message
									String number = bookingRequest.getContacts().get(0).mContactNumber;
									new ShareManager().showShareViaActionSheet(requireActivity().getSupportFragmentManager(), number, message.toString());
								} else {
									// A null request or an empty contact list is recorded as a
									// failure, but the message dialog is still shown.
									if(bookingRequest == null)
										Crashlytics.getInstance().recordException(new BookingException("Booking Failed: booking == null -> " + message));

									if(bookingRequest != null && bookingRequest.getContacts().size() == 0)
										Crashlytics.getInstance().recordException(new BookingException("Booking Failed: booking.getContacts().size() == 0 -> " + message));

									// With two contacts, the message becomes the server text
									// followed by a blank line, "Contacts:", and one number per
									// line.
									if(bookingRequest != null && bookingRequest.getContacts().size() > 1) {
										// add additional numbers
										message.append("\n\nContacts:");
										for (Contact contact : bookingRequest.getContacts()) {
											message.append("\n").append(contact.mContactNumber);
										}
									}

									if("Nullable object must have a value.".equals(message.toString()))
										Crashlytics.getInstance().recordException(new Exception("Booking Failed: " + message));

									new ActionDialog.Builder(requireActivity())
											.setTitle("Group Booking")
											.setMessage(message.toString())
											.setPrimaryAction(new com.galvanix.accesscontrol.lib.ui.dialog.ActionDialogButton("Ok", (fragment, v) -> {
												fragment.dismiss();
											}))
											.create().show();
								}
							} catch (Exception e) {
								onBookingException(booking.getBooking(), e);
							}
						}
						else {
							// The request failed, so the wrapped exception is shown through the
							// same handler.
							onBookingException(booking.getBooking(), booking.getException());
						}
					}
					else {
						// A result event with no payload is logged with code 500 and reported as a
						// generic failure.
						LogHelper.log(AppData.getInstance().getMemberNumber(), 500, "Booking", "Invalid Result");
						SnackBarHelper.showExceptionSnackBar(binding.getRoot(), "Unable to Process Booking. Please try again");
					}
				}
			});

			mCreateBookingDialog = new ProgressDialog(requireActivity())
					.setTitle("Requesting Invite")
					.setMessage("Please wait while we process your invite...");

			// Channels appear in registration order: the fixed invite and delivery channels, then
			// one per purpose of visit, then group, regulars and a generic advanced booking. Only
			// the channels given wizardLauncher can start the booking wizard.
			mBookingChannelAdapter = new BookingChannelAdapter(requireActivity())
					.register(new InviteViaContact(this, wizardLauncher))
					.register(new InviteViaNumber(this, wizardLauncher))
					.register(new FutureBooking(this, wizardLauncher))
					.register(new DeliveryAndCollectionBooking(this));

			List<IDisplayItem> purposes = LookupItemRepository.getPurposesOfVisit();
			for(IDisplayItem item : purposes)
			{
				// The cast expects every purpose item to be a LookupItemContract.
				LookupItemContract lookup = (LookupItemContract)item;
				// The description stays empty when there is no tag info or its title is blank.
				String description = "";
				if(lookup.getTagInfo() != null && !StringHelper.isNullOrEmpty(lookup.getTagInfo().title))
					description = lookup.getTagInfo().title;

				Log.d(TAG, "Channel: " + lookup.realmGet$Name() + "Channel Description: " + description);

				// Purpose codes matched by isAdvancedBooking get an AdvancedBooking channel, and
				// all others get a PurposeOfVisitBooking. Both are configured with the code, name
				// and description.
				if(isAdvancedBooking(lookup))
					mBookingChannelAdapter.register(new AdvancedBooking(this).setPurposeOfBooking(lookup.realmGet$Code(), lookup.realmGet$Name(), description));
				else
					mBookingChannelAdapter.register(new PurposeOfVisitBooking(this).setPurposeOfBooking(lookup.realmGet$Code(), lookup.realmGet$Name(), description));
			}

			// process group visit types
			mBookingChannelAdapter.register(new GroupBooking(this, wizardLauncher))
			.register(new RegularsBooking(this))
			.register(new AdvancedBooking(this));
			
			// With the passcode switch on, the channel runs only after authentication succeeds;
			// authentication errors are ignored. Each run gets a fresh BookingConfig built from
			// AppData.
			mBookingChannelAdapter.setOnClickListener((channel, vh) -> {
				mActive = channel;
				try {
					// Clicks are dropped while the activity is finishing.
					if (!UIHelper.isFinishingOrNull(requireActivity())) {
						/***** AUTHENTICATION *****/
						if(AppData.getInstance().getPasscodeSwitch()) {
							AuthHelper.launchAuthenticationProcess(this, new AuthHelper.AuthenticationCallbacks() {
								@Override
								public void onAuthenticationError(Exception ex) {

								}
								@Override
								public void onAuthenticationComplete(boolean authenticated) {
									if(authenticated)
										channel.onClick(vh.getViewAnchor(), new BookingConfig(AppData.getInstance()));
								}
							});
						}
						else {
							channel.onClick(vh.getViewAnchor(), new BookingConfig(AppData.getInstance()));
						}
					}
				}
				catch(Exception e) {
					Crashlytics.getInstance().recordException(e);
					Log.e("BookingChannel", e.toString());
				}
			});
			
			// This fragment owns the Realm instance and closes it in onDestroy. When it is null,
			// no pins list or pins adapter is created.
			realm = RealmController.getInstance().getDefaultInstance(false);
			mDisposable = new CompositeDisposable();

			if(realm != null) {
				// Pins flagged for deletion are excluded, and the rest are sorted so the newest
				// booking date comes first.
				pins = realm.where(BookingPin.class)
						.equalTo("isMarkedForDelete", false)
						.findAll();
				pins = pins.sort("BookingDateTime", Sort.DESCENDING);
				// Runs on every change to the stored pins, for example after fetchQuickBookings
				// rewrites them. It is skipped while there is no view.
				pins.addChangeListener((result, changeSet) -> {
					if(binding != null && binding.pins != null) {
						updateViewPins();
						updateToolbar();
					}
				});

				mBookingPinsAdapter = new BookingPinsAdapter(requireActivity(), pins);
				// A delete error is shown on the UI thread, since the callback is not assumed to
				// arrive there; a successful delete triggers a full refresh from the server.
				mBookingPinsAdapter.setOnDelete((exception) -> {
					if(exception != null) {
						requireActivity().runOnUiThread(() -> {
							if(binding != null)
								SnackBarHelper.showExceptionSnackBar(binding.getRoot(), "Unable to Cancel Pin. Please retry", 0);
						});
					}
					else {
						fetchQuickBookings();
					}
				});
			}
		}
		catch(Exception e) {
			Crashlytics.getInstance().recordException(e);
			Log.e(TAG, "Exception: " + e);
		}
	}

	/**
	 * Returns true when the code equals any of the eight listed codes; each line can only turn the
	 * result on. For "SleepOver", the first line gives false, the third gives true, and it stays
	 * true. A null item or an empty code gives false.
	 */
	private static boolean isAdvancedBooking(LookupItemContract item) {
		if(item != null && !StringHelper.isNullOrEmpty(item.realmGet$Code())) {
			boolean result = false;
			result = "ShortTermRental".equals(item.realmGet$Code());
			result = "SelfStay".equals(item.realmGet$Code()) ? true : result;
			result = "SleepOver".equals(item.realmGet$Code()) ? true : result;
			result = "MoveInApplication".equals(item.realmGet$Code()) ? true : result;
			result = "MoveOutApplication".equals(item.realmGet$Code()) ? true : result;
			result = "LongTermContractor".equals(item.realmGet$Code()) ? true : result;
			result = "Contractor".equals(item.realmGet$Code()) ? true : result;
			result = "DayVisitor".equals(item.realmGet$Code()) ? true : result;
			return result;
		}

		return false;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated without a parent; the binding is cleared in onDestroy, and callbacks check it
		// for null before touching views.
		binding = BookingsBinding.inflate(inflater);

		// init booking manager
		BookingManager.init(inflater.getContext());

		binding.channels.setLayoutManager(new LinearLayoutManager(requireActivity()));
		binding.channels.setAdapter(mBookingChannelAdapter);
		// The pins list is wired only if onCreate managed to open Realm and build its adapter.
		if(mBookingPinsAdapter != null) {
			LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity());
			layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
			binding.pins.setLayoutManager(layoutManager);
			binding.pins.setAdapter(mBookingPinsAdapter);
			binding.pins.setItemAnimator(null);
		}

		// The initial visibility comes from the pins already stored, before any refresh completes.
		if(pins == null || pins.isEmpty())
		{
			binding.toolbar.setVisibility(View.GONE);
			binding.pins.setVisibility(View.GONE);
		}
		else {
			binding.toolbar.setVisibility(View.VISIBLE);
			binding.pins.setVisibility(View.VISIBLE);
		}

		binding.refresher.setColorSchemeColors(getResources().getColor(R.color.white),
				getResources().getColor(R.color.lightblue),
				getResources().getColor(R.color.white),
				getResources().getColor(R.color.lightblue));
		binding.refresher.setOnRefreshListener(() -> {
			// pull refresh
			fetchQuickBookings();
		});

		Utils.setBanner(requireActivity(), binding.ivBanner);

		return binding.getRoot();
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// register on click
		if(binding != null) {
			// Opens the full pins list as a dialog. An IllegalStateException, thrown when the
			// fragment is detached or the state is already saved, is swallowed so the tap does
			// nothing.
			binding.txViewAll.setOnClickListener((v) -> {
				try {
					BookingPinsFragment fragment = new BookingPinsFragment();
					FragmentManager manager = requireActivity().getSupportFragmentManager();
					if(manager != null)
						fragment.show(manager.beginTransaction(), TAG);
				}
				catch(java.lang.IllegalStateException e) {}
			});
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		
		// Closing Realm invalidates pins, so the adapter and listener must not be used after this.
		if(realm != null)
			realm.close();

		binding = null;
		
		if(mDisposable != null && !mDisposable.isDisposed())
			mDisposable.dispose();
	}

	/**
	 * Used below Android R to download the manual PDF with its decoded file name as the title.
	 */
	static void downloadFileFromURL(Context context, String url, String title) {
		downloadTask = new DownloadHelper.PDFDownloadTask(context);
		downloadTask.execute(url, title);
	}

	/**
	 * Opens the system "create document" picker for a PDF with a suggested name, using request
	 * code 304. onActivityResult handles that code by writing the manual to the chosen document.
	 */
	public void downloadFileScopedStorageOrSAF(Activity activity, String title) {
		Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("application/pdf");
		intent.putExtra(Intent.EXTRA_TITLE, title);
		activity.startActivityForResult(intent, 304);
	}

	/**
	 * Opens a PDF in an external viewer; if no app can handle it, the failure is only logged.
	 */
	private void openPdf(Uri uri) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(uri, "application/pdf");
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

		try {
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Log.e(TAG, "No application available to view PDF", e);
		}
	}
	
	@Override
	public void onResume() {
		// Each resume refreshes the pin and manual visibility, then reloads the pins from the
		// server. Any failure goes to ExceptionHelper.
		try {
			super.onResume();

			String message = "Setting screen name: " + BookingsFragment.TAG;
			Crashlytics.getInstance().log(Log.INFO, TAG, message);
			Crashlytics.getInstance().setCustomKey("CurrentSelectedTab", BookingsFragment.TAG);

			updateViewPins();
			updateUserManual();
			updateToolbar();
			fetchQuickBookings();
		} catch(Exception e) {
			ExceptionHelper.handleException(requireActivity(), e);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The background flag is cleared before any result is processed.
		OpenItemData.getInstance().setIsInBackground(false);
		try {
			super.onActivityResult(requestCode, resultCode, data);

			// process channel
			for(BookingChannel channel : mBookingChannelAdapter.getChannels())
				channel.onActivityResult(getContext(), requestCode, resultCode, data);

			// authentication result
			if(requestCode == 252) {
				// On success the passcode is marked OK, and the channel tapped before
				// authentication is run again with no anchor view.
				if(resultCode == Activity.RESULT_OK) {
					OpenItemData.getInstance().setMobileAppPasscode("OK");
					if(this.mActive != null)
						this.mActive.onClick(null, new BookingConfig(AppData.getInstance()));
				}
			}

			if(requestCode == 304 /* REQUEST_CODE_CREATE_FILE */) {
				if (resultCode == Activity.RESULT_OK) {
					// Copies the configured manual URL byte by byte into the document the user
					// picked.
					if (data != null && data.getData() != null) {
						Uri uri = data.getData();
						// Uses a separate thread because it does network and file I/O.
						new Thread(() -> {
							try {
								String urlString = AppData.getInstance().getMobileAppAndroidUserManual();
								InputStream inputStream = FirebasePerfUrlConnection.openStream(new URL(urlString));
								OutputStream outputStream = requireActivity().getContentResolver().openOutputStream(uri);
								// Reads in 1024-byte chunks until read returns -1 at end of
								// stream. Errors are only logged, so the user gets no feedback.
								byte[] buffer = new byte[1024];
								int bytesRead;
								while ((bytesRead = inputStream.read(buffer)) != -1) {
									if (outputStream != null) {
										outputStream.write(buffer, 0, bytesRead);
									}
								}
								inputStream.close();
								if (outputStream != null) {
									outputStream.close();
								}

							} catch (Exception e) {
								Log.e(TAG, "Error saving file: " + e.getMessage(), e);
							}
						}).start();
					}
				}
			}
		}
		catch(Throwable ex) {
			ExceptionHelper.handleException(requireActivity(), ex);
		}
	}

	// show the user manual link when one is configured
	private void updateUserManual() {
		// The link is shown only when a manual URL is configured; the click listener captures that
		// URL.
		String fileUrl = AppData.getInstance().getMobileAppAndroidUserManual();
		if(!StringHelper.isNullOrEmpty(fileUrl)) {
			binding.tvUserManual.setVisibility(View.VISIBLE);
			binding.tvUserManual.setOnClickListener((v) -> {
				// For PDF URLs, the file name is the last piece after "=" if the URL has one,
				// otherwise after "/". A URL ending "?file=User+Guide.pdf" yields
				// "User+Guide.pdf", which decoding turns into "User Guide.pdf".
				if (fileUrl.contains(".pdf")) {
					String urlArray[];
					if(fileUrl.contains("="))
						urlArray = fileUrl.split("=");
					else
						urlArray = fileUrl.split("/");
					String fileName = urlArray[urlArray.length - 1];
					try {
						fileName = URLDecoder.decode(fileName, "UTF-8");
					} catch (UnsupportedEncodingException e) {
						Log.e(TAG, "Could not decode file URL.", e);
					}
					// Turns any plus sign left after decoding, such as one from "%2B", into a
					// space.
					fileName = fileName.replace("+", " ");

					// On Android R and later the URL is opened directly in a PDF viewer. Older
					// versions download the file, and only when the helper reports the
					// write-storage permission as granted.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
						Uri uri = Uri.parse(fileUrl);
						openPdf(uri);
					} else {
						if(PermissionHelper.isPermissionGrantedAndRequest(requireActivity(), this, Manifest.permission.WRITE_EXTERNAL_STORAGE))
							downloadFileFromURL(requireActivity(), fileUrl, fileName);
					}
				} else {
					// URLs that are not PDFs are opened with a generic view intent.
					Uri uri = Uri.parse(fileUrl);
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(uri);
					startActivity(intent);
				}
			});
		}
		else
			binding.tvUserManual.setVisibility(View.GONE);
	}
	
	/**
	 * The pins list and its "view all" link are shown together, and only when the adapter has at
	 * least one pin.
	 */
	private void updateViewPins() {
		if(this.binding != null) {
			if(this.mBookingPinsAdapter != null && this.mBookingPinsAdapter.getItemCount() > 0) {
				Log.d(TAG, "Pins: " + this.mBookingPinsAdapter.getItemCount());
				this.binding.pins.setVisibility(View.VISIBLE);
				this.binding.txViewAll.setVisibility(View.VISIBLE);
			}
			else {
				this.binding.pins.setVisibility(View.GONE);
				this.binding.txViewAll.setVisibility(View.GONE);
			}
		}
	}
	
	/**
	 * The toolbar is hidden only when there is no manual URL and no pins. If mBookingPinsAdapter
	 * is null, the resulting exception is caught and logged.
	 */
	public void updateToolbar() {
		try {
			if(this.binding != null) {
				if(StringHelper.isNullOrEmpty(AppData.getInstance().getMobileAppAndroidUserManual()) && mBookingPinsAdapter.getItemCount() <= 0)
					this.binding.toolbar.setVisibility(View.GONE);
				else
					this.binding.toolbar.setVisibility(View.VISIBLE);
			}
		} catch(Exception e) {
			Log.e(TAG, "Could not update user manual.", e);
		}
	}
	
	/**
     * Fetches the booking pins and replaces the locally stored ones
     */
	public void fetchQuickBookings() {
		// Errors thrown while setting up the refresh go to ExceptionHelper; errors from the
		// request itself reach onError below.
		try {
			String baseUrl = AppData.getInstance().getBaseUrl();

			// With no base URL configured, the member is signed out and nothing is fetched.
			if(StringHelper.isNullOrEmpty(baseUrl)) {
				Optional.ofNullable(requireActivity())
						.map(Activity::getApplication)
						.executeIfPresent(app -> ((AccessControlApplication)app).signOut());
				return;
			}

			// A new repository and Realm data source are created on each call.
			BookingRepository repository = new BookingRepository(new RequestBooking());
			RealmBookingDataSource source = new RealmBookingDataSource();
			
			try {
				// Posted to the UI thread because this method is also called from callbacks that
				// may run elsewhere.
				requireActivity().runOnUiThread(() -> binding.refresher.setRefreshing(true));
			} catch(Exception e) {
				Log.e(TAG, "Could not set refreshing to true.", e);
				Crashlytics.getInstance().recordException(e);
			}

			// Cancels any earlier refresh so two refreshes do not both rewrite the stored pins.
			if(mRefreshRequest != null && !mRefreshRequest.isDisposed())
				mRefreshRequest.dispose();

			// Fetches the member's pins for the configured booking types, then deletes the stored
			// pins and writes the fetched ones. andThen makes the write wait for the delete. If
			// the fetch fails, the stored pins are left untouched. The Realm change listener
			// redraws the lists.
			mRefreshRequest =
					repository.FetchBookingPins(source, OpenItemData.getInstance().getMemberNumber(), BookingManager.getBookingTypes())
					.flatMapCompletable(pins -> {
						return repository.DeletePins(source)
								.andThen(repository.UpdatePins(source, pins));
					})
					.subscribeWith(new DisposableCompletableObserver() {
						
						@Override
						public void onError(Throwable ex) {
							// Stops the spinner, then picks the message by error type.
							Log.e(TAG, ex.toString());
							
							try {
								if(binding != null)
									binding.refresher.setRefreshing(false);

								if(ex instanceof BookingException)
									DialogHelper.showAlertDialog(BookingsFragment.this.requireActivity(), BookingsFragment.this.getString(R.string.error), ex.getMessage());
								else if(ex instanceof TimeoutError) {
									if(binding != null)
										SnackBarHelper.showExceptionSnackBar(binding.getRoot(), "Request Timeout. Please Refresh.", 0);
									else
										Log.e(TAG, String.valueOf(ex));
								}
								else if(ex instanceof ExpiredUserException) {
									com.galvanix.accesscontrol.utils.DialogHelper.showExpiredUserSupportDialog(requireActivity(), ex.getMessage(), getResources().getString(R.string.app_name));
								}
								else if(ex instanceof NetworkException || ex instanceof NoConnectionError) {
									if(!UIHelper.isFinishingOrNull(requireActivity())) {
										DialogHelper.showInternetDisconnected(requireActivity());
									}
									else {
										if(!UIHelper.isFinishingOrNull(OpenItemSDK.getMainActivity())) {
											DialogHelper.showInternetDisconnected(OpenItemSDK.getMainActivity());
										}
										else
											Crashlytics.getInstance().recordException(ex);
									}
								}
								else {
									DialogHelper.showAlertDialog(BookingsFragment.this.requireActivity(), BookingsFragment.this.getString(R.string.error), ex.getMessage());
								}
							} catch (Exception e) {
								Crashlytics.getInstance().recordException(e);
							}
						}
	
						@Override
						public void onComplete() {
							// Only the spinner is handled here; the lists update through the Realm
							// change listener.
							if(binding != null)
								binding.refresher.setRefreshing(false);
						}
					});
		}
		catch(Exception ex) {
			ExceptionHelper.handleException(requireActivity(), ex);
		}
	}
}
