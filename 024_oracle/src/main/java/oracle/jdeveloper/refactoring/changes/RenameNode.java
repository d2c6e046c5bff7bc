/*
 * Renames a node's file from one URL to another and tells every project holding the node; undo
 * runs the same rename in reverse. CopyOfRenameCommand.rename finds the owning projects and lets
 * each one veto. It then holds each project's Java cache while the file moves and sends rename
 * messages before and after the move. The move either renames the file on disk or, when no file
 * exists at the old URL, saves the node to the new URL. Owning projects are marked dirty only
 * after a successful move.
 */
package oracle.jdeveloper.refactoring.changes;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JOptionPane;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.cmd.RenameMessage;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.model.UpdateMessage;
import oracle.ide.model.Workspace;
import oracle.ide.model.Workspaces;
import oracle.ide.net.URLFileSystem;
import oracle.ide.resource.IdeArb;
import oracle.jdeveloper.java.CacheSupport;
import oracle.jdeveloper.java.JavaManager;

/**
 * 
 * A RefactoringChange implementation to rename node/file and project maps.
 * 
 */
public class RenameNode extends RefactoringChange
{
  public RenameNode(Node node, URL urlBefore, URL urlAfter)
  {
    super(node);
    _urlBefore = urlBefore;
    _urlAfter = urlAfter;
  }
  
  /**
   * Perform the rename of node/file and project maps.
   * 
   * @return boolean result.
   * 
   * @throws Exception
   */
  public boolean doit() throws Exception
  {
    Node node = getNode();
    return CopyOfRenameCommand.rename(node, _urlBefore, _urlAfter);
  }
  
  /**
   * Restore the rename of node/file and project maps.
   * 
   * @return boolean result.
   * 
   * @throws Exception
   */
  public boolean  undo() throws Exception
  {
    Node node = getNode();
    return CopyOfRenameCommand.rename(node,_urlAfter, _urlBefore);
  }
  
  /**
   * Against a text change, uses the text change's ordering reversed;
   * otherwise orders by change type, then by hash code.
   */
  public int compareTo(Object o)
  {
    if ( o instanceof TextChange )
    {
      TextChange otherRefChange = (TextChange)o;
      // Negating the text change's own result keeps the order between a rename and a text change
      // the same whichever side compareTo is called on.
      return -otherRefChange.compareTo(this);
    }
    else
    {
      return super.compareTo(o);
    }
    
  }
  
  static class CopyOfRenameCommand
  {
      public static boolean rename(Node node, URL urlBefore, URL urlAfter)
      {
          boolean ret = false;
          // Owners come from scanning every project of every workspace. When none holds the node
          // the array is empty, nothing can veto, and only the file move happens.
          Context[] contexts = getOwners(node);
          
          if (canRename(contexts, node) && doSaveAs(contexts, node, urlBefore, urlAfter) )
          {
            // Reached only after a successful move. A file still left at a different old URL is
            // deleted; a failed delete only shows a message, and the rename still reports success.
            if (URLFileSystem.exists(urlBefore) && (!URLFileSystem.isDirectory(urlBefore)))
            {
              if (!URLFileSystem.equals(urlBefore, urlAfter))
              {
                if (!URLFileSystem.delete(urlBefore))
                {
                  String msg = IdeArb.format(245, URLFileSystem.getPlatformPathName(urlBefore), URLFileSystem.getPlatformPathName(urlAfter));
                  JOptionPane.showMessageDialog(Ide.getMainWindow(), msg, IdeArb.getString(240),
                                    JOptionPane.ERROR_MESSAGE);
                }
              }
            }
            ret = true;
          }
          return ret;
      }
    
    private static boolean canRename(Context[] contexts, Node node)
    {
      // Any exception from a project's can-rename notification counts as a veto and returns false
      // at once.
      for (int i = 0; i < contexts.length; i++)
      {
        Context context = contexts[i];
        Project project = context.getProject();
        try
        {
          UpdateMessage.fireCanRenameChild(project, node);
        }
        catch (Exception cc)
        {
          return false;
        }
      }
      return true;
    }
    
