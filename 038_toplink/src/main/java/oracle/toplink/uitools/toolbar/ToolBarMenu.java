package oracle.toplink.uitools.toolbar;

import java.awt.Component;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeListener;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JSeparator;
import javax.swing.JToolBar;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;
import javax.swing.event.MenuListener;

import oracle.toplink.uitools.ButtonFactory;
import oracle.toplink.uitools.DropDownModel;
import oracle.toplink.uitools.IconResource;
import oracle.toplink.uitools.SwingUtility;
import oracle.toplink.uitools.action.ActionFactory;
import oracle.toplink.uitools.action.ActionPropertyChangeHandler;
import oracle.toplink.uitools.action.DropDownAction;
import oracle.toplink.uitools.action.LazyAction;
import oracle.toplink.uitools.action.MenuAction;
import oracle.toplink.uitools.action.MenuActionDataHandler;
import oracle.toplink.uitools.action.MenuCategory;
import oracle.toplink.uitools.action.UpdateComponentFromAction;
import oracle.toplink.uitools.action.UpdateMenuFromMenuAction;
import oracle.toplink.uitools.internal.UIToolsCore;
import oracle.toplink.utility.ResourceBundle;

/**
 *
 * An enhanced Menu that displays a DropDownModel or MenuCategory.
 *
 * This class supports the following bound properties: buttonMode, iconResource,
 * visible and any PropertyName defined by a <code>Action</code>.
 *
 * Default property values:
 * <ul>
 *	<li><code>buttonMode</code> SHOW_ICON_AND_TEXT</li>
 *	<li><code>flatButton</code> false</li>
 *	<li><code>smallIcon</code> true</li>
 * </ul>
 *
 */
public class ToolBarMenu extends JMenu implements IToolBarButton  {
	/**
	 * The setting controlling the content drawn on the button.
	 */
	private int buttonMode;
	/** A cache of all menu items created */
	private Hashtable cache;
	/**
	 * The model holding the items.
	 */
	private DropDownModel dropDownModel;
	/**
	 * The handler registered with the model for modifications.
	 */
	private ListDataListener dropDownModelListener;
	/**
	 * The property controlling the look and feel of the button.
	 */
	private boolean flatButton;
	/**
	 * The normal, disabled, pressed, rollover, and selected icons.
	 */
	private IconResource iconResource;
	/**
	 * The handler registered with the Action (if it is a MenuAction) to handle
	 * modifications to the data model.
	 */
	private ListDataListener menuActionDataHandler;
	/**
	 * The handler registered with the model for modifications.
	 */
	private ListDataListener menuCategoryListDataListener;
	/**
	 * Whether or not the buttons will used the small icon.
	 */
	private boolean smallIcon;
	
	/**
	 * Create an instance of <code>ToolBarMenu</code>.
	 */
	public ToolBarMenu() {
		initialize();
	}
	
	/**
	 * Create an instance of <code>ToolBarMenu</code>, configured with an
	 * <code>Action</code>.
	 */
	public ToolBarMenu(Action action) {
		// initialize runs before setAction so the action is applied to a menu that already carries
		// its defaults.
		initialize();
		setAction(action);
	}
	
	/**
	 * Create an instance of <code>ToolBarMenu</code>, configured with a text label.
	 *
	 * @param text the label
	 */
	public ToolBarMenu(String text) {
		// super(text) must come first, so initialize runs after the label is set.
		super(text);
		initialize();
	}
	
	/**
	 * Create an instance of <code>ToolBarMenu</code>, configured with an
	 * {@link IconResource}.
	 *
	 * @param iconResource Containing the set of icons used by the menu.
	 */
	public ToolBarMenu(IconResource iconResource) {
		this();
		
		setIconResource(iconResource);
	}
	
	/**
	 * Create an instance of <code>ToolBarMenu</code>, configured with an
	 * mnemonic.
	 *
	 * @param text the label
	 * @param mnemonic character
	 */
	public ToolBarMenu(String text, int mnemonic) {
		this(text);
		
		setMnemonic(mnemonic);
	}
	
	/**
	 * Create an instance of <code>ToolBarMenu</code>, configured with a label and an
	 * {@link IconResource}.
	 *
	 * @param text the label
	 * @param iconResource Containing the set of icons used by the menu.
	 */
	public ToolBarMenu(String text, IconResource iconResource) {
		this(text);
		
		setIconResource(iconResource);
	}
	
	/**
	 * Create an instance of <code>ToolBarMenu</code>.
	 *
	 * @param text the label
	 * @param mnemonic character
	 * @param iconResource Containing the set of icons used by the menu.
	 */
	public ToolBarMenu(String text, int mnemonic, IconResource iconResource) {
		this(text);
		
		setMnemonic(mnemonic);
		setIconResource(iconResource);
	}
	
	/**
	 *	Add a new menu item with the specified Action object
	 */
	public JMenuItem add(Action action) {
		// Overrides JMenu.add(Action) so the item is built by ButtonFactory and appended after the
		// last menu component.
		return addAction(action, getMenuComponentCount());
	}
	
	/**
	 *	Add a new menu item with the specified text
	 */
	public JMenuItem add(String text) {
		// Built through ButtonFactory, not JMenu's default item.
		JMenuItem menuItem = ButtonFactory.getFactory().createMenuItem(text);
		
		return add(menuItem);
	}
	
	/**
	 * Add a new menu item with the specified Action object. The return type
	 * is guaranteed to of type <code>JMenuItem</code>.
	 *
	 * @param action a <code>Action</code> used to generate the new menu item
	 * @see ToolBarButton#addAction(Action)
	 */
	public JMenuItem addAction(Action action) {
		return addAction(action, getMenuComponentCount());
	}
	
