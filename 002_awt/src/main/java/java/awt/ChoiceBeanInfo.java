/*
 * Supplies java.beans introspection data for java.awt.Choice: a bean descriptor, a fixed set of
 * properties, a long list of public methods and the listener event sets, which the Introspector
 * finds through the ClassName-plus-BeanInfo naming convention. Each of the four getters builds new
 * descriptor objects on every call. They resolve owning and parameter classes through loadClass
 * and keep each resolved Class in a static cache field that all getters and instances share. Every
 * feature is described against Choice, Component or Object, whichever class the code looks it up
 * on. Any Exception inside a getter is printed and makes that getter return null, which the
 * Introspector reads as a cue to fall back to plain reflection.
 */
package java.awt;

import java.beans.BeanDescriptor;
import java.beans.EventSetDescriptor;
import java.beans.IndexedPropertyDescriptor;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
	A BeanInfo class describing a "Choice" component.
*/
public class ChoiceBeanInfo
		extends SimpleBeanInfo {

	/**
	 * Cached Class for Component, the owning class passed to the descriptors for every property,
	 * method and event set that Choice inherits from Component; null until first loaded. Every use
	 * copies it into a local, calls loadClass when the copy is null and writes the result back, so
	 * later lookups in any getter skip Class.forName. No lock guards this or the other cache
	 * fields; concurrent first calls may each run loadClass and each store its result.
	 */
	private static Class componentClassCache = null;

	/**
	 * Cached Class for the PropertyChangeListener interface. It is the parameter type in the one-
	 * and two-argument add and remove property change listener lookups, and the listener type of
	 * the propertyChange event set. It is filled by an inline conditional assignment the first
	 * time either getter needs it.
	 */
	private static Class propertyChangeListenerClassCache = null;

	/**
	 * Cached Class for ComponentListener, used as the single parameter type of
	 * addComponentListener and removeComponentListener and as the listener type of the component
	 * event set. Whichever of those two getters runs first fills it.
	 */
	private static Class componentListenerClassCache = null;

	/**
	 * Cached Class for MouseMotionListener; parameter type of addMouseMotionListener and
	 * removeMouseMotionListener and the listener type of the mouseMotion event set, whose listener
	 * methods mouseDragged and mouseMoved must exist on it.
	 */
	private static Class mouseMotionListenerClassCache = null;

	/**
	 * Cached Class for MouseListener; parameter type of addMouseListener and removeMouseListener,
	 * and the listener type of the mouse event set with its five listener method names.
	 */
	private static Class mouseListenerClassCache = null;

	/**
	 * Cached Class for HierarchyListener; shared by the add and remove hierarchy listener method
	 * lookups and the hierarchy event set, which names hierarchyChanged as its only listener
	 * method.
	 */
	private static Class hierarchyListenerClassCache = null;

	/**
	 * Cached Class for KeyListener; parameter type for addKeyListener and removeKeyListener and
	 * the listener type of the key event set with keyPressed, keyReleased and keyTyped.
	 */
	private static Class keyListenerClassCache = null;

	/**
	 * Cached Class for FocusListener; parameter type for addFocusListener and removeFocusListener
	 * and the listener type of the focus event set.
	 */
	private static Class focusListenerClassCache = null;

	/**
	 * Cached Class for Choice, the bean class. getBeanDescriptor hands it to the BeanDescriptor,
	 * and the other getters use it as the owning class for the features looked up on Choice, such
	 * as itemCount, select, addItem and the item event set. It stays null until the first getter
	 * that needs it runs.
	 */
	private static Class choiceClassCache = null;

	/**
	 * Cached Class for ItemListener; parameter type of addItemListener and removeItemListener,
	 * both looked up on Choice, and the listener type of the item event set.
	 */
	private static Class itemListenerClassCache = null;

	/**
	 * Cached Class for HierarchyBoundsListener; shared by the add and remove hierarchy bounds
	 * listener lookups and the hierarchyBounds event set with ancestorMoved and ancestorResized.
	 */
	private static Class hierarchyBoundsListenerClassCache = null;

	/**
	 * Cached Class for InputMethodListener; parameter type for addInputMethodListener and
	 * removeInputMethodListener and the listener type of the inputMethod event set.
	 */
	private static Class inputMethodListenerClassCache = null;

	/**
	 * Cached Class for String. It is the parameter type for insert(String, int), add, setName,
	 * select, remove and addItem taking a String, and the first parameter of the two-argument
	 * property change listener overloads.
	 */
	private static Class stringClassCache = null;

	/**
	 * Cached Class for ComponentOrientation, needed only as the parameter type of
	 * setComponentOrientation.
	 */
	private static Class componentOrientationClassCache = null;

	/**
	 * Cached Class for Object, used in two roles. It is the owning class for hashCode, equals,
	 * toString, getClass, notify, notifyAll and the three wait overloads, and the parameter type
	 * for equals and for the Event-plus-Object methods gotFocus, action and lostFocus.
	 */
	private static Class objectClassCache = null;

	/**
	 * Cached Class for Image. It is the first parameter of imageUpdate and of both prepareImage
	 * and both checkImage overloads; in the latter four it is paired with the ImageObserver cache.
	 */
	private static Class imageClassCache = null;

	/**
	 * Cached Class for Graphics, the single parameter type of printAll, update, print, paintAll
	 * and paint.
	 */
	private static Class graphicsClassCache = null;

	/**
	 * Cached Class for MenuComponent, the parameter type that tells remove(MenuComponent) on
	 * Component apart from the String and int remove overloads on Choice.
	 */
	private static Class menuComponentClassCache = null;

	/**
	 * Cached Class for Font, shared by the setFont and getFontMetrics lookups.
	 */
	private static Class fontClassCache = null;

	/**
	 * Cached Class for java.lang.Class itself, needed as the parameter type of getListeners.
	 */
	private static Class classClassCache = null;

	/**
	 * Cached Class for PopupMenu, the parameter type that selects add(PopupMenu) on Component
	 * rather than add(String) on Choice.
	 */
	private static Class popupMenuClassCache = null;

	/**
	 * Cached Class for Color, the parameter type of setBackground and setForeground.
	 */
	private static Class colorClassCache = null;

	/**
	 * Cached Class for Point. It is the parameter type of contains, getComponentAt, setLocation
	 * and getLocation in their Point-taking overloads, and it separates those from the int-pair or
	 * zero-argument versions.
	 */
	private static Class pointClassCache = null;

	/**
	 * Cached Class for PrintWriter, used by the list(PrintWriter, int) and list(PrintWriter)
	 * lookups.
	 */
	private static Class printWriterClassCache = null;

	/**
	 * Cached Class for Cursor, needed only for setCursor.
	 */
	private static Class cursorClassCache = null;

	/**
	 * Cached Class for Dimension. It is the parameter type of getSize(Dimension),
	 * resize(Dimension) and setSize(Dimension), and separates them from their int or zero-argument
	 * overloads.
	 */
	private static Class dimensionClassCache = null;

	/**
	 * Cached Class for ImageObserver, the last parameter of both prepareImage overloads and both
	 * checkImage overloads.
	 */
	private static Class imageObserverClassCache = null;

	/**
	 * Cached Class for the older java.awt.Event type. It is the first parameter of the mouse, key,
	 * focus and action handler methods and of deliverEvent, handleEvent and postEvent.
	 */
	private static Class eventClassCache = null;

	/**
	 * Cached Class for Locale, needed only for setLocale.
	 */
	private static Class localeClassCache = null;

	/**
	 * Cached Class for AWTEvent, the parameter of dispatchEvent; it is kept apart from the Event
	 * cache because the two are different types.
	 */
	private static Class awtEventClassCache = null;

	/**
	 * Cached Class for PrintStream, used by list(PrintStream, int) and list(PrintStream).
	 */
	private static Class printStreamClassCache = null;

	/**
	 * Cached Class for Rectangle, shared by setBounds(Rectangle) and getBounds(Rectangle).
	 */
	private static Class rectangleClassCache = null;

	/**
	 * Cached Class for DropTarget from java.awt.dnd, needed only for setDropTarget.
	 */
	private static Class dropTargetClassCache = null;

	/**
	 * Cached Class for ImageProducer, which selects createImage(ImageProducer) over
	 * createImage(int, int).
	 */
	private static Class imageProducerClassCache = null;

/**
	Get the bean descriptor  (use this to get display name etc).
	@return A BeanDescriptor for the Choice class.
*/
	public BeanDescriptor getBeanDescriptor () {
		// Builds a new BeanDescriptor on every call, with Choice as the bean class. It attaches
		// the named attribute isContainer as Boolean.FALSE for tools that query
		// getValue("isContainer").
		try {
			Class _beanClass = choiceClassCache;
			if (_beanClass == null) {
				_beanClass = loadClass("java.awt.Choice");
				choiceClassCache = _beanClass;
			}
			// The second argument is the customizer class; null means no customizer is declared
			// for Choice.
			BeanDescriptor _desc = new BeanDescriptor(_beanClass, null);
			_desc.setValue ("isContainer", Boolean.FALSE);
			return _desc;
		}
		catch (Exception e) {
			// loadClass reports a missing class as NoClassDefFoundError, an Error, which this
			// catch does not intercept. Only Exceptions from the descriptor code land here: the
			// trace goes to standard error and the method returns null, so the Introspector falls
			// back to reflection for the bean descriptor.
			e.printStackTrace();
			return (null);
		} 
	} 

/**
	Get the property descriptors for the Choice class.
	@return A PropertyDescriptor for each property.
*/
	public PropertyDescriptor[] getPropertyDescriptors() {
		// Declares one local per property, builds each descriptor in turn and returns them
		// together. If any constructor throws IntrospectionException, for example because an
		// accessor named here does not exist on the given class, the outer catch discards every
		// descriptor already built and returns null rather than a partial array.
		try {
			PropertyDescriptor _itemCount;
			PropertyDescriptor _background;
			PropertyDescriptor _name;
			PropertyDescriptor _font;
			PropertyDescriptor _selectedItem;
			PropertyDescriptor _visible;
			PropertyDescriptor _selectedIndex;
			PropertyDescriptor _accessibleContext;
			PropertyDescriptor _enabled;
			PropertyDescriptor _foreground;
			PropertyDescriptor _item;
			PropertyDescriptor _selectedObjects;
			// The cache is copied into a local and refilled only when null. The same three-step
			// block precedes every descriptor, so each block stands on its own; once the cache is
			// set, the check costs a single field read.
			Class _beanClass = choiceClassCache;
			if (_beanClass == null) {
				_beanClass = loadClass("java.awt.Choice");
				choiceClassCache = _beanClass;
			}
			// A null write method name makes itemCount read-only. PropertyDescriptor resolves
			// getItemCount by name on Choice, so renaming that method there makes this constructor
			// throw and empties the whole property list.
			_itemCount = new PropertyDescriptor("itemCount", _beanClass,
					"getItemCount",
					null);
			// setBound(true) tells tools that changes to this property fire PropertyChangeEvents,
			// so they may register a listener and expect notifications for it.
			_itemCount.setBound(true);

			// Properties inherited from Component are described against Component instead of
			// Choice, so the reflective lookup of getBackground and setBackground runs on that
			// class.
			Class _componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
			// PropertyDescriptor checks that the getter's return type and the setter's parameter
			// type agree and throws IntrospectionException if they do not; here both accessors
			// must deal in the same type for the background property.
			_background = new PropertyDescriptor("background", _componentClass,
					"getBackground",
					"setBackground");
			_background.setBound(true);
			// componentClassCache was filled by the block above, so the null branch cannot run
			// here. The block lets this descriptor be moved or deleted without depending on the
			// one before it.
			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
			// Left unbound, as are visible and enabled. Only the properties followed by
			// setBound(true) report themselves as bound.
			_name = new PropertyDescriptor("name", _componentClass,
					"getName",
					"setName");
			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
			_font = new PropertyDescriptor("font", _componentClass,
					"getFont",
					"setFont");
			_font.setBound(true);
			// _beanClass is refilled from the Choice cache before each Choice property. Nothing in
			// this method assigns another class to it, so it holds Choice whenever a Choice
			// property is built.
			_beanClass = choiceClassCache;
			if (_beanClass == null) {
				_beanClass = loadClass("java.awt.Choice");
				choiceClassCache = _beanClass;
			}
			// selectedItem has a read method only; tools show it but offer no way to set it
			// through this descriptor.
			_selectedItem = new PropertyDescriptor("selectedItem", _beanClass,
					"getSelectedItem",
					null);
			_selectedItem.setBound(true);

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
			// The explicit read name isVisible is used as given; no get-prefix is derived, because
			// the constructor takes both accessor names verbatim.
			_visible = new PropertyDescriptor("visible", _componentClass,
					"isVisible",
					"setVisible");
			_beanClass = choiceClassCache;
			if (_beanClass == null) {
				_beanClass = loadClass("java.awt.Choice");
				choiceClassCache = _beanClass;
			}
			// selectedIndex is read-only here, read through getSelectedIndex on Choice, and marked
			// bound below.
			_selectedIndex = new PropertyDescriptor("selectedIndex", _beanClass,
					"getSelectedIndex",
					null);
			_selectedIndex.setBound(true);

			_beanClass = choiceClassCache;
			if (_beanClass == null) {
				_beanClass = loadClass("java.awt.Choice");
				choiceClassCache = _beanClass;
			}
			// getAccessibleContext is resolved on Choice rather than Component, and the property
			// is read-only and marked bound.
			_accessibleContext = new PropertyDescriptor("accessibleContext", _beanClass,
					"getAccessibleContext",
					null);
			_accessibleContext.setBound(true);

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
			// enabled uses the isEnabled and setEnabled pair from Component and is not marked
			// bound.
			_enabled = new PropertyDescriptor("enabled", _componentClass,
					"isEnabled",
					"setEnabled");
			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
			// foreground pairs getForeground and setForeground on Component, like background
			// above, and is marked bound.
			_foreground = new PropertyDescriptor("foreground", _componentClass,
					"getForeground",
					"setForeground");
			_foreground.setBound(true);

			// This inner try isolates the indexed descriptor. If IndexedPropertyDescriptor rejects
			// the item accessors, its catch substitutes a plain descriptor instead of letting the
			// outer catch throw away every property.
			try {
				_beanClass = choiceClassCache;
				if (_beanClass == null) {
					_beanClass = loadClass("java.awt.Choice");
					choiceClassCache = _beanClass;
				}
				// The arguments are the name, the bean class, the whole-array read and write names
				// (both null, so no array accessors), the indexed read getItem(int) and no indexed
				// write. A tool therefore sees element access by index only, for example
				// getItem(0) for the first entry.
				_item = new IndexedPropertyDescriptor("item", _beanClass, null, null,
						"getItem", null);
			}
			catch (Exception e) {
				// The fallback reloads the Choice class the same way. A loadClass failure here
				// surfaces as an Error, not an Exception, so it leaves both catch blocks.
				_beanClass = choiceClassCache;
				if (_beanClass == null) {
					_beanClass = loadClass("java.awt.Choice");
					choiceClassCache = _beanClass;
				}
				// The fallback has no read or write method. It keeps an item entry in the returned
				// array, at index 10, so the array layout does not change with the branch taken;
				// _item is typed PropertyDescriptor so either branch's object fits.
				_item = new PropertyDescriptor("item", _beanClass,
						null,
						null);
}
			// Applies to whichever descriptor the try or the catch produced.
			_item.setBound(true);

			_beanClass = choiceClassCache;
			if (_beanClass == null) {
				_beanClass = loadClass("java.awt.Choice");
				choiceClassCache = _beanClass;
			}
			// selectedObjects is read through getSelectedObjects on Choice, has no write method
			// and is the last entry.
			_selectedObjects = new PropertyDescriptor("selectedObjects", _beanClass,
					"getSelectedObjects",
					null);
			_selectedObjects.setBound(true);

			// The twelve entries match the twelve locals declared at the top, in the same order:
			// itemCount at index 0, item at 10 and selectedObjects at 11.
			return new PropertyDescriptor[]{_itemCount, _background, _name, _font, _selectedItem, _visible, _selectedIndex, _accessibleContext, _enabled, _foreground, _item, _selectedObjects};
		}
		catch (Exception e) {
			// Reached for any Exception outside the inner try around item. The caller gets null
			// instead of a partial property list.
			e.printStackTrace();
			return (null);
		} 
	} 

/**
	Get the method descriptors for the Choice class.
	@return A MethodDescriptor for each method.
*/
	public MethodDescriptor[] getMethodDescriptors() {
		// Builds one MethodDescriptor per exposed method by calling Class.getMethod on the class
		// chosen for it, then returns them in declaration order. getMethod sees public members
		// only, searching the class and its supertypes. A single NoSuchMethodException from any
		// lookup jumps to the catch, and the whole result becomes null.
		try {
			// Overloads share a base name and take numeric suffixes in build order. For example,
			// _repaint, _repaint1, _repaint2 and _repaint3 describe repaint(), repaint(long, int,
			// int, int, int), repaint(int, int, int, int) and repaint(long).
			MethodDescriptor _insert;
			MethodDescriptor _setComponentOrientation;
			MethodDescriptor _hashCode;
			MethodDescriptor _add;
			MethodDescriptor _addFocusListener;
			MethodDescriptor _addHierarchyBoundsListener;
			MethodDescriptor _getComponentAt;
			MethodDescriptor _notifyAll;
			MethodDescriptor _equals;
			MethodDescriptor _addPropertyChangeListener;
			MethodDescriptor _isEnabled;
			MethodDescriptor _getSelectedItem;
			MethodDescriptor _removeHierarchyBoundsListener;
			MethodDescriptor _getSelectedIndex;
			MethodDescriptor _preferredSize;
			MethodDescriptor _enable;
			MethodDescriptor _getItemCount;
			MethodDescriptor _toString;
			MethodDescriptor _inside;
			MethodDescriptor _setSize;
			MethodDescriptor _getAlignmentY;
			MethodDescriptor _getClass;
			MethodDescriptor _validate;
			MethodDescriptor _notify;
			MethodDescriptor _getAlignmentX;
			MethodDescriptor _addInputMethodListener;
			MethodDescriptor _imageUpdate;
			MethodDescriptor _removeAll;
			MethodDescriptor _removeNotify;
			MethodDescriptor _printAll;
			MethodDescriptor _setLocation;
			MethodDescriptor _getMinimumSize;
			MethodDescriptor _remove;
			MethodDescriptor _setName;
			MethodDescriptor _list;
			MethodDescriptor _update;
			MethodDescriptor _setFont;
			MethodDescriptor _getDropTarget;
			MethodDescriptor _requestFocus;
			MethodDescriptor _resize;
			MethodDescriptor _removeComponentListener;
			MethodDescriptor _repaint;
			MethodDescriptor _getListeners;
			MethodDescriptor _add1;
			MethodDescriptor _getForeground;
			MethodDescriptor _removeMouseMotionListener;
			MethodDescriptor _getY;
			MethodDescriptor _getX;
			MethodDescriptor _getPreferredSize;
			MethodDescriptor _getWidth;
			MethodDescriptor _setBackground;
			MethodDescriptor _repaint1;
			MethodDescriptor _move;
			MethodDescriptor _contains;
			MethodDescriptor _getSelectedObjects;
			MethodDescriptor _transferFocus;
			MethodDescriptor _removeHierarchyListener;
			MethodDescriptor _getComponentOrientation;
			MethodDescriptor _size;
			MethodDescriptor _isValid;
			MethodDescriptor _list1;
			MethodDescriptor _getItem;
			MethodDescriptor _setCursor;
			MethodDescriptor _enable1;
			MethodDescriptor _isDoubleBuffered;
			MethodDescriptor _addNotify;
			MethodDescriptor _isVisible;
			MethodDescriptor _invalidate;
			MethodDescriptor _addItemListener;
			MethodDescriptor _layout;
			MethodDescriptor _getSize;
			MethodDescriptor _prepareImage;
			MethodDescriptor _getAccessibleContext;
			MethodDescriptor _enableInputMethods;
			MethodDescriptor _removeMouseListener;
			MethodDescriptor _mouseExit;
			MethodDescriptor _getCursor;
			MethodDescriptor _getGraphicsConfiguration;
			MethodDescriptor _print;
			MethodDescriptor _mouseEnter;
			MethodDescriptor _getName;
			MethodDescriptor _gotFocus;
			MethodDescriptor _action;
			MethodDescriptor _getPeer;
			MethodDescriptor _setEnabled;
			MethodDescriptor _wait;
			MethodDescriptor _isFocusTraversable;
			MethodDescriptor _getFont;
			MethodDescriptor _mouseUp;
			MethodDescriptor _deliverEvent;
			MethodDescriptor _wait1;
			MethodDescriptor _checkImage;
			MethodDescriptor _disable;
			MethodDescriptor _getColorModel;
			MethodDescriptor _getSize1;
			MethodDescriptor _createImage;
			MethodDescriptor _removeKeyListener;
			MethodDescriptor _select;
			MethodDescriptor _nextFocus;
			MethodDescriptor _paintAll;
			MethodDescriptor _setLocale;
			MethodDescriptor _isOpaque;
			MethodDescriptor _remove1;
			MethodDescriptor _getLocation;
			MethodDescriptor _location;
			MethodDescriptor _getToolkit;
			MethodDescriptor _wait2;
			MethodDescriptor _repaint2;
			MethodDescriptor _getComponentAt1;
			MethodDescriptor _countItems;
			MethodDescriptor _getBounds;
			MethodDescriptor _isShowing;
			MethodDescriptor _list2;
			MethodDescriptor _getBackground;
			MethodDescriptor _minimumSize;
			MethodDescriptor _dispatchEvent;
			MethodDescriptor _removePropertyChangeListener;
			MethodDescriptor _addPropertyChangeListener1;
			MethodDescriptor _getParent;
			MethodDescriptor _getLocale;
			MethodDescriptor _setLocation1;
			MethodDescriptor _show;
			MethodDescriptor _prepareImage1;
			MethodDescriptor _getMaximumSize;
			MethodDescriptor _addItem;
			MethodDescriptor _handleEvent;
			MethodDescriptor _list3;
			MethodDescriptor _removeFocusListener;
			MethodDescriptor _getInputMethodRequests;
			MethodDescriptor _postEvent;
			MethodDescriptor _mouseDown;
			MethodDescriptor _getTreeLock;
			MethodDescriptor _getGraphics;
			MethodDescriptor _setBounds;
			MethodDescriptor _hide;
			MethodDescriptor _doLayout;
			MethodDescriptor _removeInputMethodListener;
			MethodDescriptor _getLocation1;
			MethodDescriptor _removeItemListener;
			MethodDescriptor _mouseMove;
			MethodDescriptor _setVisible;
			MethodDescriptor _paint;
			MethodDescriptor _checkImage1;
			MethodDescriptor _getInputContext;
			MethodDescriptor _addMouseMotionListener;
			MethodDescriptor _getFontMetrics;
			MethodDescriptor _keyDown;
			MethodDescriptor _resize1;
			MethodDescriptor _addComponentListener;
			MethodDescriptor _select1;
			MethodDescriptor _hasFocus;
			MethodDescriptor _remove2;
			MethodDescriptor _repaint3;
			MethodDescriptor _contains1;
			MethodDescriptor _reshape;
			MethodDescriptor _getLocationOnScreen;
			MethodDescriptor _setForeground;
			MethodDescriptor _addMouseListener;
			MethodDescriptor _setBounds1;
			MethodDescriptor _setSize1;
			MethodDescriptor _isLightweight;
			MethodDescriptor _addKeyListener;
			MethodDescriptor _setDropTarget;
			MethodDescriptor _bounds;
			MethodDescriptor _addHierarchyListener;
			MethodDescriptor _show1;
			MethodDescriptor _list4;
			MethodDescriptor _keyUp;
			MethodDescriptor _locate;
			MethodDescriptor _isDisplayable;
			MethodDescriptor _removePropertyChangeListener1;
			MethodDescriptor _mouseDrag;
			MethodDescriptor _getBounds1;
			MethodDescriptor _getHeight;
			MethodDescriptor _lostFocus;
			MethodDescriptor _createImage1;
			// Choice is loaded before the first lookup, because insert is searched on Choice.
			Class _beanClass = choiceClassCache;
			if (_beanClass == null) {
				_beanClass = loadClass("java.awt.Choice");
				choiceClassCache = _beanClass;
			}
// The Class[] array is the whole varargs parameter list of getMethod, not a single element of
// it. The entries must match the target signature exactly in order and type,
// here insert(String, int). The conditional expression assigns the loaded class to the cache and
// yields it, so later lookups reuse the same field.
_insert = new MethodDescriptor(_beanClass.getMethod("insert", new Class[] {stringClassCache!=null?stringClassCache:(stringClassCache=loadClass("java.lang.String")),int.class}));

			// Component lookups use a separate local, _componentClass. It holds Component for the
			// whole method, since only the Component cache is ever assigned to it.
			Class _componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
// setComponentOrientation takes one ComponentOrientation argument, so the parameter array has
// exactly that one entry.
_setComponentOrientation = new MethodDescriptor(_componentClass.getMethod("setComponentOrientation", new Class[] {componentOrientationClassCache!=null?componentOrientationClassCache:(componentOrientationClassCache=loadClass("java.awt.ComponentOrientation"))}));

			// _beanClass is reused here to hold Object. Every later Choice lookup must therefore
			// reload it from choiceClassCache, as the block before _add does; without that reload
			// getMethod would search Object and throw NoSuchMethodException.
			_beanClass = objectClassCache;
			if (_beanClass == null) {
				_beanClass = loadClass("java.lang.Object");
				objectClassCache = _beanClass;
			}
// getMethod with no parameter types matches the zero-argument overload, which for hashCode is its
// only form.
_hashCode = new MethodDescriptor(_beanClass.getMethod("hashCode"));

			_beanClass = choiceClassCache;
			if (_beanClass == null) {
				_beanClass = loadClass("java.awt.Choice");
				choiceClassCache = _beanClass;
			}
// add(String) on Choice. _add1 later describes add(PopupMenu) on Component; only the parameter
// arrays tell the two apart.
_add = new MethodDescriptor(_beanClass.getMethod("add", new Class[] {stringClassCache!=null?stringClassCache:(stringClassCache=loadClass("java.lang.String"))}));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
// Listener registration methods are exposed twice, as plain methods here and as the add and remove
// methods of the event sets in getEventSetDescriptors.
_addFocusListener = new MethodDescriptor(_componentClass.getMethod("addFocusListener", new Class[] {focusListenerClassCache!=null?focusListenerClassCache:(focusListenerClassCache=loadClass("java.awt.event.FocusListener"))}));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_addHierarchyBoundsListener = new MethodDescriptor(_componentClass.getMethod("addHierarchyBoundsListener", new Class[] {hierarchyBoundsListenerClassCache!=null?hierarchyBoundsListenerClassCache:(hierarchyBoundsListenerClassCache=loadClass("java.awt.event.HierarchyBoundsListener"))}));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
// Primitive parameters must be given as int.class. A wrapper such as Integer.class would not match
// getComponentAt(int, int) and would raise NoSuchMethodException.
_getComponentAt = new MethodDescriptor(_componentClass.getMethod("getComponentAt", new Class[] {int.class,int.class}));

			_beanClass = objectClassCache;
			if (_beanClass == null) {
				_beanClass = loadClass("java.lang.Object");
				objectClassCache = _beanClass;
			}
// notifyAll, notify and wait are public methods of Object, so getMethod finds them there.
_notifyAll = new MethodDescriptor(_beanClass.getMethod("notifyAll"));

			_beanClass = objectClassCache;
			if (_beanClass == null) {
				_beanClass = loadClass("java.lang.Object");
				objectClassCache = _beanClass;
			}
// The block just above filled objectClassCache, so the inline conditional reads the cache and
// equals is resolved as equals(Object).
_equals = new MethodDescriptor(_beanClass.getMethod("equals", new Class[] {objectClassCache!=null?objectClassCache:(objectClassCache=loadClass("java.lang.Object"))}));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
// This is the one-argument addPropertyChangeListener; the two-argument form taking a property name
// is built later as _addPropertyChangeListener1.
_addPropertyChangeListener = new MethodDescriptor(_componentClass.getMethod("addPropertyChangeListener", new Class[] {propertyChangeListenerClassCache!=null?propertyChangeListenerClassCache:(propertyChangeListenerClassCache=loadClass("java.beans.PropertyChangeListener"))}));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_isEnabled = new MethodDescriptor(_componentClass.getMethod("isEnabled"));

			_beanClass = choiceClassCache;
			if (_beanClass == null) {
				_beanClass = loadClass("java.awt.Choice");
				choiceClassCache = _beanClass;
			}
// getSelectedItem also serves as a property read method. Method descriptors and property
// descriptors are built independently, so it appears in both lists.
_getSelectedItem = new MethodDescriptor(_beanClass.getMethod("getSelectedItem"));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_removeHierarchyBoundsListener = new MethodDescriptor(_componentClass.getMethod("removeHierarchyBoundsListener", new Class[] {hierarchyBoundsListenerClassCache!=null?hierarchyBoundsListenerClassCache:(hierarchyBoundsListenerClassCache=loadClass("java.awt.event.HierarchyBoundsListener"))}));

			_beanClass = choiceClassCache;
			if (_beanClass == null) {
				_beanClass = loadClass("java.awt.Choice");
				choiceClassCache = _beanClass;
			}
_getSelectedIndex = new MethodDescriptor(_beanClass.getMethod("getSelectedIndex"));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
// Methods named preferredSize, enable, inside, resize, move, size, layout and bounds are listed
// next to getPreferredSize, setEnabled and similar ones. The list contains exactly the names given
// here and nothing else getMethod could find.
_preferredSize = new MethodDescriptor(_componentClass.getMethod("preferredSize"));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
// enable() with no arguments; enable(boolean) is built separately as _enable1.
_enable = new MethodDescriptor(_componentClass.getMethod("enable"));

			_beanClass = choiceClassCache;
			if (_beanClass == null) {
				_beanClass = loadClass("java.awt.Choice");
				choiceClassCache = _beanClass;
			}
_getItemCount = new MethodDescriptor(_beanClass.getMethod("getItemCount"));

			_beanClass = objectClassCache;
			if (_beanClass == null) {
				_beanClass = loadClass("java.lang.Object");
				objectClassCache = _beanClass;
			}
_toString = new MethodDescriptor(_beanClass.getMethod("toString"));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
// inside(int, int) is found on Component with two int parameters, in the same order as
// contains(int, int) later.
_inside = new MethodDescriptor(_componentClass.getMethod("inside", new Class[] {int.class,int.class}));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_setSize = new MethodDescriptor(_componentClass.getMethod("setSize", new Class[] {int.class,int.class}));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_getAlignmentY = new MethodDescriptor(_componentClass.getMethod("getAlignmentY"));

			_beanClass = objectClassCache;
			if (_beanClass == null) {
				_beanClass = loadClass("java.lang.Object");
				objectClassCache = _beanClass;
			}
// getClass is looked up on Object with no parameters, like hashCode and toString.
_getClass = new MethodDescriptor(_beanClass.getMethod("getClass"));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_validate = new MethodDescriptor(_componentClass.getMethod("validate"));

			_beanClass = objectClassCache;
			if (_beanClass == null) {
				_beanClass = loadClass("java.lang.Object");
				objectClassCache = _beanClass;
			}
_notify = new MethodDescriptor(_beanClass.getMethod("notify"));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_getAlignmentX = new MethodDescriptor(_componentClass.getMethod("getAlignmentX"));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_addInputMethodListener = new MethodDescriptor(_componentClass.getMethod("addInputMethodListener", new Class[] {inputMethodListenerClassCache!=null?inputMethodListenerClassCache:(inputMethodListenerClassCache=loadClass("java.awt.event.InputMethodListener"))}));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
// imageUpdate needs six parameter types in exact order: Image, then five ints. Dropping or
// reordering one makes getMethod throw.
_imageUpdate = new MethodDescriptor(_componentClass.getMethod("imageUpdate", new Class[] {imageClassCache!=null?imageClassCache:(imageClassCache=loadClass("java.awt.Image")),int.class,int.class,int.class,int.class,int.class}));

			_beanClass = choiceClassCache;
			if (_beanClass == null) {
				_beanClass = loadClass("java.awt.Choice");
				choiceClassCache = _beanClass;
			}
// removeAll is looked up on Choice, where the block above restored _beanClass from the Choice
// cache.
_removeAll = new MethodDescriptor(_beanClass.getMethod("removeAll"));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_removeNotify = new MethodDescriptor(_componentClass.getMethod("removeNotify"));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
// printAll(Graphics) is the first use of the Graphics cache; update, print, paintAll and paint
// reuse it.
_printAll = new MethodDescriptor(_componentClass.getMethod("printAll", new Class[] {graphicsClassCache!=null?graphicsClassCache:(graphicsClassCache=loadClass("java.awt.Graphics"))}));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_setLocation = new MethodDescriptor(_componentClass.getMethod("setLocation", new Class[] {int.class,int.class}));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_getMinimumSize = new MethodDescriptor(_componentClass.getMethod("getMinimumSize"));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
// remove(MenuComponent) on Component. The String and int overloads on Choice become _remove1 and
// _remove2.
_remove = new MethodDescriptor(_componentClass.getMethod("remove", new Class[] {menuComponentClassCache!=null?menuComponentClassCache:(menuComponentClassCache=loadClass("java.awt.MenuComponent"))}));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_setName = new MethodDescriptor(_componentClass.getMethod("setName", new Class[] {stringClassCache!=null?stringClassCache:(stringClassCache=loadClass("java.lang.String"))}));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
// list() is the zero-argument overload. _list1 to _list4 cover the PrintWriter with int,
// PrintWriter, PrintStream with int and PrintStream forms.
_list = new MethodDescriptor(_componentClass.getMethod("list"));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_update = new MethodDescriptor(_componentClass.getMethod("update", new Class[] {graphicsClassCache!=null?graphicsClassCache:(graphicsClassCache=loadClass("java.awt.Graphics"))}));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_setFont = new MethodDescriptor(_componentClass.getMethod("setFont", new Class[] {fontClassCache!=null?fontClassCache:(fontClassCache=loadClass("java.awt.Font"))}));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_getDropTarget = new MethodDescriptor(_componentClass.getMethod("getDropTarget"));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_requestFocus = new MethodDescriptor(_componentClass.getMethod("requestFocus"));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_resize = new MethodDescriptor(_componentClass.getMethod("resize", new Class[] {int.class,int.class}));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_removeComponentListener = new MethodDescriptor(_componentClass.getMethod("removeComponentListener", new Class[] {componentListenerClassCache!=null?componentListenerClassCache:(componentListenerClassCache=loadClass("java.awt.event.ComponentListener"))}));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_repaint = new MethodDescriptor(_componentClass.getMethod("repaint"));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
// getListeners takes a Class argument, so the parameter array holds the Class object for
// java.lang.Class itself.
_getListeners = new MethodDescriptor(_componentClass.getMethod("getListeners", new Class[] {classClassCache!=null?classClassCache:(classClassCache=loadClass("java.lang.Class"))}));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
// add(PopupMenu) belongs to Component, unlike add(String), which is looked up on Choice.
_add1 = new MethodDescriptor(_componentClass.getMethod("add", new Class[] {popupMenuClassCache!=null?popupMenuClassCache:(popupMenuClassCache=loadClass("java.awt.PopupMenu"))}));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_getForeground = new MethodDescriptor(_componentClass.getMethod("getForeground"));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_removeMouseMotionListener = new MethodDescriptor(_componentClass.getMethod("removeMouseMotionListener", new Class[] {mouseMotionListenerClassCache!=null?mouseMotionListenerClassCache:(mouseMotionListenerClassCache=loadClass("java.awt.event.MouseMotionListener"))}));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_getY = new MethodDescriptor(_componentClass.getMethod("getY"));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_getX = new MethodDescriptor(_componentClass.getMethod("getX"));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_getPreferredSize = new MethodDescriptor(_componentClass.getMethod("getPreferredSize"));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_getWidth = new MethodDescriptor(_componentClass.getMethod("getWidth"));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_setBackground = new MethodDescriptor(_componentClass.getMethod("setBackground", new Class[] {colorClassCache!=null?colorClassCache:(colorClassCache=loadClass("java.awt.Color"))}));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
// The first parameter of this repaint overload is a long, so long.class is needed; int.class there
// would select no method.
_repaint1 = new MethodDescriptor(_componentClass.getMethod("repaint", new Class[] {long.class,int.class,int.class,int.class,int.class}));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_move = new MethodDescriptor(_componentClass.getMethod("move", new Class[] {int.class,int.class}));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
// contains(Point); the two-int overload follows later as _contains1.
_contains = new MethodDescriptor(_componentClass.getMethod("contains", new Class[] {pointClassCache!=null?pointClassCache:(pointClassCache=loadClass("java.awt.Point"))}));

			_beanClass = choiceClassCache;
			if (_beanClass == null) {
				_beanClass = loadClass("java.awt.Choice");
				choiceClassCache = _beanClass;
			}
_getSelectedObjects = new MethodDescriptor(_beanClass.getMethod("getSelectedObjects"));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_transferFocus = new MethodDescriptor(_componentClass.getMethod("transferFocus"));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_removeHierarchyListener = new MethodDescriptor(_componentClass.getMethod("removeHierarchyListener", new Class[] {hierarchyListenerClassCache!=null?hierarchyListenerClassCache:(hierarchyListenerClassCache=loadClass("java.awt.event.HierarchyListener"))}));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_getComponentOrientation = new MethodDescriptor(_componentClass.getMethod("getComponentOrientation"));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_size = new MethodDescriptor(_componentClass.getMethod("size"));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_isValid = new MethodDescriptor(_componentClass.getMethod("isValid"));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_list1 = new MethodDescriptor(_componentClass.getMethod("list", new Class[] {printWriterClassCache!=null?printWriterClassCache:(printWriterClassCache=loadClass("java.io.PrintWriter")),int.class}));

			_beanClass = choiceClassCache;
			if (_beanClass == null) {
				_beanClass = loadClass("java.awt.Choice");
				choiceClassCache = _beanClass;
			}
// getItem(int) on Choice; the same method backs the indexed item property.
_getItem = new MethodDescriptor(_beanClass.getMethod("getItem", new Class[] {int.class}));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_setCursor = new MethodDescriptor(_componentClass.getMethod("setCursor", new Class[] {cursorClassCache!=null?cursorClassCache:(cursorClassCache=loadClass("java.awt.Cursor"))}));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
// Boolean.TYPE is the same Class object as boolean.class, so this selects enable(boolean).
_enable1 = new MethodDescriptor(_componentClass.getMethod("enable", new Class[] {Boolean.TYPE}));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_isDoubleBuffered = new MethodDescriptor(_componentClass.getMethod("isDoubleBuffered"));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_addNotify = new MethodDescriptor(_componentClass.getMethod("addNotify"));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_isVisible = new MethodDescriptor(_componentClass.getMethod("isVisible"));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_invalidate = new MethodDescriptor(_componentClass.getMethod("invalidate"));

			_beanClass = choiceClassCache;
			if (_beanClass == null) {
				_beanClass = loadClass("java.awt.Choice");
				choiceClassCache = _beanClass;
			}
_addItemListener = new MethodDescriptor(_beanClass.getMethod("addItemListener", new Class[] {itemListenerClassCache!=null?itemListenerClassCache:(itemListenerClassCache=loadClass("java.awt.event.ItemListener"))}));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_layout = new MethodDescriptor(_componentClass.getMethod("layout"));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
// getSize(Dimension); the zero-argument getSize comes later as _getSize1.
_getSize = new MethodDescriptor(_componentClass.getMethod("getSize", new Class[] {dimensionClassCache!=null?dimensionClassCache:(dimensionClassCache=loadClass("java.awt.Dimension"))}));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
// Both parameter caches are filled inline from left to right when still null, so
// prepareImage(Image, ImageObserver) can be the first method to load either class.
_prepareImage = new MethodDescriptor(_componentClass.getMethod("prepareImage", new Class[] {imageClassCache!=null?imageClassCache:(imageClassCache=loadClass("java.awt.Image")),imageObserverClassCache!=null?imageObserverClassCache:(imageObserverClassCache=loadClass("java.awt.image.ImageObserver"))}));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_getAccessibleContext = new MethodDescriptor(_componentClass.getMethod("getAccessibleContext"));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_enableInputMethods = new MethodDescriptor(_componentClass.getMethod("enableInputMethods", new Class[] {Boolean.TYPE}));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_removeMouseListener = new MethodDescriptor(_componentClass.getMethod("removeMouseListener", new Class[] {mouseListenerClassCache!=null?mouseListenerClassCache:(mouseListenerClassCache=loadClass("java.awt.event.MouseListener"))}));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
// The Event-based mouse handlers all take (Event, int, int), so the parameter array pattern is
// shared by mouseEnter, mouseUp, mouseDown, mouseMove and mouseDrag.
_mouseExit = new MethodDescriptor(_componentClass.getMethod("mouseExit", new Class[] {eventClassCache!=null?eventClassCache:(eventClassCache=loadClass("java.awt.Event")),int.class,int.class}));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_getCursor = new MethodDescriptor(_componentClass.getMethod("getCursor"));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_getGraphicsConfiguration = new MethodDescriptor(_componentClass.getMethod("getGraphicsConfiguration"));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_print = new MethodDescriptor(_componentClass.getMethod("print", new Class[] {graphicsClassCache!=null?graphicsClassCache:(graphicsClassCache=loadClass("java.awt.Graphics"))}));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_mouseEnter = new MethodDescriptor(_componentClass.getMethod("mouseEnter", new Class[] {eventClassCache!=null?eventClassCache:(eventClassCache=loadClass("java.awt.Event")),int.class,int.class}));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_getName = new MethodDescriptor(_componentClass.getMethod("getName"));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
// gotFocus takes (Event, Object), the same signature as action and lostFocus.
_gotFocus = new MethodDescriptor(_componentClass.getMethod("gotFocus", new Class[] {eventClassCache!=null?eventClassCache:(eventClassCache=loadClass("java.awt.Event")),objectClassCache!=null?objectClassCache:(objectClassCache=loadClass("java.lang.Object"))}));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_action = new MethodDescriptor(_componentClass.getMethod("action", new Class[] {eventClassCache!=null?eventClassCache:(eventClassCache=loadClass("java.awt.Event")),objectClassCache!=null?objectClassCache:(objectClassCache=loadClass("java.lang.Object"))}));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_getPeer = new MethodDescriptor(_componentClass.getMethod("getPeer"));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_setEnabled = new MethodDescriptor(_componentClass.getMethod("setEnabled", new Class[] {Boolean.TYPE}));

			_beanClass = objectClassCache;
			if (_beanClass == null) {
				_beanClass = loadClass("java.lang.Object");
				objectClassCache = _beanClass;
			}
// Long.TYPE equals long.class, so this resolves wait(long); wait(long, int) and wait() follow as
// _wait1 and _wait2.
_wait = new MethodDescriptor(_beanClass.getMethod("wait", new Class[] {Long.TYPE}));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_isFocusTraversable = new MethodDescriptor(_componentClass.getMethod("isFocusTraversable"));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_getFont = new MethodDescriptor(_componentClass.getMethod("getFont"));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_mouseUp = new MethodDescriptor(_componentClass.getMethod("mouseUp", new Class[] {eventClassCache!=null?eventClassCache:(eventClassCache=loadClass("java.awt.Event")),int.class,int.class}));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_deliverEvent = new MethodDescriptor(_componentClass.getMethod("deliverEvent", new Class[] {eventClassCache!=null?eventClassCache:(eventClassCache=loadClass("java.awt.Event"))}));

			_beanClass = objectClassCache;
			if (_beanClass == null) {
				_beanClass = loadClass("java.lang.Object");
				objectClassCache = _beanClass;
			}
// wait(long, int) mixes Long.TYPE with int.class; each entry must match the declared primitive
// type exactly.
_wait1 = new MethodDescriptor(_beanClass.getMethod("wait", new Class[] {Long.TYPE,int.class}));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
// checkImage(Image, int, int, ImageObserver) has four parameters; the two-parameter overload is
// _checkImage1.
_checkImage = new MethodDescriptor(_componentClass.getMethod("checkImage", new Class[] {imageClassCache!=null?imageClassCache:(imageClassCache=loadClass("java.awt.Image")),int.class,int.class,imageObserverClassCache!=null?imageObserverClassCache:(imageObserverClassCache=loadClass("java.awt.image.ImageObserver"))}));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_disable = new MethodDescriptor(_componentClass.getMethod("disable"));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_getColorModel = new MethodDescriptor(_componentClass.getMethod("getColorModel"));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_getSize1 = new MethodDescriptor(_componentClass.getMethod("getSize"));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_createImage = new MethodDescriptor(_componentClass.getMethod("createImage", new Class[] {int.class,int.class}));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_removeKeyListener = new MethodDescriptor(_componentClass.getMethod("removeKeyListener", new Class[] {keyListenerClassCache!=null?keyListenerClassCache:(keyListenerClassCache=loadClass("java.awt.event.KeyListener"))}));

			_beanClass = choiceClassCache;
			if (_beanClass == null) {
				_beanClass = loadClass("java.awt.Choice");
				choiceClassCache = _beanClass;
			}
// select(String) on Choice; select(int) is _select1.
_select = new MethodDescriptor(_beanClass.getMethod("select", new Class[] {stringClassCache!=null?stringClassCache:(stringClassCache=loadClass("java.lang.String"))}));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_nextFocus = new MethodDescriptor(_componentClass.getMethod("nextFocus"));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_paintAll = new MethodDescriptor(_componentClass.getMethod("paintAll", new Class[] {graphicsClassCache!=null?graphicsClassCache:(graphicsClassCache=loadClass("java.awt.Graphics"))}));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_setLocale = new MethodDescriptor(_componentClass.getMethod("setLocale", new Class[] {localeClassCache!=null?localeClassCache:(localeClassCache=loadClass("java.util.Locale"))}));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_isOpaque = new MethodDescriptor(_componentClass.getMethod("isOpaque"));

			_beanClass = choiceClassCache;
			if (_beanClass == null) {
				_beanClass = loadClass("java.awt.Choice");
				choiceClassCache = _beanClass;
			}
_remove1 = new MethodDescriptor(_beanClass.getMethod("remove", new Class[] {stringClassCache!=null?stringClassCache:(stringClassCache=loadClass("java.lang.String"))}));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_getLocation = new MethodDescriptor(_componentClass.getMethod("getLocation"));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_location = new MethodDescriptor(_componentClass.getMethod("location"));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_getToolkit = new MethodDescriptor(_componentClass.getMethod("getToolkit"));

			_beanClass = objectClassCache;
			if (_beanClass == null) {
				_beanClass = loadClass("java.lang.Object");
				objectClassCache = _beanClass;
			}
// wait() with no arguments, the third wait overload.
_wait2 = new MethodDescriptor(_beanClass.getMethod("wait"));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_repaint2 = new MethodDescriptor(_componentClass.getMethod("repaint", new Class[] {int.class,int.class,int.class,int.class}));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_getComponentAt1 = new MethodDescriptor(_componentClass.getMethod("getComponentAt", new Class[] {pointClassCache!=null?pointClassCache:(pointClassCache=loadClass("java.awt.Point"))}));

			_beanClass = choiceClassCache;
			if (_beanClass == null) {
				_beanClass = loadClass("java.awt.Choice");
				choiceClassCache = _beanClass;
			}
// countItems is resolved on Choice with no parameters, separately from getItemCount.
_countItems = new MethodDescriptor(_beanClass.getMethod("countItems"));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_getBounds = new MethodDescriptor(_componentClass.getMethod("getBounds"));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_isShowing = new MethodDescriptor(_componentClass.getMethod("isShowing"));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_list2 = new MethodDescriptor(_componentClass.getMethod("list", new Class[] {printWriterClassCache!=null?printWriterClassCache:(printWriterClassCache=loadClass("java.io.PrintWriter"))}));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_getBackground = new MethodDescriptor(_componentClass.getMethod("getBackground"));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_minimumSize = new MethodDescriptor(_componentClass.getMethod("minimumSize"));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
// dispatchEvent takes AWTEvent, not Event, so it uses its own cache field.
_dispatchEvent = new MethodDescriptor(_componentClass.getMethod("dispatchEvent", new Class[] {awtEventClassCache!=null?awtEventClassCache:(awtEventClassCache=loadClass("java.awt.AWTEvent"))}));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_removePropertyChangeListener = new MethodDescriptor(_componentClass.getMethod("removePropertyChangeListener", new Class[] {propertyChangeListenerClassCache!=null?propertyChangeListenerClassCache:(propertyChangeListenerClassCache=loadClass("java.beans.PropertyChangeListener"))}));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
// The two-argument overload takes a String property name before the listener, so the parameter
// array lists String first.
_addPropertyChangeListener1 = new MethodDescriptor(_componentClass.getMethod("addPropertyChangeListener", new Class[] {stringClassCache!=null?stringClassCache:(stringClassCache=loadClass("java.lang.String")),propertyChangeListenerClassCache!=null?propertyChangeListenerClassCache:(propertyChangeListenerClassCache=loadClass("java.beans.PropertyChangeListener"))}));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_getParent = new MethodDescriptor(_componentClass.getMethod("getParent"));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_getLocale = new MethodDescriptor(_componentClass.getMethod("getLocale"));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_setLocation1 = new MethodDescriptor(_componentClass.getMethod("setLocation", new Class[] {pointClassCache!=null?pointClassCache:(pointClassCache=loadClass("java.awt.Point"))}));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_show = new MethodDescriptor(_componentClass.getMethod("show"));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_prepareImage1 = new MethodDescriptor(_componentClass.getMethod("prepareImage", new Class[] {imageClassCache!=null?imageClassCache:(imageClassCache=loadClass("java.awt.Image")),int.class,int.class,imageObserverClassCache!=null?imageObserverClassCache:(imageObserverClassCache=loadClass("java.awt.image.ImageObserver"))}));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_getMaximumSize = new MethodDescriptor(_componentClass.getMethod("getMaximumSize"));

			_beanClass = choiceClassCache;
			if (_beanClass == null) {
				_beanClass = loadClass("java.awt.Choice");
				choiceClassCache = _beanClass;
			}
// addItem(String) is looked up on Choice after _beanClass is restored to the Choice class.
_addItem = new MethodDescriptor(_beanClass.getMethod("addItem", new Class[] {stringClassCache!=null?stringClassCache:(stringClassCache=loadClass("java.lang.String"))}));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_handleEvent = new MethodDescriptor(_componentClass.getMethod("handleEvent", new Class[] {eventClassCache!=null?eventClassCache:(eventClassCache=loadClass("java.awt.Event"))}));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
// list(PrintStream, int); the single-PrintStream form is _list4.
_list3 = new MethodDescriptor(_componentClass.getMethod("list", new Class[] {printStreamClassCache!=null?printStreamClassCache:(printStreamClassCache=loadClass("java.io.PrintStream")),int.class}));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_removeFocusListener = new MethodDescriptor(_componentClass.getMethod("removeFocusListener", new Class[] {focusListenerClassCache!=null?focusListenerClassCache:(focusListenerClassCache=loadClass("java.awt.event.FocusListener"))}));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_getInputMethodRequests = new MethodDescriptor(_componentClass.getMethod("getInputMethodRequests"));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_postEvent = new MethodDescriptor(_componentClass.getMethod("postEvent", new Class[] {eventClassCache!=null?eventClassCache:(eventClassCache=loadClass("java.awt.Event"))}));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_mouseDown = new MethodDescriptor(_componentClass.getMethod("mouseDown", new Class[] {eventClassCache!=null?eventClassCache:(eventClassCache=loadClass("java.awt.Event")),int.class,int.class}));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_getTreeLock = new MethodDescriptor(_componentClass.getMethod("getTreeLock"));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_getGraphics = new MethodDescriptor(_componentClass.getMethod("getGraphics"));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_setBounds = new MethodDescriptor(_componentClass.getMethod("setBounds", new Class[] {int.class,int.class,int.class,int.class}));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_hide = new MethodDescriptor(_componentClass.getMethod("hide"));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_doLayout = new MethodDescriptor(_componentClass.getMethod("doLayout"));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_removeInputMethodListener = new MethodDescriptor(_componentClass.getMethod("removeInputMethodListener", new Class[] {inputMethodListenerClassCache!=null?inputMethodListenerClassCache:(inputMethodListenerClassCache=loadClass("java.awt.event.InputMethodListener"))}));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_getLocation1 = new MethodDescriptor(_componentClass.getMethod("getLocation", new Class[] {pointClassCache!=null?pointClassCache:(pointClassCache=loadClass("java.awt.Point"))}));

			_beanClass = choiceClassCache;
			if (_beanClass == null) {
				_beanClass = loadClass("java.awt.Choice");
				choiceClassCache = _beanClass;
			}
// removeItemListener is resolved on Choice, matching addItemListener and the item event set.
_removeItemListener = new MethodDescriptor(_beanClass.getMethod("removeItemListener", new Class[] {itemListenerClassCache!=null?itemListenerClassCache:(itemListenerClassCache=loadClass("java.awt.event.ItemListener"))}));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_mouseMove = new MethodDescriptor(_componentClass.getMethod("mouseMove", new Class[] {eventClassCache!=null?eventClassCache:(eventClassCache=loadClass("java.awt.Event")),int.class,int.class}));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_setVisible = new MethodDescriptor(_componentClass.getMethod("setVisible", new Class[] {Boolean.TYPE}));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_paint = new MethodDescriptor(_componentClass.getMethod("paint", new Class[] {graphicsClassCache!=null?graphicsClassCache:(graphicsClassCache=loadClass("java.awt.Graphics"))}));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_checkImage1 = new MethodDescriptor(_componentClass.getMethod("checkImage", new Class[] {imageClassCache!=null?imageClassCache:(imageClassCache=loadClass("java.awt.Image")),imageObserverClassCache!=null?imageObserverClassCache:(imageObserverClassCache=loadClass("java.awt.image.ImageObserver"))}));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_getInputContext = new MethodDescriptor(_componentClass.getMethod("getInputContext"));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_addMouseMotionListener = new MethodDescriptor(_componentClass.getMethod("addMouseMotionListener", new Class[] {mouseMotionListenerClassCache!=null?mouseMotionListenerClassCache:(mouseMotionListenerClassCache=loadClass("java.awt.event.MouseMotionListener"))}));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_getFontMetrics = new MethodDescriptor(_componentClass.getMethod("getFontMetrics", new Class[] {fontClassCache!=null?fontClassCache:(fontClassCache=loadClass("java.awt.Font"))}));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_keyDown = new MethodDescriptor(_componentClass.getMethod("keyDown", new Class[] {eventClassCache!=null?eventClassCache:(eventClassCache=loadClass("java.awt.Event")),int.class}));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_resize1 = new MethodDescriptor(_componentClass.getMethod("resize", new Class[] {dimensionClassCache!=null?dimensionClassCache:(dimensionClassCache=loadClass("java.awt.Dimension"))}));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_addComponentListener = new MethodDescriptor(_componentClass.getMethod("addComponentListener", new Class[] {componentListenerClassCache!=null?componentListenerClassCache:(componentListenerClassCache=loadClass("java.awt.event.ComponentListener"))}));

			_beanClass = choiceClassCache;
			if (_beanClass == null) {
				_beanClass = loadClass("java.awt.Choice");
				choiceClassCache = _beanClass;
			}
// select(int) on Choice, the index form of select.
_select1 = new MethodDescriptor(_beanClass.getMethod("select", new Class[] {int.class}));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_hasFocus = new MethodDescriptor(_componentClass.getMethod("hasFocus"));

			_beanClass = choiceClassCache;
			if (_beanClass == null) {
				_beanClass = loadClass("java.awt.Choice");
				choiceClassCache = _beanClass;
			}
// remove(int) on Choice, the third remove overload.
_remove2 = new MethodDescriptor(_beanClass.getMethod("remove", new Class[] {int.class}));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
// repaint(long), the single-argument overload, resolved with long.class.
_repaint3 = new MethodDescriptor(_componentClass.getMethod("repaint", new Class[] {long.class}));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_contains1 = new MethodDescriptor(_componentClass.getMethod("contains", new Class[] {int.class,int.class}));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_reshape = new MethodDescriptor(_componentClass.getMethod("reshape", new Class[] {int.class,int.class,int.class,int.class}));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_getLocationOnScreen = new MethodDescriptor(_componentClass.getMethod("getLocationOnScreen"));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_setForeground = new MethodDescriptor(_componentClass.getMethod("setForeground", new Class[] {colorClassCache!=null?colorClassCache:(colorClassCache=loadClass("java.awt.Color"))}));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_addMouseListener = new MethodDescriptor(_componentClass.getMethod("addMouseListener", new Class[] {mouseListenerClassCache!=null?mouseListenerClassCache:(mouseListenerClassCache=loadClass("java.awt.event.MouseListener"))}));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_setBounds1 = new MethodDescriptor(_componentClass.getMethod("setBounds", new Class[] {rectangleClassCache!=null?rectangleClassCache:(rectangleClassCache=loadClass("java.awt.Rectangle"))}));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_setSize1 = new MethodDescriptor(_componentClass.getMethod("setSize", new Class[] {dimensionClassCache!=null?dimensionClassCache:(dimensionClassCache=loadClass("java.awt.Dimension"))}));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_isLightweight = new MethodDescriptor(_componentClass.getMethod("isLightweight"));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_addKeyListener = new MethodDescriptor(_componentClass.getMethod("addKeyListener", new Class[] {keyListenerClassCache!=null?keyListenerClassCache:(keyListenerClassCache=loadClass("java.awt.event.KeyListener"))}));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
// setDropTarget takes java.awt.dnd.DropTarget, loaded the first time this lookup runs.
_setDropTarget = new MethodDescriptor(_componentClass.getMethod("setDropTarget", new Class[] {dropTargetClassCache!=null?dropTargetClassCache:(dropTargetClassCache=loadClass("java.awt.dnd.DropTarget"))}));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_bounds = new MethodDescriptor(_componentClass.getMethod("bounds"));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_addHierarchyListener = new MethodDescriptor(_componentClass.getMethod("addHierarchyListener", new Class[] {hierarchyListenerClassCache!=null?hierarchyListenerClassCache:(hierarchyListenerClassCache=loadClass("java.awt.event.HierarchyListener"))}));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
// show(boolean), distinct from the zero-argument show built as _show.
_show1 = new MethodDescriptor(_componentClass.getMethod("show", new Class[] {Boolean.TYPE}));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_list4 = new MethodDescriptor(_componentClass.getMethod("list", new Class[] {printStreamClassCache!=null?printStreamClassCache:(printStreamClassCache=loadClass("java.io.PrintStream"))}));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_keyUp = new MethodDescriptor(_componentClass.getMethod("keyUp", new Class[] {eventClassCache!=null?eventClassCache:(eventClassCache=loadClass("java.awt.Event")),int.class}));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_locate = new MethodDescriptor(_componentClass.getMethod("locate", new Class[] {int.class,int.class}));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_isDisplayable = new MethodDescriptor(_componentClass.getMethod("isDisplayable"));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
// The two-argument removePropertyChangeListener, which reuses the String and
// PropertyChangeListener caches filled earlier.
_removePropertyChangeListener1 = new MethodDescriptor(_componentClass.getMethod("removePropertyChangeListener", new Class[] {stringClassCache!=null?stringClassCache:(stringClassCache=loadClass("java.lang.String")),propertyChangeListenerClassCache!=null?propertyChangeListenerClassCache:(propertyChangeListenerClassCache=loadClass("java.beans.PropertyChangeListener"))}));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_mouseDrag = new MethodDescriptor(_componentClass.getMethod("mouseDrag", new Class[] {eventClassCache!=null?eventClassCache:(eventClassCache=loadClass("java.awt.Event")),int.class,int.class}));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_getBounds1 = new MethodDescriptor(_componentClass.getMethod("getBounds", new Class[] {rectangleClassCache!=null?rectangleClassCache:(rectangleClassCache=loadClass("java.awt.Rectangle"))}));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_getHeight = new MethodDescriptor(_componentClass.getMethod("getHeight"));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
_lostFocus = new MethodDescriptor(_componentClass.getMethod("lostFocus", new Class[] {eventClassCache!=null?eventClassCache:(eventClassCache=loadClass("java.awt.Event")),objectClassCache!=null?objectClassCache:(objectClassCache=loadClass("java.lang.Object"))}));

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
// createImage(ImageProducer), the last lookup; createImage(int, int) was built as _createImage.
_createImage1 = new MethodDescriptor(_componentClass.getMethod("createImage", new Class[] {imageProducerClassCache!=null?imageProducerClassCache:(imageProducerClassCache=loadClass("java.awt.image.ImageProducer"))}));
			// The array lists the descriptors in the order they were built, and tools read the
			// methods in this order.
			return new MethodDescriptor[]{_insert, _setComponentOrientation, _hashCode, _add, _addFocusListener, _addHierarchyBoundsListener, _getComponentAt, _notifyAll, _equals, _addPropertyChangeListener, _isEnabled, _getSelectedItem, _removeHierarchyBoundsListener, _getSelectedIndex, _preferredSize, _enable, _getItemCount, _toString, _inside, _setSize, _getAlignmentY, _getClass, _validate, _notify, _getAlignmentX, _addInputMethodListener, _imageUpdate, _removeAll, _removeNotify, _printAll, _setLocation, _getMinimumSize, _remove, _setName, _list, _update, _setFont, _getDropTarget, _requestFocus, _resize, _removeComponentListener, _repaint, _getListeners, _add1, _getForeground, _removeMouseMotionListener, _getY, _getX, _getPreferredSize, _getWidth, _setBackground, _repaint1, _move, _contains, _getSelectedObjects, _transferFocus, _removeHierarchyListener, _getComponentOrientation, _size, _isValid, _list1, _getItem, _setCursor, _enable1, _isDoubleBuffered, _addNotify, _isVisible, _invalidate, _addItemListener, _layout, _getSize, _prepareImage, _getAccessibleContext, _enableInputMethods, _removeMouseListener, _mouseExit, _getCursor, _getGraphicsConfiguration, _print, _mouseEnter, _getName, _gotFocus, _action, _getPeer, _setEnabled, _wait, _isFocusTraversable, _getFont, _mouseUp, _deliverEvent, _wait1, _checkImage, _disable, _getColorModel, _getSize1, _createImage, _removeKeyListener, _select, _nextFocus, _paintAll, _setLocale, _isOpaque, _remove1, _getLocation, _location, _getToolkit, _wait2, _repaint2, _getComponentAt1, _countItems, _getBounds, _isShowing, _list2, _getBackground, _minimumSize, _dispatchEvent, _removePropertyChangeListener, _addPropertyChangeListener1, _getParent, _getLocale, _setLocation1, _show, _prepareImage1, _getMaximumSize, _addItem, _handleEvent, _list3, _removeFocusListener, _getInputMethodRequests, _postEvent, _mouseDown, _getTreeLock, _getGraphics, _setBounds, _hide, _doLayout, _removeInputMethodListener, _getLocation1, _removeItemListener, _mouseMove, _setVisible, _paint, _checkImage1, _getInputContext, _addMouseMotionListener, _getFontMetrics, _keyDown, _resize1, _addComponentListener, _select1, _hasFocus, _remove2, _repaint3, _contains1, _reshape, _getLocationOnScreen, _setForeground, _addMouseListener, _setBounds1, _setSize1, _isLightweight, _addKeyListener, _setDropTarget, _bounds, _addHierarchyListener, _show1, _list4, _keyUp, _locate, _isDisplayable, _removePropertyChangeListener1, _mouseDrag, _getBounds1, _getHeight, _lostFocus, _createImage1};
		}
		catch (Exception e) {
			// Any failed lookup ends here, and the caller receives null instead of a partial
			// method list.
			e.printStackTrace();
			return (null);
		} 
	} 

/**
	Get the event set descriptors for the Choice class.
	@return An EventSetDescriptor for each event set.
*/
	public EventSetDescriptor[] getEventSetDescriptors() {
		// Builds ten EventSetDescriptors from the source class, set name, listener interface,
		// listener method names and add and remove method names. Each constructor resolves those
		// methods reflectively and throws IntrospectionException if any is missing.
		try {
			EventSetDescriptor _propertyChange;
			EventSetDescriptor _component;
			EventSetDescriptor _mouseMotion;
			EventSetDescriptor _mouse;
			EventSetDescriptor _hierarchy;
			EventSetDescriptor _key;
			EventSetDescriptor _focus;
			EventSetDescriptor _item;
			EventSetDescriptor _hierarchyBounds;
			EventSetDescriptor _inputMethod;
			Class _componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
			// propertyChange names a single listener method; addPropertyChangeListener and
			// removePropertyChangeListener are resolved on Component.
			_propertyChange = new EventSetDescriptor (_componentClass,
						"propertyChange",
						propertyChangeListenerClassCache!=null?propertyChangeListenerClassCache:(propertyChangeListenerClassCache=loadClass("java.beans.PropertyChangeListener")),
						new String[]{"propertyChange"},
						"addPropertyChangeListener",
						"removePropertyChangeListener");

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
			// Each of the four names must be a method of ComponentListener, or the constructor
			// throws and the whole method returns null.
			_component = new EventSetDescriptor (_componentClass,
						"component",
						componentListenerClassCache!=null?componentListenerClassCache:(componentListenerClassCache=loadClass("java.awt.event.ComponentListener")),
						new String[]{"componentHidden", "componentMoved", "componentResized", "componentShown"},
						"addComponentListener",
						"removeComponentListener");

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
			_mouseMotion = new EventSetDescriptor (_componentClass,
						"mouseMotion",
						mouseMotionListenerClassCache!=null?mouseMotionListenerClassCache:(mouseMotionListenerClassCache=loadClass("java.awt.event.MouseMotionListener")),
						new String[]{"mouseDragged", "mouseMoved"},
						"addMouseMotionListener",
						"removeMouseMotionListener");

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
			// The mouse set lists five listener methods, all of which must exist on MouseListener.
			_mouse = new EventSetDescriptor (_componentClass,
						"mouse",
						mouseListenerClassCache!=null?mouseListenerClassCache:(mouseListenerClassCache=loadClass("java.awt.event.MouseListener")),
						new String[]{"mouseClicked", "mouseEntered", "mouseExited", "mousePressed", "mouseReleased"},
						"addMouseListener",
						"removeMouseListener");

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
			_hierarchy = new EventSetDescriptor (_componentClass,
						"hierarchy",
						hierarchyListenerClassCache!=null?hierarchyListenerClassCache:(hierarchyListenerClassCache=loadClass("java.awt.event.HierarchyListener")),
						new String[]{"hierarchyChanged"},
						"addHierarchyListener",
						"removeHierarchyListener");

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
			_key = new EventSetDescriptor (_componentClass,
						"key",
						keyListenerClassCache!=null?keyListenerClassCache:(keyListenerClassCache=loadClass("java.awt.event.KeyListener")),
						new String[]{"keyPressed", "keyReleased", "keyTyped"},
						"addKeyListener",
						"removeKeyListener");

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
			_focus = new EventSetDescriptor (_componentClass,
						"focus",
						focusListenerClassCache!=null?focusListenerClassCache:(focusListenerClassCache=loadClass("java.awt.event.FocusListener")),
						new String[]{"focusGained", "focusLost"},
						"addFocusListener",
						"removeFocusListener");

			// _componentClass is reused to hold Choice, because the item set's add and remove
			// methods are looked up on Choice.
			_componentClass = choiceClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Choice");
				choiceClassCache = _componentClass;
			}
			_item = new EventSetDescriptor (_componentClass,
						"item",
						itemListenerClassCache!=null?itemListenerClassCache:(itemListenerClassCache=loadClass("java.awt.event.ItemListener")),
						new String[]{"itemStateChanged"},
						"addItemListener",
						"removeItemListener");

			// The local is reloaded from the Component cache here. Without it, hierarchyBounds and
			// inputMethod would be built with Choice as their source class.
			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
			_hierarchyBounds = new EventSetDescriptor (_componentClass,
						"hierarchyBounds",
						hierarchyBoundsListenerClassCache!=null?hierarchyBoundsListenerClassCache:(hierarchyBoundsListenerClassCache=loadClass("java.awt.event.HierarchyBoundsListener")),
						new String[]{"ancestorMoved", "ancestorResized"},
						"addHierarchyBoundsListener",
						"removeHierarchyBoundsListener");

			_componentClass = componentClassCache;
			if (_componentClass == null) {
				_componentClass = loadClass("java.awt.Component");
				componentClassCache = _componentClass;
			}
			// inputMethod names caretPositionChanged and inputMethodTextChanged, and registration
			// goes through Component.
			_inputMethod = new EventSetDescriptor (_componentClass,
						"inputMethod",
						inputMethodListenerClassCache!=null?inputMethodListenerClassCache:(inputMethodListenerClassCache=loadClass("java.awt.event.InputMethodListener")),
						new String[]{"caretPositionChanged", "inputMethodTextChanged"},
						"addInputMethodListener",
						"removeInputMethodListener");

			// The ten descriptors are returned in build order, with item at index 7.
			return new EventSetDescriptor[]{_propertyChange, _component, _mouseMotion, _mouse, _hierarchy, _key, _focus, _item, _hierarchyBounds, _inputMethod};
		}
		catch (Exception e) {
			// Any IntrospectionException from the ten constructors ends here, and the method
			// returns null.
			e.printStackTrace();
			return (null);
		} 
	} 

/**
	Load a class by name.
	@param name The name of the class to be loaded.
	@return The loaded class or interface.
*/
	static Class loadClass(String name) {
		// The one-argument Class.forName loads and initializes the class through the loader that
		// defined ChoiceBeanInfo.
		try {
			return Class.forName(name);
		}
		catch (ClassNotFoundException e) {
			// Turns the checked ClassNotFoundException into NoClassDefFoundError with the same
			// message, so the inline cache expressions need no try. Being an Error, it also passes
			// through the getters' catch (Exception) blocks to their callers.
			throw new NoClassDefFoundError (e.getMessage());
		} 
	} 
}
