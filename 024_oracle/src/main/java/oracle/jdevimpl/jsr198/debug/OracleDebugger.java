/*
 * Plugs into the JSR-198 debugger extension point but supports neither connector: both getters
 * throw UnsupportedOperationException for any context.
 */
package oracle.jdevimpl.jsr198.debug;

import javax.ide.command.Context;
import javax.ide.debug.ClientConnector;
import javax.ide.debug.Debugger;
import javax.ide.debug.ServerConnector;

public class OracleDebugger extends Debugger {

    public ServerConnector getServerConnector(Context context) {
        throw new UnsupportedOperationException();
    }

    public ClientConnector getClientConnector(Context context) {
        throw new UnsupportedOperationException();
    }

}
