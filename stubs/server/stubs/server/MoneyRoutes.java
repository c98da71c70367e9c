package stubs.server;

/** The stand-in server's paths for dashboard job info and week bills, bank cards, payout details, ID card, payroll, work card, uploads (issue: home and money). */
final class MoneyRoutes {
    private MoneyRoutes() {
    }

    static void register(StubServer s) {
    }
}
