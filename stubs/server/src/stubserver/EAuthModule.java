/*
 * Part of the stand-in backend (stubs/server): a plain stand-in of the SMS auth service that the EAuth SDK
 * (com.oblerix.sdk) posts to, a sign-in service that is not rebuilt here. It takes the SDK's POST on port
 * 80 under /smsauth/v1/ (EAuthRequest.buildRequestBody's JSON, told apart by action.name) and answers what
 * EAuthRequest.onResponse reads. It keeps a code per mobile (made here, as the service would text it:
 * tests read it with smsCode) and the mobile each account is bound to, in memory.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class EAuthModule implements StubServer.Module {

    /** EAuthRequest.BASE_URL's path (pom.xml points it here). */
    static final String PATH = "/smsauth/v1/";
    /** The errorMessage of a verify whose securityCode is not the mobile's code. */
    public static final String WRONG_CODE = "验证码错误";
    static final String NOT_BOUND = "该账号未绑定此手机号";
    static final String BAD_REQUEST = "请求无效";

    /** The code last texted to each mobile, until a verify uses it. */
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    /** Each bound account's "countryCode mobile". */
    private final Map<String, String> bound = new ConcurrentHashMap<>();
    private final Random random = new Random();

    /** The code last texted to this mobile number, or null. */
    public String smsCode(String mobile) {
        return codes.get(mobile);
    }

    @Override
    public void register(StubServer server) {
        // {"action":{"domain":"sms","name":...,"data":{secretId, mobile, countryCode, acctName[, securityCode]}}, ...}
        server.onPath("POST", PATH, req -> {
            JsonObject data;
            String name;
            try {
                JsonObject action = req.json().getAsJsonObject().getAsJsonObject("action");
                name = action.get("name").getAsString();
                data = action.getAsJsonObject("data");
            } catch (RuntimeException e) {
                return error(400, BAD_REQUEST);
            }
            String mobile = text(data, "mobile"), acct = text(data, "acctName");
            String phone = text(data, "countryCode") + " " + mobile;
            if (acct.isEmpty() || (mobile.isEmpty() && !name.equals("query"))) {
                return error(400, BAD_REQUEST);
            }
            synchronized (this) {
                switch (name) {
                    case "apply":
                        codes.put(mobile, String.format("%06d", random.nextInt(1000000)));
                        return transaction();
                    case "verify":
                        if (!text(data, "securityCode").equals(codes.get(mobile))) {
                            return error(403, WRONG_CODE);
                        }
                        codes.remove(mobile);
                        bound.put(acct, phone);
                        return transaction();
                    case "delVarify":
                        if (!phone.equals(bound.get(acct))) {
                            return error(404, NOT_BOUND);
                        }
                        bound.remove(acct);
                        return transaction();
                    case "query":
                        JsonObject o = new JsonObject();
                        o.addProperty("verify", bound.containsKey(acct));
                        o.addProperty("phoneMatch", phone.equals(bound.get(acct)));
                        return o;
                    default:
                        return error(400, BAD_REQUEST);
                }
            }
        });
    }

    private static JsonObject transaction() {
        JsonObject o = new JsonObject();
        o.addProperty("transactionId", UUID.randomUUID().toString());
        return o;
    }

    private static Req.Reply error(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("errorMessage", message);
        return new Req.Reply(status, "application/json; charset=utf-8", o.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** A string field of data, or "" when it is missing. */
    private static String text(JsonObject data, String key) {
        JsonElement e = data == null ? null : data.get(key);
        return e == null || !e.isJsonPrimitive() ? "" : e.getAsString();
    }
}
