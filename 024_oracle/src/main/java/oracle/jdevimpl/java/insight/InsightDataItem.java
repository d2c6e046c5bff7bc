package oracle.jdevimpl.java.insight;

import java.util.Collection;
import java.util.Iterator;

import oracle.javatools.editor.insight.ListDataItem;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.JavaHasName;
import oracle.javatools.parser.java.v2.model.JavaMember;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaPackage;
import oracle.javatools.parser.java.v2.model.JavaType;

/**
 * One completion of a Java completion list: a model element (class, method, field, package) or a
 * label's name, with its item type (the element's kind: 3 class, 5 field, 8 method, 9 package; 0 a
 * label) and the text shown (a method's parameters when the full signature is asked for).
 */
final class InsightDataItem extends ListDataItem
{
  private final Object underlyingItem;
  private final int itemType;
  private boolean fullSignature;

  InsightDataItem(Object underlyingItem)
  {
    this.underlyingItem = underlyingItem;
    this.itemType = underlyingItem instanceof JavaPackage ? 9
      : underlyingItem instanceof JavaElement ? ((JavaElement) underlyingItem).getElementKind() : 0;
  }

  Object getUnderlyingItem()
  {
    return underlyingItem;
  }

  int getItemType()
  {
    return itemType;
  }

  public String getName()
  {
    Object o = underlyingItem;
    if (o instanceof JavaPackage)
    {
      String name = ((JavaPackage) o).getQualifiedName();
      return name.substring(name.lastIndexOf('.') + 1);
    }
    if (o instanceof JavaClass)
      return ((JavaClass) o).getName();
    if (o instanceof JavaMember)
      return ((JavaMember) o).getName();
    if (o instanceof JavaHasName)
      return ((JavaHasName) o).getName();
    return String.valueOf(o);
  }

  public String getDisplayText()
  {
    if (!(underlyingItem instanceof JavaMethod))
      return getName();
    JavaMethod method = (JavaMethod) underlyingItem;
    StringBuilder text = new StringBuilder(method.getName()).append('(');
    Collection parameters = method.getParameters();
    if (fullSignature)
    {
      JavaType[] types = method.getParameterTypes();
      for (int i = 0; types != null && i < types.length; i++)
        text.append(i > 0 ? ", " : "").append(types[i] != null ? types[i].getName() : "?");
    }
    else if (parameters != null && !parameters.isEmpty())
      text.append("...");
    text.append(')');
    if (fullSignature && method.getReturnType() != null)
      text.append(" : ").append(method.getReturnType().getName());
    return text.toString();
  }

  /** Shows a method with its parameter and return types. */
  void setFullSignature()
  {
    fullSignature = true;
  }

  boolean isDeprecated()
  {
    return underlyingItem instanceof JavaMethod && ((JavaMethod) underlyingItem).isDeprecated();
  }
}
