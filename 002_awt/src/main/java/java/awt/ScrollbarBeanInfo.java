/*
 * Describes java.awt.Scrollbar to JavaBeans introspection with hand-built descriptors instead of
 * leaving Introspector to derive them by reflection. Four getters build the bean descriptor,
 * sixteen property descriptors, a long list of method descriptors and ten event set descriptors.
 * Each descriptor names either Component or Scrollbar as the class its accessors are looked up on.
 * Every Class object comes from static fields filled lazily through loadClass, so only the first
 * use of each type pays for Class.forName. The getters share only those caches and may run in any
 * order; each catches Exception, prints it and returns null, leaving that kind of descriptor to
 * automatic analysis.
 */
package java.awt;

import java.beans.*;

/**
 * SimpleBeanInfo supplies null or empty answers for every BeanInfo query this class does not
 * override, such as icons, default indexes and additional BeanInfo, so only the four overridden
 * kinds of descriptor are customised here.
 */
public class ScrollbarBeanInfo extends SimpleBeanInfo {

    /**
     * Each ...ClassCache field holds one Class object and starts null; the getters fill it with
     * loadClass on first use and read it afterwards. This field is the lookup class for most
     * descriptors, because most accessors listed are declared on Component and found there by
     * name. The caches are static, so their values are shared by every instance of this class.
     */
    private static java.lang.Class componentClassCache;

    /**
     * Used in two roles: as the parameter type of the add and remove property change listener
     * methods, and as the listener type of the propertyChange event set.
     */
    private static java.lang.Class propertyChangeListenerClassCache;

    private static java.lang.Class componentListenerClassCache;

    /**
     * The bean class itself: getBeanDescriptor passes it to BeanDescriptor, and it is the lookup
     * class for accessors that belong only to scrollbars, such as value, minimum, maximum and the
     * increment pairs.
     */
    private static java.lang.Class scrollbarClassCache;

    /**
     * Serves as both the parameter type of addAdjustmentListener and removeAdjustmentListener and
     * the listener type of the adjustment event set, the one event set looked up on Scrollbar
     * rather than Component.
     */
    private static java.lang.Class adjustmentListenerClassCache;

    private static java.lang.Class mouseMotionListenerClassCache;

    private static java.lang.Class mouseListenerClassCache;

    private static java.lang.Class hierarchyListenerClassCache;

    private static java.lang.Class keyListenerClassCache;

    private static java.lang.Class focusListenerClassCache;

    private static java.lang.Class hierarchyBoundsListenerClassCache;

    private static java.lang.Class inputMethodListenerClassCache;

    private static java.lang.Class componentOrientationClassCache;

    /**
     * Holds java.lang.Object, which serves two purposes: the lookup class for hashCode, equals,
     * toString, getClass, notify, notifyAll and the three wait overloads, and a parameter type for
     * equals and the old gotFocus, lostFocus and action handlers.
     */
    private static java.lang.Class objectClassCache;

    private static java.lang.Class imageClassCache;

    private static java.lang.Class graphicsClassCache;

    private static java.lang.Class menuComponentClassCache;

    private static java.lang.Class stringClassCache;

    private static java.lang.Class fontClassCache;

    /**
     * Holds java.lang.Class, needed only as the single parameter type when getListeners is
     * resolved.
     */
    private static java.lang.Class classClassCache;

    private static java.lang.Class popupMenuClassCache;

    private static java.lang.Class colorClassCache;

    private static java.lang.Class pointClassCache;

    private static java.lang.Class printWriterClassCache;

    private static java.lang.Class cursorClassCache;

    private static java.lang.Class dimensionClassCache;

    private static java.lang.Class imageObserverClassCache;

    /**
     * Holds java.awt.Event, the older event type taken by handlers such as mouseDown, keyDown,
     * gotFocus, action, handleEvent and postEvent; it is a different type from the AWTEvent held
     * by awtEventClassCache.
     */
    private static java.lang.Class eventClassCache;

    private static java.lang.Class localeClassCache;

    /**
     * Holds java.awt.AWTEvent, used only as the parameter type of dispatchEvent.
     */
    private static java.lang.Class awtEventClassCache;

    private static java.lang.Class printStreamClassCache;

    private static java.lang.Class rectangleClassCache;

    /**
     * Holds java.awt.dnd.DropTarget, needed only as the parameter type of setDropTarget.
     */
    private static java.lang.Class dropTargetClassCache;

    private static java.lang.Class imageProducerClassCache;


    /**
     * Keeps no instance state; all data the getters share lives in the static caches, so separate
     * instances behave alike.
     */
    public ScrollbarBeanInfo() {
    }


    public java.beans.BeanDescriptor getBeanDescriptor() {
        try {
            // On the first call the cache is null, so loadClass resolves java.awt.Scrollbar and
            // the assignment inside the conditional stores it; later calls only read the field.
            // The same read-or-load expression appears before every descriptor in this class.
            Class beanClass = (scrollbarClassCache != null) ? scrollbarClassCache : (scrollbarClassCache = loadClass("java.awt.Scrollbar"));
            // A null customizer class in the BeanDescriptor constructor means no customizer is
            // registered for the bean.
            java.beans.BeanDescriptor _desc = new java.beans.BeanDescriptor(beanClass, null);
            // Stores a named attribute on the descriptor that builder tools may query with
            // getValue; setting it to FALSE marks the scrollbar as a bean that is not offered as a
            // container for child components.
            _desc.setValue("isContainer", Boolean.FALSE);
            return _desc;
        } catch (Exception e) {
            e.printStackTrace();
            // A null bean descriptor tells the introspector to build its own descriptor by
            // automatic analysis, so a failure here degrades rather than aborts introspection.
            return null;
        }
    }


