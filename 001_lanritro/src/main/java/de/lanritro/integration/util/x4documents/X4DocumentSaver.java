/*
 * Writes a document's bytes, without conversion, to a stream and then closes that stream.
 */
package de.lanritro.integration.util.x4documents;

import de.lanritro.Copyright;

import java.io.IOException;
import java.io.OutputStream;

@Copyright("Copyright by LanriTro GmbH. All rights reserved.")
public class X4DocumentSaver {
    public static void save(X4Document doc, OutputStream os)
        throws X4DocumentException, IOException {
        try {
            os.write(doc.getAsByteArray());
        } finally {
            // Runs even when the write fails, so the stream is closed afterwards in every case.
            os.close();
        }
    }
}
