/*
 * Decides how a bundle-name value is checked by building a delegate for each value. A value that
 * loads as a Java class is handed to ResourceBundleRefInfo, and a value that names a .properties
 * file in the project is handed to PropertiesFileRefInfo. A value containing the start delimiter
 * is treated as an expression and never checked. Anything else is rejected by UnknownRefInfo. The
 * inherited final methods call getDelegatingRefInfo on every request, so the choice always follows
 * the current value.
 */
package oracle.jdevimpl.webapp.refinfo;

import java.text.MessageFormat;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.metadata.refinfo.RefInfo;
import oracle.bali.xml.validator.ValidationException;

import org.w3c.dom.Node;

public class BundleNameRefInfo extends DelegatingRefInfo
{
    private final String m_StartDelim;

    public BundleNameRefInfo(int errorLevel, String startDelim)
    {
        super(errorLevel);
        m_StartDelim = startDelim;
    }

    /**
     * The class test runs first, so a name that is both a class and a properties file counts as a
     * ResourceBundle; a null value fails both static tests and the null guard, ending at
     * UnknownRefInfo.
     */
    protected RefInfo getDelegatingRefInfo(JDevXmlContext ctx, String value)
    {
        if (ResourceBundleRefInfo.isJavaClass(ctx, value))
            return new ResourceBundleRefInfo(getErrorLevel());

        if (PropertiesFileRefInfo.isPropertiesFile(ctx, value))
            return new PropertiesFileRefInfo(getErrorLevel());

        if (value != null && value.indexOf(m_StartDelim) != -1)
            return new ELStringRefInfo();

        return new UnknownRefInfo();
    }

    /**
     * Its own error level is 0, but its validation errors use the enclosing instance's level.
     */
    private final class UnknownRefInfo
        extends RefInfo
    {
        public final int getErrorLevel()
        {
            return 0;
        }

        public boolean canGoToDeclaration(XmlContext xmlContext, Node N)
        {
            return false;
        }

        public void goToDeclaration(XmlContext xmlContext, Node N)
        {
            xmlContext.getRefInfoResolver().goToDeclaration(xmlContext, N, this);
        }

        public void validate(XmlContext xmlContext, Node N)
            throws ValidationException
        {
            // A null node formats as "null is not a ResourceBundle…".
            String message = MessageFormat.format("{0} is not a ResourceBundle, a properties file, or an expression.", N != null ? N.getNodeValue() :
                            null);
            throw new ValidationException(BundleNameRefInfo.this.getErrorLevel(), message, N);
        }

        public void validate(XmlContext xmlContext, Node N, Object newValue)
            throws ValidationException
        {
            String message = MessageFormat.format("{0} is not a ResourceBundle, a properties file, or an expression.", newValue);
            throw new ValidationException(BundleNameRefInfo.this.getErrorLevel(), message, N);
        }
    }
    /**
     * Every method is a no-op, so expression values are never reported and never navigable.
     */
    private final class ELStringRefInfo
        extends RefInfo
    {
        public final int getErrorLevel()
        {
            // We shouldn't validate an EL String
            return 0;
        }

        public boolean canGoToDeclaration(XmlContext xmlContext, Node N)
        {
            return false;
        }

        public void goToDeclaration(XmlContext xmlContext, Node N)
        {
        }

        public void validate(XmlContext xmlContext, Node N)
            throws ValidationException
        {
        }

        public void validate(XmlContext xmlContext, Node N, Object newValue)
            throws ValidationException
        {
        }
    }
}
