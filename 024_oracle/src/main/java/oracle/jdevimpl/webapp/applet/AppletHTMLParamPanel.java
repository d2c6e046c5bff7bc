/*
 * Wizard page that edits the applet's parameters as a two-column table model. onEntry rebuilds the
 * rows from the generator's map; onExit reads them back into a new ordered map and hands it to the
 * generator in place of the old one.
 */
package oracle.jdevimpl.webapp.applet;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.table.DefaultTableModel;

import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;

/**
 * Applet HTML wizard page: the applet's PARAM tags, a name and a value a row. Rows without a
 * name are left out.
 */
public class AppletHTMLParamPanel extends DefaultTraversablePanel
{
  final DefaultTableModel params = new DefaultTableModel(
    new Object[] { AppletArb.getString(AppletArb.LABEL_NAME), AppletArb.getString(AppletArb.LABEL_VALUE) }, 0);
  final JTable table = new JTable(params);

  public AppletHTMLParamPanel()
  {
    setLayout(new BorderLayout(0, 5));
    JTextArea top = new JTextArea(AppletArb.getString(AppletArb.LABEL_HTML_PARAMS_TOP));
    top.setEditable(false);
    top.setLineWrap(true);
    top.setWrapStyleWord(true);
    top.setOpaque(false);
    JPanel north = new JPanel(new BorderLayout());
    north.add(top, BorderLayout.NORTH);
    north.add(new JLabel(AppletHTMLLauncher.label(AppletArb.LABEL_PARAMETERS)), BorderLayout.SOUTH);
    add(north, BorderLayout.NORTH);
    add(new JScrollPane(table), BorderLayout.CENTER);

    JButton addButton = new JButton(AppletHTMLLauncher.label(AppletArb.BUTTON_ADD));
    // Each Add appends an empty name and value for the user to fill in.
    addButton.addActionListener(e -> params.addRow(new Object[] { "", "" }));
    JButton removeButton = new JButton(AppletHTMLLauncher.label(AppletArb.BUTTON_REMOVE));
    removeButton.addActionListener(e -> {
      int[] rows = table.getSelectedRows();
      // Selected rows are removed from the highest index down, so each removal leaves the lower
      // indices still to be removed where they were; a selection of {1, 3} removes 3, then 1.
      for (int i = rows.length - 1; i >= 0; i--)
        params.removeRow(rows[i]);
    });
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    buttons.add(addButton);
    buttons.add(removeButton);
    add(buttons, BorderLayout.SOUTH);
  }

  public void onEntry(TraversableContext context)
  {
    HtmlGenerator generator = (HtmlGenerator) context.find(AppletHTMLLauncher.GENERATOR_KEY);
    // Clearing first keeps rows from doubling when the page is entered again.
    params.setRowCount(0);
    Map current = generator.getParams();
    if (current != null)
      for (Iterator it = current.entrySet().iterator(); it.hasNext(); )
      {
        Map.Entry entry = (Map.Entry) it.next();
        params.addRow(new Object[] { entry.getKey(), entry.getValue() });
      }
  }

  public void onExit(TraversableContext context) throws TraversalException
  {
    // Commits the cell being typed into, whose text the model would not yet hold.
    if (table.isEditing())
      table.getCellEditor().stopCellEditing();
    // LinkedHashMap keeps table order; a repeated name keeps its first position but takes the
    // later row's value. Names are trimmed, values are not, and a null value becomes "".
    Map result = new LinkedHashMap();
    for (int row = 0; row < params.getRowCount(); row++)
    {
      Object name = params.getValueAt(row, 0);
      Object value = params.getValueAt(row, 1);
      if (name != null && name.toString().trim().length() > 0)
        result.put(name.toString().trim(), value != null ? value.toString() : "");
    }
    ((HtmlGenerator) context.find(AppletHTMLLauncher.GENERATOR_KEY)).setParams(result);
  }
}
