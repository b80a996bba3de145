package server;

/** The stand-in server's endpoints for the remote gates (P5). */
final class RemoteEndpoints {
    private RemoteEndpoints() {
    }

    static void register(StubServer server) {
    }
}
