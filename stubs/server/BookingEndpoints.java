package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The stand-in server's endpoints for the booking: it issues a PIN for each booking (a case),
 * lists the member's open cases, deletes and updates them. The cases are kept in the server's
 * store under "booking.cases"; each is a JSON object in the form Cases/ListJSON answers.
 */
final class BookingEndpoints {
    static final String CASES = "booking.cases";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Pattern JSON_DATE = Pattern.compile("/Date\\((-?\\d+)");
    private static final String[] DATE_FORMATS = {"yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm",
            "yyyy-MM-dd", "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd", "dd/MM/yyyy HH:mm", "dd/MM/yyyy"};

    private BookingEndpoints() {
    }

    static void register(StubServer server) {
        server.route("Cases/CreatePIN", request -> {
            JsonObject p = params(request);
            String cellphone = text(p, "cellphone");
            if (cellphone.isEmpty()) return StubServer.answer(500, "A visitor cellphone number is required");
            Date start = date(text(p, "Date"), new Date());
            JsonObject c = issue(server, text(p, "membershipNumber"), text(p, "symptom"), text(p, "comments"), cellphone,
                    start, date(text(p, "EndDate"), start), text(p, "PurposeOfVisit"));
            c.addProperty("Permanent", "true".equalsIgnoreCase(text(p, "permanent")));
            c.addProperty("CustomerID", text(p, "CustomerID"));
            return StubServer.answer(200, c.get("MessageBody").getAsString());
        });

        // One PIN per visitor of the group; the answer lists them all.
        server.route("Cases/createGroupJSON", request -> {
            JsonObject p = params(request);
            JsonElement visitors = p.get("visitors");
            if (visitors != null && visitors.isJsonPrimitive()) visitors = JsonParser.parseString(visitors.getAsString());
            if (visitors == null || !visitors.isJsonArray() || visitors.getAsJsonArray().size() < 2)
                return StubServer.answer(500, "A group booking needs two or more visitors");
            Date start = date(text(p, "Date"), new Date());
            StringBuilder message = new StringBuilder("Group booking for " + day(start) + ":");
            for (JsonElement v : visitors.getAsJsonArray()) {
                JsonObject visitor = v.getAsJsonObject();
                String name = first(visitor, "ContactName", "Name", "name");
                String number = first(visitor, "ContactNumber", "Number", "number", "Cellphone");
                JsonObject c = issue(server, member(request), text(p, "symptom"), name, number, start, start, "");
                message.append("\n").append(name).append(": PIN ").append(c.get("PIN").getAsString());
            }
            return StubServer.answer(200, message.toString());
        });

        server.route("Cases/ListJSON", request -> {
            JsonObject p = params(request);
            String member = digits(text(p, "membershipNumber"));
            List<String> symptoms = text(p, "symptom").isEmpty() ? new ArrayList<>() : Arrays.asList(text(p, "symptom").split(","));
            JsonArray out = new JsonArray();
            for (JsonObject c : cases(server)) {
                if (c.has("Deleted")) continue;
                if (!member.isEmpty() && !member.equals(digits(c.get("Member").getAsString()))) continue;
                if (!symptoms.isEmpty() && !symptoms.contains(c.get("Symptom").getAsString())) continue;
                JsonObject pin = c.deepCopy();
                pin.remove("Member");
                out.add(pin);
            }
            return out;
        });

        // Collections, deliveries and other unknown-visitor purposes: one PIN for the member to
        // hand on.
        server.route("Cases/CreateCollectionsDeliveriesJSON", request -> {
            JsonObject p = params(request);
            Date start = date(text(p, "Date"), new Date());
            Date end = date(text(p, "EndDate"), start);
            if (end.before(start)) return StubServer.answer(500, "The end date is before the start date");
            String purpose = text(p, "PurposeOfVisit");
            String who = text(p, "Company").isEmpty() ? text(p, "Title") : text(p, "Company");
            JsonObject c = issue(server, text(p, "ContactNumber"), "pre-book-CollectionsDeliveries",
                    who.isEmpty() ? purpose : who, text(p, "ContactNumber"), start, end, purpose);
            c.addProperty("Reason", text(p, "Reason"));
            c.addProperty("CustomerID", text(p, "CustomerID"));
            return StubServer.answer(200, c.get("MessageBody").getAsString());
        });

        StubServer.Endpoint update = request -> {
            JsonObject p = params(request);
            JsonObject c = find(server, text(p, "CaseId"));
            if (c == null) return StubServer.answer(404, "No booking " + text(p, "CaseId"));
            if (!text(p, "PurposeOfVisit").isEmpty()) c.addProperty("PurposeOfVisit", text(p, "PurposeOfVisit"));
            return StubServer.answer(200, "Booking updated");
        };
        server.route("cases/UpdateCase", update);
        server.route("cases/UpdateCase/", update);
    }

