/*
 * Stand-in for the sign-in routes other than the password sign-in (part of the stand-in server, see StandInServer):
 * - the phone sign-in of the auth host: codes it sends to a phone and checks (/api/v1/phone/code, /api/v1/phone/emails)
 *   and the phone tokens it issues for them, which /cgi-bin/auth takes as PhoneToken;
 * - the OAuth routes of the auth host: a Google or Microsoft refresh token traded for an agent address
 *   (/oauth2_google_token, /oauth2_outlook_token, reply header X-Auth-URI), the agent address that signs in
 *   (/cgi-bin/oauth2_agent), the O2 code routes (/cgi-bin/oauth2_*_token) and the O2 token route (/token);
 * - Google's and Microsoft's own sign-in services: the code exchange at https://accounts.google.com/o/oauth2/token,
 *   reached over https through a CONNECT proxy with certificates made for this run (see Tls; it carries the JVM's
 *   https traffic for any host to the stand-in server, so other https addresses reach their routes too).
 * Accounts are the app stand-in's (AppApi.accounts); all state is in memory.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class OAuthServer {

    private static final SecureRandom RANDOM = new SecureRandom();
    /** Phone codes: random, or repeating from run to run with -Dstandin.seed=N. */
    private final java.util.Random codes = System.getProperty("standin.seed") == null ? RANDOM
            : new java.util.Random(Long.parseLong(System.getProperty("standin.seed")) + 2);
    private static final int CODE_LENGTH = 6;
    private static final int CODE_WAIT_SECONDS = 60;

    private final AppApi app;
    private final RegServer reg;
    /** Mailboxes linked to each phone (digits only). */
    public final Map<String, List<String>> phones = new ConcurrentHashMap<>();
    /** The last code sent to each phone, and how many codes were sent. */
    public final Map<String, String> sentCodes = new ConcurrentHashMap<>();
    public final Map<String, Integer> codeCount = new ConcurrentHashMap<>();
    /** Phone tokens issued for a checked code, by value: the phone they sign in for. */
    public final Map<String, String> phoneTokens = new ConcurrentHashMap<>();
    /** Refresh tokens of Google and of Microsoft, by value: the address they belong to. */
    public final Map<String, String> googleRefreshTokens = new ConcurrentHashMap<>();
    public final Map<String, String> outlookRefreshTokens = new ConcurrentHashMap<>();
    /** Agent tickets handed out in X-Auth-URI: the address each signs in. */
    private final Map<String, String> agentTickets = new ConcurrentHashMap<>();
    /** O2 codes and O2 refresh tokens, by value: the address. */
    public final Map<String, String> o2Codes = new ConcurrentHashMap<>();
    public final Map<String, String> o2RefreshTokens = new ConcurrentHashMap<>();

    OAuthServer(AppApi app, RegServer reg) {
        this.app = app;
        this.reg = reg;
        phones.put("79001112233", new ArrayList<>(List.of("user@pelraro.ru")));
    }

    static String digits(String phone) {
        return phone == null ? "" : phone.replaceAll("[^0-9]", "");
    }

    /** A refresh token Microsoft's sign-in page would give the app for that address. */
    public String issueOutlookToken(String email) {
        String token = "M." + AppApi.newToken();
        outlookRefreshTokens.put(token, email);
        return token;
    }

    /** A refresh token the O2 client holds for that address (what the external provider signs in with). */
    public String issueExternalToken(String email, boolean google) {
        String token = AppApi.newToken();
        (google ? googleRefreshTokens : outlookRefreshTokens).put(token, email);
        return token;
    }

    void register(StandInServer server) {
        server.route("/api/v1/phone/code", this::sendCode);
        server.route("/api/v1/phone/emails", this::checkCode);
        server.route("/oauth2_google_token", request -> agentAddress(request, googleRefreshTokens));
        server.route("/oauth2_outlook_token", request -> agentAddress(request, outlookRefreshTokens));
        server.route("/cgi-bin/oauth2_agent", this::agentSignIn);
        server.route("/cgi-bin/oauth2_google_token", request -> o2Code(request, googleRefreshTokens));
        server.route("/cgi-bin/oauth2_outlook_token", request -> o2Code(request, outlookRefreshTokens));
        server.route("/token", this::token);
        server.route("/o/oauth2/token", this::googleExchange);
        Tls.start(server);
    }

    private StandInServer.Reply sendCode(StandInServer.Request request) {
        String phone = digits(request.param("phone"));
        JsonObject body = new JsonObject();
        JsonObject reply = new JsonObject();
        if (phone.length() < 10) {
            reply.addProperty("status", 400);
            body.addProperty("error", "invalid phone");
        } else {
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < CODE_LENGTH; i++) code.append(codes.nextInt(10));
            sentCodes.put(phone, code.toString());
            codeCount.merge(phone, 1, Integer::sum);
            System.out.println("[stand-in] " + (request.param("call") != null ? "call" : "SMS") + " code for +" + phone + ": " + code);
            reply.addProperty("status", 200);
            body.addProperty("length", CODE_LENGTH);
            body.addProperty("wait", CODE_WAIT_SECONDS);
            body.addProperty("phone", "+" + phone);
        }
        reply.add("body", body);
        return StandInServer.Reply.json(reply.toString());
    }

    private StandInServer.Reply checkCode(StandInServer.Request request) {
        String phone = digits(request.param("phone"));
        String code = request.param("code");
        JsonObject reply = new JsonObject();
        JsonObject body = new JsonObject();
        if (code == null || !code.equals(sentCodes.get(phone))) {
            reply.addProperty("status", 403);
            body.addProperty("error", "wrong code");
        } else {
            sentCodes.remove(phone);
            String token = AppApi.newToken();
            phoneTokens.put(token, phone);
            JsonArray emails = new JsonArray();
            for (String email : phones.getOrDefault(phone, List.of())) emails.add(email);
            reply.addProperty("status", 200);
            body.add("emails", emails);
            body.addProperty("phone_token", token);
        }
        reply.add("body", body);
        return StandInServer.Reply.json(reply.toString());
    }

    /**
     * Sign-in by phone token (cgi-bin/auth with PhoneToken): the login reply for a mailbox linked to the token's
     * phone, null when the request is not a phone-token sign-in.
     */
    public StandInServer.Reply phoneTokenSignIn(StandInServer.Request request) {
        String token = request.param("PhoneToken");
        if (token == null) return null;
        String phone = phoneTokens.get(token);
        String login = request.param("Login");
        if (phone == null || !phones.getOrDefault(phone, List.of()).contains(login)) {
            return loginReply("fail", null);
        }
        return signedIn(login);
    }

    /** Trades a provider's refresh token for an agent address (header X-Auth-URI). */
    private StandInServer.Reply agentAddress(StandInServer.Request request, Map<String, String> refreshTokens) {
        String email = refreshTokens.get(String.valueOf(request.param("refresh_token")));
        if (email == null || isEmpty(request.param("client_id")) || isEmpty(request.param("client_secret"))) {
            return StandInServer.Reply.status(403);
        }
        String ticket = AppApi.newToken();
        agentTickets.put(ticket, email);
        StandInServer.Reply reply = StandInServer.Reply.json("{}");
        reply.headers.put("X-Auth-URI", "/cgi-bin/oauth2_agent?ticket=" + ticket);
        return reply;
    }

    /**
     * The agent address: signs in the ticket's address once; an address with no account must register first
     * (a doregistration of that address, which then has no password of its own to sign in with).
     */
    private StandInServer.Reply agentSignIn(StandInServer.Request request) {
        String email = agentTickets.remove(String.valueOf(request.param("ticket")));
        if (email == null) return loginReply("fail", null);
        if (!app.accounts.containsKey(email)) {
            reg.external.putIfAbsent(email.toLowerCase(), AppApi.newToken());
            JsonObject reply = new JsonObject();
            reply.addProperty("status", "EXTERNAL_ACCOUNT_REGISTRATION_REQUIRED");
            reply.addProperty("email", email);
            reply.addProperty("need_captcha", false);
            return StandInServer.Reply.json(reply.toString());
        }
        return signedIn(email);
    }

    private StandInServer.Reply signedIn(String email) {
        String token = AppApi.newToken();
        app.signInTokens.put(token, app.accounts.get(email));
        StandInServer.Reply reply = loginReply("ok", token);
        reply.headers.put("Set-Cookie", "Mpop=" + token + ";");
        return reply;
    }

    private static StandInServer.Reply loginReply(String status, String token) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        if (token != null) reply.addProperty("token", token);
        return StandInServer.Reply.json(reply.toString());
    }

    /** O2 code for a provider's refresh token: {"status":"ok","code"} or {"status":"fail"}. */
    private StandInServer.Reply o2Code(StandInServer.Request request, Map<String, String> refreshTokens) {
        String email = refreshTokens.get(String.valueOf(request.param("refresh_token")));
        JsonObject reply = new JsonObject();
        if (email == null || isEmpty(request.param("o2client"))) {
            reply.addProperty("status", "fail");
        } else {
            String code = AppApi.newToken();
            o2Codes.put(code, email);
            reply.addProperty("status", "ok");
            reply.addProperty("code", code);
        }
        return StandInServer.Reply.json(reply.toString());
    }

    /**
     * The O2 token route (POST): grant_type authorization_code (a code from o2Code, client in a Basic header),
     * password (an account's password) or refresh_token. Errors: error_code 3 for a refused grant, 1 otherwise.
     */
    private StandInServer.Reply token(StandInServer.Request request) {
        if (!"POST".equals(request.method)) return StandInServer.Reply.status(405);
        String grant = String.valueOf(request.param("grant_type"));
        String email = null;
        switch (grant) {
            case "authorization_code":
                String client = basicClient(request.headers.get("authorization"));
                if (client == null || !client.equals(request.param("client_id"))) return tokenError(1, "invalid_client");
                email = o2Codes.remove(String.valueOf(request.param("code")));
                break;
            case "password":
                String username = request.param("username") != null ? request.param("username") : request.param("login");
                AppApi.Account account = username == null ? null : app.accounts.get(username);
                if (account != null && account.password.equals(request.param("password"))) email = username;
                break;
            case "refresh_token":
                email = o2RefreshTokens.get(String.valueOf(request.param("refresh_token")));
                break;
            default:
                return tokenError(1, "unsupported_grant_type");
        }
        if (email == null) return tokenError(3, "invalid_grant");
        String refresh = AppApi.newToken();
        o2RefreshTokens.put(refresh, email);
        JsonObject reply = new JsonObject();
        reply.addProperty("access_token", AppApi.newToken());
        reply.addProperty("refresh_token", refresh);
        reply.addProperty("expires_in", 3600);
        return StandInServer.Reply.json(reply.toString());
    }

    private static StandInServer.Reply tokenError(int code, String error) {
        JsonObject reply = new JsonObject();
        reply.addProperty("error_code", code);
        reply.addProperty("error", error);
        return StandInServer.Reply.json(reply.toString());
    }

    /** The client id of a Basic authorization header, null when the header is missing or malformed. */
    private static String basicClient(String header) {
        if (header == null || !header.startsWith("Basic ")) return null;
        try {
            String pair = new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8);
            int colon = pair.indexOf(':');
            return colon <= 0 || colon == pair.length() - 1 ? null : pair.substring(0, colon);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Google's code exchange: a Play-services token issued on the device (com.google.android.gms.auth.d, the
     * stand-in of the Google account service) for a refresh token of that Google account.
     */
    private StandInServer.Reply googleExchange(StandInServer.Request request) {
        String code = String.valueOf(request.param("code"));
        String email = com.google.android.gms.auth.d.accountOf(code);
        if (!"authorization_code".equals(request.param("grant_type")) || email == null
                || isEmpty(request.param("client_id")) || isEmpty(request.param("client_secret"))) {
            StandInServer.Reply reply = StandInServer.Reply.json("{\"error\":\"invalid_grant\"}");
            reply.status = 400;
            return reply;
        }
        String refresh = "1/" + AppApi.newToken();
        googleRefreshTokens.put(refresh, email);
        JsonObject reply = new JsonObject();
        reply.addProperty("access_token", "ya29." + AppApi.newToken());
        reply.addProperty("refresh_token", refresh);
        reply.addProperty("expires_in", 3600);
        return StandInServer.Reply.json(reply.toString());
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    /**
     * The https part: the JVM's https traffic goes through a CONNECT proxy (https.proxyHost/Port) that ends TLS with a
     * certificate made here for the host asked for (once per host and run) and passes the plain
     * requests on to the stand-in server. The JVM's default https socket factory trusts exactly the certificates made
     * here, so the fixed https addresses of outside services (Google's, Microsoft's, ...) reach the stand-in.
     */
    static final class Tls {
        private static final Map<String, javax.net.ssl.SSLContext> hostContexts = new ConcurrentHashMap<>();
        private static final java.util.Set<java.security.cert.Certificate> issued = ConcurrentHashMap.newKeySet();
        private static java.net.ServerSocket proxy;
        private static volatile int target;

        static synchronized void start(StandInServer server) {
            target = server.port();
            try {
                if (proxy == null) {
                    proxy = new java.net.ServerSocket(0, 50, java.net.InetAddress.getLoopbackAddress());
                    Thread accept = new Thread(Tls::acceptLoop, "standin-connect");
                    accept.setDaemon(true);
                    accept.start();
                }
                javax.net.ssl.SSLContext client = javax.net.ssl.SSLContext.getInstance("TLS");
                client.init(null, new javax.net.ssl.TrustManager[] {new IssuedHere()}, null);
                javax.net.ssl.HttpsURLConnection.setDefaultSSLSocketFactory(client.getSocketFactory());
                System.setProperty("https.proxyHost", "127.0.0.1");
                System.setProperty("https.proxyPort", String.valueOf(proxy.getLocalPort()));
            } catch (Exception e) {
                // Without it only https addresses go unanswered; the rest of the stand-in still serves.
                System.out.println("[stand-in] https stand-in not available: " + e);
            }
        }

        /** Trusts a server whose certificate was made here. */
        static final class IssuedHere implements javax.net.ssl.X509TrustManager {
            @Override
            public void checkClientTrusted(java.security.cert.X509Certificate[] chain, String authType)
                    throws java.security.cert.CertificateException {
                throw new java.security.cert.CertificateException("no client certificates");
            }

            @Override
            public void checkServerTrusted(java.security.cert.X509Certificate[] chain, String authType)
                    throws java.security.cert.CertificateException {
                if (chain == null || chain.length == 0 || !issued.contains(chain[0])) {
                    throw new java.security.cert.CertificateException("not a stand-in certificate");
                }
            }

            @Override
            public java.security.cert.X509Certificate[] getAcceptedIssuers() {
                return new java.security.cert.X509Certificate[0];
            }
        }

        private static javax.net.ssl.SSLContext contextFor(String host) {
            return hostContexts.computeIfAbsent(host.toLowerCase(java.util.Locale.ROOT), Tls::makeContext);
        }

        private static javax.net.ssl.SSLContext makeContext(String host) {
            try {
                if (keys == null) {
                    java.security.KeyPairGenerator generator = java.security.KeyPairGenerator.getInstance("RSA");
                    generator.initialize(2048);
                    keys = generator.generateKeyPair();
                }
                java.security.cert.Certificate certificate = certificate(host);
                java.security.KeyStore store = java.security.KeyStore.getInstance("PKCS12");
                store.load(null, null);
                store.setKeyEntry("standin", keys.getPrivate(), "standin".toCharArray(),
                        new java.security.cert.Certificate[] {certificate});
                javax.net.ssl.KeyManagerFactory keyManagers = javax.net.ssl.KeyManagerFactory
                        .getInstance(javax.net.ssl.KeyManagerFactory.getDefaultAlgorithm());
                keyManagers.init(store, "standin".toCharArray());
                javax.net.ssl.SSLContext ssl = javax.net.ssl.SSLContext.getInstance("TLS");
                ssl.init(keyManagers.getKeyManagers(), null, null);
                issued.add(certificate);
                return ssl;
            } catch (Exception e) {
                throw new IllegalStateException("no certificate for " + host, e);
            }
        }

        private static java.security.KeyPair keys;

        /** A self-signed X.509 v3 certificate for host (CN and subjectAltName), valid from yesterday for two days. */
        private static java.security.cert.Certificate certificate(String host) throws Exception {
            byte[] algorithm = der(0x30, oid(1, 2, 840, 113549, 1, 1, 11), new byte[] {5, 0});
            byte[] name = der(0x30, der(0x31, der(0x30, oid(2, 5, 4, 3), der(0x0c, host.getBytes(StandardCharsets.UTF_8)))));
            java.text.SimpleDateFormat utc = new java.text.SimpleDateFormat("yyMMddHHmmss'Z'");
            utc.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
            long now = System.currentTimeMillis(), day = 24L * 3600 * 1000;
            byte[] validity = der(0x30, der(0x17, utc.format(new java.util.Date(now - day)).getBytes(StandardCharsets.US_ASCII)),
                    der(0x17, utc.format(new java.util.Date(now + 2 * day)).getBytes(StandardCharsets.US_ASCII)));
            byte[] altName = host.matches("[0-9.]+")
                    ? der(0x87, java.net.InetAddress.getByName(host).getAddress())
                    : der(0x82, host.getBytes(StandardCharsets.US_ASCII));
            byte[] extensions = der(0xa3, der(0x30, der(0x30, oid(2, 5, 29, 17), der(0x04, der(0x30, altName)))));
            byte[] tbs = der(0x30, der(0xa0, der(0x02, new byte[] {2})),
                    der(0x02, java.math.BigInteger.valueOf(RANDOM.nextLong() & Long.MAX_VALUE).toByteArray()),
                    algorithm, name, validity, name, keys.getPublic().getEncoded(), extensions);
            java.security.Signature signer = java.security.Signature.getInstance("SHA256withRSA");
            signer.initSign(keys.getPrivate());
            signer.update(tbs);
            byte[] signature = signer.sign();
            byte[] bits = new byte[signature.length + 1];
            System.arraycopy(signature, 0, bits, 1, signature.length);
            return java.security.cert.CertificateFactory.getInstance("X.509")
                    .generateCertificate(new java.io.ByteArrayInputStream(der(0x30, tbs, algorithm, der(0x03, bits))));
        }

        /** One DER value: tag, length, and the parts joined. */
        private static byte[] der(int tag, byte[]... parts) {
            java.io.ByteArrayOutputStream body = new java.io.ByteArrayOutputStream();
            for (byte[] part : parts) body.writeBytes(part);
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            out.write(tag);
            int length = body.size();
            if (length < 0x80) {
                out.write(length);
            } else {
                byte[] digits = java.math.BigInteger.valueOf(length).toByteArray();
                int skip = digits[0] == 0 ? 1 : 0;
                out.write(0x80 | (digits.length - skip));
                out.write(digits, skip, digits.length - skip);
            }
            out.writeBytes(body.toByteArray());
            return out.toByteArray();
        }

        private static byte[] oid(int... arcs) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            out.write(arcs[0] * 40 + arcs[1]);
            for (int i = 2; i < arcs.length; i++) {
                int arc = arcs[i];
                int shift = 28;
                while (shift > 0 && (arc >>> shift) == 0) shift -= 7;
                for (; shift > 0; shift -= 7) out.write(0x80 | ((arc >>> shift) & 0x7f));
                out.write(arc & 0x7f);
            }
            return der(0x06, out.toByteArray());
        }

        private static void acceptLoop() {
            while (true) {
                try {
                    java.net.Socket client = proxy.accept();
                    Thread tunnel = new Thread(() -> tunnel(client), "standin-tunnel");
                    tunnel.setDaemon(true);
                    tunnel.start();
                } catch (java.io.IOException e) {
                    return;
                }
            }
        }

        /** Answers one CONNECT, ends TLS, and relays the plain request and its reply. */
        private static void tunnel(java.net.Socket client) {
            try (java.net.Socket c = client) {
                java.io.InputStream in = c.getInputStream();
                StringBuilder head = new StringBuilder();
                int b;
                while ((b = in.read()) != -1) {
                    head.append((char) b);
                    if (head.length() >= 4 && head.substring(head.length() - 4).equals("\r\n\r\n")) break;
                }
                String[] line = head.toString().split("\r\n", 2)[0].split(" ");
                if (line.length < 2 || !line[0].equals("CONNECT")) {
                    c.getOutputStream().write("HTTP/1.1 405 Method Not Allowed\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                    return;
                }
                c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                c.getOutputStream().flush();
                String host = line[1].split(":")[0];
                javax.net.ssl.SSLSocket tls = (javax.net.ssl.SSLSocket) contextFor(host).getSocketFactory()
                        .createSocket(c, host, c.getPort(), true);
                tls.setUseClientMode(false);
                tls.startHandshake();
                try (java.net.Socket plain = new java.net.Socket(java.net.InetAddress.getLoopbackAddress(), target)) {
                    Thread up = new Thread(() -> relay(tls, plain), "standin-relay");
                    up.setDaemon(true);
                    up.start();
                    relay(plain, tls);
                    up.join(1000);
                }
            } catch (Exception e) {
                // the client went away
            }
        }

        private static void relay(java.net.Socket from, java.net.Socket to) {
            try {
                from.getInputStream().transferTo(to.getOutputStream());
                to.getOutputStream().flush();
                if (!(to instanceof javax.net.ssl.SSLSocket)) to.shutdownOutput();
            } catch (java.io.IOException e) {
                // closed
            }
        }
    }
}
