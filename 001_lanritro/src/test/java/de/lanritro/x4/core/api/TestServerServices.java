/*
 * Backs every provider call with static collections that tests fill and inspect. Configuration
 * beans are parsed from a file under the configurations directory, and managers come from
 * MANAGERS. Process listings are copies of PROCESSES. Each stop, terminate, resume or delete call
 * is appended to CALLS as text. Tests reach this state only through the static fields, never
 * through an instance.
 */
package de.lanritro.x4.core.api;

import de.lanritro.integration.logging.integrated.savepoints.SavepointInfo;
import de.lanritro.x4.core.api.config.ConfigurationManager;
import de.lanritro.x4.core.api.config.ConfigurationManagerLoader;
import de.lanritro.x4.core.api.config.SystemConfigurationException;
import de.lanritro.x4.core.api.config.SystemConfigurationFile;
import de.lanritro.x4.core.api.config.SystemConfigurationLoader;
import de.lanritro.x4.core.api.management.ProcessInstanceInformation;
import de.lanritro.x4.core.api.management.ProcessRuntimeManager;
import de.lanritro.x4.core.api.management.ProcessSnapshot;
import de.lanritro.x4.core.api.management.SavepointManager;

import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The services a server registers through META-INF/services (see the files in test resources):
 * system configurations read from the configurations directory, configuration managers for the
 * bean classes it knows, and its process runtime and savepoint management.
 */
public class TestServerServices
		implements SystemConfigurationLoader, ConfigurationManagerLoader, ProcessRuntimeManager, SavepointManager {

	/**
	 * Maps bean class to manager; a class without an entry makes getConfigurationManager return
	 * null.
	 */
	public static final Map<Class<?>, ConfigurationManager<?>> MANAGERS = new ConcurrentHashMap<>();
	public static final List<ProcessInstanceInformation> PROCESSES = Collections.synchronizedList(new ArrayList<>());
	/**
	 * Entries look like "stop <uuid>" or "delete <id>" and are kept in call order.
	 */
	public static final List<String> CALLS = Collections.synchronizedList(new ArrayList<>());

	@Override
	public <T> T get(Class<T> configurationBeanClass) {
		// The bean class must carry SystemConfigurationFile. Without it, file is null and the call
		// fails inside the try, which the catch turns into a SystemConfigurationException.
		SystemConfigurationFile file = configurationBeanClass.getAnnotation(SystemConfigurationFile.class);
		try (InputStream in = Files.newInputStream(new X4Directories().getConfigurationsDirectory().resolve(file.fileName()))) {
			// The annotation's reader class is created through its no-argument constructor and
			// parses the stream into the bean.
			return file.reader().getDeclaredConstructor().newInstance().create(configurationBeanClass, in);
		} catch (Exception e) {
			// Any failure is wrapped with the bean class name: a missing file, a reader that can't
			// be constructed or a parse error.
			throw new SystemConfigurationException(configurationBeanClass.getName(), e);
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> ConfigurationManager<T> getConfigurationManager(Class<T> configurationBeanClass) {
		return (ConfigurationManager<T>) MANAGERS.get(configurationBeanClass);
	}

	@Override
	public List<ProcessInstanceInformation> getProcesses() {
		// Returns a copy, so callers can't change the shared list.
		return new ArrayList<>(PROCESSES);
	}

	@Override
	public List<ProcessSnapshot> getProcessesSnapshot() {
		return Collections.emptyList();
	}

	@Override
	public void stopProcess(UUID processInstanceId) {
		CALLS.add("stop " + processInstanceId);
	}

	@Override
	public void terminateProcess(UUID processInstanceId) {
		CALLS.add("terminate " + processInstanceId);
	}

	@Override
	public List<SavepointInfo> getSavepoints() {
		return Collections.emptyList();
	}

	@Override
	public void resumeSavepoint(String savepointId) {
		CALLS.add("resume " + savepointId);
	}

	@Override
	public void deleteSavepoint(String savepointId) {
		CALLS.add("delete " + savepointId);
	}
}
