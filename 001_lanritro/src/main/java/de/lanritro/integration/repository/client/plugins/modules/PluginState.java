package de.lanritro.integration.repository.client.plugins.modules;

import de.lanritro.Copyright;
import de.lanritro.integration.util.dom4j.DOM4jUtils;
import de.lanritro.x4.server.project.ProjectExplorer;

import java.io.File;
import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * Container for the plugin state, that is everything the module plugin cares
 * about.
 */
@Copyright("Copyright by LanriTro GmbH. All rights reserved.")
public class PluginState {

	/**
	 * Keys are the user id for mandantModules, the project for globalModules, and the user id then
	 * project for localModules. After the full constructor every level is unmodifiable.
	 */
	private final Map<String, UserModule> mandantModules;
	private final Map<String, GlobalModule> globalModules;
	private final Map<String, Map<String, LocalModule>> localModules;

	/**
	 * Empty state: typeOf answers FS for every path and getLoaderFor returns null.
	 */
	@SuppressWarnings("unchecked")
	public PluginState() {
		mandantModules = Collections.EMPTY_MAP;
		globalModules = Collections.EMPTY_MAP;
		localModules = Collections.EMPTY_MAP;
	}

	/**
	 * Constructs the plugin state from the given <code>module</code> <code>document</code>. Any file paths are relative
	 * to the given <code>base</code> directory.
	 *
	 * @param doc
	 *            The module document from which the plugin state is set up.
	 * @param base
	 *            The base directory for all entries relative to the
	 *            <code>doc</code>.
	 * @param userfolders
	 *            The existing user ids; LOCAL entries for other users are ignored.
	 */
	public PluginState(Document doc, File base, Set<String> userfolders) {
		Map<String, UserModule> mandantModules = new HashMap<String, UserModule>();
		Map<String, GlobalModule> globalModules = new HashMap<String, GlobalModule>();
		Map<String, Map<String, LocalModule>> localModules = new HashMap<String, Map<String, LocalModule>>();

		// Keyed by absolute path, so entries naming the same archive share one handler and one
		// open ZipFile.
		Map<String, ModuleHandler> jarcache = new HashMap<String, ModuleHandler>();

		for (Element e : DOM4jUtils.elements(doc.getRootElement())) {
			String name = e.getName();
			String project = cleanupString(e.attributeValue("project"));
			String filename = cleanupString(e.attributeValue("jar"));
			String userId = cleanupString(e.attributeValue("userId"));
			// This value is not trimmed. A missing attribute means active. Any present value other
			// than "true" (in any letter case) disables the entry, e.g. "yes" or " true".
			String active = e.attributeValue("active");

			if ((active != null) && !Boolean.parseBoolean(active)) {
				ModulePlugin.LOGGER.debug("Entry is not active. Ignoring entry.");
				continue;
			}
			// An element name that matches no ModuleType constant makes valueOf throw
			// IllegalArgumentException. That ends the whole construction rather than skipping the
			// entry.
			ModuleType type = ModuleType.valueOf(name.toUpperCase());
			// cleanupString turns a missing attribute into "", so these length checks catch both
			// missing and blank values.
			if (type.requiresProject() && (project.length() == 0)) {
				ModulePlugin.LOGGER.warn("Unspecified project encountered. Ingoring entry.");
				continue;
			}
			if (type.requiresUser() && (userId.length() == 0)) {
				ModulePlugin.LOGGER.warn("Unspecified userId encountered. Ingoring entry.");
				continue;
			}
			if (filename.length() == 0) {
				ModulePlugin.LOGGER.warn("Unspecified archive encountered. Ingoring entry.");
				continue;
			}

			ModuleHandler handler = getModuleHandlerFor(base, filename, jarcache);
			if (handler == null) {
				continue;
			}

			switch (type) {
			case GLOBAL:
				// The first entry wins. A later duplicate's handler stays in jarcache and is
				// closed below if no kept entry uses it.
				if (globalModules.containsKey(project)) {
					ModulePlugin.LOGGER.error("Duplicate entry for GLOBAL " + project
							+ " encountered. Will Use only the first entry.");
					continue;
				}
				globalModules.put(project, new GlobalModule(handler, project));
				break;
			case LOCAL:
				if (!userfolders.contains(userId)) {
					ModulePlugin.LOGGER.warn("Referencing a non-existing userId (" + userId + "). Ignoring entry.");
					continue;
				}

				Map<String, LocalModule> userMod = localModules.get(userId);
				if (userMod == null) {
					userMod = new HashMap<String, LocalModule>();
					localModules.put(userId, userMod);
				}
				if (userMod.containsKey(project)) {
					ModulePlugin.LOGGER.error("Duplicate entry for LOCAL " + userId + " " + project
							+ " encountered. Will Use only the first entry.");
					continue;
				}
				userMod.put(project, new LocalModule(handler, userId, project));
				break;
			case USER:
				if (mandantModules.containsKey(userId)) {
					ModulePlugin.LOGGER.error("Duplicate entry for USER " + userId
							+ " encountered. Will Use only the first entry.");
					continue;
				}
				mandantModules.put(userId, new UserModule(handler, userId));
				break;
			default:
				break;
			}
		}

		// Cleanup of local duplicate entries if there is a GLOBAL or USER entry
		for (String user : new HashSet<String>(localModules.keySet())) {
			// A USER entry shadows every LOCAL entry of the same user. A GLOBAL entry shadows
			// LOCAL entries of the same project. The key set is copied because localModules is
			// changed inside the loop.
			Map<String, LocalModule> local = localModules.get(user);

			if (mandantModules.containsKey(user)) {
				for (String project : local.keySet()) {
					ModulePlugin.LOGGER
							.warn("LOCAL entry for " + user + " " + project + " is shadowed by USER entry. Ignoring entry.");
				}
				// Cleared first so that the GLOBAL check below runs over an empty map for this
				// user.
				local.clear();
				localModules.remove(user);
			}
			// Copy of the keys, since entries are removed from local while looping.
			for (String project : new HashSet<String>(local.keySet())) {
				if (globalModules.containsKey(project)) {
					ModulePlugin.LOGGER
							.warn("LOCAL entry for " + user + " " + project + " is shadowed by GLOBAL entry. Ignoring entry.");
					local.remove(project);
				}
			}
		}

		// Cleanup the jarcache
		for (ModuleLoader loader : mandantModules.values()) {
			// Removes the cache mapping whose value is the kept loader's handler. Afterwards
			// jarcache holds only handlers used by skipped duplicates or shadowed LOCAL entries,
			// and these are closed below. Handlers still in use stay open until close().
			jarcache.values().remove(loader.module);
		}
		for (ModuleLoader loader : globalModules.values()) {
			jarcache.values().remove(loader.module);
		}
		for (Map<String, LocalModule> local : localModules.values()) {
			for (ModuleLoader loader : local.values()) {
				jarcache.values().remove(loader.module);
			}
		}

		for (ModuleHandler handler : jarcache.values()) {
			try {
				handler.close();
			} catch (IOException e) {
				ModulePlugin.LOGGER.warn(e);
			}
		}

		this.mandantModules = Collections.unmodifiableMap(mandantModules);
		this.globalModules = Collections.unmodifiableMap(globalModules);
		// Replacing the value of an existing key is not a structural change to a HashMap. So
		// wrapping the inner maps while iterating keySet() throws no
		// ConcurrentModificationException.
		for (String key : localModules.keySet()) {
			localModules.put(key, Collections.unmodifiableMap(localModules.get(key)));
		}
		this.localModules = Collections.unmodifiableMap(localModules);
	}

