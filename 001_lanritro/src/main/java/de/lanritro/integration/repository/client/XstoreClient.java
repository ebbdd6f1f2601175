/*
 * Implements the Xstore operations on top of ProjectExplorer: each string path is split into
 * repository, project and inner segments, the matching explorer is fetched from X4DBController,
 * and the call is delegated to it. Apart from the static logger no state is kept, so every
 * operation resolves its explorer anew. A ProjectException is rethrown as the exception type the
 * method declares, chosen per operation rather than by cause. Mutating operations return true on
 * success; only updateData, and updateBinary through it, can return false.
 */
package de.lanritro.integration.repository.client;

import de.lanritro.integration.repository.CollectionAlreadyExistException;
import de.lanritro.integration.repository.CollectionNotFoundException;
import de.lanritro.integration.repository.DocumentAlreadyExistException;
import de.lanritro.integration.repository.DocumentNotFoundException;
import de.lanritro.integration.repository.client.api.Xstore;
import de.lanritro.integration.urlhandlers.X4DBController;
import de.lanritro.integration.util.dom4j.DOM4jUtils;
import de.lanritro.integration.util.x4documents.X4Document;
import de.lanritro.x4.server.exceptions.ProjectException;
import de.lanritro.x4.server.project.ProjectExplorer;
import de.lanritro.x4.server.project.ProjectPath;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.log4j.Logger;
import org.dom4j.Document;
import org.dom4j.DocumentException;

/**
 * @deprecated This class will be deleted in a future version.
 * @see ProjectExplorer
 */
@Deprecated
public class XstoreClient implements Xstore, Serializable {

	private static final long serialVersionUID = 8864299895296394L;
	private static final Logger LOGGER = Logger.getLogger(XstoreClient.class);

	/**
	 * Takes the extension from the last dot, dot included, and checks it against
	 * PROCESS_EXTENSIONS; for example, "sub/flow.bpmn" tests ".bpmn". A name with no dot, or whose
	 * only dot is its first character, gives false.
	 */
	public static final boolean isProcess(String name) {
		final int dotIndex = name.lastIndexOf('.');
		if (dotIndex > 0)
			return PROCESS_EXTENSIONS.contains(name.substring(dotIndex));
		return false;
	}

	/**
	 * Only logs a deprecation banner; nothing needs setting up, because each method looks up its
	 * explorer per call.
	 */
	public XstoreClient() {
		LOGGER.warn("-------------------------------------------------------------------------");
		LOGGER.warn("-- XstoreClient is deprecated and will be deleted in a future release. --");
		LOGGER.warn("-- INSTEAD: Use the ProjectExplorer. ------------------------------------");
		LOGGER.warn("-- It is passed to the adapter in the init() method. --------------------");
		LOGGER.warn("-------------------------------------------------------------------------");
	}

	/**
	 * Every ProjectException from create is reported as CollectionAlreadyExistException, whatever
	 * its cause.
	 */
	@Override
	public boolean createCollection(String fullPath) throws CollectionAlreadyExistException {
		try {
			final ProjectPath projectPath = toProjectPath(fullPath, true);
			getProjectExplorer(projectPath).create(projectPath);
			return true;
		} catch (ProjectException e) {
			throw new CollectionAlreadyExistException(e.getMessage(), e);
		}
	}

	@Override
	public boolean existDocument(String collectionPath, String documentName) {
		// The document name is split at separators as well, so "sub/doc.xml" addresses a nested
		// entry.
		final ProjectPath projectPath = toProjectPath(collectionPath, documentName, false);
		return getProjectExplorer(projectPath).exists(projectPath);
	}

	@Override
	public boolean existCollection(String collection) {
		final ProjectPath projectPath = toProjectPath(collection, true);
		return getProjectExplorer(projectPath).exists(projectPath);
	}

	@Override
	public boolean alterDocument(String collectionPath, String oldDocumentName, String newDocumentName)
			throws DocumentNotFoundException {
		try {
			// The explorer comes from the collection path alone, while source and target append
			// the old and new names as file paths.
			final ProjectPath baseProjectPath = toProjectPath(collectionPath, true);
			final ProjectPath sourceProjectPath = toProjectPath(collectionPath, oldDocumentName, false);
			final ProjectPath targetProjectPath = toProjectPath(collectionPath, newDocumentName, false);
			getProjectExplorer(baseProjectPath).move(sourceProjectPath, targetProjectPath);
			return true;
		} catch (ProjectException e) {
			throw new DocumentNotFoundException(e.getMessage(), e);
		}
	}

