/*
 * Implements c0 with three methods that each throw a NullPointerException through throw null.
 */
package firebase.auth.api.internal;

final class EmptyKeyInfo implements c0 {
   @Override
   public final f0 b() {
      throw null;
   }

   @Override
   public final int c() {
      throw null;
   }

   @Override
   public final boolean a() {
      throw null;
   }
}
