/*
 * Adapts an o2 registry to g3. It builds a k2 over the registry for a requested class, or for the
 * class given by registry.h(). It also passes through the registry's class set and the registry's
 * runtime class.
 */
package firebase.auth.api.internal;

import java.security.GeneralSecurityException;
import java.util.Set;

final class RegistryPrimitiveAccess implements g3 {
   final o2 registry;

   @Override
   public final <Q> i2<Q> a(Class<Q> primitiveClass) throws GeneralSecurityException {
      try {
         k2<Q> primitive = new k2<Q>(this.registry, primitiveClass);
         return primitive;
      } catch (IllegalArgumentException e) {
         // An IllegalArgumentException from the k2 constructor is rethrown as a checked
         // GeneralSecurityException, with the original kept as the cause.
         throw new GeneralSecurityException("Primitive type not supported", e);
      }
   }

   @Override
   public final i2<?> b() {
      o2 registry = this.registry;
      return new k2<>(registry, registry.h());
   }

   @Override
   public final Class<?> m() {
      return null;
   }

   @Override
   public final Class<?> c() {
      return this.registry.getClass();
   }

   @Override
   public final Set<Class<?>> d() {
      return this.registry.g();
   }

   RegistryPrimitiveAccess(o2 registry) {
      this.registry = registry;
   }
}
