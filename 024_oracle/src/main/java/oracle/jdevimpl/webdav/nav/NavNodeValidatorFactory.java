/*
 * Supplies three cached validators that classify an element by its URL against the IDE's current
 * context. The first accepts elements that are neither projects nor workspaces while a project is
 * active, the second accepts projects while a workspace is active, and the third accepts
 * workspaces regardless of context. Each getter creates its validator once and then returns that
 * same instance. DAVNodeValidatorFactory extends this class, so these getters can also be reached
 * through it.
 */
package oracle.jdevimpl.webdav.nav;

import oracle.ide.Ide;
import oracle.ide.model.Locatable;
import oracle.jdevimpl.webdav.ElementValidator;
import oracle.jdevimpl.webdav.HostUtil;
import oracle.jdevimpl.webdav.error.JDevWebDAVException;

public class NavNodeValidatorFactory 
{
    private static ElementValidator m_actProjectInstance = null; 
    private static ElementValidator m_actWorkspaceInstance = null; 
    private static ElementValidator m_systemInstance = null; 
    
    static public ElementValidator getActiveProjectInstance() 
    {
        if (m_actProjectInstance == null)
            m_actProjectInstance = new ActiveProjectValidator();
        return m_actProjectInstance;        
    }
 
    static public ElementValidator getActiveWorkspaceInstance() 
    {
        if (m_actWorkspaceInstance == null)
            m_actWorkspaceInstance = new ActiveWorkspaceValidator();
        return m_actWorkspaceInstance;        
    }
    
    static public ElementValidator getSystemInstance()
    {
      if (m_systemInstance == null)
          m_systemInstance = new SystemValidator();
      return m_systemInstance;        
    }
         
    private static class ActiveProjectValidator implements ElementValidator 
    {
        /**
         * The active-project test is evaluated first, so with no active project every element is
         * rejected before HostUtil examines its URL.
         */
        public boolean isValid(Locatable node) throws JDevWebDAVException 
        {            
            //if it is no project and it is no workspace and there is an active project 
            if (Ide.getActiveProject() != null && 
            	!HostUtil.isProject(node.getURL()) && 
				!HostUtil.isWorkspace(node.getURL()))
				return true;
            return false;
        }
    }
    
    static private class ActiveWorkspaceValidator implements ElementValidator 
    {
        /**
         * A project URL still fails when no workspace is active.
         */
        public boolean isValid(Locatable node) throws JDevWebDAVException 
        {            
            //is it a project and is there an active workspace
            if (Ide.getActiveWorkspace() != null &&                                            
                  HostUtil.isProject(node.getURL())) return true;
            return false;
        }
    }
    
    private static class SystemValidator implements ElementValidator 
    {   
        public boolean isValid(Locatable node) throws JDevWebDAVException 
        {    
            // Depends on the URL alone; the IDE's active project or workspace plays no part.
            if ( HostUtil.isWorkspace(node.getURL())) return true;
            return false;
        }
    }
}
