package server;

/** The stand-in server's endpoints for the app lib, panic, information and scan (P2). */
final class AppEndpoints {
    private AppEndpoints() {
    }

    static void register(StubServer server) {
    }
}
