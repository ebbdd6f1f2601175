package de.lanritro.integration.adapter.filesystem;

import de.lanritro.integration.adapter.annotations.AdapterDescription;
import de.lanritro.integration.adapter.annotations.AdapterOperation;
import de.lanritro.integration.adapter.annotations.AdapterParameter;
import de.lanritro.integration.adapter.annotations.TransferAdapterIcon;
import de.lanritro.integration.adapter.core.Adapter;
import de.lanritro.integration.adapter.core.AdapterException;
import de.lanritro.integration.adapter.core.AdapterParameterDataType;
import de.lanritro.integration.adapter.core.Status;
import de.lanritro.integration.server.license.Reaction;
import de.lanritro.integration.server.license.RequiresLicense;
import de.lanritro.integration.util.StreamUtil;
import de.lanritro.integration.util.dom4j.DOM4jUtils;
import de.lanritro.integration.util.x4documents.X4Document;
import de.lanritro.integration.util.x4documents.X4DocumentFactory;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.CopyOption;
import java.nio.file.FileVisitOption;
import java.nio.file.Files;
import java.nio.file.OpenOption;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.nio.file.attribute.AclEntry;
import java.nio.file.attribute.AclFileAttributeView;
import java.nio.file.attribute.BasicFileAttributes;
import java.nio.file.attribute.DosFileAttributes;
import java.nio.file.attribute.FileTime;
import java.nio.file.attribute.PosixFileAttributes;
import java.nio.file.attribute.PosixFilePermission;
import java.nio.file.attribute.UserPrincipal;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.temporal.TemporalAccessor;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import org.dom4j.Branch;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Provides operations to read and write multiple files in a given
 * directory.
 * 
 * Deprecated: a new adapter is to replace this one.
 */
@RequiresLicense(violationReaction = Reaction.Log)
@AdapterDescription(
	displayName = "File System Bulk",
	category = "Communication",
	description = "DEPRECATED: There will be a new adapter in the upcoming version.",
	configurationBeanClass = Bulk.Configuration.class,
	version = "1.0.0"
)
@TransferAdapterIcon
@Deprecated
public class Bulk implements Adapter {

	static final Logger LOGGER = LoggerFactory.getLogger(Bulk.class);

	private final Configuration config = new Configuration();
	private Status status;
	private Path effectiveBase;

	/**
	 * Takes a list of elements [Data/File|Data/Directory] of the input-X4Document. Each entry has a relative
	 * path-attribute and for a file a base64-encoded representation of the intended file content.
	 * <p>
	 * If a file needs to be written or a directory created, parent directories might be 
	 * created implicitly along the way. (See documentation of attribute "strict").
	 * </p> 
	 * The relative path is interpreted in relation to a configured base-directory (and an optional
	 * sub-directory). The base-directory may not be escaped via "..".
	 * <p>
	 * The success or failure of the operation is returned as Status-parameter of the adapter.
	 * </p>
	 * 
	 * In case a file couldn't be written, an Error element describing the problem will be returned.
	 * 
	 * @throws DocumentException malformed input XML Document
	 */
	@AdapterOperation(name = "Write")
	public X4Document doWrite(X4Document input)
			throws DocumentException {
		// The stream is lazy, so no item is decoded or written until collectStream consumes it.
		// Successful writes return null and are dropped, so the result holds only Error elements.
		Stream<Element> result = startStreamOnInput(input)
				.map(this::makeSimpleBulkItem)
				.filter(Objects::nonNull)
				.map(this::writeToDisk)
				.map(this::makeSimpleElement);
		return collectStream(result, -1);
	}

	/**
	 * Reads the given files; the result contains the base64-encoded content of each file.
	 */
	@AdapterOperation(name = "Read")
	public X4Document doRead(X4Document input)
			throws DocumentException {
		Stream<Element> result = startStreamOnInput(input)
				.map(this::makeSimpleBulkItem)
				.filter(Objects::nonNull)
				.map(this::readFromDisk)
				.map(this::makeSimpleElement);
		return collectStream(result, -1);
	}

	/**
	 * In case a file or directory couldn't be deleted, an Error element
	 * will be returned.
	 * Common error scenarios are:
	 * <ul>
	 * <li>The file is missing write permissions</li>
	 * <li>The directory is not empty (only in strict mode)</li>
	 * </ul>
	 */
	@AdapterOperation(name = "Delete")
	public X4Document doDelete(X4Document input)
			throws DocumentException {
		Stream<Element> result = startStreamOnInput(input)
				.map(this::makeSimpleBulkItem)
				.filter(Objects::nonNull)
				.map(this::deleteFromDisk)
				.map(this::makeSimpleElement);
		return collectStream(result, -1);
	}

	/**
	 * Returns the given entries together with their metadata in the resulting XML.
	 * @throws DocumentException 
	 */
	@AdapterOperation(name = "GetMetadata")
	public X4Document doGetMetadata(X4Document input)
			throws DocumentException {
		// The items are only inspected and nothing on disk is changed.
		Stream<Element> result = startStreamOnInput(input)
				.map(this::makeSimpleBulkItem)
				.map(this::makeMetaElement);
		return collectStream(result, -1);
	}

