/*
 * Integer resource ID for the reader view layout.
 */
package mozilla.components.feature.readerview;

public final class R$layout {
    public static final int mozac_feature_readerview_view = 2131559000;
}
