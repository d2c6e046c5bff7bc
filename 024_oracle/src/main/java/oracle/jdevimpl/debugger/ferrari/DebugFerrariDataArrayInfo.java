package oracle.jdevimpl.debugger.ferrari;

import oracle.jdevimpl.debugger.support.DebugDataArrayInfo;

/** An array of the Ferrari VM; its elements are read from the VM on demand. */
final class DebugFerrariDataArrayInfo extends DebugFerrariDataCompositeInfo
  implements DebugDataArrayInfo
{
  DebugFerrariDataArrayInfo(DebugFerrari df, DebugFerrariClassInfo clazz, long place,
                            long owner, String value, String hexValue)
  {
    super(df, clazz, place, owner, value, hexValue);
  }

  public int getArrayCount()
  {
    return df.getArrayCount(this, false);
  }
}
