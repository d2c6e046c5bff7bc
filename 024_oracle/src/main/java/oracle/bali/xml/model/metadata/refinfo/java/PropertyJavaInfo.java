// Stand-in for the IDE's XML library (kept in the 024 tree: it looks classes up through the project's JavaManager): an attribute value naming a bean property of a Java class, validated against the project's classes.
package oracle.bali.xml.model.metadata.refinfo.java;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlMetadataResolver;
import oracle.bali.xml.model.metadata.refinfo.RefInfo;
import oracle.bali.xml.share.FastMessageFormat;
import oracle.bali.xml.util.DatabindingHandler;
import oracle.bali.xml.validator.ValidationException;
import oracle.jdeveloper.java.JavaManager;

import org.w3c.dom.Attr;
import org.w3c.dom.Node;

public abstract class PropertyJavaInfo
  extends RefInfo
{
  /** The property name node's value refers to, or null when unknown. */
  public abstract String getPropertyName(Node node);

  /** The property's type name, or null when unknown. */
  public abstract String getPropertyType(XmlContext context, Node node);

  /** The class declaring the property. */
  public abstract String getFullyQualifiedClassName(Node node);

  /** Rewrites node's value after the declaring class was renamed. */
  public abstract void setFullyQualifiedClassName(Node node, String oldClassName, String newClassName);

  /** How serious an unresolved reference is (2: not checked). */
  public int getErrorLevel()
  {
    return 2;
  }

  public void validate(XmlContext context, Node node)
    throws ValidationException
  {
    validatePropertyName(context, node, getPropertyName(node), getErrorLevel());
  }

  /** Throws when propertyName is no property of the class; errorLevel 2 checks nothing. */
  protected abstract void validatePropertyName(XmlContext context, Node node, String propertyName, int errorLevel)
    throws ValidationException;

  /** The class must be one the project sees; errorLevel 2 checks nothing. */
  protected void validateClassName(XmlContext context, Node node, String className, int errorLevel)
    throws ValidationException
  {
    if (errorLevel == 2 || !(context instanceof JDevXmlContext))
      return;
    JavaManager manager = JavaManager.getJavaManager(((JDevXmlContext) context).getProject());
    if (className == null || className.length() == 0 || manager.getClass(className) == null)
    {
      ValidationException ve = new ValidationException(errorLevel,
        FastMessageFormat.formatMessage(context.getTranslatedString("CLASS_NOT_FOUND"), className), node);
      ve.setRelatedObject(this);
      throw ve;
    }
  }

  /** Whether node's value is an expression the databinding handler of its key binds. */
  protected boolean isDatabound(XmlContext context, Node node)
  {
    if (context.getModel() == null)
      return false;
    XmlMetadataResolver resolver = context.getModel().getXmlMetadataResolver();
    XmlKey key = resolver.getNodeXmlKey(node);
    DatabindingHandler handler = key == null ? null : resolver.getDatabindingHandler(key);
    Node owner = node instanceof Attr ? ((Attr) node).getOwnerElement() : node.getParentNode();
    return handler != null && handler.isDatabound(context, key, node, owner, node.getNodeValue());
  }
}
