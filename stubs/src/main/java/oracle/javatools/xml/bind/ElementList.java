// Stand-in for the IDE's XML binding library: a live list of the child elements an accessor binds (see DomElementList), or of the values a model keeps in an array.
package oracle.javatools.xml.bind;

import java.util.List;

public interface ElementList extends List
{
  /** A new element of this list's kind, not yet in the list (add it with add). */
  Object createElement();

  void addElementListListener(ElementListListener listener);

  void removeElementListListener(ElementListListener listener);

  /** The type of the list's elements (null for a list of several kinds). */
  Class elementType();
}
