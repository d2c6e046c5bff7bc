package oracle.jdevimpl.externaltools.ui;

import java.awt.BorderLayout;
import java.util.Iterator;

import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.externaltools.ExternalToolType;
import oracle.jdeveloper.externaltools.macro.MacroExpander;
import oracle.jdeveloper.externaltools.macro.MacroPicker;
import oracle.jdeveloper.externaltools.macro.MacroRegistry;
import oracle.jdevimpl.resource.ExternalToolsArb;

/**
 * Lists the registered macros so that one can be picked and inserted as "${macro}".
 */
public class MacroPickerImpl extends JPanel implements MacroPicker
{
  private final DefaultListModel m_model = new DefaultListModel();
  private final JList m_list = new JList(m_model);

  public MacroPickerImpl()
  {
    super(new BorderLayout(0, 5));
    JLabel label = new JLabel();
    ResourceUtils.resLabel(label, m_list, ExternalToolsArb.getString(ExternalToolsArb.MP_MACRO));
    m_list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    add(label, BorderLayout.NORTH);
    add(new JScrollPane(m_list), BorderLayout.CENTER);
  }

  /**
   * Fills the list from the registry; for directory fields only the macros that name a
   * directory are offered.
   */
  public void populate(MacroRegistry registry, ExternalToolType type, boolean onlyDirectories)
  {
    m_model.clear();
    for (Iterator i = registry.iterator(); i.hasNext(); )
    {
      MacroExpander m = (MacroExpander) i.next();
      if (!onlyDirectories || m.isDirectoryMacro())
      {
        m_model.addElement(m);
      }
    }
  }

  /** The reference text of the selected macro, or null when none is selected. */
  public String getSelectedMacro()
  {
    MacroExpander m = (MacroExpander) m_list.getSelectedValue();
    return m == null ? null : "${" + m.getMacro() + "}";
  }
}
