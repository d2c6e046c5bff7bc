/*
 * Offers an unmapped attribute the mapping types it could be turned into, and converts it on
 * request. populate reads the entries of the drop-down action registered as #mw#mapping#mapAs,
 * skips the unmapped entry itself and keeps only actions whose mapping type the mapping reports as
 * available. Selecting a row enables the Map As button. The button or a double-click then morphs
 * the mapping into that row's type. While populate runs, the populating flag makes a button press
 * do nothing.
 */
package oracle.toplink.workbench.ui.mappings;

import java.awt.EventQueue;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import oracle.toplink.addin.ui.action.mapping.MappingAction;
import oracle.toplink.tsceditor.ui.action.ActionManager;
import oracle.toplink.tsceditor.ui.action.DropDownAction;
import oracle.toplink.uitools.DefaultListModel;
import oracle.toplink.uitools.DoubleClickMouseListener;
import oracle.toplink.uitools.OList;
import oracle.toplink.uitools.WaitCursor;
import oracle.toplink.uitools.cell.CellRenderer;
import oracle.toplink.utility.ResourceBundle;

public class UnmappedMappingPanel extends MappingPanel
	{
	private JButton mapAsButton; 
	private OList mapAsList;

	public UnmappedMappingPanel()
		{
		super();
		}

	public String getTopicID()
		{
		return "mapping.unmapped";
		}

	/**
	 * @see MappingPanel#initialize()
	 */
	protected void initialize()
		{
		super.initialize();
		
		setLayout( new GridBagLayout() );
		
		GridBagConstraints constraints = new GridBagConstraints();
		
		
		ResourceBundle resourceBundle = Resources.getResourceBundle();
		
		JLabel label = new JLabel();
		resourceBundle.updateTextAndMnemonic( label, "selectMappingType" );
				
		constraints.gridx = 0;
		constraints.gridy = 0;
		constraints.gridwidth = 1;
		constraints.gridheight = 1;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.fill = GridBagConstraints.NONE;
		constraints.anchor = GridBagConstraints.LINE_START;
		constraints.insets = new Insets( 0, 0, 0, 0 );
		
		add( label, constraints );
		
		
		mapAsList = new OList();
		mapAsList.addListSelectionListener( new ListSelectionHandler() );
		mapAsList.setCellRenderer( new MapAsActionRenderer() );
		mapAsList.setSelectionMode( ListSelectionModel.SINGLE_SELECTION );
		mapAsList.addDoubleClickMouseListener( new MouseHandler() );
		
		
		constraints.gridx = 0;
		constraints.gridy = 1;
		constraints.gridwidth = 1;
		constraints.gridheight = 1;
		constraints.weightx = 1.0;
		constraints.weighty = 0.0;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.anchor = GridBagConstraints.PAGE_START;
		constraints.insets = new Insets( 1, 0, 0, 0 );
		
		add( new JScrollPane( mapAsList ), constraints );
		
		// Linking the label to the list lets the label's mnemonic move focus to the list.
		label.setLabelFor( mapAsList );
		
		
		mapAsButton = new JButton();
		// Starts disabled; ListSelectionHandler enables it only while a row is selected.
		mapAsButton.setEnabled( false );
		mapAsButton.addActionListener( new MapAsAction() );
		resourceBundle.updateTextAndMnemonic( mapAsButton, "mapAs" );
		
		constraints.gridx = 0;
		constraints.gridy = 2;
		constraints.gridwidth = 1;
		constraints.gridheight = 1;
		constraints.weightx = 1.0;
		// Only this last row takes extra vertical space, so with the top-left anchor the label,
		// list and button stay packed at the top of the panel.
		constraints.weighty = 1.0;
		constraints.fill = GridBagConstraints.NONE;
		constraints.anchor = GridBagConstraints.FIRST_LINE_START;
		constraints.insets = new Insets( 5, 0, 0, 0 );
		
		add( mapAsButton, constraints );
		}

	
	/**
	 * @see MappingPanel#populate()
	 */
	protected void populate()
		{
		populating = true;
		
		// Clearing the selection before the model is rebuilt fires the selection listener, which
		// disables the button until a new type is picked.
		mapAsList.clearSelection();
		
		
		ActionManager manager = ActionManager.getManager();
		DropDownAction mapAsAction =
			(DropDownAction) manager.getAction( "#mw#mapping#mapAs" );
			
		Collection mappingTypes = getMapping().getAllMappingTypes();
		
		DefaultListModel model = (DefaultListModel) mapAsList.getModel();
		model.clear();
		
		// Rows follow the order of the drop-down action's entries, minus any skipped ones.
		for( Iterator iter = mapAsAction.getDropDownModel().iterator(); iter.hasNext(); )
			{
			String actionId = (String) iter.next();
			
			// The unmapped type is what the mapping already is, so it is never offered.
			if( actionId.equals( "#mw#mapping#mapAs#mapping.unmapped" ) )
				continue;
			
			MappingAction action = (MappingAction) manager.getAction( actionId );
			
			// Actions whose type is not in getAllMappingTypes() are left out; if none match, the
			// list stays empty and the button stays disabled.
			if( mappingTypes.contains( action.getMappingType() ) )
				{
				ActionWrapper wrapper = new ActionWrapper( action );
				model.add( wrapper );
				}
			}
			
		populating = false;
		}

	/**
	 * @see MappingPanel#setDatabaseFieldChoicesEnabled(boolean)
	 */
	protected void setDatabaseFieldChoicesEnabled(boolean enabled)
		{
		// Do nothing
		}
		
		
	/**
	 * Adapts a MappingAction for the list: the renderer asks it for text and a small icon, and
	 * MapAsAction reaches its mapping type through it.
	 */
	private class ActionWrapper
		{
		
		private MappingAction action;
		
		ActionWrapper( MappingAction action ) { this.action = action; }
		
		
		public Icon getIcon()
			{
			return action.getIconResource().getSmallIcon();
			}
			
			
		public String getText() { return action.getText(); }
		}
		
		
	private class ListSelectionHandler implements ListSelectionListener
		{
		
		public void valueChanged( ListSelectionEvent e )
			{
			// getSelectedIndex() is -1 when nothing is selected, which disables the button.
			mapAsButton.setEnabled(
				mapAsList.getSelectedIndex() > -1 );
			}
		
		}
		
		
	private class MapAsAction implements ActionListener
		{
		/**  
		 * Map the attribute using the selected mapping type.
		 *
		 * Using this action morphs the mapping into the selected mapping type.
		 */
		public void actionPerformed( ActionEvent event )
			{
			if( populating ) return;
			
			// The morph runs later on the event dispatch thread, after the current event finishes;
			// the finally block hides the wait cursor even if morph throws.
			EventQueue.invokeLater( new Runnable() {
				
				public void run() {
					try {
						WaitCursor.show();
						
						ActionWrapper wrapper = (ActionWrapper) mapAsList.getSelectedValue();
						
						getMapping().morph( wrapper.action.getMappingType() );
						}
					finally { WaitCursor.hide(); }
					}
				});
			}
	
		}
		
		
	private class MapAsActionRenderer extends CellRenderer
		{
		
		public MapAsActionRenderer() { super(); }
		
		
		public void format( Object value )
			{
			ActionWrapper action = (ActionWrapper) value;
			
			setText( action.getText() );
			setIcon( action.getIcon() );
			}
			
		}
		
		
	private class MouseHandler implements DoubleClickMouseListener
		{
		
		public void mouseDoubleClicked( MouseEvent event )
			{
			// Routes a double-click through the button, so it follows the same path as pressing
			// Map As, including the populating check.
			mapAsButton.doClick();
			}
		
		}
		
	}
