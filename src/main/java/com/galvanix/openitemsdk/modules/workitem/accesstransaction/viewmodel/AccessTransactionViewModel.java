/*
 * Runs the checks of an access transaction for one work item: facial biometric outcomes, visitor
 * identification, vaccination-certificate validation and visitor or vehicle schedule lookups. Each
 * public entry point reads the work item held since construction and may query local schedule
 * stores through RealmHelper. It reports outcomes by posting one-shot Event values to the public
 * LiveData fields for an observer to consume. Facial outcomes are also logged as scan items on the
 * work item and stored as a FacialResult on the OpenItemData current work item. onCleared drops
 * the work item, after which the methods that post results or touch it do nothing.
 */
package com.galvanix.openitemsdk.modules.workitem.accesstransaction.viewmodel;

import android.util.Log;

import androidx.core.util.Pair;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.CredentialBase;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.ContactContract;
import com.galvanix.openitemsdk.helpers.communication.FacialResult;
import com.galvanix.openitemsdk.helpers.communication.RealmHelper;
import com.galvanix.openitemsdk.helpers.communication.RegularContract;
import com.galvanix.openitemsdk.helpers.communication.UserContract;
import com.galvanix.openitemsdk.helpers.communication.VehicleContract;
import com.galvanix.openitemsdk.helpers.communication.VisitorContract;
import com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract;
import com.galvanix.openitemsdk.helpers.communication.VisitorScheduleContract;
import com.galvanix.openitemsdk.helpers.scanners.ScanHelper;
import com.galvanix.openitemsdk.models.vehicle.Vehicle;
import com.galvanix.openitemsdk.utils.Event;
import com.galvanix.openitemsdk.workitemlist.WorkItem;
import com.garbezo.openitemcore.lib.coms.biometrics.IBiometricConfig;
import com.garbezo.openitemcore.lib.coms.biometrics.facial.BiometricFacialResult;
import com.garbezo.openitemcore.lib.decoders.documents.vaccines.IVaccineCertificate;
import com.garbezo.openitemcore.lib.decoders.documents.vaccines.VaccinationCertificateResult;
import com.garbezo.openitemcore.lib.decoders.documents.vaccines.ValidationResult;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.Date;
import java.util.List;

public class AccessTransactionViewModel extends ViewModel {
    private static final String TAG = "TransactionViewModel";

    /**
     * Not assigned in this class, so a caller must set it; onCleared disposes it when present.
     */
    public CompositeDisposable disposables;

    /**
     * The work item every check reads and updates; set to null in onCleared.
     */
    private WorkItem wi;
    /**
     * Posted with the work item's facial config when a face is not enrolled and that config asks
     * for enrollment; no facial result is posted in that case.
     */
    public MutableLiveData<Event<IBiometricConfig>> enrollFacialBiometric;
    public MutableLiveData<Event<BiometricFacialResult>> onBiometricFacialResult;
    public MutableLiveData<Event<VaccinationCertificateResult>> onVaccinationCertificate;
    /**
     * Carries only mismatch messages from validateVehicleSchedule; a matching identifier posts
     * nothing.
     */
    public MutableLiveData<Event<String>> onVehicleScheduleValidation;
    /**
     * Either an accepted schedule with a null message, or a null schedule with the reason it was
     * rejected.
     */
    public MutableLiveData<Event<Pair<RegularContract, String>>> onVisitorSchedule;
    /**
     * All LiveData fields are created here, so observers can attach before any result arrives.
     */
    public AccessTransactionViewModel(WorkItem wi) {
        this.wi = wi;
        enrollFacialBiometric = new MutableLiveData<>();
        onBiometricFacialResult = new MutableLiveData<>();
        onVaccinationCertificate = new MutableLiveData<>();
        onVehicleScheduleValidation = new MutableLiveData<>();
        onVisitorSchedule = new MutableLiveData<>();
    }

    public void onTagScanned() {

    }

