// Stand-in for the IDE host's unsynchronized string buffer.
package oracle.ide.util;

public final class FastStringBuffer
{
  private final StringBuilder sb = new StringBuilder();

  public FastStringBuffer append(char c)
  {
    sb.append(c);
    return this;
  }

  public FastStringBuffer append(char[] chars)
  {
    sb.append(chars);
    return this;
  }

  public FastStringBuffer append(String s)
  {
    sb.append(s);
    return this;
  }

  public String toString()
  {
    return sb.toString();
  }

  public FastStringBuffer()
  {
  }

  public FastStringBuffer(String s)
  {
    sb.append(s);
  }

  /** Removes all characters. */
  public void empty()
  {
    sb.setLength(0);
  }

  public int length()
  {
    return sb.length();
  }

  /** An empty buffer with room for capacity characters. */
  public FastStringBuffer(int capacity)
  {
    sb.ensureCapacity(capacity);
  }

  public int getLength()
  {
    return sb.length();
  }

  public void getChars(int srcBegin, int srcEnd, char[] dst, int dstBegin)
  {
    sb.getChars(srcBegin, srcEnd, dst, dstBegin);
  }

  public void setLength(int length)
  {
    sb.setLength(length);
  }

  public void removeCharAt(int index)
  {
    sb.deleteCharAt(index);
  }

  /** Appends len characters of chars from offset. */
  public FastStringBuffer append(char[] chars, int offset, int len)
  {
    sb.append(chars, offset, len);
    return this;
  }

  public FastStringBuffer append(FastStringBuffer other)
  {
    return append(other.toString());
  }

  public FastStringBuffer append(Object o)
  {
    return append(String.valueOf(o));
  }

  // the characters by index (the page builder's white-space folding)
  public char charAt(int index)
  {
    return sb.charAt(index);
  }

  public void setCharAt(int index, char c)
  {
    sb.setCharAt(index, c);
  }

  public FastStringBuffer insert(int offset, char c)
  {
    sb.insert(offset, c);
    return this;
  }
}
