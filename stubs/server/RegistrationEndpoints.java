package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The stand-in server's endpoints for the start-up shell: the client list (clients of a number,
 * a client's details, the estate search), and each client's OTP, enrolment and contact-by-device
 * endpoints, and the maintenance server's message. It holds the clients and contacts of the seed ("clients", "contacts"), the OTPs it
 * sent (its SMS outbox), the devices each contact enrolled and what each app logged. A client's ReportURL is this server
 * with the client's config key as the first path segment, so later requests name their client.
 */
public final class RegistrationEndpoints {
    private static final SecureRandom RANDOM = new SecureRandom();

    private RegistrationEndpoints() {
    }

    /** What the server holds for registration. */
    static final class Registry {
        final Map<String, JsonObject> clients = new ConcurrentHashMap<>();
        final List<JsonObject> contacts = new ArrayList<>();
        final Map<String, String> otps = new ConcurrentHashMap<>();
        final List<String> outbox = new ArrayList<>();
        /** What each device logged (Contacts/Log/<member number or transaction id>: type, message, StatusID, title). */
        final List<JsonObject> logs = new ArrayList<>();

        Registry(JsonObject seed) {
            for (JsonElement e : array(seed, "clients")) {
                JsonObject client = e.getAsJsonObject().deepCopy();
                clients.put(str(client, "ClientConfigKey").toLowerCase(), client);
            }
            for (JsonElement e : array(seed, "contacts")) {
                JsonObject contact = e.getAsJsonObject().deepCopy();
                if (!contact.has("ContactGuid")) contact.addProperty("ContactGuid", UUID.randomUUID().toString());
                contact.add("Devices", new JsonArray());
                contacts.add(contact);
            }
        }
    }

