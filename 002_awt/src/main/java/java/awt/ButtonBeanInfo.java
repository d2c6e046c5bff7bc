/*
 * Describes java.awt.Button to JavaBeans introspection by building new descriptor objects on every
 * call: one for the bean itself, nine properties, a long list of public methods and ten listener
 * event sets. Each descriptor names its target class and members by string and resolves them
 * through reflection, so every getter first obtains the Class objects it needs. Those Class
 * objects are memoized in private static fields that all four getters and all instances share. The
 * first lookup of a class, in whichever getter, loads it through classForName and stores it, and
 * later lookups only read the field; each lookup has its own null check, so no call order is
 * required. A reflective failure inside a getter is printed and makes that getter's whole result
 * null, while a class that cannot be loaded escapes as NoClassDefFoundError.
 */
package java.awt;

import java.beans.BeanDescriptor;
import java.beans.EventSetDescriptor;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * <p>A <code>SimpleBeanInfo</code> that exposes some of the properties,
 * events, actions, and flags of a java.awt.Button.</p>
 *
 * @see java.beans.SimpleBeanInfo
 * @see java.beans.BeanDescriptor
 * @see java.beans.EventSetDescriptor
 * @see java.beans.MethodDescriptor
 * @see java.beans.PropertyDescriptor
 */
public class ButtonBeanInfo extends SimpleBeanInfo {
    
    /**
     * Cache for the Component Class, which most descriptors below use as their declaring class.
     * Like every Class field here it starts null, is filled on first use by whichever getter needs
     * it, and is never reset, so later reads skip Class.forName. The fields are neither final nor
     * volatile and are written without locking, so concurrent first calls may each load the class
     * and each store it.
     */
    private static Class componentClass;
    
    /**
     * Cache for PropertyChangeListener, used as a parameter type of the one- and two-argument
     * add/remove listener methods and as the listener type of the propertyChange event set.
     */
    private static Class propertyChangeListenerClass;
    
    private static Class componentListenerClass;
    
    private static Class mouseMotionListenerClass;
    
    private static Class mouseListenerClass;
    
    private static Class hierarchyListenerClass;
    
    private static Class keyListenerClass;
    
    /**
     * Cache for the Button Class. Besides naming the bean in getBeanDescriptor, it serves as
     * declaring class only for members Button declares itself: the accessibleContext,
     * actionCommand and label properties, the action command, label and action listener methods,
     * and the action event set. Members inherited from Component are resolved against
     * componentClass instead.
     */
    private static Class buttonClass;
    
    private static Class actionListenerClass;
    
    private static Class focusListenerClass;
    
    private static Class hierarchyBoundsListenerClass;
    
    private static Class inputMethodListenerClass;
    
    /**
     * Cache for ComponentOrientation, needed only as the single parameter type that selects
     * setComponentOrientation.
     */
    private static Class componentOrientationClass;
    
    /**
     * Cache for java.lang.Object. It is the declaring class of the Object methods listed as bean
     * methods (hashCode, equals, toString, getClass, notify, notifyAll and the three wait forms)
     * and also a parameter type, for example the second argument of gotFocus, action and lostFocus
     * and the only argument of equals.
     */
    private static Class objectClass;
    
    private static Class imageClass;
    
    private static Class graphicsClass;
    
    private static Class menuComponentClass;
    
    /**
     * Cache for String, used as a parameter type of setName, setActionCommand and setLabel, and as
     * the leading property-name parameter of the two-argument property change listener methods.
     */
    private static Class stringClass;
    
    private static Class fontClass;
    
    /**
     * Cache for java.lang.Class, needed only as the single parameter type of getListeners.
     */
    private static Class classClass;
    
    private static Class popupMenuClass;
    
    private static Class colorClass;
    
    private static Class pointClass;
    
    /**
     * PrintWriter here and PrintStream below choose between the list overloads: list(PrintWriter),
     * list(PrintWriter, int), list(PrintStream) and list(PrintStream, int) each get their own
     * descriptor alongside the no-argument list().
     */
    private static Class printWriterClass;
    
    private static Class cursorClass;
    
    private static Class dimensionClass;
    
    /**
     * Cache for ImageObserver, the last parameter of both prepareImage and both checkImage
     * overloads; within each pair, the overloads differ only in whether two int parameters sit
     * between the Image and the observer.
     */
    private static Class imageObserverClass;
    
    /**
     * Cache for java.awt.Event, the first parameter of the Component handlers such as mouseDown,
     * keyDown, gotFocus, handleEvent and postEvent. It is a separate cache from awtEventClass,
     * which only the dispatchEvent lookup uses.
     */
    private static Class eventClass;
    
    private static Class localeClass;
    
    private static Class awtEventClass;
    
    private static Class printStreamClass;
    
    private static Class rectangleClass;
    
    private static Class dropTargetClass;
    
    /**
     * Cache for ImageProducer, needed only to select the createImage overload that takes a
     * producer rather than two int sizes.
     */
    private static Class imageProducerClass;
    
    /**
     * <p>Return a BeanDescriptor providing overall information about the
     * bean, including its Java class name.</p>
     *
     * @return A BeanDescriptor providing overall information about the
     * bean.
     *
     */
    public BeanDescriptor getBeanDescriptor() {
	
	// Resolves Button through the shared cache, so any getter that runs later finds buttonClass
	// already set and skips loading it.
	try {
	    Class button = buttonClass;
	    // True only until the first lookup of Button in any getter has stored the class; after
	    // that this branch is skipped.
	    if (button == null) {
		button = classForName("java.awt.Button");
		buttonClass = button;
	    }
	    
	    // The null second argument declares no customizer class, so the descriptor carries only
	    // the bean class.
	    BeanDescriptor _desc =
		new BeanDescriptor(button,
				   null);
	    
	    // Attaches the named attribute "isContainer" with the value FALSE; tools that read this
	    // attribute can treat Button as a component that does not hold children.
	    _desc.setValue("isContainer", Boolean.FALSE);
	    
	    return _desc;
	} catch (Exception e) {
	    // Any exception while building the descriptor is printed to standard error and turned into
	    // a null result, so callers must accept null. A NoClassDefFoundError from classForName is
	    // an Error, not an Exception, so it passes through this catch uncaught.
	    e.printStackTrace();
	    return null;
	}
    }
    
