package company.km.syncosmo.android.help_classes;

import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads images into views through Glide, tied to an activity: loads stop when it is destroyed.
 */
public class ImageBinder {

    /**
     * How a loaded image is fitted into its view.
     */
    public static final class Options {
        /** Icons and device pictures: scaled down to fit inside the view, whole. */
        public static final Options ICONS = new Options(new RequestOptions().fitCenter());

        private final RequestOptions _requestOptions;

        private Options(RequestOptions requestOptions) {
            _requestOptions = requestOptions;
        }
    }

    private final FragmentActivity _activity;

    public ImageBinder(FragmentActivity activity) {
        _activity = activity;
    }

    /** Decodes the drawable off the main thread and shows it in the view as a bitmap. */
    public void asBitmap(ImageView view, @DrawableRes int resId, Options options) {
        Glide.with(_activity)
                .asBitmap()
                .load(resId)
                .apply(options._requestOptions)
                .into(view);
    }
}
