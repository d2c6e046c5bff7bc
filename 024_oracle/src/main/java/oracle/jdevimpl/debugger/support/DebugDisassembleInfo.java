package oracle.jdevimpl.debugger.support;

/** One line of a method's disassembly. */
public interface DebugDisassembleInfo
{
}
