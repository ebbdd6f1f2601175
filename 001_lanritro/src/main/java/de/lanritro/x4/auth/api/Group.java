package de.lanritro.x4.auth.api;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * A user group of the server's authorisation, listed by GroupsResponse. A class rather than an
 * interface so that JAXB can bind it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Group {

}
