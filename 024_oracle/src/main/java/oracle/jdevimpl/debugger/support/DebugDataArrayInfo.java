package oracle.jdevimpl.debugger.support;

/** An array in the VM under debug. */
public interface DebugDataArrayInfo extends DebugDataCompositeInfo
{

  // What a back-end does not offer reads as absent (null, false, none); a back-end overrides what it does.

  default int getArrayCount()
  {
    return 0;
  }

  /** The elements from start, count of them (-1: to the end). */
  default DebugArrayElementInfo[] getArrayElements(int start, int count)
  {
    return new DebugArrayElementInfo[0];
  }
}
