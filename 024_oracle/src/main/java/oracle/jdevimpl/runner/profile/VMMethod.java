package oracle.jdevimpl.runner.profile;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import oracle.ide.util.IntHashMap;

/**
 * A method of a class of the profiled VM: its name, VM signature (e.g. "(ILjava/lang/String;)V"),
 * modifiers and source lines.
 */
final class VMMethod extends VMTypes
{
  int methodDescriptor;
  VMClass clazz;
  String signature;
  int modifiers;
  int firstLine;
  int lastLine;

  VMMethod(VMClass clazz, String name, String signature, int modifiers)
  {
    this.clazz = clazz;
    this.name = name;
    this.signature = signature;
    this.modifiers = modifiers;
  }

  /** The class's qualified name, the method's name and its parameter types. */
  public String toString()
  {
    return clazz + "." + name + getNiceSignature();
  }

  /** The parameter types of the signature as Java writes them, e.g. "(int, java.lang.String[])". */
  String getNiceSignature()
  {
    StringBuffer sb = new StringBuffer("(");
    int end = signature.indexOf(')');
    int i = signature.indexOf('(') + 1;
    while (i > 0 && i < end)
    {
      int dims = 0;
      while (signature.charAt(i) == '[')
      {
        dims++;
        i++;
      }
      String type;
      char c = signature.charAt(i++);
      if (c == 'L')
      {
        int semi = signature.indexOf(';', i);
        type = signature.substring(i, semi).replace('/', '.');
        i = semi + 1;
      }
      else
        type = primitive(c);
      if (sb.length() > 1)
        sb.append(", ");
      sb.append(type);
      while (--dims >= 0)
        sb.append("[]");
    }
    return sb.append(')').toString();
  }

  private static String primitive(char c)
  {
    switch (c)
    {
      case 'Z': return "boolean";
      case 'B': return "byte";
      case 'C': return "char";
      case 'S': return "short";
      case 'I': return "int";
      case 'J': return "long";
      case 'F': return "float";
      case 'D': return "double";
      default: return "void";
    }
  }

  void saveToFile(DataOutputStream stream) throws IOException
  {
    stream.writeInt(methodDescriptor);
    stream.writeInt(clazz.classDescriptor);
    stream.writeUTF(name);
    stream.writeUTF(signature);
    stream.writeInt(modifiers);
    stream.writeInt(firstLine);
    stream.writeInt(lastLine);
  }

  /** The method's class comes from classMap, which must already hold it. */
  static VMMethod readFromFile(DataInputStream stream, IntHashMap classMap) throws IOException
  {
    int descriptor = stream.readInt();
    VMClass c = (VMClass) classMap.get(stream.readInt());
    VMMethod m = new VMMethod(c, stream.readUTF(), stream.readUTF(), stream.readInt());
    m.methodDescriptor = descriptor;
    m.firstLine = stream.readInt();
    m.lastLine = stream.readInt();
    if (c.methodArray != null)
      c.methodArray.add(m);
    return m;
  }
}
