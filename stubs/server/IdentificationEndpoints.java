package server;

/** The stand-in server's endpoints for the identification documents (P11). */
final class IdentificationEndpoints {
    private IdentificationEndpoints() {
    }

    static void register(StubServer server) {
    }
}
