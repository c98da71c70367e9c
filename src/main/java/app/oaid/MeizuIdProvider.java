/*
 * A UriIdProvider bound to one fixed content authority with an empty path, so it queries the
 * authority's root URI.
 */
package app.oaid;

public class MeizuIdProvider extends UriIdProvider {
    private boolean meizuSupported = false;
    private boolean meizuChecked = false;

    public MeizuIdProvider() {
        super("com.meizu.flyme.openidsdk", "");
    }
}
