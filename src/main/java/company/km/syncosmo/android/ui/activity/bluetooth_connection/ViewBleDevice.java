/*
 * One device row: loadViews binds the title, subtitle and icon views and wires the connect button,
 * and afterSetModel fills those views from a ModelBleDevice.
 */
package company.km.syncosmo.android.ui.activity.bluetooth_connection;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import company.km.syncosmo.android.R;
import company.km.syncosmo.android.ui.list_components.ListItemBase;

public class ViewBleDevice extends ListItemBase<IModelBleDevice, ModelBleDevice> implements IViewBleDevice {

    private AppCompatTextView _txtTitle;
    private AppCompatTextView _txtText;
    private AppCompatImageView _icon;

    ViewBleDevice(ViewGroup parent, int layoutId) {
        super(parent, layoutId);
    }

    @Override
    protected void loadViews(View itemView) {
        super.loadViews(itemView);

        _txtTitle = itemView.findViewById(R.id.txtTitle);
        _txtText = itemView.findViewById(R.id.txtText);
        _icon = itemView.findViewById(R.id.img);

        // The model is read at click time, so a recycled row connects the device it currently
        // shows; the cast requires every model set here to be a ModelBleDevice.
        itemView.findViewById(R.id.btnConnect).setOnClickListener(v -> {
            ((ModelBleDevice) getModel()).connect();
        });
    }

    @Override
    protected void afterSetModel(ModelBleDevice model) {
        super.afterSetModel(model);

        _txtTitle.setText(model.getName());
        _txtText.setText(model.getModel());
        // Any device not flagged isOsmoAction gets the pocket icon, including a device whose
        // subtitle is empty.
        _icon.setImageResource(model.isOsmoAction() ? R.drawable.ic_info_osmo_action : R.drawable.ic_info_osmo_pocket);
    }
}
