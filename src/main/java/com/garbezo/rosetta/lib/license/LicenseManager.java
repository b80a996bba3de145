/*
 * Process-wide singleton that sits in front of a license repository. Path and validity queries
 * pass straight through, while activation asks the repository for a license response and writes it
 * to that key's license file. init must run before getInstance, which otherwise throws
 * InitializationException, and a later init call keeps the first repository.
 */
package com.garbezo.rosetta.lib.license;

import android.content.Context;
import android.text.TextUtils;

import com.garbezo.rosetta.lib.exceptions.InitializationException;
import com.garbezo.rosetta.lib.license.repository.ILicenseRepository;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.concurrent.TimeUnit;

public class LicenseManager implements ILicenseManager {

    private static final String TAG = "LicenseManager";

    private static LicenseManager mInstance;

    public static void init(ILicenseRepository repository) {
        if (mInstance == null) {
            mInstance = new LicenseManager(repository);
        }
    }

    public static LicenseManager getInstance() throws InitializationException {
        if (mInstance == null) {
            throw new InitializationException();
        }
        return mInstance;
    }

    private ILicenseRepository mRepository;

    private LicenseManager(ILicenseRepository repository) {
        this.mRepository = repository;
    }

    @Override
    public String getLicensePath(Context ctx, String key) {
        return mRepository.getLicensePath(ctx, key);
    }

    @Override
    public boolean isLicenseValid(Context ctx, String key) {
        return mRepository.isValid(ctx, key);
    }

    /**
     * Activate a key
     */
    @Override
    public Single<Boolean> activate(Context ctx, String serial, String key, String secret) {
        // The 20-second timeout covers the whole chain, both the repository request and the file
        // write; when it expires the Single fails with a timeout error.
        return mRepository.activate(ctx, serial, key, secret).flatMap(response -> Single.create((SingleOnSubscribe<Boolean>) emitter -> {
            try {
                File file = new File(getLicensePath(ctx, key));
                // An empty response or an already existing file yields false without writing, so a
                // license file on disk is never overwritten here.
                if (TextUtils.isEmpty(response) || file.exists()) {
                    emitter.onSuccess(false);
                } else {
                    /**
                     * Write license response to disk
                     */
                    OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new FileOutputStream(file));
                    outputStreamWriter.write(response);
                    outputStreamWriter.close();
                    emitter.onSuccess(true);
                }
            } catch (Exception e) {
                // Any failure, such as resolving the path or writing the file, reaches the
                // subscriber as an error instead of a false result.
                emitter.onError(e);
            }
        })).timeout(20, TimeUnit.SECONDS);
    }
}
