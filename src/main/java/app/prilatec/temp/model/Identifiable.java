/*
 * Marks a type whose instances expose an identity value as a plain Object.
 */
package app.prilatec.temp.model;

public interface Identifiable {
    public Object getIdentity();
}
