/*
 * A case state, written to XML as type "State"; it adds no fields and passes its reference id,
 * name and UUID straight to CaseData.
 */
package de.lanritro.x4.server.shared.casemanagement.casestates;

import de.lanritro.x4.server.shared.casemanagement.CaseData;

import java.util.UUID;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "State")
public class CaseState extends CaseData
{

	/**
	 * The no-argument form JAXB needs; it builds a state with all three values null.
	 */
	public CaseState() {this(null, null, null);}
	
	public CaseState(String refId, String name, UUID id)
    {
	    super(refId, name, id);
    }

}