    /**
     * <p>Return an array of PropertyDescriptors describing the properties
     * supported by this bean.  Each entry in the array will include at least
     * the property name and data type, and will optionally include the
     * names of read and write methods and whether the property is bound.</p>
     *
     * @return An array of PropertyDescriptors describing the supported
     * properties of the bean.
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
	
	// Builds all nine PropertyDescriptors inside one try block; if any constructor throws, none of
	// them is returned and the caller gets null.
	try {
	    Class component = componentClass;
	    if (component == null) {
		component = classForName("java.awt.Component");
		componentClass = component;
	    }
	    
	    // The PropertyDescriptor constructor finds getBackground and setBackground on Component by
	    // name and checks that their types agree; a missing or mismatched accessor throws
	    // IntrospectionException and ends the whole method through the catch below.
	    PropertyDescriptor _background =
		new PropertyDescriptor("background",
				       component,
				       "getBackground",
				       "setBackground");
	    // Marking the property bound tells introspecting tools that a change to background fires a
	    // PropertyChangeEvent, which they can receive through the propertyChange event set built
	    // in getEventSetDescriptors.
	    _background.setBound(true);
	    
	    // Re-reads the shared field instead of reusing the earlier local. The first block already
	    // stored Component, so on this pass the null check fails and nothing is loaded again; the
	    // same holds for every later component block in this method.
	    Class component2 = componentClass;
	    if (component2 == null) {
		component2 = classForName("java.awt.Component");
		componentClass = component2;
	    }
	    
	    // Unlike background, name is not marked bound, so tools are not told to expect change
	    // events for it; visible and enabled below are likewise left unbound.
	    PropertyDescriptor _name =
		new PropertyDescriptor("name",
				       component2,
				       "getName",
				       "setName");
	    
	    Class component3 = componentClass;
	    if (component3 == null) {
		component3 = classForName("java.awt.Component");
		componentClass = component3;
	    }
	    
	    // The font property is resolved with getFont/setFont on Component and, like background and
	    // foreground, is marked bound.
	    PropertyDescriptor _font =
		new PropertyDescriptor("font",
				       component3,
				       "getFont",
				       "setFont");
	    _font.setBound(true);
	    
	    Class component4 = componentClass;
	    if (component4 == null) {
		component4 = classForName("java.awt.Component");
		componentClass = component4;
	    }
	    
	    // isVisible is passed as the read method, the is-prefixed boolean form, rather than a
	    // get-prefixed name.
	    PropertyDescriptor _visible =
		new PropertyDescriptor("visible",
				       component4,
				       "isVisible",
				       "setVisible");
	    
	    Class button2 = buttonClass;
	    if (button2 == null) {
		button2 = classForName("java.awt.Button");
		buttonClass = button2;
	    }
	    
	    // A null write method makes accessibleContext read-only; it is the only one of the nine
	    // properties with no setter, and it is resolved against Button rather than Component.
	    PropertyDescriptor _accessibleContext =
		new PropertyDescriptor("accessibleContext",
				       button2,
				       "getAccessibleContext",
				       null);
	    // Although no setter exists, this descriptor is still marked bound, so tools are told to
	    // expect change events for a value they can only read.
	    _accessibleContext.setBound(true);
	    
	    Class component5 = componentClass;
	    if (component5 == null) {
		component5 = classForName("java.awt.Component");
		componentClass = component5;
	    }
	    
	    // enabled uses the is-prefixed read method, like visible, and is also left unbound.
	    PropertyDescriptor _enabled =
		new PropertyDescriptor("enabled",
				       component5,
				       "isEnabled",
				       "setEnabled");
	    
	    Class component6 = componentClass;
	    if (component6 == null) {
		component6 = classForName("java.awt.Component");
		componentClass = component6;
	    }
	    
	    // foreground pairs with background above: both are resolved on Component and both are
	    // marked bound.
	    PropertyDescriptor _foreground =
		new PropertyDescriptor("foreground",
				       component6,
				       "getForeground",
				       "setForeground");
	    _foreground.setBound(true);
	    
	    Class button3 = buttonClass;
	    if (button3 == null) {
		button3 = classForName("java.awt.Button");
		buttonClass = button3;
	    }
	    
	    // actionCommand and label below are the two writable properties declared on Button itself
	    // rather than on Component; both are marked bound.
	    PropertyDescriptor _actionCommand =
		new PropertyDescriptor("actionCommand",
				       button3,
				       "getActionCommand",
				       "setActionCommand");
	    _actionCommand.setBound(true);
	    
	    Class button4 = buttonClass;
	    if (button4 == null) {
		button4 = classForName("java.awt.Button");
		buttonClass = button4;
	    }
	    
	    // getLabel and setLabel must exist on Button with matching String types, or the
	    // constructor throws and the whole result becomes null.
	    PropertyDescriptor _label =
		new PropertyDescriptor("label",
				       button4,
				       "getLabel",
				       "setLabel");
	    _label.setBound(true);
	    
	    // The array follows construction order and holds nine entries, none of them null, because
	    // any failed construction jumps to the catch before this line runs.
	    return new PropertyDescriptor[]{_background, _name, _font, _visible, _accessibleContext, _enabled, _foreground, _actionCommand, _label};
	} catch (Exception e) {
	    // Printing and returning null instead of rethrowing means a failure looks to the
	    // Introspector like no explicit property information, and for a null property array it
	    // falls back to its own automatic analysis.
	    e.printStackTrace();
	    return null;
	}
    }
    
    /**
     * <p>Return an array of MethodDescriptors describing the methods that
     * may be invoked on this bean by application builders.  Each entry
     * in the array will describe a public method.</p>
     *
     * @return An array of MethodDescriptors describing the methods that
     * may be invoked on this bean.
     */
    public MethodDescriptor[] getMethodDescriptors() {
	
	// Each block resolves a declaring class, fills a Class[] with the parameter types in declared
	// order, and asks Class.getMethod for that public method, wrapping the Method in a
	// MethodDescriptor. getMethod matches the name and the full parameter list, so the array alone
	// picks among overloads. One NoSuchMethodException from any lookup sends control to the catch
	// and makes the whole list null.
	try {
	    Class component = componentClass;
	    if (component == null) {
		component = classForName("java.awt.Component");
		componentClass = component;
	    }
	    
	    // A one-slot array, because setComponentOrientation takes a single ComponentOrientation.
	    Class[] argTypes = new Class[1];
	    Class componentOrientation = componentOrientationClass;
	    if (componentOrientation == null) {
		componentOrientation = classForName("java.awt.ComponentOrientation");
		componentOrientationClass = componentOrientation;
	    }
	    argTypes[0] = componentOrientation;
	    MethodDescriptor _setComponentOrientation =
		new MethodDescriptor(component.getMethod("setComponentOrientation",
							 argTypes));
	    
	    // Object methods are resolved on Object rather than on Component, so these descriptors
	    // wrap Object's own declarations.
	    Class object = objectClass;
	    if (object == null) {
		object = classForName("java.lang.Object");
		objectClass = object;
	    }
	    
	    // getMethod with only a name passes an empty parameter list, so this finds the no-argument
	    // hashCode.
	    MethodDescriptor _hashCode =
		new MethodDescriptor(object.getMethod("hashCode"));
	    
	    Class component2 = componentClass;
	    if (component2 == null) {
		component2 = classForName("java.awt.Component");
		componentClass = component2;
	    }
	    
	    // Each listener method gets a fresh one-slot array holding its listener interface, here
	    // FocusListener for addFocusListener.
	    Class[] argTypes2 = new Class[1];
	    Class focusListener = focusListenerClass;
	    if (focusListener == null) {
		focusListener = classForName("java.awt.event.FocusListener");
		focusListenerClass = focusListener;
	    }
	    argTypes2[0] = focusListener;
	    MethodDescriptor _addFocusListener =
		new MethodDescriptor(component2.getMethod("addFocusListener",
							  argTypes2));
	    
	    Class component3 = componentClass;
	    if (component3 == null) {
		component3 = classForName("java.awt.Component");
		componentClass = component3;
	    }
	    
	    Class[] argTypes3 = new Class[1];
	    Class hierarchyBoundsListener = hierarchyBoundsListenerClass;
	    if (hierarchyBoundsListener == null) {
		hierarchyBoundsListener = classForName("java.awt.event.HierarchyBoundsListener");
		hierarchyBoundsListenerClass = hierarchyBoundsListener;
	    }
	    argTypes3[0] = hierarchyBoundsListener;
	    MethodDescriptor _addHierarchyBoundsListener =
		new MethodDescriptor(component3.getMethod("addHierarchyBoundsListener",
							  argTypes3));
	    
	    Class component4 = componentClass;
	    if (component4 == null) {
		component4 = classForName("java.awt.Component");
		componentClass = component4;
	    }
	    
	    // An inline array of two Integer.TYPE entries selects getComponentAt(int, int); the Point
	    // overload is looked up separately further down as _getComponentAt1.
	    MethodDescriptor _getComponentAt =
		new MethodDescriptor(component4.getMethod("getComponentAt", new Class[]{Integer.TYPE, Integer.TYPE}));
	    
	    Class object2 = objectClass;
	    if (object2 == null) {
		object2 = classForName("java.lang.Object");
		objectClass = object2;
	    }
	    
	    // notifyAll, notify and the three wait overloads are listed as bean methods too, each
	    // resolved on Object.
	    MethodDescriptor _notifyAll =
		new MethodDescriptor(object2.getMethod("notifyAll"));
	    
	    Class object3 = objectClass;
	    if (object3 == null) {
		object3 = classForName("java.lang.Object");
		objectClass = object3;
	    }
	    
	    // object3 and object4 read the same cached Object class: object3 is where equals is looked
	    // up and object4 fills its only parameter, matching equals(Object).
	    Class[] argTypes4 = new Class[1];
	    Class object4 = objectClass;
	    if (object4 == null) {
		object4 = classForName("java.lang.Object");
		objectClass = object4;
	    }
	    argTypes4[0] = object4;
	    MethodDescriptor _equals =
		new MethodDescriptor(object3.getMethod("equals",
						       argTypes4));
	    
	    Class button = buttonClass;
	    if (button == null) {
		button = classForName("java.awt.Button");
		buttonClass = button;
	    }
	    
	    // Looked up on Button, where getActionCommand is declared; the same accessor also backs
	    // the actionCommand property, but the two descriptors are built independently.
	    MethodDescriptor _getActionCommand =
		new MethodDescriptor(button.getMethod("getActionCommand"));
	    
	    Class component5 = componentClass;
	    if (component5 == null) {
		component5 = classForName("java.awt.Component");
		componentClass = component5;
	    }
	    
	    // This is the one-argument addPropertyChangeListener; the two-argument form with a leading
	    // String comes later as _addPropertyChangeListener1.
	    Class[] argTypes5 = new Class[1];
	    Class propertyChangeListener = propertyChangeListenerClass;
	    if (propertyChangeListener == null) {
		propertyChangeListener = classForName("java.beans.PropertyChangeListener");
		propertyChangeListenerClass = propertyChangeListener;
	    }
	    argTypes5[0] = propertyChangeListener;
	    MethodDescriptor _addPropertyChangeListener =
		new MethodDescriptor(component5.getMethod("addPropertyChangeListener",
							  argTypes5));
	    
	    Class component6 = componentClass;
	    if (component6 == null) {
		component6 = classForName("java.awt.Component");
		componentClass = component6;
	    }
	    
	    MethodDescriptor _isEnabled =
		new MethodDescriptor(component6.getMethod("isEnabled"));
	    
	    Class component7 = componentClass;
	    if (component7 == null) {
		component7 = classForName("java.awt.Component");
		componentClass = component7;
	    }
	    
	    Class[] argTypes6 = new Class[1];
	    // hierarchyBoundsListener2 re-reads the cache that the add block above filled, so this
	    // second lookup loads nothing.
	    Class hierarchyBoundsListener2 = hierarchyBoundsListenerClass;
	    if (hierarchyBoundsListener2 == null) {
		hierarchyBoundsListener2 = classForName("java.awt.event.HierarchyBoundsListener");
		hierarchyBoundsListenerClass = hierarchyBoundsListener2;
	    }
	    argTypes6[0] = hierarchyBoundsListener2;
	    MethodDescriptor _removeHierarchyBoundsListener =
		new MethodDescriptor(component7.getMethod("removeHierarchyBoundsListener",
							  argTypes6));
	    
	    Class component8 = componentClass;
	    if (component8 == null) {
		component8 = classForName("java.awt.Component");
		componentClass = component8;
	    }
	    
	    // preferredSize and getPreferredSize become separate entries because getMethod resolves
	    // each name on its own; the same pairing appears for minimumSize, size, location and
	    // bounds.
	    MethodDescriptor _preferredSize =
		new MethodDescriptor(component8.getMethod("preferredSize"));
	    
	    Class component9 = componentClass;
	    if (component9 == null) {
		component9 = classForName("java.awt.Component");
		componentClass = component9;
	    }
	    
	    // The no-argument enable; enable(boolean) is built later as _enable1, where Boolean.TYPE
	    // selects that overload.
	    MethodDescriptor _enable =
		new MethodDescriptor(component9.getMethod("enable"));
	    
	    Class object5 = objectClass;
	    if (object5 == null) {
		object5 = classForName("java.lang.Object");
		objectClass = object5;
	    }
	    
	    MethodDescriptor _toString =
		new MethodDescriptor(object5.getMethod("toString"));
	    
	    Class component10 = componentClass;
	    if (component10 == null) {
		component10 = classForName("java.awt.Component");
		componentClass = component10;
	    }
	    
	    // Integer.TYPE is the primitive int class, so this array matches inside(int, int);
	    // Integer.class in its place would name a different signature, find no method, and fail
	    // the whole list.
	    MethodDescriptor _inside =
		new MethodDescriptor(component10.getMethod("inside", new Class[]{Integer.TYPE, Integer.TYPE}));
	    
	    Class component11 = componentClass;
	    if (component11 == null) {
		component11 = classForName("java.awt.Component");
		componentClass = component11;
	    }
	    
	    // setSize(int, int); the Dimension overload is built later as _setSize1.
	    MethodDescriptor _setSize =
		new MethodDescriptor(component11.getMethod("setSize", new Class[]{Integer.TYPE, Integer.TYPE}));
	    
	    Class component12 = componentClass;
	    if (component12 == null) {
		component12 = classForName("java.awt.Component");
		componentClass = component12;
	    }
	    
	    MethodDescriptor _getAlignmentY =
		new MethodDescriptor(component12.getMethod("getAlignmentY"));
	    
	    Class object6 = objectClass;
	    if (object6 == null) {
		object6 = classForName("java.lang.Object");
		objectClass = object6;
	    }
	    
	    // getClass is resolved on Object like the other inherited Object methods, so it appears
	    // among the bean's methods.
	    MethodDescriptor _getClass =
		new MethodDescriptor(object6.getMethod("getClass"));
	    
	    Class component13 = componentClass;
	    if (component13 == null) {
		component13 = classForName("java.awt.Component");
		componentClass = component13;
	    }
	    
	    MethodDescriptor _validate =
		new MethodDescriptor(component13.getMethod("validate"));
	    
	    Class object7 = objectClass;
	    if (object7 == null) {
		object7 = classForName("java.lang.Object");
		objectClass = object7;
	    }
	    
	    MethodDescriptor _notify =
		new MethodDescriptor(object7.getMethod("notify"));
	    
	    Class component14 = componentClass;
	    if (component14 == null) {
		component14 = classForName("java.awt.Component");
		componentClass = component14;
	    }
	    
	    MethodDescriptor _getAlignmentX =
		new MethodDescriptor(component14.getMethod("getAlignmentX"));
	    
	    Class component15 = componentClass;
	    if (component15 == null) {
		component15 = classForName("java.awt.Component");
		componentClass = component15;
	    }
	    
	    // InputMethodListener is cached here and reused by the removeInputMethodListener block and
	    // by the inputMethod event set.
	    Class[] argTypes7 = new Class[1];
	    Class inputMethodListener = inputMethodListenerClass;
	    if (inputMethodListener == null) {
		inputMethodListener = classForName("java.awt.event.InputMethodListener");
		inputMethodListenerClass = inputMethodListener;
	    }
	    argTypes7[0] = inputMethodListener;
	    MethodDescriptor _addInputMethodListener =
		new MethodDescriptor(component15.getMethod("addInputMethodListener",
							   argTypes7));
	    
	    Class component16 = componentClass;
	    if (component16 == null) {
		component16 = classForName("java.awt.Component");
		componentClass = component16;
	    }
	    
	    // Six slots: index 0 holds Image and indices 1 to 5 hold int, matching imageUpdate(Image,
	    // int, int, int, int, int); an array of any other length or order would make getMethod
	    // miss.
	    Class[] argTypes8 = new Class[6];
	    Class image = imageClass;
	    if (image == null) {
		image = classForName("java.awt.Image");
		imageClass = image;
	    }
	    argTypes8[0] = image;
	    argTypes8[1] = Integer.TYPE;
	    argTypes8[2] = Integer.TYPE;
	    argTypes8[3] = Integer.TYPE;
	    argTypes8[4] = Integer.TYPE;
	    argTypes8[5] = Integer.TYPE;
	    MethodDescriptor _imageUpdate =
		new MethodDescriptor(component16.getMethod("imageUpdate",
							   argTypes8));
	    
	    Class component17 = componentClass;
	    if (component17 == null) {
		component17 = classForName("java.awt.Component");
		componentClass = component17;
	    }
	    
	    MethodDescriptor _removeNotify =
		new MethodDescriptor(component17.getMethod("removeNotify"));
	    
	    Class component18 = componentClass;
	    if (component18 == null) {
		component18 = classForName("java.awt.Component");
		componentClass = component18;
	    }
	    
	    // printAll, print, update, paint and paintAll each take a single Graphics, and each is
	    // looked up with its own one-slot array.
	    Class[] argTypes9 = new Class[1];
	    Class graphics = graphicsClass;
	    if (graphics == null) {
		graphics = classForName("java.awt.Graphics");
		graphicsClass = graphics;
	    }
	    argTypes9[0] = graphics;
	    MethodDescriptor _printAll =
		new MethodDescriptor(component18.getMethod("printAll",
							   argTypes9));
	    
	    Class component19 = componentClass;
	    if (component19 == null) {
		component19 = classForName("java.awt.Component");
		componentClass = component19;
	    }
	    
	    MethodDescriptor _setLocation =
		new MethodDescriptor(component19.getMethod("setLocation", new Class[]{Integer.TYPE, Integer.TYPE}));
	    
	    Class component20 = componentClass;
	    if (component20 == null) {
		component20 = classForName("java.awt.Component");
		componentClass = component20;
	    }
	    
	    MethodDescriptor _getMinimumSize =
		new MethodDescriptor(component20.getMethod("getMinimumSize"));
	    
	    Class component21 = componentClass;
	    if (component21 == null) {
		component21 = classForName("java.awt.Component");
		componentClass = component21;
	    }
	    
	    // MenuComponent in the only slot selects the remove(MenuComponent) declared on Component.
	    Class[] argTypes10 = new Class[1];
	    Class menuComponent = menuComponentClass;
	    if (menuComponent == null) {
		menuComponent = classForName("java.awt.MenuComponent");
		menuComponentClass = menuComponent;
	    }
	    argTypes10[0] = menuComponent;
	    MethodDescriptor _remove =
		new MethodDescriptor(component21.getMethod("remove",
							   argTypes10));
	    
	    Class component22 = componentClass;
	    if (component22 == null) {
		component22 = classForName("java.awt.Component");
		componentClass = component22;
	    }
	    
	    // setName(String) appears both here and as the write method of the name property; the two
	    // descriptors are independent objects.
	    Class[] argTypes11 = new Class[1];
	    Class string = stringClass;
	    if (string == null) {
		string = classForName("java.lang.String");
		stringClass = string;
	    }
	    argTypes11[0] = string;
	    MethodDescriptor _setName =
		new MethodDescriptor(component22.getMethod("setName",
							   argTypes11));
	    
	    Class component23 = componentClass;
	    if (component23 == null) {
		component23 = classForName("java.awt.Component");
		componentClass = component23;
	    }
	    
	    // The no-argument list; four more list overloads follow, told apart only by their
	    // parameter arrays.
	    MethodDescriptor _list =
		new MethodDescriptor(component23.getMethod("list"));
	    
	    Class component24 = componentClass;
	    if (component24 == null) {
		component24 = classForName("java.awt.Component");
		componentClass = component24;
	    }
	    
	    Class[] argTypes12 = new Class[1];
	    Class graphics2 = graphicsClass;
	    if (graphics2 == null) {
		graphics2 = classForName("java.awt.Graphics");
		graphicsClass = graphics2;
	    }
	    argTypes12[0] = graphics2;
	    MethodDescriptor _update =
		new MethodDescriptor(component24.getMethod("update",
							   argTypes12));
	    
	    Class component25 = componentClass;
	    if (component25 == null) {
		component25 = classForName("java.awt.Component");
		componentClass = component25;
	    }
	    
	    Class[] argTypes13 = new Class[1];
	    Class font = fontClass;
	    if (font == null) {
		font = classForName("java.awt.Font");
		fontClass = font;
	    }
	    argTypes13[0] = font;
	    MethodDescriptor _setFont =
		new MethodDescriptor(component25.getMethod("setFont",
							   argTypes13));
	    
	    Class component26 = componentClass;
	    if (component26 == null) {
		component26 = classForName("java.awt.Component");
		componentClass = component26;
	    }
	    
	    MethodDescriptor _getDropTarget =
		new MethodDescriptor(component26.getMethod("getDropTarget"));
	    
	    Class component27 = componentClass;
	    if (component27 == null) {
		component27 = classForName("java.awt.Component");
		componentClass = component27;
	    }
	    
	    MethodDescriptor _requestFocus =
		new MethodDescriptor(component27.getMethod("requestFocus"));
	    
	    Class component28 = componentClass;
	    if (component28 == null) {
		component28 = classForName("java.awt.Component");
		componentClass = component28;
	    }
	    
	    // resize(int, int); resize(Dimension) is built later as _resize1.
	    MethodDescriptor _resize =
		new MethodDescriptor(component28.getMethod("resize", new Class[]{Integer.TYPE, Integer.TYPE}));
	    
	    Class component29 = componentClass;
	    if (component29 == null) {
		component29 = classForName("java.awt.Component");
		componentClass = component29;
	    }
	    
	    Class[] argTypes14 = new Class[1];
	    Class componentListener = componentListenerClass;
	    if (componentListener == null) {
		componentListener = classForName("java.awt.event.ComponentListener");
		componentListenerClass = componentListener;
	    }
	    argTypes14[0] = componentListener;
	    MethodDescriptor _removeComponentListener =
		new MethodDescriptor(component29.getMethod("removeComponentListener",
							   argTypes14));
	    
	    Class button2 = buttonClass;
	    if (button2 == null) {
		button2 = classForName("java.awt.Button");
		buttonClass = button2;
	    }
	    
	    // setActionCommand is looked up on Button with a String parameter, the same signature the
	    // actionCommand property expects as its setter.
	    Class[] argTypes15 = new Class[1];
	    Class string2 = stringClass;
	    if (string2 == null) {
		string2 = classForName("java.lang.String");
		stringClass = string2;
	    }
	    argTypes15[0] = string2;
	    MethodDescriptor _setActionCommand =
		new MethodDescriptor(button2.getMethod("setActionCommand",
						       argTypes15));
	    
	    Class component30 = componentClass;
	    if (component30 == null) {
		component30 = classForName("java.awt.Component");
		componentClass = component30;
	    }
	    
	    // Four repaint overloads are listed: no arguments here, then (long, int, int, int, int),
	    // (int, int, int, int) and (long); each needs its own array because getMethod returns only
	    // the exact match.
	    MethodDescriptor _repaint =
		new MethodDescriptor(component30.getMethod("repaint"));
	    
	    Class component31 = componentClass;
	    if (component31 == null) {
		component31 = classForName("java.awt.Component");
		componentClass = component31;
	    }
	    
	    // The parameter of getListeners is itself a Class, so the cached java.lang.Class fills its
	    // only slot.
	    Class[] argTypes16 = new Class[1];
	    Class clazz = classClass;
	    if (clazz == null) {
		clazz = classForName("java.lang.Class");
		classClass = clazz;
	    }
	    argTypes16[0] = clazz;
	    MethodDescriptor _getListeners =
		new MethodDescriptor(component31.getMethod("getListeners",
							   argTypes16));
	    
	    Class component32 = componentClass;
	    if (component32 == null) {
		component32 = classForName("java.awt.Component");
		componentClass = component32;
	    }
	    
	    // PopupMenu selects add(PopupMenu) on Component.
	    Class[] argTypes17 = new Class[1];
	    Class popupMenu = popupMenuClass;
	    if (popupMenu == null) {
		popupMenu = classForName("java.awt.PopupMenu");
		popupMenuClass = popupMenu;
	    }
	    argTypes17[0] = popupMenu;
	    MethodDescriptor _add =
		new MethodDescriptor(component32.getMethod("add",
							   argTypes17));
	    
	    Class component33 = componentClass;
	    if (component33 == null) {
		component33 = classForName("java.awt.Component");
		componentClass = component33;
	    }
	    
	    MethodDescriptor _getForeground =
		new MethodDescriptor(component33.getMethod("getForeground"));
	    
	    Class component34 = componentClass;
	    if (component34 == null) {
		component34 = classForName("java.awt.Component");
		componentClass = component34;
	    }
	    
	    Class[] argTypes18 = new Class[1];
	    Class mouseMotionListener = mouseMotionListenerClass;
	    if (mouseMotionListener == null) {
		mouseMotionListener = classForName("java.awt.event.MouseMotionListener");
		mouseMotionListenerClass = mouseMotionListener;
	    }
	    argTypes18[0] = mouseMotionListener;
	    MethodDescriptor _removeMouseMotionListener =
		new MethodDescriptor(component34.getMethod("removeMouseMotionListener",
							   argTypes18));
	    
	    Class component35 = componentClass;
	    if (component35 == null) {
		component35 = classForName("java.awt.Component");
		componentClass = component35;
	    }
	    
	    MethodDescriptor _getY =
		new MethodDescriptor(component35.getMethod("getY"));
	    
	    Class component36 = componentClass;
	    if (component36 == null) {
		component36 = classForName("java.awt.Component");
		componentClass = component36;
	    }
	    
	    MethodDescriptor _getX =
		new MethodDescriptor(component36.getMethod("getX"));
	    
	    Class component37 = componentClass;
	    if (component37 == null) {
		component37 = classForName("java.awt.Component");
		componentClass = component37;
	    }
	    
	    MethodDescriptor _getPreferredSize =
		new MethodDescriptor(component37.getMethod("getPreferredSize"));
	    
	    Class component38 = componentClass;
	    if (component38 == null) {
		component38 = classForName("java.awt.Component");
		componentClass = component38;
	    }
	    
	    MethodDescriptor _getWidth =
		new MethodDescriptor(component38.getMethod("getWidth"));
	    
	    Class component39 = componentClass;
	    if (component39 == null) {
		component39 = classForName("java.awt.Component");
		componentClass = component39;
	    }
	    
	    Class[] argTypes19 = new Class[1];
	    Class color = colorClass;
	    if (color == null) {
		color = classForName("java.awt.Color");
		colorClass = color;
	    }
	    argTypes19[0] = color;
	    MethodDescriptor _setBackground =
		new MethodDescriptor(component39.getMethod("setBackground",
							   argTypes19));
	    
	    Class component40 = componentClass;
	    if (component40 == null) {
		component40 = classForName("java.awt.Component");
		componentClass = component40;
	    }
	    
	    // Long.TYPE in slot 0 followed by four Integer.TYPE entries selects repaint(long, int,
	    // int, int, int) and no other overload.
	    MethodDescriptor _repaint1 =
		new MethodDescriptor(component40.getMethod("repaint", new Class[]{Long.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}));
	    
	    Class button3 = buttonClass;
	    if (button3 == null) {
		button3 = classForName("java.awt.Button");
		buttonClass = button3;
	    }
	    
	    // removeActionListener is looked up on Button with the ActionListener type; its add
	    // counterpart is built later as _addActionListener.
	    Class[] argTypes20 = new Class[1];
	    Class actionListener = actionListenerClass;
	    if (actionListener == null) {
		actionListener = classForName("java.awt.event.ActionListener");
		actionListenerClass = actionListener;
	    }
	    argTypes20[0] = actionListener;
	    MethodDescriptor _removeActionListener =
		new MethodDescriptor(button3.getMethod("removeActionListener",
						       argTypes20));
	    
	    Class component41 = componentClass;
	    if (component41 == null) {
		component41 = classForName("java.awt.Component");
		componentClass = component41;
	    }
	    
	    MethodDescriptor _move =
		new MethodDescriptor(component41.getMethod("move", new Class[]{Integer.TYPE, Integer.TYPE}));
	    
	    Class component42 = componentClass;
	    if (component42 == null) {
		component42 = classForName("java.awt.Component");
		componentClass = component42;
	    }
	    
	    // Point selects contains(Point); contains(int, int) is built later as _contains1.
	    Class[] argTypes21 = new Class[1];
	    Class point = pointClass;
	    if (point == null) {
		point = classForName("java.awt.Point");
		pointClass = point;
	    }
	    argTypes21[0] = point;
	    MethodDescriptor _contains =
		new MethodDescriptor(component42.getMethod("contains",
							   argTypes21));
	    
	    Class component43 = componentClass;
	    if (component43 == null) {
		component43 = classForName("java.awt.Component");
		componentClass = component43;
	    }
	    
	    MethodDescriptor _transferFocus =
		new MethodDescriptor(component43.getMethod("transferFocus"));
	    
	    Class component44 = componentClass;
	    if (component44 == null) {
		component44 = classForName("java.awt.Component");
		componentClass = component44;
	    }
	    
	    Class[] argTypes22 = new Class[1];
	    Class hierarchyListener = hierarchyListenerClass;
	    if (hierarchyListener == null) {
		hierarchyListener = classForName("java.awt.event.HierarchyListener");
		hierarchyListenerClass = hierarchyListener;
	    }
	    argTypes22[0] = hierarchyListener;
	    MethodDescriptor _removeHierarchyListener =
		new MethodDescriptor(component44.getMethod("removeHierarchyListener",
							   argTypes22));
	    
	    Class component45 = componentClass;
	    if (component45 == null) {
		component45 = classForName("java.awt.Component");
		componentClass = component45;
	    }
	    
	    MethodDescriptor _getComponentOrientation =
		new MethodDescriptor(component45.getMethod("getComponentOrientation"));
	    
	    Class component46 = componentClass;
	    if (component46 == null) {
		component46 = classForName("java.awt.Component");
		componentClass = component46;
	    }
	    
	    MethodDescriptor _size =
		new MethodDescriptor(component46.getMethod("size"));
	    
	    Class component47 = componentClass;
	    if (component47 == null) {
		component47 = classForName("java.awt.Component");
		componentClass = component47;
	    }
	    
	    MethodDescriptor _isValid =
		new MethodDescriptor(component47.getMethod("isValid"));
	    
	    Class component48 = componentClass;
	    if (component48 == null) {
		component48 = classForName("java.awt.Component");
		componentClass = component48;
	    }
	    
	    // Two slots, PrintWriter then int, select list(PrintWriter, int); swapping them would name
	    // a signature that does not match.
	    Class[] argTypes23 = new Class[2];
	    Class printWriter = printWriterClass;
	    if (printWriter == null) {
		printWriter = classForName("java.io.PrintWriter");
		printWriterClass = printWriter;
	    }
	    argTypes23[0] = printWriter;
	    argTypes23[1] = Integer.TYPE;
	    MethodDescriptor _list1 =
		new MethodDescriptor(component48.getMethod("list",
							   argTypes23));
	    
	    Class component49 = componentClass;
	    if (component49 == null) {
		component49 = classForName("java.awt.Component");
		componentClass = component49;
	    }
	    
	    Class[] argTypes24 = new Class[1];
	    Class cursor = cursorClass;
	    if (cursor == null) {
		cursor = classForName("java.awt.Cursor");
		cursorClass = cursor;
	    }
	    argTypes24[0] = cursor;
	    MethodDescriptor _setCursor =
		new MethodDescriptor(component49.getMethod("setCursor",
							   argTypes24));
	    
	    Class component50 = componentClass;
	    if (component50 == null) {
		component50 = classForName("java.awt.Component");
		componentClass = component50;
	    }
	    
	    // Boolean.TYPE, the primitive boolean class, selects enable(boolean) instead of the
	    // no-argument enable above.
	    MethodDescriptor _enable1 =
		new MethodDescriptor(component50.getMethod("enable", new Class[]{Boolean.TYPE}));
	    
	    Class component51 = componentClass;
	    if (component51 == null) {
		component51 = classForName("java.awt.Component");
		componentClass = component51;
	    }
	    
	    MethodDescriptor _isDoubleBuffered =
		new MethodDescriptor(component51.getMethod("isDoubleBuffered"));
	    
	    Class component52 = componentClass;
	    if (component52 == null) {
		component52 = classForName("java.awt.Component");
		componentClass = component52;
	    }
	    
	    MethodDescriptor _addNotify =
		new MethodDescriptor(component52.getMethod("addNotify"));
	    
	    Class component53 = componentClass;
	    if (component53 == null) {
		component53 = classForName("java.awt.Component");
		componentClass = component53;
	    }
	    
	    MethodDescriptor _isVisible =
		new MethodDescriptor(component53.getMethod("isVisible"));
	    
	    Class component54 = componentClass;
	    if (component54 == null) {
		component54 = classForName("java.awt.Component");
		componentClass = component54;
	    }
	    
	    MethodDescriptor _invalidate =
		new MethodDescriptor(component54.getMethod("invalidate"));
	    
	    Class component55 = componentClass;
	    if (component55 == null) {
		component55 = classForName("java.awt.Component");
		componentClass = component55;
	    }
	    
	    MethodDescriptor _layout =
		new MethodDescriptor(component55.getMethod("layout"));
	    
	    Class component56 = componentClass;
	    if (component56 == null) {
		component56 = classForName("java.awt.Component");
		componentClass = component56;
	    }
	    
	    // Dimension in the only slot selects getSize(Dimension); the no-argument getSize is built
	    // later as _getSize1.
	    Class[] argTypes25 = new Class[1];
	    Class dimension = dimensionClass;
	    if (dimension == null) {
		dimension = classForName("java.awt.Dimension");
		dimensionClass = dimension;
	    }
	    argTypes25[0] = dimension;
	    MethodDescriptor _getSize =
		new MethodDescriptor(component56.getMethod("getSize",
							   argTypes25));
	    
	    Class component57 = componentClass;
	    if (component57 == null) {
		component57 = classForName("java.awt.Component");
		componentClass = component57;
	    }
	    
	    // Two slots, Image then ImageObserver, select prepareImage(Image, ImageObserver); the
	    // four-slot form with two ints is _prepareImage1.
	    Class[] argTypes26 = new Class[2];
	    Class image2 = imageClass;
	    if (image2 == null) {
		image2 = classForName("java.awt.Image");
		imageClass = image2;
	    }
	    argTypes26[0] = image2;
	    Class imageObserver = imageObserverClass;
	    if (imageObserver == null) {
		imageObserver = classForName("java.awt.image.ImageObserver");
		imageObserverClass = imageObserver;
	    }
	    argTypes26[1] = imageObserver;
	    MethodDescriptor _prepareImage =
		new MethodDescriptor(component57.getMethod("prepareImage",
							   argTypes26));
	    
	    Class component58 = componentClass;
	    if (component58 == null) {
		component58 = classForName("java.awt.Component");
		componentClass = component58;
	    }
	    
	    // Looked up on Component, not on Button as the accessibleContext property was; getMethod
	    // returns the public method as seen from the class it is called on.
	    MethodDescriptor _getAccessibleContext =
		new MethodDescriptor(component58.getMethod("getAccessibleContext"));
	    
	    Class component59 = componentClass;
	    if (component59 == null) {
		component59 = classForName("java.awt.Component");
		componentClass = component59;
	    }
	    
	    // enableInputMethods takes a primitive boolean, selected by Boolean.TYPE.
	    MethodDescriptor _enableInputMethods =
		new MethodDescriptor(component59.getMethod("enableInputMethods", new Class[]{Boolean.TYPE}));
	    
	    Class component60 = componentClass;
	    if (component60 == null) {
		component60 = classForName("java.awt.Component");
		componentClass = component60;
	    }
	    
	    Class[] argTypes27 = new Class[1];
	    Class mouseListener = mouseListenerClass;
	    if (mouseListener == null) {
		mouseListener = classForName("java.awt.event.MouseListener");
		mouseListenerClass = mouseListener;
	    }
	    argTypes27[0] = mouseListener;
	    MethodDescriptor _removeMouseListener =
		new MethodDescriptor(component60.getMethod("removeMouseListener",
							   argTypes27));
	    
	    Class component61 = componentClass;
	    if (component61 == null) {
		component61 = classForName("java.awt.Component");
		componentClass = component61;
	    }
	    
	    // Three slots, Event then two ints, match mouseExit(Event, int, int); mouseEnter, mouseUp,
	    // mouseDown, mouseMove and mouseDrag use the same shape with their own arrays.
	    Class[] argTypes28 = new Class[3];
	    Class event = eventClass;
	    if (event == null) {
		event = classForName("java.awt.Event");
		eventClass = event;
	    }
	    argTypes28[0] = event;
	    argTypes28[1] = Integer.TYPE;
	    argTypes28[2] = Integer.TYPE;
	    MethodDescriptor _mouseExit =
		new MethodDescriptor(component61.getMethod("mouseExit",
							   argTypes28));
	    
	    Class component62 = componentClass;
	    if (component62 == null) {
		component62 = classForName("java.awt.Component");
		componentClass = component62;
	    }
	    
	    MethodDescriptor _getCursor =
		new MethodDescriptor(component62.getMethod("getCursor"));
	    
	    Class component63 = componentClass;
	    if (component63 == null) {
		component63 = classForName("java.awt.Component");
		componentClass = component63;
	    }
	    
	    MethodDescriptor _getGraphicsConfiguration =
		new MethodDescriptor(component63.getMethod("getGraphicsConfiguration"));
	    
	    Class component64 = componentClass;
	    if (component64 == null) {
		component64 = classForName("java.awt.Component");
		componentClass = component64;
	    }
	    
	    Class[] argTypes29 = new Class[1];
	    Class graphics3 = graphicsClass;
	    if (graphics3 == null) {
		graphics3 = classForName("java.awt.Graphics");
		graphicsClass = graphics3;
	    }
	    argTypes29[0] = graphics3;
	    MethodDescriptor _print =
		new MethodDescriptor(component64.getMethod("print",
							   argTypes29));
	    
	    Class button4 = buttonClass;
	    if (button4 == null) {
		button4 = classForName("java.awt.Button");
		buttonClass = button4;
	    }
	    
	    // setLabel is looked up on Button with a String, the same signature the label property
	    // uses as its setter.
	    Class[] argTypes30 = new Class[1];
	    Class string3 = stringClass;
	    if (string3 == null) {
		string3 = classForName("java.lang.String");
		stringClass = string3;
	    }
	    argTypes30[0] = string3;
	    MethodDescriptor _setLabel =
		new MethodDescriptor(button4.getMethod("setLabel",
						       argTypes30));
	    
	    Class component65 = componentClass;
	    if (component65 == null) {
		component65 = classForName("java.awt.Component");
		componentClass = component65;
	    }
	    
	    Class[] argTypes31 = new Class[3];
	    Class event2 = eventClass;
	    if (event2 == null) {
		event2 = classForName("java.awt.Event");
		eventClass = event2;
	    }
	    argTypes31[0] = event2;
	    argTypes31[1] = Integer.TYPE;
	    argTypes31[2] = Integer.TYPE;
	    MethodDescriptor _mouseEnter =
		new MethodDescriptor(component65.getMethod("mouseEnter",
							   argTypes31));
	    
	    Class component66 = componentClass;
	    if (component66 == null) {
		component66 = classForName("java.awt.Component");
		componentClass = component66;
	    }
	    
	    MethodDescriptor _getName =
		new MethodDescriptor(component66.getMethod("getName"));
	    
	    Class component67 = componentClass;
	    if (component67 == null) {
		component67 = classForName("java.awt.Component");
		componentClass = component67;
	    }
	    
	    // Two slots, Event then Object, match gotFocus(Event, Object); action and lostFocus below
	    // use the same pair.
	    Class[] argTypes32 = new Class[2];
	    Class event3 = eventClass;
	    if (event3 == null) {
		event3 = classForName("java.awt.Event");
		eventClass = event3;
	    }
	    argTypes32[0] = event3;
	    Class object8 = objectClass;
	    if (object8 == null) {
		object8 = classForName("java.lang.Object");
		objectClass = object8;
	    }
	    argTypes32[1] = object8;
	    MethodDescriptor _gotFocus =
		new MethodDescriptor(component67.getMethod("gotFocus",
							   argTypes32));
	    
	    Class component68 = componentClass;
	    if (component68 == null) {
		component68 = classForName("java.awt.Component");
		componentClass = component68;
	    }
	    
	    Class[] argTypes33 = new Class[2];
	    Class event4 = eventClass;
	    if (event4 == null) {
		event4 = classForName("java.awt.Event");
		eventClass = event4;
	    }
	    argTypes33[0] = event4;
	    Class object9 = objectClass;
	    if (object9 == null) {
		object9 = classForName("java.lang.Object");
		objectClass = object9;
	    }
	    argTypes33[1] = object9;
	    MethodDescriptor _action =
		new MethodDescriptor(component68.getMethod("action",
							   argTypes33));
	    
	    Class component69 = componentClass;
	    if (component69 == null) {
		component69 = classForName("java.awt.Component");
		componentClass = component69;
	    }
	    
	    MethodDescriptor _getPeer =
		new MethodDescriptor(component69.getMethod("getPeer"));
	    
	    Class component70 = componentClass;
	    if (component70 == null) {
		component70 = classForName("java.awt.Component");
		componentClass = component70;
	    }
	    
	    MethodDescriptor _setEnabled =
		new MethodDescriptor(component70.getMethod("setEnabled", new Class[]{Boolean.TYPE}));
	    
	    Class object10 = objectClass;
	    if (object10 == null) {
		object10 = classForName("java.lang.Object");
		objectClass = object10;
	    }
	    
	    // Long.TYPE selects wait(long); wait(long, int) and wait() follow as _wait1 and _wait2.
	    MethodDescriptor _wait =
		new MethodDescriptor(object10.getMethod("wait", new Class[]{Long.TYPE}));
	    
	    Class component71 = componentClass;
	    if (component71 == null) {
		component71 = classForName("java.awt.Component");
		componentClass = component71;
	    }
	    
	    MethodDescriptor _isFocusTraversable =
		new MethodDescriptor(component71.getMethod("isFocusTraversable"));
	    
	    Class component72 = componentClass;
	    if (component72 == null) {
		component72 = classForName("java.awt.Component");
		componentClass = component72;
	    }
	    
	    MethodDescriptor _getFont =
		new MethodDescriptor(component72.getMethod("getFont"));
	    
	    Class component73 = componentClass;
	    if (component73 == null) {
		component73 = classForName("java.awt.Component");
		componentClass = component73;
	    }
	    
	    Class[] argTypes34 = new Class[3];
	    Class event5 = eventClass;
	    if (event5 == null) {
		event5 = classForName("java.awt.Event");
		eventClass = event5;
	    }
	    argTypes34[0] = event5;
	    argTypes34[1] = Integer.TYPE;
	    argTypes34[2] = Integer.TYPE;
	    MethodDescriptor _mouseUp =
		new MethodDescriptor(component73.getMethod("mouseUp",
							   argTypes34));
	    
	    Class component74 = componentClass;
	    if (component74 == null) {
		component74 = classForName("java.awt.Component");
		componentClass = component74;
	    }
	    
	    Class[] argTypes35 = new Class[1];
	    Class event6 = eventClass;
	    if (event6 == null) {
		event6 = classForName("java.awt.Event");
		eventClass = event6;
	    }
	    argTypes35[0] = event6;
	    MethodDescriptor _deliverEvent =
		new MethodDescriptor(component74.getMethod("deliverEvent",
							   argTypes35));
	    
	    Class object11 = objectClass;
	    if (object11 == null) {
		object11 = classForName("java.lang.Object");
		objectClass = object11;
	    }
	    
	    MethodDescriptor _wait1 =
		new MethodDescriptor(object11.getMethod("wait", new Class[]{Long.TYPE, Integer.TYPE}));
	    
	    Class component75 = componentClass;
	    if (component75 == null) {
		component75 = classForName("java.awt.Component");
		componentClass = component75;
	    }
	    
	    // Four slots: Image, then int at indices 1 and 2, then ImageObserver, matching
	    // checkImage(Image, int, int, ImageObserver); the two-slot form is _checkImage1.
	    Class[] argTypes36 = new Class[4];
	    Class image3 = imageClass;
	    if (image3 == null) {
		image3 = classForName("java.awt.Image");
		imageClass = image3;
	    }
	    argTypes36[0] = image3;
	    argTypes36[1] = Integer.TYPE;
	    argTypes36[2] = Integer.TYPE;
	    Class imageObserver2 = imageObserverClass;
	    if (imageObserver2 == null) {
		imageObserver2 = classForName("java.awt.image.ImageObserver");
		imageObserverClass = imageObserver2;
	    }
	    argTypes36[3] = imageObserver2;
	    MethodDescriptor _checkImage =
		new MethodDescriptor(component75.getMethod("checkImage",
							   argTypes36));
	    
	    Class component76 = componentClass;
	    if (component76 == null) {
		component76 = classForName("java.awt.Component");
		componentClass = component76;
	    }
	    
	    MethodDescriptor _disable =
		new MethodDescriptor(component76.getMethod("disable"));
	    
	    Class component77 = componentClass;
	    if (component77 == null) {
		component77 = classForName("java.awt.Component");
		componentClass = component77;
	    }
	    
	    MethodDescriptor _getColorModel =
		new MethodDescriptor(component77.getMethod("getColorModel"));
	    
	    Class component78 = componentClass;
	    if (component78 == null) {
		component78 = classForName("java.awt.Component");
		componentClass = component78;
	    }
	    
	    // An empty parameter list selects the no-argument getSize, distinct from
	    // getSize(Dimension) above.
	    MethodDescriptor _getSize1 =
		new MethodDescriptor(component78.getMethod("getSize"));
	    
	    Class component79 = componentClass;
	    if (component79 == null) {
		component79 = classForName("java.awt.Component");
		componentClass = component79;
	    }
	    
	    // createImage(int, int); the ImageProducer overload is built last as _createImage1.
	    MethodDescriptor _createImage =
		new MethodDescriptor(component79.getMethod("createImage", new Class[]{Integer.TYPE, Integer.TYPE}));
	    
	    Class component80 = componentClass;
	    if (component80 == null) {
		component80 = classForName("java.awt.Component");
		componentClass = component80;
	    }
	    
	    Class[] argTypes37 = new Class[1];
	    Class keyListener = keyListenerClass;
	    if (keyListener == null) {
		keyListener = classForName("java.awt.event.KeyListener");
		keyListenerClass = keyListener;
	    }
	    argTypes37[0] = keyListener;
	    MethodDescriptor _removeKeyListener =
		new MethodDescriptor(component80.getMethod("removeKeyListener",
							   argTypes37));
	    
	    Class component81 = componentClass;
	    if (component81 == null) {
		component81 = classForName("java.awt.Component");
		componentClass = component81;
	    }
	    
	    MethodDescriptor _nextFocus =
		new MethodDescriptor(component81.getMethod("nextFocus"));
	    
	    Class component82 = componentClass;
	    if (component82 == null) {
		component82 = classForName("java.awt.Component");
		componentClass = component82;
	    }
	    
	    Class[] argTypes38 = new Class[1];
	    Class graphics4 = graphicsClass;
	    if (graphics4 == null) {
		graphics4 = classForName("java.awt.Graphics");
		graphicsClass = graphics4;
	    }
	    argTypes38[0] = graphics4;
	    MethodDescriptor _paintAll =
		new MethodDescriptor(component82.getMethod("paintAll",
							   argTypes38));
	    
	    Class component83 = componentClass;
	    if (component83 == null) {
		component83 = classForName("java.awt.Component");
		componentClass = component83;
	    }
	    
	    // Locale in the only slot selects setLocale(Locale).
	    Class[] argTypes39 = new Class[1];
	    Class locale = localeClass;
	    if (locale == null) {
		locale = classForName("java.util.Locale");
		localeClass = locale;
	    }
	    argTypes39[0] = locale;
	    MethodDescriptor _setLocale =
		new MethodDescriptor(component83.getMethod("setLocale",
							   argTypes39));
	    
	    Class component84 = componentClass;
	    if (component84 == null) {
		component84 = classForName("java.awt.Component");
		componentClass = component84;
	    }
	    
	    MethodDescriptor _isOpaque =
		new MethodDescriptor(component84.getMethod("isOpaque"));
	    
	    Class component85 = componentClass;
	    if (component85 == null) {
		component85 = classForName("java.awt.Component");
		componentClass = component85;
	    }
	    
	    MethodDescriptor _getLocation =
		new MethodDescriptor(component85.getMethod("getLocation"));
	    
	    Class component86 = componentClass;
	    if (component86 == null) {
		component86 = classForName("java.awt.Component");
		componentClass = component86;
	    }
	    
	    MethodDescriptor _location =
		new MethodDescriptor(component86.getMethod("location"));
	    
	    Class component87 = componentClass;
	    if (component87 == null) {
		component87 = classForName("java.awt.Component");
		componentClass = component87;
	    }
	    
	    MethodDescriptor _getToolkit =
		new MethodDescriptor(component87.getMethod("getToolkit"));
	    
	    Class object12 = objectClass;
	    if (object12 == null) {
		object12 = classForName("java.lang.Object");
		objectClass = object12;
	    }
	    
	    MethodDescriptor _wait2 =
		new MethodDescriptor(object12.getMethod("wait"));
	    
	    Class component88 = componentClass;
	    if (component88 == null) {
		component88 = classForName("java.awt.Component");
		componentClass = component88;
	    }
	    
	    // Four Integer.TYPE entries select repaint(int, int, int, int), the overload without the
	    // leading long.
	    MethodDescriptor _repaint2 =
		new MethodDescriptor(component88.getMethod("repaint", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}));
	    
	    Class component89 = componentClass;
	    if (component89 == null) {
		component89 = classForName("java.awt.Component");
		componentClass = component89;
	    }
	    
	    // Point selects getComponentAt(Point), the counterpart of the (int, int) form built near
	    // the start.
	    Class[] argTypes40 = new Class[1];
	    Class point2 = pointClass;
	    if (point2 == null) {
		point2 = classForName("java.awt.Point");
		pointClass = point2;
	    }
	    argTypes40[0] = point2;
	    MethodDescriptor _getComponentAt1 =
		new MethodDescriptor(component89.getMethod("getComponentAt",
							   argTypes40));
	    
	    Class component90 = componentClass;
	    if (component90 == null) {
		component90 = classForName("java.awt.Component");
		componentClass = component90;
	    }
	    
	    MethodDescriptor _getBounds =
		new MethodDescriptor(component90.getMethod("getBounds"));
	    
	    Class component91 = componentClass;
	    if (component91 == null) {
		component91 = classForName("java.awt.Component");
		componentClass = component91;
	    }
	    
	    MethodDescriptor _isShowing =
		new MethodDescriptor(component91.getMethod("isShowing"));
	    
	    Class component92 = componentClass;
	    if (component92 == null) {
		component92 = classForName("java.awt.Component");
		componentClass = component92;
	    }
	    
	    // One PrintWriter slot selects list(PrintWriter), distinct from the two-slot
	    // list(PrintWriter, int) above.
	    Class[] argTypes41 = new Class[1];
	    Class printWriter2 = printWriterClass;
	    if (printWriter2 == null) {
		printWriter2 = classForName("java.io.PrintWriter");
		printWriterClass = printWriter2;
	    }
	    argTypes41[0] = printWriter2;
	    MethodDescriptor _list2 =
		new MethodDescriptor(component92.getMethod("list",
							   argTypes41));
	    
	    Class component93 = componentClass;
	    if (component93 == null) {
		component93 = classForName("java.awt.Component");
		componentClass = component93;
	    }
	    
	    MethodDescriptor _getBackground =
		new MethodDescriptor(component93.getMethod("getBackground"));
	    
	    Class component94 = componentClass;
	    if (component94 == null) {
		component94 = classForName("java.awt.Component");
		componentClass = component94;
	    }
	    
	    MethodDescriptor _minimumSize =
		new MethodDescriptor(component94.getMethod("minimumSize"));
	    
	    Class component95 = componentClass;
	    if (component95 == null) {
		component95 = classForName("java.awt.Component");
		componentClass = component95;
	    }
	    
	    // AWTEvent, not Event, selects dispatchEvent(AWTEvent); this is the only use of
	    // awtEventClass.
	    Class[] argTypes42 = new Class[1];
	    Class awtEvent = awtEventClass;
	    if (awtEvent == null) {
		awtEvent = classForName("java.awt.AWTEvent");
		awtEventClass = awtEvent;
	    }
	    argTypes42[0] = awtEvent;
	    MethodDescriptor _dispatchEvent =
		new MethodDescriptor(component95.getMethod("dispatchEvent",
							   argTypes42));
	    
	    Class component96 = componentClass;
	    if (component96 == null) {
		component96 = classForName("java.awt.Component");
		componentClass = component96;
	    }
	    
	    Class[] argTypes43 = new Class[1];
	    Class propertyChangeListener2 = propertyChangeListenerClass;
	    if (propertyChangeListener2 == null) {
		propertyChangeListener2 = classForName("java.beans.PropertyChangeListener");
		propertyChangeListenerClass = propertyChangeListener2;
	    }
	    argTypes43[0] = propertyChangeListener2;
	    MethodDescriptor _removePropertyChangeListener =
		new MethodDescriptor(component96.getMethod("removePropertyChangeListener",
							   argTypes43));
	    
	    Class component97 = componentClass;
	    if (component97 == null) {
		component97 = classForName("java.awt.Component");
		componentClass = component97;
	    }
	    
	    // Two slots, String then PropertyChangeListener, select the property-named
	    // addPropertyChangeListener; stringClass and propertyChangeListenerClass are both already
	    // cached by this point.
	    Class[] argTypes44 = new Class[2];
	    Class string4 = stringClass;
	    if (string4 == null) {
		string4 = classForName("java.lang.String");
		stringClass = string4;
	    }
	    argTypes44[0] = string4;
	    Class propertyChangeListener3 = propertyChangeListenerClass;
	    if (propertyChangeListener3 == null) {
		propertyChangeListener3 = classForName("java.beans.PropertyChangeListener");
		propertyChangeListenerClass = propertyChangeListener3;
	    }
	    argTypes44[1] = propertyChangeListener3;
	    MethodDescriptor _addPropertyChangeListener1 =
		new MethodDescriptor(component97.getMethod("addPropertyChangeListener",
							   argTypes44));
	    
	    Class component98 = componentClass;
	    if (component98 == null) {
		component98 = classForName("java.awt.Component");
		componentClass = component98;
	    }
	    
	    MethodDescriptor _getParent =
		new MethodDescriptor(component98.getMethod("getParent"));
	    
	    Class component99 = componentClass;
	    if (component99 == null) {
		component99 = classForName("java.awt.Component");
		componentClass = component99;
	    }
	    
	    MethodDescriptor _getLocale =
		new MethodDescriptor(component99.getMethod("getLocale"));
	    
	    Class component100 = componentClass;
	    if (component100 == null) {
		component100 = classForName("java.awt.Component");
		componentClass = component100;
	    }
	    
	    // Point selects setLocation(Point); setLocation(int, int) was built earlier.
	    Class[] argTypes45 = new Class[1];
	    Class point3 = pointClass;
	    if (point3 == null) {
		point3 = classForName("java.awt.Point");
		pointClass = point3;
	    }
	    argTypes45[0] = point3;
	    MethodDescriptor _setLocation1 =
		new MethodDescriptor(component100.getMethod("setLocation",
							    argTypes45));
	    
	    Class component101 = componentClass;
	    if (component101 == null) {
		component101 = classForName("java.awt.Component");
		componentClass = component101;
	    }
	    
	    // The no-argument show; show(boolean) is built later as _show1.
	    MethodDescriptor _show =
		new MethodDescriptor(component101.getMethod("show"));
	    
	    Class component102 = componentClass;
	    if (component102 == null) {
		component102 = classForName("java.awt.Component");
		componentClass = component102;
	    }
	    
	    // Four slots mirror the checkImage shape, selecting prepareImage(Image, int, int,
	    // ImageObserver).
	    Class[] argTypes46 = new Class[4];
	    Class image4 = imageClass;
	    if (image4 == null) {
		image4 = classForName("java.awt.Image");
		imageClass = image4;
	    }
	    argTypes46[0] = image4;
	    argTypes46[1] = Integer.TYPE;
	    argTypes46[2] = Integer.TYPE;
	    Class imageObserver3 = imageObserverClass;
	    if (imageObserver3 == null) {
		imageObserver3 = classForName("java.awt.image.ImageObserver");
		imageObserverClass = imageObserver3;
	    }
	    argTypes46[3] = imageObserver3;
	    MethodDescriptor _prepareImage1 =
		new MethodDescriptor(component102.getMethod("prepareImage",
							    argTypes46));
	    
	    Class component103 = componentClass;
	    if (component103 == null) {
		component103 = classForName("java.awt.Component");
		componentClass = component103;
	    }
	    
	    MethodDescriptor _getMaximumSize =
		new MethodDescriptor(component103.getMethod("getMaximumSize"));
	    
	    Class component104 = componentClass;
	    if (component104 == null) {
		component104 = classForName("java.awt.Component");
		componentClass = component104;
	    }
	    
	    Class[] argTypes47 = new Class[1];
	    Class event7 = eventClass;
	    if (event7 == null) {
		event7 = classForName("java.awt.Event");
		eventClass = event7;
	    }
	    argTypes47[0] = event7;
	    MethodDescriptor _handleEvent =
		new MethodDescriptor(component104.getMethod("handleEvent",
							    argTypes47));
	    
	    Class component105 = componentClass;
	    if (component105 == null) {
		component105 = classForName("java.awt.Component");
		componentClass = component105;
	    }
	    
	    // Two slots, PrintStream then int, select list(PrintStream, int).
	    Class[] argTypes48 = new Class[2];
	    Class printStream = printStreamClass;
	    if (printStream == null) {
		printStream = classForName("java.io.PrintStream");
		printStreamClass = printStream;
	    }
	    argTypes48[0] = printStream;
	    argTypes48[1] = Integer.TYPE;
	    MethodDescriptor _list3 =
		new MethodDescriptor(component105.getMethod("list",
							    argTypes48));
	    
	    Class component106 = componentClass;
	    if (component106 == null) {
		component106 = classForName("java.awt.Component");
		componentClass = component106;
	    }
	    
	    Class[] argTypes49 = new Class[1];
	    Class focusListener2 = focusListenerClass;
	    if (focusListener2 == null) {
		focusListener2 = classForName("java.awt.event.FocusListener");
		focusListenerClass = focusListener2;
	    }
	    argTypes49[0] = focusListener2;
	    MethodDescriptor _removeFocusListener =
		new MethodDescriptor(component106.getMethod("removeFocusListener",
							    argTypes49));
	    
	    Class component107 = componentClass;
	    if (component107 == null) {
		component107 = classForName("java.awt.Component");
		componentClass = component107;
	    }
	    
	    MethodDescriptor _getInputMethodRequests =
		new MethodDescriptor(component107.getMethod("getInputMethodRequests"));
	    
	    Class component108 = componentClass;
	    if (component108 == null) {
		component108 = classForName("java.awt.Component");
		componentClass = component108;
	    }
	    
	    // One Event slot selects postEvent(Event); handleEvent and deliverEvent use the same
	    // single-Event shape.
	    Class[] argTypes50 = new Class[1];
	    Class event8 = eventClass;
	    if (event8 == null) {
		event8 = classForName("java.awt.Event");
		eventClass = event8;
	    }
	    argTypes50[0] = event8;
	    MethodDescriptor _postEvent =
		new MethodDescriptor(component108.getMethod("postEvent",
							    argTypes50));
	    
	    Class component109 = componentClass;
	    if (component109 == null) {
		component109 = classForName("java.awt.Component");
		componentClass = component109;
	    }
	    
	    Class[] argTypes51 = new Class[3];
	    Class event9 = eventClass;
	    if (event9 == null) {
		event9 = classForName("java.awt.Event");
		eventClass = event9;
	    }
	    argTypes51[0] = event9;
	    argTypes51[1] = Integer.TYPE;
	    argTypes51[2] = Integer.TYPE;
	    MethodDescriptor _mouseDown =
		new MethodDescriptor(component109.getMethod("mouseDown",
							    argTypes51));
	    
	    Class component110 = componentClass;
	    if (component110 == null) {
		component110 = classForName("java.awt.Component");
		componentClass = component110;
	    }
	    
	    MethodDescriptor _getTreeLock =
		new MethodDescriptor(component110.getMethod("getTreeLock"));
	    
	    Class component111 = componentClass;
	    if (component111 == null) {
		component111 = classForName("java.awt.Component");
		componentClass = component111;
	    }
	    
	    MethodDescriptor _getGraphics =
		new MethodDescriptor(component111.getMethod("getGraphics"));
	    
	    Class component112 = componentClass;
	    if (component112 == null) {
		component112 = classForName("java.awt.Component");
		componentClass = component112;
	    }
	    
	    // Four Integer.TYPE entries select setBounds(int, int, int, int); setBounds(Rectangle) is
	    // built later as _setBounds1.
	    MethodDescriptor _setBounds =
		new MethodDescriptor(component112.getMethod("setBounds", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}));
	    