	private ModuleHandler getModuleHandlerFor(File base, String filename, Map<String, ModuleHandler> jarcache) {
		File file = new File(base, filename);
		String absolutePath = file.getAbsolutePath();
		if (!file.exists()) {
			ModulePlugin.LOGGER.warn("Archive does not exist. Ingoring entry. " + "filename: " + filename
					+ "  was looking at " + absolutePath);
			return null;
		}
		if (!file.isFile()) {
			ModulePlugin.LOGGER.warn("Archive is not a file. Ingoring entry. " + "filename: " + filename
					+ "  was looking at " + absolutePath);
			return null;
		}

		ModuleHandler handler = jarcache.get(absolutePath);
		if (handler == null) {
			try {
				ZipFile zipFile = new ZipFile(file);
				handler = new ModuleHandler(zipFile, filename);
				jarcache.put(absolutePath, handler);
			} catch (ZipException e) {
				ModulePlugin.LOGGER.warn("Archive cannot be read as a JAR. Ingoring entry. " + "filename: " + filename
						+ "  was looking at " + absolutePath);
			}
		}
		return handler;
	}

	private String cleanupString(String value) {
		if (value == null) {
			return "";
		}
		return value.trim();
	}

	/**
	 * The first path element is the user and the second is the project: "u1/p1/lib/a.x" gives "u1"
	 * and "p1". A path with fewer than two elements makes subpath throw IllegalArgumentException.
	 */
	private String getUser(Path path) {
		return path.subpath(0, 1).getFileName().toString();
	}

	private String getProject(Path path) {
		return path.subpath(1, 2).getFileName().toString();
	}