	/**
	 * Add a new menu item with the specified Action object. The return type
	 * is guaranteed to of type <code>JMenuItem</code>.
	 *
	 * @param action a <code>LazyAction</code> used to generate the new menu item
	 * @see ToolBarButton#addAction(Action)
	 */
	public JMenuItem addAction(LazyAction action) {
		return addAction(action, getMenuComponentCount());
	}
	
	/**
	 * Add a new menu item with the specified Action object. The return type
	 * is guaranteed to of type <code>JMenuItem</code>.
	 *
	 * @param action a <code>Action</code> used to generate the new menu item
	 * @param index the index to insert the new menu item
	 */
	public JMenuItem addAction(Action action, int index) {
		JMenuItem menuItem = ButtonFactory.getFactory().createMenuItem(action);
		
		// An action that also implements MouseListener receives the mouse events of the item
		// created for it.
		if (action instanceof MouseListener)
			menuItem.addMouseListener((MouseListener)action);
		
		return (JMenuItem)add(menuItem, index);
	}
	
	/**
	 * Add a new menu item with the specified Action object. The return type
	 * is guaranteed to of type <code>JMenuItem</code>.
	 *
	 * @param action a <code>LazyAction</code> used to generate the new menu item
	 * @param index the index to insert the new menu item
	 */
	public JMenuItem addAction(LazyAction action, int index) {
		JMenuItem menuItem = ButtonFactory.getFactory().createMenuItem(action);
		
		if (action instanceof MouseListener)
			menuItem.addMouseListener((MouseListener)action);
		
		return (JMenuItem)add(menuItem, index);
	}
	
	/**
	 * Add a new menu item with the specified Action object. The return type
	 * is guaranteed to of type <code>JCheckBoxMenuItem</code>.
	 *
	 * @param action a <code>Action</code> used to generate the new menu item
	 */
	public JCheckBoxMenuItem addCheckBoxAction(Action action) {
		return addCheckBoxAction(action, getMenuComponentCount());
	}
	
	/**
	 * Add a new menu item with the specified Action object. The return type
	 * is guaranteed to of type <code>JCheckBoxMenuItem</code>.
	 *
	 * @param action a <code>Action</code> used to generate the new menu item
	 * @param index the index to insert the new menu item
	 */
	public JCheckBoxMenuItem addCheckBoxAction(Action action, int index) {
		JCheckBoxMenuItem menuItem = ButtonFactory.getFactory().createCheckBoxMenuItem(action);
		
		if (action instanceof MouseListener)
			menuItem.addMouseListener((MouseListener)action);
		
		return (JCheckBoxMenuItem)add(menuItem, index);
	}
	
	/**
	 * Add a new menu item with the specified Action object. The return type
	 * is guaranteed to of type <code>JCheckBoxMenuItem</code>.
	 *
	 * @param action a <code>LazyAction</code> used to generate the new menu item
	 */
	public JCheckBoxMenuItem addCheckBoxAction(LazyAction action) {
		// getAction() resolves the LazyAction here, so the real Action exists when the check box
		// item is made; addAction(LazyAction) instead hands the LazyAction itself to the factory.
		return addCheckBoxAction(action.getAction());
	}
	
	/**
	 * Add a new menu item with the specified <code>LazyAction</code> object. The
	 * return type is guaranteed to of type <code>JCheckBoxMenuItem</code>.
	 *
	 * @param action a <code>LazyAction</code> used to generate the new menu item
	 * @param index the index to insert the new menu item
	 */
	public JCheckBoxMenuItem addCheckBoxAction(LazyAction action, int index) {
		return addCheckBoxAction(action.getAction(), index);
	}
	
	/**
	 * Add a new menu item with the specified Action object. The return type
	 * is guaranteed to of type <code>JRadioButtonMenuItem</code>.
	 *
	 * @param action a <code>Action</code> used to generate the new menu item
	 */
	public JRadioButtonMenuItem addRadioButtonAction(Action action) {
		return addRadioButtonAction(action, getMenuComponentCount());
	}
	
	/**
	 * Add a new menu item with the specified Action object. The return type
	 * is guaranteed to of type <code>JRadioButtonMenuItem</code>.
	 *
	 * @param action a <code>Action</code> used to generate the new menu item
	 * @param index the index to insert the new menu item
	 */
	public JRadioButtonMenuItem addRadioButtonAction(Action action, int index) {
		JRadioButtonMenuItem menuItem =
			ButtonFactory.getFactory().createRadioButtonMenuItem(action);
		
		if (action instanceof MouseListener)
			menuItem.addMouseListener((MouseListener)action);
		
		return (JRadioButtonMenuItem)add(menuItem, index);
	}
	
	/**
	 * Add a new menu item with the specified <code>LazyAction</code> object. The
	 * return type is guaranteed to of type <code>JRadioButtonMenuItem</code>.
	 *
	 * @param action a <code>LazyAction</code> used to generate the new menu item
	 */
	public JRadioButtonMenuItem addRadioButtonAction(LazyAction action) {
		// getAction() resolves the LazyAction here, so the real Action exists when the radio
		// button item is made.
		return addRadioButtonAction(action.getAction());
	}
	
