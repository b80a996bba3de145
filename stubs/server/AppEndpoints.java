package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The stand-in server's endpoints for the app lib, panic, information and scan. It holds the
 * cases raised with the panic button (Cases/CreateJSON, with the comments added by
 * Cases/UpdateCase) and the vehicles and people a scan can find (the seed's "vehicles", each with
 * RegNo, Make, Model, Colour, and "persons", each with PersonIdentifier and VisitorName).
 */
final class AppEndpoints {
    private AppEndpoints() {
    }

    static final class Cases {
        final List<JsonObject> cases = new ArrayList<>();
        int nextCaseId = 5001;
    }

    static void register(StubServer server) {
        server.route("Cases/CreateJSON", r -> {
            String symptom = r.param("symptom");
            if (symptom == null || !symptom.startsWith("panic")) return StubServer.answer(400, "Unknown case type " + symptom);
            Cases cases = cases(server);
            JsonObject c = new JsonObject();
            synchronized (cases) {
                c.addProperty("CaseID", cases.nextCaseId++);
                c.addProperty("ContactNumber", InboxEndpoints.number(server, r));
                c.addProperty("Symptom", symptom);
                c.addProperty("CreationDate", InboxEndpoints.jsonDate(System.currentTimeMillis()));
                for (String name : new String[]{"PlaybackStreamUrl", "LiveStreamId"}) {
                    if (r.param(name) != null) c.addProperty(name, r.param(name));
                }
                c.add("Comments", new JsonArray());
                cases.cases.add(c);
            }
            // the app reads the body as the case's id
            return c.get("CaseID").getAsString();
        });
        server.route("Cases/UpdateCase", r -> {
            String id = r.param("caseID") == null ? "" : r.param("caseID").replace("\"", "").replace(':', '-');
            String comments = r.param("comments");
            Cases cases = cases(server);
            synchronized (cases) {
                for (JsonObject c : cases.cases) {
                    if (c.get("CaseID").getAsString().equals(id)
                            && InboxEndpoints.sameNumber(c.get("ContactNumber").getAsString(), InboxEndpoints.number(server, r))) {
                        if (comments == null || comments.isEmpty()) return StubServer.answer(400, "No comments");
                        c.getAsJsonArray("Comments").add(comments);
                        return StubServer.answer(200, "Case updated");
                    }
                }
            }
            return StubServer.answer(404, "No case " + id);
        });
        server.route("Vehicle/LookupVehicle", r -> {
            JsonArray rows = new JsonArray();
            String regNo = plate(r.param("vehicleRegNo"));
            for (JsonElement e : seedArray(server, "vehicles")) {
                JsonObject v = e.getAsJsonObject();
                if (!regNo.isEmpty() && plate(str(v, "RegNo")).equals(regNo)) {
                    JsonObject row = new JsonObject();
                    JsonObject disk = new JsonObject();
                    for (String name : new String[]{"Make", "Model", "Colour", "RegNo", "VehicleDescription"}) disk.addProperty(name, str(v, name));
                    row.add("VehicleLicenseDiskContract", disk);
                    row.addProperty("VisitorContactNumber", str(v, "VisitorContactNumber"));
                    row.addProperty("CustomerID", str(v, "CustomerID"));
                    rows.add(row);
                }
            }
            return rows;
        });
        server.route("Visitors/LookupPerson", r -> {
            JsonArray rows = new JsonArray();
            String identifier = r.param("PersonIdentifier") == null ? "" : r.param("PersonIdentifier").trim();
            for (JsonElement e : seedArray(server, "persons")) {
                JsonObject p = e.getAsJsonObject();
                if (!identifier.isEmpty() && str(p, "PersonIdentifier").equalsIgnoreCase(identifier)) {
                    JsonObject row = new JsonObject();
                    JsonObject visitor = new JsonObject();
                    for (String name : new String[]{"VisitorName", "PersonIdentifier", "FacialImage"}) visitor.addProperty(name, str(p, name));
                    row.add("VisitorContract", visitor);
                    row.addProperty("VisitorContactNumber", str(p, "VisitorContactNumber"));
                    rows.add(row);
                }
            }
            return rows;
        });
    }

    /** The cases this server holds. */
    static List<JsonObject> cases(StubServer server, String number) {
        List<JsonObject> found = new ArrayList<>();
        Cases cases = cases(server);
        synchronized (cases) {
            for (JsonObject c : cases.cases) {
                if (InboxEndpoints.sameNumber(c.get("ContactNumber").getAsString(), number)) found.add(c.deepCopy());
            }
        }
        return found;
    }

    private static Cases cases(StubServer server) {
        return (Cases) server.store.computeIfAbsent("cases", k -> new Cases());
    }

    private static JsonArray seedArray(StubServer server, String name) {
        return server.seed().has(name) ? server.seed().getAsJsonArray(name) : new JsonArray();
    }

    /** A registration as written on a plate: capitals and digits only ("ca 123-456" is CA123456). */
    private static String plate(String regNo) {
        return regNo == null ? "" : regNo.toUpperCase().replaceAll("[^A-Z0-9]", "");
    }

    private static String str(JsonObject o, String name) {
        return o != null && o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }
}
