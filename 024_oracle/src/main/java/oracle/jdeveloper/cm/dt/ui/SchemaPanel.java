/*
 * Edits the name of the new schema held in the context as "NewObject". onEntry copies its name
 * into the field; onExit checks the trimmed text and only then writes it back.
 */
package oracle.jdeveloper.cm.dt.ui;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.javatools.db.AbstractDBObjectProvider;
import oracle.javatools.db.DBObjectProvider;
import oracle.javatools.db.Schema;
import oracle.javatools.db.ValidationException;

/**
 * The page that names a new schema ("NewObject"): the name must be one the provider
 * ("DBObjectProvider") takes for a schema that it does not hold yet.
 */
public class SchemaPanel extends DefaultTraversablePanel
{
  private final JTextField m_name = new JTextField(20);
  private Schema m_schema;

  public SchemaPanel()
  {
    super();
    setLayout(new BorderLayout(5, 5));
    JLabel label = new JLabel("Name:");
    label.setLabelFor(m_name);
    add(label, BorderLayout.WEST);
    add(m_name, BorderLayout.CENTER);
  }

  public void onEntry(TraversableContext tc)
  {
    m_schema = (Schema) tc.find("NewObject");
    // Overwrites any text set earlier through setSchemaName.
    m_name.setText(m_schema == null ? "" : m_schema.getName());
  }

  public void onExit(TraversableContext tc) throws TraversalException
  {
    String name = m_name.getText().trim();
    DBObjectProvider prov = (DBObjectProvider) tc.find("DBObjectProvider");
    // A throwaway schema carries the name to validation, so the real one is untouched if the name
    // fails.
    Schema named = new Schema(name);
    // Providers of this kind judge the name themselves; any other provider only refuses an empty
    // name.
    if (prov instanceof AbstractDBObjectProvider)
    {
      try
      {
        ((AbstractDBObjectProvider) prov).validateObject(named);
      }
      catch (ValidationException e)
      {
        throw new TraversalException(e.getMessage());
      }
    }
    else if (name.length() == 0)
      throw new TraversalException("A name is required.");
    if (m_schema == null)
      throw new TraversalException("There is no new schema to name.");
    // Reached only after every check has passed, so a refused page leaves the schema's name as it
    // was.
    m_schema.setName(name);
  }

  public void setSchemaName(String name)
  {
    m_name.setText(name);
  }
}
