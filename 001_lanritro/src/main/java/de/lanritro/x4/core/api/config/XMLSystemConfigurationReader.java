/*
 * Turns an XML stream into a configuration bean with JAXB and is the default reader named by
 * SystemConfigurationFile. create parses through a StAX reader with external entities disabled,
 * then unmarshals with a JAXBContext taken from a static per-class cache that all instances share.
 */
package de.lanritro.x4.core.api.config;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class XMLSystemConfigurationReader implements SystemConfigurationReader {

  private static final ConcurrentMap<Class<?>, JAXBContext> JAXB_CONTEXTS = new ConcurrentHashMap<>();

  /**
   * {@inheritDoc}
   */
  @Override
  public <T> T create(Class<T> configurationBeanClass, InputStream stream) {
    // The try-with-resources closes the caller's stream on success and failure alike, as the
    // SystemConfigurationReader contract promises.
    try (InputStream closeInputStream = stream) {
      // parse without resolving external entities
      XMLInputFactory inputFactory = XMLInputFactory.newFactory();
      inputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
      XMLStreamReader xmlReader = inputFactory.createXMLStreamReader(closeInputStream);
      return get(configurationBeanClass)
          .createUnmarshaller()
          .unmarshal(xmlReader, configurationBeanClass)
          .getValue();
    } catch (JAXBException | XMLStreamException | IOException e) {
      // JAXB, StAX and I/O failures all surface as an unchecked RuntimeException keeping the
      // original message and cause.
      throw new RuntimeException(e.getMessage(), e);
    }
  }

  private JAXBContext get(Class<?> configurationBeanClass) {
    // If newInstance throws, computeIfAbsent stores nothing and the exception propagates, so the
    // next call for that class tries again.
    JAXB_CONTEXTS.computeIfAbsent(configurationBeanClass, this::newInstance);
    return JAXB_CONTEXTS.get(configurationBeanClass);
  }

  private JAXBContext newInstance(Class<?> configurationBeanClass) {
    try {
      return JAXBContext.newInstance(configurationBeanClass);
    } catch (JAXBException e) {
      throw new RuntimeException(e.getMessage(), e);
    }
  }
}
