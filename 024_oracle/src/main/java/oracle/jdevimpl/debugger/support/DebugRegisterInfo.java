package oracle.jdevimpl.debugger.support;

/** A machine register of a thread. */
public interface DebugRegisterInfo
{
}
