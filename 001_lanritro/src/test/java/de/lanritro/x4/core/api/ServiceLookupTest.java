/*
 * Tests the core API lookups that go through service providers. SystemConfigurations reads a bean
 * from the configurations directory under the x4.directory property. ConfigurationManagers returns
 * a registered manager or throws ConfigurationNotFoundException naming the bean class, and
 * ManagementService forwards to the runtime. TestServerServices is the provider behind all three,
 * and its static MANAGERS, PROCESSES and CALLS collections are the state shared between tests and
 * provider. The last test loads the API classes again in a loader that hides META-INF/services, so
 * the lookups run with no provider at all.
 */
package de.lanritro.x4.core.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.lanritro.x4.core.api.config.ConfigurationManager;
import de.lanritro.x4.core.api.config.ConfigurationManagers;
import de.lanritro.x4.core.api.config.ConfigurationNotFoundException;
import de.lanritro.x4.core.api.config.SystemConfigurationFile;
import de.lanritro.x4.core.api.config.SystemConfigurations;
import de.lanritro.x4.core.api.management.ManagementService;
import de.lanritro.x4.core.api.management.ProcessInstanceInformation;
import de.lanritro.x4.core.api.profiling.Profiling;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.UUID;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ServiceLookupTest {

	/**
	 * The annotation names the file the loader opens in the configurations directory, and the
	 * XmlAttribute binds host to the root's attribute.
	 */
	@XmlRootElement(name = "Mail")
	@SystemConfigurationFile(fileName = "mail.xml")
	public static class MailSettings {
		@XmlAttribute
		public String host;
	}

	@Test
	void systemConfigurationComesFromTheRegisteredLoader(@TempDir Path home) throws IOException {
		Files.createDirectories(home.resolve("configurations"));
		Files.writeString(home.resolve("configurations/mail.xml"), "<Mail host=\"localhost\"/>");
		// setProperty returns the previous value, possibly null, which restore either sets back or
		// clears.
		String before = System.setProperty("x4.directory", home.toString());
		try {
			assertEquals("localhost", SystemConfigurations.getSystemConfiguration(MailSettings.class).host);
		} finally {
			restore(before);
		}
	}

	@Test
	void configurationManagerOnlyForBeansTheServerKnows() {
		// The proxy answers every call with null; only its identity is compared below.
		ConfigurationManager<?> manager = (ConfigurationManager<?>) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { ConfigurationManager.class }, (proxy, method, args) -> null);
		// MANAGERS is static, so this entry is visible to the provider that the lookup finds. The
		// entry also stays after the test.
		TestServerServices.MANAGERS.put(Profiling.class, manager);

		assertSame(manager, ConfigurationManagers.getConfigurationManager(Profiling.class));
		ConfigurationNotFoundException e = assertThrows(ConfigurationNotFoundException.class,
				() -> ConfigurationManagers.getConfigurationManager(MailSettings.class));
		assertTrue(e.getMessage().contains(MailSettings.class.getCanonicalName()), e.getMessage());
	}

	@Test
	void managementServiceForwardsToTheRuntime() {
		UUID id = UUID.randomUUID();
		ProcessInstanceInformation process = new ProcessInstanceInformation();
		TestServerServices.PROCESSES.add(process);
		ManagementService service = new ManagementService();

		assertSame(process, service.getProcesses().get(0));
		service.stopProcess(id);
		service.deleteSavepoint("sp-1");
		service.terminateProcess(id);
		// CALLS is shared and only grows, so the check uses containsAll rather than equality.
		assertTrue(TestServerServices.CALLS.containsAll(List.of("stop " + id, "delete sp-1", "terminate " + id)));
	}

	@Test
	void withoutProvidersLookupsFailOrGiveEmptyLists() throws Exception {
		// Classes loaded through the isolated loader are separate copies from the test's own. They
		// are reached only by reflection, and their exceptions are compared by class name.
		ClassLoader isolated = withoutServiceFiles();
		Thread thread = Thread.currentThread();
		ClassLoader before = thread.getContextClassLoader();
		// The loader is also made the thread's context loader, so lookups through it see no
		// services files either. The finally block restores the old loader.
		thread.setContextClassLoader(isolated);
		try {
			for (String lookup : List.of("SystemConfigurations.getSystemConfiguration",
					"ConfigurationManagers.getConfigurationManager")) {
				String[] parts = lookup.split("\\.");
				// A reflective invoke wraps whatever the lookup throws in
				// InvocationTargetException, and the cause is the lookup's own exception.
				InvocationTargetException e = assertThrows(InvocationTargetException.class,
						() -> isolated.loadClass("de.lanritro.x4.core.api.config." + parts[0])
								.getMethod(parts[1], Class.class).invoke(null, Profiling.class));
				assertEquals(ConfigurationNotFoundException.class.getName(), e.getCause().getClass().getName());
			}
			Class<?> serviceClass = isolated.loadClass(ManagementService.class.getName());
			Object service = serviceClass.getConstructor().newInstance();
			assertEquals(Collections.emptyList(), serviceClass.getMethod("getProcesses").invoke(service));
			assertEquals(Collections.emptyList(), serviceClass.getMethod("getSavepoints").invoke(service));
			// With no provider, stopProcess returns without throwing.
			serviceClass.getMethod("stopProcess", UUID.class).invoke(service, UUID.randomUUID());
		} finally {
			thread.setContextClassLoader(before);
		}
	}

	/** Loads the core API classes anew, in a loader that finds no services files. */
	private static ClassLoader withoutServiceFiles() {
		ClassLoader parent = ServiceLookupTest.class.getClassLoader();
		return new ClassLoader(parent) {
			@Override
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
				// Classes outside the API package go to the parent, so JUnit and JDK types stay
				// shared.
				if (!name.startsWith("de.lanritro.x4.core.api.")) {
					return super.loadClass(name, resolve);
				}
				// The per-name lock and findLoadedClass keep one definition per name; defining the
				// same name twice would fail with a LinkageError.
				synchronized (getClassLoadingLock(name)) {
					Class<?> c = findLoadedClass(name);
					if (c == null) {
						// The class file bytes are read from the parent's resources and defined in
						// this loader, so the API classes start with fresh static state.
						try (InputStream in = parent.getResourceAsStream(name.replace('.', '/') + ".class")) {
							byte[] b = in.readAllBytes();
							c = defineClass(name, b, 0, b.length);
						} catch (IOException e) {
							throw new ClassNotFoundException(name, e);
						}
					}
					return c;
				}
			}

			@Override
			public Enumeration<URL> getResources(String name) throws IOException {
				// Every services file is hidden, so service lookups through this loader find no
				// providers.
				return name.startsWith("META-INF/services/") ? Collections.emptyEnumeration() : super.getResources(name);
			}
		};
	}

	private static void restore(String before) {
		if (before == null) {
			System.clearProperty("x4.directory");
		} else {
			System.setProperty("x4.directory", before);
		}
	}
}
