package oracle.jdevimpl.webapp.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Map;

import oracle.ide.model.Project;
import oracle.ide.model.UpdateMessage;

/**
  *  Utility for keeping track of projects closing.
  *  This class allows to reuse common code for managing multiple observers of single Project closing.
  *  Users implement the observer interface of this class and register it via
  *  addObserver(observer, project). To stop listening to a
  *  project, call removeObserver(observer, project).
  *  When a project is closed, all observers registered for it are notified,
  *  and all observers for this project are removed.
  */

public final class ProjectClosingUtil {

    /**
      * Observer interface to be called from util.
      */

    public static interface Observer
    {
        void projectClosed(Project project);
    }

    public static synchronized void addObserver(Observer observer, Project project)
    {
        // There is one ProjectObserver per project, and it attaches to the project only once.
        ProjectClosingUtil.ProjectObserver prjObserver = (ProjectClosingUtil.ProjectObserver)_observerMap.get(project);
        if(prjObserver == null)
        {
            prjObserver = new ProjectObserver(project, observer);
            _observerMap.put(project, prjObserver);
        }
        else
        {
            prjObserver.addObserver(observer);
        }
    }

    public static synchronized void removeObserver(Observer observer, Project project)
    {
        ProjectClosingUtil.ProjectObserver prjObserver = (ProjectClosingUtil.ProjectObserver)_observerMap.get(project);
        if(prjObserver != null)
            prjObserver.removeObserver(observer);
    }

    /**
     * Keys are compared by identity, so two distinct but equal Project objects get separate
     * entries.
     */
    private static Map _observerMap = new IdentityHashMap();

    private static class ProjectObserver implements oracle.ide.model.Observer
    {
        private Project _project;
        private ArrayList _observers;

        ProjectObserver(Project prj, Observer firstObserver)
        {
            _project = prj;
            _observers = new ArrayList();
            _observers.add(firstObserver);
            _project.attach(this);
        }

        public void update(Object observed, UpdateMessage change)
        {
            if(observed == _project && change.getMessageID() == UpdateMessage.OBJECT_CLOSED)
            {
                Project prj = _project;
                // The list is copied before release clears it. Observers are notified after the
                // map entry is gone, so an observer added during the callback gets a fresh
                // registration.
                Collection observers = (Collection)_observers.clone();
                release();
                notifyObservers(observers, prj);
            }
        }

        private void addObserver(Observer obs)
        {
            // An observer already in the list is not added again. The check uses equals.
            if(!_observers.contains(obs))
                _observers.add(obs);
        }


        private void removeObserver(Observer obs)
        {
            if(_observers.contains(obs))
            {
                _observers.remove(obs);
                // Removing the last observer detaches from the project and drops its map entry.
                if(_observers.isEmpty())
                    release();
            }
        }

        private void release()
        {
            // Removing the entry lets a later addObserver create and attach a fresh
            // ProjectObserver.
            _observerMap.remove(_project);
            _project.detach(this);
            _observers = null;
            _project = null;
        }
    }

    private static void notifyObservers(Collection observers, Project prj)
    {
        for(Iterator iter = observers.iterator(); iter.hasNext();)
        {
            Observer observer = (Observer)iter.next();
            observer.projectClosed(prj);
        }
    }
}
