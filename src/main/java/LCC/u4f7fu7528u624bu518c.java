/*
 * Declares an empty annotation type with no elements, usable only as a marker.
 */
package LCC;

public @interface u4f7fu7528u624bu518c {}
