/*
 * Gives selectors and conditions access to a node's ID, classes and attributes while they test
 * whether a rule matches. Each operation has two forms. One is for plain W3C DOM nodes and reads
 * attributes without a namespace; the other is for the editor's own OElement and ONode types and
 * defers to them. The match methods pass this context into the selector or condition, so it can
 * call back here for node data.
 */
package oracle.jdevimpl.webapp.model.css;

import java.util.StringTokenizer;

import oracle.bali.xml.grammar.GrammarException;
import oracle.bali.xml.grammar.SimpleType;
import oracle.jdeveloper.xml.dtd.grammar.GrammarFactory;
import oracle.jdevimpl.webapp.model.content.dom.OAttribute;
import oracle.jdevimpl.webapp.model.content.dom.OContent;
import oracle.jdevimpl.webapp.model.content.dom.OElement;
import oracle.jdevimpl.webapp.model.content.dom.ONode;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class CascadingContext
{
    public boolean match (Node node, ContentSelector selector, CSSValues currentValues)
    {
        return selector.match(node, currentValues, this);
    }

    public boolean match (Node node, ContentCondition condition, CSSValues currentValues)
    {
        return condition.match(node, currentValues, this);
    }

    public boolean match (OContent node, ContentSelector selector, CSSValues currentValues)
    {
        return selector.match(node, currentValues, this);
    }

    public boolean match (OContent node, ContentCondition condition, CSSValues currentValues)
    {
        return condition.match(node, currentValues, this);
    }

    /**
     * DOM getAttributeNS returns an empty string rather than null for an absent attribute, so that
     * string also goes through validation. Any value that fails validation against the built-in
     * grammar type is returned as null.
     */
    public String getID (Element node)
    {
        String id = node.getAttributeNS(null, "id");
        if (id != null)
        {
            try
            {
                SimpleType idType = GrammarFactory.getBuiltInType(0);
                idType.validateValue(id);
            }
            catch (GrammarException validateException)
            {
                id = null;
            }
        }
        return id;
    }

    public String getID (OElement node)
    {
        return node.getID();
    }

    /**
     * Splits on whitespace, so "a  b" yields the two classes a and b. A null value gives an empty
     * array.
     */
    public String[] getClasses (Element node)
    {
        String attributeValue = node.getAttributeNS(null, "class");
        if (attributeValue == null)
        {
            return new String[0];
        }

        StringTokenizer tokenizer = new StringTokenizer(attributeValue);
        String[] classes = new String[tokenizer.countTokens()];

        for (int i = 0; i < classes.length; i++)
        {
            classes[i] = tokenizer.nextToken();
        }

        return classes;
    }

    public String[] getClasses (OElement node)
    {
        return node.getClasses();
    }

    /**
     * An absent attribute gives null, and a present one with no value gives an empty string, so
     * callers can tell the two apart.
     */
    public String getAttributeValue (Node node, String attrName, boolean onlySpecified)
    {
        Node attr = node.getAttributes().getNamedItemNS(null, attrName);
        
        if (attr == null)
        {
            return null;
        }

        String attrValue = attr.getNodeValue(); 

        if (attrValue == null)
        {
            attrValue = "";
        }

        return attrValue;
    }
    
    /**
     * With onlySpecified true, only an attribute actually present on the node counts, with the
     * same null-versus-empty rule as the DOM form. Otherwise the node's own getAttributeValue
     * decides.
     */
    public String getAttributeValue (ONode node, String attrName, boolean onlySpecified)
    {
        if (onlySpecified)
        {
            OAttribute attr = node.getAttribute(attrName);

            if (attr == null)
            {
                return null;
            }
            
            String attrValue = attr.getValue();
    
            if (attrValue == null)
            {
                attrValue = "";
            }
    
            return attrValue;
        }
        
        return node.getAttributeValue(attrName);
    }

}