    static void register(StubServer server) {
        server.route("Clients/RequestClients", r -> {
            JsonArray clients = new JsonArray();
            Registry registry = registry(server);
            for (JsonObject contact : contacts(registry, null, r.param("ContactNumber"))) {
                JsonObject client = registry.clients.get(str(contact, "ClientConfigKey").toLowerCase());
                if (client != null) clients.add(summary(client));
            }
            JsonObject answer = StubServer.answer(200, clients.size() + " clients");
            answer.add("Clients", clients);
            return answer;
        });
        server.route("Clients/RequestClientDetails", r -> {
            JsonObject client = registry(server).clients.get(String.valueOf(r.param("ClientConfigKey")).toLowerCase());
            if (client == null) return StubServer.answer(404, "Unknown client " + r.param("ClientConfigKey"));
            JsonObject details = summary(client);
            details.addProperty("ReportURL", reportUrl(r, client));
            JsonObject answer = StubServer.answer(200, "Client details");
            answer.add("Client", details);
            return answer;
        });
        server.route("Clients/SearchClients", r -> {
            String search = String.valueOf(r.param("Search")).toLowerCase().trim();
            JsonArray clients = new JsonArray();
            for (JsonObject client : registry(server).clients.values()) {
                if (str(client, "ClientName").toLowerCase().contains(search)) clients.add(summary(client));
            }
            JsonObject answer = StubServer.answer(200, clients.size() + " clients");
            answer.add("Clients", clients);
            return answer;
        });
        server.route("Contacts/RequestOTP", r -> {
            Registry registry = registry(server);
            JsonObject client = client(registry, r);
            if (client == null) return StubServer.answer(404, "Unknown client");
            List<JsonObject> found = contacts(registry, client, r.param("ContactNumber"));
            if (found.isEmpty()) {
                return StubServer.answer(404, "The number " + r.param("ContactNumber") + " is not registered with " + str(client, "ClientName") + ".");
            }
            if (found.get(0).has("Disabled") && found.get(0).get("Disabled").getAsBoolean()) {
                return StubServer.answer(702, "Your access to " + str(client, "ClientName") + " has been disabled.");
            }
            String otp = String.format("%05d", RANDOM.nextInt(100000));
            synchronized (registry) {
                registry.otps.put(otpKey(client, r.param("ContactNumber")), otp);
                registry.outbox.add(r.param("ContactNumber") + ": Your " + str(client, "ClientName") + " OTP is " + otp);
            }
            JsonObject answer = StubServer.answer(200, "OTP sent");
            answer.addProperty("ClientName", str(client, "ClientName"));
            return answer;
        });
        server.route("Contacts/Enroll", r -> {
            Registry registry = registry(server);
            JsonObject client = client(registry, r);
            List<JsonObject> found = client == null ? new ArrayList<>() : contacts(registry, client, r.param("ContactNumber"));
            if (found.isEmpty()) return StubServer.answer(702, "This number is not registered.");
            String key = otpKey(client, r.param("ContactNumber"));
            String otp = registry.otps.get(key);
            if (otp == null || !otp.equals(r.param("otp"))) {
                return StubServer.answer(400, "The OTP is incorrect. Please try again.");
            }
            registry.otps.remove(key);
            JsonObject contact = found.get(0);
            synchronized (registry) {
                // One device per contact: enrolling another one retires the previous device
                JsonArray devices = new JsonArray();
                for (String name : new String[]{"DeviceToken", "RequestVerificationToken"}) {
                    if (r.param(name) != null && !r.param(name).isEmpty()) devices.add(r.param(name));
                }
                contact.add("Devices", devices);
            }
            return contactAnswer(server, r, client, contact);
        });
        server.route("Contacts/GetContactByDeviceToken", r -> {
            JsonObject contact = contactOf(server, r);
            if (contact == null) {
                return StubServer.answer(702, "This device is no longer registered. Please register again.");
            }
            JsonObject client = registry(server).clients.get(str(contact, "ClientConfigKey").toLowerCase());
            return contactAnswer(server, r, client, contact);
        });
        // The app logs its events under its member number, a remote trigger's under its transaction id
        server.route("Contacts/Log/*", log -> {
            JsonObject entry = log.json();
            entry.addProperty("RequestId", log.path.substring(log.path.lastIndexOf('/') + 1));
            Registry registry = registry(server);
            synchronized (registry) {
                registry.logs.add(entry);
            }
            return StubServer.answer(200, "Logged");
        });
        // The maintenance server's notice for a client (the seed client's "MaintenanceMessage"): any
        // ReturnCode but 200 has the app show its Message
        server.route("api/MaintenanceMessage", r -> {
            String message = str(client(registry(server), r), "MaintenanceMessage");
            JsonObject answer = message.isEmpty() ? StubServer.answer(200, "No maintenance") : StubServer.answer(503, message);
            answer.addProperty("MaintenanceMessage", message);
            return answer;
        });
    }

    /** What each device logged (body and query fields, and the RequestId it was logged under). */
    public static List<JsonObject> logs(StubServer server) {
        Registry registry = registry(server);
        synchronized (registry) {
            return new ArrayList<>(registry.logs);
        }
    }

    /**
     * The rows of a synced list (e.g. "ListItemCategories/GridList") that the seed gives the client a
     * request names (its "ListItemCategories"), or null; GuardEndpoints answers the lists with them.
     */
    static JsonArray seedRows(StubServer server, String list, StubServer.Request r) {
        JsonObject client = client(registry(server), r);
        String model = list.split("/")[0];
        return client != null && client.has(model) ? client.getAsJsonArray(model) : null;
    }

    /** The contact whose enrolled device sent the request (its device or verification token), or null. */
    public static JsonObject contactOf(StubServer server, StubServer.Request r) {
        Registry registry = registry(server);
        synchronized (registry) {
            for (JsonObject contact : registry.contacts) {
                for (JsonElement device : contact.getAsJsonArray("Devices")) {
                    String token = device.getAsString();
                    if (token.equals(r.param("DeviceToken")) || token.equals(r.param("RequestVerificationToken"))
                            || token.equals(r.headers.get("devicetoken")) || token.equals(r.headers.get("requestverificationtoken"))) {
                        return contact;
                    }
                }
            }
        }
        return null;
    }

