/*
 * Checks that the demo expiration filter, in a build whose version qualifier is empty, passes the
 * very same request on to the next chain element and reports the demo as not expired.
 */
package de.lanritro.x4.server.shared;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

import de.lanritro.x4.server.shared.project.beans.Version;

import java.util.concurrent.atomic.AtomicReference;

import java.lang.reflect.Proxy;

import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

import org.junit.jupiter.api.Test;

class DemoExpirationFilterTest {

	@Test
	void releaseBuildHandsRequestOnToChain() throws Exception {
		// Dynamic proxies act as the container's request and response objects, and every method
		// called on them returns null.
		ServletRequest request = proxy(ServletRequest.class);
		ServletResponse response = proxy(ServletResponse.class);
		AtomicReference<ServletRequest> passed = new AtomicReference<>();

		new DemoExpirationFilter().doFilter(request, response, (req, res) -> passed.set(req));

		// assertSame proves the chain received the original request object itself, not a wrapper
		// or a copy.
		assertSame(request, passed.get());
		assertFalse(DemoExpiration.isExpired());
		assertEquals("", Version.getCurrentVersion().getQualifier());
	}

	/**
	 * Builds a proxy for a single interface whose handler ignores the method and arguments and
	 * always answers null.
	 */
	private static <T> T proxy(Class<T> type) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (p, m, a) -> null));
	}
}
