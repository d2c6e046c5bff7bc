// Stand-in for the IDE host's GUID generator: random UUIDs from the JDK.
package oracle.ide.util;

import java.util.UUID;

public final class GuidGen
{
  private GuidGen()
  {
  }

  public static UUID uuidCreate()
  {
    return UUID.randomUUID();
  }

  /** The GUID as 32 upper-case hex digits. */
  public static String toString(UUID guid)
  {
    return guid.toString().replace("-", "").toUpperCase();
  }
}
