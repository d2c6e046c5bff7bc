/*
 * Swing panel that gathers a new database user's name, password typed twice, default tablespace
 * and temporary tablespace. The constructor creates the widgets in initFields, lays them out in
 * jbInit as a five-row grid of label and field, and registers a help topic. populateTablespaceList
 * must be called with an open connection to fill both combo boxes from the data dictionary and
 * preselect the database's default temporary tablespace. getUserModel then copies the current
 * field values into a DBUserModel; the panel itself does no validation, which is left to the
 * caller.
 */
package oracle.jdevimpl.wizard.dbuser;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import oracle.ide.controls.NonNullableComboBoxModel;
import oracle.ide.help.HelpSystem;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.cm.dt.dialog.SQLErrorDialog;
import oracle.jdevimpl.resource.WizardsArb;

public final class CreateUserPanel extends JPanel
{
    /**
     * Package-private so DBUserWizardLauncher can hand tfUserName to the dialog factory alongside
     * the panel.
     */
    JLabel lblUserName;
    JLabel lblPw1;
    JLabel lblPw2;
    JPasswordField tfPw1;
    JPasswordField tfPw2;
    JTextField tfUserName;

    GridBagLayout gridBagLayout1;
    
    /**
     * Returns every tablespace name with its CONTENTS type; populateTablespaceList keeps only rows
     * typed PERMANENT or TEMPORARY and drops any other type.
     */
    private static final String LIST_TABLESPACES = 
      "SELECT TABLESPACE_NAME, CONTENTS FROM DBA_TABLESPACES";
      
    /**
     * Yields at most one useful row; when it yields none, the first temporary tablespace in the
     * list is selected instead.
     */
    private static final String DEFAULT_TEMP_TABLESPACE = 
      "SELECT PROPERTY_VALUE FROM DATABASE_PROPERTIES " +
      "WHERE PROPERTY_NAME = 'DEFAULT_TEMP_TABLESPACE'";

    JComboBox cmbTablespace;
    JLabel lblTablespace;
    JComboBox cmbTempTablespace;
    JLabel lblTempTablespace;
    
    /**
     * Must run before jbInit, which reads every one of these fields when building the layout.
     */
    void initFields()
    {
        lblUserName = new JLabel( );
        lblPw1 = new JLabel( );
        lblPw2 = new JLabel( );
        tfPw1 = new JPasswordField( );
        tfPw2 = new JPasswordField( );
        tfUserName = new JTextField( );
        gridBagLayout1 = new GridBagLayout( );
        cmbTablespace = new JComboBox<String>( );
        lblTablespace = new JLabel( );
        cmbTempTablespace = new JComboBox<String>();
        lblTempTablespace  = new JLabel( );
    }

    //Construct the panel
    public CreateUserPanel( )
    {
        initFields( );
        try
        {
            // An exception from layout or help registration is caught and dropped below, so the
            // panel keeps whatever components were added before it.
            jbInit( );
            HelpSystem.getHelpSystem( ).registerTopic( this, "f1_bdbnewuserwiz_html" );
        }
        catch( Exception e )
        {
        }
    }

