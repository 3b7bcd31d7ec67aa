/*
 * Holds no members, and its private constructor blocks instantiation.
 */
package is.sidekick.app.sidekickendpoint;

public class SidekickendpointScopes {

    private SidekickendpointScopes() {
    }
}