    private static boolean saveNode(Node node, URL urlBefore, URL urlAfter)
    {
      // With no file at the old URL there is nothing to move, so the node's content is saved to
      // the new URL instead.
      if (!URLFileSystem.exists(urlBefore))
      {
        return saveNode2(node, urlBefore, urlAfter);
      }
        // An existing file at the target is deleted first so renameTo can succeed; when both URLs
        // are the same file, it is kept. Each failure shows a message and leaves the node's URL
        // unchanged.
        if (URLFileSystem.exists(urlAfter) && (!URLFileSystem.equals(urlBefore, urlAfter)))
        {
            if (!URLFileSystem.delete(urlAfter))
            {
                String msg = 
                  IdeArb.format( 252, 
                                 URLFileSystem.getPlatformPathName(urlAfter));

                JOptionPane.showMessageDialog(Ide.getMainWindow(), msg, 
                                              IdeArb.getString( 240), 
                                              JOptionPane.ERROR_MESSAGE);
                return false;
            }  
        }
        if ( !URLFileSystem.renameTo(urlBefore, urlAfter) )
        {
            String msg = IdeArb.format(253, URLFileSystem.getPlatformPathName(urlBefore), URLFileSystem.getPlatformPathName(urlAfter));
            JOptionPane.showMessageDialog(Ide.getMainWindow(), msg, IdeArb.getString(240),
                              JOptionPane.ERROR_MESSAGE);
            return false;
        }
        // The node points at the new URL only once the file itself has moved.
        node.setURL(urlAfter);
        return true;
    }
    
    private static boolean saveAsNewNode(Context[] contexts, Node node, URL urlBefore, URL urlAfter)
    {
      // Each owner's cache use begins before the file moves and ends after it, with one
      // CacheSupport per context kept by index so each begin is matched by an end.
      CacheSupport[] cacheSupports = new CacheSupport[contexts.length];
      for (int i = 0; i < contexts.length; i++)
      {
        Context context = contexts[i];
        Project project = context.getProject();
        JavaManager javaManager =
          JavaManager.getJavaManager(project);       
        cacheSupports[i] = javaManager.getCacheSupport();
        cacheSupports[i].beginCacheUse();
        
        try
        {
          // Exceptions from listeners are printed and ignored, so they do not stop the rename.
          RenameMessage.firePreChildRenamed(project, context);
        }
        catch (Exception xx)
        {
          xx.printStackTrace(); 
        }
      }
      boolean result = saveNode(node, urlBefore, urlAfter);
      for (int i = 0; i < contexts.length; i++)
      {
        Context context = contexts[i];
        cacheSupports[i].endCacheUse();
        
        // Post-rename messages go out only when the move succeeded, but every cache is released
        // either way.
        if (result)
        {
          try
          {
            Project project = context.getProject();
            RenameMessage.fireObjectRenamed(node, urlBefore, context);
            RenameMessage.fireChildRenamed(project, urlBefore, node, context);
          }
          catch (Exception xx)
          {
            xx.printStackTrace(); 
          }
        }
      }
      return result;
    }
    
    private static boolean doSaveAs(Context[] contexts, Node node, URL urlBefore, URL urlAfter)
    {
      boolean result = saveAsNewNode(contexts, node, urlBefore, urlAfter);
      if (result)
      {
        for (int i = 0; i < contexts.length; i++)
        {
          Context context = contexts[i];
          Project project = context.getProject();
          project.markDirty(true);
        }
      }
      return result;
    }
    
    private static boolean saveNode2(Node node, URL urlBefore, URL urlAfter)
    {
      boolean ret = false;
        // The URL is switched before saving so save writes to the new location. On any failure it
        // is switched back and false is returned.
        node.setURL(urlAfter);
        // Clear the read-only flag on the new URL if it is set.
        if (!URLFileSystem.isReadOnly(urlAfter) || URLFileSystem.setReadOnly(urlAfter, false))
        {
            node.markDirty(true);
            node.isReadOnly();
            
            try
            {
                node.save();
                ret = true;
            }
            catch (IOException e1)
            {
                node.setURL(urlBefore);
                System.err.println( new StringBuffer().append("**** ERROR: IOException trying to save ").append( node.getURL()).toString());
                System.err.println( new StringBuffer().append("****        Reason: ").append( e1.getLocalizedMessage()).toString());
            }
        }
        else
        {
            node.setURL(urlBefore);
        }
        return ret;
    }
    
    private static Context[] getOwners(Node node)
    {
        ArrayList ret = new ArrayList(1);
        Workspaces workspacesRoot = Ide.getWorkspaces();
        Iterator workspaces = workspacesRoot.getChildren();
        while (workspaces.hasNext())
        {
            Workspace workspace = (Workspace)workspaces.next();
            Iterator projects = workspace.getChildren();
            while (projects.hasNext())
            {
                Project project = (Project)projects.next();
                if (project.containsChild(node))
                {
                    // Each context carries the workspace and project, with the node set as both
                    // node and element, and is the context the rename messages are sent with.
                    Context context = new Context(workspace, project);
                    context.setNode(node);
                    context.setElement(node);
                    ret.add(context);
                }
            }
        }
        return (Context[])ret.toArray(new Context[ret.size()]);
    }
  }

  /**
   * ivars.
   */
  private URL _urlBefore;
  private URL _urlAfter;
}
