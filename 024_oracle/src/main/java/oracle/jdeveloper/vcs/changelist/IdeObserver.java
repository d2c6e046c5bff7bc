/*
 * Follows the IDE's workspace tree so that changes to project children reach a change-list event
 * queue. startObserving attaches to the workspaces container, to each workspace, and to the
 * children of open workspaces. update then attaches or detaches as children are added, removed,
 * opened or closed, and turns project child changes into queue events. Every attachment is
 * recorded in _observed so that stopObserving can detach all of them at once and drop the queue.
 */
package oracle.jdeveloper.vcs.changelist;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.ide.Ide;
import oracle.ide.model.Element;
import oracle.ide.model.Observer;
import oracle.ide.model.Project;
import oracle.ide.model.Subject;
import oracle.ide.model.UpdateMessage;
import oracle.ide.model.Workspace;

final class IdeObserver implements Observer
{
  private ChangeListEventQueue _eventQueue;
  /**
   * Subjects this observer is attached to, in attach order. A subject attached twice appears
   * twice, and detach removes only one occurrence.
   */
  private List _observed;

  void init()
  {
    _observed = new ArrayList();
  }

  ChangeListEventQueue getEventQueue()
  {
    return _eventQueue;
  }

  public void startObserving(ChangeListEventQueue eventQueue)
  {
    _eventQueue = eventQueue;
    attach( Ide.getWorkspaces(), this );
    for (Iterator i = Ide.getWorkspaces().getChildren(); i.hasNext();)
    {
      Element e = (Element) i.next();

      if (e instanceof Subject)
      {
        this.attach((Subject) e, this);

        // Only the children of open workspaces are attached here; the children of a closed
        // workspace are attached later on its OBJECT_OPENED message.
        if ((e instanceof Workspace) && ((Workspace) e).isOpen())
          this.attach(((Workspace) e).getChildren(), this);
      }
    }
  }

  public void stopObserving()
  {
    this.detachAll();
    this._observed.clear();
    this._eventQueue = null;
  }

  public void update(Object o, UpdateMessage updateMessage)
  {
    int msgId = updateMessage.getMessageID();
    if (o == Ide.getWorkspaces())
    {
      if (msgId == UpdateMessage.CHILD_REMOVED)
        detach(updateMessage.getRemoveObjects().iterator());
      else if (msgId == UpdateMessage.CHILD_ADDED)
        attach(updateMessage.getAddObjects().iterator(), this);
    }
    else if (o instanceof Workspace)
    {
      // Closing detaches only the workspace's children; the workspace stays observed so that
      // OBJECT_OPENED can attach them again.
      if (msgId == UpdateMessage.OBJECT_CLOSING)
        detach( ((Workspace) o).getChildren() );
      else if (msgId == UpdateMessage.OBJECT_OPENED)
        attach( ((Workspace) o).getChildren(), this );
      else if (msgId == UpdateMessage.CHILD_ADDED)
        attach( updateMessage.getAddObjects().iterator(), this );
      else if (msgId == UpdateMessage.CHILD_REMOVED)
        detach( updateMessage.getRemoveObjects().iterator() );
    }
    else if (o instanceof Project)
    {
      // This branch uses _eventQueue, which is null before startObserving and after stopObserving.
      // Code 3 carries the removed objects and code 4 the added ones.
      if (msgId == UpdateMessage.CHILD_REMOVED)
        _eventQueue.enqueue(new ChangeListEvent(3, updateMessage.getRemoveObjects()));
      else if (msgId == UpdateMessage.CHILD_ADDED)
        _eventQueue.enqueue(new ChangeListEvent(4, updateMessage.getAddObjects()));
    }
  }

  private void attach(Subject e, Observer o)
  {
    e.attach(o);
    _observed.add(e);
  }

  private void attach(Iterator i, Observer o)
  {
    while (i.hasNext())
    {
      Element e = (Element) i.next();

      if (e instanceof Subject)
        this.attach((Subject) e, o);
    }
  }

  private void detach(Iterator i)
  {
    while (i.hasNext())
    {
      Element e = (Element) i.next();

      if (e instanceof Subject)
      {
        ((Subject) e).detach(this);
        _observed.remove(e);
      }
    }
  }

  private void detachAll()
  {
    for (Iterator i = this._observed.iterator(); i.hasNext();)
    {
      Element e = (Element) i.next();

      if (e instanceof Subject)
        ((Subject) e).detach(this);
    }

    // Only Subjects were attached, so only they are detached. The list is emptied so that a later
    // startObserving starts from nothing.
    this._observed.clear();
  }

  IdeObserver()
  {
    super();
    // The list must exist before startObserving, because each attach adds to it.
    init();
  }
}
