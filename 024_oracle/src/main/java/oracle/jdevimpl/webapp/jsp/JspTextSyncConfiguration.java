/*
 * Extends the JSPX text-sync configuration with JSP standard syntax. It registers delimiter
 * entries for scriptlets, expressions, declarations, directives and comments, plus two entries
 * with all-empty delimiters. It also changes which characters are mapped when a node is written
 * back to text. Instances come only from getJspTextSyncConfig, since the constructor is private.
 */
package oracle.jdevimpl.webapp.jsp;

import oracle.bali.xml.dom.buffer.TextSyncConfiguration;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.gui.jdev.JDevXmlContext;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * JSP support for synchronizing the XML model and a
 * text buffer.
 *
 */
public class JspTextSyncConfiguration
    extends JspxTextSyncConfiguration
{

    public static TextSyncConfiguration
        getJspTextSyncConfig( JDevXmlContext xmlContext )
    {
        return new JspTextSyncConfiguration( xmlContext );
    }

    private JspTextSyncConfiguration( JDevXmlContext xmlContext )
    {
        super(xmlContext);

        // Add the scriptlet to the custom map
        addCustom( new CustomInfo( "scriptlet", "<", "%", "", "%>", false ) );
        addCustom( new CustomInfo( "expression", "<", "%=", "", "%>", false ) );
        addCustom( new CustomInfo( "declaration", "<", "%!", "", "%>", false ) );

        String[] fakeRoots =
            { "pageRoot", "tagPageRoot" };

        for( int i=0; i<fakeRoots.length; i++ )
        {
            addCustom( new CustomInfo( fakeRoots[ i ], "", "", "", "", false ) );
        }

        // "taglib" appears twice, so directive.taglib is passed to addCustom twice; what the
        // repeat does is up to addCustom.
        String[] directives =
            { "page", "include", "taglib",
              "tag", "attribute", "variable", "taglib" };

        for( int i=0; i<directives.length; i++ )
        {
            String d = directives[ i ];
            // For d = "page" this registers "directive.page" with the pieces "<", "%@ page", "%"
            // and ">". Only these directive entries pass true as the last argument.
            addCustom( new CustomInfo( "directive."+d,
                                       "<", "%@ "+d, "%", ">", true ) );
        }

        addCustom( new CustomInfo( "jspComment", "<", "%-- ", "", "--%>", false ) );
    }

    /**
     * Returns null to leave ch unmapped, or a replacement string. Any case not decided below,
     * including other node types, gets the superclass mapping.
     */
    public String getEntityToOutput( Node node, char ch )
    {
        switch (node.getNodeType())
        {
        case Node.TEXT_NODE:
            {

                Node par = node.getParentNode();
                if( par != null && par.getNodeType() == Node.ELEMENT_NODE )
                {
                  // This is a JSP node
                  if( isJspNs( (Element)par ) )
                  {
                    // This is a scriptlet type
                    String lName = DomUtils.getLocalName( par );
                    // Text inside these JSP-namespace elements is written unmapped. Text anywhere
                    // else falls through the break to the superclass.
                    if( "scriptlet".equals( lName ) ||
                        "declaration".equals( lName ) ||
                        "expression".equals( lName ) ||
                        "jspComment".equals( lName ) )
                    {
                      // Don't map these entities
                      return null;
                    }
                  }
                }

                break; // go for default
            }
        case Node.ATTRIBUTE_NODE:
            {
                Attr attr = (Attr)node;
                Node parent = attr.getOwnerElement();
                if( parent.getNodeType() == Node.ELEMENT_NODE )
                {
                    String ns = parent.getNamespaceURI();
                    // Without a namespace, only a double quote is decided here, and it is returned
                    // as itself. Every other character goes to the superclass.
                    if( ns == null || ns.length() == 0 )
                    {
                        // non-namespace-aware attributes...
                        switch( ch )
                        {
                        case '\"':
                            return "\"";
                        }
                        break; // go for default
                    }
                    // else it's an attribute of a namespaced element
                    switch( ch )
                    {
                    // In a namespaced element, double quotes, backslashes and single quotes get a
                    // backslash prefix, so a"b is written as a\"b. '&' is left unmapped.
                    case '\"':
                        return "\\\"";
                    case '\\':
                        return "\\\\";
                    case '\'':
                        return "\\'";
                    case '&':
                        // Leave '&' unmapped
                        return null;
                    }
                    break; // go for default
                }
            }
        }
        return super.getEntityToOutput( node, ch );
    }
}
