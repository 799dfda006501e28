package com.bellero.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.bellero.stub.StubServer.fail;
import static com.bellero.stub.StubServer.ok;
import static com.bellero.stub.StubServer.page;
import static com.bellero.stub.StubServer.pick;
import static com.bellero.stub.StubServer.str;

/**
 * The stand-in's devices: totals, lists, details, location history, faults and alarms with their
 * sub-devices and records, the user's messages and the analysis of data packets. Faults and
 * alarms are one code path, told apart by a Kind.
 */
class DeviceApi {

    /** What differs between faults and alarms: table, id key and names of the fields. */
    private static final class Kind {
        final String table, idKey, timeKey, countKey, typeKey, packKey, packFlag;

        Kind(String table, String idKey, String timeKey, String countKey, String typeKey, String packKey, String packFlag) {
            this.table = table;
            this.idKey = idKey;
            this.timeKey = timeKey;
            this.countKey = countKey;
            this.typeKey = typeKey;
            this.packKey = packKey;
            this.packFlag = packFlag;
        }
    }

    private static final Kind FAULT = new Kind("faults", "FirstFaultId", "FaultTime", "FaultCount", "FaultType", "FaultPack", "F");
    private static final Kind ALARM = new Kind("warnings", "FirstWarningId", "WarningTime", "WarningCount", "WarningLevel", "WarningPack", "W");

    private final StubServer s;

    DeviceApi(StubServer s) {
        this.s = s;
    }

    void register() {
        s.routes.put("/api/device/statistics", req -> statistics());
        s.routes.put("/api/device/devicelist", this::deviceList);
        s.routes.put("/api/device/getinfo", this::deviceInfo);
        s.routes.put("/api/device/locationhistory", this::locationHistory);
        for (final Kind kind : new Kind[]{FAULT, ALARM}) {
            String name = kind == FAULT ? "fault" : "warning";
            s.routes.put("/api/device/" + name + "list", req -> eventList(kind, req));
            s.routes.put("/api/device/" + name + "process", req -> process(kind, req));
            s.routes.put("/api/device/local" + name, req -> local(kind, req));
            s.routes.put("/api/device/info" + name, req -> local(kind, req));
            s.routes.put("/api/device/first" + name, req -> history(kind, req));
            s.routes.put("/api/device/exdevice" + name, req -> subDevices(kind, req));
            s.routes.put("/api/device/" + name + "history", req -> records(kind, req));
            s.routes.put("/api/analyze/" + name + "daily", req -> analyze(kind, req, "SearchDaily"));
            s.routes.put("/api/analyze/" + name + "month", req -> analyze(kind, req, "SearchMonth"));
            s.routes.put("/api/analyze/" + name + "year", req -> analyze(kind, req, "SearchYear"));
        }
        s.routes.put("/api/msg/msglist", this::messageList);
        s.routes.put("/api/msg/msgprocess", this::messageProcess);
    }

    // ---- devices ----

    /** A device's list row: its own fields and the counts of its sub-devices. */
    private static JsonObject deviceRow(JsonObject device) {
        JsonObject row = pick(device, "DeviceId", "CurrentMode", "LicenseNumber", "PackDate");
        int faults = 0, alarms = 0;
        JsonArray ex = device.getAsJsonArray("ex");
        for (JsonElement e : ex) {
            if (str(e.getAsJsonObject(), "Fault").contains("故障")) faults++;
            if (str(e.getAsJsonObject(), "Warning").contains("报警")) alarms++;
        }
        row.addProperty("ExCount", String.valueOf(ex.size()));
        row.addProperty("ExFaultCount", String.valueOf(faults));
        row.addProperty("ExWaringCount", String.valueOf(alarms));
        row.addProperty("MainFaultType", faults > 0 ? "故障" : alarms > 0 ? "报警" : "正常");
        return row;
    }

