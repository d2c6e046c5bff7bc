// Stand-in for the IDE's XML library (kept in the 024 tree: it looks classes up through the project's JavaManager): an attribute value naming a Java class that must extend a given class, validated against the project's classes.
package oracle.bali.xml.model.metadata.refinfo.java;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.metadata.refinfo.RefInfo;
import oracle.bali.xml.validator.ValidationException;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.jdeveloper.java.JavaManager;

import org.w3c.dom.Node;

public class SimpleClassJavaInfo
  extends RefInfo
{
  private final String _baseClassName;
  private final int _errorLevel;

  public SimpleClassJavaInfo(String baseClassName, int errorLevel)
  {
    _baseClassName = baseClassName;
    _errorLevel = errorLevel;
  }

  public int getErrorLevel()
  {
    return _errorLevel;
  }

  public void validate(XmlContext xmlContext, Node node)
    throws ValidationException
  {
    validate(xmlContext, node, node == null ? null : node.getNodeValue());
  }

  /** The value must name a class of the project's class path extending the base class. */
  public void validate(XmlContext xmlContext, Node node, Object newValue)
    throws ValidationException
  {
    if (!(xmlContext instanceof JDevXmlContext))
      return;
    JavaManager manager = JavaManager.getJavaManager(((JDevXmlContext) xmlContext).getProject());
    String name = newValue == null ? null : newValue.toString();
    JavaClass cls = name == null ? null : manager.getClass(name);
    if (cls == null)
      throw new ValidationException(_errorLevel, name + " is not a class", node);
    JavaClass base = manager.getClass(_baseClassName);
    if (base != null && !base.isAssignableFrom(cls))
      throw new ValidationException(_errorLevel, name + " is not a " + _baseClassName, node);
  }
}
