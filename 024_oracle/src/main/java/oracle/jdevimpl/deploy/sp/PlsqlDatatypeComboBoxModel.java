package oracle.jdevimpl.deploy.sp;

import javax.swing.DefaultComboBoxModel;

import oracle.jdeveloper.deploy.sp.OracleDatatypeMappings;

/**
 * The PL/SQL datatypes a Java type can be published as (none for a type with no mapping).
 */
public class PlsqlDatatypeComboBoxModel extends DefaultComboBoxModel
{
  public PlsqlDatatypeComboBoxModel(String javaType)
  {
    super(mappings(javaType));
  }

  /** The datatypes mapped to the Java type; none when it has no mapping. */
  private static Object[] mappings(String javaType)
  {
    java.util.List list = OracleDatatypeMappings.getPlsqlMappings(javaType);
    return list != null ? list.toArray() : new Object[0];
  }
}
