/*
 * Extends bm with a single method that receives a result of type T.
 */
package firebase.auth.api.internal;

public interface ResultCallback<T> extends bm {
   void onResult(T result);
}
