/*
 * A deadline fixed to an absolute date, written as the element's text, with an optional
 * continueWithCaseState attribute that names the follow-up case state by UUID.
 */
package de.lanritro.x4.server.shared.casemanagement.humantask;

import java.util.Date;
import java.util.Optional;
import java.util.UUID;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UntilDeadline")
public class UntilDeadline implements Deadline
{
	@XmlAttribute(name = "continueWithCaseState")
	private UUID continueWithCaseState;
	
	@XmlValue
	private Date value;
	
	public Date getValue() {return value;}
	public void setValue(Date value) {this.value = value;}
	
	/**
	 * Returns the stored date unchanged, or an empty Optional when no date is set.
	 */
	@Override
	public Optional<Date> getCalculatedAbsoluteDeadline() {return Optional.ofNullable(getValue());}
	
	/**
	 * Null when the attribute was not given.
	 */
	@Override
	public UUID getContinueWithCaseState() {return continueWithCaseState;}
	public void setContinueWithCaseState(UUID continueWithCaseState) {this.continueWithCaseState = continueWithCaseState;}

}