	@Override
	public boolean alterCollection(String collectionPath, String oldCollectionName, String newCollectionName)
			throws CollectionNotFoundException {
		try {
			final ProjectPath baseProjectPath = toProjectPath(collectionPath, true);
			// Same as alterDocument, but source and target are built as directories and failures
			// become CollectionNotFoundException.
			final ProjectPath sourceProjectPath = toProjectPath(collectionPath, oldCollectionName, true);
			final ProjectPath targetProjectPath = toProjectPath(collectionPath, newCollectionName, true);
			getProjectExplorer(baseProjectPath).move(sourceProjectPath, targetProjectPath);
			return true;
		} catch (ProjectException e) {
			throw new CollectionNotFoundException(e.getMessage(), e);
		}
	}

	@Override
	public boolean duplicateDocument(String collectionPath, String documentName, String newdDocumentName)
			throws DocumentNotFoundException {
		try {
			final ProjectPath baseProjectPath = toProjectPath(collectionPath, true);
			final ProjectPath sourceProjectPath = toProjectPath(collectionPath, documentName, false);
			final ProjectPath targetProjectPath = toProjectPath(collectionPath, newdDocumentName, false);
			// Copies within the explorer of the collection path; the source stays in place and the
			// copy gets the new name.
			getProjectExplorer(baseProjectPath).copy(sourceProjectPath, targetProjectPath);
			return true;
		} catch (ProjectException e) {
			throw new DocumentNotFoundException(e.getMessage(), e);
		}
	}

	@Override
	public boolean deleteDocument(String collectionPath, String documentName) throws DocumentNotFoundException {
		try {
			final ProjectPath projectPath = toProjectPath(collectionPath, documentName, false);
			getProjectExplorer(projectPath).delete(projectPath);
			return true;
		} catch (ProjectException e) {
			throw new DocumentNotFoundException(e.getMessage(), e);
		}
	}

	@Override
	public boolean dropCollection(String fullPath) throws CollectionNotFoundException {
		try {
			final ProjectPath projectPath = toProjectPath(fullPath, true);
			// Resolved as a directory; with only a repository and a project given, this is the
			// project root with no segments.
			getProjectExplorer(projectPath).delete(projectPath);
			return true;
		} catch (ProjectException e) {
			throw new CollectionNotFoundException(e.getMessage(), e);
		}
	}

	@Override
	public boolean insertDocument(String basePath, String documentName, String document)
			throws DocumentAlreadyExistException, CollectionNotFoundException {
		try {
			// An existing document is rejected instead of overwritten; the check and the write are
			// separate explorer calls. This exception is not a ProjectException, so it passes the
			// catch unchanged, and its message carries both the class prefix and this text.
			final ProjectPath projectPath = toProjectPath(basePath, documentName, false);
			if (getProjectExplorer(projectPath).exists(projectPath))
				throw new DocumentAlreadyExistException("Document \"" + projectPath + "\" already exists.");
			// Stored as UTF-8 bytes; any other ProjectException is reported as
			// CollectionNotFoundException.
			getProjectExplorer(projectPath).write(projectPath, new ByteArrayInputStream(document.getBytes(StandardCharsets.UTF_8)));
			return true;
		} catch (ProjectException e) {
			throw new CollectionNotFoundException(e.getMessage(), e);
		}
	}

	@Override
	public InputStream selectBinary(String collectionPath, String documentName) throws DocumentNotFoundException {
		try {
			final ProjectPath projectPath = toProjectPath(collectionPath, documentName, false);
			// The caller must close the returned stream, as selectDocument does.
			return getProjectExplorer(projectPath).read(projectPath);
		} catch (ProjectException e) {
			throw new DocumentNotFoundException(e.getMessage(), e);
		}
	}