	/**
	 * Add a new menu item with the specified <code>LazyAction</code> object. The
	 * return type is guaranteed to of type <code>JRadioButtonMenuItem</code>.
	 *
	 * @param action a <code>LazyAction</code> used to generate the new menu item
	 * @param index the index to insert the new menu item
	 */
	public JRadioButtonMenuItem addRadioButtonAction(LazyAction action, int index) {
		return addRadioButtonAction(action.getAction(), index);
	}
	
	/**
	 * Add the contents of a model to the specified row.
	 *
	 * @param index0 the start of the range
	 * @param index1 the end of the range
	 */
	private void addItems(int index0, int index1) {
		ButtonFactory buttonFactory = ButtonFactory.getFactory();
		DropDownModel dropDownModel = getDropDownModel();
		ActionFactory actionFactory = dropDownModel.getActionFactory();
		Hashtable cache = getCache();
		// Separators, components, categories and menu items are inserted at startIndex, which
		// advances only when something is actually inserted, so an entry that yields no item leaves
		// no gap.
		int startIndex = index0;
		
		// Add each item contained in the range.
		for (int index=index0; index<=index1; index++) {
			Object object = dropDownModel.get(index);
			
			// Matched by reference, so only an entry that is the very same String instance as the
			// "separator" literal (compile-time literals are interned) becomes a separator; an
			// equal string built at runtime falls through and is shown as a menu item.
			if (object == "separator") {
				super.add(new JPopupMenu.Separator(), startIndex++);
			}
			else if (object instanceof Component) {
				super.add((Component)object, startIndex++);
			}
			else if (object instanceof MenuCategory) {
				addMenuCategory((MenuCategory)object, startIndex++);
			}
			else {
				JMenuItem menuItem = null;
				
				// Both LazyActions and Actions can be used to set up an entry using
				// the add(Action) method. However, when dealing with LazyAction, the
				// action property state won't be reflected unless the actual Action
				// is created.
				if (object instanceof LazyAction) {
					menuItem = buttonFactory.createMenuItem((LazyAction)object);
				}
				else if (object instanceof Action) {
					menuItem = buttonFactory.createMenuItem((Action)object);
				}
				else if (actionFactory != null) {
					// A plain entry is resolved by its toString() name through the model's action
					// factory; without a factory the name itself becomes the item text.
					Action action = actionFactory.getAction(object.toString());
					
					if (action != null)
						menuItem = buttonFactory.createMenuItem(action);
				}
				else
					menuItem = buttonFactory.createMenuItem(object.toString());
				
				// When the action factory has no action for the name, nothing is inserted and
				// startIndex stays put.
				if (menuItem != null) {
					// Cached by model entry so removeItems can drop the mapping when the component
					// goes.
					cache.put(object, menuItem);
					super.add(menuItem, startIndex++);
				}
			}
		}
	}
	
	/**
	 * Add the contents of a menu category to the specified row.
	 *
	 * @param menuCategory the menu category holding the entries
	 * @param startIndex the index to offset this menu category
	 * @param index0 the start of the range
	 * @param index1 the end of the range
	 */
	private void addItems(MenuCategory menuCategory, int startIndex, int index0, int index1) {
		ButtonFactory buttonFactory = ButtonFactory.getFactory();
		ActionFactory actionFactory = menuCategory.getActionFactory();
		Hashtable cache = getCache();
		
		// Add each item contained in the range.
		for (int index=index0; index<=index1; index++) {
			Object object = menuCategory.get(index);
			if (object == "separator")
				super.add(new JPopupMenu.Separator(), startIndex + index);
			else if (object instanceof Component)
				super.add((Component)object, startIndex + index);
			else {
				JMenuItem menuItem = null;
				
				// Both LazyActions and Actions can be used to set up an entry using
				// the add(Action) method. However, when dealing with LazyAction, the
				// action property state won't be reflected unless the actual Action
				// is created.
				if (object instanceof LazyAction) {
					menuItem = buttonFactory.createMenuItem((LazyAction)object);
				}
				else if (object instanceof Action) {
					menuItem = buttonFactory.createMenuItem((Action)object);
				}
				else if (object instanceof MenuCategory) {
					// addMenuCategory inserts and caches the nested category's anchor line and
					// entries itself, so continue skips the insert and cache step below.
					addMenuCategory((MenuCategory)object, index);
					continue;
				}
				else {
					if (actionFactory != null) {
						Action action = actionFactory.getAction(object.toString());
						
						if (action != null)
							menuItem = buttonFactory.createMenuItem(action);
					}
					else
						menuItem = buttonFactory.createMenuItem(object.toString());
				}
				
				// A skipped entry pulls startIndex back by one so the next entry, placed at
				// startIndex + index, takes its slot. With startIndex 5 and entry 1 skipped, entry
				// 0 goes to 5 + 0 = 5 and entry 2 to 4 + 2 = 6.
				if (menuItem == null)
					startIndex--;
				else {
					cache.put(object, menuItem);
					super.add(menuItem, startIndex + index);
				}
			}
		}
	}
	
	/**
	 * Add a category of entries represented by a line to the menu.
	 *
	 * @param menuCategory the bolded line entry or text label
	 */
	public void addMenuCategory(MenuCategory menuCategory) {
		addMenuCategory(menuCategory, getMenuComponentCount());
	}
	
