package server;

/** The stand-in server's endpoints for the start-up shell (P1): clients, contacts, OTPs and device tokens. */
final class RegistrationEndpoints {
    private RegistrationEndpoints() {
    }

    static void register(StubServer server) {
    }
}
