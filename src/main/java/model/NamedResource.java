/*
 * Marks a type whose name is given as an int value.
 */
package model;

public interface NamedResource {
    int getName();
}
