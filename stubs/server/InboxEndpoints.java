package server;

/** The stand-in server's endpoints for the inbox and support tickets (P7). */
final class InboxEndpoints {
    private InboxEndpoints() {
    }

    static void register(StubServer server) {
    }
}