	    Class component113 = componentClass;
	    if (component113 == null) {
		component113 = classForName("java.awt.Component");
		componentClass = component113;
	    }
	    
	    MethodDescriptor _hide =
		new MethodDescriptor(component113.getMethod("hide"));
	    
	    Class component114 = componentClass;
	    if (component114 == null) {
		component114 = classForName("java.awt.Component");
		componentClass = component114;
	    }
	    
	    MethodDescriptor _doLayout =
		new MethodDescriptor(component114.getMethod("doLayout"));
	    
	    Class component115 = componentClass;
	    if (component115 == null) {
		component115 = classForName("java.awt.Component");
		componentClass = component115;
	    }
	    
	    Class[] argTypes52 = new Class[1];
	    Class inputMethodListener2 = inputMethodListenerClass;
	    if (inputMethodListener2 == null) {
		inputMethodListener2 = classForName("java.awt.event.InputMethodListener");
		inputMethodListenerClass = inputMethodListener2;
	    }
	    argTypes52[0] = inputMethodListener2;
	    MethodDescriptor _removeInputMethodListener =
		new MethodDescriptor(component115.getMethod("removeInputMethodListener",
							    argTypes52));
	    
	    Class button5 = buttonClass;
	    if (button5 == null) {
		button5 = classForName("java.awt.Button");
		buttonClass = button5;
	    }
	    
