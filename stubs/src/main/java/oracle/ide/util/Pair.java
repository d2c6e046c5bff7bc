// Stand-in for the IDE host's pair: two values held together (first, second).
package oracle.ide.util;

public class Pair
{
  public Object first;
  public Object second;

  public Pair(Object first, Object second)
  {
    this.first = first;
    this.second = second;
  }

  public Object getFirst()
  {
    return first;
  }

  public Object getSecond()
  {
    return second;
  }

  public boolean equals(Object o)
  {
    return o instanceof Pair && java.util.Objects.equals(first, ((Pair) o).first)
      && java.util.Objects.equals(second, ((Pair) o).second);
  }

  public int hashCode()
  {
    return java.util.Objects.hash(first, second);
  }
}
