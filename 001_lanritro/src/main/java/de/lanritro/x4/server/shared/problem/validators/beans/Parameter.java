package de.lanritro.x4.server.shared.problem.validators.beans;

/**
 * Name and value of one parameter of a workflow action.
 */
public class Parameter {
  private final String name;
  private final String value;

  /**
   * Both values are stored exactly as given; null is neither checked nor replaced.
   */
  public Parameter(String name, String value) {
    this.name = name;
    this.value = value;
  }

  public String getName() {
    return name;
  }

  public String getValue() {
    return value;
  }

}
