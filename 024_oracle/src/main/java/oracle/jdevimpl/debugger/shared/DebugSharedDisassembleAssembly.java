package oracle.jdevimpl.debugger.shared;

import oracle.jdevimpl.debugger.support.DebugDisassembleInfo;

/** A machine instruction in a disassembly: its address and its text. */
public final class DebugSharedDisassembleAssembly implements DebugDisassembleInfo
{
  private long address;
  private String text;

  public DebugSharedDisassembleAssembly(long address, String text)
  {
    this.address = address;
    this.text = text;
  }

  public long getAddress()
  {
    return address;
  }

  public String getText()
  {
    return text;
  }
}
