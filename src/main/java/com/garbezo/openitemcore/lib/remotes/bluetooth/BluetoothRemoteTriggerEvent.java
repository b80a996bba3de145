package com.garbezo.openitemcore.lib.remotes.bluetooth;

import com.garbezo.openitemcore.lib.remotes.IRemote;
import com.garbezo.openitemcore.lib.remotes.events.RemoteTriggerEvent;

/**
 * A remote trigger event with what a Bluetooth access point request carries: the contact GUID, the
 * message type and the extra data block.
 */
public class BluetoothRemoteTriggerEvent extends RemoteTriggerEvent {
    /**
     * Unset fields stay null or zero; the setters return this so a request is built in one chain.
     */
    private String ContactGUID;
    /**
     * Zero until setMessageType is called; no value is checked here.
     */
    private int MessageType;
    private String ExtraData;

    public BluetoothRemoteTriggerEvent(IRemote remote) {
        super(remote);
    }

    public BluetoothRemoteTriggerEvent setContactGUID(String contactGUID) {
        this.ContactGUID = contactGUID;
        return this;
    }

    public BluetoothRemoteTriggerEvent setMessageType(int messageType) {
        this.MessageType = messageType;
        return this;
    }

    public BluetoothRemoteTriggerEvent setExtraData(String extraData) {
        this.ExtraData = extraData;
        return this;
    }

    public String getContactGUID() {
        return ContactGUID;
    }

    public int getMessageType() {
        return MessageType;
    }

    public String getExtraData() {
        return ExtraData;
    }
}
