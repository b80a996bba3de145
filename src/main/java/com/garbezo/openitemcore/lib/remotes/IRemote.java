/*
 * Describes an access point that a trigger strategy drives: trigger returns a Single that emits
 * the trigger event, and an overload accepts an existing event. The setters and putExtra return an
 * IRemote, which allows chained calls, and extras are kept under string tags.
 */
package com.garbezo.openitemcore.lib.remotes;

import android.content.Context;
import android.location.Location;

import com.garbezo.openitemcore.lib.remotes.events.IRemoteTriggerEvent;

import io.reactivex.Single;

/**
 * A remote (an access point) that a trigger strategy can trigger.
 */
public interface IRemote {
    IRemote putExtra(String tag, Object val);

    Object getExtra(String strExtra);

    Single<IRemoteTriggerEvent> trigger(Context context, ITriggerStrategy strategy, IRemoteTriggerEvent triggerEvent);

    Single<IRemoteTriggerEvent> trigger(Context context, ITriggerStrategy strategy);

    int getRelay();

    String getSerialNo();

    String getBarcode();

    IRemote setBarcode(String barcode);

    String getAddress();

    IRemote setAddress(String address);

    String getShortName();

    IRemote setShortName(String shortName);

    IRemote addTag(String strTag);

    Location getLocation();

    IRemote setLocation(Location l);

    boolean isAutoTriggerable();

    boolean isAuthenticationRequired();

    void isAutoTriggerable(boolean autoTriggerable);

    /**
     * Unlike its boolean namesake, this takes an AuthenticationRequiredCallback, an interface with
     * no methods.
     */
    void isAuthenticationRequired(AuthenticationRequiredCallback callback);
}
