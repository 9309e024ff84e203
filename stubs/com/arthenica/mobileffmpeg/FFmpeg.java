package com.arthenica.mobileffmpeg;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for mobile-ffmpeg's FFmpeg (not served): runs the machine's ffmpeg command (Debian's
 * ffmpeg package) with the given arguments and blocks until it exits. Each log line goes to
 * Config's log callback with its level: ffmpeg is asked to tag its lines with their level
 * ("-loglevel level+info") and not to read stdin ("-nostdin"). cancel stops the running processes.
 */
public class FFmpeg {
    /**
     * "[libx264 @ 0x5555] [info] frame I:1" gives the context "[libx264 @ 0x5555] ", level "info"
     * and the text after it.
     */
    private static final Pattern TAGGED_LINE = Pattern.compile("^(\\[[^\\]]+ @ [^\\]]+\\] )?\\[(\\w+)\\] (.*)$", Pattern.DOTALL);
    private static final Set<Process> RUNNING = ConcurrentHashMap.newKeySet();
    private static final Set<Process> CANCELED = ConcurrentHashMap.newKeySet();

    private FFmpeg() {
    }

    /**
     * Returns ffmpeg's exit code, Config.RETURN_CODE_CANCEL when cancel stopped it, or 1 when
     * ffmpeg cannot be started.
     */
    public static int execute(String[] arguments) {
        List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-nostdin", "-loglevel", "level+info"));
        command.addAll(Arrays.asList(arguments));
        Process process;
        try {
            process = new ProcessBuilder(command).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        } catch (IOException e) {
            Config.log(new LogMessage(Level.AV_LOG_ERROR, String.valueOf(e.getMessage())));
            return 1;
        }
        RUNNING.add(process);
        try (Reader reader = new InputStreamReader(process.getErrorStream(), StandardCharsets.UTF_8)) {
            // Progress lines end in '\r', the others in '\n'.
            StringBuilder line = new StringBuilder();
            int c;
            while ((c = reader.read()) >= 0) {
                if (c == '\n' || c == '\r') {
                    relay(line.toString());
                    line.setLength(0);
                } else {
                    line.append((char) c);
                }
            }
            relay(line.toString());
            int code = process.waitFor();
            return CANCELED.remove(process) ? Config.RETURN_CODE_CANCEL : code;
        } catch (IOException | InterruptedException e) {
            process.destroy();
            CANCELED.remove(process);
            return Config.RETURN_CODE_CANCEL;
        } finally {
            RUNNING.remove(process);
        }
    }

    /**
     * Stops every running ffmpeg; their execute calls return Config.RETURN_CODE_CANCEL.
     */
    public static void cancel() {
        for (Process process : RUNNING) {
            CANCELED.add(process);
            process.destroy();
        }
    }

    private static void relay(String line) {
        if (line.isEmpty())
            return;
        Matcher matcher = TAGGED_LINE.matcher(line);
        if (matcher.matches()) {
            String context = matcher.group(1) == null ? "" : matcher.group(1);
            Config.log(new LogMessage(Level.valueOf("AV_LOG_" + matcher.group(2).toUpperCase()), context + matcher.group(3)));
        } else {
            Config.log(new LogMessage(Level.AV_LOG_STDERR, line));
        }
    }
}