	    // addActionListener is resolved on Button, pairing with removeActionListener above and
	    // with the action event set's add method name.
	    Class[] argTypes53 = new Class[1];
	    Class actionListener2 = actionListenerClass;
	    if (actionListener2 == null) {
		actionListener2 = classForName("java.awt.event.ActionListener");
		actionListenerClass = actionListener2;
	    }
	    argTypes53[0] = actionListener2;
	    MethodDescriptor _addActionListener =
		new MethodDescriptor(button5.getMethod("addActionListener",
						       argTypes53));
	    
	    Class component116 = componentClass;
	    if (component116 == null) {
		component116 = classForName("java.awt.Component");
		componentClass = component116;
	    }
	    
	    // Point selects getLocation(Point), distinct from the no-argument getLocation.
	    Class[] argTypes54 = new Class[1];
	    Class point4 = pointClass;
	    if (point4 == null) {
		point4 = classForName("java.awt.Point");
		pointClass = point4;
	    }
	    argTypes54[0] = point4;
	    MethodDescriptor _getLocation1 =
		new MethodDescriptor(component116.getMethod("getLocation",
							    argTypes54));
	    
	    Class component117 = componentClass;
	    if (component117 == null) {
		component117 = classForName("java.awt.Component");
		componentClass = component117;
	    }
	    
