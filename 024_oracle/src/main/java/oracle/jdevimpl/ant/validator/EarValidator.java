/*
 * Validates an archive element against two separate rules: some destination attribute must be
 * present, and an appxml attribute is required unless the element is marked as an update.
 * validateElement checks each rule on its own, so both failures can be reported.
 */
package oracle.jdevimpl.ant.validator;

import oracle.jdevimpl.ant.AntArb;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;

/**
 * <p>
 * Validator for &lt;ear&gt; elements.
 * </p>
 */
public class EarValidator
        extends AntValidatorCallback
{
    public boolean allRequiredAttributesHaveValue(Element element)
    {
        return (hasDestFile(element) && hasAppXml(element));
    }
    
    private boolean hasDestFile(Element element)
    {
        // Four alternative attribute names are accepted for the destination, and any one of them
        // passes.
        return (hasAttribute(element, "earfile") ||
                hasAttribute(element, "destfile") ||
                hasAttribute(element, "zipfile") ||
                hasAttribute(element, "file"));
    }
    
    private boolean hasAppXml(Element element)
    {
        // An update of an existing archive does not need the appxml attribute.
        Attr attr = element.getAttributeNodeNS(null,"update");
        
        // With a null namespace, getAttributeNodeNS looks up an unqualified update attribute, and
        // a null result means the attribute is absent.
        if (attr != null)
        {
            String value = attr.getValue();
            // Only the exact lowercase values true, on and yes waive appxml. For example,
            // update="TRUE" or update="false" falls through to the appxml test.
            if ((value.equals("true")) ||
                (value.equals("on")) ||
                (value.equals("yes")))
            {
                return true;
            }
        }
        
        return hasAttribute(element, "appxml");
    }
    
    public void validateElement(Element e, ErrorHandler eh)
    {
        if (!hasDestFile(e))
            error(eh, 0, AntArb.getString(157), e);
            
        if (!hasAppXml(e))
            error(eh, 0, AntArb.getString(158), e);
    }
}
