package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** The stand-in server's endpoints for the guard work items, supervisor and data sync (P9, P10). */
final class GuardEndpoints {
    /** The lists the device syncs into Realm; each answers the rows it holds as a JSON array. */
    static final String[] LISTS = {
            "ActivePins/GridList", "AccessEvents/GridList", "AdditionalListItemCategories/GridList",
            "Assets/GridList", "CheckPoints/GridList", "Contacts/GridList", "Customer/GridList",
            "CustomersContacts/GridList", "FingerPrintTemplates/GridList", "ListItemCategories/GridList",
            "ListItemDetails/GridList", "ListItems/GridList", "LookupItems/GridList",
            "PhotoGalleryPhoto/GridList", "Principal/GridList", "SecurityChecksVisitors/GridList",
            "Tombstones/GridList", "Transporters/GridList", "UserList/GridList", "Vehicle/GridList",
            "VisitorSchedules/GridList", "Visitors/GridList", "VisitorTypes/GridList",
            "data/firearms.ashx", "data/firearmstates.ashx", "data/firearmtypes.ashx"};

    private GuardEndpoints() {
    }

    /** Where the server keeps a list's rows (a JsonArray in StubServer.store). */
    static String listKey(String list) {
        return "list:" + list.toLowerCase();
    }

    static void register(StubServer server) {
        registerWorkItems(server);
        for (String list : LISTS) {
            server.route(list, request -> rows(server, list, request));
        }
        // The selection screens ask for three of these lists by plural names: the same rows.
        for (String[] alias : new String[][]{{"Customers/GridList", "Customer/GridList"},
                {"Vehicles/GridList", "Vehicle/GridList"}, {"Principals/GridList", "Principal/GridList"}}) {
            server.route(alias[0], request -> rows(server, alias[1], request));
        }
        // A planned person of a case has arrived: the attendance is recorded per case.
        server.route("Cases/MarkAsPresent", request -> {
            String caseId = request.param("CaseID");
            String personGuid = request.param("PersonGuid");
            if (caseId == null || personGuid == null) return StubServer.answer(400, "CaseID and PersonGuid are required");
            @SuppressWarnings("unchecked")
            Map<String, Set<String>> attended = (Map<String, Set<String>>) server.store
                    .computeIfAbsent("attended", k -> new ConcurrentHashMap<String, Set<String>>());
            attended.computeIfAbsent(caseId, k -> ConcurrentHashMap.newKeySet()).add(personGuid);
            return StubServer.answer(200, "Present");
        });
    }

    /** Where the server keeps the work items it has been sent (a JsonArray in StubServer.store). */
    static final String SUBMITTED_WORK_ITEMS = "submittedWorkItems";

    /**
     * P10: the client's work item templates (as the server holds them, like the synced lists), the
     * submit of a finished work item (kept, and answered with its guid), and a PIN case for a
     * resident (kept with a new case id and a PIN, which the answer's message gives).
     */
    private static void registerWorkItems(StubServer server) {
        server.route("WorkItemTemplateItems/GridList", request -> rows(server, "WorkItemTemplateItems/GridList", request));
        server.route("WorkItems/SubmitJSON", request -> {
            String text = request.param("WorkItem");
            if (text == null || text.isEmpty()) return StubServer.answer(400, "WorkItem is required");
            JsonObject workItem = com.google.gson.JsonParser.parseString(text).getAsJsonObject();
            synchronized (server.store) {
                JsonArray submitted = (JsonArray) server.store.computeIfAbsent(SUBMITTED_WORK_ITEMS, k -> new JsonArray());
                submitted.add(workItem);
            }
            JsonObject answer = StubServer.answer(200, "Work item submitted");
            answer.add("WorkItemGuid", workItem.get("workItemGuid"));
            return answer;
        });
        server.route("Cases/CreatePINMessage", request -> {
            String member = request.param("membershipNumber");
            String cellphone = request.param("cellphone");
            if (member == null || member.isEmpty() || cellphone == null || cellphone.isEmpty()) {
                return StubServer.answer(400, "membershipNumber and cellphone are required");
            }
            String caseId = java.util.UUID.randomUUID().toString();
            String pin = String.format("%05d", new java.security.SecureRandom().nextInt(100000));
            JsonObject pinCase = new JsonObject();
            pinCase.addProperty("CaseID", caseId);
            pinCase.addProperty("MembershipNumber", member);
            pinCase.addProperty("Cellphone", cellphone);
            pinCase.addProperty("PIN", pin);
            pinCase.addProperty("CustomerID", request.param("CustomerID"));
            synchronized (server.store) {
                ((JsonArray) server.store.computeIfAbsent("pinCases", k -> new JsonArray())).add(pinCase);
            }
            JsonObject answer = StubServer.answer(200, "Your access PIN is " + pin);
            answer.addProperty("OperationIdentity", caseId);
            return answer;
        });
    }

    /** The list's rows edited after fromLastEditDate (when given), from start, at most limit. */
    private static JsonArray rows(StubServer server, String list, StubServer.Request request) {
        Object held = server.store.containsKey(listKey(list)) ? server.store.get(listKey(list)) : RegistrationEndpoints.seedRows(server, list, request);
        JsonArray all = held instanceof JsonArray ? (JsonArray) held : new JsonArray();
        String from = request.param("fromLastEditDate");
        int start = intParam(request, "start", 0);
        int limit = intParam(request, "limit", Integer.MAX_VALUE);
        JsonArray out = new JsonArray();
        int skipped = 0;
        for (JsonElement e : all) {
            if (from != null && e.isJsonObject() && !editedAfter(e.getAsJsonObject(), from)) continue;
            if (skipped++ < start) continue;
            if (out.size() >= limit) break;
            out.add(e);
        }
        return out;
    }

    private static boolean editedAfter(JsonObject row, String from) {
        if (!row.has("LastEditDate") || row.get("LastEditDate").isJsonNull()) return true;
        String edited = row.get("LastEditDate").getAsString();
        int n = Math.min(19, Math.min(edited.length(), from.length()));
        return edited.substring(0, n).compareTo(from.substring(0, n)) > 0;
    }

    private static int intParam(StubServer.Request request, String name, int otherwise) {
        try {
            String v = request.param(name);
            return v == null ? otherwise : Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