	    Class[] argTypes55 = new Class[3];
	    Class event10 = eventClass;
	    if (event10 == null) {
		event10 = classForName("java.awt.Event");
		eventClass = event10;
	    }
	    argTypes55[0] = event10;
	    argTypes55[1] = Integer.TYPE;
	    argTypes55[2] = Integer.TYPE;
	    MethodDescriptor _mouseMove =
		new MethodDescriptor(component117.getMethod("mouseMove",
							    argTypes55));
	    
	    Class component118 = componentClass;
	    if (component118 == null) {
		component118 = classForName("java.awt.Component");
		componentClass = component118;
	    }
	    
	    MethodDescriptor _setVisible =
		new MethodDescriptor(component118.getMethod("setVisible", new Class[]{Boolean.TYPE}));
	    
	    Class component119 = componentClass;
	    if (component119 == null) {
		component119 = classForName("java.awt.Component");
		componentClass = component119;
	    }
	    
	    Class[] argTypes56 = new Class[1];
	    Class graphics5 = graphicsClass;
	    if (graphics5 == null) {
		graphics5 = classForName("java.awt.Graphics");
		graphicsClass = graphics5;
	    }
	    argTypes56[0] = graphics5;
	    MethodDescriptor _paint =
		new MethodDescriptor(component119.getMethod("paint",
							    argTypes56));
	    
