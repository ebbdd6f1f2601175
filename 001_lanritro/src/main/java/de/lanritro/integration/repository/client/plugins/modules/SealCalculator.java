package de.lanritro.integration.repository.client.plugins.modules;

import de.lanritro.Copyright;
import de.lanritro.integration.util.StreamUtil;
import de.lanritro.integration.util.Tupel;
import de.lanritro.integration.util.Tupel2;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.util.Raw;

import org.apache.log4j.Logger;

/**
 * Calculates the seal for X4 modules.
 * <p>
 * A seal is a binary checksum of the modules content, stored in the module as {@code META-INF/seal.x4}.
 * <p>
 * The seal's checksum uses SHA-1 by using data in the following order:
 * <ol>
 * <li>A {@code String} literal.
 * <li>For every file path in alphabetical order: the file's hash, a tab, the path itself and a line end.
 * <li>Another {@code String} literal similar to the {@code String} literal in the first step.
 * </ol>
 * </p>
 */
@Copyright("Copyright by LanriTro GmbH. All rights reserved.")
public class SealCalculator {

	/**
	 * UTF-8 is the binary to {@code String} conversion used in the seal.
	 */
	private static final Charset UTF8 = Charset.forName("UTF-8");

	/**
	 * Binary representation of the seal prologue.
	 */
	private static final byte[] head = "X4 Seal\n====\n".getBytes(UTF8);

	/**
	 * Separator between file hash and the filename in the hashed seal data.
	 */
	private static final byte[] sep = "\t".getBytes(UTF8);

	/**
	 * Line separator in the hashed seal data.
	 */
	private static final byte[] lineEnd = "\n".getBytes(UTF8);

	/**
	 * Binary representation of the seal epilogue.
	 */
	private static final byte[] tail = "====\n".getBytes(UTF8);

	/**
	 * Filename suffix of a sealed JAR file.
	 */
	private static final String FILE_SUFFIX = ".sealed";

	/**
	 * Calculate the binary hash of {@code is} and close it.
	 *
	 * @param is
	 *            Reader for the file whose hash is calculated.
	 * @param md
	 *            Hash algorithm to use.
	 * @return Binary hash.
	 * @throws IOException
	 *             If accessing or closing {@code is} fails.
	 */
	public static byte[] makeHashAndClose(InputStream is, MessageDigest md) throws IOException {
		byte[] buffer = new byte[4096];

		// One digester is reused for every entry and for the seal, so any state left from earlier
		// use must be discarded.
		md.reset();
		for (int count = is.read(buffer); count != -1; count = is.read(buffer)) {
			md.update(buffer, 0, count);
		}
		is.close();
		return md.digest();
	}

	/**
	 * Calculate the seal for a given resource informations.
	 *
	 * @param hashes
	 *            The hashes of all resource files. The keys are the paths of the files, relative to the root folder of
	 *            a module to be sealed. The values are the hashes of the corresponding files.
	 * @param md
	 *            How to calculate hashes etc.&nbsp;.
	 * @return The seal for the given resource informations.
	 */
	public static byte[] calculateSeal(SortedMap<String, byte[]> hashes, MessageDigest md) {
		// TreeMap order is case-sensitive String order, so "B.x" is hashed before "a.x". Changing
		// that order, the literals or the separators changes every seal. Hashes go in as raw
		// bytes. An empty map still yields a seal, computed over head and tail alone.
		md.reset();
		md.update(head);
		for (Map.Entry<String, byte[]> entry : hashes.entrySet()) {
			md.update(entry.getValue());
			md.update(sep);
			md.update(entry.getKey().getBytes(UTF8));
			md.update(lineEnd);
		}
		md.update(tail);
		return md.digest();
	}

