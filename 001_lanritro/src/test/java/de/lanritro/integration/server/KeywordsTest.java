/*
 * Checks that the Keywords constants are composed from the configured instance name, JNDI prefix
 * and client and bean suffixes, giving names such as x4/X4iXengineEJB/local.
 */
package de.lanritro.integration.server;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class KeywordsTest {

	@Test
	void namesComeFromX4config() {
		// X4config.xml: instanceName X4, jndiPrefix x4/, jndiClientSuffix /remote, jndiBeanSuffix /local
		assertEquals("X4", Keywords.INSTANCENAME);
		assertEquals("X4iXserv", Keywords.IXSERV);
		assertEquals("x4/X4iXengineEJB/local", Keywords.IXENGINEEJB);
		assertEquals("x4/X4iXClientEJB/remote", Keywords.IXCLIENTEJB);
	}
}