    /** The last SMS this server sent to a number, or null. */
    public static String lastSms(StubServer server, String number) {
        Registry registry = registry(server);
        synchronized (registry) {
            for (int i = registry.outbox.size() - 1; i >= 0; i--) {
                if (digits9(registry.outbox.get(i)).equals(digits9(number))) {
                    return registry.outbox.get(i);
                }
            }
        }
        return null;
    }

    private static JsonObject contactAnswer(StubServer server, StubServer.Request r, JsonObject client, JsonObject contact) {
        JsonObject answer = client != null && client.has("Config") ? client.getAsJsonObject("Config").deepCopy() : new JsonObject();
        for (Map.Entry<String, JsonElement> e : contact.entrySet()) {
            if (!e.getKey().equals("Devices")) answer.add(e.getKey(), e.getValue());
        }
        String base = client == null ? "" : reportUrl(r, client);
        answer.addProperty("OpenItemServiceBaseUrl", base);
        if (server.httpsBaseUrl() != null) answer.addProperty("MaintenanceBaseUrl", server.httpsBaseUrl());
        if (client != null) answer.addProperty("ClientName", str(client, "ClientName"));
        answer.addProperty("ReturnCode", 200);
        answer.addProperty("Message", "OK");
        return answer;
    }

    private static Registry registry(StubServer server) {
        return (Registry) server.store.computeIfAbsent("registration", k -> new Registry(server.seed()));
    }

    /** The client a request names: the first segment of its path, else its ClientConfigKey. */
    private static JsonObject client(Registry registry, StubServer.Request r) {
        String[] segments = r.path.replaceAll("^/+", "").split("/+");
        if (segments.length > 0 && registry.clients.containsKey(segments[0].toLowerCase())) {
            return registry.clients.get(segments[0].toLowerCase());
        }
        String key = r.param("ClientConfigKey");
        return key == null ? null : registry.clients.get(key.toLowerCase());
    }

    private static List<JsonObject> contacts(Registry registry, JsonObject client, String number) {
        List<JsonObject> found = new ArrayList<>();
        String wanted = digits9(number);
        synchronized (registry) {
            for (JsonObject contact : registry.contacts) {
                boolean sameClient = client == null || str(contact, "ClientConfigKey").equalsIgnoreCase(str(client, "ClientConfigKey"));
                if (sameClient && !wanted.isEmpty() && digits9(str(contact, "ContactNumber")).equals(wanted)) found.add(contact);
            }
        }
        return found;
    }

    private static String reportUrl(StubServer.Request r, JsonObject client) {
        String host = r.headers.getOrDefault("host", "127.0.0.1");
        return "http://" + host + "/" + str(client, "ClientConfigKey") + "/";
    }

    private static JsonObject summary(JsonObject client) {
        JsonObject o = new JsonObject();
        for (String name : new String[]{"ClientName", "ClientConfigKey", "RegistrationEmail"}) o.addProperty(name, str(client, name));
        return o;
    }

    private static String otpKey(JsonObject client, String number) {
        return str(client, "ClientConfigKey").toLowerCase() + "|" + digits9(number);
    }

    /** The last nine digits of a number, so 082 123 4567 and +27821234567 are one number. */
    private static String digits9(String number) {
        String digits = number == null ? "" : number.split(":")[0].replaceAll("\\D", "");
        return digits.length() > 9 ? digits.substring(digits.length() - 9) : digits;
    }

    private static String str(JsonObject o, String name) {
        return o != null && o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }

    private static JsonArray array(JsonObject o, String name) {
        return o != null && o.has(name) ? o.getAsJsonArray(name) : new JsonArray();
    }
}
