package oracle.jdevimpl.runner.profile;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import oracle.ide.util.IntHashMap;

/**
 * An item of the CPU sample table (a method, a thread or the root), known by its ref, with the
 * items it calls and those that call it.
 */
abstract class CallCountItem extends VMTypes
{
  int ref;
  /** Own count plus the counts of all calls made; set when the call graph is linked. */
  int calledTotal;
  /** The counts of all callers; set when the call graph is linked. */
  int callerTotal;
  private ArrayList calledList = new ArrayList();
  private ArrayList callerList = new ArrayList();

  CallCountItem(int ref)
  {
    this.ref = ref;
  }

  CallCountItem()
  {
  }

  int getRef()
  {
    return ref;
  }

  void setCalledList(ArrayList list)
  {
    calledList = list;
  }

  ArrayList getCalledList()
  {
    return calledList;
  }

  ArrayList getCallerList()
  {
    return callerList;
  }

  abstract String getPseudoClass();

  abstract String getPseudoName();

  abstract String getNiceSignature();

  abstract int getCallCount();

  abstract int getOnStackCount();

  /**
   * After the leading type byte the subclass writes: the ref and the called list (count and
   * callee ref of each); the callers are rebuilt from the called lists when read.
   */
  void saveToFile(DataOutputStream stream) throws IOException
  {
    stream.writeInt(ref);
    stream.writeInt(calledList.size());
    for (int i = 0; i < calledList.size(); i++)
    {
      SubCallCount sbc = (SubCallCount) calledList.get(i);
      stream.writeInt(sbc.count);
      stream.writeInt(sbc.ref instanceof CallCountItem ? ((CallCountItem) sbc.ref).ref
                                                       : ((Integer) sbc.ref).intValue());
    }
  }

  /** Reads what saveToFile wrote after the type byte; callees come back as Integer refs. */
  void initFromFile(DataInputStream stream) throws IOException
  {
    ref = stream.readInt();
    int n = stream.readInt();
    calledList = new ArrayList(n);
    while (--n >= 0)
    {
      int count = stream.readInt();
      calledList.add(new SubCallCount(count, new Integer(stream.readInt())));
    }
  }

  /** Reads one item: its type byte (0 method, 1 thread, 2 root), then the item. */
  static CallCountItem readFromFile(DataInputStream stream, IntHashMap methodMap) throws IOException
  {
    int type = stream.readByte();
    if (type == 0)
    {
      MethodCallCountItem m = new MethodCallCountItem();
      m.initFromFile(stream, methodMap);
      return m;
    }
    CallCountItem item = type == 1 ? (CallCountItem) new ThreadCallCountItem() : new RootCallCountItem();
    item.initFromFile(stream);
    return item;
  }

  /** Orders the called and caller lists by count, highest first. */
  void sortCalls()
  {
    java.util.Comparator byCount = new java.util.Comparator()
    {
      public int compare(Object a, Object b)
      {
        return ((SubCallCount) b).count - ((SubCallCount) a).count;
      }
    };
    java.util.Collections.sort(calledList, byCount);
    java.util.Collections.sort(callerList, byCount);
  }
}
