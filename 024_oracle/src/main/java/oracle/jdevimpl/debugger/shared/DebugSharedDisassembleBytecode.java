package oracle.jdevimpl.debugger.shared;

import oracle.jdevimpl.debugger.support.DebugDisassembleInfo;

/** A bytecode in a disassembly: its offset in the method and its text. */
public final class DebugSharedDisassembleBytecode implements DebugDisassembleInfo
{
  private int offset;
  private String text;

  public DebugSharedDisassembleBytecode(int offset, String text)
  {
    this.offset = offset;
    this.text = text;
  }

  public int getOffset()
  {
    return offset;
  }

  public String getBytecode()
  {
    return text;
  }
}
