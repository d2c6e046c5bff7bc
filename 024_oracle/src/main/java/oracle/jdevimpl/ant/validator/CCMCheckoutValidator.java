package oracle.jdevimpl.ant.validator;

import oracle.jdevimpl.ant.AntArb;

import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;

/**
 * <p>
 * Validator for &lt;ccmcheckout&gt; elements.
 * </p>
 */
public class CCMCheckoutValidator
        extends AntValidatorCallback
{
    public boolean allRequiredAttributesHaveValue(Element element)
    {
        // Either the file attribute or a nested fileset element is enough to pass; an element with
        // neither is reported.
        return (hasAttribute(element, "file") ||
                hasChild(element, "fileset"));
    }
    
    public void validateElement(Element e, ErrorHandler eh)
    {
        if (!allRequiredAttributesHaveValue(e))
            error(eh, 0, AntArb.getString(197), e);
    }
}
