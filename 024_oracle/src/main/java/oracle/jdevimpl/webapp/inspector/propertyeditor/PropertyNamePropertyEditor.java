/*
 * Offers bean property names as completions for an attribute of an element whose name attribute
 * identifies a bean. Under the model's read lock, it walks the document from the root up to the
 * edited element and looks for JSP core useBean elements whose id equals that name. It resolves
 * each one's type or class through the project's Java manager and lists the class's introspected
 * properties.
 */
package oracle.jdevimpl.webapp.inspector.propertyeditor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.ListCellRenderer;

import oracle.bali.xml.dom.traversal.TreeTraversal;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.util.AttributeValueItem;
import oracle.bali.xml.util.AttributeValueItemProvider;
import oracle.bali.xml.util.DefaultAttributeValueItem;
import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdevimpl.webapp.faces.backingfile.introspection.DesigntimeIntrospectionUtils;
import oracle.jdevimpl.webapp.faces.backingfile.introspection.PropertyDescriptor;
import oracle.jdevimpl.webapp.model.content.NamespaceManager;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * JavaBean attribute name property editor, which provides value completion by
 * scanning the JSP file for jsp:useBean elements, and reflecting on the
 * element type for property getters/setters.
 */
public class PropertyNamePropertyEditor extends StringPropertyEditor
  implements AttributeValueItemProvider
{
  public PropertyNamePropertyEditor()
  {
    super();
  }

  public final List getAttributeValueItems()
  {
    Element owner = (Element)getOwnerNode();
    XmlModel model = getXmlContext().getModel();
    // Everything after the lock is taken runs inside try, so the finally releases it on every
    // return, including the early empty one.
    model.acquireReadLock();
    try
    {
      String propertyname = owner.getAttributeNS(null, "name");
      if (propertyname.length() == 0)
      {
        return Collections.EMPTY_LIST;
      }
      ArrayList list = new ArrayList();
      Document document = owner.getOwnerDocument();
      TreeTraversal traversal = model.getTreeTraversal();
      // Only nodes that come before the owner in traversal order are scanned, so a useBean placed
      // after the edited element is never found.
      for (Node node = traversal.getNextNode(document.getDocumentElement());
           (node != null) && (node != owner);
           node = traversal.getNextNode(node))
      {
        if (node.getNodeType() == Node.ELEMENT_NODE)
        {
          Element xmlelement = (Element)node;
          XmlKey key = model.getNodeXmlKey(xmlelement);
          if(!((NamespaceManager.getInstance().isJspCoreSyntax(key.getNamespace()) && (xmlelement.getLocalName().equals("useBean")))))
            continue;
          String beanid = xmlelement.getAttributeNS(null, "id");
          if (beanid.length() != 0)
          {
            // When several useBean elements share the matching id, the properties of each are
            // appended, so the list may hold repeated names.
            if(!beanid.equals(propertyname))
              continue;
            String beantypestr = xmlelement.getAttributeNS(null, "type");
            // type takes precedence. class is used only when type is empty or absent, since a
            // missing attribute reads as an empty string.
            if (beantypestr.length() == 0)
            {
              beantypestr = xmlelement.getAttributeNS(null, "class");
            }
            if (beantypestr.length() != 0)
            {
              Context context = getContext();
              Project project = context.getProject();
              if (project != null)
              {
                JavaManager manager =
                  JavaManager.getJavaManager(project);
                if (manager != null)
                {
                  try
                  {
                    // Any exception from class lookup or introspection is swallowed, keeping the
                    // items added so far. A missing project, manager or class likewise adds
                    // nothing.
                    JavaClass beanclass =
                      manager.getClass(beantypestr);
                    if (beanclass != null)
                    {
                      PropertyDescriptor apropertydescriptor[] =
                        DesigntimeIntrospectionUtils.getPropertyDescriptors(beanclass,
                                                                manager);
                      for (int i = 0; i < apropertydescriptor.length; i++)
                      {
                        list.add(new DefaultAttributeValueItem(apropertydescriptor[i].getName(), null));
                      }
                    }
                  }
                  catch (Exception exception)
                  {
                  }
                }
              }
            }
          }
        }
      }
      return list;
    }
    finally
    {
      model.releaseReadLock();
    }
  }

  public boolean hasCustomRenderer()
  {
    return false;
  }

  public ListCellRenderer getCustomListCellRenderer(AttributeValueItem attributevalueitem)
  {
    return null;
  }

}
