package de.lanritro.x4.server.shared.log4j;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * One line of the server log, written as a LogEntry element of GetLogResponse.
 */
@XmlAccessorType( XmlAccessType.FIELD )
public class LogLine {

    @XmlElement(name = "Line")
    private String line;

    public LogLine() {
    }

    public LogLine(String line) {
        this.line = line;
    }

    public String getLine() {
        return line;
    }

}