	/**
	 * Enumerates directories and file relative to the base-directory, beginning at the ultimately
	 * effective base-path. If configured, the output is filtered, limited and reduced for directories.
	 * <p>
	 * The output is a XML containing only metadata.
	 * The result-elements don't contain a data-element.
	 * </p>
	 * 
	 * @throws IOException (e.g. under windows, if the user invoking the adapter has no read permission)
	 */
	@AdapterOperation(name = "List")
	public X4Document doList(X4Document input)
			throws IOException {
		// The input document is ignored. Listing always starts at the effective base fixed in
		// init.
		Stream<Element> result = startStreamOnPath(effectiveBase)
				.map(this::makeSimpleElement);
		return collectStream(result, config.limit);
	}

	/**
	 * Enumerates directories and file relative to the base-directory, beginning at the ultimately
	 * effective base-path.  If configured, the output is filtered, limited and reduced for directories.
	 * <p>
	 * The output contains the base64-encoded content of each file on disk.
	 * </p>
	 * 
	 * @throws IOException (e.g. under windows, if the user invoking the adapter has no read permission)
	 */
	@AdapterOperation(name = "ListAndRead")
	public X4Document doListAndRead(X4Document input)
			throws IOException {
		Stream<Element> result = startStreamOnPath(effectiveBase)
				.map(this::readFromDisk)
				.map(this::makeSimpleElement);
		return collectStream(result, config.limit);
	}

	/**
	 * Behaves like {@link #doList(X4Document)}, but in addition it gives metadata in the resulting XML.
	 * 
	 * @throws IOException (e.g. under windows, if the user invoking the adapter has no read permission)
	 */
	@AdapterOperation(name = "ListWithMetadata")
	public X4Document doListWithMetadata(X4Document input)
			throws IOException {
		Stream<Element> result = startStreamOnPath(effectiveBase)
				.map(this::makeMetaElement);
		return collectStream(result, config.limit);
	}

	/**
	 * Copies one or more files or directories. The input must provide attributes name (source-path) and target (target-path).
	 * If the target file already exists, it will only be overwritten if Configuration.overwrite is true. The parent directories
	 * of the target are created unless "strict" is set.
	 * <p>
	 * If a parameter for a copy transaction cannot be mapped to an item, it is ignored. The logfile will contain a hint.
	 * </p>
	 * <p>
	 * Directories are copied together with their subtree.
	 * </p>
	 */
	@AdapterOperation(name = "Copy")
	public X4Document doCopy(X4Document input)
			throws DocumentException {
		Stream<Element> result = startStreamOnInput(input)
				.map(this::makeCopyBulkItem)
				.filter(Objects::nonNull)
				.map(this::copyItem)
				.map(this::makeSimpleElement);
		return collectStream(result, -1);
	}

	/**
	 * Moves one or more files or directories. The input behaves identical to the copy operation.
	 * If the target file already exists, it will only be overwritten if Configuration.overwrite is true. 
	 * The parent directories of the target are created unless "strict" is set.
	 * <p>
	 * If a parameter for a move transaction cannot be mapped to an item, it is ignored. The logfile will contain a hint.
	 * </p>
	 */
	@AdapterOperation(name = "Move")
	public X4Document doMove(X4Document input)
			throws DocumentException {
		Stream<Element> result = startStreamOnInput(input)
				.map(this::makeCopyBulkItem)
				.filter(Objects::nonNull)
				.map(this::moveItem)
				.map(this::makeSimpleElement);
		return collectStream(result, -1);
	}

	/**
	 * Copies a file, or a directory with its whole subtree. Null means success. On an IOException
	 * the item becomes an ERROR that carries the exception.
	 */
	BulkItem copyItem(BulkItem item) {
		try {
			// In strict mode a missing target parent makes the copy fail with an IOException
			// instead of being created.
			if (!config.strict) {
				Files.createDirectories(item.targetAbsolut.getParent());
			}
			if (item.isDirectory()) {
				// A directory needs the tree walk because Files.copy on a directory creates only
				// an empty directory at the target.
				copySubtree(item.absolut, item.targetAbsolut, makeCopyOptions());
			} else {
				Files.copy(item.absolut, item.targetAbsolut, makeCopyOptions());
			}
			return null;
		} catch (IOException e) {
			item.type = ItemType.ERROR;
			item.error = e;
			return item;
		}
	}

	/**
	 * A move renames a directory together with its contents, so no subtree walk is needed, unlike
	 * copying.
	 */
	BulkItem moveItem(BulkItem item) {
		try {
			if (!config.strict) {
				Files.createDirectories(item.targetAbsolut.getParent());
			}
			Files.move(item.absolut, item.targetAbsolut, makeMoveOptions());
			return null;
		} catch (IOException e) {
			item.type = ItemType.ERROR;
			item.error = e;
			return item;
		}
	}

