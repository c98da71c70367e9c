package stubs.server;

/** The stand-in server's paths for sign-in, ID check, versions and app info, settings, account close, messages (issue: sign-in and account). */
final class AccountRoutes {
    private AccountRoutes() {
    }

    static void register(StubServer s) {
    }
}
