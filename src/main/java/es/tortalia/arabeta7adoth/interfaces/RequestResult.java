/*
 * Reports the outcome of a request: onSucces with the result, or onError.
 */
package es.tortalia.arabeta7adoth.interfaces;

public interface RequestResult {
    void onSucces(Object result);

    void onError();
}
