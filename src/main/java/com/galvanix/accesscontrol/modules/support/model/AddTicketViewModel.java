/*
 * Holds the draft support ticket and its attachment while a new ticket is composed, and forwards
 * lookups and saves to a TicketRepository that shares the Realm opened in the constructor. The
 * attachment has three observable forms (raw string, file path, Uri), but only the string held in
 * mBase64Attachment is sent. addAttachment and addAttachmentPath set that string; addAttachmentUri
 * does not. ticketCreate passes mTicket and that string to the repository, and onCleared closes
 * the Realm.
 */
package com.galvanix.accesscontrol.modules.support.model;

import android.net.Uri;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galvanix.accesscontrol.modules.support.repository.TicketRepository;
import com.galvanix.accesscontrol.utils.ImageHelper;
import com.galvanix.accesscontrol.utils.NetworkResponse;
import com.galvanix.openitemsdk.helpers.communication.IDisplayItem;
import com.galvanix.openitemsdk.helpers.communication.SupportTicket;

import io.realm.Realm;

import java.util.ArrayList;

public class AddTicketViewModel  extends ViewModel {
    private static final String TAG = "AddTicketViewModel";
    MutableLiveData<String> mAttachment= new MutableLiveData<>();
    MutableLiveData<String> mAttachmentPath= new MutableLiveData<>();
    MutableLiveData<Uri> mAttachmentUri= new MutableLiveData<>();
    Realm mRealm;
    TicketRepository mRepository;
    public SupportTicket mTicket;
    private String mBase64Attachment;
    public AddTicketViewModel()
    {
        mRealm = Realm.getDefaultInstance();
        mRepository = new TicketRepository(mRealm);
        mTicket = new SupportTicket();
    }
    /**
     * Sends whatever setAttachment stored last, which is null when no attachment was added.
     */
    public MutableLiveData<NetworkResponse> ticketCreate()
    {
        return mRepository.ticketCreate(mTicket, mBase64Attachment);
    }

    public String[] getTicketGroups() {
        return mRepository.getTicketGroups();
    }

    public String[] getTicketTypesByCategory(String category, String dependantItemGuid) {
        return mRepository.getTicketTypesByCategory(category,dependantItemGuid);
    }

    public String[] getTicketTypes() {
        return mRepository.getTicketTypes();
    }

    public String[] getTicketFeedbackType() {
        return mRepository.getTicketFeedbackType();
    }

    /**
     * Stamps the caller's GUID onto the draft before the repository stores it, so the stored
     * ticket carries that GUID.
     */
    public void ticketInsert(String guid) {
        if(mTicket != null)
        {
            mTicket.setTicketGUID(guid);
            mRepository.ticketInsert(mTicket);
        }
    }

    /**
     * Closes the Realm the repository was built on, so neither this view model nor its repository
     * may query after clearing.
     */
    @Override
    protected void onCleared()
    {
        super.onCleared();
        if(mRealm != null)
        {
            mRealm.close();
        }
    }

    public void setQueryType(String type)
    {
        // The literal "Type" is never stored, so choosing it keeps the previous query type; type
        // must be non-null or equals throws.
        if(!type.equals("Type"))
            mTicket.setQueryType(type);
    }

    public void setQueryDescription(String description)
    {
        mTicket.setDescription(description);
    }

    public LiveData<String > getAttachment()
    {
        return mAttachment;
    }
    public LiveData<String > getAttachmentAsPath()
    {
        return mAttachmentPath;
    }
    public LiveData<Uri> getAttachmentAsUri()
    {
        return mAttachmentUri;
    }
    /**
     * One string goes to observers and also becomes the payload ticketCreate sends.
     */
    public void addAttachment(String attachment)
    {
        mAttachment.setValue(attachment);
        setAttachment(attachment);
    }
    /**
     * Only publishes the Uri; the upload payload stays as it was, so a Uri alone sends no
     * attachment.
     */
    public void addAttachmentUri(Uri attachment)
    {
        mAttachmentUri.setValue(attachment);
    }
    public void addAttachmentPath(String path)
    {
        // The file is encoded before the path is published, so path observers run after the
        // payload is already set.
        setAttachment(ImageHelper.convertToBase64(path));
        mAttachmentPath.setValue(path);
    }

    /**
     * Overwrites any earlier value, so only the most recent attachment is sent.
     */
    public void setAttachment(String val)
    {
        Log.d(TAG, val);
        mBase64Attachment = val;
    }

    public ArrayList<IDisplayItem> getCustomers()
    {
        return mRepository.getCustomers();
    }
}
