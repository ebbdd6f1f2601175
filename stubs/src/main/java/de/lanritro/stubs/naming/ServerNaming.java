/*
 * Stand-in for the application server's JNDI naming service, which binds the BAM data source
 * java:/X4BAM_DS that X4BAMSavepoints looks up through new InitialContext(). Naming is served by
 * Simple-JNDI (in memory, shared by all InitialContexts of the JVM), the data source by an H2
 * in-memory database holding the savepoint table from the schema file shipped with the library.
 */
package de.lanritro.stubs.naming;

import de.lanritro.integration.logging.integrated.savepoints.X4BAMSavepoints;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.UUID;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

import org.h2.jdbcx.JdbcDataSource;

public final class ServerNaming {

	/**
	 * The table definition that ships with the library, next to X4BAMSavepoints.
	 */
	private static final String SCHEMA = "/de/lanritro/integration/logging/integrated/savepoints/savepoint.sql";

	private ServerNaming() {}

	/**
	 * Creates a new in-memory database with the savepoint table and binds it under
	 * {@link X4BAMSavepoints#SAVEPOINT_DATASOURCE_JNDI_NAME}, replacing any earlier binding.
	 *
	 * @return the bound data source
	 */
	public static DataSource bindX4BAMDataSource() throws NamingException, SQLException, IOException {
		System.setProperty(Context.INITIAL_CONTEXT_FACTORY, "org.osjava.sj.MemoryContextFactory");
		System.setProperty("org.osjava.sj.jndi.shared", "true");
		JdbcDataSource ds = new JdbcDataSource();
		// kept open until the JVM ends, as the connections of X4BAMSavepoints come and go
		ds.setURL("jdbc:h2:mem:x4bam-" + UUID.randomUUID() + ";DB_CLOSE_DELAY=-1");
		String schema;
		try (InputStream in = X4BAMSavepoints.class.getResourceAsStream(SCHEMA)) {
			schema = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		try (Connection connection = ds.getConnection(); Statement statement = connection.createStatement()) {
			statement.execute(schema);
		}
		new InitialContext().rebind(X4BAMSavepoints.SAVEPOINT_DATASOURCE_JNDI_NAME, ds);
		return ds;
	}
}
