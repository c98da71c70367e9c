package stubs.server;

/** The stand-in server's paths for return fees, saving, car pages and payments (issue: return fee). */
final class ReturnFeeRoutes {
    private ReturnFeeRoutes() {
    }

    static void register(StubServer s) {
    }
}