    /**
     * Maps each result code to a scan-item log entry and a FacialResult code, then posts through
     * postValue, which may be called from any thread.
     */
    public void onBiometricFacialResult(BiometricFacialResult result) {
        if (wi == null || result == null) return;

        IBiometricConfig config = wi.getBiometricFacialConfig();

        // The FacialResult starts from the one OpenItemData builds for the current work item; only
        // the base64 image is copied in before the switch.
        FacialResult facialResult = OpenItemData.getInstance().createFacialResultFromCurrentWorkItem();
        facialResult.FacialBase64 = result.getResult();

        switch (result.getResultCode()) {
            case VERIFICATION_SUCCESSFUL:
                wi.addScanItem(result.getTAG(), String.valueOf(facialResult.ConfidenceLevel), "VERIFICATION_SUCCESSFUL", 0, 0);
                facialResult.Distance = result.getDistance();
                // If the confidence is fractional, the int cast truncates it, so 87.6 is stored as
                // 87.
                facialResult.ConfidenceLevel = (int) result.getConfidence();
                facialResult.ResultCode = ScanHelper.RESULT_MATCH_SUCCEEDED;

                onBiometricFacialResult.postValue(new Event<>(result));

                break;
            case ENROLLMENT_SUCCESSFUL:
                wi.addScanItem(result.getTAG(), String.valueOf(facialResult.ConfidenceLevel), "ENROLLMENT_SUCCESSFUL", 0, 0);
                facialResult.ResultCode = ScanHelper.RESULT_ENROL_SUCCEEDED;

                onBiometricFacialResult.postValue(new Event<>(result));

                break;
            case TIMEOUT:
            case CANCELLED:
                // Distance is forced to -1 on cancel, timeout, failure and not-enrolled; only a
                // successful verification copies the measured distance, and enrollment success
                // keeps the factory value.
                facialResult.Distance = -1f;

                wi.addScanItem(result.getTAG(), String.valueOf(facialResult.ConfidenceLevel), "CANCELLED/TIMEOUT", 0, 0);
                facialResult.ResultCode = ScanHelper.RESULT_CANCELLED;

                onBiometricFacialResult.postValue(new Event<>(result));

                break;
            case FAILED:
                facialResult.Distance = -1f;

                Exception ex = result.getException();
                String scanResultDescription = "FAILED: " + ex.toString();

                wi.addScanItem(result.getTAG(), String.valueOf(facialResult.ConfidenceLevel), scanResultDescription, 0, 0);
                facialResult.ResultCode = ScanHelper.RESULT_MATCH_FAILED;

                onBiometricFacialResult.postValue(new Event<>(result));

                break;
            case NOT_ENROLLED:
                facialResult.Distance = -1f;

                wi.addScanItem(result.getTAG(), "", "NOT_ENROLLED", 0, 0);
                facialResult.ResultCode = ScanHelper.RESULT_ENROLLMENT_EXCEPTION;

                // When the config asks to enroll, only enrollFacialBiometric fires and the
                // observer of that field must continue the flow; otherwise the not-enrolled result
                // is posted like the other outcomes.
                if (config.enroll()) {
                    wi.addScanItem(result.getTAG(), String.valueOf(facialResult.ConfidenceLevel), "Enrolling Visitor", 0, 0);
                    enrollFacialBiometric.postValue(new Event<>(config));
                } else {
                    onBiometricFacialResult.postValue(new Event<>(result));
                }

                break;
            default:
                break;
        }

        // This runs after the switch on every path, so an unhandled result code still replaces the
        // stored facial result with the factory one holding just the image.
        OpenItemData.getInstance().currentWorkItem.facialResult = facialResult;
    }

