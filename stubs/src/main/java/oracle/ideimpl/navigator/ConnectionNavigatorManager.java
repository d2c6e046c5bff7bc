// Stand-in for the IDE host's connection navigator manager (the navigator showing the Connections node).
package oracle.ideimpl.navigator;

import oracle.ide.navigator.NavigatorManager;

public class ConnectionNavigatorManager extends NavigatorManager
{
}
