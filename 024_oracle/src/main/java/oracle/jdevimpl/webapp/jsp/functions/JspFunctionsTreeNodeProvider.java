/*
 * Decides whether the EL picker tree gets a "JSP Functions" node for the current context. For
 * JSP-typed EL in a JSP source node, it collects the namespace URIs visible in the page model and
 * looks up the matching project tag libraries. It keeps those whose taglib defines at least one
 * function. The node is created only if any remain; otherwise an empty array is returned. The
 * model is read under its read lock, which is released before the node is built.
 */
package oracle.jdevimpl.webapp.jsp.functions;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.swing.tree.TreeNode;

import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.el.ELType;
import oracle.jdeveloper.el.tree.TreeNodeProvider;
import oracle.jdeveloper.jsp.libraries.JspLibrary;
import oracle.jdeveloper.jsp.utils.JSPTagUtils;
import oracle.jdeveloper.model.JspSourceNode;
import oracle.jdeveloper.xml.j2ee.tld.Taglib;
import oracle.jdevimpl.webapp.jsp.el.JspLocation;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * <p>JspFunctionsTreeNodeProvider</p>
 * <p>Description: The class implements TreeNodeProvider
 * interface and returns a JspFunctionsTreeNode for JSP source nodes whose tag libraries define functions </p>
 */
public class JspFunctionsTreeNodeProvider implements TreeNodeProvider
{
  public TreeNode[] getTreeNodes(TreeNode parent, Context context, Object location, ELType elType)
  {
    // This is a reference comparison. Any other EL type, or a non-JSP node, yields an empty array,
    // never null.
    if (elType == ELType.JSP)
    {
      // Proceed further only for JSP files
      if (context.getNode() instanceof JspSourceNode)
      {
        JspSourceNode jspSourceNode = (JspSourceNode)context.getNode();
        Project project = context.getProject();
        XmlModel m = jspSourceNode.getModel(project);
        // The map is filled while the lock is held but used after its release, and the created
        // node keeps it.
        Map jspLibraryToTaglibMap = new HashMap();
        m.acquireReadLock();
        try
        {
          // Based on the location figure out the namespace uris that are active
          Set namespaceURIs = getNamespaces(m, location);
          if (!namespaceURIs.isEmpty())
          {
            Iterator iter = namespaceURIs.iterator();
            while (iter.hasNext())
            {
              String namespaceURI = (String)iter.next();
              // URIs with no known library, and libraries without a taglib model, are skipped
              // silently.
              JspLibrary jspLibrary = JSPTagUtils.getJspLibraryByURI(namespaceURI, project);
              if (jspLibrary != null) 
              {
                Taglib taglib = jspLibrary.getTaglibModel();
                if (taglib != null) 
                {
                  ElementList elementList = taglib.getFunctions();
                  if (!elementList.isEmpty())
                  {
                    jspLibraryToTaglibMap.put(jspLibrary, taglib);
                  }
                }
              }
            }
          }
        }
        finally
        {
          m.releaseReadLock();
        }
        if (!jspLibraryToTaglibMap.isEmpty())
        {
          return new TreeNode[]{new JspFunctionsTreeNode(parent, context, location, jspLibraryToTaglibMap)};
        }
      }
    }
    return new TreeNode[0];
  }
  
  private static Set getNamespaces(XmlModel m, Object location)
  {
    // Starts from the namespaces found in the document subtree. The set is copied before anything
    // is added, so the set DomUtils returned is left unchanged.
    Set useNamespaces = DomUtils.getNamespacesInSubtree(m.getDocument().getDocumentElement());
    if (location instanceof JspLocation)
    {
      Node loc = ((JspLocation)location).getNode();
      if (loc != null) 
      {
        // Add the namespace uris declared on the location and its ancestors
        useNamespaces = new HashSet(useNamespaces);
        // Walks up through all ancestors, but only elements contribute. For example,
        // xmlns:fn="uri" on an enclosing element adds "uri". A default declaration named plain
        // "xmlns" does not match the prefix test.
        for (; loc != null; loc = loc.getParentNode()) 
        {
          if (loc instanceof Element) 
          {
            Element element = (Element)loc;
            NamedNodeMap namedNodeMap = element.getAttributes();
            if (namedNodeMap != null)
            {
              int len = namedNodeMap.getLength();
              for (int i = 0; i < len; i++)
              {
                Node namedItem = namedNodeMap.item(i);
                String name = namedItem.getNodeName();
                if (name.startsWith("xmlns:")) 
                {
                  useNamespaces.add(namedItem.getNodeValue());
                }
              }            
            }
          }
        }
      }      
    }    
    // Without a JspLocation or its node, the subtree set is returned as is.
    return useNamespaces;
  }
}
