/*
 * Runs a one-page dialog around CreateUserPanel and creates a database user for the element in the
 * IDE context. invoke builds the dialog, attaches a veto listener, fills the tablespace lists from
 * the context's connection, then runs the dialog. On a closing event the listener calls _finish,
 * which vetoes the close when validation or creation fails, keeping the dialog open so the input
 * can be corrected. createUser turns the panel's values into a Schema carrying password,
 * tablespaces and two privileges, and asks the Database to create it.
 */
package oracle.jdevimpl.wizard.dbuser;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.net.URL;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashSet;
import java.util.Set;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Context;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.dialogs.OnePageWizardDialogFactory;
import oracle.ide.dialogs.WizardLauncher;
import oracle.ide.model.Element;
import oracle.ide.model.Locatable;
import oracle.ide.util.ModelUtil;
import oracle.javatools.db.DBException;
import oracle.javatools.db.Database;
import oracle.javatools.db.Schema;
import oracle.javatools.db.ora.OracleSchemaProperties;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.jdeveloper.cm.dt.dialog.SQLErrorDialog;
import oracle.jdevimpl.resource.WizardsArb;

public final class DBUserWizardLauncher
{
    /**
     * May be null; getContextURL then returns null.
     */
    private final Context _context;

    /**
     * Created in initFields before the context is stored; invoke, validation and creation all use
     * this one panel.
     */
    private CreateUserPanel _panel;

    void initFields()
    {
        _panel = new CreateUserPanel( );
    }
    
    public DBUserWizardLauncher( Context context )
    {
        initFields( );
        _context = context;
    }

    /**
     * Throwing PropertyVetoException cancels the dialog close; the message is empty because the
     * error was already shown in a dialog.
     */
    private void _finish( PropertyChangeEvent e ) throws PropertyVetoException
    {
        if( !_validateConfig( ) )
        {
            throw new PropertyVetoException( "", e );
        }
        if( !createUser( ) )
        {
            throw new PropertyVetoException( "", e );
        }
    }

    
    public boolean invoke( )
    {
        String title = WizardsArb.getString( 68 );
        JEWTDialog dlg = OnePageWizardDialogFactory.createJEWTDialog( _panel, _panel.tfUserName, title );
        dlg.addVetoableChangeListener( new VetoableChangeListener( )
        {
            
            public void vetoableChange( PropertyChangeEvent evt ) throws PropertyVetoException
            {
                // Other property changes pass through untouched; only the closing event runs
                // validation and user creation.
                if( JEWTDialog.isDialogClosingEvent( evt ) )
                {
                    _finish( evt );
                }
            }
        } );
        // Populate the tablespace list (wait until done, we need to select
        // a default)
        _panel.populateTablespaceList(getConnection(getContextURL()));

        return WizardLauncher.runDialog( dlg );
    }

    private boolean _validateConfig( )
    {
        DBUserModel model = _panel.getUserModel( );

        String username = model.userName;
        String password1 = model.password1;
        String password2 = model.password2;
        String defaultTablespace = model.tableSpace;
        String tempTablespace = model.tempTableSpace;
        
        // Checks run in this order: both passwords present, passwords equal, user name, default
        // tablespace, temporary tablespace; the first failure shows one message and returns false.
        if( !ModelUtil.hasLength( password1 ) ||
            !ModelUtil.hasLength( password2 ) )
        {
            _showError( WizardsArb.getString( 74 ) );
            return false;
        }
        // Passwords are compared case-sensitively.
        if( !password1.equals( password2 ) )
        {
            _showError( WizardsArb.getString( 75 ) );
            return false;
        }
  
        if( !ModelUtil.hasLength( username ) )
        {
            _showError( WizardsArb.getString( 76 ) );
            return false;
        }
        
        if( !ModelUtil.hasLength( defaultTablespace ) )
        {
            _showError( WizardsArb.getString( 77 ) );
            return false;
        }

        if( !ModelUtil.hasLength( tempTablespace ) )
        {
            // Reuses the message shown for a missing default tablespace.
            _showError( WizardsArb.getString( 77 ) );
            return false;
        }

        return true;
    }

    /**
     * Returns true only when validation passes and createSchema returns without a DBException;
     * every failure has already been reported in a dialog.
     */
    public boolean createUser()
    {
        DBUserModel model = _panel.getUserModel( );

        String username = model.userName;
        String password1 = model.password1;
        String password2 = model.password2;
        String defaultTablespace = model.tableSpace;
        String tempTablespace = model.tempTableSpace;
 
        boolean result = false;
        // Validation runs again here, so callers that skip _finish still get the same checks.
        if( _validateConfig( ) )
        {
            // Create the Schema to pass to the DDL creator
            Database db = DBUserWizard.getDatabase(getContextURL( ));
            String quotedName = db.getInternalName(username);
            Schema s = new Schema(quotedName);

            // Set the password
            s.setProperty("PASSWORD", password1);

            // Set the tablespace info
            OracleSchemaProperties props = new OracleSchemaProperties();
            props.setDefaultTablespace(defaultTablespace);
            props.setTemporaryTablespace(tempTablespace);
            s.setProperty("OracleSchemaProperties", props);

            // Set CONNECT/RESOURCE privs
            Set privs = new HashSet();
            // CONNECT and RESOURCE are the only privileges granted; the HashSet holds each name
            // once.
            privs.add("CONNECT");
            privs.add("RESOURCE");
            s.setProperty("USER PRIVS", privs);

            try 
            {
                db.createSchema(s, false);
                result = true;
            } 
            catch (DBException ex) 
            {
                String title = 
                WizardsArb.getString(81);
                // A SQLException cause gets the SQL error dialog; any other cause, null included,
                // goes to the generic exception dialog, and result stays false.
                Throwable cause = ex.getCause( );
                if (cause instanceof SQLException)
                {
                    SQLErrorDialog.showErrorDialog( _panel, 
                    title, (SQLException)cause);

                }
                else
                {
 
                ExceptionDialog.showExceptionDialog(
                  _panel, 
                  cause, 
                  title, 
                  WizardsArb.getString(73), 
                  null );
                }

            }
        }
        return result;
    }

    private void _showError( String msg )
    {
        MessageDialog.error( _panel, msg, WizardsArb.getString( 81 ), null );
    }
    
    /*
    * utility method to get Connection for URL
    */
    private Connection getConnection( URL url )
    {
      // A null Database yields a null connection.
      Database db = DBUserWizard.getDatabase( url );
      return( db != null ) ? db.getConnection( ) : null;
    }
    
    /*
    * utility method to get current URL from context
    */
    private URL getContextURL( )
    {
      // Any exception here, including a ClassCastException when the element is not Locatable,
      // produces a null URL.
      try
      {
        if( _context == null )
        {
          return null;
        }
        Element element = _context.getElement( );
        if( element == null )
        {
          return null;
        }
        URL url = ( ( Locatable )element ).getURL( );
        return url;
      } 
      catch( Exception ex )
      {
        return null;
      }

    }
}
