package de.lanritro.x4.core.api;

import de.lanritro.integration.util.x4documents.X4Document;

/**
 * a process result
 */
public interface ProcessResult {

  /**
   * get the document
   * @return the document
   */
  X4Document getOutput();

  /**
   * get the state
   * @return the state
   */
  int getState();
}