	/**
	 * COPY_ATTRIBUTES keeps timestamps and other attributes on the copy. Without REPLACE_EXISTING
	 * an existing target raises FileAlreadyExistsException, which is reported as an Error element.
	 */
	private CopyOption[] makeCopyOptions() {
		if (config.overwrite) {
			return new CopyOption[]{
					StandardCopyOption.COPY_ATTRIBUTES,
					StandardCopyOption.REPLACE_EXISTING
			};
		}
		return new CopyOption[]{StandardCopyOption.COPY_ATTRIBUTES};
	}

	private CopyOption[] makeMoveOptions() {
		if (config.overwrite) {
			return new CopyOption[]{StandardCopyOption.REPLACE_EXISTING}; // Nothing to copy when moving.
		}
		// With no options, an existing target makes the move fail with FileAlreadyExistsException.
		return new CopyOption[0];
	}

	/**
	 * Constructs a meta-information element from a given path, consisting of the output-element from {@link #makeSimpleElement(BulkItem)},
	 * decorated with several attributes from {@link BasicFileAttributes}, {@link DosFileAttributes}, {@link PosixFileAttributes} and {@link AclFileAttributeView}.
	 * <p>
	 * The attributes, that are not supported by the underlying filesystem, are not returned.
	 * </p>
	 * <p>
	 * For some references see:
	 * <ul>
	 * <li><a href="https://docs.oracle.com/javase/7/docs/api/java/nio/file/attribute/BasicFileAttributes.html">BasicFileAttributes</a></li>
	 * <li><a href="https://docs.oracle.com/javase/7/docs/api/java/nio/file/attribute/DosFileAttributes.html">DosFileAttributes</a></li>
	 * <li><a href="https://docs.oracle.com/javase/7/docs/api/java/nio/file/attribute/PosixFileAttributes.html">PosixFileAttributes</a></li>
	 * <li><a href="https://docs.oracle.com/javase/7/docs/api/java/nio/file/attribute/AclFileAttributeView.html">AclFileAttributeView</a></li>
	 * </ul>
	 * </p>
	 */
	Element makeMetaElement(BulkItem item) {
		// If makeSimpleElement yields null, no attributes are added and null is returned.
		Element result = makeSimpleElement(item);
		if (result != null) {
			Path path = item.absolut;
			addBasicFileAttributes(result, path);
			addDosFileAttributes(result, path);
			addAclFileAttributes(result, path);
			addPosixFileAttributes(result, path);
		}
		return result;
	}

	/**
	 * Sets the status for the adapter.
	 * <p>
	 * If the element has an error child, the status will get the error-code 0.
	 * <p>
	 * Otherwise, the adapter is set to OK.
	 */
	private void setStatusOnError(Element result) {
		if (result.element(ERROR) != null) {
			status.setStatus(0);
		} else {
			status.setOk();
		}
	}

	/**
	 * Initializes a BulkItem containing content, by parsing the name (relative path), the data and and the file type.
	 * Assumes that the element is one of the valid elements defined in {@link #VALID_ELEMENT_NAMES}.
	 */
	BulkItem makeSimpleBulkItem(Element e) {
		BulkItem result = new BulkItem();
		// Only "File" and "Directory" get this far, because startStreamOnInput filters on
		// VALID_ELEMENT_NAMES. They map to FILE and DIRECTORY once upper-cased.
		result.type = ItemType.valueOf(e.getName().toUpperCase());

		// A leading separator is stripped because Path.resolve returns an absolute argument
		// unchanged and drops the base. For example, "/etc/x" becomes "etc/x" and resolves under
		// the effective base.
		String name = trimLeadingSlash(e.attributeValue("name"));
		result.relative = Paths.get(name);
		// The path is normalized before the check below so that ".." segments are collapsed first.
		// For example, base/sub + "../../x" normalizes to a path outside base and is rejected.
		result.absolut = effectiveBase.resolve(result.relative).normalize();

		// Path.startsWith compares whole name elements, not string prefixes, so "/base2" does not
		// count as inside "/base". The check is against baseDirectory, not effectiveBase, so an
		// item may leave the subDirectory but not the base.
		if (!result.absolut.startsWith(config.baseDirectory)) {
			LOGGER.error("path is escaping the base directory: " + name);
			return null;
		}

		String text = e.getStringValue();
		// The MIME decoder ignores line separators, so the "\r\n"-wrapped output of
		// makeSimpleElement can be fed back in. Empty text decodes to an empty array, which writes
		// an empty file. Directory elements are decoded here too.
		result.data = Base64.getMimeDecoder().decode(text);

		return result;
	}

