/*
 * Writes a p2 keyset to an r2 output via keyset.b(), and builds a p2 back from a u5 input through
 * p2.a.
 */
package firebase.auth.api.internal;

import java.io.IOException;
import java.security.GeneralSecurityException;

public final class KeysetSerialization {
   public static void writeKeyset(p2 keyset, r2 output) throws IOException {
      output.b(keyset.b());
   }

   public static p2 parseKeyset(u5 input) throws GeneralSecurityException, IOException {
      return p2.a(input.a());
   }
}
