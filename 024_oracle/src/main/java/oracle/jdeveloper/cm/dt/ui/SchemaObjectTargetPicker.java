package oracle.jdeveloper.cm.dt.ui;

import javax.swing.DefaultListModel;
import javax.swing.JList;

/**
 * The "selected" list of an object selection: the SchemaObjectDescriptors chosen so far (a
 * descriptor's name may be changed where the selection allows renaming).
 */
public class SchemaObjectTargetPicker
{
  private final DefaultListModel m_model = new DefaultListModel();
  private final JList m_list = new JList(m_model);

  public SchemaObjectTargetPicker()
  {
  }

  public DefaultListModel getListModel()
  {
    return m_model;
  }

  public JList getList()
  {
    return m_list;
  }

  /** Adds the descriptors not chosen already. */
  public void addItems(SchemaObjectDescriptor[] descs)
  {
    for (int i = 0; i < descs.length; i++)
      if (descs[i] != null && !m_model.contains(descs[i]))
        m_model.addElement(descs[i]);
  }

  public void removeItems(Object[] items)
  {
    for (int i = 0; i < items.length; i++)
      m_model.removeElement(items[i]);
  }

  public void removeAllSelectableItems()
  {
    m_model.removeAllElements();
  }

  /** The chosen descriptors, in list order. */
  public SchemaObjectDescriptor[] getItems()
  {
    SchemaObjectDescriptor[] descs = new SchemaObjectDescriptor[m_model.getSize()];
    m_model.copyInto(descs);
    return descs;
  }
}
