package de.lanritro.integration.logging.integrated.savepoints;

import de.lanritro.Copyright;
import de.lanritro.integration.util.StreamUtil;
import de.lanritro.integration.util.X4XMLReaderFactory;
import de.lanritro.integration.util.dom4j.DOM4jUtils;

import java.io.File;
import java.io.FileFilter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.log4j.Logger;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentFactory;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

/**
 * Hier werden SAvepoints in eienm Verzeichnis gespeichert.
 */
@Copyright("Copyright by LanriTro GmbH. All rights reserved.")
public class FilesystemSavepoints implements IntegratedSavepoints{
    /** LOGGER for this class and subtypes. */
    private static final Logger LOGGER = Logger.getLogger(FilesystemSavepoints.class);

    /** Path of filesystem storage. */
    private static final String PATH = "./savepoints";

    /**
     * Filename extension for meta storage.
     */
    static final String SUFFIX_META = ".meta";

    /**
     * Filename extension for Savepoint storage.
     */
    static final String SUFFIX_DATA = ".save";

    @Override
    public List<SavepointInfo> listAll() {
    	// Every call scans and parses all meta files under the base directory; nothing is cached
    	// between calls.
    	return new ArrayList<SavepointInfo>(getAllInfos());
    }

    @Override
    public List<SavepointInfo> listByPid(long pid) {
        File directory = getDirectory(pid);
        return new ArrayList<>(getInfosFromDirectory(directory));
    }

    @Override
	public List<SavepointInfo> listByCurrentProcess(String userId, String processname) {
    	List<SavepointInfo> list  = listAll();
    	
    	List<SavepointInfo> ret = new ArrayList<>();
    	
    	for (SavepointInfo info : list) {
    		// Assumes every stored info has a next action with a process; if not, this throws. A
    		// null userId or processname throws as well.
    		String localUserId = info.getNextAction().getProcess().getUserId();
    		String localProcess = info.getNextAction().getProcess().getProcessName();
    		
    		if (userId.equals(localUserId) && processname.equals(localProcess)) {
    			ret.add(info);
    		}
    	}
    	
		return ret;
	}
    
    @Override
	public List<SavepointInfo> listByStartProcess(String userId, String processname) {
    	List<SavepointInfo> list  = listAll();
    	
    	List<SavepointInfo> ret = new ArrayList<>();
    	
    	for (SavepointInfo info : list) {
    		// getStartProcess never returns null in BasicSavepointInfo, but its user id and name
    		// may be empty.
    		String localUserId = info.getStartProcess().getUserId();
    		String localProcess = info.getStartProcess().getProcessName();
    		
    		if (userId.equals(localUserId) && processname.equals(localProcess)) {
    			ret.add(info);
    		}
    	}
    	
		return ret;
	}
    
    @Override
    public void remove(SavepointId id) {
        // The id is found by reading every meta file, since the pid directory is not known from
        // the id alone.
        SavepointInfo info = indexById(this.getAllInfos()).get(id);
        if (info == null) {
            return;
        }
        final File directory = this.getDirectory(info);
        this.getDataFile(info).delete();
        this.getMetaFile(info).delete();
        // The pid directory is deleted only once no files are left in it.
        String[] fileList = directory.list();
        if (fileList == null || fileList.length == 0) {
            directory.delete();
        }
    }

    @Override
    public void removeAllByPid(long pid) {
        File directory = this.getDirectory(pid);
        File[] files = directory.listFiles();

        // listFiles returns null when the directory is missing, so removing an unknown pid does
        // nothing.
        if (files != null) {
            for (final File file : files) {
                file.delete();
            }
        }
        directory.delete();
    }
    
    @Override
    public Savepoint resumeByPid(long pid) {
        List<SavepointInfo> all = listByPid(pid);
        if (all.isEmpty()) {
            return null;
        }
        // The newest savepoint is last after an ascending sort by timestamp; on equal timestamps,
        // which one wins depends on the listing order.
        Collections.sort(all, new ByTimestamp());
        SavepointInfo info = all.get(all.size() - 1);
        // May still return null when the data file cannot be read.
        return loadData(info);
    }

    @Override
    public Savepoint retrieve(SavepointId id) {
        SavepointInfo info = indexById(this.getAllInfos()).get(id);
        return info != null ? loadData(info) : null;
    }

