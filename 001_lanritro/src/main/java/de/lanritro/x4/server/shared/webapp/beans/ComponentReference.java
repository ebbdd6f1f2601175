package de.lanritro.x4.server.shared.webapp.beans;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Reference to a component of another file.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ComponentReference")
public class ComponentReference extends Component {
}
