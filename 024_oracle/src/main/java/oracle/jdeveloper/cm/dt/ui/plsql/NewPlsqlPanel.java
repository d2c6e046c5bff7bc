package oracle.jdeveloper.cm.dt.ui.plsql;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.db.PlSql;
import oracle.javatools.db.Schema;
import oracle.jdeveloper.cm.dt.ConnectionArb;

/**
 * The page of a new PL/SQL object: its schema ("SchemaList", "Schema"), name and kind (the
 * subclass's type list), and its source, shown as the kind's template for the name until the
 * user edits it; leaving the page makes the object (performProcess), with the source edited.
 */
public abstract class NewPlsqlPanel extends DefaultTraversablePanel
{
  private final JLabel m_header = new JLabel();
  private final JComboBox m_schema = new JComboBox();
  private final JTextField m_name = new JTextField(20);
  private final JComboBox m_type = new JComboBox();
  private final JLabel m_nameLabel = new JLabel();
  private final JLabel m_typeLabel = new JLabel();
  private final JTextArea m_source = new JTextArea(5, 40);
  /** The template shown in m_source for the kind and name chosen. */
  private String m_template = "";

  protected NewPlsqlPanel()
  {
    super();
    setLayout(new BorderLayout(5, 5));
    add(m_header, BorderLayout.NORTH);
    JPanel fields = new JPanel(new GridLayout(3, 2, 5, 5));
    fields.add(new JLabel("Schema:"));
    fields.add(m_schema);
    fields.add(m_nameLabel);
    fields.add(m_name);
    fields.add(m_typeLabel);
    fields.add(m_type);
    add(fields, BorderLayout.CENTER);
    JPanel source = new JPanel(new BorderLayout());
    JLabel sourceLabel = new JLabel("Source:");
    sourceLabel.setLabelFor(m_source);
    source.add(sourceLabel, BorderLayout.NORTH);
    source.add(new JScrollPane(m_source), BorderLayout.CENTER);
    add(source, BorderLayout.SOUTH);
    m_type.addActionListener(e -> showTemplate());
    m_name.getDocument().addDocumentListener(new DocumentListener()
    {
      public void insertUpdate(DocumentEvent e)
      {
        showTemplate();
      }

      public void removeUpdate(DocumentEvent e)
      {
        showTemplate();
      }

      public void changedUpdate(DocumentEvent e)
      {
      }
    });
  }

  /** Shows the chosen kind's template for the name typed, unless the user has edited the source. */
  private void showTemplate()
  {
    PlSqlComboItem item = getSelectedType();
    if (item == null || !m_source.getText().equals(m_template))
      return;
    m_template = ConnectionArb.format(item.getPlsql(), getSelectedName());
    m_source.setText(m_template);
  }

  public abstract String getHeaderTitle();

  public abstract String getHeaderDescription();

  public abstract String getNameLabel();

  public abstract String getTypeLabel();

  public abstract String getDefaultName(TraversableContext dataContext);

  /** The kinds offered (PlSqlComboItems). */
  public abstract List getTypeList(TraversableContext dataContext);

  /** The kind chosen at first; null for the first of the list. */
  public abstract PlSqlComboItem getDefaultComboItem();

  /** Makes the object from the page's choices (under "NewObject"); refuses what the provider would not take. */
  protected abstract void performProcess(TraversableContext dataContext) throws TraversalException;

  public void onEntry(TraversableContext dataContext)
  {
    m_header.setText(getHeaderTitle());
    m_header.setToolTipText(getHeaderDescription());
    ResourceUtils.resLabel(m_nameLabel, m_name, getNameLabel());
    ResourceUtils.resLabel(m_typeLabel, m_type, getTypeLabel());
    m_schema.removeAllItems();
    Schema[] schemas = (Schema[]) dataContext.find("SchemaList");
    for (int i = 0; schemas != null && i < schemas.length; i++)
      m_schema.addItem(schemas[i]);
    Object schema = dataContext.find("Schema");
    if (schema != null)
      m_schema.setSelectedItem(schema);
    m_name.setText(getDefaultName(dataContext));
    m_type.removeAllItems();
    List types = getTypeList(dataContext);
    for (int i = 0; i < types.size(); i++)
      m_type.addItem(types.get(i));
    if (getDefaultComboItem() != null)
      m_type.setSelectedItem(getDefaultComboItem());
  }

  public void onExit(TraversableContext dataContext) throws TraversalException
  {
    performProcess(dataContext);
    Object obj = dataContext.find("NewObject");
    if (obj instanceof PlSql && !m_source.getText().equals(m_template))
      ((PlSql) obj).setSource(m_source.getText());
  }

  /** The chosen schema (the first of schemas when none is chosen). */
  protected Schema getSelectedSchema(Schema[] schemas)
  {
    Object sel = m_schema.getSelectedItem();
    if (sel instanceof Schema)
      return (Schema) sel;
    return schemas != null && schemas.length > 0 ? schemas[0] : null;
  }

  protected String getSelectedName()
  {
    return m_name.getText().trim();
  }

  protected PlSqlComboItem getSelectedType()
  {
    return (PlSqlComboItem) m_type.getSelectedItem();
  }

  public void setSelectedName(String name)
  {
    m_name.setText(name);
  }

  /** Chooses the first offered kind of that type. */
  public void setSelectedType(String type)
  {
    for (int i = 0; i < m_type.getItemCount(); i++)
      if (((PlSqlComboItem) m_type.getItemAt(i)).getType().equals(type))
      {
        m_type.setSelectedIndex(i);
        return;
      }
  }
}
