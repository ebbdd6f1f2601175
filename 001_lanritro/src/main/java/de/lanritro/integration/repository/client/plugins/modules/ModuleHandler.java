/*
 * Wraps one zip archive as a read-only project view that serves entry contents, timestamps,
 * existence checks and listings, and throws UnsupportedOperationException for writes, creates,
 * deletes, copies, moves and full content listings. The constructor first runs the seal check,
 * then indexes the file entries into a set of process entries and a set of every ancestor folder.
 * Both sets are fixed after that. Through selectBinary, an encrypted entry is read only when the
 * seal check passed and PASSWORD_PROVIDER supplies a password for the archive. Entry contents are
 * buffered fully in memory before they are returned.
 */
package de.lanritro.integration.repository.client.plugins.modules;

import de.lanritro.Copyright;
import de.lanritro.integration.repository.client.XstoreClient;
import de.lanritro.integration.util.StreamUtil;
import de.lanritro.x4.server.project.ProjectExplorer;
import de.lanritro.x4.server.project.ProjectPath;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Function;
import java.util.stream.Collectors;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;
import net.lingala.zip4j.util.Zip4jUtil;

import org.apache.log4j.Logger;

@Copyright("Copyright by Example Corp. All rights reserved.")
@Deprecated
public class ModuleHandler implements ProjectExplorer {

	/**
	 * This is shared by every handler. While it is null, or when its function returns empty for an
	 * archive, encrypted entries cannot be read. The function receives the archive and returns its
	 * password, if any.
	 */
	public final static AtomicReference<Function<ZipFile, Optional<String>>> PASSWORD_PROVIDER = new AtomicReference<>();
	
	final protected static Logger LOGGER = ModulePlugin.LOGGER;
	protected final String filename;
	protected final ZipFile module;
	private final Set<String> folders;
	private final Set<String> processes;
	/**
	 * Computed once by seal() in the constructor. When it is false, selectBinary refuses encrypted
	 * entries.
	 */
	private final boolean sealed;
	/**
	 * Fallback timestamp for entries whose DOS time is negative; it is taken when the handler is
	 * created.
	 */
	private final LocalDateTime loadedTime = LocalDateTime.now();

	public ModuleHandler(ZipFile module, String filename) {
		this.module = module;
		this.filename = filename;
		
		// seal() reads only the archive and the password provider, so it can run before folders
		// and processes are assigned.
		sealed = seal();
		
		Set<String> procs = new HashSet<>();
		Set<String> dirs = new HashSet<>();
		List<String> files = getAllHeaderFileNames();
		for (String file : files) {
			if (XstoreClient.isProcess(file)) {
				procs.add(file);
			}
			// Every parent prefix of the entry is recorded: for a/b/c.txt the loop adds a/b and
			// then a, and a name without a slash adds nothing.
			String dir = file;
			while(dir.contains("/")) {
				int offset = dir.lastIndexOf('/');
				dir = dir.substring(0, offset);
				dirs.add(dir);
			}
		}
		folders = Collections.unmodifiableSet(dirs);
		processes = Collections.unmodifiableSet(procs);

	}
	
	@Override
    public String getProjectName() {
		return getName();
	}

	@Override
    public List<ProjectPath> getProjectContent() {
		throw new UnsupportedOperationException();
	}

