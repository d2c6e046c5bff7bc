package oracle.jdevimpl.debugger.support;

/** Stops at a line of a source file of a package. */
public interface DebugBreakpointPackageFileLine extends DebugBreakpointFileLine
{
}
