package oracle.jdeveloper.refactoring.changes;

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
 * A RefactoringChange implementation to create a new-node.
 * 
 */
public class CreateNode extends RefactoringChange
{
  /**
   * The node is unknown until doit creates it, so none is passed here.
   */
  public CreateNode(Project project, URL url, String text)
  {
    super(null);
    _project = project;
    _url = url;
    _text = text;
  }
  
  /**
   * Create the new file & node.
   * 
   * @return boolean result.
   * 
   * @throws Exception
   */
  public boolean doit() throws Exception
  {
    // Hold the project's Java cache while the node is created.
    JavaManager javaManager =
      JavaManager.getJavaManager(_project);       
    
    CacheSupport cacheSupport = javaManager.getCacheSupport();
    
    try
    {
      // Every beginCacheUse is paired with endCacheUse in finally, so the cache is released even
      // if creation throws.
      cacheSupport.beginCacheUse();
      TextNode node = (TextNode) NodeFactory.findOrCreate(_url);
      _project.add(node);

      TextBuffer textBuffer = node.acquireTextBuffer();
      try
      {
        // The text is appended, so a node that findOrCreate returns already holding text keeps that
        // text ahead of the new text.
        textBuffer.append( _text.toCharArray());
      }
      finally
      {
        node.releaseTextBuffer();
      }
      
      setNode(node);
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
   * Remove the create-node.
   * 
   * @return boolean result.
   * 
   * @throws Exception
   */
  public boolean undo() throws Exception
  {
    // Hold the project's Java cache while the node is removed.
    JavaManager javaManager =
      JavaManager.getJavaManager(_project);       
    CacheSupport cacheSupport = javaManager.getCacheSupport();
    boolean ret = false;
    
    try
    {
      cacheSupport.beginCacheUse();
      Node node = NodeFactory.find(_url);
      
      // If no node is loaded for the URL, the file is deleted directly; both branches report
      // success.
      if ( node != null )
      {
        node.delete();
        ret = true;
      }
      else
      {
        URLFileSystem.delete(_url);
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
   * ivars.
   */
  private Project _project;
  private URL _url;
  private String _text;
}
