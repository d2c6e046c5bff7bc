package oracle.jdevimpl.debugger.support;

import java.util.List;

/**
 * A method of a debuggee class. getAccess() returns the METHOD_ACCESS_* bits combined.
 */
public interface DebugMethodInfo extends DebugHasClassInfo
{
  /**
   * Combine with OR and test with a mask. Public static synchronized gives 0x01|0x08|0x20 = 0x29.
   * 0x40, 0x80 and 0x200 are unused.
   */
  int METHOD_ACCESS_PUBLIC = 0x01;
  int METHOD_ACCESS_PRIVATE = 0x02;
  int METHOD_ACCESS_PROTECTED = 0x04;
  int METHOD_ACCESS_STATIC = 0x08;
  int METHOD_ACCESS_FINAL = 0x10;
  int METHOD_ACCESS_SYNCHRONIZED = 0x20;
  int METHOD_ACCESS_NATIVE = 0x100;
  int METHOD_ACCESS_ABSTRACT = 0x400;

  /**
   * hasExpired Test an element as to whether it is still valid.
   *@return boolean True if the element has expired, False otherwise.
   */
  boolean hasExpired();

  DebugClassInfo getClassInfo();
  boolean isCompiled();
  String getName();
  String getNameWithoutClass();
  String getNameWithoutSignature();
  String getNameWithoutClassOrSignature();
  String getParameterSignature(); // java style string of params of method
  int getAccess();
  int[] getMethodLineRange();
  int[] getMethodLines();
  int[] getCodeCoverage();
  double getCodeCoverageRatio();
  DebugLocation getFirstLocation();
  /**
   * getLocation Return a location for a given source filename and line number.
   * @param qualifiedFile java.lang.String Qualified (with path) of filename
   * @param line int Line number within file
   * @return DebugLocation Location matching given filename & line number, or null
   * if this method does not cover this source line.
   */
  DebugLocation getLocation(String qualifiedFile, int line);
  /**
   * The three flags choose what each entry includes: bytecodes, source, addresses.
   */
  DebugDisassembleInfo[] disassembleMethod(final boolean bytecodes, final boolean source, final boolean addresses);

  boolean hasMethodChanged(); // whether the method has changed since it was loaded

  byte[] getBytecodes(); // gets bytecode for method
  byte getBytecode(int offset); // get bytecode at offset

  /**
   * Send a method invocation request for this method.
   * @param args list of DebugDataInfo instances to be used as arguments for the method
   * @return DebugDataInfo Data from returned value
   */
  DebugDataInfo invoke(List args);
}
