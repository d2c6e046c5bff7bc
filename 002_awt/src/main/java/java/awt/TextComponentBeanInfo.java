/*
 * Describes AWT text components to the JavaBeans introspection machinery. It hands builder tools a
 * bean descriptor, a fixed set of property descriptors, a long list of public method descriptors
 * and the listener event sets, all built by reflection against Component, TextComponent and
 * Object. Each getter resolves the classes it needs through a shared set of static Class fields,
 * which are filled lazily by loadClass the first time any getter needs a given class and reused
 * afterwards. The getters share no other state, so they can be called in any order and any number
 * of times. Any checked failure while building a result is printed and turned into a null return.
 */
package java.awt;

import java.beans.BeanDescriptor;
import java.beans.EventSetDescriptor;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * Extends SimpleBeanInfo, so any BeanInfo query not overridden here (icons, default property or
 * event index, additional BeanInfo) keeps the base class's default answer. The four overridden
 * getters each build fresh descriptor objects on every call; only the Class lookups are cached, in
 * the static fields at the end of the class, which all instances share.
 */
public class TextComponentBeanInfo extends SimpleBeanInfo
{

/**
 * Builds the top-level descriptor naming TextComponent as the bean class. The class reference
 * comes from the shared textComponentClass cache, so after the first call from any getter no
 * further Class.forName lookup happens here. The descriptor is created anew on each call, so a
 * caller that changes it does not change what the next caller receives.
 */
public BeanDescriptor
getBeanDescriptor()
{
    // Everything that can throw sits inside this try. A checked failure ends in a printed stack
    // trace and a null result, which the bean Introspector reads as "no explicit descriptor, work
    // it out by reflection". NoClassDefFoundError from loadClass is an Error, not an Exception, so
    // it is not caught here and reaches the caller.
    try {
	// Reads the shared cache first; a null value only means no getter has needed TextComponent
	// yet, and in that case the class is loaded once and stored for every later lookup.
	Class beanClass = textComponentClass;
	if (beanClass == null) {
	    beanClass = loadClass("java.awt.TextComponent");
	    // Storing the loaded class back into the static field is what makes later calls to any of
	    // the four getters skip Class.forName for this name.
	    textComponentClass = beanClass;
	}
	// Passing null as the customizer class tells tools that this bean offers no custom customizer
	// panel, so they use their generic property sheet.
	BeanDescriptor _desc = new BeanDescriptor(beanClass, null);
	// The isContainer attribute is set to FALSE so that visual builders do not offer to drop child
	// components into a text component, even though tools may otherwise guess from its type.
	_desc.setValue("isContainer", Boolean.FALSE);
	return _desc;
    } catch(Exception e) {
	// Failure is reported only on standard error; the caller sees nothing but the null return.
	e.printStackTrace();
	return null;
    }
}


/**
 * Builds thirteen property descriptors, each naming a property, the class used to resolve its
 * accessors and the getter and setter names. Every descriptor is resolved immediately, so one
 * missing accessor makes the constructor throw IntrospectionException and the whole method return
 * null rather than a partial array. Properties marked bound tell tools to expect property change
 * events for them; the rest keep the default unbound flag.
 */
public PropertyDescriptor[]
getPropertyDescriptors()
{
    // A failure part way through leaves any Class fields already stored in place, so a retry only
    // loads the classes still missing.
    try {
	// The background property is resolved against TextComponent, whereas several other visual
	// properties below are resolved against Component; getBackground and setBackground are found
	// on TextComponent, either declared there or inherited.
	Class backgroundOwner = textComponentClass;
	if (backgroundOwner == null) {
	    backgroundOwner = loadClass("java.awt.TextComponent");
	    textComponentClass = backgroundOwner;
	}
	// The constructor looks up getBackground and setBackground by name on the owner class and
	// throws IntrospectionException if either is not found, which would send control to the catch
	// block below.
	PropertyDescriptor _background = new PropertyDescriptor("background", backgroundOwner, "getBackground", "setBackground");
	// Marking the property bound tells tools they can register a property change listener and
	// expect an event when the background changes.
	_background.setBound(true);
	// The owner switches to Component here; the same cached field serves name, font, visible,
	// enabled and foreground, so Component is loaded at most once across all getters.
	Class nameOwner = componentClass;
	if (nameOwner == null) {
	    nameOwner = loadClass("java.awt.Component");
	    componentClass = nameOwner;
	}
	// No setBound call follows, so the name property keeps the PropertyDescriptor default of
	// unbound and tools will not rely on change events for it.
	PropertyDescriptor _name = new PropertyDescriptor("name", nameOwner, "getName", "setName");
	// Reuses the TextComponent class already stored by the background lookup above, so this null
	// check only fires if that store somehow did not happen.
	Class editableOwner = textComponentClass;
	if (editableOwner == null) {
	    editableOwner = loadClass("java.awt.TextComponent");
	    textComponentClass = editableOwner;
	}
	// The getter name starts with "is", which the descriptor accepts because it is given the read
	// method name explicitly instead of deriving it.
	PropertyDescriptor _editable = new PropertyDescriptor("editable", editableOwner, "isEditable", "setEditable");
	// Editable is declared bound, so tools may listen for changes to it.
	_editable.setBound(true);
	Class selectedTextOwner = textComponentClass;
	if (selectedTextOwner == null) {
	    selectedTextOwner = loadClass("java.awt.TextComponent");
	    textComponentClass = selectedTextOwner;
	}
	// The write method name is null, which makes selectedText a read-only property: tools can
	// display it but will not offer to set it.
	PropertyDescriptor _selectedText = new PropertyDescriptor("selectedText", selectedTextOwner, "getSelectedText", null);
	// Although read-only, the property is flagged bound, so a tool may still listen for changes to
	// the selection text.
	_selectedText.setBound(true);
	Class fontOwner = componentClass;
	if (fontOwner == null) {
	    fontOwner = loadClass("java.awt.Component");
	    componentClass = fontOwner;
	}
	// Font is resolved against Component and flagged bound on the next line.
	PropertyDescriptor _font = new PropertyDescriptor("font", fontOwner, "getFont", "setFont");
	_font.setBound(true);
	Class visibleOwner = componentClass;
	if (visibleOwner == null) {
	    visibleOwner = loadClass("java.awt.Component");
	    componentClass = visibleOwner;
	}
	// Visible uses isVisible and setVisible and, like name and enabled, is left unbound because
	// setBound is never called for it.
	PropertyDescriptor _visible = new PropertyDescriptor("visible", visibleOwner, "isVisible", "setVisible");
	Class accessibleContextOwner = textComponentClass;
	if (accessibleContextOwner == null) {
	    accessibleContextOwner = loadClass("java.awt.TextComponent");
	    textComponentClass = accessibleContextOwner;
	}
	// Read-only like selectedText: the null write name means tools get getAccessibleContext as the
	// reader and no setter.
	PropertyDescriptor _accessibleContext = new PropertyDescriptor("accessibleContext", accessibleContextOwner, "getAccessibleContext", null);
	// Flagged bound even though there is no setter, so change events are only ever expected from
	// the component itself.
	_accessibleContext.setBound(true);
	Class enabledOwner = componentClass;
	if (enabledOwner == null) {
	    enabledOwner = loadClass("java.awt.Component");
	    componentClass = enabledOwner;
	}
	// Enabled is resolved against Component and left unbound.
	PropertyDescriptor _enabled = new PropertyDescriptor("enabled", enabledOwner, "isEnabled", "setEnabled");
	Class foregroundOwner = componentClass;
	if (foregroundOwner == null) {
	    foregroundOwner = loadClass("java.awt.Component");
	    componentClass = foregroundOwner;
	}
	// Foreground pairs with background above but is resolved against Component rather than
	// TextComponent.
	PropertyDescriptor _foreground = new PropertyDescriptor("foreground", foregroundOwner, "getForeground", "setForeground");
	_foreground.setBound(true);
	Class caretPositionOwner = textComponentClass;
	if (caretPositionOwner == null) {
	    caretPositionOwner = loadClass("java.awt.TextComponent");
	    textComponentClass = caretPositionOwner;
	}
	// The caret position accessors are text-specific, so they are looked up on TextComponent
	// through the shared cache.
	PropertyDescriptor _caretPosition = new PropertyDescriptor("caretPosition", caretPositionOwner, "getCaretPosition", "setCaretPosition");
	_caretPosition.setBound(true);
	Class selectionStartOwner = textComponentClass;
	if (selectionStartOwner == null) {
	    selectionStartOwner = loadClass("java.awt.TextComponent");
	    textComponentClass = selectionStartOwner;
	}
	// SelectionStart and selectionEnd are separate properties, each with its own getter and setter
	// resolved by name.
	PropertyDescriptor _selectionStart = new PropertyDescriptor("selectionStart", selectionStartOwner, "getSelectionStart", "setSelectionStart");
	_selectionStart.setBound(true);
	Class textOwner = textComponentClass;
	if (textOwner == null) {
	    textOwner = loadClass("java.awt.TextComponent");
	    textComponentClass = textOwner;
	}
	// The text property is bound, so a tool that sets it expects a change notification it can
	// react to.
	PropertyDescriptor _text = new PropertyDescriptor("text", textOwner, "getText", "setText");
	_text.setBound(true);
	Class selectionEndOwner = textComponentClass;
	if (selectionEndOwner == null) {
	    selectionEndOwner = loadClass("java.awt.TextComponent");
	    textComponentClass = selectionEndOwner;
	}
	// Last of the selection-related properties; like the others it is flagged bound.
	PropertyDescriptor _selectionEnd = new PropertyDescriptor("selectionEnd", selectionEndOwner, "getSelectionEnd", "setSelectionEnd");
	_selectionEnd.setBound(true);
	// The array order is the declaration order above, and tools that list properties in the order
	// given will show them in this order rather than alphabetically.
	return new PropertyDescriptor[]{
	    _background,
	    _name,
	    _editable,
	    _selectedText,
	    _font,
	    _visible,
	    _accessibleContext,
	    _enabled,
	    _foreground,
	    _caretPosition,
	    _selectionStart,
	    _text,
	    _selectionEnd,
	};
    } catch(Exception e) {
	// Reached on IntrospectionException from any PropertyDescriptor constructor; the trace is
	// printed and null makes the Introspector fall back to reflection for properties.
	e.printStackTrace();
	return null;
    }
}


/**
 * Builds a MethodDescriptor for each public method listed, looking each one up with
 * Class.getMethod against Component, TextComponent or Object. Overloaded methods such as repaint,
 * list, wait and getSize get one descriptor per signature, told apart by their parameter type
 * lists; the local names carry a numeric suffix only to keep the Java variables distinct. A single
 * failed lookup aborts the whole method, so callers get either the full array or null.
 */
public MethodDescriptor[]
getMethodDescriptors()
{
    // Class.getMethod throws NoSuchMethodException if a name or parameter list does not match a
    // public method, and every such exception lands in the single catch block at the end.
    try {
	// Owner classes come from the same static cache used by the property and event getters, so
	// Component loaded here is reused there and vice versa.
	Class setComponentOrientationOwner = componentClass;
	if (setComponentOrientationOwner == null) {
	    setComponentOrientationOwner = loadClass("java.awt.Component");
	    componentClass = setComponentOrientationOwner;
	}
		// Single-parameter signatures are passed as an explicit Class array; getMethod matches the
		// array length and each element's exact type against the declared parameters.
		Class[] setComponentOrientationParams = new Class[1];
		// The parameter type is cached too; ComponentOrientation is only needed here, so this is
		// the one place that fills componentOrientationClass.
		Class setComponentOrientationParam = componentOrientationClass;
		if (setComponentOrientationParam == null) {
		    setComponentOrientationParam = loadClass("java.awt.ComponentOrientation");
		    componentOrientationClass = setComponentOrientationParam;
		}
		setComponentOrientationParams[0] = setComponentOrientationParam;
	// getMethod returns only public methods, including inherited ones, so the lookup succeeds as
	// long as setComponentOrientation is public on Component or a superclass.
	MethodDescriptor _setComponentOrientation = new MethodDescriptor(setComponentOrientationOwner.getMethod("setComponentOrientation", setComponentOrientationParams));
	// Methods declared by Object are looked up on Object itself rather than on Component, so the
	// descriptor's method belongs to Object.
	Class hashCodeOwner = objectClass;
	if (hashCodeOwner == null) {
	    hashCodeOwner = loadClass("java.lang.Object");
	    objectClass = hashCodeOwner;
	}
	// With no parameter types given, getMethod finds the zero-argument hashCode.
	MethodDescriptor _hashCode = new MethodDescriptor(hashCodeOwner.getMethod("hashCode"));
	Class addFocusListenerOwner = componentClass;
	if (addFocusListenerOwner == null) {
	    addFocusListenerOwner = loadClass("java.awt.Component");
	    componentClass = addFocusListenerOwner;
	}
		// Listener registration methods take the listener interface as their only parameter, so
		// the interface class must be loaded and cached before the lookup.
		Class[] addFocusListenerParams = new Class[1];
		Class addFocusListenerParam = focusListenerClass;
		if (addFocusListenerParam == null) {
		    addFocusListenerParam = loadClass("java.awt.event.FocusListener");
		    focusListenerClass = addFocusListenerParam;
		}
		addFocusListenerParams[0] = addFocusListenerParam;
	// The add and remove methods for each listener type are also described by the event set
	// descriptors later; here they are exposed as plain callable methods.
	MethodDescriptor _addFocusListener = new MethodDescriptor(addFocusListenerOwner.getMethod("addFocusListener", addFocusListenerParams));
	Class addHierarchyBoundsListenerOwner = componentClass;
	if (addHierarchyBoundsListenerOwner == null) {
	    addHierarchyBoundsListenerOwner = loadClass("java.awt.Component");
	    componentClass = addHierarchyBoundsListenerOwner;
	}
		Class[] addHierarchyBoundsListenerParams = new Class[1];
		Class addHierarchyBoundsListenerParam = hierarchyBoundsListenerClass;
		if (addHierarchyBoundsListenerParam == null) {
		    addHierarchyBoundsListenerParam = loadClass("java.awt.event.HierarchyBoundsListener");
		    hierarchyBoundsListenerClass = addHierarchyBoundsListenerParam;
		}
		addHierarchyBoundsListenerParams[0] = addHierarchyBoundsListenerParam;
	MethodDescriptor _addHierarchyBoundsListener = new MethodDescriptor(addHierarchyBoundsListenerOwner.getMethod("addHierarchyBoundsListener", addHierarchyBoundsListenerParams));
	Class getComponentAtOwner = componentClass;
	if (getComponentAtOwner == null) {
	    getComponentAtOwner = loadClass("java.awt.Component");
	    componentClass = getComponentAtOwner;
	}
	// Primitive parameters are given as int.class directly through the varargs form of getMethod,
	// so no cache or array is needed; this picks the two-int overload rather than the Point
	// overload described later.
	MethodDescriptor _getComponentAt = new MethodDescriptor(getComponentAtOwner.getMethod("getComponentAt", int.class, int.class));
	Class notifyAllOwner = objectClass;
	if (notifyAllOwner == null) {
	    notifyAllOwner = loadClass("java.lang.Object");
	    objectClass = notifyAllOwner;
	}
	// notifyAll is public on Object, so it can be found with getMethod like any other public
	// method.
	MethodDescriptor _notifyAll = new MethodDescriptor(notifyAllOwner.getMethod("notifyAll"));
	Class equalsOwner = objectClass;
	if (equalsOwner == null) {
	    equalsOwner = loadClass("java.lang.Object");
	    objectClass = equalsOwner;
	}
		// The equals lookup needs Object both as owner and as parameter type; by this point the
		// owner check has already filled objectClass, so the null test on the next lines does not
		// reload it.
		Class[] equalsParams = new Class[1];
		Class equalsParam = objectClass;
		if (equalsParam == null) {
		    equalsParam = loadClass("java.lang.Object");
		    objectClass = equalsParam;
		}
		equalsParams[0] = equalsParam;
	// The parameter type must be exactly Object; a lookup with any other class would not match the
	// inherited equals(Object).
	MethodDescriptor _equals = new MethodDescriptor(equalsOwner.getMethod("equals", equalsParams));
	Class addPropertyChangeListenerOwner = componentClass;
	if (addPropertyChangeListenerOwner == null) {
	    addPropertyChangeListenerOwner = loadClass("java.awt.Component");
	    componentClass = addPropertyChangeListenerOwner;
	}
		// This is the single-argument addPropertyChangeListener; the two-argument form taking a
		// property name is described separately further down.
		Class[] addPropertyChangeListenerParams = new Class[1];
		Class addPropertyChangeListenerParam = propertyChangeListenerClass;
		if (addPropertyChangeListenerParam == null) {
		    addPropertyChangeListenerParam = loadClass("java.beans.PropertyChangeListener");
		    propertyChangeListenerClass = addPropertyChangeListenerParam;
		}
		addPropertyChangeListenerParams[0] = addPropertyChangeListenerParam;
	// Resolved against Component, so the descriptor covers listeners for every property of the
	// component, including the bound ones declared by getPropertyDescriptors.
	MethodDescriptor _addPropertyChangeListener = new MethodDescriptor(addPropertyChangeListenerOwner.getMethod("addPropertyChangeListener", addPropertyChangeListenerParams));
	Class isEnabledOwner = componentClass;
	if (isEnabledOwner == null) {
	    isEnabledOwner = loadClass("java.awt.Component");
	    componentClass = isEnabledOwner;
	}
	// isEnabled is also the read method of the enabled property; describing it here lets tools
	// offer it as a plain method call as well.
	MethodDescriptor _isEnabled = new MethodDescriptor(isEnabledOwner.getMethod("isEnabled"));
	Class removeHierarchyBoundsListenerOwner = componentClass;
	if (removeHierarchyBoundsListenerOwner == null) {
	    removeHierarchyBoundsListenerOwner = loadClass("java.awt.Component");
	    componentClass = removeHierarchyBoundsListenerOwner;
	}
		Class[] removeHierarchyBoundsListenerParams = new Class[1];
		Class removeHierarchyBoundsListenerParam = hierarchyBoundsListenerClass;
		if (removeHierarchyBoundsListenerParam == null) {
		    removeHierarchyBoundsListenerParam = loadClass("java.awt.event.HierarchyBoundsListener");
		    hierarchyBoundsListenerClass = removeHierarchyBoundsListenerParam;
		}
		removeHierarchyBoundsListenerParams[0] = removeHierarchyBoundsListenerParam;
	// The remove half of the hierarchy bounds pair; the add half was resolved a few steps earlier
	// with the same cached parameter type.
	MethodDescriptor _removeHierarchyBoundsListener = new MethodDescriptor(removeHierarchyBoundsListenerOwner.getMethod("removeHierarchyBoundsListener", removeHierarchyBoundsListenerParams));
	Class preferredSizeOwner = componentClass;
	if (preferredSizeOwner == null) {
	    preferredSizeOwner = loadClass("java.awt.Component");
	    componentClass = preferredSizeOwner;
	}
	// preferredSize is a separate method from getPreferredSize described later, and each needs its
	// own descriptor.
	MethodDescriptor _preferredSize = new MethodDescriptor(preferredSizeOwner.getMethod("preferredSize"));
	Class enableOwner = componentClass;
	if (enableOwner == null) {
	    enableOwner = loadClass("java.awt.Component");
	    componentClass = enableOwner;
	}
	// This is the zero-argument enable; the boolean overload is described as _enable1, and
	// getMethod tells them apart by the parameter list.
	MethodDescriptor _enable = new MethodDescriptor(enableOwner.getMethod("enable"));
	Class toStringOwner = objectClass;
	if (toStringOwner == null) {
	    toStringOwner = loadClass("java.lang.Object");
	    objectClass = toStringOwner;
	}
	// Looked up on Object, so the descriptor refers to Object's declaration even if subclasses
	// override toString.
	MethodDescriptor _toString = new MethodDescriptor(toStringOwner.getMethod("toString"));
	Class insideOwner = componentClass;
	if (insideOwner == null) {
	    insideOwner = loadClass("java.awt.Component");
	    componentClass = insideOwner;
	}
	// inside takes two ints, passed as primitive classes through varargs.
	MethodDescriptor _inside = new MethodDescriptor(insideOwner.getMethod("inside", int.class, int.class));
	Class setSizeOwner = componentClass;
	if (setSizeOwner == null) {
	    setSizeOwner = loadClass("java.awt.Component");
	    componentClass = setSizeOwner;
	}
	// The two-int setSize; the Dimension overload is described as _setSize1.
	MethodDescriptor _setSize = new MethodDescriptor(setSizeOwner.getMethod("setSize", int.class, int.class));
	Class getAlignmentYOwner = componentClass;
	if (getAlignmentYOwner == null) {
	    getAlignmentYOwner = loadClass("java.awt.Component");
	    componentClass = getAlignmentYOwner;
	}
	MethodDescriptor _getAlignmentY = new MethodDescriptor(getAlignmentYOwner.getMethod("getAlignmentY"));
	Class getClassOwner = objectClass;
	if (getClassOwner == null) {
	    getClassOwner = loadClass("java.lang.Object");
	    objectClass = getClassOwner;
	}
	// getClass is final on Object and public, so getMethod on Object finds it.
	MethodDescriptor _getClass = new MethodDescriptor(getClassOwner.getMethod("getClass"));
	Class validateOwner = componentClass;
	if (validateOwner == null) {
	    validateOwner = loadClass("java.awt.Component");
	    componentClass = validateOwner;
	}
	MethodDescriptor _validate = new MethodDescriptor(validateOwner.getMethod("validate"));
	Class notifyOwner = objectClass;
	if (notifyOwner == null) {
	    notifyOwner = loadClass("java.lang.Object");
	    objectClass = notifyOwner;
	}
	// notify, notifyAll and the three wait overloads are all resolved on Object.
	MethodDescriptor _notify = new MethodDescriptor(notifyOwner.getMethod("notify"));
	Class getAlignmentXOwner = componentClass;
	if (getAlignmentXOwner == null) {
	    getAlignmentXOwner = loadClass("java.awt.Component");
	    componentClass = getAlignmentXOwner;
	}
	MethodDescriptor _getAlignmentX = new MethodDescriptor(getAlignmentXOwner.getMethod("getAlignmentX"));
	Class addInputMethodListenerOwner = componentClass;
	if (addInputMethodListenerOwner == null) {
	    addInputMethodListenerOwner = loadClass("java.awt.Component");
	    componentClass = addInputMethodListenerOwner;
	}
		Class[] addInputMethodListenerParams = new Class[1];
		Class addInputMethodListenerParam = inputMethodListenerClass;
		if (addInputMethodListenerParam == null) {
		    addInputMethodListenerParam = loadClass("java.awt.event.InputMethodListener");
		    inputMethodListenerClass = addInputMethodListenerParam;
		}
		addInputMethodListenerParams[0] = addInputMethodListenerParam;
	MethodDescriptor _addInputMethodListener = new MethodDescriptor(addInputMethodListenerOwner.getMethod("addInputMethodListener", addInputMethodListenerParams));
	Class imageUpdateOwner = componentClass;
	if (imageUpdateOwner == null) {
	    imageUpdateOwner = loadClass("java.awt.Component");
	    componentClass = imageUpdateOwner;
	}
		// imageUpdate has six parameters; the array must list them in declaration order, Image
		// first followed by five ints, or getMethod will not match it.
		Class[] imageUpdateParams = new Class[6];
		Class imageUpdateParam = imageClass;
		if (imageUpdateParam == null) {
		    imageUpdateParam = loadClass("java.awt.Image");
		    imageClass = imageUpdateParam;
		}
		imageUpdateParams[0] = imageUpdateParam;
		imageUpdateParams[1] = int.class;
		imageUpdateParams[2] = int.class;
		imageUpdateParams[3] = int.class;
		imageUpdateParams[4] = int.class;
		imageUpdateParams[5] = int.class;
	MethodDescriptor _imageUpdate = new MethodDescriptor(imageUpdateOwner.getMethod("imageUpdate", imageUpdateParams));
	// Text listener methods belong to TextComponent, so the owner switches to the text component
	// cache here.
	Class removeTextListenerOwner = textComponentClass;
	if (removeTextListenerOwner == null) {
	    removeTextListenerOwner = loadClass("java.awt.TextComponent");
	    textComponentClass = removeTextListenerOwner;
	}
		Class[] removeTextListenerParams = new Class[1];
		Class removeTextListenerParam = textListenerClass;
		if (removeTextListenerParam == null) {
		    removeTextListenerParam = loadClass("java.awt.event.TextListener");
		    textListenerClass = removeTextListenerParam;
		}
		removeTextListenerParams[0] = removeTextListenerParam;
	// Removal of a TextListener; the matching addTextListener lookup appears later and shares
	// textListenerClass.
	MethodDescriptor _removeTextListener = new MethodDescriptor(removeTextListenerOwner.getMethod("removeTextListener", removeTextListenerParams));
	Class getSelectionStartOwner = textComponentClass;
	if (getSelectionStartOwner == null) {
	    getSelectionStartOwner = loadClass("java.awt.TextComponent");
	    textComponentClass = getSelectionStartOwner;
	}
	// A no-argument getter on TextComponent; getSelectionStart is also the reader of the
	// selectionStart property.
	MethodDescriptor _getSelectionStart = new MethodDescriptor(getSelectionStartOwner.getMethod("getSelectionStart"));
	Class removeNotifyOwner = componentClass;
	if (removeNotifyOwner == null) {
	    removeNotifyOwner = loadClass("java.awt.Component");
	    componentClass = removeNotifyOwner;
	}
	// removeNotify takes no arguments, so getMethod is called with just the name.
	MethodDescriptor _removeNotify = new MethodDescriptor(removeNotifyOwner.getMethod("removeNotify"));
	Class printAllOwner = componentClass;
	if (printAllOwner == null) {
	    printAllOwner = loadClass("java.awt.Component");
	    componentClass = printAllOwner;
	}
		// printAll, print, paint, paintAll and update all take a Graphics, so they share
		// graphicsClass once it is loaded.
		Class[] printAllParams = new Class[1];
		Class printAllParam = graphicsClass;
		if (printAllParam == null) {
		    printAllParam = loadClass("java.awt.Graphics");
		    graphicsClass = printAllParam;
		}
		printAllParams[0] = printAllParam;
	MethodDescriptor _printAll = new MethodDescriptor(printAllOwner.getMethod("printAll", printAllParams));
	Class setLocationOwner = componentClass;
	if (setLocationOwner == null) {
	    setLocationOwner = loadClass("java.awt.Component");
	    componentClass = setLocationOwner;
	}
	// The two-int setLocation; the Point overload is described later as _setLocation1.
	MethodDescriptor _setLocation = new MethodDescriptor(setLocationOwner.getMethod("setLocation", int.class, int.class));
	Class getMinimumSizeOwner = componentClass;
	if (getMinimumSizeOwner == null) {
	    getMinimumSizeOwner = loadClass("java.awt.Component");
	    componentClass = getMinimumSizeOwner;
	}
	MethodDescriptor _getMinimumSize = new MethodDescriptor(getMinimumSizeOwner.getMethod("getMinimumSize"));
	Class removeOwner = componentClass;
	if (removeOwner == null) {
	    removeOwner = loadClass("java.awt.Component");
	    componentClass = removeOwner;
	}
		// The remove method described here takes a MenuComponent, which is the only remove
		// overload this class asks for.
		Class[] removeParams = new Class[1];
		Class removeParam = menuComponentClass;
		if (removeParam == null) {
		    removeParam = loadClass("java.awt.MenuComponent");
		    menuComponentClass = removeParam;
		}
		removeParams[0] = removeParam;
	// If Component has no public remove(MenuComponent), getMethod throws and the whole method
	// returns null.
	MethodDescriptor _remove = new MethodDescriptor(removeOwner.getMethod("remove", removeParams));
	Class setNameOwner = componentClass;
	if (setNameOwner == null) {
	    setNameOwner = loadClass("java.awt.Component");
	    componentClass = setNameOwner;
	}
		// setName takes a String, cached in stringClass and reused by setText and both
		// property-name-taking listener methods.
		Class[] setNameParams = new Class[1];
		Class setNameParam = stringClass;
		if (setNameParam == null) {
		    setNameParam = loadClass("java.lang.String");
		    stringClass = setNameParam;
		}
		setNameParams[0] = setNameParam;
	MethodDescriptor _setName = new MethodDescriptor(setNameOwner.getMethod("setName", setNameParams));
	Class listOwner = componentClass;
	if (listOwner == null) {
	    listOwner = loadClass("java.awt.Component");
	    componentClass = listOwner;
	}
	// The zero-argument list; four more overloads follow, taking a PrintWriter with an int, a
	// PrintWriter alone, a PrintStream with an int and a PrintStream alone.
	MethodDescriptor _list = new MethodDescriptor(listOwner.getMethod("list"));
	Class updateOwner = componentClass;
	if (updateOwner == null) {
	    updateOwner = loadClass("java.awt.Component");
	    componentClass = updateOwner;
	}
		Class[] updateParams = new Class[1];
		Class updateParam = graphicsClass;
		if (updateParam == null) {
		    updateParam = loadClass("java.awt.Graphics");
		    graphicsClass = updateParam;
		}
		updateParams[0] = updateParam;
	// update takes the same Graphics parameter as paint and print, so graphicsClass is already
	// cached by this point if printAll ran first.
	MethodDescriptor _update = new MethodDescriptor(updateOwner.getMethod("update", updateParams));
	Class setFontOwner = componentClass;
	if (setFontOwner == null) {
	    setFontOwner = loadClass("java.awt.Component");
	    componentClass = setFontOwner;
	}
		Class[] setFontParams = new Class[1];
		Class setFontParam = fontClass;
		if (setFontParam == null) {
		    setFontParam = loadClass("java.awt.Font");
		    fontClass = setFontParam;
		}
		setFontParams[0] = setFontParam;
	// setFont is resolved with the Font class cached in fontClass, which getFontMetrics reuses
	// later.
	MethodDescriptor _setFont = new MethodDescriptor(setFontOwner.getMethod("setFont", setFontParams));
	Class getDropTargetOwner = componentClass;
	if (getDropTargetOwner == null) {
	    getDropTargetOwner = loadClass("java.awt.Component");
	    componentClass = getDropTargetOwner;
	}
	// getDropTarget takes no arguments, while its setter further down needs the DropTarget class
	// from java.awt.dnd.
	MethodDescriptor _getDropTarget = new MethodDescriptor(getDropTargetOwner.getMethod("getDropTarget"));
	Class requestFocusOwner = componentClass;
	if (requestFocusOwner == null) {
	    requestFocusOwner = loadClass("java.awt.Component");
	    componentClass = requestFocusOwner;
	}
	MethodDescriptor _requestFocus = new MethodDescriptor(requestFocusOwner.getMethod("requestFocus"));
	Class resizeOwner = componentClass;
	if (resizeOwner == null) {
	    resizeOwner = loadClass("java.awt.Component");
	    componentClass = resizeOwner;
	}
	// The two-int resize; the Dimension overload is _resize1.
	MethodDescriptor _resize = new MethodDescriptor(resizeOwner.getMethod("resize", int.class, int.class));
	Class removeComponentListenerOwner = componentClass;
	if (removeComponentListenerOwner == null) {
	    removeComponentListenerOwner = loadClass("java.awt.Component");
	    componentClass = removeComponentListenerOwner;
	}
		Class[] removeComponentListenerParams = new Class[1];
		Class removeComponentListenerParam = componentListenerClass;
		if (removeComponentListenerParam == null) {
		    removeComponentListenerParam = loadClass("java.awt.event.ComponentListener");
		    componentListenerClass = removeComponentListenerParam;
		}
		removeComponentListenerParams[0] = removeComponentListenerParam;
	// Component listener removal; the add counterpart appears later and the event set getter
	// reuses the same cached interface.
	MethodDescriptor _removeComponentListener = new MethodDescriptor(removeComponentListenerOwner.getMethod("removeComponentListener", removeComponentListenerParams));
	Class repaintOwner = componentClass;
	if (repaintOwner == null) {
	    repaintOwner = loadClass("java.awt.Component");
	    componentClass = repaintOwner;
	}
	// The zero-argument repaint; three more overloads follow with different primitive parameter
	// lists.
	MethodDescriptor _repaint = new MethodDescriptor(repaintOwner.getMethod("repaint"));
	Class getListenersOwner = componentClass;
	if (getListenersOwner == null) {
	    getListenersOwner = loadClass("java.awt.Component");
	    componentClass = getListenersOwner;
	}
		Class[] getListenersParams = new Class[1];
		// getListeners takes a Class parameter, so java.lang.Class itself is loaded by name and
		// cached in classClass.
		Class getListenersParam = classClass;
		if (getListenersParam == null) {
		    getListenersParam = loadClass("java.lang.Class");
		    classClass = getListenersParam;
		}
		getListenersParams[0] = getListenersParam;
	// The match is by erased parameter type, so a Class parameter matches whatever type parameters
	// the source declares.
	MethodDescriptor _getListeners = new MethodDescriptor(getListenersOwner.getMethod("getListeners", getListenersParams));
	Class addOwner = componentClass;
	if (addOwner == null) {
	    addOwner = loadClass("java.awt.Component");
	    componentClass = addOwner;
	}
		Class[] addParams = new Class[1];
		// The add method described here takes a PopupMenu, the only add overload this class asks
		// for.
		Class addParam = popupMenuClass;
		if (addParam == null) {
		    addParam = loadClass("java.awt.PopupMenu");
		    popupMenuClass = addParam;
		}
		addParams[0] = addParam;
	MethodDescriptor _add = new MethodDescriptor(addOwner.getMethod("add", addParams));
	Class setSelectionEndOwner = textComponentClass;
	if (setSelectionEndOwner == null) {
	    setSelectionEndOwner = loadClass("java.awt.TextComponent");
	    textComponentClass = setSelectionEndOwner;
	}
	// setSelectionEnd takes a single int, passed directly as int.class.
	MethodDescriptor _setSelectionEnd = new MethodDescriptor(setSelectionEndOwner.getMethod("setSelectionEnd", int.class));
	Class getForegroundOwner = componentClass;
	if (getForegroundOwner == null) {
	    getForegroundOwner = loadClass("java.awt.Component");
	    componentClass = getForegroundOwner;
	}
	MethodDescriptor _getForeground = new MethodDescriptor(getForegroundOwner.getMethod("getForeground"));
	Class getSelectionEndOwner = textComponentClass;
	if (getSelectionEndOwner == null) {
	    getSelectionEndOwner = loadClass("java.awt.TextComponent");
	    textComponentClass = getSelectionEndOwner;
	}
	// Read counterpart of setSelectionEnd, resolved on TextComponent.
	MethodDescriptor _getSelectionEnd = new MethodDescriptor(getSelectionEndOwner.getMethod("getSelectionEnd"));
	Class removeMouseMotionListenerOwner = componentClass;
	if (removeMouseMotionListenerOwner == null) {
	    removeMouseMotionListenerOwner = loadClass("java.awt.Component");
	    componentClass = removeMouseMotionListenerOwner;
	}
		Class[] removeMouseMotionListenerParams = new Class[1];
		Class removeMouseMotionListenerParam = mouseMotionListenerClass;
		if (removeMouseMotionListenerParam == null) {
		    removeMouseMotionListenerParam = loadClass("java.awt.event.MouseMotionListener");
		    mouseMotionListenerClass = removeMouseMotionListenerParam;
		}
		removeMouseMotionListenerParams[0] = removeMouseMotionListenerParam;
	// Mouse motion listener removal; its add counterpart and the mouseMotion event set both reuse
	// mouseMotionListenerClass.
	MethodDescriptor _removeMouseMotionListener = new MethodDescriptor(removeMouseMotionListenerOwner.getMethod("removeMouseMotionListener", removeMouseMotionListenerParams));
	Class getYOwner = componentClass;
	if (getYOwner == null) {
	    getYOwner = loadClass("java.awt.Component");
	    componentClass = getYOwner;
	}
	// getY and getX take no arguments and are resolved on Component.
	MethodDescriptor _getY = new MethodDescriptor(getYOwner.getMethod("getY"));
	Class getXOwner = componentClass;
	if (getXOwner == null) {
	    getXOwner = loadClass("java.awt.Component");
	    componentClass = getXOwner;
	}
	MethodDescriptor _getX = new MethodDescriptor(getXOwner.getMethod("getX"));
	Class setSelectionStartOwner = textComponentClass;
	if (setSelectionStartOwner == null) {
	    setSelectionStartOwner = loadClass("java.awt.TextComponent");
	    textComponentClass = setSelectionStartOwner;
	}
	// Like setSelectionEnd, a single int parameter on TextComponent.
	MethodDescriptor _setSelectionStart = new MethodDescriptor(setSelectionStartOwner.getMethod("setSelectionStart", int.class));
	Class getPreferredSizeOwner = componentClass;
	if (getPreferredSizeOwner == null) {
	    getPreferredSizeOwner = loadClass("java.awt.Component");
	    componentClass = getPreferredSizeOwner;
	}
	// Distinct from the preferredSize method described earlier; both get descriptors.
	MethodDescriptor _getPreferredSize = new MethodDescriptor(getPreferredSizeOwner.getMethod("getPreferredSize"));
	Class getWidthOwner = componentClass;
	if (getWidthOwner == null) {
	    getWidthOwner = loadClass("java.awt.Component");
	    componentClass = getWidthOwner;
	}
	MethodDescriptor _getWidth = new MethodDescriptor(getWidthOwner.getMethod("getWidth"));
	Class setBackgroundOwner = componentClass;
	if (setBackgroundOwner == null) {
	    setBackgroundOwner = loadClass("java.awt.Component");
	    componentClass = setBackgroundOwner;
	}
		Class[] setBackgroundParams = new Class[1];
		Class setBackgroundParam = colorClass;
		if (setBackgroundParam == null) {
		    setBackgroundParam = loadClass("java.awt.Color");
		    colorClass = setBackgroundParam;
		}
		setBackgroundParams[0] = setBackgroundParam;
	// setBackground takes a Color, cached in colorClass and reused by setForeground.
	MethodDescriptor _setBackground = new MethodDescriptor(setBackgroundOwner.getMethod("setBackground", setBackgroundParams));
	Class repaint1Owner = componentClass;
	if (repaint1Owner == null) {
	    repaint1Owner = loadClass("java.awt.Component");
	    componentClass = repaint1Owner;
	}
	// The five-parameter repaint: a long followed by four ints; the long must come first or the
	// lookup fails.
	MethodDescriptor _repaint1 = new MethodDescriptor(repaint1Owner.getMethod("repaint", long.class, int.class, int.class, int.class, int.class));
	Class moveOwner = componentClass;
	if (moveOwner == null) {
	    moveOwner = loadClass("java.awt.Component");
	    componentClass = moveOwner;
	}
	// move takes two ints and is separate from setLocation.
	MethodDescriptor _move = new MethodDescriptor(moveOwner.getMethod("move", int.class, int.class));
	Class containsOwner = componentClass;
	if (containsOwner == null) {
	    containsOwner = loadClass("java.awt.Component");
	    componentClass = containsOwner;
	}
		// This contains overload takes a Point; the two-int overload is _contains1.
		Class[] containsParams = new Class[1];
		Class containsParam = pointClass;
		if (containsParam == null) {
		    containsParam = loadClass("java.awt.Point");
		    pointClass = containsParam;
		}
		containsParams[0] = containsParam;
	MethodDescriptor _contains = new MethodDescriptor(containsOwner.getMethod("contains", containsParams));
	Class transferFocusOwner = componentClass;
	if (transferFocusOwner == null) {
	    transferFocusOwner = loadClass("java.awt.Component");
	    componentClass = transferFocusOwner;
	}
	// transferFocus takes no arguments.
	MethodDescriptor _transferFocus = new MethodDescriptor(transferFocusOwner.getMethod("transferFocus"));
	Class removeHierarchyListenerOwner = componentClass;
	if (removeHierarchyListenerOwner == null) {
	    removeHierarchyListenerOwner = loadClass("java.awt.Component");
	    componentClass = removeHierarchyListenerOwner;
	}
		Class[] removeHierarchyListenerParams = new Class[1];
		Class removeHierarchyListenerParam = hierarchyListenerClass;
		if (removeHierarchyListenerParam == null) {
		    removeHierarchyListenerParam = loadClass("java.awt.event.HierarchyListener");
		    hierarchyListenerClass = removeHierarchyListenerParam;
		}
		removeHierarchyListenerParams[0] = removeHierarchyListenerParam;
	// Hierarchy listener removal; addHierarchyListener and the hierarchy event set reuse
	// hierarchyListenerClass.
	MethodDescriptor _removeHierarchyListener = new MethodDescriptor(removeHierarchyListenerOwner.getMethod("removeHierarchyListener", removeHierarchyListenerParams));
	Class getComponentOrientationOwner = componentClass;
	if (getComponentOrientationOwner == null) {
	    getComponentOrientationOwner = loadClass("java.awt.Component");
	    componentClass = getComponentOrientationOwner;
	}
	// Read counterpart of setComponentOrientation, resolved with no parameters.
	MethodDescriptor _getComponentOrientation = new MethodDescriptor(getComponentOrientationOwner.getMethod("getComponentOrientation"));
	Class sizeOwner = componentClass;
	if (sizeOwner == null) {
	    sizeOwner = loadClass("java.awt.Component");
	    componentClass = sizeOwner;
	}
	// size is separate from getSize; both are described.
	MethodDescriptor _size = new MethodDescriptor(sizeOwner.getMethod("size"));
	Class isValidOwner = componentClass;
	if (isValidOwner == null) {
	    isValidOwner = loadClass("java.awt.Component");
	    componentClass = isValidOwner;
	}
	// isValid takes no arguments.
	MethodDescriptor _isValid = new MethodDescriptor(isValidOwner.getMethod("isValid"));
	Class list1Owner = componentClass;
	if (list1Owner == null) {
	    list1Owner = loadClass("java.awt.Component");
	    componentClass = list1Owner;
	}
		// list overload taking a PrintWriter and an int, in that order; the two-element array
		// fixes both the count and the order of parameters.
		Class[] list1Params = new Class[2];
		Class list1Param = printWriterClass;
		if (list1Param == null) {
		    list1Param = loadClass("java.io.PrintWriter");
		    printWriterClass = list1Param;
		}
		list1Params[0] = list1Param;
		list1Params[1] = int.class;
	// Fails with NoSuchMethodException if the parameter order were reversed, since getMethod does
	// not reorder types.
	MethodDescriptor _list1 = new MethodDescriptor(list1Owner.getMethod("list", list1Params));
	Class setCursorOwner = componentClass;
	if (setCursorOwner == null) {
	    setCursorOwner = loadClass("java.awt.Component");
	    componentClass = setCursorOwner;
	}
		// setCursor takes a Cursor, cached in cursorClass; getCursor below needs no parameter
		// class.
		Class[] setCursorParams = new Class[1];
		Class setCursorParam = cursorClass;
		if (setCursorParam == null) {
		    setCursorParam = loadClass("java.awt.Cursor");
		    cursorClass = setCursorParam;
		}
		setCursorParams[0] = setCursorParam;
	MethodDescriptor _setCursor = new MethodDescriptor(setCursorOwner.getMethod("setCursor", setCursorParams));
	Class enable1Owner = componentClass;
	if (enable1Owner == null) {
	    enable1Owner = loadClass("java.awt.Component");
	    componentClass = enable1Owner;
	}
	// The boolean overload of enable; the zero-argument form was described earlier as _enable.
	MethodDescriptor _enable1 = new MethodDescriptor(enable1Owner.getMethod("enable", boolean.class));
	Class isDoubleBufferedOwner = componentClass;
	if (isDoubleBufferedOwner == null) {
	    isDoubleBufferedOwner = loadClass("java.awt.Component");
	    componentClass = isDoubleBufferedOwner;
	}
	// isDoubleBuffered takes no arguments.
	MethodDescriptor _isDoubleBuffered = new MethodDescriptor(isDoubleBufferedOwner.getMethod("isDoubleBuffered"));
	Class addNotifyOwner = componentClass;
	if (addNotifyOwner == null) {
	    addNotifyOwner = loadClass("java.awt.Component");
	    componentClass = addNotifyOwner;
	}
	// addNotify and removeNotify are both exposed, each with no parameters.
	MethodDescriptor _addNotify = new MethodDescriptor(addNotifyOwner.getMethod("addNotify"));
	Class isVisibleOwner = componentClass;
	if (isVisibleOwner == null) {
	    isVisibleOwner = loadClass("java.awt.Component");
	    componentClass = isVisibleOwner;
	}
	// isVisible also serves as the reader of the visible property.
	MethodDescriptor _isVisible = new MethodDescriptor(isVisibleOwner.getMethod("isVisible"));
	Class invalidateOwner = componentClass;
	if (invalidateOwner == null) {
	    invalidateOwner = loadClass("java.awt.Component");
	    componentClass = invalidateOwner;
	}
	// invalidate, validate, layout and doLayout are each described by their own no-argument
	// lookup.
	MethodDescriptor _invalidate = new MethodDescriptor(invalidateOwner.getMethod("invalidate"));
	Class layoutOwner = componentClass;
	if (layoutOwner == null) {
	    layoutOwner = loadClass("java.awt.Component");
	    componentClass = layoutOwner;
	}
	MethodDescriptor _layout = new MethodDescriptor(layoutOwner.getMethod("layout"));
	Class getSizeOwner = componentClass;
	if (getSizeOwner == null) {
	    getSizeOwner = loadClass("java.awt.Component");
	    componentClass = getSizeOwner;
	}
		// This getSize overload takes a Dimension; the no-argument getSize is _getSize1 further
		// down.
		Class[] getSizeParams = new Class[1];
		Class getSizeParam = dimensionClass;
		if (getSizeParam == null) {
		    getSizeParam = loadClass("java.awt.Dimension");
		    dimensionClass = getSizeParam;
		}
		getSizeParams[0] = getSizeParam;
	MethodDescriptor _getSize = new MethodDescriptor(getSizeOwner.getMethod("getSize", getSizeParams));
	Class prepareImageOwner = componentClass;
	if (prepareImageOwner == null) {
	    prepareImageOwner = loadClass("java.awt.Component");
	    componentClass = prepareImageOwner;
	}
		// Two-parameter prepareImage, Image then ImageObserver; the four-parameter overload is
		// _prepareImage1.
		Class[] prepareImageParams = new Class[2];
		Class prepareImageImageParam = imageClass;
		if (prepareImageImageParam == null) {
		    prepareImageImageParam = loadClass("java.awt.Image");
		    imageClass = prepareImageImageParam;
		}
		prepareImageParams[0] = prepareImageImageParam;
		// ImageObserver lives in java.awt.image and is cached in imageObserverClass for both
		// prepareImage and checkImage overloads.
		Class prepareImageObserverParam = imageObserverClass;
		if (prepareImageObserverParam == null) {
		    prepareImageObserverParam = loadClass("java.awt.image.ImageObserver");
		    imageObserverClass = prepareImageObserverParam;
		}
		prepareImageParams[1] = prepareImageObserverParam;
	MethodDescriptor _prepareImage = new MethodDescriptor(prepareImageOwner.getMethod("prepareImage", prepareImageParams));
	Class getAccessibleContextOwner = componentClass;
	if (getAccessibleContextOwner == null) {
	    getAccessibleContextOwner = loadClass("java.awt.Component");
	    componentClass = getAccessibleContextOwner;
	}
	// Resolved on Component, while the accessibleContext property was resolved on TextComponent;
	// the lookups are independent and both must succeed.
	MethodDescriptor _getAccessibleContext = new MethodDescriptor(getAccessibleContextOwner.getMethod("getAccessibleContext"));
	Class enableInputMethodsOwner = componentClass;
	if (enableInputMethodsOwner == null) {
	    enableInputMethodsOwner = loadClass("java.awt.Component");
	    componentClass = enableInputMethodsOwner;
	}
	// enableInputMethods takes a single boolean.
	MethodDescriptor _enableInputMethods = new MethodDescriptor(enableInputMethodsOwner.getMethod("enableInputMethods", boolean.class));
	Class removeMouseListenerOwner = componentClass;
	if (removeMouseListenerOwner == null) {
	    removeMouseListenerOwner = loadClass("java.awt.Component");
	    componentClass = removeMouseListenerOwner;
	}
		Class[] removeMouseListenerParams = new Class[1];
		Class removeMouseListenerParam = mouseListenerClass;
		if (removeMouseListenerParam == null) {
		    removeMouseListenerParam = loadClass("java.awt.event.MouseListener");
		    mouseListenerClass = removeMouseListenerParam;
		}
		removeMouseListenerParams[0] = removeMouseListenerParam;
	// Mouse listener removal; the mouse event set reuses mouseListenerClass.
	MethodDescriptor _removeMouseListener = new MethodDescriptor(removeMouseListenerOwner.getMethod("removeMouseListener", removeMouseListenerParams));
	Class mouseExitOwner = componentClass;
	if (mouseExitOwner == null) {
	    mouseExitOwner = loadClass("java.awt.Component");
	    componentClass = mouseExitOwner;
	}
		// mouseExit takes an Event followed by two ints; Event here is java.awt.Event, not
		// AWTEvent, and is cached in eventClass.
		Class[] mouseExitParams = new Class[3];
		Class mouseExitParam = eventClass;
		if (mouseExitParam == null) {
		    mouseExitParam = loadClass("java.awt.Event");
		    eventClass = mouseExitParam;
		}
		mouseExitParams[0] = mouseExitParam;
		mouseExitParams[1] = int.class;
		mouseExitParams[2] = int.class;
	// mouseEnter, mouseUp, mouseDown, mouseMove and mouseDrag below use the same three-parameter
	// shape and the same cached Event class.
	MethodDescriptor _mouseExit = new MethodDescriptor(mouseExitOwner.getMethod("mouseExit", mouseExitParams));
	Class getCursorOwner = componentClass;
	if (getCursorOwner == null) {
	    getCursorOwner = loadClass("java.awt.Component");
	    componentClass = getCursorOwner;
	}
	// getCursor takes no arguments.
	MethodDescriptor _getCursor = new MethodDescriptor(getCursorOwner.getMethod("getCursor"));
	Class getGraphicsConfigurationOwner = componentClass;
	if (getGraphicsConfigurationOwner == null) {
	    getGraphicsConfigurationOwner = loadClass("java.awt.Component");
	    componentClass = getGraphicsConfigurationOwner;
	}
	// getGraphicsConfiguration takes no arguments.
	MethodDescriptor _getGraphicsConfiguration = new MethodDescriptor(getGraphicsConfigurationOwner.getMethod("getGraphicsConfiguration"));
	Class printOwner = componentClass;
	if (printOwner == null) {
	    printOwner = loadClass("java.awt.Component");
	    componentClass = printOwner;
	}
		Class[] printParams = new Class[1];
		Class printParam = graphicsClass;
		if (printParam == null) {
		    printParam = loadClass("java.awt.Graphics");
		    graphicsClass = printParam;
		}
		printParams[0] = printParam;
	// print takes a Graphics like printAll.
	MethodDescriptor _print = new MethodDescriptor(printOwner.getMethod("print", printParams));
	Class mouseEnterOwner = componentClass;
	if (mouseEnterOwner == null) {
	    mouseEnterOwner = loadClass("java.awt.Component");
	    componentClass = mouseEnterOwner;
	}
		Class[] mouseEnterParams = new Class[3];
		Class mouseEnterParam = eventClass;
		if (mouseEnterParam == null) {
		    mouseEnterParam = loadClass("java.awt.Event");
		    eventClass = mouseEnterParam;
		}
		mouseEnterParams[0] = mouseEnterParam;
		mouseEnterParams[1] = int.class;
		mouseEnterParams[2] = int.class;
	// Same Event plus two ints signature as mouseExit.
	MethodDescriptor _mouseEnter = new MethodDescriptor(mouseEnterOwner.getMethod("mouseEnter", mouseEnterParams));
	Class getNameOwner = componentClass;
	if (getNameOwner == null) {
	    getNameOwner = loadClass("java.awt.Component");
	    componentClass = getNameOwner;
	}
	// getName is also the reader of the name property.
	MethodDescriptor _getName = new MethodDescriptor(getNameOwner.getMethod("getName"));
	Class gotFocusOwner = componentClass;
	if (gotFocusOwner == null) {
	    gotFocusOwner = loadClass("java.awt.Component");
	    componentClass = gotFocusOwner;
	}
		// gotFocus takes an Event and an Object, so both eventClass and objectClass are read, each
		// loaded only if still null.
		Class[] gotFocusParams = new Class[2];
		Class gotFocusEventParam = eventClass;
		if (gotFocusEventParam == null) {
		    gotFocusEventParam = loadClass("java.awt.Event");
		    eventClass = gotFocusEventParam;
		}
		gotFocusParams[0] = gotFocusEventParam;
		Class gotFocusObjectParam = objectClass;
		if (gotFocusObjectParam == null) {
		    gotFocusObjectParam = loadClass("java.lang.Object");
		    objectClass = gotFocusObjectParam;
		}
		gotFocusParams[1] = gotFocusObjectParam;
	// lostFocus further down uses the same two-parameter shape.
	MethodDescriptor _gotFocus = new MethodDescriptor(gotFocusOwner.getMethod("gotFocus", gotFocusParams));
	Class actionOwner = componentClass;
	if (actionOwner == null) {
	    actionOwner = loadClass("java.awt.Component");
	    componentClass = actionOwner;
	}
		// action takes the same Event and Object pair as gotFocus.
		Class[] actionParams = new Class[2];
		Class actionEventParam = eventClass;
		if (actionEventParam == null) {
		    actionEventParam = loadClass("java.awt.Event");
		    eventClass = actionEventParam;
		}
		actionParams[0] = actionEventParam;
		Class actionObjectParam = objectClass;
		if (actionObjectParam == null) {
		    actionObjectParam = loadClass("java.lang.Object");
		    objectClass = actionObjectParam;
		}
		actionParams[1] = actionObjectParam;
	MethodDescriptor _action = new MethodDescriptor(actionOwner.getMethod("action", actionParams));
	Class getPeerOwner = componentClass;
	if (getPeerOwner == null) {
	    getPeerOwner = loadClass("java.awt.Component");
	    componentClass = getPeerOwner;
	}
	// getPeer takes no arguments; like every lookup here it must be public on Component or the
	// whole array is lost.
	MethodDescriptor _getPeer = new MethodDescriptor(getPeerOwner.getMethod("getPeer"));
	Class setEnabledOwner = componentClass;
	if (setEnabledOwner == null) {
	    setEnabledOwner = loadClass("java.awt.Component");
	    componentClass = setEnabledOwner;
	}
	// setEnabled takes a boolean and is also the writer of the enabled property.
	MethodDescriptor _setEnabled = new MethodDescriptor(setEnabledOwner.getMethod("setEnabled", boolean.class));
	Class getCaretPositionOwner = textComponentClass;
	if (getCaretPositionOwner == null) {
	    getCaretPositionOwner = loadClass("java.awt.TextComponent");
	    textComponentClass = getCaretPositionOwner;
	}
	// getCaretPosition is a TextComponent method, so the owner switches back to
	// textComponentClass.
	MethodDescriptor _getCaretPosition = new MethodDescriptor(getCaretPositionOwner.getMethod("getCaretPosition"));
	Class waitOwner = objectClass;
	if (waitOwner == null) {
	    waitOwner = loadClass("java.lang.Object");
	    objectClass = waitOwner;
	}
	// wait(long); wait(long, int) is _wait1 and the no-argument wait is _wait2, all resolved on
	// Object.
	MethodDescriptor _wait = new MethodDescriptor(waitOwner.getMethod("wait", long.class));
	Class isFocusTraversableOwner = componentClass;
	if (isFocusTraversableOwner == null) {
	    isFocusTraversableOwner = loadClass("java.awt.Component");
	    componentClass = isFocusTraversableOwner;
	}
	// isFocusTraversable takes no arguments.
	MethodDescriptor _isFocusTraversable = new MethodDescriptor(isFocusTraversableOwner.getMethod("isFocusTraversable"));
	Class getFontOwner = componentClass;
	if (getFontOwner == null) {
	    getFontOwner = loadClass("java.awt.Component");
	    componentClass = getFontOwner;
	}
	// getFont also reads the font property.
	MethodDescriptor _getFont = new MethodDescriptor(getFontOwner.getMethod("getFont"));
	Class mouseUpOwner = componentClass;
	if (mouseUpOwner == null) {
	    mouseUpOwner = loadClass("java.awt.Component");
	    componentClass = mouseUpOwner;
	}
		Class[] mouseUpParams = new Class[3];
		Class mouseUpParam = eventClass;
		if (mouseUpParam == null) {
		    mouseUpParam = loadClass("java.awt.Event");
		    eventClass = mouseUpParam;
		}
		mouseUpParams[0] = mouseUpParam;
		mouseUpParams[1] = int.class;
		mouseUpParams[2] = int.class;
	// mouseUp uses the shared Event plus two ints signature.
	MethodDescriptor _mouseUp = new MethodDescriptor(mouseUpOwner.getMethod("mouseUp", mouseUpParams));
	Class deliverEventOwner = componentClass;
	if (deliverEventOwner == null) {
	    deliverEventOwner = loadClass("java.awt.Component");
	    componentClass = deliverEventOwner;
	}
		// deliverEvent takes only an Event.
		Class[] deliverEventParams = new Class[1];
		Class deliverEventParam = eventClass;
		if (deliverEventParam == null) {
		    deliverEventParam = loadClass("java.awt.Event");
		    eventClass = deliverEventParam;
		}
		deliverEventParams[0] = deliverEventParam;
	MethodDescriptor _deliverEvent = new MethodDescriptor(deliverEventOwner.getMethod("deliverEvent", deliverEventParams));
	Class wait1Owner = objectClass;
	if (wait1Owner == null) {
	    wait1Owner = loadClass("java.lang.Object");
	    objectClass = wait1Owner;
	}
	// The two-parameter wait: a long then an int.
	MethodDescriptor _wait1 = new MethodDescriptor(wait1Owner.getMethod("wait", long.class, int.class));
	Class checkImageOwner = componentClass;
	if (checkImageOwner == null) {
	    checkImageOwner = loadClass("java.awt.Component");
	    componentClass = checkImageOwner;
	}
		// Four-parameter checkImage: Image, two ints, then ImageObserver; the array positions must
		// follow that declaration order, so the observer goes in the last slot.
		Class[] checkImageParams = new Class[4];
		Class checkImageImageParam = imageClass;
		if (checkImageImageParam == null) {
		    checkImageImageParam = loadClass("java.awt.Image");
		    imageClass = checkImageImageParam;
		}
		checkImageParams[0] = checkImageImageParam;
		checkImageParams[1] = int.class;
		checkImageParams[2] = int.class;
		Class checkImageObserverParam = imageObserverClass;
		if (checkImageObserverParam == null) {
		    checkImageObserverParam = loadClass("java.awt.image.ImageObserver");
		    imageObserverClass = checkImageObserverParam;
		}
		checkImageParams[3] = checkImageObserverParam;
	// The two-parameter checkImage overload is _checkImage1 further down.
	MethodDescriptor _checkImage = new MethodDescriptor(checkImageOwner.getMethod("checkImage", checkImageParams));
	Class disableOwner = componentClass;
	if (disableOwner == null) {
	    disableOwner = loadClass("java.awt.Component");
	    componentClass = disableOwner;
	}
	// disable takes no arguments.
	MethodDescriptor _disable = new MethodDescriptor(disableOwner.getMethod("disable"));
	Class selectAllOwner = textComponentClass;
	if (selectAllOwner == null) {
	    selectAllOwner = loadClass("java.awt.TextComponent");
	    textComponentClass = selectAllOwner;
	}
	// selectAll is a TextComponent method with no arguments.
	MethodDescriptor _selectAll = new MethodDescriptor(selectAllOwner.getMethod("selectAll"));
	Class setTextOwner = textComponentClass;
	if (setTextOwner == null) {
	    setTextOwner = loadClass("java.awt.TextComponent");
	    textComponentClass = setTextOwner;
	}
		Class[] setTextParams = new Class[1];
		Class setTextParam = stringClass;
		if (setTextParam == null) {
		    setTextParam = loadClass("java.lang.String");
		    stringClass = setTextParam;
		}
		setTextParams[0] = setTextParam;
	// setText takes a String and is resolved on TextComponent, reusing stringClass.
	MethodDescriptor _setText = new MethodDescriptor(setTextOwner.getMethod("setText", setTextParams));
	Class getColorModelOwner = componentClass;
	if (getColorModelOwner == null) {
	    getColorModelOwner = loadClass("java.awt.Component");
	    componentClass = getColorModelOwner;
	}
	// getColorModel takes no arguments.
	MethodDescriptor _getColorModel = new MethodDescriptor(getColorModelOwner.getMethod("getColorModel"));
	Class getSize1Owner = componentClass;
	if (getSize1Owner == null) {
	    getSize1Owner = loadClass("java.awt.Component");
	    componentClass = getSize1Owner;
	}
	// The no-argument getSize, distinct from the Dimension overload described earlier.
	MethodDescriptor _getSize1 = new MethodDescriptor(getSize1Owner.getMethod("getSize"));
	Class setCaretPositionOwner = textComponentClass;
	if (setCaretPositionOwner == null) {
	    setCaretPositionOwner = loadClass("java.awt.TextComponent");
	    textComponentClass = setCaretPositionOwner;
	}
	// setCaretPosition takes a single int and is also the writer of the caretPosition property.
	MethodDescriptor _setCaretPosition = new MethodDescriptor(setCaretPositionOwner.getMethod("setCaretPosition", int.class));
	Class createImageOwner = componentClass;
	if (createImageOwner == null) {
	    createImageOwner = loadClass("java.awt.Component");
	    componentClass = createImageOwner;
	}
	// The two-int createImage; the ImageProducer overload is _createImage1 at the end.
	MethodDescriptor _createImage = new MethodDescriptor(createImageOwner.getMethod("createImage", int.class, int.class));
	Class removeKeyListenerOwner = componentClass;
	if (removeKeyListenerOwner == null) {
	    removeKeyListenerOwner = loadClass("java.awt.Component");
	    componentClass = removeKeyListenerOwner;
	}
		Class[] removeKeyListenerParams = new Class[1];
		Class removeKeyListenerParam = keyListenerClass;
		if (removeKeyListenerParam == null) {
		    removeKeyListenerParam = loadClass("java.awt.event.KeyListener");
		    keyListenerClass = removeKeyListenerParam;
		}
		removeKeyListenerParams[0] = removeKeyListenerParam;
	// Key listener removal; addKeyListener and the key event set reuse keyListenerClass.
	MethodDescriptor _removeKeyListener = new MethodDescriptor(removeKeyListenerOwner.getMethod("removeKeyListener", removeKeyListenerParams));
	Class nextFocusOwner = componentClass;
	if (nextFocusOwner == null) {
	    nextFocusOwner = loadClass("java.awt.Component");
	    componentClass = nextFocusOwner;
	}
	// nextFocus takes no arguments.
	MethodDescriptor _nextFocus = new MethodDescriptor(nextFocusOwner.getMethod("nextFocus"));
	Class paintAllOwner = componentClass;
	if (paintAllOwner == null) {
	    paintAllOwner = loadClass("java.awt.Component");
	    componentClass = paintAllOwner;
	}
		Class[] paintAllParams = new Class[1];
		Class paintAllParam = graphicsClass;
		if (paintAllParam == null) {
		    paintAllParam = loadClass("java.awt.Graphics");
		    graphicsClass = paintAllParam;
		}
		paintAllParams[0] = paintAllParam;
	// paintAll takes a Graphics, the same cached class as paint.
	MethodDescriptor _paintAll = new MethodDescriptor(paintAllOwner.getMethod("paintAll", paintAllParams));
	Class getSelectedTextOwner = textComponentClass;
	if (getSelectedTextOwner == null) {
	    getSelectedTextOwner = loadClass("java.awt.TextComponent");
	    textComponentClass = getSelectedTextOwner;
	}
	// getSelectedText is also the reader of the read-only selectedText property.
	MethodDescriptor _getSelectedText = new MethodDescriptor(getSelectedTextOwner.getMethod("getSelectedText"));
	Class setLocaleOwner = componentClass;
	if (setLocaleOwner == null) {
	    setLocaleOwner = loadClass("java.awt.Component");
	    componentClass = setLocaleOwner;
	}
		Class[] setLocaleParams = new Class[1];
		Class setLocaleParam = localeClass;
		if (setLocaleParam == null) {
		    setLocaleParam = loadClass("java.util.Locale");
		    localeClass = setLocaleParam;
		}
		setLocaleParams[0] = setLocaleParam;
	// setLocale takes a java.util.Locale, cached in localeClass.
	MethodDescriptor _setLocale = new MethodDescriptor(setLocaleOwner.getMethod("setLocale", setLocaleParams));
	Class isOpaqueOwner = componentClass;
	if (isOpaqueOwner == null) {
	    isOpaqueOwner = loadClass("java.awt.Component");
	    componentClass = isOpaqueOwner;
	}
	// isOpaque takes no arguments.
	MethodDescriptor _isOpaque = new MethodDescriptor(isOpaqueOwner.getMethod("isOpaque"));
	Class getLocationOwner = componentClass;
	if (getLocationOwner == null) {
	    getLocationOwner = loadClass("java.awt.Component");
	    componentClass = getLocationOwner;
	}
	// The no-argument getLocation; the Point overload is _getLocation1.
	MethodDescriptor _getLocation = new MethodDescriptor(getLocationOwner.getMethod("getLocation"));
	Class locationOwner = componentClass;
	if (locationOwner == null) {
	    locationOwner = loadClass("java.awt.Component");
	    componentClass = locationOwner;
	}
	// location is a separate method from getLocation.
	MethodDescriptor _location = new MethodDescriptor(locationOwner.getMethod("location"));
	Class getToolkitOwner = componentClass;
	if (getToolkitOwner == null) {
	    getToolkitOwner = loadClass("java.awt.Component");
	    componentClass = getToolkitOwner;
	}
	// getToolkit takes no arguments.
	MethodDescriptor _getToolkit = new MethodDescriptor(getToolkitOwner.getMethod("getToolkit"));
	Class wait2Owner = objectClass;
	if (wait2Owner == null) {
	    wait2Owner = loadClass("java.lang.Object");
	    objectClass = wait2Owner;
	}
	// The no-argument wait overload.
	MethodDescriptor _wait2 = new MethodDescriptor(wait2Owner.getMethod("wait"));
	Class repaint2Owner = componentClass;
	if (repaint2Owner == null) {
	    repaint2Owner = loadClass("java.awt.Component");
	    componentClass = repaint2Owner;
	}
	// Four-int repaint, distinct from the long-first five-parameter form and the single-long form.
	MethodDescriptor _repaint2 = new MethodDescriptor(repaint2Owner.getMethod("repaint", int.class, int.class, int.class, int.class));
	Class getComponentAt1Owner = componentClass;
	if (getComponentAt1Owner == null) {
	    getComponentAt1Owner = loadClass("java.awt.Component");
	    componentClass = getComponentAt1Owner;
	}
		Class[] getComponentAt1Params = new Class[1];
		Class getComponentAt1Param = pointClass;
		if (getComponentAt1Param == null) {
		    getComponentAt1Param = loadClass("java.awt.Point");
		    pointClass = getComponentAt1Param;
		}
		getComponentAt1Params[0] = getComponentAt1Param;
	// getComponentAt overload taking a Point, distinct from the two-int form at the start.
	MethodDescriptor _getComponentAt1 = new MethodDescriptor(getComponentAt1Owner.getMethod("getComponentAt", getComponentAt1Params));
	Class getBoundsOwner = componentClass;
	if (getBoundsOwner == null) {
	    getBoundsOwner = loadClass("java.awt.Component");
	    componentClass = getBoundsOwner;
	}
	// The no-argument getBounds; the Rectangle overload is _getBounds1.
	MethodDescriptor _getBounds = new MethodDescriptor(getBoundsOwner.getMethod("getBounds"));
	Class isShowingOwner = componentClass;
	if (isShowingOwner == null) {
	    isShowingOwner = loadClass("java.awt.Component");
	    componentClass = isShowingOwner;
	}
	// isShowing takes no arguments.
	MethodDescriptor _isShowing = new MethodDescriptor(isShowingOwner.getMethod("isShowing"));
	Class list2Owner = componentClass;
	if (list2Owner == null) {
	    list2Owner = loadClass("java.awt.Component");
	    componentClass = list2Owner;
	}
		Class[] list2Params = new Class[1];
		Class list2Param = printWriterClass;
		if (list2Param == null) {
		    list2Param = loadClass("java.io.PrintWriter");
		    printWriterClass = list2Param;
		}
		list2Params[0] = list2Param;
	// list taking only a PrintWriter.
	MethodDescriptor _list2 = new MethodDescriptor(list2Owner.getMethod("list", list2Params));
	Class getBackgroundOwner = componentClass;
	if (getBackgroundOwner == null) {
	    getBackgroundOwner = loadClass("java.awt.Component");
	    componentClass = getBackgroundOwner;
	}
	// getBackground resolved on Component here, separate from the background property's lookup on
	// TextComponent.
	MethodDescriptor _getBackground = new MethodDescriptor(getBackgroundOwner.getMethod("getBackground"));
	Class minimumSizeOwner = componentClass;
	if (minimumSizeOwner == null) {
	    minimumSizeOwner = loadClass("java.awt.Component");
	    componentClass = minimumSizeOwner;
	}
	// minimumSize is separate from getMinimumSize.
	MethodDescriptor _minimumSize = new MethodDescriptor(minimumSizeOwner.getMethod("minimumSize"));
	Class dispatchEventOwner = componentClass;
	if (dispatchEventOwner == null) {
	    dispatchEventOwner = loadClass("java.awt.Component");
	    componentClass = dispatchEventOwner;
	}
		Class[] dispatchEventParams = new Class[1];
		// dispatchEvent takes an AWTEvent, a different class from the java.awt.Event used by the
		// older event methods, so it has its own cache field.
		Class dispatchEventParam = awtEventClass;
		if (dispatchEventParam == null) {
		    dispatchEventParam = loadClass("java.awt.AWTEvent");
		    awtEventClass = dispatchEventParam;
		}
		dispatchEventParams[0] = dispatchEventParam;
	MethodDescriptor _dispatchEvent = new MethodDescriptor(dispatchEventOwner.getMethod("dispatchEvent", dispatchEventParams));
	Class removePropertyChangeListenerOwner = componentClass;
	if (removePropertyChangeListenerOwner == null) {
	    removePropertyChangeListenerOwner = loadClass("java.awt.Component");
	    componentClass = removePropertyChangeListenerOwner;
	}
		Class[] removePropertyChangeListenerParams = new Class[1];
		Class removePropertyChangeListenerParam = propertyChangeListenerClass;
		if (removePropertyChangeListenerParam == null) {
		    removePropertyChangeListenerParam = loadClass("java.beans.PropertyChangeListener");
		    propertyChangeListenerClass = removePropertyChangeListenerParam;
		}
		removePropertyChangeListenerParams[0] = removePropertyChangeListenerParam;
	// The single-argument removePropertyChangeListener; the two-argument form is
	// _removePropertyChangeListener1.
	MethodDescriptor _removePropertyChangeListener = new MethodDescriptor(removePropertyChangeListenerOwner.getMethod("removePropertyChangeListener", removePropertyChangeListenerParams));
	Class addPropertyChangeListener1Owner = componentClass;
	if (addPropertyChangeListener1Owner == null) {
	    addPropertyChangeListener1Owner = loadClass("java.awt.Component");
	    componentClass = addPropertyChangeListener1Owner;
	}
		// The two-argument addPropertyChangeListener takes a property name String first and then
		// the listener.
		Class[] addPropertyChangeListener1Params = new Class[2];
		Class addPropertyChangeListener1StringParam = stringClass;
		if (addPropertyChangeListener1StringParam == null) {
		    addPropertyChangeListener1StringParam = loadClass("java.lang.String");
		    stringClass = addPropertyChangeListener1StringParam;
		}
		addPropertyChangeListener1Params[0] = addPropertyChangeListener1StringParam;
		Class addPropertyChangeListener1ListenerParam = propertyChangeListenerClass;
		if (addPropertyChangeListener1ListenerParam == null) {
		    addPropertyChangeListener1ListenerParam = loadClass("java.beans.PropertyChangeListener");
		    propertyChangeListenerClass = addPropertyChangeListener1ListenerParam;
		}
		addPropertyChangeListener1Params[1] = addPropertyChangeListener1ListenerParam;
	// Both add overloads are described, so tools can register for all properties or for one named
	// property.
	MethodDescriptor _addPropertyChangeListener1 = new MethodDescriptor(addPropertyChangeListener1Owner.getMethod("addPropertyChangeListener", addPropertyChangeListener1Params));
	Class getParentOwner = componentClass;
	if (getParentOwner == null) {
	    getParentOwner = loadClass("java.awt.Component");
	    componentClass = getParentOwner;
	}
	// getParent takes no arguments.
	MethodDescriptor _getParent = new MethodDescriptor(getParentOwner.getMethod("getParent"));
	Class getLocaleOwner = componentClass;
	if (getLocaleOwner == null) {
	    getLocaleOwner = loadClass("java.awt.Component");
	    componentClass = getLocaleOwner;
	}
	// getLocale takes no arguments.
	MethodDescriptor _getLocale = new MethodDescriptor(getLocaleOwner.getMethod("getLocale"));
	Class setLocation1Owner = componentClass;
	if (setLocation1Owner == null) {
	    setLocation1Owner = loadClass("java.awt.Component");
	    componentClass = setLocation1Owner;
	}
		Class[] setLocation1Params = new Class[1];
		Class setLocation1Param = pointClass;
		if (setLocation1Param == null) {
		    setLocation1Param = loadClass("java.awt.Point");
		    pointClass = setLocation1Param;
		}
		setLocation1Params[0] = setLocation1Param;
	// setLocation overload taking a Point.
	MethodDescriptor _setLocation1 = new MethodDescriptor(setLocation1Owner.getMethod("setLocation", setLocation1Params));
	Class showOwner = componentClass;
	if (showOwner == null) {
	    showOwner = loadClass("java.awt.Component");
	    componentClass = showOwner;
	}
	// The no-argument show; the boolean form is _show1.
	MethodDescriptor _show = new MethodDescriptor(showOwner.getMethod("show"));
	Class prepareImage1Owner = componentClass;
	if (prepareImage1Owner == null) {
	    prepareImage1Owner = loadClass("java.awt.Component");
	    componentClass = prepareImage1Owner;
	}
		// Four-parameter prepareImage: Image, two ints, ImageObserver, in that order.
		Class[] prepareImage1Params = new Class[4];
		Class prepareImage1ImageParam = imageClass;
		if (prepareImage1ImageParam == null) {
		    prepareImage1ImageParam = loadClass("java.awt.Image");
		    imageClass = prepareImage1ImageParam;
		}
		prepareImage1Params[0] = prepareImage1ImageParam;
		prepareImage1Params[1] = int.class;
		prepareImage1Params[2] = int.class;
		Class prepareImage1ObserverParam = imageObserverClass;
		if (prepareImage1ObserverParam == null) {
		    prepareImage1ObserverParam = loadClass("java.awt.image.ImageObserver");
		    imageObserverClass = prepareImage1ObserverParam;
		}
		prepareImage1Params[3] = prepareImage1ObserverParam;
	MethodDescriptor _prepareImage1 = new MethodDescriptor(prepareImage1Owner.getMethod("prepareImage", prepareImage1Params));
	Class getMaximumSizeOwner = componentClass;
	if (getMaximumSizeOwner == null) {
	    getMaximumSizeOwner = loadClass("java.awt.Component");
	    componentClass = getMaximumSizeOwner;
	}
	// getMaximumSize takes no arguments.
	MethodDescriptor _getMaximumSize = new MethodDescriptor(getMaximumSizeOwner.getMethod("getMaximumSize"));
	Class handleEventOwner = componentClass;
	if (handleEventOwner == null) {
	    handleEventOwner = loadClass("java.awt.Component");
	    componentClass = handleEventOwner;
	}
		Class[] handleEventParams = new Class[1];
		Class handleEventParam = eventClass;
		if (handleEventParam == null) {
		    handleEventParam = loadClass("java.awt.Event");
		    eventClass = handleEventParam;
		}
		handleEventParams[0] = handleEventParam;
	// handleEvent takes a single java.awt.Event.
	MethodDescriptor _handleEvent = new MethodDescriptor(handleEventOwner.getMethod("handleEvent", handleEventParams));
	Class list3Owner = componentClass;
	if (list3Owner == null) {
	    list3Owner = loadClass("java.awt.Component");
	    componentClass = list3Owner;
	}
		Class[] list3Params = new Class[2];
		// list overload taking a PrintStream and an int; printStreamClass is loaded here if not
		// yet cached.
		Class list3Param = printStreamClass;
		if (list3Param == null) {
		    list3Param = loadClass("java.io.PrintStream");
		    printStreamClass = list3Param;
		}
		list3Params[0] = list3Param;
		list3Params[1] = int.class;
	MethodDescriptor _list3 = new MethodDescriptor(list3Owner.getMethod("list", list3Params));
	Class removeFocusListenerOwner = componentClass;
	if (removeFocusListenerOwner == null) {
	    removeFocusListenerOwner = loadClass("java.awt.Component");
	    componentClass = removeFocusListenerOwner;
	}
		Class[] removeFocusListenerParams = new Class[1];
		Class removeFocusListenerParam = focusListenerClass;
		if (removeFocusListenerParam == null) {
		    removeFocusListenerParam = loadClass("java.awt.event.FocusListener");
		    focusListenerClass = removeFocusListenerParam;
		}
		removeFocusListenerParams[0] = removeFocusListenerParam;
	// Focus listener removal; addFocusListener near the start and the focus event set reuse
	// focusListenerClass.
	MethodDescriptor _removeFocusListener = new MethodDescriptor(removeFocusListenerOwner.getMethod("removeFocusListener", removeFocusListenerParams));
	Class setEditableOwner = textComponentClass;
	if (setEditableOwner == null) {
	    setEditableOwner = loadClass("java.awt.TextComponent");
	    textComponentClass = setEditableOwner;
	}
	// setEditable takes a boolean and is also the writer of the editable property.
	MethodDescriptor _setEditable = new MethodDescriptor(setEditableOwner.getMethod("setEditable", boolean.class));
	Class getInputMethodRequestsOwner = componentClass;
	if (getInputMethodRequestsOwner == null) {
	    getInputMethodRequestsOwner = loadClass("java.awt.Component");
	    componentClass = getInputMethodRequestsOwner;
	}
	// getInputMethodRequests takes no arguments.
	MethodDescriptor _getInputMethodRequests = new MethodDescriptor(getInputMethodRequestsOwner.getMethod("getInputMethodRequests"));
	Class postEventOwner = componentClass;
	if (postEventOwner == null) {
	    postEventOwner = loadClass("java.awt.Component");
	    componentClass = postEventOwner;
	}
		Class[] postEventParams = new Class[1];
		Class postEventParam = eventClass;
		if (postEventParam == null) {
		    postEventParam = loadClass("java.awt.Event");
		    eventClass = postEventParam;
		}
		postEventParams[0] = postEventParam;
	// postEvent takes a single java.awt.Event.
	MethodDescriptor _postEvent = new MethodDescriptor(postEventOwner.getMethod("postEvent", postEventParams));
	Class mouseDownOwner = componentClass;
	if (mouseDownOwner == null) {
	    mouseDownOwner = loadClass("java.awt.Component");
	    componentClass = mouseDownOwner;
	}
		Class[] mouseDownParams = new Class[3];
		Class mouseDownParam = eventClass;
		if (mouseDownParam == null) {
		    mouseDownParam = loadClass("java.awt.Event");
		    eventClass = mouseDownParam;
		}
		mouseDownParams[0] = mouseDownParam;
		mouseDownParams[1] = int.class;
		mouseDownParams[2] = int.class;
	// mouseDown uses the Event plus two ints signature.
	MethodDescriptor _mouseDown = new MethodDescriptor(mouseDownOwner.getMethod("mouseDown", mouseDownParams));
	Class getTreeLockOwner = componentClass;
	if (getTreeLockOwner == null) {
	    getTreeLockOwner = loadClass("java.awt.Component");
	    componentClass = getTreeLockOwner;
	}
	// getTreeLock takes no arguments.
	MethodDescriptor _getTreeLock = new MethodDescriptor(getTreeLockOwner.getMethod("getTreeLock"));
	Class getGraphicsOwner = componentClass;
	if (getGraphicsOwner == null) {
	    getGraphicsOwner = loadClass("java.awt.Component");
	    componentClass = getGraphicsOwner;
	}
	// getGraphics takes no arguments.
	MethodDescriptor _getGraphics = new MethodDescriptor(getGraphicsOwner.getMethod("getGraphics"));
	Class setBoundsOwner = componentClass;
	if (setBoundsOwner == null) {
	    setBoundsOwner = loadClass("java.awt.Component");
	    componentClass = setBoundsOwner;
	}
	// Four-int setBounds; the Rectangle overload is _setBounds1.
	MethodDescriptor _setBounds = new MethodDescriptor(setBoundsOwner.getMethod("setBounds", int.class, int.class, int.class, int.class));
	Class hideOwner = componentClass;
	if (hideOwner == null) {
	    hideOwner = loadClass("java.awt.Component");
	    componentClass = hideOwner;
	}
	// hide takes no arguments.
	MethodDescriptor _hide = new MethodDescriptor(hideOwner.getMethod("hide"));
	Class doLayoutOwner = componentClass;
	if (doLayoutOwner == null) {
	    doLayoutOwner = loadClass("java.awt.Component");
	    componentClass = doLayoutOwner;
	}
	// doLayout takes no arguments.
	MethodDescriptor _doLayout = new MethodDescriptor(doLayoutOwner.getMethod("doLayout"));
	Class removeInputMethodListenerOwner = componentClass;
	if (removeInputMethodListenerOwner == null) {
	    removeInputMethodListenerOwner = loadClass("java.awt.Component");
	    componentClass = removeInputMethodListenerOwner;
	}
		Class[] removeInputMethodListenerParams = new Class[1];
		Class removeInputMethodListenerParam = inputMethodListenerClass;
		if (removeInputMethodListenerParam == null) {
		    removeInputMethodListenerParam = loadClass("java.awt.event.InputMethodListener");
		    inputMethodListenerClass = removeInputMethodListenerParam;
		}
		removeInputMethodListenerParams[0] = removeInputMethodListenerParam;
	// Input method listener removal; the add counterpart and the inputMethod event set reuse
	// inputMethodListenerClass.
	MethodDescriptor _removeInputMethodListener = new MethodDescriptor(removeInputMethodListenerOwner.getMethod("removeInputMethodListener", removeInputMethodListenerParams));
	Class getLocation1Owner = componentClass;
	if (getLocation1Owner == null) {
	    getLocation1Owner = loadClass("java.awt.Component");
	    componentClass = getLocation1Owner;
	}
		Class[] getLocation1Params = new Class[1];
		Class getLocation1Param = pointClass;
		if (getLocation1Param == null) {
		    getLocation1Param = loadClass("java.awt.Point");
		    pointClass = getLocation1Param;
		}
		getLocation1Params[0] = getLocation1Param;
	// getLocation overload taking a Point.
	MethodDescriptor _getLocation1 = new MethodDescriptor(getLocation1Owner.getMethod("getLocation", getLocation1Params));
	Class addTextListenerOwner = textComponentClass;
	if (addTextListenerOwner == null) {
	    addTextListenerOwner = loadClass("java.awt.TextComponent");
	    textComponentClass = addTextListenerOwner;
	}
		Class[] addTextListenerParams = new Class[1];
		Class addTextListenerParam = textListenerClass;
		if (addTextListenerParam == null) {
		    addTextListenerParam = loadClass("java.awt.event.TextListener");
		    textListenerClass = addTextListenerParam;
		}
		addTextListenerParams[0] = addTextListenerParam;
	// addTextListener is resolved on TextComponent, pairing with removeTextListener described
	// earlier.
	MethodDescriptor _addTextListener = new MethodDescriptor(addTextListenerOwner.getMethod("addTextListener", addTextListenerParams));
	Class mouseMoveOwner = componentClass;
	if (mouseMoveOwner == null) {
	    mouseMoveOwner = loadClass("java.awt.Component");
	    componentClass = mouseMoveOwner;
	}
		Class[] mouseMoveParams = new Class[3];
		Class mouseMoveParam = eventClass;
		if (mouseMoveParam == null) {
		    mouseMoveParam = loadClass("java.awt.Event");
		    eventClass = mouseMoveParam;
		}
		mouseMoveParams[0] = mouseMoveParam;
		mouseMoveParams[1] = int.class;
		mouseMoveParams[2] = int.class;
	// mouseMove uses the Event plus two ints signature.
	MethodDescriptor _mouseMove = new MethodDescriptor(mouseMoveOwner.getMethod("mouseMove", mouseMoveParams));
	Class setVisibleOwner = componentClass;
	if (setVisibleOwner == null) {
	    setVisibleOwner = loadClass("java.awt.Component");
	    componentClass = setVisibleOwner;
	}
	// setVisible takes a boolean and also writes the visible property.
	MethodDescriptor _setVisible = new MethodDescriptor(setVisibleOwner.getMethod("setVisible", boolean.class));
	Class paintOwner = componentClass;
	if (paintOwner == null) {
	    paintOwner = loadClass("java.awt.Component");
	    componentClass = paintOwner;
	}
		Class[] paintParams = new Class[1];
		Class paintParam = graphicsClass;
		if (paintParam == null) {
		    paintParam = loadClass("java.awt.Graphics");
		    graphicsClass = paintParam;
		}
		paintParams[0] = paintParam;
	// paint takes a Graphics.
	MethodDescriptor _paint = new MethodDescriptor(paintOwner.getMethod("paint", paintParams));
	Class checkImage1Owner = componentClass;
	if (checkImage1Owner == null) {
	    checkImage1Owner = loadClass("java.awt.Component");
	    componentClass = checkImage1Owner;
	}
		// Two-parameter checkImage, Image then ImageObserver.
		Class[] checkImage1Params = new Class[2];
		Class checkImage1ImageParam = imageClass;
		if (checkImage1ImageParam == null) {
		    checkImage1ImageParam = loadClass("java.awt.Image");
		    imageClass = checkImage1ImageParam;
		}
		checkImage1Params[0] = checkImage1ImageParam;
		Class checkImage1ObserverParam = imageObserverClass;
		if (checkImage1ObserverParam == null) {
		    checkImage1ObserverParam = loadClass("java.awt.image.ImageObserver");
		    imageObserverClass = checkImage1ObserverParam;
		}
		checkImage1Params[1] = checkImage1ObserverParam;
	MethodDescriptor _checkImage1 = new MethodDescriptor(checkImage1Owner.getMethod("checkImage", checkImage1Params));
	Class getInputContextOwner = componentClass;
	if (getInputContextOwner == null) {
	    getInputContextOwner = loadClass("java.awt.Component");
	    componentClass = getInputContextOwner;
	}
	// getInputContext takes no arguments.
	MethodDescriptor _getInputContext = new MethodDescriptor(getInputContextOwner.getMethod("getInputContext"));
	Class addMouseMotionListenerOwner = componentClass;
	if (addMouseMotionListenerOwner == null) {
	    addMouseMotionListenerOwner = loadClass("java.awt.Component");
	    componentClass = addMouseMotionListenerOwner;
	}
		Class[] addMouseMotionListenerParams = new Class[1];
		Class addMouseMotionListenerParam = mouseMotionListenerClass;
		if (addMouseMotionListenerParam == null) {
		    addMouseMotionListenerParam = loadClass("java.awt.event.MouseMotionListener");
		    mouseMotionListenerClass = addMouseMotionListenerParam;
		}
		addMouseMotionListenerParams[0] = addMouseMotionListenerParam;
	// addMouseMotionListener pairs with the remove lookup earlier.
	MethodDescriptor _addMouseMotionListener = new MethodDescriptor(addMouseMotionListenerOwner.getMethod("addMouseMotionListener", addMouseMotionListenerParams));
	Class getFontMetricsOwner = componentClass;
	if (getFontMetricsOwner == null) {
	    getFontMetricsOwner = loadClass("java.awt.Component");
	    componentClass = getFontMetricsOwner;
	}
		Class[] getFontMetricsParams = new Class[1];
		Class getFontMetricsParam = fontClass;
		if (getFontMetricsParam == null) {
		    getFontMetricsParam = loadClass("java.awt.Font");
		    fontClass = getFontMetricsParam;
		}
		getFontMetricsParams[0] = getFontMetricsParam;
	// getFontMetrics takes a Font, reusing fontClass from setFont.
	MethodDescriptor _getFontMetrics = new MethodDescriptor(getFontMetricsOwner.getMethod("getFontMetrics", getFontMetricsParams));
	Class getTextOwner = textComponentClass;
	if (getTextOwner == null) {
	    getTextOwner = loadClass("java.awt.TextComponent");
	    textComponentClass = getTextOwner;
	}
	// getText is also the reader of the text property.
	MethodDescriptor _getText = new MethodDescriptor(getTextOwner.getMethod("getText"));
	Class keyDownOwner = componentClass;
	if (keyDownOwner == null) {
	    keyDownOwner = loadClass("java.awt.Component");
	    componentClass = keyDownOwner;
	}
		// keyDown takes an Event and an int; keyUp later has the same shape.
		Class[] keyDownParams = new Class[2];
		Class keyDownParam = eventClass;
		if (keyDownParam == null) {
		    keyDownParam = loadClass("java.awt.Event");
		    eventClass = keyDownParam;
		}
		keyDownParams[0] = keyDownParam;
		keyDownParams[1] = int.class;
	MethodDescriptor _keyDown = new MethodDescriptor(keyDownOwner.getMethod("keyDown", keyDownParams));
	Class resize1Owner = componentClass;
	if (resize1Owner == null) {
	    resize1Owner = loadClass("java.awt.Component");
	    componentClass = resize1Owner;
	}
		Class[] resize1Params = new Class[1];
		Class resize1Param = dimensionClass;
		if (resize1Param == null) {
		    resize1Param = loadClass("java.awt.Dimension");
		    dimensionClass = resize1Param;
		}
		resize1Params[0] = resize1Param;
	// resize overload taking a Dimension.
	MethodDescriptor _resize1 = new MethodDescriptor(resize1Owner.getMethod("resize", resize1Params));
	Class addComponentListenerOwner = componentClass;
	if (addComponentListenerOwner == null) {
	    addComponentListenerOwner = loadClass("java.awt.Component");
	    componentClass = addComponentListenerOwner;
	}
		Class[] addComponentListenerParams = new Class[1];
		Class addComponentListenerParam = componentListenerClass;
		if (addComponentListenerParam == null) {
		    addComponentListenerParam = loadClass("java.awt.event.ComponentListener");
		    componentListenerClass = addComponentListenerParam;
		}
		addComponentListenerParams[0] = addComponentListenerParam;
	// addComponentListener pairs with removeComponentListener described earlier.
	MethodDescriptor _addComponentListener = new MethodDescriptor(addComponentListenerOwner.getMethod("addComponentListener", addComponentListenerParams));
	Class selectOwner = textComponentClass;
	if (selectOwner == null) {
	    selectOwner = loadClass("java.awt.TextComponent");
	    textComponentClass = selectOwner;
	}
	// select takes two ints on TextComponent.
	MethodDescriptor _select = new MethodDescriptor(selectOwner.getMethod("select", int.class, int.class));
	Class hasFocusOwner = componentClass;
	if (hasFocusOwner == null) {
	    hasFocusOwner = loadClass("java.awt.Component");
	    componentClass = hasFocusOwner;
	}
	// hasFocus takes no arguments.
	MethodDescriptor _hasFocus = new MethodDescriptor(hasFocusOwner.getMethod("hasFocus"));
	Class repaint3Owner = componentClass;
	if (repaint3Owner == null) {
	    repaint3Owner = loadClass("java.awt.Component");
	    componentClass = repaint3Owner;
	}
	// The repaint overload taking only a long.
	MethodDescriptor _repaint3 = new MethodDescriptor(repaint3Owner.getMethod("repaint", long.class));
	Class isEditableOwner = textComponentClass;
	if (isEditableOwner == null) {
	    isEditableOwner = loadClass("java.awt.TextComponent");
	    textComponentClass = isEditableOwner;
	}
	// isEditable is also the reader of the editable property.
	MethodDescriptor _isEditable = new MethodDescriptor(isEditableOwner.getMethod("isEditable"));
	Class contains1Owner = componentClass;
	if (contains1Owner == null) {
	    contains1Owner = loadClass("java.awt.Component");
	    componentClass = contains1Owner;
	}
	// contains overload taking two ints.
	MethodDescriptor _contains1 = new MethodDescriptor(contains1Owner.getMethod("contains", int.class, int.class));
	Class reshapeOwner = componentClass;
	if (reshapeOwner == null) {
	    reshapeOwner = loadClass("java.awt.Component");
	    componentClass = reshapeOwner;
	}
	// reshape takes four ints.
	MethodDescriptor _reshape = new MethodDescriptor(reshapeOwner.getMethod("reshape", int.class, int.class, int.class, int.class));
	Class getLocationOnScreenOwner = componentClass;
	if (getLocationOnScreenOwner == null) {
	    getLocationOnScreenOwner = loadClass("java.awt.Component");
	    componentClass = getLocationOnScreenOwner;
	}
	// getLocationOnScreen takes no arguments.
	MethodDescriptor _getLocationOnScreen = new MethodDescriptor(getLocationOnScreenOwner.getMethod("getLocationOnScreen"));
	Class setForegroundOwner = componentClass;
	if (setForegroundOwner == null) {
	    setForegroundOwner = loadClass("java.awt.Component");
	    componentClass = setForegroundOwner;
	}
		Class[] setForegroundParams = new Class[1];
		Class setForegroundParam = colorClass;
		if (setForegroundParam == null) {
		    setForegroundParam = loadClass("java.awt.Color");
		    colorClass = setForegroundParam;
		}
		setForegroundParams[0] = setForegroundParam;
	// setForeground takes a Color, reusing colorClass from setBackground.
	MethodDescriptor _setForeground = new MethodDescriptor(setForegroundOwner.getMethod("setForeground", setForegroundParams));
	Class addMouseListenerOwner = componentClass;
	if (addMouseListenerOwner == null) {
	    addMouseListenerOwner = loadClass("java.awt.Component");
	    componentClass = addMouseListenerOwner;
	}
		Class[] addMouseListenerParams = new Class[1];
		Class addMouseListenerParam = mouseListenerClass;
		if (addMouseListenerParam == null) {
		    addMouseListenerParam = loadClass("java.awt.event.MouseListener");
		    mouseListenerClass = addMouseListenerParam;
		}
		addMouseListenerParams[0] = addMouseListenerParam;
	// addMouseListener pairs with removeMouseListener described earlier.
	MethodDescriptor _addMouseListener = new MethodDescriptor(addMouseListenerOwner.getMethod("addMouseListener", addMouseListenerParams));
	Class setBounds1Owner = componentClass;
	if (setBounds1Owner == null) {
	    setBounds1Owner = loadClass("java.awt.Component");
	    componentClass = setBounds1Owner;
	}
		Class[] setBounds1Params = new Class[1];
		Class setBounds1Param = rectangleClass;
		if (setBounds1Param == null) {
		    setBounds1Param = loadClass("java.awt.Rectangle");
		    rectangleClass = setBounds1Param;
		}
		setBounds1Params[0] = setBounds1Param;
	// setBounds overload taking a Rectangle, cached in rectangleClass and reused by getBounds1.
	MethodDescriptor _setBounds1 = new MethodDescriptor(setBounds1Owner.getMethod("setBounds", setBounds1Params));
	Class setSize1Owner = componentClass;
	if (setSize1Owner == null) {
	    setSize1Owner = loadClass("java.awt.Component");
	    componentClass = setSize1Owner;
	}
		Class[] setSize1Params = new Class[1];
		Class setSize1Param = dimensionClass;
		if (setSize1Param == null) {
		    setSize1Param = loadClass("java.awt.Dimension");
		    dimensionClass = setSize1Param;
		}
		setSize1Params[0] = setSize1Param;
	// setSize overload taking a Dimension.
	MethodDescriptor _setSize1 = new MethodDescriptor(setSize1Owner.getMethod("setSize", setSize1Params));
	Class isLightweightOwner = componentClass;
	if (isLightweightOwner == null) {
	    isLightweightOwner = loadClass("java.awt.Component");
	    componentClass = isLightweightOwner;
	}
	// isLightweight takes no arguments.
	MethodDescriptor _isLightweight = new MethodDescriptor(isLightweightOwner.getMethod("isLightweight"));
	Class addKeyListenerOwner = componentClass;
	if (addKeyListenerOwner == null) {
	    addKeyListenerOwner = loadClass("java.awt.Component");
	    componentClass = addKeyListenerOwner;
	}
		Class[] addKeyListenerParams = new Class[1];
		Class addKeyListenerParam = keyListenerClass;
		if (addKeyListenerParam == null) {
		    addKeyListenerParam = loadClass("java.awt.event.KeyListener");
		    keyListenerClass = addKeyListenerParam;
		}
		addKeyListenerParams[0] = addKeyListenerParam;
	// addKeyListener pairs with removeKeyListener described earlier.
	MethodDescriptor _addKeyListener = new MethodDescriptor(addKeyListenerOwner.getMethod("addKeyListener", addKeyListenerParams));
	Class setDropTargetOwner = componentClass;
	if (setDropTargetOwner == null) {
	    setDropTargetOwner = loadClass("java.awt.Component");
	    componentClass = setDropTargetOwner;
	}
		Class[] setDropTargetParams = new Class[1];
		Class setDropTargetParam = dropTargetClass;
		if (setDropTargetParam == null) {
		    // DropTarget lives in java.awt.dnd, so that class must be present for this lookup and
		    // the whole array to succeed.
		    setDropTargetParam = loadClass("java.awt.dnd.DropTarget");
		    dropTargetClass = setDropTargetParam;
		}
		setDropTargetParams[0] = setDropTargetParam;
	MethodDescriptor _setDropTarget = new MethodDescriptor(setDropTargetOwner.getMethod("setDropTarget", setDropTargetParams));
	Class boundsOwner = componentClass;
	if (boundsOwner == null) {
	    boundsOwner = loadClass("java.awt.Component");
	    componentClass = boundsOwner;
	}
	// bounds is separate from getBounds.
	MethodDescriptor _bounds = new MethodDescriptor(boundsOwner.getMethod("bounds"));
	Class addHierarchyListenerOwner = componentClass;
	if (addHierarchyListenerOwner == null) {
	    addHierarchyListenerOwner = loadClass("java.awt.Component");
	    componentClass = addHierarchyListenerOwner;
	}
		Class[] addHierarchyListenerParams = new Class[1];
		Class addHierarchyListenerParam = hierarchyListenerClass;
		if (addHierarchyListenerParam == null) {
		    addHierarchyListenerParam = loadClass("java.awt.event.HierarchyListener");
		    hierarchyListenerClass = addHierarchyListenerParam;
		}
		addHierarchyListenerParams[0] = addHierarchyListenerParam;
	// addHierarchyListener pairs with removeHierarchyListener described earlier.
	MethodDescriptor _addHierarchyListener = new MethodDescriptor(addHierarchyListenerOwner.getMethod("addHierarchyListener", addHierarchyListenerParams));
	Class show1Owner = componentClass;
	if (show1Owner == null) {
	    show1Owner = loadClass("java.awt.Component");
	    componentClass = show1Owner;
	}
	// The boolean show overload.
	MethodDescriptor _show1 = new MethodDescriptor(show1Owner.getMethod("show", boolean.class));
	Class list4Owner = componentClass;
	if (list4Owner == null) {
	    list4Owner = loadClass("java.awt.Component");
	    componentClass = list4Owner;
	}
		Class[] list4Params = new Class[1];
		Class list4Param = printStreamClass;
		if (list4Param == null) {
		    list4Param = loadClass("java.io.PrintStream");
		    printStreamClass = list4Param;
		}
		list4Params[0] = list4Param;
	// list overload taking only a PrintStream.
	MethodDescriptor _list4 = new MethodDescriptor(list4Owner.getMethod("list", list4Params));
	Class keyUpOwner = componentClass;
	if (keyUpOwner == null) {
	    keyUpOwner = loadClass("java.awt.Component");
	    componentClass = keyUpOwner;
	}
		Class[] keyUpParams = new Class[2];
		Class keyUpParam = eventClass;
		if (keyUpParam == null) {
		    keyUpParam = loadClass("java.awt.Event");
		    eventClass = keyUpParam;
		}
		keyUpParams[0] = keyUpParam;
		keyUpParams[1] = int.class;
	// keyUp takes an Event and an int.
	MethodDescriptor _keyUp = new MethodDescriptor(keyUpOwner.getMethod("keyUp", keyUpParams));
	Class locateOwner = componentClass;
	if (locateOwner == null) {
	    locateOwner = loadClass("java.awt.Component");
	    componentClass = locateOwner;
	}
	// locate takes two ints.
	MethodDescriptor _locate = new MethodDescriptor(locateOwner.getMethod("locate", int.class, int.class));
	Class isDisplayableOwner = componentClass;
	if (isDisplayableOwner == null) {
	    isDisplayableOwner = loadClass("java.awt.Component");
	    componentClass = isDisplayableOwner;
	}
	// isDisplayable takes no arguments.
	MethodDescriptor _isDisplayable = new MethodDescriptor(isDisplayableOwner.getMethod("isDisplayable"));
	Class removePropertyChangeListener1Owner = componentClass;
	if (removePropertyChangeListener1Owner == null) {
	    removePropertyChangeListener1Owner = loadClass("java.awt.Component");
	    componentClass = removePropertyChangeListener1Owner;
	}
		Class[] removePropertyChangeListener1Params = new Class[2];
		Class removePropertyChangeListener1StringParam = stringClass;
		if (removePropertyChangeListener1StringParam == null) {
		    removePropertyChangeListener1StringParam = loadClass("java.lang.String");
		    stringClass = removePropertyChangeListener1StringParam;
		}
		removePropertyChangeListener1Params[0] = removePropertyChangeListener1StringParam;
		Class removePropertyChangeListener1ListenerParam = propertyChangeListenerClass;
		if (removePropertyChangeListener1ListenerParam == null) {
		    removePropertyChangeListener1ListenerParam = loadClass("java.beans.PropertyChangeListener");
		    propertyChangeListenerClass = removePropertyChangeListener1ListenerParam;
		}
		removePropertyChangeListener1Params[1] = removePropertyChangeListener1ListenerParam;
	// The two-argument removePropertyChangeListener, String name first and then the listener,
	// mirroring _addPropertyChangeListener1.
	MethodDescriptor _removePropertyChangeListener1 = new MethodDescriptor(removePropertyChangeListener1Owner.getMethod("removePropertyChangeListener", removePropertyChangeListener1Params));
	Class mouseDragOwner = componentClass;
	if (mouseDragOwner == null) {
	    mouseDragOwner = loadClass("java.awt.Component");
	    componentClass = mouseDragOwner;
	}
		Class[] mouseDragParams = new Class[3];
		Class mouseDragParam = eventClass;
		if (mouseDragParam == null) {
		    mouseDragParam = loadClass("java.awt.Event");
		    eventClass = mouseDragParam;
		}
		mouseDragParams[0] = mouseDragParam;
		mouseDragParams[1] = int.class;
		mouseDragParams[2] = int.class;
	// mouseDrag uses the Event plus two ints signature.
	MethodDescriptor _mouseDrag = new MethodDescriptor(mouseDragOwner.getMethod("mouseDrag", mouseDragParams));
	Class getBounds1Owner = componentClass;
	if (getBounds1Owner == null) {
	    getBounds1Owner = loadClass("java.awt.Component");
	    componentClass = getBounds1Owner;
	}
		Class[] getBounds1Params = new Class[1];
		Class getBounds1Param = rectangleClass;
		if (getBounds1Param == null) {
		    getBounds1Param = loadClass("java.awt.Rectangle");
		    rectangleClass = getBounds1Param;
		}
		getBounds1Params[0] = getBounds1Param;
	// getBounds overload taking a Rectangle.
	MethodDescriptor _getBounds1 = new MethodDescriptor(getBounds1Owner.getMethod("getBounds", getBounds1Params));
	Class getHeightOwner = componentClass;
	if (getHeightOwner == null) {
	    getHeightOwner = loadClass("java.awt.Component");
	    componentClass = getHeightOwner;
	}
	// getHeight takes no arguments.
	MethodDescriptor _getHeight = new MethodDescriptor(getHeightOwner.getMethod("getHeight"));
	Class lostFocusOwner = componentClass;
	if (lostFocusOwner == null) {
	    lostFocusOwner = loadClass("java.awt.Component");
	    componentClass = lostFocusOwner;
	}
		Class[] lostFocusParams = new Class[2];
		Class lostFocusEventParam = eventClass;
		if (lostFocusEventParam == null) {
		    lostFocusEventParam = loadClass("java.awt.Event");
		    eventClass = lostFocusEventParam;
		}
		lostFocusParams[0] = lostFocusEventParam;
		Class lostFocusObjectParam = objectClass;
		if (lostFocusObjectParam == null) {
		    lostFocusObjectParam = loadClass("java.lang.Object");
		    objectClass = lostFocusObjectParam;
		}
		lostFocusParams[1] = lostFocusObjectParam;
	// lostFocus takes an Event and an Object, like gotFocus.
	MethodDescriptor _lostFocus = new MethodDescriptor(lostFocusOwner.getMethod("lostFocus", lostFocusParams));
	Class createImage1Owner = componentClass;
	if (createImage1Owner == null) {
	    createImage1Owner = loadClass("java.awt.Component");
	    componentClass = createImage1Owner;
	}
		Class[] createImage1Params = new Class[1];
		Class createImage1Param = imageProducerClass;
		if (createImage1Param == null) {
		    // ImageProducer lives in java.awt.image and is needed only by this createImage
		    // overload.
		    createImage1Param = loadClass("java.awt.image.ImageProducer");
		    imageProducerClass = createImage1Param;
		}
		createImage1Params[0] = createImage1Param;
	MethodDescriptor _createImage1 = new MethodDescriptor(createImage1Owner.getMethod("createImage", createImage1Params));
	// The array order is the order of the lookups above; nothing depends on it beyond tools that
	// list methods in the order given.
	return new MethodDescriptor[]{
	    _setComponentOrientation,
	    _hashCode,
	    _addFocusListener,
	    _addHierarchyBoundsListener,
	    _getComponentAt,
	    _notifyAll,
	    _equals,
	    _addPropertyChangeListener,
	    _isEnabled,
	    _removeHierarchyBoundsListener,
	    _preferredSize,
	    _enable,
	    _toString,
	    _inside,
	    _setSize,
	    _getAlignmentY,
	    _getClass,
	    _validate,
	    _notify,
	    _getAlignmentX,
	    _addInputMethodListener,
	    _imageUpdate,
	    _removeTextListener,
	    _getSelectionStart,
	    _removeNotify,
	    _printAll,
	    _setLocation,
	    _getMinimumSize,
	    _remove,
	    _setName,
	    _list,
	    _update,
	    _setFont,
	    _getDropTarget,
	    _requestFocus,
	    _resize,
	    _removeComponentListener,
	    _repaint,
	    _getListeners,
	    _add,
	    _setSelectionEnd,
	    _getForeground,
	    _getSelectionEnd,
	    _removeMouseMotionListener,
	    _getY,
	    _getX,
	    _setSelectionStart,
	    _getPreferredSize,
	    _getWidth,
	    _setBackground,
	    _repaint1,
	    _move,
	    _contains,
	    _transferFocus,
	    _removeHierarchyListener,
	    _getComponentOrientation,
	    _size,
	    _isValid,
	    _list1,
	    _setCursor,
	    _enable1,
	    _isDoubleBuffered,
	    _addNotify,
	    _isVisible,
	    _invalidate,
	    _layout,
	    _getSize,
	    _prepareImage,
	    _getAccessibleContext,
	    _enableInputMethods,
	    _removeMouseListener,
	    _mouseExit,
	    _getCursor,
	    _getGraphicsConfiguration,
	    _print,
	    _mouseEnter,
	    _getName,
	    _gotFocus,
	    _action,
	    _getPeer,
	    _setEnabled,
	    _getCaretPosition,
	    _wait,
	    _isFocusTraversable,
	    _getFont,
	    _mouseUp,
	    _deliverEvent,
	    _wait1,
	    _checkImage,
	    _disable,
	    _selectAll,
	    _setText,
	    _getColorModel,
	    _getSize1,
	    _setCaretPosition,
	    _createImage,
	    _removeKeyListener,
	    _nextFocus,
	    _paintAll,
	    _getSelectedText,
	    _setLocale,
	    _isOpaque,
	    _getLocation,
	    _location,
	    _getToolkit,
	    _wait2,
	    _repaint2,
	    _getComponentAt1,
	    _getBounds,
	    _isShowing,
	    _list2,
	    _getBackground,
	    _minimumSize,
	    _dispatchEvent,
	    _removePropertyChangeListener,
	    _addPropertyChangeListener1,
	    _getParent,
	    _getLocale,
	    _setLocation1,
	    _show,
	    _prepareImage1,
	    _getMaximumSize,
	    _handleEvent,
	    _list3,
	    _removeFocusListener,
	    _setEditable,
	    _getInputMethodRequests,
	    _postEvent,
	    _mouseDown,
	    _getTreeLock,
	    _getGraphics,
	    _setBounds,
	    _hide,
	    _doLayout,
	    _removeInputMethodListener,
	    _getLocation1,
	    _addTextListener,
	    _mouseMove,
	    _setVisible,
	    _paint,
	    _checkImage1,
	    _getInputContext,
	    _addMouseMotionListener,
	    _getFontMetrics,
	    _getText,
	    _keyDown,
	    _resize1,
	    _addComponentListener,
	    _select,
	    _hasFocus,
	    _repaint3,
	    _isEditable,
	    _contains1,
	    _reshape,
	    _getLocationOnScreen,
	    _setForeground,
	    _addMouseListener,
	    _setBounds1,
	    _setSize1,
	    _isLightweight,
	    _addKeyListener,
	    _setDropTarget,
	    _bounds,
	    _addHierarchyListener,
	    _show1,
	    _list4,
	    _keyUp,
	    _locate,
	    _isDisplayable,
	    _removePropertyChangeListener1,
	    _mouseDrag,
	    _getBounds1,
	    _getHeight,
	    _lostFocus,
	    _createImage1,
	};
    } catch(Exception e) {
	// Reached on NoSuchMethodException or SecurityException from any getMethod call, or
	// IntrospectionException from a descriptor; the trace is printed and null makes the
	// Introspector derive methods by reflection instead.
	e.printStackTrace();
	return null;
    }
}


/**
 * Builds one EventSetDescriptor per listener type, naming the source class, the event set name,
 * the listener interface, the listener methods that deliver events and the add and remove
 * registration methods. The constructor checks that the listener methods exist on the interface
 * and the registration methods on the source class, so a wrong name anywhere sends the whole
 * method to the catch block.
 */
public EventSetDescriptor[]
getEventSetDescriptors()
{
    // Classes loaded here stay cached for the other getters, even if a later descriptor fails.
    try {
	Class propertyChangeOwner = componentClass;
	if (propertyChangeOwner == null) {
	    propertyChangeOwner = loadClass("java.awt.Component");
	    componentClass = propertyChangeOwner;
	}
	// Both the source class and the listener interface are needed for each event set, and each
	// comes from its own cache field.
	Class propertyChangeListener = propertyChangeListenerClass;
	if (propertyChangeListener == null) {
	    propertyChangeListener = loadClass("java.beans.PropertyChangeListener");
	    propertyChangeListenerClass = propertyChangeListener;
	}
	// propertyChange is the only listener method named, matching PropertyChangeListener; the add
	// and remove names are resolved on Component with the listener interface as parameter.
	EventSetDescriptor _propertyChange = new EventSetDescriptor(propertyChangeOwner, "propertyChange", propertyChangeListener, new String[]{"propertyChange"}, "addPropertyChangeListener", "removePropertyChangeListener");
	Class componentOwner = componentClass;
	if (componentOwner == null) {
	    componentOwner = loadClass("java.awt.Component");
	    componentClass = componentOwner;
	}
	Class componentListener = componentListenerClass;
	if (componentListener == null) {
	    componentListener = loadClass("java.awt.event.ComponentListener");
	    componentListenerClass = componentListener;
	}
	// The four component listener methods are listed by name; each must exist on ComponentListener
	// or the constructor throws IntrospectionException.
	EventSetDescriptor _component = new EventSetDescriptor(componentOwner, "component", componentListener, new String[]{"componentHidden", "componentMoved", "componentResized", "componentShown"}, "addComponentListener", "removeComponentListener");
	Class mouseMotionOwner = componentClass;
	if (mouseMotionOwner == null) {
	    mouseMotionOwner = loadClass("java.awt.Component");
	    componentClass = mouseMotionOwner;
	}
	Class mouseMotionListener = mouseMotionListenerClass;
	if (mouseMotionListener == null) {
	    mouseMotionListener = loadClass("java.awt.event.MouseMotionListener");
	    mouseMotionListenerClass = mouseMotionListener;
	}
	// Two listener methods, mouseDragged and mouseMoved, make up the mouseMotion event set.
	EventSetDescriptor _mouseMotion = new EventSetDescriptor(mouseMotionOwner, "mouseMotion", mouseMotionListener, new String[]{"mouseDragged", "mouseMoved"}, "addMouseMotionListener", "removeMouseMotionListener");
	Class mouseOwner = componentClass;
	if (mouseOwner == null) {
	    mouseOwner = loadClass("java.awt.Component");
	    componentClass = mouseOwner;
	}
	Class mouseListener = mouseListenerClass;
	if (mouseListener == null) {
	    mouseListener = loadClass("java.awt.event.MouseListener");
	    mouseListenerClass = mouseListener;
	}
	// The mouse event set lists the five MouseListener callbacks, from mouseClicked to
	// mouseReleased.
	EventSetDescriptor _mouse = new EventSetDescriptor(mouseOwner, "mouse", mouseListener, new String[]{"mouseClicked", "mouseEntered", "mouseExited", "mousePressed", "mouseReleased"}, "addMouseListener", "removeMouseListener");
	Class hierarchyOwner = componentClass;
	if (hierarchyOwner == null) {
	    hierarchyOwner = loadClass("java.awt.Component");
	    componentClass = hierarchyOwner;
	}
	Class hierarchyListener = hierarchyListenerClass;
	if (hierarchyListener == null) {
	    hierarchyListener = loadClass("java.awt.event.HierarchyListener");
	    hierarchyListenerClass = hierarchyListener;
	}
	// A single-method event set, delivering hierarchyChanged.
	EventSetDescriptor _hierarchy = new EventSetDescriptor(hierarchyOwner, "hierarchy", hierarchyListener, new String[]{"hierarchyChanged"}, "addHierarchyListener", "removeHierarchyListener");
	Class keyOwner = componentClass;
	if (keyOwner == null) {
	    keyOwner = loadClass("java.awt.Component");
	    componentClass = keyOwner;
	}
	Class keyListener = keyListenerClass;
	if (keyListener == null) {
	    keyListener = loadClass("java.awt.event.KeyListener");
	    keyListenerClass = keyListener;
	}
	// The key event set covers keyPressed, keyReleased and keyTyped.
	EventSetDescriptor _key = new EventSetDescriptor(keyOwner, "key", keyListener, new String[]{"keyPressed", "keyReleased", "keyTyped"}, "addKeyListener", "removeKeyListener");
	Class focusOwner = componentClass;
	if (focusOwner == null) {
	    focusOwner = loadClass("java.awt.Component");
	    componentClass = focusOwner;
	}
	Class focusListener = focusListenerClass;
	if (focusListener == null) {
	    focusListener = loadClass("java.awt.event.FocusListener");
	    focusListenerClass = focusListener;
	}
	// The focus event set covers focusGained and focusLost.
	EventSetDescriptor _focus = new EventSetDescriptor(focusOwner, "focus", focusListener, new String[]{"focusGained", "focusLost"}, "addFocusListener", "removeFocusListener");
	// The text event set is the only one whose source is TextComponent; every other event set here
	// is sourced from Component.
	Class textOwner = textComponentClass;
	if (textOwner == null) {
	    textOwner = loadClass("java.awt.TextComponent");
	    textComponentClass = textOwner;
	}
	Class textListener = textListenerClass;
	if (textListener == null) {
	    textListener = loadClass("java.awt.event.TextListener");
	    textListenerClass = textListener;
	}
	// textValueChanged is the one listener method; addTextListener and removeTextListener are
	// resolved on TextComponent.
	EventSetDescriptor _text = new EventSetDescriptor(textOwner, "text", textListener, new String[]{"textValueChanged"}, "addTextListener", "removeTextListener");
	Class hierarchyBoundsOwner = componentClass;
	if (hierarchyBoundsOwner == null) {
	    hierarchyBoundsOwner = loadClass("java.awt.Component");
	    componentClass = hierarchyBoundsOwner;
	}
	Class hierarchyBoundsListener = hierarchyBoundsListenerClass;
	if (hierarchyBoundsListener == null) {
	    hierarchyBoundsListener = loadClass("java.awt.event.HierarchyBoundsListener");
	    hierarchyBoundsListenerClass = hierarchyBoundsListener;
	}
	// Ancestor moves and resizes are grouped under hierarchyBounds, separate from the plain
	// hierarchy event set.
	EventSetDescriptor _hierarchyBounds = new EventSetDescriptor(hierarchyBoundsOwner, "hierarchyBounds", hierarchyBoundsListener, new String[]{"ancestorMoved", "ancestorResized"}, "addHierarchyBoundsListener", "removeHierarchyBoundsListener");
	Class inputMethodOwner = componentClass;
	if (inputMethodOwner == null) {
	    inputMethodOwner = loadClass("java.awt.Component");
	    componentClass = inputMethodOwner;
	}
	Class inputMethodListener = inputMethodListenerClass;
	if (inputMethodListener == null) {
	    inputMethodListener = loadClass("java.awt.event.InputMethodListener");
	    inputMethodListenerClass = inputMethodListener;
	}
	// The input method event set covers caretPositionChanged and inputMethodTextChanged.
	EventSetDescriptor _inputMethod = new EventSetDescriptor(inputMethodOwner, "inputMethod", inputMethodListener, new String[]{"caretPositionChanged", "inputMethodTextChanged"}, "addInputMethodListener", "removeInputMethodListener");
	// Ten event sets are returned in the order they were built.
	return new EventSetDescriptor[]{
	    _propertyChange,
	    _component,
	    _mouseMotion,
	    _mouse,
	    _hierarchy,
	    _key,
	    _focus,
	    _text,
	    _hierarchyBounds,
	    _inputMethod,
	};
    } catch(Exception e) {
	// Reached on IntrospectionException from any EventSetDescriptor constructor; null makes the
	// Introspector find event sets by reflection instead.
	e.printStackTrace();
	return null;
    }
}


// Internal referencing utilities
private static Class componentClass;
/**
 * Each field caches one Class, starts as null and is written only by the getters after a loadClass
 * call, so a null value means that class has not been needed yet.
 */
private static Class propertyChangeListenerClass;
private static Class componentListenerClass;
private static Class mouseMotionListenerClass;
private static Class mouseListenerClass;
private static Class hierarchyListenerClass;
private static Class keyListenerClass;
private static Class focusListenerClass;
/**
 * Shared by all four getters as both bean class and owner of text-specific methods, properties and
 * the text event set.
 */
private static Class textComponentClass;
private static Class textListenerClass;
private static Class hierarchyBoundsListenerClass;
private static Class inputMethodListenerClass;
private static Class componentOrientationClass;
/**
 * Serves both as owner class for Object's methods and as a parameter type for equals, gotFocus,
 * action and lostFocus.
 */
private static Class objectClass;
private static Class imageClass;
private static Class graphicsClass;
private static Class menuComponentClass;
private static Class stringClass;
private static Class fontClass;
private static Class classClass;
private static Class popupMenuClass;
private static Class colorClass;
private static Class pointClass;
private static Class printWriterClass;
private static Class cursorClass;
private static Class dimensionClass;
private static Class imageObserverClass;
/**
 * Holds java.awt.Event for the older event-handling methods; AWTEvent has its own field below.
 */
private static Class eventClass;
private static Class localeClass;
private static Class awtEventClass;
private static Class printStreamClass;
private static Class rectangleClass;
private static Class dropTargetClass;
private static Class imageProducerClass;
/**
 * Resolves a class by its fully qualified name for the lazy caches. Callers pass only names from
 * the java.* packages and store the result in the matching field so each name is looked up at most
 * once in the normal single-threaded case.
 */
static Class loadClass (String className) {
    try {
	// Class.forName with one argument uses the class loader of this class and initializes the
	// named class if it has not been initialized yet.
	return Class.forName(className);
    } catch (ClassNotFoundException e) {
	// A missing class is rethrown as NoClassDefFoundError, an Error carrying only the original
	// message; because the getters catch Exception, this Error is not caught by them and escapes
	// to their caller.
	throw new NoClassDefFoundError(e.getMessage());
    }
}
}
