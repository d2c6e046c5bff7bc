package oracle.jdevimpl.audit.core;

import oracle.ide.Addin;
import oracle.ide.AddinManager;
import oracle.jdeveloper.audit.AuditManager;

public class AuditExtension implements Addin
{
    /**
     * The audit manager is installed before the "Audit" addin loadset initializes, so those addins
     * find it already set.
     */
    public void initialize( )
    {
        AuditManager.setAuditManager(new DefaultAuditManager());
        Converters.register();
        AddinManager.getAddinManager().initAddinLoadset("Audit");
    }

    public void shutdown( )
    {
    }

    public boolean canShutdown( )
    {
        return( true );
    }
}
