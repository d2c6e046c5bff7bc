package oracle.jdevimpl.webapp.jsp.audit;

import java.awt.BorderLayout;
import java.util.Collection;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionListener;

import oracle.jdeveloper.jsp.libraries.JspLibrary;

/**
 * The tag libraries of one namespace that a project can take, one of which the user picks (each
 * shown by its name and version).
 */
public class ChooseJspLibraryPanel extends JPanel
{
  private final JList list;

  public ChooseJspLibraryPanel(Collection libraries)
  {
    super(new BorderLayout());
    list = new JList(libraries.toArray());
    list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    list.setCellRenderer(new javax.swing.DefaultListCellRenderer()
    {
      public java.awt.Component getListCellRendererComponent(JList l, Object value, int index, boolean selected,
                                                             boolean focused)
      {
        JspLibrary library = (JspLibrary) value;
        return super.getListCellRendererComponent(l, library.getName() + " " + library.getVersion(), index,
                                                  selected, focused);
      }
    });
    add(new JScrollPane(list), BorderLayout.CENTER);
  }

  public void addListSelectionListener(ListSelectionListener listener)
  {
    list.addListSelectionListener(listener);
  }

  /** The library picked, or null. */
  public JspLibrary getSelectedLibrary()
  {
    return (JspLibrary) list.getSelectedValue();
  }
}
