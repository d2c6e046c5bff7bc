package oracle.jdevimpl.runner.profile;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * The root of the sampled call graph (ref 0): it calls the threads and is on the stack of every
 * sample.
 */
final class RootCallCountItem extends CallCountItem
{
  private int totalCalls;

  RootCallCountItem(int ref, int totalCalls)
  {
    super(ref);
    this.totalCalls = totalCalls;
    name = ProfArb.getString(ProfArb.PROFILE_ROOT);
  }

  RootCallCountItem()
  {
    name = ProfArb.getString(ProfArb.PROFILE_ROOT);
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

  /** The root runs no code of its own. */
  int getCallCount()
  {
    return 0;
  }

  int getOnStackCount()
  {
    return totalCalls;
  }

  void saveToFile(DataOutputStream stream) throws IOException
  {
    stream.writeByte(2);
    super.saveToFile(stream);
    stream.writeInt(totalCalls);
  }

  void initFromFile(DataInputStream stream) throws IOException
  {
    super.initFromFile(stream);
    totalCalls = stream.readInt();
  }
}
