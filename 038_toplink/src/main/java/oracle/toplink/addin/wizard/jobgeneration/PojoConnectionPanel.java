/*
 * Wizard page where the user picks a TopLink map, a database platform and a database connection.
 * Picking a map fills the connection and the platform from that map's login info. Picking a
 * connection, when a map is set but no platform is, tries to detect the platform by opening a JDBC
 * connection. Every change re-checks whether the page's input is complete. onEntry restores these
 * choices from the context. onExit writes them back, then stores the matching Database or fails
 * the traversal.
 */
package oracle.toplink.addin.wizard.jobgeneration;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.util.Collections;
import java.util.Map;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JComponent;

import oracle.ide.model.Project;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.wizard.WizardCallbacks;
import oracle.javatools.db.AbstractDatabase;
import oracle.javatools.db.Database;
import oracle.jdeveloper.cm.ConnectionDescriptor;
import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.cm.JdbcConnectionWrapper;
import oracle.jdeveloper.cm.ds.db.DatabaseFactory;
import oracle.jdeveloper.cm.dt.ui.DatabaseFinder;
import oracle.jdeveloper.cm.dt.wizard.ConnectionPanelUI;
import oracle.toplink.addin.TopLinkMappingsAddin;
import oracle.toplink.addin.application.TopLinkProjectContext;
import oracle.toplink.addin.utils.MWJDevUtils;
import oracle.toplink.addin.wizard.ui.utility.TopLinkMapCreationPanel;
import oracle.toplink.tsceditor.ui.UIDefaults;
import oracle.toplink.uitools.ComponentAligner;
import oracle.toplink.uitools.ListChooser;
import oracle.toplink.uitools.ListModel;
import oracle.toplink.uitools.Spacer;
import oracle.toplink.uitools.SwingUtility;
import oracle.toplink.uitools.cell.CellRendererAdapter;
import oracle.toplink.utility.StringUtility;
import oracle.toplink.workbench.model.db.MWLoginInfo;

public class PojoConnectionPanel extends DefaultTraversablePanel {
    
    private ConnectionPanelUI connectionPanel;
    private TopLinkMapCreationPanel tlMapCreationPanel;
    private ListChooser databasePlatformChooser;
    /**
     * Captured in onEntry; updateNextButtonEnablement uses it, so that method must not run before
     * onEntry.
     */
    private WizardCallbacks wizardCallbacks;
    
    /**
     * Constructor for PojoConnectionPanel.
     */
    public PojoConnectionPanel() {
        super();
        initializeLayout();
    }
    
    private void initializeLayout(){
        
        setLayout( new GridBagLayout() );
        GridBagConstraints gbc = new GridBagConstraints();
        
        ComponentAligner aligner      = new ComponentAligner();
        // The right-hand aligner sizes the spacer beside the platform chooser to match the map
        // panel's New button, so both rows end at the same edge.
        ComponentAligner rightAligner = new ComponentAligner();
        
        
        this.tlMapCreationPanel = new TopLinkMapCreationPanel();
        // The map panel spans two columns in row 0 and stretches horizontally.
        tlMapCreationPanel.addActionListener( buildTopLinkMapListActionListener() );
        aligner.add( tlMapCreationPanel.getToplinkMappingsNameLabel() );
        rightAligner.add( tlMapCreationPanel.getNewButton() );
        
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.CENTER;
        gbc.gridheight = 1;
        gbc.gridwidth = 2;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets = new Insets( 5, 10, 0, 0 );
        gbc.ipadx = 0;
        gbc.ipady = 0;
        gbc.weightx = 1.0;
        gbc.weighty = 0.0;
        
        add( tlMapCreationPanel, gbc );
        
        this.databasePlatformChooser = buildDatabasePlatformListChooser();
        
        gbc.gridx = 0;
        gbc.gridy = 2;
        gbc.anchor = GridBagConstraints.CENTER;
        gbc.gridheight = 1;
        gbc.gridwidth = 1;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets = new Insets( 5, 10, 0, 0 );
        gbc.ipadx = 0;
        gbc.ipady = 0;
        gbc.weightx = 1.0;
        gbc.weighty = 0.0;
        
        // The platform chooser takes column 0 of row 2; the fixed-width spacer added next fills
        // column 1.
        add( databasePlatformChooser, gbc );
        // align the chooser's label
        aligner.add( (JComponent)databasePlatformChooser.getAccessibleContext().getAccessibleChild( 0 ) );
        
        Spacer spacer = new Spacer();
        gbc.gridx = 1;
        gbc.fill = GridBagConstraints.NONE;
        gbc.weightx = 0.0;
        gbc.insets = new Insets( 5, 15, 0, 0 );
        add( spacer, gbc );
        
        rightAligner.add( spacer );
        
        // The connection panel spans both columns in row 3 and has weighty 1, so it takes all the
        // extra vertical space.
        this.connectionPanel = new ConnectionPanelUI( "CLASS_DATABASE" ); 
        connectionPanel.setConnectionPrompt( null );
        // Because of this blank entry the combo can show no connection; inputIsValid treats "" as
        // nothing selected.
        connectionPanel.getConnCombo().insertItemAt( "", 0 ); // empty entry at index 0
        connectionPanel.getConnCombo().addActionListener( buildConnectionPanelActionListener() );
        
        gbc.gridx = 0;
        gbc.gridy = 3;
        gbc.anchor = GridBagConstraints.PAGE_START;
        gbc.gridheight = 1;
        gbc.gridwidth = 2;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.insets = new Insets( 0, 5, 0, 0 );
        gbc.ipadx = 0;
        gbc.ipady = 0;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        add( connectionPanel, gbc );
    }
    
