package server;

/** The stand-in server's endpoints for the identification documents. */
final class IdentificationEndpoints {
    private IdentificationEndpoints() {
    }

    static void register(StubServer server) {
        // Rosetta's licence server: no licence is ever issued (an empty IssueLicenseFileResult)
        server.route("SADLService.svc/rest/IssueLicenseFile", r ->
                "<IssueLicenseFileResponse><IssueLicenseFileResult></IssueLicenseFileResult></IssueLicenseFileResponse>");
    }
}
