package oracle.jdevimpl.webdav;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.net.URLFileSystem;
import oracle.jdevimpl.webdav.error.JDevWebDAVException;
import oracle.jdevimpl.webdav.nav.node.WebDAVFileNode;
import oracle.jdevimpl.webdav.resource.WebDAVArb;

/**
 * main purpose of this class is to convert the selection from the Jdev side
 * to the side of the WebDAV Connection.
 * Provide methods to get the node selection and also provid elements,
 * in bwetween a selection.
 */
public class DAVConverter
  {
     /**
     * Return a list of nodes of all projects in the selection.
     */
    public static List getProjects(List elements)
      throws JDevWebDAVException
    {
      // Sized to the input because the result can never hold more nodes than the selection has
      // elements.
      ArrayList list = new ArrayList(elements.size());
      Iterator it = elements.iterator();
      try
      {
          while (it.hasNext())
          {
              Element elm = (Element)it.next();
              // Only WebDAVFileNode elements whose URL ends in ".jpr" (any case) count. Other
              // elements are skipped silently, so an empty or unrelated selection gives an empty
              // list.
              if (elm instanceof WebDAVFileNode &&
                  HostUtil.isProject(((WebDAVFileNode)elm).getURL()))
              {
                  // findOrCreate reuses the node already open for this URL. It creates one only
                  // when none exists, and its reflection exceptions are wrapped below.
                  Node project = NodeFactory.findOrCreate(((WebDAVFileNode)elm).getURL());
                  list.add(project);
              }
          }
          return list;
      }
      catch (IllegalAccessException iae)
      {
         // The first failure aborts the whole call and discards the nodes gathered so far.
         throw new JDevWebDAVException(WebDAVArb.getString(WebDAVArb.FAIL_CR_PROJECT), iae);
      }
      catch (InstantiationException ae)
      {
         throw new JDevWebDAVException(WebDAVArb.getString(WebDAVArb.FAIL_CR_PROJECT), ae);
      }
    }

      /**
     *  Return all the workspaces in the selection
     * */
      public static List getWorkspaces(List elements)
      throws JDevWebDAVException
    {
      ArrayList list = new ArrayList(elements.size());
      Iterator it = elements.iterator();
      // Declared outside the loop so the catch blocks can name the file that failed in the
      // message.
      Element elm = null;
      try
      {
        while (it.hasNext())
        {
          elm = (Element)it.next();
          if (elm instanceof WebDAVFileNode &&
              HostUtil.isWorkspace(((WebDAVFileNode)elm).getURL()))
          {
              Node wk = NodeFactory.findOrCreate(((WebDAVFileNode)elm).getURL());
              list.add(wk);
          }
        }
        return list;
      }
        catch (IllegalAccessException iae)
      {
         throw new JDevWebDAVException(WebDAVArb.format(WebDAVArb.FAIL_CR_WORKSPACE,
                            URLFileSystem.getName(
                             ((WebDAVFileNode)elm).getURL())), iae);
      }
      catch (InstantiationException ae)
      {
         // an instantiation exception occurred
         throw new JDevWebDAVException(WebDAVArb.format(WebDAVArb.FAIL_CR_WORKSPACE,
                            URLFileSystem.getName(
                             ((WebDAVFileNode)elm).getURL())), ae);
      }
    }
}