	/**
	 * Verify the seal by calculating it and comparing the result with the given seal.
	 *
	 * @param hashes
	 *            The hashes of all resource files. See {@link #calculateSeal(SortedMap, MessageDigest)}.
	 * @param md
	 *            How to calculate hashes etc.&nbsp;. See {@link #calculateSeal(SortedMap, MessageDigest)}.
	 * @param seal
	 *            The seal to verify against the response of this {@link #calculateSeal(SortedMap, MessageDigest)}
	 *            invocation.
	 * @return {@code true} for a valid seal.
	 */
	public static boolean checkSeal(SortedMap<String, byte[]> hashes, MessageDigest md, byte[] seal) {
		// A module without a seal entry fails the check instead of throwing.
		if (seal == null) {
			return false;
		}
		return Arrays.equals(seal, calculateSeal(hashes, md));
	}

	/**
	 * Create a {@code MessageDigest} object to perform hash calculation.
	 *
	 * @return The new hash calculator.
	 */
	public static MessageDigest createDigester() {
		try {
			return MessageDigest.getInstance("SHA-1");
		} catch (NoSuchAlgorithmException e) {
			throw new AssertionError("SHA-1 has to be supported", e);
		}
	}

	/**
	 * Extracts the resource information required for a seal calculation from a module archive and compares the
	 * result with the seal, if found.
	 *
	 * @param jar
	 *            Archive for which the seal is checked.
	 * @param logger
	 *            for warnings encountered during the check.
	 * @return {@code true} if a valid seal was found, {@code false} otherwise.
	 */
	public static boolean checkSeal(ZipFile jar, Logger logger) {
		MessageDigest md = createDigester();
		Tupel2<SortedMap<String, byte[]>, byte[]> tupel = processJar(jar, md, logger);
		SortedMap<String, byte[]> fileHashes = tupel.getFirst();
		byte[] seal = tupel.getSecond();
		return checkSeal(fileHashes, md, seal);
	}

	private static Tupel2<SortedMap<String, byte[]>, byte[]> processJar(ZipFile zip, MessageDigest md, Logger logger) {
		// The lambda can only write through an effectively final holder.
		AtomicReference<byte[]> seal = new AtomicReference<>();
		SortedMap<String, byte[]> fileHashes = new TreeMap<>();

		try {
			getFileHeaders(zip).forEach((FileHeader entry) -> {
				if (!entry.isDirectory()) {
					try (InputStream is = getChecksumInputStream(entry, zip)) {
						// The seal entry is matched regardless of case and left out of the hashes,
						// so it never covers itself. If several entries match, the last one read
						// wins.
						if (entry.getFileName().equalsIgnoreCase("META-INF/seal.x4")) {
							seal.set(StreamUtil.readToArray(is));
						} else {
							byte[] hash = makeHashAndClose(is, md);
							fileHashes.put(entry.getFileName(), hash);
						}
					} catch (IOException | ZipException ex) {
						logger.error("Problems while processing " + entry.getFileName() + " in " + zip.getFile().getName(), ex);
					}
				}
			});
		} catch (ZipException e) {
			logger.error("Problems while processing " + zip.getFile().getName(), e);
		}
		return Tupel.of(fileHashes, seal.get());
	}

	/**
	 * If encrypted, the entry's CRC stands in for its content. Else the entry's content is returned.
	 */
	private static InputStream getChecksumInputStream(FileHeader fileHeader, ZipFile zip) throws ZipException {
		// For an encrypted entry the seal covers its 32-bit CRC instead of the content, so the
		// seal can be checked without the password. createPasswordProtectedZip derives that CRC
		// from the content's SHA-1, so it still follows the content. The cast keeps the low 32
		// bits of the long.
		return fileHeader.isEncrypted() ? new ByteArrayInputStream(Raw.toByteArray((int) fileHeader.getCrc32()))
				: zip.getInputStream(fileHeader);
	}

