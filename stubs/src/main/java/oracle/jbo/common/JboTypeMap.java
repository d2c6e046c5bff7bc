// Stands in for the business-components runtime's SQL type name table (oracle.jbo.common.JboTypeMap).
package oracle.jbo.common;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.sql.Types;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Maps SQL type names to java.sql.Types ids and back, using the constant names of
 * java.sql.Types ("VARCHAR", "INTEGER", ...). An unknown name maps to Types.NULL.
 */
public class JboTypeMap
{
  private static final Map sNameToId = new HashMap();
  private static final Map sIdToName = new HashMap();

  static
  {
    Field[] fields = Types.class.getFields();
    for (int i = 0; i < fields.length; i++)
    {
      Field f = fields[i];
      if (Modifier.isStatic(f.getModifiers()) && f.getType() == int.class)
      {
        try
        {
          Integer id = (Integer)f.get(null);
          sNameToId.put(f.getName(), id);
          if (!sIdToName.containsKey(id))
          {
            sIdToName.put(id, f.getName());
          }
        }
        catch (IllegalAccessException e)
        {
          throw new IllegalStateException(e);
        }
      }
    }
  }

  public static int sqlTypeToSQLTypeId(String sqlType)
  {
    Integer id = (sqlType == null) ? null
      : (Integer)sNameToId.get(sqlType.trim().toUpperCase(Locale.ROOT));
    return (id == null) ? Types.NULL : id.intValue();
  }

  public static String sqlTypeIdToSQLType(int sqlTypeId)
  {
    return (String)sIdToName.get(Integer.valueOf(sqlTypeId));
  }
}
