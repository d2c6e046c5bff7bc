/*
 * Keeps the connection name and target schema of the GenerateDescriptor that
 * GenerateOptionsPanel.descriptor looks up in the wizard context, so all the generate pages edit
 * one object. onEntry copies the descriptor into the connection combo and the schema field. onExit
 * checks the entries and copies them back, and later pages such as the summary then read them from
 * the descriptor. getConnCombo and setSchemaName let callers reach the same two controls directly.
 */
package oracle.jdeveloper.offlinedb.panels;

import java.awt.BorderLayout;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ModelUtil;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.cm.dt.wizard.ConnectionPanelUI;
import oracle.jdeveloper.offlinedb.OfflineDBArb;
import oracle.jdeveloper.offlinedb.model.GenerateDescriptor;

/**
 * The generate wizard's database page (when the database is changed or reconciled): the
 * connection and the schema the objects go to (none: the schema each object was imported from or
 * last generated to).
 */
public class GenerateConnectionPanel extends DefaultTraversablePanel
{
  private final ConnectionPanelUI m_connUI = new ConnectionPanelUI("CLASS_DATABASE");
  private final JTextField m_schema = new JTextField();

  public GenerateConnectionPanel()
  {
    super();
    setLayout(new BorderLayout());
    add(m_connUI, BorderLayout.CENTER);
    JPanel schema = new JPanel(new BorderLayout(5, 0));
    JLabel schemaLabel = new JLabel();
    ResourceUtils.resLabel(schemaLabel, m_schema, OfflineDBArb.getString(OfflineDBArb.GENCONN_SCHEMA));
    schema.add(schemaLabel, BorderLayout.WEST);
    schema.add(m_schema, BorderLayout.CENTER);
    add(schema, BorderLayout.SOUTH);
  }

  public void onEntry(TraversableContext tc)
  {
    GenerateDescriptor desc = GenerateOptionsPanel.descriptor(tc);
    // A null connection leaves the combo's current selection as it is rather than clearing it.
    if (desc.getConnectionName() != null)
      m_connUI.getConnCombo().setSelectedItem(desc.getConnectionName());
    // A null schema shows as an empty field rather than as the text null.
    m_schema.setText(desc.getSchemaName() == null ? "" : desc.getSchemaName());
  }

  /** Changing or reconciling a database needs its connection. */
  public void onExit(TraversableContext tc) throws TraversalException
  {
    GenerateDescriptor desc = GenerateOptionsPanel.descriptor(tc);
    String conn = (String) m_connUI.getConnCombo().getSelectedItem();
    // Only a traversal in direction 1 is checked, and only when the database is changed or
    // reconciled, so a script-only generate passes with no connection; in any other direction the
    // entries are stored unchecked.
    if (tc.getDirection() == 1 && (desc.isGenerateToDatabase() || desc.isReconcile()) && !ModelUtil.hasLength(conn))
      throw new TraversalException("Choose the connection of the database.");
    desc.setConnectionName(conn);
    String schema = m_schema.getText().trim();
    // The text is trimmed first, so '  HR ' is stored as 'HR' and a blank or spaces-only entry is
    // stored as null.
    desc.setSchemaName(schema.length() == 0 ? null : schema);
  }

  public JComboBox getConnCombo()
  {
    return m_connUI.getConnCombo();
  }

  public void setSchemaName(String schema)
  {
    m_schema.setText(schema);
  }
}
