// Stand-in for the IDE host's pair: two values held together (first, second).
package oracle.ide.util;

public class Pair<F, S> // typed by its callers
{
  public F first;
  public S second;

  public Pair(F first, S second)
  {
    this.first = first;
    this.second = second;
  }

  public F getFirst()
  {
    return first;
  }

  public S getSecond()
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
