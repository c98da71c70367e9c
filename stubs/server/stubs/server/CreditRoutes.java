package stubs.server;

/** The stand-in server's paths for the ZXX_Credit paths (issue: credit score). */
final class CreditRoutes {
    private CreditRoutes() {
    }

    static void register(StubServer s) {
    }
}
