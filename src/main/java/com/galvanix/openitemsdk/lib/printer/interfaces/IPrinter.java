/*
 * Lets a print job drive a printer as Rx streams through discover, connect, print and disconnect;
 * connect and print emit the printer itself, so the steps can be chained.
 */
package com.galvanix.openitemsdk.lib.printer.interfaces;

import android.app.Activity;
import android.content.Context;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.concurrent.TimeUnit;

/**
 * A printer model: how it is found, connected, printed to and released, with a timeout for each
 * step.
 */
public interface IPrinter {
    Observable<IPrinter> discover(Context context);

    Single<IPrinter> connect(Activity activity);

    Single<IPrinter> print(IPrint print);

    Completable disconnect();

    String getIdentifier();

    String getModel();

    /**
     * Each timeout is an amount plus a TimeUnit, read back through separate getters, and each
     * setter returns the printer so calls can be chained.
     */
    IPrinter setDiscoveryTimeout(int timeout, TimeUnit unit);

    IPrinter setConnectionTimeout(int timeout, TimeUnit unit);

    IPrinter setPrintTimeout(int timeout, TimeUnit unit);

    int getDiscoveryTimeout();

    TimeUnit getDiscoveryTimeoutUnit();

    int getConnectionTimeout();

    TimeUnit getConnectionTimeoutUnit();

    int getPrintTimeout();

    TimeUnit getPrintTimeoutUnit();
}
