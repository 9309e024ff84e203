package com.arthenica.mobileffmpeg;

/**
 * Stand-in for mobile-ffmpeg's LogMessage (not served): one line of ffmpeg's log with its level.
 */
public class LogMessage {
    private final Level _level;
    private final String _text;

    public LogMessage(Level level, String text) {
        _level = level;
        _text = text;
    }

    public Level getLevel() {
        return _level;
    }

    public String getText() {
        return _text;
    }
}
