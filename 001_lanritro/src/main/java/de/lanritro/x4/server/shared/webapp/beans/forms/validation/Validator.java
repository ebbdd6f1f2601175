/*
 * Abstract JAXB base for validators. XmlSeeAlso registers the eleven listed subclasses, so a
 * context built from this base also knows them.
 */
package de.lanritro.x4.server.shared.webapp.beans.forms.validation;

import javax.xml.bind.annotation.XmlSeeAlso;

@XmlSeeAlso({
	Contains.class, 
	Email.class, 
	EndsWith.class, 
	Max.class, 
	MaxLength.class, 
	Min.class,
	MinLength.class, 
	Regex.class, 
	StartsWith.class, 
	Value.class,
	Required.class
})
public abstract class Validator {}