	/**
	 * Add a category of entries represented by a line to the menu.
	 *
	 * @param menuCategory the bolded line entry or text label
	 * @param index the index at which to insert the line
	 */
	public void addMenuCategory(MenuCategory menuCategory, int index) {
		// One shared listener serves every category; the handler tells categories apart by the
		// event source.
		menuCategory.addListDataListener(getMenuCategoryListDataListener());
		
		// Add a JMenuItem to represent the category line
		JMenuItem menuItem = ButtonFactory.getFactory().createMenuItem("");
		
		menuItem.setText(menuCategory.getDisabledText());
		menuItem.setVisible(false);
		super.add(menuItem, index);
		
		// Maps the category to its anchor item; removeMenuCategory and MenuCategoryListDataHandler
		// look the anchor up by category to get its position.
		getCache().put(menuCategory, menuItem);
		
		// Add the entries contained by the category object to the menu
		int count = menuCategory.getItemCount();
		
		if (count > 0)
			addItems(menuCategory, index + 1, 0, count-1);
	}
	
	/**
	 * Ensure that the separators do not appear in unwanted locations.
	 */
	protected void checkSeparator() {
		// A separator stays visible only when a visible non-separator precedes it and no visible
		// separator has appeared since that component. A separator in the last position is always
		// hidden. With [A, sep, sep, B, sep] and A and B visible, only the first separator stays
		// visible.
		int count = getMenuComponentCount();
		
		if (count == 0)
			return;
		
		int lastVisibleComponent = -1;
		int lastVisibleSeparator = -1;
		
		for (int index=0; index<count; index++) {
			Component component = getMenuComponent(index);
			// See if the component is a separator
			boolean separator = component instanceof JSeparator;
			boolean visible = component.isVisible();
			
			if (!separator) {
				// Remember the last visible node we have encountered
				if (visible)
					lastVisibleComponent = index;
				
				continue;
			}
			// Hide the separator if it's the last in the list
			else if (separator && index+1 == count) {
				// This test runs before the visible-component test, so a trailing separator is
				// hidden even when visible components precede it.
				if (visible)
					component.setVisible(false);
				
				continue;
			}
			// Display the separator if it occupies a position after the last visible component
			else if (lastVisibleComponent != -1 && lastVisibleComponent < index) {
				// Check to see if it should be visible
				if (lastVisibleComponent > lastVisibleSeparator) {
					if (!visible)
						component.setVisible(true);
					
					// Remember the location of the last visible separator
					lastVisibleSeparator = index;
				}
				else if (visible)
					component.setVisible(false);
			}
			// Hide the separator since it doesn't have a visible component before it
			else if (visible)
				component.setVisible(false);
		}
	}
	
	/**
	 *	Configure the properties of the menu from the MenuAction.
	 */
	protected void configureMenuFromMenuAction(MenuAction menuAction) {
		UpdateMenuFromMenuAction.update(this, menuAction);
	}
	
	/**
	 *	Transfer the properties from the Action to the menu being configured.
	 */
	protected void configurePropertiesFromAction(Action action) {
		UpdateComponentFromAction.update(this, action);
	}
	
	/**
	 * Create the <code>JMenuItem</code> for the button.
	 *
	 * @param action the Action the button is associated with
	 */
	protected JMenuItem createActionComponent(Action action) {
		return ButtonFactory.getFactory().createMenuItem(action);
	}
	
	/**
	 * Create the <code>PropertyChangeListener</code> responsible for
	 * handling property changes in the <code>Action</code>.
	 *
	 * @param action the Action the button is associated with
	 */
	protected PropertyChangeListener createActionPropertyChangeListener(Action action) {
		return new ActionPropertyChangeHandler(this, action);
	}
	
	/**
	 * Create the <code>ListDataListener</code> responsible for handling changes
	 * to the built in data model used to hold the menu items and separators.
	 */
	protected ListDataListener createDropDownModelListener() {
		return new DropDownModelHandler();
	}
	
	/**
	 * Create the <code>ListDataListener</code> responsible for handling modifications
	 * to the data model associated with a MenuAction object.
	 *
	 * @param menuAction the action driving this menu
	 */
	protected ListDataListener createMenuActionListDataListener(MenuAction menuAction) {
		return new MenuActionDataHandler(this, menuAction);
	}
	
	/**
	 * Create the <code>ListDataListener</code> responsible for handling modifications
	 * to the data model associated with the MenuCategory.
	 */
	protected ListDataListener createMenuCategoryListDataListener() {
		return new MenuCategoryListDataHandler();
	}
	
	/**
	 * Answer the property indicating where the content is drawn on the button.
	 * The following modes are valid:
	 * <ul>
	 * <li>DISPLAY_TEXT_ONLY</li>
	 * <li>DISPLAY_ICON_AND_TEXT</li>
	 * <li>DISPLAY_ICON_ONLY</li>
	 * </ul>
	 * @return 	<CODE>int</CODE>
	 */
	public int getButtonMode() {
		return buttonMode;
	}
	
	/**
	 * Answer the button's text. This method is provided for use with subclasses
	 * implementing the <code>getText()</code> method.
	 */
	public String getButtonText() {
		// super.getText() bypasses the mode-dependent override, so this is always the stored
		// label.
		return super.getText();
	}
	
	/**
	 * Answer the cache of all menu items created. This method will ensure
	 * that the cache is created.
	 */
	protected Hashtable getCache() {
		// Created on first use; every read and write of the cache goes through here.
		if (cache == null)
			cache = new Hashtable();
		
		return cache;
	}
	
	/**
	 * Answer the index of the component in the menu.
	 *
	 */
	public int getComponentIndex(Component component) {
		// Searches getMenuComponents() from the last element down and returns -1 when the component
		// is not among them.
		Component[] components = getMenuComponents();
		
		for (int index = components.length; --index>=0;)
			if (components[index] == component)
				return index;
		
		return -1;
	}
	