	/**
	 * Returns the loader capable of interpreting the given process library.
	 *
	 * @param path
	 *            The resource for which a loader is to be looked up.
	 * @return A module providing the process library at <code>path</code>.
	 * @throws AssertionError
	 *             If no loader provides the library at <code>path</code>.
	 */
	public ModuleLoader getModuleFor(Path path) {
		// The assert runs only with assertions enabled; the AssertionError at the end is thrown
		// regardless. Lookup order is USER, then GLOBAL, then LOCAL, as in typeOf and
		// getLoaderFor, and the three must stay in step.
		assert (typeOf(path) == PathType.MODULE);
		ModuleLoader loader = mandantModules.get(getUser(path));
		if (loader != null) {
			return loader;
		}
		loader = globalModules.get(getProject(path));
		if (loader != null) {
			return loader;
		}
		Map<String, LocalModule> userMods = localModules.get(getUser(path));
		if (userMods != null) {
			loader = userMods.get(getProject(path));
			if (loader != null) {
				return loader;
			}
		}
		throw new AssertionError(path.toString() + " was identified as a process library, but no loader was found.");
	}

	/**
	 * Unlike getModuleFor, a USER module here answers only for projects it lists. Otherwise the
	 * lookup falls through to GLOBAL and then LOCAL.
	 */
	public Optional<ProjectExplorer> getProjectExplorer(Path path) {
		Optional<ProjectExplorer> projectExplorer = getProjectExplorerFromMandantModules(path);
		if (projectExplorer.isPresent()) {
			return projectExplorer;
		}
		return getProjectExplorerFromGlobalOrLocalModules(path);
	}

	private Optional<ProjectExplorer> getProjectExplorerFromMandantModules(Path path) {
		ModuleLoader loader = mandantModules.get(getUser(path));
		if (loader != null) {
			UserModule userModule = (UserModule) loader;
			String project = getProject(path);
			if (userModule.getProjectNames().contains(project)) {
				return Optional.of(userModule.getProjectExplorer(project));
			}
		}
		return Optional.empty();
	}

	private Optional<ProjectExplorer> getProjectExplorerFromGlobalOrLocalModules(Path path) {
		ModuleLoader loader = globalModules.get(getProject(path));
		if (loader == null) {
			Map<String, LocalModule> userMods = localModules.get(getUser(path));
			if (userMods != null) {
				loader = userMods.get(getProject(path));
			}
		}
		// The loader itself is returned as the explorer; this compiles because ModuleLoader is a
		// ProjectExplorer.
		return Optional.ofNullable(loader);
	}

	/**
	 * Checks whether the given <code>np</code> stems from a module.
	 *
	 * @param np
	 *            The virtual path to check.
	 * @return The type of the virtual path.
	 */
	public PathType typeOf(Path np) {
		// A USER entry makes every path of that user a module path, whatever the project.
		if (mandantModules.containsKey(getUser(np))) {
			return PathType.MODULE;
		}
		if (globalModules.containsKey(getProject(np))) {
			return PathType.MODULE;
		}
		Map<String, LocalModule> userMods = localModules.get(getUser(np));
		if ((userMods != null) && userMods.containsKey(getProject(np))) {
			return PathType.MODULE;
		}
		return PathType.FS;
	}

	/**
	 * Gets the user names for which USER modules are configured.
	 *
	 * @return The users currently known to the modules.
	 */
	public Set<String> getUsers() {
		return mandantModules.keySet();
	}

	/**
	 * Gets the project names this plugin can provide for the given user,
	 * collected from GLOBAL, LOCAL and USER modules.
	 * 
	 * @param user
	 *            The <code>user</code> for which project names providable by this
	 *            plugin are to be returned.
	 * @return The names of the projects this plugin can provide for the
	 *         specified <code>user</code>.
	 */
	public Set<String> getProjectsFor(String user) {
		Set<String> ret = new HashSet<String>();
		ret.addAll(globalModules.keySet());
		Map<String, ?> local = localModules.get(user);
		if (local != null) {
			ret.addAll(local.keySet());
		}
		if (mandantModules.containsKey(user)) {
			ret.addAll(mandantModules.get(user).getProjectNames());
		}
		return ret;
	}

	/**
	 * Gives the plugin configuration as a <code>String</code> in a debug
	 * presentable form.
	 *
	 * @return A <code>String</code> containing the plugin configuration.
	 */
	public String listModules() {
		StringBuilder sb = new StringBuilder();
		sb.append("Type: User\n");
		printModuleMap(sb, mandantModules, " user: ");
		sb.append("\nType: Global\n");
		printModuleMap(sb, globalModules, " project: ");
		// someFound tracks only LOCAL entries. GLOBAL shadowing can leave a user with an empty
		// inner map, which is skipped here. In that case " * none *" prints even though
		// localModules has keys.
		boolean someFound = false;
		sb.append("\nType: Local\n");
		for (Map.Entry<String, Map<String, LocalModule>> entry : localModules.entrySet()) {
			String user = entry.getKey();
			String prefix = " user: " + user + " project: ";
			Map<String, LocalModule> loaderMap = entry.getValue();
			if (!loaderMap.isEmpty()) {
				printModuleMap(sb, loaderMap, prefix);
				someFound = true;
			}
		}
		if (!someFound) {
			sb.append(" * none *\n");
		}
		return sb.toString();
	}

