/*
 * Accepts every package and decides per class. It walks the class's superclass chain, and each
 * class in the chain is accepted when it is in javax.servlet.jsp.tagext or implements an interface
 * that is, or extends, Tag or JspTag. isTagInterface searches superinterfaces recursively.
 */
package oracle.jdevimpl.jsp.wizards.taglib;

import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.jdeveloper.dialogs.ClassPackageBrowserFilterV2;

/**
 * Filters the class browser of the tag wizard to tag handler types: classes and interfaces
 * of the tag extension API (javax.servlet.jsp.tagext) or of the project that extend them.
 */
public final class TagFilter implements ClassPackageBrowserFilterV2
{
  private static final String TAG = "javax.servlet.jsp.tagext.Tag";
  private static final String JSP_TAG = "javax.servlet.jsp.tagext.JspTag";

  public boolean acceptPackage(String pkg)
  {
    return true;
  }

  public boolean acceptClass(JavaClass cls)
  {
    // Each step moves to the superclass. The walk stops when there is none or when it is not a
    // JavaClass.
    for (JavaClass c = cls; c != null;
         c = c.getSuperclass() instanceof JavaClass ? (JavaClass) c.getSuperclass() : null)
    {
      String name = c.getQualifiedName();
      // The prefix test accepts any class of the tagext package, not only Tag and JspTag.
      if (TAG.equals(name) || JSP_TAG.equals(name) || name.startsWith("javax.servlet.jsp.tagext."))
      {
        return true;
      }
      for (Object iface : c.getInterfaces())
      {
        if (isTagInterface((JavaClass) iface))
        {
          return true;
        }
      }
    }
    return false;
  }

  private static boolean isTagInterface(JavaClass iface)
  {
    String ifaceName = iface.getQualifiedName();
    if (TAG.equals(ifaceName) || JSP_TAG.equals(ifaceName))
    {
      return true;
    }
    for (Object sup : iface.getInterfaces())
    {
      // Superinterfaces that are not a JavaClass are skipped. The search ends at the first match.
      if (sup instanceof JavaClass && isTagInterface((JavaClass) sup))
      {
        return true;
      }
    }
    return false;
  }
}
