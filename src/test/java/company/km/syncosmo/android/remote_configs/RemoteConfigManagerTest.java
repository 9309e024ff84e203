/*
 * Runs the remote config manager against local config servers. Each test starts a server, begins a
 * fresh app start with newStart, waits for the loaded config and checks its marker and the file
 * paths the servers saw. Between starts, state carries over through AppPreferences and the cached
 * config. After each test, tearDown stops the servers and clears both network URL properties.
 */
package company.km.syncosmo.android.remote_configs;

import static company.km.syncosmo.android.ServicesTesting.await;
import static company.km.syncosmo.android.ServicesTesting.awaitConfig;
import static company.km.syncosmo.android.ServicesTesting.newStart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import company.km.syncosmo.android.ServicesTesting.ConfigServer;
import company.km.syncosmo.android.http.NetworkModule;
import company.km.syncosmo.android.model.OnboardingConfig;
import company.km.syncosmo.android.preference.AppPreferences;

import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The remote config from a file server on this machine: root, version and config, the CDN
 * switch, the cached copy and the bundled asset.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigManagerTest {
    /**
     * The marker is filled in per server, so the marker in the result shows which source served
     * it. The trial period of 5 differs from the bundled asset's 7.
     */
    private static final String CONFIG = "{\"marker\": \"%s\", \"trial_period\": 5}";

    private ConfigServer _origin;
    private ConfigServer _cdn;

    /**
     * The root file names generation 1, and the version and config files sit under the matching
     * gen1/ path. The cdn value is the switch that the second test turns on. The onboarding file
     * is served with marker b2.
     */
    private static ConfigServer serve(boolean isCdn, int cdn, String marker) throws Exception {
        ConfigServer server = new ConfigServer().asHost(isCdn);
        server.Files.put("config_osmo.json", "{\"generation\": 1, \"cdn\": " + cdn + ", \"donboard_marker\": \"b2\"}");
        server.Files.put("device_onboard_osmo.json", "{\"marker\": \"b2\", \"devices\": {}}");
        server.Files.put("gen1/version_osmo.json", "{\"version\": \"" + marker + "\"}");
        server.Files.put("gen1/remote_config_osmo.json", String.format(CONFIG, marker));
        return server;
    }

    @After
    public void tearDown() {
        // Skips null slots: a test may start only the origin server, or stop it and set it to null
        // itself.
        for (ConfigServer server : new ConfigServer[]{_origin, _cdn})
            if (server != null)
                server.stop();
        System.clearProperty(NetworkModule.PROPERTY_BASE_URL);
        System.clearProperty(NetworkModule.PROPERTY_CDN_URL);
    }

    @Test
    public void loadsRootVersionAndConfigFromTheServer() throws Exception {
        _origin = serve(false, 0, "m2");
        IRemoteConfigManager manager = newStart().remoteConfigManager();

        assertEquals("m2", awaitConfig(manager).getMarker());
        assertEquals(Integer.valueOf(5), manager.getLiveRemoteConfig().getValue().getTrialPeriod());
        // containsAll checks that the root, version and config files were all fetched, in any
        // order.
        assertTrue(_origin.Requests.containsAll(Arrays.asList(
                "config_osmo.json", "gen1/version_osmo.json", "gen1/remote_config_osmo.json")));
        assertEquals(1, manager.getLivePreferences().getValue().getGeneration());
        // The predicate accepts any value, so this takes the first onboarding config that is
        // published.
        OnboardingConfig onboarding = await(manager.getLiveOnboardConfig(), c -> true);
        assertEquals("b2", onboarding.getMarker());
    }

    @Test
    public void theRootConfigSwitchesTheNextStartToTheCdn() throws Exception {
        // Both servers say cdn 1, and their different markers show which one the config came from.
        _origin = serve(false, 1, "origin");
        _cdn = serve(true, 1, "cdn");

        // The first start still loads from the origin. It only records useCdn for later, and the
        // CDN server sees no request.
        assertEquals("origin", awaitConfig(newStart().remoteConfigManager()).getMarker());
        assertTrue(AppPreferences.INSTANCE.useCdn());
        assertTrue(_cdn.Requests.isEmpty());

        // The second start reads the version from the CDN. The origin saw the version request only
        // once, from the first start, but it served the root file on both starts, which makes two
        // requests.
        assertEquals("cdn", awaitConfig(newStart().remoteConfigManager()).getMarker());
        assertTrue(_cdn.Requests.contains("gen1/version_osmo.json"));
        assertEquals(1, Collections.frequency(_origin.Requests, "gen1/version_osmo.json"));
        assertEquals(2, Collections.frequency(_origin.Requests, "config_osmo.json"));
    }

    @Test
    public void theNextStartWithoutServerUsesTheCachedCopy() throws Exception {
        _origin = serve(false, 0, "m2");
        assertEquals("m2", awaitConfig(newStart().remoteConfigManager()).getMarker());
        // With the origin gone, the second start can only return m2 from the copy cached by the
        // first.
        _origin.stop();
        _origin = null;

        assertEquals("m2", awaitConfig(newStart().remoteConfigManager()).getMarker());
    }

    @Test
    public void theBundledAssetServesAFirstStartWithoutServer() throws Exception {
        // The server is started and stopped at once, so its address refuses connections. A first
        // start has no cache, so the bundled asset gives marker bundled-1 and trial period 7.
        ConfigServer down = new ConfigServer().asHost(false);
        down.stop();

        IRemoteConfigManager manager = newStart().remoteConfigManager();

        assertEquals("bundled-1", awaitConfig(manager).getMarker());
        assertEquals(Integer.valueOf(7), manager.getLiveRemoteConfig().getValue().getTrialPeriod());
        assertEquals("bundled-1", await(manager.getLiveOnboardConfig(), c -> true).getMarker());
    }
}