	/**
	 * Initializes a BulkItem from a copy-X4D document, by parsing the item type and the source and target paths. 
	 * The source path is stored in the "name"-attribute, while the target path as specified in the "target"-attribute. 
	 * Each of them is checked individually to avoid escaping the base directory.
	 */
	BulkItem makeCopyBulkItem(Element e) {
		BulkItem result = new BulkItem();
		result.type = ItemType.valueOf(e.getName().toUpperCase());

		// The source and target are checked separately, and either one escaping the base drops the
		// whole item with only a log entry.
		String name = trimLeadingSlash(e.attributeValue("name"));
		result.relative = Paths.get(name);
		result.absolut = effectiveBase.resolve(result.relative).normalize();
		if (!result.absolut.startsWith(config.baseDirectory)) {
			LOGGER.error("path is escaping the base directory: " + name);
			return null;
		}

		// A missing "target" attribute would make trimLeadingSlash fail, because it calls startsWith
		// on the value, so such an item is dropped with only a log entry.
		String targetValue = e.attributeValue("target");
		if (targetValue == null) {
			LOGGER.error("missing target attribute for: " + name);
			return null;
		}
		String target = trimLeadingSlash(targetValue);
		result.targetRelative = Paths.get(target);
		result.targetAbsolut = effectiveBase.resolve(result.targetRelative).normalize();
		if (!result.targetAbsolut.startsWith(config.baseDirectory)) {
			LOGGER.error("path is escaping the base directory: " + target);
			return null;
		}

		return result;
	}

	private String trimLeadingSlash(String path) {
		String result = path;
		while (result.startsWith("/") || result.startsWith("\\")) {
			result = result.substring(1);
		}
		return result;
	}

	/**
	 * Constructs a simple output-element from a given path, consisting of its relative form, a mime-encoded base64 representation of its contents (if the file is not a directory) and 
	 * several attributes describing the relative path, its entry type, the size and several timestamps.
	 * <p>
	 * Due to the mime-encoder, the base64 string is not returned as one string, but split up in lines separated by "\r\n".
	 * </p>
	 */
	Element makeSimpleElement(BulkItem item) {
		// Processing steps return null on success, so this null passes through and is later
		// dropped by collectStream.
		if (item == null) {
			return null; // Successfully processed and non-mappable items yield no element
		}

		if (!item.type.elementName().isPresent()) {
			return null; // Defensively coded
		}

		Element result = DocumentHelper.createElement(item.type.elementName().get());

		addSimpleAttributes(item, result);

		// A null data array adds no text. This is the case for directories, for listings without
		// reading, and for failed items.
		Optional.ofNullable(item.data)
			.map(Base64.getMimeEncoder()::encodeToString)
			.ifPresent(result::addText);

		// Only the exception's class name is emitted, not its message.
		Optional.ofNullable(item.error)
			.ifPresent(e -> result.addAttribute("exception", e.getClass().getName()));

		return result;
	}

	/**
	 * Reads a file from the given path into the internal byte array, if the corresponding entry is not a directory.
	 * If the entry is a file and not readable (e.g. no read permission), the item is converted to a {@link ItemType#ERROR}.
	 */
	BulkItem readFromDisk(BulkItem item) {
		// Directories are passed through with null data.
		if (item.isDirectory()) {
			return item;
		} else { // entry is a file
			try (InputStream is = Files.newInputStream(realPathInsideBase(item.absolut), StandardOpenOption.READ)) {
				item.data = StreamUtil.readToArray(is);
			} catch (IOException e) {
				item.type = ItemType.ERROR;
				item.error = e;
				// The data is cleared so that a failed item carries no partial content into the
				// output.
				item.data = null;
				LOGGER.error("failed to read content of file: " + item.absolut.toString(), e);
			}
			return item;
		}
	}

	/**
	 * The path with its links resolved. A link that leads outside the base directory fails with an
	 * IOException, so its target is not read.
	 */
	private Path realPathInsideBase(Path path) throws IOException {
		Path real = path.toRealPath();
		if (!real.startsWith(config.baseDirectory.toRealPath())) {
			throw new IOException("link leads outside the baseDirectory: " + path);
		}
		return real;
	}

	/**
	 * Deletes the entry with the given path from disk. 
	 * Non-empty directories are only deleted if strict is false.
	 * <p>
	 * If the deletion fails, the item is converted to a {@link ItemType#ERROR}.
	 * </p>
	 */
	BulkItem deleteFromDisk(BulkItem item) {
		if (item.isDirectory()) {
			return deleteDirectory(item);
		} else {
			return deleteFile(item);
		}
	}

	private BulkItem deleteDirectory(BulkItem item) {
		try {
			if (config.strict) {
				// deleteIfExists on a non-empty directory throws DirectoryNotEmptyException, which
				// is reported as an Error. A missing path is not treated as an error.
				Files.deleteIfExists(item.absolut);
			} else {
				deleteSubtree(item.absolut);
			}
			return null;
		} catch (IOException e) {
			item.type = ItemType.ERROR;
			item.error = e;
			item.data = null;
			LOGGER.error("failed to delete directory: " + item.absolut.toString(), e);
			return item;
		}
	}

	private BulkItem deleteFile(BulkItem item) {
		try {
			// A file that is already missing counts as successfully deleted.
			Files.deleteIfExists(item.absolut);
			return null;
		} catch (IOException e) {
			item.type = ItemType.ERROR;
			item.error = e;
			item.data = null;
			LOGGER.error("failed to delete file: " + item.absolut.toString(), e);
			return item;
		}
	}

	/**
	 * Deletes all files and directories contained within the given directory (including that directory).
	 */
	private void deleteSubtree(Path toBeDeleted) throws IOException {
		// No FOLLOW_LINKS option is given, so symbolic links in the tree are visited as entries
		// and are not descended into.
		Files.walkFileTree(toBeDeleted, EnumSet.noneOf(FileVisitOption.class), Integer.MAX_VALUE, new DirectoryDeleter());
	}

