/*
 * Passes when the element carries dname either as a nested child or as an attribute, and otherwise
 * reports a fixed resource message.
 */
package oracle.jdevimpl.ant.validator;

import oracle.jdevimpl.ant.AntArb;

import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;

public class GenKeyValidator
        extends AntValidatorCallback
{   
    public boolean allRequiredAttributesHaveValue(Element element)
    {
        // The child form and the attribute form use the same name, dname.
        return (hasChild(element, "dname") || 
                hasAttribute(element, "dname"));
    }
    
    public void validateElement(Element e, ErrorHandler eh)
    {
        if (!allRequiredAttributesHaveValue(e))
            error(eh, 0, AntArb.getString(162), e);
    }
}
