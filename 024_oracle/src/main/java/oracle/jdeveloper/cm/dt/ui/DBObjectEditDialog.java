package oracle.jdeveloper.cm.dt.ui;

import java.awt.Frame;

import oracle.ide.dialogs.SizeKeeperCallback;
import oracle.ide.panels.MDDPanel;
import oracle.ide.panels.Navigable;
import oracle.ide.panels.TDialogLauncher;
import oracle.ide.util.IdeUtil;
import oracle.ide.util.Namespace;

/**
 * The DBObjectEditDialog provides the functionality needed to edit a DBObject.
 *
 *<p>
 * To launch the dialog simply call the {@link #editObject} method, providing it with
 * the namespace holding the data to edit, and a title string.
 *<p>
 * The dialog provides access to a set of pages via a tree.
 *
 * @see oracle.ide.panels.Navigable
 */
public class DBObjectEditDialog
  extends DBObjectAbstractDialog {

    //-------------------------------------------------------------------------
    //
    // ==== Initializers ====
    //
    //-------------------------------------------------------------------------

    public DBObjectEditDialog() {
        super();
    }



    //-------------------------------------------------------------------------
    //
    // ==== Methods ====
    //
    //-------------------------------------------------------------------------

    /**
       Display the edit dialog, editing the given data, with the specified
       title.
       @param data the data to edit
       @param title the title of the dialog
       @param startPage the initially selected page
       @return true unless cancel was pressed

       @see #editObject(Namespace,String,String[])
     */
    public boolean editObject( Namespace data,     
                               String title, 
                               String startPage ) {
        // The single page is wrapped as a one-element path. A null startPage is passed as null,
        // so it takes the first-row fallback.
        return editObject( IdeUtil.getMainWindow(), data, title,
                           startPage == null ? null : new String[] { startPage } );
    }

    /**
       Display the edit dialog, editing the given data.
       @param data the data to edit
       @param title the title of the dialog
       @param startPage the initial selection path
       @return true If the operation was not canceled.
       @see #editObject(Namespace,String,String)
     */
    public boolean editObject( Namespace data,
                               String title, String[] startPage ) {
        return editObject( IdeUtil.getMainWindow(), data, title, startPage );
    }

    /**
       Display the edit dialog with the given parent frame.
       @param parent the parent frame of the dialog
       @param data the data to edit
       @param title the title of the dialog
       @param startPage the initial selection path, or null for the first row
       @return true If the operation was not canceled.
     */
    public boolean editObject( Frame parent, Namespace data,
                               String title,
                               String[] startPage ) {

        // Pages come from getNavigables. The selection is set before the dialog is shown, so the
        // dialog opens on the requested page, or on the first row when startPage is null.
        final Navigable[] navs = getNavigables();
        final MDDPanel panel = getEditMDDPanel( navs );
        // root nodes keep their delivered order, all others are sorted
        panel.setChildComparator(null);
        panel.setDefaultChildComparator(Navigable.NAVIGABLE_COMPARATOR);
        // "edit.object" is the key under which the dialog size is kept, so every dialog launched
        // here shares one remembered size.
        final TDialogLauncher launcher =
                new TDialogLauncher( parent, title, panel,
                                     data, new SizeKeeperCallback( "edit.object" ) );
        if (startPage != null) {
            panel.setTree1SelectionPath(startPage);
        }
        else {
            panel.setTree1SelectionRow(0);
        }
        // Expands three levels so nested pages are visible without manual expansion.
        panel.expandTree1ToDepth(3);

        return launcher.showDialog();
    }

}