	    Class component120 = componentClass;
	    if (component120 == null) {
		component120 = classForName("java.awt.Component");
		componentClass = component120;
	    }
	    
	    Class[] argTypes57 = new Class[2];
	    Class image5 = imageClass;
	    if (image5 == null) {
		image5 = classForName("java.awt.Image");
		imageClass = image5;
	    }
	    argTypes57[0] = image5;
	    Class imageObserver4 = imageObserverClass;
	    if (imageObserver4 == null) {
		imageObserver4 = classForName("java.awt.image.ImageObserver");
		imageObserverClass = imageObserver4;
	    }
	    argTypes57[1] = imageObserver4;
	    MethodDescriptor _checkImage1 =
		new MethodDescriptor(component120.getMethod("checkImage",
							    argTypes57));
	    
	    Class component121 = componentClass;
	    if (component121 == null) {
		component121 = classForName("java.awt.Component");
		componentClass = component121;
	    }
	    
	    MethodDescriptor _getInputContext =
		new MethodDescriptor(component121.getMethod("getInputContext"));
	    
	    Class component122 = componentClass;
	    if (component122 == null) {
		component122 = classForName("java.awt.Component");
		componentClass = component122;
	    }
	    
	    Class[] argTypes58 = new Class[1];
	    Class mouseMotionListener2 = mouseMotionListenerClass;
	    if (mouseMotionListener2 == null) {
		mouseMotionListener2 = classForName("java.awt.event.MouseMotionListener");
		mouseMotionListenerClass = mouseMotionListener2;
	    }
	    argTypes58[0] = mouseMotionListener2;
	    MethodDescriptor _addMouseMotionListener =
		new MethodDescriptor(component122.getMethod("addMouseMotionListener",
							    argTypes58));
	    
	    Class component123 = componentClass;
	    if (component123 == null) {
		component123 = classForName("java.awt.Component");
		componentClass = component123;
	    }
	    
	    Class[] argTypes59 = new Class[1];
	    Class font2 = fontClass;
	    if (font2 == null) {
		font2 = classForName("java.awt.Font");
		fontClass = font2;
	    }
	    argTypes59[0] = font2;
	    MethodDescriptor _getFontMetrics =
		new MethodDescriptor(component123.getMethod("getFontMetrics",
							    argTypes59));
	    
	    Class component124 = componentClass;
	    if (component124 == null) {
		component124 = classForName("java.awt.Component");
		componentClass = component124;
	    }
	    
	    // Two slots, Event then int, select keyDown(Event, int); keyUp below uses the same shape.
	    Class[] argTypes60 = new Class[2];
	    Class event11 = eventClass;
	    if (event11 == null) {
		event11 = classForName("java.awt.Event");
		eventClass = event11;
	    }
	    argTypes60[0] = event11;
	    argTypes60[1] = Integer.TYPE;
	    MethodDescriptor _keyDown =
		new MethodDescriptor(component124.getMethod("keyDown",
							    argTypes60));
	    
	    Class component125 = componentClass;
	    if (component125 == null) {
		component125 = classForName("java.awt.Component");
		componentClass = component125;
	    }
	    
	    // Dimension selects resize(Dimension), the counterpart of resize(int, int).
	    Class[] argTypes61 = new Class[1];
	    Class dimension2 = dimensionClass;
	    if (dimension2 == null) {
		dimension2 = classForName("java.awt.Dimension");
		dimensionClass = dimension2;
	    }
	    argTypes61[0] = dimension2;
	    MethodDescriptor _resize1 =
		new MethodDescriptor(component125.getMethod("resize",
							    argTypes61));
	    
	    Class component126 = componentClass;
	    if (component126 == null) {
		component126 = classForName("java.awt.Component");
		componentClass = component126;
	    }
	    
	    Class[] argTypes62 = new Class[1];
	    Class componentListener2 = componentListenerClass;
	    if (componentListener2 == null) {
		componentListener2 = classForName("java.awt.event.ComponentListener");
		componentListenerClass = componentListener2;
	    }
	    argTypes62[0] = componentListener2;
	    MethodDescriptor _addComponentListener =
		new MethodDescriptor(component126.getMethod("addComponentListener",
							    argTypes62));
	    
