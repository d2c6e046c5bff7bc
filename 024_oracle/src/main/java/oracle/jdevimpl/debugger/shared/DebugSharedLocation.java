package oracle.jdevimpl.debugger.shared;

import oracle.jdevimpl.debugger.support.DebugClassInfo;
import oracle.jdevimpl.debugger.support.DebugLocation;
import oracle.jdevimpl.debugger.support.DebugMethodInfo;

/**
 * A code location: a method, the address and bytecode offset in it, and the source line it
 * belongs to (exact when the line starts there). Two locations are equal when method, address
 * and offset are, so a back-end can intern them and later update their lines in place.
 */
public class DebugSharedLocation implements DebugLocation
{
  private DebugMethodInfo method;
  private long address;
  private int bytecodeOffset;
  private boolean exactBC;
  private String path;
  private String filename;
  private int line;
  private boolean lineExact;

  public DebugSharedLocation(DebugMethodInfo method, long address, int bytecodeOffset,
                             boolean exactBC, String path, String filename, int line,
                             boolean lineExact)
  {
    this.method = method;
    this.address = address;
    this.bytecodeOffset = bytecodeOffset;
    this.exactBC = exactBC;
    this.path = path;
    this.filename = filename;
    this.line = line;
    this.lineExact = lineExact;
  }

  public DebugMethodInfo getMethod()
  {
    return method;
  }

  public DebugClassInfo getClassInfo()
  {
    return method == null ? null : method.getClassInfo();
  }

  public long getAddress()
  {
    return address;
  }

  public int getBytecodeOffset()
  {
    return bytecodeOffset;
  }

  public String getFilename()
  {
    return filename;
  }

  public int getLine()
  {
    return line;
  }

  public void setLine(int line)
  {
    this.line = line;
  }

  public void setLineExact(boolean lineExact)
  {
    this.lineExact = lineExact;
  }

  public int hashCode()
  {
    return (method == null ? 0 : method.hashCode()) ^ (int)address ^ bytecodeOffset;
  }

  public boolean equals(Object o)
  {
    if (!(o instanceof DebugSharedLocation))
    {
      return false;
    }
    DebugSharedLocation other = (DebugSharedLocation)o;
    return (method == null ? other.method == null : method.equals(other.method))
           && address == other.address && bytecodeOffset == other.bytecodeOffset;
  }

  public String toString()
  {
    return (method == null ? "?" : method.getName()) + " line " + line + " (" + filename + ")";
  }
}
