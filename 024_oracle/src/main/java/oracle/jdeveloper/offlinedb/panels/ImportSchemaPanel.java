package oracle.jdeveloper.offlinedb.panels;

import java.awt.GridLayout;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;

import oracle.bali.share.nls.StringUtils;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.db.Schema;
import oracle.jdeveloper.offlinedb.OfflineDBArb;

/**
 * The import wizard's schema page: the offline schema the objects go to (none: each object goes
 * to the schema of its source's name), whether objects the offline database has already are
 * replaced, and whether the objects the chosen ones depend on are imported too.
 */
public class ImportSchemaPanel extends DefaultTraversablePanel
{
  public static final String AUTO_REPLACE_OBJS_KEY = "ImportSchemaPanel.AUTO_REPLACE_OBJS_KEY";
  public static final String DEPENDENCIES_KEY = "ImportSchemaPanel.DEPENDENCIES_KEY";
  public static final String CALCULATED_DEPENDENCIES_KEY = "ImportSchemaPanel.CALCULATED_DEPENDENCIES_KEY";
  /** The chosen offline schema in the wizard's context. */
  public static final String TARGET_SCHEMA = "TargetSchema";
  /** The first choice: no offline schema, each object goes to the schema of its source's name. */
  private static final String SOURCE_NAMES = StringUtils.stripMnemonic(OfflineDBArb.getString(OfflineDBArb.IMPORT_SCHEMA_DEFAULT));

  private final JComboBox m_schemas = new JComboBox();
  private final JCheckBox m_replace = new JCheckBox("Replace existing objects");
  private final JCheckBox m_deps = new JCheckBox("Include dependent objects");

  public ImportSchemaPanel()
  {
    super();
    setLayout(new GridLayout(4, 1));
    JLabel label = new JLabel();
    ResourceUtils.resLabel(label, m_schemas, OfflineDBArb.getString(OfflineDBArb.IMPORT_TARGET_SCHEMA));
    add(label);
    add(m_schemas);
    add(m_replace);
    add(m_deps);
  }

  public void onEntry(TraversableContext dataContext)
  {
    m_schemas.removeAllItems();
    m_schemas.addItem(SOURCE_NAMES);
    Schema[] schemas = (Schema[]) dataContext.get("SchemaList");
    for (int i = 0; schemas != null && i < schemas.length; i++)
      m_schemas.addItem(schemas[i]);
    Object chosen = dataContext.get(TARGET_SCHEMA);
    if (chosen == null)
      chosen = dataContext.get("Schema");
    m_schemas.setSelectedItem(chosen == null ? SOURCE_NAMES : chosen);
    m_replace.setSelected(Boolean.TRUE.equals(dataContext.get(AUTO_REPLACE_OBJS_KEY)));
    m_deps.setSelected(Boolean.TRUE.equals(dataContext.get(DEPENDENCIES_KEY)));
  }

  public void onExit(TraversableContext dataContext) throws TraversalException
  {
    Object chosen = m_schemas.getSelectedItem();
    dataContext.put(TARGET_SCHEMA, chosen instanceof Schema ? chosen : null);
    dataContext.put(AUTO_REPLACE_OBJS_KEY, Boolean.valueOf(m_replace.isSelected()));
    dataContext.put(DEPENDENCIES_KEY, Boolean.valueOf(m_deps.isSelected()));
  }

  /** Chooses the offline schema (null: the source schemas' names). */
  public void setTargetSchema(Schema schema)
  {
    m_schemas.setSelectedItem(schema == null ? SOURCE_NAMES : schema);
  }

  public void setReplaceExisting(boolean replace)
  {
    m_replace.setSelected(replace);
  }
}
