package company.km.syncosmo.android.help_classes;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A LiveData for one-off events: each value set is delivered once, to the first active observer,
 * and is not delivered again when an observer comes back (for example after a screen rotation).
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {

    private final AtomicBoolean _pending = new AtomicBoolean(false);

    @MainThread
    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        super.observe(owner, value -> {
            if (_pending.compareAndSet(true, false)) {
                observer.onChanged(value);
            }
        });
    }

    /** postValue ends here on the main thread too, so posted values are marked as well. */
    @MainThread
    @Override
    public void setValue(T value) {
        _pending.set(true);
        super.setValue(value);
    }
}
