// Stand-in for the JSR-198 extension API's server connector (javax.ide.debug.ServerConnector): a debugger that listens for the debuggee.
package javax.ide.debug;

public interface ServerConnector
{
}
