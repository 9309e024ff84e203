package me.toptas.fancyshowcase;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Stand-in for the FancyShowCaseView library (not served): shows its tooltips one after another,
 * each once the one before is closed or skipped, then tells the complete listener.
 */
public class FancyShowCaseQueue {
    public interface OnCompleteListener {
        void onComplete();
    }

    private final Queue<FancyShowCaseView> _views = new ArrayDeque<>();
    private OnCompleteListener _completeListener;

    public FancyShowCaseQueue add(FancyShowCaseView view) {
        _views.add(view);
        return this;
    }

    public void setCompleteListener(OnCompleteListener listener) {
        _completeListener = listener;
    }

    public void show() {
        FancyShowCaseView next = _views.poll();
        if (next == null) {
            if (_completeListener != null)
                _completeListener.onComplete();
            return;
        }
        next.setQueueListener(this::show);
        next.show();
    }
}
