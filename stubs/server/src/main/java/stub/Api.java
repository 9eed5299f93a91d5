// Stand-in for the app's backend, for local runs and tests only: the REST routes, all state in memory.
//
// Requests: POST with a JSON body (ids may be numbers or strings); /fotos/foto-sos and
// /audio/audio-sos take multipart forms. Answers are compact JSON. Unknown route -> 404.
//
// /planes/estado {userId} answers {"ok":true,"plan":P,"diasRestantes":N,"gratis":G}:
//   plan "solo_receptor" is free: diasRestantes -1 (no limit), gratis true;
//   any other plan (emisor, e.g. "emi-recep") has a fixed 7-day trial from registration:
//   diasRestantes = max(0, 7 - whole days since registration), gratis false.
//   Nothing lengthens the trial and nothing marks a plan paid (/pagos/link only gives a URL).
//
// TEST HOOK: POST /test/backdate {correo, dias} moves that user's registration time `dias` days
// (>= 0) into the past, so tests in another JVM can reach an ended trial. It never moves it
// forward and never marks anything paid. GET /test/estado only reads: the users' FCM tokens by
// e-mail, the device registry, the pinged devices, the alerts, the stored file names and, by stored
// photo, the "indice/total" parts it came with ("partes").
package stub;

import com.corundumstudio.socketio.SocketIOServer;
import com.fasterxml.jackson.databind.ObjectMapper;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.handler.codec.http.*;
import io.netty.handler.codec.http.multipart.*;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.*;

@ChannelHandler.Sharable
final class Api extends ChannelInboundHandlerAdapter {
    static final long DAY = 86_400_000L;
    static final ObjectMapper JSON = new ObjectMapper();

    static final class User {
        long id, registeredAt = System.currentTimeMillis();
        String nombre, alias, correo, password, plan, rol, token, tokenFcm, resetToken;
        Long contactId;
    }

    record Reply(int status, byte[] body, String type) {}

    private final SocketIOServer io;
    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<String, Long> devices = new HashMap<>();
    private final Map<String, Long> pings = new HashMap<>();
    private final List<Map<String, Object>> alerts = new ArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>(); // "fotos/<name>" or "audio/<name>"
    private final Map<String, String> partes = new HashMap<>(); // "fotos/<name>" -> "indice/total"
    private long nextId = 1, nextFile = 1;

