/*
 * Computes and holds a content fingerprint: byte length, SHA-256 hex digest and a git blob object
 * id, the SHA-1 of "blob <length>\0" followed by the content. The factories hash the bytes and
 * call the public constructor, which rejects null digests and negative lengths. UNAVAILABLE comes
 * from the private constructor with length -1, so it never equals a fingerprint of real content,
 * not even of zero-length content. Equality uses length and SHA-256 only, and writeTo emits all
 * three values.
 */
package de.lanritro.integration.logging.events.data;

import de.lanritro.Copyright;
import de.lanritro.integration.logging.events.io.PropertySource;
import de.lanritro.integration.logging.events.io.PropertyWriter;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Objects;

/**
 * Representation of SHA-256 and Git Hash-ID for content in form of byte[].
 * It provides static methods to calculate SHA-256 and Git Hash for content. It also provides a specific
 * "unavailable" fingerprint, which can be differentiated from fingerprint of 0-length content.
 */
@Copyright("Copyright by LanriTro GmbH. All rights reserved.")
public final class Fingerprint implements Serializable, PropertySource {
	public static final Fingerprint UNAVAILABLE = new Fingerprint(false);

	public static Fingerprint of(byte[] content) {
		String sha_256 = makeSha256(content);
		String git = makeGitContentId(content);
		return new Fingerprint(sha_256, content.length, git);
	}

	/**
	 * The empty gitObjectId is ignored by equals and hashCode, so the result equals the one from
	 * of for the same bytes.
	 */
	public static Fingerprint withoutGitIdOf(byte[] content) {
		String sha_256 = makeSha256(content);
		return new Fingerprint(sha_256, content.length, "");
	}

	private static String makeGitContentId(byte[] content) {
		try {
			MessageDigest digester_git = MessageDigest.getInstance("SHA-1");
			// For 5 bytes of content the header is "blob 5" followed by a NUL byte, hashed before
			// the content as git does for blob ids.
			String gitHeader = gitHeaderPrefix + Integer.toString(content.length) + gitHeaderSuffix;
			digester_git.update(gitHeader.getBytes(StandardCharsets.US_ASCII));
			byte[] digest_git = digester_git.digest(content);
			return toHexString(digest_git);
		} catch (NoSuchAlgorithmException e) {
			throw new AssertionError("All JVMs have to support SHA-1 and SHA-256", e);
		}
	}

	private static String makeSha256(byte[] content) {
		try {
			MessageDigest digester_sha256 = MessageDigest.getInstance("SHA-256");
			byte[] digest_sha256 = digester_sha256.digest(content);
			return toHexString(digest_sha256);
		} catch (NoSuchAlgorithmException e) {
			throw new AssertionError("All JVMs have to support SHA-1 and SHA-256", e);
		}
	}

	private final long length;
	private final String sha_256;
	private final String gitObjectId;

	private static final String gitHeaderPrefix = "blob ";
	private static final String gitHeaderSuffix = "\0";

	/**
	 * Length -1 cannot pass the public constructor, so only this path creates it.
	 */
	private Fingerprint(boolean valid) {
		super();
		this.length = -1;
		this.sha_256 = "";
		this.gitObjectId = "";
	}

	public Fingerprint(String sha_256, long length, String gitObjectId) {
		super();
		this.sha_256 = Objects.requireNonNull(sha_256, "sha_256 cannot be null");
		this.gitObjectId = Objects.requireNonNull(gitObjectId, "gitObjectId cannot be null");
		if (length < 0) {
			throw new IllegalArgumentException("length cannot be negative: " + length);
		}
		this.length = length;
	}

	public String getSha_256() {
		return sha_256;
	}

	public long getLength() {
		return length;
	}

	public String getGitObjectId() {
		return gitObjectId;
	}

	@Override
	public int hashCode() {
		return sha_256.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof Fingerprint) {
			Fingerprint other = (Fingerprint) obj;
			return length == other.length && sha_256.equals(other.sha_256);
		} else {
			return false;
		}
	}

	private static final char[] HEXDIGITS = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd',
			'e', 'f' };

	private static String toHexString(byte[] bytes) {
		StringBuilder sb = new StringBuilder(bytes.length * 2);
		for (int i = 0; i < bytes.length; i++) {
			// The byte is sign-extended, but both masks keep values in 0..15: byte -1 gives low 15
			// and high 0xF0 >>> 4 = 15, written as "ff".
			int toEncode = bytes[i];
			int lowNibble = (toEncode & 0xF);
			int highNibble = (toEncode & 0xF0);
			highNibble >>>= 4;
			sb.append(HEXDIGITS[highNibble]);
			sb.append(HEXDIGITS[lowNibble]);
		}
		return sb.toString();
	}

	@Override
	public void writeTo(PropertyWriter writer) {
		writer.propertyValue("length", length);
		writer.propertyValue("sha_256", sha_256);
		writer.propertyValue("gitObjectId", gitObjectId);
		
	}
}
