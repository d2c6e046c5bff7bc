// Stand-in for the IDE's refactoring manager: the handlers add-ins register to hear of renamed files and classes (the host stand-in renames nothing, so none is called).
package oracle.jdeveloper.refactoring;

import java.util.ArrayList;
import java.util.List;

public class RefactoringManager
{
  private static final RefactoringManager instance = new RefactoringManager();

  private final List handlers = new ArrayList();

  public static RefactoringManager getRefactoringManager()
  {
    return instance;
  }

  /** Registers a handler of renames, with its priority (handlers of lower priority run first). */
  public synchronized void registerUrlHandler(Object handler, double priority)
  {
    if (handler != null)
    {
      handlers.add(handler);
      priorities.put(handler, priority);
    }
  }

  private final java.util.Map<Object, Double> priorities = new java.util.IdentityHashMap<Object, Double>();

  /** The registered handlers, lowest priority first (the order of registration among equals). */
  public synchronized java.util.Iterator getRegisteredUrlHandlers()
  {
    List sorted = new ArrayList(handlers);
    sorted.sort((a, b) -> Double.compare(priorities.get(a), priorities.get(b)));
    return sorted.iterator();
  }

  /**
   * Renames method oldName (with the given parameter types) of className to newName across the
   * project of context. The host stand-in has no Java refactoring engine: it renames nothing and
   * answers false, so callers keep the old names.
   */
  public boolean renameMethod(oracle.ide.Context context, String className, String oldName, String newName,
    String[] parameterTypes)
  {
    return false;
  }

  /** Renames field oldName (of type fieldType) of className; false here, as for renameMethod. */
  public boolean renameField(oracle.ide.Context context, String className, String fieldType, String oldName,
    String newName)
  {
    return false;
  }

  // renames each class of the map (old name to new name) across the project of context; false here, as for renameMethod
  public boolean renameClasses(oracle.ide.Context context, java.util.Map oldToNew)
  {
    return false;
  }

  private final List listeners = new java.util.concurrent.CopyOnWriteArrayList();

  /** Registers a listener told before and after a refactoring's changes (none is made here). */
  public void addRefactoringListener(java.util.EventListener listener)
  {
    if (listener != null && !listeners.contains(listener))
      listeners.add(listener);
  }

  public void removeRefactoringListener(java.util.EventListener listener)
  {
    listeners.remove(listener);
  }

  /** The registered refactoring listeners. */
  public List getRefactoringListeners()
  {
    return listeners;
  }
}
