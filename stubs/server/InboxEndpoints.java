package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * The stand-in server's endpoints for the inbox and support tickets. It holds each contact's
 * inbox messages (the seed's "messages", each naming its ContactNumber) and support tickets (those
 * raised through SupportTickets/CreateJSON), and the support contacts (the seed's
 * "supportContacts"). The contact of a request is the one whose device sent it, else its
 * ContactNumber. Routes that end in a message's GUID or a ticket's id are added as each message or
 * ticket comes to be.
 */
final class InboxEndpoints {
    /** Ticket states in the app's order: the index is the state's id. */
    static final List<String> STATES = Arrays.asList("Logged", "Investigating", "Resolved", "Reopened", "Closed", "AwaitingConfirmation", "Escalated");

    private InboxEndpoints() {
    }

    static final class Inbox {
        final List<JsonObject> messages = new ArrayList<>();
        final List<JsonObject> tickets = new ArrayList<>();
        int nextTicketId = 1001;
        int nextLogId = 1;
    }

    static void register(StubServer server) {
        server.route("Contacts/Messages", r -> {
            Inbox inbox = inbox(server);
            String number = number(server, r);
            long since = r.param("LastModifiedDate") == null ? Long.MIN_VALUE : parseDate(r.param("LastModifiedDate"));
            JsonArray result = new JsonArray();
            synchronized (inbox) {
                for (int i = inbox.messages.size() - 1; i >= 0; i--) {
                    JsonObject m = inbox.messages.get(i);
                    if (sameNumber(str(m, "ContactNumber"), number) && m.get("LastModifiedMillis").getAsLong() > since) {
                        result.add(view(m));
                    }
                }
            }
            int start = intParam(r, "start", 0);
            int limit = intParam(r, "limit", result.size());
            JsonArray page = new JsonArray();
            for (int i = start; i < result.size() && page.size() < limit; i++) page.add(result.get(i));
            return page;
        });
        server.route("Contacts/ReadMessages", r -> mark(server, r, "ids", "Read"));
        server.route("Contacts/ReceivedMessages", r -> mark(server, r, "ids", "Received"));
        server.route("Contacts/DeleteMessages", r -> {
            Inbox inbox = inbox(server);
            int deleted = 0;
            synchronized (inbox) {
                for (String guid : ids(r, "ContactMessageGuids")) {
                    JsonObject m = message(inbox, number(server, r), guid);
                    if (m != null && inbox.messages.remove(m)) deleted++;
                }
            }
            return StubServer.answer(deleted > 0 ? 200 : 404, deleted + " messages deleted");
        });

        server.route("SupportTickets/ListJSON", r -> {
            Inbox inbox = inbox(server);
            String number = number(server, r);
            JsonArray tickets = new JsonArray();
            synchronized (inbox) {
                for (int i = inbox.tickets.size() - 1; i >= 0; i--) {
                    JsonObject t = inbox.tickets.get(i);
                    if (sameNumber(str(t, "ContactNumber"), number)) tickets.add(summary(t));
                }
            }
            JsonObject answer = StubServer.answer(200, tickets.size() + " tickets");
            answer.add("Contacts", server.seed().has("supportContacts") ? server.seed().getAsJsonArray("supportContacts") : new JsonArray());
            answer.add("Tickets", tickets);
            return answer;
        });
        server.route("SupportTickets/CreateJSON", r -> {
            String comments = r.param("Comments");
            if (comments == null || comments.trim().isEmpty()) return StubServer.answer(400, "Please describe the query.");
            Inbox inbox = inbox(server);
            JsonObject t = new JsonObject();
            synchronized (inbox) {
                t.addProperty("SupportTicketID", inbox.nextTicketId++);
                t.addProperty("ContactNumber", number(server, r));
                JsonObject contact = RegistrationEndpoints.contactOf(server, r);
                t.addProperty("ContactName", contact == null ? "" : str(contact, "ContactName"));
                t.addProperty("ContactGuid", contact == null ? "" : str(contact, "ContactGuid"));
                t.addProperty("CustomerID", r.param("CustomerID"));
                t.addProperty("SupportTicketTypeCode", r.param("SupportTicketTypeCode"));
                t.addProperty("SupportTicketFeedbackTypeCode", r.param("supportTicketFeedbackTypeCode"));
                t.addProperty("Comments", comments);
                t.addProperty("PhotoGuid", r.param("photoData") == null ? "null" : UUID.randomUUID().toString());
                t.addProperty("CreationDate", jsonDate(System.currentTimeMillis()));
                t.addProperty("CustomerSatisfactionRating", 0);
                t.add("SupportTicketLogs", new JsonArray());
                setState(t, 0);
                addLog(inbox, t, comments, null);
                inbox.tickets.add(t);
            }
            routeTicket(server, t.get("SupportTicketID").getAsInt());
            JsonObject answer = StubServer.answer(200, "Ticket logged");
            answer.add("SupportTicketID", t.get("SupportTicketID"));
            answer.addProperty("OperationIdentity", t.get("SupportTicketID").getAsString());
            return answer;
        });
        server.route("SupportTickets/CustomerSatisfactionRatingJson", r -> {
            Inbox inbox = inbox(server);
            synchronized (inbox) {
                JsonObject t = ticket(inbox, number(server, r), r.param("id"));
                if (t == null) return StubServer.answer(404, "No such ticket");
                int rating = intParam(r, "customerSatisfactionRating", 0);
                if (rating < 1 || rating > 5) return StubServer.answer(400, "A rating is from 1 to 5");
                t.addProperty("CustomerSatisfactionRating", rating);
                t.addProperty("ReviewComments", r.param("reviewComments"));
            }
            return StubServer.answer(200, "Thank you for your rating");
        });
    }

