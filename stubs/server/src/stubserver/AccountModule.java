/*
 * Part of the stand-in backend (stubs/server): the account area. SMS codes (made here and kept, as a
 * real server would text them: tests read them with smsCode), registering, logging in (tokens from
 * Users), passwords (kept as the app sends them: MD5 hex of password + "goodluck"), the profile, the
 * avatar (kept in memory, served under /upload/head/) and the bound mobile number. Users are kept in
 * Users; other modules may keep their own fields on them (LOGIN copies the id lists of "ext" from there).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

public final class AccountModule implements StubServer.Module {

    /** CHECKNUM_URL (POST: send a code) and CHECKCODE_URL (GET: check it). */
    static final String CODE = "MDAwMDAwMDAwMJJobKaaip_b/MDAwMDAwMDAwMI-jeaWZirjOma27qcWVuKI";
    /** RESISTER_URL (POST) and UPLOADUSERINFO_URL (PUT on resource/1; its GET, the user as kept here, is CoreModule's). */
    static final String USER = "MDAwMDAwMDAwMJJobKaaip_b/MDAwMDAwMDAwMI-OgZ6bmqOj";
    /** MOBILE_URL (GET: send a code to a new number) and UPDATAMOBILE_URL (PUT: bind it). */
    static final String MOBILE = "MDAwMDAwMDAwMJJobKaaip_b/MDAwMDAwMDAwMI-OgZ6bnpfcjtPR2L20o3M";
    static final String MODIFIED_PWD = "MDAwMDAwMDAwMJJobKaaip_b/MDAwMDAwMDAwMI-OgZ6bn6jOmJmzmMWWsKE";
    static final String FIND_PASSWORD = "MDAwMDAwMDAwMJJobKaaip_b/MDAwMDAwMDAwMI-OgZ6bnsDWl9O3try7tLCVk3GpkXmfoQ";

    /** A code can be asked for again after this long, and is good for CODE_LIFE. */
    static final long RESEND_MILLIS = 60_000, CODE_LIFE_MILLIS = 10 * 60_000;
    /** The id lists LOGIN hands back in "ext" (kept on the user by the modules that fill them). */
    static final String[] EXT_LISTS = {"album_collect_id_list", "praise_reply_id_list", "praise_article_id_list", "collect_article_id_list"};
    static final String[] PROFILE = {"nickname", "sex", "birthday", "constellation", "region", "signature", "school", "trade", "position", "email"};

    private static final class Code {
        final String code;
        final long sent;

        Code(String code, long sent) {
            this.code = code;
            this.sent = sent;
        }
    }

    private final Map<String, Code> codes = new ConcurrentHashMap<>();
    private final Map<String, byte[]> avatars = new ConcurrentHashMap<>();
    private final Random random = new Random();
    private Users users;

    /** The code last texted to this mobile number, or null. */
    public String smsCode(String mobile) {
        Code c = codes.get(mobile);
        return c == null ? null : c.code;
    }

    @Override
    public void register(StubServer server) {
        users = server.users;

        // CHECKNUM_URL: form mobile, key, check_mobile ("register", "find_password" or none)
        server.on("POST", CODE, req -> {
            String mobile = req.param("mobile");
            String check = req.param("check_mobile");
            JsonObject user = mobile == null ? null : users.find("mobile", mobile);
            if ("find_password".equals(check)) {
                if (user == null) {
                    return StubServer.error(-1, "10091");
                }
            } else if (user != null) {
                return StubServer.error(-1, "10014");
            }
            return sendCode(mobile, req.param("key"));
        });
        // CHECKCODE_URL: ?mobile&code
        server.on("GET", CODE, req -> codeMatches(req.query("mobile"), req.query("code"))
                ? StubServer.ok(null) : StubServer.error(-1, "10093"));

        // RESISTER_URL: form mobile, code, password; PerfectionActivity adds the profile and account
        server.on("POST", USER, req -> {
            String mobile = req.param("mobile");
            String account = blankToNull(req.param("account"));
            synchronized (users) {
                if (!isMobile(mobile)) {
                    return StubServer.error(-1, "10092");
                }
                if (users.find("mobile", mobile) != null) {
                    return StubServer.error(-1, "10014");
                }
                if (!codeMatches(mobile, req.param("code"))) {
                    return StubServer.error(-1, "10093");
                }
                if (account != null && (users.find("account", account) != null || users.find("mobile", account) != null)) {
                    return StubServer.error(-1, "10020");
                }
                codes.remove(mobile);
                JsonObject user = new JsonObject();
                user.addProperty("account", account == null ? mobile : account);
                user.addProperty("mobile", mobile);
                user.addProperty("password", req.param("password"));
                for (String field : PROFILE) {
                    user.addProperty(field, value(req.param(field)));
                }
                user.addProperty("avatar", "");
                user.addProperty("status", "0");
                user.addProperty("is_modify_account", 0);
                user.addProperty("total_integral", 0);
                users.add(user);
                return users.issue(user.get("id").getAsInt());
            }
        });
        // UPLOADUSERINFO_URL PUT: form nickname, sex, birthday, constellation, region, signature, school,
        // trade, position, mobile (the bound one: changed through UPDATAMOBILE only), email, account
        server.on("PUT", USER, req -> {
            JsonObject user = users.byToken(req.token());
            if (user == null) {
                return users.tokenError(req.token());
            }
            synchronized (users) {
                String account = blankToNull(req.param("account"));
                if (account != null && !account.equals(user.get("account").getAsString())) {
                    if (user.get("is_modify_account").getAsInt() == 1 || isMobile(account)) {
                        return StubServer.error(-1, "10096");
                    }
                    JsonObject other = users.find("account", account);
                    if (other != null || users.find("mobile", account) != null) {
                        return StubServer.error(-1, "10020");
                    }
                    user.addProperty("account", account);
                    user.addProperty("is_modify_account", 1);
                }
                for (String field : PROFILE) {
                    if (req.param(field) != null) {
                        user.addProperty(field, req.param(field));
                    }
                }
                // nickname, sex and birthday all filled in: the "perfect_info" task of the user centre
                JsonObject o = StubServer.ok(null);
                o.addProperty("integral", profileComplete(user) ? MeModule.award(server, user, "perfect_info") : 0);
                return o;
            }
        });

        // LOGIN_URL: GET /api/token?client_secret&account&password[&new=1]
        server.onPath("GET", "/api/token", req -> {
            JsonObject user = findByAccount(req.query("account"));
            if (user == null) {
                return StubServer.error(-1, "10021");
            }
            if (!user.get("password").getAsString().equals(req.query("password"))) {
                return StubServer.error(-1, "10001");
            }
            JsonObject o = users.issue(user.get("id").getAsInt());
            JsonObject ext = new JsonObject();
            synchronized (users) {
                for (String list : EXT_LISTS) {
                    ext.add(list, user.has(list) ? user.get(list).deepCopy() : new JsonArray());
                }
            }
            o.add("ext", ext);
            return o;
        });
        // PLANELOGIN_URL: GET /api/mobile?account&password&mobile&client_secret: logs in and binds the mobile
        server.onPath("GET", "/api/mobile", req -> {
            String mobile = req.query("mobile");
            synchronized (users) {
                JsonObject user = findByAccount(req.query("account"));
                if (user == null) {
                    return StubServer.error(-1, "10021");
                }
                String password = req.query("password");
                String kept = user.get("password").getAsString();
                if (password == null || !(kept.equals(password) || kept.equals(md5(password + "goodluck")))) {
                    return StubServer.error(-1, "10001");
                }
                if (!isMobile(mobile)) {
                    return StubServer.error(-1, "10092");
                }
                JsonObject other = users.find("mobile", mobile);
                if (other != null && other != user) {
                    return StubServer.error(-1, "10014");
                }
                user.addProperty("mobile", mobile);
                return users.issue(user.get("id").getAsInt());
            }
        });
        // FIND_PASSWORD: PUT resource/1, form mobile, code, newPassword
        server.on("PUT", FIND_PASSWORD, req -> {
            String mobile = req.param("mobile");
            synchronized (users) {
                if (!isMobile(mobile)) {
                    return StubServer.error(-1, "10092");
                }
                JsonObject user = users.find("mobile", mobile);
                if (user == null) {
                    return StubServer.error(-1, "10091");
                }
                if (!codeMatches(mobile, req.param("code"))) {
                    return StubServer.error(-1, "10093");
                }
                String password = req.param("newPassword");
                if (password == null || password.isEmpty()) {
                    return StubServer.error(-1, "10095");
                }
                codes.remove(mobile);
                user.addProperty("password", password);
            }
            return StubServer.ok(null);
        });
        // MODIFIED_PWD_URL: PUT resource/1 &token, form old_password, new_password
        server.on("PUT", MODIFIED_PWD, req -> {
            JsonObject user = users.byToken(req.token());
            if (user == null) {
                return users.tokenError(req.token());
            }
            synchronized (users) {
                if (!user.get("password").getAsString().equals(req.param("old_password"))) {
                    return StubServer.error(-1, "10022");
                }
                user.addProperty("password", req.param("new_password"));
            }
            return StubServer.ok(null);
        });

        // MOBILE_URL: GET resource/1 &token &key &mobile: a code for the new number
        server.on("GET", MOBILE, req -> {
            JsonObject user = users.byToken(req.token());
            if (user == null) {
                return users.tokenError(req.token());
            }
            String mobile = req.query("mobile");
            if (users.find("mobile", mobile) != null) {
                return StubServer.error(-1, "10014");
            }
            return sendCode(mobile, req.query("key"));
        });
        // UPDATAMOBILE_URL: PUT resource/1 &token, form mobile, code
        server.on("PUT", MOBILE, req -> {
            JsonObject user = users.byToken(req.token());
            if (user == null) {
                return users.tokenError(req.token());
            }
            String mobile = req.param("mobile");
            synchronized (users) {
                JsonObject other = users.find("mobile", mobile);
                if (other != null && other != user) {
                    return StubServer.error(-1, "10002");
                }
                if (!codeMatches(mobile, req.param("code"))) {
                    return StubServer.error(-1, "10017");
                }
                codes.remove(mobile);
                user.addProperty("mobile", mobile);
            }
            return StubServer.ok(null);
        });

        // UPLOADHEADICON_URL: POST /upload/user/head/?token, form image ("data:image/jpg;base64,..."), ext
        server.onPath("POST", "/upload/user/head/", req -> {
            JsonObject user = users.byToken(req.token());
            if (user == null) {
                return users.tokenError(req.token());
            }
            String image = req.param("image");
            byte[] bytes;
            try {
                bytes = Base64.getDecoder().decode(image.substring(image.indexOf(',') + 1));
            } catch (RuntimeException e) {
                bytes = new byte[0];
            }
            if (bytes.length == 0) {
                return StubServer.error(-1, "10002");
            }
            String ext = req.param("ext") == null || req.param("ext").isEmpty() ? "jpg" : req.param("ext");
            String path;
            synchronized (users) {
                path = "head/" + user.get("id").getAsString() + "_" + System.nanoTime() + "." + ext;
                avatars.put(path, bytes);
                user.addProperty("avatar", path);
            }
            JsonObject data = new JsonObject();
            data.addProperty("avatar", path);
            return StubServer.ok(data);
        });
        // the avatars: GET /upload/head/<id>_<n>.<ext>
        server.onPath("GET", "/upload/head/", req -> {
            byte[] bytes = avatars.get(req.path.substring("/upload/".length()));
            return bytes == null ? null : new Req.Reply(200, "image/jpeg", bytes);
        });
    }

    /** Makes and keeps a code for the mobile number when the key is the one the app computes. */
    private JsonElement sendCode(String mobile, String key) {
        if (!isMobile(mobile)) {
            return StubServer.error(-1, "10092");
        }
        if (!keyMatches(mobile, key)) {
            return StubServer.error(-1, "10006");
        }
        long now = System.currentTimeMillis();
        synchronized (codes) {
            Code last = codes.get(mobile);
            if (last != null && now - last.sent < RESEND_MILLIS) {
                return StubServer.error(-1, "10019");
            }
            codes.put(mobile, new Code(String.format("%04d", random.nextInt(10000)), now));
        }
        return StubServer.ok(null);
    }

    private boolean codeMatches(String mobile, String code) {
        Code c = mobile == null ? null : codes.get(mobile);
        return c != null && c.code.equals(code) && System.currentTimeMillis() - c.sent < CODE_LIFE_MILLIS;
    }

    /** key = MD5("duanxin" + mobile + yyyyMMdd) of the device's day: today, or the day before or after. */
    private static boolean keyMatches(String mobile, String key) {
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd");
        long now = System.currentTimeMillis();
        for (long shift : new long[]{0, -86_400_000L, 86_400_000L}) {
            if (md5("duanxin" + mobile + day.format(new Date(now + shift))).equals(key)) {
                return true;
            }
        }
        return false;
    }

    private JsonObject findByAccount(String account) {
        if (account == null || account.isEmpty()) {
            return null;
        }
        JsonObject user = users.find("account", account);
        return user != null ? user : users.find("mobile", account);
    }

    private static boolean profileComplete(JsonObject user) {
        return !user.get("nickname").getAsString().isEmpty() && !user.get("sex").getAsString().isEmpty()
                && !user.get("birthday").getAsString().isEmpty();
    }

    private static boolean isMobile(String s) {
        return s != null && s.matches("1[3-9]\\d{9}");
    }

    private static String blankToNull(String s) {
        return s == null || s.trim().isEmpty() ? null : s.trim();
    }

    private static String value(String s) {
        return s == null ? "" : s;
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
