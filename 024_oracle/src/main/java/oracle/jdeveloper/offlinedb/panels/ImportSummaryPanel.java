/*
 * Assembles the import summary from values that other pages put in the wizard context: the chosen
 * connection name, the selected object descriptors and the target schema ImportSchemaPanel stores
 * on exit. The text is rebuilt on every entry, so it follows changes made on earlier pages.
 */
package oracle.jdeveloper.offlinedb.panels;

import java.awt.BorderLayout;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.jdeveloper.cm.dt.ui.SchemaObjectDescriptor;

/**
 * The import wizard's last page: what the import will do (the connection, the objects chosen and
 * the offline schema they go to).
 */
public class ImportSummaryPanel extends DefaultTraversablePanel
{
  private final JTextArea m_text = new JTextArea();

  public ImportSummaryPanel()
  {
    super();
    setLayout(new BorderLayout());
    m_text.setEditable(false);
    add(new JScrollPane(m_text), BorderLayout.CENTER);
  }

  public void onEntry(TraversableContext dataContext)
  {
    StringBuffer sb = new StringBuffer();
    // The value is appended as found, so an absent connection prints as the text null.
    sb.append(dataContext.get(ImportConnectionPanel.CHOSEN_CONN_NAME)).append('\n');
    SchemaObjectDescriptor[] descs = (SchemaObjectDescriptor[]) dataContext.get("SelectDBObjectsPanel.SELECTED_OBJECTS");
    for (int i = 0; descs != null && i < descs.length; i++)
      sb.append("  ").append(descs[i].getType()).append(' ').append(descs[i]).append('\n');
    Object schema = dataContext.get(ImportSchemaPanel.TARGET_SCHEMA);
    // ImportSchemaPanel stores null here when the source names were chosen instead of a schema, so
    // no arrow line is written then.
    if (schema != null)
      sb.append("-> ").append(schema).append('\n');
    m_text.setText(sb.toString());
  }

  /** The summary shown. */
  public String getSummaryText()
  {
    return m_text.getText();
  }
}