	/**
	 * Copies the entire tree of files and directories from (and including) source, to the same structure rooted in the destination, while using the CopyOptions as specified.
	 */
	private void copySubtree(Path srcPath, Path destPath, CopyOption... options) throws IOException {
		// No FOLLOW_LINKS option is given, so links inside the source are not descended into while
		// walking.
		Files.walkFileTree(srcPath, EnumSet.noneOf(FileVisitOption.class), Integer.MAX_VALUE, new DirectoryCopier(srcPath, destPath, options));
	}

	/**
	 * Dispatches the content to either {@link #writeFile(BulkItem)} or {@link #writeDirectory(BulkItem)}, depending on whether the entry is a directory or a file.
	 */
	BulkItem writeToDisk(BulkItem item) {
		if (item.isDirectory()) {
			return writeDirectory(item);
		} else {
			return writeFile(item);
		}
	}

	/**
	 * Writes the content into the given path (the exact behaviour depends on strict and overwrite, see also {@link Configuration#getWriteOptions()}).
	 * <p>
	 * If the writing fails (e.g. insufficient permissions), the item is converted to a {@link ItemType#ERROR}.
	 * </p>
	 */
	private BulkItem writeFile(BulkItem item) {
		if (!config.strict) {
			try {
				// getParent is not null here, because a resolved item always lies below the base.
				Files.createDirectories(item.absolut.getParent());
			} catch (IOException e) {
				item.type = ItemType.ERROR;
				item.error = e;
				item.data = null;
				LOGGER.error("failed to create parent directories for file: " + item.absolut.toString(), e);
				return item;
			}
		}

		// Without overwrite, CREATE_NEW fails on an existing file. With overwrite, CREATE and
		// TRUNCATE_EXISTING replace the old content completely.
		try (OutputStream os = Files.newOutputStream(item.absolut, config.getWriteOptions())) {
			StreamUtil.streamCopy(new ByteArrayInputStream(item.data), os);
			return null;
		} catch (IOException e) {
			item.type = ItemType.ERROR;
			item.error = e;
			item.data = null;
			LOGGER.error("failed to write content of file: " + item.absolut.toString(), e);
			return item;
		}
	}

	/**
	 * Creates a directory at the given path (the exact behaviour depends on strict, see also {@link Configuration#strict}).
	 * <p>
	 * If the directory creation fails (e.g. insufficient permissions), the item is converted to a {@link ItemType#ERROR}.
	 * </p>
	 */
	private BulkItem writeDirectory(BulkItem item) {
		try {
			if (config.strict) {
				// In strict mode, creating a directory fails if the parent is missing or the
				// directory already exists. The non-strict path accepts an existing directory.
				Files.createDirectory(item.absolut);
			} else {
				Files.createDirectories(item.absolut);
			}
			return null;
		} catch (IOException e) {
			item.type = ItemType.ERROR;
			item.error = e;
			item.data = null;
			LOGGER.error("failed to create directory: " + item.absolut.toString(), e);
			return item;
		}
	}

	/**
	 * Accesses the input-X4Document, its root and then returns a stream of its direct children, filtered to only keep those with {@link #VALID_ELEMENT_NAMES valid element names}.
	 * The element name decides whether an entry is meant to be a directory or a file.
	 * <p>
	 * <b>Note:</b> This assumes that the expected elements are children of the root node; nested elements are not
	 * considered.
	 * </p>
	 * 
	 * @throws DocumentException if the xml is malformed (see {@link DOM4jUtils#elements(Element)}).
	 */
	Stream<Element> startStreamOnInput(X4Document input)
			throws DocumentException {
		// Only direct children of the root are considered. Other element names are silently
		// skipped.
		Element root = input.getAsDocument().getRootElement();
		List<Element> children = DOM4jUtils.elements(root);
		return children.stream()
				.filter(e -> VALID_ELEMENT_NAMES.contains(e.getName()));
	}

	/**
	 * Wraps the contents of a stream in a Data-element and sets the status.  If limit is negative, it is ignored, else the contents of the stream are truncated.
	 */
	private X4Document collectStream(Stream<Element> stream, long limit) {
		Document doc = DocumentHelper.createDocument();
		Element result = doc.addElement("Data");

		// Nulls stand for items that succeeded or could not be mapped. They are removed before the
		// limit, so only emitted elements count toward it.
		Stream<Element> effectiveStream = stream.filter(Objects::nonNull);
		if (limit >= 0) {
			// A limit of 0 yields an empty Data element. Any negative value means no limit.
			effectiveStream = effectiveStream.limit(limit);
		}

		// The terminal forEach is where every queued disk operation actually runs, so the status
		// set below reflects the finished work.
		try {
			effectiveStream.forEach(((Branch) result)::add);
		} finally {
			effectiveStream.close();
		}

		// This looks only at the first Error child: any error sets status 0, otherwise the status
		// is OK.
		setStatusOnError(result);

		return X4DocumentFactory.createX4Document(doc);
	}