    private Object statistics() {
        int total = 0, faults = 0, alarms = 0;
        for (JsonObject device : s.table("devices")) {
            JsonObject row = deviceRow(device);
            total++;
            if (!"0".equals(str(row, "ExFaultCount"))) faults++;
            if (!"0".equals(str(row, "ExWaringCount"))) alarms++;
        }
        JsonObject data = new JsonObject();
        data.addProperty("Total", String.valueOf(total));
        data.addProperty("Fault", String.valueOf(faults));
        data.addProperty("Warning", String.valueOf(alarms));
        return ok(data);
    }

    /** DeviceId keyword; DeviceFlag 0 all, 1 fault, 2 alarm, 3 normal; PushFlag 0 all, 1 pushed, 2 not. */
    private Object deviceList(StubServer.Req req) {
        String[] states = {"", "故障", "报警", "正常"};
        int deviceFlag = req.getInt("DeviceFlag", 0);
        int pushFlag = req.getInt("PushFlag", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject device : s.table("devices")) {
            JsonObject row = deviceRow(device);
            if (!str(device, "DeviceId").contains(req.get("DeviceId"))) continue;
            if (deviceFlag > 0 && deviceFlag < states.length && !states[deviceFlag].equals(str(row, "MainFaultType"))) continue;
            if (pushFlag == 1 && !"Y".equals(str(device, "IsPush")) || pushFlag == 2 && "Y".equals(str(device, "IsPush"))) continue;
            rows.add(row);
        }
        return ok(page(rows, req));
    }

    private Object deviceInfo(StubServer.Req req) {
        JsonObject device = s.find("devices", "DeviceId", req.get("DeviceId"));
        if (device == null) return fail("1", "设备不存在");
        JsonObject data = device.deepCopy();
        data.remove("ex");
        data.addProperty("FaultName", deviceRow(device).get("MainFaultType").getAsString().equals("故障") ? "存在故障" : "无故障");
        data.add("list", device.getAsJsonArray("ex").deepCopy());
        return ok(data);
    }

    /** The device's track, oldest first by PackDate. */
    private Object locationHistory(StubServer.Req req) {
        JsonElement points = s.data.getAsJsonObject("locations").get(req.get("DeviceId"));
        List<JsonObject> rows = new ArrayList<>();
        if (points != null) for (JsonElement e : points.getAsJsonArray()) rows.add(e.getAsJsonObject());
        rows.sort((x, y) -> str(x, "PackDate").compareTo(str(y, "PackDate")));
        JsonObject data = new JsonObject();
        data.add("list", StubServer.GSON.toJsonTree(rows));
        return ok(data);
    }

    // ---- faults and alarms ----

