/*
 * Holds a splash screen open until ViewModelInitialization reports, then finishes with a result
 * code for the launching screen. onInitialize starts a nanosecond clock and mirrors the view
 * model's LiveData into _isInitialized. updateStatus then polls itself every 500 ms on the
 * main-thread Handler and also kicks off a TrueTime sync. The screen closes with success once
 * initialization reported true and more than 3 s have passed. It closes with errors if the report
 * was false after 3 s, or if nothing arrived within 10 s. Back presses are swallowed so the wait
 * cannot be skipped.
 */
package company.km.syncosmo.android.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.transition.Transition;

import androidx.lifecycle.ViewModelProviders;

import com.instacart.library.truetime.TrueTime;

import company.km.syncosmo.android.R;
import company.km.syncosmo.android.dji_module.ExecutorHolder;
import company.km.syncosmo.android.remote_configs.ViewModelInitialization;
import company.km.syncosmo.android.ui.activity.base.DjiActivityBase;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class ActivityInitialization extends DjiActivityBase {
    public static final int REQUEST_CODE_INIT_FRAGMENTS = 1;
    public static final int REQUEST_CODE_INIT_ACTIVITIES = 2;

    public static final int RESULT_CODE_SUCCESS = 0;
    public static final int RESULT_CODE_WITH_ERRORS = 1;

    /**
     * Expressed in nanoseconds so the limits can be compared directly with System.nanoTime()
     * differences.
     */
    private static final long MIN_DELAY = TimeUnit.NANOSECONDS.convert(3, TimeUnit.SECONDS);
    private static final long MAX_DELAY = TimeUnit.NANOSECONDS.convert(10, TimeUnit.SECONDS);

    private ViewModelInitialization _viewModel;

    /**
     * Tri-state: null means not reported yet, while true or false is the outcome delivered by the
     * LiveData observer.
     */
    private Boolean _isInitialized = null;

    private Handler _handler;
    private long _startTime;


    @Override
    protected Transition createEnterTransition() {
        return transitionFadeIn();
    }

    @Override
    protected Transition createExitTransition() {
        return transitionFadeOut();
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        setContentView(R.layout.activity_initialization);

        _handler = new Handler();
        _startTime = System.nanoTime();

        _viewModel = ViewModelProviders.of(this).get(ViewModelInitialization.class);
        _viewModel.getLiveInitialization().observe(this, (isInitialized) -> this._isInitialized = isInitialized);

        updateStatus();
    }

    private void updateStatus() {
        boolean isDone = _isInitialized != null;
        boolean isSuccess = isDone && _isInitialized;
        int resultCode = isSuccess ? RESULT_CODE_SUCCESS : RESULT_CODE_WITH_ERRORS;

        // Every poll queues a TrueTime initialization on the shared executor until one succeeds.
        // An IOException is swallowed, so a failed network time sync is simply tried again on the
        // next poll.
        ExecutorHolder.EXECUTOR.submit(() -> {
            if (!TrueTime.isInitialized()) {
                try {
                    TrueTime.build().initialize();
                } catch (IOException ignored) {
                }
            }
        });

        long currentTime = System.nanoTime();

        // close after MAX_DELAY anyway, or after MIN_DELAY once initialization has reported
        if (currentTime > _startTime + MAX_DELAY) {
            close(resultCode);
        } else if (isDone && currentTime > _startTime + MIN_DELAY) {
            close(resultCode);
        } else {
            // Re-checks in 500 ms. For example, a report arriving at 1 s still waits for the first
            // poll past the 3 s mark, which is about 3.5 s.
            _handler.postDelayed(this::updateStatus, 500);
        }
    }

    private void close(int code) {
        // Drops any queued poll so updateStatus cannot run, or close, a second time.
        _handler.removeCallbacksAndMessages(null);
        setResult(code);
        finishWithTransition();
    }

    @Override
    protected void onDestroy() {
        // _handler is still null if the activity is destroyed before onInitialize runs. Clearing
        // it stops polls from running against a destroyed activity.
        if (_handler != null) {
            _handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // do nothing
    }
}
