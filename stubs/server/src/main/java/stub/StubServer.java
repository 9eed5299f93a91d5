// Stand-in for the app's backend, for local runs and tests only.
// Starts one netty-socketio server on HTTPS 127.0.0.1:443 (port overridable) that serves both
// socket.io (path /socket.io/) and the REST routes in Api (every other path).
// Usage: java -jar stub-server.jar <keystore.p12> <password> [port]
package stub;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOChannelInitializer;
import com.corundumstudio.socketio.SocketIOServer;
import io.netty.channel.ChannelPipeline;
import java.io.FileInputStream;
import java.util.Map;

public final class StubServer {
    public static void main(String[] args) throws Exception {
        Configuration c = new Configuration();
        c.setHostname("127.0.0.1");
        c.setPort(args.length > 2 ? Integer.parseInt(args[2]) : 443);
        c.getSocketConfig().setReuseAddress(true); // a restart binds while old connections linger
        c.setKeyStoreFormat("PKCS12");
        c.setKeyStore(new FileInputStream(args[0]));
        c.setKeyStorePassword(args[1]);
        c.setMaxHttpContentLength(50 << 20);
        c.setMaxFramePayloadLength(50 << 20);
        SocketIOServer server = new SocketIOServer(c);
        Api api = new Api(server);
        // REST requests are answered by Api, put in the pipeline right after netty-socketio's
        // HTTP decoder/aggregator/encoder; requests under /socket.io/ pass through untouched.
        server.setPipelineFactory(new SocketIOChannelInitializer() {
            @Override
            protected void addSocketioHandlers(ChannelPipeline p) {
                super.addSocketioHandlers(p);
                p.addAfter(HTTP_ENCODER, "rest", api);
            }
        });
        // The app emits `registrar` {userId, deviceId} after connecting: join room "<userId>".
        server.addEventListener("registrar", Object.class, (client, data, ack) -> {
            Object uid = data instanceof Map<?, ?> m ? m.get("userId") : data;
            Object dev = data instanceof Map<?, ?> m ? m.get("deviceId") : null;
            Long id = Api.id(uid);
            if (id == null) return;
            client.joinRoom(String.valueOf(id));
            if (dev != null) api.device(String.valueOf(dev), id);
        });
        try {
            server.start();
        } catch (Exception e) {
            e.printStackTrace();
            System.exit(1);
        }
        System.out.println("stub server listening on https://127.0.0.1:" + c.getPort());
    }
}
