/*
 * JAXB root element holding log lines, bound by field so each line is written as a LogEntry
 * element.
 */
package de.lanritro.x4.server.shared.log4j;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "GetLogResponse")
@XmlAccessorType( XmlAccessType.FIELD )
public class GetLogResponse {

    @XmlElement(name = "LogEntry")
    private List<LogLine> logEntries = new ArrayList<>();

    
    /**
     * Returns the field itself, so callers fill the response by adding to this list.
     */
    public List<LogLine> getLogEntries() {
        return logEntries;
    }

}
