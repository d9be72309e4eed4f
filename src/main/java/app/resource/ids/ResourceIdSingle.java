/*
 * Holds one fixed int identifier value as a compile-time constant.
 */
package app.resource.ids;

public final class ResourceIdSingle {
  public static final int singleId = 0x7F100003;
}
