package de.lanritro.integration.logging.i18n;

import de.lanritro.Copyright;

import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;

/**
 * hier wird ResourceBundle zwischengecached.
 */
@Copyright("Copyright by LanriTro GmbH. All rights reserved.")
public class ResourceBundle {
    /**
     * ResourceBundles werden gecached.
     */
    private static Map<String, java.util.ResourceBundle> bundles = new Hashtable<String, java.util.ResourceBundle>();
    /**
     * Das aktuelle ResourceBundle.
     */
    private java.util.ResourceBundle bundle;

    /**
     * unerlaubt.
     */
    private ResourceBundle() {
        // NOOP
    }

    /**
     * Der normale Konstruktor.
     *
     * @param bundle das gekapselte ResourceBundle
     */
    private ResourceBundle(java.util.ResourceBundle bundle) {
        this.bundle = bundle;
    }

    /**
     * Kommt eine ResourceBundle Instanz aus dem Cache. Wenn keine vorhanden ist, kommt diese durch
     * java.util.ResourceBundle zurück.
     *
     * @param bundleid die Bundle-Id
     * @return die Instanz
     */
    public static ResourceBundle getInstance(String bundleid) {
        // This overload caches by bundle id alone, so the first successful lookup decides which
        // bundle every later caller of this overload gets.
        java.util.ResourceBundle bundle = null;
        // Lookup and insert happen under one lock on the shared map, so two threads cannot both
        // load and store the same id.
        synchronized (bundles) {
            bundle = bundles.get(bundleid);
            if (bundle == null) {
                // If the bundle cannot be found, getBundle throws MissingResourceException out of
                // this method and nothing is cached for the id.
                bundle = java.util.ResourceBundle.getBundle(bundleid);
                bundles.put(bundleid, bundle);
            }
        }
        return new ResourceBundle(bundle);
    }

    /**
     * ruft die Vaiante mit locale auf.
     *
     * @param bundleId the bundle id
     * @param locale the locale
     * @return the instance
     */
    public static ResourceBundle getInstance(String bundleId, Locale locale) {
        java.util.ResourceBundle bundle = null;
        // Shares the map with getInstance(String), but the key here includes the locale, so
        // each locale gets its own cached bundle.
        String cacheKey = bundleId + '#' + locale;
        synchronized (bundles) {
            bundle = bundles.get(cacheKey);
            if (bundle == null) {
                bundle = java.util.ResourceBundle.getBundle(bundleId, locale);
                bundles.put(cacheKey, bundle);
            }
        }
        return new ResourceBundle(bundle);

    }

    /**
     * Diese Methode liest den String mit key aus dem Bundle.
     *
     * @param key der Schlüssel
     * @return der Text oder !key! wenn nicht vorhanden
     */
    public String getString(String key) {
        try {
            // Missing bundle and missing key give the same marker, e.g. key "start" yields
            // "!start!", so a gap shows up in the text instead of as an exception.
            if (bundle == null) {
                return '!' + key + '!';
            }
            return bundle.getString(key);
        } catch (MissingResourceException ex) {
            return '!' + key + '!';
        }
    }
}
