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

    public static List<JsonObject> tickets(StubServer server, String number) {
        return InboxEndpoints.tickets(server, number);
    }
}
