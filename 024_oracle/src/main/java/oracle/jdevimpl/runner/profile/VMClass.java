package oracle.jdevimpl.runner.profile;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A class loaded in the profiled VM: its package (dot-separated), simple name, source file and
 * methods; it shows as its qualified name.
 */
final class VMClass extends VMTypes
{
  int classDescriptor;
  String packageName;
  String fileName;
  int methodCount;
  /** The class's VMMethods (null for the placeholder class under descriptor 0). */
  List methodArray;

  public String toString()
  {
    if (packageName == null || packageName.length() == 0)
      return name;
    return packageName + "." + name;
  }

  /** The methods are not written here: they are saved with the method map, after the classes. */
  void saveToFile(DataOutputStream stream) throws IOException
  {
    stream.writeInt(classDescriptor);
    stream.writeUTF(packageName);
    stream.writeUTF(name);
    stream.writeUTF(fileName);
    stream.writeInt(methodCount);
  }

  static VMClass readFromFile(DataInputStream stream) throws IOException
  {
    VMClass c = new VMClass();
    c.classDescriptor = stream.readInt();
    c.packageName = stream.readUTF();
    c.name = stream.readUTF();
    c.fileName = stream.readUTF();
    c.methodCount = stream.readInt();
    c.methodArray = new ArrayList();
    return c;
  }

  /** The class's name as the VM writes it, e.g. "java/util/ArrayList". */
  String getInternalName()
  {
    if (packageName == null || packageName.length() == 0)
      return name;
    return packageName.replace('.', '/') + "/" + name;
  }
}
