/*
 * A Parcelable wizard step that supplies its page fragment and an identifier.
 */
package com.galvanix.accesscontrol.modules.booking.wizard;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;

public interface ISelector<T> extends Parcelable {
    Fragment getFragment();
    String getID();
}
