/*
 * Loads one XML configuration document when the class is initialized and answers key lookups
 * against that shared document. parseConfig opens the source twice through getConfigStream: the
 * first stream is only checked against the bundled schema, and the second is parsed into a dom4j
 * Document, because validation reads the first stream to its end. Every accessor queries the
 * static CONFIG, so all instances share one document and a setValue is seen by every reader. Most
 * accessors first turn a dotted key into a slash path. A loading failure is thrown from static
 * initialization, where the JVM wraps it in ExceptionInInitializerError.
 */
package de.lanritro.integration.util.config;

import de.lanritro.Copyright;
import de.lanritro.integration.util.XML10Support;
import de.lanritro.integration.util.dom4j.DOM4jUtils;
import de.lanritro.integration.util.sax.ValidationErrorHandler;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.xml.transform.sax.SAXSource;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;

import org.apache.log4j.Logger;
import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;
import org.xml.sax.InputSource;

@Copyright("Copyright by LanriTro GmbH. All rights reserved.")
public class X4ConfigDOMBasedImpl implements X4Configuration {

    private static final String X4_WEB_CONTAINER_URL = "/x4/webContainerURL";
    private static final String X4_URL = "x4.url";
    /**
     * Log output appears under the factory's class name, not this class's.
     */
    private static final Logger LOGGER = Logger.getLogger(X4ConfigFactory.class);
    /**
     * Read once at class load; when the property is unset, the configuration comes from the class
     * path instead of the file system.
     */
    private static final String CONFIG_FILE = System.getProperty("x4.config.file");
    /**
     * Must stay below CONFIG_FILE and LOGGER: static fields initialize in textual order, and
     * parseConfig reads both, so moving this line up would make it see null.
     */
    private static final Document CONFIG = parseConfig();

    private static final Document parseConfig() {

        LOGGER.info("Loading X4config.xml from " + (CONFIG_FILE != null ? CONFIG_FILE : "ClassPath"));

        try (InputStream config = getConfigStream()) {

            validate(config);

        } catch (X4ConfigurationException e) {
            throw e;
        } catch (Exception e) {
            throw new X4ConfigurationException(e);
        }
        // A fresh stream is needed because validate consumed the previous one.
        try (InputStream config = getConfigStream()) {
            Document document = new SAXReader().read(config);

            // Allow to set the systems webContainerURL via system property.

            final String x4WebContainerUrl = System.getProperty(X4_URL);
            // Blank values such as "  " are ignored; if the document has no /x4/webContainerURL
            // element, the property has no effect.
            if (x4WebContainerUrl != null && x4WebContainerUrl.trim().length() > 0) {
                LOGGER.info(X4_URL + " is set to: " + x4WebContainerUrl + ". Overwriting "
                        + X4_WEB_CONTAINER_URL + " parameter.");
                Element node = (Element) document.selectSingleNode(X4_WEB_CONTAINER_URL);
                if (node != null) {
                    node.setText(XML10Support.filterToValidXmlString(x4WebContainerUrl));
                }
            }

            return document;

        } catch (X4ConfigurationException e) {
            throw e;
        } catch (Exception e) {
            throw new X4ConfigurationException(e);
        }
    }

    /**
     * The caller owns the returned stream and must close it, as both try-with-resources blocks in
     * parseConfig do.
     */
    private static final InputStream getConfigStream() {

        if (CONFIG_FILE != null) {
            try {
                return new FileInputStream(CONFIG_FILE);
            } catch (FileNotFoundException e) {
                throw new X4ConfigurationException(e);
            }
        }

        InputStream stream = Thread.currentThread()
                .getContextClassLoader()
                .getResourceAsStream("X4config.xml");
        // getResourceAsStream returns null for a missing resource, which is turned into an
        // exception here.
        if (stream == null) {
            throw new X4ConfigurationException("Could not locate X4config.xml.");
        }
        return stream;
    }

