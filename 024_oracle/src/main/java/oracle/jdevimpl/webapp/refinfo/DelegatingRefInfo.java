/*
 * Forwards each reference-check call to a delegate that the subclass picks from the attribute's
 * text. Each call casts the context to JDevXmlContext and asks getDelegatingRefInfo for a fresh
 * delegate. The error level is fixed at construction and cannot be overridden.
 */
package oracle.jdevimpl.webapp.refinfo;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.metadata.refinfo.RefInfo;
import oracle.bali.xml.validator.ValidationException;

import org.w3c.dom.Node;

/**
 * This class assumes that the node value is a class name reference. At runtime it will inspect the class name referenced
 * and delegate the RefInfo calls to the appropriate type.
 */
public abstract class DelegatingRefInfo extends RefInfo
{
    private final int m_ErrorLevel;

    public DelegatingRefInfo(int errorLevel)
    {
        m_ErrorLevel = errorLevel;
    }

    public final int getErrorLevel()
    {
        return m_ErrorLevel;
    }

    /**
     * A null delegate means no navigation is offered.
     */
    public final boolean canGoToDeclaration(XmlContext xmlContext, Node N)
    {
        String nodeValue = N.getNodeValue();
        RefInfo refInfo = getDelegatingRefInfo((JDevXmlContext)xmlContext, nodeValue);
        if (refInfo != null)
            return refInfo.canGoToDeclaration(xmlContext, N);

        return false;
    }

    public final void goToDeclaration(XmlContext xmlContext, Node N)
    {
        String nodeValue = N.getNodeValue();
        RefInfo refInfo = getDelegatingRefInfo((JDevXmlContext)xmlContext, nodeValue);

        // No null check is made here, so a subclass must return a delegate for any value that can
        // reach navigation.
        refInfo.goToDeclaration(xmlContext, N);
    }

    public final void validate(XmlContext xmlContext, Node N) throws ValidationException
    {
        String nodeValue = N.getNodeValue();
        RefInfo refInfo = getDelegatingRefInfo((JDevXmlContext)xmlContext, nodeValue);
        if (refInfo != null)
            refInfo.validate(xmlContext, N);
    }

    public final void validate(XmlContext xmlContext, Node N, Object newValue) throws ValidationException
    {
        // The delegate is chosen from the proposed value rather than the node's current text, and
        // newValue must be a String.
        RefInfo refInfo = getDelegatingRefInfo((JDevXmlContext)xmlContext, (String)newValue);
        if (refInfo != null)
            refInfo.validate(xmlContext, N, newValue);
    }

    /**
     * May return null, which makes canGoToDeclaration return false and validation pass.
     */
    protected abstract RefInfo getDelegatingRefInfo(JDevXmlContext ctx, String value);
}