	/**
	 * Answer the property indicating the location of the disabled image relative to the text.
	 *
	 * @return 	<CODE>Icon</CODE>
	 */
	public Icon getDisabledIcon() {
		if (getButtonMode() == 3)
			return null;
		
		if (getIconResource() == null)
			return null;
		
		Icon icon;
		
		if (isSmallIcon())
			icon = getIconResource().getDisabledSmallIcon();
		else
			icon = getIconResource().getDisabledLargeIcon();
		
		if (icon != null)
			return icon;
		
		// When the IconResource lacks a disabled icon of the current size, the SwingUtility
		// placeholder of that size stands in; the pressed, rollover and selected getters return
		// null in that case instead.
		if (isSmallIcon())
			return SwingUtility.SMALL_ICON;
		else
			return SwingUtility.LARGE_ICON;
	}
	
	/**
	 * Answer the property indicating the location of the disabled selected image relative to the text.
	 *
	 * @return 	<CODE>Icon</CODE>
	 */
	public Icon getDisabledSelectedIcon() {
		if (getButtonMode() == 3)
			return null;
		
		if (getIconResource() == null)
			return null;
		
		Icon icon;
		
		if (isSmallIcon()) {
			icon = getIconResource().getDisabledSelectedSmallIcon();
		}
		else
			icon = getIconResource().getDisabledSelectedLargeIcon();
		
		if (icon != null)
			return icon;
		
		if (isSmallIcon())
			return SwingUtility.SMALL_ICON;
		else
			return SwingUtility.LARGE_ICON;
	}
	
	/**
	 * Answer the model holding the data.
	 *
	 * @return DropDownModel
	 */
	public DropDownModel getDropDownModel() {
		return dropDownModel;
	}
	
	/**
	 * Answer the handler registered with the model for modifications. This
	 * method will ensure this instance variable is created.
	 *
	 * @return ListDataListener
	 */
	protected ListDataListener getDropDownModelListener() {
		// Created once, so the instance removed from a model is the same one that was added.
		if (dropDownModelListener == null)
			dropDownModelListener = createDropDownModelListener();
		
		return dropDownModelListener;
	}
	
	/**
	 * Answer the property indicating the location of the image relative to the text.
	 *
	 * @return 	<CODE>Icon</CODE>
	 */
	public Icon getIcon() {
		// Mode 3 suppresses the icon; every icon getter opens with the same check.
		if (getButtonMode() == 3)
			return null;
		
		if (getIconResource() == null)
			return null;
		
		// A menu whose direct parent is a JMenuBar or JToolBar gets no icon.
		if (isTopLevelMenu())
			return null;
		
		Icon icon;
		
		if (isSmallIcon())
			icon = getIconResource().getSmallIcon();
		else
			icon = getIconResource().getLargeIcon();
		
		if (icon != null)
			return icon;
		
		// Without a normal icon of the current size, a SwingUtility placeholder of that size.
		if (isSmallIcon()) {
			return SwingUtility.SMALL_ICON;
		}
		else
			return SwingUtility.LARGE_ICON;
	}
	
	/**
	 * The normal, disabled, pressed, rollover, and selected icons.
	 *
	 * @return IconResource
	 */
	public IconResource getIconResource() {
		return iconResource;
	}
	
	/**
	 *  Answer the cache object that listens for changes to the
	 * MenuCategory and adjust the components accordingly.
	 */
	protected ListDataListener getMenuCategoryListDataListener() {
		// Created once, so the instance removed from a category is the same one that was added.
		if (menuCategoryListDataListener == null)
			menuCategoryListDataListener = createMenuCategoryListDataListener();
		
		return menuCategoryListDataListener;
	}
	
	/**
	 * Answer the property indicating the location of the pressed image relative to the text.
	 *
	 * @return 	<CODE>Icon</CODE>
	 */
	public Icon getPressedIcon() {
		if (getButtonMode() == 3)
			return null;
		
		if (getIconResource() == null)
			return null;
		
		if (isSmallIcon())
			return getIconResource().getPressedSmallIcon();
		else
			return getIconResource().getPressedLargeIcon();
	}
	
	/**
	 * Answer the property indicating the location of the rollover image relative to the text.
	 *
	 * @return 	<CODE>Icon</CODE>
	 */
	public Icon getRolloverIcon() {
		if (getButtonMode() == 3)
			return null;
		
		if (getIconResource() == null)
			return null;
		
		if (isSmallIcon())
			return getIconResource().getRolloverSmallIcon();
		else
			return getIconResource().getRolloverLargeIcon();
	}
	
	/**
	 * Answer the property indicating the location of the rollover selected image relative to the text.
	 *
	 * @return 	<CODE>Icon</CODE>
	 */
	public Icon getRolloverSelectedIcon() {
		if (getButtonMode() == 3)
			return null;
		
		if (getIconResource() == null)
			return null;
		
		if (isSmallIcon())
			return getIconResource().getRolloverSelectedSmallIcon();
		else
			return getIconResource().getRolloverSelectedLargeIcon();
	}
	
	/**
	 * Answer the property indicating the location of the selected image relative to the text.
	 *
	 * @return 	<CODE>Icon</CODE>
	 */
	public Icon getSelectedIcon() {
		if (getButtonMode() == 3)
			return null;
		
		if (getIconResource() == null)
			return null;
		
		if (isSmallIcon())
			return getIconResource().getSelectedSmallIcon();
		else
			return getIconResource().getSelectedLargeIcon();
	}
	
