/*
 * Every method returns an RxJava Single or Completable, so nothing runs until it is subscribed.
 * dispose releases whatever the implementation holds.
 */
package com.galvanix.accesscontrol.modules.regulars.data.interfaces;

import com.galvanix.accesscontrol.modules.regulars.data.model.SearchResult;
import com.galvanix.openitemsdk.helpers.communication.PossibleRegularContract;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

/**
 * People the server suggests as regulars: fetched, cached locally, searched, and added as
 * regulars.
 */
public interface IPossibleRegularVisitorRepository {
    Single<SearchResult<PossibleRegularContract>> search(String query);

    /**
     * When force is false, the implementation may keep the current cache.
     */
    Completable refresh(boolean force);

    Single<List<PossibleRegularContract>> get();

    Completable cache(List<PossibleRegularContract> contacts);

    Completable addRegular(String personIdentifier);

    void dispose();
}
