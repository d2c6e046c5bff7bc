/*
 * Checks that an element names its files through a nested fileset child, a list child or a file
 * attribute. When none of them is present, it reports a message built from a resource pattern with
 * the element's local name.
 */
package oracle.jdevimpl.ant.validator;

import java.text.MessageFormat;

import oracle.jdevimpl.ant.AntArb;

import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;

/**
 * <p>
 * Validator for &lt;attrib&gt; elements.
 * </p>
 */
public class AttribValidator
        extends AntValidatorCallback
{
    public boolean allRequiredAttributesHaveValue(Element element)
    {
        return (hasChild(element, "fileset") || 
                hasChild(element, "list") ||
                hasAttribute(element, "file"));
    }
    
    public void validateElement(Element e, ErrorHandler eh)
    {
        if (!allRequiredAttributesHaveValue(e))
        {
            MessageFormat formatter = 
                new MessageFormat(AntArb.getString(196));
            
            // The local name fills the pattern's first argument, so the same message text names
            // whichever element is being validated.
            String message = formatter.format(new Object[] { e.getLocalName() });
            error(eh, 0, message, e);
        }
            
    }
}
