package de.lanritro.integration.urlhandlers.globalcontext;

import de.lanritro.Copyright;
import de.lanritro.integration.server.Keywords;
import de.lanritro.integration.urlhandlers.globalcontext.jmx.GlobalContextManager;

import java.lang.management.ManagementFactory;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import javax.management.MBeanServer;
import javax.management.ObjectName;

import org.apache.log4j.Logger;

/**
 * Implementation of the globalcontext schemes.
 */
@Copyright("Copyright by Example Vendor. All rights reserved.")
public class GlobalContext {
    /** The internal map of the globalcontext-Scheme. */
    private static final ConcurrentHashMap<String, Object> MAP = new ConcurrentHashMap<String, Object>();
    
    /** The <code>Logger</code> for this class. */
    private static final Logger LOGGER = Logger.getLogger(GlobalContext.class);

    /* Register the MBEAN for the global context */
    static {
        // The MBean is registered once, when the class is first loaded.
        final MBeanServer mbs = ManagementFactory.getPlatformMBeanServer();
        try {
            // The object name includes Keywords.INSTANCENAME, so each instance name registers its
            // own manager.
            final ObjectName oname = new ObjectName("de.lanritro." + Keywords.INSTANCENAME + ":name=GlobalContextManager");
            mbs.registerMBean(new GlobalContextManager(), oname);
        } catch (final Exception e) {
            // A failed registration, for example a duplicate name, is only logged; the map stays
            // usable.
            LOGGER.error("Problems while registering GlobalContextManager", e);
        }
    }

    /**
     * Put a new object to the global context.
     *
     * @param key The key of the object.
     * @param value The value of the object.
     * 
     * @return If a value was previously stored under the specified key, it is returned.
     */
    public static Object put(final String key, final Object value) {
        // ConcurrentHashMap rejects null keys and null values, so put with either throws
        // NullPointerException.
        return MAP.put(key, value);
    }

    /**
     * Get an object from the global context.
     *
     * @param key The key to look up.
     *
     * @return The given value if a value is set, null otherwise.
     */
    public static Object get(final String key) {
        // A null key throws NullPointerException here instead of returning null.
        return MAP.get(key);
    }

    /**
     * Remove a key from the global context.
     * @param key The key for the entry.
     * @return The previous value associated with specified key,
     *         null if no entry existed for this key.
     */
    public static Object remove(final String key) {
        return MAP.remove(key);
    }

    /**
     * List the keys in the context.
     *
     * @return A list of all keys.
     */
    public static Set<String> listKeys() {
        // A sorted snapshot; later changes to the map do not show up in it.
        return new TreeSet<String>(MAP.keySet());
    }

    /**
     * List all keys matching to the given pattern.
     * @param regex The regular expression.
     * @return A <code>Set</code> of all keys which matches the pattern,
     *         an empty <code>Set</code> if no value matches.
     */
    public static Set<String> listAllMatchingKeys(final String regex) {
        // An invalid regex throws PatternSyntaxException before anything is read.
        final Pattern pattern = Pattern.compile(regex);
        final Set<String> keys = new TreeSet<String>(MAP.keySet());
        for (final Iterator<String> it = keys.iterator(); it.hasNext();) {
            final String key = it.next();
            // matches() must match the whole key: "a.*" keeps "abc" but "b" does not keep "abc".
            if (!pattern.matcher(key).matches()) {
                it.remove();
            }
        }
        return keys;
    }

    /**
     * List all keys NOT matching to the given pattern.
     *
     * @param regex The regular expression.
     *
     * @return A <code>Set</code> of all keys which NOT matches the pattern,
     *         an empty <code>Set</code> if no value matches.
     */
    public static Set<String> listAllNotMatchingKeys(final String regex) {
        final Pattern pattern = Pattern.compile(regex);
        final Set<String> keys = new TreeSet<String>(MAP.keySet());
        for (final Iterator<String> it = keys.iterator(); it.hasNext();) {
            final String key = it.next();
            if (pattern.matcher(key).matches()) {
                it.remove();
            }
        }
        return keys;
    }

    /**
     * Removes all entries which keys matches with given regular expression.
     * @param regex The regular expression.
     */
    public static void removeAllMatching(final String regex) {
        final Pattern pattern = Pattern.compile(regex);
        // The keys are copied first so removing during the loop cannot disturb the iteration; keys
        // added meanwhile are not seen.
        final Set<String> keys = new HashSet<String>(MAP.keySet());
        for (final String key : keys) {
            if (pattern.matcher(key).matches()) {
                // A key changed by another thread between the check and this remove is still
                // removed.
                MAP.remove(key);
            }
        }
    }

    /**
     * Removes all entries which does not match with a given regular expression.
     * @param regex The regular expression.
     */
    public static void keepAllMatching(final String regex) {
        final Pattern pattern = Pattern.compile(regex);
        final Set<String> keys = new HashSet<String>(MAP.keySet());
        for (final String key : keys) {
            // Whole-key matching, as in listAllMatchingKeys; everything else is removed.
            if (!pattern.matcher(key).matches()) {
                MAP.remove(key);
            }
        }
    }
}
