/*
 * Registers routes on a StubServer that read and change one shared list of visitor JSON objects,
 * created on first use under the VISITORS key of server.store and also filled by visitorArrived.
 * Visitors are looked up by PersonIdentifier, ignoring case, and the routes change the stored
 * objects in place. The list routes return deep copies with Favorite removed: regulars always
 * carry a Schedule, which is null when they have none, and possible regulars never carry one.
 * PreBookFavorite first reuses the visitor's schedule or builds one from newSchedule, which is
 * where its PIN and day flags come from. It then overlays fields from the parsed request body,
 * recomputes Repeat from the seven day flags and builds the invitation text from the name, PIN and
 * dates. Failures come back as StubServer.answer objects with a 404 or 500 code rather than as
 * thrown errors.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import static server.BookingEndpoints.date;
import static server.BookingEndpoints.day;
import static server.BookingEndpoints.first;
import static server.BookingEndpoints.jsonDate;
import static server.BookingEndpoints.params;
import static server.BookingEndpoints.text;

/**
 * The stand-in server's endpoints for the regulars and visitors. It keeps the visitors it
 * knows under "visitor.visitors": each has VisitorGuid, VisitorName, PersonIdentifier,
 * ContactNumber, StatusMessage, whether the member made them a regular (Favorite) and their
 * Schedule. Regulars are the favorites; possible regulars are known visitors that are not.
 */
public final class VisitorEndpoints {
    static final String VISITORS = "visitor.visitors";
    private static final String[] DAYS = {"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"};

    private VisitorEndpoints() {
    }

    static void register(StubServer server) {
        server.route("Contacts/FavoriteVisitors", request -> {
            JsonArray out = new JsonArray();
            for (JsonObject v : visitors(server)) {
                if (!v.get("Favorite").getAsBoolean()) continue;
                JsonObject regular = v.deepCopy();
                regular.remove("Favorite");
                if (!regular.has("Schedule")) regular.add("Schedule", JsonNull.INSTANCE);
                out.add(regular);
            }
            return out;
        });

        server.route("Contacts/PossibleFavorites", request -> {
            JsonArray out = new JsonArray();
            for (JsonObject v : visitors(server)) {
                if (v.get("Favorite").getAsBoolean()) continue;
                JsonObject possible = v.deepCopy();
                possible.remove("Favorite");
                possible.remove("Schedule");
                out.add(possible);
            }
            return out;
        });

        server.route("Contacts/AddFavorite", request -> {
            JsonObject v = find(server, "PersonIdentifier", text(params(request), "PersonIdentifier"));
            if (v == null) return StubServer.answer(404, "Unknown visitor");
            v.addProperty("Favorite", true);
            return StubServer.answer(200, v.get("VisitorName").getAsString() + " is now a regular visitor");
        });

        server.route("Contacts/RemoveFavorite", request -> {
            JsonObject v = find(server, "PersonIdentifier", text(params(request), "PersonIdentifier"));
            if (v == null || !v.get("Favorite").getAsBoolean()) return StubServer.answer(404, "Not a regular visitor");
            v.addProperty("Favorite", false);
            v.remove("Schedule");
            return StubServer.answer(200, v.get("VisitorName").getAsString() + " is no longer a regular visitor");
        });

        server.route("Contacts/RemoveSchedule", request -> {
            String guid = text(params(request), "VisitorScheduleGuid");
            for (JsonObject v : visitors(server)) {
                JsonElement s = v.get("Schedule");
                if (s != null && s.isJsonObject() && guid.equalsIgnoreCase(text(s.getAsJsonObject(), "VisitorScheduleGuid"))) {
                    v.remove("Schedule");
                    return StubServer.answer(200, "Schedule removed");
                }
            }
            return StubServer.answer(404, "No schedule " + guid);
        });

        // Gives a regular a schedule (an empty body makes a new one from today) or changes it; the
        // answer's Content is the invitation with the regular's PIN.
        server.route("Contacts/PreBookFavorite", request -> {
            JsonObject v = find(server, "PersonIdentifier", text(params(request), "PersonIdentifier"));
            if (v == null || !v.get("Favorite").getAsBoolean()) return StubServer.answer(404, "Not a regular visitor");
            JsonObject body = bodyObject(request);
            JsonElement old = v.get("Schedule");
            JsonObject s = old != null && old.isJsonObject() ? old.getAsJsonObject() : newSchedule(v);
            Date start = date(text(body, "StartDate"), date(text(s, "StartDate"), new Date()));
            Date end = date(text(body, "EndDate"), date(text(s, "EndDate"), start));
            if (end.before(start)) return StubServer.answer(500, "The schedule ends before it starts");
            s.addProperty("StartDate", jsonDate(start));
            s.addProperty("EndDate", jsonDate(end));
            for (String d : DAYS) {
                if (body.has(d)) s.addProperty(d, body.get(d).getAsBoolean());
                if (body.has(d + "_TimeCode") && !body.get(d + "_TimeCode").isJsonNull())
                    s.addProperty(d + "_TimeCode", body.get(d + "_TimeCode").getAsString());
            }
            boolean repeat = false;
            for (String d : DAYS) repeat |= s.get(d).getAsBoolean();
            s.addProperty("Repeat", repeat);
            for (String key : new String[]{"AfterHours", "Biometric"})
                if (body.has(key)) s.addProperty(key, body.get(key).getAsBoolean());
            for (String key : new String[]{"PurposeOfVisit", "Amenities", "VehicleMake", "VehicleRegNo"})
                if (body.has(key) && !body.get(key).isJsonNull()) s.addProperty(key, body.get(key).getAsString());
            String invitation = "Hi " + v.get("VisitorName").getAsString() + ", your PIN is " + s.get("PIN").getAsString()
                    + ", valid from " + day(start) + " until " + day(end) + ".";
            s.addProperty("Comments", invitation);
            v.add("Schedule", s);
            JsonObject answer = StubServer.answer(200, "Schedule saved");
            answer.addProperty("Content", invitation);
            return answer;
        });

        // A prospective visitor becomes a regular awaiting their details; a known identifier is
        // refused with the existing visitor's GUID.
        server.route("Contacts/AddProspectiveVisitor", request -> {
            JsonObject p = params(request);
            String name = text(p, "VisitorName");
            String number = text(p, "VisitorNumber");
            if (name.isEmpty() || number.isEmpty()) return StubServer.answer(500, "The visitor's name and number are required");
            String identifier = text(p, "PersonIdentifier");
            JsonObject known = identifier.isEmpty() ? null : find(server, "PersonIdentifier", identifier);
            if (known != null && text(p, "VisitorGuid").isEmpty()) {
                JsonObject answer = StubServer.answer(500, "Visitor already exists");
                answer.addProperty("OperationIdentity", known.get("VisitorGuid").getAsString());
                return answer;
            }
            JsonObject v = known != null ? known : visitorArrived(server, name, identifier.isEmpty() ? number : identifier, number);
            v.addProperty("VisitorName", name);
            v.addProperty("ContactNumber", number);
            v.addProperty("Favorite", true);
            if (!first(p, "PersonIdentifierType", "Gender", "Company").isEmpty() || !identifier.isEmpty())
                v.addProperty("StatusMessage", "");
            else
                v.addProperty("StatusMessage", "Awaiting visitor details");
            return StubServer.answer(200, name + " was invited to be a regular visitor");
        });
    }

