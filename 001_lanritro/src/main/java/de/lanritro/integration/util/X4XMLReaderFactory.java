/*
 * Builds XML parsers for StAX, DOM, dom4j SAXReader and plain SAX XMLReader. Each parser has
 * external entities and external DTD loading switched off, and the DOM and SAX parsers also get a
 * Xerces security manager that caps entity expansion. Optional entity and URI resolver classes are
 * named in configuration and loaded once in the static block; each getter call creates a fresh
 * instance. Configuration failures are logged and the parser is still returned, except that
 * createXMLReader rethrows when no XMLReader can be obtained.
 */
package de.lanritro.integration.util;

import de.lanritro.Copyright;
import de.lanritro.integration.util.config.X4ConfigFactory;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.stream.XMLInputFactory;
import javax.xml.transform.URIResolver;

import org.apache.log4j.Logger;
import org.dom4j.io.SAXReader;
import org.xml.sax.EntityResolver;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

@Copyright("Copyright by LanriTro GmbH. All rights reserved.")
public  class X4XMLReaderFactory
{	
	private static final Logger LOGGER = Logger.getLogger(X4XMLReaderFactory.class);

	/**
	 * These fields stay null when the key is absent or empty, the class is not found, or it has
	 * the wrong type. They are also reset to null after a failed instantiation.
	 */
	private static Class<?> entityResolverClass = null;
	private static Class<?> uriResolverClass = null;
	
	/**
	 * Read once at class load from the entityExpansionLimit system property, defaulting to 64000
	 * when it is unset.
	 */
	private static final int maxEntity = Integer.getInteger("entityExpansionLimit", 64000);
	/**
	 * Once the first fatal log is written, this flag stops later parser creations from logging the
	 * same failure again.
	 */
	private static final AtomicBoolean SAX_PROPERTYERROR_HAS_BEEN_LOGGED = new AtomicBoolean(false);
	
	private static final String FEATURE_EXTERNAL_GENERAL_ENTITIES = "http://xml.org/sax/features/external-general-entities";
	private static final String FEATURE_EXTERNAL_PARAMETER_ENTITIES = "http://xml.org/sax/features/external-parameter-entities";
	private static final String FEATURE_LOAD_EXTERNAL_DTD = "http://apache.org/xml/features/nonvalidating/load-external-dtd";
	
	
	static
	{
		// The class is loaded and initialised through the thread context class loader. A class
		// that does not implement EntityResolver is dropped without a log entry, while a class
		// that is not found is logged.
		final String entityResolver = X4ConfigFactory.get().getValue("x4.xmlSupport.entityResolver");

		if(entityResolver != null && entityResolver.length() != 0)
		{
			try
			{
				entityResolverClass = Class.forName(entityResolver, true, Thread.currentThread().getContextClassLoader());
				if(!EntityResolver.class.isAssignableFrom(entityResolverClass))
					entityResolverClass = null;
			}
			catch(ClassNotFoundException e)
			{
				LOGGER.error("Problems creating EntityResolver: ", e);
			}
		}
		
		// Same handling as the entity resolver, checked against URIResolver.
		final String uriResolver = X4ConfigFactory.get().getValue("x4.xmlSupport.uriResolver");
		if(uriResolver != null && uriResolver.length() != 0)
		{
			try
			{
				uriResolverClass = Class.forName(uriResolver, true, Thread.currentThread().getContextClassLoader());
				if(!URIResolver.class.isAssignableFrom(uriResolverClass))
					uriResolverClass = null;
			}
			catch(ClassNotFoundException e)
			{
				LOGGER.error("Problems creating URIResolver: ", e);
			}
		}
	}

