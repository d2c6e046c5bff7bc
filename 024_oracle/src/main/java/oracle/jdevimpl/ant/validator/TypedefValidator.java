/*
 * Checks that an element either loads definitions from a file or resource attribute or names a
 * single one with name and classname. Both hasName and hasClassname pass whenever hasFile does, so
 * file or resource alone satisfies every check.
 */
package oracle.jdevimpl.ant.validator;

import java.text.MessageFormat;

import oracle.jdevimpl.ant.AntArb;

import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;

public class TypedefValidator extends AntValidatorCallback
{
    public boolean allRequiredAttributesHaveValue(Element e)
    {
        return hasName(e) && hasClassname(e);
    }

    private boolean hasFile(Element e)
    {
        return hasAttribute(e, "file") || hasAttribute(e, "resource");
    }

    private boolean hasName(Element e)
    {
        return hasFile(e) ? true : hasAttribute(e, "name");
    }

    private boolean hasClassname(Element e)
    {
        return hasFile(e) ? true : hasAttribute(e, "classname");
    }

    public void validateElement(Element e, ErrorHandler eh)
    {
        // The classname check runs only when the name check passed, so an element lacking both
        // gets only pattern 185, not 186.
        boolean nameAttrp = hasName(e);
        if(!nameAttrp)
        {
            String pat = AntArb.getString(185);
            MessageFormat mf = new MessageFormat(pat);
            String msg = mf.format(new Object[] {
                e.getLocalName()
            });
            error(eh, 0, msg, e);
        }
        if(nameAttrp && !hasClassname(e))
        {
            String pat = AntArb.getString(186);
            MessageFormat mf = new MessageFormat(pat);
            String msg = mf.format(new Object[] {
                e.getLocalName()
            });
            error(eh, 0, msg, e);
        }
    }
}
