package oracle.jdevimpl.debugger.ferrari;

/** A primitive value read from the Ferrari VM. */
final class DebugFerrariDataPrimitiveInfo extends DebugFerrariDataInfo
{
  DebugFerrariDataPrimitiveInfo(DebugFerrari df, DebugFerrariClassInfo clazz, long place,
                                long owner, String value, String hexValue)
  {
    super(df, clazz, place, owner, value, hexValue);
  }
}
