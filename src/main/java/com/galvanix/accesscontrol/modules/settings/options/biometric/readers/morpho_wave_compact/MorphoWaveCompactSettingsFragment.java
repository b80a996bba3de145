/*
 * Settings screen for the Morpho Wave Compact reader that requests a fingerprint enrollment over
 * the network from the address typed into the IP field. A click reads that text, calls
 * enrollFingerBiometric on io threads and logs how many templates come back, or the error.
 * Subscriptions go into a container created on resume and disposed on pause, so leaving the screen
 * cancels a pending request.
 */
package com.galvanix.accesscontrol.modules.settings.options.biometric.readers.morpho_wave_compact;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.galvanix.accesscontrol.R;
import com.galvanix.openitemsdk.api.morpho.thirft.MorphoNetworkAPI;
import com.galvanix.openitemsdk.helpers.fingerprints.FingerprintTemplate;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

public class MorphoWaveCompactSettingsFragment extends Fragment {
    private static final String TAG = "MorphoWaveSetting";
    private View mRootView;
    /**
     * One API object per fragment instance, shared by every click.
     */
    private MorphoNetworkAPI api = new MorphoNetworkAPI();
    private CompositeDisposable mDisposables;
    private Button mReadFingerprintBtn;

    public MorphoWaveCompactSettingsFragment() {

    }

    @Override
    public void onResume() {
        super.onResume();
        mDisposables = new CompositeDisposable();
    }

    @Override
    public void onPause() {
        super.onPause();
        if(mDisposables != null && !mDisposables.isDisposed()) {
            mDisposables.dispose();
            mDisposables = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mRootView = inflater.inflate(R.layout.reader_morpho_wave_compact, container, false);
        mReadFingerprintBtn = mRootView.findViewById(R.id.read_fingerprint_btn);

        final TextInputLayout inputIP = mRootView.findViewById(R.id.input_ip_address);

        if(mReadFingerprintBtn != null) {
            mReadFingerprintBtn.setOnClickListener(view -> {
                try {
                    // The text is passed on as typed, with no format check; an empty field sends
                    // an empty string.
                    if(inputIP.getEditText() != null) {
                        String ip = inputIP.getEditText().getText().toString();
                        Log.d(TAG, "Reader IP: " + ip);

                        // No observeOn is applied, so both callbacks run on an io thread; they
                        // only log and touch no views. Pausing disposes this subscription, after
                        // which neither callback is delivered.
                        mDisposables.add(api.enrollFingerBiometric(ip, 11010)
                                .subscribeOn(Schedulers.io())
                                .subscribeWith(new DisposableSingleObserver<HashMap<String, FingerprintTemplate>>() {
                                    @Override
                                    public void onSuccess(HashMap<String, FingerprintTemplate> stringFingerprintTemplateHashMap) {
                                        Log.d(TAG, "Templates: " + stringFingerprintTemplateHashMap.keySet().size());
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        Log.d(TAG, "Error: " + e.toString());
                                    }
                                }));
                    }
                } catch(Exception e) {
                    // Covers exceptions thrown while reading the field or subscribing, such as a
                    // null container; errors from the request itself arrive in onError instead.
                    Log.d(TAG, "Exception: " + e.toString());
                }
            });
        }

        return mRootView;
    }
}
