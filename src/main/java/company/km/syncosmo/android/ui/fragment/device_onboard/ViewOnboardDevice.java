package company.km.syncosmo.android.ui.fragment.device_onboard;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import company.km.syncosmo.android.R;
import company.km.syncosmo.android.help_classes.ImageBinder;
import company.km.syncosmo.android.ui.list_components.ListItemBase;

/**
 * One device of the onboarding lists: its picture and name. A tap previews the device's details
 * and asks the callback to open them.
 */
public class ViewOnboardDevice extends ListItemBase<IModelOnboardDevice, ModelOnboardDevice> implements IViewOnboardDevice {
    private final IViewOnboardDeviceCallback _callback;
    private AppCompatImageView _img;
    private AppCompatTextView _txtTitle;

    ViewOnboardDevice(ViewGroup parent, int layoutId, IViewOnboardDeviceCallback callback) {
        super(parent, layoutId);
        _callback = callback;
    }

    @Override
    protected void loadViews(View itemView) {
        super.loadViews(itemView);

        _img = itemView.findViewById(R.id.img);
        _txtTitle = itemView.findViewById(R.id.txtTitle);

        // Reads the model at click time, so a recycled row opens the device it shows now.
        itemView.setOnClickListener(v -> {
            final ModelOnboardDevice model = (ModelOnboardDevice) getModel();
            model.preview();
            _callback.openDetails(model);
        });
    }

    @Override
    protected void afterSetModel(ModelOnboardDevice model) {
        super.afterSetModel(model);

        _txtTitle.setText(model.getTitle());
        _callback.getImageBinder().asBitmap(_img, model.getImageId(), ImageBinder.Options.ICONS);
    }

    public interface IViewOnboardDeviceCallback {
        ImageBinder getImageBinder();

        void openDetails(IModelOnboardDevice model);
    }
}
