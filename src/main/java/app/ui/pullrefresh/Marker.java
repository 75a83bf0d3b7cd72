/*
 * Interface with no members, so implementing it adds only a type that other code can test for.
 */
package app.ui.pullrefresh;

public interface Marker 
{}
