package com.galvanix.accesscontrol.lib.contacts;

import android.app.Activity;
import android.content.Context;
import android.widget.ArrayAdapter;

import com.galvanix.accesscontrol.lib.contacts.selectvia.ISelectContactVia;
import com.galvanix.accesscontrol.lib.contacts.selectvia.SelectViaContactNumberInput;
import com.galvanix.accesscontrol.lib.contacts.selectvia.SelectViaEmailAddressInput;
import com.galvanix.accesscontrol.lib.contacts.selectvia.SelectViaEmailAddressSelect;
import com.galvanix.accesscontrol.lib.contacts.selectvia.SelectViaMultiContactSelect;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the ways offered to choose a booking's visitors, at most one of each kind, in the order
 * added, and starts the chosen one.
 */
public class ContactManager {
    private static ContactManager mInstance;
    /**
     * Keyed by tag: adding an option whose tag is already present replaces it but keeps its first
     * place. The list order is the order of first insertion.
     */
    private final Map<String, ISelectContactVia> mOptions = new LinkedHashMap<>();

    private ContactManager() {
        // The options offered by default, in the order they are listed.
        addOption(new SelectViaContactNumberInput())
                .addOption(new SelectViaEmailAddressInput())
                .addOption(new SelectViaEmailAddressSelect());
    }

    /**
     * Synchronized so that two threads cannot each build an instance and then hold different
     * option maps.
     */
    public static synchronized ContactManager getInstance() {
        if (mInstance == null) {
            mInstance = new ContactManager();
        }
        return mInstance;
    }

    public ContactManager addOption(ISelectContactVia option) {
        mOptions.put(option.getTag(), option);
        return this;
    }

    public ContactManager removeOption(ISelectContactVia option) {
        mOptions.remove(option.getTag());
        return this;
    }

    public List<ISelectContactVia> getOptions() {
        // This is a copy, so callers can reorder or trim the list without changing what is
        // offered.
        return new ArrayList<>(mOptions.values());
    }

    /** The option with this tag, or null when it is not offered. */
    public ISelectContactVia getSelectContactViaByTag(String tag) {
        return mOptions.get(tag);
    }

    public static int getOptionSize() {
        return getInstance().mOptions.size();
    }

    public static ArrayAdapter<ISelectContactVia> getAdapter(Context context) {
        // ArrayAdapter shows each item's toString(), which every option returns as its tag.
        return new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, getInstance().getOptions());
    }

    /**
     * Starts the choice; returns the callback for the caller to keep, because a picker's answer
     * comes back through the activity's onActivityResult.
     */
    public static ISelectContactVia.OnContactSelectionCallback selectContacts(Activity activity, ISelectContactVia via,
                                                                             ISelectContactVia.OnContactSelectionCallback callback) {
        // A null via starts nothing and never answers, but the callback is still returned.
        if (via != null) {
            via.select(activity, callback);
        }
        return callback;
    }
}
