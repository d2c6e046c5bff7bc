/*
 * Builds the palette's library chooser: the project's JSP libraries come first, each preselected
 * when its show-in-palette flag is set, followed by the IDE's libraries that the project list does
 * not already contain. Libraries found only in the IDE list are never preselected.
 * getLibrariesToShow returns whatever is selected when it is called, so the caller reads it after
 * the user has finished choosing.
 */
package oracle.jdevimpl.webapp.jsp.libraries.wizards;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import oracle.bali.share.nls.StringUtils;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.jdeveloper.jsp.libraries.JspLibrary;
import oracle.jdeveloper.jsp.libraries.JspLibraryManager;
import oracle.jdeveloper.resource.TagArb;
import oracle.jdevimpl.webapp.jsp.libraries.LocalJspLibraryManager;

/**
 * The palette's "customize" page of a JSP page: the project's JSP libraries and those of the IDE,
 * the ones the palette shows for the project selected; getLibrariesToShow gives the selection.
 */
public final class ShowInPaletteCustomizerPanel extends JPanel
{
  private final DefaultListModel _model = new DefaultListModel();
  private final JList _list = new JList(_model);

  public ShowInPaletteCustomizerPanel(JDevXmlContext xmlContext)
  {
    super(new BorderLayout());
    _list.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
    List selected = new ArrayList();
    // Without a project only the IDE's libraries are listed, and none of them starts selected.
    Collection projectLibs = xmlContext.getProject() == null ? new ArrayList()
      : LocalJspLibraryManager.getManager(xmlContext.getProject()).getAllLibraries();
    for (Iterator i = projectLibs.iterator(); i.hasNext(); )
    {
      JspLibrary lib = (JspLibrary) i.next();
      _model.addElement(lib);
      // The library was just appended, so its index is size minus one; for example the third
      // project library is recorded as index 2.
      if (lib.getShowInPalette())
        selected.add(Integer.valueOf(_model.size() - 1));
    }
    for (Iterator i = JspLibraryManager.getInstance().getAllLibraries().iterator(); i.hasNext(); )
    {
      Object lib = i.next();
      // contains compares with equals, so a library found in both managers is listed once, at its
      // place among the project's libraries.
      if (!_model.contains(lib))
        _model.addElement(lib);
    }
    // setSelectedIndices needs an int array, so the boxed indices collected above are copied into
    // one in order.
    int[] indices = new int[selected.size()];
    for (int i = 0; i < indices.length; i++)
      indices[i] = ((Integer) selected.get(i)).intValue();
    _list.setSelectedIndices(indices);
    JLabel label = new JLabel(StringUtils.stripMnemonic(TagArb.getString(TagArb.CHOOSE_LIBRARIES)));
    label.setLabelFor(_list);
    add(label, BorderLayout.NORTH);
    add(new JScrollPane(_list), BorderLayout.CENTER);
  }

  /** The libraries chosen to be shown in the palette. */
  public JspLibrary[] getLibrariesToShow()
  {
    // The selected values come back in list order, project libraries before IDE ones, and an empty
    // array is returned when nothing is selected.
    List values = _list.getSelectedValuesList();
    return (JspLibrary[]) values.toArray(new JspLibrary[values.size()]);
  }
}
