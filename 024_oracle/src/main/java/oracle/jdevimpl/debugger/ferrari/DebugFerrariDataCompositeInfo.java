/*
 * Keeps the address of an object or array value, parsed from its hex text when built and again on
 * each newer reading, so checks on the address follow the latest value.
 */
package oracle.jdevimpl.debugger.ferrari;

import oracle.jdevimpl.debugger.shared.DebugSharedPrimitives;
import oracle.jdevimpl.debugger.support.DebugClassInfo;
import oracle.jdevimpl.debugger.support.DebugDataCompositeInfo;

/**
 * An object or array of the Ferrari VM. Its hex value is its address; 0 is null.
 */
abstract class DebugFerrariDataCompositeInfo extends DebugFerrariDataInfo
  implements DebugDataCompositeInfo
{
  long address;

  DebugFerrariDataCompositeInfo(DebugFerrari df, DebugFerrariClassInfo clazz, long place,
                                long owner, String value, String hexValue)
  {
    super(df, clazz, place, owner, value, hexValue);
    address = addressOf(hexValue);
  }

  /**
   * Empty or unparsable hex text gives address 0, the same as a null reference, so building or
   * updating never throws on bad text.
   */
  private static long addressOf(String hexValue)
  {
    try
    {
      return hexValue.length() == 0 ? 0 : DebugSharedPrimitives.longFromHexString(hexValue);
    }
    catch (NumberFormatException nfe)
    {
      return 0;
    }
  }

  public DebugClassInfo getClassInfo()
  {
    return clazz;
  }

  void updateInfo(DebugFerrariDataInfo newer)
  {
    super.updateInfo(newer);
    // This must come after the super call, which copies the newer hexValue; parsing first would
    // leave the address one reading behind.
    address = addressOf(hexValue);
  }
}