	private void printModuleMap(StringBuilder sb, Map<String, ? extends ModuleLoader> map, String prefix) {
		if (map.isEmpty()) {
			sb.append(" * none *\n");
			return;
		}
		for (Map.Entry<String, ? extends ModuleLoader> entry : map.entrySet()) {
			sb.append(prefix);
			sb.append(entry.getKey());
			sb.append(" -> ");
			sb.append(entry.getValue().module.getName());
			sb.append("\n");
		}
	}

	/**
	 * Lists the configuration of the modules as a XML structure.
	 *
	 * @return The module configuration as an XML document.
	 */
	public Document listModulesAsXml() {
		Document doc = DocumentHelper.createDocument();
		Element root = doc.addElement("modules");
		for (Map.Entry<String, UserModule> entry : mandantModules.entrySet()) {
			addUserModule(root, entry.getKey(), entry.getValue());
		}
		for (Map.Entry<String, GlobalModule> entry : globalModules.entrySet()) {
			addGlobalModule(root, entry.getKey(), entry.getValue());
		}
		for (Map.Entry<String, Map<String, LocalModule>> local : localModules.entrySet()) {
			String user = local.getKey();
			for (Map.Entry<String, LocalModule> entry : local.getValue().entrySet()) {
				addLocalModule(root, user, entry.getKey(), entry.getValue());
			}
		}
		// makeXmlEntry puts "\n\t" before each element; this final newline puts the closing tag on
		// its own line.
		root.addText("\n");
		return doc;
	}

	private void addUserModule(Element container, String user, ModuleLoader module) {
		Element e = makeXmlEntry(container, "user", module);
		e.addAttribute("userId", user);
	}

	private void addGlobalModule(Element container, String project, ModuleLoader module) {
		Element e = makeXmlEntry(container, "global", module);
		e.addAttribute("project", project);
	}

	private void addLocalModule(Element container, String user, String project, ModuleLoader module) {
		Element e = makeXmlEntry(container, "local", module);
		e.addAttribute("userId", user);
		e.addAttribute("project", project);
	}

	private Element makeXmlEntry(Element container, String name, ModuleLoader module) {
		container.addText("\n\t");
		Element e = container.addElement(name);
		// jar repeats the filename as written in the configuration; fullpath comes from the
		// handler's getName().
		e.addAttribute("jar", module.module.filename);
		e.addAttribute("fullpath", module.module.getName());
		return e;
	}

	/**
	 * Get the loader that would fit to the given virtual path.
	 *
	 * @param np
	 *            Virtual path to a resource, that could either reside inside a
	 *            module or specify a plugin handled location, that needs no
	 *            actual file to exist.
	 * @return The module-loader that would answer to np or <code>null</code> if
	 *         no loader would provide a replacement for np.
	 */
	public ModuleLoader getLoaderFor(Path np) {
		// Same order as getModuleFor, but returns null instead of throwing when nothing matches.
		ModuleLoader loader = null;
		loader = mandantModules.get(getUser(np));
		if (loader != null) {
			return loader;
		}
		loader = globalModules.get(getProject(np));
		if (loader != null) {
			return loader;
		}
		Map<String, LocalModule> userMods = localModules.get(getUser(np));
		if (userMods != null) {
			loader = userMods.get(getProject(np));
		}
		return loader;
	}

	/**
	 * Close open resources, especially the loaded modules and their open file
	 * handles.
	 */
	public void close() {
		List<ModuleLoader> modules = new ArrayList<ModuleLoader>();
		for (Map<String, LocalModule> local : localModules.values()) {
			modules.addAll(local.values());
		}
		modules.addAll(globalModules.values());
		modules.addAll(mandantModules.values());

		// A failing close is logged, and the remaining loaders are still closed.
		for (ModuleLoader module : modules) {
			try {
				module.close();
			} catch (IOException e) {
				ModulePlugin.LOGGER.error("Problems while closing module loader.", e);
			}
		}
	}

	public Map<String, UserModule> getMandantModules() {
		return Collections.unmodifiableMap(mandantModules);
	}

	public Map<String, GlobalModule> getGlobalModules() {
		return Collections.unmodifiableMap(globalModules);
	}

	public Map<String, Map<String, LocalModule>> getLocalModules() {
		return Collections.unmodifiableMap(localModules);
	}
}
