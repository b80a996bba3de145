package server;

/** The stand-in server's endpoints for the settings and printing (P6). */
final class SettingsEndpoints {
    private SettingsEndpoints() {
    }

    static void register(StubServer server) {
    }
}
