/*
 * Passes when the element has a nested src child or a srcdir attribute, and otherwise reports one
 * fixed resource message.
 */
package oracle.jdevimpl.ant.validator;

import oracle.jdevimpl.ant.AntArb;

import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;

public class JavacValidator
        extends AntValidatorCallback
{
    public boolean allRequiredAttributesHaveValue(Element element)
    {
        // The child form and the attribute form are interchangeable here.
        return (hasChild(element, "src") ||
                hasAttribute(element, "srcdir"));
    }
    
    public void validateElement(Element e, ErrorHandler eh)
    {
        if (!allRequiredAttributesHaveValue(e))
            error(eh, 0, AntArb.getString(166), e);
    }
}
