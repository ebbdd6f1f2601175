/*
 * Runs HttpURLConnectionFactory.createConnection against a local HttpServer. A path that answers
 * 200 yields a readable connection. A 404 raises X4ConfigurationException with a fixed message and
 * no cause, and text that is not a URL raises it with MalformedURLException as the cause.
 */
package de.lanritro.integration.adapter;

import static org.junit.jupiter.api.Assertions.*;

import de.lanritro.integration.util.config.X4ConfigurationException;

import com.sun.net.httpserver.HttpServer;

import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;

import org.junit.jupiter.api.Test;

class HttpURLConnectionFactoryTest {

	@Test
	void opensOnlyConnectionsAnswering200() throws Exception {
		// Port 0 lets the system choose a free port, which is read back when the URL is built.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			byte[] body = "doc".getBytes();
			// Only /doc answers 200; every other path gets 404 with the same body.
			exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/doc") ? 200 : 404, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		try {
			String url = "http://127.0.0.1:" + server.getAddress().getPort();
			HttpURLConnection connection = HttpURLConnectionFactory.createConnection(url + "/doc");
			assertEquals("doc", new String(connection.getInputStream().readAllBytes()));

			X4ConfigurationException e = assertThrows(X4ConfigurationException.class,
					() -> HttpURLConnectionFactory.createConnection(url + "/gone"));
			assertEquals("Connection to: " + url + "/gone failed with response code: 404", e.getMessage());
			assertNull(e.getCause());
		} finally {
			// Stopping the server in finally frees the port even when an assertion fails.
			server.stop(0);
		}
		// The malformed case never opens a socket, so it runs after the server has stopped.
		X4ConfigurationException e = assertThrows(X4ConfigurationException.class,
				() -> HttpURLConnectionFactory.createConnection("no url"));
		assertInstanceOf(MalformedURLException.class, e.getCause());
	}
}
