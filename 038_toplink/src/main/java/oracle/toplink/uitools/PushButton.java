package oracle.toplink.uitools;

import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.Serializable;
import java.util.Vector;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleSelection;
import javax.accessibility.AccessibleState;
import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JToolBar;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.event.EventListenerList;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import oracle.toplink.uitools.action.DropDownAction;
import oracle.toplink.uitools.action.LazyAction;
import oracle.toplink.uitools.plaf.ExtendedLookAndFeel;
import oracle.toplink.uitools.plaf.PushButtonUI;
import oracle.toplink.uitools.toolbar.IToolBar;
import oracle.toplink.uitools.toolbar.ToolBarAbstractButton;

/**
 * <P>A <code>PushButton</code> is a combination of an ordinary
 * <code>JButton</code> and <code>JMenu</code>.
 *
 * <p>It can behave like an ordinary <code>JButton</code>
 * using the main push button or it can behave like a menu.  A menu button is
 * used in the same way as {@link javax.swing.JMenu javax.swing.JMenu} with
 * menu items added using {@link #add(java.awt.Component) add}
 *
 * <p>This class maintains a similar set of add methods as
 * {@link javax.swing.JMenu}.
 *
 * <p>A <code>PushButton</code> also inherits support for
 * <code>Actions</code>.</p>
 *
 * @see PushButtonModel
 */