	/**
	 * Answer the text to display based on the button mode and
	 * whether the icon for a particular state is available.
	 *
	 * @return  <CODE>String</CODE>
	 */
	public String getText() {
		// Any mode other than 1 returns the stored label. In mode 1 the label comes back only when
		// the icon for the current state is missing; otherwise null is returned.
		if (getButtonMode() != 1)
			return getButtonText();
		
		// getIcon falls back to a SwingUtility placeholder, so noNormalIcon is true only in mode 3,
		// with no IconResource, or for a top-level menu.
		boolean noNormalIcon = getIcon() == null;
		IconResource iconResource = getIconResource();
		
		// In icon-only mode the text is still shown when the icon for the
		// current state is not set
		if (isSelected() && isEnabled() && noNormalIcon &&
				(isSmallIcon() && iconResource.getSelectedSmallIcon() == null ||
				!isSmallIcon() && iconResource.getSelectedLargeIcon() == null))
			return getButtonText();
		
		if (isSelected() && !isEnabled() && noNormalIcon &&
				(isSmallIcon() && iconResource.getDisabledSelectedSmallIcon() == null ||
				!isSmallIcon() && iconResource.getDisabledSelectedLargeIcon() == null))
			return getButtonText();
		
		if (isSelected() && getModel().isRollover() && noNormalIcon &&
				(isSmallIcon() && iconResource.getRolloverSelectedSmallIcon() == null ||
				!isSmallIcon() && iconResource.getRolloverSelectedLargeIcon() == null ))
			return getButtonText();
		
		if (getModel().isRollover() && noNormalIcon &&
				(isSmallIcon() && iconResource.getRolloverSmallIcon() == null ||
				!isSmallIcon() && iconResource.getRolloverLargeIcon() == null))
			return getButtonText();
		
		// Enabled with no normal icon returns the label whatever the state icons checked above
		// hold.
		if (isEnabled() && noNormalIcon)
			return getButtonText();
		
		if (!isEnabled() && noNormalIcon &&
				(isSmallIcon() && iconResource.getDisabledSmallIcon() == null ||
				!isSmallIcon() && iconResource.getDisabledLargeIcon() == null))
			return getButtonText();
		
		return null;
	}
	
	/**
	 * Answer the number of visible components.
	 *
	 * @return int
	 */
	public int getVisibleComponentCount() {
		int count = 0;
		
		// Hidden category anchors and hidden separators are not counted.
		for (int index=getMenuComponentCount(); --index>=0;)
			if (getMenuComponent(index).isVisible())
				count++;
		
		return count;
	}
	
	/**
	 * Initialize instance variables.
	 */
	protected void initialize() {
		// Called by every constructor. buttonMode starts at 0, so setButtonMode(2) always changes
		// it and fires buttonMode. A fresh instance has no IconResource, so a default one is
		// created; constructors taking an IconResource replace it afterwards.
		setBorderPainted(true);
		setButtonMode(2);
		setRolloverEnabled(true);
		setSmallIcon(true);
		
		if (getIconResource() == null)
			setIconResource(new IconResource());
	}
	
	/**
	 * Insert a text label into the menu at the specified position.
	 *
	 * @param text the label
	 * @param index the index at which to insert the label
	 */
	public void insert(String text, int index) {
		add(ButtonFactory.getFactory().createMenuItem(text), index);
	}
	
	/**
	 *	Answer the property indicating whether or not a flat button is displayed.
	 */
	public boolean isFlatButton() {
		return flatButton;
	}
	
	/**
	 *	Answer a property indicating whether or not the buttons will used the small icon.
	 */
	public boolean isSmallIcon() {
		return smallIcon;
	}
	
	/**
	 * Set the DropDownModel used to generate the menu.
	 *
	 * @param dropDownModel the new model
	 * @exception NullPointerException if the parameter value is null
	 */
	public void setDropDownModel(DropDownModel dropDownModel) {
		// A null model is rejected with a localized NullPointerException message before any state
		// changes.
		if (dropDownModel == null) {
			ResourceBundle resourceBundle = UIToolsCore.getCore().getExceptionResourceBundle();
			String message = resourceBundle.getString("dropDownButton.setDropDownModel.npe");
			
			throw new NullPointerException(message);
		}
		
		DropDownModel oldDropDownModel = getDropDownModel();
		
		// Setting the same model again does nothing, so its items are not rebuilt.
		if (dropDownModel == oldDropDownModel)
			return;
		
		// Remove the existing listener, if necessary
		if (oldDropDownModel != null) {
			// Detached first so the old model no longer reaches this menu while its items are
			// taken out.
			oldDropDownModel.removeListDataListener(getDropDownModelListener());
			
			int count = oldDropDownModel.getSize();
			
			if (count > 0)
				removeItems(0, count-1);
		}
		
		this.dropDownModel = dropDownModel;
		
		// For an empty model the range is 0 to -1 and addItems adds nothing.
		addItems(0, dropDownModel.getSize()-1);
		
		setEnabled(getVisibleComponentCount() > 0);
		// The listener is registered only after the menu mirrors the new model.
		checkSeparator();
		
		// Add a listener to the model to respond to model changes
		dropDownModel.addListDataListener(getDropDownModelListener());
	}
	
	/**
	 * Set the property indicating whether or not a flat button is displayed.
	 *
	 * @param flatButton whether or not a flat button is used
	 */
	public void setFlatButton(boolean flatButton) {
		boolean oldFlatButton = isFlatButton();
		
		if (oldFlatButton == flatButton)
			return;
		
		this.flatButton = flatButton;
		
		// A flatButton change only repaints; buttonMode, iconResource and smallIcon also
		// revalidate because they change what is drawn and so the preferred size.
		firePropertyChange("flatButton", oldFlatButton, flatButton);
		repaint();
	}
	
