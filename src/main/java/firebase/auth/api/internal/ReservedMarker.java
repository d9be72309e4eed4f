/*
 * Declares an empty package-private class with no fields, methods or behaviour.
 */
package firebase.auth.api.internal;

final class ReservedMarker {
}
