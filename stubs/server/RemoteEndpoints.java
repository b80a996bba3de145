package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in server's endpoints for the remote gates: a barcode pulse opens an access point
 * the contact holds (its AccessContracts) unless that access point is suspended ("Suspended") or, as
 * the app reports from an NFC access point (accessallowed=false), refused the app's key, a visitor pass is
 * checked in once, and a passwordless sign-in session is authenticated once. It holds the pulses it
 * accepted or refused, the visitor passes of the seed ("VisitorPasses") with their check-ins, and
 * the sign-in sessions of the seed ("PasswordlessSessions") or added by the sign-in page
 * (Account/PasswordlessSession).
 */
public final class RemoteEndpoints {
    private RemoteEndpoints() {
    }

    /** What the server holds for the remote gates. */
    public static final class Remotes {
        /** Every pulse: Barcode, ContactGuid, ReturnCode. */
        public final List<JsonObject> pulses = new ArrayList<>();
        /** Visitor pass barcode to its pass (VisitorName, CheckedIn). */
        final Map<String, JsonObject> passes = new HashMap<>();
        /** Sign-in session to the member who authenticated it ("" while waiting). */
        public final Map<String, String> sessions = new HashMap<>();

        Remotes(JsonObject seed) {
            if (seed.has("VisitorPasses")) {
                for (JsonElement e : seed.getAsJsonArray("VisitorPasses")) {
                    JsonObject pass = e.getAsJsonObject().deepCopy();
                    passes.put(pass.get("Barcode").getAsString(), pass);
                }
            }
            if (seed.has("PasswordlessSessions")) {
                for (JsonElement e : seed.getAsJsonArray("PasswordlessSessions")) sessions.put(e.getAsString(), "");
            }
        }
    }

    public static Remotes remotes(StubServer server) {
        return (Remotes) server.store.computeIfAbsent("remotes", k -> new Remotes(server.seed()));
    }

    static void register(StubServer server) {
        server.route("Cases/PulseBarcode", r -> {
            JsonObject contact = RegistrationEndpoints.contactOf(server, r);
            if (contact == null) return StubServer.answer(702, "This device is no longer registered. Please register again.");
            String barcode = decode(r.param("Barcode"));
            JsonObject contract = contract(contact, barcode);
            JsonObject answer;
            if (contract == null) {
                answer = StubServer.answer(500, "Barcode not recognised: " + barcode);
            } else if (contract.has("Suspended") && contract.get("Suspended").getAsBoolean()) {
                answer = StubServer.answer(403, "Access to " + contract.get("CheckpointName").getAsString() + " is suspended.");
            } else if ("false".equalsIgnoreCase(r.param("accessallowed"))) {
                // an NFC access point that refused the app's key: the app reports the denial
                answer = StubServer.answer(403, contract.get("CheckpointName").getAsString() + " refused access.");
            } else {
                answer = StubServer.answer(200, contract.get("CheckpointName").getAsString() + " opened.");
            }
            JsonObject pulse = new JsonObject();
            pulse.addProperty("Barcode", barcode);
            pulse.addProperty("ContactGuid", contact.has("ContactGuid") ? contact.get("ContactGuid").getAsString() : "");
            pulse.add("ReturnCode", answer.get("ReturnCode"));
            Remotes remotes = remotes(server);
            synchronized (remotes) {
                remotes.pulses.add(pulse);
            }
            return answer;
        });
        server.route("Cases/Checkin", r -> {
            if (RegistrationEndpoints.contactOf(server, r) == null) return StubServer.answer(702, "This device is no longer registered.");
            Remotes remotes = remotes(server);
            synchronized (remotes) {
                JsonObject pass = remotes.passes.get(decode(r.param("Barcode")));
                if (pass == null) return StubServer.answer(404, "Unknown visitor pass.");
                String visitor = pass.has("VisitorName") ? pass.get("VisitorName").getAsString() : "Visitor";
                if (pass.has("CheckedIn") && pass.get("CheckedIn").getAsBoolean()) {
                    return StubServer.answer(201, visitor + " is already checked in.");
                }
                pass.addProperty("CheckedIn", true);
                pass.addProperty("HasPhoto", r.param("Image") != null || r.param("PhotoData") != null);
                return StubServer.answer(200, visitor + " checked in.");
            }
        });
        server.route("Account/PasswordlessSession", r -> {
            Remotes remotes = remotes(server);
            String id = java.util.UUID.randomUUID().toString();
            synchronized (remotes) {
                remotes.sessions.put(id, "");
            }
            JsonObject answer = StubServer.answer(200, "Scan the code with the app to sign in.");
            answer.addProperty("PasswordlessSessionId", id);
            return answer;
        });
        server.route("Account/PulsePasswordless", r -> {
            JsonObject contact = RegistrationEndpoints.contactOf(server, r);
            if (contact == null) return StubServer.answer(702, "This device is no longer registered.");
            Remotes remotes = remotes(server);
            synchronized (remotes) {
                String session = r.param("PasswordlessSessionId");
                if (session == null || !"".equals(remotes.sessions.get(session))) {
                    return StubServer.answer(706, "This sign-in code has expired. Refresh the sign-in page and scan again.");
                }
                remotes.sessions.put(session, String.valueOf(r.param("membershipNumber")));
                return StubServer.answer(200, "Signed in.");
            }
        });
    }

    private static JsonObject contract(JsonObject contact, String barcode) {
        if (barcode == null || !contact.has("AccessContracts")) return null;
        for (JsonElement e : contact.getAsJsonArray("AccessContracts")) {
            JsonObject contract = e.getAsJsonObject();
            if (contract.has("Barcode") && barcode.equalsIgnoreCase(contract.get("Barcode").getAsString())) return contract;
        }
        return null;
    }

    private static String decode(String value) {
        return value == null ? null : URLDecoder.decode(value, StandardCharsets.UTF_8);
    }
}
