/*
 * Carries the outcome of a search: the query, a match count and the matched list, or a Throwable
 * when the search failed. Instances come from the two constructors or from SearchResultBuilder,
 * whose setters write straight into one private instance that build returns.
 */
package com.galvanix.accesscontrol.modules.regulars.data.model;

import java.util.List;

public class SearchResult<T> {

    private String mSearchQuery;
    /**
     * Stored as given rather than derived from the list, so it can differ from the size of
     * mResult.
     */
    private int mCount;
    private List<T> mResult;

    private Throwable mException;

    private SearchResult() {
    }

    public SearchResult(String query, int count, List<T> result) {

        mResult = result;
        mSearchQuery = query;
        mCount = count;
    }

    public SearchResult(Throwable ex) {

        mException = ex;
    }

    public Throwable getError() {

        return mException;
    }

    public int getCount() {

        return mCount;
    }

    public String getQuery() {

        return mSearchQuery;
    }

    public List<T> getResults() {

        return mResult;
    }

    public static class SearchResultBuilder<T> {

        private SearchResult<T> mResult;

        public SearchResultBuilder() {

            mResult = new SearchResult<>();
        }

        public SearchResultBuilder<T> setException(Throwable ex) {

            mResult.mException = ex;
            return this;
        }

        public SearchResultBuilder<T> setResults(List<T> results) {

            mResult.mResult = results;
            return this;
        }

        public SearchResultBuilder<T> setQuery(String query) {

            mResult.mSearchQuery = query;
            return this;
        }

        public SearchResultBuilder<T> setCount(int count) {

            mResult.mCount = count;
            return this;
        }

        /**
         * Returns the same instance on each call, so setter calls made after build still change
         * results already handed out.
         */
        public SearchResult<T> build() {

            return mResult;
        }
    }
}
