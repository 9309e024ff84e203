package me.toptas.fancyshowcase.listener;

import org.jetbrains.annotations.Nullable;

/**
 * Stand-in for the FancyShowCaseView library (not served): told when a tooltip is closed, or
 * skipped because it was shown once before. The id is the tooltip's showOnce tag.
 */
public interface DismissListener {
    void onDismiss(@Nullable String id);

    void onSkipped(@Nullable String id);
}
