package oracle.jdevimpl.debugger.support;

/** An object kept from garbage collection by the debugger. */
public interface DebugPinnedInfo
{
}