	/**
	 * Reads in the File Tree starting in the provided base-Path, skipping the directory itself.
	 * <p>
	 * For each entry (directory or file) it creates a {@link BulkItem}, filters them depending on the {@link Configuration#filter}-Parameter
	 * and returns a stream of the tree.  Besides that, the depth is controlled by {@link Configuration#getWalkDepth()} and the directory-options by
	 * {@link Configuration#getWalkOptions()}.
	 * </p>
	 */
	private Stream<BulkItem> startStreamOnPath(Path base)
			throws IOException {
		// A depth of 0 yields only the base itself, so skip(1) leaves nothing; a depth of 1 yields
		// the direct children.
		Stream<BulkItem> result = Files.walk(base, config.getWalkDepth(), config.getWalkOptions())
				.skip(1) // skip the effective base directory
				.map(r -> makeBulkItemFromPath(base, r))
				.filter(Objects::nonNull);

		// Directories are removed here, before collectStream applies the limit, so they are not
		// counted against it.
		if (config.skipDirectories) {
			result = result.filter(BulkItem::isFile);
		}

		if (config.filter != null && !config.filter.isEmpty()) {
			Pattern p = Pattern.compile(config.filter);
			// The regex uses find, not matches, so a partial match is enough. It is applied to the
			// "/"-joined relative path, so one pattern works on every platform.
			result = result.filter(i -> p.matcher(pathToString(i.relative)).find());
		}

		return result;
	}

	/**
	 * Creates a BulkItem from a path; the relative path is computed against the given base path.
	 * <p>
	 * The type of the filesystem entry is automatically determined, the data is not yet loaded 
	 * (see {@link #readFromDisk(BulkItem)} for how that is done).
	 * </p>
	 */
	BulkItem makeBulkItemFromPath(Path base, Path absolute) {
		BulkItem item = new BulkItem();

		item.absolut = absolute;
		// For example, a base of /b and /b/x/y.txt give x/y.txt as the relative path.
		item.relative = base.relativize(absolute);
		// The type is taken from the disk at listing time.
		item.type = item.autodetectType();

		return item;
	}

	/**
	 * Splits up the path into its individual elements and turns it into a "normal" string with / as separator between them.
	 */
	String pathToString(Path path) {
		// Iterating a Path yields its name elements without the root. For example, a\b\c on
		// Windows becomes "a/b/c".
		return StreamSupport.stream(path.spliterator(), false)
				.map(Path::getFileName)
				.map(Path::toString)
				.collect(Collectors.joining("/"));
	}

	private void addBasicFileAttributes(Element base, Path path) {
		try {
			BasicFileAttributes attributes = Files.readAttributes(path, BasicFileAttributes.class);
			if (attributes != null) {
				Element element = base.addElement("BasicFileAttributes");
				DOM4jUtils.addBooleanElement(element, "isDirectory", attributes.isDirectory());
				DOM4jUtils.addBooleanElement(element, "isOther", attributes.isOther());
				DOM4jUtils.addBooleanElement(element, "isRegularFile", attributes.isRegularFile());
				DOM4jUtils.addBooleanElement(element, "isSymbolicLink", attributes.isSymbolicLink());
				DOM4jUtils.addLongElement(element, "size", attributes.size());

				addTimeElements(element, "creationTime", attributes.creationTime());
				addTimeElements(element, "lastAccessTime", attributes.lastAccessTime());
				addTimeElements(element, "lastModifiedTime", attributes.lastModifiedTime());
			}
		} catch (UnsupportedOperationException e) {
			// Not supported
		} catch (IOException e) {
			LOGGER.error("Problems while accessing BasicFileAttributes of " + path.toAbsolutePath().toString(), e);
		}
	}

	private void addDosFileAttributes(Element base, Path path) {
		try {
			DosFileAttributes attributes = Files.readAttributes(path, DosFileAttributes.class);
			if (attributes != null) {
				Element element = base.addElement("DosFileAttributes");
				DOM4jUtils.addBooleanElement(element, "isArchive", attributes.isArchive());
				DOM4jUtils.addBooleanElement(element, "isReadOnly", attributes.isReadOnly());
				DOM4jUtils.addBooleanElement(element, "isHidden", attributes.isHidden());
				DOM4jUtils.addBooleanElement(element, "isSystem", attributes.isSystem());
			}
		} catch (UnsupportedOperationException e) {
			// Not supported
		} catch (IOException e) {
			LOGGER.error("Problems while accessing DosFileAttributes of " + path.toAbsolutePath().toString(), e);
		}
	}

	private void addPosixFileAttributes(Element base, Path path) {
		try {
			PosixFileAttributes attributes = Files.readAttributes(path, PosixFileAttributes.class);
			if (attributes != null) {
				Element element = base.addElement("PosixFileAttributes");
				addPrincipalElement(element, "owner", attributes.owner());
				addPrincipalElement(element, "group", attributes.group());

				Element permissionContainer = element.addElement("posixPermissions");
				for (PosixFilePermission permission : attributes.permissions()) {
					DOM4jUtils.addTextElement(permissionContainer, permission.name(), permission.toString());
				}
			}
		} catch (UnsupportedOperationException e) {
			// Not supported
		} catch (IOException e) {
			LOGGER.error("Problems while accessing PosixFileAttributes of " + path.toAbsolutePath().toString(), e);
		}
	}

