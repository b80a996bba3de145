package server;

/** The stand-in server's endpoints for the booking (P3). */
final class BookingEndpoints {
    private BookingEndpoints() {
    }

    static void register(StubServer server) {
    }
}