    @Override
    public SavepointInfo retrieveInfo(SavepointId id) {
        return indexById(this.getAllInfos()).get(id);
    }
    
    @Override
    public SavepointId store(Savepoint savepoint) {
        long pid = getPid(savepoint);
        // A random UUID names both files of this savepoint and becomes its SavepointId.
        String sidStr = UUID.randomUUID().toString();
        File directoryFile = this.getDirectory(pid);
        if (!directoryFile.exists()) {
            boolean success = directoryFile.mkdirs();
            if (!success) {
                LOGGER.fatal("Could not create directory for savepoint: " + directoryFile.getAbsolutePath());
                // Null means nothing was stored; a failure in writeData or writeMeta below also
                // leads to null.
                return null;
            }
        }
        // Data is written before meta, and listing reads only meta files, so a savepoint is not
        // listed before its data file exists.
        if (!this.writeData(savepoint, sidStr) || !this.writeMeta(savepoint, sidStr)) {
            return null;
        }
        return new SavepointId(sidStr);
    }

    /**
     * Reconstitute all SavepointInfo by reading all encapsulated meta files.
     *
     * @return the List of SavepointInfo
     */
    private List<SavepointInfo> getAllInfos() {
        File baseDirectory = new File(PATH);
        // Every subdirectory of the base path is taken as a pid directory, whatever its name.
        File[] directories = baseDirectory.listFiles(new Directories());
        List<SavepointInfo> collected = new ArrayList<>();
        if (directories != null) {
            for (final File directory : directories) {
                collected.addAll(getInfosFromDirectory(directory));
            }
        }
        return collected;
    }

    /**
     * Reconstitute all SavepointInfo from one directory with meta files.
     *
     * @param directory the directory to read from
     * @return the SavepointInfo List
     */
    private List<SavepointInfo> getInfosFromDirectory(File directory) {
        File[] files = directory.listFiles(new MetaFiles());
        List<SavepointInfo> infos = new ArrayList<>();
        if (files != null) {
            SAXReader reader = X4XMLReaderFactory.createSAXReader();
            for (final File file : files) {
                try {
                    Document doc = reader.read(file);
                    SavepointInfo info = SavepointMetadataSupport.infoFromXml(doc.getRootElement());
                    if (info != null) {
                        infos.add(info);
                    }
                } catch (DocumentException e) {
                    LOGGER.warn("Cannot read savepoint meta: " + file.getAbsolutePath(), e);
                }
            }
        }
        return infos;
    }

    /**
     * Index the given list by SavepointId.
     *
     * @param input the List to index
     * @return the generated Map
     */
    private Map<SavepointId, SavepointInfo> indexById(List<SavepointInfo> input) {
        Map<SavepointId, SavepointInfo> output = new HashMap<>();
        for (final SavepointInfo info : input) {
            // For a duplicate id the info read last replaces the earlier one.
            output.put(info.getId(), info);
        }
        return output;
    }

    /**
     * Loads the savepoint data referenced by the given info. The referenced
     * file will be read and the created byte-array passed to create the
     * BasicSavepoint.
     *
     * @param info the SavepointInfo to use
     * @return the created BasicSavepoint or null on error
     */
    private BasicSavepoint loadData(SavepointInfo info) {
        File dataFile = this.getDataFile(info);
        try {
            return new BasicSavepoint(info, StreamUtil.readToArray(dataFile));
        } catch (IOException e) {
            LOGGER.error("could not read savepoint data: " + dataFile.getAbsolutePath());
            return null;
        }
    }

    /**
     * Write savepoint data to the Filesystem.
     *
     * @param savepoint the Savepoint to use
     * @param sidStr the Savepoint id
     * @return false if the data could not be written; the data file is then removed
     */
    private boolean writeData(Savepoint savepoint, String sidStr) {
        File dataOut = this.getDataFile(getPid(savepoint), sidStr);
       
        try {
            try (FileOutputStream fout = new FileOutputStream(dataOut)) {
            	try (InputStream stream = savepoint.getData()) {
            		StreamUtil.streamCopy(stream, fout);
            	}
            }
            return true;
        } catch (IOException e) {
            LOGGER.fatal("unable to store savepoint data: " + dataOut.getAbsolutePath(), e);
            dataOut.delete();
            return false;
        }

    }

