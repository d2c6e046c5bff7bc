/*
 * Rebuilds a read-only summary from the shared GenerateDescriptor each time the page is entered,
 * so it shows whatever the earlier pages wrote on their exits. getSummaryText returns the text
 * last built.
 */
package oracle.jdeveloper.offlinedb.panels;

import java.awt.BorderLayout;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.javatools.db.DBObjectID;
import oracle.jdeveloper.offlinedb.model.GenerateDescriptor;

/**
 * The generate wizard's last page: what the generate will do (how many objects, reconcile or
 * create, the script file and the connection).
 */
public class GenerateSummaryPanel extends DefaultTraversablePanel
{
  private final JTextArea m_text = new JTextArea();

  public GenerateSummaryPanel()
  {
    super();
    setLayout(new BorderLayout());
    m_text.setEditable(false);
    add(new JScrollPane(m_text), BorderLayout.CENTER);
  }

  public void onEntry(TraversableContext tc)
  {
    GenerateDescriptor desc = GenerateOptionsPanel.descriptor(tc);
    DBObjectID[] ids = desc.getObjectIDs();
    StringBuffer sb = new StringBuffer();
    // A null ID array counts as 0; for example, three IDs with reconcile off read '3 objects to
    // create'.
    sb.append(ids == null ? 0 : ids.length).append(desc.isReconcile() ? " objects to reconcile\n" : " objects to create\n");
    if (desc.isGenerateScripts())
      sb.append("Script: ").append(desc.getSQLFileURL()).append('\n');
    // The schema is added in brackets only when set, as in 'Database: conn (HR)'; without one the
    // line ends at the connection name.
    if (desc.isGenerateToDatabase())
      sb.append("Database: ").append(desc.getConnectionName())
        .append(desc.getSchemaName() == null ? "" : " (" + desc.getSchemaName() + ")").append('\n');
    m_text.setText(sb.toString());
  }

  public String getSummaryText()
  {
    return m_text.getText();
  }
}
