/*
 * Holds two fixed int identifier values as compile-time constants.
 */
package app.resource.ids;

public final class ResourceIdPair {
  public static final int firstId = 0x7F0B0002;
  public static final int secondId = 0x7F0B0013;
}