public class PushButton extends
    ToolBarAbstractButton {

    private boolean arrowPainted;
    private int arrowDirection;
    private int popupMenuHorizontalAlignment;
    private int popupMenuVerticalAlignment;
    private JPopupMenu popupMenu;
    private int horizontalArrowAlignment;
    private int verticalArrowAlignment;
    private int visibleButton;
    /**
     * True only inside PopupMenuHandler.popupMenuWillBecomeInvisible. While it is set, ItemHandler
     * skips showing or hiding the popup.
     */
    private boolean locked;

    private MenuEvent menuEvent;

    /**
     * Constructs a push button with no defined Action and no label text
     */
    public PushButton() {
        super();
    }

    /**
     * Constructs a push button with the given Action
     */
    public PushButton( Action action ) {
        super(action);
    }

    /**
     * Constructs a push button with the given icon and no label text
     */
    public PushButton( IconResource iconResource ) {
        super(iconResource);
    }

    /**
     * Constructs a push button with the given label text
     */
    public PushButton( String labelText ) {
        super(labelText);
    }

    /**
     * Constructs a push button with the given label text and icon
     */
    public PushButton( String labelText,
            IconResource iconResource ) {
        super(labelText,
                iconResource);
    }

    /**
     *  Appends a new menu item to the end of the menu which dispatches
     *  the specified <code>Action</code> object.
     *
     *  @param a the <code>Action</code> to add to the menu
     *  @return JMenuItem the new menu item
     */
    public JMenuItem add(Action a) {
        return add( createActionComponent(a) );
    }

    /**
     * Inserts a new menu item which dispatches the specified
     * <code>Action</code> at the given position.
     *
     * @param action the action to add
     * @param index index of where to insert the menu item
     * @return the new menu item
     */
    public JMenuItem add( Action action,
                          int index ) {
        return (JMenuItem)add( createActionComponent( action ),
                               index );
    }

    /**
     * Appends the specified component to the end of the menu.
     */
    public Component add( Component component ) {
        return add( component,
                    getMenuComponentCount() );
    }

    /**
     * Adds the specified Component to the menu at the
     * specified position.
     *
     * @param component the <code>Component</code> to add
     * @param index the position at which to insert the component
     * @return the newly adding component
     * @see JMenu#insert
     */
    public Component add( Component component,
                          int index ) {
        // Makes this button the accessible parent of the item, not the popup menu that actually
        // holds it.
        if ( component instanceof JComponent ) {
            AccessibleContext ac = ( (JComponent)component ).getAccessibleContext();

            if ( ac != null ) {
                ac.setAccessibleParent( this );
            }
        }

        // Only buttons added while this button already sits in an IToolBar get the handler that
        // clears the menu selection after they fire. Items added before the button is placed in a
        // toolbar do not get it.
        if ( ( component instanceof AbstractButton )
             &&
             ( getParent() instanceof IToolBar ) ) {
            AbstractButton button = (AbstractButton)component;
            button.addActionListener( this.new ActionHandler() );
        }

        // The popup menu is created lazily by the first add or addSeparator.
        ensurePopupMenuCreated();

        popupMenu.add( component,
                       index );

        return component;
    }

    /**
     * Adds the specified <code>JMenuItem</code> to the current menu.
     *
     * @param menuItem  the <code>JMenuItem</code> to be added
     * @return the <code>JMenuItem</code> added
     */
    public JMenuItem add( JMenuItem menuItem ) {
        return (JMenuItem)add( (Component)menuItem );
    }

    public JMenuItem add(LazyAction lazyAction) {
        return add(lazyAction, this.getMenuComponentCount());
    }

    public JMenuItem add(LazyAction lazyAction, int index) {
        ButtonFactory bf = ButtonFactory.getFactory();

        return (JMenuItem)add(bf.createMenuItem(lazyAction), index);
    }

    /**
     *  Appends a new menu item with the specified text to the
     *  end of this menu.
     *
     *  @param s  the string for the menu item to be added
     *  @return  the new menu item
     */
    public JMenuItem add( String s ) {
        ButtonFactory bf = ButtonFactory.getFactory();
        JMenuItem result = bf.createMenuItem( s );

        add( result );

        return result;
    }

    /**
     *  Appends a new menu item with the specified text to the
     *  the specified <code>index</code> position in this menu.
     *
     *  Index is a nonnegative integer indicating the position at which the
     *  new menu item is to be inserted.
     *
     *  @param s  the string for the menu item to be added
     *  @param index index starting at 0
     *  @return  the new menu item
     */
    public JMenuItem add( String s,
                          int index ) {
        ButtonFactory bf = ButtonFactory.getFactory();

        JMenuItem result = bf.createMenuItem( s );

        return (JMenuItem)add( result,
                               index );
    }

    /**
     * Adds a new JCheckBoxMenuItem to the end of the menu which
     * dispatches the specified
     * <code>Action</code> object.
     *
     *  @param a the <code>Action</code> to add to the menu
     *  @return JCheckBoxMenuItem the new check box menu item
     */
    public JCheckBoxMenuItem addCheckBoxAction(
            Action a ) {
        return addCheckBoxAction(a,getMenuComponentCount());
    }

    /**
     * Adds a new JCheckBoxMenuItem at the specified <code>index</code>
     * position in the menu which dispatches the specified
     * <code>Action</code> object.
     *
     * @param action the <code>Action</code> to add to the menu
     * @param index index of where to insert the menu item
     * @return the new check box menu item
     */
    public JCheckBoxMenuItem addCheckBoxAction(Action action, int index) {
        ButtonFactory bf = ButtonFactory.getFactory();
        JCheckBoxMenuItem childItem =
                bf.createCheckBoxMenuItem( action );
        add( childItem, index );

        return childItem;
    }

    /**
     * Adds a new JCheckBoxMenuItem to the end of the menu for the
     * action wrapped by the given <code>LazyAction</code>.
     *
     * @param action the action to add
     * @return the new check box menu item
     */
    public JCheckBoxMenuItem addCheckBoxAction(LazyAction action) {
        return addCheckBoxAction(action.getAction());
    }

    /**
     * Adds a new JCheckBoxMenuItem at the given position for the
     * action wrapped by the given <code>LazyAction</code>.
     *
     * @param action the action to add
     * @param index index of where to insert the action
     * @return the new check box menu item
     */
    public JCheckBoxMenuItem addCheckBoxAction(LazyAction action,
            int index) {
        return addCheckBoxAction(action.getAction(), index);
    }

    /**
     * Adds the specified menu listener to receive menu events
     * from this menu.
     *
     * @param l the menu listener to add
     * @see #removeMenuListener
     */
    public void addMenuListener( MenuListener l ) {
        listenerList.add( MenuListener.class,
                          l );
    }

    /**
     * Adds a new JRadioButtonMenuItem to the end of the menu which
     * dispatches the specified
     * <code>Action</code> object.
     *
     *  @param a the <code>Action</code> to add to the menu
     *  @return JRadioButtonMenuItem the new radio button menu item
     */
    public JRadioButtonMenuItem addRadioButtonAction(
            Action a ) {
        return addRadioButtonAction(a,getMenuComponentCount());
    }

    /**
     * Adds a new JRadioButtonMenuItem to the specified <code>index</code>
     * position in the menu which dispatches the specified
     * <code>Action</code> object.
     *
     * @param action the <code>Action</code> to add to the menu
     * @param index index of where to insert the menu item
     * @return the new radio button menu item
     */
    public JRadioButtonMenuItem addRadioButtonAction( Action action,
                                                      int index ) {
        ButtonFactory bf = ButtonFactory.getFactory();
        JRadioButtonMenuItem childItem =
                bf.createRadioButtonMenuItem( action );
        add( childItem, index );

        return childItem;
    }

    /**
     * Adds a new JRadioButtonMenuItem to the end of the menu for the
     * action wrapped by the given <code>LazyAction</code>.
     *
     * @param action the action to add
     * @return the new radio button menu item
     */
    public JRadioButtonMenuItem addRadioButtonAction(LazyAction action) {
        return addRadioButtonAction(action.getAction());
    }

    /**
     * Adds a new JRadioButtonMenuItem at the given position for the
     * action wrapped by the given <code>LazyAction</code>.
     *
     * @param action the action to add
     * @param index where to insert the menu item
     * @return the new radio button menu item
     */
    public JRadioButtonMenuItem addRadioButtonAction(LazyAction action,
            int index) {
        return addRadioButtonAction(action.getAction(), index);
    }

    /**
     * Appends a new separator to the end of the menu.
     */
    public void addSeparator() {
        ensurePopupMenuCreated();

        popupMenu.addSeparator();
    }

    /**
     * Sets the language-sensitive orientation of this component's contents
     * and of the menu components and popup menu, if the popup menu exists.
     *
     *  @param  o  the orientation to to be applied to this component and
     *         possibly its subcomponents
     *
     * @see java.awt.Component.ComponentOrientation
     */
    public void applyComponentOrientation( ComponentOrientation o ) {
        super.applyComponentOrientation( o );

        // Without a popup only this button is reoriented. A popup created later copies the
        // orientation in ensurePopupMenuCreated.
        if ( popupMenu == null ) {
            return;
        }

        int ncomponents = getMenuComponentCount();

        for ( int i = 0; i < ncomponents; ++i ) {
            getMenuComponent( i ).applyComponentOrientation( o );
        }

        popupMenu.setComponentOrientation( o );
    }

    /**
     * Builds the selection path by walking up from the popup menu through invokers and parents,
     * prepending each step so the result runs from the outermost element down to the popup.
     */
    private
            MenuElement[] buildMenuElementArray( PushButton mbutton ) {
        Vector internalResult = new Vector();
        Component component = mbutton.getPopupMenu();

        while ( true ) {
            // A popup's invoker is followed next. ensurePopupMenuCreated sets this button as the
            // invoker, so the walk continues from the button.
            if ( component instanceof JPopupMenu ) {
                JPopupMenu pop = (JPopupMenu)component;
                internalResult.add( 0,
                                    pop );
                component = pop.getInvoker();
            } else if ( component instanceof JMenuBar ) {
                JMenuBar bar = (JMenuBar)component;
                internalResult.add( 0,
                                    bar );
                MenuElement result[] = new MenuElement[internalResult.size()];
                internalResult.copyInto( result );

                return result;
            } else if ( component instanceof JToolBar ) {
                JToolBar tb = (JToolBar)component;
                internalResult.add( 0,
                                    tb );
                MenuElement result[] = new MenuElement[internalResult.size()];
                internalResult.copyInto( result );

                return result;
            } else if ( component instanceof MenuElement ) {
                MenuElement me = (MenuElement)component;
                Component comp = me.getComponent();
                internalResult.add( 0,
                                    comp );
                component = comp.getParent();
            } else {
                MenuElement result[] = new MenuElement[internalResult.size()];
                internalResult.copyInto( result );

                return result;
            }
        }
    }

    /**
     * Factory method which creates the <code>JMenuItem</code> for
     * <code>Actions</code> added to the <code>PushButton</code>.
     *
     * @param a the <code>Action</code> for the menu item to be added
     */
    protected JMenuItem createActionComponent( Action a ) {
        ButtonFactory bf = ButtonFactory.getFactory();

        return ( bf.createMenuItem( a ) );
    }

    /**
     * The model must be a PushButtonModel. menuSelectionChanged and ItemHandler cast to it.
     */
    protected ButtonModel createButtonModel() {
        return new PushButtonModel();
    }

    /**
     * Returns the <code>ItemListener</code> which fires the menu events
     * and shows or hides the popup menu when the button's selection changes.
     */
    protected ItemListener createItemListener() {
        return this.new ItemHandler();
    }


    /**
     * Creates a new empty popup menu.
     *
     * @return the new popup menu
     */
    protected JPopupMenu createPopupMenu() {
        return new PopupMenu();
    }

    /**
     * Clicks the first enabled and visible menu item that is a button
     * but not a sub menu.
     */
    public void doClick() {
        // Scans the menu items from the top and clicks the first AbstractButton that is enabled,
        // visible and not a JMenu. Separators and other components are skipped. If there is no
        // popup, no items, or no match, nothing is clicked, and the main button's own action is
        // not fired here.
        int i = 0;
        AbstractButton button = null;
        int count = getMenuComponentCount();

        if ( count > 0 ) {
            while ( button == null ) {
                Component c = getMenuComponent( i );

                if ( ( c instanceof AbstractButton ) && ( !(c instanceof JMenu) ) ) {
                    button = (AbstractButton)c;

                    if ( !button.isEnabled() || !button.isVisible() ) {
                        button = null;
                    } else {
                        break;
                    }
                }

                // Stops after the last index so the scan never reads past count - 1.
                if ( i + 1 == count ) {
                    break;
                } else {
                    i++;
                }
            }
        }

        if ( button != null ) {
            button.doClick();
        }

    }

    /**
     * Selects the menu path leading to this button's popup menu.
     * <p>
     * This method is implemented here to fulfill the MenuElement interface
     * requirements.
     */
    public void doClick( int pressTime ) {
        // Replaces the whole current menu selection with the path ending at this button's popup.
        MenuElement[] me = buildMenuElementArray( this );
        MenuSelectionManager.defaultManager().setSelectedPath( me );
    }

    /**
     * Idempotent. The popup is created once and kept for the life of the button.
     */
    protected void ensurePopupMenuCreated() {
        if ( popupMenu != null ) {
            return;
        }

        popupMenu = createPopupMenu();
        // Registered once, when the popup is created, so the cancel and close handling holds for
        // every later show.
        popupMenu.addPopupMenuListener( this.new PopupMenuHandler() );
        // A popup created later still picks up the orientation this button already has.
        popupMenu.setComponentOrientation( getComponentOrientation() );
        // Sets the invoker, which is required by buildMenuElementArray to climb from the popup
        // back to this button.
        popupMenu.setInvoker( this );
    }

    /**
     * MenuEvent propogation
     */
    protected void fireMenuCanceled() {
        // Listener slots come in (class, listener) pairs, so the loop steps by two from the last
        // pair. The most recently added listener is notified first.
        Object[] listeners = listenerList.getListenerList();

        for ( int i = listeners.length - 2; i >= 0; i -= 2 ) {
            if ( listeners[i] == MenuListener.class ) {
                // A null listener registered for MenuListener aborts the dispatch with an Error.
                // Listeners later in the walk are not notified.
                if ( listeners[i + 1] == null ) {
                    throw new Error( getText() + " has a NULL Listener!! " +
                                     i );
                } else {
                    // One MenuEvent is created on first use and reused for every later selected,
                    // deselected and canceled notification.
                    if ( menuEvent == null ) {
                        menuEvent = new MenuEvent( this );
                    }

                    ( (MenuListener)listeners[i + 1] ).menuCanceled( menuEvent );
                }
            }
        }
    }

    /**
     * MenuEvent propogation
     */
    protected void fireMenuDeselected() {
        Object[] listeners = listenerList.getListenerList();

        for ( int i = listeners.length - 2; i >= 0; i -= 2 ) {
            if ( listeners[i] == MenuListener.class ) {
                if ( listeners[i + 1] == null ) {
                    throw new Error( getText() + " has a NULL Listener!! " +
                                     i );
                } else {
                    if ( menuEvent == null ) {
                        menuEvent = new MenuEvent( this );
                    }

                    ( (MenuListener)listeners[i + 1] ).menuDeselected( menuEvent );
                }
            }
        }
    }

    /**
     * MenuEvent propogation
     */
    protected void fireMenuSelected() {
        Object[] listeners = listenerList.getListenerList();

        for ( int i = listeners.length - 2; i >= 0; i -= 2 ) {
            if ( listeners[i] == MenuListener.class ) {
                if ( listeners[i + 1] == null ) {
                    throw new Error( getText() + " has a NULL Listener!! " +
                                     i );
                } else {
                    if ( menuEvent == null ) {
                        menuEvent = new MenuEvent( this );
                    }

                    ( (MenuListener)listeners[i + 1] ).menuSelected( menuEvent );
                }
            }
        }
    }

    /*
       * Get the AccessibleContext associated with this PushButton.
       * For push buttons, the AccessibleContext takes the form of an
       * AccessiblePushButton.
       * A new AccessiblePushButton instance is created if necessary.
       *
       * @return an AccessiblePushButton that serves as the
       *         AccessibleContext of this PushButton
       *
       */
    public AccessibleContext getAccessibleContext() {
        // Created lazily on first request and reused afterwards.
        if ( accessibleContext == null ) {
            accessibleContext = new AccessiblePushButton();
        }

        return accessibleContext;
    }

    public int getArrowDirection() {
        return arrowDirection;
    }

    /**
     * Returns the <code>PushButton</code>'s <code>Component</code> object,
     * which is the current menu.
     *
     * @return the <code>Component</code> for this menu
     */
    public Component getComponent() {
        return this;
    }

    public int getHorizontalArrowAlignment() {
        return horizontalArrowAlignment;
    }

    /**
     * Returns the listener list for this <code>PushButton</code>.
     */

    protected
            EventListenerList getListeners() {
        return listenerList;
    }

    /**
     * Returns the specified component in the menu.
     * If no popup menu has been created this returns <code>null</code>.
     *
     * @param pos  the position of the component to be returned
     * @return the <code>Component</code> at the specified position,
     *          or <code>null</code> if there is no popup menu
     * @see JMenu#getMenuComponent
     */
    public Component getMenuComponent(
            int pos ) {
        // With a popup present, an index outside 0..count-1 throws from the container lookup
        // instead of returning null.
        if ( popupMenu != null ) {
            return popupMenu.getComponent( pos );
        } else {
            return null;
        }
    }

    /**
     * Returns the number of components in the menu.
     *
     * @return an integer equal to the number of components in this menu
     */
    public int getMenuComponentCount() {
        int componentCount = 0;

        if ( popupMenu != null ) {
            componentCount = popupMenu.getComponentCount();
        }

        return componentCount;
    }

    /**
     * Returns an array of the components in this PushButton.
     *
     * @return all the components
     */
    public Component[] getMenuComponents() {
        // Never returns null. Without a popup the result is an empty array.
        if ( popupMenu != null ) {
            return popupMenu.getComponents();
        } else {
            return new Component[0];
        }
    }

    /**
     * Returns an array of all the <code>MenuListener</code>s added
     * to this PushButton with addMenuListener().
     *
     * @return all of the <code>MenuListener</code>s added or empty
     *         array if no listeners have been added
     */
    public MenuListener[] getMenuListeners() {
        return listenerList.getListeners( MenuListener.class );
    }

    /**
     * Returns the popup menu associated with this menu. If there is no
     * popup menu, an empty popup menu will be created.
     *
     * @return the popupMenu
     */
    public JPopupMenu getPopupMenu() {
        // Creates an empty popup if none exists yet.
        ensurePopupMenuCreated();

        return popupMenu;
    }

    public int getPopupMenuHorizontalAlignment() {
        return popupMenuHorizontalAlignment;
    }

    public int getPopupMenuVerticalAlignment() {
        return popupMenuVerticalAlignment;
    }

    /**
     * Gets the class ID for the UI.
     *
     * @return the string "PushButtonUI"
     * @see JComponent#getUIClassID
     */
    public String getUIClassID() {
        // The UI key that UIManager uses to find this button's delegate.
        return "PushButtonUI";
    }

    public int getVerticalArrowAlignment() {
        return verticalArrowAlignment;
    }

    public int getVisibleButton() {
        return visibleButton;
    }

    /**
     * Defaults are assigned before super.init so they are already set while it runs. The arrow
     * points south and sits bottom-centre, and the popup opens below, right-aligned, with both
     * buttons shown.
     */
    protected void init( String text,
                         Icon icon ) {
        arrowDirection = SwingConstants.SOUTH;
        arrowPainted = true;
        popupMenuHorizontalAlignment = SwingConstants.RIGHT;
        popupMenuVerticalAlignment = SwingConstants.BOTTOM;
        verticalArrowAlignment = SwingConstants.BOTTOM;
        horizontalArrowAlignment = SwingConstants.CENTER;
        visibleButton = SHOW_BOTH_BUTTONS;

        super.init( text,
                    icon );

        // Runs after super.init, so this focus setting is the one that holds.
        setFocusable( true );
    }

    public boolean isArrowPainted() {
        return arrowPainted;
    }

    /**
     * Returns whether this button can receive the focus; it can only
     * when it is focusable and visible.
     * @see java.awt.Component#isFocusable
     */
    public boolean isFocusable() {
        // A hidden button is never focusable, whatever the focusable flag says.
        return super.isFocusable() && isVisible();
    }

    /**
     * Returns true if the <code>Component</code> arg is a
     * part of this <code>PushButton</code> component hierarchy.
     */
    public boolean isMenuComponent( Component c ) {
        // Calls getPopupMenu below, so this check also creates the popup if it does not exist yet.
        if ( c == this ) {
            return true;
        }

        if ( c instanceof JPopupMenu ) {
            JPopupMenu comp = (JPopupMenu)c;

            if ( comp == this.getPopupMenu() ) {
                return true;
            }
        }

        int ncomponents = this.getMenuComponentCount();

        Component[] component = this.getMenuComponents();

        for ( int i = 0; i < ncomponents; i++ ) {
            Component comp = component[i];

            if ( comp == c ) {
                return true;
            }

            // Descends into JMenu and PushButton items, so components of nested menus count as
            // well.
            if ( comp instanceof JMenu ) {
                JMenu subMenu = (JMenu)comp;

                if ( subMenu.isMenuComponent( c ) ) {
                    return true;
                }
            } else if ( comp instanceof PushButton ) {
                PushButton subPushButton = (PushButton)comp;

                if ( subPushButton.isMenuComponent( c ) ) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Returns true if the menu and its popup menu are visible
     * on the screen, otherwise returns false.
     *
     * @return true if the menu is visible on the screen, otherwise returns false
     */
    public boolean isPopupMenuVisible() {
        ensurePopupMenuCreated();

        return popupMenu.isVisible();
    }

    /* MenuElement interface - see details in MenuElement interface */
    public void menuSelectionChanged( boolean isIncluded ) {
        // The cast requires a PushButtonModel, as created by createButtonModel.
        PushButtonModel model = (PushButtonModel)getModel();

        // Only acts when this button leaves the menu selection path; inclusion changes nothing.
        if ( isIncluded ) {
            return;
        }

        // Reset the state of whichever button opened the menu
        if ( model.isArrowButtonSelected() ) {
            model.setArrowButtonSelected( false );
            model.setArrowButtonPressed( false );
            model.setArrowButtonArmed( false );
            model.setArrowButtonRollover( false );
        } else if ( getVisibleButton() == SHOW_BUTTON_ONLY ) {
            model.setPressed( false );
            model.setSelected( false );
            model.setRollover( false );
        }
    }

    /**
     * Menu key events routed by MenuSelectionManager are ignored by this button.
     */
    public void processKeyEvent( KeyEvent e,
                                 MenuElement path[],
                                 MenuSelectionManager manager ) {
    }

    /**
     * Menu mouse events routed by MenuSelectionManager are ignored by this button.
     */
    public void processMouseEvent( MouseEvent event,
                                   MenuElement path[],
                                   MenuSelectionManager manager ) {}

    /**
     * Removes the specified <code>Component</code> from this <code>PushButton</code>.
     *
     * @param c the <code>Component</code> to be removed
     * @see JMenu#remove
     */
    public void remove( Component c ) {
        if ( popupMenu != null ) {
            popupMenu.remove( c );
        }

    }

    /**
     * Removes the component at the specified <code>index</code> from this
     * <code>PushButton</code>.
     *
     * @param index an integer specifying the position in the menu,
     *              starting from 0
     * @see JMenu#remove
     */
    public void remove( int index ) {
        // Negative indices are rejected. Without a popup the count is 0, so index 0 passes and
        // nothing is removed.
        if ( index < 0 ) {
            throw new IllegalArgumentException( "index less than zero." );
        }

        if ( index > getMenuComponentCount() ) {
            throw new IllegalArgumentException(
                    "index greater than the number of items." );
        }

        if ( popupMenu != null ) {
            popupMenu.remove( index );
        }
    }

    public void removeAll() {
        if ( popupMenu != null ) {
            popupMenu.removeAll();
        }
    }

    /**
     * Removes the specified menu listener so it no longer receives menu events
     * from this menu.
     *
     * @param l the menu listener to remove
     * @see #addMenuListener
     */
    public void removeMenuListener( MenuListener l ) {
        listenerList.remove( MenuListener.class,
                             l );
    }

    /**
     * Does nothing; present for JMenuItem compliance.
     */
    public void setAccelerator( String accelerator ) {
    }

    /**
     *  Sets the <code>Action</code> for this button. Mouse and menu
     *  listeners of the old action are removed and those of the new one
     *  are added; a <code>DropDownAction</code> also sets the arrow and
     *  popup menu properties of this button.
     *
     * @param a the <code>Action</code> for the <code>AbstractButton</code>,
     *          or <code>null</code>
     */
    public void setAction( Action a ) {
        // The old action's mouse and menu listeners are removed before super.setAction, and the
        // new ones are added after it, so an action is never registered twice.
        Action oldValue = getAction();

        // Remove old action's MenuListener
        if ( oldValue != null ) {
            if ( oldValue instanceof MouseListener ) {
                removeMouseListener( (MouseListener)oldValue );
            }

            if ( oldValue instanceof MenuListener ) {
                removeMenuListener( (MenuListener)oldValue );
            }
        }

        super.setAction( a );

        // Add new action's MenuListener
        if ( a != null ) {
            if ( a instanceof MouseListener ) {
                addMouseListener( (MouseListener)a );
            }

            if ( a instanceof MenuListener ) {
                addMenuListener( (MenuListener)a );
            }

            // ActionListener is automatically added in the call to super.setAction
            if ( a instanceof DropDownAction ) {
                // PropertyChangeListener is automatically added in the call to super.setAction
                DropDownAction lAction = (DropDownAction)a;

                setArrowPainted( lAction.isArrowPainted() );
                setHorizontalArrowAlignment( lAction.getHorizontalArrowAlignment() );
                // The popup alignment setters store the value without a property change event or
                // repaint.
                setPopupMenuHorizontalAlignment( lAction.getPopupMenuHorizontalAlignment() );
                setPopupMenuVerticalAlignment( lAction.getPopupMenuVerticalAlignment() );
                setVerticalArrowAlignment( lAction.getVerticalArrowAlignment() );
                setVisibleButton( lAction.getVisibleButton() );
            }
        }
    }

    /**
     * Sets the direction that the arrow points.
     * One of:
     * <ul>
     *   <li>{@link SwingUtilities#NORTH}
     *   <li>{@link SwingUtilities#SOUTH}
     *   <li>{@link SwingUtilities#EAST}
     *   <li>{@link SwingUtilities#WEST}
     * </ul>
     */
    public void setArrowDirection( int newArrowDirection ) {
        int oldArrowDirection = getArrowDirection();

        // Setting the same direction fires no event and does not repaint.
        if ( oldArrowDirection == newArrowDirection ) {
            return;
        }

        arrowDirection = newArrowDirection;

        firePropertyChange( ARROW_DIRECTION_CHANGED_PROPERTY,
                            oldArrowDirection,
                            newArrowDirection );

        repaint();
    }

    /**
     * Sets whether or not the arrow should be painted on this button.
     *
     * @param newValue a boolean value, where true indicates the arrow
     *   will be painted
     */
    public void setArrowPainted( boolean newValue ) {
        // Unlike the other arrow setters, this one fires no property change event.
        if ( isArrowPainted() == newValue ) {
            return;
        }

        arrowPainted = newValue;
        repaint();
    }

    /**
     * Sets the language-sensitive orientation of this component and of
     * its popup menu, if the popup menu exists.
     *
     * @param  o  the <code>ComponentOrientation</code>
     * to be applied to this component and to its popup menu
     *
     * @see java.awt.Component.ComponentOrientation
     */
    public void setComponentOrientation( ComponentOrientation o ) {
        super.setComponentOrientation( o );

        // No popup is created just to receive the orientation.
        if ( popupMenu != null ) {
            popupMenu.setComponentOrientation( o );
        }
    }

    public void setHorizontalArrowAlignment( int newAlignment ) {
        int oldAlignment = getHorizontalArrowAlignment();

        // An unchanged alignment fires no event and does not repaint.
        if ( oldAlignment == newAlignment ) {
            return;
        }

        horizontalArrowAlignment = newAlignment;

        firePropertyChange( HORIZONTAL_ARROW_ALIGNMENT_CHANGED_PROPERTY,
                            oldAlignment,
                            newAlignment );

        repaint();
    }

    public void setPopupMenuHorizontalAlignment( int popupMenuHorizontalAlignment ) {
        this.popupMenuHorizontalAlignment = popupMenuHorizontalAlignment;
    }

    public void setPopupMenuVerticalAlignment( int popupMenuVerticalAlignment ) {
        this.popupMenuVerticalAlignment = popupMenuVerticalAlignment;
    }

    /**
     * Sets the visibility of the menu's popup.  If the popup is hidden,
     * and <code>newValue</code> is true, the popup is shown at a position
     * given by the popup menu alignments. If the popup is visible, and
     * <code>newValue</code> is false, the popup is hidden. Nothing happens
     * if the popup menu has no items.
     *
     * @param newValue  a boolean value -- true to make the menu visible,
     *          false to hide it
     * @see JMenu#setPopupMenuVisible
     */
    public void setPopupMenuVisible( boolean newValue ) {
        // isPopupMenuVisible creates the popup as a side effect, so this comparison never sees a
        // null menu.
        if ( isPopupMenuVisible() == newValue ) {
            return;
        }

        // An empty popup is never shown. Asking to show it leaves the button's state unchanged and
        // opens nothing.
        if ( ( popupMenu == null ) || ( popupMenu.getComponentCount() == 0 ) ) {
            return;
        }

        if ( newValue == false ) {
            popupMenu.setVisible( false );
        } else {
            int x = 0,
                y = getHeight();

            int horizontal = getPopupMenuHorizontalAlignment();
            int vertical = getPopupMenuVerticalAlignment();
            Dimension d = popupMenu.getPreferredSize();

            // Inside another popup the menu always opens to the right with tops aligned. For
            // example, an 80-wide button gives x = 80 and y = 0.
            if ( getParent() instanceof JPopupMenu ) {
                horizontal = SwingConstants.EAST;
                vertical = SwingConstants.CENTER;
            }

            // Offsets are relative to this button's top-left corner. The defaults RIGHT/BOTTOM
            // align the popup's right edge with the button's and place it just below. For example,
            // an 80x24 button with a 120x60 popup gives x = 80 - 120 = -40 and y = 24.
            if ( vertical == SwingConstants.CENTER ) {
                // CENTER with LEFT puts the popup fully to the left, at x = -popup width. Any
                // other horizontal value puts it fully to the right.
                if ( horizontal == SwingConstants.LEFT ) {
                    x -= d.width;
                } else {
                    x = getWidth();
                }
            } else {
                // Below or above the button, only RIGHT shifts the popup. Any other value keeps x
                // = 0, so the left edges line up.
                if ( horizontal == SwingConstants.RIGHT ) {
                    x = getWidth() - d.width;
                }
            }

            // TOP places the popup entirely above the button, at y = -popup height.
            if ( vertical == SwingConstants.TOP ) {
                y = -d.height;
            } else if ( vertical == SwingConstants.CENTER ) {
                y = 0;
            }

            SwingUtility.showPopupMenu( popupMenu,
                                        this,
                                        x,
                                        y );
        }
    }

    /**
     * Selects or deselects the button and notifies the accessible
     * context of the state change.
     *
     * @param newValue  true selects the button, false deselects the button
     */
    public void setSelected( boolean newValue ) {
        ButtonModel model = getModel();

        boolean oldValue = model.isSelected();

        // accessibility lines
        if ( ( accessibleContext != null ) &&
             ( oldValue != newValue ) ) {
            if ( newValue ) {
                accessibleContext.firePropertyChange( AccessibleContext.ACCESSIBLE_STATE_PROPERTY,
                                                      null,
                                                      AccessibleState.SELECTED );
            } else {
                accessibleContext.firePropertyChange( AccessibleContext.ACCESSIBLE_STATE_PROPERTY,
                                                      AccessibleState.SELECTED,
                                                      null );
            }
        }

        // pass the event to the model
        getModel().setSelected( newValue );
    }

    public void setVerticalArrowAlignment( int newAlignment ) {
        int oldAlignment = getVerticalArrowAlignment();

        // An unchanged alignment fires no event and does not repaint.
        if ( oldAlignment == newAlignment ) {
            return;
        }

        verticalArrowAlignment = newAlignment;

        firePropertyChange( VERTICAL_ARROW_ALIGNMENT_CHANGED_PROPERTY,
                            oldAlignment,
                            newAlignment );

        repaint();
    }

    public void setVisible( boolean newValue ) {
        boolean oldValue = isVisible();

        // The "visible" property event fires only when visibility actually changes.
        if ( oldValue == newValue ) {
            return;
        }

        super.setVisible( newValue );

        firePropertyChange( "visible",
                            oldValue,
                            newValue );
    }

    public void setVisibleButton( int newValue ) {
        int oldValue = getVisibleButton();

        // An unchanged value fires no event and does not repaint.
        if ( oldValue == newValue ) {
            return;
        }

        visibleButton = newValue;

        firePropertyChange( VISIBLE_BUTTON_CHANGED_PROPERTY,
                            oldValue,
                            newValue );

        repaint();
    }

    /**
     * Resets the UI property to a value from the current look and feel.
     * @see JComponent#updateUI
     */
    public void updateUI() {
        // The look-and-feel setup runs before the lookup. UIManager.getUI resolves the delegate
        // from getUIClassID(), and the result must be a PushButtonUI or the cast fails.
        ExtendedLookAndFeel.init();

        setUI( (PushButtonUI)UIManager.getUI( this ) );
    }

    protected
            class AccessiblePushButton extends AccessibleToolBarAbstractButton
            implements AccessibleSelection {

        /**
         * Returns the <code>AccessibleSelection</code> associated with
         * this object in which the <code>PushButton</code> is selectable.
         */
        public AccessibleSelection getAccessibleSelection() {
            return this;
        }

        /**
         * Returns the number of <code>AccessibleSelections</code> in
         * <code>PushButton</code>.
         *
         * @return the zero if the <code>PushButton</code> has no children
         * that are <code>Accessible</code>, or a
         * value equal to getAccessibleChildrenCount()
         */
        public int getAccessibleSelectionCount() {
            return getAccessibleChildrenCount();
        }

        /**
         * Returns the first <code>Accessible</code> element following this
         * <code>PushButton</code> in the selected menu path, or
         * <code>null</code> if there is none or the index is out of range.
         * @param i the zero-based index of selected items
         * @return an <code>Accessible</code> containing the selected item
         */
        public Accessible getAccessibleSelection( int i ) {
            // The index is only range-checked. The result is always the first Accessible entry
            // after this button in the current selection path, whatever the index.
            if ( ( i >= 0 ) && ( i < getMenuComponentCount() ) ) {
                MenuElement[] selected = MenuSelectionManager.defaultManager().getSelectedPath();

                if ( selected != null ) {
                    for ( int j = 0;
                          j < selected.length;
                          j++ ) {
                        if ( selected[j] == PushButton.this ) {
                            for ( int k = j + 1;
                                  k < selected.length;
                                  k++ ) {
                                if ( selected[k] instanceof Accessible ) {
                                    return (Accessible)selected[k];
                                }
                            }

                            return null;
                        }
                    }

                    return null;
                } else {
                    return null;
                }
            } else {
                return null;
            }
        }

        /**
         * Returns <code>true</code> if the current <code>Accessible</code>
         * child of this object is selected.
         * @param i the zero-based index of the child in this
         * <code>Accessible</code> object.
         *
         * @see AccessibleContext#getAccessibleChild
         */
        public boolean isAccessibleChildSelected( int i ) {
            MenuElement[] selected = MenuSelectionManager.defaultManager().getSelectedPath();

            if ( selected != null ) {
                Component comp = getMenuComponent( i );

                for ( int j = 0;
                      j < selected.length;
                      j++ ) {
                    if ( selected[j] == comp ) {
                        return true;
                    }
                }

                return false;
            } else {
                return false;
            }
        }

        /**
         * Selects the specified child: a <code>PushButton</code> child gets
         * its menu path selected, any other button is clicked and the
         * menu selection is cleared.
         *
         * @param i the zero-based index of the <code>Accessible</code>
         * child to be selected.
         *
         * @see AccessibleContext#getAccessibleChild
         */
        public void addAccessibleSelection( int i ) {
            if ( ( i >= 0 ) && ( i < getMenuComponentCount() ) ) {
                Component comp = getMenuComponent( i );

                if ( comp != null ) {
                    // A PushButton item gets its own menu path selected. Any other button is
                    // clicked, and then all open menus are closed by clearing the selection.
                    if ( comp instanceof PushButton ) {
                        MenuElement[] path = buildMenuElementArray( (PushButton)comp );

                        MenuSelectionManager.defaultManager().setSelectedPath( path );
                    } else if ( comp instanceof AbstractButton ) {
                        ( (AbstractButton)comp ).doClick();
                        MenuSelectionManager.defaultManager().setSelectedPath( null );
                    }
                }
            }
        }

        /**
         * Removes the specified <code>Accessible</code> child of the object
         * from the object's selection.  If the specified item isn't currently
         * selected, this method has no effect.
         *
         * @param i the zero-based index of the <code>Accessible</code>
         * child to be removed from the selection.
         *
         * @see AccessibleContext#getAccessibleChild
         */
        public void removeAccessibleSelection( int i ) {
            if ( ( i >= 0 ) && ( i < PushButton.this.getMenuComponentCount() ) ) {
                Component comp = PushButton.this.getMenuComponent( i );

                if ( comp instanceof PushButton ) {
                    // Trims the last two entries of the current selection path. The path must hold
                    // at least two entries, or the new array size is negative.
                    if ( ( (PushButton)comp ).isSelected() ) {
                        // Get the selected path and remove the last two elements
                        MenuElement selPath[] = MenuSelectionManager.defaultManager().getSelectedPath();
                        MenuElement newPath[] = new MenuElement[selPath.length
                                                                - 2];

                        for ( int j = 0;
                              j < selPath.length - 2;
                              j++ ) {
                            newPath[j] = selPath[j];
                        }

                        MenuSelectionManager.defaultManager().setSelectedPath( newPath );
                    }
                }
            }
        }

        /**
         * Clears the selection in the object, so that no children in the
         * object are selected.
         */
        public void clearAccessibleSelection() {
            MenuElement[] selected = MenuSelectionManager.defaultManager().getSelectedPath();

            if ( selected != null ) {
                for ( int j = 0;
                      j < selected.length;
                      j++ ) {
                    // Entries up to and including this button are kept, and the popup menu takes
                    // the last slot. getPopupMenu creates the popup if it does not exist yet.
                    if ( selected[j] == PushButton.this ) {
                        // Found the path we want, get rid of everything else in the array!
                        MenuElement newPath[] = new MenuElement[j + 2];
                        System.arraycopy( selected, 0, newPath, 0, j + 1 );
                        newPath[j + 1] = PushButton.this.getPopupMenu();
                        MenuSelectionManager.defaultManager().setSelectedPath( newPath );
                    }
                }
            }
        }

        /**
         * Does nothing, multiple selections are not supported.
         */
        public void selectAllAccessibleSelection() {}

        /**
         * Counts only Accessible items, so separators or plain components that are not Accessible
         * are left out.
         */
        public int getAccessibleChildrenCount() {
            int count = 0;

            Component[] elements = getMenuComponents();

            for ( int i = 0;
                  i < elements.length;
                  i++ ) {
                if ( elements[i] instanceof Accessible ) {
                    count++;
                }
            }

            return count;
        }

        /**
         * Return the nth Accessible child of the object.
         */
        public Accessible getAccessibleChild( int i ) {

            Component[] elements = getMenuComponents();

            int count = 0;

            for ( int j = 0;
                  j < elements.length;
                  j++ ) {
                // The index counts Accessible items only. For example, with items [item,
                // non-accessible, item], index 1 is the third component.
                if ( elements[j] instanceof Accessible ) {
                    if ( count == i ) {
                        // Returning a child also makes this button its accessible parent.
                        if ( elements[j] instanceof JComponent ) {
                            AccessibleContext ac = ( (Accessible)elements[j] ).getAccessibleContext();
                            ac.setAccessibleParent( PushButton.this );
                        }

                        return (Accessible)elements[j];
                    }

                    count++;
                }
            }

            return null;
        }

        protected
                AccessiblePushButton() {
            super();
        }
    }

    private
            class ActionHandler implements ActionListener {
        public void actionPerformed( ActionEvent e ) {
            // Clears the whole menu selection, closing every open menu after an item fires.
            MenuSelectionManager.defaultManager().clearSelectedPath();
        }
    }

    /**
     * Listens to the button model's item events, fires the menu events
     * and shows or hides the popup menu accordingly.
     */
    protected
            class ItemHandler implements Serializable,
    ItemListener {
        protected boolean selected;

        public void itemStateChanged( ItemEvent evt ) {
            // Forwards every item event to the button's own listeners first, including state
            // changes that are ignored below.
            PushButton.this.fireItemStateChanged( evt );

            int change = evt.getStateChange();

            if ( ( change != ItemEvent.SELECTED ) &&
                 ( change != ItemEvent.DESELECTED ) ) {
                return;
            }

            // The event source is cast to PushButtonModel, so the model must be one;
            // createButtonModel supplies it.
            PushButtonModel mainButtonModel = (PushButtonModel)evt.getSource();

            // With both buttons shown, a selected main button never opens or closes the menu; only
            // the arrow button drives it in that mode.
            if ( ( PushButton.this.getVisibleButton() == SHOW_BOTH_BUTTONS ) &&
                 mainButtonModel.isSelected() ) {
                return;
            }

            // Picks which model flag counts as the menu being selected. In SHOW_BUTTON_ONLY mode
            // it is the main button; otherwise it is the arrow button.
            boolean isSelected = getVisibleButton() == SHOW_BUTTON_ONLY ?
                                 mainButtonModel.isSelected() :
                                 mainButtonModel.isArrowButtonSelected();

            // Menu events fire only on a real transition. The previous state is remembered in the
            // selected field, so repeated item events with the same state are ignored.
            if ( isSelected == selected ) {
                return;
            }

            selected = isSelected;

            if ( selected ) {
                fireMenuSelected();
            } else {
                fireMenuDeselected();
            }

            if ( locked == false ) {
                setPopupMenuVisible( selected );
            }
        }
    }

    /**
     * Fires the menu canceled event and resets the button state when
     * the popup menu closes.
     */
    protected
            class PopupMenuHandler implements PopupMenuListener {
        /**
         * Cancel only notifies menu listeners. Resetting the button state is left to the invisible
         * callback.
         */
        public void popupMenuCanceled( PopupMenuEvent e ) {
            PushButton.this.fireMenuCanceled();
        }

        public void popupMenuWillBecomeInvisible( PopupMenuEvent e ) {
            // Raises the lock around menuSelectionChanged(false). Resetting the model there fires
            // item events into ItemHandler, and while locked is true that handler fires the menu
            // events but does not call setPopupMenuVisible on a popup that is already closing.
            locked = true;
            PushButton.this.menuSelectionChanged( false );
            locked = false;
        }

        public void popupMenuWillBecomeVisible( PopupMenuEvent e ) {
        }
    }

    public static final String ARROW_DIRECTION_CHANGED_PROPERTY = "arrowDirection";
    public static final String HORIZONTAL_ARROW_ALIGNMENT_CHANGED_PROPERTY = "horizontalArrowAlignment";
    /**
     * Values for visibleButton: only the arrow, both the main button and the arrow, or only the
     * main button.
     */
    public static final int SHOW_ARROW_BUTTON_ONLY = 1;
    public static final int SHOW_BOTH_BUTTONS = 2;
    public static final int SHOW_BUTTON_ONLY = 3;
    public static final String VERTICAL_ARROW_ALIGNMENT_CHANGED_PROPERTY = "verticalArrowAlignment";
    public static final String VISIBLE_BUTTON_CHANGED_PROPERTY = "visibleButton";
}
