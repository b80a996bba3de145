/*
 * Shows a dialog with a title, message, optional image or video, and up to three action buttons
 * plus a dismiss button, or a tappable list of strings instead of the message. Callers configure
 * it through the Builder, which forwards each setting to one wrapped instance built around an
 * activity, then call show() to attach it through that activity's support FragmentManager.
 * onCreateView reads the stored fields once and picks a layout: the tertiary layout when a
 * tertiary action is set, else the plain layout when no adapter is set, else the list layout.
 * Shared code then binds text, colour and buttons. Settings made after the view exists are not
 * applied, except hideDismiss.
 */
package com.galvanix.accesscontrol.lib.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.galvanix.accesscontrol.R;
import com.galvanix.openitemsdk.helpers.UIHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

@Deprecated
public class ActionDialog extends DialogFragment {

	/**
	 * Primary button setting; its handler gets this dialog and the clicked view, and the dialog
	 * does not close by itself on that click.
	 */
	private ActionDialogButton action;
	private ActionDialogButton secondaryAction;
	private ActionDialogButton tertiaryAction;

	/**
	 * Optional handler for the dismiss button; when this or its handler is null the button simply
	 * calls dismiss().
	 */
	private ActionDialogButton dismiss;

	/**
	 * Empty defaults so the title and message views get text even when nothing was set.
	 */
	private String title = "";
	private String message = "";


	TextView tvActionDialogTitle;
	TextView tvActionDialogMessage;

	MaterialButton btnActionDialogPrimaryAction;
	MaterialButton btnActionDialogDismiss;
	MaterialButton btnActionDialogSecondaryAction;
	MaterialButton btnActionDialogTertiaryActionButton;

	ImageView ivDrawable;
	ImageView ivDrawableAlt;
	ImageView ivContainer;
	private RelativeLayout rlContainer;

	/**
	 * Activity passed to the Builder; getContext and show use it first, and it is null for
	 * instances made through the public constructor.
	 */
	private FragmentActivity ctx;

	private static final String TAG = "ActionDialog";

	/**
	 * A non-null adapter selects the list layout (unless a tertiary action is set) and hides the
	 * message view.
	 */
	private ArrayAdapter<String>    mAdapter			= null;
	private AdapterView.OnItemClickListener mAdapterAction;

	/**
	 * A colour value, not a resource id; 0 leaves the layout's text colours unchanged.
	 */
	private int mColorId;
	/**
	 * Read only in onCreateDialog, so it must be set before the dialog is shown.
	 */
	private boolean mCancelOnTouchOutside   = false;
	private DialogInterface.OnDismissListener	mOnDismissListener;
	private Drawable                drawable        = null;
	private Bitmap                	mBitmapDrawable = null;
	private Uri                		mUriDrawable	= null;

	/**
	 * Set when show() adds the fragment and cleared in onStop, so repeated show() calls add it
	 * only once per showing.
	 */
	private boolean                 mShowing        = false;
	/**
	 * Read in onCreateView; hideDismiss writes it only while the dismiss button is not yet bound.
	 */
	private boolean                 mShowHideDismiss= true;
	/**
	 * Only matters for a Drawable source: true puts it in ivDrawableAlt inside rlContainer instead
	 * of ivDrawable.
	 */
	private boolean                 useAlternateDrawableLayout = false;
	private boolean hasVideo = false;
	private String videoUrl = null;

	private ImageView ivPlayPlaceholder;

	/**
	 * Custom size for the alternate drawable image view and its container.
	 * Only applied when both values are greater than 0.
 	 */
	private int mDrawableHeight = 0;
	private int mDrawableWidth  = 0;

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Back press can always cancel; outside touches cancel only when
		// setAllowDismissOnOutsideClick(true) was called beforehand.
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(mCancelOnTouchOutside);

