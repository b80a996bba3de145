/*
 * Stand-in for the MorphoKit SDK (morpho.morphoKit.api), which the registry does not serve.
 * Matching two templates needs the engine, which is not on this host: the score is 0 and the
 * answer -1.
 */
package morpho.morphoKit.api;

public class Authenticator {
    public int authenticate(Blob template1, Blob template2, int[] score) {
        score[0] = 0;
        return -1;
    }
}
