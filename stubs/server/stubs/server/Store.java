/*
 * Stand-in backend for the wallet app (tests and the start run it in-process; see StubServer).
 * Store: what the stand-in server remembers — users, login tokens and WDALS sessions — and the
 * user data that several areas share (name, ID card, bank cards, messages). Each area keeps its
 * own records (clocks, hours, uploads, credit, ...) in its routes class, per server.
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
        public volatile String name = "";
        /** ID card photo (money): object (an Aliyun/GetUploadFileUrls FileObj) and audit state
         *  as ZXX_GetCurrentJobInfo's IdCardSts: 1 under review, 2 passed, 3 not uploaded, 4 refused */
        public volatile String idCardUrl = "";
        public volatile int idCardSts = 3;
        /** bank cards (money: ZXX_AddBankCard adds, ZXX_DeleteBankCard removes), oldest first */
        public final java.util.List<BankCard> bankCards = new java.util.concurrent.CopyOnWriteArrayList<>();
        /** the ID card number on file, "" when none is bound (set at enrollment from data.json money.workers; account's CancelAuthIDCard clears it) */
        public volatile String idCardNum = "";
        /** the monthly-saving switch (return fee's IsEnableSaveMoney): 0 off, 1 on */
        public volatile int saveMoney;
        /** the message centre's messages, oldest first; add with Store.message(...) */
        public final java.util.List<Message> messages = new java.util.concurrent.CopyOnWriteArrayList<>();

        User(int id, String mobile) {
            this.id = id;
            this.mobile = mobile;
        }
    }

    /** A message to one user (message centre, ZXX_WeekBill/ZXX_WeekBill_GainMsg). */
    public static class Message {
        public final int id;
        public final String title;
        public final String content;
        /** unix seconds */
        public final long created;

        Message(int id, String title, String content, long created) {
            this.id = id;
            this.title = title;
            this.content = content;
            this.created = created;
        }
    }

    /** A bank card of a user (money). auditSts as ZXX_QueryBankCard: 1 under review, 2 passed, 3 refused. */
    public static class BankCard {
        public final long id;
        public final String bankName;
        /** the photo's object name (FileObj) */
        public final String picObj;
        public final int provinceId, cityId, areaId;
        /** the number read from the photo at the audit; "" until then */
        public String cardNum = "";
        public int auditSts = 1;
        /** 1 weekly pay, 2 monthly pay (ZXX_QueryBankCard CardUse) */
        public int cardUse = 1;

        public BankCard(long id, String bankName, String picObj, int provinceId, int cityId, int areaId) {
            this.id = id;
            this.bankName = bankName;
            this.picObj = picObj;
            this.provinceId = provinceId;
            this.cityId = cityId;
            this.areaId = areaId;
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
    private final AtomicInteger nextMessageId = new AtomicInteger(1);
    private final Map<String, User> usersByMobile = new ConcurrentHashMap<>();
    private final Map<String, Token> tokens = new ConcurrentHashMap<>();
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();

    Store(StubServer server) {
        this.server = server;
    }

    /** The user with this mobile number, created on first use. */
    public User user(String mobile) {
        return usersByMobile.computeIfAbsent(mobile, m -> {
            User u = new User(nextUserId.getAndIncrement(), m);
            for (java.util.function.Consumer<User> hook : newUserHooks) {
                hook.accept(u);
            }
            return u;
        });
    }

    /** Run on each user when it is created (e.g. money fills a known worker's name and ID card from data.json). */
    public final java.util.List<java.util.function.Consumer<User>> newUserHooks = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** The registered user with this id, or null. */
    public User byId(int id) {
        for (User u : usersByMobile.values()) {
            if (u.id == id) {
                return u;
            }
        }
        return null;
    }

    /** The user with this mobile number, or null when the number is not registered. */
    public User find(String mobile) {
        return mobile == null ? null : usersByMobile.get(mobile);
    }

    /** Closes an account: its number is free again (a later login registers anew) and its tokens are revoked. */
    public synchronized void close(User user) {
        usersByMobile.remove(user.mobile, user);
        tokens.values().removeIf(t -> t.user == user);
    }

    /** Adds a message for the user, stamped with the server's clock. */
    public Message message(User user, String title, String content) {
        Message m = new Message(nextMessageId.getAndIncrement(), title, content, server.now());
        user.messages.add(m);
        return m;
    }

    /** Puts back a token taken out with revokeToken (e.g. held until a login's ID check passes). */
    public void reinstateToken(Token t) {
        tokens.put(t.token, t);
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
        // calls already on their way with the replaced token still pass for a minute; it can't be refreshed again
        tokens.put(token, new Token(token, old.user, Math.min(old.expire, server.now() + 60), 0));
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
