// Stand-in for the IDE's XML library: an attribute value that refers to a Java method (its name, signature and class), so refactoring can follow it.
package oracle.bali.xml.model.metadata.refinfo.java;

import org.w3c.dom.Node;

import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.metadata.refinfo.RefInfo;

public abstract class MethodJavaInfo extends RefInfo
{
  /** The method name refNode's value refers to. */
  public abstract String getMethodName(Node refNode);

  /** Rewrites refNode's value to refer to newMethodName instead of oldMethodName. */
  public abstract void setMethodName(Node refNode, String oldMethodName, String newMethodName);

  /** The method's return type name. */
  public abstract String getMethodReturnType(XmlContext context, Node refNode);

  /** The method's parameter type names, in order. */
  public abstract String[] getMethodParameters(XmlContext context, Node refNode);

  /** The class declaring the method. */
  public abstract String getFullyQualifiedClassName(Node refNode);

  /** Rewrites refNode's value after the declaring class was renamed. */
  public abstract void setFullyQualifiedClassName(Node refNode, String oldClassName, String newClassName);

  /** How serious an unresolved reference is (0 none, 1 warning, 2 error). */
  public int getErrorLevel()
  {
    return 2;
  }
}
