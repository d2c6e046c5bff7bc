/*
 * Validates an element against two independent rules, an output directory and a source location,
 * and reports each failure with its own message formatted with the element's local name. The
 * output rule is waived when a doclet is given as a child or attribute, because hasDestDir then
 * returns true without looking for destdir.
 */
package oracle.jdevimpl.ant.validator;

import java.text.MessageFormat;

import oracle.jdevimpl.ant.AntArb;

import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;

public class JavadocValidator
        extends AntValidatorCallback
{
    public boolean allRequiredAttributesHaveValue(Element element)
    {
        return (hasDestDir(element) && hasSourcePath(element));
    }
    
    private boolean hasDestDir(Element element)
    {
        if (hasChild(element, "doclet") || hasAttribute(element, "doclet"))
        {
            // If a custom doclet is being used, there is no need for the destdir
            // attribute to be set.
            return true;
        }
        else
        {
            return hasAttribute(element, "destdir");
        }
    }
    
    private boolean hasSourcePath(Element element)
    {
        // Six alternatives count as a source: a sourcepath, fileset or packageset child, or a
        // sourcepath, sourcepathref or sourcefiles attribute. Any one of them passes.
        return (hasChild(element, "sourcepath") || 
                hasChild(element, "fileset")    ||
                hasChild(element, "packageset") ||
                hasAttribute(element, "sourcepath") || 
                hasAttribute(element, "sourcepathref") ||
                hasAttribute(element, "sourcefiles"));
    }
    
    public void validateElement(Element e, ErrorHandler eh)
    {
        if (!hasDestDir(e))
        {
            MessageFormat formatter = 
                new MessageFormat(AntArb.getString(169));
            
            String message = formatter.format(new Object[] { e.getLocalName() });
            error(eh, 0, message, e);
        }

        // This check runs even when the directory check has already failed, so an element missing
        // both gets two errors.
        if (!hasSourcePath(e))
        {
            MessageFormat formatter = 
                new MessageFormat(AntArb.getString(170));
            
            String message = formatter.format(new Object[] { e.getLocalName() });
            error(eh, 0, message, e);
        }
    }
}
