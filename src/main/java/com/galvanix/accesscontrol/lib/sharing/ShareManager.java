/*
 * Keeps the set of share channels offered to the user and sends a message through one of them.
 * Channels live in a map keyed by their label resource id: addOption and removeOption edit it,
 * while getOptions and getAdapter read copies of it. showShareViaActionSheet swaps Email in or
 * out, depending on whether the recipient is an email address, before it opens the bottom sheet.
 * shareVia packs recipient, subject and message into a Bundle under the EXTRA_ keys that each
 * channel's onShare reads, and returns that channel's Throwable, where null means no error.
 */
package com.galvanix.accesscontrol.lib.sharing;

import android.content.Context;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import androidx.fragment.app.FragmentManager;

import com.galvanix.accesscontrol.lib.sharing.sharevia.IShareVia;
import com.galvanix.accesscontrol.lib.sharing.sharevia.ShareViaCopyToClipboard;
import com.galvanix.accesscontrol.lib.sharing.sharevia.ShareViaEmail;
import com.galvanix.accesscontrol.lib.sharing.sharevia.ShareViaOther;
import com.galvanix.accesscontrol.lib.sharing.sharevia.ShareViaSMS;
import com.galvanix.accesscontrol.lib.sharing.sharevia.ShareViaSignal;
import com.galvanix.accesscontrol.lib.sharing.sharevia.ShareViaTelegram;
import com.galvanix.accesscontrol.lib.sharing.sharevia.ShareViaWhatsapp;
import com.galvanix.accesscontrol.lib.sharing.sharevia.ShareViaWhatsappBusiness;
import com.galvanix.accesscontrol.lib.ui.ShareViaBottomActionSheet;
import com.galvanix.openitemsdk.helpers.EmailHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ShareManager {
    /**
     * Keyed by getLabel(), so two options with the same label resource cannot both be present; a
     * later put with that key replaces the earlier entry.
     */
    private final Map<Integer, IShareVia> mShareOptions = new HashMap<>();

    /**
     * True while Email has replaced WhatsApp and SMS, so that a later call with a non-email
     * recipient undoes the swap once.
     */
    private boolean mEmailSwapped = false;

    /**
     * Options whose register() returns false are skipped, so Signal and Telegram appear only when
     * AccessControlApplication reports their app as installed.
     */
    public ShareManager() {
        this.addOption(new ShareViaWhatsapp())
                .addOption(new ShareViaSMS())
                .addOption(new ShareViaCopyToClipboard())
                .addOption(new ShareViaTelegram())
                .addOption(new ShareViaOther())
                .addOption(new ShareViaWhatsappBusiness())
                .addOption(new ShareViaSignal());
    }

    /**
     * Two guards block an add: on API 24 and up, an existing option of the same class; on any API,
     * register() returning false. Exceptions from either step are recorded and swallowed, and the
     * manager is returned so calls can chain.
     */
    public ShareManager addOption(IShareVia option) {
        boolean isShareAlreadyAdded = false;

        try {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                isShareAlreadyAdded = mShareOptions.values().stream().anyMatch((share) -> share.getClass().equals(option.getClass()));
            }
        } catch (Exception e) {
            Crashlytics.getInstance().recordException(e);
        }

        try {
            if (!isShareAlreadyAdded && option.register()) {
                mShareOptions.put(option.getLabel(), option);
            }
        } catch (Exception e) {
            Crashlytics.getInstance().recordException(e);
        }

        return this;
    }

    /**
     * Removal first drops every entry of the option's class, on API 24 and up only. It then
     * removes the option's label key if register() returns true, so on older APIs only this second
     * step runs.
     */
    public void removeOption(IShareVia option) {
        try {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                mShareOptions.entrySet().removeIf((share) -> share.getValue().getClass().equals(option.getClass()));
            }
        } catch (Exception e) {
            Crashlytics.getInstance().recordException(e);
        }

        try {
            if (option.register()) {
                mShareOptions.remove(option.getLabel());
            }
        } catch (Exception e) {
            Crashlytics.getInstance().recordException(e);
        }


    }

    public int getOptionSize() {
        return this.mShareOptions.size();
    }

    /**
     * Known tags return a fresh instance rather than the registered one, whether or not that
     * channel is registered. Other tags are matched, ignoring case, against each registered
     * option's toString(). For example, "Copy to clipboard" lowercases to "copy to clipboard",
     * misses the "copytoclipboard" case, and then matches the registered ShareViaCopyToClipboard.
     * An unmatched tag falls back to a new ShareViaWhatsapp, and a null tag throws from
     * toLowerCase.
     */
    public IShareVia getShareViaByTag(String tag) {
        IShareVia sv = null;
        switch (tag.toLowerCase(Locale.getDefault())) {
            case "whatsapp":
                sv = new ShareViaWhatsapp();
                break;
            case "email":
                sv = new ShareViaEmail();
                break;
            case "sms":
                sv = new ShareViaSMS();
                break;
            case "copytoclipboard":
                sv = new ShareViaCopyToClipboard();
                break;
            case "whatsappbusiness":
                sv = new ShareViaWhatsappBusiness();
                break;
            case "other":
                sv = new ShareViaOther();
                break;
            case "telegram":
                sv = new ShareViaTelegram();
                break;
            case "signal":
                sv = new ShareViaSignal();
                break;
            default:
                boolean found = false;

                for (IShareVia share : mShareOptions.values()) {
                    String str = share.toString();
                    if (!StringHelper.isNullOrEmpty(str) && str.equalsIgnoreCase(tag)) {
                        found = true;
                        sv = share;
                        break;
                    }
                }

                if (!found) {
                    sv = new ShareViaWhatsapp();
                }

                break;
        }

        return sv;
    }

    public List<IShareVia> getOptions() {
        // Returns a new list on each call, so callers may change it without touching the map; its
        // order follows HashMap iteration, not the order in which options were added.
        return new ArrayList<>(this.mShareOptions.values());
    }

    public ArrayAdapter<IShareVia> getAdapter(Context context) {
        // simple_list_item_1 shows each item's toString(), such as "SMS", not the localized label
        // resource.
        return new ArrayAdapter<IShareVia>(context, android.R.layout.simple_list_item_1, getOptions());
    }

    public Throwable shareVia(Context context, IShareVia shareVia, String recipientNumber, String message) {
        return this.shareVia(context, shareVia, recipientNumber, "", message);
    }

    /**
     * EXTRA_RECIPIENT_NUMBER carries whatever recipient the channel expects: ShareViaEmail reads
     * it as an email address, ShareViaSMS as a phone number. The four-argument overload passes an
     * empty subject, which ShareViaEmail treats as no subject.
     */
    public Throwable shareVia(Context context, IShareVia shareVia, String recipientNumber, String recipientSubject, String message) {
        Bundle args = new Bundle();
        args.putString("EXTRA_RECIPIENT_NUMBER", recipientNumber);
        args.putString("EXTRA_RESULT", message);
        args.putString("EXTRA_RECIPIENT_SUBJECT", recipientSubject);

        return shareVia.onShare(context, args);
    }

    public void showShareViaActionSheet(FragmentManager fm, boolean showTextMessageOnly, String recipientNumber, String message) {
        this.showShareViaActionSheet(fm, showTextMessageOnly, recipientNumber, message, null);
    }

    public void showShareViaActionSheet(FragmentManager fm, String recipientNumber, String message) {
        this.showShareViaActionSheet(fm, false, recipientNumber, message, null);
    }

    public void showShareViaActionSheet(FragmentManager fm, String recipientNumber, String message, ShareOptionsAdapter.OnShareListener listener) {
        this.showShareViaActionSheet(fm, false, recipientNumber, message, listener);
    }

    public void showShareViaActionSheet(FragmentManager fm, boolean showTextMessageOnly, String recipientNumber, String message, ShareOptionsAdapter.OnShareListener listener) {
        // A null or empty message opens nothing and leaves the option set unchanged.
        if (StringHelper.isNullOrEmpty(message)) {
            return;
        }

        // An email address as recipient swaps WhatsApp and SMS for Email. Any other recipient
        // swaps them back if an earlier call swapped them.
        if ((!StringHelper.isNullOrEmpty(recipientNumber)) && (EmailHelper.validateEmail(recipientNumber))) {
            // Both branches change mShareOptions itself, so the swap persists for later getOptions
            // and getShareViaByTag calls until it is reversed.
            this.addOption(new ShareViaEmail());
            this.removeOption(new ShareViaWhatsapp());
            this.removeOption(new ShareViaSMS());
            mEmailSwapped = true;
        } else if (mEmailSwapped) {
            this.removeOption(new ShareViaEmail());
            this.addOption(new ShareViaWhatsapp());
            this.addOption(new ShareViaSMS());
            mEmailSwapped = false;
        }

        ShareViaBottomActionSheet actionSheet = new ShareViaBottomActionSheet();
        actionSheet.setOnShareListener(listener);

        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_RESULT", message);

        // Left out when empty, so the sheet's arguments hold no recipient key rather than an empty
        // string.
        if (!StringHelper.isNullOrEmpty(recipientNumber)) {
            bundle.putString("EXTRA_RECIPIENT_NUMBER", recipientNumber);
        }

        actionSheet.setArguments(bundle);

        actionSheet.show(fm, "ShareVia");
    }
}
