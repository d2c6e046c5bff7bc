/*
 * Wraps a JTree in a scroll pane and exposes it as an ItemPicker, turning selected tree paths into
 * Transferables through the subclass's createTransferable. The picker registers itself on the tree
 * as focus, mouse and selection listener and binds Enter to its own actionPerformed, so setTree
 * must run, directly or through the tree constructor, before any other method. Double-clicks on
 * leaves and Enter presses are first offered to handleDefaultAction. If that does not handle them,
 * they are forwarded to the action listeners as new events sourced from the picker. Selection
 * changes are announced as a "selection" property change.
 */
package oracle.jdeveloper.cm.dt.ui;

import java.awt.AWTEventMulticaster;
import java.awt.Component;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import oracle.bali.ewt.shuttle.ItemPicker;

/**
 * A simple default implementation of ItemPicker using a JTree.
 */
public abstract class AbstractTreePicker implements ItemPicker,
                                           ActionListener, TreeSelectionListener,
                                           FocusListener, MouseListener {

    /**
     * Leaves the tree unset; setTree must follow, since the other methods use the tree directly.
     */
    public AbstractTreePicker() {
    }

    public AbstractTreePicker( JTree tree ) {
        setTree(tree);
    }

    /**
     * Each call builds a new scroll pane, so getComponent returns a different component after the
     * tree is replaced.
     */
    public void setTree( JTree tree ) {
        m_tree = tree;
        m_component = new JScrollPane( m_tree );
        m_tree.addFocusListener( this );
        m_tree.addMouseListener( this );
        m_tree.addTreeSelectionListener( this );

        // Enter with no modifiers on the focused tree reaches actionPerformed, which treats it
        // like a double-click.
        KeyStroke ks = KeyStroke.getKeyStroke( KeyEvent.VK_ENTER, 0 );
        m_tree.registerKeyboardAction( this, ks, JComponent.WHEN_FOCUSED );
    }

    public JTree getTree() {
        return m_tree;
    }

    // ItemPicker implementation:

    public boolean isItemSelected() {
        // True as soon as one selected path maps to a non-null Transferable; selected nodes the
        // subclass rejects do not count.
        TreePath[] path = m_tree.getSelectionPaths();
        for( int i=0; path!=null && i < path.length; i++ )
          if( createTransferable( path[ i ] ) != null )
            return true;
        return( false );
    }

    public void deselectAll() {
        // A null selection path clears the whole selection.
        m_tree.getSelectionModel().setSelectionPath( null );
    }

    /**
     * Returns null when nothing is selected, but an empty array when createTransferable rejects
     * every selected path, so callers must handle both.
     */
    public Transferable[] getSelectedItems() {
        TreePath[] selection = m_tree.getSelectionPaths();
        if( selection != null ) {
          List t = new ArrayList();
          for( int i=0; i < selection.length; i++ ) {
            Transferable trans = createTransferable( selection[ i ] );
            if( trans != null )
              t.add( trans );
          }
          return( (Transferable[]) t.toArray( new Transferable[ t.size() ] ) );
        }
        return( null );
    }

    /**
     * Based on visible rows, not on how many rows would yield a Transferable.
     */
    public boolean isSelectableItemPresent() {
        return( m_tree.getRowCount() > 0 );
    }

    public Component getComponent() {
        return( m_component );
    }

    /**
     * Takes the first flavor of each selected item, in selection order; no selection gives null.
     */
    public DataFlavor[] getSelectionDataFlavors() {
        Transferable[] t = getSelectedItems();
        if( t != null ) {
          DataFlavor[] df = new DataFlavor[ t.length ];
          for( int i=0; i < t.length; i++ )
            df[i] = (t[i]==null) ? null : t[i].getTransferDataFlavors()[0];
          return( df );
        }
        return( null );
    }

    public boolean canAcceptFlavors( DataFlavor[] flav ) {
        return( true );
    }

    // Methods derived classes _should_ implement:

    public abstract Transferable[] getAllSelectableItems();

    public abstract boolean addSelectedItems( Transferable[] items );

    public abstract void removeSelectedItems();

    public abstract void removeAllSelectableItems();

    /**
     * Returning null marks a path as not pickable; the selection queries and the double-click
     * handling all skip such paths.
     */
    public abstract Transferable createTransferable( TreePath path );

    // Basic event support
    public void addActionListener( ActionListener al ) {
        // AWTEventMulticaster chains the listeners into one field that stays null until the first
        // add; mousePressed relies on that null to ignore presses.
        m_actionListener = AWTEventMulticaster.add( m_actionListener, al );
    }
    public void addPropertyChangeListener( PropertyChangeListener pcl ) {
        // Created on first registration; until then valueChanged fires nothing.
        if( m_pcs == null )
          m_pcs = new PropertyChangeSupport( this );
        m_pcs.addPropertyChangeListener( pcl );
    }
    public void removeActionListener( ActionListener al ) {
        m_actionListener = AWTEventMulticaster.remove( m_actionListener, al );
    }
    public void removePropertyChangeListener( PropertyChangeListener pcl ) {
        if( m_pcs != null )
          m_pcs.removePropertyChangeListener( pcl );
    }

    // Default action support:

    /** override me */
    protected boolean handleDefaultAction( TreePath path ) {
        // Returning true marks the path as handled and stops the event from being forwarded; this
        // default handles nothing.
        return( false );
    }

    // Event handlers

    public void mouseClicked( MouseEvent e ) {
    }

    /**
     * With no action listener registered this returns at once, so clearing the selection on empty
     * space also depends on a listener being present.
     */
    public void mousePressed( MouseEvent e ) {
        if( m_actionListener == null ) return;

        int selRow = m_tree.getRowForLocation( e.getX(), e.getY() );
        // Row -1 means the press hit no row, such as the space below the last one.
        if( selRow == -1 ) {
          // empty space under the tree -- deselect any item unless
          // the ctrl/shift keys are down
          int m = e.getModifiers();
          if( ((m & MouseEvent.CTRL_MASK) != MouseEvent.CTRL_MASK) &&
              ((m & MouseEvent.SHIFT_MASK) != MouseEvent.SHIFT_MASK) )
            deselectAll();
        } else if( (e.getClickCount()%2 == 0) && 
                    (SwingUtilities.isLeftMouseButton( e )) ) {
          // this handles double click
          TreePath selPath = m_tree.getPathForLocation( e.getX(), e.getY() );

          // The even click-count test treats the 2nd, 4th and later presses of a rapid series as
          // double clicks; the subclass gets first refusal here.
          if( handleDefaultAction( selPath ) )
            // default action handled the event
            return;

          // this handles click on a valid embeddable item which is also a leaf
          Object node = selPath.getLastPathComponent();
          // Nodes that are not DefaultMutableTreeNode are treated as leaves, while a
          // DefaultMutableTreeNode with children never fires the action.
          if( !(node instanceof DefaultMutableTreeNode) ||
              ((DefaultMutableTreeNode)node).isLeaf() ) {
              Transferable t = createTransferable( selPath );
              // The forwarded event keeps the mouse event's ID and modifiers and carries a null
              // command.
              if( t != null )
              // simulate ActionEvent
                m_actionListener.actionPerformed(
                  new ActionEvent( this, e.getID(), null,
                                   e.getModifiers() ) );
          } // if
        } // else
    }

    public void mouseReleased( MouseEvent e ) {
    }

    public void mouseEntered( MouseEvent e ) {
    }

    public void mouseExited( MouseEvent e ) {
    }

    /**
     * Enter on the tree is first offered to handleDefaultAction with the first selected path.
     * Events from other sources and unhandled presses go out as ACTION_PERFORMED from the picker.
     */
    public void actionPerformed( ActionEvent e ) {
        boolean handled = false;

        if( e.getSource() == m_tree &&
            handleDefaultAction( m_tree.getSelectionPath() ) )
          handled = true;

        if( !handled && m_actionListener != null )
          // simulate ActionEvent
          m_actionListener.actionPerformed(
            new ActionEvent( this, ActionEvent.ACTION_PERFORMED, (String) null ) );
    }

    public void focusGained( FocusEvent e ) {
        // Selects the first row on focus when nothing is selected, so Enter has a row to act on.
        if( ( m_tree.getSelectionCount() == 0 ) &&
            ( m_tree.getRowCount() > 0 ) )
          m_tree.setSelectionRow( 0 );
    }

    public void focusLost( FocusEvent e ) {
    }

    /**
     * Old and new values are both null, which PropertyChangeSupport still fires. Listeners are
     * told of every change and must query the selection themselves.
     */
    public void valueChanged( TreeSelectionEvent e ) {
        if( m_pcs != null )
          m_pcs.firePropertyChange( "selection", null, null );
    }

    private PropertyChangeSupport m_pcs;
    private ActionListener m_actionListener;
    private JTree m_tree;
    /**
     * Rebuilt by setTree around the current tree and returned by getComponent.
     */
    private JScrollPane m_component;
}