    /**
     * Pulls identifier, surname, initials and date of birth from whichever supported type is
     * passed; any other type returns before certificate and schedule processing.
     */
    public void onVisitorIdentification(Object visitor) {
        if (visitor == null) return;

        String personIdentifier = "";
        String visitorName = "";
        String initials = "";
        Date dob = null;

        if (visitor instanceof VisitorContract) {
            VisitorContract contract = (VisitorContract) visitor;

            personIdentifier = (contract != null) ? contract.PersonIdentifier : "";
            visitorName = (contract != null) ? contract.getSurname() : "";
            initials = (contract != null) ? contract.getInitials() : "";

            // For a VisitorContract the date of birth always comes from the credential, while
            // initials and surname fall back to it only when empty, e.g. an empty contract surname
            // and a credential last name "Smith" gives "Smith".
            if (wi != null && wi.Credential != null) {
                dob = wi.Credential.getDateOfBirth();
                initials = !StringHelper.isNullOrEmpty(initials) ? initials : wi.Credential.Initials;
                visitorName = !StringHelper.isNullOrEmpty(visitorName) ? visitorName : wi.Credential.LastName;
            }

        } else if (visitor instanceof VisitorRealmContract) {
            VisitorRealmContract contract = (VisitorRealmContract) visitor;
            personIdentifier = contract.realmGet$PersonIdentifier();
            visitorName = contract.getSurname();
            initials = contract.getInitials();
        } else if (visitor instanceof CredentialBase) {
            CredentialBase contract = (CredentialBase) visitor;
            personIdentifier = contract.PersonIdentificationNumber;
            dob = contract.DateOfBirth;
            visitorName = contract.LastName;
            initials = contract.Initials;
        } else if (visitor instanceof UserContract) {
            UserContract contract = (UserContract) visitor;
            personIdentifier = contract.realmGet$PersonIdentifier();
        } else if (visitor instanceof ContactContract) {
            ContactContract contract = (ContactContract) visitor;
            personIdentifier = contract.realmGet$PersonIdentifier();
        } else if (visitor instanceof RegularContract) {
            RegularContract contract = (RegularContract) visitor;
            personIdentifier = contract.realmGet$PersonIdentifier();
        } else {
            return;
        }

        // The certificate is validated only when stored under "eVaccinationCertificate" and it
        // implements IVaccineCertificate.
        if (wi != null && wi.getAdditionalData("eVaccinationCertificate") instanceof IVaccineCertificate) {
            validateVaccineCertificate(personIdentifier, dob, visitorName, initials, (IVaccineCertificate) wi.getAdditionalData("eVaccinationCertificate"));
        }

        // Schedule processing runs whatever the certificate outcome, and it reads the work item's
        // identifier rather than the one extracted above.
        processSchedule();
    }

    private void processSchedule() {
        processVisitorSchedule();
    }

    /**
     * VISITOR SCHEDULE
     */

    private void processVisitorSchedule() {
        VisitorScheduleContract schedule = getVisitorSchedule();

        // Proceeds only when the list item enforces the identity and vehicle match; with neither a
        // usable schedule and identifier nor a registration number, nothing is posted.
        if (wi == null) return;

        String identifier = wi.getPersonIdentifier();

        if (wi == null || wi.workItemListItem == null || !wi.workItemListItem.enforceVisitorScheduleIdentityVehicleMatch())
            return;

        String vehicleRegNo = wi.vehicleRegNo;

        // With an attached schedule and an identifier, only the identity is compared; the
        // registration lookup is used just when that pair is unavailable.
        if (schedule != null && !StringHelper.isNullOrEmpty(identifier))
            validateVehicleSchedule(identifier, schedule);
        else if (!StringHelper.isNullOrEmpty(vehicleRegNo)) {
            RegularContract contract = getVisitorSchedule(identifier, vehicleRegNo);

            // A contract is accepted only if found, not expired and approved.
            if (contract != null && !contract.hasExpired() && contract.realmGet$Approved()) onVisitorSchedule.postValue(new Event<>(new Pair<>(contract, null)));
            else {
                // E.g. registration "ABC123", driver "D42" and an expired schedule with PIN "4411"
                // give "This Vehicle ABC123 and Driver D42 4411 has expired."
                String errorMsg = "This Vehicle " + wi.vehicleRegNo + " and Driver " + identifier;

                // Checked in order: missing, then expired, so the last branch is reached only for
                // an unexpired contract that is not approved.
                if (contract == null) errorMsg += " has not been scheduled.";
                else if (contract.hasExpired()) errorMsg += " " + contract.realmGet$PIN() + " has expired.";
                else errorMsg += " " + contract.realmGet$PIN() + " schedule has not been approved.";

                Log.d(TAG, "(enforceVisitorScheduleIdentityVehicleMatch) " + errorMsg);

                onVisitorSchedule.postValue(new Event<>(new Pair<>(null, errorMsg)));
            }
        }

    }

    /**
     * The second lookup criterion is passed as null; setVehicle passes the vehicle registration
     * number here.
     */
    private List<RegularContract> getVisitorSchedule(String identifier) {
        return RealmHelper.findVisitorScheduleRegular(identifier, null);
    }

