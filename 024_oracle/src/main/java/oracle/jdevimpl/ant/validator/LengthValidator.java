/*
 * Accepts an element that has a fileset child or a file or string attribute, and reports one
 * resource message when all three are missing.
 */
package oracle.jdevimpl.ant.validator;

import oracle.jdevimpl.ant.AntArb;

import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;

/**
 * <p>
 * Validator for &lt;length&gt; elements.
 * </p>
 */
public class LengthValidator
        extends AntValidatorCallback
{
    public boolean allRequiredAttributesHaveValue(Element element)
    {
        // Any one of the three forms is enough to pass.
        return (hasChild(element, "fileset") ||
                hasAttribute(element, "file") ||
                hasAttribute(element, "string"));
    }
    
    public void validateElement(Element e, ErrorHandler eh)
    {
        if (!allRequiredAttributesHaveValue(e))
            error(eh, 0, AntArb.getString(217), e);
    }
}
