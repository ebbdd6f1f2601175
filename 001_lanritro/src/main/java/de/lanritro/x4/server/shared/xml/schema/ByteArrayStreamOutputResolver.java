/*
 * Collects each schema document that JAXB schema generation writes into an in-memory byte buffer
 * keyed by its suggested file name. It then turns every buffer into a StreamSource, so the
 * generated schemas can be handed to a SchemaFactory without touching disk.
 */
package de.lanritro.x4.server.shared.xml.schema;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.xml.bind.SchemaOutputResolver;
import javax.xml.transform.Result;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

public class ByteArrayStreamOutputResolver extends SchemaOutputResolver {
    private Map<String, ByteArrayOutputStream> results = new HashMap<>();

    @Override
    public Result createOutput(String namespaceURI, String suggestedFileName) throws IOException {
        // A repeated file name reuses the existing buffer, so a second output for the same name
        // appends to it instead of replacing it.
        if (!results.containsKey(suggestedFileName)) {
            results.put(suggestedFileName, new ByteArrayOutputStream());
        }
        StreamResult result = new StreamResult(results.get(suggestedFileName));
        result.setSystemId("");
        return result;
    }

    public StreamSource[] getSchemaContent() {
        List<StreamSource> streamSources = results.entrySet().stream()
                .map(this::createStreamSource)
                .collect(Collectors.toList());

        return streamSources.toArray(new StreamSource[0]);
    }

    private StreamSource createStreamSource(Map.Entry<String, ByteArrayOutputStream> entry) {
        // toByteArray takes a copy of the bytes written so far, so output written after this call
        // is not seen by the returned source.
        return new StreamSource(new ByteArrayInputStream(entry.getValue().toByteArray()));
    }

    public Map<String, ByteArrayOutputStream> getResults() {
        return results;
    }
}
