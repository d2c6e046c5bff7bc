/*
 * Describes one method of a Ferrari VM class, known to the VM by its method pointer. Name variants
 * are cut locally from the stored text. Access, lines, coverage, locations, disassembly, bytecodes
 * and invocation each go to DebugFerrari with this info as the handle. The info expires with its
 * class.
 */
package oracle.jdevimpl.debugger.ferrari;

import java.util.List;

import oracle.jdevimpl.debugger.support.DebugClassInfo;
import oracle.jdevimpl.debugger.support.DebugDataInfo;
import oracle.jdevimpl.debugger.support.DebugDisassembleInfo;
import oracle.jdevimpl.debugger.support.DebugLocation;
import oracle.jdevimpl.debugger.support.DebugMethodInfo;

/**
 * A method of a class of the Ferrari VM. Its name is "name(signature)"; the queries go to the VM
 * through DebugFerrari.
 */
final class DebugFerrariMethodInfo implements DebugMethodInfo
{
  /**
   * This bit lies just above the 16 bits of class-file access flags.
   */
  private static final int ACCESS_COMPILED = 0x10000;

  DebugFerrari df;
  DebugFerrariClassInfo clazz;
  long methodPtr;
  int access;
  String name;

  DebugFerrariMethodInfo(DebugFerrari df, DebugFerrariClassInfo clazz, long methodPtr,
                         int access, String name)
  {
    this.df = df;
    this.clazz = clazz;
    this.methodPtr = methodPtr;
    this.access = access;
    this.name = name;
  }

  public boolean hasExpired()
  {
    return clazz.expired;
  }

  public DebugClassInfo getClassInfo()
  {
    return clazz;
  }

  /** Whether the VM has compiled the method to machine code (its locations then have addresses). */
  public boolean isCompiled()
  {
    return (access & ACCESS_COMPILED) != 0;
  }

  public String getName()
  {
    // For example, class a.B and name "f(I)" give "a.B.f(I)".
    return clazz.name + "." + name;
  }

  public String getNameWithoutClass()
  {
    return name;
  }

  public String getNameWithoutSignature()
  {
    return clazz.name + "." + getNameWithoutClassOrSignature();
  }

  public String getNameWithoutClassOrSignature()
  {
    // This keeps the text before the first '(': "f(I)" gives "f", and a name without '(' is
    // returned whole.
    int paren = name.indexOf('(');
    return paren == -1 ? name : name.substring(0, paren);
  }

  public String getParameterSignature()
  {
    // "f(I)" gives "(I)", and a name without '(' gives the empty string.
    int paren = name.indexOf('(');
    return paren == -1 ? "" : name.substring(paren);
  }

  public int getAccess()
  {
    // The access is read from the VM through DebugFerrari, not taken from the access field that
    // isCompiled tests.
    return df.getMethodAccess(this);
  }

  public int[] getMethodLineRange()
  {
    return df.getMethodLineRange(this);
  }

  public int[] getMethodLines()
  {
    return df.getMethodLines(this);
  }

  public int[] getCodeCoverage()
  {
    return df.getMethodCodeCoverage(this);
  }

  public double getCodeCoverageRatio()
  {
    return df.getMethodCodeCoverageRatio(this);
  }

  public DebugLocation getFirstLocation()
  {
    // The first entry of the line list counts as the first line. A null or empty list gives null
    // without asking the VM for a location.
    int[] lines = getMethodLines();
    return lines == null || lines.length == 0 ? null : getLocation(clazz.getSourceFilename(), lines[0]);
  }

  public DebugLocation getLocation(String qualifiedFile, int line)
  {
    return df.getMethodLocation(this, qualifiedFile, line);
  }

  public DebugDisassembleInfo[] disassembleMethod(boolean bytecodes, boolean source,
                                                  boolean addresses)
  {
    // The three choices are packed into flag bits: bytecodes 1, source 2, addresses 4. For
    // example, bytecodes with addresses gives 5.
    return df.disassembleMethod(this, (bytecodes ? 1 : 0) | (source ? 2 : 0) | (addresses ? 4 : 0));
  }

  public boolean hasMethodChanged()
  {
    return df.hasMethodChanged(this);
  }

  public byte[] getBytecodes()
  {
    return df.getMethodBytecodes(this);
  }

  public byte getBytecode(int offset)
  {
    return df.getMethodBytecode(this, offset);
  }

  public DebugDataInfo invoke(List args)
  {
    // Arguments reach the VM as an array in list order; a null list throws NullPointerException.
    return df.invokeMethod(this, args.toArray());
  }

  public String toString()
  {
    return getName();
  }
}