	@Override
    public LocalDateTime getLastModifiedTime(ProjectPath path) {
		try {
			return lastModified(path.toProjectPath());
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	@Override
    public InputStream read(ProjectPath path) {
		try {
			return selectBinary(path.toProjectPath());
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	@Override
    public void write(ProjectPath path, InputStream inputStream) {
		throw new UnsupportedOperationException();		
	}

	@Override
    public boolean exists(ProjectPath path) {
		// A directory path counts when it is in the folder index; any path also counts when an
		// entry header with exactly that name exists.
		return (path.isDirectory() && existsFolder(path.toProjectPath())) || (existsFile(path.toProjectPath()));
	}

	@Override
    public void create(ProjectPath path) {
		throw new UnsupportedOperationException();		
	}

	@Override
    public void delete(ProjectPath path) {
		throw new UnsupportedOperationException();
	}

	@Override
    public void copy(ProjectPath sourcePath, ProjectPath targetPath) {
		throw new UnsupportedOperationException();
	}

	@Override
    public void move(ProjectPath sourcePath, ProjectPath targetPath) {
		throw new UnsupportedOperationException();
	}
	private List<String> getAllHeaderFileNames() {
		return getAllHeaderFiles().stream().map(FileHeader::getFileName).collect(Collectors.toList());
	}

	/**
	 * Directory entries are dropped, so folders are known only as prefixes derived from file
	 * names.
	 */
	public List<FileHeader> getAllHeaderFiles() {
		return getAllEntries().stream().filter(fileHeader -> !fileHeader.isDirectory()).collect(Collectors.toList());
	}

	public InputStream selectBinary(String path) throws IOException {
		try {
			FileHeader fileHeader = getExistingFileHeader(path);
			// An encrypted entry in an archive whose seal check failed is refused with a fatal log
			// before any password is requested.
			if (fileHeader.isEncrypted() && !isSealed()) {
				LOGGER.fatal("\n### === LICENSE VIOLATION ===\n"
						+ "### Password protected and sealed module file [" + module.getFile().getAbsolutePath()
						+ "] was manipulated." + "\n### Won't read file [" + fileHeader.getFileName() + "] from module ["
						+ module.getFile().getAbsolutePath() + "].");
				throw new ZipException("Password protected and sealed module file [" + module.getFile().getAbsolutePath()
						+ "] was manipulated.");
			}
			return getInputStream(fileHeader);			
		} catch (ZipException e) {
			throw new IOException(e.getMessage(), e);
		}

	}

	public LocalDateTime lastModified(String path) throws IOException {
		try {
			FileHeader fileHeader = getExistingFileHeader(path);
			int lastModified = fileHeader.getLastModFileTime();
			// A negative DOS time counts as unset and falls back to loadedTime below.
			if (lastModified >= 0) {
				// The zip entry's DOS time is converted to epoch milliseconds.
				return Instant.ofEpochMilli(Zip4jUtil.dosToJavaTme(lastModified)).atZone(ZoneId.systemDefault()).toLocalDateTime();
			}
			return loadedTime;
		} catch (ZipException e) {
			throw new IOException(e.getMessage(), e);
		}
	}

	/**
	 * Turns a missing entry into an IOException that names both the path and the archive file, so
	 * callers never get a null header.
	 */
	private FileHeader getExistingFileHeader(String path) throws ZipException, IOException {
		FileHeader fileHeader = module.getFileHeader(path);
		if (fileHeader == null) {
			throw new IOException("File [" + path + "] not found in module [" + module.getFile().getAbsolutePath() + "].");
		}
		return fileHeader;
	}

	protected InputStream getInputStream(FileHeader moduleEntry) throws IOException {
		try {
			// The header is looked up again by name, and the password is set on this looked-up
			// header rather than on the argument.
			FileHeader fileHeader = module.getFileHeader(moduleEntry.getFileName());
			if (fileHeader.isEncrypted()) {
				// When no provider is installed, or the provider returns empty, the read ends with
				// a warning and an IOException.
				Optional<String> password = PASSWORD_PROVIDER.get() == null ? Optional.empty() : PASSWORD_PROVIDER.get().apply(module);
				if (!password.isPresent()) {
					LOGGER.warn("\n### === INSUFFICIENT LICENSE ===\n" + "### Can not read file ["
							+ moduleEntry.getFileName() + "] from module [" + module.getFile().getAbsolutePath() + "].");
					throw new IOException("Insufficient license to read file [" + moduleEntry.getFileName()
							+ "] from module [" + module.getFile().getAbsolutePath() + "].");
				}
				fileHeader.setPassword(password.get().toCharArray());
			}

			// The whole entry is copied byte by byte into memory and the zip stream is closed. The
			// returned stream therefore does not depend on an open archive stream, but large
			// entries are held entirely in memory.
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			try(InputStream inputStream = module.getInputStream(fileHeader)) {
				int b;
				while((b = inputStream.read()) > -1) {
					baos.write(b);
				}
			}
			return new ByteArrayInputStream(baos.toByteArray());
		} catch (ZipException e) {
			throw new IOException(e.getMessage(), e);
		}
	}

	/**
	 * Supplies the bytes that seal() hashes. For a plain entry it returns the unbuffered content
	 * stream, which the caller must close; seal() hands it to makeHashAndClose.
	 */
	protected InputStream getChecksum(FileHeader moduleEntry) throws IOException {
		try {
			FileHeader fileHeader = module.getFileHeader(moduleEntry.getFileName());
			if (fileHeader.isEncrypted()) {
				// encrypted entries are hashed by their CRC instead of their content
				return new ByteArrayInputStream(fileHeader.getCrcBuff());
			}
			return module.getInputStream(fileHeader);
		} catch (ZipException e) {
			throw new IOException(e.getMessage(), e);
		}
	}

	public final boolean existsFolder(String path) {
		// A null or empty path is the module root, which always exists.
		if (path == null || path.isEmpty()) {
			return true;
		}
		return folders.contains(path);
	}

	/**
	 * Looks up the exact entry name. A ZipException is reported as absence instead of being
	 * thrown.
	 */
	public final boolean existsFile(String path) {
		try {
			return module.getFileHeader(path) != null;			
		} catch (ZipException e) {
			return false;
		}		
	}

	public final List<String> listFolders(String path) {
		return filterFlat(folders, path);
	}

	/**
	 * Rebuilds the file name list from the archive headers on every call, whereas listFolders uses
	 * the cached set.
	 */
	public final List<String> listFiles(String path) {
		return filterFlat(getAllHeaderFileNames(), path);
	}

	/**
	 * Returns every process entry under path at any depth, keeping the full entry name and
	 * prepending prefix. For example, prefix m, path p and entry p/sub/f give m/p/sub/f.
	 */
	public final List<String> deepListProcesses(String prefix, String path) {
		return addPrefix(prefix, filterDeep(processes, path));
	}

	/**
	 * Empty, because every read opens and closes its own entry stream.
	 */
	public void close() throws IOException {
	}

	public final long getNumberOfProcesses() {
		return processes.size();
	}
	
	@SuppressWarnings("unchecked")
	protected List<FileHeader> getAllEntries() {
		try {
			// A failure to list headers is logged and yields an empty list, so an unreadable
			// archive behaves like an empty module with no processes or folders.
			return (List<FileHeader>) module.getFileHeaders().stream().map(FileHeader.class::cast).collect(Collectors.toList());
		} catch (ZipException e) {
			LOGGER.warn("Could not list module entries of "+module.getFile().getName(),e);
			return new ArrayList<>();
		}
    }

	/**
	 * @return true if the module is sealed
	 */

	public final boolean isSealed() {
		return sealed;
	}

	/**
	 * @return the file name of the module
	 */

	public String getName() {
		return module.getFile().getName();
	}

	/**
	 * Reads the stored seal from META-INF/SEAL.X4, matched case-insensitively after backslashes
	 * become slashes. It hashes every other file entry into a map sorted by name and lets
	 * SealCalculator compare the two; a missing seal entry passes null. When one entry fails to
	 * read, the error is logged and that entry is left out of the hashes.
	 */
	protected final boolean seal() {
		AtomicReference<byte[]> seal = new AtomicReference<>();
		Map<String, String> contentFileNames = new HashMap<>();
		SortedMap<String, byte[]> fileHashes = new TreeMap<>();
		// create a messageDigest object
		MessageDigest md = SealCalculator.createDigester();
		// read the seal and hash all other entries
		getAllHeaderFiles().stream().forEach(entry -> {
			if (!entry.isDirectory()) {
				String name = entry.getFileName().replace('\\', '/');
				try {
					if (name.equalsIgnoreCase("META-INF/SEAL.X4")) {
						// save seal value
						try(InputStream is = getInputStream(entry)) {
							seal.set(StreamUtil.readToArray(is));
						}
					} else {
						// The same digester is reused for every entry; the stream is sequential,
						// so the hashes never interleave.
						byte[] h = SealCalculator.makeHashAndClose(getChecksum(entry),md);
						fileHashes.put(name, h);
						if(!name.toUpperCase().startsWith("META-INF/")) {
					    	contentFileNames.put(name, entry.getFileName());
						}
					}
				} catch (IOException e) {
					LOGGER.error("Problems while processing " + name + " in " + filename, e);
				}
			}
		});
		return SealCalculator.checkSeal(fileHashes, md, seal.get());
	}
	/**
	 * Keeps direct children only, stripped of the prefix. For prefix a and entries a/x, a/b/y and
	 * ab/z, the prefix becomes a/ and a/x yields x. a/b/y is skipped because a slash follows the
	 * prefix, and ab/z fails startsWith. For the folder a itself nothing is added, since a does
	 * not start with a/.
	 */
	private List<String> filterFlat(Collection<String> list, String prefix) {
		List<String> ret = new ArrayList<>();
		prefix = normPrefix(prefix);
		int offset = prefix.length();
		for (String entry : list) {
			if (entry.startsWith(prefix) && entry.indexOf("/", offset) == -1) {
				ret.add(entry.substring(offset));
			}
		}
		return ret;
	}
	
	/**
	 * Keeps full entry names at any depth; a null or empty prefix keeps all of them.
	 */
	private List<String> filterDeep(Collection<String> list, String prefix) {
		List<String> ret = new ArrayList<>();
		prefix = normPrefix(prefix);
		for (String entry : list) {
			if (entry.startsWith(prefix)) {
				ret.add(entry);
			}
		}
		return ret;
	}
	
	private List<String> addPrefix(String prefix, List<String> list) {
		prefix = normPrefix(prefix);
		List<String> ret = new ArrayList<>(list.size());
		for (String entry : list) {
			ret.add(prefix+entry);
		}
		return ret;
	}
	
	/**
	 * Null or empty becomes the empty string, which matches everything. Otherwise a trailing slash
	 * is ensured, so the prefix a matches a/x but not ab/x.
	 */
	private String normPrefix(String prefix) {
		if (prefix == null || prefix.length() == 0) {
			prefix = "";
		} else {
			if (!prefix.endsWith("/")) {
				prefix = prefix + "/";
			}
		}
		return prefix;
	}

}
