/*
 * Describes java.awt.TextArea to the JavaBeans introspection machinery by building its bean,
 * property, method and event-set descriptors explicitly instead of leaving them to reflection.
 * Each of the four getters resolves the classes it needs through loadClass and caches each
 * resolved Class in one of the private static fields, so later descriptors and later getter calls
 * reuse it. The fields are filled lazily by whichever getter reaches them first, so the getters
 * need no particular call order. Each descriptor is resolved against one of Component,
 * TextComponent, TextArea or Object, and each getter builds a new array on every call. A checked
 * failure while building any one descriptor makes that getter print the stack trace and return
 * null, while a class that cannot be loaded escapes as a NoClassDefFoundError.
 */
package java.awt;

import java.beans.BeanDescriptor;
import java.beans.EventSetDescriptor;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * Extends SimpleBeanInfo, so every BeanInfo method not overridden here (icons, default property
 * and event indices, additional BeanInfo) keeps SimpleBeanInfo's defaults. The four overrides
 * below replace its null results with explicit descriptors. A null result from any of them tells
 * the Introspector to fall back to analysing TextArea by reflection for that kind of descriptor.
 */
public class TextAreaBeanInfo extends SimpleBeanInfo
{
  /**
   * Builds the top-level descriptor that names TextArea as the bean class. The null second
   * argument means no customizer class is registered. A new descriptor is created on every call,
   * so a caller that changes its attributes does not affect later calls.
   */
  public BeanDescriptor getBeanDescriptor()
    {
	try
	  {
	    // Lazy cache lookup used throughout this class: on the first call textAreaClass is null,
	    // so loadClass("java.awt.TextArea") runs and the assignment inside the parentheses stores
	    // the result; every later call, from this getter or any other, finds the field non-null
	    // and skips the load.
	    Class _targetClass = textAreaClass != null ? textAreaClass : (textAreaClass = loadClass ("java.awt.TextArea"));
	    BeanDescriptor _desc = new BeanDescriptor (_targetClass, null);
	    // Stores a named attribute on the descriptor for bean builder tools that read the
	    // "isContainer" key; the FALSE value marks the bean as one that should not be offered as a
	    // holder for child components.
	    _desc.setValue ("isContainer", Boolean.FALSE);
	    return _desc;
	  }
	catch (Exception e)
	  {
	    // Only checked and runtime exceptions reach this handler; a NoClassDefFoundError thrown by
	    // loadClass is an Error and propagates to the caller instead of producing a null result.
	    e.printStackTrace ();
	    return null;
	  }
    }

  /**
   * Builds eighteen property descriptors, each naming its getter and, where it exists, its setter
   * by string. Five are read-only (preferredSize, minimumSize, accessibleContext,
   * scrollbarVisibility and selectedText) and three are left unbound (visible, enabled and name).
   * The array order matches the order the descriptors are created in. If any single descriptor
   * cannot be built, the whole array is discarded and null is returned.
   */
  public PropertyDescriptor[] getPropertyDescriptors()
    {
	try
	  {
	    // Each property is resolved against the class named here; the PropertyDescriptor
	    // constructor searches that class for the given method names and throws an
	    // IntrospectionException when one is missing or has the wrong signature, which the catch
	    // below turns into a null result.
	    final Class _class0 = componentClass != null ? componentClass
							 : (componentClass = loadClass ("java.awt.Component"));
	    PropertyDescriptor _property = new PropertyDescriptor ("foreground", _class0, "getForeground", "setForeground");
	    // A bound property is one whose changes are reported to PropertyChangeListeners; marking
	    // it so tells tools they can watch foreground changes through addPropertyChangeListener.
	    _property.setBound (true);
	    // selectionEnd and selectionStart are resolved against TextComponent, so their accessors
	    // must be reachable as public methods from that class rather than from TextArea or
	    // Component.
	    final Class _class_00 = textComponentClass != null ? textComponentClass
							       : (textComponentClass
								  = loadClass ("java.awt.TextComponent"));
	    PropertyDescriptor _property_0 = new PropertyDescriptor ("selectionEnd", _class_00, "getSelectionEnd",
								     "setSelectionEnd");
	    _property_0.setBound (true);
	    // The same cached TextArea Class is fetched again before each TextArea property; after the
	    // first fetch the ternary only reads the field, so repeating the lookup costs no extra
	    // class loading.
	    final Class _class_1 = textAreaClass != null ? textAreaClass
							 : (textAreaClass = loadClass ("java.awt.TextArea"));
	    // columns and rows are TextArea-specific size properties, each with both an int getter and
	    // an int setter named explicitly, so no get/set prefix inference takes place.
	    PropertyDescriptor _property_1 = new PropertyDescriptor ("columns", _class_1, "getColumns", "setColumns");
	    _property_1.setBound (true);
	    final Class _class_2 = textAreaClass != null ? textAreaClass
							 : (textAreaClass = loadClass ("java.awt.TextArea"));
	    // The null write-method name makes preferredSize read-only: tools can display it but will
	    // not offer to set it. It is still marked bound, so its changes are announced to
	    // property-change listeners.
	    PropertyDescriptor _property_2 = new PropertyDescriptor ("preferredSize", _class_2, "getPreferredSize",
								     null);
	    _property_2.setBound (true);
	    final Class _class_3 = componentClass != null ? componentClass
							  : (componentClass = loadClass ("java.awt.Component"));
	    // visible is never passed to setBound, so its descriptor keeps the PropertyDescriptor
	    // default of unbound; the boolean getter is named isVisible and given explicitly.
	    PropertyDescriptor _property_3 = new PropertyDescriptor ("visible", _class_3, "isVisible", "setVisible");
	    final Class _class_4 = textAreaClass != null ? textAreaClass
							 : (textAreaClass = loadClass ("java.awt.TextArea"));
	    // minimumSize, like preferredSize, is read-only and resolved against TextArea rather than
	    // Component; the lookup therefore starts from TextArea when searching for getMinimumSize.
	    PropertyDescriptor _property_4 = new PropertyDescriptor ("minimumSize", _class_4, "getMinimumSize", null);
	    _property_4.setBound (true);
	    final Class _class_5 = componentClass != null ? componentClass
							  : (componentClass = loadClass ("java.awt.Component"));
	    // enabled stays unbound, like visible and name; its getter follows the is-prefix form for
	    // a boolean property.
	    PropertyDescriptor _property_5 = new PropertyDescriptor ("enabled", _class_5, "isEnabled", "setEnabled");
	    final Class _class_6 = textAreaClass != null ? textAreaClass
							 : (textAreaClass = loadClass ("java.awt.TextArea"));
	    // rows pairs with columns; both are looked up on TextArea, so a subclass-only accessor
	    // would not be found by this descriptor.
	    PropertyDescriptor _property_6 = new PropertyDescriptor ("rows", _class_6, "getRows", "setRows");
	    _property_6.setBound (true);
	    final Class _class_7 = textAreaClass != null ? textAreaClass
							 : (textAreaClass = loadClass ("java.awt.TextArea"));
	    // accessibleContext is exposed read-only with a null setter name; only
	    // getAccessibleContext must exist on TextArea for this descriptor to build.
	    PropertyDescriptor _property_7 = new PropertyDescriptor ("accessibleContext", _class_7, "getAccessibleContext",
								     null);
	    _property_7.setBound (true);
	    final Class _class_8 = textComponentClass != null ? textComponentClass
							      : (textComponentClass
								 = loadClass ("java.awt.TextComponent"));
	    // text is resolved on TextComponent with getText and setText, making it the one read-write
	    // string property of the bean.
	    PropertyDescriptor _property_8 = new PropertyDescriptor ("text", _class_8, "getText", "setText");
	    _property_8.setBound (true);
	    final Class _class_9 = componentClass != null ? componentClass
							  : (componentClass = loadClass ("java.awt.Component"));
	    // font is looked up on Component with getFont and setFont and marked bound.
	    PropertyDescriptor _property_9 = new PropertyDescriptor ("font", _class_9, "getFont", "setFont");
	    _property_9.setBound (true);
	    final Class _class_10 = textComponentClass != null ? textComponentClass
							       : (textComponentClass
								  = loadClass ("java.awt.TextComponent"));
	    // selectionStart completes the selection pair begun by selectionEnd; both are read-write
	    // and bound, and both are resolved on TextComponent.
	    PropertyDescriptor _property_10 = new PropertyDescriptor ("selectionStart", _class_10, "getSelectionStart",
								      "setSelectionStart");
	    _property_10.setBound (true);
	    final Class _class_11 = textAreaClass != null ? textAreaClass
							  : (textAreaClass = loadClass ("java.awt.TextArea"));
	    // scrollbarVisibility has only a getter, so it appears to tools as read-only and cannot be
	    // changed through this descriptor.
	    PropertyDescriptor _property_11 = new PropertyDescriptor ("scrollbarVisibility", _class_11,
								      "getScrollbarVisibility", null);
	    _property_11.setBound (true);
	    final Class _class_12 = textComponentClass != null ? textComponentClass
							       : (textComponentClass
								  = loadClass ("java.awt.TextComponent"));
	    // selectedText is derived from the current selection and has no setter here, so it is
	    // read-only.
	    PropertyDescriptor _property_12 = new PropertyDescriptor ("selectedText", _class_12, "getSelectedText", null);
	    _property_12.setBound (true);
	    final Class _class_13 = textComponentClass != null ? textComponentClass
							       : (textComponentClass
								  = loadClass ("java.awt.TextComponent"));
	    // editable uses the boolean is-prefix getter isEditable paired with setEditable, both
	    // named explicitly.
	    PropertyDescriptor _property_13 = new PropertyDescriptor ("editable", _class_13, "isEditable", "setEditable");
	    _property_13.setBound (true);
	    final Class _class_14 = textComponentClass != null ? textComponentClass
							       : (textComponentClass
								  = loadClass ("java.awt.TextComponent"));
	    // caretPosition is read-write on TextComponent; its setter takes the int index the getter
	    // reports.
	    PropertyDescriptor _property_14 = new PropertyDescriptor ("caretPosition", _class_14, "getCaretPosition",
								      "setCaretPosition");
	    _property_14.setBound (true);
	    final Class _class_15 = textComponentClass != null ? textComponentClass
							       : (textComponentClass
								  = loadClass ("java.awt.TextComponent"));
	    // background is resolved against TextComponent, unlike foreground which is resolved
	    // against Component, so the getBackground/setBackground lookup starts from TextComponent.
	    PropertyDescriptor _property_15 = new PropertyDescriptor ("background", _class_15, "getBackground",
								      "setBackground");
	    _property_15.setBound (true);
	    final Class _class_16 = componentClass != null ? componentClass
							   : (componentClass = loadClass ("java.awt.Component"));
	    // name is the last property and, like visible and enabled, is left unbound.
	    PropertyDescriptor _property_16 = new PropertyDescriptor ("name", _class_16, "getName", "setName");
	    // The array holds the eighteen descriptors in creation order; tools that list properties
	    // will show them in this order, since no default property index is set here.
	    PropertyDescriptor[] _properties = {_property, _property_0, _property_1, _property_2, _property_3, _property_4,
						_property_5, _property_6, _property_7, _property_8, _property_9, _property_10,
						_property_11, _property_12, _property_13, _property_14, _property_15, _property_16};
	    return _properties;
	  }
	catch (Exception e)
	  {
	    // An IntrospectionException from any one descriptor lands here, so one missing accessor
	    // makes the whole property list null rather than partial.
	    e.printStackTrace ();
	    return null;
	  }
    }

