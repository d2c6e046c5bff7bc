package oracle.jdeveloper.refactoring.changes;

import java.io.IOException;
import java.net.URL;

import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.TextNode;
import oracle.ide.model.UpdateMessage;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.buffer.TextBuffer;
import oracle.jdeveloper.java.CacheSupport;
import oracle.jdeveloper.java.JavaManager;

/**
 * 
 * A RefactoringChange implementation to delete a node/file.
 * 
 */
public class DeleteNode extends RefactoringChange
{
  public DeleteNode(Project project, URL url)
  {
    super(null);
    _project = project;
    _url = url;
    
    // Keep the current text so that undo can recreate the file.
    TextNode node = (TextNode)NodeFactory.find(url);
    // The URL must resolve to a loaded TextNode when this change is built.
    TextBuffer textBuffer = node.acquireTextBuffer();
    _text = textBuffer.getString(0, textBuffer.getLength());
    node.releaseTextBuffer();
    setNode(node);
  }
  
  /**
   * Perform the deletion of a node/file.
   * 
   * @return boolean result.
   * 
   * @throws Exception
   */
  public boolean doit() throws Exception
  {
    boolean ret = deleteNode(_project, _url);
    // The node no longer exists after deletion, so it is detached from this change.
    setNode(null);
    return ret;
  }
  
  /**
   * Deletes the loaded node for the URL, or the file itself when no node is loaded. Returns true
   * unless an exception is thrown; the project's cache is released either way.
   */
  public static boolean deleteNode(Project project, URL url) throws IOException 
  {
    boolean ret = false;
    // Hold the project's Java cache while the node is removed.
    JavaManager javaManager =
      JavaManager.getJavaManager(project);       
    CacheSupport cacheSupport = javaManager.getCacheSupport();

    try
    {
      cacheSupport.beginCacheUse();
      Node node = NodeFactory.find(url); 
      
      if ( node != null )
      {
        node.delete();
        ret = true;
      }      
      else
      {
        URLFileSystem.delete(url);
        ret = true;
      }
    }
    finally
    {
      cacheSupport.endCacheUse();
    }
    return ret;
  }
  
  /**
   * Recreate the node/file.
   * 
   * @return boolean result.
   * 
   * @throws Exception
   */
  public boolean undo() throws Exception
  {
    // Hold the project's Java cache while the node is recreated.
    JavaManager javaManager =
      JavaManager.getJavaManager(_project);       
    
    CacheSupport cacheSupport = javaManager.getCacheSupport();
    
    try
    {
      cacheSupport.beginCacheUse();
      TextNode node = (TextNode) NodeFactory.findOrCreate(_url);
      _project.add(node);

      TextBuffer textBuffer = node.acquireTextBuffer();
      // The saved text goes into the buffer of the found or created node, restoring the content
      // read at construction.
      textBuffer.append( _text.toCharArray());
      node.releaseTextBuffer();
      
      UpdateMessage.fireChildAdded(_project, node);
      UpdateMessage.fireStructureChanged(_project);
    }
    finally
    {
      cacheSupport.endCacheUse(); 
    }
    return true;
  }
  
  /**
   * ivars.
   */
  private Project _project;
  private URL _url;
  private String _text;
}
