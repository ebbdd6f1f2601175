package de.lanritro.x4.server.shared.project.beans;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * This class represents a legacy bpm project.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class LegacyBPMProject extends BaseProject {


}
