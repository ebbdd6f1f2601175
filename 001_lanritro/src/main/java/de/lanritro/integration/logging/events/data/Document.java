package de.lanritro.integration.logging.events.data;

import de.lanritro.integration.logging.events.io.PropertySource;
import de.lanritro.integration.logging.events.io.PropertyWriter;
import de.lanritro.integration.util.x4documents.X4Document;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Objects;
import java.util.Optional;

/**
 * A compact representation for handing around input and output documents for
 * stages.
 * 
 * This class provides some convenience methods to ease interfacing with events.
 */
public class Document implements PropertySource {

	private final String opt_mimetype;
	private final String opt_encoding;
	/**
	 * a private copy of the data. It might be too expensive to always copy the data
	 * into new buffers
	 */
	private final byte[] content;
	/**
	 * The field is volatile so a fingerprint computed on one thread is visible to others.
	 * Concurrent first calls may each compute it, which is harmless because the result is equal.
	 */
	private volatile Fingerprint fingerprint;

	/**
	 * A null input gives an empty Optional instead of the NullPointerException that the
	 * constructor throws.
	 */
	public static Optional<Document> of(X4Document input) {
		if (null == input)
			return Optional.empty();
		return Optional.of(new Document(input));
	}

	public Document(X4Document input) {
		super();
		Objects.requireNonNull(input, "input cannot be null");

		// Assuming that an empty mimetype is set to 'null'
		this.opt_mimetype = input.getMimeType();

		// Assuming that an empty encoding is set to 'null'
		this.opt_encoding = input.getEncoding();

		// May fail with OOM error if X4Document is very large.
		this.content = input.getAsByteArray().clone();
	}

	public Document(String opt_mimetype, String opt_encoding, byte[] content) {
		super();

		this.opt_mimetype = opt_mimetype;
		this.opt_encoding = opt_encoding;

		// May fail with OOM error if content is very large.
		this.content = content.clone();
	}

	public Optional<String> getMimetype() {
		return Optional.ofNullable(opt_mimetype);
	}

	public Optional<String> getEncoding() {
		return Optional.ofNullable(opt_encoding);
	}

	public InputStream getContent() {
		// Each call returns a fresh stream over the private array, so readers never share a
		// position and cannot modify the content.
		return new ByteArrayInputStream(this.content);
	}

	/**
	 * Lazy generation of a fingerprint. Because the calculation can take a very
	 * long time.
	 */
	public Fingerprint getFingerprint() {
		// Reading the field into a local means the volatile field is read only once on the fast
		// path.
		Fingerprint temp = this.fingerprint;
		if (null != temp)
			return temp;

		temp = Fingerprint.of(this.content);
		this.fingerprint = temp;
		return temp;
	}

	@Override
	public void writeTo(PropertyWriter writer) {
		writer.propertyValue("mimetype", opt_mimetype);
		writer.propertyValue("encoding", opt_encoding);
		writer.propertyBlob("content", content);
	}

}
