package oracle.toplink.addin.appnav;

import java.net.URL;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JOptionPane;

import oracle.ide.Ide;
import oracle.ide.model.ContentSet;
import oracle.ide.model.Project;
import oracle.ide.model.ProjectChangeEvent;
import oracle.ide.model.ProjectChangeListener;
import oracle.javatools.data.ChangeInfo;
import oracle.toplink.addin.TopLinkProjectSettings;
import oracle.toplink.addin.application.TopLinkProjectContext;
import oracle.toplink.addin.application.TopLinkSessionsContext;
import oracle.toplink.addin.manager.MWJDeveloperMediator;
import oracle.toplink.tsceditor.persistence.PersistenceException;
import oracle.toplink.utility.ExceptionHandler;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.Utility;
import oracle.toplink.workbench.tools.iterators.CompositeIterator;

/**
 * INTERNAL:
 * 
 * Handle all the necessary closing, opening and content changes in the specified
 * Project.
 *   
 * @see oracle.toplink.addin.application.TopLinkProjectContext
 */
public class TopLinkProjectChangeListener extends ProjectChangeListener {
  
  /**
   * INTERNAL:
   * 
   * Map of each project to its current TopLink content path.
 */
  private Map projectsToPaths = new HashMap();  
  
  /**
   * INTERNAL:
   * 
   * Close all the TopLinkProjectContexts for the closing project.
   * 
   * Also close all the TopLinkSessionContexts for the closing project.
   * 
   */
  public void projectClosed(Project project) {
    // Default projects never get TopLink contexts or a cached path, so they are skipped after the
    // superclass call.
    super.projectClosed(project);
    
    
    if (project.isDefaultProject()) {
      return;
    }
    
    this.projectsToPaths.remove(project);
    
    try {

      MWJDeveloperMediator.instance().closeTopLinkProjects(project);

      // Sessions nodes are closed before closeTopLinkSessions drops their contexts.
      Iterator iter = MWJDeveloperMediator.instance().topLinkSessionsContextsCopy(project);      
      while (iter.hasNext()) {
        TopLinkSessionsContext context = (TopLinkSessionsContext)iter.next();
        context.getSessionsNode().close();
      }

      MWJDeveloperMediator.instance().closeTopLinkSessions(project);      
      
    } catch (Exception e) {
      // A failure skips the closes after it, including closeTopLinkSessions, and is passed to the
      // handler instead of propagating.
      ExceptionHandler.getHandler().handleException(e);
    } 
    
  }
    
  /**
   * INTERNAL:
   * 
   * Open all the TopLinkProjectContexts for the opening project.
   * 
   * Also open all the TopLinkSessionContexts for the opening project.
   * 
   */
  public void projectOpened(Project project) {
    super.projectOpened(project);
    
    if (project.isDefaultProject()) {
      return;
    }

    TopLinkProjectSettings tlSettings = 
      TopLinkProjectSettings.getInstance(project);
    
    // TopLink not supported for this type of project...
    if (tlSettings != null) {
      ContentSet set = tlSettings.getContentSet();
      // Only the first entry of the content path is tracked. A null entry means no path change is
      // honoured later.
      if (set != null && set.getURLPath().size() > 0) {
        this.projectsToPaths.put(project, set.getURLPath().getFirstEntry());
      } else {
        this.projectsToPaths.put(project, null);
      }    

      MWJDeveloperMediator.instance().openTopLinkProjects(project);

      MWJDeveloperMediator.instance().openTopLinkSessions(project);      
      

    }

  }


  /**
   * INTERNAL:
   * 
   * Handle all notifications from the specified project.
   */
  

