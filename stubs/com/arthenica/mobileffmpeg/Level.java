package com.arthenica.mobileffmpeg;

/**
 * Stand-in for mobile-ffmpeg's Level (not served): the log level of an ffmpeg line. AV_LOG_STDERR
 * marks a line that ffmpeg printed without a level.
 */
public enum Level {
    AV_LOG_STDERR,
    AV_LOG_PANIC,
    AV_LOG_FATAL,
    AV_LOG_ERROR,
    AV_LOG_WARNING,
    AV_LOG_INFO,
    AV_LOG_VERBOSE,
    AV_LOG_DEBUG,
    AV_LOG_TRACE
}
