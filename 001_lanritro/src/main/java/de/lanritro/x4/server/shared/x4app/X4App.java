package de.lanritro.x4.server.shared.x4app;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * An x4 app as listed in GetX4AppsResponse.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class X4App {
}
