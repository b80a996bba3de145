package server;

/** The stand-in server's endpoints for the regulars and visitors (P4). */
final class VisitorEndpoints {
    private VisitorEndpoints() {
    }

    static void register(StubServer server) {
    }
}
