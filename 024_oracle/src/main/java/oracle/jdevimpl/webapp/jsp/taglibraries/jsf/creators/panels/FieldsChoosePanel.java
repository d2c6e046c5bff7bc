/*
 * On entry the page fills a multi-select list with the properties of the ContainerField kept in
 * the traversal context under "ContainerField.Key", and selects them all. On exit it writes the
 * selected ones back to that same ContainerField. The list holds the property descriptor objects
 * themselves, and a renderer shows only each one's name, so what is written back is descriptors,
 * not strings.
 */
package oracle.jdevimpl.webapp.jsp.taglibraries.jsf.creators.panels;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.Arrays;
import java.util.List;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ResourceUtils;
import oracle.jdevimpl.webapp.faces.backingfile.introspection.PropertyDescriptor;
import oracle.jdevimpl.webapp.jsp.taglibraries.jsf.JsfArb;
import oracle.jdevimpl.webapp.jsp.taglibraries.jsf.creators.field.ContainerField;

/**
 * The panel grid wizard's page that chooses which of the bean's properties become rows, in the
 * bean's order (all chosen at first).
 */
public class FieldsChoosePanel extends DefaultTraversablePanel
{
  final JList propertyList = new JList();

  public FieldsChoosePanel()
  {
    setLayout(new BorderLayout(0, 5));
    JLabel label = new JLabel();
    // resLabel ties the label to the list, so the label's mnemonic focuses the list.
    ResourceUtils.resLabel(label, propertyList, JsfArb.getString(JsfArb.PANELGRID_FIELDS_LABEL));
    propertyList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
    propertyList.setCellRenderer(new DefaultListCellRenderer()
    {
      public Component getListCellRendererComponent(JList list, Object value, int index,
                                                    boolean selected, boolean focus)
      {
        // Each list value is cast to PropertyDescriptor, and only its name is handed to the
        // default renderer for display.
        return super.getListCellRendererComponent(list, ((PropertyDescriptor) value).getName(),
                                                  index, selected, focus);
      }
    });
    add(label, BorderLayout.NORTH);
    add(new JScrollPane(propertyList), BorderLayout.CENTER);
  }

  public void onEntry(TraversableContext tctxt)
  {
    ContainerField cf = (ContainerField) tctxt.get("ContainerField.Key");
    List properties = cf.getProperties();
    propertyList.setListData(properties.toArray());
    // With no properties the selection step is skipped, so no interval from 0 to -1 is set and
    // nothing is selected.
    if (!properties.isEmpty())
      propertyList.setSelectionInterval(0, properties.size() - 1);
  }

  public void onExit(TraversableContext tctxt) throws TraversalException
  {
    ContainerField cf = (ContainerField) tctxt.get("ContainerField.Key");
    // getSelectedValues returns the selection in list index order, so the kept properties stay in
    // the bean's order; with none selected, the ContainerField gets an empty list.
    cf.setProperties(Arrays.asList(propertyList.getSelectedValues()));
  }
}
