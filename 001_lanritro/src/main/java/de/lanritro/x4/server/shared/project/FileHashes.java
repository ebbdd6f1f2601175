/*
 * Computes a SHA-256 digest of a byte array with Guava's hashing utilities.
 */
package de.lanritro.x4.server.shared.project;

import com.google.common.hash.HashCode;
import com.google.common.hash.Hashing;

public class FileHashes {
  public HashCode generateHash(byte[] content) {
    return Hashing.sha256().hashBytes(content);
  }
}
