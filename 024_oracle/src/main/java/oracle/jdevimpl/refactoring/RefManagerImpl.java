// Stand-in for the IDE's refactoring manager implementation (oracle.jdevimpl.refactoring.RefManagerImpl): the host's Java handler and the URL handlers registered with the refactoring manager, and the refactoring events told to listeners. Kept with the refactoring event it tells, which names project code.
package oracle.jdevimpl.refactoring;

import java.util.ArrayList;
import java.util.EventListener;
import java.util.Iterator;
import java.util.List;

import oracle.jdeveloper.refactoring.RefactoringManager;
import oracle.jdeveloper.refactoring.events.RefactoringEvent;

public class RefManagerImpl
{
  private static final RefManagerImpl instance = new RefManagerImpl();

  private final List<EventListener> listeners = new ArrayList<EventListener>();

  public static RefManagerImpl getImplInstance()
  {
    return instance;
  }

  /** The host's own handler of Java files, asked first. */
  private final oracle.jdevimpl.refactoring.handlers.JavaURLHandler javaHandler = new oracle.jdevimpl.refactoring.handlers.JavaURLHandler();

  /** The host's Java handler, then the URL handlers registered with the refactoring manager, lowest priority first. */
  public Iterator getRegisteredUrlHandlers()
  {
    List handlers = new ArrayList();
    handlers.add(javaHandler);
    RefactoringManager.getRefactoringManager().getRegisteredUrlHandlers().forEachRemaining(handlers::add);
    return handlers.iterator();
  }

  /** Tells the listeners (none in the stand-in: nothing registers one) of a step of a search. */
  public void fireRefEvent(RefactoringEvent event)
  {
  }
}
