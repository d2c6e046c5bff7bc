// Stand-in for the IDE's DTD grammar (oracle.jdeveloper.xml.dtd.grammar): a facet of an attribute type,
// the enumeration (10) its values, in order.
package oracle.jdeveloper.xml.dtd.grammar;

import java.util.ArrayList;
import java.util.List;

public class DtdConstrainingFacet
{
  private final int _kind;
  private final List _values = new ArrayList();

  public DtdConstrainingFacet(int kind)
  {
    _kind = kind;
  }

  public int getKind()
  {
    return _kind;
  }

  /** Adds a value of the enumeration; a null value is refused. */
  public void setValue(String value)
  {
    if (value == null)
      throw new IllegalArgumentException("no value");
    _values.add(value);
  }

  public List getValues()
  {
    return _values;
  }
}