	public static javax.xml.stream.XMLInputFactory createXMLInputFactory()
	{
		// The StAX factory gets no security manager; only external entity support and DTD support
		// are turned off.
		final javax.xml.stream.XMLInputFactory factory = javax.xml.stream.XMLInputFactory.newInstance();
		factory.setProperty(javax.xml.stream.XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
		factory.setProperty(javax.xml.stream.XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
		return factory;
	}
	
	public static DocumentBuilderFactory createDocumentBuilderFactory()
	{
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			
		try
		{
			org.apache.xerces.util.SecurityManager sm = new org.apache.xerces.util.SecurityManager();
			sm.setEntityExpansionLimit(maxEntity);
		
			// The limit is set through the security manager, as for the SAX readers; on failure the
			// fatal log is written once and the factory is still returned.
			dbf.setAttribute("http://apache.org/xml/properties/security-manager", sm);
		}
		catch(IllegalArgumentException e)
		{
			logEntityExpansionLimitError(e);
		}
		// External entity features are applied whether or not the security manager attribute was
		// accepted.
		disableExternalEntities(dbf);
		return dbf;
	}
	
	private static void disableExternalEntities(DocumentBuilderFactory dbf)
	{
		try
		{
			// If one feature is rejected, the features after it in this block are skipped.
			// setXIncludeAware still runs because it sits outside the try.
			dbf.setFeature(FEATURE_EXTERNAL_GENERAL_ENTITIES, false);
			dbf.setFeature(FEATURE_EXTERNAL_PARAMETER_ENTITIES, false);
			dbf.setFeature(FEATURE_LOAD_EXTERNAL_DTD, false);
		}
		catch(ParserConfigurationException e)
		{
			LOGGER.error("Problems configuring DocumentBuilderFactory: ", e);
		}
		dbf.setXIncludeAware(false);
	}
	
	private static void disableExternalEntities(SAXReader reader)
	{
		try
		{
			// The features are set in order, and a rejected one skips the rest.
			reader.setFeature(FEATURE_EXTERNAL_GENERAL_ENTITIES, false);
			reader.setFeature(FEATURE_EXTERNAL_PARAMETER_ENTITIES, false);
			reader.setFeature(FEATURE_LOAD_EXTERNAL_DTD, false);
		}
		catch(SAXException e)
		{
			LOGGER.error("Problems configuring SAXReader: ", e);
		}
	}
	
	public static SAXReader createSAXReader()
	{
		// The limit is set first, then the features; the resolver is added last and is a new
		// instance for each reader.
		SAXReader reader = new SAXReader();
		limitEntityExpansion(reader);
		disableExternalEntities(reader);
		
		EntityResolver eRes = getEntityResolver();
		if(eRes != null)
			reader.setEntityResolver(eRes);
		
		return reader;
	}
	
	private static void logEntityExpansionLimitError(Exception e)
	{
		//maybe a vulnerable xerces version; logged only once
		if(!SAX_PROPERTYERROR_HAS_BEEN_LOGGED.get())
		{
			LOGGER.fatal("System was unable to set the entity expansion limit for xml parsing! Your system is vunerable to entity expansion attacks (aka \"a billion laughs\")", e);
			SAX_PROPERTYERROR_HAS_BEEN_LOGGED.set(true);
		}
	}
	
	
	/**
	 * Erzeugt einen neuen XMLReader.
	 * 
	 * @return XMLReader
	 * @throws SAXException
	 */
	public static XMLReader createXMLReader() throws SAXException
	{
		final XMLReader reader;
		
		try
		{
			
			// dom4j passes features and properties set on a SAXReader to its underlying XMLReader,
			// which this method then returns instead of the SAXReader.
			SAXReader sax = new SAXReader();
			limitEntityExpansion(sax);
			disableExternalEntities(sax);
			reader = sax.getXMLReader();
			EntityResolver eRes = getEntityResolver();
			if(eRes != null)
				reader.setEntityResolver(eRes);
			return reader;
		}
		catch(SAXException e)
		{
			// The exception, which can only come from obtaining the XMLReader here, is rethrown
			// unchanged after logging.
			LOGGER.error("Problems creating XMLReader: ");
			throw e;
		}
	}
	
	public static void limitEntityExpansion(SAXReader reader)
	{
		try
		{
			// Each reader gets its own security manager carrying the maxEntity limit. If the
			// parser rejects the property, the reader is returned without a limit and the failure
			// goes through the one-time fatal log.
			org.apache.xerces.util.SecurityManager sm = new org.apache.xerces.util.SecurityManager();
			sm.setEntityExpansionLimit(maxEntity);
		
			reader.setProperty("http://apache.org/xml/properties/security-manager", sm);
		}
		catch(SAXException e)
		{
			logEntityExpansionLimitError(e);
		}
	}
	
	
	
	/**
	 * Erzeugt einen neuen SAXReader ohne XML-Schema Verifizierung.
	 * 
	 * @return SAXReader
	 */
	public static SAXReader createNoValidationSAXReader()
	{
		final SAXReader reader = createSAXReader();
		
		try
		{
			// createSAXReader has already disabled external general entities; if the validation
			// feature is rejected, this second setting is skipped.
			reader.setFeature("http://xml.org/sax/features/validation", false);
			reader.setFeature(FEATURE_EXTERNAL_GENERAL_ENTITIES, false);
			
			
		}
		catch(SAXException e)
		{
			LOGGER.error("Problems creating NoValidationReader: ", e);
		}
		return reader;
	}
	
	public static EntityResolver getEntityResolver()
	{
		if(hasEntityResolver())
		{
			try
			{
				// The resolver is created through its no-argument constructor. If instantiation
				// fails, the class is cleared, so hasEntityResolver then returns false and every
				// later call returns null.
				return (EntityResolver)entityResolverClass.newInstance();
			}
			catch(InstantiationException e)
			{
				LOGGER.error("Problems creating EntityResolver: ", e);
				entityResolverClass = null;
			}
			catch(IllegalAccessException e)
			{
				LOGGER.error("Problems creating EntityResolver: ", e);
				entityResolverClass = null;
			}
		}
		
		return null;
	}
	
	/**
	 * Das System hat eine EntityResolver Klasse zu Verfügung gestellt
	 * 
	 * @return boolean
	 */
	public static boolean hasEntityResolver()
	{
		return entityResolverClass != null;
	}
	
	public static URIResolver getURIResolver()
	{
		if(hasURIResolver())
		{
			try
			{
				// Follows the same instantiate-or-clear rule as getEntityResolver, applied to the
				// URI resolver class.
				return (URIResolver)uriResolverClass.newInstance();
			}
			catch(InstantiationException e)
			{
				LOGGER.error("Problems creating URIResolver: ", e);
				uriResolverClass = null;
			}
			catch(IllegalAccessException e)
			{
				LOGGER.error("Problems creating URIResolver: ", e);
				uriResolverClass = null;
			}
		}
		
		return null;
	}
	
	public static boolean hasURIResolver()
	{
		return uriResolverClass != null;
	}
	
}
