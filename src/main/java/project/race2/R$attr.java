/*
 * Declares no attribute ids, so nothing here can be referenced.
 */
package project.race2;

public final class R$attr {
}