	private void addAclFileAttributes(Element base, Path path) {
		try {
			AclFileAttributeView attributes = Files.getFileAttributeView(path, AclFileAttributeView.class);
			if (attributes != null) {
				// This view adds a second "PosixFileAttributes" element, holding the owner and ACL
				// entries.
				Element element = base.addElement("PosixFileAttributes");
				addPrincipalElement(element, "owner", attributes.getOwner());
				for (AclEntry acl : attributes.getAcl()) {
					Element aclElement = element.addElement("acl");
					addEnumCollection(aclElement, "type", acl.type());
					addPrincipalElement(aclElement, "principal", acl.principal());
					addEnumCollection(aclElement, "flags", acl.flags());
					addEnumCollection(aclElement, "permissions", acl.permissions());
				}
			}
		} catch (UnsupportedOperationException e) {
			// Not supported
		} catch (IOException e) {
			LOGGER.error("Problems while accessing AclFileAttributes of " + path.toAbsolutePath().toString(), e);
		}
	}

	/**
	 * This overload takes a single enum, such as an ACL entry type.
	 */
	private void addEnumCollection(Element base, String name, Enum<?>... values) {
		Element container = base.addElement(name);
		for (Enum<?> entry : values) {
			DOM4jUtils.addTextElement(container, entry.name(), entry.toString());
		}
	}

	private <E extends Enum<E>> void addEnumCollection(Element base, String name, Iterable<E> values) {
		Element container = base.addElement(name);
		for (E entry : values) {
			DOM4jUtils.addTextElement(container, entry.name(), entry.toString());
		}
	}

	private void addPrincipalElement(Element base, String name, UserPrincipal principal) {
		if (principal != null) {
			DOM4jUtils.addTextElement(base, name, principal.getName());
		}
	}

	/**
	 * Sets the relative path and, if present, the target path (only relevant for copy and move) of the entry as attributes on the given element.
	 * Furthermore, it tries to read the {@link BasicFileAttributes}, if successful it extracts the file size, modification
	 * times and symbolic link property.
	 * <p>
	 * The directory/file type is managed through the element name.
	 * </p>
	 */
	private void addSimpleAttributes(BulkItem item, Element element) {
		// The name is the "/"-joined form, so it can be fed back into Read, Write and Delete
		// unchanged.
		element.addAttribute("name", pathToString(item.relative));
		if (item.targetRelative != null) {
			element.addAttribute("target", pathToString(item.targetRelative));
		}
		
		try {
			// If the attributes cannot be read, for example after a delete or for an ERROR item
			// whose path is missing, only name and target are emitted.
			BasicFileAttributes attrs = Files.readAttributes(item.absolut, BasicFileAttributes.class);
			element.addAttribute("size", Long.toString(attrs.size()));

			addTime(element, "creationTime", attrs.creationTime());
			addTime(element, "lastModifiedTime", attrs.lastModifiedTime());
			addTime(element, "lastAccessTime", attrs.lastAccessTime());
			element.addAttribute("isSymbolicLink", Boolean.toString(attrs.isSymbolicLink()));
		} catch (IOException e) {
			LOGGER.warn("unable to get BasicFileAttributes for " + item.absolut.toString(), e);
		}
	}

	private void addTime(Element container, String prefix, FileTime time) {
		if (time != null) {
			container.addAttribute(prefix + "AsMillis", Long.toString(time.toMillis()));
			// The millisecond attribute is given next to the formatted one, which depends on the
			// server's time zone.
			container.addAttribute(prefix, config.format(time.toInstant()));
		}
	}

	private void addTimeElements(Element container, String prefix, FileTime time) {
		if (time != null) {
			container.addElement(prefix + "AsMillis").addText(Long.toString(time.toMillis()));
			container.addElement(prefix).addText(config.format(time.toInstant()));
		}
	}

	public static class Configuration {

		@AdapterParameter(dataType = AdapterParameterDataType.STRING, displayName = "baseDirectory", optional = false,
			 description = "Base directory for all operations. No operation can leave this directory (path should be specified as absolute path).")
		Path baseDirectory;
		@AdapterParameter(dataType = AdapterParameterDataType.STRING, displayName = "subDirectory", optional = true,
			description = "Relative path denoting a sub-directory within the base directory as basis for all operations. " +
					"Operations can leave the subDirectory, but not the baseDirectory.")
		String subDirectory;

		@AdapterParameter(dataType = AdapterParameterDataType.BOOLEAN, displayName = "strict", optional = true,
			defaultValue = "false", description = "Controls whether parent directories have to exist for write operations," +
					" and a directory has to be empty in case of a delete operation."
					+ " In case of false, the parent directories for write operations will be created, and directories will be deleted, even if they are not yet empty.")
		boolean strict = false;
		@AdapterParameter(dataType = AdapterParameterDataType.BOOLEAN, displayName = "overwrite", optional = true,
			defaultValue = "false", description = "Controls whether a write, move or copy operation is allowed to overwrite existing files.")
		boolean overwrite = false;

