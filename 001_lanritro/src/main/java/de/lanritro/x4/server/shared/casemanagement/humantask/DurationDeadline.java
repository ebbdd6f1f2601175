package de.lanritro.x4.server.shared.casemanagement.humantask;

import java.util.Date;
import java.util.Optional;
import java.util.UUID;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;
import javax.xml.datatype.Duration;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DurationDeadline")
public class DurationDeadline implements Deadline
{
	@XmlAttribute(name = "continueWithCaseState")
	private UUID continueWithCaseState;
	
	@XmlValue
	private Duration value;
	
	public Duration getValue() {return value;}
	public void setValue(Duration value) {this.value = value;}
	
	// The deadline lies the duration after the moment it is calculated.
	@Override
	public Optional<Date> getCalculatedAbsoluteDeadline()
	{
		return Optional.ofNullable(getValue()).map(duration -> {
			Date deadline = new Date();
			duration.addTo(deadline);
			return deadline;
		});
	}
	
	@Override
	public UUID getContinueWithCaseState() {return continueWithCaseState;}
	public void setContinueWithCaseState(UUID continueWithCaseState) {this.continueWithCaseState = continueWithCaseState;}

}
