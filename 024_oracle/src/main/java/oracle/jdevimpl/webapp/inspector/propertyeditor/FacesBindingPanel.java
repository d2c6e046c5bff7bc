package oracle.jdevimpl.webapp.inspector.propertyeditor;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeSet;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.jdevimpl.webapp.faces.backingfile.BackingFileException;
import oracle.jdevimpl.webapp.faces.backingfile.BackingFileUtils;
import oracle.jdevimpl.webapp.faces.backingfile.introspection.PropertyDescriptor;
import oracle.jdevimpl.webapp.faces.config.FacesConfigNode;
import oracle.jdeveloper.java.JavaManager;

import org.w3c.dom.Element;

/**
 * The custom editor of a faces component's binding attribute: a managed bean of the project and
 * a component property of it, offered from the bean's binding properties whose type is the
 * component's class (any other name may be typed); the binding is "#{bean.property}".
 */
class FacesBindingPanel extends FacesMethodBindingPanel
{
  FacesBindingPanel(Element owner, String value, FacesConfigNode config, Project project, Context context)
  {
    super(owner, value, config, project, null);
    _owner = owner;
    _bindingProject = project;
  }

  /** The binding properties of the chosen bean's class whose type is the owner's component class. */
  void fillMembers(SourceClass cls, JavaManager javaManager)
  {
    if (cls == null)
      return;
    String componentClass;
    try
    {
      componentClass = BackingFileUtils.getBindingFieldType(_bindingProject, _owner);
    }
    catch (BackingFileException e)
    {
      componentClass = null;
    }
    TreeSet names = new TreeSet();
    Map bindings = BackingFileUtils.getBindings(cls, javaManager);
    for (Iterator it = bindings.values().iterator(); it.hasNext(); )
    {
      PropertyDescriptor pd = (PropertyDescriptor) it.next();
      String type = pd.getPropertyType().getRawName();
      if (componentClass == null || componentClass.equals(type)
          || componentClass.endsWith("." + type))
        names.add(pd.getName());
    }
    for (Iterator it = names.iterator(); it.hasNext(); )
      _method.addItem(it.next());
  }

  String getMemberLabel()
  {
    return "Property:";
  }

  private final Element _owner;
  private final Project _bindingProject;
}
