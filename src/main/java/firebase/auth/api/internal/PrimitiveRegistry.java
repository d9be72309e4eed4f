/*
 * Declares a lookup of a c0 by class, and a check for whether one exists.
 */
package firebase.auth.api.internal;

interface PrimitiveRegistry {
   c0 getFactory(Class<?> type);

   boolean hasFactory(Class<?> type);
}