    /** The routes of one ticket: its details, replies and photos. */
    private static void routeTicket(StubServer server, int id) {
        server.route("supporttickets/GetEditJSON/" + id, r -> {
            Inbox inbox = inbox(server);
            synchronized (inbox) {
                JsonObject t = ticket(inbox, number(server, r), String.valueOf(id));
                if (t == null) return StubServer.answer(404, "No such ticket");
                JsonObject answer = StubServer.answer(200, "OK");
                JsonObject ticket = t.deepCopy();
                ticket.addProperty("ResolutionComments", "");
                ticket.addProperty("FileUrl", "");
                answer.add("Ticket", ticket);
                answer.add("SupportTicketStatusID", t.get("SupportTicketStatusID"));
                JsonArray states = new JsonArray();
                for (int i = 0; i < STATES.size(); i++) {
                    JsonObject s = new JsonObject();
                    s.addProperty("Text", STATES.get(i));
                    s.addProperty("Value", String.valueOf(i));
                    states.add(s);
                }
                answer.add("SupportTicketStates", states);
                return answer;
            }
        });
        server.route("SupportTickets/ReplyJSON/" + id, r -> {
            Inbox inbox = inbox(server);
            synchronized (inbox) {
                JsonObject t = ticket(inbox, number(server, r), String.valueOf(id));
                if (t == null) return StubServer.answer(404, "No such ticket");
                int state = intParam(r, "SupportTicketStatusID", t.get("SupportTicketStatusID").getAsInt());
                if (state < 0 || state >= STATES.size()) return StubServer.answer(400, "Unknown state " + state);
                setState(t, state);
                if (r.param("Reply") != null || r.param("PhotoData") != null) {
                    addLog(inbox, t, r.param("Reply"), r.param("PhotoData") == null ? null : r.param("PhotoGuid"));
                }
            }
            return StubServer.answer(200, "Reply sent");
        });
        server.route("SupportTickets/AddPhotoContract/" + id, r -> {
            Inbox inbox = inbox(server);
            synchronized (inbox) {
                JsonObject t = ticket(inbox, number(server, r), String.valueOf(id));
                if (t == null) return StubServer.answer(404, "No such ticket");
                addLog(inbox, t, null, UUID.randomUUID().toString());
            }
            return StubServer.answer(200, "Photo added");
        });
    }

