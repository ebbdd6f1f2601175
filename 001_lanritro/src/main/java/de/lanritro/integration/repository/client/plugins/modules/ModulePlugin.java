/*
 * Singleton that loads process library modules from the X4modules folder under the configured
 * repository path and keeps the result as an atomically replaced PluginState. Creating INSTANCE
 * loads the module list once and registers the JMX bean. Each successful reload publishes a new
 * state and closes the previous one.
 */
package de.lanritro.integration.repository.client.plugins.modules;

import de.lanritro.Copyright;
import de.lanritro.integration.util.X4XMLReaderFactory;
import de.lanritro.integration.util.config.X4ConfigFactory;

import java.io.File;
import java.io.FileFilter;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import org.apache.log4j.Logger;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.io.SAXReader;

@Copyright("Copyright by Example Corp. All rights reserved.")
@Deprecated
public class ModulePlugin {	
	protected static final Logger LOGGER = Logger.getLogger(ModuleManagement.class);
	
	/**
	 * Starts with an empty state and is only ever set to a new PluginState, so readers never see
	 * null even when loading fails.
	 */
	public final AtomicReference<PluginState> state = new AtomicReference<>(new PluginState());
	/**
	 * Built during class initialisation, so the first load and the JMX registration happen when
	 * the class is first used.
	 */
	public final static ModulePlugin INSTANCE = new ModulePlugin();
	
	private ModulePlugin() {	
		loadModuleList();
      register();

	}
    private void register() {
        new ModuleManagement(this).register();
  }
    boolean loadModuleList() {
        String x4dbbase = X4ConfigFactory.get().getValue("x4.xstore.repositoryPath");
        File x4db = new File(x4dbbase);
        File base = new File(x4db, "X4modules");
        File conf = new File(base, "modules.xml");
        // Each check logs the exact path it looked at and returns false without touching the
        // current state.
        if (!base.exists()) {
            LOGGER.warn("Directory for process libraries not found. Was looking at " + base.getAbsolutePath());
            return false;
        }
        if (!base.isDirectory()) {
            LOGGER.warn("Directory for process libraries is not a directory. Was looking at " + base.getAbsolutePath());
            return false;
        }
        if (!conf.exists()) {
            LOGGER.warn("Configuration file for process libraries not found. Was looking at " + conf.getAbsolutePath());
            return false;
        }
        if (!conf.isFile()) {
            LOGGER.warn("Configuration file for process libraries is not a file. Was looking at " + conf.getAbsolutePath());
            return false;
        }
        Document doc = null;
        try {
            SAXReader reader = X4XMLReaderFactory.createSAXReader();
            doc = reader.read(conf);
        } catch (DocumentException e1) {
            LOGGER.warn("Configuration file for process libraries cannot be read as xml. Was looking at " + conf.getAbsolutePath());
            return false;
        }
        
        // Every subdirectory of the repository root is passed on as a user folder, including
        // X4modules itself.
        File[] directories = x4db.listFiles(new FileFilter() {

			@Override
            public boolean accept(File pathname) {
				return pathname.isDirectory();
            }
        });
        Set<String> userfolders = new HashSet<String>();
        for(File dir : directories) {
           userfolders.add(dir.getName());
        }
        // The new state is published before the old one is closed, so lookups switch to the new
        // state first.
        PluginState oldState = state.get();
        state.set(new PluginState(doc, base, userfolders));
        oldState.close();
        return true;
    }		
}