    public java.beans.PropertyDescriptor[] getPropertyDescriptors() {
        try {
            // The background accessors are declared on Component, so the lookup class is Component
            // even though the bean is a Scrollbar; reflective calls through these methods still
            // dispatch to the scrollbar instance at run time.
            Class c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            // This constructor finds getBackground and setBackground by name on the given class
            // and throws IntrospectionException if either is absent or the types do not match;
            // that exception lands in the catch below and discards every property built so far.
            java.beans.PropertyDescriptor _background = new java.beans.PropertyDescriptor("background", c, "getBackground", "setBackground");  // No I18N
            // A bound property promises that a PropertyChangeEvent is fired when the value
            // changes, so tools may listen through the propertyChange event set defined in
            // getEventSetDescriptors.
            _background.setBound(true);
            // By now componentClassCache was filled at the top of this method, so this repeated
            // conditional only reads the field; the pattern is kept uniform before every
            // descriptor.
            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            // The name property is left unbound, so the descriptor keeps its default of false and
            // tools should not expect change events for it.
            java.beans.PropertyDescriptor _name = new java.beans.PropertyDescriptor("name", c, "getName", "setName");  // No I18N
            c = (scrollbarClassCache != null) ? scrollbarClassCache : (scrollbarClassCache = loadClass("java.awt.Scrollbar"));
            // Orientation accessors belong to Scrollbar, so the lookup switches to the scrollbar
            // class; getOrientation and setOrientation must exist there with matching int types.
            java.beans.PropertyDescriptor _orientation = new java.beans.PropertyDescriptor("orientation", c, "getOrientation", "setOrientation");  // No I18N
            _orientation.setBound(true);
            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            // The font property is looked up on Component and, like background and foreground, is
            // flagged as bound.
            java.beans.PropertyDescriptor _font = new java.beans.PropertyDescriptor("font", c, "getFont", "setFont");  // No I18N
            _font.setBound(true);
            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            // The read method name is passed explicitly as isVisible, the boolean getter form, so
            // no default getVisible name is derived; note that Scrollbar also has an unrelated
            // getVisible listed among the method descriptors. Visible is left unbound.
            java.beans.PropertyDescriptor _visible = new java.beans.PropertyDescriptor("visible", c, "isVisible", "setVisible");  // No I18N
            c = (scrollbarClassCache != null) ? scrollbarClassCache : (scrollbarClassCache = loadClass("java.awt.Scrollbar"));
            // unitIncrement and lineIncrement each get their own descriptor with their own
            // accessor pair on Scrollbar; both are listed and both marked bound, so a tool sees
            // two separate properties.
            java.beans.PropertyDescriptor _unitIncrement = new java.beans.PropertyDescriptor("unitIncrement", c, "getUnitIncrement", "setUnitIncrement");  // No I18N
            _unitIncrement.setBound(true);
            c = (scrollbarClassCache != null) ? scrollbarClassCache : (scrollbarClassCache = loadClass("java.awt.Scrollbar"));
            // Maximum is one of the range values; its accessors take and return int on Scrollbar.
            java.beans.PropertyDescriptor _maximum = new java.beans.PropertyDescriptor("maximum", c, "getMaximum", "setMaximum");  // No I18N
            _maximum.setBound(true);
            c = (scrollbarClassCache != null) ? scrollbarClassCache : (scrollbarClassCache = loadClass("java.awt.Scrollbar"));
            // The lineIncrement descriptor names getLineIncrement and setLineIncrement, a separate
            // pair from the unitIncrement accessors above, so renaming one pair does not affect
            // the other.
            java.beans.PropertyDescriptor _lineIncrement = new java.beans.PropertyDescriptor("lineIncrement", c, "getLineIncrement", "setLineIncrement");  // No I18N
            _lineIncrement.setBound(true);
            c = (scrollbarClassCache != null) ? scrollbarClassCache : (scrollbarClassCache = loadClass("java.awt.Scrollbar"));
            // Passing null as the write method name makes accessibleContext a read-only property;
            // only getAccessibleContext is resolved, here on Scrollbar.
            java.beans.PropertyDescriptor _accessibleContext = new java.beans.PropertyDescriptor("accessibleContext", c, "getAccessibleContext", null);  // No I18N
            // Although the property has no setter, it is still flagged as bound, so listeners may
            // be notified of changes made by the component itself.
            _accessibleContext.setBound(true);
            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            // Enabled uses the isEnabled and setEnabled pair on Component and, like name and
            // visible, is not marked bound; these three are the only unbound properties in the
            // list.
            java.beans.PropertyDescriptor _enabled = new java.beans.PropertyDescriptor("enabled", c, "isEnabled", "setEnabled");  // No I18N
            c = (scrollbarClassCache != null) ? scrollbarClassCache : (scrollbarClassCache = loadClass("java.awt.Scrollbar"));
            // Minimum pairs with maximum above; both come from Scrollbar and both are bound.
            java.beans.PropertyDescriptor _minimum = new java.beans.PropertyDescriptor("minimum", c, "getMinimum", "setMinimum");  // No I18N
            _minimum.setBound(true);
            c = (scrollbarClassCache != null) ? scrollbarClassCache : (scrollbarClassCache = loadClass("java.awt.Scrollbar"));
            // visibleAmount resolves getVisibleAmount and setVisibleAmount on Scrollbar; it is a
            // separate property from the Component visible flag.
            java.beans.PropertyDescriptor _visibleAmount = new java.beans.PropertyDescriptor("visibleAmount", c, "getVisibleAmount", "setVisibleAmount");  // No I18N
            _visibleAmount.setBound(true);
            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            // Foreground mirrors background: accessors on Component, flagged bound.
            java.beans.PropertyDescriptor _foreground = new java.beans.PropertyDescriptor("foreground", c, "getForeground", "setForeground");  // No I18N
            _foreground.setBound(true);
            c = (scrollbarClassCache != null) ? scrollbarClassCache : (scrollbarClassCache = loadClass("java.awt.Scrollbar"));
            // blockIncrement and pageIncrement form a second pair of separately described
            // properties, like unitIncrement and lineIncrement, each with its own getter and
            // setter on Scrollbar.
            java.beans.PropertyDescriptor _blockIncrement = new java.beans.PropertyDescriptor("blockIncrement", c, "getBlockIncrement", "setBlockIncrement");  // No I18N
            _blockIncrement.setBound(true);
            c = (scrollbarClassCache != null) ? scrollbarClassCache : (scrollbarClassCache = loadClass("java.awt.Scrollbar"));
            // The value property is resolved on Scrollbar through getValue and setValue and
            // flagged bound.
            java.beans.PropertyDescriptor _value = new java.beans.PropertyDescriptor("value", c, "getValue", "setValue");  // No I18N
            _value.setBound(true);
            c = (scrollbarClassCache != null) ? scrollbarClassCache : (scrollbarClassCache = loadClass("java.awt.Scrollbar"));
            // pageIncrement is the last of the sixteen properties; its accessors are
            // getPageIncrement and setPageIncrement on Scrollbar.
            java.beans.PropertyDescriptor _pageIncrement = new java.beans.PropertyDescriptor("pageIncrement", c, "getPageIncrement", "setPageIncrement");  // No I18N
            _pageIncrement.setBound(true);
            // The array literal decides which descriptors are published and in what order; a
            // descriptor built above but left out of this list is discarded, so adding a property
            // needs both a construction step and an entry here. The list holds sixteen entries.
            return new java.beans.PropertyDescriptor[] { _background, _name, _orientation, _font, _visible, _unitIncrement, _maximum, _lineIncrement, _accessibleContext, _enabled, _minimum, _visibleAmount, _foreground, _blockIncrement, _value, _pageIncrement };
        } catch (Exception e) {
            // IntrospectionException from any one PropertyDescriptor constructor ends the whole
            // method here, so one wrong accessor name loses every property, not just that one.
            e.printStackTrace();
            // A null property array makes the introspector derive properties by reflection on its
            // own.
            return null;
        }
    }


