// Stand-in for the business-components runtime's entity definition oracle.jbo.server.EntityDefImpl: one definition object per full name, found or made on lookup.
package oracle.jbo.server;

import java.util.HashMap;
import java.util.Map;

public class EntityDefImpl {
  private static final Map<String, EntityDefImpl> defs = new HashMap<String, EntityDefImpl>();
  private final String fullName;

  public EntityDefImpl(String fullName) {
    this.fullName = fullName;
  }

  public static synchronized EntityDefImpl findDefObject(String fullName) {
    EntityDefImpl def = defs.get(fullName);
    if (def == null) {
      def = new EntityDefImpl(fullName);
      defs.put(fullName, def);
    }
    return def;
  }
}
