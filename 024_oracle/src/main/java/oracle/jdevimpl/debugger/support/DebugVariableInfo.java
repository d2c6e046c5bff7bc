/*
 * Describes one variable of a debugged program: name, class, data and slot size, plus flags for
 * scope and kind.
 */
package oracle.jdevimpl.debugger.support;

public interface DebugVariableInfo extends DebugHasClassInfo
                                         , DebugHasDataInfo
{
  boolean hasExpired();

  DebugClassInfo getClassInfo();
  String getName();

  boolean isInScope();
  boolean isArgument();
  boolean isLocal();
  boolean isReturn();
  boolean isReturned();

  DebugDataInfo getDataInfo();
  int getSlotSize();
}
