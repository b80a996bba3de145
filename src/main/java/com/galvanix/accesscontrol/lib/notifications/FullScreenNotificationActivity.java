/*
 * Shows a full-screen panic alert whose title and text come from intent extras, falling back to
 * built-in defaults. Its button opens the matching inbox message when a message GUID extra is
 * present, or the launch screen otherwise, always tagging the request with the notification
 * request code.
 */
package com.galvanix.accesscontrol.lib.notifications;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galvanix.accesscontrol.LaunchActivity;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.inbox.view.message.InboxMessageActivity;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.UIHelper;

public class FullScreenNotificationActivity extends AppCompatActivity {


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_full_screen);

		Intent intent = getIntent();
		String contentTitle = "Panic Notification";
		String message = "A Panic Notification has been received, click the button below to view the details.";
		// hasExtra guards keep the defaults when the sender omits a field, such as a full-screen
		// intent built without a title.
		if(intent.hasExtra("contentTitle")){
			contentTitle = intent.getStringExtra("contentTitle");
		}
		if(intent.hasExtra("message")){
			message = intent.getStringExtra("message");
		}

		// Find the TextView by its ID and set the text
		TextView titleView = findViewById(R.id.title_view);
		TextView messageView = findViewById(R.id.message_view);
		if(titleView != null){
			titleView.setText(contentTitle);
		}
		if(messageView != null){
			messageView.setText(message);
		}

		// The view at the bottom of the screen.
		Button viewButton = findViewById(R.id.view_button);
		if(viewButton != null){
			viewButton.setOnClickListener(view -> {
				// Handle button click here
				Context context = getApplicationContext();

				if (context != null && !UIHelper.isFinishingOrNull(context)) {
					Intent i = new Intent(context, LaunchActivity.class);
					// A missing or empty GUID keeps the LaunchActivity target; otherwise the inbox
					// message activity receives the GUID, body and title copied from this
					// activity's own intent.
					if(intent.hasExtra("MESSAGE_GUID_EXTRA") && !StringHelper.isNullOrEmpty(intent.getStringExtra("MESSAGE_GUID_EXTRA"))) {
						i = new Intent(context, InboxMessageActivity.class);
						i.putExtra("MESSAGE_GUID_EXTRA", intent.getStringExtra("MESSAGE_GUID_EXTRA"));
						i.putExtra("MESSAGE_BODY_EXTRA", intent.getStringExtra("MESSAGE_BODY_EXTRA"));
						i.putExtra("MESSAGE_TITLE_EXTRA", intent.getStringExtra("MESSAGE_TITLE_EXTRA"));
					}
					i.putExtra("REQUEST_CODE", AppData.INTENT_NOTIFICATION);
					// CLEAR_TOP removes activities above an existing instance of the target, so
					// repeated taps return to it instead of stacking copies.
					i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(i);
				}
			});
		}
	}
}
