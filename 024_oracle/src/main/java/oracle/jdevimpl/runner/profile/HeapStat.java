package oracle.jdevimpl.runner.profile;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import oracle.ide.util.IntHashMap;

/**
 * The heap figures of one class in one memory sample: live instances and their size, and the
 * instances allocated and freed since the sample before.
 */
class HeapStat
{
  int nb;
  int size;
  int nballoc;
  int sizealloc;
  int nbfreed;
  int sizefreed;
  private VMClass clazz;

  HeapStat(VMClass clazz)
  {
    this.clazz = clazz;
  }

  VMClass getClazz()
  {
    return clazz;
  }

  int getClassDesc()
  {
    return clazz.classDescriptor;
  }

  String getName()
  {
    return clazz.toString();
  }

  /** Instances allocated less instances freed since the sample before. */
  int getNbDiff()
  {
    return nballoc - nbfreed;
  }

  int getSizeDiff()
  {
    return sizealloc - sizefreed;
  }

  void set(int nb, int size, int nballoc, int sizealloc, int nbfreed, int sizefreed)
  {
    this.nb = nb;
    this.size = size;
    this.nballoc = nballoc;
    this.sizealloc = sizealloc;
    this.nbfreed = nbfreed;
    this.sizefreed = sizefreed;
  }

  void saveToFile(DataOutputStream stream) throws IOException
  {
    stream.writeInt(clazz.classDescriptor);
    stream.writeInt(nb);
    stream.writeInt(size);
    stream.writeInt(nballoc);
    stream.writeInt(sizealloc);
    stream.writeInt(nbfreed);
    stream.writeInt(sizefreed);
  }

  static HeapStat readFromFile(DataInputStream stream, IntHashMap classMap) throws IOException
  {
    HeapStat hs = new HeapStat((VMClass) classMap.get(stream.readInt()));
    hs.set(stream.readInt(), stream.readInt(), stream.readInt(), stream.readInt(), stream.readInt(), stream.readInt());
    return hs;
  }
}
