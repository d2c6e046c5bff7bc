/*
 * Runs a one-page dialog in which the user picks a file and a set of connection names, then either
 * writes the chosen connection descriptors to that file or loads descriptors from it into the
 * connection manager. `invoke` configures the `ImportExportPanel` and, in export mode only,
 * attaches a veto listener that checks the target file before the dialog may close. When the user
 * confirms, `_importExport` does the work and reports success or failure in dialogs instead of
 * throwing.
 */
package oracle.jdevimpl.cm.dt.impexp;

import java.awt.Component;
import java.awt.Window;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import oracle.ide.Ide;
import oracle.ide.dialogs.OnePageWizardDialogFactory;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.javatools.dialogs.MessageDialog;
import oracle.jdeveloper.cm.ConnectionDescriptor;
import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.cm.DefaultConnectionStore;
import oracle.jdeveloper.cm.WritableConnectionStore;
import oracle.jdeveloper.cm.dt.ConnectionArb;

public class ImportExportWizard {

  /**
   * Mode strings are compared with `equals`, and `_importExport` treats any mode other than
   * `EXPORT` as an import.
   */
  public final static String IMPORT = "IMPORT";
  public final static String EXPORT = "EXPORT";

  public static boolean invoke( final String cType, final String mode ) {
    // The title key is chosen by mode; the numeric keys are passed straight to `ConnectionArb`.
    final String title = ConnectionArb.getString( EXPORT.equals( mode ) ? 141 : 142 );
    final ImportExportPanel comp = new ImportExportPanel();
    comp.setConnectionClass( cType );
    comp.setMode( mode );
    final Component defComp = comp.getDefaultFocus();
    // Export gets a listener that validates the chosen file, while import passes null, so no file
    // checks run before an import dialog closes.
    final VetoableChangeListener listener = EXPORT.equals( mode )? new VetoableChangeListener() {
      public void vetoableChange( final PropertyChangeEvent pce ) 
        throws PropertyVetoException {
        // The checks run only when the "closed" property changes to `TRUE`. Throwing
        // `PropertyVetoException` blocks the close, so the dialog stays open for the user to
        // choose another file.
        if ( "closed".equals( pce.getPropertyName() ) ) {
          if ( Boolean.TRUE.equals( pce.getNewValue() ) ) {
            final URL file = comp.getSelectedURL();
            // The checks run in order: directory path, name rejected by the XML filter, file not
            // creatable, then an existing file. Each of the first three shows an error before
            // vetoing.
            if ( URLFileSystem.isDirectoryPath( file ) ) {
              MessageDialog.error( comp, 
                ConnectionArb.format(ConnectionArb.IMPEXP_NEED_FILE_ERROR, URLFileSystem.getPlatformPathName( file )),
                ConnectionArb.getString(ConnectionArb.IMPEXP_BAD_FILE_TITLE ), null );
              throw new PropertyVetoException( "no", pce );
            } else if ( !ImportExportPanel.XML_FILTER.accept( file ) ) {
              MessageDialog.error( comp, 
                ConnectionArb.format(ConnectionArb.IMPEXP_BAD_FILE_ERROR, URLFileSystem.getPlatformPathName( file )),
                ConnectionArb.getString(ConnectionArb.IMPEXP_BAD_FILE_TITLE ), null );
              throw new PropertyVetoException( "bogus", pce );
            } else if ( !URLFileSystem.canCreate( file ) ) {
              MessageDialog.error( comp, 
                ConnectionArb.format(ConnectionArb.IMPEXP_CANNOT_WRITE_ERROR, URLFileSystem.getPlatformPathName( file )),
                ConnectionArb.getString(ConnectionArb.IMPEXP_BAD_FILE_TITLE ), null );
              throw new PropertyVetoException( "bogus", pce );
            } else if ( URLFileSystem.exists( file ) &&
                        !MessageDialog.confirm( comp, 
                          ConnectionArb.format(ConnectionArb.IMPEXP_EXISTING_FILE_WARNING, URLFileSystem.getPlatformPathName( file )),
                          ConnectionArb.getString(ConnectionArb.IMPEXP_EXISTING_FILE_TITLE ), null, true ) )
              throw new PropertyVetoException( "no", pce );
          }
        }
      }
    } : null;
    // `runDialog` reports whether the user confirmed, and the listener's vetoes take part in that
    // close.
    final boolean ok = OnePageWizardDialogFactory.runDialog( comp, defComp, title,
      7, listener );
    if ( ok ) {
      _importExport( comp.getSelectedURL(), comp.getSelectedValues(), mode );
    }
    // Returns true whether the dialog was confirmed or cancelled and whether the operation
    // succeeded.
    return true;
  }

