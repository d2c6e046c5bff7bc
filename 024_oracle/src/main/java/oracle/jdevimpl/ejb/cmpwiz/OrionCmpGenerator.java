/*
 * Collects, through the base generator's callbacks, each bean's table and its field-to-column and
 * reference mappings, then writes them all into the project's orion-ejb-jar.xml in one pass. The
 * callbacks share _ejbName: createMappingState must come first for a bean, and the table and
 * direct mappings that follow attach to that bean. Insertion-ordered maps keep beans and fields in
 * the order reported. An I/O failure rolls the node back and prints the message.
 */
package oracle.jdevimpl.ejb.cmpwiz;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import oracle.ide.model.Project;
import oracle.ide.util.ModelUtil;
import oracle.jdeveloper.deploy.DeployException;
import oracle.jdeveloper.ejb.cmp.BaseCmpGenerator;
import oracle.jdeveloper.ejb.cmp.CmpProperties;
import oracle.jdeveloper.ejb.cmp.ForeignKey;
import oracle.jdeveloper.xml.oc4j.ejb.CmpFieldMapping;
import oracle.jdeveloper.xml.oc4j.ejb.EnterpriseBeans;
import oracle.jdeveloper.xml.oc4j.ejb.EntityDeployment;
import oracle.jdeveloper.xml.oc4j.ejb.EntityRef;
import oracle.jdeveloper.xml.oc4j.ejb.OrionEjbJarHelper;
import oracle.jdeveloper.xml.oc4j.ejb.OrionEjbJarNode;

/**
 * The embedded server's CMP generator: maps each generated bean in orion-ejb-jar.xml to its
 * table, its CMP fields to their columns and its references to the bean they refer to, with the
 * data source of the connection the tables come from (jdbc/&lt;connection&gt;DS).
 */
public class OrionCmpGenerator extends BaseCmpGenerator
{
  /** bean name -> table */
  private final Map _tables = new LinkedHashMap();
  /** table -> bean name */
  private final Map _ejbNames = new LinkedHashMap();
  /** bean name -> (field -> column, or field -> String[] { bean referred to, column }) */
  private final Map _mappings = new LinkedHashMap();
  /**
   * The bean that the following table and direct mappings belong to, set by createMappingState.
   */
  private String _ejbName;

  protected void createMappingState(String ejbName)
  {
    _ejbName = ejbName;
    // A bean reported again starts with an empty field map, which drops the mappings gathered for
    // it earlier.
    _mappings.put(ejbName, new LinkedHashMap());
  }

  protected void addMappingState(String schemaDotTable)
  {
    _tables.put(_ejbName, schemaDotTable);
    _ejbNames.put(schemaDotTable, _ejbName);
  }

  protected void addDirectMapping(String cmpFieldName, String colName)
  {
    ((Map) _mappings.get(_ejbName)).put(cmpFieldName, colName);
  }

  protected void addOneToOneReferenceMapping(ForeignKey foreignKey, String fkCmrFieldName)
  {
    // The reference goes on the bean mapped to the foreign key's table, and is dropped if no bean
    // has that table yet. The referred bean is the one mapped to the primary key's table, which is
    // null if no bean has it.
    Map fields = (Map) _mappings.get(_ejbNames.get(foreignKey.FKSCHEMADOTTABLE));
    if (fields != null)
      fields.put(fkCmrFieldName, new String[] { (String) _ejbNames.get(foreignKey.PKSCHEMADOTTABLE),
                                                foreignKey.FKCOLUMN_NAME });
  }

  protected void generateMappedDescriptors()
  {
    Project project = CmpProperties.getProject(_namespace);
    String connName = CmpProperties.getCurrConnName(_namespace);
    OrionEjbJarNode node;
    try
    {
      // If the node cannot be found or made, generation ends with the message printed and nothing
      // written.
      node = OrionEjbJarNode.findOrCreateIn(project, true, false);
    }
    catch (DeployException e)
    {
      println(e.getMessage());
      return;
    }
    try
    {
      EnterpriseBeans beans = node.getOrionEjbJar().getOrCreateEnterpriseBeans();
      for (Iterator it = _mappings.entrySet().iterator(); it.hasNext(); )
      {
        Map.Entry entry = (Map.Entry) it.next();
        String ejbName = (String) entry.getKey();
        EntityDeployment deployment = (EntityDeployment) OrionEjbJarHelper.findOrCreateEjbDeployment(beans, ejbName, 2);
        deployment.setTable((String) _tables.get(ejbName));
        // A connection named "hr" gives "jdbc/hrDS"; with no connection name, the deployment's
        // existing data source is left as it is.
        if (ModelUtil.hasLength(connName))
          deployment.setDataSource("jdbc/" + connName + "DS");
        // Cleared so that regenerating replaces the bean's field mappings instead of adding
        // duplicates.
        deployment.getCmpFieldMappings().clear();
        for (Iterator fields = ((Map) entry.getValue()).entrySet().iterator(); fields.hasNext(); )
        {
          Map.Entry field = (Map.Entry) fields.next();
          CmpFieldMapping mapping = deployment.createCmpFieldMapping();
          mapping.setName((String) field.getKey());
          // A String value is a plain column. A String[] value is a reference, written as an
          // entity-ref to the referred bean with a nested field mapping that names the foreign key
          // column.
          if (field.getValue() instanceof String)
            mapping.setPersistenceName((String) field.getValue());
          else
          {
            String[] reference = (String[]) field.getValue();
            EntityRef ref = mapping.createEntityRef();
            ref.setHome(reference[0]);
            CmpFieldMapping column = ref.createCmpFieldMapping();
            column.setName((String) field.getKey());
            column.setPersistenceName(reference[1]);
            ref.setCmpFieldMapping(column);
            mapping.setEntityRef(ref);
          }
          deployment.getCmpFieldMappings().add(mapping);
        }
      }
      node.commit();
      node.save();
    }
    catch (IOException e)
    {
      node.rollback();
      println(e.getMessage());
    }
  }
}
