package oracle.jdevimpl.debugger.shared;

import oracle.jdevimpl.debugger.support.DebugDisassembleInfo;

/** A source line in a disassembly: the entries that follow belong to it. */
public final class DebugSharedDisassembleJava implements DebugDisassembleInfo
{
  private int line;

  public DebugSharedDisassembleJava(int line)
  {
    this.line = line;
  }

  /** The source line the entries after this one belong to. */
  public int getLine()
  {
    return line;
  }
}