    public java.beans.MethodDescriptor[] getMethodDescriptors() {
        try {
            // getMethod resolves only public methods, including inherited ones, and requires the
            // parameter type array to match exactly; here setComponentOrientation is looked up
            // with a single ComponentOrientation parameter. A missing method throws
            // NoSuchMethodException, which is caught below.
            Class c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _setComponentOrientation = new java.beans.MethodDescriptor(c.getMethod("setComponentOrientation", new Class[] { (componentOrientationClassCache != null) ? componentOrientationClassCache : (componentOrientationClassCache = loadClass("java.awt.ComponentOrientation")) }));  // No I18N

            c = (objectClassCache != null) ? objectClassCache : (objectClassCache = loadClass("java.lang.Object"));
            // hashCode is looked up on Object, the class that declares it, using an empty
            // parameter array for the no-argument form.
            java.beans.MethodDescriptor _hashCode = new java.beans.MethodDescriptor(c.getMethod("hashCode", new Class[] {}));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _addFocusListener = new java.beans.MethodDescriptor(c.getMethod("addFocusListener", new Class[] { (focusListenerClassCache != null) ? focusListenerClassCache : (focusListenerClassCache = loadClass("java.awt.event.FocusListener")) }));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _addHierarchyBoundsListener = new java.beans.MethodDescriptor(c.getMethod("addHierarchyBoundsListener", new Class[] { (hierarchyBoundsListenerClassCache != null) ? hierarchyBoundsListenerClassCache : (hierarchyBoundsListenerClassCache = loadClass("java.awt.event.HierarchyBoundsListener")) }));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            // This is the getComponentAt overload taking two ints; the Point overload is built
            // later as _getComponentAt1. Overloads of the same name are told apart only by their
            // parameter arrays and the numeric suffix on the local variable.
            java.beans.MethodDescriptor _getComponentAt = new java.beans.MethodDescriptor(c.getMethod("getComponentAt", new Class[] { int.class, int.class }));  // No I18N

            c = (objectClassCache != null) ? objectClassCache : (objectClassCache = loadClass("java.lang.Object"));
            // notifyAll, notify, the three wait overloads and the other Object members are
            // published as bean methods alongside the component methods, all resolved on Object.
            java.beans.MethodDescriptor _notifyAll = new java.beans.MethodDescriptor(c.getMethod("notifyAll", new Class[] {}));  // No I18N

            c = (scrollbarClassCache != null) ? scrollbarClassCache : (scrollbarClassCache = loadClass("java.awt.Scrollbar"));
            // setMinimum with one int parameter comes from Scrollbar; the matching getter is built
            // later as _getMinimum.
            java.beans.MethodDescriptor _setMinimum = new java.beans.MethodDescriptor(c.getMethod("setMinimum", new Class[] { int.class }));  // No I18N

            c = (scrollbarClassCache != null) ? scrollbarClassCache : (scrollbarClassCache = loadClass("java.awt.Scrollbar"));
            // The parameter type for removeAdjustmentListener comes from
            // adjustmentListenerClassCache, which is filled here on the first use if it is still
            // null; the same cache is read again for addAdjustmentListener and the adjustment
            // event set.
            java.beans.MethodDescriptor _removeAdjustmentListener = new java.beans.MethodDescriptor(c.getMethod("removeAdjustmentListener", new Class[] { (adjustmentListenerClassCache != null) ? adjustmentListenerClassCache : (adjustmentListenerClassCache = loadClass("java.awt.event.AdjustmentListener")) }));  // No I18N

            c = (objectClassCache != null) ? objectClassCache : (objectClassCache = loadClass("java.lang.Object"));
            // The Object cache serves twice in this statement: as the lookup class and as the
            // single parameter type of equals(Object); the first use has already filled it, so the
            // nested conditional only reads the field.
            java.beans.MethodDescriptor _equals = new java.beans.MethodDescriptor(c.getMethod("equals", new Class[] { (objectClassCache != null) ? objectClassCache : (objectClassCache = loadClass("java.lang.Object")) }));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            // This is the one-argument addPropertyChangeListener; the overload that also takes a
            // property name String is built later as _addPropertyChangeListener1.
            java.beans.MethodDescriptor _addPropertyChangeListener = new java.beans.MethodDescriptor(c.getMethod("addPropertyChangeListener", new Class[] { (propertyChangeListenerClassCache != null) ? propertyChangeListenerClassCache : (propertyChangeListenerClassCache = loadClass("java.beans.PropertyChangeListener")) }));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _isEnabled = new java.beans.MethodDescriptor(c.getMethod("isEnabled", new Class[] {}));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _removeHierarchyBoundsListener = new java.beans.MethodDescriptor(c.getMethod("removeHierarchyBoundsListener", new Class[] { (hierarchyBoundsListenerClassCache != null) ? hierarchyBoundsListenerClassCache : (hierarchyBoundsListenerClassCache = loadClass("java.awt.event.HierarchyBoundsListener")) }));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            // preferredSize is the older no-argument name; getPreferredSize is described
            // separately as its own entry, so both appear in the published list.
            java.beans.MethodDescriptor _preferredSize = new java.beans.MethodDescriptor(c.getMethod("preferredSize", new Class[] {}));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            // enable with no arguments; the overload taking a boolean is resolved later as
            // _enable1.
            java.beans.MethodDescriptor _enable = new java.beans.MethodDescriptor(c.getMethod("enable", new Class[] {}));  // No I18N

            c = (objectClassCache != null) ? objectClassCache : (objectClassCache = loadClass("java.lang.Object"));
            java.beans.MethodDescriptor _toString = new java.beans.MethodDescriptor(c.getMethod("toString", new Class[] {}));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            // inside takes two int coordinates; contains has both an int pair overload and a Point
            // overload, described as _contains1 and _contains.
            java.beans.MethodDescriptor _inside = new java.beans.MethodDescriptor(c.getMethod("inside", new Class[] { int.class, int.class }));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            // setSize with two ints; the Dimension overload is _setSize1.
            java.beans.MethodDescriptor _setSize = new java.beans.MethodDescriptor(c.getMethod("setSize", new Class[] { int.class, int.class }));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _getAlignmentY = new java.beans.MethodDescriptor(c.getMethod("getAlignmentY", new Class[] {}));  // No I18N

            c = (objectClassCache != null) ? objectClassCache : (objectClassCache = loadClass("java.lang.Object"));
            java.beans.MethodDescriptor _getClass = new java.beans.MethodDescriptor(c.getMethod("getClass", new Class[] {}));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _validate = new java.beans.MethodDescriptor(c.getMethod("validate", new Class[] {}));  // No I18N

            c = (objectClassCache != null) ? objectClassCache : (objectClassCache = loadClass("java.lang.Object"));
            java.beans.MethodDescriptor _notify = new java.beans.MethodDescriptor(c.getMethod("notify", new Class[] {}));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _getAlignmentX = new java.beans.MethodDescriptor(c.getMethod("getAlignmentX", new Class[] {}));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _addInputMethodListener = new java.beans.MethodDescriptor(c.getMethod("addInputMethodListener", new Class[] { (inputMethodListenerClassCache != null) ? inputMethodListenerClassCache : (inputMethodListenerClassCache = loadClass("java.awt.event.InputMethodListener")) }));  // No I18N

            c = (scrollbarClassCache != null) ? scrollbarClassCache : (scrollbarClassCache = loadClass("java.awt.Scrollbar"));
            java.beans.MethodDescriptor _setMaximum = new java.beans.MethodDescriptor(c.getMethod("setMaximum", new Class[] { int.class }));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            // imageUpdate is resolved with an Image followed by five int parameters, matching the
            // ImageObserver callback signature on Component; getMethod fails if any of the six
            // types differs.
            java.beans.MethodDescriptor _imageUpdate = new java.beans.MethodDescriptor(c.getMethod("imageUpdate", new Class[] { (imageClassCache != null) ? imageClassCache : (imageClassCache = loadClass("java.awt.Image")), int.class, int.class, int.class, int.class, int.class }));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _removeNotify = new java.beans.MethodDescriptor(c.getMethod("removeNotify", new Class[] {}));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _printAll = new java.beans.MethodDescriptor(c.getMethod("printAll", new Class[] { (graphicsClassCache != null) ? graphicsClassCache : (graphicsClassCache = loadClass("java.awt.Graphics")) }));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _setLocation = new java.beans.MethodDescriptor(c.getMethod("setLocation", new Class[] { int.class, int.class }));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _getMinimumSize = new java.beans.MethodDescriptor(c.getMethod("getMinimumSize", new Class[] {}));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            // remove is looked up with a MenuComponent parameter, the form Component declares for
            // detaching a popup menu; add with a PopupMenu parameter appears later as _add.
            java.beans.MethodDescriptor _remove = new java.beans.MethodDescriptor(c.getMethod("remove", new Class[] { (menuComponentClassCache != null) ? menuComponentClassCache : (menuComponentClassCache = loadClass("java.awt.MenuComponent")) }));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _setName = new java.beans.MethodDescriptor(c.getMethod("setName", new Class[] { (stringClassCache != null) ? stringClassCache : (stringClassCache = loadClass("java.lang.String")) }));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            // list has five overloads in this method: no arguments here, then PrintWriter with int
            // (_list1), PrintWriter (_list2), PrintStream with int (_list3) and PrintStream
            // (_list4); each needs its exact parameter array.
            java.beans.MethodDescriptor _list = new java.beans.MethodDescriptor(c.getMethod("list", new Class[] {}));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _update = new java.beans.MethodDescriptor(c.getMethod("update", new Class[] { (graphicsClassCache != null) ? graphicsClassCache : (graphicsClassCache = loadClass("java.awt.Graphics")) }));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            // setFont takes a Font parameter drawn from fontClassCache, which getFontMetrics
            // reuses later.
            java.beans.MethodDescriptor _setFont = new java.beans.MethodDescriptor(c.getMethod("setFont", new Class[] { (fontClassCache != null) ? fontClassCache : (fontClassCache = loadClass("java.awt.Font")) }));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _getDropTarget = new java.beans.MethodDescriptor(c.getMethod("getDropTarget", new Class[] {}));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _requestFocus = new java.beans.MethodDescriptor(c.getMethod("requestFocus", new Class[] {}));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            // resize with two ints; the Dimension overload is _resize1, and setSize, setBounds and
            // reshape are the related resizing methods described separately.
            java.beans.MethodDescriptor _resize = new java.beans.MethodDescriptor(c.getMethod("resize", new Class[] { int.class, int.class }));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _removeComponentListener = new java.beans.MethodDescriptor(c.getMethod("removeComponentListener", new Class[] { (componentListenerClassCache != null) ? componentListenerClassCache : (componentListenerClassCache = loadClass("java.awt.event.ComponentListener")) }));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            // repaint has four described overloads: none here, then long plus four ints
            // (_repaint1), four ints (_repaint2) and a single long (_repaint3).
            java.beans.MethodDescriptor _repaint = new java.beans.MethodDescriptor(c.getMethod("repaint", new Class[] {}));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            // getListeners is resolved with a single java.lang.Class parameter, the only place
            // classClassCache is used.
            java.beans.MethodDescriptor _getListeners = new java.beans.MethodDescriptor(c.getMethod("getListeners", new Class[] { (classClassCache != null) ? classClassCache : (classClassCache = loadClass("java.lang.Class")) }));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _add = new java.beans.MethodDescriptor(c.getMethod("add", new Class[] { (popupMenuClassCache != null) ? popupMenuClassCache : (popupMenuClassCache = loadClass("java.awt.PopupMenu")) }));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _getForeground = new java.beans.MethodDescriptor(c.getMethod("getForeground", new Class[] {}));  // No I18N

            c = (scrollbarClassCache != null) ? scrollbarClassCache : (scrollbarClassCache = loadClass("java.awt.Scrollbar"));
            // setValue with one int is resolved on Scrollbar, the same method that backs the value
            // property's write method.
            java.beans.MethodDescriptor _setValue = new java.beans.MethodDescriptor(c.getMethod("setValue", new Class[] { int.class }));  // No I18N

            c = (scrollbarClassCache != null) ? scrollbarClassCache : (scrollbarClassCache = loadClass("java.awt.Scrollbar"));
            // getBlockIncrement comes from Scrollbar; its setter is built later as
            // _setBlockIncrement.
            java.beans.MethodDescriptor _getBlockIncrement = new java.beans.MethodDescriptor(c.getMethod("getBlockIncrement", new Class[] {}));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _removeMouseMotionListener = new java.beans.MethodDescriptor(c.getMethod("removeMouseMotionListener", new Class[] { (mouseMotionListenerClassCache != null) ? mouseMotionListenerClassCache : (mouseMotionListenerClassCache = loadClass("java.awt.event.MouseMotionListener")) }));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _getY = new java.beans.MethodDescriptor(c.getMethod("getY", new Class[] {}));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _getX = new java.beans.MethodDescriptor(c.getMethod("getX", new Class[] {}));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _getPreferredSize = new java.beans.MethodDescriptor(c.getMethod("getPreferredSize", new Class[] {}));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _getWidth = new java.beans.MethodDescriptor(c.getMethod("getWidth", new Class[] {}));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            // setBackground takes a Color; colorClassCache is reused for setForeground further
            // down.
            java.beans.MethodDescriptor _setBackground = new java.beans.MethodDescriptor(c.getMethod("setBackground", new Class[] { (colorClassCache != null) ? colorClassCache : (colorClassCache = loadClass("java.awt.Color")) }));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            // This repaint overload takes a long followed by four ints; the primitive class
            // literals long.class and int.class are used directly because primitives need no
            // cache.
            java.beans.MethodDescriptor _repaint1 = new java.beans.MethodDescriptor(c.getMethod("repaint", new Class[] { long.class, int.class, int.class, int.class, int.class }));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _move = new java.beans.MethodDescriptor(c.getMethod("move", new Class[] { int.class, int.class }));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            // contains with a Point parameter; pointClassCache is also used by getComponentAt1,
            // setLocation1 and getLocation1.
            java.beans.MethodDescriptor _contains = new java.beans.MethodDescriptor(c.getMethod("contains", new Class[] { (pointClassCache != null) ? pointClassCache : (pointClassCache = loadClass("java.awt.Point")) }));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _transferFocus = new java.beans.MethodDescriptor(c.getMethod("transferFocus", new Class[] {}));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _removeHierarchyListener = new java.beans.MethodDescriptor(c.getMethod("removeHierarchyListener", new Class[] { (hierarchyListenerClassCache != null) ? hierarchyListenerClassCache : (hierarchyListenerClassCache = loadClass("java.awt.event.HierarchyListener")) }));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _getComponentOrientation = new java.beans.MethodDescriptor(c.getMethod("getComponentOrientation", new Class[] {}));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            // size is the older no-argument name; getSize with no arguments is described
            // separately as _getSize1.
            java.beans.MethodDescriptor _size = new java.beans.MethodDescriptor(c.getMethod("size", new Class[] {}));  // No I18N

            c = (scrollbarClassCache != null) ? scrollbarClassCache : (scrollbarClassCache = loadClass("java.awt.Scrollbar"));
            java.beans.MethodDescriptor _getPageIncrement = new java.beans.MethodDescriptor(c.getMethod("getPageIncrement", new Class[] {}));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _isValid = new java.beans.MethodDescriptor(c.getMethod("isValid", new Class[] {}));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            // list overload taking a PrintWriter and an int; printWriterClassCache is filled here
            // on first use if _list2 has not already done so.
            java.beans.MethodDescriptor _list1 = new java.beans.MethodDescriptor(c.getMethod("list", new Class[] { (printWriterClassCache != null) ? printWriterClassCache : (printWriterClassCache = loadClass("java.io.PrintWriter")), int.class }));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _setCursor = new java.beans.MethodDescriptor(c.getMethod("setCursor", new Class[] { (cursorClassCache != null) ? cursorClassCache : (cursorClassCache = loadClass("java.awt.Cursor")) }));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            // The boolean overload of enable, distinct from the no-argument form at _enable.
            java.beans.MethodDescriptor _enable1 = new java.beans.MethodDescriptor(c.getMethod("enable", new Class[] { boolean.class }));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _isDoubleBuffered = new java.beans.MethodDescriptor(c.getMethod("isDoubleBuffered", new Class[] {}));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _addNotify = new java.beans.MethodDescriptor(c.getMethod("addNotify", new Class[] {}));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _isVisible = new java.beans.MethodDescriptor(c.getMethod("isVisible", new Class[] {}));  // No I18N

            c = (scrollbarClassCache != null) ? scrollbarClassCache : (scrollbarClassCache = loadClass("java.awt.Scrollbar"));
            // setPageIncrement with one int, on Scrollbar; the related setBlockIncrement,
            // setUnitIncrement and setLineIncrement are described separately.
            java.beans.MethodDescriptor _setPageIncrement = new java.beans.MethodDescriptor(c.getMethod("setPageIncrement", new Class[] { int.class }));  // No I18N

            c = (scrollbarClassCache != null) ? scrollbarClassCache : (scrollbarClassCache = loadClass("java.awt.Scrollbar"));
            // setValues takes four ints, the Scrollbar method that sets value, visible amount,
            // minimum and maximum in one call; getMethod matches it only by this four-int
            // signature.
            java.beans.MethodDescriptor _setValues = new java.beans.MethodDescriptor(c.getMethod("setValues", new Class[] { int.class, int.class, int.class, int.class }));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _invalidate = new java.beans.MethodDescriptor(c.getMethod("invalidate", new Class[] {}));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _layout = new java.beans.MethodDescriptor(c.getMethod("layout", new Class[] {}));  // No I18N

            c = (scrollbarClassCache != null) ? scrollbarClassCache : (scrollbarClassCache = loadClass("java.awt.Scrollbar"));
            // addAdjustmentListener is one of the few listener methods resolved on Scrollbar
            // rather than Component, since only the scrollbar declares it.
            java.beans.MethodDescriptor _addAdjustmentListener = new java.beans.MethodDescriptor(c.getMethod("addAdjustmentListener", new Class[] { (adjustmentListenerClassCache != null) ? adjustmentListenerClassCache : (adjustmentListenerClassCache = loadClass("java.awt.event.AdjustmentListener")) }));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            // This getSize takes a Dimension parameter; the suffix-free name here and _getSize1
            // for the no-argument form show the suffix follows build order, not arity.
            java.beans.MethodDescriptor _getSize = new java.beans.MethodDescriptor(c.getMethod("getSize", new Class[] { (dimensionClassCache != null) ? dimensionClassCache : (dimensionClassCache = loadClass("java.awt.Dimension")) }));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            // prepareImage with an Image and an ImageObserver; the overload that adds width and
            // height ints between them is _prepareImage1.
            java.beans.MethodDescriptor _prepareImage = new java.beans.MethodDescriptor(c.getMethod("prepareImage", new Class[] { (imageClassCache != null) ? imageClassCache : (imageClassCache = loadClass("java.awt.Image")), (imageObserverClassCache != null) ? imageObserverClassCache : (imageObserverClassCache = loadClass("java.awt.image.ImageObserver")) }));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _getAccessibleContext = new java.beans.MethodDescriptor(c.getMethod("getAccessibleContext", new Class[] {}));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _enableInputMethods = new java.beans.MethodDescriptor(c.getMethod("enableInputMethods", new Class[] { boolean.class }));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _removeMouseListener = new java.beans.MethodDescriptor(c.getMethod("removeMouseListener", new Class[] { (mouseListenerClassCache != null) ? mouseListenerClassCache : (mouseListenerClassCache = loadClass("java.awt.event.MouseListener")) }));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            // mouseExit takes the older java.awt.Event plus two int coordinates, the same shape
            // used by mouseEnter, mouseUp, mouseDown, mouseMove and mouseDrag.
            java.beans.MethodDescriptor _mouseExit = new java.beans.MethodDescriptor(c.getMethod("mouseExit", new Class[] { (eventClassCache != null) ? eventClassCache : (eventClassCache = loadClass("java.awt.Event")), int.class, int.class }));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _getCursor = new java.beans.MethodDescriptor(c.getMethod("getCursor", new Class[] {}));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _getGraphicsConfiguration = new java.beans.MethodDescriptor(c.getMethod("getGraphicsConfiguration", new Class[] {}));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _print = new java.beans.MethodDescriptor(c.getMethod("print", new Class[] { (graphicsClassCache != null) ? graphicsClassCache : (graphicsClassCache = loadClass("java.awt.Graphics")) }));  // No I18N

            c = (scrollbarClassCache != null) ? scrollbarClassCache : (scrollbarClassCache = loadClass("java.awt.Scrollbar"));
            // setBlockIncrement with one int, resolved on Scrollbar.
            java.beans.MethodDescriptor _setBlockIncrement = new java.beans.MethodDescriptor(c.getMethod("setBlockIncrement", new Class[] { int.class }));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _mouseEnter = new java.beans.MethodDescriptor(c.getMethod("mouseEnter", new Class[] { (eventClassCache != null) ? eventClassCache : (eventClassCache = loadClass("java.awt.Event")), int.class, int.class }));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _getName = new java.beans.MethodDescriptor(c.getMethod("getName", new Class[] {}));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            // gotFocus takes an Event and an Object; lostFocus and action share this two-parameter
            // shape.
            java.beans.MethodDescriptor _gotFocus = new java.beans.MethodDescriptor(c.getMethod("gotFocus", new Class[] { (eventClassCache != null) ? eventClassCache : (eventClassCache = loadClass("java.awt.Event")), (objectClassCache != null) ? objectClassCache : (objectClassCache = loadClass("java.lang.Object")) }));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _action = new java.beans.MethodDescriptor(c.getMethod("action", new Class[] { (eventClassCache != null) ? eventClassCache : (eventClassCache = loadClass("java.awt.Event")), (objectClassCache != null) ? objectClassCache : (objectClassCache = loadClass("java.lang.Object")) }));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            // getPeer is looked up by name with no parameters; if getMethod cannot find it,
            // NoSuchMethodException discards the whole method list like any other missing entry.
            java.beans.MethodDescriptor _getPeer = new java.beans.MethodDescriptor(c.getMethod("getPeer", new Class[] {}));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _setEnabled = new java.beans.MethodDescriptor(c.getMethod("setEnabled", new Class[] { boolean.class }));  // No I18N

            c = (objectClassCache != null) ? objectClassCache : (objectClassCache = loadClass("java.lang.Object"));
            // wait overloads are resolved on Object: a long here, a long and an int as _wait1, and
            // none as _wait2.
            java.beans.MethodDescriptor _wait = new java.beans.MethodDescriptor(c.getMethod("wait", new Class[] { long.class }));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _isFocusTraversable = new java.beans.MethodDescriptor(c.getMethod("isFocusTraversable", new Class[] {}));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _getFont = new java.beans.MethodDescriptor(c.getMethod("getFont", new Class[] {}));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _mouseUp = new java.beans.MethodDescriptor(c.getMethod("mouseUp", new Class[] { (eventClassCache != null) ? eventClassCache : (eventClassCache = loadClass("java.awt.Event")), int.class, int.class }));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _deliverEvent = new java.beans.MethodDescriptor(c.getMethod("deliverEvent", new Class[] { (eventClassCache != null) ? eventClassCache : (eventClassCache = loadClass("java.awt.Event")) }));  // No I18N

            c = (objectClassCache != null) ? objectClassCache : (objectClassCache = loadClass("java.lang.Object"));
            java.beans.MethodDescriptor _wait1 = new java.beans.MethodDescriptor(c.getMethod("wait", new Class[] { long.class, int.class }));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            // checkImage with an Image, two ints and an ImageObserver; the two-parameter form
            // without sizes is _checkImage1.
            java.beans.MethodDescriptor _checkImage = new java.beans.MethodDescriptor(c.getMethod("checkImage", new Class[] { (imageClassCache != null) ? imageClassCache : (imageClassCache = loadClass("java.awt.Image")), int.class, int.class, (imageObserverClassCache != null) ? imageObserverClassCache : (imageObserverClassCache = loadClass("java.awt.image.ImageObserver")) }));  // No I18N

            c = (scrollbarClassCache != null) ? scrollbarClassCache : (scrollbarClassCache = loadClass("java.awt.Scrollbar"));
            // getOrientation on Scrollbar, the read side of the orientation property also
            // described in getPropertyDescriptors.
            java.beans.MethodDescriptor _getOrientation = new java.beans.MethodDescriptor(c.getMethod("getOrientation", new Class[] {}));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _disable = new java.beans.MethodDescriptor(c.getMethod("disable", new Class[] {}));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _getColorModel = new java.beans.MethodDescriptor(c.getMethod("getColorModel", new Class[] {}));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _getSize1 = new java.beans.MethodDescriptor(c.getMethod("getSize", new Class[] {}));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            // createImage with two ints for width and height; the ImageProducer overload is
            // _createImage1 near the end.
            java.beans.MethodDescriptor _createImage = new java.beans.MethodDescriptor(c.getMethod("createImage", new Class[] { int.class, int.class }));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _removeKeyListener = new java.beans.MethodDescriptor(c.getMethod("removeKeyListener", new Class[] { (keyListenerClassCache != null) ? keyListenerClassCache : (keyListenerClassCache = loadClass("java.awt.event.KeyListener")) }));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _nextFocus = new java.beans.MethodDescriptor(c.getMethod("nextFocus", new Class[] {}));  // No I18N

            c = (scrollbarClassCache != null) ? scrollbarClassCache : (scrollbarClassCache = loadClass("java.awt.Scrollbar"));
            // getVisibleAmount with no parameters on Scrollbar.
            java.beans.MethodDescriptor _getVisibleAmount = new java.beans.MethodDescriptor(c.getMethod("getVisibleAmount", new Class[] {}));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _paintAll = new java.beans.MethodDescriptor(c.getMethod("paintAll", new Class[] { (graphicsClassCache != null) ? graphicsClassCache : (graphicsClassCache = loadClass("java.awt.Graphics")) }));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _setLocale = new java.beans.MethodDescriptor(c.getMethod("setLocale", new Class[] { (localeClassCache != null) ? localeClassCache : (localeClassCache = loadClass("java.util.Locale")) }));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _isOpaque = new java.beans.MethodDescriptor(c.getMethod("isOpaque", new Class[] {}));  // No I18N

            c = (scrollbarClassCache != null) ? scrollbarClassCache : (scrollbarClassCache = loadClass("java.awt.Scrollbar"));
            // getVisible is resolved on Scrollbar and is a different method from
            // Component.isVisible; both are published as separate method descriptors.
            java.beans.MethodDescriptor _getVisible = new java.beans.MethodDescriptor(c.getMethod("getVisible", new Class[] {}));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _getLocation = new java.beans.MethodDescriptor(c.getMethod("getLocation", new Class[] {}));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _location = new java.beans.MethodDescriptor(c.getMethod("location", new Class[] {}));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _getToolkit = new java.beans.MethodDescriptor(c.getMethod("getToolkit", new Class[] {}));  // No I18N

            c = (objectClassCache != null) ? objectClassCache : (objectClassCache = loadClass("java.lang.Object"));
            java.beans.MethodDescriptor _wait2 = new java.beans.MethodDescriptor(c.getMethod("wait", new Class[] {}));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _repaint2 = new java.beans.MethodDescriptor(c.getMethod("repaint", new Class[] { int.class, int.class, int.class, int.class }));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            // The Point overload of getComponentAt, paired with the two-int form at
            // _getComponentAt.
            java.beans.MethodDescriptor _getComponentAt1 = new java.beans.MethodDescriptor(c.getMethod("getComponentAt", new Class[] { (pointClassCache != null) ? pointClassCache : (pointClassCache = loadClass("java.awt.Point")) }));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _getBounds = new java.beans.MethodDescriptor(c.getMethod("getBounds", new Class[] {}));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _isShowing = new java.beans.MethodDescriptor(c.getMethod("isShowing", new Class[] {}));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _list2 = new java.beans.MethodDescriptor(c.getMethod("list", new Class[] { (printWriterClassCache != null) ? printWriterClassCache : (printWriterClassCache = loadClass("java.io.PrintWriter")) }));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _getBackground = new java.beans.MethodDescriptor(c.getMethod("getBackground", new Class[] {}));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _minimumSize = new java.beans.MethodDescriptor(c.getMethod("minimumSize", new Class[] {}));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            // dispatchEvent is looked up with the newer AWTEvent parameter, unlike deliverEvent,
            // postEvent and handleEvent, which take java.awt.Event.
            java.beans.MethodDescriptor _dispatchEvent = new java.beans.MethodDescriptor(c.getMethod("dispatchEvent", new Class[] { (awtEventClassCache != null) ? awtEventClassCache : (awtEventClassCache = loadClass("java.awt.AWTEvent")) }));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _removePropertyChangeListener = new java.beans.MethodDescriptor(c.getMethod("removePropertyChangeListener", new Class[] { (propertyChangeListenerClassCache != null) ? propertyChangeListenerClassCache : (propertyChangeListenerClassCache = loadClass("java.beans.PropertyChangeListener")) }));  // No I18N

            c = (scrollbarClassCache != null) ? scrollbarClassCache : (scrollbarClassCache = loadClass("java.awt.Scrollbar"));
            java.beans.MethodDescriptor _getUnitIncrement = new java.beans.MethodDescriptor(c.getMethod("getUnitIncrement", new Class[] {}));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            // The two-argument addPropertyChangeListener takes a property name String and a
            // listener; stringClassCache, first filled for setName, is reused here.
            java.beans.MethodDescriptor _addPropertyChangeListener1 = new java.beans.MethodDescriptor(c.getMethod("addPropertyChangeListener", new Class[] { (stringClassCache != null) ? stringClassCache : (stringClassCache = loadClass("java.lang.String")), (propertyChangeListenerClassCache != null) ? propertyChangeListenerClassCache : (propertyChangeListenerClassCache = loadClass("java.beans.PropertyChangeListener")) }));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _getParent = new java.beans.MethodDescriptor(c.getMethod("getParent", new Class[] {}));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _getLocale = new java.beans.MethodDescriptor(c.getMethod("getLocale", new Class[] {}));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            // setLocation with a Point; the two-int form is _setLocation.
            java.beans.MethodDescriptor _setLocation1 = new java.beans.MethodDescriptor(c.getMethod("setLocation", new Class[] { (pointClassCache != null) ? pointClassCache : (pointClassCache = loadClass("java.awt.Point")) }));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _show = new java.beans.MethodDescriptor(c.getMethod("show", new Class[] {}));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            // prepareImage with an Image, two ints and an ImageObserver, the four-parameter
            // overload.
            java.beans.MethodDescriptor _prepareImage1 = new java.beans.MethodDescriptor(c.getMethod("prepareImage", new Class[] { (imageClassCache != null) ? imageClassCache : (imageClassCache = loadClass("java.awt.Image")), int.class, int.class, (imageObserverClassCache != null) ? imageObserverClassCache : (imageObserverClassCache = loadClass("java.awt.image.ImageObserver")) }));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _getMaximumSize = new java.beans.MethodDescriptor(c.getMethod("getMaximumSize", new Class[] {}));  // No I18N

            c = (scrollbarClassCache != null) ? scrollbarClassCache : (scrollbarClassCache = loadClass("java.awt.Scrollbar"));
            // getValue on Scrollbar, the read method also named by the value property.
            java.beans.MethodDescriptor _getValue = new java.beans.MethodDescriptor(c.getMethod("getValue", new Class[] {}));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _handleEvent = new java.beans.MethodDescriptor(c.getMethod("handleEvent", new Class[] { (eventClassCache != null) ? eventClassCache : (eventClassCache = loadClass("java.awt.Event")) }));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            // list with a PrintStream and an int; printStreamClassCache is reused by _list4.
            java.beans.MethodDescriptor _list3 = new java.beans.MethodDescriptor(c.getMethod("list", new Class[] { (printStreamClassCache != null) ? printStreamClassCache : (printStreamClassCache = loadClass("java.io.PrintStream")), int.class }));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _removeFocusListener = new java.beans.MethodDescriptor(c.getMethod("removeFocusListener", new Class[] { (focusListenerClassCache != null) ? focusListenerClassCache : (focusListenerClassCache = loadClass("java.awt.event.FocusListener")) }));  // No I18N

            c = (scrollbarClassCache != null) ? scrollbarClassCache : (scrollbarClassCache = loadClass("java.awt.Scrollbar"));
            // setOrientation with one int, on Scrollbar.
            java.beans.MethodDescriptor _setOrientation = new java.beans.MethodDescriptor(c.getMethod("setOrientation", new Class[] { int.class }));  // No I18N

            c = (scrollbarClassCache != null) ? scrollbarClassCache : (scrollbarClassCache = loadClass("java.awt.Scrollbar"));
            // setVisibleAmount with one int, on Scrollbar.
            java.beans.MethodDescriptor _setVisibleAmount = new java.beans.MethodDescriptor(c.getMethod("setVisibleAmount", new Class[] { int.class }));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _getInputMethodRequests = new java.beans.MethodDescriptor(c.getMethod("getInputMethodRequests", new Class[] {}));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _postEvent = new java.beans.MethodDescriptor(c.getMethod("postEvent", new Class[] { (eventClassCache != null) ? eventClassCache : (eventClassCache = loadClass("java.awt.Event")) }));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _mouseDown = new java.beans.MethodDescriptor(c.getMethod("mouseDown", new Class[] { (eventClassCache != null) ? eventClassCache : (eventClassCache = loadClass("java.awt.Event")), int.class, int.class }));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _getTreeLock = new java.beans.MethodDescriptor(c.getMethod("getTreeLock", new Class[] {}));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _getGraphics = new java.beans.MethodDescriptor(c.getMethod("getGraphics", new Class[] {}));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            // setBounds with four ints; the Rectangle overload is _setBounds1 and reshape takes
            // the same four ints.
            java.beans.MethodDescriptor _setBounds = new java.beans.MethodDescriptor(c.getMethod("setBounds", new Class[] { int.class, int.class, int.class, int.class }));  // No I18N

            c = (scrollbarClassCache != null) ? scrollbarClassCache : (scrollbarClassCache = loadClass("java.awt.Scrollbar"));
            // setUnitIncrement with one int on Scrollbar.
            java.beans.MethodDescriptor _setUnitIncrement = new java.beans.MethodDescriptor(c.getMethod("setUnitIncrement", new Class[] { int.class }));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _hide = new java.beans.MethodDescriptor(c.getMethod("hide", new Class[] {}));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _doLayout = new java.beans.MethodDescriptor(c.getMethod("doLayout", new Class[] {}));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _removeInputMethodListener = new java.beans.MethodDescriptor(c.getMethod("removeInputMethodListener", new Class[] { (inputMethodListenerClassCache != null) ? inputMethodListenerClassCache : (inputMethodListenerClassCache = loadClass("java.awt.event.InputMethodListener")) }));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            // getLocation with a Point parameter; the no-argument form is _getLocation.
            java.beans.MethodDescriptor _getLocation1 = new java.beans.MethodDescriptor(c.getMethod("getLocation", new Class[] { (pointClassCache != null) ? pointClassCache : (pointClassCache = loadClass("java.awt.Point")) }));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _mouseMove = new java.beans.MethodDescriptor(c.getMethod("mouseMove", new Class[] { (eventClassCache != null) ? eventClassCache : (eventClassCache = loadClass("java.awt.Event")), int.class, int.class }));  // No I18N

            c = (scrollbarClassCache != null) ? scrollbarClassCache : (scrollbarClassCache = loadClass("java.awt.Scrollbar"));
            // getLineIncrement on Scrollbar; its setter is _setLineIncrement.
            java.beans.MethodDescriptor _getLineIncrement = new java.beans.MethodDescriptor(c.getMethod("getLineIncrement", new Class[] {}));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _setVisible = new java.beans.MethodDescriptor(c.getMethod("setVisible", new Class[] { boolean.class }));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _paint = new java.beans.MethodDescriptor(c.getMethod("paint", new Class[] { (graphicsClassCache != null) ? graphicsClassCache : (graphicsClassCache = loadClass("java.awt.Graphics")) }));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _checkImage1 = new java.beans.MethodDescriptor(c.getMethod("checkImage", new Class[] { (imageClassCache != null) ? imageClassCache : (imageClassCache = loadClass("java.awt.Image")), (imageObserverClassCache != null) ? imageObserverClassCache : (imageObserverClassCache = loadClass("java.awt.image.ImageObserver")) }));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _getInputContext = new java.beans.MethodDescriptor(c.getMethod("getInputContext", new Class[] {}));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _addMouseMotionListener = new java.beans.MethodDescriptor(c.getMethod("addMouseMotionListener", new Class[] { (mouseMotionListenerClassCache != null) ? mouseMotionListenerClassCache : (mouseMotionListenerClassCache = loadClass("java.awt.event.MouseMotionListener")) }));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _getFontMetrics = new java.beans.MethodDescriptor(c.getMethod("getFontMetrics", new Class[] { (fontClassCache != null) ? fontClassCache : (fontClassCache = loadClass("java.awt.Font")) }));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            // keyDown takes an Event and an int key; keyUp uses the same pair.
            java.beans.MethodDescriptor _keyDown = new java.beans.MethodDescriptor(c.getMethod("keyDown", new Class[] { (eventClassCache != null) ? eventClassCache : (eventClassCache = loadClass("java.awt.Event")), int.class }));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            // resize with a Dimension parameter, paired with the two-int _resize.
            java.beans.MethodDescriptor _resize1 = new java.beans.MethodDescriptor(c.getMethod("resize", new Class[] { (dimensionClassCache != null) ? dimensionClassCache : (dimensionClassCache = loadClass("java.awt.Dimension")) }));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _addComponentListener = new java.beans.MethodDescriptor(c.getMethod("addComponentListener", new Class[] { (componentListenerClassCache != null) ? componentListenerClassCache : (componentListenerClassCache = loadClass("java.awt.event.ComponentListener")) }));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _hasFocus = new java.beans.MethodDescriptor(c.getMethod("hasFocus", new Class[] {}));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _repaint3 = new java.beans.MethodDescriptor(c.getMethod("repaint", new Class[] { long.class }));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            // contains with two ints, the coordinate overload of _contains.
            java.beans.MethodDescriptor _contains1 = new java.beans.MethodDescriptor(c.getMethod("contains", new Class[] { int.class, int.class }));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _reshape = new java.beans.MethodDescriptor(c.getMethod("reshape", new Class[] { int.class, int.class, int.class, int.class }));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _getLocationOnScreen = new java.beans.MethodDescriptor(c.getMethod("getLocationOnScreen", new Class[] {}));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _setForeground = new java.beans.MethodDescriptor(c.getMethod("setForeground", new Class[] { (colorClassCache != null) ? colorClassCache : (colorClassCache = loadClass("java.awt.Color")) }));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _addMouseListener = new java.beans.MethodDescriptor(c.getMethod("addMouseListener", new Class[] { (mouseListenerClassCache != null) ? mouseListenerClassCache : (mouseListenerClassCache = loadClass("java.awt.event.MouseListener")) }));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            // setBounds with a Rectangle; rectangleClassCache is reused by the getBounds overload
            // at _getBounds1.
            java.beans.MethodDescriptor _setBounds1 = new java.beans.MethodDescriptor(c.getMethod("setBounds", new Class[] { (rectangleClassCache != null) ? rectangleClassCache : (rectangleClassCache = loadClass("java.awt.Rectangle")) }));  // No I18N

            c = (scrollbarClassCache != null) ? scrollbarClassCache : (scrollbarClassCache = loadClass("java.awt.Scrollbar"));
            java.beans.MethodDescriptor _getMinimum = new java.beans.MethodDescriptor(c.getMethod("getMinimum", new Class[] {}));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _setSize1 = new java.beans.MethodDescriptor(c.getMethod("setSize", new Class[] { (dimensionClassCache != null) ? dimensionClassCache : (dimensionClassCache = loadClass("java.awt.Dimension")) }));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _isLightweight = new java.beans.MethodDescriptor(c.getMethod("isLightweight", new Class[] {}));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _addKeyListener = new java.beans.MethodDescriptor(c.getMethod("addKeyListener", new Class[] { (keyListenerClassCache != null) ? keyListenerClassCache : (keyListenerClassCache = loadClass("java.awt.event.KeyListener")) }));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            // setDropTarget is resolved with a java.awt.dnd.DropTarget parameter, the only use of
            // dropTargetClassCache.
            java.beans.MethodDescriptor _setDropTarget = new java.beans.MethodDescriptor(c.getMethod("setDropTarget", new Class[] { (dropTargetClassCache != null) ? dropTargetClassCache : (dropTargetClassCache = loadClass("java.awt.dnd.DropTarget")) }));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _bounds = new java.beans.MethodDescriptor(c.getMethod("bounds", new Class[] {}));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _addHierarchyListener = new java.beans.MethodDescriptor(c.getMethod("addHierarchyListener", new Class[] { (hierarchyListenerClassCache != null) ? hierarchyListenerClassCache : (hierarchyListenerClassCache = loadClass("java.awt.event.HierarchyListener")) }));  // No I18N

            c = (scrollbarClassCache != null) ? scrollbarClassCache : (scrollbarClassCache = loadClass("java.awt.Scrollbar"));
            // setLineIncrement with one int on Scrollbar.
            java.beans.MethodDescriptor _setLineIncrement = new java.beans.MethodDescriptor(c.getMethod("setLineIncrement", new Class[] { int.class }));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            // show with a boolean; the no-argument show is described as _show.
            java.beans.MethodDescriptor _show1 = new java.beans.MethodDescriptor(c.getMethod("show", new Class[] { boolean.class }));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _list4 = new java.beans.MethodDescriptor(c.getMethod("list", new Class[] { (printStreamClassCache != null) ? printStreamClassCache : (printStreamClassCache = loadClass("java.io.PrintStream")) }));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _keyUp = new java.beans.MethodDescriptor(c.getMethod("keyUp", new Class[] { (eventClassCache != null) ? eventClassCache : (eventClassCache = loadClass("java.awt.Event")), int.class }));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _locate = new java.beans.MethodDescriptor(c.getMethod("locate", new Class[] { int.class, int.class }));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _isDisplayable = new java.beans.MethodDescriptor(c.getMethod("isDisplayable", new Class[] {}));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            // The two-argument removePropertyChangeListener, mirroring _addPropertyChangeListener1
            // with a String name and a listener.
            java.beans.MethodDescriptor _removePropertyChangeListener1 = new java.beans.MethodDescriptor(c.getMethod("removePropertyChangeListener", new Class[] { (stringClassCache != null) ? stringClassCache : (stringClassCache = loadClass("java.lang.String")), (propertyChangeListenerClassCache != null) ? propertyChangeListenerClassCache : (propertyChangeListenerClassCache = loadClass("java.beans.PropertyChangeListener")) }));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _mouseDrag = new java.beans.MethodDescriptor(c.getMethod("mouseDrag", new Class[] { (eventClassCache != null) ? eventClassCache : (eventClassCache = loadClass("java.awt.Event")), int.class, int.class }));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            // getBounds with a Rectangle parameter; the no-argument form is _getBounds.
            java.beans.MethodDescriptor _getBounds1 = new java.beans.MethodDescriptor(c.getMethod("getBounds", new Class[] { (rectangleClassCache != null) ? rectangleClassCache : (rectangleClassCache = loadClass("java.awt.Rectangle")) }));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _getHeight = new java.beans.MethodDescriptor(c.getMethod("getHeight", new Class[] {}));  // No I18N

            c = (scrollbarClassCache != null) ? scrollbarClassCache : (scrollbarClassCache = loadClass("java.awt.Scrollbar"));
            // getMaximum on Scrollbar, the read side of the maximum property.
            java.beans.MethodDescriptor _getMaximum = new java.beans.MethodDescriptor(c.getMethod("getMaximum", new Class[] {}));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            java.beans.MethodDescriptor _lostFocus = new java.beans.MethodDescriptor(c.getMethod("lostFocus", new Class[] { (eventClassCache != null) ? eventClassCache : (eventClassCache = loadClass("java.awt.Event")), (objectClassCache != null) ? objectClassCache : (objectClassCache = loadClass("java.lang.Object")) }));  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            // createImage with an ImageProducer, the last descriptor built and the only use of
            // imageProducerClassCache.
            java.beans.MethodDescriptor _createImage1 = new java.beans.MethodDescriptor(c.getMethod("createImage", new Class[] { (imageProducerClassCache != null) ? imageProducerClassCache : (imageProducerClassCache = loadClass("java.awt.image.ImageProducer")) }));  // No I18N

            // Only descriptors named in this literal are published and in this order; a descriptor
            // built above but not listed is silently dropped, and a name listed twice would
            // publish that descriptor twice.
            return new java.beans.MethodDescriptor[] { _setComponentOrientation, _hashCode, _addFocusListener, _addHierarchyBoundsListener, _getComponentAt, _notifyAll, _setMinimum, _removeAdjustmentListener, _equals, _addPropertyChangeListener, _isEnabled, _removeHierarchyBoundsListener, _preferredSize, _enable, _toString, _inside, _setSize, _getAlignmentY, _getClass, _validate, _notify, _getAlignmentX, _addInputMethodListener, _setMaximum, _imageUpdate, _removeNotify, _printAll, _setLocation, _getMinimumSize, _remove, _setName, _list, _update, _setFont, _getDropTarget, _requestFocus, _resize, _removeComponentListener, _repaint, _getListeners, _add, _getForeground, _setValue, _getBlockIncrement, _removeMouseMotionListener, _getY, _getX, _getPreferredSize, _getWidth, _setBackground, _repaint1, _move, _contains, _transferFocus, _removeHierarchyListener, _getComponentOrientation, _size, _getPageIncrement, _isValid, _list1, _setCursor, _enable1, _isDoubleBuffered, _addNotify, _isVisible, _setPageIncrement, _setValues, _invalidate, _layout, _addAdjustmentListener, _getSize, _prepareImage, _getAccessibleContext, _enableInputMethods, _removeMouseListener, _mouseExit, _getCursor, _getGraphicsConfiguration, _print, _setBlockIncrement, _mouseEnter, _getName, _gotFocus, _action, _getPeer, _setEnabled, _wait, _isFocusTraversable, _getFont, _mouseUp, _deliverEvent, _wait1, _checkImage, _getOrientation, _disable, _getColorModel, _getSize1, _createImage, _removeKeyListener, _nextFocus, _getVisibleAmount, _paintAll, _setLocale, _isOpaque, _getVisible, _getLocation, _location, _getToolkit, _wait2, _repaint2, _getComponentAt1, _getBounds, _isShowing, _list2, _getBackground, _minimumSize, _dispatchEvent, _removePropertyChangeListener, _getUnitIncrement, _addPropertyChangeListener1, _getParent, _getLocale, _setLocation1, _show, _prepareImage1, _getMaximumSize, _getValue, _handleEvent, _list3, _removeFocusListener, _setOrientation, _setVisibleAmount, _getInputMethodRequests, _postEvent, _mouseDown, _getTreeLock, _getGraphics, _setBounds, _setUnitIncrement, _hide, _doLayout, _removeInputMethodListener, _getLocation1, _mouseMove, _getLineIncrement, _setVisible, _paint, _checkImage1, _getInputContext, _addMouseMotionListener, _getFontMetrics, _keyDown, _resize1, _addComponentListener, _hasFocus, _repaint3, _contains1, _reshape, _getLocationOnScreen, _setForeground, _addMouseListener, _setBounds1, _getMinimum, _setSize1, _isLightweight, _addKeyListener, _setDropTarget, _bounds, _addHierarchyListener, _setLineIncrement, _show1, _list4, _keyUp, _locate, _isDisplayable, _removePropertyChangeListener1, _mouseDrag, _getBounds1, _getHeight, _getMaximum, _lostFocus, _createImage1 };
        } catch (Exception e) {
            // NoSuchMethodException from any single getMethod lookup lands here, so one method
            // that cannot be resolved discards the whole list rather than that entry alone.
            e.printStackTrace();
            // A null method array lets the introspector derive methods by reflection instead.
            return null;
        }
    }


