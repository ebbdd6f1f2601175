/*
 * Fixes the validator's model type to a parsed W3C DOM document.
 */
package de.lanritro.x4.server.shared.problem.validators.interfaces;

import org.w3c.dom.Document;

public interface XmlDocumentBasedValidator extends ModelValidator<Document> {

}