  /**
   * Builds one MethodDescriptor for each of 190 public methods, resolving each by name and exact
   * parameter types against Component, TextComponent, TextArea or Object. Overloads such as the
   * five list variants or the four repaint variants each get their own descriptor, distinguished
   * only by the parameter array passed to getMethod. A single NoSuchMethodException or
   * SecurityException aborts the build and returns null for the whole array.
   */
  public MethodDescriptor[] getMethodDescriptors()
    {
	try
	  {
	    // The declaring class for each lookup is fetched through the same lazy cache as the
	    // parameter classes, so the first descriptor that needs a given class triggers its load.
	    final Class _class0 = textAreaClass != null ? textAreaClass
							: (textAreaClass = loadClass ("java.awt.TextArea"));
	    // getMethod matches parameter types exactly: passing int.class rather than Integer.class
	    // is what selects insertText(String, int); with a boxed type the lookup would throw
	    // NoSuchMethodException and the catch would return null.
	    Class[] _params = {(stringClass != null ? stringClass : (stringClass = loadClass ("java.lang.String"))),
			       int.class};
	    // Each descriptor wraps the Method object returned by getMethod, which searches public
	    // methods of the class and its supertypes.
	    MethodDescriptor _method = new MethodDescriptor (_class0.getMethod ("insertText", _params));
	    final Class _class_00 = textAreaClass != null ? textAreaClass
							  : (textAreaClass = loadClass ("java.awt.TextArea"));
	    Class[] _params_0 = {(stringClass != null ? stringClass : (stringClass = loadClass ("java.lang.String"))),
				 int.class};
	    // insert(String, int) is registered alongside insertText with the same parameter types;
	    // the two are separate entries distinguished only by name.
	    MethodDescriptor _method_0 = new MethodDescriptor (_class_00.getMethod ("insert", _params_0));
	    final Class _class_1 = componentClass != null ? componentClass
							  : (componentClass = loadClass ("java.awt.Component"));
	    Class[] _params_1 =
	      {rectangleClass != null ? rectangleClass : (rectangleClass = loadClass ("java.awt.Rectangle"))};
	    // This is the getBounds overload taking a Rectangle; the no-argument getBounds is
	    // registered separately against Component further down, and each needs its own exact
	    // parameter array.
	    MethodDescriptor _method_1 = new MethodDescriptor (_class_1.getMethod ("getBounds", _params_1));
	    final Class _class_2 = componentClass != null ? componentClass
							  : (componentClass = loadClass ("java.awt.Component"));
	    Class[] _params_2 = {(componentOrientationClass != null ? componentOrientationClass
			: (componentOrientationClass = loadClass ("java.awt.ComponentOrientation")))};
	    // A one-element array holding the cached ComponentOrientation Class selects
	    // setComponentOrientation; getComponentOrientation is registered later with no parameters.
	    MethodDescriptor _method_2 = new MethodDescriptor (_class_2.getMethod ("setComponentOrientation", _params_2));
	    final Class _class_3 = objectClass != null ? objectClass
						       : (objectClass = loadClass ("java.lang.Object"));
	    // Passing null as the parameter array is treated by getMethod as an empty array, so this
	    // selects the no-argument hashCode; the same idiom is used for every no-argument method
	    // below.
	    MethodDescriptor _method_3 = new MethodDescriptor (_class_3.getMethod ("hashCode", null));
	    final Class _class_4 = componentClass != null ? componentClass
							  : (componentClass = loadClass ("java.awt.Component"));
	    Class[] _params_3 = {(focusListenerClass != null ? focusListenerClass
			: (focusListenerClass = loadClass ("java.awt.event.FocusListener")))};
	    // addFocusListener and removeFocusListener are both registered as plain methods here, in
	    // addition to the focus event set built in getEventSetDescriptors.
	    MethodDescriptor _method_4 = new MethodDescriptor (_class_4.getMethod ("addFocusListener", _params_3));
	    final Class _class_5 = componentClass != null ? componentClass
							  : (componentClass = loadClass ("java.awt.Component"));
	    Class[] _params_4 = {(hierarchyBoundsListenerClass != null ? hierarchyBoundsListenerClass
			: (hierarchyBoundsListenerClass
			   = loadClass ("java.awt.event.HierarchyBoundsListener")))};
	    // addHierarchyBoundsListener takes the HierarchyBoundsListener interface type; the lookup
	    // would miss if a concrete listener class were passed instead of the interface.
	    MethodDescriptor _method_5 = new MethodDescriptor (_class_5.getMethod ("addHierarchyBoundsListener",
										   _params_4));
	    final Class _class_6 = componentClass != null ? componentClass
							  : (componentClass = loadClass ("java.awt.Component"));
	    Class[] _params_5 = {(printWriterClass != null ? printWriterClass
			: (printWriterClass = loadClass ("java.io.PrintWriter"))), int.class};
	    // list(PrintWriter, int) is one of five list overloads registered in this method; the
	    // others take (), (PrintWriter), (PrintStream, int) and (PrintStream), each needing its
	    // own parameter array.
	    MethodDescriptor _method_6 = new MethodDescriptor (_class_6.getMethod ("list", _params_5));
	    final Class _class_7 = componentClass != null ? componentClass
							  : (componentClass = loadClass ("java.awt.Component"));
	    // getComponentAt(int, int) uses an inline array of two ints; the Point overload is
	    // registered separately later.
	    MethodDescriptor _method_7 = new MethodDescriptor (_class_7.getMethod ("getComponentAt",
										   new Class[] {int.class,
												int.class
												}));
	    final Class _class_8 = objectClass != null ? objectClass
						       : (objectClass = loadClass ("java.lang.Object"));
	    // notifyAll is resolved on Object; getMethod returns it even though it is final, since
	    // only public visibility matters for the lookup.
	    MethodDescriptor _method_8 = new MethodDescriptor (_class_8.getMethod ("notifyAll", null));
	    final Class _class_9 = textAreaClass != null ? textAreaClass
							 : (textAreaClass = loadClass ("java.awt.TextArea"));
	    // getPreferredSize(int, int) is resolved on TextArea, while the no-argument
	    // getPreferredSize is resolved on Component later; the parameter array is what separates
	    // them.
	    MethodDescriptor _method_9 = new MethodDescriptor (_class_9.getMethod ("getPreferredSize",
										   new Class[] {int.class,
												int.class
												}));
	    final Class _class_10 = objectClass != null ? objectClass
							: (objectClass = loadClass ("java.lang.Object"));
	    // objectClass serves both as the declaring class and as the parameter type of
	    // equals(Object); the second read reuses the value the first read may have just cached.
	    Class[] _params_6 = {(objectClass != null ? objectClass : (objectClass = loadClass ("java.lang.Object")))};
	    MethodDescriptor _method_10 = new MethodDescriptor (_class_10.getMethod ("equals", _params_6));
	    final Class _class_11 = textAreaClass != null ? textAreaClass
							  : (textAreaClass = loadClass ("java.awt.TextArea"));
	    // setRows is registered with an int parameter, matching the rows property setter named in
	    // getPropertyDescriptors.
	    MethodDescriptor _method_11 = new MethodDescriptor (_class_11.getMethod ("setRows",
										    new Class[] {int.class
												 }));
	    final Class _class_12 = textAreaClass != null ? textAreaClass
							  : (textAreaClass = loadClass ("java.awt.TextArea"));
	    Class[] _params_7 = {(stringClass != null ? stringClass : (stringClass = loadClass ("java.lang.String")))};
	    // append(String) and appendText(String) are separate methods registered with the same
	    // single String parameter.
	    MethodDescriptor _method_12 = new MethodDescriptor (_class_12.getMethod ("append", _params_7));
	    final Class _class_13 = componentClass != null ? componentClass
							   : (componentClass = loadClass ("java.awt.Component"));
	    MethodDescriptor _method_13 = new MethodDescriptor (_class_13.getMethod ("isEnabled", null));
	    final Class _class_14 = componentClass != null ? componentClass
							   : (componentClass = loadClass ("java.awt.Component"));
	    Class[] _params_8 = {(hierarchyBoundsListenerClass != null ? hierarchyBoundsListenerClass
			: (hierarchyBoundsListenerClass
			   = loadClass ("java.awt.event.HierarchyBoundsListener")))};
	    MethodDescriptor _method_14 = new MethodDescriptor (_class_14.getMethod ("removeHierarchyBoundsListener",
										     _params_8));
	    final Class _class_15 = componentClass != null ? componentClass
							   : (componentClass = loadClass ("java.awt.Component"));
	    // preferredSize() with no arguments is resolved on Component; a two-int preferredSize is
	    // resolved on TextArea later.
	    MethodDescriptor _method_15 = new MethodDescriptor (_class_15.getMethod ("preferredSize", null));
	    final Class _class_16 = componentClass != null ? componentClass
							   : (componentClass = loadClass ("java.awt.Component"));
	    // enable() with no arguments; the enable(boolean) overload is registered later with
	    // boolean.class as its only parameter.
	    MethodDescriptor _method_16 = new MethodDescriptor (_class_16.getMethod ("enable", null));
	    final Class _class_17 = objectClass != null ? objectClass
						        : (objectClass = loadClass ("java.lang.Object"));
	    MethodDescriptor _method_17 = new MethodDescriptor (_class_17.getMethod ("toString", null));
	    final Class _class_18 = componentClass != null ? componentClass
							   : (componentClass = loadClass ("java.awt.Component"));
	    // inside(int, int) and contains(int, int) take the same parameter types but are distinct
	    // names, so each gets its own lookup.
	    MethodDescriptor _method_18 = new MethodDescriptor (_class_18.getMethod ("inside",
										    new Class[] {int.class,
												 int.class
												 }));
	    final Class _class_19 = componentClass != null ? componentClass
							   : (componentClass = loadClass ("java.awt.Component"));
	    // setSize(int, int); the setSize(Dimension) overload follows much later, selected by the
	    // cached Dimension Class.
	    MethodDescriptor _method_19 = new MethodDescriptor (_class_19.getMethod ("setSize",
										    new Class[] {int.class,
												 int.class
												 }));
	    final Class _class_20 = componentClass != null ? componentClass
							   : (componentClass = loadClass ("java.awt.Component"));
	    MethodDescriptor _method_20 = new MethodDescriptor (_class_20.getMethod ("getAlignmentY", null));
	    final Class _class_21 = objectClass != null ? objectClass
						        : (objectClass = loadClass ("java.lang.Object"));
	    // getClass is resolved on Object like hashCode, equals, toString, notify, notifyAll and
	    // the three wait overloads.
	    MethodDescriptor _method_21 = new MethodDescriptor (_class_21.getMethod ("getClass", null));
	    final Class _class_22 = componentClass != null ? componentClass
							   : (componentClass = loadClass ("java.awt.Component"));
	    MethodDescriptor _method_22 = new MethodDescriptor (_class_22.getMethod ("validate", null));
	    final Class _class_23 = objectClass != null ? objectClass
						        : (objectClass = loadClass ("java.lang.Object"));
	    MethodDescriptor _method_23 = new MethodDescriptor (_class_23.getMethod ("notify", null));
	    final Class _class_24 = componentClass != null ? componentClass
							   : (componentClass = loadClass ("java.awt.Component"));
	    MethodDescriptor _method_24 = new MethodDescriptor (_class_24.getMethod ("getAlignmentX", null));
	    final Class _class_25 = componentClass != null ? componentClass
							   : (componentClass = loadClass ("java.awt.Component"));
	    Class[] _params_9 = {(inputMethodListenerClass != null ? inputMethodListenerClass
			: (inputMethodListenerClass
			   = loadClass ("java.awt.event.InputMethodListener")))};
	    // addInputMethodListener pairs with removeInputMethodListener registered later, and with
	    // the inputMethod event set.
	    MethodDescriptor _method_25 = new MethodDescriptor (_class_25.getMethod ("addInputMethodListener", _params_9));
	    final Class _class_26 = componentClass != null ? componentClass
							   : (componentClass = loadClass ("java.awt.Component"));
	    Class[] _params_10 =
	      {(imageClass != null ? imageClass : (imageClass = loadClass ("java.awt.Image"))), int.class, int.class,
	       int.class, int.class, int.class};
	    // imageUpdate needs the Image class followed by exactly five ints; a different count of
	    // ints would not match and would fail the whole array.
	    MethodDescriptor _method_26 = new MethodDescriptor (_class_26.getMethod ("imageUpdate", _params_10));
	    final Class _class_27 = textComponentClass != null ? textComponentClass
							       : (textComponentClass
								  = loadClass ("java.awt.TextComponent"));
	    Class[] _params_11 =
	      {(textListenerClass != null ? textListenerClass
			: (textListenerClass = loadClass ("java.awt.event.TextListener")))};
	    // removeTextListener is resolved on TextComponent, the class the text event set also uses.
	    MethodDescriptor _method_27 = new MethodDescriptor (_class_27.getMethod ("removeTextListener", _params_11));
	    final Class _class_28 = componentClass != null ? componentClass
							   : (componentClass = loadClass ("java.awt.Component"));
	    MethodDescriptor _method_28 = new MethodDescriptor (_class_28.getMethod ("removeNotify", null));
	    final Class _class_29 = textComponentClass != null ? textComponentClass
							       : (textComponentClass
								  = loadClass ("java.awt.TextComponent"));
	    MethodDescriptor _method_29 = new MethodDescriptor (_class_29.getMethod ("getSelectionStart", null));
	    final Class _class_30 = componentClass != null ? componentClass
							   : (componentClass = loadClass ("java.awt.Component"));
	    Class[] _params_12 =
	      {(graphicsClass != null ? graphicsClass : (graphicsClass = loadClass ("java.awt.Graphics")))};
	    MethodDescriptor _method_30 = new MethodDescriptor (_class_30.getMethod ("printAll", _params_12));
	    final Class _class_31 = componentClass != null ? componentClass
							   : (componentClass = loadClass ("java.awt.Component"));
	    MethodDescriptor _method_31 = new MethodDescriptor (_class_31.getMethod ("getMinimumSize", null));
	    final Class _class_32 = componentClass != null ? componentClass
							   : (componentClass = loadClass ("java.awt.Component"));
	    Class[] _params_13 =
	      {(menuComponentClass != null ? menuComponentClass
			: (menuComponentClass = loadClass ("java.awt.MenuComponent")))};
	    // remove is looked up with MenuComponent as its parameter type, which selects the
	    // single-argument remove taking a menu component.
	    MethodDescriptor _method_32 = new MethodDescriptor (_class_32.getMethod ("remove", _params_13));
	    final Class _class_33 = componentClass != null ? componentClass
							   : (componentClass = loadClass ("java.awt.Component"));
	    Class[] _params_14 =
	      {(stringClass != null ? stringClass : (stringClass = loadClass ("java.lang.String")))};
	    MethodDescriptor _method_33 = new MethodDescriptor (_class_33.getMethod ("setName", _params_14));
	    final Class _class_34 = componentClass != null ? componentClass
							   : (componentClass = loadClass ("java.awt.Component"));
	    Class[] _params_15 =
	      {(graphicsClass != null ? graphicsClass : (graphicsClass = loadClass ("java.awt.Graphics")))};
	    MethodDescriptor _method_34 = new MethodDescriptor (_class_34.getMethod ("update", _params_15));
	    final Class _class_35 = componentClass != null ? componentClass
							   : (componentClass = loadClass ("java.awt.Component"));
	    Class[] _params_16 =
	      {(fontClass != null ? fontClass : (fontClass = loadClass ("java.awt.Font")))};
	    MethodDescriptor _method_35 = new MethodDescriptor (_class_35.getMethod ("setFont", _params_16));
	    final Class _class_36 = componentClass != null ? componentClass
							   : (componentClass = loadClass ("java.awt.Component"));
	    MethodDescriptor _method_36 = new MethodDescriptor (_class_36.getMethod ("getDropTarget", null));
	    final Class _class_37 = componentClass != null ? componentClass
							   : (componentClass = loadClass ("java.awt.Component"));
	    MethodDescriptor _method_37 = new MethodDescriptor (_class_37.getMethod ("requestFocus", null));
	    final Class _class_38 = componentClass != null ? componentClass
							   : (componentClass = loadClass ("java.awt.Component"));
	    MethodDescriptor _method_38 = new MethodDescriptor (_class_38.getMethod ("resize",
										    new Class[] {int.class,
												 int.class
												 }));
	    final Class _class_39 = componentClass != null ? componentClass
							   : (componentClass = loadClass ("java.awt.Component"));
	    Class[] _params_17 = {(componentListenerClass != null ? componentListenerClass
			: (componentListenerClass
			   = loadClass ("java.awt.event.ComponentListener")))};
	    MethodDescriptor _method_39 = new MethodDescriptor (_class_39.getMethod ("removeComponentListener",
										     _params_17));
	    final Class _class_40 = componentClass != null ? componentClass
							   : (componentClass = loadClass ("java.awt.Component"));
	    // repaint() with no arguments is the first of four repaint overloads; the others take
	    // (long, int, int, int, int), (int, int, int, int) and (long).
	    MethodDescriptor _method_40 = new MethodDescriptor (_class_40.getMethod ("repaint", null));
	    final Class _class_41 = componentClass != null ? componentClass
							   : (componentClass = loadClass ("java.awt.Component"));
	    Class[] _params_18 = {(classClass != null ? classClass : (classClass = loadClass ("java.lang.Class")))};
	    // getListeners takes a Class argument, so the cached Class object for java.lang.Class
	    // itself is used as the parameter type.
	    MethodDescriptor _method_41 = new MethodDescriptor (_class_41.getMethod ("getListeners", _params_18));
	    final Class _class_42 = componentClass != null ? componentClass
							   : (componentClass = loadClass ("java.awt.Component"));
	    Class[] _params_19 = {(popupMenuClass != null ? popupMenuClass
			: (popupMenuClass = loadClass ("java.awt.PopupMenu")))};
	    // add is looked up with PopupMenu as the parameter type, selecting the overload that
	    // attaches a popup menu.
	    MethodDescriptor _method_42 = new MethodDescriptor (_class_42.getMethod ("add", _params_19));
	    final Class _class_43 = textComponentClass != null ? textComponentClass
							       : (textComponentClass
								  = loadClass ("java.awt.TextComponent"));
	    MethodDescriptor _method_43 = new MethodDescriptor (_class_43.getMethod ("setSelectionEnd",
										    new Class[] {int.class
												 }));
	    final Class _class_44 = componentClass != null ? componentClass
							   : (componentClass = loadClass ("java.awt.Component"));
	    MethodDescriptor _method_44 = new MethodDescriptor (_class_44.getMethod ("getForeground", null));
	    final Class _class_45 = componentClass != null ? componentClass
							   : (componentClass = loadClass ("java.awt.Component"));
	    Class[] _params_20 = {(pointClass != null ? pointClass : (pointClass = loadClass ("java.awt.Point")))};
	    // setLocation(Point); the two-int setLocation is registered separately.
	    MethodDescriptor _method_45 = new MethodDescriptor (_class_45.getMethod ("setLocation", _params_20));
	    final Class _class_46 = componentClass != null ? componentClass
							   : (componentClass = loadClass ("java.awt.Component"));
	    Class[] _params_21 = {
				  (stringClass != null ? stringClass : (stringClass = loadClass ("java.lang.String"))),
				  (propertyChangeListenerClass != null ? propertyChangeListenerClass
					: (propertyChangeListenerClass
					   = loadClass ("java.beans.PropertyChangeListener")))
				  };
	    // This is the two-argument addPropertyChangeListener taking a property name and a
	    // listener; the single-argument form is registered separately with a one-element array.
	    MethodDescriptor _method_46 = new MethodDescriptor (_class_46.getMethod ("addPropertyChangeListener",
										     _params_21));
	    final Class _class_47 = textComponentClass != null ? textComponentClass
							       : (textComponentClass
								  = loadClass ("java.awt.TextComponent"));
	    MethodDescriptor _method_47 = new MethodDescriptor (_class_47.getMethod ("getSelectionEnd", null));
	    final Class _class_48 = componentClass != null ? componentClass
							   : (componentClass = loadClass ("java.awt.Component"));
	    Class[] _params_22 = {(mouseMotionListenerClass != null ? mouseMotionListenerClass
			: (mouseMotionListenerClass
			   = loadClass ("java.awt.event.MouseMotionListener")))};
	    MethodDescriptor _method_48 = new MethodDescriptor (_class_48.getMethod ("removeMouseMotionListener",
										     _params_22));
	    final Class _class_49 = componentClass != null ? componentClass
							   : (componentClass = loadClass ("java.awt.Component"));
	    MethodDescriptor _method_49 = new MethodDescriptor (_class_49.getMethod ("getY", null));
	    final Class _class_50 = componentClass != null ? componentClass
							   : (componentClass = loadClass ("java.awt.Component"));
	    MethodDescriptor _method_50 = new MethodDescriptor (_class_50.getMethod ("getX", null));
	    final Class _class_51 = componentClass != null ? componentClass
							   : (componentClass = loadClass ("java.awt.Component"));
	    MethodDescriptor _method_51 = new MethodDescriptor (_class_51.getMethod ("getPreferredSize", null));
	    final Class _class_52 = textComponentClass != null ? textComponentClass
							       : (textComponentClass
								  = loadClass ("java.awt.TextComponent"));
	    MethodDescriptor _method_52 = new MethodDescriptor (_class_52.getMethod ("setSelectionStart",
										     new Class[] {int.class
												  }));
	    final Class _class_53 = componentClass != null ? componentClass
							   : (componentClass = loadClass ("java.awt.Component"));
	    MethodDescriptor _method_53 = new MethodDescriptor (_class_53.getMethod ("getWidth", null));
	    final Class _class_54 = componentClass != null ? componentClass
							   : (componentClass = loadClass ("java.awt.Component"));
	    Class[] _params_23 = {(colorClass != null ? colorClass : (colorClass = loadClass ("java.awt.Color")))};
	    MethodDescriptor _method_54 = new MethodDescriptor (_class_54.getMethod ("setBackground", _params_23));
	    final Class _class_55 = componentClass != null ? componentClass
							   : (componentClass = loadClass ("java.awt.Component"));
	    // repaint with a long followed by four ints; getMethod distinguishes it from the four-int
	    // overload by the leading long.class.
	    MethodDescriptor _method_55 = new MethodDescriptor (_class_55.getMethod ("repaint",
										    new Class[] {long.class,
												 int.class,
												 int.class,
												 int.class,
												 int.class
												 }));
	    final Class _class_56 = componentClass != null ? componentClass
							   : (componentClass = loadClass ("java.awt.Component"));
	    MethodDescriptor _method_56 = new MethodDescriptor (_class_56.getMethod ("move",
										    new Class[] {int.class,
												 int.class
												 }));
	    final Class _class_57 = componentClass != null ? componentClass
							   : (componentClass = loadClass ("java.awt.Component"));
	    Class[] _params_24 =
	      {(pointClass != null ? pointClass : (pointClass = loadClass ("java.awt.Point")))};
	    // contains(Point); contains(int, int) is registered later with an inline two-int array.
	    MethodDescriptor _method_57 = new MethodDescriptor (_class_57.getMethod ("contains", _params_24));
	    final Class _class_58 = componentClass != null ? componentClass
							   : (componentClass = loadClass ("java.awt.Component"));
	    MethodDescriptor _method_58 = new MethodDescriptor (_class_58.getMethod ("transferFocus", null));
	    final Class _class_59 = componentClass != null ? componentClass
							   : (componentClass = loadClass ("java.awt.Component"));
	    Class[] _params_25 = {(hierarchyListenerClass != null ? hierarchyListenerClass
			: (hierarchyListenerClass
			   = loadClass ("java.awt.event.HierarchyListener")))};
	    MethodDescriptor _method_59 = new MethodDescriptor (_class_59.getMethod ("removeHierarchyListener",
										     _params_25));
	    final Class _class_60 = componentClass != null ? componentClass
							   : (componentClass = loadClass ("java.awt.Component"));
	    MethodDescriptor _method_60 = new MethodDescriptor (_class_60.getMethod ("getComponentOrientation", null));
	    final Class _class_61 = componentClass != null ? componentClass
							   : (componentClass = loadClass ("java.awt.Component"));
	    MethodDescriptor _method_61 = new MethodDescriptor (_class_61.getMethod ("size", null));
	    final Class _class_62 = componentClass != null ? componentClass
							   : (componentClass = loadClass ("java.awt.Component"));
	    MethodDescriptor _method_62 = new MethodDescriptor (_class_62.getMethod ("isValid", null));
	    final Class _class_63 = componentClass != null ? componentClass
							   : (componentClass = loadClass ("java.awt.Component"));
	    MethodDescriptor _method_63 = new MethodDescriptor (_class_63.getMethod ("list", null));
	    final Class _class_64 = textAreaClass != null ? textAreaClass
							  : (textAreaClass = loadClass ("java.awt.TextArea"));
	    MethodDescriptor _method_64 = new MethodDescriptor (_class_64.getMethod ("getColumns", null));
	    final Class _class_65 = componentClass != null ? componentClass
							   : (componentClass = loadClass ("java.awt.Component"));
	    Class[] _params_26 =
	      {(cursorClass != null ? cursorClass : (cursorClass = loadClass ("java.awt.Cursor")))};
	    MethodDescriptor _method_65 = new MethodDescriptor (_class_65.getMethod ("setCursor", _params_26));
	    final Class _class_66 = textAreaClass != null ? textAreaClass
							  : (textAreaClass = loadClass ("java.awt.TextArea"));
	    MethodDescriptor _method_66 = new MethodDescriptor (_class_66.getMethod ("getRows", null));
	    final Class _class_67 = componentClass != null ? componentClass
							   : (componentClass = loadClass ("java.awt.Component"));
	    MethodDescriptor _method_67 = new MethodDescriptor (_class_67.getMethod ("enable",
										    new Class[] {boolean.class
												 }));
	    final Class _class_68 = componentClass != null ? componentClass
							   : (componentClass = loadClass ("java.awt.Component"));
	    MethodDescriptor _method_68 = new MethodDescriptor (_class_68.getMethod ("isDoubleBuffered", null));
	    final Class _class_69 = componentClass != null ? componentClass
							   : (componentClass = loadClass ("java.awt.Component"));
	    MethodDescriptor _method_69 = new MethodDescriptor (_class_69.getMethod ("addNotify", null));
	    final Class _class_70 = componentClass != null ? componentClass
							   : (componentClass = loadClass ("java.awt.Component"));
	    MethodDescriptor _method_70 = new MethodDescriptor (_class_70.getMethod ("isVisible", null));
	    final Class _class_71 = componentClass != null ? componentClass
							   : (componentClass = loadClass ("java.awt.Component"));
	    MethodDescriptor _method_71 = new MethodDescriptor (_class_71.getMethod ("invalidate", null));
	    final Class _class_72 = componentClass != null ? componentClass
							   : (componentClass = loadClass ("java.awt.Component"));
	    Class[] _params_27 = {(pointClass != null ? pointClass : (pointClass = loadClass ("java.awt.Point")))};
	    // getLocation(Point) takes a Point argument; the no-argument getLocation is registered
	    // separately.
	    MethodDescriptor _method_72 = new MethodDescriptor (_class_72.getMethod ("getLocation", _params_27));
	    final Class _class_73 = textAreaClass != null ? textAreaClass
							  : (textAreaClass = loadClass ("java.awt.TextArea"));
	    Class[] _params_28 = {(stringClass != null ? stringClass : (stringClass = loadClass ("java.lang.String"))
				  )};
	    MethodDescriptor _method_73 = new MethodDescriptor (_class_73.getMethod ("appendText", _params_28));
	    final Class _class_74 = textAreaClass != null ? textAreaClass
							  : (textAreaClass = loadClass ("java.awt.TextArea"));
	    Class[] _params_29 =
	      {(stringClass != null ? stringClass : (stringClass = loadClass ("java.lang.String"))),
	       int.class, int.class};
	    // replaceText(String, int, int) and replaceRange(String, int, int) share the same
	    // parameter types and are registered as separate entries.
	    MethodDescriptor _method_74 = new MethodDescriptor (_class_74.getMethod ("replaceText", _params_29));
	    final Class _class_75 = componentClass != null ? componentClass
							   : (componentClass = loadClass ("java.awt.Component"));
	    MethodDescriptor _method_75 = new MethodDescriptor (_class_75.getMethod ("layout", null));
	    final Class _class_76 = componentClass != null ? componentClass
							   : (componentClass = loadClass ("java.awt.Component"));
	    Class[] _params_30 =
	      {(dimensionClass != null ? dimensionClass : (dimensionClass = loadClass ("java.awt.Dimension")))};
	    // getSize(Dimension) takes a Dimension argument; getSize() with no arguments is registered
	    // separately.
	    MethodDescriptor _method_76 = new MethodDescriptor (_class_76.getMethod ("getSize", _params_30));
	    final Class _class_77 = componentClass != null ? componentClass
							   : (componentClass = loadClass ("java.awt.Component"));
	    Class[] _params_31 = {
				  (imageClass != null ? imageClass : (imageClass = loadClass ("java.awt.Image"))),
				  (imageObserverClass != null ? imageObserverClass
					: (imageObserverClass
					   = loadClass ("java.awt.image.ImageObserver")))
				  };
	    // prepareImage(Image, ImageObserver); the four-argument form with two ints between image
	    // and observer is registered later.
	    MethodDescriptor _method_77 = new MethodDescriptor (_class_77.getMethod ("prepareImage", _params_31));
	    final Class _class_78 = componentClass != null ? componentClass
							   : (componentClass = loadClass ("java.awt.Component"));
	    MethodDescriptor _method_78 = new MethodDescriptor (_class_78.getMethod ("getAccessibleContext", null));
	    final Class _class_79 = componentClass != null ? componentClass
							   : (componentClass = loadClass ("java.awt.Component"));
	    MethodDescriptor _method_79 = new MethodDescriptor (_class_79.getMethod ("enableInputMethods",
										    new Class[] {boolean.class
												 }));
	    final Class _class_80 = componentClass != null ? componentClass
							   : (componentClass = loadClass ("java.awt.Component"));
	    Class[] _params_32 = {(mouseListenerClass != null ? mouseListenerClass
			: (mouseListenerClass = loadClass ("java.awt.event.MouseListener")))};
	    MethodDescriptor _method_80 = new MethodDescriptor (_class_80.getMethod ("removeMouseListener", _params_32));
	    final Class _class_81 = componentClass != null ? componentClass
							   : (componentClass = loadClass ("java.awt.Component"));
	    // mouseExit takes an Event and two ints; the Event Class is fetched through the cache
	    // inline inside the array initializer, so it is loaded here if no earlier lookup needed
	    // it.
	    MethodDescriptor _method_81 = new MethodDescriptor (_class_81.getMethod ("mouseExit",
										    new Class[] {(eventClass != null
											  ? eventClass
											  : (eventClass
											     = loadClass ("java.awt.Event"))),
											  int.class,
											  int.class
											  }));
	    final Class _class_82 = componentClass != null ? componentClass
							   : (componentClass = loadClass ("java.awt.Component"));
	    MethodDescriptor _method_82 = new MethodDescriptor (_class_82.getMethod ("getCursor", null));
	    final Class _class_83 = componentClass != null ? componentClass
							   : (componentClass = loadClass ("java.awt.Component"));
	    MethodDescriptor _method_83 = new MethodDescriptor (_class_83.getMethod ("getGraphicsConfiguration", null));
	    final Class _class_84 = objectClass != null ? objectClass
						        : (objectClass = loadClass ("java.lang.Object"));
	    // wait() with no arguments; wait(long, int) and wait(long) are registered separately, each
	    // selected by its primitive parameter types.
	    MethodDescriptor _method_84 = new MethodDescriptor (_class_84.getMethod ("wait", null));
	    final Class _class_85 = componentClass != null ? componentClass
							   : (componentClass = loadClass ("java.awt.Component"));
	    Class[] _params_33 =
	      {(graphicsClass != null ? graphicsClass : (graphicsClass = loadClass ("java.awt.Graphics")))};
	    MethodDescriptor _method_85 = new MethodDescriptor (_class_85.getMethod ("print", _params_33));
	    final Class _class_86 = componentClass != null ? componentClass
							   : (componentClass = loadClass ("java.awt.Component"));
	    MethodDescriptor _method_86 = new MethodDescriptor (_class_86.getMethod ("mouseEnter",
										    new Class[] {(eventClass != null
											  ? eventClass
											  : (eventClass
											     = loadClass ("java.awt.Event"))),
											  int.class,
											  int.class
											  }));
	    final Class _class_87 = componentClass != null ? componentClass
							   : (componentClass = loadClass ("java.awt.Component"));
	    MethodDescriptor _method_87 = new MethodDescriptor (_class_87.getMethod ("getName", null));
	    final Class _class_88 = componentClass != null ? componentClass
							   : (componentClass = loadClass ("java.awt.Component"));
	    Class[] _params_34 = {(eventClass != null ? eventClass : (eventClass = loadClass ("java.awt.Event"))),
				  (objectClass != null ? objectClass : (objectClass = loadClass ("java.lang.Object")))
				  };
	    // gotFocus, lostFocus and action all take an Event and an Object, so each reuses the same
	    // two cached classes in a fresh parameter array.
	    MethodDescriptor _method_88 = new MethodDescriptor (_class_88.getMethod ("gotFocus", _params_34));
	    final Class _class_89 = componentClass != null ? componentClass
							   : (componentClass = loadClass ("java.awt.Component"));
	    Class[] _params_35 = {(eventClass != null ? eventClass : (eventClass = loadClass ("java.awt.Event"))),
				  (objectClass != null ? objectClass : (objectClass = loadClass ("java.lang.Object")))
				  };
	    MethodDescriptor _method_89 = new MethodDescriptor (_class_89.getMethod ("action", _params_35));
	    final Class _class_90 = componentClass != null ? componentClass
							   : (componentClass = loadClass ("java.awt.Component"));
	    MethodDescriptor _method_90 = new MethodDescriptor (_class_90.getMethod ("getPeer", null));
	    final Class _class_91 = componentClass != null ? componentClass
							   : (componentClass = loadClass ("java.awt.Component"));
	    MethodDescriptor _method_91 = new MethodDescriptor (_class_91.getMethod ("setEnabled",
										    new Class[] {boolean.class
												 }));
	    final Class _class_92 = textComponentClass != null ? textComponentClass
							       : (textComponentClass
								  = loadClass ("java.awt.TextComponent"));
	    MethodDescriptor _method_92 = new MethodDescriptor (_class_92.getMethod ("getCaretPosition", null));
	    final Class _class_93 = componentClass != null ? componentClass
							   : (componentClass = loadClass ("java.awt.Component"));
	    MethodDescriptor _method_93 = new MethodDescriptor (_class_93.getMethod ("isFocusTraversable", null));
	    final Class _class_94 = componentClass != null ? componentClass
							   : (componentClass = loadClass ("java.awt.Component"));
	    MethodDescriptor _method_94 = new MethodDescriptor (_class_94.getMethod ("getFont", null));
	    final Class _class_95 = componentClass != null ? componentClass
							   : (componentClass = loadClass ("java.awt.Component"));
	    MethodDescriptor _method_95 = new MethodDescriptor (_class_95.getMethod ("mouseUp",
										    new Class[] {(eventClass != null
											  ? eventClass
											  : (eventClass
											     = loadClass ("java.awt.Event"))),
											  int.class,
											  int.class
											  }));
	    final Class _class_96 = componentClass != null ? componentClass
							   : (componentClass = loadClass ("java.awt.Component"));
	    Class[] _params_36 = {(eventClass != null ? eventClass : (eventClass = loadClass ("java.awt.Event")))};
	    // deliverEvent, postEvent and handleEvent each take a single Event; the three lookups
	    // differ only in name.
	    MethodDescriptor _method_96 = new MethodDescriptor (_class_96.getMethod ("deliverEvent", _params_36));
	    final Class _class_97 = objectClass != null ? objectClass
						        : (objectClass = loadClass ("java.lang.Object"));
	    MethodDescriptor _method_97 = new MethodDescriptor (_class_97.getMethod ("wait",
										    new Class[] {long.class,
												 int.class
												 }));
	    final Class _class_98 = componentClass != null ? componentClass
							   : (componentClass = loadClass ("java.awt.Component"));
	    Class[] _params_37 =
	      {(imageClass != null ? imageClass : (imageClass = loadClass ("java.awt.Image"))), int.class, int.class,
	       (imageObserverClass != null ? imageObserverClass
	       : (imageObserverClass = loadClass ("java.awt.image.ImageObserver")))};
	    // checkImage(Image, int, int, ImageObserver); the two-argument checkImage(Image,
	    // ImageObserver) is registered later.
	    MethodDescriptor _method_98 = new MethodDescriptor (_class_98.getMethod ("checkImage", _params_37));
	    final Class _class_99 = componentClass != null ? componentClass
							   : (componentClass = loadClass ("java.awt.Component"));
	    MethodDescriptor _method_99 = new MethodDescriptor (_class_99.getMethod ("disable", null));
	    final Class _class_100 = textComponentClass != null ? textComponentClass
								: (textComponentClass
								   = loadClass ("java.awt.TextComponent"));
	    MethodDescriptor _method_100 = new MethodDescriptor (_class_100.getMethod ("selectAll", null));
	    final Class _class_101 = textComponentClass != null ? textComponentClass
								: (textComponentClass
								   = loadClass ("java.awt.TextComponent"));
	    Class[] _params_38 = {(stringClass != null ? stringClass : (stringClass
									= loadClass (
									      "java.lang.String")))};
	    MethodDescriptor _method_101 = new MethodDescriptor (_class_101.getMethod ("setText", _params_38));
	    final Class _class_102 = componentClass != null ? componentClass
							    : (componentClass = loadClass ("java.awt.Component"));
	    MethodDescriptor _method_102 = new MethodDescriptor (_class_102.getMethod ("getColorModel", null));
	    final Class _class_103 = componentClass != null ? componentClass
							    : (componentClass = loadClass ("java.awt.Component"));
	    Class[] _params_39 = {(stringClass != null ? stringClass : (stringClass
									= loadClass ("java.lang.String"))),
				  (propertyChangeListenerClass != null ? propertyChangeListenerClass
					: (propertyChangeListenerClass
					   = loadClass ("java.beans.PropertyChangeListener")))
				  };
	    MethodDescriptor _method_103 = new MethodDescriptor (_class_103.getMethod ("removePropertyChangeListener",
										       _params_39));
	    final Class _class_104 = componentClass != null ? componentClass
							    : (componentClass = loadClass ("java.awt.Component"));
	    MethodDescriptor _method_104 = new MethodDescriptor (_class_104.getMethod ("getSize", null));
	    final Class _class_105 = textAreaClass != null ? textAreaClass
							   : (textAreaClass = loadClass ("java.awt.TextArea"));
	    MethodDescriptor _method_105 = new MethodDescriptor (_class_105.getMethod ("setColumns",
										      new Class[] {int.class
												   }));
	    final Class _class_106 = componentClass != null ? componentClass
							    : (componentClass = loadClass ("java.awt.Component"));
	    // createImage(int, int); the createImage(ImageProducer) overload is the last descriptor
	    // built in this method.
	    MethodDescriptor _method_106 = new MethodDescriptor (_class_106.getMethod ("createImage",
										      new Class[] {int.class,
												   int.class
												   }));
	    final Class _class_107 = textComponentClass != null ? textComponentClass
								: (textComponentClass
								   = loadClass ("java.awt.TextComponent"));
	    MethodDescriptor _method_107 = new MethodDescriptor (_class_107.getMethod ("setCaretPosition",
										       new Class[] {int.class
												    }));
	    final Class _class_108 = componentClass != null ? componentClass
							    : (componentClass = loadClass ("java.awt.Component"));
	    Class[] _params_40 = {(keyListenerClass != null ? keyListenerClass
			: (keyListenerClass = loadClass ("java.awt.event.KeyListener")))};
	    MethodDescriptor _method_108 = new MethodDescriptor (_class_108.getMethod ("removeKeyListener", _params_40));
	    final Class _class_109 = componentClass != null ? componentClass
							    : (componentClass = loadClass ("java.awt.Component"));
	    MethodDescriptor _method_109 = new MethodDescriptor (_class_109.getMethod ("nextFocus", null));
	    final Class _class_110 = textAreaClass != null ? textAreaClass
							   : (textAreaClass = loadClass ("java.awt.TextArea"));
	    // preferredSize(int, int) is resolved on TextArea, in contrast to the no-argument
	    // preferredSize resolved on Component.
	    MethodDescriptor _method_110 = new MethodDescriptor (_class_110.getMethod ("preferredSize",
										       new Class[] {int.class,
												    int.class
												    }));
	    final Class _class_111 = componentClass != null ? componentClass
							    : (componentClass = loadClass ("java.awt.Component"));
	    Class[] _params_41 =
	      {(graphicsClass != null ? graphicsClass : (graphicsClass = loadClass ("java.awt.Graphics")))};
	    MethodDescriptor _method_111 = new MethodDescriptor (_class_111.getMethod ("paintAll", _params_41));
	    final Class _class_112 = componentClass != null ? componentClass
							    : (componentClass = loadClass ("java.awt.Component"));
	    Class[] _params_42 =
	      {(localeClass != null ? localeClass : (localeClass = loadClass ("java.util.Locale")))};
	    MethodDescriptor _method_112 = new MethodDescriptor (_class_112.getMethod ("setLocale", _params_42));
	    final Class _class_113 = textComponentClass != null ? textComponentClass
								: (textComponentClass
								   = loadClass ("java.awt.TextComponent"));
	    MethodDescriptor _method_113 = new MethodDescriptor (_class_113.getMethod ("getSelectedText", null));
	    final Class _class_114 = componentClass != null ? componentClass
							    : (componentClass = loadClass ("java.awt.Component"));
	    MethodDescriptor _method_114 = new MethodDescriptor (_class_114.getMethod ("isOpaque", null));
	    final Class _class_115 = componentClass != null ? componentClass
							    : (componentClass = loadClass ("java.awt.Component"));
	    MethodDescriptor _method_115 = new MethodDescriptor (_class_115.getMethod ("location", null));
	    final Class _class_116 = componentClass != null ? componentClass
							    : (componentClass = loadClass ("java.awt.Component"));
	    MethodDescriptor _method_116 = new MethodDescriptor (_class_116.getMethod ("getToolkit", null));
	    final Class _class_117 = objectClass != null ? objectClass
						         : (objectClass = loadClass ("java.lang.Object"));
	    Class[] _params_43 = {long.class};
	    // wait(long) uses a named one-element parameter array; its lookup does not collide with
	    // wait() or wait(long, int).
	    MethodDescriptor _method_117 = new MethodDescriptor (_class_117.getMethod ("wait", _params_43));
	    final Class _class_118 = componentClass != null ? componentClass
							    : (componentClass = loadClass ("java.awt.Component"));
	    Class[] _params_44 = {int.class, int.class, int.class, int.class};
	    MethodDescriptor _method_118 = new MethodDescriptor (_class_118.getMethod ("repaint", _params_44));
	    final Class _class_119 = componentClass != null ? componentClass
							    : (componentClass = loadClass ("java.awt.Component"));
	    Class[] _params_45 = {(pointClass != null ? pointClass : (pointClass = loadClass ("java.awt.Point")))};
	    MethodDescriptor _method_119 = new MethodDescriptor (_class_119.getMethod ("getComponentAt", _params_45));
	    final Class _class_120 = textAreaClass != null ? textAreaClass
							   : (textAreaClass = loadClass ("java.awt.TextArea"));
	    Class[] _params_46 =
	      {(stringClass != null ? stringClass : (stringClass = loadClass ("java.lang.String"))),
	       int.class, int.class};
	    // This descriptor is named _method_119_1 and is placed directly after _method_119 in the
	    // returned array, so the array follows creation order rather than the numeric suffixes.
	    MethodDescriptor _method_119_1 = new MethodDescriptor (_class_120.getMethod ("replaceRange", _params_46));
	    final Class _class_121 = componentClass != null ? componentClass
							    : (componentClass = loadClass ("java.awt.Component"));
	    MethodDescriptor _method_120 = new MethodDescriptor (_class_121.getMethod ("isShowing", null));
	    final Class _class_122 = componentClass != null ? componentClass
							    : (componentClass = loadClass ("java.awt.Component"));
	    Class[] _params_47 =
	      {(printWriterClass != null ? printWriterClass
			: (printWriterClass = loadClass ("java.io.PrintWriter")))};
	    MethodDescriptor _method_121 = new MethodDescriptor (_class_122.getMethod ("list", _params_47));
	    final Class _class_123 = componentClass != null ? componentClass
							    : (componentClass = loadClass ("java.awt.Component"));
	    MethodDescriptor _method_122 = new MethodDescriptor (_class_123.getMethod ("getBackground", null));
	    final Class _class_124 = componentClass != null ? componentClass
							    : (componentClass = loadClass ("java.awt.Component"));
	    MethodDescriptor _method_123 = new MethodDescriptor (_class_124.getMethod ("minimumSize", null));
	    final Class _class_125 = componentClass != null ? componentClass
							    : (componentClass = loadClass ("java.awt.Component"));
	    Class[] _params_48 =
	      {(awtEventClass != null ? awtEventClass : (awtEventClass = loadClass ("java.awt.AWTEvent")))};
	    MethodDescriptor _method_124 = new MethodDescriptor (_class_125.getMethod ("dispatchEvent", _params_48));
	    final Class _class_126 = componentClass != null ? componentClass
							    : (componentClass = loadClass ("java.awt.Component"));
	    Class[] _params_49 = {(propertyChangeListenerClass != null ? propertyChangeListenerClass
			: (propertyChangeListenerClass
			   = loadClass ("java.beans.PropertyChangeListener")))};
	    // Single-argument addPropertyChangeListener taking only the listener; it must be looked up
	    // with a one-element array to avoid matching the named-property overload.
	    MethodDescriptor _method_125 = new MethodDescriptor (_class_126.getMethod ("addPropertyChangeListener",
										       _params_49));
	    final Class _class_127 = componentClass != null ? componentClass
							    : (componentClass = loadClass ("java.awt.Component"));
	    MethodDescriptor _method_126 = new MethodDescriptor (_class_127.getMethod ("getParent", null));
	    final Class _class_128 = componentClass != null ? componentClass
							    : (componentClass = loadClass ("java.awt.Component"));
	    MethodDescriptor _method_127 = new MethodDescriptor (_class_128.getMethod ("getLocale", null));
	    final Class _class_129 = componentClass != null ? componentClass
							    : (componentClass = loadClass ("java.awt.Component"));
	    MethodDescriptor _method_128 = new MethodDescriptor (_class_129.getMethod ("setLocation",
										      new Class[] {int.class,
												   int.class
												   }));
	    final Class _class_130 = componentClass != null ? componentClass
							    : (componentClass = loadClass ("java.awt.Component"));
	    MethodDescriptor _method_129 = new MethodDescriptor (_class_130.getMethod ("show", null));
	    final Class _class_131 = componentClass != null ? componentClass
							    : (componentClass = loadClass ("java.awt.Component"));
	    Class[] _params_50 = {(imageClass != null ? imageClass : (imageClass = loadClass ("java.awt.Image"))),
				  int.class, int.class,
				  (imageObserverClass != null ? imageObserverClass
				: (imageObserverClass
				   = loadClass ("java.awt.image.ImageObserver"))) };
	    // Four-argument prepareImage with width and height ints between the image and the
	    // observer.
	    MethodDescriptor _method_130 = new MethodDescriptor (_class_131.getMethod ("prepareImage", _params_50));
	    final Class _class_132 = componentClass != null ? componentClass
							    : (componentClass = loadClass ("java.awt.Component"));
	    MethodDescriptor _method_131 = new MethodDescriptor (_class_132.getMethod ("getMaximumSize", null));
	    final Class _class_133 = componentClass != null ? componentClass
							    : (componentClass = loadClass ("java.awt.Component"));
	    Class[] _params_51 = {(rectangleClass != null ? rectangleClass : (rectangleClass
									      = loadClass ("java.awt.Rectangle")
									      ))};
	    // setBounds(Rectangle); setBounds with four ints is registered later.
	    MethodDescriptor _method_132 = new MethodDescriptor (_class_133.getMethod ("setBounds", _params_51));
	    final Class _class_134 = componentClass != null ? componentClass
							    : (componentClass = loadClass ("java.awt.Component"));
	    Class[] _params_52 =
	      {(eventClass != null ? eventClass : (eventClass = loadClass ("java.awt.Event")))};
	    MethodDescriptor _method_133 = new MethodDescriptor (_class_134.getMethod ("handleEvent", _params_52));
	    final Class _class_135 = componentClass != null ? componentClass
							    : (componentClass = loadClass ("java.awt.Component"));
	    Class[] _params_53 = {(printStreamClass != null ? printStreamClass
			: (printStreamClass = loadClass ("java.io.PrintStream"))), int.class};
	    MethodDescriptor _method_134 = new MethodDescriptor (_class_135.getMethod ("list", _params_53));
	    final Class _class_136 = componentClass != null ? componentClass
							    : (componentClass = loadClass ("java.awt.Component"));
	    Class[] _params_54 = {(focusListenerClass != null ? focusListenerClass
			: (focusListenerClass = loadClass ("java.awt.event.FocusListener")))};
	    MethodDescriptor _method_135 = new MethodDescriptor (_class_136.getMethod ("removeFocusListener", _params_54));
	    final Class _class_137 = textComponentClass != null ? textComponentClass
								: (textComponentClass
								   = loadClass ("java.awt.TextComponent"));
	    MethodDescriptor _method_136 = new MethodDescriptor (_class_137.getMethod ("setEditable",
										      new Class[] {boolean.class
												   }));
	    final Class _class_138 = componentClass != null ? componentClass
							    : (componentClass = loadClass ("java.awt.Component"));
	    MethodDescriptor _method_137 = new MethodDescriptor (_class_138.getMethod ("getInputMethodRequests", null));
	    final Class _class_139 = componentClass != null ? componentClass
							    : (componentClass = loadClass ("java.awt.Component"));
	    Class[] _params_55 = {(eventClass != null ? eventClass : (eventClass = loadClass ("java.awt.Event")))};
	    MethodDescriptor _method_138 = new MethodDescriptor (_class_139.getMethod ("postEvent", _params_55));
	    final Class _class_140 = componentClass != null ? componentClass
							    : (componentClass = loadClass ("java.awt.Component"));
	    MethodDescriptor _method_139 = new MethodDescriptor (_class_140.getMethod ("mouseDown",
										      new Class[] {(eventClass != null
												? eventClass
												: (eventClass
												   = loadClass ("java.awt.Event"))),
												int.class,
												int.class
												}));
	    final Class _class_141 = componentClass != null ? componentClass
							    : (componentClass = loadClass ("java.awt.Component"));
	    MethodDescriptor _method_140 = new MethodDescriptor (_class_141.getMethod ("getTreeLock", null));
	    final Class _class_142 = componentClass != null ? componentClass
							    : (componentClass = loadClass ("java.awt.Component"));
	    MethodDescriptor _method_141 = new MethodDescriptor (_class_142.getMethod ("getGraphics", null));
	    final Class _class_143 = componentClass != null ? componentClass
							    : (componentClass = loadClass ("java.awt.Component"));
	    MethodDescriptor _method_142 = new MethodDescriptor (_class_143.getMethod ("hide", null));
	    final Class _class_144 = componentClass != null ? componentClass
							    : (componentClass = loadClass ("java.awt.Component"));
	    MethodDescriptor _method_143 = new MethodDescriptor (_class_144.getMethod ("doLayout", null));
	    final Class _class_145 = componentClass != null ? componentClass
							    : (componentClass = loadClass ("java.awt.Component"));
	    Class[] _params_56 = {(inputMethodListenerClass != null ? inputMethodListenerClass
			: (inputMethodListenerClass
			   = loadClass ("java.awt.event.InputMethodListener")))};
	    MethodDescriptor _method_144 = new MethodDescriptor (_class_145.getMethod ("removeInputMethodListener",
										       _params_56));
	    final Class _class_146 = textAreaClass != null ? textAreaClass
							   : (textAreaClass = loadClass ("java.awt.TextArea"));
	    // getMinimumSize(int, int) is resolved on TextArea, while the no-argument getMinimumSize
	    // is resolved on Component.
	    MethodDescriptor _method_145 = new MethodDescriptor (_class_146.getMethod ("getMinimumSize",
										      new Class[] {int.class,
												   int.class
												   }));
	    final Class _class_147 = componentClass != null ? componentClass
							    : (componentClass = loadClass ("java.awt.Component"));
	    MethodDescriptor _method_146 = new MethodDescriptor (_class_147.getMethod ("getLocation", null));
	    final Class _class_148 = textComponentClass != null ? textComponentClass
								: (textComponentClass
								   = loadClass ("java.awt.TextComponent"));
	    Class[] _params_57 =
	      {(textListenerClass != null ? textListenerClass
			: (textListenerClass = loadClass ("java.awt.event.TextListener")))};
	    MethodDescriptor _method_147 = new MethodDescriptor (_class_148.getMethod ("addTextListener", _params_57));
	    final Class _class_149 = componentClass != null ? componentClass
							    : (componentClass = loadClass ("java.awt.Component"));
	    MethodDescriptor _method_148 = new MethodDescriptor (_class_149.getMethod ("mouseMove",
										      new Class[] {(eventClass != null
												? eventClass
												: (eventClass
												   = loadClass ("java.awt.Event"))),
												int.class,
												int.class
												}));
	    final Class _class_150 = componentClass != null ? componentClass
							    : (componentClass = loadClass ("java.awt.Component"));
	    MethodDescriptor _method_149 = new MethodDescriptor (_class_150.getMethod ("setVisible",
										      new Class[] {boolean.class
												   }));
	    final Class _class_151 = componentClass != null ? componentClass
							    : (componentClass = loadClass ("java.awt.Component"));
	    MethodDescriptor _method_150 = new MethodDescriptor (_class_151.getMethod ("paint",
										      new Class[] {(graphicsClass != null
												? graphicsClass
												: (graphicsClass
												   = loadClass ("java.awt.Graphics"))) }));
	    final Class _class_152 = textAreaClass != null ? textAreaClass
							   : (textAreaClass = loadClass ("java.awt.TextArea"));
	    MethodDescriptor _method_151 = new MethodDescriptor (_class_152.getMethod ("getScrollbarVisibility", null));
	    final Class _class_153 = componentClass != null ? componentClass
							    : (componentClass = loadClass ("java.awt.Component"));
	    Class[] _params_58 = {(imageClass != null ? imageClass : (imageClass = loadClass ("java.awt.Image"))),
				  (imageObserverClass != null ? imageObserverClass
				: (imageObserverClass
				   = loadClass ("java.awt.image.ImageObserver")))
				  };
	    MethodDescriptor _method_152 = new MethodDescriptor (_class_153.getMethod ("checkImage", _params_58));
	    final Class _class_154 = componentClass != null ? componentClass
							    : (componentClass = loadClass ("java.awt.Component"));
	    MethodDescriptor _method_153 = new MethodDescriptor (_class_154.getMethod ("getInputContext", null));
	    final Class _class_155 = componentClass != null ? componentClass
							    : (componentClass = loadClass ("java.awt.Component"));
	    Class[] _params_59 = {(mouseMotionListenerClass != null ? mouseMotionListenerClass
			: (mouseMotionListenerClass
			   = loadClass ("java.awt.event.MouseMotionListener")))};
	    MethodDescriptor _method_154 = new MethodDescriptor (_class_155.getMethod ("addMouseMotionListener",
										       _params_59));
	    final Class _class_156 = componentClass != null ? componentClass
							    : (componentClass = loadClass ("java.awt.Component"));
	    Class[] _params_60 =
	      {(fontClass != null ? fontClass : (fontClass = loadClass ("java.awt.Font")))};
	    MethodDescriptor _method_155 = new MethodDescriptor (_class_156.getMethod ("getFontMetrics", _params_60));
	    final Class _class_157 = textComponentClass != null ? textComponentClass
								: (textComponentClass
								   = loadClass ("java.awt.TextComponent"));
	    MethodDescriptor _method_156 = new MethodDescriptor (_class_157.getMethod ("getText", null));
	    final Class _class_158 = componentClass != null ? componentClass
							    : (componentClass = loadClass ("java.awt.Component"));
	    Class[] _params_61 =
	      {(eventClass != null ? eventClass : (eventClass = loadClass ("java.awt.Event"))), int.class};
	    MethodDescriptor _method_157 = new MethodDescriptor (_class_158.getMethod ("keyDown", _params_61));
	    final Class _class_159 = componentClass != null ? componentClass
							    : (componentClass = loadClass ("java.awt.Component"));
	    Class[] _params_62 = {(componentListenerClass != null ? componentListenerClass
			: (componentListenerClass
			   = loadClass ("java.awt.event.ComponentListener")))};
	    MethodDescriptor _method_158 = new MethodDescriptor (_class_159.getMethod ("addComponentListener",
										      _params_62));
	    final Class _class_160 = componentClass != null ? componentClass
							    : (componentClass = loadClass ("java.awt.Component"));
	    Class[] _params_63 =
	      {(dimensionClass != null ? dimensionClass : (dimensionClass = loadClass ("java.awt.Dimension")))};
	    // resize(Dimension); resize(int, int) was registered earlier, so the two differ only in
	    // parameter types.
	    MethodDescriptor _method_159 = new MethodDescriptor (_class_160.getMethod ("resize", _params_63));
	    final Class _class_161 = textComponentClass != null ? textComponentClass
								: (textComponentClass
								   = loadClass ("java.awt.TextComponent"));
	    MethodDescriptor _method_160 = new MethodDescriptor (_class_161.getMethod ("select",
										      new Class[] {int.class,
												   int.class
												   }));
	    final Class _class_162 = componentClass != null ? componentClass
							    : (componentClass = loadClass ("java.awt.Component"));
	    MethodDescriptor _method_161 = new MethodDescriptor (_class_162.getMethod ("hasFocus", null));
	    final Class _class_163 = componentClass != null ? componentClass
							    : (componentClass = loadClass ("java.awt.Component"));
	    // repaint(long) is the last repaint overload; a single long.class selects it over
	    // repaint() and the multi-argument forms.
	    MethodDescriptor _method_162 = new MethodDescriptor (_class_163.getMethod ("repaint",
										      new Class[] {long.class
												   }));
	    final Class _class_164 = componentClass != null ? componentClass
							    : (componentClass = loadClass ("java.awt.Component"));
	    MethodDescriptor _method_163 =
	      new MethodDescriptor (_class_164.getMethod ("contains", new Class[] {int.class, int.class}));
	    final Class _class_165 = textComponentClass != null ? textComponentClass
								: (textComponentClass
								   = loadClass ("java.awt.TextComponent"));
	    MethodDescriptor _method_164 = new MethodDescriptor (_class_165.getMethod ("isEditable", null));
	    final Class _class_166 = componentClass != null ? componentClass
							    : (componentClass = loadClass ("java.awt.Component"));
	    MethodDescriptor _method_165 = new MethodDescriptor (_class_166.getMethod ("getLocationOnScreen", null));
	    final Class _class_167 = componentClass != null ? componentClass
							    : (componentClass = loadClass ("java.awt.Component"));
	    MethodDescriptor _method_166 = new MethodDescriptor (_class_167.getMethod ("reshape",
										      new Class[] {int.class,
												   int.class,
												   int.class,
												   int.class
												   }));
	    final Class _class_168 = componentClass != null ? componentClass
							    : (componentClass = loadClass ("java.awt.Component"));
	    Class[] _params_64 =
	      {(colorClass != null ? colorClass : (colorClass = loadClass ("java.awt.Color")))};
	    MethodDescriptor _method_167 = new MethodDescriptor (_class_168.getMethod ("setForeground", _params_64));
	    final Class _class_169 = componentClass != null ? componentClass
							    : (componentClass = loadClass ("java.awt.Component"));
	    Class[] _params_65 = {(mouseListenerClass != null ? mouseListenerClass
			: (mouseListenerClass = loadClass ("java.awt.event.MouseListener")))};
	    MethodDescriptor _method_168 = new MethodDescriptor (_class_169.getMethod ("addMouseListener", _params_65));
	    final Class _class_170 = componentClass != null ? componentClass
							    : (componentClass = loadClass ("java.awt.Component"));
	    // setBounds with four ints, separate from the Rectangle overload.
	    MethodDescriptor _method_169 = new MethodDescriptor (_class_170.getMethod ("setBounds",
										      new Class[] {int.class,
												   int.class,
												   int.class,
												   int.class
												   }));
	    final Class _class_171 = componentClass != null ? componentClass
							    : (componentClass = loadClass ("java.awt.Component"));
	    Class[] _params_66 =
	      {(dimensionClass != null ? dimensionClass : (dimensionClass = loadClass ("java.awt.Dimension")))};
	    MethodDescriptor _method_170 = new MethodDescriptor (_class_171.getMethod ("setSize", _params_66));
	    final Class _class_172 = componentClass != null ? componentClass
							    : (componentClass = loadClass ("java.awt.Component"));
	    Class[] _params_67 = {(dropTargetClass != null ? dropTargetClass
			: (dropTargetClass = loadClass ("java.awt.dnd.DropTarget")))};
	    MethodDescriptor _method_171 = new MethodDescriptor (_class_172.getMethod ("setDropTarget", _params_67));
	    final Class _class_173 = componentClass != null ? componentClass
							    : (componentClass = loadClass ("java.awt.Component"));
	    Class[] _params_68 = {(keyListenerClass != null ? keyListenerClass
			: (keyListenerClass = loadClass ("java.awt.event.KeyListener")))};
	    MethodDescriptor _method_172 = new MethodDescriptor (_class_173.getMethod ("addKeyListener", _params_68));
	    final Class _class_174 = componentClass != null ? componentClass
							    : (componentClass = loadClass ("java.awt.Component"));
	    MethodDescriptor _method_173 = new MethodDescriptor (_class_174.getMethod ("isLightweight", null));
	    final Class _class_175 = componentClass != null ? componentClass
							    : (componentClass = loadClass ("java.awt.Component"));
	    Class[] _params_69 = {(hierarchyListenerClass != null ? hierarchyListenerClass
			: (hierarchyListenerClass
			   = loadClass ("java.awt.event.HierarchyListener")))};
	    MethodDescriptor _method_174 = new MethodDescriptor (_class_175.getMethod ("addHierarchyListener",
										       _params_69));
	    final Class _class_176 = componentClass != null ? componentClass
							    : (componentClass = loadClass ("java.awt.Component"));
	    MethodDescriptor _method_175 = new MethodDescriptor (_class_176.getMethod ("bounds", null));
	    final Class _class_177 = componentClass != null ? componentClass
							    : (componentClass = loadClass ("java.awt.Component"));
	    MethodDescriptor _method_176 = new MethodDescriptor (_class_177.getMethod ("show",
										      new Class[] {boolean.class
												   }));
	    final Class _class_178 = componentClass != null ? componentClass
							    : (componentClass = loadClass ("java.awt.Component"));
	    Class[] _params_70 = {(printStreamClass != null ? printStreamClass
			: (printStreamClass = loadClass ("java.io.PrintStream")))};
	    MethodDescriptor _method_177 = new MethodDescriptor (_class_178.getMethod ("list", _params_70));
	    final Class _class_179 = componentClass != null ? componentClass
							    : (componentClass = loadClass ("java.awt.Component"));
	    Class[] _params_71 = {(eventClass != null ? eventClass : (eventClass = loadClass ("java.awt.Event"))),
				  int.class};
	    MethodDescriptor _method_178 = new MethodDescriptor (_class_179.getMethod ("keyUp", _params_71));
	    final Class _class_180 = componentClass != null ? componentClass
							    : (componentClass = loadClass ("java.awt.Component"));
	    MethodDescriptor _method_179 = new MethodDescriptor (_class_180.getMethod ("locate",
										      new Class[] {int.class,
												   int.class
												   }));
	    final Class _class_181 = textAreaClass != null ? textAreaClass
							   : (textAreaClass = loadClass ("java.awt.TextArea"));
	    // minimumSize(int, int) is resolved on TextArea, matching the placement of the other
	    // two-int size queries.
	    MethodDescriptor _method_180 = new MethodDescriptor (_class_181.getMethod ("minimumSize",
										       new Class[] {int.class,
												    int.class
												    }));
	    final Class _class_182 = componentClass != null ? componentClass
							    : (componentClass = loadClass ("java.awt.Component"));
	    MethodDescriptor _method_181 = new MethodDescriptor (_class_182.getMethod ("isDisplayable", null));
	    final Class _class_183 = componentClass != null ? componentClass
							    : (componentClass = loadClass ("java.awt.Component"));
	    Class[] _params_72 = {(propertyChangeListenerClass != null ? propertyChangeListenerClass
			: (propertyChangeListenerClass
			   = loadClass ("java.beans.PropertyChangeListener")))};
	    // Single-argument removePropertyChangeListener, paired with the single-argument add form.
	    MethodDescriptor _method_182 = new MethodDescriptor (_class_183.getMethod ("removePropertyChangeListener",
										       _params_72));
	    final Class _class_184 = componentClass != null ? componentClass
							    : (componentClass = loadClass ("java.awt.Component"));
	    Class[] _params_73 = {(eventClass != null ? eventClass : (eventClass = loadClass ("java.awt.Event"))),
				  int.class, int.class};
	    MethodDescriptor _method_183 = new MethodDescriptor (_class_184.getMethod ("mouseDrag", _params_73));
	    final Class _class_185 = componentClass != null ? componentClass
							    : (componentClass = loadClass ("java.awt.Component"));
	    MethodDescriptor _method_184 = new MethodDescriptor (_class_185.getMethod ("getBounds", null));
	    final Class _class_186 = componentClass != null ? componentClass
							    : (componentClass = loadClass ("java.awt.Component"));
	    MethodDescriptor _method_185 = new MethodDescriptor (_class_186.getMethod ("getHeight", null));
	    final Class _class_187 = componentClass != null ? componentClass
							    : (componentClass = loadClass ("java.awt.Component"));
	    Class[] _params_74 = {(eventClass != null ? eventClass : (eventClass = loadClass ("java.awt.Event"))),
				  (objectClass != null ? objectClass : (objectClass = loadClass ("java.lang.Object")))
				  };
	    MethodDescriptor _method_186 = new MethodDescriptor (_class_187.getMethod ("lostFocus", _params_74));
	    final Class _class_188 = componentClass != null ? componentClass
							    : (componentClass = loadClass ("java.awt.Component"));
	    Class[] _params_75 = {(imageProducerClass != null ? imageProducerClass
			: (imageProducerClass = loadClass ("java.awt.image.ImageProducer")))};
	    // createImage(ImageProducer) is the last method descriptor; its parameter is the cached
	    // ImageProducer interface Class.
	    MethodDescriptor _method_187 = new MethodDescriptor (_class_188.getMethod ("createImage", _params_75));
	    // Collects all 190 descriptors in creation order, with _method_119_1 placed between
	    // _method_119 and _method_120.
	    MethodDescriptor[] _methods = {_method, _method_0, _method_1, _method_2, _method_3, _method_4, _method_5,
					   _method_6, _method_7, _method_8, _method_9, _method_10, _method_11, _method_12,
					   _method_13, _method_14, _method_15, _method_16, _method_17, _method_18, _method_19,
					   _method_20, _method_21, _method_22, _method_23, _method_24, _method_25, _method_26,
					   _method_27, _method_28, _method_29, _method_30, _method_31, _method_32, _method_33,
					   _method_34, _method_35, _method_36, _method_37, _method_38, _method_39, _method_40,
					   _method_41, _method_42, _method_43, _method_44, _method_45, _method_46, _method_47,
					   _method_48, _method_49, _method_50, _method_51, _method_52, _method_53, _method_54,
					   _method_55, _method_56, _method_57, _method_58, _method_59, _method_60, _method_61,
					   _method_62, _method_63, _method_64, _method_65, _method_66, _method_67, _method_68,
					   _method_69, _method_70, _method_71, _method_72, _method_73, _method_74, _method_75,
					   _method_76, _method_77, _method_78, _method_79, _method_80, _method_81, _method_82,
					   _method_83, _method_84, _method_85, _method_86, _method_87, _method_88, _method_89,
					   _method_90, _method_91, _method_92, _method_93, _method_94, _method_95, _method_96,
					   _method_97, _method_98, _method_99, _method_100, _method_101, _method_102, _method_103,
					   _method_104, _method_105, _method_106, _method_107, _method_108, _method_109, _method_110,
					   _method_111, _method_112, _method_113, _method_114, _method_115, _method_116, _method_117,
					   _method_118, _method_119, _method_119_1, _method_120, _method_121, _method_122, _method_123,
					   _method_124, _method_125, _method_126, _method_127, _method_128, _method_129, _method_130,
					   _method_131, _method_132, _method_133, _method_134, _method_135, _method_136, _method_137,
					   _method_138, _method_139, _method_140, _method_141, _method_142, _method_143, _method_144,
					   _method_145, _method_146, _method_147, _method_148, _method_149, _method_150, _method_151,
					   _method_152, _method_153, _method_154, _method_155, _method_156, _method_157, _method_158,
					   _method_159, _method_160, _method_161, _method_162, _method_163, _method_164, _method_165,
					   _method_166, _method_167, _method_168, _method_169, _method_170, _method_171, _method_172,
					   _method_173, _method_174, _method_175, _method_176, _method_177, _method_178, _method_179,
					   _method_180, _method_181, _method_182, _method_183, _method_184, _method_185, _method_186,
					   _method_187 };
	    return _methods;
	  }
	catch (Exception e)
	  {
	    // Reached on the first NoSuchMethodException, SecurityException or IntrospectionException;
	    // no partial array is returned, so a single bad lookup leaves the Introspector to analyse
	    // the methods itself.
	    e.printStackTrace ();
	    return null;
	  }
    }

