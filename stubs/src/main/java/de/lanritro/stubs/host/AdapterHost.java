/*
 * Stands in for the integration server's adapter host: it loads an adapter by class name, configures
 * it, checks its licence requirement, initialises it and runs one of its operations on an input XML.
 */
package de.lanritro.stubs.host;

import de.lanritro.integration.adapter.annotations.AdapterOperation;
import de.lanritro.integration.adapter.annotations.AdapterParameter;
import de.lanritro.integration.adapter.core.Adapter;
import de.lanritro.integration.adapter.core.RequiredAdapterParameterException;
import de.lanritro.integration.adapter.core.Status;
import de.lanritro.integration.server.license.Reaction;
import de.lanritro.integration.server.license.RequiresLicense;
import de.lanritro.integration.urlhandlers.X4DBController;
import de.lanritro.integration.util.x4documents.X4Document;
import de.lanritro.integration.util.x4documents.X4DocumentFactory;
import de.lanritro.stubs.project.ProjectStore;
import de.lanritro.x4.server.project.ProjectExplorer;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.beanutils.ConvertUtilsBean;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Usage: {@code AdapterHost <adapterClass> <operation> [name=value ...] [inputFile]}. Without an input
 * file the input XML is read from standard input, unless that is a terminal. The project store of
 * {@link ProjectStore} is set into {@link X4DBController}; the adapter gets the explorer of the project
 * named by the system properties {@code x4.repository} and {@code x4.project}, when both are set.
 */
public class AdapterHost {

	private static final Logger LOGGER = LoggerFactory.getLogger(AdapterHost.class);
	private static final ConvertUtilsBean CONVERTER = new ConvertUtilsBean();

	static {
		CONVERTER.register(true, false, 0); // a value that does not convert is an error, not 0
	}

	public static void main(String[] args) throws Exception {
		if (args.length < 2) {
			System.err.println("usage: AdapterHost <adapterClass> <operation> [name=value ...] [inputFile]");
			System.exit(2);
		}
		Map<String, String> values = new HashMap<>();
		String inputFile = null;
		for (int i = 2; i < args.length; i++) {
			int eq = args[i].indexOf('=');
			if (eq > 0) {
				values.put(args[i].substring(0, eq), args[i].substring(eq + 1));
			} else {
				inputFile = args[i];
			}
		}

		// 1. create the adapter by name
		Adapter adapter = (Adapter) Class.forName(args[0]).getConstructor().newInstance();

		// 2. configure it through the public setters of its configuration bean
		configure(adapter.getConfigurationBean(), values);

		// 3. this host holds no licence, so any required licence is violated
		RequiresLicense license = adapter.getClass().getAnnotation(RequiresLicense.class);
		if (license != null) {
			Reaction reaction = license.violationReaction();
			if (!reaction.canContinue) {
				System.err.println("licence required by " + args[0] + " is missing: refused to run");
				System.exit(3);
			}
			if (reaction.isViolation) {
				LOGGER.warn("licence required by " + args[0] + " is missing; running anyway (" + reaction + ")");
			}
		}

		// 4. initialise it, with the project store set up as the server does at start
		ProjectStore.install();
		Status status = new Status();
		String repository = System.getProperty("x4.repository");
		String project = System.getProperty("x4.project");
		ProjectExplorer projectExplorer = repository == null || project == null ? null : X4DBController.get(repository, project);
		adapter.init(status, 1L, projectExplorer);

		// 5. run the operation on the input and print the result and the status
		Method operation = findOperation(adapter.getClass(), args[1]);
		X4Document input = readInput(inputFile);
		try {
			Object result = operation.invoke(adapter, input);
			System.out.println(result instanceof X4Document ? ((X4Document) result).getAsString() : result);
		} catch (InvocationTargetException e) {
			System.err.println("operation " + args[1] + " failed: " + e.getCause());
			status.setError();
		} finally {
			adapter.cleanup();
		}
		System.out.println("Status: " + status.getStatus() + (status.isOk() ? " (OK)" : ""));
	}

	static void configure(Object bean, Map<String, String> values) throws Exception {
		for (Class<?> c = bean.getClass(); c != null; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				AdapterParameter parameter = field.getAnnotation(AdapterParameter.class);
				if (parameter == null) {
					continue;
				}
				String name = parameter.name().isEmpty() ? field.getName() : parameter.name();
				String value = values.containsKey(name) ? values.get(name) : parameter.defaultValue();
				if (value.isEmpty() && !values.containsKey(name)) {
					if (!parameter.optional()) {
						throw new RequiredAdapterParameterException("required parameter not set: " + name);
					}
					continue;
				}
				String setterName = "set" + Character.toUpperCase(field.getName().charAt(0)) + field.getName().substring(1);
				Method setter = findSetter(bean.getClass(), setterName);
				setter.invoke(bean, CONVERTER.convert(value, setter.getParameterTypes()[0]));
			}
		}
	}

	private static Method findSetter(Class<?> beanClass, String setterName) throws NoSuchMethodException {
		for (Method m : beanClass.getMethods()) {
			if (m.getName().equals(setterName) && m.getParameterCount() == 1) {
				return m;
			}
		}
		throw new NoSuchMethodException(beanClass.getName() + "." + setterName);
	}

	private static Method findOperation(Class<?> adapterClass, String name) throws NoSuchMethodException {
		for (Method m : adapterClass.getMethods()) {
			AdapterOperation operation = m.getAnnotation(AdapterOperation.class);
			if (operation != null && operation.name().equals(name)) {
				return m;
			}
		}
		throw new NoSuchMethodException("no operation " + name + " in " + adapterClass.getName());
	}

	private static X4Document readInput(String inputFile) throws Exception {
		if (inputFile != null) {
			return X4DocumentFactory.createX4Document(Files.readAllBytes(Paths.get(inputFile)), null, null);
		}
		if (System.console() != null) {
			// nothing piped in: operations that ignore their input (List...) still run
			return X4DocumentFactory.createX4Document(new byte[0], null, null);
		}
		try (InputStream in = System.in) {
			return X4DocumentFactory.createX4Document(in.readAllBytes(), null, null);
		}
	}
}
