package de.lanritro.integration.util.sax.digesterext;

import de.lanritro.Copyright;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.digester.Rule;
import org.xml.sax.Attributes;

//------------------------------------------------------------------------------
/** <b>Description</b><br>
  * Initializes a Java-Sql-Date.<br>
  * The format can be set with the attribute "format".
  **/
@Copyright("Copyright by LanriTro GmbH. All rights reserved.")
public class JavaSQLDateInitializerRule extends Rule {

    private String format = "yyyy-MM-dd HH:mm:ss";

    /**
     * Constructor comment.
     *
     */
    public JavaSQLDateInitializerRule() {
       super();
    }

    /**
     * Constructor comment.
     *
     * @param atts
     */
    public JavaSQLDateInitializerRule(Attributes atts) {
        super();
        // A blank or missing format keeps the default pattern.
        if (atts.getValue("format") != null && atts.getValue("format").trim().length() > 0) {
            this.format = atts.getValue("format");
        }
    }

    /**
     * Does nothing.<br>
     *
     * @param namespace
     * @param name
     * @param attributes
     *
     * @throws Exception
     *
     * @see org.apache.commons.digester.Rule#begin(java.lang.String, java.lang.String, org.xml.sax.Attributes)
     */
    public void begin(String namespace, String name, Attributes attributes) throws Exception {
    }

    /**
     * The string is parsed and converted to a java.sql.Date-Instance;
     * an empty text yields the current time.<br>
     *
     * @see org.apache.commons.digester.Rule#body(java.lang.String, java.lang.String, java.lang.String)
     */
    public void body(String namespace, String name, String text) throws Exception {
        // Empty or whitespace-only text pushes the current time instead of failing to parse.
        if (text != null && text.trim().length() > 0) {
            // A new formatter is made per call because SimpleDateFormat is not thread-safe.
            SimpleDateFormat dateFormat = new SimpleDateFormat(this.format);
            // parse accepts a leading match and ignores trailing text; a mismatch throws
            // ParseException.
            Date date = dateFormat.parse(text);
            digester.push(new java.sql.Date(date.getTime()));
        } else {
        	digester.push(new java.sql.Date(System.currentTimeMillis()));
        }
    }

    /**
     *
     *
     * @param namespace
     * @param name
     *
     * @throws Exception
     *
     */
    public void end(String namespace, String name) throws Exception {
        // Balances the push in body. If body is not called for an element, this pops some other
        // object.
        digester.pop();
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    public String toString() {
       return "JavaSQLDateInitializerRule [" + format + "]";
    }

}
