// Stand-in for the IDE host's custom XML converter: writes a value into an element and reads it back, for the types it accepts.
package oracle.ide.marshal.xml;

import org.w3c.dom.Element;

public interface ToDomConverter
{
  /** Writes the wrapped value of type cls into el; false if it does not convert cls. */
  boolean toElement(ObjectWrapper wrapper, Element el, Class cls, Object2Dom o2d);

  /** Reads a value of type cls from el into wrapper; false if it does not convert cls. */
  boolean toObject(ObjectWrapper wrapper, Element el, Class cls, Object2Dom o2d);
}
