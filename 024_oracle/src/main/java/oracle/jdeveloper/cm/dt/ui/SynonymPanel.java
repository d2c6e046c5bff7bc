package oracle.jdeveloper.cm.dt.ui;

import java.awt.GridLayout;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.javatools.db.DBException;
import oracle.javatools.db.DBObject;
import oracle.javatools.db.DBObjectID;
import oracle.javatools.db.DBObjectProvider;
import oracle.javatools.db.Schema;
import oracle.javatools.db.SchemaObject;
import oracle.javatools.db.Synonym;
import oracle.jdeveloper.cm.dt.verifier.SynonymInfoVerifier;

/**
 * The synonym page: the synonym's schema and name ("NewObject"), and the object it stands for,
 * given by that object's schema and name (a table, view, sequence, synonym, package, procedure or
 * function of the provider). Each field is editable as the "SynonymInfoVerifier" allows. A name
 * that names no object leaves the synonym dangling, which is refused where isDangling says so.
 */
public class SynonymPanel extends BaseInfoPanel
{
  private static final String[] TYPES = { "TABLE", "VIEW", "SEQUENCE", "SYNONYM", "PACKAGE", "PROCEDURE", "FUNCTION" };

  /** The schema of the object the synonym stands for. */
  protected Schema m_forSchema;
  /** The name of the object the synonym stands for. */
  protected String m_savedName;

  private final JComboBox m_schema = new JComboBox();
  private final JTextField m_name = new JTextField();
  private final JComboBox m_forSchemaCombo = new JComboBox();
  private final JTextField m_forName = new JTextField();
  private Synonym m_synonym;

  public SynonymPanel()
  {
    super();
    setLayout(new GridLayout(4, 2, 5, 5));
    add(new JLabel("Schema:"));
    add(m_schema);
    add(new JLabel("Name:"));
    add(m_name);
    add(new JLabel("For schema:"));
    add(m_forSchemaCombo);
    add(new JLabel("For object:"));
    add(m_forName);
  }

  public void onEntry(TraversableContext tc)
  {
    m_synonym = (Synonym) tc.find("NewObject");
    SynonymInfoVerifier verifier = (SynonymInfoVerifier) tc.find(SynonymInfoVerifier.KEY);
    init((DBObjectProvider) tc.find("DBObjectProvider"), verifier);
    m_schema.removeAllItems();
    m_forSchemaCombo.removeAllItems();
    Schema[] schemas = (Schema[]) tc.find("SchemaList");
    for (int i = 0; schemas != null && i < schemas.length; i++)
    {
      m_schema.addItem(schemas[i]);
      m_forSchemaCombo.addItem(schemas[i]);
    }
    m_schema.setSelectedItem(m_synonym.getSchema());
    m_name.setText(m_synonym.getName());
    m_forSchema = m_synonym.getSchema();
    m_savedName = null;
    setForSchemaAndName(m_synonym.getReference());
    m_forSchemaCombo.setSelectedItem(m_forSchema);
    m_forName.setText(m_savedName == null ? "" : m_savedName);
    if (verifier != null)
    {
      m_schema.setEnabled(verifier.canChangeSchema());
      m_name.setEditable(verifier.canChangeName());
      m_forSchemaCombo.setEnabled(verifier.canChangeReference());
      m_forName.setEditable(verifier.canChangeReference());
    }
  }

  public void onExit(TraversableContext tc) throws TraversalException
  {
    m_synonym.setName(getInternalName(m_name.getText().trim()));
    if (m_schema.getSelectedItem() instanceof Schema)
      m_synonym.setSchema((Schema) m_schema.getSelectedItem());
    Object forSchema = m_forSchemaCombo.getSelectedItem();
    m_forSchema = forSchema instanceof Schema ? (Schema) forSchema : m_forSchema;
    m_savedName = m_forName.getText().trim();
    DBObjectID ref = findReference(m_forSchema, getInternalName(m_savedName));
    if (ref == null || isDangling(ref))
      throw new TraversalException(getDanglingBlather());
    m_synonym.setReference(ref);
    SynonymInfoVerifier verifier = (SynonymInfoVerifier) getVerifier();
    if (verifier != null)
      verifier.verifySynonym();
  }

  /** Takes the schema and name of the object the reference stands for (nothing for none). */
  protected void setForSchemaAndName(DBObjectID refID)
  {
    if (refID == null)
      return;
    try
    {
      DBObject obj = refID.resolveID();
      if (obj != null)
      {
        if (obj instanceof SchemaObject)
          m_forSchema = ((SchemaObject) obj).getSchema();
        m_savedName = obj.getName();
      }
    }
    catch (DBException e)
    {
      // a reference that does not resolve shows no object
    }
  }

  /** Whether the reference stands for no object. */
  protected boolean isDangling(DBObjectID refID)
  {
    try
    {
      return refID == null || refID.resolveID() == null;
    }
    catch (DBException e)
    {
      return true;
    }
  }

  /** The message for a synonym that would stand for no object. */
  protected String getDanglingBlather()
  {
    return "The synonym must stand for an object of the schema.";
  }

  /** The id of the object of that schema and name (the first of the types that has one); null when none has. */
  private DBObjectID findReference(Schema schema, String name)
  {
    DBObjectProvider prov = getProvider();
    for (int i = 0; prov != null && schema != null && i < TYPES.length; i++)
    {
      try
      {
        SchemaObject obj = prov.getObject(TYPES[i], schema, name);
        if (obj != null && obj != m_synonym)
          return obj.getID() != null ? obj.getID() : oracle.javatools.db.TemporaryObjectID.createID(obj, obj);
      }
      catch (DBException e)
      {
        // the provider does not hold this type
      }
    }
    return null;
  }

  public void setSynonymName(String name)
  {
    m_name.setText(name);
  }

  public void setForObject(Schema schema, String name)
  {
    m_forSchemaCombo.setSelectedItem(schema);
    m_forName.setText(name);
  }
}