	@Override
	public String selectDocument(String collectionPath, String docname) throws DocumentNotFoundException {
		try {
			// The stream is closed after parsing, and asXML re-serializes the dom4j tree, so the
			// result is the XML as dom4j writes it rather than the stored bytes. A
			// DocumentNotFoundException from selectBinary passes through, while parse and I/O
			// errors are wrapped.
			try (final InputStream inputStream = selectBinary(collectionPath, docname)) {
				final Document document = DOM4jUtils.readDocument(inputStream);
				return document.asXML();
			}
		} catch (DocumentException | IOException e) {
			throw new DocumentNotFoundException(e.getMessage(), e);
		}

	}

	@Override
	public boolean updateDocument(String collection, String document, String shiftedDocument) throws CollectionNotFoundException {
		try {
			// Unlike insertDocument, there is no existence check; the content is written whether
			// or not the document exists.
			final ProjectPath projectPath = toProjectPath(collection, document, false);
			getProjectExplorer(projectPath).write(projectPath,
					new ByteArrayInputStream(shiftedDocument.getBytes(StandardCharsets.UTF_8)));
			return true;
		} catch (ProjectException e) {
			throw new CollectionNotFoundException(e.getMessage(), e);
		}
	}

	@Override
	public boolean updateData(String collectionPath, String dataName, Object data) throws CollectionNotFoundException {
		try {
			final ProjectPath targetPath = toProjectPath(collectionPath, dataName, false);
			final ProjectExplorer projectExplorer = getProjectExplorer(targetPath);
			// Types are tested in this order and the first match writes. Any other type, including
			// null, writes nothing and returns false. A given InputStream is passed on as it is
			// and is not closed here.
			if (data instanceof X4Document) {
				projectExplorer.write(targetPath, ((X4Document) data).getAsInputStream());
				return true;
			}
			if (data instanceof InputStream) {
				projectExplorer.write(targetPath, (InputStream) data);
				return true;
			}
			if (data instanceof String) {
				projectExplorer.write(targetPath, new ByteArrayInputStream(((String) data).getBytes(StandardCharsets.UTF_8)));
				return true;
			}
			if (data instanceof Document) {
				projectExplorer.write(targetPath, new ByteArrayInputStream(((Document) data).asXML().getBytes(StandardCharsets.UTF_8)));
				return true;
			}
			return false;
		} catch (ProjectException e) {
			throw new CollectionNotFoundException(e.getMessage(), e);
		}
	}

	@Override
	public boolean updateBinary(String collectionPath, String dataName, Object data) throws CollectionNotFoundException {
		// Delegates unchanged, so binary and text data share the same type dispatch.
		return updateData(collectionPath, dataName, data);
	}

	@Override
	public List<String> listDocuments(String fullPath) throws CollectionNotFoundException {
		// Keeps only files exactly one segment below the filter: for filter segments [a],
		// "a/b.xml" is listed as "b.xml" and "a/c/d.xml" is skipped. The name is the entry's
		// project path with the filter's path and one leading slash removed.
		final ProjectPath filterPath = toProjectPath(fullPath, true);
		// Returned names are relative to the filter path; the filter path itself is left out.
		return getProjectExplorer(filterPath).getProjectContent().stream()
				.filter(p -> p.startsWith(filterPath) && p.getProjectSegments().size() == filterPath.getProjectSegments().size() + 1)
				.filter(p -> !p.isDirectory())
				.map(path -> path.toProjectPath().substring(filterPath.toProjectPath().length()).replaceFirst("^/", ""))
				.distinct()
				.collect(Collectors.toList());
	}

	@Override
	public List<String> listCollections(String fullPath) throws CollectionNotFoundException {
		// Same selection and naming as listDocuments, but only directories are kept.
		final ProjectPath filterPath = toProjectPath(fullPath, true);
		return getProjectExplorer(filterPath).getProjectContent().stream()
				.filter(p -> p.startsWith(filterPath) && p.getProjectSegments().size() == filterPath.getProjectSegments().size() + 1)
				.filter(ProjectPath::isDirectory)
				.map(path -> path.toProjectPath().substring(filterPath.toProjectPath().length()).replaceFirst("^/", ""))
				.distinct()
				.collect(Collectors.toList());
	}