    private List<JsonObject> events(Kind kind, String deviceId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject event : s.table(kind.table)) {
            if (deviceId.isEmpty() || deviceId.equals(str(event, "DeviceId"))) rows.add(event);
        }
        rows.sort((a, b) -> str(b, "PackReceiveTime").compareTo(str(a, "PackReceiveTime")));
        return rows;
    }

    /** The devices with a fault (alarm), each with its latest one, newest first. */
    private Object eventList(Kind kind, StubServer.Req req) {
        List<JsonObject> rows = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (JsonObject event : events(kind, req.get("DeviceId"))) {
            String deviceId = str(event, "DeviceId");
            if (seen.contains(deviceId)) continue;
            seen.add(deviceId);
            JsonObject device = s.find("devices", "DeviceId", deviceId);
            JsonObject row = new JsonObject();
            row.addProperty("DeviceId", deviceId);
            row.addProperty("CurrentMode", str(device, "CurrentMode"));
            row.addProperty("LicenseNumber", str(device, "LicenseNumber"));
            row.addProperty(kind.timeKey, str(event, "PackReceiveTime"));
            row.addProperty(kind == FAULT ? "FaultProcess" : "WarningProcess", str(event, "ProcessStatus"));
            row.addProperty(kind.idKey, str(event, kind.idKey));
            row.addProperty(kind.typeKey, str(event, kind.typeKey));
            rows.add(row);
        }
        return ok(page(rows, req));
    }

    private Object process(Kind kind, StubServer.Req req) {
        JsonObject event = s.find(kind.table, kind.idKey, req.get(kind.idKey));
        if (event == null) return fail("1", "记录不存在");
        String status = req.get("ProcessStatus");
        if (!"0".equals(status) && !"1".equals(status)) return fail("1", "处理状态不正确");
        event.addProperty("ProcessStatus", status);
        return ok(null);
    }

    /** The fault (alarm) whose id is given, or else the device's latest, with its sub-devices. */
    private Object local(Kind kind, StubServer.Req req) {
        JsonObject event = req.get(kind.idKey).isEmpty() ? null : s.find(kind.table, kind.idKey, req.get(kind.idKey));
        if (event == null) {
            List<JsonObject> all = events(kind, req.get("DeviceId"));
            if (all.isEmpty()) return ok(null);
            event = all.get(0);
        }
        JsonObject device = s.find("devices", "DeviceId", str(event, "DeviceId"));
        JsonObject data = pick(device, "DeviceId", "CurrentMode", "ModelName", "LicenseNumber");
        data.addProperty(kind == FAULT ? "IsFault" : "IsWarning", "1");
        data.addProperty(kind == FAULT ? "FaultName" : "WarningLevel", str(event, kind.typeKey));
        data.addProperty(kind.timeKey, str(event, "PackReceiveTime"));
        data.addProperty(kind.idKey, str(event, kind.idKey));
        data.addProperty("ProcessStatus", str(event, "ProcessStatus"));
        JsonArray list = new JsonArray();
        for (JsonElement e : event.getAsJsonArray("ex")) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            row.addProperty("DeviceId", str(event, "DeviceId"));
            row.addProperty(kind.idKey, str(event, kind.idKey));
            row.addProperty("ModelName", str(device, "ModelName"));
            list.add(row);
        }
        data.add("list", list);
        return ok(data);
    }

    /** A device's faults (alarms) between BeginTime and EndTime (yyyy-MM-dd, both days included). */
    private Object history(Kind kind, StubServer.Req req) {
        String begin = req.get("BeginTime");
        String end = req.get("EndTime");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject event : events(kind, req.get("DeviceId"))) {
            String day = str(event, "PackReceiveTime").substring(0, 10);
            if (!begin.isEmpty() && day.compareTo(begin) < 0 || !end.isEmpty() && day.compareTo(end) > 0) continue;
            JsonObject row = pick(event, kind.idKey, "DeviceId", "PackReceiveTime", "ProcessStatus", kind.typeKey);
            row.addProperty(kind.countKey, String.valueOf(event.getAsJsonArray("ex").size()));
            row.addProperty("LicenseNumber", str(s.find("devices", "DeviceId", str(event, "DeviceId")), "LicenseNumber"));
            rows.add(row);
        }
        return ok(page(rows, req));
    }

    /** The sub-devices of one fault (alarm), each with the number of records it has. */
    private Object subDevices(Kind kind, StubServer.Req req) {
        JsonObject event = s.find(kind.table, kind.idKey, req.get(kind.idKey));
        if (event == null) return fail("1", "记录不存在");
        JsonObject device = s.find("devices", "DeviceId", str(event, "DeviceId"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : event.getAsJsonArray("ex")) {
            JsonObject row = new JsonObject();
            String deviceNum = str(e.getAsJsonObject(), "DeviceNum");
            row.addProperty("DeviceNum", deviceNum);
            row.addProperty("ExDeviceNum", str(e.getAsJsonObject(), "ExDeviceNum"));
            row.addProperty("ModelName", str(device, "ModelName"));
            row.addProperty(kind.countKey, String.valueOf(recordsOf(kind, str(event, "DeviceId"), str(event, kind.idKey), str(e.getAsJsonObject(), "ExDeviceNum")).size()));
            rows.add(row);
        }
        return ok(page(rows, req));
    }

    /** A sub-device's records under one fault (alarm). */
    private List<JsonObject> recordsOf(Kind kind, String deviceId, String eventId, String exDeviceNum) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject event : events(kind, deviceId)) {
            if (!eventId.equals(str(event, kind.idKey))) continue;
            for (JsonElement e : event.getAsJsonArray("ex")) {
                if (!exDeviceNum.equals(str(e.getAsJsonObject(), "ExDeviceNum"))) continue;
                JsonObject row = new JsonObject();
                row.addProperty("PackReceiveTime", str(event, "PackReceiveTime"));
                row.addProperty(kind.typeKey, str(e.getAsJsonObject(), kind.typeKey));
                rows.add(row);
            }
        }
        return rows;
    }

    /** The records of one sub-device (its ExDeviceNum, under DeviceId) under the fault (alarm) sent, newest first. */
    private Object records(Kind kind, StubServer.Req req) {
        return ok(page(recordsOf(kind, req.get("DeviceId"), req.get(kind.idKey), req.get("ExDeviceNum")), req));
    }

    // ---- analysis ----

    /**
     * The device's packets of one day (by hour), month (by day) or year (by month): the total,
     * those with a fault (alarm), the rest as normal, and the count in each bucket.
     */
    private Object analyze(Kind kind, StubServer.Req req, String by) {
        String prefix;
        int buckets, from, offset;
        if ("SearchDaily".equals(by)) {
            prefix = req.get("SearchDaily");
            buckets = 24;
            from = 11;
            offset = 0;
        } else if ("SearchMonth".equals(by)) {
            String month = req.get("SearchMonth");
            prefix = req.get("SearchYear") + "-" + (month.length() == 1 ? "0" + month : month);
            buckets = java.time.YearMonth.parse(prefix).lengthOfMonth();
            from = 8;
            offset = 1;
        } else {
            prefix = req.get("SearchYear");
            buckets = 12;
            from = 5;
            offset = 1;
        }
        int total = 0, flagged = 0;
        int[] counts = new int[buckets];
        for (JsonElement e : s.data.getAsJsonArray("packets")) {
            JsonArray packet = e.getAsJsonArray();
            String time = packet.get(1).getAsString();
            if (!packet.get(0).getAsString().equals(req.get("DeviceId")) || !time.startsWith(prefix)) continue;
            total++;
            if (kind.packFlag.equals(packet.get(2).getAsString())) {
                flagged++;
                counts[Integer.parseInt(time.substring(from, from + 2)) - offset]++;
            }
        }
        JsonArray list = new JsonArray();
        for (int i = 0; i < buckets; i++) {
            JsonObject row = new JsonObject();
            row.addProperty("SearchYear".equals(by) ? "Mon" : "ReceiveTime", String.valueOf(i + offset));
            row.addProperty(kind.countKey, String.valueOf(counts[i]));
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("TotalPack", String.valueOf(total));
        data.addProperty("CommonPack", String.valueOf(total - flagged));
        data.addProperty(kind.packKey, String.valueOf(flagged));
        data.add("list", list);
        return ok(data);
    }

    // ---- messages ----

    /** The token user's messages, newest first; IsRead 0 unread, 1 read, anything else all. */
    private Object messageList(StubServer.Req req) {
        JsonObject user = s.user(req);
        if (user == null) return fail("401", "登录已失效，请重新登录");
        String filter = "0".equals(req.get("IsRead")) ? "未读" : "1".equals(req.get("IsRead")) ? "已读" : "";
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject message : s.table("messages")) {
            if (!str(message, "UserCode").equals(str(user, "UserCode"))) continue;
            if (!filter.isEmpty() && !filter.equals(str(message, "IsRead"))) continue;
            JsonObject row = message.deepCopy();
            row.addProperty("LicenseNumber", str(s.find("devices", "DeviceId", str(message, "DeviceId")), "LicenseNumber"));
            rows.add(row);
        }
        rows.sort((a, b) -> str(b, "CreateTime").compareTo(str(a, "CreateTime")));
        return ok(page(rows, req));
    }

    private Object messageProcess(StubServer.Req req) {
        JsonObject user = s.user(req);
        JsonObject message = s.find("messages", "MessageId", req.get("MessageId"));
        if (user == null || message == null || !str(message, "UserCode").equals(str(user, "UserCode"))) {
            return fail("1", "消息不存在");
        }
        message.addProperty("IsRead", "已读");
        return ok(null);
    }
}
