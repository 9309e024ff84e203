package company.km.syncosmo.android;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.sun.net.httpserver.HttpServer;

import company.km.syncosmo.android.dji_service.storage.StorageUtil;
import company.km.syncosmo.android.help_classes.EManagerState;
import company.km.syncosmo.android.http.NetworkModule;
import company.km.syncosmo.android.model.remote_config.IRemoteConfig;
import company.km.syncosmo.android.preference.AppPreferences;
import company.km.syncosmo.android.remote_configs.IRemoteConfigManager;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

/**
 * What the services tests share: waiting for LiveData, a new start of the services layer, and a
 * remote config file server on 127.0.0.1.
 */
public final class ServicesTesting {
    private ServicesTesting() {
    }

    /**
     * Runs the main looper until the value passes the check (10 s at most); returns the last value.
     */
    public static <T> T await(LiveData<T> live, Predicate<T> done) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = live.getValue();
            if (value != null && done.test(value))
                return value;
            Thread.sleep(25);
        }
        return live.getValue();
    }

    /**
     * A new start of the services layer on the running app: a services component as
     * ProgramController builds it, with its own remote config and purchases managers.
     */
    public static IServicesComponent newStart() {
        return DaggerIServicesComponent.builder().iAppComponent(ProgramController.getAppComponent()).build();
    }

    /**
     * The config once its load has finished.
     */
    public static IRemoteConfig awaitConfig(IRemoteConfigManager manager) throws InterruptedException {
        await(manager.getLiveCurrentState(), state -> state == EManagerState.ACTUAL);
        shadowOf(Looper.getMainLooper()).idle();
        return manager.getLiveRemoteConfig().getValue();
    }

    /**
     * Gives the app's remote config manager this config, as a cached copy that the app saved
     * earlier: the manager loads it again (reset) and publishes it, the file server being out of
     * reach. Waits until the config's marker is published.
     */
    public static IRemoteConfig useCachedConfig(String json, String marker) throws Exception {
        IRemoteConfigManager manager = ProgramController.getServicesComponent().remoteConfigManager();
        awaitConfig(manager);
        StorageUtil.saveDataToFile(ProgramController.getServicesComponent().programController(), json,
                "remote_config_osmo.json");
        AppPreferences.INSTANCE.setRemoteConfigHash(AppPreferences.INSTANCE.fileHash(json));
        manager.reset();
        IRemoteConfig config = await(manager.getLiveRemoteConfig(), c -> marker.equals(c.getMarker()));
        awaitConfig(manager);
        return config;
    }

    /**
     * Serves files under data/osmo/android/ and records the paths asked for.
     */
    public static class ConfigServer {
        public final Map<String, String> Files = new ConcurrentHashMap<>();
        public final List<String> Requests = new CopyOnWriteArrayList<>();
        private final HttpServer _server;

        public ConfigServer() throws IOException {
            _server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            _server.createContext("/data/osmo/android/", exchange -> {
                String path = exchange.getRequestURI().getPath().substring("/data/osmo/android/".length());
                Requests.add(path);
                String body = Files.get(path);
                byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            });
            _server.start();
        }

        public String url() {
            return "http://127.0.0.1:" + _server.getAddress().getPort() + "/";
        }

        /**
         * Points the file server's host (or the CDN's) at this server.
         */
        public ConfigServer asHost(boolean isCdn) {
            System.setProperty(isCdn ? NetworkModule.PROPERTY_CDN_URL : NetworkModule.PROPERTY_BASE_URL, url());
            return this;
        }

        public void stop() {
            _server.stop(0);
        }
    }
}
