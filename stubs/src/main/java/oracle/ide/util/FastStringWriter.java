// Stand-in for the IDE host's unsynchronized string writer: text printed into a buffer.
package oracle.ide.util;

public class FastStringWriter extends java.io.Writer
{
  private final StringBuilder sb = new StringBuilder();

  public void print(String s)
  {
    sb.append(s);
  }

  public void write(char[] chars, int offset, int length)
  {
    sb.append(chars, offset, length);
  }

  public void flush()
  {
  }

  public void close()
  {
  }

  public String toString()
  {
    return sb.toString();
  }
}
