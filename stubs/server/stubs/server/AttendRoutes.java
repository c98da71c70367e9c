package stubs.server;

/** The stand-in server's paths for clocks, offline clocks, records, repair clocks, work hours, ads (issue: attendance). */
final class AttendRoutes {
    private AttendRoutes() {
    }

    static void register(StubServer s) {
    }
}
