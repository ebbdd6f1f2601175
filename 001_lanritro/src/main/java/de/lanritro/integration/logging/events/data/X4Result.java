/*
 * Records the outcome of a transformation or validation step: how long it took, an integer return
 * state, and an optional result document, and writes these to a PropertyWriter. The static factory
 * derives the duration from two instants and copies a raw X4Document into a Document; the
 * constructor takes both already built.
 */
package de.lanritro.integration.logging.events.data;

import de.lanritro.integration.logging.events.io.PropertySource;
import de.lanritro.integration.logging.events.io.PropertyWriter;
import de.lanritro.integration.util.x4documents.X4Document;

import java.time.Duration;
import java.time.Instant;
import java.util.Objects;
import java.util.Optional;

/**
 * Simple event object that contains the most important informations of an
 * transformation or validation step.
 */
public class X4Result implements PropertySource {

	private final Duration duration;
	private final int returnState;
	private final Document opt_resultDocument;

	/**
	 * Stop at 10:00:02 and start at 10:00:00 give PT2S; reversed instants give a negative
	 * duration. A null document stays absent instead of reaching the Document constructor, which
	 * rejects null.
	 */
	public static X4Result of(Instant startTime, Instant stopTime, int returnState, X4Document opt_resultDocument) {
		Document result;
		if (null == opt_resultDocument)
			result = null;
		else
			result = new Document(opt_resultDocument);

		return new X4Result(Duration.between(startTime, stopTime), returnState, result);
	}

	public X4Result(Duration duration, int returnState, Document opt_resultDocument) {
		super();

		this.duration = Objects.requireNonNull(duration, "duration cannot be null");
		this.returnState = returnState;
		this.opt_resultDocument = opt_resultDocument;
	}

	public Duration getDuration() {
		return duration;
	}

	public int getReturnState() {
		return returnState;
	}

	public Optional<Document> getResultDocument() {
		return Optional.ofNullable(this.opt_resultDocument);
	}

	@Override
	public void writeTo(PropertyWriter writer) {
		writer.propertyValue("duration", this.duration);
		writer.propertyValue("returnState", this.returnState);

		// Only the sign matters: 0 gives "No Result", 5 gives "Successful", -1 gives "Failed".
		writer.propertyValue("returnStateAsText", this.returnState == 0 ? "No Result"
				: this.returnState > 0 ? "Successful" : "Failed");
		// Null is passed through when no document exists.
		writer.propertyObject("resultDocument", this.opt_resultDocument);
	}
}
