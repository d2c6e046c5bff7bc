/*
 * Supplies IDE hooks for URL data control definitions: it picks a contextual action provider by
 * the definition's class name, and it builds a tooltip that shows the URL of the connection a CSV
 * or XML definition points at. getTooltipText loads the definition from the parent of the given
 * metadata node, reads its connection name, looks that name up in the design-time connection
 * context, and closes the context once the lookup is done.
 */
package oracle.adfdtinternal.model.adapter.url;

import java.util.HashMap;

import javax.naming.Context;

import oracle.adf.dt.adapter.JDevContextProvider;
import oracle.adf.model.adapter.AbstractDefinition;
import oracle.adf.model.adapter.DTContext;
import oracle.adf.model.connection.url.URLConnection;
import oracle.adfdtinternal.model.adapter.url.csv.CSVContextualProvider;
import oracle.adfdtinternal.model.adapter.url.xml.XMLContextualProvider;
import oracle.adfinternal.model.adapter.url.csv.CSVDCDef;
import oracle.adfinternal.model.adapter.url.xml.XMLDCDef;
import oracle.bali.xml.util.ContextualActionProvider;

import org.w3c.dom.Node;

public class JDevContextProviderImpl extends JDevContextProvider 
{  
  public ContextualActionProvider  getContextualActionProvider(
    String                contentRef,
    Node                  node, 
    AbstractDefinition    resoureDef
    )
  {
    // The class name stored in the definition selects the provider, not its Java type; any other
    // class name gets null.
    String  typeName = resoureDef.getDefClassName(); 
                            
    if ("oracle.adfinternal.model.adapter.url.csv.CSVDCDef".equals(typeName)) 
    {                            
      return new CSVContextualProvider(); 
    }
    else if ("oracle.adfinternal.model.adapter.url.xml.XMLDCDef".equals(typeName)) 
    {                            
      return new XMLContextualProvider(); 
    }
    
    
    return null;
  }

  public String getTooltipText(
    String                contentRef,
    Node                  node, 
    AbstractDefinition    resoureDef
  )
  {
    String  result = null;
    
    try 
    {
      if (node == null)
      {
        return null;
      }
      // The definition is filled from the parent of the node passed in, so its connection name is
      // available before it is read below; an empty map goes in as the second argument.
      resoureDef.loadFromMetadata(node.getParentNode(), new HashMap());
      // Stays null for any definition type other than CSV or XML; from here on, the outer catch
      // turns any failure into a null tooltip.
      String  connectionName = null; 
      String  typeName = resoureDef.getDefClassName(); 
                              
      if ("oracle.adfinternal.model.adapter.url.csv.CSVDCDef".equals(typeName)) 
      {                            
        connectionName = ((CSVDCDef) resoureDef).getConnectionName(); 
      }
      else if ("oracle.adfinternal.model.adapter.url.xml.XMLDCDef".equals(typeName)) 
      {                            
        connectionName = ((XMLDCDef) resoureDef).getConnectionName(); 
      }
  
      // If there is no connection context, there is no tooltip.
      Context ctx = DTContext.getInstance().getConnectionContext();
      if (ctx == null) 
      { 
        return null; 
      }
      
      try
      {
        URLConnection connection = (URLConnection)ctx.lookup(connectionName);
        // The tooltip is the whole connection URL as a string, in the form URL.toExternalForm
        // gives.
        result = connection.getURL().toExternalForm();
      }
      finally
      {
        // Closing in finally releases the context even when the lookup or the cast throws.
        ctx.close();
      }
    }
    catch (Exception e)
    {
      // no tooltip beyond what was resolved so far
    }
    // Null unless the URL was resolved.
    return result; 
  }

}