    //Component initialization
    private void jbInit( ) throws Exception
    {
        setLayout( gridBagLayout1 );
        ResourceUtils.resLabel( lblUserName, tfUserName, WizardsArb.getString( 69 ) );
        ResourceUtils.resLabel( lblPw1, tfPw1, WizardsArb.getString( 70 ) );
        ResourceUtils.resLabel( lblPw2, tfPw2, WizardsArb.getString( 71 ) );
        ResourceUtils.resLabel( lblTablespace, cmbTablespace, WizardsArb.getString( 72 ) );
        ResourceUtils.resLabel( lblTempTablespace, cmbTempTablespace, WizardsArb.getString( 80 ) );
        tfPw1.setText( "" );
        tfPw2.setText( "" );
        tfUserName.setText( "" );
        // Column 0 holds labels with zero weight, column 1 holds fields with weightx 1.0 and
        // horizontal fill, so extra width goes to the fields; the ipadx values (93 for the name,
        // 59 for passwords, 203 for the combos) widen each field's minimum width.
        Insets insets = new Insets(2, 2, 2, 2);
        add( lblUserName, new GridBagConstraints( 0, 0, 1, 1, 0.0, 0.0,
                                                  GridBagConstraints.WEST, GridBagConstraints.NONE, insets, 0, 0 ) );
        add( tfUserName, new GridBagConstraints( 1, 0, 1, 1, 1.0, 0.0,
                                                 GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, insets, 93, 0 ) );
        add( lblPw1, new GridBagConstraints( 0, 1, 1, 1, 0.0, 0.0,
                                             GridBagConstraints.WEST, GridBagConstraints.NONE, insets, 0, 0 ) );
        add( tfPw1, new GridBagConstraints( 1, 1, 1, 1, 1.0, 0.0,
                                            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, insets, 59, 0 ) );
        add( lblPw2, new GridBagConstraints( 0, 2, 1, 1, 0.0, 0.0,
                                             GridBagConstraints.WEST, GridBagConstraints.NONE, insets, 0, 0 ) );
        add( tfPw2, new GridBagConstraints( 1, 2, 1, 1, 1.0, 0.0,
                                            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, insets, 59, 0 ) );
        add( lblTablespace, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
                                                   GridBagConstraints.WEST, GridBagConstraints.NONE, insets, 0, 0 ) );
        add( cmbTablespace, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0,
                                                   GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, insets, 203, 0 ));
        add( lblTempTablespace, new GridBagConstraints( 0, 4, 1, 1, 0.0, 0.0,
                                                        GridBagConstraints.WEST, GridBagConstraints.NONE, insets, 0, 0 ) );
        add( cmbTempTablespace, new GridBagConstraints( 1, 4, 1, 1, 1.0, 0.0,
                                                        GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, insets, 203, 0 ) );

    }

 
    /**
     * Populate the list of tablespaces (from DBA_TABLESPACES).
     * @param conn Database connection
     */
    public void populateTablespaceList(Connection conn)
    {
      List<String> mainList = new ArrayList<String>();
      List<String> tempList = new ArrayList<String>();
      Statement stmt = null;
      ResultSet rs = null;
      
      String defTmp = null;
      
      try
      {
          stmt = conn.createStatement();
          rs = stmt.executeQuery(LIST_TABLESPACES);
          while (rs.next()) 
          {
              String name = rs.getString(1);
              String type = rs.getString(2);
              if ("PERMANENT".equals(type))
              {
                  // Rows SYSTEM, USERS, DATA arriving in that order produce the list USERS,
                  // SYSTEM, DATA; the other names keep query order.
                  if ("USERS".equals(name))
                      mainList.add(0, name);    // Make 'users' be first, choice
                  else
                      mainList.add(name);
              }
              else if ("TEMPORARY".equals(type))
              {
                  tempList.add(name);
              }
          }
          // Find out what the default is
          rs.close();
          // The first result set is closed before this call because the same Statement runs the
          // second query.
          rs = stmt.executeQuery(DEFAULT_TEMP_TABLESPACE);
          // Only the first row is read; defTmp stays null if the query returns nothing.
          if (rs.next())
          {   
              defTmp = rs.getString(1);
          }
        } catch(SQLException sqlex)
        {
            SQLErrorDialog.showErrorDialog( this, WizardsArb.getString( 81 ), sqlex );
        } finally
        {
            // Each close has its own try so that a null or failing result set still lets the
            // statement close. A SQLException above is shown to the user and leaves the lists with
            // whatever rows were read before it.
            try
            {
              rs.close();
            } 
            catch ( Exception e ) 
            {
            }
            try
            {
              stmt.close();
            } 
            catch ( Exception e ) 
            {
            }
            rs = null;
            stmt = null;
        }
        
        // Set the tablespace lists, and try to select the default temporary
        // tablespace.
        String[] tblspc = mainList.toArray(new String[mainList.size()]);
        // Models are replaced even when the lists are empty, so after a failed query both combos
        // show no entries.
        cmbTablespace.setModel( new NonNullableComboBoxModel( tblspc ) );
        String[] tmpspc = tempList.toArray(new String[tempList.size()]);
        cmbTempTablespace.setModel( new NonNullableComboBoxModel( tmpspc ) );
        // With temporary tablespaces present, defTmp is selected when the query returned one,
        // otherwise the first entry; with none, nothing is selected and getUserModel reports a
        // null temporary tablespace.
        if (( tmpspc.length > 0 ) )
            cmbTempTablespace.setSelectedItem((defTmp != null) ? defTmp : tmpspc[0] );
    }


    /**
     * Builds a fresh DBUserModel from the widgets on every call; the user name is taken as typed,
     * without trimming.
     */
    public DBUserModel getUserModel()
    {
        String userName = tfUserName.getText();
        // getPassword returns a char array, converted here to String so the two entries can be
        // compared with equals.
        String password1 = new String( tfPw1.getPassword( ) );
        String password2 = new String( tfPw2.getPassword( ) );
        // A combo box without a selected item gives a null tablespace name.
        String tableSpace = ( cmbTablespace.getSelectedItem( ) != null ) ? cmbTablespace.getSelectedItem( ).toString() : null;
        String tempTableSpace = ( cmbTempTablespace.getSelectedItem( ) != null ) ? cmbTempTablespace.getSelectedItem( ).toString( ) : null;

        return new DBUserModel( userName, password1, password2, tableSpace, tempTableSpace );
    }

}
