package de.lanritro.x4.server.shared.webapp.beans;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Definition of a web application.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WebApp")
public class WebApp {
}
