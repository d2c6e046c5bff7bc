package oracle.jdevimpl.deploy.ejb.oc4j;

import java.lang.reflect.Method;

import javax.swing.JTextField;

import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.jdevimpl.xml.TwoColumnPanel;

/**
 * A page of the orion-ejb-jar.xml editor over one element its subclass finds (a bean's
 * deployment, the persistence manager): a labelled field for each of the element's text settings
 * (its bound getX/setX pairs). A deployment's name, which ties it to its bean in ejb-jar.xml, is
 * shown and not edited; an emptied field takes its attribute out.
 */
abstract class DeploymentPanel extends TwoColumnPanel
{
  private final String[] _properties;
  private final JTextField[] _fields;

  /** labels[i] labels property properties[i]; a deployment's "Name" is shown only. */
  DeploymentPanel(String helpID, String[] labels, String[] properties, boolean isDeployment)
  {
    _properties = properties;
    _fields = new JTextField[properties.length];
    for (int i = 0; i < properties.length; i++)
    {
      _fields[i] = addLabeledTextField(labels[i]);
      _fields[i].setEditable(!(isDeployment && "Name".equals(properties[i])));
    }
    setHelpID(helpID);
  }

  /** The element the page edits, or null when there is none (yet). */
  protected abstract Object getElement(TraversableContext tc);

  /** The element the page's values go into when a field holds one (the one shown, by default). */
  protected Object getOrCreateElement(TraversableContext tc)
  {
    return getElement(tc);
  }

  public void onEntry(TraversableContext tc)
  {
    super.onEntry(tc);
    Object element = getElement(tc);
    for (int i = 0; i < _fields.length; i++)
      _fields[i].setText(element != null ? (String) invoke(element, "get" + _properties[i], null) : null);
  }

  public void onExit(TraversableContext tc) throws TraversalException
  {
    Object element = getElement(tc);
    for (int i = 0; element == null && i < _fields.length; i++)
      if (getText(_fields[i]) != null)
        element = getOrCreateElement(tc);
    for (int i = 0; element != null && i < _fields.length; i++)
      if (_fields[i].isEditable())
        invoke(element, "set" + _properties[i], getText(_fields[i]));
    super.onExit(tc);
  }

  private static Object invoke(Object element, String name, String value)
  {
    try
    {
      for (Class c : element.getClass().getInterfaces())
      {
        Method m = findMethod(c, name, name.startsWith("get") ? 0 : 1);
        if (m != null)
          return name.startsWith("get") ? m.invoke(element) : m.invoke(element, value);
      }
      return null;
    }
    catch (Exception e)
    {
      throw new IllegalStateException(name, e);
    }
  }

  private static Method findMethod(Class c, String name, int arguments)
  {
    for (Method m : c.getMethods())
      if (m.getName().equals(name) && m.getParameterTypes().length == arguments)
        return m;
    return null;
  }
}
