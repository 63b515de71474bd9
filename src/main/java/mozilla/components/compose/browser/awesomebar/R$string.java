/*
 * Holds one integer constant naming the awesomebar edit-suggestion string resource.
 */
package mozilla.components.compose.browser.awesomebar;

public final class R$string {
    public static final int mozac_browser_awesomebar_edit_suggestion = 2132018698;
}