    /** The request's fields: the body's (JSON or form) and the query string's. */
    static JsonObject params(StubServer.Request request) {
        JsonObject p = request.json();
        request.query.forEach((k, v) -> {
            if (!p.has(k)) p.addProperty(k, v);
        });
        return p;
    }

    static String pin() {
        return String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1_000_000));
    }

    /** Issues a PIN: a new case "C<n>-<pin>" with its message, and its delete route. */
    static JsonObject issue(StubServer server, String member, String symptom, String name, String cellphone,
                            Date start, Date end, String purposeOfVisit) {
        String pin = pin();
        List<JsonObject> cases = cases(server);
        JsonObject c = new JsonObject();
        synchronized (cases) {
            c.addProperty("CaseID", "C" + (cases.size() + 1) + "-" + pin);
            c.addProperty("PIN", pin);
            c.addProperty("Member", member);
            c.addProperty("Symptom", symptom);
            c.addProperty("Comments", name);
            c.addProperty("Cellphone", cellphone);
            c.addProperty("StatusCode", "Open");
            c.addProperty("PurposeOfVisit", purposeOfVisit);
            c.addProperty("CreationDate", jsonDate(new Date()));
            c.addProperty("StartDate", jsonDate(start));
            c.addProperty("EndDate", jsonDate(end));
            String until = day(end).equals(day(start)) ? "" : " until " + day(end);
            c.addProperty("MessageBody", "Hi " + (name == null || name.isEmpty() ? "" : name + ", ") + "your PIN is " + pin
                    + ", valid from " + day(start) + until + ".");
            cases.add(c);
        }
        final String caseId = c.get("CaseID").getAsString();
        server.route("Cases/Delete/" + caseId, request -> {
            JsonObject found = find(server, caseId);
            if (found == null || found.has("Deleted")) return StubServer.answer(404, "No booking " + caseId);
            found.addProperty("Deleted", true);
            found.addProperty("Reason", text(params(request), "Reason"));
            return StubServer.answer(200, "Booking " + caseId + " cancelled");
        });
        return c;
    }

    @SuppressWarnings("unchecked")
    static List<JsonObject> cases(StubServer server) {
        return (List<JsonObject>) server.store.computeIfAbsent(CASES, k -> new ArrayList<JsonObject>());
    }

    private static JsonObject find(StubServer server, String caseId) {
        List<JsonObject> cases = cases(server);
        synchronized (cases) {
            for (JsonObject c : cases)
                if (c.get("CaseID").getAsString().equalsIgnoreCase(caseId)) return c;
        }
        return null;
    }

    private static String member(StubServer.Request request) {
        return first(params(request), "membershipNumber", "MembershipNumber", "ContactNumber", "MemberNumber");
    }

    static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String first(JsonObject o, String... names) {
        for (String name : names) if (!text(o, name).isEmpty()) return text(o, name);
        return "";
    }

    /** The last nine digits, so "+27 82 123 4567" and "0821234567" are the same number. */
    static String digits(String number) {
        String d = number == null ? "" : number.replaceAll("\\D", "");
        return d.length() > 9 ? d.substring(d.length() - 9) : d;
    }

    /** Reads the app's dates: "/Date(ms+hhmm)/" or one of the plain formats; else the fallback. */
    static Date date(String text, Date fallback) {
        if (text == null || text.isEmpty()) return fallback;
        Matcher m = JSON_DATE.matcher(text);
        if (m.find()) return new Date(Long.parseLong(m.group(1)));
        for (String format : DATE_FORMATS) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(format, Locale.ROOT);
                f.setLenient(false);
                return f.parse(text);
            } catch (ParseException ignored) {
            }
        }
        return fallback;
    }

    static String jsonDate(Date date) {
        return "/Date(" + date.getTime() + ")/";
    }

    static String day(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(date);
    }
}
