package de.lanritro.x4.server.shared.casemanagement;

import java.util.UUID;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

/**
 * Common part of the case management data (business data and case states): a name, a second
 * text (the description, or the display name of a state) and the id.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public abstract class CaseData {

  @XmlAttribute(name = "Name")
  private String name;

  @XmlElement(name = "Description")
  private String description;

  @XmlAttribute(name = "Id")
  private UUID id;

  /**
   * For JAXB; there are no getters or setters, so JAXB reads and writes the private fields and
   * subclasses set them only through the other constructor.
   */
  protected CaseData() { }

  protected CaseData(final String name, final String description, final UUID id) {
    this.name = name;
    this.description = description;
    this.id = id;
  }

}
