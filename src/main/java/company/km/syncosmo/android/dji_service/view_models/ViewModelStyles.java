/*
 * Drives choosing one color style for a list of media blobs and applying it through the main
 * model. The constructor wraps each blob in an item model, counts blobs that can take a style
 * (pictures that are not RAW), seeds the options with the blob's own style when there is exactly
 * one blob, and starts analytics. A style observer republishes the items whenever the chosen
 * option changes. save either reports completion at once when nothing changed or asks the main
 * model to edit the supported blobs. onCleared removes the observer and closes the analytics
 * session, including the chosen style only after a save.
 */
package company.km.syncosmo.android.dji_service.view_models;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import company.km.syncosmo.android.ProgramController;
import company.km.syncosmo.android.dji_module.ExecutorHolder;
import company.km.syncosmo.android.dji_module.helpers.Functions;
import company.km.syncosmo.android.dji_service.blobs.IMediaBlob;
import company.km.syncosmo.android.dji_service.blobs.styles.IBlobDataStyle;
import company.km.syncosmo.android.dji_service.blobs.styles.IBlobStyle;
import company.km.syncosmo.android.dji_service.extensions.ThumbFile;
import company.km.syncosmo.android.image_styles.StylesUtil;
import company.km.syncosmo.android.log.LogWriter;
import company.km.syncosmo.android.model.options.ModelOptionStyle;
import company.km.syncosmo.android.onesignal.IAnalyticsHelper;
import company.km.syncosmo.android.preference.AppPreferences;
import company.km.syncosmo.android.ui.custom.IStyleOptionsContext;
import company.km.syncosmo.android.ui.fragment.styles.IMediaItemStyleContext;
import company.km.syncosmo.android.ui.fragment.styles.ModelMediaItemStyle;
import company.km.syncosmo.android.ui.fragment.styles.StyleOptions;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ViewModelStyles extends ViewModel implements IStyleOptionsContext, IMediaItemStyleContext {
    /**
     * Posted to _liveCallback when saving finishes or nothing needed saving.
     */
    public static final int EVENT_SAVED = 1;
    private final ViewModelSync4Dji _mainModel;
    private final List<IMediaBlob> _blobs;
    private List<ModelMediaItemStyle> _mediaItems;
    /**
     * Number of blobs that pass isStyleSupported; fixed after the constructor.
     */
    private int _itemsCount;
    private StyleOptions _styleOptions;
    private final MutableLiveData<List<ModelMediaItemStyle>> _liveItems = new MutableLiveData<>();
    private MutableLiveData<Integer> _liveCallback = new MutableLiveData<>();
    private final Handler _handler;
    /**
     * Style id at construction time, used only for the analytics sent in onCleared.
     */
    private String _initStyle;
    private boolean _withUnsupportedBlobs;
    private final boolean _multiEditMode;
    @Inject IAnalyticsHelper AnalyticsHelper;
    /**
     * Set by save once an edit is dispatched; decides whether onCleared reports category and style
     * ids.
     */
    private boolean _saved;

    public static class Factory implements ViewModelProvider.Factory {
        private final ViewModelSync4Dji _mainModel;
        private final List<IMediaBlob> _blobs;
        private final boolean _multiEditMode;

        public Factory(ViewModelSync4Dji mainModel, List<IMediaBlob> blobs, boolean multiEditMode) {
            _mainModel = mainModel;
            _blobs = blobs;
            _multiEditMode = multiEditMode;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new ViewModelStyles(_mainModel, _blobs, _multiEditMode);
        }
    }

    private ViewModelStyles(ViewModelSync4Dji mainModel, List<IMediaBlob> blobs, boolean multiEditMode) {
        ProgramController.getServicesComponent().inject(this);
        _mainModel = mainModel;
        _blobs = blobs;
        _multiEditMode = multiEditMode;
        _handler = new Handler(Looper.getMainLooper());
        _mediaItems = new ArrayList<>(blobs.size());
        for (IMediaBlob blob : _blobs) {
            _mediaItems.add(new ModelMediaItemStyle(this, blob, mainModel.getCurrentStorage()));
            if (isStyleSupported(blob)) {
                _itemsCount++;
            } else {
                _withUnsupportedBlobs = true;
            }
        }
        // Single mode starts from that blob's stored style; with several blobs the options start
        // without one.
        _styleOptions = new StyleOptions(this, isSingleMode() ? getFirstBlob().getStyle() : null);
        ModelOptionStyle style = _styleOptions.getLive().getValue();
        // postValue queues delivery to the main thread, so this line does not require the caller
        // to be on it.
        _liveItems.postValue(_mediaItems);
        _initStyle = style == null ? null : style.getStyleId();

        // Increments the open counter and sends the open and begin events on the executor, off the
        // caller's thread; the new count goes with the open event.
        ExecutorHolder.EXECUTOR.execute(() -> {
            int presetCount = AppPreferences.INSTANCE.increaseOpenColorPresetCount(_multiEditMode);
            AnalyticsHelper.sendColorPresetOpen(_multiEditMode, presetCount);
            AnalyticsHelper.beginColorPreset(_multiEditMode);
        });

        // The observer field's initializer has already run, so it is non-null here; onCleared
        // removes it.
        _styleOptions.getLive().observeForever(_styleObserver);
    }

    /**
     * Only pictures that are not RAW can take a style; other blobs are counted as unsupported.
     */
    private static boolean isStyleSupported(IMediaBlob blob) {
        return blob.isPicture() && !blob.isRAW();
    }

    /**
     * Republishes the same list so item views ask getStyle again for the new option; a null option
     * is ignored.
     */
    private final Observer<ModelOptionStyle> _styleObserver = style -> {
        if (style == null)
            return;
        _liveItems.setValue(_mediaItems);

    };

    @Override
    protected void onCleared() {
        super.onCleared();
        // Catches and logs teardown exceptions so the end event below is still sent. Without a
        // save, category and ids are all null; ids equal to the none style become null, and the
        // count covers all blobs, unsupported ones included.
        ModelOptionStyle modelOptionStyle = _styleOptions.getLive().getValue();
        try {
            _styleOptions.getLive().removeObserver(_styleObserver);
            _handler.removeCallbacksAndMessages(null);
        } catch (Exception e) {
            LogWriter.e(e);
        }

        String category = null;
        String style = null;
        String initStyle = null;
        if (_saved) {
            IBlobStyle blobStyle = modelOptionStyle == null ? null : modelOptionStyle.getValue();
            category = modelOptionStyle == null ? null : modelOptionStyle.getCategoryId();
            style = blobStyle == null || StylesUtil.isNone(blobStyle) ? null : blobStyle.getId();
            initStyle = _initStyle == null || StylesUtil.none().getId().equals(_initStyle)
                    ? null : _initStyle;
        }

        AnalyticsHelper.endColorPreset(_multiEditMode, category, style, initStyle, _blobs.size());
    }

    private boolean isSingleMode() {
        return _blobs.size() == 1;
    }

    public IMediaBlob getFirstBlob() {
        // Requires at least one blob; an empty list makes get(0) throw.
        return _blobs.get(0);
    }

    private ViewModelSync4Dji getContext() {
        return _mainModel;
    }

    public StyleOptions getStyleOptions() {
        return _styleOptions;
    }

    @Override
    public IBlobStyle getStyle(IMediaBlob mediaBlob) {
        // Unsupported blobs get null, so they are shown without a style.
        ModelOptionStyle style = isStyleSupported(mediaBlob) ? _styleOptions.getOptionStyle() : null;
        return style == null ? null : style.getValue();
    }

    public LiveData<List<ModelMediaItemStyle>> getLiveItems() {
        return _liveItems;
    }

    @Override
    public void fetchStylesThumb(Functions.IAction1<ThumbFile> callback) {
        getContext().fetchThumbnail(getFirstBlob(), callback);
    }

    @Override
    public void fetchThumbnail(IMediaBlob mediaBlob, Functions.IAction1<ThumbFile> callback) {
        getContext().fetchThumbnail(mediaBlob, callback);
    }

    @Override
    public void cancelTask(IMediaBlob mediaBlob, boolean destroyed) {
        _mainModel.cancelTask(mediaBlob, destroyed);
    }

    public void save() {
        ModelOptionStyle style = _styleOptions.getOptionStyle();
        boolean withStyle = style != null && style.withStyle();
        boolean isSingle = isSingleMode();
        IBlobDataStyle first = isSingle ? getFirstBlob().getStyle() : null;
        // && binds tighter than ||. Example: one blob styled "a" and option "a" reports saved at
        // once and leaves _saved false. With several blobs first is null, so only a null option
        // short-circuits.
        if (first == null && style == null || first != null && style != null && first.getId().equals(style.getStyleId())) {
            _liveCallback.setValue(EVENT_SAVED);
            return;
        }
        // Preferences and the apply event change only for a real style, not when clearing.
        if (withStyle) {
            String category = style.getCategoryId();
            AppPreferences.INSTANCE.setLastColorPresetCategory(category);
            int applyCount = AppPreferences.INSTANCE.increaseApplyColorPresetCount(_multiEditMode);
            AnalyticsHelper.sendColorPresetApply(_multiEditMode, applyCount);
        }
        // Unsupported blobs are mapped to null, and a null style is passed when withStyle is
        // false. The completion callback uses postValue, which is valid from any thread.
        getContext().editStyle(
                Functions.map(_blobs, blob -> isStyleSupported(blob) ? blob : null),
                withStyle ? style.getValue() : null, () ->
                _liveCallback.postValue(EVENT_SAVED));

        // Set right after dispatch, before the edit's callback arrives.
        _saved = true;
    }

    public Handler getHandler() {
        return _handler;
    }

    public int getPicturesCount() {
        return _itemsCount;
    }

    public int getBlobsCount() {
        return _blobs.size();
    }

    public boolean withUnsupportedBlobs() {
        return _withUnsupportedBlobs;
    }

    public LiveData<Integer> getLiveCallback() {
        return _liveCallback;
    }

    /**
     * True once at least one preset apply has been counted.
     */
    public boolean needAppRate() {
        return AppPreferences.INSTANCE.getColorPresetAppliedCount() >= 1;
    }
}