  public void projectPropertiesChanged(ProjectChangeEvent e) {
    super.projectPropertiesChanged(e);
    
    Project project = e.getProject();
    if (project.isDefaultProject()) {
      return;
    }    

    // A path change arrives as a remove (type 3) followed by an add (type 1).
    ChangeInfo[] cInfos = e.getChangeDetails();
    // Other shapes of change detail, any count but two or the wrong order, are ignored.
    if (cInfos.length == 2) {
      ChangeInfo removeInfo = (cInfos[0].getChangeType() == 3) ? cInfos[0] : null;
      ChangeInfo addInfo =  (cInfos[1].getChangeType() == 1) ? cInfos[1] : null;
      if (removeInfo != null && addInfo != null) {
        URL oldPath = removeInfo.getOldValueAsURL();
        URL newPath = addInfo.getNewValueAsURL();        
        if (oldPath != null && newPath != null) {
          final URL cachedUrl = (URL)this.projectsToPaths.get(project);
          // A change is acted on only when the removed path equals the cached one. This keeps
          // unrelated path properties from triggering a move.
          if (cachedUrl != null && cachedUrl.equals(oldPath)) {
            // The cache is updated before the dialog, so the new path is tracked whether the maps
            // are moved or removed.
            this.projectsToPaths.put(project, newPath);

            final Collection tlProjects = 
              MWJDeveloperMediator.instance().getTopLinkProjectContexts(project);

            // Check to see if we need to save any of the resident TopLink projects...
            if (tlProjects.size() > 0) {

              ResourceBundle res = Resources.getResourceBundle();
              
              // TopLink Content path has been changed: either move all maps
              // to the new location or remove them from the project.

              int returnVal = JOptionPane.showConfirmDialog(Ide.getMainWindow(),
                                                            res.getString("moveTLMapsCon",Utility.NEW_LINE),
                                                            res.getTitle("moveTLMapsCon"),
                                                            JOptionPane.OK_CANCEL_OPTION,
                                                            JOptionPane.WARNING_MESSAGE);              
              // Any result other than OK, including closing the dialog, removes every map from the
              // project.
              if (returnVal == JOptionPane.OK_OPTION) {
               moveTLProjects(tlProjects,newPath,res);
              } else {
                removeTLProjects(tlProjects);
              }            
            }


          }
        }
      }
    
    }
  }

  /**
  * Build an iterator for all known TopLink content contexts for the specified project.
  * 
  */  
  private Iterator buildTlContextIter(Project jProject) {
    Collection tlPrjCtxs = MWJDeveloperMediator.instance().getTopLinkProjectContexts(jProject);
    Collection sessionsCtxs = MWJDeveloperMediator.instance().getTopLinkSessionsContexts(jProject);   
    return new CompositeIterator(tlPrjCtxs.iterator(),sessionsCtxs.iterator());
    
  }
  

  /**
  * Remove all the specified TopLink project contexts.
  * 
  */  
  private void removeTLProjects(Collection tlProjects) {
     MWJDeveloperMediator mediator = MWJDeveloperMediator.instance();
     for (Iterator tlPjIter = tlProjects.iterator();tlPjIter.hasNext();) {
       TopLinkProjectContext tlCtx = (TopLinkProjectContext)tlPjIter.next();
       try {
         mediator.removeTopLinkProject(tlCtx);
       } catch (PersistenceException e) {
         // A failed removal is reported, and the remaining contexts are still processed.
         ExceptionHandler.getHandler().handleException(e);
       }
     }     
  }
  

  /**
  * Attempt to Move all specified TopLink Contexts to the TopLink Content Set at
  * the specified new url location.
  * 
  */  
  private void moveTLProjects(Collection tlProjects, URL newPath, ResourceBundle res) {

    MWJDeveloperMediator mediator = MWJDeveloperMediator.instance();
    
    // Save the tl project context against the actual exception thrown.
    Map mapNamesToExceptions = new HashMap();
    for (Iterator tlPjIter = tlProjects.iterator();tlPjIter.hasNext();) {
      TopLinkProjectContext tlCtx = (TopLinkProjectContext)tlPjIter.next();
      try {
        mediator.moveTopLinkProject(tlCtx,newPath);
      } catch (PersistenceException e) {
        // One failed move does not stop the others. Each failure is keyed by its context.
        mapNamesToExceptions.put(tlCtx,e);
      }
    }

    if (mapNamesToExceptions.size() > 0) {
      // Collate the names of the failed maps.
      String message = Utility.NEW_LINE;
      for (Iterator tlctxIter = mapNamesToExceptions.keySet().iterator();tlctxIter.hasNext();) {
        TopLinkProjectContext tlCtx = (TopLinkProjectContext)tlctxIter.next();        
        message = new StringBuffer().append(message).append(tlCtx.getProjectName()).toString();
        if (tlctxIter.hasNext()) {
          message = new StringBuffer().append(message).append(Utility.NEW_LINE).toString();
        }
      }
      // Show the error Message...
      JOptionPane.showMessageDialog(Ide.getMainWindow(),
                                    res.getString("moveTLMapsFail",message),
                                    res.getTitle("moveTLMapsFail"),
                                    JOptionPane.ERROR_MESSAGE);                                            
      
    }
  }


  }
