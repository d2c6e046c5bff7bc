package oracle.jdevimpl.debugger.support;

/** What a debugger back-end can do. */
public interface DebugCapabilities
{
}
