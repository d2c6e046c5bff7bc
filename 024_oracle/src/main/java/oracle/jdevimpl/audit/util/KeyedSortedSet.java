/*
 * Keeps a sorted set whose elements are grouped into partitions by a key taken from each element.
 * Lookups, adds and removes find the partition through a hash map from key to partition, so each
 * touches only one partition's sorted set. Non-empty partitions are also held in a set ordered by
 * key. Iteration walks those partitions in key order and each partition's elements in comparator
 * order. Partitions and their range views report every size change back to the outer set, which
 * keeps the total count and a version number that iterators check so they fail fast. Range views
 * store only their bounds and read the live set on each call.
 */
package oracle.jdevimpl.audit.util;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.SortedSet;

import oracle.ide.util.ArraySortedSet;

public class KeyedSortedSet extends AbstractSet implements SortedSet
{
  public KeyedSortedSet(Extractor keyExtractor)
  {
    this(ComparableComparator.instance(), keyExtractor);
  }
  
  /**
   * The one comparator orders partition keys (through PartitionComparator) and the elements inside
   * each partition. PartitionIterator also uses it to compare a key with an element bound, so it
   * must accept both kinds of object.
   */
  public KeyedSortedSet(Comparator comparator, Extractor keyExtractor)
  {
    _comparator = comparator;
    _keyExtractor = keyExtractor;
    // Holds only non-empty partitions, ordered by key. PartitionComparator also lets a bare key be
    // compared against the partitions here.
    _sorted = new ArraySortedSet(new PartitionComparator());
    // Maps each key ever seen to its partition. Emptied partitions stay here and are reused when
    // an element with that key is added again.
    _unsorted = new HashMap();
    _size = 0;
    _version = 0;
  }
  
  public KeyedSortedSet(KeyedSortedSet set)
  {
    this(set.comparator(), set.keyExtractor());
    // AbstractSet's addAll calls add for each element, so every copied element is routed to its
    // partition by key.
    addAll(set);
  }
  
  public Extractor keyExtractor()
  {
    return _keyExtractor;
  }
  
  public Comparator comparator()
  {
    return _comparator;
  }
  
  public Object first()
  {
    // Only non-empty partitions are in _sorted, so the first element of the first partition is the
    // smallest element overall.
    SortedSet partition = (SortedSet) _sorted.first();
    return partition.first();
  }
  
  public SortedSet headSet(Object to)
  {
    // The view keeps only its bounds, with null meaning unbounded, and reads this set live on
    // every call.
    return new CompositePartitionSet(this, null, to);
  }
  
  public Object last()
  {
    return ((SortedSet) _sorted.last()).last();
  }
  
  public SortedSet subSet(Object from, Object to)
  {
    return new CompositePartitionSet(this, from, to);
  }
  
  public SortedSet tailSet(Object from)
  {
    return new CompositePartitionSet(this, from, null);
  }
  
  /**
   * Called after count new elements went into partition. The partition joins _sorted exactly when
   * it was empty before the add, which shows as its size equalling count. Adding one element to an
   * empty partition gives size 1 == count 1, so the partition is inserted. A second add gives size
   * 2 != 1 and leaves _sorted unchanged.
   */
  private void added(int count, PartitionSet partition)
  {
    _size += count;

    if (partition.size() == count)
    {
      boolean added = _sorted.add(partition);
      assert(added);
    }

    // Each change bumps the version so that open ElementIterators throw
    // ConcurrentModificationException.
    ++_version;
  }
  
  private void removed(int count, PartitionSet partition)
  {
    _size -= count;
    
    // An emptied partition leaves _sorted but stays in _unsorted, so first(), last() and iteration
    // never meet an empty partition.
    if (partition.isEmpty())
    {
      boolean removed = _sorted.remove(partition);
      assert(removed);
    }
    
    ++_version;
  }
  
  /**
   * Creates the partition on demand. getPartition below only looks up, so contains and remove on
   * an unseen key add no map entries.
   */
  private PartitionSet createPartition(Object object)
  {
    Object key = _keyExtractor.key(object);
    PartitionSet partition = (PartitionSet) _unsorted.get(key);
    
    if (partition == null)
      _unsorted.put(key, partition = new PartitionSet(key));
    
    return partition;
  }
  
  private PartitionSet getPartition(Object object)
  {
    Object key = _keyExtractor.key(object);
    PartitionSet partition = (PartitionSet) _unsorted.get(key);
    
    return partition; 
  }
  
  public boolean add(Object object)
  {
    // The partition's own add updates the total size, the version and _sorted.
    return createPartition(object).add(object);
  }