    private RegularContract getVisitorSchedule(String identifier, String regNo) {
        // Empty or null input returns null without a query, which callers report as "has not been
        // scheduled."
        if (StringHelper.isNullOrEmpty(identifier) || StringHelper.isNullOrEmpty(regNo)) return null;

        return RealmHelper.findVehicleBasedVisitorScheduleRegular(regNo, identifier);
    }

    /**
     * VACCINE CERTIFICATE
     */

    private void validateVaccineCertificate(String identifier, Date vd, String sn, String is, IVaccineCertificate vc) {
        // These early returns post nothing, so observers get no certificate result when the work
        // item, list item, identifier or certificate ID is missing.
        if (vc == null ||
                wi == null || wi.workItemListItem == null) return;

        String cn = vc.getIDValue();

        if (StringHelper.isNullOrEmpty(identifier) ||
                StringHelper.isNullOrEmpty(cn)) return;

        // The certificate is checked against surname, initials, date of birth and identifier, in
        // the order validate takes them.
        ValidationResult validationResult = vc.validate(sn, is, vd, identifier);

        // Success is posted when validation returned null, passed, or the list item does not
        // require a valid certificate; an invalid certificate becomes an error only when one is
        // required.
        if (validationResult == null ||
                validationResult.isValid() ||
                !wi.workItemListItem.requireValidVaccinationCertificate()) {
            if (onVaccinationCertificate != null)
                onVaccinationCertificate.postValue(new Event<>(new VaccinationCertificateResult(vc)));

        } else {
            if (onVaccinationCertificate != null) {
                // The validation message is wrapped in an Exception so the result carries it as a
                // failure.
                onVaccinationCertificate.postValue(new Event<>(new VaccinationCertificateResult(new Exception(validationResult.getMessage()))));
            }
        }
    }

    /**
     * VEHICLE SCHEDULE
     */

    private void validateVehicleSchedule(String identifier, VisitorScheduleContract c) {
        if (StringHelper.isNullOrEmpty(identifier))
            return;

        // Missing data on either side posts nothing, as does a match.
        if (c == null || StringHelper.isNullOrEmpty(c.realmGet$PersonIdentifier()))
            return;

        // E.g. expected "AB12" and actual "XY9" post "Visitor Identifier Mismatch", a newline,
        // then " Expected: AB12 Actual: XY9".
        if (!StringHelper.isEqualsIgnoreCaseAndWhiteSpaceAndEncoding(identifier, c.realmGet$PersonIdentifier())) {
            onVehicleScheduleValidation.postValue(new Event<>("Visitor Identifier Mismatch \n Expected: " + c.realmGet$PersonIdentifier() + " Actual: " + identifier));
        }
    }

    /**
     * The given schedule is only compared against the work item's identifier when the match is
     * enforced; it is not stored on the work item.
     */
    public void setVisitorSchedule(VisitorScheduleContract schedule) {
        if (wi == null || wi.workItemListItem == null) return;

        String personIdentifier = wi.getPersonIdentifier();

        if (wi.workItemListItem.enforceVisitorScheduleIdentityVehicleMatch())
            validateVehicleSchedule(personIdentifier, schedule);
    }

    public VisitorScheduleContract getVisitorSchedule() {
        // Null after onCleared, which makes processVisitorSchedule post nothing.
        if (wi == null) return null;
        return wi.visitorScheduleContract;
    }

