/*
 * Common type for a task's deadline. The defaults mean no absolute date and no follow-up case
 * state, so implementations override only what they carry.
 */
package de.lanritro.x4.server.shared.casemanagement.humantask;

import java.util.Date;
import java.util.Optional;
import java.util.UUID;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlSeeAlso({NoDeadline.class, DurationDeadline.class, UntilDeadline.class})
public interface Deadline
{
	default Optional<Date> getCalculatedAbsoluteDeadline() {return Optional.empty();}
	
	default UUID getContinueWithCaseState() {return null;}
	
}
