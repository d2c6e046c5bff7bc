/*
 * Keeps each open project informed when libraries it uses change in the library manager. On open,
 * the project change listener installed by init attaches a per-project LibraryObserver to the
 * JLibraryManager and stores it in the project's transient properties; on close, it detaches that
 * observer. Update turns a library's property change, or libraries being added, removed or
 * restructured in the manager, into classPath, docPath and sourcePath property-change events fired
 * on the project. Events are fired only when an affected library's ID matches one of the project's
 * libraries.
 */
package oracle.jdeveloper.model;

import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.ide.model.Observer;
import oracle.ide.model.Project;
import oracle.ide.model.ProjectChangeListener;
import oracle.ide.model.UpdateMessage;
import oracle.jdeveloper.library.JLibrary;
import oracle.jdeveloper.library.JLibraryManager;
import oracle.jdeveloper.library.Library;

final class LibraryObserver implements Observer
{
  static void init()
  {
    // The null check makes repeated init calls register the listener only once; the field is
    // static, so that one listener serves every project.
    if (_listener == null)
    {
       _listener = new ProjectChangeListener()
       {
          public void projectOpened(Project project)
          {
            JLibraryManager manager = JLibraryManager.getInstance();
            if (manager != null)
            {
              LibraryObserver libObserver = new LibraryObserver(project);
              manager.attach(libObserver);
              // Stored under this key so projectClosed can find the same instance to detach.
              project.getTransientProperties().put("LibraryObserver", libObserver);
            }
          }

          public void projectClosed(Project project)
          {
            LibraryObserver libObserver = (LibraryObserver)project.getTransientProperties().get("LibraryObserver");
            // Absent when the manager was missing at open time, in which case nothing was
            // attached.
            if (libObserver != null)
            { 
              JLibraryManager.getInstance().detach(libObserver);
            }
          }
        };

        Project.addProjectChangeListener("###", _listener);
    }
  }

  private LibraryObserver(Project project)
  {
     _project = project;
  }

  public void update(Object observed, UpdateMessage change)
  {
    int id = change.getMessageID();

    if (id == UpdateMessage.PROPERTY_SET)
    {
      if ( observed instanceof Library )
      {
        Library lib = (Library)observed;
        PropertyChangeEvent pce = null;
        JProjectLibraries prjLibs = JProjectLibraries.getInstance(_project);
        JLibrary[] libs = prjLibs.getLibraries();
        
        for (int i = 0; i < libs.length; i++)
        {
          if (libs[i].getID().equals(lib.getID()))
          {
            ArrayList pceList = new ArrayList();
            
            // Only path properties present in the change are forwarded; each new event has the
            // project as source and null old and new values, so listeners learn that a path
            // changed but not its value.
            pce = (PropertyChangeEvent)change.getProperty("classPath");
            if (pce != null)
            { pceList.add(new PropertyChangeEvent(_project, "classPath", null, null)); }

            pce = (PropertyChangeEvent)change.getProperty("docPath");
            if (pce != null)
            { pceList.add(new PropertyChangeEvent(_project, "docPath", null, null)); }

            pce = (PropertyChangeEvent)change.getProperty("sourcePath");
            if (pce != null)
            { pceList.add(new PropertyChangeEvent(_project, "sourcePath", null, null)); }

            // Nothing is fired when none of the three properties appears in the change.
            if (pceList.size() > 0)
            { UpdateMessage.firePropertiesChanged(_project, (PropertyChangeEvent[])pceList.toArray(new PropertyChangeEvent[pceList.size()]), null); }

            break;
          }
        }

      }
    }
    else
    if ((id == UpdateMessage.CHILD_REMOVED) ||
        (id == UpdateMessage.CHILD_ADDED) ||
        (id == UpdateMessage.STRUCTURE_CHANGED))
    {
      if ( observed instanceof JLibraryManager )
      {
        JProjectLibraries prjLibs = JProjectLibraries.getInstance(_project);
        JLibrary[] libs = prjLibs.getLibraries();
        // Picks the removed, added or modified objects to match the message kind.
        List list = (id == UpdateMessage.CHILD_REMOVED) ? change.getRemoveObjects() :
                    (id == UpdateMessage.CHILD_ADDED) ? change.getAddObjects() :
                    change.getModifyObjects();
        Iterator i = list.iterator();
        
        boolean update = false;

        if (i != null)
        {
          while ( i.hasNext() )
          {
            Library lib = (Library)i.next();
            Object obj = lib.getID();
            for (int j = 0; j < libs.length; j++)
            {
              // One match is enough to trigger the refresh; this break leaves only the inner loop,
              // so the outer loop keeps checking the remaining libraries.
              if (obj.equals(libs[j].getID()))
              { 
                update = true;
                break;
              }
            }
          }
        }

        if (update)
        {
          ArrayList pceList = new ArrayList();

          // Here all three path properties are announced, whichever one actually changed.
          pceList.add(new PropertyChangeEvent(_project, "classPath", null, null));
          pceList.add(new PropertyChangeEvent(_project, "docPath", null, null));
          pceList.add(new PropertyChangeEvent(_project, "sourcePath", null, null));

          UpdateMessage.firePropertiesChanged(_project, (PropertyChangeEvent[])pceList.toArray(new PropertyChangeEvent[pceList.size()]), null); 
        }
      }
    }
  }

  private static ProjectChangeListener _listener;
  private final Project _project;
}