	@Override
	public List<String> deepListProcesses(String fullPath) throws CollectionNotFoundException {
		// Takes any depth below the filter, directories included. The relative name is built
		// before isProcess, so under filter [a] the entry "a/b/flow.bpmn" is tested, and returned
		// if it passes, as "b/flow.bpmn".
		final ProjectPath filterPath = toProjectPath(fullPath, true);
		return getProjectExplorer(filterPath).getProjectContent().stream()
				.filter(p -> p.startsWith(filterPath) && p.getProjectSegments().size() > filterPath.getProjectSegments().size())
				.map(path -> path.toProjectPath().substring(filterPath.toProjectPath().length()).replaceFirst("^/", ""))
				.filter(XstoreClient::isProcess)
				.distinct()
				.collect(Collectors.toList());
	}

	@Override
	public boolean appendData(String collectionPath, String dataName, byte[] data) throws DocumentNotFoundException {
		try {
			// The existing content is read into memory byte by byte, the new bytes are added after
			// it, and the result replaces the document in one write.
			final ByteArrayOutputStream baos = new ByteArrayOutputStream();
			final ProjectPath projectPath = toProjectPath(collectionPath, dataName, false);
			final ProjectExplorer projectExplorer = getProjectExplorer(projectPath);
			try (InputStream inputStream = projectExplorer.read(projectPath)) {
				int b;
				while ((b = inputStream.read()) != -1)
					baos.write(b);
				baos.write(data);
			} catch (IOException e) {
				// A read or close failure ends the call before anything is written.
				throw new DocumentNotFoundException("Could not read document \"" + projectPath + "\".", e);
			}
			// Because the write comes after the try block, the read stream is already closed when
			// the document is overwritten.
			projectExplorer.write(projectPath, new ByteArrayInputStream(baos.toByteArray()));
			return true;
		} catch (ProjectException e) {
			throw new DocumentNotFoundException(e.getMessage(), e);
		}
	}

	@Override
	public LocalDateTime getLastModified(String collectionPath, String dataName) throws DocumentNotFoundException {
		try {
			final ProjectPath projectPath = toProjectPath(collectionPath, dataName, false);
			return getProjectExplorer(projectPath).getLastModifiedTime(projectPath);
		} catch (ProjectException e) {
			throw new DocumentNotFoundException(e.getMessage(), e);
		}
	}

	private ProjectExplorer getProjectExplorer(ProjectPath path) {
		// A repository or project that is not set is passed to X4DBController.get as null, and the
		// result is not cached.
		return X4DBController.get(path.getRepository().orElse(null), path.getProject().orElse(null));
	}

	private ProjectPath toProjectPath(String path, boolean isDirectory) {
		// An empty data name adds no segments, so only the path itself is split.
		return toProjectPath(path, "", isDirectory);
	}

	/**
	 * Splits the path at '/' or '\'; the first segment is the repository, the
	 * second the project, and the remaining segments form the path inside it.
	 */
	private ProjectPath toProjectPath(String collectionPath, String dataName, boolean isDirectory) {
		// Example: "repo/proj\a" with "b.xml" splits into [repo, proj, a, b.xml], giving
		// repository repo, project proj and segments [a, b.xml]. split drops trailing empty parts
		// but keeps leading ones, so "/repo/proj" gets an empty first segment as its repository.
		final List<String> pathSegmeents = new ArrayList<>();
		pathSegmeents.addAll(Arrays.asList(collectionPath.split("[/\\\\]")));
		if (!dataName.isEmpty())
			pathSegmeents.addAll(Arrays.asList(dataName.split("[/\\\\]")));
		// Unreachable in practice, since split always yields at least one element, so the list
		// holds one or more entries.
		if (pathSegmeents.isEmpty()) {
			return new ProjectPath(isDirectory, "");
		} else if (pathSegmeents.size() == 1) {
			final ProjectPath path = new ProjectPath(isDirectory, "");
			path.setRepository(pathSegmeents.get(0));
			return path;
		} else if (pathSegmeents.size() == 2) {
			// The project root has no segments, so every path of the project starts with it.
			final ProjectPath path = new ProjectPath(isDirectory, Collections.emptyList());
			path.setRepository(pathSegmeents.get(0));
			path.setProject(pathSegmeents.get(1));
			return path;
		}
		// From three segments on, everything after the repository and project forms the inner
		// path; subList is a view of the local list, which is not changed afterwards.
		final ProjectPath path = new ProjectPath(isDirectory, pathSegmeents.subList(2, pathSegmeents.size()));
		path.setRepository(pathSegmeents.get(0));
		path.setProject(pathSegmeents.get(1));
		return path;
	}

}
