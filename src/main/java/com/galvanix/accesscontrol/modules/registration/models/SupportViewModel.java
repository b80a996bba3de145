/*
 * Backs the support form. Each text field lives in a LiveData that the screen can observe, with
 * plain getters and setters around it, while the contact name and the extra addresses are plain
 * fields. Estate validity is recomputed on every estate change: in a non-generic app it is always
 * valid, and in a generic one only when the text equals the last estate picked from the search.
 * The estate search posts the text to the client list's search endpoint and maps the JSON reply to
 * name and email pairs.
 */
package com.galvanix.accesscontrol.modules.registration.models;

import android.app.Application;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.registration.api.request_clients.RequestClients;
import com.galvanix.accesscontrol.modules.registration.utils.EstateSupportContract;
import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The support form: its fields, the estate search against the client list, and the addresses the
 * query goes to besides the support address.
 */
public class SupportViewModel extends AndroidViewModel {
    /**
     * Request code under which the support form is started for a result.
     */
    public static final int REQUEST_CODE_SUPPORT_EMAIL = 7001;

    /**
     * The form fields start as empty strings rather than null.
     */
    private final MutableLiveData<String> mSubject = new MutableLiveData<>("");
    private final MutableLiveData<String> mMessage = new MutableLiveData<>("");
    private final MutableLiveData<String> mEstateComplex = new MutableLiveData<>("");
    private final MutableLiveData<String> mCellphone = new MutableLiveData<>("");
    private final MutableLiveData<String> mUnitStand = new MutableLiveData<>("");
    private final MutableLiveData<Boolean> mIncludeLogs = new MutableLiveData<>(false);
    private final MutableLiveData<List<EstateSupportContract>> mAutoCompleteEstates = new MutableLiveData<>();
    /**
     * Holds at most one address, because setAdditionalEmail clears it before adding.
     */
    private final ArrayList<String> mAdditionalEmails = new ArrayList<>();
    private String mContactName = "";
    /**
     * Trimmed name of the last estate picked from the search; it is null until one is picked.
     */
    private String mEstateFromFiltered;

    /** True when the estate is the app's own, or one picked from the search results. */
    public boolean isEstateValid;
    /** Added to the message: the estate as picked from the search results. */
    public String mFilterMessage = "";
    /**
     * Public so the caller can store the running search's subscription here; filterEstates
     * disposes it before building a new request.
     */
    public Disposable mSearchEstate;

    public SupportViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<String> getSubjectObservable() {
        return mSubject;
    }

    public LiveData<String> getMessageObservable() {
        return mMessage;
    }

    public LiveData<String> getEstateComplexObservable() {
        return mEstateComplex;
    }

    public LiveData<String> getCellphoneObservable() {
        return mCellphone;
    }

    public LiveData<String> getUnitStandObservable() {
        return mUnitStand;
    }

    public LiveData<List<EstateSupportContract>> onAutoCompleteEstates() {
        return mAutoCompleteEstates;
    }

    public String getSubject() {
        return mSubject.getValue();
    }

    public void setSubject(String subject) {
        mSubject.setValue(subject);
    }

    public String getMessage() {
        return mMessage.getValue();
    }

    public void setMessage(String message) {
        mMessage.setValue(message);
    }

    public String getEstateComplex() {
        return mEstateComplex.getValue();
    }

    public void setEstateComplex(String estateComplex) {
        mEstateComplex.setValue(estateComplex);
        // The trimmed text must equal the picked estate exactly, case included: after picking "Oak
        // Park", typing "oak park" makes it invalid in a generic app.
        isEstateValid = !AppData.getInstance().getIsGenericApp()
                || (estateComplex != null && estateComplex.trim().equals(mEstateFromFiltered));
    }

    /** Takes an estate picked from the search results. */
    public void setEstateFromFiltered(String estate) {
        // Set before setEstateComplex runs, because that method compares the text against this
        // value.
        mEstateFromFiltered = estate == null ? null : estate.trim();
        // Uses the name as given, without trimming.
        mFilterMessage = "Estate selected from list: " + estate;
        setEstateComplex(estate);
    }

    public String getCellphone() {
        return mCellphone.getValue();
    }

    public void setCellphone(String cellphone) {
        mCellphone.setValue(cellphone);
    }

    public String getUnitStand() {
        return mUnitStand.getValue();
    }

    public void setUnitStand(String unitStand) {
        mUnitStand.setValue(unitStand);
    }

    public String getContactName() {
        return mContactName;
    }

    public void setContactName(String contactName) {
        mContactName = contactName;
    }

    public LiveData<Boolean> getIncludeLogs() {
        return mIncludeLogs;
    }

    public void setIncludeLogs(Boolean includeLogs) {
        // Null becomes false, so the value never holds null after a set.
        mIncludeLogs.setValue(includeLogs != null && includeLogs);
    }

    /** Replaces the extra address with the estate's registration email. */
    public void setAdditionalEmail(String email) {
        // Clearing first keeps at most one extra address; a null or empty email leaves none.
        mAdditionalEmails.clear();
        if (!StringHelper.isNullOrEmpty(email)) {
            mAdditionalEmails.add(email);
        }
    }

    public ArrayList<String> getAdditionalEmails() {
        // A copy, so callers cannot change the stored list.
        return new ArrayList<>(mAdditionalEmails);
    }

    /** Asks the client list for the estates whose name holds the search text. */
    public Single<List<EstateSupportContract>> filterEstates(String search) {
        // Disposes the previous search so its answer no longer reaches its subscriber.
        if (mSearchEstate != null && !mSearchEstate.isDisposed()) {
            mSearchEstate.dispose();
        }
        // appendEncodedPath adds both segments as given, without encoding the slash between them.
        String url = Uri.parse(RequestClients.getClientListUrl(getApplication())).buildUpon()
                .appendEncodedPath("Clients/SearchClients").build().toString();
        Map<String, String> params = new HashMap<>();
        params.put("Search", search);
        return HttpClientHelper.Post(url, params).map(response -> {
            // Any error text in the reply fails the Single, with that text as the message.
            if (response.Error != null) {
                throw new Exception(response.Error);
            }
            List<EstateSupportContract> estates = new ArrayList<>();
            // A missing result object or Clients array gives an empty list, not an error.
            JSONArray clients = response.JSONObjectResult == null ? null : response.JSONObjectResult.optJSONArray("Clients");
            for (int i = 0; clients != null && i < clients.length(); i++) {
                JSONObject client = clients.getJSONObject(i);
                // Each entry keeps only its ClientName and RegistrationEmail.
                estates.add(new EstateSupportContract(JSONHelper.getString(client, "ClientName"), JSONHelper.getString(client, "RegistrationEmail")));
            }
            return estates;
        });
    }
}
