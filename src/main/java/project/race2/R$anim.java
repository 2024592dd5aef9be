/*
 * Animation resource ids under type byte 0x04, entries 0 and 1.
 */
package project.race2;

public final class R$anim {
    public static final int eden_loading_anim = 0x7f040000;
    public static final int brasaria_loading_anim = 0x7f040001;
}
