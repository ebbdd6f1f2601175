/*
 * Mutable holder of two action names, a from-action and a to-action, both set by the constructor
 * and each replaceable later through its own setter.
 */
package de.lanritro.x4.server.shared.problem.validators.beans;

public class Transition {
  private String fromAction;
  private String toAction;

  public Transition(String fromAction, String toAction) {
    this.fromAction = fromAction;
    this.toAction = toAction;
  }

  public String getFromAction() {
    return fromAction;
  }

  public void setFromAction(String fromAction) {
    this.fromAction = fromAction;
  }

  public String getToAction() {
    return toAction;
  }

  public void setToAction(String toAction) {
    this.toAction = toAction;
  }

}