    /** The routes of one message: the message itself and the answer to its response options. */
    private static void routeMessage(StubServer server, String guid) {
        server.route("Contacts/Message/" + guid, r -> {
            Inbox inbox = inbox(server);
            synchronized (inbox) {
                JsonObject m = message(inbox, number(server, r), guid);
                if (m == null) return StubServer.answer(404, "No such message");
                JsonObject answer = view(m);
                answer.addProperty("ReturnCode", 200);
                return answer;
            }
        });
        server.route("Contacts/ResponseOptionSelected/" + guid, r -> {
            Inbox inbox = inbox(server);
            synchronized (inbox) {
                JsonObject m = message(inbox, number(server, r), guid);
                if (m == null) return StubServer.answer(404, "No such message");
                String selected = r.param("ResponseOptionSelected");
                if (selected == null || !Arrays.asList(str(m, "ResponseOptions").split("\\|")).contains(selected)) {
                    return StubServer.answer(400, "Not one of the message's options: " + selected);
                }
                m.addProperty("ResponseOptionSelected", selected);
                touch(m);
            }
            return StubServer.answer(200, "Response recorded");
        });
    }

    private static Object mark(StubServer server, StubServer.Request r, String param, String flag) {
        Inbox inbox = inbox(server);
        int marked = 0;
        synchronized (inbox) {
            for (String guid : ids(r, param)) {
                JsonObject m = message(inbox, number(server, r), guid);
                if (m != null) {
                    m.addProperty(flag, true);
                    touch(m);
                    marked++;
                }
            }
        }
        return StubServer.answer(200, marked + " messages marked " + flag);
    }

    /** The messages this server holds for a contact. */
    static List<JsonObject> messages(StubServer server, String number) {
        List<JsonObject> found = new ArrayList<>();
        Inbox inbox = inbox(server);
        synchronized (inbox) {
            for (JsonObject m : inbox.messages) if (sameNumber(str(m, "ContactNumber"), number)) found.add(m.deepCopy());
        }
        return found;
    }

    /** The support tickets this server holds for a contact. */
    static List<JsonObject> tickets(StubServer server, String number) {
        List<JsonObject> found = new ArrayList<>();
        Inbox inbox = inbox(server);
        synchronized (inbox) {
            for (JsonObject t : inbox.tickets) if (sameNumber(str(t, "ContactNumber"), number)) found.add(t.deepCopy());
        }
        return found;
    }

    private static Inbox inbox(StubServer server) {
        Object existing = server.store.get("inbox");
        if (existing != null) return (Inbox) existing;
        Inbox inbox = new Inbox();
        if (server.store.putIfAbsent("inbox", inbox) != null) return (Inbox) server.store.get("inbox");
        JsonObject seed = server.seed();
        if (seed.has("messages")) {
            for (JsonElement e : seed.getAsJsonArray("messages")) {
                JsonObject m = e.getAsJsonObject().deepCopy();
                if (!m.has("ContactMessageGuid")) m.addProperty("ContactMessageGuid", UUID.randomUUID().toString());
                for (String name : new String[]{"Subject", "Body", "FileUrl", "MessageType", "Thumbnail", "ResponseOptions", "ResponseOptionSelected", "Link1Name", "Link1Url"}) {
                    if (!m.has(name)) m.addProperty(name, "");
                }
                if (!m.has("Read")) m.addProperty("Read", false);
                if (!m.has("Received")) m.addProperty("Received", false);
                m.addProperty("CreationMillis", System.currentTimeMillis());
                touch(m);
                inbox.messages.add(m);
                routeMessage(server, str(m, "ContactMessageGuid"));
            }
        }
        return inbox;
    }

    /** A message as the app reads it. */
    private static JsonObject view(JsonObject m) {
        JsonObject v = m.deepCopy();
        v.addProperty("CreationDate", jsonDate(m.get("CreationMillis").getAsLong()));
        v.addProperty("LastModifiedDate", jsonDate(m.get("LastModifiedMillis").getAsLong()));
        v.remove("CreationMillis");
        v.remove("LastModifiedMillis");
        return v;
    }

