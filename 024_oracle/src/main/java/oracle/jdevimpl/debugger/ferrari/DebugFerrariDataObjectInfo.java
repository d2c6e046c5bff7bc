/*
 * Offers an object value of the Ferrari VM: field lookups by name go to DebugFerrari, and nullness
 * is read from the parsed address.
 */
package oracle.jdevimpl.debugger.ferrari;

import oracle.jdevimpl.debugger.support.DebugFieldInfo;
import oracle.jdevimpl.debugger.support.DebugDataObjectInfo;

/** An object of the Ferrari VM. */
class DebugFerrariDataObjectInfo extends DebugFerrariDataCompositeInfo
  implements DebugDataObjectInfo
{
  DebugFerrariDataObjectInfo(DebugFerrari df, DebugFerrariClassInfo clazz, long place,
                             long owner, String value, String hexValue)
  {
    super(df, clazz, place, owner, value, hexValue);
  }

  public DebugFieldInfo getField(String fieldName)
  {
    return df.getFieldByName(this, fieldName);
  }

  /**
   * True for address 0, which also covers empty or unparsable hex text.
   */
  public boolean isNull()
  {
    return address == 0;
  }
}
