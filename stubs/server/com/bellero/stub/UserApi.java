package com.bellero.stub;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import static com.bellero.stub.StubServer.fail;
import static com.bellero.stub.StubServer.intAnswer;
import static com.bellero.stub.StubServer.ok;
import static com.bellero.stub.StubServer.pick;
import static com.bellero.stub.StubServer.str;

/** The stand-in's accounts: login, registration, passwords, SMS codes and the contact data. */
class UserApi {

    private final StubServer s;
    private final SecureRandom random = new SecureRandom();
    /** BizId -> {phone, code} of the SMS codes sent. */
    private final Map<String, String[]> smsCodes = new LinkedHashMap<>();
    private int nextBizId = 900001;

    UserApi(StubServer s) {
        this.s = s;
    }

    void register() {
        s.routes.put("/api/user/login", this::login);
        s.routes.put("/api/user/register", this::registerUser);
        s.routes.put("/api/user/forgetpwd", this::forgetPwd);
        s.routes.put("/api/user/changepwd", this::changePwd);
        s.routes.put("/api/sys/contactus", req -> ok(s.data.get("contact")));
        s.routes.put("/api/sms/sendsms", this::sendSms);
        s.routes.put("/api/sms/querysms", this::querySms);
        s.routes.put("/api/user/registerlist", this::registerList);
        s.routes.put("/api/user/registercheck", this::registerCheck);
        s.routes.put("/api/customer/customerlist", this::customerList);
        s.routes.put("/api/user/customeruser", this::customerUser);
    }

    /** The token's user when an auditor (identity 2 or 3), else null. */
    private JsonObject auditor(StubServer.Req req) {
        JsonObject user = s.user(req);
        String identity = user == null ? "" : str(user, "IdentityId");
        return "2".equals(identity) || "3".equals(identity) ? user : null;
    }

