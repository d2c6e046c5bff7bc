// Stand-in for the IDE host's mutable value holders (oracle.ide.util.Mutables): an int, a boolean and an object reference that can be changed in place.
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

    // read and set in place
    public int get()
    {
      return value;
    }

    public void set(int value)
    {
      this.value = value;
    }
  }

  /** A boolean that can be changed in place. */
  public static class Boolean
  {
    private boolean value;

    public Boolean(boolean value)
    {
      this.value = value;
    }

    public boolean booleanValue()
    {
      return value;
    }

    public boolean get()
    {
      return value;
    }

    public void set(boolean value)
    {
      this.value = value;
    }

    public String toString()
    {
      return String.valueOf(value);
    }
  }

  /** An object reference that can be changed in place. */
  public static class Object
  {
    private java.lang.Object value;

    public Object(java.lang.Object value)
    {
      this.value = value;
    }

    public java.lang.Object get()
    {
      return value;
    }

    public void set(java.lang.Object value)
    {
      this.value = value;
    }

    public String toString()
    {
      return String.valueOf(value);
    }
  }
}
