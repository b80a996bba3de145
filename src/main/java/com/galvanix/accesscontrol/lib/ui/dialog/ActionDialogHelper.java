/*
 * Static helpers for showing bottom sheets from a FragmentManager. The pre-approval action sheet
 * is skipped when state is already saved, and show failures are recorded rather than thrown.
 * Sharing is passed on to ShareManager with a null final argument.
 */
package com.galvanix.accesscontrol.lib.ui.dialog;

import androidx.fragment.app.FragmentManager;

import com.galvanix.accesscontrol.lib.sharing.ShareManager;
import com.galvanix.openitemsdk.utils.Crashlytics;

public class ActionDialogHelper {

	public static void showQuickBookRowSelectActionSheet(FragmentManager fm, PreApprovalSheetFragment.ActionTypeActionSheetListener listener, boolean shouldShowMeetAtGate) {
		PreApprovalSheetFragment fragment = new PreApprovalSheetFragment(listener, shouldShowMeetAtGate);
		if (!fragment.isStateSaved() && !fm.isStateSaved()) {
			try {
				fragment.show(fm, "ActionSheet");
			} catch (Exception ex) {
				Crashlytics.getInstance().recordException(ex);
			}
		}
	}

	public static void showMessageTypeActionSheet(FragmentManager fm, String shareSubject, String shareUrl) {
		new ShareManager().showShareViaActionSheet(fm, shareSubject, shareUrl, null);
	}
}
