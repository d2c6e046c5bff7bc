// Stand-in for the IDE's binary assembly library (oracle.javatools.assembly.CharArrayFactory): a char array as its length and UTF-16 units.
package oracle.javatools.assembly;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class CharArrayFactory extends AssemblyFactory
{
  public static final CharArrayFactory CHAR_ARRAY_FACTORY = new CharArrayFactory();

  public byte getObjectCode()
  {
    return -2;
  }

  public Object assembleImpl(DataInput in) throws IOException, AssemblyException
  {
    int length = in.readInt();
    if (length < 0)
      return null;
    char[] chars = new char[length];
    for (int i = 0; i < length; i++)
      chars[i] = in.readChar();
    return chars;
  }

  public void disassembleImpl(Object data, DataOutput out) throws IOException, ClassCastException, AssemblyException
  {
    char[] chars = (char[]) data;
    if (chars == null)
    {
      out.writeInt(-1);
      return;
    }
    out.writeInt(chars.length);
    for (int i = 0; i < chars.length; i++)
      out.writeChar(chars[i]);
  }
}
