/*
 * Holds the registration form's phone number and country choice, and passes the three registration
 * lookups to a user repository, unwrapping each result into the plain value the screens use. The
 * phone number getter reshapes the stored number with the country prefix only when both are set.
 * The country code getter fills itself from the default dial code resource on its first read.
 */
package com.galvanix.accesscontrol.modules.registration.models;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.api.auth.results.RequestClientDetailsResult;
import com.galvanix.accesscontrol.api.auth.results.RequestClientListResult;
import com.galvanix.accesscontrol.api.auth.results.RequestOTPResult;
import com.galvanix.accesscontrol.data.user.IUserRepository;
import com.galvanix.accesscontrol.data.user.UserRepository;
import com.galvanix.accesscontrol.modules.registration.lib.client.Client;
import com.galvanix.accesscontrol.modules.registration.lib.client.ClientDetails;
import com.galvanix.accesscontrol.modules.registration.lib.client.OTPRequest;
import com.galvanix.accesscontrol.utils.PhoneNumberUtil;
import com.galvanix.openitemsdk.helpers.StringHelper;

import io.reactivex.Single;

import java.util.List;

/**
 * The registration form (phone number and country) and its requests to the user repository: the
 * clients of a number, a client's details and the OTP.
 */
public class RegistrationViewModel extends AndroidViewModel {
    /**
     * Created with the view model, so one repository serves every request made during its life.
     */
    private final IUserRepository mRepository = new UserRepository();
    /**
     * Starts empty rather than null, so getPhoneNumber returns an empty string before
     * setPhoneNumber is called.
     */
    private String mPhoneNumber = "";
    private String mCountryCode;
    private String mCountryPrefix;

    public RegistrationViewModel(@NonNull Application application) {
        super(application);
    }

    public void setPhoneNumber(String phoneNumber) {
        mPhoneNumber = phoneNumber;
    }

    /** The number as typed, in the local form of the chosen country's dial code. */
    public String getPhoneNumber() {
        // With no number or no prefix there is nothing to reshape, so the stored value comes back
        // unchanged.
        if (StringHelper.isNullOrEmpty(mPhoneNumber) || StringHelper.isNullOrEmpty(mCountryPrefix)) {
            return mPhoneNumber;
        }
        return PhoneNumberUtil.getLocaleBasedPhoneNumber(mCountryPrefix, mPhoneNumber);
    }

    public void setCountryCode(String countryCode) {
        mCountryCode = countryCode;
    }

    public void setCountryPrefix(String countryPrefix) {
        mCountryPrefix = countryPrefix;
    }

    /** The chosen country's name code, at first the app's default. */
    public String getDefaultCountryCode() {
        if (StringHelper.isNullOrEmpty(mCountryCode)) {
            // Stored on first read, so later reads return the default until setCountryCode
            // replaces it.
            mCountryCode = getApplication().getString(R.string.DefaultDialCode);
        }
        return mCountryCode;
    }

    public Single<List<Client>> requestClients(Context context, String phoneNumber) {
        // Each result wrapper is mapped to its payload; a failed request stays an error on the
        // Single.
        return mRepository.requestClients(context, phoneNumber).map(RequestClientListResult::getClients);
    }

    public Single<ClientDetails> requestClientDetails(Context context, String phoneNumber, String clientConfigKey) {
        // The repository takes the config key before the phone number, the reverse of this
        // method's order.
        return mRepository.requestClientDetails(context, clientConfigKey, phoneNumber).map(RequestClientDetailsResult::getClientDetails);
    }

    public Single<OTPRequest> requestOTP(Context context, String phoneNumber, ClientDetails clientDetails) {
        return mRepository.requestOTP(context, phoneNumber, clientDetails).map(RequestOTPResult::getOTPRequest);
    }
}
