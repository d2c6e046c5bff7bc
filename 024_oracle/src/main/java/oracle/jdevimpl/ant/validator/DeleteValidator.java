/*
 * Passes an element with a file or dir attribute or a nested fileset child, and reports one
 * resource message when all three are missing.
 */
package oracle.jdevimpl.ant.validator;

import oracle.jdevimpl.ant.AntArb;

import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;

public class DeleteValidator
        extends AntValidatorCallback
{
    public boolean allRequiredAttributesHaveValue(Element element)
    {
        // A list child does not count toward passing here.
        return (hasAttribute(element, "file") ||
                hasAttribute(element, "dir") ||
                hasChild(element, "fileset"));
    }
    
    public void validateElement(Element e, ErrorHandler eh)
    {
        if (!allRequiredAttributesHaveValue(e))
            error(eh, 0, AntArb.getString(156), e);
    }
}