  public void clear()
  {
    // Each partition.clear() goes through removed, which drops the now-empty partition from
    // _sorted. _sorted.first() therefore yields the next partition on each pass, until _size
    // reaches zero.
    while (_size > 0)
    {
      PartitionSet partition = (PartitionSet) _sorted.first();
      partition.clear();
    }
  }

  public boolean contains(Object object)
  {
    PartitionSet partition = getPartition(object);
    
    if (partition != null)
      return partition.contains(object);
    
    return false;
  }

  public boolean isEmpty()
  {
    return _size == 0;
  }

  public Iterator iterator()
  {
    return new ElementIterator(this, _sorted.iterator());
  }

  public boolean remove(Object object)
  {
    PartitionSet partition = getPartition(object);
    
    if (partition != null)
      return partition.remove(object);
    
    return false;
  }

  public int size()
  {
    return _size;
  }

  /**
   * Unwraps partitions to their keys, so a partition can be compared with another partition or
   * with a bare key, as in the tailSet(headKey) lookup in PartitionIterator.
   */
  private class PartitionComparator implements Comparator
  {
    public int compare(Object o1, Object o2)
    {
      if (o1 instanceof PartitionSet)
        o1 = ((PartitionSet) o1)._key;
      
      if (o2 instanceof PartitionSet)
        o2 = ((PartitionSet) o2)._key;
      
      return _comparator.compare(o1, o2);
    }
  }
  
  /**
   * A PartitionSet is either a whole partition, with its own backing set and _partition == this,
   * or a range view whose _subset is a view of that set and whose _partition is the whole
   * partition. Changes made through either kind go into the backing set. They are then reported to
   * the outer set together with the whole partition, whose size decides whether it joins or leaves
   * _sorted.
   */
  private class PartitionSet implements SortedSet
  {
    public PartitionSet(Object key)
    {
      // this == _partition, _subset != _partition
      _partition = this;
      _subset = new ArraySortedSet(_comparator);
      _key = key;
    }

    public PartitionSet(PartitionSet partition, SortedSet subset, Object key)
    {
      // _subset != this
      _partition = partition;
      _subset = subset;
      _key = key;
    }

    public Comparator comparator()
    {
      return _comparator;
    }

    public Object first()
    {
      return _subset.first();
    }

    public SortedSet headSet(Object to)
    {
      // Views carry the whole partition and its key, so changes made through them still update the
      // outer count and _sorted.
      return new PartitionSet(_partition, _subset.headSet(to), _key);
    }

    public Object last()
    {
      return _subset.last();
    }

    public SortedSet subSet(Object from, Object to)
    {
      return new PartitionSet(_partition, _subset.subSet(from, to), _key);
    }

    public SortedSet tailSet(Object from)
    {
      return new PartitionSet(_partition, _subset.tailSet(from), _key);
    }

    public boolean add(Object object)
    {
      if (_subset.add(object))
      {
        KeyedSortedSet.this.added(1, _partition);
        return true;
      }
     
      return false;
    }

    public boolean addAll(Collection c)
    {
      int size = _subset.size();
      
      if (_subset.addAll(c))
      {
        // The backing addAll only reports whether anything changed, so the number added is the
        // size difference: 3 before and 5 after reports 2.
        int count = _subset.size() - size;
        assert(count > 0);
        KeyedSortedSet.this.added(count, _partition);
        return true;
      }
      
      assert(size == _subset.size());
      return false;
    }

    public void clear()
    {
      // The size is read before clearing because removed needs the number of elements taken out.
      int count = _subset.size();
      _subset.clear();
      KeyedSortedSet.this.removed(count, _partition);
    }

    public boolean contains(Object o)
    {
      return _subset.contains(o);
    }

    public boolean containsAll(Collection c)
    {
      return _subset.containsAll(c);
    }

    public boolean equals(Object o)
    {
      return _subset.equals(o);
    }

    public int hashCode()
    {
      return _subset.hashCode();
    }

    public boolean isEmpty()
    {
      return _subset.isEmpty();
    }

    public Iterator iterator()
    {
      return new UnmodifiableIterator(_subset.iterator());
    }

    public boolean remove(Object object)
    {
      if (_subset.remove(object))
      {
        KeyedSortedSet.this.removed(1, _partition);
        return true;
      }
      
      return false;
    }

    public boolean removeAll(Collection c)
    {
      int size = _subset.size();
      
      if (_subset.removeAll(c))
      {
        // Taken out = size before minus size after, e.g. 5 before and 2 after reports 3.
        int count = size - _subset.size();
        assert(count > 0);
        KeyedSortedSet.this.removed(count, _partition);
        return true;
      }
      
      assert(size == _subset.size());      
      return false;
    }

