package company.km.syncosmo.android.dji_service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import dji.jni.JNIKeyValue;
import dji.sdk.keyvalue.key.DJIBatteryKey;
import dji.sdk.keyvalue.value.common.IntMsg;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BatteryServiceV2Test {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        DeviceTesting.disconnect();
    }

    private static List<String> notices() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<String> texts = new ArrayList<>();
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            texts.add(String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT)));
        }
        return texts;
    }

    private static void charge(int percent) throws InterruptedException {
        JNIKeyValue.put(DJIBatteryKey.create(DJIBatteryKey.KeyChargeRemainingInPercent), new IntMsg(percent));
        DeviceTesting.idle(200);
    }

    /**
     * Below 20 % one notice comes, below 10 % another, each once per connection.
     */
    @Test
    public void lowBatteryNoticesComeOncePerThreshold() throws Exception {
        Sync4Dji sync = DeviceTesting.connect(tmp.newFolder("card"));
        sync.getBatteryService().observeForever(unit -> { });
        charge(50);
        assertEquals(0, notices().size());

        charge(15);
        charge(14);
        assertEquals(List.of("Device battery is critically low"), notices());
        charge(7);
        charge(6);
        charge(15);
        List<String> notices = notices();
        notices.sort(null);
        assertEquals(List.of("Device battery is critically low", "Your battery is lower than 10%"), notices);
        assertEquals(15, sync.getBatteryService().getValue().getRemainingCharge());
    }
}
