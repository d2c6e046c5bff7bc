/*
 * Accepts an element with a fileset child or a src attribute; otherwise validateElement formats
 * AntArb pattern 187 with MessageFormat, passing the element's local name as argument {0}, and
 * hands the text to error.
 */
package oracle.jdevimpl.ant.validator;

import java.text.MessageFormat;

import oracle.jdevimpl.ant.AntArb;

import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;

public class UnzipValidator extends AntValidatorCallback
{
    public boolean allRequiredAttributesHaveValue(Element e)
    {
        return hasChild(e,"fileset")?true:
            hasAttribute(e, "src");
    }

    public void validateElement(Element e, ErrorHandler eh)
    {
        if(!allRequiredAttributesHaveValue(e))
        {
            String pat = AntArb.getString(187);
            MessageFormat mf = new MessageFormat(pat);
            String msg = mf.format(new Object[] {
                e.getLocalName()});
           error(eh, 0, msg, e);
        }        
    }
}
