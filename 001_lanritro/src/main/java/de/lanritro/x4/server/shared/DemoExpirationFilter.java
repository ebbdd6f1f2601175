/*
 * Servlet filter that checks the demo deadline before each request and, once it has passed, stops
 * the request with DemoExpirationException.
 */
package de.lanritro.x4.server.shared;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

public class DemoExpirationFilter implements Filter {

	@Override
	public void destroy() {}

	@Override
	public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {
		// Called before the chain, so an expired build never reaches later filters or the servlet,
		// and the unchecked exception goes to the container.
		DemoExpiration.throwIfExpired();
		chain.doFilter(request, response);
	}

	@Override
	public void init(FilterConfig config) throws ServletException {}
}