    private static final void validate(InputStream config) {
        // The schema is looked up through this class's own loader, while the configuration itself
        // comes from the context loader.
        try (InputStream schemaStream = X4ConfigDOMBasedImpl.class
                .getClassLoader()
                .getResourceAsStream("de/lanritro/integration/util/config/X4Config.xsd")) {


            final SchemaFactory factory = SchemaFactory.newInstance("http://www.w3.org/2001/XMLSchema");
            // The handler collects problems instead of throwing, which is why isValid is checked
            // after validation.
            final ValidationErrorHandler validationHandler = new ValidationErrorHandler(X4ConfigFactory.class);
            final Schema schema = factory.newSchema(new StreamSource(schemaStream));
            final Validator validator = schema.newValidator();

            validator.setErrorHandler(validationHandler);

            InputSource inputSource = new InputSource(config);
            // The system id only labels locations in validation messages; it differs by source so
            // they can be told apart.
            inputSource.setSystemId(CONFIG_FILE != null ? ":X4config.xml" : "res://X4config.xml");

            validator.validate(new SAXSource(inputSource));

            if (!validationHandler.isValid()) {
                throw new X4ConfigurationException("Invalid X4config.xml");
            }

        } catch (X4ConfigurationException e) {
            throw e;
        } catch (Exception e) {
            throw new X4ConfigurationException(e);
        }
    }

    @Override
    public void setValue(String name, String value) {

        // Only the first matching element is changed; an unknown key is a silent no-op.
        Element param = (Element) CONFIG.selectSingleNode(transformAccessKey(name));
        if (param != null) {
            param.setText(XML10Support.filterToValidXmlString(value));
        }
    }

    @Override
    public String getValue(String name) {

        // Returns the untrimmed text, or null when no element matches the key.
        Element param = (Element) CONFIG.selectSingleNode(transformAccessKey(name));
        if (param != null) {
            return param.getText();
        }
        return null;
    }

    @Override
    public List<String> getValues(String name) {

        // Collects every match; an unknown key gives an empty, unmodifiable list.
        List<Node> nodes = DOM4jUtils.selectNodes(CONFIG, transformAccessKey(name));
        List<String> result = new ArrayList<>(nodes.size());
        for (Node node : nodes) {
            result.add(node.getText());
        }
        return Collections.unmodifiableList(result);
    }

    @Override
    public Iterator<String> getIterator() {

        List<String> l = new ArrayList<>();
        Element root = CONFIG.getRootElement();
        // Lists only leaf elements as dotted paths that include the root name, e.g.
        // <x4><a><b/></a><c/></x4> yields "x4.a.b" and "x4.c".
        traverseDom(root, "", l);

        return l.iterator();
    }

    @Override
    public boolean getBoolean(String name) {

        Element param = (Element) CONFIG.selectSingleNode(transformAccessKey(name));

        if (param != null) {
            final String val = param.getText();
            // Only "true" or "on" in any case, or "1", after trimming, count as true; any other
            // text or a missing element gives false.
            return val != null &&
                    (val.trim().equalsIgnoreCase("true") || val.trim().equalsIgnoreCase("on") || val.trim().equals("1"));
        }
        return false;
    }

    @Override
    public Optional<Element> get(String singleElementPath) {
        // Unlike the other lookups, the path is used exactly as given, with no dot-to-slash
        // conversion.
        return Optional.ofNullable((Element) CONFIG.selectSingleNode(singleElementPath));
    }

    @Override
    public Optional<X4ConfigurationElement> getElement(String name) {
        return Optional.ofNullable((Element) CONFIG.selectSingleNode(transformAccessKey(name)))
                .map(X4ConfigDOMBasedImpl::toX4ConfigurationElement);
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<X4ConfigurationElement> getElements(String name) {
        return ((List<Element>) (List<?>) CONFIG.selectNodes(transformAccessKey(name))).stream()
                .map(X4ConfigDOMBasedImpl::toX4ConfigurationElement)
                .collect(Collectors.toList());
    }

    private static X4ConfigurationElement toX4ConfigurationElement(Element element) {
        // The element text is trimmed, unlike getValue, and the attributes become a name-to-value
        // map.
        return new X4ConfigurationElement(element.getTextTrim(), toAttributeMap(element.attributes()));
    }

    private static Map<String, String> toAttributeMap(List<Attribute> attributes) {
        return attributes.stream().collect(Collectors.toMap(Node::getName, Node::getStringValue));
    }

    private String transformAccessKey(String name) {

        // The dot is escaped because replaceAll takes a regular expression; "a.b.c" becomes
        // "a/b/c".
        return name.replaceAll("\\.", "/");
    }

    private void traverseDom(Element el, String prefix, List<String> l) {

        final String newPrefix = prefix + el.getName();
        final List<Element> elements = DOM4jUtils.elements(el);

        // An element with children adds no entry of its own; only its descendant leaves are
        // listed.
        if (elements.isEmpty()) {
            l.add(newPrefix);
        } else {
            for (Element child : elements) {
                traverseDom(child, newPrefix + ".", l);
            }
        }
    }
}
