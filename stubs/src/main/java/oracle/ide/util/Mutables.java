// Stand-in for the IDE host's mutable value holders (oracle.ide.util.Mutables): an int that can be changed in place.
package oracle.ide.util;

public class Mutables
{
  public static class Integer
  {
    private int value;

    public Integer(int value)
    {
      this.value = value;
    }

    public int intValue()
    {
      return value;
    }

    /** Returns the value, then adds one. */
    public int postincrement()
    {
      return value++;
    }

    public String toString()
    {
      return String.valueOf(value);
    }
  }
}
