package oracle.jdevimpl.debugger.ferrari;

import oracle.jdevimpl.debugger.support.DebugClassInfo;
import oracle.jdevimpl.debugger.support.DebugDataInfo;
import oracle.jdevimpl.debugger.support.DebugVariableInfo;

/**
 * A variable of a frame of the Ferrari VM. varType is what the VM was asked for: 1 arguments,
 * 2 locals, 3 the return value, 4 the value just returned (0 when read as part of a slot or root).
 */
final class DebugFerrariVariableInfo implements DebugVariableInfo
{
  DebugFerrari df;
  int stoppedCount;
  DebugFerrariClassInfo clazz;
  String name;
  DebugFerrariDataInfo data;
  int varType;

  DebugFerrariVariableInfo(DebugFerrari df, DebugFerrariClassInfo clazz, String name,
                           DebugFerrariDataInfo data, int varType)
  {
    this.df = df;
    this.stoppedCount = df.stoppedCount;
    this.clazz = clazz;
    this.name = name;
    this.data = data;
    this.varType = varType;
  }

  public boolean hasExpired()
  {
    return df.stoppedCount != stoppedCount;
  }

  public DebugClassInfo getClassInfo()
  {
    return clazz;
  }

  public String getName()
  {
    return name;
  }

  /** The VM reports a variable with a value only where its scope covers the frame's position. */
  public boolean isInScope()
  {
    return data != null;
  }

  public boolean isArgument()
  {
    return varType == 1;
  }

  public boolean isLocal()
  {
    return varType == 2;
  }

  public boolean isReturn()
  {
    return varType == 3;
  }

  public boolean isReturned()
  {
    return varType == 4;
  }

  public DebugDataInfo getDataInfo()
  {
    return data;
  }

  /** A long or a double takes two slots of a frame, any other value one. */
  public int getSlotSize()
  {
    return clazz.name.equals("long") || clazz.name.equals("double") ? 2 : 1;
  }
}