    private Object registerList(StubServer.Req req) {
        if (auditor(req) == null) return fail("1", "无审核权限");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject user : s.table("users")) {
            if (str(user, "CheckStatus").equals(req.get("CheckStatus"))) rows.add(pick(user, "ID", "UserCode", "UserName", "CustomerName"));
        }
        return ok(StubServer.page(rows, req));
    }

    private Object registerCheck(StubServer.Req req) {
        if (auditor(req) == null) return fail("1", "无审核权限");
        JsonObject user = s.find("users", "ID", req.get("ID"));
        if (user == null) return fail("1", "注册信息不存在");
        if (!"0".equals(str(user, "CheckStatus"))) return fail("1", "该注册已审核");
        String status = req.get("CheckStatus");
        if ("1".equals(status)) {
            JsonObject customer = s.find("customers", "CustomerId", req.get("CustomerId"));
            if (customer == null) return fail("1", "请选择所属客户");
            user.addProperty("CustomerId", str(customer, "CustomerId"));
            user.addProperty("CustomerName", str(customer, "CustomerName"));
            user.addProperty("UpUserCode", req.get("UpUserCode"));
            user.addProperty("IsReceiptPush", req.get("IsReceiptPush"));
            user.addProperty("RoleId", req.get("RoleId"));
        } else if (!"2".equals(status)) {
            return fail("1", "审核状态不正确");
        }
        user.addProperty("CheckStatus", status);
        return ok(null);
    }

    private Object customerList(StubServer.Req req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject customer : s.table("customers")) {
            if (str(customer, "CustomerName").contains(req.get("customerName"))) rows.add(customer);
        }
        return ok(StubServer.page(rows, req));
    }

    private Object customerUser(StubServer.Req req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject user : s.table("users")) {
            if (str(user, "CustomerId").equals(req.get("customerId")) && "1".equals(str(user, "CheckStatus"))
                    && str(user, "UserName").contains(req.get("userName"))) {
                rows.add(pick(user, "UserCode", "UserName"));
            }
        }
        return ok(StubServer.page(rows, req));
    }

    private Object login(StubServer.Req req) {
        JsonObject user = s.find("users", "UserCode", req.get("UserCode"));
        if (user == null || !str(user, "UserPwd").equals(req.get("UserPwd"))) {
            return fail("1", "用户名或密码错误");
        }
        if ("0".equals(str(user, "CheckStatus"))) return fail("2", "账号审核中，请等待审核");
        if ("2".equals(str(user, "CheckStatus"))) return fail("3", "账号审核未通过");
        String token = UUID.randomUUID().toString().replace("-", "");
        s.tokens.put(token, str(user, "ID"));
        JsonObject data = userInfo(user);
        data.addProperty("Token", token);
        return ok(data);
    }

    private static JsonObject userInfo(JsonObject user) {
        return pick(user, "ID", "UserCode", "UserName", "IdentityId", "CustomerName");
    }

    private Object registerUser(StubServer.Req req) {
        String phone = req.get("UserCode");
        if (phone.isEmpty() || req.get("UserPwd").isEmpty() || req.get("UserName").isEmpty()) {
            return fail("1", "注册信息不完整");
        }
        if (s.find("users", "UserCode", phone) != null) return fail("1", "该手机号已注册");
        int max = 0;
        for (JsonObject u : s.table("users")) max = Math.max(max, Integer.parseInt(str(u, "ID")));
        JsonObject user = new JsonObject();
        user.addProperty("ID", String.valueOf(max + 1));
        user.addProperty("UserCode", phone);
        user.addProperty("UserPwd", req.get("UserPwd"));
        user.addProperty("UserName", req.get("UserName"));
        user.addProperty("UpUserName", req.get("UpUserName"));
        user.addProperty("CustomerName", req.get("CustomerName"));
        user.addProperty("CustomerId", "");
        user.addProperty("IdentityId", "0");
        user.addProperty("CheckStatus", "0");
        user.addProperty("IsReceiptPush", "N");
        user.addProperty("CreateTime", StubServer.now());
        s.data.getAsJsonArray("users").add(user);
        return ok(userInfo(user));
    }

    private Object forgetPwd(StubServer.Req req) {
        JsonObject user = s.find("users", "UserCode", req.get("UserCode"));
        if (user == null) return fail("1", "该手机号未注册");
        if (req.get("UserPwd").isEmpty() || !req.get("UserPwd").equals(req.get("UserPwdConfirm"))) {
            return fail("1", "两次密码输入不一致");
        }
        user.addProperty("UserPwd", req.get("UserPwd"));
        return ok(null);
    }

    private Object changePwd(StubServer.Req req) {
        JsonObject user = s.user(req);
        if (user == null) return fail("401", "登录已失效，请重新登录");
        if (!str(user, "UserPwd").equals(req.get("OldUserPwd"))) return fail("1", "原密码错误");
        if (req.get("UserPwd").isEmpty() || !req.get("UserPwd").equals(req.get("UserPwdConfirm"))) {
            return fail("1", "两次密码输入不一致");
        }
        user.addProperty("UserPwd", req.get("UserPwd"));
        return ok(null);
    }

    private Object sendSms(StubServer.Req req) {
        String phone = req.get("PhoneNumber");
        String action = req.get("Action");
        if (!phone.matches("1\\d{10}")) return intAnswer(1, "手机号格式不正确", null);
        if (req.get("Sign").isEmpty()) return intAnswer(1, "签名错误", null);
        boolean known = s.find("users", "UserCode", phone) != null;
        if ("Reg".equals(action) && known) return intAnswer(1, "该手机号已注册", null);
        if ("FindPwd".equals(action) && !known) return intAnswer(1, "该手机号未注册", null);
        if (!"Reg".equals(action) && !"FindPwd".equals(action)) return intAnswer(1, "未知的操作", null);
        String code = String.format("%06d", random.nextInt(1000000));
        String bizId = String.valueOf(nextBizId++);
        smsCodes.put(bizId, new String[]{phone, code});
        System.out.println("[SMS to " + phone + "] 您的验证码是" + code + "，请勿告诉他人。");
        JsonObject data = new JsonObject();
        data.addProperty("BizId", bizId);
        return intAnswer(0, "OK", data);
    }

    private Object querySms(StubServer.Req req) {
        String[] sent = smsCodes.get(req.get("BizId"));
        if (sent == null || !sent[0].equals(req.get("PhoneNumber")) || !sent[1].equals(req.get("Param"))) {
            return intAnswer(1, "验证码错误", null);
        }
        JsonObject data = new JsonObject();
        data.addProperty("CheckResult", true);
        return intAnswer(0, "OK", data);
    }

    /** The last code sent to phone, as the phone's SMS shows it. */
    String lastSmsCode(String phone) {
        String code = null;
        for (String[] sent : smsCodes.values()) if (sent[0].equals(phone)) code = sent[1];
        return code;
    }
}