  /**
   * Builds ten event sets, each naming its source class, the listener interface, the listener
   * methods that deliver its events, and the add/remove registration methods. Nine are resolved on
   * Component and one, text, on TextComponent. As with the other getters, one failed lookup
   * returns null for all of them.
   */
  public EventSetDescriptor[] getEventSetDescriptors()
    {
	try
	  {
	    final Class _class0 = componentClass != null ? componentClass
							 : (componentClass = loadClass ("java.awt.Component"));
	    // The names listed here must be methods of the listener interface; a name the interface
	    // lacks makes the EventSetDescriptor constructor throw an IntrospectionException.
	    String[] _strings = {"propertyChange"};
	    // Arguments are source class, event set name, listener type, listener method names, then
	    // the add and remove method names looked up on the source class.
	    EventSetDescriptor _event = 
	      new EventSetDescriptor (_class0, "propertyChange",
				      (propertyChangeListenerClass != null ? propertyChangeListenerClass
					: (propertyChangeListenerClass
					   = loadClass ("java.beans.PropertyChangeListener"))),
				      _strings, "addPropertyChangeListener",
				      "removePropertyChangeListener");
	    final Class _class_00 = componentClass != null ? componentClass
							   : (componentClass = loadClass ("java.awt.Component"));
	    // ComponentListener contributes four methods (hidden, moved, resized, shown); all four
	    // must be listed for the descriptor to report the full event set.
	    String[] _strings_0 = {"componentHidden", "componentMoved", "componentResized",
				   "componentShown"};
	    EventSetDescriptor _event_0 =
	      new EventSetDescriptor (_class_00, "component", (componentListenerClass != null ? componentListenerClass
			: (componentListenerClass = loadClass ("java.awt.event.ComponentListener"))),
				      _strings_0, "addComponentListener", "removeComponentListener");
	    final Class _class_1 = componentClass != null ? componentClass
							  : (componentClass = loadClass ("java.awt.Component"));
	    // MouseMotionListener events are kept in their own set, separate from the five-method
	    // mouse set below.
	    String[] _strings_1 = {"mouseDragged", "mouseMoved"};
	    EventSetDescriptor _event_1 =
	      new EventSetDescriptor (_class_1, "mouseMotion", (mouseMotionListenerClass != null ? mouseMotionListenerClass
			: (mouseMotionListenerClass = loadClass ("java.awt.event.MouseMotionListener"))),
				      _strings_1, "addMouseMotionListener", "removeMouseMotionListener");
	    final Class _class_2 = componentClass != null ? componentClass
							  : (componentClass = loadClass ("java.awt.Component"));
	    // Five MouseListener methods make up the mouse set; motion events belong to the
	    // mouseMotion set.
	    String[] _strings_2 = {"mouseClicked", "mouseEntered", "mouseExited", "mousePressed", "mouseReleased"};
	    EventSetDescriptor _event_2 = 
	      new EventSetDescriptor (_class_2, "mouse", (mouseListenerClass != null ? mouseListenerClass
							      : (mouseListenerClass
								 = loadClass ("java.awt.event.MouseListener"))),
				      _strings_2, "addMouseListener", "removeMouseListener");
	    final Class _class_3 = componentClass != null ? componentClass
							  : (componentClass = loadClass ("java.awt.Component"));
	    // hierarchy has a single listener method, while hierarchyBounds below has two ancestor
	    // methods.
	    String[] _strings_3 = {"hierarchyChanged"};
	    EventSetDescriptor _event_3 = 
	      new EventSetDescriptor (_class_3, "hierarchy",
				      (hierarchyListenerClass != null ? hierarchyListenerClass
				       : (hierarchyListenerClass 
					  = loadClass ("java.awt.event.HierarchyListener"))),
				      _strings_3, "addHierarchyListener", "removeHierarchyListener");
	    final Class _class_4 = componentClass != null ? componentClass
							  : (componentClass = loadClass ("java.awt.Component"));
	    // Three key methods; KeyListener must declare each of them for the lookup to succeed.
	    String[] _strings_4 = {"keyPressed", "keyReleased", "keyTyped"};
	    EventSetDescriptor _event_4 = 
	      new EventSetDescriptor (_class_4, "key", (keyListenerClass != null ? keyListenerClass
							    : (keyListenerClass
							       = loadClass ("java.awt.event.KeyListener"))),
				      _strings_4, "addKeyListener", "removeKeyListener");
	    final Class _class_5 = componentClass != null ? componentClass
							  : (componentClass = loadClass ("java.awt.Component"));
	    String[] _strings_5 = {"focusGained", "focusLost"};
	    EventSetDescriptor _event_5 = 
	      new EventSetDescriptor (_class_5, "focus", (focusListenerClass != null ? focusListenerClass
							      : (focusListenerClass
								 = loadClass ("java.awt.event.FocusListener"))),
				      _strings_5, "addFocusListener", "removeFocusListener");
	    final Class _class_6 = componentClass != null ? componentClass
							  : (componentClass = loadClass ("java.awt.Component"));
	    // hierarchyBounds uses HierarchyBoundsListener with two ancestor callbacks, registered
	    // through the add/remove methods also listed in getMethodDescriptors.
	    String[] _strings_6 = {"ancestorMoved", "ancestorResized"};
	    EventSetDescriptor _event_6 =
	      new EventSetDescriptor (_class_6, "hierarchyBounds", (hierarchyBoundsListenerClass != null
								    ? hierarchyBoundsListenerClass
								    : (hierarchyBoundsListenerClass
								       = loadClass ("java.awt.event.HierarchyBoundsListener")
								       )),
				      _strings_6, "addHierarchyBoundsListener", "removeHierarchyBoundsListener");
	    // The text event set is the only one resolved against TextComponent; its add and remove
	    // methods must be reachable from that class.
	    final Class _class_7 = textComponentClass != null ? textComponentClass
							      : (textComponentClass
								 = loadClass ("java.awt.TextComponent"));
	    String[] _strings_7 = {"textValueChanged"};
	    EventSetDescriptor _event_7 = 
	      new EventSetDescriptor (_class_7, "text", (textListenerClass != null ? textListenerClass
						       : (textListenerClass 
							  = loadClass ("java.awt.event.TextListener"))),
				      _strings_7, "addTextListener", "removeTextListener");
	    final Class _class_8 = componentClass != null ? componentClass
							  : (componentClass = loadClass ("java.awt.Component"));
	    // inputMethod covers caret position and input method text changes through
	    // InputMethodListener.
	    String[] _strings_8 = {"caretPositionChanged", "inputMethodTextChanged"};
	    EventSetDescriptor _event_8 =
	      new EventSetDescriptor (_class_8, "inputMethod", (inputMethodListenerClass != null
								? inputMethodListenerClass
								: (inputMethodListenerClass
								   = loadClass ("java.awt.event.InputMethodListener"))),
				      _strings_8, "addInputMethodListener", "removeInputMethodListener");
	    // The ten sets in creation order; no default event index is set, so SimpleBeanInfo's
	    // default applies.
	    EventSetDescriptor[] _events =
	      {_event, _event_0, _event_1, _event_2, _event_3, _event_4, _event_5, _event_6, _event_7, _event_8};
	    return _events;
	  }
	catch (Exception e)
	  {
	    // An IntrospectionException from any event set ends up here and yields null for the whole
	    // event list.
	    e.printStackTrace ();
	    return null;
	  }
    }

