/*
 * Integer resource IDs for the drawables this feature refers to.
 */
package mozilla.components.feature.pwa;

public final class R$drawable {
    public static final int ic_pwa = 2131231532;
    public static final int ic_refresh = 2131231538;
}
