package de.lanritro.integration.logging.events.support;

import de.lanritro.integration.util.dom4j.DOM4jUtils;

import java.io.InputStream;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Constructor;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Predicate;

import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.SAXException;

/**
 * A factory class which creates an {@link EventHandlerMap} based on an XML configuration.
 * 
 * <h3>XML Configurations</h3>
 * The DOM-structure of the XML configuration is built from nested {@code <Filter/>} and {@code <Logger/>} nodes.
 * Each {@code <Logger/>} element creates an event handler object whose event handler methods are captured
 * in an {@link EventHandlerMap} using the {@link EventHandlerMapFactory}. The maps of all elements are
 * combined into one map.
 * <p>
 * <strong>Attribute {@code class}</strong>
 * For both {@code <Filter/>} and {@code <Logger/>}, the attribute {@code class} is required and determines the
 * name of the class implementing
 * <ul>
 * <li> the actual logic behind this filter (the class must implement {@link EventFilter}) <strong>OR</strong>
 * <li> which methods to use as event handlers for a {@code <Logger/>} node.
 * </ul>
 * Event handler methods must be public, non-static and non-abstract, accept exactly one
 * subtype of {@code BasicEvent} and do not return values.
 * <p>
 * The referred class is instantiated using the first available of the following constructors:
 * <ul>
 *     <li>a constructor accepting one {@code org.dom4j.Element} element,
 *     <li>a constructor accepting one {@code org.dom4j.Node} element, or
 *     <li>a default constructor
 * </ul>
 * <p>
 * If the root element has a {@code class} attribute, it is handled as a {@code <Filter/>} or {@code <Logger/>}
 * element itself; otherwise its nested {@code <Filter/>} and {@code <Logger/>} elements are processed.
 * <p>
 * <h3>Filter predicates</h3>
 * Each {@code <Filter/>} combines the predicate of its surrounding filters with its own filter
 * using the {@link Predicate#and(Predicate)} method. The resulting predicate is used for all
 * event handlers created from nested elements. Sibling elements do not influence each other.
 */
public class XmlBasedFactory {
    private static final Logger LOGGER = LoggerFactory.getLogger(XmlBasedFactory.class);
    
    /**
     * Both capitalised and lower-case element names are matched, consistent with the
     * case-insensitive switch on the element name.
     */
    private static final String XPATH_ELEMENT_SELECTOR = "Filter|filter|Logger|logger";
    
    private XmlBasedFactory() {}
    
    /**
     * Constructs an {@link EventHandlerMap} from an XML input stream.
     * @param source Source InputStream from which the {@code Document} is read.
     * @param contextLookup Context lookup for class resolution, may be {@link Optional#empty()} if none.
     * @return Returns the event handler map constructed from this stream.
     * @throws DocumentException if the stream cannot be parsed
     */
    public static EventHandlerMap createFrom (InputStream source,
    		Optional<MethodHandles.Lookup> contextLookup) throws DocumentException {
        final SAXReader reader = new SAXReader();
        try {
            // do not resolve external entities or DTDs
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        } catch (SAXException e) {
            LOGGER.warn("Unable to disable external entity resolution", e);
        }
        final Document doc = reader.read(source);
        return createFrom(doc, contextLookup);
    }

    private static EventHandlerMap createFrom (Document doc,
    		Optional<MethodHandles.Lookup> contextLookup) {
        final Element root = doc.getRootElement();
        final Attribute classAttribute = root.attribute("class");
        // A root carrying a class attribute is treated as a single Filter or Logger element and
        // its result is used directly, with an empty map when it fails.
        if (classAttribute != null) {
            return createFrom(root, contextLookup, Optional.empty())
                    .orElse(EventHandlerMap.EMPTY);
    	}
        // Otherwise only the direct child elements matching the selector are processed, each with
        // no surrounding predicate; children that fail are dropped and the others are merged.
        return DOM4jUtils.selectNodes(root, XPATH_ELEMENT_SELECTOR)
                .stream()
                .map(e -> createFrom((Element) e, contextLookup, Optional.empty()))
                .filter(Optional::isPresent)
                .map(Optional::get)
                .reduce(EventHandlerMap.EMPTY, EventHandlerMap::withAdded);
    }
    
