/*
 * Stand-in backend for the wallet app (tests and the start run it in-process; see StubServer).
 * Store: what the stand-in server remembers — users, login tokens and WDALS sessions. Later
 * issues add their own records (cards, clocks, hours, uploads, ...) here, keyed by user.
 */
package stubs.server;

import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class Store {

    /** A worker known to the server. */
    public static class User {
        public final int id;
        public final String mobile;
        public String name = "";

        User(int id, String mobile) {
            this.id = id;
            this.mobile = mobile;
        }
    }

    /** A login token: valid until expire (unix seconds), refreshable until refreshUntil. */
    public static class Token {
        public final String token;
        public final User user;
        public final long expire;
        public final long refreshUntil;

        Token(String token, User user, long expire, long refreshUntil) {
            this.token = token;
            this.user = user;
            this.expire = expire;
            this.refreshUntil = refreshUntil;
        }
    }

    /** A WDALS session: the ticket the client hands on with each call, and the key both sides derived. */
    public static class Session {
        /** Base64 (standard alphabet), as the client stores and sends it */
        public final String ticket;
        public final byte[] ticketKey;
        public final long expire;

        Session(String ticket, byte[] ticketKey, long expire) {
            this.ticket = ticket;
            this.ticketKey = ticketKey;
            this.expire = expire;
        }
    }

    private final StubServer server;
    private final SecureRandom random = new SecureRandom();
    private final AtomicInteger nextUserId = new AtomicInteger(1000);
    private final Map<String, User> usersByMobile = new ConcurrentHashMap<>();
    private final Map<String, Token> tokens = new ConcurrentHashMap<>();
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();

    Store(StubServer server) {
        this.server = server;
    }

    /** The user with this mobile number, created on first use. */
    public User user(String mobile) {
        return usersByMobile.computeIfAbsent(mobile, m -> new User(nextUserId.getAndIncrement(), m));
    }

    public Token issueToken(User user) {
        long now = server.now();
        Token t = new Token(randomText(24), user, now + server.tokenSeconds, now + server.tokenSeconds + server.refreshSeconds);
        tokens.put(t.token, t);
        return t;
    }

    public Token token(String token) {
        return token == null ? null : tokens.get(token);
    }

    /**
     * Replaces a token by a new one for the same user. Null (refused) when the token is unknown,
     * already replaced, or past its refresh window.
     */
    public synchronized Token refresh(String token) {
        Token old = token(token);
        if (old == null || server.now() > old.refreshUntil) {
            return null;
        }
        tokens.remove(token);
        return issueToken(old.user);
    }

    public void revokeToken(String token) {
        tokens.remove(token);
    }

    Session openSession(byte[] ticket, byte[] ticketKey, long expire) {
        Session s = new Session(Base64.getEncoder().encodeToString(ticket), ticketKey, expire);
        sessions.put(s.ticket, s);
        return s;
    }

    public Session session(String ticket) {
        return ticket == null ? null : sessions.get(ticket);
    }

    byte[] randomBytes(int n) {
        byte[] b = new byte[n];
        random.nextBytes(b);
        return b;
    }

    private String randomText(int bytes) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(randomBytes(bytes));
    }
}
