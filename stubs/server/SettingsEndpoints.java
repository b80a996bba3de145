package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Iterator;
import java.util.UUID;

/**
 * The stand-in server's endpoints for the settings. They change the contact whose device sent
 * the request (as RegistrationEndpoints holds it), so Contacts/GetContactByDeviceToken answers with
 * the change: its Vehicles, Assets, EmailAddress and EmailPreferences, notification Tags, identity
 * documents (PersonIdentifier), certificates and medical aid card; signing out retires the device.
 * Photos sent with a request are kept under a new PhotoGuid.
 */
public final class SettingsEndpoints {
    private SettingsEndpoints() {
    }

    /** A route that needs the contact of the sending device. */
    private interface ContactEndpoint {
        Object handle(JsonObject contact, StubServer.Request request);
    }

    private static void route(StubServer server, String path, ContactEndpoint endpoint) {
        StubServer.Endpoint e = r -> {
            JsonObject contact = RegistrationEndpoints.contactOf(server, r);
            if (contact == null) return StubServer.answer(702, "This device is no longer registered. Please register again.");
            synchronized (contact) {
                return endpoint.handle(contact, r);
            }
        };
        server.route(path, e);
        server.route(path + "/", e); // some screens post to the path with a trailing slash
    }

    static void register(StubServer server) {
        route(server, "Contacts/AddVehicle", (contact, r) -> {
            JsonObject vehicle = new JsonObject();
            String disc = r.param("Barcode");
            if (disc != null && !disc.isEmpty()) {
                // A vehicle licence disc: %...%...%RegNo(7)%Description%Make%Model%Colour%VIN%...
                String[] f = disc.split("%", -1);
                if (!disc.startsWith("%") || f.length < 13) return StubServer.answer(400, "The licence disc could not be read.");
                if (vehicle(contact, f[7]) != null) return StubServer.answer(409, f[7] + " is already registered.");
                vehicle.addProperty("VehicleRegNo", f[7]);
                vehicle.addProperty("Make", f[9]);
                vehicle.addProperty("Model", f[10]);
                vehicle.addProperty("Colour", f[11]);
            } else {
                // Only a photo of the vehicle: registered, its details to be read by the estate
                vehicle.addProperty("VehicleRegNo", "");
                vehicle.addProperty("Make", "");
                vehicle.addProperty("Model", "");
                vehicle.addProperty("Colour", "");
            }
            vehicle.addProperty("PhotoGuid", r.param("PhotoData") == null ? "" : UUID.randomUUID().toString());
            array(contact, "Vehicles").add(vehicle);
            return StubServer.answer(200, "Vehicle added.");
        });
        route(server, "Contacts/RemoveVehicle", (contact, r) -> {
            JsonObject vehicle = vehicle(contact, r.param("Barcode"));
            if (vehicle == null) return StubServer.answer(404, "No vehicle " + r.param("Barcode") + " is registered.");
            array(contact, "Vehicles").remove(vehicle);
            return StubServer.answer(200, "Vehicle removed.");
        });
        route(server, "Contacts/UpdateEmail", (contact, r) -> {
            String email = r.param("EmailAddress");
            if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return StubServer.answer(400, "Invalid email address.");
            contact.addProperty("EmailAddress", email);
            contact.addProperty("EmailPreferences", "true".equalsIgnoreCase(r.param("EmailPreferences"))); // read as a boolean
            return StubServer.answer(200, "Email updated.");
        });
        route(server, "Contacts/UpdateTags", (contact, r) -> {
            contact.addProperty("Tags", r.param("Tags") == null ? "" : r.param("Tags"));
            return StubServer.answer(200, "Notification preferences updated.");
        });
        route(server, "Contacts/AddAssetContract", (contact, r) -> {
            JsonObject asset = new JsonObject();
            asset.addProperty("AssetGuid", UUID.randomUUID().toString());
            asset.addProperty("Barcode", r.param("Barcode"));
            asset.addProperty("PhotoGuid", r.param("PhotoData") == null ? "" : UUID.randomUUID().toString());
            for (String field : new String[]{"AssetName", "MajorCategory", "MinorCategory", "Make", "Colour", "SerialNumber", "Type"}) {
                if (r.param(field) != null) asset.addProperty(field, r.param(field));
            }
            array(contact, "Assets").add(asset);
            JsonObject answer = StubServer.answer(200, "Asset added.");
            answer.addProperty("AssetGuid", asset.get("AssetGuid").getAsString());
            return answer;
        });
        route(server, "Contacts/RemoveAssetContract", (contact, r) -> {
            for (Iterator<JsonElement> it = array(contact, "Assets").iterator(); it.hasNext(); ) {
                if (it.next().getAsJsonObject().get("AssetGuid").getAsString().equals(r.param("AssetGuid"))) {
                    it.remove();
                    return StubServer.answer(200, "Asset removed.");
                }
            }
            return StubServer.answer(404, "Unknown asset.");
        });
        route(server, "Contacts/AddPersonIdentifier", (contact, r) -> {
            JsonObject document = new JsonObject();
            for (String field : new String[]{"PersonIdentifier", "PersonIdentifierType", "ReferenceNumber"}) {
                if (r.param(field) != null) document.addProperty(field, r.param(field));
            }
            document.addProperty("PhotoGuid", r.param("PhotoGuid"));
            array(contact, "PersonIdentifiers").add(document);
            if (r.param("PersonIdentifier") != null) contact.addProperty("PersonIdentifier", r.param("PersonIdentifier"));
            return StubServer.answer(200, "Document saved.");
        });
        route(server, "Contacts/AddVaccinationCertificate", (contact, r) -> {
            if (r.param("barcode") == null) return StubServer.answer(400, "No certificate.");
            JsonObject certificate = new JsonObject();
            certificate.addProperty("Barcode", r.param("barcode"));
            certificate.addProperty("BarcodeType", r.param("barcodetype"));
            certificate.addProperty("PhotoData", r.param("photoData"));
            array(contact, "VaccinationCertificates").add(certificate);
            return StubServer.answer(200, "Certificate saved.");
        });
        route(server, "Contacts/AddMedicalSchemeCard", (contact, r) -> {
            JsonObject card = new JsonObject();
            card.addProperty("SchemeName", r.param("barcodetype"));
            card.addProperty("MembershipNumber", r.param("barcode"));
            card.addProperty("Beneficiaries", r.param("beneficiaries"));
            card.addProperty("PhotoGuid", r.param("PhotoData") == null ? "" : UUID.randomUUID().toString());
            contact.add("MedicalAid", card);
            return StubServer.answer(200, "Medical aid card saved.");
        });
        route(server, "Contacts/MedicalSchemeCard", (contact, r) -> {
            JsonObject answer = StubServer.answer(200, "OK");
            if (contact.has("MedicalAid")) answer.add("MedicalAid", contact.get("MedicalAid"));
            return answer;
        });
        route(server, "Contacts/CheckpointAccessJson", (contact, r) -> {
            JsonArray access = new JsonArray();
            if (contact.has("AccessContracts")) {
                for (JsonElement e : contact.getAsJsonArray("AccessContracts")) {
                    JsonObject contract = e.getAsJsonObject();
                    boolean active = !contract.has("Suspended") || !contract.get("Suspended").getAsBoolean();
                    JsonObject entry = new JsonObject();
                    entry.addProperty("CheckpointID", contract.has("CheckpointID") ? contract.get("CheckpointID").getAsInt() : access.size() + 1);
                    entry.addProperty("CheckpointName", contract.get("CheckpointName").getAsString());
                    entry.addProperty("CheckpointBarcode", contract.get("Barcode").getAsString());
                    entry.addProperty("HasAccess", active);
                    entry.addProperty("ShouldHaveAccess", true);
                    access.add(entry);
                }
            }
            JsonObject answer = StubServer.answer(200, "OK");
            answer.add("CheckpointAccess", access);
            return answer;
        });
        route(server, "Contacts/SetCustomerLocation", (contact, r) -> {
            // The app sends no coordinates (it keeps its own fix as the active location), only the customer
            // (the Huawei screen not even that): the contact's location is marked set, as sent
            JsonObject location = new JsonObject();
            location.addProperty("CustomerID", r.param("CustomerID"));
            location.addProperty("Latitude", r.param("Latitude"));
            location.addProperty("Longitude", r.param("Longitude"));
            contact.add("CustomerLocation", location);
            return StubServer.answer(200, "Location saved.");
        });
        route(server, "Contacts/SignOut", (contact, r) -> {
            String otp = r.param("OTP") == null ? "" : r.param("OTP");
            String sms = RegistrationEndpoints.lastSms(server, contact.get("ContactNumber").getAsString());
            if (!otp.isEmpty() && (sms == null || !sms.endsWith(" " + otp))) return StubServer.answer(400, "The OTP is incorrect.");
            contact.add("Devices", new JsonArray()); // this device is no longer registered
            return StubServer.answer(200, "Signed out.");
        });
        route(server, "Contacts/PhotoUploadJSON", (contact, r) -> {
            if (r.param("PhotoData") == null) return StubServer.answer(400, "No photo.");
            String guid = UUID.randomUUID().toString();
            contact.addProperty("PhotoGuid", guid);
            JsonObject answer = StubServer.answer(200, "Profile picture updated.");
            answer.addProperty("PhotoGuid", guid);
            return answer;
        });
    }

    private static JsonArray array(JsonObject contact, String name) {
        if (!contact.has(name) || !contact.get(name).isJsonArray()) contact.add(name, new JsonArray());
        return contact.getAsJsonArray(name);
    }

    private static JsonObject vehicle(JsonObject contact, String regNo) {
        for (JsonElement e : array(contact, "Vehicles")) {
            if (e.getAsJsonObject().get("VehicleRegNo").getAsString().equalsIgnoreCase(String.valueOf(regNo))) return e.getAsJsonObject();
        }
        return null;
    }
}
