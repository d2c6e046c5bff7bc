package oracle.jdevimpl.deploy.ejb.dd;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTextField;

import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJarNode;
import oracle.jdevimpl.xml.TwoColumnPanel;
import oracle.jdevimpl.xml.j2ee.PropertiesPanel;

/**
 * A page of a bean (or of one of its elements) in the EJB descriptor editors: a row for each
 * text property (a combo box where it has choices); an emptied field takes its element out.
 */
abstract class BeanPropertiesPanel extends TwoColumnPanel
{
  private final String[] _properties;
  private final JComponent[] _fields;

  BeanPropertiesPanel(String helpID, String[] labels, String[] properties, String[][] choices)
  {
    super(true);
    setHelpID(helpID);
    _properties = properties;
    _fields = new JComponent[properties.length];
    for (int i = 0; i < properties.length; i++)
    {
      if (choices != null && choices[i] != null)
        _fields[i] = addLabeledComponent(labels[i], new JComboBox(choices[i]));
      else
        _fields[i] = addLabeledTextField(labels[i]);
    }
    addFill();
  }

  /** The element the page edits (the bean by default); null when there is none yet. */
  protected Object getData(TraversableContext tc, boolean create)
  {
    return EjbJarEditor.getEjb(tc);
  }

  public void onEntry(TraversableContext tc)
  {
    super.onEntry(tc);
    EjbJarNode node = EjbJarEditor.getEjbJarNode(tc);
    enableComponents(node == null || !node.isReadOnly());
    Object data = getData(tc, false);
    for (int i = 0; i < _fields.length; i++)
    {
      String value = data == null ? null : PropertiesPanel.get(data, _properties[i]);
      if (_fields[i] instanceof JComboBox)
        ((JComboBox) _fields[i]).setSelectedItem(value);
      else
        ((JTextField) _fields[i]).setText(value);
    }
  }

  public void onExit(TraversableContext tc) throws TraversalException
  {
    boolean any = false;
    String[] values = new String[_fields.length];
    for (int i = 0; i < _fields.length; i++)
    {
      Object v = _fields[i] instanceof JComboBox ? ((JComboBox) _fields[i]).getSelectedItem()
                                                 : getText((JTextField) _fields[i]);
      values[i] = v == null || v.toString().length() == 0 ? null : v.toString();
      any |= values[i] != null;
    }
    Object data = getData(tc, any);
    if (data != null)
    {
      for (int i = 0; i < _fields.length; i++)
      {
        if (!oracle.ide.util.ModelUtil.areEqual(values[i], PropertiesPanel.get(data, _properties[i])))
          PropertiesPanel.set(data, _properties[i], values[i]);
      }
    }
    super.onExit(tc);
  }
}
