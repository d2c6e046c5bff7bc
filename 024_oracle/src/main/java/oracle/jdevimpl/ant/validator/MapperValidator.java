/*
 * Requires a type or classname attribute on the element. When both are absent, validateElement
 * formats AntArb pattern 175 with MessageFormat, filling argument {0} with the element's local
 * name, and passes the result to error.
 */
package oracle.jdevimpl.ant.validator;

import java.text.MessageFormat;

import oracle.jdevimpl.ant.AntArb;

import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;

public class MapperValidator extends AntValidatorCallback
{
    public boolean allRequiredAttributesHaveValue(Element e)
    {
        return hasAttribute(e, "type") || hasAttribute(e, "classname");
    }

    public void validateElement(Element e, ErrorHandler eh)
    {
        if(!allRequiredAttributesHaveValue(e))
        {
            String pat = AntArb.getString(175);
            MessageFormat mf = new MessageFormat(pat);
            String msg = mf.format(new Object[] {
                e.getLocalName()
            });
            error(eh, 0, msg, e);
        }
    }
}