    public void onEntry( TraversableContext dataContext ){
        super.onEntry( dataContext );
        
        this.wizardCallbacks = dataContext.getWizardCallbacks();
        
        // The map list is filled from the project before any stored map is selected from it.
        tlMapCreationPanel.populate( (Project)dataContext.get( "jProject" ) );
        
        TopLinkProjectContext tlProjectContext = (TopLinkProjectContext)dataContext.get( "topLinkProjectContext" );
        if ( tlProjectContext != null ){
            // which also implied current connection and current platform name
            tlMapCreationPanel.setSelectedItem( tlProjectContext );
        }
        
        // The stored connection name is selected directly; if it is null, the combo shows no
        // selection.
        connectionPanel.getConnCombo().setSelectedItem( dataContext.get( "currConnName" ) );
        
        String databasePlatformName = (String)dataContext.get( "currPlatformName" );
        if ( databasePlatformName != null )
            databasePlatformChooser.setSelectedItem( databasePlatformName );
        
        // This runs last, so the enablement reflects all the values just restored.
        updateNextButtonEnablement();
    }
    
    
    /**
     * @see oracle.ide.panels.Traversable#onExit(TraversableContext)
     */
    public void onExit( TraversableContext dataContext ) throws TraversalException {
        // When the context direction is 2, the method returns without storing values or checking
        // the connection.
        if ( dataContext.getDirection() == 2 )
            return;
        
        dataContext.put( "topLinkProjectContext",   tlMapCreationPanel.getSelectedItem() );
        dataContext.put( "currPlatformName",        databasePlatformChooser.getSelectedItem() );
        dataContext.put( "currConnName",            connectionPanel.getConnectionName() );
        
        // The connection name must resolve to a Database; if it does not, the TraversalException
        // stops the page from being left.
        Database db = DatabaseFinder.findDatabase(connectionPanel.getConnectionName());
        if (db == null)
          throw new TraversalException(null);
        
        dataContext.put( "ConnectionPanel.CHOSEN_DATABASE", db );
    }
    
    
    
    private void updateNextButtonEnablement(){
        // The validity result is passed as the second argument, with null and Boolean.FALSE for
        // the others.
        wizardCallbacks.wizardEnableButtons(null, inputIsValid(), Boolean.FALSE);
    }
    
    
    /**
     * All three checks must pass: the combo has entries, the selected connection is neither null
     * nor the blank entry, and a map is selected. For example, picking a connection with no map
     * still returns false.
     */
    private boolean inputIsValid(){
        JComboBox combo = connectionPanel.getConnCombo();
        if ( combo.getItemCount() == 0 ){
            return false;
        }
        if ( combo.getSelectedItem() == null || "".equals( combo.getSelectedItem() ) ){
            return false;
        }
        if ( tlMapCreationPanel.getSelectedItem() == null ){
            return false;
        }
        return true;
    }
    