  /**
   * Resolves a class by its fully qualified name with Class.forName, which uses the class loader
   * that defined TextAreaBeanInfo and initializes the class. A ClassNotFoundException is rethrown
   * as NoClassDefFoundError carrying the same message, and that Error escapes the catch
   * (Exception) handlers in every getter above.
   */
  static Class loadClass (String s)
    {
	try
	  {
	    return Class.forName (s);
	  }
	catch (ClassNotFoundException e)
	  {
	    throw new NoClassDefFoundError (e.getMessage ());
	  }
    }

  /**
   * Cache for the Class objects used as declaring classes and parameter types. Each field starts
   * null, is assigned the first time a descriptor needs it, and is never cleared afterwards.
   */
  private static Class componentClass;
  private static Class propertyChangeListenerClass;
  private static Class componentListenerClass;
  private static Class mouseMotionListenerClass;
  private static Class mouseListenerClass;
  private static Class hierarchyListenerClass;
  private static Class keyListenerClass;
  private static Class focusListenerClass;
  private static Class hierarchyBoundsListenerClass;
  /**
   * Shared by properties, methods and the text event set, so whichever getter runs first loads
   * TextComponent for all of them.
   */
  private static Class textComponentClass;
  private static Class textListenerClass;
  private static Class inputMethodListenerClass;
  /**
   * Also read by getBeanDescriptor, which can fill it before any other getter runs.
   */
  private static Class textAreaClass;
  private static Class stringClass;
  private static Class rectangleClass;
  private static Class componentOrientationClass;
  /**
   * Used both as a declaring class for Object's own methods and as a parameter type, as in
   * equals(Object) and action(Event, Object).
   */
  private static Class objectClass;
  private static Class printWriterClass;
  private static Class imageClass;
  private static Class graphicsClass;
  private static Class menuComponentClass;
  private static Class fontClass;
  private static Class classClass;
  private static Class popupMenuClass;
  private static Class pointClass;
  private static Class colorClass;
  private static Class cursorClass;
  private static Class dimensionClass;
  private static Class imageObserverClass;
  /**
   * Holds java.awt.Event, the parameter type of the handlers taking an Event such as mouseDown,
   * keyUp and handleEvent.
   */
  private static Class eventClass;
  private static Class localeClass;
  private static Class awtEventClass;
  private static Class printStreamClass;
  private static Class dropTargetClass;
  /**
   * Loaded only by the final createImage(ImageProducer) lookup, so it stays null until
   * getMethodDescriptors gets that far.
   */
  private static Class imageProducerClass;
}
