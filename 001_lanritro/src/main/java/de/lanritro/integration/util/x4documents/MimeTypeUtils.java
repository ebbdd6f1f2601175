/*
 * Holds mime-type constants and predicates over them. Text types are those starting with "text"
 * plus application/xml, binary is everything else, and XML means text/xml or application/xml.
 * getIANAEncodingName maps a charset alias to Java's canonical name.
 */
package de.lanritro.integration.util.x4documents;

import de.lanritro.Copyright;

import java.nio.charset.Charset;

/** The mime-types that are needed often. Saves typing work. */
@Copyright("Copyright by LanriTro GmbH. All rights reserved.")
public class MimeTypeUtils {
    /** An xml-encoded text. */
    public static final String TEXTXML = "text/xml";
    public static final String TEXTPLAIN = "text/plain";
    public static final String TEXTHTML = "text/html";
    public static final String APPLICATIONOCTETSTREAM = "application/octet-stream";
    public static final String APPLICATIONXML = "application/xml";

    /**
     * Comparisons are case-sensitive, and a null mimeType throws NullPointerException; "text/xml;
     * charset=UTF-8" still counts as text because only the prefix is checked.
     */
    public static boolean isText(String mimeType) {
        boolean result = false;

        if (mimeType.startsWith("text")) {
            result = true;
        } else if (mimeType.equals(APPLICATIONXML)) {
            result = true;
        }

        return result;
    }

    public static boolean isBinary(String mimeType) {
        return !isText(mimeType);
    }

    public static boolean isXML(String mimeType) {
        // Exact match only, so "text/xml; charset=UTF-8" is not XML here even though isText
        // accepts it.
        if (mimeType.equals(TEXTXML) || mimeType.equals(APPLICATIONXML)) {
            return true;
        }

        return false;
    }

    public static boolean isPlainTextOrHTML(String mimeType) {
        if (mimeType.equals(TEXTPLAIN) || mimeType.equals(TEXTHTML)) {
            return true;
        } else {
            return false;
        }
    }

    public static String getIANAEncodingName(String name) {
        // Charset.forName throws for unknown or illegal names instead of returning null; for
        // example, "utf8" yields "UTF-8".
        return Charset.forName(name).name();
    }
}
