package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stand-in for the app's own backend, which can't be had here: it answers every path that the app
 * posts to from data.json beside this file, on 127.0.0.1:18080, where the app's settings point.
 * Tests start it in-process; alone: java -cp GSON_JAR stubs/server/backend/Backend.java
 */
public class Backend {
    private static HttpServer server;
    private static JsonObject data;
    private static int lastOrderId;

    public static synchronized void start() throws IOException {
        if (server == null) {
            data = new Gson().fromJson(new String(Files.readAllBytes(Paths.get("stubs/server/backend/data.json")), UTF_8), JsonObject.class);
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 18080), 0);
            server.createContext("/", Backend::handle);
            server.start();
        }
    }

    public static synchronized void stop() {
        server.stop(0);
        server = null;
    }

    public static void main(String[] args) throws IOException {
        start();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next().split("&")) {
            String[] field = pair.split("=", 2);
            form.put(field[0], URLDecoder.decode(field[1], "UTF-8"));
        }
        String path = exchange.getRequestURI().getPath().substring(1);
        JsonObject answer;
        synchronized (Backend.class) {
            answer = path.startsWith("api/") ? taoke(path, form) : need(path, form);
        }
        byte[] bytes = String.valueOf(answer).getBytes(UTF_8);
        exchange.sendResponseHeaders(answer == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The signed-in user's paths: errcode 0 with data, or 1 with errmsg. */
    private static JsonObject need(String path, Map<String, String> form) {
        JsonObject user = data.getAsJsonObject("users").getAsJsonObject(form.get("username"));
        if (user == null || !user.get("password").getAsString().equals(form.get("password"))) {
            return reply(1, "errmsg", "用户名或密码错误", null);
        }
        String addressId = user.get("address_id").getAsString();
        JsonObject goods = find(data.getAsJsonArray("goods"), "item_id", form.get("item_id"));
        JsonObject answer = new JsonObject();
        switch (path) {
            case "need3/itemdetail":
                return goods == null ? reply(1, "errmsg", "商品不存在", null) : reply(0, "errmsg", "", goods);
            case "need3/useraddress":
                answer.addProperty("address_id", addressId);
                answer.addProperty("msg", addressId.isEmpty() ? "请先完善收货地址" : "");
                return reply(0, "errmsg", "", answer);
            case "need4/exchange":
                if (goods == null || goods.get("number").getAsInt() <= 0) {
                    return reply(1, "errmsg", goods == null ? "商品不存在" : "库存不足", null);
                }
                goods.addProperty("number", goods.get("number").getAsInt() - 1);
                answer.addProperty("orderId", String.valueOf(++lastOrderId));
                return reply(0, "errmsg", "", answer);
            case "need5/class":
                return reply(0, "errmsg", "", data.get("classes"));
            case "need5/mzacctlist":
                return reply(0, "errmsg", "", select(data.getAsJsonArray("merchants"), "class_id", form.get("class_id")));
            default:
                return null;
        }
    }

    /** The taoke API: errcode 200 with data, else msg; items filtered by cid and subcid, then paged. */
    private static JsonObject taoke(String path, Map<String, String> form) {
        JsonArray items = data.getAsJsonArray("items");
        if (path.equals("api/item")) {
            JsonObject item = find(items, "item_id", form.get("item_id"));
            return item == null ? reply(404, "msg", "商品不存在", null) : reply(200, "msg", "ok", item);
        }
        JsonArray selected = select(select(items, "cid", form.get("cid")), "subcid", form.get("subcid"));
        if (selected.size() == 0) {
            return reply(404, "msg", "分类不存在", null);
        }
        if (path.equals("api/classhot")) {
            selected = select(selected, "hot", "true");
        }
        int size = Integer.parseInt(form.get("pagesize"));
        int from = (Integer.parseInt(form.get("page")) - 1) * size;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(from + size, selected.size()); i++) {
            page.add(selected.get(i));
        }
        JsonObject itemsBean = new JsonObject();
        itemsBean.add("item", page);
        return reply(200, "msg", "ok", path.equals("api/items") ? itemsBean : page);
    }

    private static JsonObject reply(int errcode, String messageName, String message, JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("errcode", errcode);
        reply.addProperty(messageName, message);
        reply.add("data", data);
        return reply;
    }

    private static JsonObject find(JsonArray array, String key, String value) {
        JsonArray found = value == null || value.isEmpty() ? new JsonArray() : select(array, key, value);
        return found.size() == 0 ? null : found.get(0).getAsJsonObject();
    }

    /** The objects whose key equals value; all of them when value is empty or missing. */
    private static JsonArray select(JsonArray array, String key, String value) {
        JsonArray selected = new JsonArray();
        for (JsonElement element : array) {
            JsonElement field = element.getAsJsonObject().get(key);
            if (value == null || value.isEmpty() || (field != null && field.getAsString().equals(value))) {
                selected.add(element);
            }
        }
        return selected;
    }
}