    private ActionListener buildConnectionPanelActionListener() {
        return new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Platform detection runs only when a map is selected and no platform has been
                // chosen, so a platform the user already picked is never overwritten here.
                TopLinkProjectContext context = tlMapCreationPanel.getSelectedItem();
                if ( context != null ){
                    // only use connection when there is toplink map selected
                    if ( databasePlatformChooser.getSelectedItem() == null ){
                        JComboBox comboBox = (JComboBox)e.getSource();
                        String connectionName = (String)comboBox.getSelectedItem();
                        try {
                            ConnectionManager connectionManager = ConnectionManager.getInstance();
                            ConnectionDescriptor descriptor = connectionManager.getConnectionDescriptor( connectionName );
                            // Opens the connection through ConnectionManager and takes the
                            // underlying JDBC connection, so the platform can be derived from the
                            // live database.
                            Connection jdbcConnection = ( (JdbcConnectionWrapper)ConnectionManager.getInstance().getConnection( descriptor ) ).getJdbcConnection();
                            AbstractDatabase jdevDatabase = (AbstractDatabase)DatabaseFactory.createDatabase( jdbcConnection );
                            databasePlatformChooser.setSelectedItem( MWJDevUtils.getDefaultDatabasePlatformFor( jdevDatabase ));
                        } catch ( Exception exception ){
                            // do nothing
                        }
                    }
                }
                // Any failure while detecting is swallowed and just leaves the platform unset.
                // Enablement is still updated on every combo action.
                updateNextButtonEnablement();
            }
        };
    }
    
    private ActionListener buildTopLinkMapListActionListener(){
        return new ActionListener(){
            
            public void actionPerformed(ActionEvent e) {
                TopLinkProjectContext context = tlMapCreationPanel.getSelectedItem();
                if ( context != null ){
                    // Connection and platform are taken from the login info of the selected map's
                    // database; if that login info is null, both fields are left as they are.
                    MWLoginInfo logInInfo = context.getMwProject().getDatabase().getLoginInfo();
                    if ( logInInfo != null ){
                        String connectionName = logInInfo.getName();
                        // The connection list is reloaded before the map's connection name is set
                        // into it.
                        connectionPanel.resetConnections();
                        connectionPanel.setConnectionName( connectionName );
                        // The platform is set last, so the map's stored platform name replaces any
                        // platform chosen before.
                        databasePlatformChooser.setSelectedItem( logInInfo.getDatabase().getPlatformName() );
                    }
                }
                updateNextButtonEnablement();
            }
        };
    }
    
    private ListChooser buildDatabasePlatformListChooser(){
        
        ListChooser result = new ListChooser();
        // With an unlimited count, the chooser never limits how many platforms it lists.
        result.setMaxComboBoxCount( Integer.MAX_VALUE );
        result.setNoneSelectionString( Resources.getResourceBundle().getString( "pojoWizard.location.noneSelected" ) );
        result.setNonExistingObjectAllowed( true );
        
        SwingUtility.updateTextAndMnemonic( Resources.getResourceBundle(), result, "pojoWizard.location.platformLabel" );
        
        result.setCellRendererAdapter( createDatabasePlatformCellRendererAdapter() );
        
        // Plugins are loaded before the "database-platform" map is read; that map must be present,
        // or building the Vector throws.
        TopLinkMappingsAddin.loadPlugins();
        Map databasePlatforms = (Map)UIDefaults.getUIDefaults().get( "database-platform" );
        
        // The list shows the map's values, not its keys. Vector.remove drops only the first
        // "<default>" entry.
        Vector databasePlatformNames = new Vector( databasePlatforms.values() );
        // also remove <default>
        databasePlatformNames.remove( "<default>" );
        
        // Names are sorted with the utility string comparator before the model is filled.
        Collections.sort( databasePlatformNames, StringUtility.getStringComparator() );
        ListModel model
          = result.getModel();
        model.addAll( databasePlatformNames );
        
        return result;
    }
    
    private CellRendererAdapter createDatabasePlatformCellRendererAdapter(){
        return new CellRendererAdapter(){
            public void format( Object value ){
                // Only the value "Access" is shown with a different label. Every other value must
                // be a String and is shown unchanged.
                if ( "Access".equals( value ) ){
                    CellRendererAdapter.format.text = "Microsoft Access";
                } else {
                    CellRendererAdapter.format.text = (String)value;
                }
            }
        };
    }
    
} // class PojoConnectionPanel
