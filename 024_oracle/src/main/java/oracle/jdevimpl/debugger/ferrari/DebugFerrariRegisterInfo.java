package oracle.jdevimpl.debugger.ferrari;

import oracle.jdevimpl.debugger.support.DebugRegisterInfo;

/** A machine register of a thread of the Ferrari VM, with its value at one stop. */
final class DebugFerrariRegisterInfo implements DebugRegisterInfo
{
  DebugFerrari df;
  DebugFerrariThreadInfo thread;
  int offset;
  String name;
  String value;
  String hexValue;

  DebugFerrariRegisterInfo(DebugFerrari df, DebugFerrariThreadInfo thread, int offset,
                           String name, String value, String hexValue)
  {
    this.df = df;
    this.thread = thread;
    this.offset = offset;
    this.name = name;
    this.value = value;
    this.hexValue = hexValue;
  }

  public String getName()
  {
    return name;
  }

  public String getHexValue()
  {
    return hexValue;
  }

  /** Gives the register a new value (decimal text); true if the VM took it. */
  public boolean modifyRegister(String newValue)
  {
    return df.modifyRegister(this, newValue);
  }
}