    /**
     * Constructs an {@link EventHandlerMap} from an XML element as described in the class description.
     * @param configurationElement An XML element in {@code Logger} or {@code Filter} format.
     * @param contextLookup Context lookup for class resolution, may be {@link Optional#empty()} if none.
     * @param predicate Context predicate target class creation, may be {@link Optional#empty()} if none.
     * @return If a proper handler map could be created, returns {@link Optional#of(Object)} of the map;
     * 	otherwise returns {@link Optional#empty()}.
     */
    public static Optional<EventHandlerMap> createFrom (Element configurationElement,
    		Optional<MethodHandles.Lookup> contextLookup,
    		Optional<Predicate<EventFilter.Criteria>> predicate) {
        Objects.requireNonNull(configurationElement, "configurationElement cannot be null");
        final Optional<Attribute> classAttribute = Optional.ofNullable(configurationElement.attribute("class"));
        if (!classAttribute.isPresent()) { 
            return errorAttributeIsMissing();
        }
        // A class attribute consisting only of whitespace is reported the same way as an empty
        // one.
        final Optional<String> className = classAttribute.map(Node::getText).map(String::trim).filter(not(String::isEmpty));
        if (!className.isPresent()) {
            return errorAttributeContentIsEmpty();
        }
        final Class<?> clazz;
    	try {
        	// Classes are resolved through the class loader of the lookup class, so handler
        	// classes must be visible to that loader; without a lookup, this factory's own loader
        	// is used.
        	clazz = contextLookup.orElseGet(MethodHandles::lookup).lookupClass().getClassLoader().loadClass(className.get()); 
    	} catch (ClassNotFoundException e) {
    		return errorHandlerClassNotFound(className, e);
    	}
        // Names other than logger or filter, in any case, fall to the default branch and produce
        // an empty result instead of an exception.
        switch (configurationElement.getName().toLowerCase()) {
        	case "logger" -> {
                final Optional<?> handler = createHandlerInstance(clazz, configurationElement);
                return handler.flatMap(o -> makeEventHandlers(o, contextLookup, predicate));
            }
        	case "filter" -> {
        		if (!EventFilter.class.isAssignableFrom(clazz)) {
                    return errorFilterClassNotPredicate(className);
        		}
                @SuppressWarnings("unchecked")
				final Optional<Predicate<EventFilter.Criteria>> filter = createHandlerInstance(
                        (Class<Predicate<EventFilter.Criteria>>) clazz, configurationElement);
                final Optional<Predicate<EventFilter.Criteria>> nextPredicate;
                // If the filter instance cannot be created, its nested elements still get
                // processed, using the surrounding predicate alone.
                if (predicate.isPresent() && filter.isPresent()) {
                	nextPredicate = Optional.of(predicate.get().and(filter.get()));
                } else {
                    nextPredicate = filter.isPresent() ? filter : predicate;
                }
                // A filter always returns a present map, empty when no nested element succeeds, so
                // a failed child never hides its siblings.
                return Optional.ofNullable( 
                	DOM4jUtils.selectNodes(configurationElement, XPATH_ELEMENT_SELECTOR)
                    .stream()
                    .map(e -> createFrom((Element) e, contextLookup, nextPredicate))
                    .filter(Optional::isPresent)
                    .map(Optional::get)
                    .reduce(EventHandlerMap.EMPTY, EventHandlerMap::withAdded));
            }
            default -> { return errorUnsupportedElement(configurationElement); }
        }
    }
 
    /**
     * Every Throwable, errors included, is logged and turned into an empty result, so one bad
     * logger does not abort loading the whole configuration.
     */
    private static Optional<EventHandlerMap> makeEventHandlers(Object target, Optional<MethodHandles.Lookup> contextLookup,
    		Optional<Predicate<EventFilter.Criteria>> predicate) {
        try {
			return Optional.of(EventHandlerMapFactory.from(target, contextLookup, predicate));
		} catch (Throwable t) {
			return errorUnableToCreateHandlerMapFromObject(t);
		}
    }
    
    // order in which constructors are tried!
    private static Class<?>[] constructorTypes = new Class<?>[] {Element.class, Node.class, null};
    