  /**
   * An empty selection does nothing. Exceptions from either branch are caught and shown in an
   * `ExceptionDialog`, and true is returned on every path.
   */
  private static boolean _importExport( final URL file, final Object[] selectionArr, final String mode ) {
    if ( selectionArr.length > 0 ) {
      final String fileName = URLFileSystem.getPlatformPathName( file );
      final ConnectionManager cm = ConnectionManager.getInstance();
      if ( mode.equals( EXPORT ) ) {
        try {
          final List selection = new ArrayList();
          for (int i = 0; i < selectionArr.length; i++) {
            // Each selected item is turned into a name with `toString` and looked up in the shared
            // manager; the descriptors keep the selection order.
            selection.add( cm.getConnectionDescriptor( selectionArr[i].toString() ) );
          }
          // If the store is not a `WritableConnectionStore`, the cast throws inside the try block
          // and the failure ends up in the exception dialog.
          final WritableConnectionStore wcs = (WritableConnectionStore) cm.getConnectionStore();
          wcs.write( fileName, selection, false );
          MessageDialog.information( null,
            ConnectionArb.format(ConnectionArb.IMPEXP_EXPORT_SUCCESS_TEXT, fileName ),
            ConnectionArb.getString(ConnectionArb.IMPEXP_EXPORT_SUCCESS_TITLE ), null );
          return true;
        } catch (Exception ex) {
          ExceptionDialog.showExceptionDialog( (Window)null, ex,
            ConnectionArb.getString(ConnectionArb.IMPEXP_EXPORT_FAILURE ) );
        }
      } else { // IMPORT
        ConnectionManager importManager = null;
        // The file is opened as its own store on a private manager, so its descriptors can be
        // looked up by name separately from the shared instance `cm`.
        final DefaultConnectionStore dc = new DefaultConnectionStore( fileName, true );
        importManager = ConnectionManager.getPrivateInstance();
        importManager.setConnectionStore( dc );
        try {
          // Existing names are captured once, before the loop, and are not refreshed as
          // descriptors are added.
          final String[] existingNames = cm.getConnectionNames();
          for (int i = 0; i < selectionArr.length; i++) {
            boolean okToAdd = true;
            final ConnectionDescriptor descriptor = importManager.getConnectionDescriptor( (String) selectionArr[ i ] );
            // The clash test ignores case, so importing "hr" while "HR" exists still asks before
            // replacing it.
            if ( _isStringInArray( (String) selectionArr[i], existingNames ) ) {
              final int answer = JOptionPane.showConfirmDialog(
                Ide.getMainWindow(), 
                ConnectionArb.format( 127, (String) selectionArr[i] ),
                ConnectionArb.getString(ConnectionArb.IMPEXP_IMPORT_WARNING_TITLE ), JOptionPane.YES_NO_OPTION );
              // Only an explicit No skips the descriptor. Closing the prompt returns
              // `CLOSED_OPTION`, which differs from `NO_OPTION`, so the descriptor is still added.
              okToAdd = answer != JOptionPane.NO_OPTION;
            }
            if ( okToAdd ) {
              // The descriptor is stored under its own connection name rather than under the
              // selected string.
              cm.putConnectionDescriptor( descriptor.getConnectionName(), descriptor );
            }
          }
          return true;
        } catch (Exception ex) {
          ExceptionDialog.showExceptionDialog( (Window)null, ex,
            ConnectionArb.getString(ConnectionArb.IMPEXP_EXPORT_FAILURE ) );
        }
      }
    }
    return true;
  }

  /**
   * Linear scan that ignores case; an empty array gives false, and a null entry simply does not
   * match.
   */
  private static boolean _isStringInArray( final String stringToFind, final String[] array ) {
    for (int i = 0; i < array.length; i++) {
      if ( stringToFind.equalsIgnoreCase( array[i] ) ) {
        return true;
      }
    }

    return false;
  }
}
