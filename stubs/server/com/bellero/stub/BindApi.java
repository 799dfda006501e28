/*
 * The stand-in's vehicle binding: the object store that the OSS SDK uploads to (short-lived
 * credentials, put, the image process that resizes a picture and saves it over itself, get by
 * public URL), the text recognition of a picture, and the bindings of plate and frame numbers.
 * Text recognition is not rebuilt here: this stand-in reads only the text that the picture carries
 * as a QR or bar code, with zxing, and answers a non-zero code where it finds none.
 */
package com.bellero.stub;

import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import static com.bellero.stub.StubServer.fail;
import static com.bellero.stub.StubServer.intAnswer;
import static com.bellero.stub.StubServer.ok;
import static com.bellero.stub.StubServer.pick;
import static com.bellero.stub.StubServer.str;

class BindApi {

    private final StubServer s;
    /**
     * Object key -> the object's bytes. The SDK names no bucket in the path of a request to an IP
     * endpoint, nor in the public URL of an object, so objects are kept by key alone.
     */
    private final Map<String, byte[]> objects = new HashMap<>();
    private final Set<String> securityTokens = new HashSet<>();

    BindApi(StubServer s) {
        this.s = s;
    }

    void register() {
        s.routes.put("/api/oss/gettoken", req -> token());
        s.routes.put("/api/ocr/textocr", this::ocr);
        s.routes.put("/api/bind/getfamebsnmber", this::lookup);
        s.routes.put("/api/bind/busnumberbind", req -> bind(req, "LicenseNumber", req.get("licensenumber")));
        s.routes.put("/api/bind/framebind", req -> bind(req, "FrameNumber", req.get("framenumber")));
    }

    private Object token() {
        String token = UUID.randomUUID().toString();
        securityTokens.add(token);
        JsonObject data = new JsonObject();
        data.addProperty("AccessKeyId", "STS." + UUID.randomUUID().toString().substring(0, 8));
        data.addProperty("AccessKeySecret", UUID.randomUUID().toString().replace("-", ""));
        data.addProperty("SecurityToken", token);
        data.addProperty("Expiration", "3600");
        return intAnswer(0, "OK", data);
    }

    /**
     * The object store: PUT /key stores, GET /key fetches, and POST /key?x-oss-process with
     * "image/resize,p_N|sys/saveas,o_..,b_.." resizes. Writes need a security token that GetToken
     * handed out. Null for the api/ paths.
     */
    Object object(StubServer.Req req) {
        String name = req.path.replaceFirst("^/+", "");
        if (name.isEmpty() || req.path.startsWith("/api/")) return null;
        if ("GET".equals(req.method)) {
            return objects.get(name);
        }
        if (!securityTokens.contains(req.header("x-oss-security-token"))) {
            return ossError(403, "InvalidSecurityToken");
        }
        if ("PUT".equals(req.method)) {
            objects.put(name, req.body);
            StubServer.Raw answer = new StubServer.Raw(200, "text/plain", new byte[0]);
            answer.etag = "\"" + Integer.toHexString(java.util.Arrays.hashCode(req.body)).toUpperCase() + "\"";
            return answer;
        }
        if ("POST".equals(req.method) && req.params.containsKey("x-oss-process")) {
            String process = java.net.URLDecoder.decode(new String(req.body, StandardCharsets.UTF_8), StandardCharsets.UTF_8);
            Matcher m = Pattern.compile("image/resize,p_(\\d+)\\|sys/saveas,o_([\\w=-]+),b_([\\w=-]+)").matcher(process);
            byte[] source = objects.get(name);
            if (!m.find() || source == null) return ossError(400, "InvalidArgument");
            String target = decode(m.group(2));
            try {
                objects.put(target, resize(source, Integer.parseInt(m.group(1))));
            } catch (IOException e) {
                return ossError(400, "InvalidImage");
            }
            return new StubServer.Raw(200, "application/json", "{\"status\":\"OK\"}".getBytes(StandardCharsets.UTF_8));
        }
        return ossError(405, "MethodNotAllowed");
    }

    private static String decode(String base64) {
        return new String(Base64.getUrlDecoder().decode(base64), StandardCharsets.UTF_8);
    }

    private static StubServer.Raw ossError(int status, String code) {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>" + code
                + "</Message><RequestId>stub</RequestId><HostId>127.0.0.1</HostId></Error>";
        return new StubServer.Raw(status, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] resize(byte[] picture, int percent) throws IOException {
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(picture));
        if (image == null) throw new IOException("not a picture");
        int width = Math.max(1, image.getWidth() * percent / 100);
        int height = Math.max(1, image.getHeight() * percent / 100);
        BufferedImage out = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        out.getGraphics().drawImage(image.getScaledInstance(width, height, Image.SCALE_SMOOTH), 0, 0, null);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(out, "png", bytes);
        return bytes.toByteArray();
    }

    /**
     * Gets the picture at ImageURL, an object's public URL in this store, and answers the text of
     * the code it carries.
     */
    private Object ocr(StubServer.Req req) {
        String action = req.get("Action");
        if (!"RecognizeVINCode".equals(action) && !"RecognizeLicensePlate".equals(action)) return intAnswer(1, "未知的识别类型", null);
        BufferedImage image;
        try {
            byte[] picture = objects.get(new URL(req.get("ImageURL")).getPath().replaceFirst("^/+", ""));
            if (picture == null) return intAnswer(2, "图片无法获取", null);
            image = ImageIO.read(new ByteArrayInputStream(picture));
        } catch (IOException e) {
            return intAnswer(2, "图片无法获取", null);
        }
        if (image == null) return intAnswer(2, "图片无法读取", null);
        int[] pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
        try {
            String text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)))).getText();
            JsonObject data = new JsonObject();
            data.addProperty("Value", text);
            return intAnswer(0, "OK", data);
        } catch (NotFoundException e) {
            return intAnswer(3, "未识别到文字", null);
        }
    }

    /**
     * The device, frame and plate already bound, found by the frame or plate number sent, or by
     * DeviceId when neither is sent; no row if none is.
     */
    private Object lookup(StubServer.Req req) {
        boolean numberSent = !req.get("framenumber").isEmpty() || !req.get("licensenumber").isEmpty();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject device : s.table("devices")) {
            boolean byId = !numberSent && !req.get("DeviceId").isEmpty() && req.get("DeviceId").equals(str(device, "DeviceId"));
            boolean byFrame = !req.get("framenumber").isEmpty() && req.get("framenumber").equals(str(device, "FrameNumber"));
            boolean byPlate = !req.get("licensenumber").isEmpty() && req.get("licensenumber").equals(str(device, "LicenseNumber"));
            if (!byId && !byFrame && !byPlate) continue;
            rows.add(pick(device, "DeviceId", "FrameNumber", "LicenseNumber"));
        }
        JsonObject data = new JsonObject();
        data.add("list", StubServer.GSON.toJsonTree(rows));
        return ok(data);
    }

    private Object bind(StubServer.Req req, String key, String value) {
        JsonObject device = s.find("devices", "DeviceId", req.get("DeviceId"));
        if (device == null) return fail("1", "设备不存在");
        if (value.isEmpty()) return fail("1", "LicenseNumber".equals(key) ? "车牌号不能为空" : "车架号不能为空");
        JsonObject other = s.find("devices", key, value);
        if (other != null && other != device) return fail("1", "该号码已绑定设备" + str(other, "DeviceId"));
        device.addProperty(key, value);
        return ok(null);
    }
}