    public boolean retainAll(Collection c)
    {
      int size = _subset.size();

     if (_subset.retainAll(c))
      {
        int count = size - _subset.size();
        assert(count > 0);
        KeyedSortedSet.this.removed(count, _partition);
        return true;
      }
      
     assert(size == _subset.size());      
     return false;
    }

    public int size()
    {
      return _subset.size();
    }

    public Object[] toArray()
    {
      return _subset.toArray();
    }

    public Object[] toArray(Object[] a)
    {
      return _subset.toArray(a);
    }
    
    public String toString()
    {
      return _subset.toString();
    }

    private PartitionSet _partition;
    private SortedSet _subset;
    private Object _key;
  }
  
  /**
   * A range view over the whole outer set, with _first inclusive, _last exclusive and null for
   * unbounded. Each query builds a new PartitionIterator over the bounds, so size and isEmpty walk
   * every partition in range.
   */
  private static class CompositePartitionSet extends AbstractSet
                                             implements SortedSet
  {
    public CompositePartitionSet(KeyedSortedSet set, Object first, Object last)
    {
      _root = set;
      _first = first;
      _last = last;
    }
    
    private boolean contained(Object object)
    {
      // With integer elements and bounds 10 and 20, the value 10 is contained and 20 is not.
      return (_first == null || _root._comparator.compare(_first, object) <= 0)
          && (_last == null || _root._comparator.compare(object, _last) < 0);
    }
    
    private Iterator partitionIterator()
    {
      return new PartitionIterator(_root, _first, _last);
    }
    
    public Comparator comparator()
    {
      return _root._comparator;
    }
    
    public Object first()
    {
      return ((SortedSet) partitionIterator().next()).first();
    }

    public SortedSet headSet(Object to)
    {
      // A new bound must lie inside the current range, so narrower views stay within their parent.
      if (!contained(to))
        throw new IllegalArgumentException();

      return new CompositePartitionSet(_root, _first, to);
    }
    
    public Object last()
    {
      // Walks to the final partition in range. When the range holds no partition, the first
      // i.next() throws NoSuchElementException.
      Iterator i = partitionIterator();
      PartitionSet partition;
      
      do
      {
        partition = (PartitionSet) i.next();
      } while (i.hasNext());
      
      return partition.last();
    }
    
    public SortedSet subSet(Object from, Object to)
    {
      if (!contained(from))
        throw new IllegalArgumentException();

      if (!contained(to))
        throw new IllegalArgumentException();
      
      return new CompositePartitionSet(_root, from, to);
    }
    
    public SortedSet tailSet(Object from)
    {
      if (!contained(from))
        throw new IllegalArgumentException();

      return new CompositePartitionSet(_root, from, _last);
    }
    
    public boolean add(Object object)
    {
      if (!contained(object))
        throw new IllegalArgumentException();
      
      return _root.add(object);
    }

    public void clear()
    {
      // Partitions are gathered first because clearing one can remove it from _sorted while the
      // partition iterator is walking _sorted.
      List partitions = new ArrayList();
      
      for (Iterator i = partitionIterator(); i.hasNext();)
        partitions.add(i.next());
      
      for (int i = 0; i < partitions.size(); ++i)
      {
        PartitionSet partition = (PartitionSet) partitions.get(i);
        // Each item is a range-trimmed view, so only elements inside the bounds are cleared, and
        // the whole partition leaves _sorted only if it ends up empty.
        partition.clear();
      }
    }
    
    public boolean contains(Object object)
    {
      if (!contained(object))
        return false;
      
      return _root.contains(object);
    }
    
    public boolean isEmpty()
    {
      for (Iterator i = partitionIterator(); i.hasNext();)
      {
        if (!((SortedSet) i.next()).isEmpty())
          return false;
      }
      
      return true;
    }
    
    public Iterator iterator()
    {
      return new ElementIterator(_root, partitionIterator());
    }
      
    public boolean remove(Object object)
    {
      if (!contained(object))
        return false;
      
      return _root.remove(object);
    }
    
    public int size()
    {
      int size = 0;
      
      for (Iterator i = partitionIterator(); i.hasNext();)
        size += ((SortedSet) i.next()).size();
      
      return size;
    }

    private KeyedSortedSet _root;
    private Object _first, _last;
  }
  