	/**
	 * Answer a boolean indicating whether or not this menu is a top level menu
	 */
	public boolean isTopLevelMenu() {
		return getParent() instanceof JMenuBar ||
			getParent() instanceof JToolBar;
	}
	
	/**
	 * Remove the content between the indexes.
	 *
	 * @param index0 the start of the range
	 * @param index1 the end of the range
	 */
	private void removeItems(int index0, int index1) {
		Hashtable cache = getCache();
		
		// Walks from index1 down to index0 so removing a component does not shift the ones still
		// to be visited; for 2..4 the order is 4, 3, 2.
		for (int index=index1 + 1; --index>=index0;) {
			Component component = getMenuComponent(index);
			
			// If the component is being cached somewhere then remove it
			if (cache.containsValue(component)) {
				// The cache is keyed by model entry, so finding the entry for a component takes a
				// scan of the keys; only the first key mapped to this component is removed.
				for (Enumeration enumeration = cache.keys(); enumeration.hasMoreElements();) {
					Object action = enumeration.nextElement();
					
					if (cache.get(action) == component) {
						cache.remove(action);
						break;
					}
				}
			}
			
			super.remove(index);
		}
	}
	
	/**
	 * Remove and clean up the menu category.
	 */
	public void removeMenuCategory(MenuCategory menuCategory) {
		menuCategory.removeListDataListener(getMenuCategoryListDataListener());
		
		// Remove the line
		JMenuItem menuItem = (JMenuItem)getCache().get(menuCategory);
		int count = menuCategory.getItemCount();
		// Entries are taken to sit directly after the anchor, at startIndex + 1 through startIndex
		// + count. They are removed first, then the anchor, then its cache key.
		int startIndex = getComponentIndex(menuItem);
		
		if (count > 0)
			removeItems(startIndex + 1, startIndex + count);
		
		super.remove(menuItem);
		
		getCache().remove(menuCategory);
	}
	
	/**
	 * Set the <code>Action</code> for the <code>ToolBarMenu</code>.
	 * The action will handle the setting of the text, icon and state of the button.
	 *
	 * @param action a Action to associate with this menu
	 */
	public void setAction(Action action) {
		// Unregister the listeners registered for the previous action
		Action oldAction = getAction();
		
		// The old action's listeners come off before super.setAction so it stops receiving events
		// from this menu.
		if (oldAction != null) {
			if (oldAction instanceof MouseListener)
				removeMouseListener((MouseListener)oldAction);
			
			if (oldAction instanceof MenuListener) {
				removeMenuListener((MenuListener)oldAction);
			}
			
			// MenuAction is tested before DropDownAction and the branches exclude each other, so
			// an action that is both is handled only as a MenuAction.
			if (oldAction instanceof MenuAction) {
				MenuAction menuAction = (MenuAction)oldAction;
				
				menuAction.removeListDataListener(menuActionDataHandler);
				// Cleared so a later action that is not a MenuAction leaves no handler behind.
				menuActionDataHandler = null;
			}
			else if (oldAction instanceof DropDownAction) {
				DropDownAction dropDownAction = (DropDownAction)oldAction;
				
				if (dropDownAction.isUseModel()) {
					DropDownModel oldDropDownModel = getDropDownModel();
					
					if (oldDropDownModel != null) {
						oldDropDownModel.removeListDataListener(getDropDownModelListener());
						removeItems(0, oldDropDownModel.getSize()-1);
						dropDownModel = null;
					}
				}
			}
		}
		
		super.setAction(action);
		
		if (action != null) {
			if (action instanceof MouseListener)
				addMouseListener((MouseListener)action);
			
			if (action instanceof MenuListener)
				addMenuListener((MenuListener)action);
			
			if (action instanceof MenuAction) {
				MenuAction menuAction = (MenuAction)action;
				configureMenuFromMenuAction(menuAction);
				
				// A new handler is made for each MenuAction and kept in the field so it can be
				// removed when the action is replaced.
				menuActionDataHandler = createMenuActionListDataListener(menuAction);
				
				menuAction.addListDataListener(menuActionDataHandler);
			}
			else if (action instanceof DropDownAction) {
				DropDownAction dropDownAction = (DropDownAction)action;
				
				if (dropDownAction.isUseModel())
					setDropDownModel(dropDownAction.getDropDownModel());
			}
		}
	}
	
	/**
	 * Set the property indicating where the content is drawn on the button.
	 * The following modes are valid:
	 * <ul>
	 * <li>BUTTON_MODE_TEXT_ONLY</li>
	 * <li>BUTTON_MODE_TEXT_AND_ICON</li>
	 * <li>BUTTON_MODE_ICON_ONLY</li>
	 * </ul>
	 * @param buttonMode to be set to
	 */
	public void setButtonMode(int buttonMode) {
		int oldButtonMode = getButtonMode();
		
		if (oldButtonMode == buttonMode)
			return;
		
		this.buttonMode = buttonMode;
		
		firePropertyChange("buttonMode", oldButtonMode, buttonMode);
		revalidate();
		repaint();
	}
	
	/**
	 * The normal, disabled, pressed, rollover, and selected icons.
	 *
	 * @param iconResource The bundle of icons to be set.
	 */
	public void setIconResource(IconResource iconResource) {
		IconResource oldIconResource = getIconResource();
		
		// Compared by identity: setting the same IconResource instance again fires nothing.
		if (oldIconResource == iconResource)
			return;

		this.iconResource = iconResource;
		
		firePropertyChange("iconResource", oldIconResource, iconResource);
		revalidate();
		repaint();
	}
	
