package server;

import com.google.gson.JsonObject;

import java.util.List;

/** What the stand-in server holds for a contact, for the tests to check. */
public final class Held {
    private Held() {
    }

    public static List<JsonObject> cases(StubServer server, String number) {
        return AppEndpoints.cases(server, number);
    }

    public static List<JsonObject> messages(StubServer server, String number) {
        return InboxEndpoints.messages(server, number);
    }

    /** The bookings (PIN cases) the server issued, deleted ones marked "Deleted". */
    public static List<JsonObject> bookings(StubServer server) {
        return BookingEndpoints.cases(server);
    }

    /** A PIN the server issued to the member for a visitor, as a booking made earlier. */
    public static JsonObject booking(StubServer server, String member, String visitor, String number) {
        return BookingEndpoints.issue(server, member, "pre-book-Visitors", visitor, number, new java.util.Date(), new java.util.Date(), "");
    }
}
