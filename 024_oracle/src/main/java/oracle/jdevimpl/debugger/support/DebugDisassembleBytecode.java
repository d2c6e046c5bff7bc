package oracle.jdevimpl.debugger.support;

public interface DebugDisassembleBytecode
{

  // What a back-end does not offer reads as absent (null, false, none); a back-end overrides what it does.

  default int getOffset()
  {
    return 0;
  }

  default String getBytecode()
  {
    return null;
  }
}
