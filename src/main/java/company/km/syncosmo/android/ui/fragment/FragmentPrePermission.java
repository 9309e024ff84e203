/*
 * Pre-permission screen, locked to portrait, that lists only the permissions still missing (phone,
 * storage, location) and asks its parent to request them. Each panel is hidden once its permission
 * is granted, and the check is repeated when the host sends an ACTION_PERMISSIONS_CHANGED tab
 * event. The Continue button forwards to IFragmentPrePermissionCallback.requestPermissions on the
 * parent fragment or the activity.
 */
package company.km.syncosmo.android.ui.fragment;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;

import company.km.syncosmo.android.R;
import company.km.syncosmo.android.dji_service.PermissionsUtil;
import company.km.syncosmo.android.ui.activity.ActivityPrePermissions;
import company.km.syncosmo.android.ui.fragment.base.FragmentSync4Dji;

/**
 * Pre-запрос разрешений
 */
public class FragmentPrePermission extends FragmentSync4Dji implements View.OnClickListener {

    //region UI
    //////////////////////////////////////////////////////////////////////
    private View _btnContinue;
    private AppCompatImageView _imgPromo;
    private AppCompatTextView _txtHeader;
    private View _pnlPhonePermission;
    private View _pnlStoragePermission;
    private View _pnlLocationPermission;

    //endregion

    //region Normal methods
    ///-----------------------------------------------------------------------------------------------------
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_request_permission, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initViews uses the fields that loadViews fills, so this order must stay.
        loadViews(view);
        initViews(view);
    }

    private void loadViews(View view) {
        _btnContinue = view.findViewById(R.id.btnContinue);
        _imgPromo = view.findViewById(R.id.imgPromo);
        _txtHeader = view.findViewById(R.id.txtHeader);
        _pnlPhonePermission = view.findViewById(R.id.pnlPhonePermission);
        _pnlStoragePermission = view.findViewById(R.id.pnlStoragePermission);
        _pnlLocationPermission = view.findViewById(R.id.pnlLocationPermission);
    }

    @Override
    public Integer getRequestedOrientation() {
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    private void initViews(View view) {
        _btnContinue.setOnClickListener(this);
        _txtHeader.setText(R.string.permission_request);
        // Glide ties the image load to the view, so the request is dropped when the view goes
        // away.
        Glide.with(view).asBitmap().load(R.drawable.pic_mavic_pro).into(_imgPromo);
        updatePermissionsVisibility();
    }

    /**
     * Re-reads each permission on every call; a granted permission hides its panel (GONE), a
     * missing one shows it.
     */
    private void updatePermissionsVisibility() {
        Context context = getContext();
        // Without a context the fragment is detached and the panels keep their current visibility.
        if (context == null)
            return;

        _pnlPhonePermission.setVisibility(PermissionsUtil.hasPhonePermission(context) ? View.GONE : View.VISIBLE);
        _pnlStoragePermission.setVisibility(PermissionsUtil.hasStoragePermission(context) ? View.GONE : View.VISIBLE);
        _pnlLocationPermission.setVisibility(PermissionsUtil.hasLocationPermission(context) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onHandleTabEvent(int eventId, Bundle args) {
        super.onHandleTabEvent(eventId, args);

        // Only ACTION_PERMISSIONS_CHANGED re-checks the panels. Other events get base handling only.
        if (eventId == ActivityPrePermissions.ACTION_PERMISSIONS_CHANGED) {
            updatePermissionsVisibility();
        }
    }

    //endregion

    //region Handlers
    ///----------------------------------------------------------------------------------------------------
    @Override
    public void onClick(View v) {
        // The fragment is the click listener only for the Continue button, but the id check keeps
        // other views from triggering a request.
        if (v.getId() == _btnContinue.getId())
            requestPermissions();
    }
    //endregion

    //region Logic
    ///-----------------------------------------------------------------------------------------------------
    private void requestPermissions() {
        // The parent is the parent fragment if there is one, otherwise the captured activity
        // callback, which is null when the activity does not implement the callback interface.
        IFragmentPrePermissionCallback callback = getParentCallback();
        if (callback == null)
            return;

        callback.requestPermissions();
    }

    /**
     * Implemented by the host that actually shows the system permission prompt.
     */
    public interface IFragmentPrePermissionCallback {
        void requestPermissions();
    }

    //endregion
}
