package oracle.jdeveloper.vcs.base;

import java.util.Collection;

import oracle.ide.model.Node;
import oracle.ide.net.URLFilter;
import oracle.jdeveloper.vcs.spi.VCSCommand;
import oracle.jdeveloper.vcs.spi.VCSExceptionHandler;
import oracle.jdeveloper.vcs.spi.VCSStatus;
import oracle.jdeveloper.vcs.util.VCSCollectionUtils;
import oracle.jdeveloper.vcs.util.VCSCommandUtils;

/**
 * Base class for VCS commands backed by a <code>BaseVCSExtension</code>.
 * It provides access to the extension's URL filter and exception handler,
 * and convenience methods such as <code>getFilteredSelection</code> and
 * <code>saveDirtyNodes</code>.
 */
public abstract class BaseCommand 
  extends VCSCommand 
{
  /**
   * Passes a mask of 1 when no mask is given.
   */
  protected BaseCommand(
    int cmdID) 
  {    
    super(cmdID, 1);
  }
  
  protected BaseCommand(
    int cmdID,
    int mask) 
  {
    super(cmdID, mask);
  }    
  
  protected BaseCommand(
    int cmdID,
    int mask,
    String name) 
  {
    super(cmdID, mask, name);  
  }

  /**
   * Supplies the extension whose URL filter, exception handler and status cache the helpers below
   * use.
   */
  protected abstract BaseVCSExtension getBaseExtension();
  
  protected final URLFilter getURLFilter()
  {
    return getBaseExtension().getURLFilter();
  }
  
  /**
   * Returns the exception handler used by the VCS Extension.
   * @return The exception handler used by the VCS Extension.
   */
  protected VCSExceptionHandler getExceptionHandler()
  {
    return getBaseExtension().getExceptionHandler();
  }
  
  /**
   * Narrows the context selection to entries whose cached status matches one of the given
   * statuses.
   */
  protected final Collection getFilteredSelection(
    VCSStatus[] statuses) 
    throws Exception
  {    
    return VCSCommandUtils.getFilteredSelection(
      getContextLocatables(),
      getBaseExtension().getStatusCache(),
      statuses);    
  }
  
  protected final boolean saveDirtyNodes(      
    Collection nodes,
    boolean quiet) 
    throws Exception
  {
    // The Node class is looked up by name once and cached.
    return VCSCommandUtils.saveDirtyNodes(
      (Node[])VCSCollectionUtils.toArrayType(
        nodes, 
        nodeClass != null ? 
        nodeClass : (nodeClass=classForName("oracle.ide.model.Node"))),
      quiet, null);    
  } 
  
  private static Class nodeClass = null;  

  /**
   * Turns a missing class into NoClassDefFoundError, an unchecked Error, so callers need not catch
   * ClassNotFoundException.
   */
  static Class classForName(
    String s) 
  {
    Class class1;
    try
    {
        class1 = Class.forName(s);
    }
    catch(ClassNotFoundException classnotfoundexception)
    {
        throw new NoClassDefFoundError(classnotfoundexception.getMessage());
    }
    return class1;
  }
}
