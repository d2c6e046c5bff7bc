/*
 * Lets traversable panels convert object names between user-visible and database-internal forms
 * through the provider, after running the verifier. Subclasses must call init before any
 * conversion. getInternalName validates first, so a rejected name ends in a TraversalException
 * before the provider is consulted. getUniqueName produces numbered default names that avoid those
 * already in a list model.
 */
package oracle.jdeveloper.cm.dt.ui;

import java.util.HashSet;

import javax.swing.DefaultListModel;

import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversalException;
import oracle.javatools.db.DBObjectProvider;
import oracle.jdeveloper.cm.dt.verifier.Verifier;

/**
 * Base panel backed by a DBObjectProvider and an optional name Verifier.
 *
 * @see DBObjectProvider
 */
public abstract class BaseInfoPanel extends DefaultTraversablePanel {

    // -------------------------------------------------------------------------
    //
    // === Members ====
    //
    // -------------------------------------------------------------------------

    private DBObjectProvider   _prov;
    private Verifier           _verifier;

    // -------------------------------------------------------------------------
    //
    // === Initializers ====
    //
    // -------------------------------------------------------------------------
    /** Creates a new instance of BaseInfoPanel */

    protected BaseInfoPanel() {
        super();
    }

    /**
     * Precondition for getInternalName and getExternalName, which use the provider without a null
     * check; the verifier may be null.
     */
    protected final void init(DBObjectProvider prov,
                              Verifier verifier) {
        _prov = prov;
        _verifier = verifier;
    }

    // -------------------------------------------------------------------------
    //
    // === Accessors  ===
    //
    // -------------------------------------------------------------------------

    protected final DBObjectProvider getProvider() {
        return _prov;
    }



    protected final Verifier getVerifier() {
        return _verifier;
    }



    /** Returns the database internal name of a DBObject. */

    protected final String getInternalName(String name) throws TraversalException {
        // A null verifier skips validation, and a name the verifier rejects propagates its
        // TraversalException to the caller.
        if (_verifier != null) {
            _verifier.verifyName(name);
        }
        return _prov.getInternalName(name);
    }

    /** Returns the user visible name of a DBObject. */

    protected final String getExternalName(String name) {
        return _prov.getExternalName(name);
    }



    /**
       Returns a unique name.
       e.g. "Method1".
    */
    protected static String getUniqueName(String base, DefaultListModel model) {
        // Appends 1, 2, 3 and so on to the base until the result matches no element's toString in
        // the model. For example, base Method with Method1 and Method3 present gives Method2, and
        // the bare base is never returned.
        final int size = model.size();
        final HashSet modelNames = new HashSet();
        for (int i = 0; i < size; ++i) {
            final Object element = model.getElementAt(i);
            modelNames.add(element.toString());
        }
        int i = 0;
        String name = null;
        final String b = base;
        do {
            i += 1;
            name = new StringBuffer().append(b).append(i).toString();
        } while (modelNames.contains(name));
        return name;
    }

}
