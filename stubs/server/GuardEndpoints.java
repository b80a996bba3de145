package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** The stand-in server's endpoints for the guard work items, supervisor and data sync. */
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
        registerChecks(server);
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
     * The client's work item templates (as the server holds them, like the synced lists), the
     * submit of a finished work item (kept, and answered with its guid), and a PIN case for a
     * resident (kept with a new case id that ends in its PIN, which the answer's message gives),
     * later sent to the visitor's cellphone or declined.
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
            // the visitor's cellphone may come later, with Cases/UpdateCellphoneAndSendMessage
            String cellphone = request.param("cellphone");
            if (member == null || member.isEmpty()) {
                return StubServer.answer(400, "membershipNumber is required");
            }
            String pin = String.format("%05d", new java.security.SecureRandom().nextInt(100000));
            // the app reads the PIN as the last dash-separated part of the case id
            String caseId = java.util.UUID.randomUUID() + "-" + pin;
            JsonObject pinCase = new JsonObject();
            pinCase.addProperty("CaseID", caseId);
            pinCase.addProperty("MembershipNumber", member);
            pinCase.addProperty("Cellphone", cellphone);
            pinCase.addProperty("PIN", pin);
            pinCase.addProperty("Comments", request.param("comments"));
            pinCase.addProperty("CustomerID", request.param("CustomerID"));
            synchronized (server.store) {
                ((JsonArray) server.store.computeIfAbsent("pinCases", k -> new JsonArray())).add(pinCase);
            }
            // the visitor's cellphone is added to the case and the PIN message sent to it
            server.route("Cases/UpdateCellphoneAndSendMessage/" + caseId, r -> {
                String to = r.param("cellphone");
                if (to == null || to.isEmpty()) return StubServer.answer(400, "cellphone is required");
                synchronized (server.store) {
                    pinCase.addProperty("Cellphone", to);
                    pinCase.addProperty("SmsSent", "Your access PIN is " + pin);
                }
                return StubServer.answer(200, "PIN sent to " + to);
            });
            server.route("Cases/Decline/" + caseId, r -> {
                synchronized (server.store) {
                    pinCase.addProperty("Declined", true);
                }
                return StubServer.answer(200, "Case " + caseId + " declined");
            });
            JsonObject answer = StubServer.answer(200, "Your access PIN is " + pin);
            answer.addProperty("OperationIdentity", caseId);
            return answer;
        });
        // A file the device kept for upload (OpenItemSDK.uploadFile: a multipart POST, the file in its
        // UploadedFile part): kept with its name, the sender and the description, its content as text.
        server.route("Files/UploadJSON", request -> {
            String contentType = request.headers.getOrDefault("content-type", "");
            String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + "boundary=".length());
            for (String part : request.body.split(java.util.regex.Pattern.quote(boundary))) {
                java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"UploadedFile\"; filename=\"([^\"]*)\"").matcher(part);
                if (!name.find()) continue;
                JsonObject file = new JsonObject();
                file.addProperty("FileName", name.group(1));
                file.addProperty("ContactNumber", request.headers.get("contactnumber"));
                file.addProperty("Description", request.query.get("description"));
                file.addProperty("Content", part.substring(part.indexOf("\r\n\r\n") + 4, part.length() - 2));
                synchronized (server.store) {
                    ((JsonArray) server.store.computeIfAbsent(UPLOADED_FILES, k -> new JsonArray())).add(file);
                }
                return StubServer.answer(200, "Uploaded " + name.group(1));
            }
            return StubServer.answer(400, "UploadedFile is required");
        });
    }

    /** Where the server keeps the files devices uploaded (a JsonArray in StubServer.store). */
    static final String UPLOADED_FILES = "uploadedFiles";

    /** Where the server keeps each person's firearm competencies: {UserID, FirearmTypeID, ExpiryDate}. */
    static final String FIREARM_COMPETENCIES = "firearmCompetencies";

    /**
     * The server clock and reachability, the firearm checks (200 allowed, 800 allowed with a
     * warning, anything else refused) and what an access event's attendance has been, all from what
     * the server holds: the firearms list, the competencies and the work items it was sent.
     */
    private static void registerChecks(StubServer server) {
        server.route("API/ServerTime", request -> {
            JsonObject answer = StubServer.answer(200, "Server time");
            answer.addProperty("ServerDateUTC", "/Date(" + System.currentTimeMillis() + ")/");
            return answer;
        });
        server.route("api/ping", request -> StubServer.answer(200, "pong"));
        // The gate controller is not rebuilt: a trigger for a named checkpoint is answered as opened.
        server.route("Checkpoints/OpenGate", request -> {
            String checkpoint = request.param("CheckpointCode");
            if (checkpoint == null || checkpoint.isEmpty()) return StubServer.answer(400, "CheckpointCode is required");
            JsonObject answer = StubServer.answer(200, "Gate " + checkpoint + " opened");
            answer.addProperty("result", "true");
            return answer;
        });
        server.route("Vehicles/GetJSON", request -> {
            JsonObject vehicle = row(server, "Vehicle/GridList", "VehicleRegNo", request.param("VehicleRegNo"));
            return vehicle != null ? vehicle : StubServer.answer(404, "Vehicle not found");
        });
        server.route("Firearms/CheckCompetencyJSON", request -> {
            JsonObject firearm = firearm(server, request.param("FirearmID"));
            if (firearm == null) return StubServer.answer(404, "Firearm not found");
            String user = request.param("UserID");
            String type = text(firearm, "FirearmTypeName");
            JsonObject competency = null;
            Object held = server.store.get(FIREARM_COMPETENCIES);
            for (JsonElement e : held instanceof JsonArray ? (JsonArray) held : new JsonArray()) {
                JsonObject c = e.getAsJsonObject();
                if (text(c, "UserID").equalsIgnoreCase(String.valueOf(user)) && text(c, "FirearmTypeID").equals(text(firearm, "FirearmTypeID"))) {
                    competency = c;
                }
            }
            if (competency == null) return StubServer.answer(403, user + " is not competent for " + type);
            java.util.Date expiry = date(text(competency, "ExpiryDate"));
            if (expiry != null && expiry.before(new java.util.Date())) {
                return StubServer.answer(403, user + "'s competency for " + type + " expired on " + text(competency, "ExpiryDate"));
            }
            JsonObject licence = licenceWarning(firearm);
            return licence != null ? licence : StubServer.answer(200, user + " is competent for " + type);
        });
        server.route("Firearms/ValidateJSON", request -> {
            JsonObject firearm = firearm(server, request.param("FirearmID"));
            if (firearm == null) return StubServer.answer(404, "Firearm not found");
            if (firearm.has("Active") && !firearm.get("Active").getAsBoolean()) return StubServer.answer(403, text(firearm, "DisplayName") + " is not active");
            JsonObject licence = licenceWarning(firearm);
            return licence != null ? licence : StubServer.answer(200, text(firearm, "DisplayName") + " is valid");
        });
    }

    /** The firearm the app names by its id: its barcode when it has one, else its GUID. */
    private static JsonObject firearm(StubServer server, String id) {
        JsonObject byBarcode = row(server, "data/firearms.ashx", "Barcode", id);
        return byBarcode != null ? byBarcode : row(server, "data/firearms.ashx", "FirearmGuid", id);
    }

    /** 800 when the firearm's licence has expired, else null. */
    private static JsonObject licenceWarning(JsonObject firearm) {
        java.util.Date expiry = date(text(firearm, "LicenseExpiryDate"));
        if (expiry == null || expiry.after(new java.util.Date())) return null;
        return StubServer.answer(800, "The licence of " + text(firearm, "DisplayName") + " expired on " + text(firearm, "LicenseExpiryDate"));
    }

    /** The row of a list whose key field equals the value (without case), or null. */
    static JsonObject row(StubServer server, String list, String key, String value) {
        Object held = server.store.get(listKey(list));
        if (value == null || !(held instanceof JsonArray)) return null;
        for (JsonElement e : (JsonArray) held) {
            if (e.isJsonObject() && value.equalsIgnoreCase(text(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        }
        return null;
    }

    static String text(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }

    /** A date as the lists hold it: "/Date(ms)/", milliseconds or yyyy-MM-dd[THH:mm:ss]; null when empty. */
    static java.util.Date date(String value) {
        if (value == null || value.isEmpty()) return null;
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("^/?Date\\((-?\\d+)").matcher(value);
        if (m.find()) return new java.util.Date(Long.parseLong(m.group(1)));
        if (value.matches("-?\\d+")) return new java.util.Date(Long.parseLong(value));
        String v = value.length() > 19 ? value.substring(0, 19) : value;
        try {
            return new java.text.SimpleDateFormat(v.length() > 10 ? "yyyy-MM-dd'T'HH:mm:ss" : "yyyy-MM-dd").parse(v);
        } catch (java.text.ParseException e) {
            return null;
        }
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
        // "/Date(ms)/" is the server's wall clock read as UTC; the app sends that wall clock as text
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("^/?Date\\((-?\\d+)").matcher(edited);
        if (m.find()) {
            java.text.SimpleDateFormat wallClock = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
            wallClock.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
            edited = wallClock.format(new java.util.Date(Long.parseLong(m.group(1))));
        }
        return edited.compareTo(from) > 0;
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