	/**
	 * Main method to generate a sealed module from a given one.
	 * <p>
	 * Expects either the archive path alone, or the archive path, the module name and a password.
	 * </p>
	 *
	 * @param args
	 *            Command line arguments.
	 * @throws IOException
	 *             If unable to create output file, or read or write intermediate files.
	 * @throws ZipException
	 *             If the archive cannot be read or written.
	 */
	public static void main(String[] args) throws IOException, ZipException {
		Files.deleteIfExists(Paths.get(args[0] + FILE_SUFFIX));
		ZipFile jar = null;
		if (args.length == 1) {
			Files.copy(Paths.get(args[0]), Paths.get(args[0] + FILE_SUFFIX));
			jar = new ZipFile(args[0] + FILE_SUFFIX);
		} else if (args.length == 3) {
			jar = createPasswordProtectedZip(new ZipFile(args[0]), args[1], args[2]);
		} else {
			throw new IllegalArgumentException();
		}

		MessageDigest md = createDigester();
		// The hashes are taken from the output archive. With three arguments they therefore cover
		// the encrypted entries' CRCs and the marker entry.
		Tupel2<SortedMap<String, byte[]>, byte[]> tupel = processJar(jar, md, null);
		byte[] seal = calculateSeal(tupel.getFirst(), md);

		ZipParameters parameters = new ZipParameters();
		parameters.setEncryptFiles(true);
		// standard zip encryption
		parameters.setEncryptionMethod(0);
		parameters.setSourceExternalStream(true);
		parameters.setFileNameInZip("META-INF/seal.x4");
		// Only this last setEncryptFiles(false) counts: the seal entry is stored unencrypted so
		// checkSeal can read it without the password.
		parameters.setEncryptFiles(false);
		try (InputStream is = new ByteArrayInputStream(seal)) {
			jar.addStream(is, parameters);
		}
	}

	/**
	 * Creating password protected ZIP archive with Standard encryption (not 256 AES).
	 * 
	 * @param zipFile
	 *            The archive to copy.
	 * @param moduleName
	 *            Name of the module, written as a marker entry into {@code META-INF}.
	 * @param password
	 *            Password for the encrypted entries.
	 * @return The new archive.
	 */
	private static ZipFile createPasswordProtectedZip(ZipFile zipFile, String moduleName, String password)
			throws ZipException, IOException {

		ZipFile newZipFile = new ZipFile(zipFile.getFile().getAbsolutePath() + FILE_SUFFIX);
		ZipParameters metaInfParameters = new ZipParameters();
		metaInfParameters.setSourceExternalStream(true);
		for (FileHeader fileHeader : getFileHeaders(zipFile)) {
			// Any path containing "META-INF" is copied unencrypted; all other entries are
			// encrypted with the password.
			if (fileHeader.getFileName().contains("META-INF")) {
				metaInfParameters.setFileNameInZip(fileHeader.getFileName());
				newZipFile.addStream(zipFile.getInputStream(fileHeader), metaInfParameters);
			} else {
				// Each entry is read twice, once to hash and once to copy. readIntLittleEndian
				// takes the first four digest bytes with the first as lowest: a digest starting 01
				// 02 03 04 gives the CRC 0x04030201.
				ZipParameters parameters = createZipParameters(password);
				// Use the first bytes of the content's SHA-1 hash as CRC
				parameters.setSourceFileCRC(
						Raw.readIntLittleEndian(makeHashAndClose(zipFile.getInputStream(fileHeader), createDigester()), 0));
				parameters.setFileNameInZip(fileHeader.getFileName());
				newZipFile.addStream(zipFile.getInputStream(fileHeader), parameters);
			}
		}

		// Empty marker entry carrying the module name
		metaInfParameters.setFileNameInZip("META-INF/" + moduleName + ".module");
		// The marker lies in META-INF, so it stays unencrypted. It is still part of the seal,
		// since only seal.x4 is left out.
		newZipFile.addStream(new ByteArrayInputStream(new byte[0]), metaInfParameters);
		return newZipFile;
	}

	private static List<FileHeader> getFileHeaders(ZipFile zipFile) throws ZipException {
		return Stream.of(zipFile.getFileHeaders().toArray()).filter(FileHeader.class::isInstance).map(FileHeader.class::cast)
				.collect(Collectors.toList());
	}

	private static ZipParameters createZipParameters(String password) {
		ZipParameters parameters = new ZipParameters();
		parameters.setEncryptFiles(true);
		// standard zip encryption
		parameters.setEncryptionMethod(0);
		parameters.setAesKeyStrength(3);
		parameters.setPassword(password.toCharArray());
		parameters.setSourceExternalStream(true);
		return parameters;
	}
}
