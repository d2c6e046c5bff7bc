// Stand-in for the IDE's XML library (kept in the 024 tree: it looks classes up through the project's JavaManager): an attribute value naming several Java classes, each validated against the project's classes.
package oracle.bali.xml.model.metadata.refinfo.java;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.metadata.refinfo.RefInfo;
import oracle.bali.xml.validator.ValidationException;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.jdeveloper.java.JavaManager;

import org.w3c.dom.Node;

public abstract class MultipleClassJavaInfo
  extends RefInfo
{
  private final String _baseClassName;
  private final int _errorLevel;

  /** baseClassName: the class each named class must extend, or null for any class. */
  public MultipleClassJavaInfo(String baseClassName, int errorLevel)
  {
    _baseClassName = baseClassName;
    _errorLevel = errorLevel;
  }

  public int getErrorLevel()
  {
    return _errorLevel;
  }

  /** The class names value holds; null for none. */
  protected abstract String[] getFullyQualifiedClassNames(String value);

  /** Rewrites node's value after the class oldName was renamed newName. */
  public abstract void setFullyQualifiedClassName(Node node, String oldName, String newName);

  public void validate(XmlContext xmlContext, Node node)
    throws ValidationException
  {
    validate(xmlContext, node, node == null ? null : node.getNodeValue());
  }

  /** Each class newValue names must be a class of the project's class path (extending the base class). */
  public void validate(XmlContext xmlContext, Node node, Object newValue)
    throws ValidationException
  {
    if (!(xmlContext instanceof JDevXmlContext))
      return;
    String[] names = getFullyQualifiedClassNames(newValue == null ? null : newValue.toString());
    if (names == null)
      return;
    JavaManager manager = JavaManager.getJavaManager(((JDevXmlContext) xmlContext).getProject());
    JavaClass base = _baseClassName == null ? null : manager.getClass(_baseClassName);
    for (int i = 0; i < names.length; i++)
    {
      JavaClass cls = manager.getClass(names[i]);
      if (cls == null)
        throw new ValidationException(_errorLevel, names[i] + " is not a class", node);
      if (base != null && !base.isAssignableFrom(cls))
        throw new ValidationException(_errorLevel, names[i] + " is not a " + _baseClassName, node);
    }
  }
}
