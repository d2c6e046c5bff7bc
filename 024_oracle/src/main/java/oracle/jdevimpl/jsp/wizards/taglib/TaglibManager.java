package oracle.jdevimpl.jsp.wizards.taglib;

import java.net.URL;

import oracle.ide.Ide;
import oracle.ide.model.Folder;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.jdeveloper.xml.j2ee.tld.TaglibNode;

/**
 * Manager of Java Server Page Taglib nodes.
 */
public class TaglibManager
{
  private static TaglibManager _singleton;
  private static final Object  __LOCK__ = new Object();

  /**
   * Get an instance of the TagLib manager.
   * @return 
   */  
  public static TaglibManager getInstance()
  {
    // All callers share one lock, so even concurrent first calls create exactly one manager.
    synchronized( __LOCK__ )
    {
      if( _singleton == null )
      {
        TaglibManager manager = new TaglibManager();
        _singleton = manager;
        return manager;
      }
      else
      {
        return _singleton;
      }
    }
  }

  /**
   * Get the TaglibNode representing the specified URL.
   * The URL must be that of a node owned by a TaglibNode in the
   * active project, otherwise null will be returned.
   * @param tagURL An URL.
   * @return 
   */
  public TaglibNode getTaglibNode(URL tagURL)
  {
    // Returns null when the URL is null, when no node is known for it, when there is no active
    // project, or when the owner is not a TaglibNode.
    if (tagURL != null)
    {
      Node tag = NodeFactory.find(tagURL);
      if (tag != null)
      {
        Project prj = Ide.getActiveProject();
        if (prj != null)
        {
          try
          {
            // Any exception from findOwner is swallowed and counts as having no taglib owner.
            Folder owner = prj.findOwner(tag);
            if (owner instanceof TaglibNode)
            {
              return (TaglibNode)owner;
            }
          }
          catch (Exception e)
          {
          }
        }
      }
    }
    return null;
  }
}
