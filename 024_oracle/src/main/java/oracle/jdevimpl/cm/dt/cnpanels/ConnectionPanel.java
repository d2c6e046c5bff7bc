/*
 * Provides shared plumbing for the connection wizard pages: entry and exit hooks, path and layout
 * helpers, and typed accessors for values kept in the wizard's Namespace. Pages share state
 * through five string keys, so one page can store the ConnectionDescriptor, allowed types and
 * flags that a later page reads back. A subclass calls entryInit from its entry hook and exitInit
 * from its exit hook. exitInit in turn calls the overridable validatePanel, whose empty default
 * accepts everything.
 */
package oracle.jdevimpl.cm.dt.cnpanels;

import java.awt.Component;
import java.awt.Dimension;
import java.io.File;
import java.io.IOException;

import javax.swing.JComponent;

import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.Namespace;
import oracle.ide.wizard.WizardCallbacks;
import oracle.jdeveloper.cm.ConnectionDescriptor;

/**
 * Base class for panels.
 * 
 * @see DefaultTraversablePanel
 */
abstract class ConnectionPanel extends DefaultTraversablePanel {

    // connection descriptor, shared among connection wizard panels
    private static final String CONNECTION_DESCRIPTOR = "connection-descriptor";

    // allowed connection types, shared among connection wizard panels
    private static final String ALLOWED_TYPES = "allowed-types";

    // is the current action to create a connection
    private static final String IS_ACTION_CREATE = "is-action-create";

    // is the connection being created an app server connection
    private static final String IS_APP_SERVER_CATEGORY = "is-app-server-category";

    // original connection name, only when modifying a connection
    private static final String ORIGINAL_NAME = "original-name";


    // --------------------------------------------------------------------------

    // set the finish state and the initial focus on entry
    protected final void entryInit( TraversableContext tc, Boolean canFinish, Component initFocus)
    {
        // Without wizard callbacks nothing is set, not even the focus; when present, canFinish
        // goes in the third button argument and null is passed for the first two.
        WizardCallbacks wc = tc.getWizardCallbacks();

        if (wc != null)
        {
            wc.wizardEnableButtons(null, null, canFinish);

            if (initFocus != null) {
                wc.wizardSetInitialFocus(initFocus);
            }
        }
    }

    // validate the panel data on exit
    protected final void exitInit(TraversableContext tc) throws TraversalException
    {
        int    dir = tc.getDirection();

        // Validation runs only for traversal directions 1 and 0; any other direction leaves the
        // page without checking, so a TraversalException from validatePanel can only block those
        // two.
        if ((dir == 1) ||
            (dir == 0))
        {
            // validate panel
            validatePanel(tc);
        }
    }

    /**
     * Hook for subclasses; throwing TraversalException from here stops the exit through exitInit.
     * The default accepts any data.
     */
    protected void validatePanel(TraversableContext tc)
                  throws TraversalException {
    }

    /**
     * Resolves to the canonical form, so "a/../b" under working directory /w becomes /w/b with
     * symbolic links resolved; when the file system lookup throws IOException the plain absolute
     * form /w/a/../b is returned instead.
     */
    protected static String getAbsolutePath( final String path)
    {
        File    f = new File( path);

        try
        {
            return f.getCanonicalPath();
        }

        // if getCanonicalPath fails, use getAbsolutePath
        catch (IOException ex)
        {
            return f.getAbsolutePath();
        }
    }

    /**
     * Keeps the preferred height but drops the preferred width to 1 pixel, so the component's
     * content no longer pushes the page wider and the layout's fill and weights set its width.
     */
    static final void shrinkPreferredWidth(JComponent c)
    {
        Dimension   d = c.getPreferredSize();

        d.width = 1;
        c.setPreferredSize(d);
    }


    /**
     * A grid-bag cell of a page: left-aligned, filling its width.
     */
    static final java.awt.GridBagConstraints cell(int x, int y, int width, double weightX)
    {
        // Always one row high with no vertical weight and 2-pixel insets on every side; gbc takes
        // x, y, width, height, weightX, weightY, anchor, fill and insets in that order.
        return gbc(x, y, width, 1, weightX, 0.0, java.awt.GridBagConstraints.WEST,
                   java.awt.GridBagConstraints.HORIZONTAL, new java.awt.Insets(2, 2, 2, 2));
    }

    // --------------------------------------------------------------------------

    static final ConnectionDescriptor getConnectionDescriptor(Namespace data)
    {
        // Returns null when no descriptor has been stored yet; a value of another type under this
        // key makes the cast throw ClassCastException.
        return (ConnectionDescriptor)data.find(CONNECTION_DESCRIPTOR);
    }

    static final void setConnectionDescriptor(Namespace data, ConnectionDescriptor cd)
    {
        // Stores under the same shared key that getConnectionDescriptor reads, so later pages see
        // this descriptor.
        data.findAndReplace(CONNECTION_DESCRIPTOR, cd);
    }

    static final String[] getAllowedTypes(Namespace data)
    {
        // Null when no page has stored the allowed types.
        return (String[])data.find(ALLOWED_TYPES);
    }

    static final void setAllowedTypes(Namespace data, String[] allowedTypes)
    {
        data.findAndReplace(ALLOWED_TYPES, allowedTypes);
    }

    static final boolean isActionCreate(Namespace data)
    {
        // Defaults to true when the flag was never stored, so pages treat the wizard as creating a
        // connection unless setActionCreate(false) was called.
        return getBoolean(data, IS_ACTION_CREATE, true);
    }

    static final void setActionCreate(Namespace data, boolean actionCreate)
    {
        // The boolean is autoboxed to a Boolean, the type getBoolean casts back to.
        data.findAndReplace(IS_ACTION_CREATE, actionCreate);
    }

    static final boolean isAppServerCategory(Namespace data)
    {
        // Defaults to false when the flag was never stored.
        return getBoolean(data, IS_APP_SERVER_CATEGORY, false);
    }

    static final void setAppServerCategory(Namespace data, boolean isAppServerCategory)
    {
        data.findAndReplace(IS_APP_SERVER_CATEGORY, isAppServerCategory);
    }

    static final String getOriginalName(Namespace data)
    {
        // Null when no name was stored.
        return (String)data.find(ORIGINAL_NAME);
    }

    static final void setOriginalName(Namespace data, String originalName)
    {
        data.findAndReplace(ORIGINAL_NAME, originalName);
    }

    // --------------------------------------------------------------------------

    private static boolean getBoolean(Namespace data, String name, boolean defaultValue)
    {
        // A missing key yields the default; a stored value that is not a Boolean makes the cast
        // throw ClassCastException.
        Boolean flag = (Boolean)data.find(name);
        return (flag != null) ? flag.booleanValue() : defaultValue;
    }

}
