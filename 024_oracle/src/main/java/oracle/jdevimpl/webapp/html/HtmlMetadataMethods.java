/*
 * Picks the small icon for an a element from its attributes. A non-blank name attribute wins
 * first, then an href starting with mailto: in any letter case. Everything else gets the link
 * icon, including keys for other elements and a null node.
 */
package oracle.jdevimpl.webapp.html;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.XmlKey;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Helper class for single keys evaluation
 */
public final class HtmlMetadataMethods 
{
    /**
     * Returns the small icon for an anchor, mail link or plain link.
     */
    public static String getSmallIcon(XmlKey key, Node contextNode)
    {        
       QualifiedName qName = key.getElementQName();
       
       if(qName.getName().equals("a") && contextNode != null)
       {
           String val = ((Element)contextNode).getAttribute("name");
           if(val != null && val.trim().length() > 0)
           {
               return "/oracle/jdeveloper/resource/images/anchor.png";
           }
           
           val = ((Element)contextNode).getAttribute("href");
           // Seven is the length of mailto:, so shorter hrefs cannot match, and the substring
           // cannot run past the end.
           if(val != null && val.length() >= 7)
           {
               val = val.substring(0, 7);
               
               if(val.compareToIgnoreCase("mailto:") == 0)
               {
                   return "/oracle/jdeveloper/palette/images/email.png";
               }
           }
       }
       
       return "/oracle/jdeveloper/palette/images/link.gif"; 
     }
}