    /**
     * Write savepoint meta information to filesystem.
     *
     * @param savepoint the Savepoint to use
     * @param sidStr the Savepoint id
     * @return false if the meta could not be written; the meta and data files are then removed
     */
    private boolean writeMeta(Savepoint savepoint, String sidStr) {
        Document metaDoc = DocumentFactory.getInstance().createDocument();
        Element root = metaDoc.addElement("SavepointInfo"); //$NON-NLS-1$
        SavepointMetadataSupport.infoToXml(root, sidStr, savepoint);
        File metaFile = this.getMetaFile(getPid(savepoint), sidStr);
       
        try {
        	try (FileOutputStream stream = new FileOutputStream(metaFile)) {
        		DOM4jUtils.writeDocument(stream, metaDoc);
        	}
            return true;
        } catch (IOException e) {
            LOGGER.fatal("unable to store savepoint meta: " + metaFile.getAbsolutePath(), e);
            metaFile.delete();
            this.getDataFile(getPid(savepoint), sidStr).delete();
            return false;
        }
    }

    /**
     * Convenience method to obtain the processId from the ExecutionContext
     * encapsulated in the AdapterBasicInfo of the given SavepointInfo.
     *
     * @param info the SavepointInfo to use
     * @return the id as long
     */
    private long getPid(SavepointInfo info) {
        // Throws if the next action or its execution context is null; the pid decides the
        // directory.
        return info.getNextAction().getExecutionContext().getPid();
    }

    /**
     * Creates a File instance of the directory to use for the SavepointInfo.
     *
     * @param info the SavepointInfo to use
     * @return the created File
     */
    private File getDirectory(SavepointInfo info) {
        return this.getDirectory(getPid(info));
    }

    /**
     * Creates a File instance of the directory to use for the given processId.
     *
     * @param pid the processId
     * @return the created File
     */
    private File getDirectory(long pid) {
        // Relative to the working directory: pid 42 maps to ./savepoints/42.
        return new File(PATH, Long.toString(pid));
    }

    /**
     * Creates a File instance of the meta file to use for the SavepointInfo.
     *
     * @param info the SavepointInfo to use
     * @return the created File
     */
    private File getMetaFile(SavepointInfo info) {
        return this.getMetaFile(getPid(info), info.getId().toString());
    }

    /**
     * Creates a File instance of the meta file to use for the processId and
     * Savepoint id.
     *
     * @param pid the processId
     * @param sid the Savepoint id
     * @return the created File
     */
    private File getMetaFile(long pid, String sid) {
        return new File(this.getDirectory(pid), sid + SUFFIX_META);
    }

    /**
     * Creates a File instance of the data file to use for the SavepointInfo.
     *
     * @param info the SavepointInfo to use
     * @return the created File
     */
    private File getDataFile(SavepointInfo info) {
        return this.getDataFile(getPid(info), info.getId().toString());
    }

    /**
     * Creates a File instance of the data file to use for the processId and
     * Savepoint id.
     *
     * @param pid the processId
     * @param sid the Savepoint id
     * @return the created File
     */
    private File getDataFile(long pid, String sid) {
        // For pid 42 and id "abc" this gives ./savepoints/42/abc.save; the meta file is abc.meta
        // beside it.
        return new File(this.getDirectory(pid), sid + SUFFIX_DATA);
    }

    /**
     * File filter to select only directories from a given directory.
     */
    @Copyright("Copyright by LanriTro GmbH. All rights reserved.")
    static class Directories implements FileFilter {
        @Override
        public boolean accept(File file) {
            return file.isDirectory();
        }
    }

    /**
     * File filter to select only meta files by name from a given list of files.
     */
    @Copyright("Copyright by LanriTro GmbH. All rights reserved.")
    static class MetaFiles implements FileFilter {
        @Override
        public boolean accept(File file) {
            return file.isFile() && file.getName().endsWith(SUFFIX_META);
        }
    }

    /**
     * Compares SavepointInfo by timestamp.
     */
    @Copyright("Copyright by LanriTro GmbH. All rights reserved.")
    static class ByTimestamp implements Comparator<SavepointInfo> {
        @Override
        public int compare(SavepointInfo o1, SavepointInfo o2) {
            // Explicit comparison avoids the overflow that subtracting two long timestamps into an
            // int could cause.
            if (o1.getTimestamp() < o2.getTimestamp()) {
                return -1;
            } else if (o1.getTimestamp() == o2.getTimestamp()) {
                return 0;
            } else {
                return 1;
            }
        }
    }
}
