package company.km.syncosmo.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import company.km.syncosmo.android.ui.activity.ActivityOnboard;
import company.km.syncosmo.android.ui.activity.ActivityPrePermissions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The start (README, "Start"): the app's first run in Robolectric with the stand-ins. For each
 * screen it reaches it prints the screen's name and visible texts and writes target/screens/NN_Name.png.
 * Not a test of the normal run: its name matches no Surefire pattern, so it runs only by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class AppStart {
    private final Set<String> _shown = new HashSet<>();
    private int _screen;

    @Test
    public void start() throws Exception {
        final StartFlow flow = new StartFlow();
        for (Activity activity = flow.next(); activity != null; activity = flow.next()) {
            show(activity);
            if (activity instanceof ActivityPrePermissions) {
                activity.findViewById(R.id.btnContinue).performClick();
                StartFlow.grant(activity);
            } else if (activity instanceof ActivityOnboard) {
                // Chooses the first camera of the list, then confirms it on its details.
                final RecyclerView devices = activity.findViewById(R.id.listOsmoSeries);
                devices.findViewHolderForAdapterPosition(0).itemView.performClick();
                show(activity);
                ((ActivityOnboard) activity).getSupportFragmentManager().findFragmentByTag("tabFragmentOnboardDeviceDetails")
                        .requireView().findViewById(R.id.btnDone).performClick();
            }
            flow.finish(activity);
        }
        show(flow.Main);

        // The screens the main screen opens by itself (trial offer, connection), then its controls.
        flow.Main.findViewById(R.id.btnConnect).performClick();
        if (flow.Main.findViewById(R.id.btnBeAPro).isShown())
            flow.Main.findViewById(R.id.btnBeAPro).performClick();
        // Robolectric lists every started activity, the ones shown above and the system's too.
        for (Intent intent = shadowOf(flow.Main).getNextStartedActivity(); intent != null; intent = shadowOf(flow.Main).getNextStartedActivity()) {
            if (intent.getComponent() != null && _shown.add(intent.getComponent().getClassName()))
                show(Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get());
        }
    }

    private void show(Activity activity) throws IOException, InterruptedException {
        // Glide decodes the pictures on its own threads and posts them to the main looper.
        Thread.sleep(300);
        StartFlow.idle();
        final View root = activity.getWindow().getDecorView();
        final List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        _shown.add(activity.getClass().getName());
        final String name = activity.getClass().getSimpleName();
        System.out.println("Screen " + name + ": " + String.join(" | ", texts));

        final Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        final File file = new File("target/screens", String.format("%02d_%s.png", ++_screen, name));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown())
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
    }
}