    private static JsonObject summary(JsonObject t) {
        JsonObject s = t.deepCopy();
        s.remove("SupportTicketLogs");
        JsonArray logs = t.getAsJsonArray("SupportTicketLogs");
        String reply = "";
        for (JsonElement log : logs) {
            String text = str(log.getAsJsonObject(), "Reply");
            if (!text.isEmpty() && !"null".equals(text)) reply = text;
        }
        s.addProperty("Reply", reply);
        return s;
    }

    private static void setState(JsonObject t, int state) {
        t.addProperty("SupportTicketStatusID", state);
        t.addProperty("SupportTicketStatusName", STATES.get(state));
        t.addProperty("SupportTicketStatusColor", state == 2 || state == 4 ? "2E7D32" : "1565C0");
    }

    private static void addLog(Inbox inbox, JsonObject t, String reply, String photoGuid) {
        JsonObject log = new JsonObject();
        log.addProperty("SupportTicketLogID", inbox.nextLogId++);
        log.add("SupportTicketID", t.get("SupportTicketID"));
        log.addProperty("ResolutionComments", "");
        log.addProperty("SupervisorComments", "");
        log.addProperty("Reply", reply == null ? "null" : reply);
        log.addProperty("PhotoGuid", photoGuid == null ? "null" : photoGuid);
        log.addProperty("CreationDate", jsonDate(System.currentTimeMillis()));
        t.getAsJsonArray("SupportTicketLogs").add(log);
    }

    private static JsonObject message(Inbox inbox, String number, String guid) {
        for (JsonObject m : inbox.messages) {
            if (str(m, "ContactMessageGuid").equalsIgnoreCase(guid) && sameNumber(str(m, "ContactNumber"), number)) return m;
        }
        return null;
    }

    private static JsonObject ticket(Inbox inbox, String number, String id) {
        for (JsonObject t : inbox.tickets) {
            if (str(t, "SupportTicketID").equals(id) && sameNumber(str(t, "ContactNumber"), number)) return t;
        }
        return null;
    }

    private static void touch(JsonObject m) {
        // strictly increasing, so a change is newer than the last list the app read
        long now = Math.max(System.currentTimeMillis(), m.has("LastModifiedMillis") ? m.get("LastModifiedMillis").getAsLong() + 1 : 0);
        m.addProperty("LastModifiedMillis", now);
    }

    /** The number of the contact whose device sent the request, else the number it names. */
    static String number(StubServer server, StubServer.Request r) {
        JsonObject contact = RegistrationEndpoints.contactOf(server, r);
        if (contact != null) return str(contact, "ContactNumber");
        for (String name : new String[]{"ContactNumber", "membershipNumber", "MemberNumber"}) {
            if (r.param(name) != null) return r.param(name);
        }
        return "";
    }

    static boolean sameNumber(String a, String b) {
        String x = digits9(a);
        return !x.isEmpty() && x.equals(digits9(b));
    }

    private static String digits9(String number) {
        String digits = number == null ? "" : number.replaceAll("\\D", "");
        return digits.length() > 9 ? digits.substring(digits.length() - 9) : digits;
    }

    /** The ids of a comma list ("a,b,"), from a parameter or a header of that name. */
    private static List<String> ids(StubServer.Request r, String name) {
        String value = r.param(name) != null ? r.param(name) : r.headers.getOrDefault(name.toLowerCase(), "");
        List<String> ids = new ArrayList<>();
        for (String id : value.split(",")) if (!id.trim().isEmpty()) ids.add(id.trim());
        return ids;
    }

    private static int intParam(StubServer.Request r, String name, int fallback) {
        try {
            return Integer.parseInt(r.param(name).trim());
        } catch (Exception e) {
            return fallback;
        }
    }

    /** The app's date form, "/Date(ms)/". */
    static String jsonDate(long millis) {
        return "/Date(" + millis + ")/";
    }

    /** A date the app sends: "/Date(ms...)/" or "yyyy-MM-ddTHH:mm:ss" (its own zone). */
    private static long parseDate(String text) {
        try {
            if (text.startsWith("/Date(")) return Long.parseLong(text.substring(6).split("[+\\-)]")[0]);
            return new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(text).getTime();
        } catch (Exception e) {
            return Long.MIN_VALUE;
        }
    }

    private static String str(JsonObject o, String name) {
        return o != null && o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }
}
