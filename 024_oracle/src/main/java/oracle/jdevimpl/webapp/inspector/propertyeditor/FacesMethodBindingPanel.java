package oracle.jdevimpl.webapp.inspector.propertyeditor;

import java.awt.Container;
import java.beans.PropertyVetoException;
import java.util.Iterator;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.bali.xml.gui.swing.util.UIUtils;
import oracle.ide.model.Project;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.jdeveloper.faces.model.FacesConfig;
import oracle.jdeveloper.faces.model.managedBean.ManagedBean;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdevimpl.webapp.faces.backingfile.BackingFileUtils;
import oracle.jdevimpl.webapp.faces.backingfile.MethodBinding;
import oracle.jdevimpl.webapp.faces.config.FacesConfigNode;

import org.w3c.dom.Element;

/**
 * The custom editor of a faces method binding attribute (action, valueChangeListener ...): a
 * managed bean of the project and a method of it, offered from the bean's methods of the binding's
 * signature (any other name may be typed); the binding is "#{bean.method}".
 */
class FacesMethodBindingPanel extends JPanel
{
  FacesMethodBindingPanel(Element owner, String value, FacesConfigNode config, Project project,
                          MethodBinding methodBinding)
  {
    _value = value;
    _project = project;
    _methodBinding = methodBinding;
  }

  /** Fills the bean list from the project's faces configuration and selects the current binding. */
  void initialize()
  {
    Container c = UIUtils.createLabelFieldContainer();
    add(c);
    c.add(new JLabel("Managed Bean:"));
    c.add(_bean);
    c.add(new JLabel(getMemberLabel()));
    c.add(_method);
    _bean.setEditable(true);
    _method.setEditable(true);

    FacesConfig config = _project == null ? null : FacesConfigNode.getMergedFacesConfig(_project);
    if (config != null)
      for (Iterator it = config.getManagedBeans().iterator(); it.hasNext(); )
        _bean.addItem(((ManagedBean) it.next()).getManagedBeanName());
    _bean.addActionListener(e -> fillMethods());

    String[] current = parse(_value);
    _bean.setSelectedItem(current == null ? null : current[0]);
    fillMethods();
    _method.setSelectedItem(current == null ? null : current[1]);
  }

  /** The methods of the chosen bean's class that the binding's signature can call. */
  private void fillMethods()
  {
    _method.removeAllItems();
    Object bean = _bean.getSelectedItem();
    if (bean == null || _project == null)
      return;
    String className = BackingFileUtils.getManagedBeanClassName(_project, bean.toString());
    JavaManager javaManager = JavaManager.getJavaManager(_project);
    fillMembers(className == null ? null : javaManager.getSourceClass(className), javaManager);
  }

  /** Offers the members of the bean's class that can be bound: here its methods of the binding's signature. */
  void fillMembers(SourceClass cls, JavaManager javaManager)
  {
    JavaMethod[] methods = BackingFileUtils.getPossibleMethodBindingMethods(cls, javaManager, _methodBinding);
    for (int i = 0; i < methods.length; i++)
      _method.addItem(methods[i].getName());
  }

  String getMemberLabel()
  {
    return "Method:";
  }

  /**
   * The binding chosen: "#{bean.method}", or "" when no bean is chosen.
   *
   * @throws PropertyVetoException when the bean has no method or a name that is no Java identifier
   */
  String getBinding() throws PropertyVetoException
  {
    String bean = text(_bean.getSelectedItem());
    String method = text(_method.getSelectedItem());
    if (bean.length() == 0)
      return "";
    if (!isIdentifier(bean) || !isIdentifier(method))
      throw new PropertyVetoException("Not a method of a managed bean: " + bean + "." + method, null);
    return "#{" + bean + "." + method + "}";
  }

  /** {bean, member} of a binding "#{bean.member}", or null. */
  static String[] parse(String value)
  {
    if (value == null)
      return null;
    String v = value.trim();
    int dot = v.indexOf('.');
    if (!v.startsWith("#{") || !v.endsWith("}") || dot < 0)
      return null;
    return new String[] { v.substring(2, dot).trim(), v.substring(dot + 1, v.length() - 1).trim() };
  }

  static boolean isIdentifier(String s)
  {
    if (s.length() == 0 || !Character.isJavaIdentifierStart(s.charAt(0)))
      return false;
    for (int i = 1; i < s.length(); i++)
      if (!Character.isJavaIdentifierPart(s.charAt(i)))
        return false;
    return true;
  }

  private static String text(Object o)
  {
    return o == null ? "" : o.toString().trim();
  }

  final JComboBox _bean = new JComboBox();
  final JComboBox _method = new JComboBox();
  private final String _value;
  private final Project _project;
  private final MethodBinding _methodBinding;
}
