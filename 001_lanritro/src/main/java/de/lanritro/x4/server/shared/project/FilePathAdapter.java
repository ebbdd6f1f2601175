/*
 * JAXB adapter that converts between a path string in XML and its list of segments, handing both
 * directions to the PathSegments helpers.
 */
package de.lanritro.x4.server.shared.project;

import de.lanritro.x4.server.shared.project.beans.PathSegments;

import java.util.List;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class FilePathAdapter extends XmlAdapter<String, List<String>> {

  @Override
  public List<String> unmarshal(String path) throws Exception {
    return PathSegments.toPathSegments(path);
  }

  @Override
  public String marshal(List<String> pathSegments) throws Exception {
    return PathSegments.pathSegmentsAsString(pathSegments);
  }

}