    public java.beans.EventSetDescriptor[] getEventSetDescriptors() {
        try {
            // Event sets are looked up on Component except the adjustment set, which uses
            // Scrollbar because only it declares the adjustment listener methods.
            Class c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            // The EventSetDescriptor constructor takes the source class, the event set name, the
            // listener interface, the names of its listener methods, and the add and remove method
            // names; it resolves the listener methods on the interface and the add and remove
            // methods on the source, throwing IntrospectionException if any is missing.
            java.beans.EventSetDescriptor _propertyChange = new java.beans.EventSetDescriptor(c, "propertyChange", (propertyChangeListenerClassCache != null) ? propertyChangeListenerClassCache : (propertyChangeListenerClassCache = loadClass("java.beans.PropertyChangeListener")), new String[] {"propertyChange"}, "addPropertyChangeListener", "removePropertyChangeListener");  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            // The component event set names four listener methods; each must exist on
            // ComponentListener or the constructor fails and the whole event set array is lost.
            java.beans.EventSetDescriptor _component = new java.beans.EventSetDescriptor(c, "component", (componentListenerClassCache != null) ? componentListenerClassCache : (componentListenerClassCache = loadClass("java.awt.event.ComponentListener")), new String[] {"componentHidden", "componentMoved", "componentResized", "componentShown"}, "addComponentListener", "removeComponentListener");  // No I18N

            c = (scrollbarClassCache != null) ? scrollbarClassCache : (scrollbarClassCache = loadClass("java.awt.Scrollbar"));
            // The adjustment set names adjustmentValueChanged as its only listener method and
            // resolves addAdjustmentListener and removeAdjustmentListener on Scrollbar.
            java.beans.EventSetDescriptor _adjustment = new java.beans.EventSetDescriptor(c, "adjustment", (adjustmentListenerClassCache != null) ? adjustmentListenerClassCache : (adjustmentListenerClassCache = loadClass("java.awt.event.AdjustmentListener")), new String[] {"adjustmentValueChanged"}, "addAdjustmentListener", "removeAdjustmentListener");  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            // mouseMotion covers mouseDragged and mouseMoved, kept separate from the mouse set
            // below because they belong to a different listener interface.
            java.beans.EventSetDescriptor _mouseMotion = new java.beans.EventSetDescriptor(c, "mouseMotion", (mouseMotionListenerClassCache != null) ? mouseMotionListenerClassCache : (mouseMotionListenerClassCache = loadClass("java.awt.event.MouseMotionListener")), new String[] {"mouseDragged", "mouseMoved"}, "addMouseMotionListener", "removeMouseMotionListener");  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            // The mouse set lists the five MouseListener methods: clicked, entered, exited,
            // pressed and released.
            java.beans.EventSetDescriptor _mouse = new java.beans.EventSetDescriptor(c, "mouse", (mouseListenerClassCache != null) ? mouseListenerClassCache : (mouseListenerClassCache = loadClass("java.awt.event.MouseListener")), new String[] {"mouseClicked", "mouseEntered", "mouseExited", "mousePressed", "mouseReleased"}, "addMouseListener", "removeMouseListener");  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            // The hierarchy set names one listener method, hierarchyChanged, added and removed
            // through the hierarchy listener methods on Component.
            java.beans.EventSetDescriptor _hierarchy = new java.beans.EventSetDescriptor(c, "hierarchy", (hierarchyListenerClassCache != null) ? hierarchyListenerClassCache : (hierarchyListenerClassCache = loadClass("java.awt.event.HierarchyListener")), new String[] {"hierarchyChanged"}, "addHierarchyListener", "removeHierarchyListener");  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            // The key set lists keyPressed, keyReleased and keyTyped, the three KeyListener
            // methods.
            java.beans.EventSetDescriptor _key = new java.beans.EventSetDescriptor(c, "key", (keyListenerClassCache != null) ? keyListenerClassCache : (keyListenerClassCache = loadClass("java.awt.event.KeyListener")), new String[] {"keyPressed", "keyReleased", "keyTyped"}, "addKeyListener", "removeKeyListener");  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            // The focus set pairs focusGained and focusLost with addFocusListener and
            // removeFocusListener.
            java.beans.EventSetDescriptor _focus = new java.beans.EventSetDescriptor(c, "focus", (focusListenerClassCache != null) ? focusListenerClassCache : (focusListenerClassCache = loadClass("java.awt.event.FocusListener")), new String[] {"focusGained", "focusLost"}, "addFocusListener", "removeFocusListener");  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            // hierarchyBounds lists ancestorMoved and ancestorResized, the two
            // HierarchyBoundsListener methods, distinct from the hierarchy set above.
            java.beans.EventSetDescriptor _hierarchyBounds = new java.beans.EventSetDescriptor(c, "hierarchyBounds", (hierarchyBoundsListenerClassCache != null) ? hierarchyBoundsListenerClassCache : (hierarchyBoundsListenerClassCache = loadClass("java.awt.event.HierarchyBoundsListener")), new String[] {"ancestorMoved", "ancestorResized"}, "addHierarchyBoundsListener", "removeHierarchyBoundsListener");  // No I18N

            c = (componentClassCache != null) ? componentClassCache : (componentClassCache = loadClass("java.awt.Component"));
            // inputMethod lists caretPositionChanged and inputMethodTextChanged on
            // InputMethodListener.
            java.beans.EventSetDescriptor _inputMethod = new java.beans.EventSetDescriptor(c, "inputMethod", (inputMethodListenerClassCache != null) ? inputMethodListenerClassCache : (inputMethodListenerClassCache = loadClass("java.awt.event.InputMethodListener")), new String[] {"caretPositionChanged", "inputMethodTextChanged"}, "addInputMethodListener", "removeInputMethodListener");  // No I18N

            // Ten event sets are published in this order; as with the other getters, a set must be
            // both built and listed here to appear.
            return new java.beans.EventSetDescriptor[] { _propertyChange, _component, _adjustment, _mouseMotion, _mouse, _hierarchy, _key, _focus, _hierarchyBounds, _inputMethod };
        } catch (Exception e) {
            // IntrospectionException from any one EventSetDescriptor ends up here and loses every
            // event set, not only the failing one.
            e.printStackTrace();
            // A null array makes the introspector find event sets by its own analysis of add and
            // remove listener methods.
            return null;
        }
    }


    // Resolves a class by name for the lazily filled class caches above.
    static Class loadClass(String s) {
        // Class.forName with one argument loads and initialises the class through the class loader
        // of this class. The checked ClassNotFoundException is wrapped in NoClassDefFoundError, an
        // Error, so a missing class is not caught by the getters' catch (Exception) blocks and
        // propagates to the caller instead of producing a null result.
        try { return Class.forName(s); } catch (ClassNotFoundException e) { throw new java.lang.NoClassDefFoundError(e.getMessage()); }
    }


}
