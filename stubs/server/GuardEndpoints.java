package server;

/** The stand-in server's endpoints for the guard work items, supervisor and data sync (P9, P10). */
final class GuardEndpoints {
    private GuardEndpoints() {
    }

    static void register(StubServer server) {
    }
}
