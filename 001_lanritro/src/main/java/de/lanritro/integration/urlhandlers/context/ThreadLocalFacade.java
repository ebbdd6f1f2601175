package de.lanritro.integration.urlhandlers.context;

import de.lanritro.Copyright;

import java.util.Map;

import org.apache.log4j.Logger;

/**
 * A Facade for the internal <code>ThreadLocal</code> for
 * the "context:"-scheme.
 */
@Copyright("Copyright by Example Vendor. All rights reserved.")
public final class ThreadLocalFacade {
    
    /** The <code>Logger</code> for this class. */
    private static final Logger LOGGER = Logger.getLogger(ThreadLocalFacade.class);

    /** The internal thread local. */
    private static ThreadLocal<Map<String, Object>> data = new ThreadLocal<Map<String, Object>>();

    /**
     * Constructor.
     */
    private ThreadLocalFacade() {
        // left empty
    }

    /**
     * Init the thread local with a map.
     *
     * @param map The map containing all data.
     */
    public static void init(final Map<String, Object> map) {
        LOGGER.debug("ThreadLocalFacade init");
        // The map is stored as given, so later changes to it by the caller show through in get().
        data.set(map);
    }

    /**
     * Get the object from the context.
     *
     * @param key The key of the object.
     *
     * @return The object stored in the context, null
     *         if the key does not exist.
     */
    public static Object get(final String key) {
        // Each thread sees only the map it set itself via init.
        final Map<String, Object> context = data.get();
        LOGGER.debug("ThreadLocalFacade get");
        // A thread that never called init, or called invalidate, gets null for every key.
        if (context == null) {
            return null;
        } else {
            return context.get(key);
        }
    }

    /**
     * Set the internal local thread data to null.
     */
    public static void invalidate() {
        // Pooled threads keep their map until this runs, so a later task on the same thread would
        // see old data.
        data.set(null);
    }

    /**
     * Get the whole context object.
     * @return A <code>Map</code> object if a context exists for this thread,
     *         null otherwise.
     */
    public static Map<String, Object> getContextObject() {
        LOGGER.debug("ThreadLocalFacade getContextObject");
        // The live map is returned, not a copy.
        return data.get();
    }

}
