/*
 * Supplies the embedded server with the URL for running a JSP page, adding the page's design-time
 * parameters as a query string. The extension creates a callback only when the admin's target node
 * is a JSP source node, and returns null otherwise. The callback keeps that admin and reads the
 * target node and project from it each time the server asks for the URL path or query.
 */
package oracle.jdevimpl.webapp.jsp.dtparams;

import java.util.Iterator;
import java.util.List;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.ide.model.Node;
import oracle.jdeveloper.model.JspSourceNode;
import oracle.jdeveloper.runner.BrowseablePath;
import oracle.jdeveloper.runner.EmbeddedServerAdmin;
import oracle.jdeveloper.runner.EmbeddedServerCallback;
import oracle.jdeveloper.runner.EmbeddedServerExtension;

/**
 * <p>DTParameters</p>
 * <p>Description: The class implements EmbeddedServerExtension interface and returns
 * DTParamsEmbeddedServerCallback when EmbeddedServerAdmin indicates target is JspSourceNode</p>
 */
final class DTParamsEmbeddedServerExtension implements EmbeddedServerExtension
{
  public EmbeddedServerCallback createEmbeddedServerCallback(EmbeddedServerAdmin embeddedServerAdmin)
  {
    EmbeddedServerCallback ret = null;
    if (embeddedServerAdmin.getTargetNode() instanceof JspSourceNode) 
    {
      ret = new DTParamsEmbeddedServerCallback(embeddedServerAdmin);
    }
    return ret;    
  }
  
  private static final class DTParamsEmbeddedServerCallback extends EmbeddedServerCallback
  {
    public DTParamsEmbeddedServerCallback(EmbeddedServerAdmin embeddedServerAdmin)
    {
      m_EmbeddedServerAdmin = embeddedServerAdmin;
    }
    
    @Override
    public boolean isOverridingTargetURL()
    {
      // Always true, so this callback's path and query are used for the target URL.
      return true;
    }
    
    @Override
    public String getTargetURLPath()
    {
      Node targetNode = m_EmbeddedServerAdmin.getTargetNode();
      // The method returns null if EmbeddedServerAdmin's target node is not of type 
      // BrowseablePath.
      String ret = targetNode instanceof BrowseablePath ?  
          ((BrowseablePath)targetNode).getBrowseablePath() : null;
      return ret;
    }
    
    @Override
    public String getTargetURLQuery()
    {
      String ret = null;
      // The cast relies on the extension creating this callback only for JSP source nodes.
      JDevXmlContext target = JDevXmlContext.getXmlContext(
          (JspSourceNode)m_EmbeddedServerAdmin.getTargetNode(), 
          m_EmbeddedServerAdmin.getTargetContext().getProject());
      // If no XML context is found for the node, the query stays null.
      if (target != null) {
        List paramValuePairs = 
          DTParamsManager.getDTParamsManager().getDTParamValuePairs(target.getModel());
        // An empty list yields a null query rather than an empty string. Example: pairs (a,1) and
        // (b,2) give "a=1&b=2", with the separator only between pairs and never after the last.
        if (!paramValuePairs.isEmpty())
        {
          StringBuffer queryStringBuffer = new StringBuffer();
          Iterator pvIter = paramValuePairs.iterator();
          while (pvIter.hasNext())
          {
            ParamValuePair paramValuePair = (ParamValuePair)pvIter.next();
            queryStringBuffer.append(paramValuePair.getParam());
            queryStringBuffer.append('=');
            queryStringBuffer.append(paramValuePair.getValue());
            if (pvIter.hasNext()) 
            {
              queryStringBuffer.append('&');
            }
          }      
          ret = queryStringBuffer.toString(); 
        }
      }
      return ret;  
    }
    
    private final EmbeddedServerAdmin m_EmbeddedServerAdmin;
  }
}
