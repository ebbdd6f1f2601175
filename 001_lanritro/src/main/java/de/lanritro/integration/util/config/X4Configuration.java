package de.lanritro.integration.util.config;

import de.lanritro.Copyright;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.dom4j.Element;

/**
 * Interface for configuration parameters settings.
 */

@Copyright("Copyright by LanriTro GmbH. All rights reserved.")
public interface X4Configuration {

	/**
	 * This methods sets the value of an existing configuration parameter. Unknown
	 * parameters are ignored. Allows runtime access only!
	 * 
	 * @param name parameter name
	 * @param value parameter value
	 */
	public void setValue(String name, String value);

	/**
	 * This methods returns value for the specified configuration parameter.
	 * 
	 * @param name parameter key
	 * @return parameter value
	 */
	public String getValue(String name);

	/**
	 * This methods returns the values for the specified configuration parameter.
	 * 
	 * @param name parameter key
	 * @return parameter values
	 */
	public List<String> getValues(String name);

	/**
	 * This method returns an iterator to go through parameters contained in X4
	 * configuration.
	 * 
	 * @return X4 configuration parameters iterator
	 */
	public Iterator<String> getIterator();

	/**
	 * This method resolves the boolean type of single configuration parameter.
	 * 
	 * @param name parameter name
	 * @return parameter value
	 */
	public boolean getBoolean(String name);

	/**
	 * Looks up a configuration element for a path locating a single element.
	 *
	 * @param singleElementPath Path locating a single element.
	 * @return The {@link Element} for the given path, or empty if there is none.
	 */
	public Optional<Element> get(String singleElementPath);


	/**
	 * Returns:
	 * <ul>
	 *     <li>Optional.of(element): if an element exists for the passed key (the first one if there are several)</li>
	 *     <li>Optional.empty(): if there exists no element for the passed key</li>
	 * </ul>
	 * @param key To find the matching element(s)
	 * @return The value of the element plus all attributes.
	 */
	public Optional<X4ConfigurationElement> getElement(String key);

	/**
	 * Empty list will be returned if the key does not exist. No error in this case.
	 * @param key To find all elements.
	 * @return See {@link X4Configuration#getElement(String)}.
	 */
	public List<X4ConfigurationElement> getElements(String key);

	/**
	 * Holds an element's trimmed text and its attributes keyed by local name.
	 */
	class X4ConfigurationElement {
		private final String value;
		private final Map<String, String> attributes;

		public X4ConfigurationElement(String value, Map<String, String> attributes) {
			this.value = value;
			// The map is wrapped rather than copied, so changes to the passed map still show
			// through.
			this.attributes = Collections.unmodifiableMap(attributes);
		}

		public String getValue() {
			return value;
		}

		public Map<String, String> getAttributes() {
			return attributes;
		}
	}

	/**
	 * Kept at runtime so that it can be read through reflection.
	 */
	@Retention(RetentionPolicy.RUNTIME)
	@Target({ElementType.PARAMETER, ElementType.METHOD, ElementType.FIELD})
	@interface X4ConfigurationAttribute {
		String value();
	}
}
