package de.lanritro.x4.server.shared.webapp.beans;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * External web component.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExternalWebComponent")
public class ExternalWebComponent extends Component {
}
