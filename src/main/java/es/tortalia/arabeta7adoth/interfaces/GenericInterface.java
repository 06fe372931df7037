/*
 * A callback with no arguments. PrepararApis calls it when it is done.
 */
package es.tortalia.arabeta7adoth.interfaces;

public interface GenericInterface {
    void onAction();
}
