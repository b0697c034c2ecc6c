// Stand-in for ImmersionBar components: ImmersionOwner under its shrunk name
// (com.gyf.immersionbar.components.OooO0OO). Its members carry the shrunk names the app implements;
// the served ImmersionOwner's members hand on to them.
package com.gyf.immersionbar.components;

public interface OooO0OO extends ImmersionOwner {

    /** onLazyBeforeView. */
    void OooO();

    /** onLazyAfterView. */
    void OooO0o0();

    /** onVisible. */
    void OooO0Oo();

    /** onInvisible. */
    void OooO0o();

    /** initImmersionBar. */
    void OooO00o();

    /** immersionBarEnabled. */
    boolean OooO0O0();

    @Override
    default void onLazyBeforeView() {
        OooO();
    }

    @Override
    default void onLazyAfterView() {
        OooO0o0();
    }

    @Override
    default void onVisible() {
        OooO0Oo();
    }

    @Override
    default void onInvisible() {
        OooO0o();
    }

    @Override
    default void initImmersionBar() {
        OooO00o();
    }

    @Override
    default boolean immersionBarEnabled() {
        return OooO0O0();
    }
}