		@AdapterParameter(dataType = AdapterParameterDataType.STRING, displayName = "filter", optional = true,
			description = "Regular expression to filter the result of a list operation (is applied to the path as seen in the result xml file).")
		String filter;
		@AdapterParameter(dataType = AdapterParameterDataType.INTEGER, displayName = "maxLevel", optional = false,
			defaultValue = "-1", description = "Specifies how deep a list operation is going into sub-trees ; A negative value means unlimited.")
		int maxLevel = -1;
		@AdapterParameter(dataType = AdapterParameterDataType.INTEGER, displayName = "limit", optional = false,
			defaultValue = "-1", description = "Limits the amount of results, which can be returned by a list operation; A negative value means unlimited.")
		int limit = -1;
		@AdapterParameter(dataType = AdapterParameterDataType.BOOLEAN, displayName = "skipDirectories", optional = true,
			defaultValue = "false", description = "Controls whether a list operation can return directory elements in the result (if true,"
				+ " directories won't show up in the result and won't be counted against the limit).")
		boolean skipDirectories = false;

		/**
		 * The result is computed once, in init, so configuration changes made afterwards are not
		 * seen.
		 */
		Path getEffectiveBasePath() {
			Path result = baseDirectory;
			if (subDirectory != null && !subDirectory.isEmpty()) {
				// The path is normalized so that the escape check compares real path elements. For
				// example, "a/../../x" is rejected.
				result = baseDirectory.resolve(subDirectory).normalize();
				if (!result.startsWith(baseDirectory)) {
					throw new IllegalArgumentException("subDirectory must not escape the baseDirectory");
				}
			}
			// A relative base would resolve against the process working directory, although
			// setBaseDirectory already makes it absolute.
			return result.toAbsolutePath();
		}

		public OpenOption[] getWriteOptions() {
			// CREATE with TRUNCATE_EXISTING replaces existing content. CREATE_NEW makes writing to
			// an existing file fail.
			if (overwrite) {
				return new OpenOption[]{
						StandardOpenOption.CREATE,
						StandardOpenOption.TRUNCATE_EXISTING
				};
			}
			return new OpenOption[]{StandardOpenOption.CREATE_NEW};
		}

		public FileVisitOption[] getWalkOptions() {
			// Links are not followed, so a listing does not descend through a link to a directory
			// outside the base directory.
			return new FileVisitOption[]{};
		}

		public int getWalkDepth() {
			// Any negative value means unlimited. 0 lists nothing, because the base itself is
			// skipped.
			if (maxLevel < 0) {
				return Integer.MAX_VALUE;
			}
			return maxLevel;
		}

		public String format(TemporalAccessor time) {
			return getDateTimeFormatter().format(time);
		}
		
		public DateTimeFormatter getDateTimeFormatter() {
			return DTF_SIMPLE;
		}

		public void setBaseDirectory(String baseDirectory) {
			// The base is normalized and made absolute once here, so every startsWith check
			// compares against the same canonical form.
			this.baseDirectory = Paths.get(baseDirectory).normalize().toAbsolutePath();
		}

		public void setSubDirectory(String subDirectory) {
			this.subDirectory = subDirectory;
		}

		public void setStrict(boolean strict) {
			this.strict = strict;
		}

		public void setOverwrite(boolean overwrite) {
			this.overwrite = overwrite;
		}

		public void setFilter(String filter) {
			this.filter = filter;
		}

		public void setMaxLevel(int maxLevel) {
			this.maxLevel = maxLevel;
		}

		public void setLimit(int limit) {
			this.limit = limit;
		}

		public void setSkipDirectories(boolean skipDirectories) {
			this.skipDirectories = skipDirectories;
		}

	}

	private static final String FILE = "File";
	private static final String DIRECTORY = "Directory";
	private static final String ERROR = "Error";
	
	private static final Set<String> VALID_ELEMENT_NAMES = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
		FILE,
		DIRECTORY
	)));
	
	/**
	 * The output is an ISO date, a space, then an ISO local time. The zone is needed because an
	 * Instant has no date or time fields of its own, and formatting it without a zone would throw.
	 */
	private static final DateTimeFormatter DTF_SIMPLE = new DateTimeFormatterBuilder()
		.parseCaseInsensitive()
		.append(DateTimeFormatter.ISO_LOCAL_DATE)
		.appendLiteral(' ')
		.append(DateTimeFormatter.ISO_LOCAL_TIME)
		.toFormatter()
		.withZone(ZoneId.systemDefault());

	@Override
	public void init(Status status, long actionId)
			throws AdapterException {
		this.status = status;
		// An escaping subDirectory surfaces here as an IllegalArgumentException, before any
		// operation runs.
		this.effectiveBase = config.getEffectiveBasePath();
	}

	@Override
	public Object getConfigurationBean() {
		return config;
	}

	@Override
	public void cleanup()
			throws AdapterException {
	}
}
