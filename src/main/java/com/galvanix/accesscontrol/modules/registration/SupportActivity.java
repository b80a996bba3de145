/*
 * Collects a support request (subject, message, estate or complex, unit or stand, contact name and
 * number) and passes it to EmailTask when the form is submitted. Form state lives in
 * SupportViewModel and moves both ways: LiveData observers write view-model values into the
 * fields, and the RxTextView subscriptions made in bind() write edits back. Typing at least four
 * characters into the estate field starts a filterEstates search. Its results, and the view
 * model's own estate suggestions, go through onPredictEstate, which either picks a single match or
 * opens a dropdown. onCreate must create the binding, disposable and view model before bind()
 * runs, and onDestroy clears them.
 */
package com.galvanix.accesscontrol.modules.registration;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.jakewharton.rxbinding4.widget.RxTextView;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.databinding.ActivityEmailSupportBinding;
import com.galvanix.accesscontrol.modules.registration.models.SupportViewModel;
import com.galvanix.accesscontrol.modules.registration.utils.EmailTask;
import com.galvanix.accesscontrol.modules.registration.utils.EstateArrayAdapter;
import com.galvanix.accesscontrol.modules.registration.utils.EstateSupportContract;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.galvanix.accesscontrol.utils.PhoneNumberUtil;
import com.garbezo.openitemcore.lib.utils.SnackBarHelper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class SupportActivity extends FragmentActivity {

    private static final String TAG = "SupportEmailActivity";

    /**
     * Obtained through ViewModelProvider, so it outlives configuration changes and the form values
     * survive a rotation, while the binding is rebuilt.
     */
    private SupportViewModel mViewModel;

    private ActivityEmailSupportBinding binding;
    /**
     * Holds the text-change subscriptions created in bind(). It is created in onCreate before
     * bind() is called, and bind() does nothing while it is null.
     */
    private CompositeDisposable mDisposable;
    /**
     * Spinner placed as the estate container's end icon while an estate search runs. It is started
     * once here so it animates whenever it is shown.
     */
    private CircularProgressDrawable circularProgressDrawable;

    /**
     * Closes and detaches the dropdown so further typing does not reopen old suggestions, then
     * moves focus to the unit/stand field. A non-null estate is stored by its toString text, and
     * its registrationEmail is stored as an extra recipient. A null estate only gets the view
     * changes, and nothing happens at all while the view model is null.
     */
    private void setEstateComplex(EstateSupportContract estate) {
        if (mViewModel != null) {

            if(binding != null) {
                binding.etEstateComplex.dismissDropDown();
                binding.etEstateComplex.setAdapter(null);
                binding.etUnitStandNumber.requestFocus();
            }

            if (estate != null) {
                mViewModel.setEstateFromFiltered(estate.toString());
                mViewModel.setAdditionalEmail(estate.registrationEmail);
            }
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one error shows at a
     * time. For example, an empty message plus an empty estate reports only the message error. The
     * text-change subscribers in bind() clear these errors again, but the estate error is cleared
     * only when a search starts.
     */
    private boolean validateSubmissionForm() {

        if (StringHelper.isNullOrWhitespace(mViewModel.getMessage())) {
            binding.messageContainer.setError("* Required Field.");
            return false;
        }

        if (StringHelper.isNullOrWhitespace(mViewModel.getEstateComplex())) {
            binding.estateContainer.setError("* Required Field.");
            return false;
        }

        // isEstateValid is read straight from the view model and is not set anywhere in this
        // class.
        if (!mViewModel.isEstateValid) {
            binding.estateContainer.setError("Invalid. Please Select from List Dropdown");
            return false;
        }

        if (StringHelper.isNullOrWhitespace(mViewModel.getCellphone())) {
            binding.contactNumberContainer.setError("* Required Field.");
            return false;
        }

        if (!PhoneNumberUtil.validatePhoneNumber(mViewModel.getCellphone())) {
            binding.contactNumberContainer.setError("Invalid Contact Number.");
            return false;
        }

        return true;

    }

    /**
     * Handles suggestions coming from both the view-model LiveData and the filterEstates search.
     * An empty list changes nothing and leaves any earlier adapter in place. Exactly one item is
     * chosen at once without a dropdown. Several items install a new adapter and open its list.
     */
    private void onPredictEstate(List<EstateSupportContract> estateSupportContractList) {
        // Built before the size check, so the adapter exists even when it goes unused.
        final EstateArrayAdapter allMeetingTimeArrayAdapter = new EstateArrayAdapter<>(this,
                R.layout.spinner_dropdown_item, estateSupportContractList);

        if (estateSupportContractList.size() > 0) {

            //Set Estate Complex if there is only 1 filtered option
            if (estateSupportContractList.size() == 1) {
                setEstateComplex(estateSupportContractList.get(0));
            } else {
                // Fires as the adapter filters against the typed text. When that filtering narrows
                // the list to one result, that result is selected just as a click would select it.
                allMeetingTimeArrayAdapter.setFilterListener(results -> {
                    if (results != null && results.size() == 1) {
                        setEstateComplex((EstateSupportContract) results.get(0));
                    }
                });

                // Replaces any earlier adapter along with its filter listener, so only the newest
                // result set drives selection.
                binding.etEstateComplex.setAdapter(allMeetingTimeArrayAdapter);


                binding.etEstateComplex.setOnItemClickListener((parent, view, position, id) -> {
                    EstateSupportContract selectedItem = (EstateSupportContract) parent.getItemAtPosition(position);
                    Log.d(TAG, selectedItem.toString());
                    if (mViewModel != null) {
                        setEstateComplex(selectedItem);
                    }
                });

                // Opens the list right away instead of waiting for the next keystroke to reach the
                // view's filter threshold.
                binding.etEstateComplex.showDropDown();
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityEmailSupportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        mDisposable = new CompositeDisposable();
        mViewModel = new ViewModelProvider(this).get(SupportViewModel.class);

        // Each observer below skips empty values and values equal to the field's current text.
        // Calling setText with identical text would fire textChanges, write the same value back to
        // the view model and call this observer again. The equality check ends that round trip
        // after one pass.
        mViewModel.getMessageObservable().observe(this, message -> {

            if (binding != null) {

                if (!StringHelper.isNullOrEmpty(message)) {
                    if (!message.equals(binding.etMessage.getText().toString())) {
                        binding.etMessage.setText(message);
                    }
                }
            }

        });

        // Suggestions published by the view model reuse the same handler as the search results
        // typed in bind().
        mViewModel.onAutoCompleteEstates().observe(this, this::onPredictEstate);

        mViewModel.getSubjectObservable().observe(this, subject -> {

            if (binding != null) {
                if (!StringHelper.isNullOrEmpty(subject)) {
                    if (!subject.equals(binding.etSubject.getText().toString())) {
                        binding.etSubject.setText(subject);
                        Log.d(TAG, "Set Subject");
                    }
                }
            }

        });

        mViewModel.getUnitStandObservable().observe(this, unitStand -> {

            if (binding != null) {
                if (!StringHelper.isNullOrEmpty(unitStand)) {
                    if (!unitStand.equals(binding.etUnitStandNumber.getText().toString())) {
                        binding.etUnitStandNumber.setText(unitStand);
                        Log.d(TAG, "Set Unit/Stand");
                    }
                }
            }

        });

        mViewModel.getCellphoneObservable().observe(this, cellphone -> {

            if (binding != null) {
                if (!StringHelper.isNullOrEmpty(cellphone)) {
                    if (!cellphone.equals(binding.etContactNumber.getText().toString())) {
                        binding.etContactNumber.setText(cellphone);
                        Log.d(TAG, "Set Contact Number");
                    }
                }
            }
        });

        mViewModel.getEstateComplexObservable().observe(this, estateComplex -> {

            if (binding != null) {
                if (!StringHelper.isNullOrEmpty(estateComplex)) {
                    if (!estateComplex.equals(binding.etEstateComplex.getText().toString())) {
                        // The text is trimmed before display but compared untrimmed. A value such
                        // as " Oak " therefore rewrites the field as "Oak", and the trimmed value
                        // that comes back through the debounced subscription then matches and
                        // stops.
                        binding.etEstateComplex.setText(estateComplex.trim());
                        Log.d(TAG, "Complex: " + estateComplex);
                    }
                }
            }

        });

        circularProgressDrawable = new CircularProgressDrawable(this);
        // CircularProgressDrawable takes these sizes in pixels: a 5px stroke on a 30px radius.
        circularProgressDrawable.setStrokeWidth(5f);
        circularProgressDrawable.setCenterRadius(30f);
        circularProgressDrawable.start();

        if (getIntent() != null) {
            String subject = getIntent().getStringExtra(Intent.EXTRA_SUBJECT);
            String text = getIntent().getStringExtra(Intent.EXTRA_TEXT);
            String phoneNumber = getIntent().getStringExtra("android.com.garbezo.openitem.PHONENUMBER");
            String clientName = getIntent().getStringExtra("android.com.garbezo.openitem.CLIENTNAME");
            // Read as a string extra. Boolean.parseBoolean returns true only for "true" in any
            // letter case and returns false for null or any other text, so "yes" yields false. An
            // extra stored as a real boolean reads back as null here and also yields false.
            String bIncludeLogs = getIntent().getStringExtra("android.com.garbezo.openitem.INCLUDELOGS");

            boolean shouldIncludeLogs = false;
            try {
                shouldIncludeLogs = Boolean.parseBoolean(bIncludeLogs);
            } catch (Exception e) {
            }

            mViewModel.setSubject(subject);
            mViewModel.setMessage(text);
            // The caller's client name becomes the estate text, but in a non-generic app it is
            // overwritten a few lines below with the app name.
            mViewModel.setEstateComplex(clientName);
            mViewModel.setCellphone(phoneNumber);
            mViewModel.setIncludeLogs(shouldIncludeLogs);
        } else {
            // Setting each stored value back onto itself makes the LiveData emit again, so the
            // observers above refill the fields from the view model.
            mViewModel.setSubject(mViewModel.getSubject());
            mViewModel.setMessage(mViewModel.getMessage());
            mViewModel.setCellphone(mViewModel.getCellphone());
            mViewModel.setEstateComplex(mViewModel.getEstateComplex());
            mViewModel.setUnitStand(mViewModel.getUnitStand());
            mViewModel.setIncludeLogs(mViewModel.getIncludeLogs().getValue());
        }

        ///If this is not generic app,
        if (AppData.getInstance() != null && !AppData.getInstance().getIsGenericApp()) {

            if(binding != null) {
                binding.etEstateComplex.setEnabled(false);
            }

            // In a non-generic app the estate is pinned to the app name and the field is disabled.
            // The recipient comes from AppData, or from the registration_email resource when
            // AppData has none. If both are empty, no extra recipient is set.
            mViewModel.setEstateComplex(getString(R.string.app_name));

            String registrationEmail = AppData.getInstance().getRegistrationEmail();
            if(StringHelper.isNullOrEmpty(registrationEmail)) {
                registrationEmail = getString(R.string.registration_email);
            }

            if (!StringHelper.isNullOrEmpty(registrationEmail)) {
                Log.d(TAG, "Registration Email: " + registrationEmail);
                mViewModel.setAdditionalEmail(registrationEmail);
            }

            if(binding != null) {
                // Removing the end icon takes away the clear button that the generic branch wires
                // up.
                binding.estateContainer.setEndIconDrawable(null);
            }
        } else {
            if(binding != null) {
                // The clear button drops the adapter, empties the text, hides itself and refocuses
                // the field. The empty text later reaches the debounced subscriber, where its
                // length of zero keeps a search from starting.
                binding.estateContainer.setEndIconOnClickListener(view -> {
                    binding.etEstateComplex.setAdapter(null);
                    binding.etEstateComplex.setText("");
                    view.setVisibility(View.INVISIBLE);
                    binding.etEstateComplex.requestFocus();
                });
            }
        }

        if(binding != null) {
            // Returning true only for Done lets every other IME action keep its default handling.
            binding.etMessage.setOnEditorActionListener((v, actionId, keyEvent) -> {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    submit();
                    handled = true;
                }
                return handled;
            });
        }

        bind();
    }

    /**
     * Wires the buttons, shows the unit/stand field according to a boolean resource, and
     * subscribes each text field to the matching view-model setter. Error handlers are empty, so a
     * failing stream simply stops updating.
     */
    private void bind() {
        if (mDisposable != null) {
            if(binding != null) {
                binding.btnBack.setOnClickListener((v) -> {
                    finish();
                });

                binding.btnSend.setOnClickListener((v) -> {
                    submit();
                });

                if (getResources().getBoolean(R.bool.support_registration_show_unit)) {
                    binding.unitNumber.setVisibility(View.VISIBLE);
                } else {
                    binding.unitNumber.setVisibility(View.GONE);
                }

                // The throwable handlers in these subscriptions are intentionally empty.
                mDisposable.add(RxTextView.textChanges(binding.etSubject)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(text -> {

                            if (mViewModel != null) {
                                mViewModel.setSubject(text.toString());
                            }
                        }, throwable -> {
                        }));

                mDisposable.add(RxTextView.textChanges(binding.etContactName)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(text -> {

                            if (mViewModel != null) {
                                mViewModel.setContactName(text.toString());
                            }
                        }, throwable -> {
                        }));

                mDisposable.add(RxTextView.textChanges(binding.etMessage)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(text -> {

                            if (mViewModel != null) {
                                mViewModel.setMessage(text.toString());
                                binding.messageContainer.setError(null);
                            }
                        }, throwable -> {
                        }));

                mDisposable.add(RxTextView.textChanges(binding.etContactNumber)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(text -> {

                            if (mViewModel != null) {
                                mViewModel.setCellphone(text.toString());
                                binding.contactNumberContainer.setError(null);
                            }
                        }, throwable -> {
                        }));

                // debounce waits until typing pauses for 300 ms, so typing "Oakw" quickly produces
                // one emission. It emits off the main thread, which is why observeOn follows
                // before any view is touched. The length check uses the untrimmed text while the
                // search uses the trimmed text, so "Oak " passes the check but searches for "Oak".
                mDisposable.add(RxTextView.textChanges(binding.etEstateComplex)
                        .debounce(300, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(text -> {

                            if (mViewModel != null) {
                                mViewModel.setEstateComplex(text.toString());
                                if (text.toString().length() >= 4) {
                                    if (binding != null && binding.estateContainer != null) {

                                        String estateSearch = text.toString().trim();
                                        // The spinner is shown on subscribe, and the clear icon is
                                        // restored after either success or error. The try block
                                        // catches the NullPointerException raised when a search
                                        // ends after onDestroy has set binding to null, and
                                        // records it.
                                        mViewModel.mSearchEstate = mViewModel.filterEstates(estateSearch)
                                                .doOnSubscribe(disposable -> binding.estateContainer.setEndIconDrawable(circularProgressDrawable))
                                                .doAfterTerminate(() -> {
                                                    try {
                                                        binding.estateContainer.setEndIconDrawable(R.drawable.met_ic_clear);
                                                    } catch (Exception ex) {
                                                        Crashlytics.getInstance().recordException(ex);
                                                    }
                                                })
                                                .subscribe(this::onPredictEstate, throwable -> {

                                                });


                                        // The error is cleared as soon as a search is started,
                                        // before any result arrives.
                                        binding.estateContainer.setError(null);
                                    }
                                }
                            }
                        }, throwable -> {
                        }));

                mDisposable.add(RxTextView.textChanges(binding.etUnitStandNumber)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(text -> {

                            if (mViewModel != null) {
                                mViewModel.setUnitStand(text.toString());
                            }
                        }, throwable -> {
                        }));
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The codes are concatenated with no separator, so two codes such as 5 and -1 are logged
        // as "5-1".
        Log.d(TAG, "" + (requestCode == SupportViewModel.REQUEST_CODE_SUPPORT_EMAIL && resultCode == RESULT_OK));

        Log.d(TAG, "" + SupportViewModel.REQUEST_CODE_SUPPORT_EMAIL + resultCode);

        // Only a cancelled result for the support-email request is acted on. The activity then
        // reports RESULT_OK to its own caller and closes. Any other result leaves the screen open.
        if (requestCode == SupportViewModel.REQUEST_CODE_SUPPORT_EMAIL && resultCode == RESULT_CANCELED) {
            setResult(RESULT_OK);
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // binding is cleared after super.onDestroy, so the null checks in late callbacks skip
        // their work. Disposing mDisposable stops the text streams; a search held only in
        // mSearchEstate is not part of mDisposable, so it is disposed on its own.
        if (binding != null) {
            binding = null;
        }

        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            mDisposable = null;
        }

        if (mViewModel != null && mViewModel.mSearchEstate != null) {
            mViewModel.mSearchEstate.dispose();
        }
    }

    /**
     * Does nothing unless validation passes. The attachment name follows the pattern
     * yyyy-MM-dd-<cellphone>.txt in the default locale. Any exception raised while building or
     * starting the EmailTask is shown in a snackbar and recorded, as long as the binding still
     * exists.
     */
    public void submit() {

        if (validateSubmissionForm()) {

            try {
                Date c = new Date();
                String format = "yyyy-MM-dd";
                SimpleDateFormat df = new SimpleDateFormat(format, Locale.getDefault());
                String formattedDate = df.format(c);

                String fileName = formattedDate + "-" + mViewModel.getCellphone() + ".txt";

                // The files directory path and file name are passed so EmailTask receives the
                // location for the attachment, along with the include-logs flag read from LiveData
                // and the extra recipients collected by setEstateComplex or the non-generic
                // branch.
                EmailTask emailTask = new EmailTask(this,
                        this.getFilesDir().toString(),
                        fileName,
                        mViewModel.getSubject(),
                        mViewModel.getIncludeLogs().getValue(),
                        mViewModel.getAdditionalEmails());

                // Values are passed by position. The message has mFilterMessage appended after two
                // blank lines.
                emailTask.execute(mViewModel.getCellphone(), mViewModel.getEstateComplex(), mViewModel.getUnitStand(), mViewModel.getMessage() + "\n\n\n" + mViewModel.mFilterMessage, mViewModel.getContactName());

            } catch (Exception e) {
                if(binding != null) {
                    SnackBarHelper.showExceptionSnackBar(binding.getRoot(), "Exception Submitting Query.");
                    Log.e(TAG, e.toString());
                    Crashlytics.getInstance().recordException(e);
                }
            }
        }
    }

}
