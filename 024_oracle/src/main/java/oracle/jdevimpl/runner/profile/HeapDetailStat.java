package oracle.jdevimpl.runner.profile;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import oracle.ide.util.IntHashMap;

/**
 * The heap figures of the instances of one class allocated at one place (a method and line), or,
 * without a method, the totals of a memory sample.
 */
class HeapDetailStat
{
  int nb;
  int size;
  int nballoc;
  int sizealloc;
  int nbfreed;
  int sizefreed;
  VMMethod method;
  int line;

  HeapDetailStat(VMMethod method, int line)
  {
    this.method = method;
    this.line = line;
  }

  /** The allocation place, e.g. "java.util.ArrayList.add(java.lang.Object):120". */
  String getName()
  {
    if (method == null)
      return ProfArb.getString(ProfArb.PROFILE_OTHER_INSTANCES);
    return method.toString() + ":" + line;
  }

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

  /** Adds another place's figures (for the totals). */
  void add(HeapStat hs)
  {
    nb += hs.nb;
    size += hs.size;
    nballoc += hs.nballoc;
    sizealloc += hs.sizealloc;
    nbfreed += hs.nbfreed;
    sizefreed += hs.sizefreed;
  }

  /** The method is written as its descriptor, -1 for none. */
  void saveToFile(DataOutputStream stream) throws IOException
  {
    stream.writeInt(method == null ? -1 : method.methodDescriptor);
    stream.writeInt(line);
    stream.writeInt(nb);
    stream.writeInt(size);
    stream.writeInt(nballoc);
    stream.writeInt(sizealloc);
    stream.writeInt(nbfreed);
    stream.writeInt(sizefreed);
  }

  static HeapDetailStat readFromFile(DataInputStream stream, IntHashMap methodMap) throws IOException
  {
    int mref = stream.readInt();
    HeapDetailStat d = new HeapDetailStat(mref < 0 ? null : (VMMethod) methodMap.get(mref), stream.readInt());
    d.set(stream.readInt(), stream.readInt(), stream.readInt(), stream.readInt(), stream.readInt(), stream.readInt());
    return d;
  }
}