  /**
   * Yields the non-empty parts of the partitions that fall in [first, last). The partition holding
   * first's key is cut to tailSet(first) and the one holding last's key to headSet(last);
   * partitions between them come whole.
   */
  private static class PartitionIterator implements Iterator
  {
    public PartitionIterator(KeyedSortedSet root, Object first, Object last)
    {
      _root = root;
      _last = last;
      
      if (_last != null)
        _lastKey = root.keyExtractor().key(_last);
      
      if (first != null)
      {
        Object headKey = root.keyExtractor().key(first);
        // tailSet(headKey) skips partitions with smaller keys. If the first one left has exactly
        // that key it is trimmed; otherwise it lies above first and is taken whole. If none
        // remain, _next stays null and iteration is empty.
        _iterator = root._sorted.tailSet(headKey).iterator();
        
        if (_iterator.hasNext())
        {
          PartitionSet partition = (PartitionSet) _iterator.next();
          Object key = partition._key;
          
          if (key.equals(headKey))
            advance(partition.tailSet(first), key);
          else
            advance(partition, key);
        }
      }
      else
      {
        _iterator = root._sorted.iterator();
        advance();
      }
    }
    
    public boolean hasNext()
    {
      return _next != null;
    }
    
    public Object next()
    {
      if (_next == null)
        throw new NoSuchElementException();

      SortedSet partition = _next;      
      // advance skips empty candidates by recursing, so _next is never empty while hasNext is
      // true.
      assert(!partition.isEmpty());
      advance();
      return partition;
    }
    
    private void advance()
    {
      if (_iterator.hasNext())
      {
        PartitionSet partition = (PartitionSet) _iterator.next();
        advance(partition, partition._key);
      }
      else
      {
        _next = null;
      }
    }
    
    /**
     * Decides how much of set, whose partition key is key, falls below the upper bound, skipping
     * it if the part is empty.
     */
    private void advance(SortedSet set, Object key)
    {
      if (_last == null)
      {
        _next = set;
      
        if (_next.isEmpty())
          advance();
      }
      else if (_lastKey.equals(key))
      {
        _next = set.headSet(_last);
        
        if (_next.isEmpty())
          advance();
      }
      else if (_root.comparator().compare(key, _last) <= 0)
      {
        _next = set;
      
        if (_next.isEmpty())
          advance();
      }
      else
      {
        // A key past the bound ends iteration, since later partitions in _sorted have larger keys.
        _next = null;
      }
    }
    
    public void remove()
    {
      throw new UnsupportedOperationException();
    }

    private KeyedSortedSet _root;
    private Object _last;
    private Object _lastKey;
    private Iterator _iterator;
    private SortedSet _next;
  }
  
  /**
   * Flattens a partition iterator into elements, holding the next element one step ahead. A null
   * _next marks the end. The version snapshot makes it fail on any change to the root set.
   */
  private static class ElementIterator implements Iterator
  {
    public ElementIterator(KeyedSortedSet root, Iterator partitions)
    {
      _root = root;
      _version = root._version;
      _partitions = partitions;
      
      // Partitions from _sorted and PartitionIterator are non-empty, so _elements.next() has an
      // element to return here and when moving to the next partition below.
      if (partitions.hasNext())
      {
        _elements = ((SortedSet) partitions.next()).iterator();
        _next = _elements.next();
      }
    }
    
    public boolean hasNext()
    {
      // hasNext also checks the version, so a change is detected before next is called.
      if (_version != _root._version)
        throw new ConcurrentModificationException();
      
      return _next != null;
    }
    
    public Object next()
    {
      if (_version != _root._version)
        throw new ConcurrentModificationException();

      if (_next == null)
        throw new NoSuchElementException();
      
      Object element = _next;
      
      if (_elements.hasNext())
      {
        _next = _elements.next();
      }
      else if (_partitions.hasNext())
      {
        _elements = ((SortedSet) _partitions.next()).iterator();
        _next = _elements.next();
      }
      else
      {
        _next = null;
      }
      
      return element;
    }
    
    public void remove()
    {
      throw new UnsupportedOperationException();
    }
    
    private KeyedSortedSet _root;
    private int _version;
    private Iterator _partitions;
    private Iterator _elements;
    private Object _next;
  }

  /**
   * Keys are used as HashMap keys and are compared with equals in PartitionIterator, so equal keys
   * need equal hash codes.
   */
  public interface Extractor
  {
    public Object key(Object object);
  }
  
  private final Comparator _comparator;
  private final Extractor _keyExtractor;
  private SortedSet _sorted;
  private HashMap _unsorted;
  /**
   * The total over all partitions, kept current by added and removed rather than recomputed.
   */
  private int _size;
  /**
   * Bumped on every size change. ElementIterator compares its snapshot against this value.
   */
  private volatile int _version;
}