    Api(SocketIOServer io) { this.io = io; }

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) {
        if (!(msg instanceof FullHttpRequest req) || isSocketIo(req.uri())) {
            ctx.fireChannelRead(msg);
            return;
        }
        Reply r;
        try {
            r = handle(req);
        } catch (Exception e) {
            r = json(500, "ok", false, "error", String.valueOf(e));
        } finally {
            req.release();
        }
        FullHttpResponse res = new DefaultFullHttpResponse(HttpVersion.HTTP_1_1,
                HttpResponseStatus.valueOf(r.status()), Unpooled.wrappedBuffer(r.body()));
        res.headers().set(HttpHeaderNames.CONTENT_TYPE, r.type())
                .setInt(HttpHeaderNames.CONTENT_LENGTH, r.body().length);
        boolean keep = HttpUtil.isKeepAlive(req);
        HttpUtil.setKeepAlive(res, keep);
        var f = ctx.writeAndFlush(res);
        if (!keep) f.addListener(ChannelFutureListener.CLOSE);
    }

    private static boolean isSocketIo(String uri) {
        String p = new QueryStringDecoder(uri).path();
        return p.equals("/socket.io") || p.startsWith("/socket.io/");
    }

    synchronized void device(String deviceId, long userId) { devices.put(deviceId, userId); }

    private synchronized Reply handle(FullHttpRequest req) throws Exception {
        String path = new QueryStringDecoder(req.uri()).path();
        if (req.method() == HttpMethod.GET && path.equals("/test/estado")) { // TEST HOOK, see top of file
            Map<String, Object> tokens = new TreeMap<>();
            users.values().forEach(x -> tokens.put(x.correo, x.tokenFcm));
            return new Reply(200, JSON.writeValueAsBytes(Map.of("tokens", tokens, "devices", devices,
                    "pings", pings.keySet(), "alerts", alerts, "files", files.keySet(), "partes", partes)), "application/json");
        }
        if (req.method() == HttpMethod.GET) {
            byte[] b = path.startsWith("/fotos/") ? files.get(path.substring(1)) : null;
            return b == null ? json(404, "ok", false, "error", "No encontrado") : new Reply(200, b, "image/jpeg");
        }
        if (req.method() != HttpMethod.POST) return json(404, "ok", false, "error", "Ruta desconocida");
        Map<String, Object> m = new HashMap<>();
        Map<String, FileUpload> up = new HashMap<>();
        String ct = req.headers().get(HttpHeaderNames.CONTENT_TYPE, "");
        if (ct.startsWith("multipart/") || ct.startsWith("application/x-www-form-urlencoded")) {
            var dec = new HttpPostRequestDecoder(new DefaultHttpDataFactory(false), req);
            try {
                for (InterfaceHttpData d : dec.getBodyHttpDatas()) {
                    if (d instanceof FileUpload fu) up.put(fu.getName(), fu.retain());
                    else if (d instanceof Attribute a) m.put(a.getName(), a.getValue());
                }
            } finally {
                dec.destroy();
            }
        } else if (req.content().isReadable()) {
            try {
                m = JSON.readValue(req.content().toString(StandardCharsets.UTF_8), Map.class);
            } catch (Exception e) {
                return json(400, "ok", false, "error", "JSON invalido");
            }
            if (m == null) m = new HashMap<>();
        }
        try {
            return route(path, m, up);
        } finally {
            up.values().forEach(FileUpload::release);
        }
    }

    private Reply route(String path, Map<String, Object> m, Map<String, FileUpload> up) throws Exception {
        User u = userOf(m);
        switch (path) {
            case "/auth/register": {
                for (String k : List.of("nombre", "alias", "correo", "password", "plan", "rol"))
                    if (str(m, k) == null) return json(400, "ok", false, "error", "Falta " + k);
                if (byCorreo(str(m, "correo")) != null) return json(409, "ok", false, "error", "Correo ya registrado");
                User n = new User();
                n.id = nextId++;
                n.nombre = str(m, "nombre"); n.alias = str(m, "alias"); n.correo = str(m, "correo");
                n.password = String.valueOf(m.get("password")); n.plan = str(m, "plan"); n.rol = str(m, "rol");
                users.put(n.id, n);
                return json(200, "ok", true, "id", n.id);
            }
            case "/auth/login": { // the app reads only the body: always 200
                User l = byCorreo(str(m, "correo"));
                if (l == null) return json(200, "ok", false, "error", "Correo no encontrado");
                if (!l.password.equals(String.valueOf(m.get("password"))))
                    return json(200, "ok", false, "error", "Contraseña incorrecta");
                l.token = UUID.randomUUID().toString().replace("-", "");
                if (str(m, "token_fcm") != null) l.tokenFcm = str(m, "token_fcm");
                return json(200, "ok", true, "token", l.token, "user",
                        obj("id", l.id, "nombre", l.nombre, "alias", l.alias, "correo", l.correo, "role", l.rol));
            }
            case "/auth/recover": {
                User r = byCorreo(str(m, "correo"));
                if (r == null) return json(404, "ok", false, "error", "Correo no encontrado");
                r.resetToken = UUID.randomUUID().toString(); // the "reset link" sent by mail
                return json(200, "ok", true);
            }
            case "/test/backdate": { // TEST HOOK, see top of file
                User b = byCorreo(str(m, "correo"));
                Long dias = id(m.get("dias"));
                if (b == null) return json(404, "ok", false, "error", "Correo no encontrado");
                if (dias == null || dias < 0) return json(400, "ok", false, "error", "dias >= 0");
                b.registeredAt -= dias * DAY;
                return json(200, "ok", true);
            }
            case "/contactos/buscar": {
                User c = byCorreo(str(m, "correo"));
                return c == null ? json(404, "ok", false, "error", "Correo no encontrado")
                        : json(200, "ok", true, "id", c.id, "nombre", c.nombre);
            }
            case "/dispositivos/ping-usuario":
                if (str(m, "deviceId") == null) return json(400, "ok", false, "error", "Falta deviceId");
                pings.put(str(m, "deviceId"), System.currentTimeMillis());
                return json(200, "ok", true);
            case "/audio/audio-sos": {
                FileUpload a = up.get("audio");
                if (a == null) return json(400, "ok", false, "error", "Falta audio");
                files.put("audio/" + fileName(a, "audio.m4a"), a.get());
                return json(200, "ok", true);
            }
            case "/fotos/foto-sos": {
                FileUpload f = up.get("foto");
                if (f == null) return json(400, "ok", false, "error", "Falta foto");
                String name = fileName(f, "foto.jpg");
                files.put("fotos/" + name, f.get());
                partes.put("fotos/" + name, m.get("indice") + "/" + m.get("total"));
                String url = "https://server.example/fotos/" + name;
                if (u != null && u.contactId != null) emit(u.contactId, "estado", obj("estado", "foto", "url", url));
                return json(200, "ok", true, "url", url);
            }
        }
        // Every other route needs an existing user (by userId, else by deviceId).
        if (!Set.of("/auth/change-password", "/dispositivos/registrar", "/dispositivos/token", "/alertas/enviar",
                "/alertas/ubicacion", "/alertas/clear", "/usuarios/datos", "/usuarios/eliminar", "/contactos/guardar",
                "/contactos/ver", "/contactos/borrar", "/planes/estado", "/pagos/link").contains(path))
            return json(404, "ok", false, "error", "Ruta desconocida");
        if (u == null) return json(404, "ok", false, "error", "Usuario no encontrado");
        User c = u.contactId == null ? null : users.get(u.contactId);
        switch (path) {
            case "/auth/change-password":
                if (!u.password.equals(String.valueOf(m.get("actual"))))
                    return json(401, "ok", false, "error", "Contraseña incorrecta");
                if (str(m, "nueva") == null) return json(400, "ok", false, "error", "Falta nueva");
                u.password = String.valueOf(m.get("nueva"));
                return json(200, "ok", true);
            case "/dispositivos/registrar":
                if (str(m, "deviceId") == null) return json(400, "ok", false, "error", "Falta deviceId");
                devices.put(str(m, "deviceId"), u.id);
                return json(200, "ok", true);
            case "/dispositivos/token":
                u.tokenFcm = str(m, "token_fcm");
                return json(200, "ok", true);
            case "/usuarios/datos":
                return json(200, "ok", true, "nombre", u.nombre, "alias", u.alias, "correo", u.correo,
                        "plan", u.plan, "rol", u.rol);
            case "/usuarios/eliminar":
                users.remove(u.id);
                devices.values().removeIf(v -> v == u.id);
                users.values().forEach(o -> { if (Objects.equals(o.contactId, u.id)) o.contactId = null; });
                return json(200, "ok", true);
            case "/contactos/guardar": {
                User k = m.get("contactoId") != null ? users.get(id(m.get("contactoId"))) : byCorreo(str(m, "correo"));
                if (k == null) return json(404, "ok", false, "error", "Contacto no encontrado");
                u.contactId = k.id;
                return json(200, "ok", true);
            }
            case "/contactos/borrar":
                u.contactId = null;
                return json(200, "ok", true);
            case "/planes/estado": {
                boolean free = "solo_receptor".equals(u.plan);
                long used = (System.currentTimeMillis() - u.registeredAt) / DAY;
                return json(200, "ok", true, "plan", u.plan, "diasRestantes", free ? -1 : Math.max(0, 7 - used),
                        "gratis", free);
            }
            case "/pagos/link":
                return json(200, "ok", true, "url", "https://alerts.example/precios?modo=pago&email="
                        + URLEncoder.encode(u.correo, StandardCharsets.UTF_8));
        }
        // The rest need the user's contact.
        if (c == null) return json(404, "ok", false, "error", "Sin contactos");
        switch (path) {
            case "/contactos/ver":
                return json(200, "ok", true, "contacto", obj("id", c.id, "nombre", c.nombre, "correo", c.correo));
            case "/alertas/enviar":
                alerts.add(obj("userId", u.id, "time", System.currentTimeMillis(), "body", m));
                emit(c.id, "alerta", obj("nombre", u.nombre, "lat", m.get("lat"), "lon", m.get("lon")));
                return json(200, "ok", true);
            case "/alertas/ubicacion":
                emit(c.id, "ubicacion", obj("lat", m.get("lat"), "lon", m.get("lon")));
                return json(200, "ok", true);
            default: // /alertas/clear
                emit(c.id, "estado", obj("estado", "clear"));
                return json(200, "ok", true);
        }
    }

    private void emit(long room, String event, Object data) {
        io.getRoomOperations(String.valueOf(room)).sendEvent(event, data);
    }

    private String fileName(FileUpload f, String dflt) {
        String n = f.getFilename() == null ? "" : f.getFilename().replaceAll("[^A-Za-z0-9._-]", "_");
        return (nextFile++) + "_" + (n.isEmpty() || n.startsWith(".") ? dflt : n);
    }

    private User userOf(Map<String, Object> m) {
        Long id = id(m.get("userId"));
        if (id == null && str(m, "deviceId") != null) id = devices.get(str(m, "deviceId"));
        return id == null ? null : users.get(id);
    }

    private User byCorreo(String correo) {
        if (correo == null) return null;
        for (User u : users.values()) if (u.correo.equalsIgnoreCase(correo)) return u;
        return null;
    }

    /** An id given as a number or a string ("5"), or null. */
    static Long id(Object o) {
        try {
            return o == null ? null : new BigDecimal(String.valueOf(o).trim()).longValueExact();
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String str(Map<String, Object> m, String k) {
        Object v = m.get(k);
        return v == null || String.valueOf(v).isBlank() ? null : String.valueOf(v).trim();
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Reply json(int status, Object... kv) {
        try {
            return new Reply(status, JSON.writeValueAsBytes(obj(kv)), "application/json; charset=utf-8");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
