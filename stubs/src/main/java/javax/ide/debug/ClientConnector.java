// Stand-in for the JSR-198 extension API's client connector (javax.ide.debug.ClientConnector): a debugger that attaches to the debuggee.
package javax.ide.debug;

public interface ClientConnector
{
}
