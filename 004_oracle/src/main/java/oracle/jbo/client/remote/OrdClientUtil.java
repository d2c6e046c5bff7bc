/*
 * Static helpers that supply a client post listener for a media domain object and add it to or
 * remove it from a transaction's listener list.
 */
package oracle.jbo.client.remote;

import oracle.jbo.Transaction;
import oracle.ord.im.OrdDomainIOInterface;

public class OrdClientUtil {

    private OrdClientUtil() {
        super();
    }

    public static Object getOrdCPListener(Transaction transaction, 
                                          OrdDomainIOInterface odioi) {
        // Reuses the listener already found for this domain object; only when none exists is a new
        // one built.
        OrdClientPostListener ordCPL = 
            OrdClientPostListener.findClientPostListener(odioi);
        if (ordCPL == null)
            ordCPL = new OrdClientPostListener(transaction, odioi);
        return ordCPL;
    }

    /**
     * The casts throw ClassCastException unless the transaction is an ApplicationModuleImpl and
     * ordCtx a ClientPostListener.
     */
    public static void addClientPostListener(Transaction transaction, 
                                             Object ordCtx) {
        ((ApplicationModuleImpl)transaction).addClientPostListener((ClientPostListener)ordCtx);
    }

    public static void removeClientPostListener(Transaction transaction, 
                                                Object ordCtx) {
        ((ApplicationModuleImpl)transaction).removeClientPostListener((ClientPostListener)ordCtx);
    }

}
