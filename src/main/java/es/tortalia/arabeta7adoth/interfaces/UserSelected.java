/*
 * An empty interface; it declares no methods to implement.
 */
package es.tortalia.arabeta7adoth.interfaces;

public interface UserSelected {
}