    /**
     * Records a visitor the estate has met (e.g. signed in at the gate), who the member may then
     * make a regular.
     */
    public static JsonObject visitorArrived(StubServer server, String name, String personIdentifier, String number) {
        JsonObject v = new JsonObject();
        v.addProperty("VisitorGuid", UUID.randomUUID().toString());
        v.addProperty("VisitorName", name);
        v.addProperty("PersonIdentifier", personIdentifier);
        v.addProperty("ContactNumber", number);
        v.addProperty("StatusMessage", "");
        v.addProperty("TMTConfidence", 0);
        v.addProperty("Favorite", false);
        List<JsonObject> visitors = visitors(server);
        synchronized (visitors) {
            visitors.add(v);
        }
        return v;
    }

    private static JsonObject newSchedule(JsonObject visitor) {
        JsonObject s = new JsonObject();
        s.addProperty("VisitorScheduleGuid", UUID.randomUUID().toString());
        s.addProperty("VisitorName", visitor.get("VisitorName").getAsString());
        s.addProperty("PIN", BookingEndpoints.pin());
        s.addProperty("StartDate", jsonDate(new Date()));
        s.addProperty("EndDate", jsonDate(new Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(7))));
        s.addProperty("AfterHours", false);
        s.addProperty("Biometric", false);
        s.add("Approved", JsonNull.INSTANCE);
        for (String d : DAYS) s.addProperty(d, false);
        return s;
    }

    private static JsonObject bodyObject(StubServer.Request request) {
        try {
            JsonElement e = com.google.gson.JsonParser.parseString(request.body);
            if (e.isJsonObject()) return e.getAsJsonObject();
        } catch (Exception ignored) {
        }
        return new JsonObject();
    }

    @SuppressWarnings("unchecked")
    static List<JsonObject> visitors(StubServer server) {
        return (List<JsonObject>) server.store.computeIfAbsent(VISITORS, k -> new ArrayList<JsonObject>());
    }

    private static JsonObject find(StubServer server, String field, String value) {
        if (value == null || value.isEmpty()) return null;
        List<JsonObject> visitors = visitors(server);
        synchronized (visitors) {
            for (JsonObject v : visitors)
                if (value.equalsIgnoreCase(text(v, field))) return v;
        }
        return null;
    }
}
