package de.lanritro.x4.server.shared.problem.validators.beans;

import java.util.HashMap;
import java.util.Map;

/**
 * One action of a workflow as the validators read it; the parameters are keyed by their id.
 */
public class Action {
  private String ID;
  private String name;
  private String module;
  private String label;
  /**
   * A HashMap: iteration order is not defined, and a second parameter with the same id replaces
   * the first. The map itself is never replaced.
   */
  private final Map<String, Parameter> parameters = new HashMap<>();

  public String getID() {
    return ID;
  }

  public void setID(String ID) {
    this.ID = ID;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setModule(String module) {
    this.module = module;
  }

  public String getLabel() {
    return label;
  }

  public void setLabel(String label) {
    this.label = label;
  }

  /**
   * The live map: parameters are added by putting into it.
   */
  public Map<String, Parameter> getParameters() {
    return parameters;
  }

}
