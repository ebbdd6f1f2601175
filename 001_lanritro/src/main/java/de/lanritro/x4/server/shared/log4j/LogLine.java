package de.lanritro.x4.server.shared.log4j;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * One line of the server log, written as a LogEntry element of GetLogResponse.
 */
@XmlAccessorType( XmlAccessType.FIELD )
public class LogLine {

}
