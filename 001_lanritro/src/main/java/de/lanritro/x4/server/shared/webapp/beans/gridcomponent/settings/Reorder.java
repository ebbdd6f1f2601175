/*
 * Empty element type with no attributes; GridSettings records only whether a Reorder entry exists,
 * and uses NAME as its element name.
 */
package de.lanritro.x4.server.shared.webapp.beans.gridcomponent.settings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = Reorder.NAME)
@XmlAccessorType(XmlAccessType.FIELD)
public class Reorder {

  public static final String NAME = "Reorder";
  
}
