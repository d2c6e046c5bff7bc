/*
 * Supplies the icon and three localized texts that describe the audit add-in. The texts come from
 * a single FormatBundle built over the AuditBundle class when this class is initialized. The icon
 * is loaded from an audit.png resource found relative to the AuditARB class, which is resolved by
 * name on the first getIcon call and then cached.
 */
package oracle.jdevimpl.audit.core;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import oracle.ide.model.Displayable;
import oracle.jdevimpl.audit.util.FormatBundle;

public class AuditAddinDescription implements Displayable
{
    public Icon getIcon( )
    {
        java.lang.Class c = auditARBClass;
        
        if( c == null )
        {
            c = auditARBClass = classForName(
                "oracle.jdevimpl.audit.resource.AuditARB" );
        }
        // A new ImageIcon is built on every call; only the class lookup is cached.
        return( new ImageIcon(c.getResource("audit.png")) );
    }

    public String getLongLabel( )
    {
        return( bundle.get("audit.addin.description") );
    }

    public String getShortLabel( )
    {
        return( bundle.get("audit.addin.label") );
    }

    public String getToolTipText( )
    {
        return( bundle.get("audit.addin.summary") );
    }

    static private java.lang.Class auditARBClass;
    static private java.lang.Class auditBundleClass;
    static private final FormatBundle bundle;
    static
    {
        // This runs once during class initialization, so auditBundleClass is still null here and
        // the lookup always happens.
        java.lang.Class c = auditBundleClass;
        
        if( c == null )
        {
            c = auditBundleClass = classForName(
                "oracle.jdevimpl.audit.AuditBundle" );
        }
        bundle = new FormatBundle( c );
    }

    static private java.lang.Class classForName( String className )
    {
        try
        {
            return( java.lang.Class.forName(className) );
        }
        catch( ClassNotFoundException ex )
        {
            // When thrown from the static initializer, this error leaves the class in an erroneous
            // state, so later uses of it fail as well.
            throw( new NoClassDefFoundError(ex.getMessage()) );
        }
    }
}
