// Stand-in for the IDE's XML library: a read-only list over an array.
package oracle.bali.xml.share;

import java.util.AbstractList;

public class UnmodifiableArrayList
  extends AbstractList
{
  private final Object[] _array;

  public UnmodifiableArrayList(Object[] array)
  {
    _array = array;
  }

  public Object get(int index)
  {
    return _array[index];
  }

  public int size()
  {
    return _array.length;
  }
}