	private static <T> Optional<T> createHandlerInstance (Class<T> clazz, Element configurationElement) {
        assert clazz != null;
        assert configurationElement != null;
        
        // The first constructor that both exists and succeeds wins; a constructor that throws is
        // logged and the next type is tried.
        for (Class<?> conType : constructorTypes) {
            Optional<T> handler = tryConstructor(clazz, configurationElement, conType);
            if (handler.isPresent()) {
            	return handler;
            }
        }
    	return errorNoUsableConstructorsFound();
    }
    
    private static <T> Optional<T> tryConstructor(Class<T> handlerClass, Element config, Class<?>parameterType) {
        String handlerName = handlerClass.getName();
        String constructorName;
        Class<?>[] argType;
        Object[] argValue;
        if (parameterType != null) {
            constructorName = parameterType.getName() + " constructor";
            argType = new Class<?>[] {parameterType};
            argValue = new Object[] {config};
        } else {
            constructorName = "default constructor";
            argType = new Class<?>[0];
            argValue = new Object[0];
        }
        final Optional<T> result;
    	try {
	    	// getConstructor finds only public constructors, so non-public ones count as missing.
	    	final Constructor<T> constructor = handlerClass.getConstructor(argType);
	    	result = Optional.of(constructor.newInstance(argValue));
	    	logCreationSuccessful(handlerName, constructorName);
	    	return result;
	    } catch (NoSuchMethodException e) {
	        // A missing constructor is expected during the search and is logged only at debug
	        // level, unlike real creation failures.
	        return logSpecificConstructorNotFound(handlerName, constructorName);
	    } catch (ReflectiveOperationException | IllegalArgumentException e) {
	        return errorCreationFailed(handlerName, constructorName, e);
	    }
    }
    
    private static <T> Optional<T> errorAttributeIsMissing () {
        LOGGER.error("Unable to create event handler, no class attribute provided");
        return Optional.empty();
    }
    
    private static <T> Optional<T> errorAttributeContentIsEmpty () {
        LOGGER.error("Unable to create event handler, class attribute is empty");
        return Optional.empty();
    }
    
    /**
     * The name is always present here because callers only pass it after the emptiness check.
     */
    private static <T> Optional<T> errorHandlerClassNotFound (Optional<String> className, ClassNotFoundException e) {
    	LOGGER.error("Unable to create event handler, class " + className.get() + " could not be located", e);
    	return Optional.empty();
    }
    
    private static <T> Optional<T> errorFilterClassNotPredicate (Optional<String> className) {
    	LOGGER.error("Unable to create filter handler, class " + className.get() + " is no instance of " + EventFilter.class.getName());
    	return Optional.empty();
    }
    
    private static <T> Optional<T> errorNoUsableConstructorsFound () {
        LOGGER.error("Unable to create event handler: no suitable constructor found");
    	return Optional.empty();
    }
    
    private static <T> Optional<T> logSpecificConstructorNotFound (String handlerName, String constructorName) {
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("Event handler " + handlerName + " does not have " + constructorName);
        }
    	return Optional.empty();
    }
    
    private static <T> Optional<T> errorCreationFailed (String handlerName, String constructorName, Exception e) {
        LOGGER.error("Unable to create event handler " + handlerName + " using " + constructorName, e);
    	return Optional.empty();
    }
    
    /**
     * The returned empty value is unused; the caller returns its own result.
     */
    private static <T> Optional<T> logCreationSuccessful (String handlerName, String constructorName) {
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("Event handler " + handlerName + " created using " + constructorName);
        }
    	return Optional.empty();
    }
    
    private static <T> Optional<T> errorUnableToCreateHandlerMapFromObject (Throwable t) {
    	LOGGER.error("Unable to create event handler, construction of handler map from instance failed", t);
    	return Optional.empty();
    }
    
    private static <T> Optional<T> errorUnsupportedElement(Element e) {
    	LOGGER.error("Unable to create event handler: unsupported element name " + e.getName());
    	return Optional.empty();
    }
    
    /**
     * Local equivalent of negating a predicate, used to drop empty class names.
     */
    private static <T> Predicate<T> not(Predicate<T> test) {
        return test.negate();
    }   
}
