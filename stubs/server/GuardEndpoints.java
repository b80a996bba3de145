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
        for (String list : LISTS) {
            server.route(list, request -> rows(server, list, request));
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

    /** The list's rows edited after fromLastEditDate (when given), from start, at most limit. */
    private static JsonArray rows(StubServer server, String list, StubServer.Request request) {
        Object held = server.store.get(listKey(list));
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
