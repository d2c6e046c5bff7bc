// Stand-in for the IDE's code editor folding: the tree of folding blocks of a document, guarded by a read-write lock; listeners are told when it reloads.
package oracle.javatools.editor.folding;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.javatools.editor.BasicDocument;

public class CodeFoldingModel
{
  private final BasicDocument document;
  private final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
  private final List<ChangeListener> listeners = new CopyOnWriteArrayList<ChangeListener>();
  private Object root;

  public CodeFoldingModel(BasicDocument document)
  {
    this.document = document;
  }

  public BasicDocument getDocument()
  {
    return document;
  }

  public void readLock()
  {
    lock.readLock().lock();
  }

  public void readUnlock()
  {
    lock.readLock().unlock();
  }

  public void writeLock()
  {
    lock.writeLock().lock();
  }

  public void writeUnlock()
  {
    lock.writeLock().unlock();
  }

  /** The root block, or null before the first tree is set. */
  public Object getRoot()
  {
    return root;
  }

  public void setRoot(Object root)
  {
    writeLock();
    try
    {
      this.root = root;
    }
    finally
    {
      writeUnlock();
    }
    reload();
  }

  /** Tells the listeners that the tree changed. */
  public void reload()
  {
    ChangeEvent e = new ChangeEvent(this);
    for (ChangeListener l : listeners)
      l.stateChanged(e);
  }

  public void addChangeListener(ChangeListener l)
  {
    listeners.add(l);
  }

  public void removeChangeListener(ChangeListener l)
  {
    listeners.remove(l);
  }
}
