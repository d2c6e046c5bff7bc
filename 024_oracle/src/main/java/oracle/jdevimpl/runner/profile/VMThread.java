package oracle.jdevimpl.runner.profile;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * A thread of the profiled VM, known by the descriptor the profiler reports it under.
 */
final class VMThread extends VMTypes
{
  int threadDescriptor;
  String groupName;
  /** The thread's call stack as the event windows build it; cleared when the thread starts. */
  Object callStackTreeNode;
  Object callStackTop;

  void saveToFile(DataOutputStream stream) throws IOException
  {
    stream.writeInt(threadDescriptor);
    stream.writeUTF(name);
    stream.writeUTF(groupName);
  }

  static VMThread readFromFile(DataInputStream stream) throws IOException
  {
    VMThread t = new VMThread();
    t.threadDescriptor = stream.readInt();
    t.name = stream.readUTF();
    t.groupName = stream.readUTF();
    return t;
  }
}
