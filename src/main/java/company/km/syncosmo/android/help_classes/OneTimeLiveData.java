package company.km.syncosmo.android.help_classes;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * A MutableLiveData that can also be observed for a single answer.
 */
public class OneTimeLiveData<T> extends MutableLiveData<T> {

    /**
     * Delivers the first value the owner sees (one already set counts) and then removes the
     * observer.
     */
    @MainThread
    public void observeOnce(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        observe(owner, new Observer<T>() {
            @Override
            public void onChanged(T value) {
                removeObserver(this);
                observer.onChanged(value);
            }
        });
    }
}
