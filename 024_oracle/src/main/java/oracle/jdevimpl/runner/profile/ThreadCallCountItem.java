/*
 * Holds a thread's name with its own call and on-stack counts, which the sample table divides by
 * the run's total. It also writes and reads these values in a fixed order.
 */
package oracle.jdevimpl.runner.profile;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * A thread in the CPU sample table: the calls made directly from its start.
 */
final class ThreadCallCountItem extends CallCountItem
{
  private int callCount;
  private int onStackCount;

  ThreadCallCountItem(int ref, String name, int callCount, int onStackCount)
  {
    super(ref);
    this.name = name;
    this.callCount = callCount;
    this.onStackCount = onStackCount;
  }

  /**
   * Leaves the fields empty for initFromFile to fill.
   */
  ThreadCallCountItem()
  {
  }

  String getPseudoClass()
  {
    return "";
  }

  String getPseudoName()
  {
    return name;
  }

  String getNiceSignature()
  {
    return "";
  }

  int getCallCount()
  {
    return callCount;
  }

  int getOnStackCount()
  {
    return onStackCount;
  }

  void saveToFile(DataOutputStream stream) throws IOException
  {
    // Tag 1 marks a thread item (the root writes 2) and is not read back here. Whoever reads the
    // file must consume the tag to choose the type.
    stream.writeByte(1);
    super.saveToFile(stream);
    stream.writeUTF(name);
    stream.writeInt(callCount);
    stream.writeInt(onStackCount);
  }

  void initFromFile(DataInputStream stream) throws IOException
  {
    // Must read in the same order as saveToFile writes after the tag.
    super.initFromFile(stream);
    name = stream.readUTF();
    callCount = stream.readInt();
    onStackCount = stream.readInt();
  }
}