	    Class component127 = componentClass;
	    if (component127 == null) {
		component127 = classForName("java.awt.Component");
		componentClass = component127;
	    }
	    
	    MethodDescriptor _hasFocus =
		new MethodDescriptor(component127.getMethod("hasFocus"));
	    
	    Class component128 = componentClass;
	    if (component128 == null) {
		component128 = classForName("java.awt.Component");
		componentClass = component128;
	    }
	    
	    // A single Long.TYPE selects repaint(long).
	    MethodDescriptor _repaint3 =
		new MethodDescriptor(component128.getMethod("repaint", new Class[]{Long.TYPE}));
	    
	    Class component129 = componentClass;
	    if (component129 == null) {
		component129 = classForName("java.awt.Component");
		componentClass = component129;
	    }
	    
	    // Two Integer.TYPE entries select contains(int, int), the counterpart of contains(Point).
	    MethodDescriptor _contains1 =
		new MethodDescriptor(component129.getMethod("contains", new Class[]{Integer.TYPE, Integer.TYPE}));
	    
	    Class component130 = componentClass;
	    if (component130 == null) {
		component130 = classForName("java.awt.Component");
		componentClass = component130;
	    }
	    
	    // Four Integer.TYPE entries select reshape(int, int, int, int).
	    MethodDescriptor _reshape =
		new MethodDescriptor(component130.getMethod("reshape", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}));
	    
	    Class component131 = componentClass;
	    if (component131 == null) {
		component131 = classForName("java.awt.Component");
		componentClass = component131;
	    }
	    
	    MethodDescriptor _getLocationOnScreen =
		new MethodDescriptor(component131.getMethod("getLocationOnScreen"));
	    
	    Class component132 = componentClass;
	    if (component132 == null) {
		component132 = classForName("java.awt.Component");
		componentClass = component132;
	    }
	    
	    Class[] argTypes63 = new Class[1];
	    Class color2 = colorClass;
	    if (color2 == null) {
		color2 = classForName("java.awt.Color");
		colorClass = color2;
	    }
	    argTypes63[0] = color2;
	    MethodDescriptor _setForeground =
		new MethodDescriptor(component132.getMethod("setForeground",
							    argTypes63));
	    
	    Class component133 = componentClass;
	    if (component133 == null) {
		component133 = classForName("java.awt.Component");
		componentClass = component133;
	    }
	    
	    Class[] argTypes64 = new Class[1];
	    Class mouseListener2 = mouseListenerClass;
	    if (mouseListener2 == null) {
		mouseListener2 = classForName("java.awt.event.MouseListener");
		mouseListenerClass = mouseListener2;
	    }
	    argTypes64[0] = mouseListener2;
	    MethodDescriptor _addMouseListener =
		new MethodDescriptor(component133.getMethod("addMouseListener",
							    argTypes64));
	    
	    Class button6 = buttonClass;
	    if (button6 == null) {
		button6 = classForName("java.awt.Button");
		buttonClass = button6;
	    }
	    
	    // getLabel is resolved on Button with no parameters, the same accessor the label property
	    // reads through.
	    MethodDescriptor _getLabel =
		new MethodDescriptor(button6.getMethod("getLabel"));
	    
	    Class component134 = componentClass;
	    if (component134 == null) {
		component134 = classForName("java.awt.Component");
		componentClass = component134;
	    }
	    
	    // Rectangle selects setBounds(Rectangle).
	    Class[] argTypes65 = new Class[1];
	    Class rectangle = rectangleClass;
	    if (rectangle == null) {
		rectangle = classForName("java.awt.Rectangle");
		rectangleClass = rectangle;
	    }
	    argTypes65[0] = rectangle;
	    MethodDescriptor _setBounds1 =
		new MethodDescriptor(component134.getMethod("setBounds",
							    argTypes65));
	    
	    Class component135 = componentClass;
	    if (component135 == null) {
		component135 = classForName("java.awt.Component");
		componentClass = component135;
	    }
	    
	    // Dimension selects setSize(Dimension), the counterpart of setSize(int, int).
	    Class[] argTypes66 = new Class[1];
	    Class dimension3 = dimensionClass;
	    if (dimension3 == null) {
		dimension3 = classForName("java.awt.Dimension");
		dimensionClass = dimension3;
	    }
	    argTypes66[0] = dimension3;
	    MethodDescriptor _setSize1 =
		new MethodDescriptor(component135.getMethod("setSize",
							    argTypes66));
	    
	    Class component136 = componentClass;
	    if (component136 == null) {
		component136 = classForName("java.awt.Component");
		componentClass = component136;
	    }
	    
	    MethodDescriptor _isLightweight =
		new MethodDescriptor(component136.getMethod("isLightweight"));
	    
	    Class component137 = componentClass;
	    if (component137 == null) {
		component137 = classForName("java.awt.Component");
		componentClass = component137;
	    }
	    
	    Class[] argTypes67 = new Class[1];
	    Class keyListener2 = keyListenerClass;
	    if (keyListener2 == null) {
		keyListener2 = classForName("java.awt.event.KeyListener");
		keyListenerClass = keyListener2;
	    }
	    argTypes67[0] = keyListener2;
	    MethodDescriptor _addKeyListener =
		new MethodDescriptor(component137.getMethod("addKeyListener",
							    argTypes67));
	    
	    Class component138 = componentClass;
	    if (component138 == null) {
		component138 = classForName("java.awt.Component");
		componentClass = component138;
	    }
	    
	    // DropTarget, from java.awt.dnd, selects setDropTarget(DropTarget); it is the only use of
	    // dropTargetClass.
	    Class[] argTypes68 = new Class[1];
	    Class dropTarget = dropTargetClass;
	    if (dropTarget == null) {
		dropTarget = classForName("java.awt.dnd.DropTarget");
		dropTargetClass = dropTarget;
	    }
	    argTypes68[0] = dropTarget;
	    MethodDescriptor _setDropTarget =
		new MethodDescriptor(component138.getMethod("setDropTarget",
							    argTypes68));
	    
	    Class component139 = componentClass;
	    if (component139 == null) {
		component139 = classForName("java.awt.Component");
		componentClass = component139;
	    }
	    
	    MethodDescriptor _bounds =
		new MethodDescriptor(component139.getMethod("bounds"));
	    
	    Class component140 = componentClass;
	    if (component140 == null) {
		component140 = classForName("java.awt.Component");
		componentClass = component140;
	    }
	    
	    Class[] argTypes69 = new Class[1];
	    Class hierarchyListener2 = hierarchyListenerClass;
	    if (hierarchyListener2 == null) {
		hierarchyListener2 = classForName("java.awt.event.HierarchyListener");
		hierarchyListenerClass = hierarchyListener2;
	    }
	    argTypes69[0] = hierarchyListener2;
	    MethodDescriptor _addHierarchyListener =
		new MethodDescriptor(component140.getMethod("addHierarchyListener",
							    argTypes69));
	    
	    Class component141 = componentClass;
	    if (component141 == null) {
		component141 = classForName("java.awt.Component");
		componentClass = component141;
	    }
	    
	    // Boolean.TYPE selects show(boolean) rather than the no-argument show.
	    MethodDescriptor _show1 =
		new MethodDescriptor(component141.getMethod("show", new Class[]{Boolean.TYPE}));
	    
	    Class component142 = componentClass;
	    if (component142 == null) {
		component142 = classForName("java.awt.Component");
		componentClass = component142;
	    }
	    
	    // One PrintStream slot selects list(PrintStream), the last of the list overloads.
	    Class[] argTypes70 = new Class[1];
	    Class printStream2 = printStreamClass;
	    if (printStream2 == null) {
		printStream2 = classForName("java.io.PrintStream");
		printStreamClass = printStream2;
	    }
	    argTypes70[0] = printStream2;
	    MethodDescriptor _list4 =
		new MethodDescriptor(component142.getMethod("list",
							    argTypes70));
	    
	    Class component143 = componentClass;
	    if (component143 == null) {
		component143 = classForName("java.awt.Component");
		componentClass = component143;
	    }
	    
	    Class[] argTypes71 = new Class[2];
	    Class event12 = eventClass;
	    if (event12 == null) {
		event12 = classForName("java.awt.Event");
		eventClass = event12;
	    }
	    argTypes71[0] = event12;
	    argTypes71[1] = Integer.TYPE;
	    MethodDescriptor _keyUp =
		new MethodDescriptor(component143.getMethod("keyUp",
							    argTypes71));
	    
	    Class component144 = componentClass;
	    if (component144 == null) {
		component144 = classForName("java.awt.Component");
		componentClass = component144;
	    }
	    
	    MethodDescriptor _locate =
		new MethodDescriptor(component144.getMethod("locate", new Class[]{Integer.TYPE, Integer.TYPE}));
	    
	    Class component145 = componentClass;
	    if (component145 == null) {
		component145 = classForName("java.awt.Component");
		componentClass = component145;
	    }
	    
	    MethodDescriptor _isDisplayable =
		new MethodDescriptor(component145.getMethod("isDisplayable"));
	    
	    Class component146 = componentClass;
	    if (component146 == null) {
		component146 = classForName("java.awt.Component");
		componentClass = component146;
	    }
	    
	    // Two slots, String then PropertyChangeListener, select the property-named
	    // removePropertyChangeListener.
	    Class[] argTypes72 = new Class[2];
	    Class string5 = stringClass;
	    if (string5 == null) {
		string5 = classForName("java.lang.String");
		stringClass = string5;
	    }
	    argTypes72[0] = string5;
	    Class propertyChangeListener4 = propertyChangeListenerClass;
	    if (propertyChangeListener4 == null) {
		propertyChangeListener4 = classForName("java.beans.PropertyChangeListener");
		propertyChangeListenerClass = propertyChangeListener4;
	    }
	    argTypes72[1] = propertyChangeListener4;
	    MethodDescriptor _removePropertyChangeListener1 =
		new MethodDescriptor(component146.getMethod("removePropertyChangeListener",
							    argTypes72));
	    
	    Class component147 = componentClass;
	    if (component147 == null) {
		component147 = classForName("java.awt.Component");
		componentClass = component147;
	    }
	    
	    Class[] argTypes73 = new Class[3];
	    Class event13 = eventClass;
	    if (event13 == null) {
		event13 = classForName("java.awt.Event");
		eventClass = event13;
	    }
	    argTypes73[0] = event13;
	    argTypes73[1] = Integer.TYPE;
	    argTypes73[2] = Integer.TYPE;
	    MethodDescriptor _mouseDrag =
		new MethodDescriptor(component147.getMethod("mouseDrag",
							    argTypes73));
	    
	    Class component148 = componentClass;
	    if (component148 == null) {
		component148 = classForName("java.awt.Component");
		componentClass = component148;
	    }
	    
	    // Rectangle selects getBounds(Rectangle), distinct from the no-argument getBounds.
	    Class[] argTypes74 = new Class[1];
	    Class rectangle2 = rectangleClass;
	    if (rectangle2 == null) {
		rectangle2 = classForName("java.awt.Rectangle");
		rectangleClass = rectangle2;
	    }
	    argTypes74[0] = rectangle2;
	    MethodDescriptor _getBounds1 =
		new MethodDescriptor(component148.getMethod("getBounds",
							    argTypes74));
	    
	    Class component149 = componentClass;
	    if (component149 == null) {
		component149 = classForName("java.awt.Component");
		componentClass = component149;
	    }
	    
	    MethodDescriptor _getHeight =
		new MethodDescriptor(component149.getMethod("getHeight"));
	    
	    Class component150 = componentClass;
	    if (component150 == null) {
		component150 = classForName("java.awt.Component");
		componentClass = component150;
	    }
	    
	    Class[] argTypes75 = new Class[2];
	    Class event14 = eventClass;
	    if (event14 == null) {
		event14 = classForName("java.awt.Event");
		eventClass = event14;
	    }
	    argTypes75[0] = event14;
	    Class object13 = objectClass;
	    if (object13 == null) {
		object13 = classForName("java.lang.Object");
		objectClass = object13;
	    }
	    argTypes75[1] = object13;
	    MethodDescriptor _lostFocus =
		new MethodDescriptor(component150.getMethod("lostFocus",
							    argTypes75));
	    
	    Class component151 = componentClass;
	    if (component151 == null) {
		component151 = classForName("java.awt.Component");
		componentClass = component151;
	    }
	    
	    // ImageProducer selects createImage(ImageProducer), the counterpart of createImage(int,
	    // int).
	    Class[] argTypes76 = new Class[1];
	    Class imageProducer = imageProducerClass;
	    if (imageProducer == null) {
		imageProducer = classForName("java.awt.image.ImageProducer");
		imageProducerClass = imageProducer;
	    }
	    argTypes76[0] = imageProducer;
	    MethodDescriptor _createImage1 =
		new MethodDescriptor(component151.getMethod("createImage",
							    argTypes76));
	    
	    // The array follows construction order, not alphabetical order, and every element is
	    // non-null because any failed lookup leaves the try before this line; overloads appear as
	    // separate entries whose local names carry numeric suffixes.
	    return new MethodDescriptor[]{_setComponentOrientation, _hashCode, _addFocusListener, _addHierarchyBoundsListener, _getComponentAt, _notifyAll, _equals, _getActionCommand, _addPropertyChangeListener, _isEnabled, _removeHierarchyBoundsListener, _preferredSize, _enable, _toString, _inside, _setSize, _getAlignmentY, _getClass, _validate, _notify, _getAlignmentX, _addInputMethodListener, _imageUpdate, _removeNotify, _printAll, _setLocation, _getMinimumSize, _remove, _setName, _list, _update, _setFont, _getDropTarget, _requestFocus, _resize, _removeComponentListener, _setActionCommand, _repaint, _getListeners, _add, _getForeground, _removeMouseMotionListener, _getY, _getX, _getPreferredSize, _getWidth, _setBackground, _repaint1, _removeActionListener, _move, _contains, _transferFocus, _removeHierarchyListener, _getComponentOrientation, _size, _isValid, _list1, _setCursor, _enable1, _isDoubleBuffered, _addNotify, _isVisible, _invalidate, _layout, _getSize, _prepareImage, _getAccessibleContext, _enableInputMethods, _removeMouseListener, _mouseExit, _getCursor, _getGraphicsConfiguration, _print, _setLabel, _mouseEnter, _getName, _gotFocus, _action, _getPeer, _setEnabled, _wait, _isFocusTraversable, _getFont, _mouseUp, _deliverEvent, _wait1, _checkImage, _disable, _getColorModel, _getSize1, _createImage, _removeKeyListener, _nextFocus, _paintAll, _setLocale, _isOpaque, _getLocation, _location, _getToolkit, _wait2, _repaint2, _getComponentAt1, _getBounds, _isShowing, _list2, _getBackground, _minimumSize, _dispatchEvent, _removePropertyChangeListener, _addPropertyChangeListener1, _getParent, _getLocale, _setLocation1, _show, _prepareImage1, _getMaximumSize, _handleEvent, _list3, _removeFocusListener, _getInputMethodRequests, _postEvent, _mouseDown, _getTreeLock, _getGraphics, _setBounds, _hide, _doLayout, _removeInputMethodListener, _addActionListener, _getLocation1, _mouseMove, _setVisible, _paint, _checkImage1, _getInputContext, _addMouseMotionListener, _getFontMetrics, _keyDown, _resize1, _addComponentListener, _hasFocus, _repaint3, _contains1, _reshape, _getLocationOnScreen, _setForeground, _addMouseListener, _getLabel, _setBounds1, _setSize1, _isLightweight, _addKeyListener, _setDropTarget, _bounds, _addHierarchyListener, _show1, _list4, _keyUp, _locate, _isDisplayable, _removePropertyChangeListener1, _mouseDrag, _getBounds1, _getHeight, _lostFocus, _createImage1};
	} catch (Exception e) {
	    // As in the other getters, the failure is printed and null returned, so the caller cannot
	    // tell which lookup failed; a NoClassDefFoundError from classForName is not caught here.
	    e.printStackTrace();
	    return null;
	}
    }
    
    /**
     * <p>Return an array of EventSetDescriptors describing the kinds of
     * events fired by this bean.  Each entry in the array will include at
     * least the set name, the listener interface name, and the names of
     * the add and remove methods for managing listeners for that event
     * set.</p>
     *
     * @return An array of EventSetDescriptors describing the kinds of
     * events fired by the bean.
     */
    public EventSetDescriptor[] getEventSetDescriptors() {
	
	// Builds ten EventSetDescriptors, each pairing a source class, an event set name, a listener
	// interface, that interface's callback names, and the names of the add and remove methods on
	// the source.
	try {
	    Class component = componentClass;
	    if (component == null) {
		component = classForName("java.awt.Component");
		componentClass = component;
	    }
	    
	    // PropertyChangeListener may already be cached by getMethodDescriptors; if not, it is
	    // loaded here and stored for later calls.
	    Class propertyChangeListener = propertyChangeListenerClass;
	    if (propertyChangeListener == null) {
		propertyChangeListener = classForName("java.beans.PropertyChangeListener");
		propertyChangeListenerClass = propertyChangeListener;
	    }
	    
	    // The constructor looks up propertyChange on PropertyChangeListener and the add and remove
	    // names on Component; a name it cannot find throws IntrospectionException, caught below,
	    // and the whole result becomes null.
	    EventSetDescriptor _propertyChange =
		new EventSetDescriptor(component,
				       "propertyChange",
				       propertyChangeListener,
				       new String[]{"propertyChange"},
				       "addPropertyChangeListener",
				       "removePropertyChangeListener");
	    
	    Class component2 = componentClass;
	    if (component2 == null) {
		component2 = classForName("java.awt.Component");
		componentClass = component2;
	    }
	    
	    Class componentListener = componentListenerClass;
	    if (componentListener == null) {
		componentListener = classForName("java.awt.event.ComponentListener");
		componentListenerClass = componentListener;
	    }
	    
	    // Each ComponentListener callback is listed by name, and each must exist on the listener
	    // interface or construction fails.
	    EventSetDescriptor _component =
		new EventSetDescriptor(component2,
				       "component",
				       componentListener,
				       new String[]{"componentHidden", "componentMoved", "componentResized", "componentShown"},
				       "addComponentListener",
				       "removeComponentListener");
	    
	    Class component3 = componentClass;
	    if (component3 == null) {
		component3 = classForName("java.awt.Component");
		componentClass = component3;
	    }
	    
	    Class mouseMotionListener = mouseMotionListenerClass;
	    if (mouseMotionListener == null) {
		mouseMotionListener = classForName("java.awt.event.MouseMotionListener");
		mouseMotionListenerClass = mouseMotionListener;
	    }
	    
	    // mouseMotion and the mouse set below share a source but use separate interfaces: drags
	    // and moves go through MouseMotionListener, while clicks, entry, exit, presses and
	    // releases go through MouseListener, each with its own add/remove pair.
	    EventSetDescriptor _mouseMotion =
		new EventSetDescriptor(component3,
				       "mouseMotion",
				       mouseMotionListener,
				       new String[]{"mouseDragged", "mouseMoved"},
				       "addMouseMotionListener",
				       "removeMouseMotionListener");
	    
	    Class component4 = componentClass;
	    if (component4 == null) {
		component4 = classForName("java.awt.Component");
		componentClass = component4;
	    }
	    
	    Class mouseListener = mouseListenerClass;
	    if (mouseListener == null) {
		mouseListener = classForName("java.awt.event.MouseListener");
		mouseListenerClass = mouseListener;
	    }
	    
	    EventSetDescriptor _mouse =
		new EventSetDescriptor(component4,
				       "mouse",
				       mouseListener,
				       new String[]{"mouseClicked", "mouseEntered", "mouseExited", "mousePressed", "mouseReleased"},
				       "addMouseListener",
				       "removeMouseListener");
	    
	    Class component5 = componentClass;
	    if (component5 == null) {
		component5 = classForName("java.awt.Component");
		componentClass = component5;
	    }
	    
	    Class hierarchyListener = hierarchyListenerClass;
	    if (hierarchyListener == null) {
		hierarchyListener = classForName("java.awt.event.HierarchyListener");
		hierarchyListenerClass = hierarchyListener;
	    }
	    
	    EventSetDescriptor _hierarchy =
		new EventSetDescriptor(component5,
				       "hierarchy",
				       hierarchyListener,
				       new String[]{"hierarchyChanged"},
				       "addHierarchyListener",
				       "removeHierarchyListener");
	    
	    Class component6 = componentClass;
	    if (component6 == null) {
		component6 = classForName("java.awt.Component");
		componentClass = component6;
	    }
	    
	    Class keyListener = keyListenerClass;
	    if (keyListener == null) {
		keyListener = classForName("java.awt.event.KeyListener");
		keyListenerClass = keyListener;
	    }
	    
	    // The key set lists three callbacks, keyPressed, keyReleased and keyTyped, all resolved on
	    // KeyListener.
	    EventSetDescriptor _key =
		new EventSetDescriptor(component6,
				       "key",
				       keyListener,
				       new String[]{"keyPressed", "keyReleased", "keyTyped"},
				       "addKeyListener",
				       "removeKeyListener");
	    
	    Class button = buttonClass;
	    if (button == null) {
		button = classForName("java.awt.Button");
		buttonClass = button;
	    }
	    
	    Class actionListener = actionListenerClass;
	    if (actionListener == null) {
		actionListener = classForName("java.awt.event.ActionListener");
		actionListenerClass = actionListener;
	    }
	    
	    // The action set is the only event set whose source class is Button, since
	    // addActionListener and removeActionListener are declared there rather than on Component.
	    EventSetDescriptor _action =
		new EventSetDescriptor(button,
				       "action",
				       actionListener,
				       new String[]{"actionPerformed"},
				       "addActionListener",
				       "removeActionListener");
	    
	    Class component7 = componentClass;
	    if (component7 == null) {
		component7 = classForName("java.awt.Component");
		componentClass = component7;
	    }
	    
	    Class focusListener = focusListenerClass;
	    if (focusListener == null) {
		focusListener = classForName("java.awt.event.FocusListener");
		focusListenerClass = focusListener;
	    }
	    
	    EventSetDescriptor _focus =
		new EventSetDescriptor(component7,
				       "focus",
				       focusListener,
				       new String[]{"focusGained", "focusLost"},
				       "addFocusListener",
				       "removeFocusListener");
	    
	    Class component8 = componentClass;
	    if (component8 == null) {
		component8 = classForName("java.awt.Component");
		componentClass = component8;
	    }
	    
	    Class hierarchyBoundsListener = hierarchyBoundsListenerClass;
	    if (hierarchyBoundsListener == null) {
		hierarchyBoundsListener = classForName("java.awt.event.HierarchyBoundsListener");
		hierarchyBoundsListenerClass = hierarchyBoundsListener;
	    }
	    
	    // hierarchyBounds covers ancestorMoved and ancestorResized on HierarchyBoundsListener,
	    // separate from the hierarchy set's single hierarchyChanged callback.
	    EventSetDescriptor _hierarchyBounds =
		new EventSetDescriptor(component8,
				       "hierarchyBounds",
				       hierarchyBoundsListener,
				       new String[]{"ancestorMoved", "ancestorResized"},
				       "addHierarchyBoundsListener",
				       "removeHierarchyBoundsListener");
	    
	    Class component9 = componentClass;
	    if (component9 == null) {
		component9 = classForName("java.awt.Component");
		componentClass = component9;
	    }
	    
	    Class inputMethodListener = inputMethodListenerClass;
	    if (inputMethodListener == null) {
		inputMethodListener = classForName("java.awt.event.InputMethodListener");
		inputMethodListenerClass = inputMethodListener;
	    }
	    
	    // inputMethod lists caretPositionChanged and inputMethodTextChanged, and reuses the
	    // InputMethodListener cache that getMethodDescriptors may already have filled.
	    EventSetDescriptor _inputMethod =
		new EventSetDescriptor(component9,
				       "inputMethod",
				       inputMethodListener,
				       new String[]{"caretPositionChanged", "inputMethodTextChanged"},
				       "addInputMethodListener",
				       "removeInputMethodListener");
	    
	    // Ten entries in construction order, none null, since a failure in any constructor leaves
	    // the try before this line.
	    return new EventSetDescriptor[]{_propertyChange, _component, _mouseMotion, _mouse, _hierarchy, _key, _action, _focus, _hierarchyBounds, _inputMethod};
	} catch (Exception e) {
	    // Prints and returns null, so a single bad listener or method name hides all ten event
	    // sets from the caller.
	    e.printStackTrace();
	    return null;
	}
    }
    
    /**
     * <p>Loads the named class, reporting a missing class as a
     * NoClassDefFoundError.</p>
     *
     * @return Return the named Class.
     */
    static Class classForName(String className) {
	// Class.forName with one argument uses the class loader of this class and initializes the
	// named class if it is not yet initialized.
	try {
	    return Class.forName(className);
	} catch (ClassNotFoundException e) {
	    // Turning the checked ClassNotFoundException into NoClassDefFoundError keeps classForName
	    // free of a throws clause. Because it is an Error, it bypasses the catch (Exception)
	    // blocks in the getters, so a missing class fails the call instead of yielding null. Only
	    // the message is carried over, not the original exception as its cause.
	    throw new NoClassDefFoundError(e.getMessage());
	}
    }
    
}