		return dialog;
	}

	/**
	 * Used when the framework recreates the fragment; such an instance has no ctx and default
	 * settings, which onCreate handles by dismissing it.
	 */
	public ActionDialog() {} //empty

	/**
	 * Reachable only through the Builder, so builder-made dialogs always carry an activity.
	 */
	private ActionDialog(FragmentActivity ctx) {
		this.ctx = ctx;
	}

	/**
	 * Each setter forwards to a single wrapped instance and returns the builder for chaining;
	 * create() returns that same instance, so calling it twice gives one dialog.
	 */
	public static class Builder {

		private final ActionDialog mInstance;

		public Builder(FragmentActivity ctx) {
			mInstance = new ActionDialog(ctx);
		}

		public ActionDialog.Builder setTitle(String title) {
			mInstance.setTitle(title);
			return this;
		}

		public ActionDialog.Builder setPrimaryAction(ActionDialogButton button) {
			mInstance.setPrimaryAction(button);
			return this;
		}

		public ActionDialog.Builder setDrawable(Drawable drawable) {
			mInstance.setDrawable(drawable);
			return this;
		}

		/**
		 * Specific for ActionDialog.java
		 *
		 * @param drawable bitmap drawable
		 */
		public ActionDialog.Builder setDrawable(Bitmap drawable) {
			// Turns on the alternate flag, but the bitmap branch in onCreateView always loads into
			// ivDrawable, so the flag only changes anything if a Drawable is also set.
			mInstance.useAlternateDrawableLayout(true);
			mInstance.setDrawable(drawable);
			return this;
		}

		public ActionDialog.Builder setDrawable(Uri drawable) {
			mInstance.setDrawable(drawable);
			return this;
		}

		/**
		 * Specific for ActionDialog.java
		 *
		 * @param colorId color value, e.g. from ContextCompat.getColor, not a resource id
		 */
		public ActionDialog.Builder setTextColor(int colorId) {
			mInstance.setTextColor(colorId);
			return this;
		}

		/**
		 * Specific for ActionDialog.java
		 *
		 * @param drawable drawable resource id value
		 */
		public ActionDialog.Builder setDrawable(int drawable) {
			// The resource is resolved right away through the activity, so the id must be valid
			// when building; a failure is logged and recorded and leaves no image.
			mInstance.useAlternateDrawableLayout(true);
			mInstance.setDrawable(drawable);
			return this;
		}

		/**
		 * Specific for ActionDialog.java
		 *
		 * Call this method if you want to specify width and height for the content inside the
		 * RelativeLayout. Version of the ActionDialog(with RelativeLayout height and width)
		 *
		 * @param drawable 	drawable resource id value
		 * @param height 	height of the imageview. scalable asset
		 * @param width 	width of the imageview. scalable asset
		 */
		public ActionDialog.Builder setDrawable(final int drawable, final int height, final int width) {
			// Sizes go straight into LayoutParams, so they are pixels; they apply only when both
			// are above 0 and ivDrawableAlt ends up visible.
			mInstance.useAlternateDrawableLayout(true);
			mInstance.setDrawable(drawable);
			mInstance.setDrawableHeight(height);
			mInstance.setDrawableWidth(width);
			return this;
		}

		public ActionDialog.Builder setSecondaryAction(ActionDialogButton button) {
			mInstance.setSecondaryAction(button);
			return this;
		}

		public ActionDialog.Builder setTertiaryAction(ActionDialogButton button) {
			mInstance.setTertiaryAction(button);
			return this;
		}

		public ActionDialog.Builder setDismissAction(ActionDialogButton button) {
			mInstance.setDismissAction(button);
			return this;
		}

		public ActionDialog.Builder setMessage(String message) {
			mInstance.setMessage(message);
			return this;
		}

		public ActionDialog.Builder hideDismiss() {
			mInstance.setShowHideDismiss(false);
			return this;
		}

		public ActionDialog.Builder setAdapter(ArrayAdapter<String> itemAdapter, AdapterView.OnItemClickListener action) {
			// Wraps the caller's listener so a tap first dismisses the dialog, then passes the
			// same parent, view, position and id through.
			mInstance.setAdapter(itemAdapter, (parent, view, position, id) -> {
				mInstance.dismiss();
				action.onItemClick(parent, view, position, id);
			});

			return this;
		}

		public ActionDialog.Builder setAllowDismissOnOutsideClick(boolean allowDismiss) {
			mInstance.setAllowDismissOnOutsideClick(allowDismiss);
			return this;
		}

		public ActionDialog create() {
			return mInstance;
		}

		public ActionDialog.Builder useAlternateDrawableLayout(boolean useAlternate) {
			mInstance.useAlternateDrawableLayout(useAlternate);
			return this;
		}

		/**
		 * The URL is parsed with Uri.parse when the view is built, and playback setup only happens
		 * when hasVideo is true.
		 */
		public ActionDialog.Builder hasVideo(boolean hasVideo, String videoUrl) {
			mInstance.setHasVideo(hasVideo);
			mInstance.setVideoUrl(videoUrl);
			return this;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The style must be set here, before onCreateDialog builds the dialog window.
		setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_ActionDialog);

		// Dismiss a dialog that is being restored from saved state
		if (null != savedInstanceState
				&& savedInstanceState.getBoolean("onResume")) {
			// "onResume" is written in onSaveInstanceState, so a recreated instance, which has
			// lost its builder settings and listeners, closes itself instead of showing empty.
			dismiss();
		}
	}

	public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater,container,savedInstanceState);

		View result = null;

		try {

			//Do not proceed without a context
			if (getContext() == null) {
				dismiss();
				return null;
			}
			// This branch is checked first, so a tertiary action wins over an adapter and the list
			// is never shown in that case.
			if (tertiaryAction != null) {
				Log.d(ActionDialog.TAG, "Tertiary Button Layout");
				result = inflater.inflate(R.layout.dialog_action_additional, container, false);

				ivDrawable = result.findViewById(R.id.ivDrawable);
				ivDrawableAlt = result.findViewById(R.id.ivDrawableAlt);
				ivContainer = result.findViewById(R.id.ivContainer);
				rlContainer = result.findViewById(R.id.rlContainer);
				ivPlayPlaceholder = result.findViewById(R.id.ivPlayPlaceholder);

				tvActionDialogTitle = result.findViewById(R.id.tvActionDialogTitle);

				// Setup dismiss on click
				btnActionDialogDismiss = result.findViewById(R.id.btnActionDialogCancel);
				// A custom dismiss handler replaces the default close, so it has to call dismiss()
				// itself if the dialog should close.
				btnActionDialogDismiss.setOnClickListener(arg0 ->  {
					if (dismiss != null && dismiss.getOnClickHandler() != null) {
						dismiss.getOnClickHandler().onClick(this, arg0);
					}
					else {
						dismiss();
					}
				});
				// Image sources are taken in order Drawable, Bitmap, Uri; only the first non-null
				// one is shown. For example, with both a Drawable and a Uri set, the Uri is
				// ignored.
				if (drawable != null) {
					if (useAlternateDrawableLayout) {
						ivDrawable.setVisibility(View.GONE);
						ivDrawableAlt.setVisibility(View.VISIBLE);
						rlContainer.setVisibility(View.VISIBLE);
						ivDrawableAlt.setImageDrawable(drawable);
						ivContainer.setVisibility(View.GONE);
					} else {
						ivDrawable.setVisibility(View.VISIBLE);
						ivDrawableAlt.setVisibility(View.GONE);
						ivDrawable.setImageDrawable(drawable);
						ivContainer.setVisibility(View.VISIBLE);
					}
				} else if (mBitmapDrawable != null) {
					ivDrawable.setVisibility(View.VISIBLE);
					ivDrawableAlt.setVisibility(View.GONE);
					ivContainer.setVisibility(View.GONE);
					Glide.with(getContext()).load(mBitmapDrawable).into(ivDrawable);
				} else if (mUriDrawable != null) {
					ivDrawable.setVisibility(View.GONE);
					ivDrawableAlt.setVisibility(View.VISIBLE);
					rlContainer.setVisibility(View.VISIBLE);
					ivContainer.setVisibility(View.GONE);
					Glide.with(getContext()).load(mUriDrawable).into(ivDrawableAlt);
				} else if (getContext() != null) {
					ivContainer.setVisibility(View.GONE);
					ivDrawable.setVisibility(View.GONE);
					ivDrawableAlt.setVisibility(View.GONE);
				}

				// Runs after the image setup because the video listeners toggle rlContainer, which
				// the image branch may just have made visible.
				if (hasVideo) {
					setupVideoView(result);
				}

				if (ivDrawableAlt != null) {
					// Example: width 300 and height 200 set both rlContainer and ivDrawableAlt to
					// 300 by 200 pixels; if either value is 0, the layout sizes stay.
					if (ivDrawableAlt.getVisibility() == View.VISIBLE  && mDrawableWidth > 0 && mDrawableHeight > 0) {
						if (rlContainer != null) {
							rlContainer.getLayoutParams().width = mDrawableWidth;
							rlContainer.getLayoutParams().height = mDrawableHeight;
						}

						ivDrawableAlt.getLayoutParams().width = mDrawableWidth;
						ivDrawableAlt.getLayoutParams().height = mDrawableHeight;
					}
				}
			}
			else if (mAdapter == null) {
				// Failures in this block are recorded here; if result was already inflated, the
				// shared binding below still runs on it.
				try {

					// Plain layout for a dialog with at most primary, secondary and dismiss
					// buttons.
					result = inflater.inflate(R.layout.dialog_action, container, false);
					ivDrawable      = result.findViewById(R.id.ivDrawable);
					rlContainer     = result.findViewById(R.id.rlContainer);
					ivPlayPlaceholder = result.findViewById(R.id.ivPlayPlaceholder);
					ivContainer     = result.findViewById(R.id.ivContainer);
					ivDrawableAlt   = result.findViewById(R.id.ivDrawableAlt);

					tvActionDialogTitle = result.findViewById(R.id.tvActionDialogTitle);

					// Setup dismiss on click
					btnActionDialogDismiss = result.findViewById(R.id.btnActionDialogCancel);
					btnActionDialogDismiss.setOnClickListener(arg0 -> {
						if(dismiss != null && dismiss.getOnClickHandler() != null) {
							dismiss.getOnClickHandler().onClick(this, arg0);
						}
						else {
							dismiss();
						}
					});

					if (drawable != null) {
						if (useAlternateDrawableLayout) {
							ivDrawable.setVisibility(View.GONE);
							ivDrawableAlt.setVisibility(View.VISIBLE);
							rlContainer.setVisibility(View.VISIBLE);
							ivDrawableAlt.setImageDrawable(drawable);
							ivContainer.setVisibility(View.GONE);
						} else {
							ivDrawable.setVisibility(View.VISIBLE);
							ivDrawableAlt.setVisibility(View.GONE);
							ivDrawable.setImageDrawable(drawable);
							ivContainer.setVisibility(View.VISIBLE);
						}
					} else if (mBitmapDrawable != null) {
						ivDrawable.setVisibility(View.VISIBLE);
						ivDrawableAlt.setVisibility(View.GONE);
						ivContainer.setVisibility(View.GONE);
						Glide.with(getContext()).load(mBitmapDrawable).into(ivDrawable);
					} else if (mUriDrawable != null) {
						ivDrawable.setVisibility(View.GONE);
						ivDrawableAlt.setVisibility(View.VISIBLE);
						rlContainer.setVisibility(View.VISIBLE);
						ivContainer.setVisibility(View.GONE);
						Glide.with(getContext()).load(mUriDrawable).into(ivDrawableAlt);
					} else if (getContext() != null) {
						ivContainer.setVisibility(View.GONE);
						ivDrawable.setVisibility(View.GONE);
						ivDrawableAlt.setVisibility(View.GONE);
					}

					if (hasVideo) {
						setupVideoView(result);
					}

					if (ivDrawableAlt != null) {
						if (ivDrawableAlt.getVisibility() == View.VISIBLE && mDrawableWidth > 0 && mDrawableHeight > 0) {
							if (rlContainer != null) {
								rlContainer.getLayoutParams().width = mDrawableWidth;
								rlContainer.getLayoutParams().height = mDrawableHeight;
							}
							ivDrawableAlt.getLayoutParams().width = mDrawableWidth;
							ivDrawableAlt.getLayoutParams().height = mDrawableHeight;
						}
					}
				} catch (Exception ex) {
					Crashlytics.getInstance().recordException(ex);
				}
			} else {
				// The list layout binds its own tvActionDialogTitle and dismiss button for the code
				// below; any failure there is swallowed by the outer catch.
				result = inflater.inflate(R.layout.dialog_action_with_adapter, container, false);
				// List layout uses the accent background colour in place of the theme background.
				result.setBackgroundColor(getResources().getColor(R.color.colorBackgroundAccent));
				tvActionDialogTitle = result.findViewById(R.id.tvActionDialogTitle);
				btnActionDialogDismiss = result.findViewById(R.id.btnActionDialogCancel);
				btnActionDialogDismiss.setOnClickListener(arg0 -> {
					if (dismiss != null && dismiss.getOnClickHandler() != null) {
						dismiss.getOnClickHandler().onClick(this, arg0);
					}
					else {
						dismiss();
					}
				});

				ListView estatesListView = result.findViewById(R.id.listEstates);
				estatesListView.setAdapter(mAdapter);
				// Through the Builder this listener dismisses first; through setAdapter directly
				// it is used as given.
				estatesListView.setOnItemClickListener(mAdapterAction);
			}

			if (result != null) {
				// Shared binding for all three layouts; each layout must contain the title,
				// message, primary, secondary and cancel views used here.
				tvActionDialogTitle.setText(title);
				tvActionDialogMessage = result.findViewById(R.id.tvActionDialogMessage);
				tvActionDialogMessage.setText(message);

				// Messages over 2000 characters give the scroll view a minimum height of 480
				// pixels, if the layout has one.
				if (message.length() > 2000) {
					ScrollView sv = result.findViewById(R.id.scrollView);

					if (sv != null) {
						sv.setMinimumHeight(480);
					}
				}

				// Set text color
				if (mColorId != 0) {
					tvActionDialogTitle.setTextColor(mColorId);
					tvActionDialogMessage.setTextColor(mColorId);
				}

				// Setup primary action button
				btnActionDialogPrimaryAction = result.findViewById(R.id.btnActionDialogPrimaryAction);
				if (getPrimaryAction() != null) {
					// The field is read when clicked, so a later setPrimaryAction changes the
					// handler but not the shown label.
					btnActionDialogPrimaryAction.setOnClickListener(arg0 -> {
						if (action.getOnClickHandler() != null) {
							action.getOnClickHandler().onClick(this, arg0);
						}
					});
					btnActionDialogPrimaryAction.setVisibility(View.VISIBLE);
					btnActionDialogPrimaryAction.setText(getPrimaryAction().getLabel());
				} else {
					btnActionDialogPrimaryAction.setVisibility(View.GONE);
				}

				// Toggle dismiss button visibility if set by user

				/*
				Instead of hard removing from the view hierarchy, the button will be hidden. This is
				to keep the same element ordering in the layout when hidden or in use. The button's
				behavior will, however, be disabled.
				 */
				if (this.mShowHideDismiss) {
					btnActionDialogDismiss.setVisibility(View.VISIBLE);
				} else {
					// INVISIBLE rather than GONE keeps the other buttons in place; disabling stops
					// the still-present area from reacting to taps.
					btnActionDialogDismiss.setVisibility(View.INVISIBLE);
					btnActionDialogDismiss.setEnabled(false);
				}

				// Hide message if adapter is selected instead
				if (mAdapter != null) {
					tvActionDialogMessage.setVisibility(View.GONE);
				}

				// Secondary buttons as optional listeners
				btnActionDialogSecondaryAction = result.findViewById(R.id.btnActionDialogSecondaryAction);
				// Unlike the primary button, hiding uses GONE, so the row closes up when there is
				// no secondary action.
				if (getSecondaryAction() != null) {
					btnActionDialogSecondaryAction.setOnClickListener(arg0 -> {
						if (secondaryAction.getOnClickHandler() != null) {
							secondaryAction.getOnClickHandler().onClick(this, arg0);
						}
					});
					btnActionDialogSecondaryAction.setVisibility(View.VISIBLE);
					btnActionDialogSecondaryAction.setText(getSecondaryAction().getLabel());
				} else {
					btnActionDialogSecondaryAction.setVisibility(View.GONE);
				}

				// For cases where we need to have a third button
				if (this.getTertiaryAction() != null) {
					// Only the tertiary layout holds this button, and that layout is chosen
					// exactly when a tertiary action is set.
					btnActionDialogTertiaryActionButton = result.findViewById(R.id.btnActionDialogTertiaryAction);
					btnActionDialogTertiaryActionButton.setOnClickListener(arg0 -> {
						if (tertiaryAction.getOnClickHandler() != null) {
							tertiaryAction.getOnClickHandler().onClick(this, arg0);
						}
					});
					btnActionDialogTertiaryActionButton.setVisibility(View.VISIBLE);
					btnActionDialogTertiaryActionButton.setText(getTertiaryAction().getLabel());
				}
			}
		}
		catch(Exception ex) {
			// Any failure while building the view is recorded and the possibly null or partly
			// bound view is returned.
			Crashlytics.getInstance().recordException(ex);
		}

		return result;
	}

	/**
	 * The placeholder container serves as a play button: tapping it starts playback, shows the
	 * video and hides the container. A touch on the video toggles pause; when playback ends the
	 * video hides and the container returns. Without a container, playback starts at once.
	 */
	private void setupVideoView(final View result) {
		final VideoView vvContainer = result.findViewById(R.id.vvContainer);

		if (vvContainer != null) {
			vvContainer.setVideoURI(Uri.parse(videoUrl));

			vvContainer.setOnPreparedListener(mediaPlayer -> {
				// Preparation also reveals the video and hides the image, even before the user
				// taps.
				vvContainer.setVisibility(View.VISIBLE);

				if (rlContainer != null && rlContainer.getVisibility() == View.VISIBLE) {
					rlContainer.setVisibility(View.GONE);
				}
			});

			vvContainer.setOnTouchListener((v, event) -> {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					if (vvContainer.isPlaying()) {
						vvContainer.pause();
					} else {
						vvContainer.start();
					}
				}

				// Returning true consumes every touch, so only ACTION_DOWN toggles playback and no
				// click events reach the view.
				return true;
			});

			vvContainer.setOnCompletionListener(mp -> {
				vvContainer.setVisibility(View.GONE);
				vvContainer.setBackgroundColor(Color.TRANSPARENT);

				if (rlContainer != null && rlContainer.getVisibility() == View.GONE) {
					rlContainer.setVisibility(View.VISIBLE);
				}
			});

			if (rlContainer != null) {
				rlContainer.setOnClickListener(v -> {
					vvContainer.start();

					try {
						Thread.sleep(200);
					} catch (InterruptedException ex) {
						//do nothing
					}

					vvContainer.setVisibility(View.VISIBLE);
					rlContainer.setVisibility(View.GONE);
				});

				if (ivPlayPlaceholder != null) {
					ivPlayPlaceholder.setVisibility(View.VISIBLE);
				}
			} else {
				vvContainer.start();
			}
		}
	}

	public void setTitle(String title) {
		this.title = title;
	}
	public void setMessage(String message) { this.message = message; }
	public void setDismissAction(ActionDialogButton action) {
		this.dismiss = action;
	}
	public void setPrimaryAction(ActionDialogButton action) {
		this.action = action;
	}
	public ActionDialogButton getPrimaryAction() {
		return action;
	}
	public ActionDialogButton getSecondaryAction() { return secondaryAction; }
	public ActionDialogButton getTertiaryAction() { return tertiaryAction; }
	public void setSecondaryAction(ActionDialogButton action) { secondaryAction = action; }
	public void setTertiaryAction(ActionDialogButton action) { tertiaryAction = action; }

	@Override
	public Context getContext() {
		if (ctx!=null) {
			return ctx;
		}
		else if (super.getContext() != null) {
			return super.getContext();
		}
		return null;
	}

	public void show() {
		Log.d(ActionDialog.TAG, "Context: " + this.getContext() + " isFinishing: " + ctx.isFinishing());
		if (!mShowing && getContext() != null) {
			Context context = getContext();
			if (context instanceof FragmentActivity) {
				FragmentActivity activity = (FragmentActivity) context;
				FragmentManager manager = activity.getSupportFragmentManager();
				// Showing after the manager saved state would throw from the fragment commit, so
				// the call is skipped instead; a finishing activity is skipped too.
				if (!activity.isFinishing() && !manager.isStateSaved()) {
					show(manager, ActionDialog.TAG);
					// Set only after a real show, so a skipped call can be retried later.
					mShowing = true;
				}
			}
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		// Clearing here lets the same instance be shown again after it stops.
		mShowing = false;
	}

	/***
	 * Method for hiding dismiss button
	 * Method helps eliminate NullPointerException when button reference isn't initialized yet
	 */
	public void hideDismiss() {
		// Once the view exists the button is hidden directly; before that, only the flag is stored
		// for onCreateView to apply.
		if (btnActionDialogDismiss != null){
			/*
			Disable listener because the button will not be removed from the view tree
			when hidden. It will still look clickable as well as have a clickable region.
			 */
			btnActionDialogDismiss.setVisibility(View.INVISIBLE);
			btnActionDialogDismiss.setEnabled(false);
		}
		else{
			mShowHideDismiss = false;
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// The marker must be written before super so a recreated instance sees it in onCreate and
		// dismisses itself.
		outState.putBoolean("onResume", true);
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// The fragment's own dismiss handling runs only while the activity is alive, but the
		// listener below is called in every case.
		if (ctx != null && !UIHelper.isFinishingOrNull(ctx) && !ctx.isDestroyed()) {
			super.onDismiss(dialog);
		}

		if (mOnDismissListener != null) {
			mOnDismissListener.onDismiss(dialog);
		}
	}

	private void setShowHideDismiss(boolean value) {
		this.mShowHideDismiss = value;
	}

	private void setHasVideo(boolean value) { this.hasVideo = value; }
	private void setVideoUrl(String videoUrl) { this.videoUrl = videoUrl; }
	/**
	 * Unlike the Builder version, this does not add automatic dismissal to item taps.
	 */
	public void setAdapter(ArrayAdapter<String> adapter, AdapterView.OnItemClickListener actions) {
		this.mAdapter = adapter;
		this.mAdapterAction = actions;
	}

	public void setAllowDismissOnOutsideClick(boolean allowDismiss) {
		this.mCancelOnTouchOutside = allowDismiss;
	}

	public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
		this.mOnDismissListener = listener;
	}

	public void setTextColor(final int colorId) {
		this.mColorId = colorId;
	}

	public void setDrawable(final Drawable drawable) {
		this.drawable = drawable;
	}

	public void setDrawable(final Bitmap drawable) {
		this.mBitmapDrawable = drawable;
	}

	public void setDrawable(final Uri drawable) {
		this.mUriDrawable = drawable;
	}

	/**
	 * Resolved immediately; with no context nothing is stored, and a failure is logged and
	 * recorded.
	 */
	public void setDrawable(final int drawable) {
		//Resolve the drawable resource id
		try {
			if (getContext() != null) {
				this.drawable = ContextCompat.getDrawable(getContext(), drawable);
			}
		}
		catch (Exception ex) {
			Log.e(ActionDialog.TAG, ex.toString());
			Crashlytics.getInstance().recordException(ex);
		}
	}

	/**
	 * Pixels, used as LayoutParams height; 0 keeps the layout size.
	 */
	public void setDrawableHeight(final int height) {
		mDrawableHeight = height;
	}

	public void setDrawableWidth(final int width) {
		mDrawableWidth = width;
	}

	/**
	 * Read in onCreateView only when a Drawable is the chosen image source.
	 */
	public void useAlternateDrawableLayout(boolean state) {
		useAlternateDrawableLayout = state;
	}
}
