// Stand-in for the IDE's XML binding library: selects the elements a filtered list binding lists.
package oracle.javatools.xml.bind;

import org.w3c.dom.Element;

public interface ElementFilter
{
  boolean accept(Element elem);
}