	/**
	 *  Set a property indicating whether or not the buttons will display
	 * the small icon.
	 *
	 * @param smallIcon whether or not the small icon is used.
	 */
	public void setSmallIcon(boolean smallIcon) {
		boolean oldSmallIcon = isSmallIcon();
		
		if (oldSmallIcon == smallIcon)
			return;
		
		this.smallIcon = smallIcon;
		
		firePropertyChange("smallIcon", oldSmallIcon, smallIcon);
		revalidate();
		repaint();
	}
	
	/**
	 * Set the visibility of the <code>ToolBarMenu</code>.
	 *
	 * @param visible a flag indicating whether or not the button becomes visible
	 */
	public void setVisible(boolean visible) {
		boolean oldVisible = isVisible();
		
		// With visibility unchanged neither super nor the event is called; "visible" fires after
		// the change has taken effect.
		if (oldVisible == visible)
			return;
		
		super.setVisible(visible);
		
		firePropertyChange("visible", oldVisible, visible);
	}
	
	/**
	 * The listener used to track modifications to the drop down model.
	 */
	protected class DropDownModelHandler implements ListDataListener {
		/**************************************************************************
	     * Notification from the <code>ListModel</code> that the contents have
	     * changed.
	     *
	    * @param e the event <code>ListModel</code>
		 */
		public void contentsChanged(ListDataEvent e) {
			int size = getDropDownModel().getSize();
			int count = getMenuComponentCount();
			
			// The components in the menu are removed, then every entry is added again through
			// addItems.
			if (count > 0)
				removeItems(0, count-1);
			
			if (size > 0)
				addItems(0, size-1);
			
			// The menu is disabled once no component is visible, and separators are rechecked
			// after each change.
			setEnabled(getVisibleComponentCount() > 0);
			checkSeparator();
		}
		
		/**************************************************************************
	    * Notification from the <code>ListModel</code> that the contents have
	    * been extended.
	    *
	    * @param e the event <code>ListModel</code>
		 */
		public void intervalAdded(ListDataEvent e) {
			addItems(e.getIndex0(), e.getIndex1());
			
			setEnabled(getVisibleComponentCount() > 0);
			checkSeparator();
		}
		
		/**************************************************************************
	    * Notification from the <code>ListModel</code> that the contents have
	    * be reduced.
	    *
	    * @param e the event <code>ListModel</code>
		 */
		public void intervalRemoved(ListDataEvent e) {
			removeItems(e.getIndex0(), e.getIndex1());
			
			setEnabled(getVisibleComponentCount() > 0);
			checkSeparator();
		}
	}
	
	/**
	 * The listener used to track modifications to the menu categories.
	 */
	protected class MenuCategoryListDataHandler implements ListDataListener {
		/**************************************************************************
	    * Notification from the <code>ListModel</code> that the contents have
	    * changed.
	    *
	    * @param e the event <code>ListModel</code>
		 */
		public void contentsChanged(ListDataEvent e) {
			MenuCategory menuCategory = (MenuCategory)e.getSource();
			int size = menuCategory.getItemCount();
			JMenuItem menuItem = (JMenuItem)getCache().get(menuCategory);
			int startIndex = getComponentIndex(menuItem);
			
			// The entries of the event's range, the category's former entries, are removed after the
			// anchor, then every entry is added again through addItems.
			removeItems(startIndex + e.getIndex0() + 1, startIndex + e.getIndex1() + 1);
			
			if (size > 0)
				addItems(menuCategory, startIndex + 1, 0, size-1);
			
			setEnabled(getVisibleComponentCount() > 0);
			checkSeparator();
		}
		
		/**************************************************************************
	    * Notification from the <code>ListModel</code> that the contents have
	    * been extended.
	    *
	    * @param e the event <code>ListModel</code>
		 */
		public void intervalAdded(ListDataEvent e) {
			MenuCategory menuCategory = (MenuCategory)e.getSource();
			JMenuItem menuItem = (JMenuItem)getCache().get(menuCategory);
			int startIndex = getComponentIndex(menuItem);
			
			// The range passed is index0 through index1; an event for 2..4 adds entries 2 to 4,
			// placed after the anchor line.
			addItems(menuCategory, startIndex + 1, e.getIndex0(), e.getIndex1());
			
			setEnabled(getVisibleComponentCount() > 0);
			checkSeparator();
		}
		
		/**************************************************************************
	    * Notification from the <code>ListModel</code> that the contents have
	    * be reduced.
	    *
	    * @param e the event <code>ListModel</code>
		 */
		public void intervalRemoved(ListDataEvent e) {
			JMenuItem menuItem = (JMenuItem)getCache().get(e.getSource());
			int startIndex = getComponentIndex(menuItem);
			
			// The + 1 steps past the anchor line, so category entry 0 maps to startIndex + 1.
			removeItems(startIndex + e.getIndex0() + 1, startIndex + e.getIndex1() + 1);
			
			setEnabled(getVisibleComponentCount() > 0);
			checkSeparator();
		}
	}
	
	/**
	 * Accessibility Class for ToolBarMenu.
	 *
	 */
	protected class AccessibleToolBarMenu extends AccessibleJMenu {
		/**
	 	* Construct an AccessibleToolBarMenu object.
	 	*/
		protected AccessibleToolBarMenu() {
			super();
		}
	}
}