    /**
     * The vehicle argument only gates the call; the registration number is read from the
     * OpenItemData current work item, and the list item must require a visitor schedule.
     */
    public void setVehicle(Vehicle vehicle) {
        if (vehicle == null ||
                wi == null ||
                wi.workItemListItem == null ||
                !wi.workItemListItem.requiresVisitorSchedule()) return;

        RegularContract schedule = null;

        // With the match enforced, an identifier is required and both registration and identifier
        // select the schedule; otherwise the first schedule found for the registration is used.
        if (wi.workItemListItem.enforceVisitorScheduleIdentityVehicleMatch()) {
            if (StringHelper.isNullOrEmpty(wi.getPersonIdentifier())) return;

            schedule = getVisitorSchedule(wi.getPersonIdentifier(), OpenItemData.getInstance().currentWorkItem.vehicleRegNo);
        } else {
            List<RegularContract> results = getVisitorSchedule(OpenItemData.getInstance().currentWorkItem.vehicleRegNo);
            schedule = (results != null && !results.isEmpty()) ? results.get(0) : null;
        }

        if (schedule == null || schedule.hasExpired() || !schedule.realmGet$Approved()) {
            String msg = "";

            // With no registration number the message stays "", so observers receive a rejection
            // with an empty reason.
            if (!StringHelper.isNullOrEmpty(OpenItemData.getInstance().currentWorkItem.vehicleRegNo)) {
                msg = "This Vehicle " + OpenItemData.getInstance().currentWorkItem.vehicleRegNo + " and Driver " + wi.getPersonIdentifier();

                if (schedule == null) msg += " has not been scheduled.";
                else if (schedule.hasExpired()) msg += " " + schedule.realmGet$PIN() + " has expired.";
                else msg += " " + schedule.realmGet$PIN() + " schedule has not been approved.";
            }

            onVisitorSchedule.postValue(new Event<>(new Pair<>(null, msg)));
        } else {
            onVisitorSchedule.postValue(new Event<>(new Pair<>(schedule, null)));
        }
    }

    /**
     * Validates a scanned certificate against the work item's visitor or credential details.
     */
    public void onVaccinationCertificate(IVaccineCertificate vc) {
        if (vc == null ||
                wi == null || wi.workItemListItem == null) return;

        String identifier = "";
        String sn = "";
        String is = "";
        Date vd = null;

        // A stored visitor contract wins even when its identifier is empty; only without one is
        // the work item's identifier used.
        if (wi.visitorContract != null)
            identifier = (wi.visitorContract != null) ? wi.visitorContract.PersonIdentifier : "";
        else identifier = (!StringHelper.isNullOrEmpty(wi.getPersonIdentifier())) ? wi.getPersonIdentifier() : "";

        if (wi.Credential != null) {
            vd = wi.Credential.getDateOfBirth();
            is = (StringHelper.isNullOrEmpty(wi.Credential.Initials) && !StringHelper.isNullOrEmpty(wi.Credential.FirstNames) && !StringHelper.isNullOrEmpty(wi.Credential.LastName)) ? (wi.Credential.FirstNames.charAt(0) + "") + wi.Credential.LastName.charAt(0) : wi.Credential.Initials;
            sn = wi.Credential.LastName;
        }

        // Without an identifier the certificate is posted as accepted without validation.
        if (StringHelper.isNullOrEmpty(identifier)) {
            if (onVaccinationCertificate != null)
                onVaccinationCertificate.postValue(new Event<>(new VaccinationCertificateResult(vc)));

            return;
        }

        validateVaccineCertificate(identifier, vd, sn, is, vc);
    }

    /**
     * This overload stores the visitor on the work item, where onVaccinationCertificate reads its
     * identifier.
     */
    public void setVisitor(VisitorContract vv) {
        if (wi != null)
            wi.visitorContract = vv;
    }

    // The detached copies below are not kept anywhere.

    public void setVisitor(VisitorRealmContract vv) {
        vv = com.garbezo.openitemcore.lib.utils.RealmHelper.copyFromRealm(vv);
    }

    public void setVisitor(UserContract vv) {
        vv = com.garbezo.openitemcore.lib.utils.RealmHelper.copyFromRealm(vv);
    }

    public void setVisitor(ContactContract vv) {
        vv = com.garbezo.openitemcore.lib.utils.RealmHelper.copyFromRealm(vv);
    }

    public void setVisitor(RegularContract rv) {
        rv = com.garbezo.openitemcore.lib.utils.RealmHelper.copyFromRealm(rv);
    }

    public void setVehicle(VehicleContract vv) {
        vv = com.garbezo.openitemcore.lib.utils.RealmHelper.copyFromRealm(vv);
    }

    @Override
    protected void onCleared() {
        super.onCleared();

        // Clearing the work item makes later calls to the facial, certificate and schedule methods
        // do nothing.
        this.wi = null;

        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
            // Setting the field to null keeps a second clear from touching the disposed container.
            disposables = null;
        }
    }
}
