/*
 * Holds the single shared configuration instance and offers reflective helpers that build objects
 * from class names. locateClass resolves a name through the context class loader and checks the
 * requested supertype. wrapStreamRequired uses it to build an InputStream, preferring a
 * one-stream-argument constructor over a no-argument one. createInstanceWithXmlConfiguration
 * chooses between an Element constructor and a no-argument one. Lookup failures are logged and
 * returned as null, while unusable classes or constructors end in thrown errors.
 */
package de.lanritro.integration.util.config;

import de.lanritro.Copyright;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Optional;

import org.apache.log4j.Logger;
import org.dom4j.Element;

@Copyright("Copyright by LanriTro GmbH. All rights reserved.")
public class X4ConfigFactory {

    private static Logger LOGGER = Logger.getLogger(X4ConfigFactory.class);

    /**
     * Creating this instance runs X4ConfigDOMBasedImpl's static loading, so a broken configuration
     * stops this class from initializing.
     */
    private static final X4Configuration CONFIG = new X4ConfigDOMBasedImpl();

    public static final X4Configuration get() {

        return CONFIG;
    }

    public static InputStream wrapStreamRequired(InputStream stream, final String className) {

        Class<? extends InputStream> clazz = locateClass(className, InputStream.class);

        // Null covers a blank name, an unknown class and a class that is not an InputStream.
        if (clazz == null) {

            String message = "class >" + className + "< is not an InputStream.";
            LOGGER.fatal(message);
            throw new X4ConfigurationError(message);
        }

        // Need to find a suitable constructor
        Constructor<?>[] constructors = clazz.getConstructors();

        Constructor<?> paramCon = null;
        Constructor<?> noparamCon = null;

        // When several constructors qualify, the last one seen of each kind wins.
        for (Constructor<?> constructor : constructors) {

            if (constructor.getParameterTypes().length == 0) {

                noparamCon = constructor;
            }

            if (constructor.getParameterTypes().length == 1) {

                Class<?> paramClass = constructor.getParameterTypes()[0];

                // Accepts a parameter of type InputStream or any subtype; for a subtype, passing a
                // plain stream fails at newInstance and falls through to the no-arg path.
                if (InputStream.class.isAssignableFrom(paramClass)) {

                    paramCon = constructor;
                }
            }
        }

        // Adapter available?
        if (paramCon != null) {

            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug("wraping an InputStream using " + paramCon.toString());
            }
            try {

                return (InputStream) paramCon.newInstance(stream);
            } catch (Exception e) {

                // No return or rethrow here, so a failure falls through to the no-argument
                // constructor.
                LOGGER.fatal("Problems while instanziating using constructor " + paramCon.toString(), e);
            }
        }

        // Fall back to the no-arg constructor; the passed stream is not used
        if (noparamCon != null) {

            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug("creating an InputStream using " + noparamCon.toString());
            }
            try {

                return (InputStream) noparamCon.newInstance();
            } catch (Exception e) {
                LOGGER.fatal("Problems while instanziating using constructor " + noparamCon.toString(), e);
            }
        }

        LOGGER.fatal("No usable constructor for class >" + className + "< was found");
        // Reached when neither constructor exists or every attempt failed.
        throw new X4ConfigurationError("No usable stream handler for configuration was found");
    }

    public static <T> Class<? extends T> locateClass(String name, Class<T> clazz) {

        if (name == null || name.trim().length() == 0) {

            return null;
        }

        try {

            name = name.trim();

            // Find the class using the context class loader
            final ClassLoader loader = Thread.currentThread().getContextClassLoader();
            final Class<?> found;

            // The context loader can be null, in which case Class.forName uses this class's own
            // loader.
            if (loader != null) {
                found = loader.loadClass(name);
            } else {
                found = Class.forName(name);
            }

            // asSubclass throws ClassCastException for an unrelated class, which is caught below.
            return found.asSubclass(clazz);

        } catch (ClassNotFoundException e) {
            LOGGER.error("implementation does not exist: " + name, e);

        } catch (ClassCastException e) {
            LOGGER.error("implementation is of wrong class: " + name, e);
        }

        return null;
    }

    /**
     * This method takes a desired class object, optionally an Element for the corresponding config and depending on the
     * constructor does:
     * <ul>
     *     <li>Constructor available w/ {@link Element} parameter: Call this Constructor of X with the provided element.</li>
     *     <li>Constructor available w/o any parameters: Just call this one.</li>
     *     <li>No constructor available at all: Throw exception.</li>
     * </ul>
     * It can happen, that there's only one constructor available.
     */
    public static <X> X createInstanceWithXmlConfiguration(Class<X> createClass, Optional<Element> configElement) throws InstantiationException, IllegalAccessException, IllegalArgumentException, InvocationTargetException {

        Optional<Constructor<X>> configConstructor = getConstructor(createClass, Element.class);
        Optional<Constructor<X>> defaultConstructor = getConstructor(createClass);

        if (!configConstructor.isPresent() && !defaultConstructor.isPresent()) {
            throw new AssertionError("Constructor required: " + createClass.getSimpleName() + "() or " + createClass.getSimpleName() + "(" + Element.class.getName() + ")");
        }

        // Parsed as (default && !element) || !configConstructor. Default present, element absent:
        // default. No Element constructor: default, present by the check above. Both constructors
        // and an element: Element constructor. Only the Element constructor, no element:
        // AssertionError below.
        if ((defaultConstructor.isPresent()) && !configElement.isPresent() || !configConstructor.isPresent()) {
            return defaultConstructor.get().newInstance();
        } else if (configElement.isPresent()) {
            return configConstructor.get().newInstance(configElement.get());
        } else {
            throw new AssertionError("\"" + createClass.getName() + "\" requires a configuration element.");
        }
    }

    private static <T> Optional<Constructor<T>> getConstructor(Class<T> clazz, Class<?>... parameterTypes) {
        try {
            // Only public constructors are found; a missing one or a SecurityException gives
            // empty.
            return Optional.of(clazz.getConstructor(parameterTypes));
        } catch (NoSuchMethodException | SecurityException e) {
            return Optional.empty();
        }
    }

}
