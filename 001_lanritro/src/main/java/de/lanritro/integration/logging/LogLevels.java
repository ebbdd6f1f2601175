/*
 * Routes a log call to the SLF4J Logger method named by a level string. The single INSTANCE
 * resolves info, debug, warn, error and trace by reflection once at construction, and logInLevel
 * invokes the matching one; reflection failures are logged rather than thrown.
 */
package de.lanritro.integration.logging;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LogLevels {
    public static final LogLevels INSTANCE = new LogLevels();
    private static final Logger LOGGER = LoggerFactory.getLogger(LogLevels.class);
    /**
     * Keyed by lowercase level name and filled only by the constructor.
     */
    private final Map<String, Method> levels = new HashMap<>();

    private LogLevels() {
        try {
            registerLogLevel("info");
            registerLogLevel("debug");
            registerLogLevel("warn");
            registerLogLevel("error");
            registerLogLevel("trace");
        } catch (NoSuchMethodException | SecurityException ex) {
            LOGGER.error(ex.getMessage(), ex);
        }
    }

    private void registerLogLevel(String level) throws NoSuchMethodException {
        levels.put(level, Logger.class.getMethod(level, String.class, Object[].class));
    }

    public void logInLevel(Logger logger, String level, String msg, Object... params) {
        try {
            // Lowercasing makes the lookup case-insensitive, so "DEBUG" finds the debug method.
            Method method = levels.get(level.toLowerCase());
            if (method != null) {
                method.invoke(logger, msg, params);
            } else {
                // SLF4J has no fatal method, so "fatal" goes to error with a "FATAL: " prefix on
                // the caller's logger; other unknown names are reported on this class's own
                // logger.
                if ("fatal".equalsIgnoreCase(level)) {
                    logger.error("FATAL: " + msg, params);
                } else {
                    LOGGER.error("Log level not supported: {}", level);
                }
            }
        } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException ex) {
            LOGGER.error(ex.getMessage(), ex);
        }
    }
}
