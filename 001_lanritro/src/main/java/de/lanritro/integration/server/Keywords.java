package de.lanritro.integration.server;

import de.lanritro.Copyright;
import de.lanritro.integration.util.config.X4ConfigFactory;
import de.lanritro.integration.util.config.X4Configuration;

@Copyright("Copyright by Example Vendor Inc. All rights reserved.")
public class Keywords {
	public static String INSTANCENAME			= "X4";								// modul name
	public static String IXSERV					= null;									// iXserver
	public static String IXSMS					= null;
	public static String IXENGINEEJB			= null;									// iX engine EJB 
	public static String IXCLIENTEJB			= null;									// iX client EJB
	
	private static String PREFIXKEY				= "x4.jndiPrefix";						// config key of the jndi ejb prefix
	private static String CLIENTSUFFIXKEY		= "x4.jndiClientSuffix";				// config key of the suffix for the client ejb
	private static String BEANSUFFIXKEY			= "x4.jndiBeanSuffix";					// config key of the suffix for the bean ejb

	private static String INSTANCENAMEKEY			= "x4.instanceName";						// config key of the modul name
	private static String IXSERVKEY				= "iXserv";								// iXserver
	private static String IXSMSKEY				= "iXsms";
	private static String IXENGINEEJBKEY		= "iXengineEJB";						// suffix for ixengine
	private static String IXCLIENTEJBKEY		= "iXClientEJB";						// suffix of ix client bean
	
	static {
		X4Configuration config = X4ConfigFactory.get();
		String instanceName = config.getValue(INSTANCENAMEKEY);
		String jndiPrefix = config.getValue(PREFIXKEY);
		if (jndiPrefix == null) {
			jndiPrefix = "";
		}
		String jndiClientSufffix = config.getValue(CLIENTSUFFIXKEY);
		if (jndiClientSufffix == null) {
			jndiClientSufffix = "";
		}
		String jndiBeanSufffix = config.getValue(BEANSUFFIXKEY);
		if (jndiBeanSufffix == null) {
			jndiBeanSufffix = "";
		}

		// A blank or missing instance name keeps the default "X4".
		if (instanceName != null && instanceName.trim().length() > 0) {
			INSTANCENAME = instanceName;
		}

		// These names depend on INSTANCENAME, so they must be set after the override above.
		IXSERV = Keywords.INSTANCENAME.concat(IXSERVKEY);
		IXSMS = Keywords.INSTANCENAME.concat(IXSMSKEY);
		IXENGINEEJB = Keywords.INSTANCENAME.concat(IXENGINEEJBKEY);
		IXCLIENTEJB = Keywords.INSTANCENAME.concat(IXCLIENTEJBKEY);

		// Overwrites the value set above with prefix and bean suffix; missing config parts count
		// as empty, so with instance "X4" and no prefix or suffix this gives "X4iXengineEJB".
		IXENGINEEJB = jndiPrefix + Keywords.INSTANCENAME.concat(IXENGINEEJBKEY) + jndiBeanSufffix;
		// Same as the engine name but with the client suffix.
		IXCLIENTEJB = jndiPrefix + Keywords.INSTANCENAME.concat(IXCLIENTEJBKEY) + jndiClientSufffix;

	}
}
