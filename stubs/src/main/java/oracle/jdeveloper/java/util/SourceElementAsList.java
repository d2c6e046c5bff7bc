// Stand-in for the IDE's source element lister (oracle.jdeveloper.java.util.SourceElementAsList): the elements of one symbol kind inside an element.
package oracle.jdeveloper.java.util;

import java.util.ArrayList;
import java.util.List;

import oracle.javatools.parser.java.v2.model.SourceElement;

public class SourceElementAsList
{
  /** The elements of that symbol kind (SourceElement.getSymbolKind) in element and below it, in source order. */
  public static List asList(SourceElement element, int symbolKind)
  {
    List list = new ArrayList();
    collect(element, symbolKind, list);
    return list;
  }

  private static void collect(SourceElement element, int symbolKind, List list)
  {
    if (element.getSymbolKind() == symbolKind)
      list.add(element);
    for (Object child : element.getChildren())
      collect((SourceElement) child, symbolKind, list);
  }

  // the elements of that model class in element and below it, in source order
  public static List asList(SourceElement element, Class type)
  {
    List list = new ArrayList();
    for (Object e : asList(element))
      if (type.isInstance(e))
        list.add(e);
    return list;
  }

  // those of the elements (named ones) that have that name
  public static List filterNamedElements(List elements, String name)
  {
    List list = new ArrayList();
    for (Object e : elements)
      if (e instanceof oracle.javatools.parser.java.v2.model.JavaHasName && name.equals(((oracle.javatools.parser.java.v2.model.JavaHasName) e).getName()))
        list.add(e);
    return list;
  }

  // the element and all the elements inside it, in source order
  public static List asList(SourceElement element)
  {
    List list = new ArrayList();
    all(element, list);
    return list;
  }

  private static void all(SourceElement element, List list)
  {
    list.add(element);
    for (Object child : element.getChildren())
      all((SourceElement) child, list);
  }

  // the elements of any of those symbol kinds in element and below it, in source order
  public static List asList(SourceElement element, int[] symbolKinds)
  {
    List list = new ArrayList();
    for (Object e : asList(element))
      for (int kind : symbolKinds)
        if (((SourceElement) e).getSymbolKind() == kind)
          list.add(e);
    return list;
  }
}
