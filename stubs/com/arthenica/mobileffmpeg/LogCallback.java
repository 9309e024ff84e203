package com.arthenica.mobileffmpeg;

/**
 * Stand-in for mobile-ffmpeg's LogCallback (not served): receives ffmpeg's log lines.
 */
public interface LogCallback {
    void apply(LogMessage message);
}
