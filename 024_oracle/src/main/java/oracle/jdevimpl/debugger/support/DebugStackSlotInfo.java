package oracle.jdevimpl.debugger.support;

/** One slot of a stack frame. */
public interface DebugStackSlotInfo
{
}
