/*
 * Describes java.awt.List to the JavaBeans introspection machinery. It supplies a bean descriptor,
 * 21 property descriptors, 199 method descriptors and 11 event-set descriptors. Each getter builds
 * fresh descriptor objects on every call. Classes are resolved by name through loadClass, and each
 * resolved Class is cached in a static field, so later lookups in any getter skip Class.forName.
 * Members inherited from Component or Object are resolved against those classes, and List's own
 * members against List. A checked failure in a getter prints a stack trace and returns null for
 * that whole result, while a missing class escapes as NoClassDefFoundError.
 */
package java.awt;

import java.beans.BeanDescriptor;
import java.beans.EventSetDescriptor;
import java.beans.IndexedPropertyDescriptor;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * Extends SimpleBeanInfo, so any BeanInfo query not overridden here keeps the superclass default,
 * for example icons and default indexes. The four overrides are independent of each other and may
 * be called in any order. Their only shared state is the static class cache below, which each of
 * them fills on demand. No instance state exists, so one instance can answer repeated queries, and
 * every call allocates new descriptor objects rather than reusing earlier ones.
 */
public class ListBeanInfo extends SimpleBeanInfo {
    // Lazily loaded class references, filled in on first use.
    private static Class componentClass;
    private static Class propertyChangeListenerClass;
    private static Class componentListenerClass;
    private static Class mouseMotionListenerClass;
    private static Class mouseListenerClass;
    private static Class hierarchyListenerClass;
    private static Class keyListenerClass;
    /**
     * Cache for List itself. It serves as the bean class of the BeanDescriptor, of the
     * List-specific properties and methods, and as the source of the action and item event sets.
     * Every reader copies it into a local, checks for null and writes the result of loadClass
     * back, so at most the first reader pays for the lookup.
     */
    private static Class listClass;
    private static Class actionListenerClass;
    private static Class focusListenerClass;
    private static Class itemListenerClass;
    private static Class hierarchyBoundsListenerClass;
    private static Class inputMethodListenerClass;
    /**
     * Needed only as the parameter type of setComponentOrientation. It is filled inline inside
     * that lookup's parameter array rather than in a separate null-check block.
     */
    private static Class componentOrientationClass;
    /**
     * Serves two roles. It is the receiver for methods Object declares (hashCode, equals, notify,
     * notifyAll, toString, getClass and the three wait overloads). It is also a parameter type,
     * for equals and for the two-argument Event handlers gotFocus, action and lostFocus.
     */
    private static Class objectClass;
    /**
     * Parameter type for every String-taking lookup: List's add, remove, addItem and replaceItem,
     * Component's setName, and the named-property overloads of addPropertyChangeListener and
     * removePropertyChangeListener.
     */
    private static Class stringClass;
    private static Class imageClass;
    private static Class graphicsClass;
    private static Class menuComponentClass;
    private static Class fontClass;
    /**
     * Holds java.lang.Class used as a parameter type; only the getListeners lookup needs it,
     * because that method takes a Class argument.
     */
    private static Class classClass;
    private static Class popupMenuClass;
    private static Class colorClass;
    private static Class pointClass;
    /**
     * Parameter type for the two list overloads that write to a PrintWriter. The PrintStream
     * overloads use printStreamClass instead, so the four list variants are told apart by these
     * two fields plus an optional int.
     */
    private static Class printWriterClass;
    private static Class cursorClass;
    private static Class dimensionClass;
    /**
     * Parameter type shared by both prepareImage and both checkImage overloads, always in the last
     * position of their parameter lists.
     */
    private static Class imageObserverClass;
    /**
     * The Event type taken by the old-style handler methods such as mouseDown, mouseDrag, keyUp,
     * handleEvent, postEvent and deliverEvent. It is a different class from AWTEvent, which is
     * cached separately and serves only dispatchEvent.
     */
    private static Class eventClass;
    private static Class localeClass;
    private static Class awtEventClass;
    private static Class printStreamClass;
    private static Class rectangleClass;
    private static Class dropTargetClass;
    /**
     * Needed only for the final method lookup, the createImage overload that takes an
     * ImageProducer. The int pair overload needs no class loading at all.
     */
    private static Class imageProducerClass;

    /** BeanDescriptor */
    public BeanDescriptor getBeanDescriptor() {
        // Only Exception subclasses are caught here. A class that cannot be found surfaces from
        // loadClass as NoClassDefFoundError, which is an Error, so it passes straight through this
        // catch to the caller instead of producing a null result.
        try {
            // The lazy-load pattern repeated throughout this class: read the static cache into a
            // local, resolve by name only while it is still null, then publish the result. On the
            // first call listClass is null, loadClass("java.awt.List") runs and the field is set.
            // On a second call the null test fails and Class.forName is skipped.
            Class beanClass = listClass;
            if (beanClass == null) {
                beanClass = loadClass("java.awt.List");
                listClass = beanClass;
            }
            // The second argument is the customizer class. Null means this descriptor offers no
            // customizer, and the descriptor's name follows from the bean class's simple name.
            BeanDescriptor _desc = new BeanDescriptor(beanClass, null);
            // Attaches a named attribute, "isContainer", set to Boolean.FALSE. Any code that asks
            // the descriptor getValue("isContainer") receives that value, which marks a List as
            // not holding child components.
            _desc.setValue("isContainer", Boolean.FALSE);
            return _desc;
        } catch (Exception exc) {
            // On failure the stack trace goes to standard error and null is returned. A null bean
            // descriptor is the same answer SimpleBeanInfo gives by default, so an introspector
            // falls back to its own reflective analysis for this part.
            exc.printStackTrace();
            return null;
        }
    }

    /** PropertyDescriptor */
    public PropertyDescriptor[] getPropertyDescriptors() {

        // One local per exposed property, 21 in all. Every one is assigned inside the try before
        // the array is built, which the compiler's definite-assignment check relies on. The order
        // in the final array, not the order of these declarations, is what callers see.
        PropertyDescriptor _selectedItem;
        PropertyDescriptor _foreground;
        PropertyDescriptor _preferredSize;
        PropertyDescriptor _visible;
        PropertyDescriptor _minimumSize;
        PropertyDescriptor _selectedIndex;
        PropertyDescriptor _multipleSelections;
        PropertyDescriptor _visibleIndex;
        PropertyDescriptor _selectedIndexes;
        PropertyDescriptor _enabled;
        PropertyDescriptor _rows;
        PropertyDescriptor _accessibleContext;
        PropertyDescriptor _selectedItems;
        PropertyDescriptor _multipleMode;
        PropertyDescriptor _font;
        PropertyDescriptor _items;
        PropertyDescriptor _selectedObjects;
        PropertyDescriptor _background;
        PropertyDescriptor _item;
        PropertyDescriptor _itemCount;
        PropertyDescriptor _name;

        // A single try wraps every descriptor. An IntrospectionException from any one constructor,
        // for instance an accessor name that does not resolve on the given class, discards all the
        // descriptors already built. The method then returns null rather than a partial array.
        try {
            Class beanClass = listClass;
            if (beanClass == null) {
                beanClass = loadClass("java.awt.List");
                listClass = beanClass;
            }
            // A read-only property: the write-method name is null, so only getSelectedItem is
            // resolved on List. setBound(true) marks the property as one whose changes are
            // announced to PropertyChangeListeners, and a tool reading isBound() will see true.
            _selectedItem = new PropertyDescriptor ( "selectedItem", beanClass, "getSelectedItem", null ); // NOI18N
            _selectedItem.setBound (true);
            // From here the class passed to PropertyDescriptor switches to Component for
            // properties whose accessors Component declares. PropertyDescriptor resolves
            // getForeground and setForeground on that class, so both names must exist there or the
            // whole method fails.
            Class cls = componentClass;
            if (cls == null) {
                cls = loadClass("java.awt.Component");
                componentClass = cls;
            }
            _foreground = new PropertyDescriptor ( "foreground", cls, "getForeground", "setForeground" ); // NOI18N
            _foreground.setBound (true);
            // Tries first to describe preferredSize as an indexed property. The plain read name
            // and the indexed read name are both getPreferredSize; for the indexed form this
            // refers to the overload taking an int. Both write names are null, so the property is
            // read-only in either form.
            try {
                Class cls1 = listClass;
                if (cls1 == null) {
                    cls1 = loadClass("java.awt.List");
                    listClass = cls1;
                }
                _preferredSize = new IndexedPropertyDescriptor ( "preferredSize", cls1, "getPreferredSize", null, "getPreferredSize", null ); // NOI18N
            } catch (Exception e) {
                Class cls1 = listClass;
                if (cls1 == null) {
                    cls1 = loadClass("java.awt.List");
                    listClass = cls1;
                }
                _preferredSize = new PropertyDescriptor ( "preferredSize", cls1, "getPreferredSize", null ); // NOI18N
            }
            // setBound runs on whichever descriptor survived the try or the catch, so the bound
            // flag holds for both the indexed and the plain form. An exception thrown inside this
            // catch is not handled here and propagates to the outer try.
            _preferredSize.setBound (true);
            Class cls2 = componentClass;
            if (cls2 == null) {
                cls2 = loadClass("java.awt.Component");
                componentClass = cls2;
            }
            // Read through isVisible and written through setVisible, both resolved on Component.
            // Like enabled and name, this property is never marked bound, so its descriptor
            // reports isBound() as false.
            _visible = new PropertyDescriptor ( "visible", cls2, "isVisible", "setVisible" ); // NOI18N
            // Same indexed-then-plain fallback as for preferredSize, this time over getMinimumSize
            // and its int overload. The fallback again keeps only the no-argument getter and no
            // setter.
            try {
                Class cls3 = listClass;
                if (cls3 == null) {
                    cls3 = loadClass("java.awt.List");
                    listClass = cls3;
                }
                _minimumSize = new IndexedPropertyDescriptor ( "minimumSize", cls3, "getMinimumSize", null, "getMinimumSize", null ); // NOI18N
            } catch (Exception e) {
                Class cls3 = listClass;
                if (cls3 == null) {
                    cls3 = loadClass("java.awt.List");
                    listClass = cls3;
                }
                _minimumSize = new PropertyDescriptor ( "minimumSize", cls3, "getMinimumSize", null ); // NOI18N
            }
            _minimumSize.setBound (true);
            Class cls4 = listClass;
            if (cls4 == null) {
                cls4 = loadClass("java.awt.List");
                listClass = cls4;
            }
            // Read-only, resolved as getSelectedIndex on List; no setter is named.
            _selectedIndex = new PropertyDescriptor ( "selectedIndex", cls4, "getSelectedIndex", null ); // NOI18N
            _selectedIndex.setBound (true);
            Class cls5 = listClass;
            if (cls5 == null) {
                cls5 = loadClass("java.awt.List");
                listClass = cls5;
            }
            // The only write-only property here. The read name is null and setMultipleSelections
            // is the setter, so a tool can set the value through this descriptor but cannot read
            // it back. multipleMode, declared further down, names both a reader and a writer.
            _multipleSelections = new PropertyDescriptor ( "multipleSelections", cls5, null, "setMultipleSelections" ); // NOI18N
            _multipleSelections.setBound (true);
            Class cls6 = listClass;
            if (cls6 == null) {
                cls6 = loadClass("java.awt.List");
                listClass = cls6;
            }
            // visibleIndex and selectedIndexes are read-only, each resolved from its getter on
            // List and marked bound.
            _visibleIndex = new PropertyDescriptor ( "visibleIndex", cls6, "getVisibleIndex", null ); // NOI18N
            _visibleIndex.setBound (true);
            Class cls7 = listClass;
            if (cls7 == null) {
                cls7 = loadClass("java.awt.List");
                listClass = cls7;
            }
            _selectedIndexes = new PropertyDescriptor ( "selectedIndexes", cls7, "getSelectedIndexes", null ); // NOI18N
            _selectedIndexes.setBound (true);
            Class cls8 = componentClass;
            if (cls8 == null) {
                cls8 = loadClass("java.awt.Component");
                componentClass = cls8;
            }
            // Read through isEnabled and written through setEnabled on Component. It is left
            // unbound.
            _enabled = new PropertyDescriptor ( "enabled", cls8, "isEnabled", "setEnabled" ); // NOI18N
            Class cls9 = listClass;
            if (cls9 == null) {
                cls9 = loadClass("java.awt.List");
                listClass = cls9;
            }
            // Read-only through getRows on List. No setter is given even though the value can
            // differ between instances.
            _rows = new PropertyDescriptor ( "rows", cls9, "getRows", null ); // NOI18N
            _rows.setBound (true);
            Class cls10 = listClass;
            if (cls10 == null) {
                cls10 = loadClass("java.awt.List");
                listClass = cls10;
            }
            // Resolved against List rather than Component. PropertyDescriptor finds public methods
            // including inherited ones, so getAccessibleContext only has to be reachable as a
            // public method when looked up through List.
            _accessibleContext = new PropertyDescriptor ( "accessibleContext", cls10, "getAccessibleContext", null ); // NOI18N
            _accessibleContext.setBound (true);
            Class cls11 = listClass;
            if (cls11 == null) {
                cls11 = loadClass("java.awt.List");
                listClass = cls11;
            }
            _selectedItems = new PropertyDescriptor ( "selectedItems", cls11, "getSelectedItems", null ); // NOI18N
            _selectedItems.setBound (true);
            Class cls12 = listClass;
            if (cls12 == null) {
                cls12 = loadClass("java.awt.List");
                listClass = cls12;
            }
            // Read with isMultipleMode and written with setMultipleMode. Because the accessor
            // names are passed explicitly, the "is" prefix of the boolean getter needs no naming
            // convention to be recognised.
            _multipleMode = new PropertyDescriptor ( "multipleMode", cls12, "isMultipleMode", "setMultipleMode" ); // NOI18N
            _multipleMode.setBound (true);
            Class cls13 = componentClass;
            if (cls13 == null) {
                cls13 = loadClass("java.awt.Component");
                componentClass = cls13;
            }
            // font, and later background and name, are bound to Component accessors, since those
            // getters and setters are declared on Component.
            _font = new PropertyDescriptor ( "font", cls13, "getFont", "setFont" ); // NOI18N
            _font.setBound (true);
            Class cls14 = listClass;
            if (cls14 == null) {
                cls14 = loadClass("java.awt.List");
                listClass = cls14;
            }
            // items and selectedObjects are read-only on List, each marked bound.
            _items = new PropertyDescriptor ( "items", cls14, "getItems", null ); // NOI18N
            _items.setBound (true);
            Class cls15 = listClass;
            if (cls15 == null) {
                cls15 = loadClass("java.awt.List");
                listClass = cls15;
            }
            _selectedObjects = new PropertyDescriptor ( "selectedObjects", cls15, "getSelectedObjects", null ); // NOI18N
            _selectedObjects.setBound (true);
            Class cls16 = componentClass;
            if (cls16 == null) {
                cls16 = loadClass("java.awt.Component");
                componentClass = cls16;
            }
            _background = new PropertyDescriptor ( "background", cls16, "getBackground", "setBackground" ); // NOI18N
            _background.setBound (true);
            // item is tried as a purely indexed property. It has no plain read or write method,
            // uses getItem(int) as the indexed reader and has no indexed writer, so the descriptor
            // can only fetch one element at a time by position.
            try {
                Class cls17 = listClass;
                if (cls17 == null) {
                    cls17 = loadClass("java.awt.List");
                    listClass = cls17;
                }
                _item = new IndexedPropertyDescriptor ( "item", cls17, null, null, "getItem", null ); // NOI18N
            } catch (Exception e) {
                Class cls17 = listClass;
                if (cls17 == null) {
                    cls17 = loadClass("java.awt.List");
                    listClass = cls17;
                }
                _item = new PropertyDescriptor ( "item", cls17, null, null ); // NOI18N
            }
            // Like the other two fallbacks, the bound flag is applied after the try, so it holds
            // whichever form was built.
            _item.setBound (true);
            Class cls18 = listClass;
            if (cls18 == null) {
                cls18 = loadClass("java.awt.List");
                listClass = cls18;
            }
            // Read-only through getItemCount on List.
            _itemCount = new PropertyDescriptor ( "itemCount", cls18, "getItemCount", null ); // NOI18N
            _itemCount.setBound (true);
            Class cls19 = componentClass;
            if (cls19 == null) {
                cls19 = loadClass("java.awt.Component");
                componentClass = cls19;
            }
            // The last property, read and written through getName and setName on Component. It is
            // left unbound.
            _name = new PropertyDescriptor ( "name", cls19, "getName", "setName" ); // NOI18N

          // Twenty-one entries in a fixed order. Code that indexes into the result depends on this
          // order, so inserting a property shifts every later index. The trailing comma inside the
          // initializer is legal Java and adds no element.
          return new PropertyDescriptor[] {_selectedItem, _foreground, _preferredSize, _visible, _minimumSize, _selectedIndex, _multipleSelections, _visibleIndex, _selectedIndexes, _enabled, _rows, _accessibleContext, _selectedItems, _multipleMode, _font, _items, _selectedObjects, _background, _item, _itemCount, _name, };
        } catch(Exception e) {
            // Any failure above yields null for the whole property list. This is the
            // SimpleBeanInfo default answer, so explicit property information is lost entirely
            // rather than partly.
            e.printStackTrace();
            return null;
        }
    }

    /** MethodDescriptor */
    public MethodDescriptor[] getMethodDescriptors()  {

        // One local per exposed method, 199 in all. Overloads get numeric suffixes, such as _add,
        // _add1 and _add2. A suffix says nothing about which class declares the method; overloads
        // are told apart only by the parameter types given to getMethod below.
        MethodDescriptor _setComponentOrientation;
        MethodDescriptor _hashCode;
        MethodDescriptor _add;
        MethodDescriptor _addFocusListener;
        MethodDescriptor _add1;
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
        MethodDescriptor _getVisibleIndex;
        MethodDescriptor _list;
        MethodDescriptor _update;
        MethodDescriptor _setFont;
        MethodDescriptor _getDropTarget;
        MethodDescriptor _requestFocus;
        MethodDescriptor _resize;
        MethodDescriptor _removeComponentListener;
        MethodDescriptor _repaint;
        MethodDescriptor _setMultipleSelections;
        MethodDescriptor _getListeners;
        MethodDescriptor _add2;
        MethodDescriptor _getForeground;
        MethodDescriptor _getSelectedItems;
        MethodDescriptor _removeMouseMotionListener;
        MethodDescriptor _getY;
        MethodDescriptor _getX;
        MethodDescriptor _getPreferredSize;
        MethodDescriptor _getWidth;
        MethodDescriptor _setBackground;
        MethodDescriptor _repaint1;
        MethodDescriptor _removeActionListener;
        MethodDescriptor _move;
        MethodDescriptor _contains;
        MethodDescriptor _allowsMultipleSelections;
        MethodDescriptor _getSelectedObjects;
        MethodDescriptor _transferFocus;
        MethodDescriptor _removeHierarchyListener;
        MethodDescriptor _getComponentOrientation;
        MethodDescriptor _size;
        MethodDescriptor _isValid;
        MethodDescriptor _list1;
        MethodDescriptor _getItem;
        MethodDescriptor _setCursor;
        MethodDescriptor _getRows;
        MethodDescriptor _enable1;
        MethodDescriptor _isDoubleBuffered;
        MethodDescriptor _addNotify;
        MethodDescriptor _isVisible;
        MethodDescriptor _invalidate;
        MethodDescriptor _addItemListener;
        MethodDescriptor _layout;
        MethodDescriptor _getSize;
        MethodDescriptor _prepareImage;
        MethodDescriptor _preferredSize1;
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
        MethodDescriptor _isMultipleMode;
        MethodDescriptor _getColorModel;
        MethodDescriptor _getSize1;
        MethodDescriptor _getPreferredSize1;
        MethodDescriptor _createImage;
        MethodDescriptor _removeKeyListener;
        MethodDescriptor _isIndexSelected;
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
        MethodDescriptor _getMinimumSize1;
        MethodDescriptor _deselect;
        MethodDescriptor _delItems;
        MethodDescriptor _delItem;
        MethodDescriptor _getItems;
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
        MethodDescriptor _getSelectedIndexes;
        MethodDescriptor _getGraphics;
        MethodDescriptor _setBounds;
        MethodDescriptor _hide;
        MethodDescriptor _doLayout;
        MethodDescriptor _removeInputMethodListener;
        MethodDescriptor _addActionListener;
        MethodDescriptor _getLocation1;
        MethodDescriptor _setMultipleMode;
        MethodDescriptor _removeItemListener;
        MethodDescriptor _mouseMove;
        MethodDescriptor _setVisible;
        MethodDescriptor _addItem1;
        MethodDescriptor _paint;
        MethodDescriptor _checkImage1;
        MethodDescriptor _getInputContext;
        MethodDescriptor _addMouseMotionListener;
        MethodDescriptor _getFontMetrics;
        MethodDescriptor _keyDown;
        MethodDescriptor _resize1;
        MethodDescriptor _addComponentListener;
        MethodDescriptor _select;
        MethodDescriptor _hasFocus;
        MethodDescriptor _remove2;
        MethodDescriptor _repaint3;
        MethodDescriptor _contains1;
        MethodDescriptor _reshape;
        MethodDescriptor _getLocationOnScreen;
        MethodDescriptor _setForeground;
        MethodDescriptor _isSelected;
        MethodDescriptor _addMouseListener;
        MethodDescriptor _makeVisible;
        MethodDescriptor _setBounds1;
        MethodDescriptor _setSize1;
        MethodDescriptor _isLightweight;
        MethodDescriptor _addKeyListener;
        MethodDescriptor _setDropTarget;
        MethodDescriptor _bounds;
        MethodDescriptor _addHierarchyListener;
        MethodDescriptor _clear;
        MethodDescriptor _show1;
        MethodDescriptor _list4;
        MethodDescriptor _keyUp;
        MethodDescriptor _replaceItem;
        MethodDescriptor _minimumSize1;
        MethodDescriptor _locate;
        MethodDescriptor _isDisplayable;
        MethodDescriptor _removePropertyChangeListener1;
        MethodDescriptor _mouseDrag;
        MethodDescriptor _getBounds1;
        MethodDescriptor _getHeight;
        MethodDescriptor _lostFocus;
        MethodDescriptor _createImage1;

        // Every step below has the same shape: ensure the receiver class is cached, then call
        // getMethod with the exact parameter types. getMethod throws NoSuchMethodException when no
        // public method matches, and one such failure empties the whole result to null.
        try {
            Class cls = componentClass;
            if (cls == null) {
                cls = loadClass("java.awt.Component");
                componentClass = cls;
            }
            // The parameter array uses an inline form of the lazy load. The conditional expression
            // resolves ComponentOrientation on first use and stores it into the cache field in the
            // same expression, so no separate null-check block is needed.
            _setComponentOrientation = new MethodDescriptor ( cls.getMethod("setComponentOrientation", new Class[] {componentOrientationClass == null ? (componentOrientationClass = loadClass("java.awt.ComponentOrientation")) : componentOrientationClass}) );

            // beanClass here holds Object, not List. Methods Object declares, such as hashCode,
            // are looked up there, so the Method inside the descriptor reports Object as its
            // declaring class.
            Class beanClass = objectClass;
            if (beanClass == null) {
                beanClass = loadClass("java.lang.Object");
                objectClass = beanClass;
            }
            _hashCode = new MethodDescriptor ( beanClass.getMethod("hashCode", new Class[] {}) );

            Class cls1 = listClass;
            if (cls1 == null) {
                cls1 = loadClass("java.awt.List");
                listClass = cls1;
            }
            // add(String) on List. The String parameter type is cached in stringClass on first use
            // and reused by every later String-taking lookup.
            _add = new MethodDescriptor ( cls1.getMethod("add", new Class[] {stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass}) );

            Class cls2 = componentClass;
            if (cls2 == null) {
                cls2 = loadClass("java.awt.Component");
                componentClass = cls2;
            }
            _addFocusListener = new MethodDescriptor ( cls2.getMethod("addFocusListener", new Class[] {focusListenerClass == null ? (focusListenerClass = loadClass("java.awt.event.FocusListener")) : focusListenerClass}) );

            Class cls3 = listClass;
            if (cls3 == null) {
                cls3 = loadClass("java.awt.List");
                listClass = cls3;
            }
            // add(String, int), told apart from the one-argument add only by the extra int.class.
            // Primitive parameter types come from class literals and never go through loadClass.
            _add1 = new MethodDescriptor ( cls3.getMethod("add", new Class[] {stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass, int.class}) );

            Class cls4 = componentClass;
            if (cls4 == null) {
                cls4 = loadClass("java.awt.Component");
                componentClass = cls4;
            }
            _addHierarchyBoundsListener = new MethodDescriptor ( cls4.getMethod("addHierarchyBoundsListener", new Class[] {hierarchyBoundsListenerClass == null ? (hierarchyBoundsListenerClass = loadClass("java.awt.event.HierarchyBoundsListener")) : hierarchyBoundsListenerClass}) );

            Class cls5 = componentClass;
            if (cls5 == null) {
                cls5 = loadClass("java.awt.Component");
                componentClass = cls5;
            }
            // getComponentAt(int, int) on Component. The Point-taking overload is looked up later
            // as _getComponentAt1, so the two differ only in their parameter arrays.
            _getComponentAt = new MethodDescriptor ( cls5.getMethod("getComponentAt", new Class[] {int.class, int.class}) );

            Class cls6 = objectClass;
            if (cls6 == null) {
                cls6 = loadClass("java.lang.Object");
                objectClass = cls6;
            }
            _notifyAll = new MethodDescriptor ( cls6.getMethod("notifyAll", new Class[] {}) );

            Class cls7 = objectClass;
            if (cls7 == null) {
                cls7 = loadClass("java.lang.Object");
                objectClass = cls7;
            }
            // equals takes Object as its parameter type. By this point objectClass was just filled
            // by the receiver lookup above, so the conditional expression takes its second branch
            // and reuses it.
            _equals = new MethodDescriptor ( cls7.getMethod("equals", new Class[] {objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass}) );

            Class cls8 = componentClass;
            if (cls8 == null) {
                cls8 = loadClass("java.awt.Component");
                componentClass = cls8;
            }
            _addPropertyChangeListener = new MethodDescriptor ( cls8.getMethod("addPropertyChangeListener", new Class[] {propertyChangeListenerClass == null ? (propertyChangeListenerClass = loadClass("java.beans.PropertyChangeListener")) : propertyChangeListenerClass}) );

            Class cls9 = componentClass;
            if (cls9 == null) {
                cls9 = loadClass("java.awt.Component");
                componentClass = cls9;
            }
            _isEnabled = new MethodDescriptor ( cls9.getMethod("isEnabled", new Class[] {}) );

            Class cls10 = listClass;
            if (cls10 == null) {
                cls10 = loadClass("java.awt.List");
                listClass = cls10;
            }
            _getSelectedItem = new MethodDescriptor ( cls10.getMethod("getSelectedItem", new Class[] {}) );

            Class cls11 = componentClass;
            if (cls11 == null) {
                cls11 = loadClass("java.awt.Component");
                componentClass = cls11;
            }
            _removeHierarchyBoundsListener = new MethodDescriptor ( cls11.getMethod("removeHierarchyBoundsListener", new Class[] {hierarchyBoundsListenerClass == null ? (hierarchyBoundsListenerClass = loadClass("java.awt.event.HierarchyBoundsListener")) : hierarchyBoundsListenerClass}) );

            Class cls12 = listClass;
            if (cls12 == null) {
                cls12 = loadClass("java.awt.List");
                listClass = cls12;
            }
            _getSelectedIndex = new MethodDescriptor ( cls12.getMethod("getSelectedIndex", new Class[] {}) );

            Class cls13 = componentClass;
            if (cls13 == null) {
                cls13 = loadClass("java.awt.Component");
                componentClass = cls13;
            }
            // The no-argument preferredSize is looked up on Component, while the int-taking
            // overload, _preferredSize1, is looked up on List further down. This MethodDescriptor
            // is unrelated to the property descriptor of the same local name in
            // getPropertyDescriptors.
            _preferredSize = new MethodDescriptor ( cls13.getMethod("preferredSize", new Class[] {}) );

            Class cls14 = componentClass;
            if (cls14 == null) {
                cls14 = loadClass("java.awt.Component");
                componentClass = cls14;
            }
            // enable() with no arguments; the boolean overload is _enable1 further down.
            _enable = new MethodDescriptor ( cls14.getMethod("enable", new Class[] {}) );

            Class cls15 = listClass;
            if (cls15 == null) {
                cls15 = loadClass("java.awt.List");
                listClass = cls15;
            }
            _getItemCount = new MethodDescriptor ( cls15.getMethod("getItemCount", new Class[] {}) );

            Class cls16 = objectClass;
            if (cls16 == null) {
                cls16 = loadClass("java.lang.Object");
                objectClass = cls16;
            }
            _toString = new MethodDescriptor ( cls16.getMethod("toString", new Class[] {}) );

            Class cls17 = componentClass;
            if (cls17 == null) {
                cls17 = loadClass("java.awt.Component");
                componentClass = cls17;
            }
            // inside(int, int) on Component. Like contains and locate, it takes two plain ints and
            // needs no extra class loading.
            _inside = new MethodDescriptor ( cls17.getMethod("inside", new Class[] {int.class, int.class}) );

            Class cls18 = componentClass;
            if (cls18 == null) {
                cls18 = loadClass("java.awt.Component");
                componentClass = cls18;
            }
            _setSize = new MethodDescriptor ( cls18.getMethod("setSize", new Class[] {int.class, int.class}) );

            Class cls19 = componentClass;
            if (cls19 == null) {
                cls19 = loadClass("java.awt.Component");
                componentClass = cls19;
            }
            _getAlignmentY = new MethodDescriptor ( cls19.getMethod("getAlignmentY", new Class[] {}) );

            Class cls20 = objectClass;
            if (cls20 == null) {
                cls20 = loadClass("java.lang.Object");
                objectClass = cls20;
            }
            _getClass = new MethodDescriptor ( cls20.getMethod("getClass", new Class[] {}) );

            Class cls21 = componentClass;
            if (cls21 == null) {
                cls21 = loadClass("java.awt.Component");
                componentClass = cls21;
            }
            _validate = new MethodDescriptor ( cls21.getMethod("validate", new Class[] {}) );

            Class cls22 = objectClass;
            if (cls22 == null) {
                cls22 = loadClass("java.lang.Object");
                objectClass = cls22;
            }
            _notify = new MethodDescriptor ( cls22.getMethod("notify", new Class[] {}) );

            Class cls23 = componentClass;
            if (cls23 == null) {
                cls23 = loadClass("java.awt.Component");
                componentClass = cls23;
            }
            _getAlignmentX = new MethodDescriptor ( cls23.getMethod("getAlignmentX", new Class[] {}) );

            Class cls24 = componentClass;
            if (cls24 == null) {
                cls24 = loadClass("java.awt.Component");
                componentClass = cls24;
            }
            _addInputMethodListener = new MethodDescriptor ( cls24.getMethod("addInputMethodListener", new Class[] {inputMethodListenerClass == null ? (inputMethodListenerClass = loadClass("java.awt.event.InputMethodListener")) : inputMethodListenerClass}) );

            Class cls25 = componentClass;
            if (cls25 == null) {
                cls25 = loadClass("java.awt.Component");
                componentClass = cls25;
            }
            // imageUpdate has six parameters: an Image followed by five ints. getMethod matches
            // the full list by type and position, so a missing or extra int.class would make the
            // lookup fail and the method return null.
            _imageUpdate = new MethodDescriptor ( cls25.getMethod("imageUpdate", new Class[] {imageClass == null ? (imageClass = loadClass("java.awt.Image")) : imageClass, int.class, int.class, int.class, int.class, int.class}) );

            Class cls26 = listClass;
            if (cls26 == null) {
                cls26 = loadClass("java.awt.List");
                listClass = cls26;
            }
            // removeAll is resolved on List with no parameters, so it is matched against List's
            // public methods.
            _removeAll = new MethodDescriptor ( cls26.getMethod("removeAll", new Class[] {}) );

            Class cls27 = componentClass;
            if (cls27 == null) {
                cls27 = loadClass("java.awt.Component");
                componentClass = cls27;
            }
            _removeNotify = new MethodDescriptor ( cls27.getMethod("removeNotify", new Class[] {}) );

            Class cls28 = componentClass;
            if (cls28 == null) {
                cls28 = loadClass("java.awt.Component");
                componentClass = cls28;
            }
            _printAll = new MethodDescriptor ( cls28.getMethod("printAll", new Class[] {graphicsClass == null ? (graphicsClass = loadClass("java.awt.Graphics")) : graphicsClass}) );

            Class cls29 = componentClass;
            if (cls29 == null) {
                cls29 = loadClass("java.awt.Component");
                componentClass = cls29;
            }
            _setLocation = new MethodDescriptor ( cls29.getMethod("setLocation", new Class[] {int.class, int.class}) );

            Class cls30 = componentClass;
            if (cls30 == null) {
                cls30 = loadClass("java.awt.Component");
                componentClass = cls30;
            }
            _getMinimumSize = new MethodDescriptor ( cls30.getMethod("getMinimumSize", new Class[] {}) );

            Class cls31 = componentClass;
            if (cls31 == null) {
                cls31 = loadClass("java.awt.Component");
                componentClass = cls31;
            }
            // remove(MenuComponent) is resolved on Component. List's own remove overloads, taking
            // String and int, are _remove1 and _remove2 and are looked up on List.
            _remove = new MethodDescriptor ( cls31.getMethod("remove", new Class[] {menuComponentClass == null ? (menuComponentClass = loadClass("java.awt.MenuComponent")) : menuComponentClass}) );

            Class cls32 = componentClass;
            if (cls32 == null) {
                cls32 = loadClass("java.awt.Component");
                componentClass = cls32;
            }
            _setName = new MethodDescriptor ( cls32.getMethod("setName", new Class[] {stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass}) );

            Class cls33 = listClass;
            if (cls33 == null) {
                cls33 = loadClass("java.awt.List");
                listClass = cls33;
            }
            _getVisibleIndex = new MethodDescriptor ( cls33.getMethod("getVisibleIndex", new Class[] {}) );

            Class cls34 = componentClass;
            if (cls34 == null) {
                cls34 = loadClass("java.awt.Component");
                componentClass = cls34;
            }
            // The no-argument list. Four more overloads follow as _list1 to _list4, taking a
            // PrintWriter or a PrintStream with or without a trailing int.
            _list = new MethodDescriptor ( cls34.getMethod("list", new Class[] {}) );

            Class cls35 = componentClass;
            if (cls35 == null) {
                cls35 = loadClass("java.awt.Component");
                componentClass = cls35;
            }
            _update = new MethodDescriptor ( cls35.getMethod("update", new Class[] {graphicsClass == null ? (graphicsClass = loadClass("java.awt.Graphics")) : graphicsClass}) );

            Class cls36 = componentClass;
            if (cls36 == null) {
                cls36 = loadClass("java.awt.Component");
                componentClass = cls36;
            }
            _setFont = new MethodDescriptor ( cls36.getMethod("setFont", new Class[] {fontClass == null ? (fontClass = loadClass("java.awt.Font")) : fontClass}) );

            Class cls37 = componentClass;
            if (cls37 == null) {
                cls37 = loadClass("java.awt.Component");
                componentClass = cls37;
            }
            _getDropTarget = new MethodDescriptor ( cls37.getMethod("getDropTarget", new Class[] {}) );

            Class cls38 = componentClass;
            if (cls38 == null) {
                cls38 = loadClass("java.awt.Component");
                componentClass = cls38;
            }
            _requestFocus = new MethodDescriptor ( cls38.getMethod("requestFocus", new Class[] {}) );

            Class cls39 = componentClass;
            if (cls39 == null) {
                cls39 = loadClass("java.awt.Component");
                componentClass = cls39;
            }
            _resize = new MethodDescriptor ( cls39.getMethod("resize", new Class[] {int.class, int.class}) );

            Class cls40 = componentClass;
            if (cls40 == null) {
                cls40 = loadClass("java.awt.Component");
                componentClass = cls40;
            }
            _removeComponentListener = new MethodDescriptor ( cls40.getMethod("removeComponentListener", new Class[] {componentListenerClass == null ? (componentListenerClass = loadClass("java.awt.event.ComponentListener")) : componentListenerClass}) );

            Class cls41 = componentClass;
            if (cls41 == null) {
                cls41 = loadClass("java.awt.Component");
                componentClass = cls41;
            }
            _repaint = new MethodDescriptor ( cls41.getMethod("repaint", new Class[] {}) );

            Class cls42 = listClass;
            if (cls42 == null) {
                cls42 = loadClass("java.awt.List");
                listClass = cls42;
            }
            // setMultipleSelections(boolean) on List; it is the same setter the write-only
            // property uses.
            _setMultipleSelections = new MethodDescriptor ( cls42.getMethod("setMultipleSelections", new Class[] {boolean.class}) );

            Class cls43 = componentClass;
            if (cls43 == null) {
                cls43 = loadClass("java.awt.Component");
                componentClass = cls43;
            }
            // getListeners takes a Class argument. Its generic parameter erases to Class at
            // runtime, so passing the plain Class object as the parameter type matches it.
            _getListeners = new MethodDescriptor ( cls43.getMethod("getListeners", new Class[] {classClass == null ? (classClass = loadClass("java.lang.Class")) : classClass}) );

            Class cls44 = componentClass;
            if (cls44 == null) {
                cls44 = loadClass("java.awt.Component");
                componentClass = cls44;
            }
            // add(PopupMenu) on Component, the third add overload. It is told apart from List's
            // two add methods both by receiver class and by parameter type.
            _add2 = new MethodDescriptor ( cls44.getMethod("add", new Class[] {popupMenuClass == null ? (popupMenuClass = loadClass("java.awt.PopupMenu")) : popupMenuClass}) );

            Class cls45 = componentClass;
            if (cls45 == null) {
                cls45 = loadClass("java.awt.Component");
                componentClass = cls45;
            }
            _getForeground = new MethodDescriptor ( cls45.getMethod("getForeground", new Class[] {}) );

            Class cls46 = listClass;
            if (cls46 == null) {
                cls46 = loadClass("java.awt.List");
                listClass = cls46;
            }
            _getSelectedItems = new MethodDescriptor ( cls46.getMethod("getSelectedItems", new Class[] {}) );

            Class cls47 = componentClass;
            if (cls47 == null) {
                cls47 = loadClass("java.awt.Component");
                componentClass = cls47;
            }
            _removeMouseMotionListener = new MethodDescriptor ( cls47.getMethod("removeMouseMotionListener", new Class[] {mouseMotionListenerClass == null ? (mouseMotionListenerClass = loadClass("java.awt.event.MouseMotionListener")) : mouseMotionListenerClass}) );

            Class cls48 = componentClass;
            if (cls48 == null) {
                cls48 = loadClass("java.awt.Component");
                componentClass = cls48;
            }
            _getY = new MethodDescriptor ( cls48.getMethod("getY", new Class[] {}) );

            Class cls49 = componentClass;
            if (cls49 == null) {
                cls49 = loadClass("java.awt.Component");
                componentClass = cls49;
            }
            _getX = new MethodDescriptor ( cls49.getMethod("getX", new Class[] {}) );

            Class cls50 = componentClass;
            if (cls50 == null) {
                cls50 = loadClass("java.awt.Component");
                componentClass = cls50;
            }
            _getPreferredSize = new MethodDescriptor ( cls50.getMethod("getPreferredSize", new Class[] {}) );

            Class cls51 = componentClass;
            if (cls51 == null) {
                cls51 = loadClass("java.awt.Component");
                componentClass = cls51;
            }
            _getWidth = new MethodDescriptor ( cls51.getMethod("getWidth", new Class[] {}) );

            Class cls52 = componentClass;
            if (cls52 == null) {
                cls52 = loadClass("java.awt.Component");
                componentClass = cls52;
            }
            _setBackground = new MethodDescriptor ( cls52.getMethod("setBackground", new Class[] {colorClass == null ? (colorClass = loadClass("java.awt.Color")) : colorClass}) );

            Class cls53 = componentClass;
            if (cls53 == null) {
                cls53 = loadClass("java.awt.Component");
                componentClass = cls53;
            }
            // repaint(long, int, int, int, int). The four repaint overloads are repaint(), this
            // one, repaint with four ints (_repaint2) and repaint with a single long (_repaint3).
            _repaint1 = new MethodDescriptor ( cls53.getMethod("repaint", new Class[] {long.class, int.class, int.class, int.class, int.class}) );

            Class cls54 = listClass;
            if (cls54 == null) {
                cls54 = loadClass("java.awt.List");
                listClass = cls54;
            }
            // The action listener add and remove methods are looked up on List, matching the
            // source class used for the action event set.
            _removeActionListener = new MethodDescriptor ( cls54.getMethod("removeActionListener", new Class[] {actionListenerClass == null ? (actionListenerClass = loadClass("java.awt.event.ActionListener")) : actionListenerClass}) );

            Class cls55 = componentClass;
            if (cls55 == null) {
                cls55 = loadClass("java.awt.Component");
                componentClass = cls55;
            }
            _move = new MethodDescriptor ( cls55.getMethod("move", new Class[] {int.class, int.class}) );

            Class cls56 = componentClass;
            if (cls56 == null) {
                cls56 = loadClass("java.awt.Component");
                componentClass = cls56;
            }
            // contains(Point); the int pair form is _contains1.
            _contains = new MethodDescriptor ( cls56.getMethod("contains", new Class[] {pointClass == null ? (pointClass = loadClass("java.awt.Point")) : pointClass}) );

            Class cls57 = listClass;
            if (cls57 == null) {
                cls57 = loadClass("java.awt.List");
                listClass = cls57;
            }
            _allowsMultipleSelections = new MethodDescriptor ( cls57.getMethod("allowsMultipleSelections", new Class[] {}) );

            Class cls58 = listClass;
            if (cls58 == null) {
                cls58 = loadClass("java.awt.List");
                listClass = cls58;
            }
            _getSelectedObjects = new MethodDescriptor ( cls58.getMethod("getSelectedObjects", new Class[] {}) );

            Class cls59 = componentClass;
            if (cls59 == null) {
                cls59 = loadClass("java.awt.Component");
                componentClass = cls59;
            }
            _transferFocus = new MethodDescriptor ( cls59.getMethod("transferFocus", new Class[] {}) );

            Class cls60 = componentClass;
            if (cls60 == null) {
                cls60 = loadClass("java.awt.Component");
                componentClass = cls60;
            }
            _removeHierarchyListener = new MethodDescriptor ( cls60.getMethod("removeHierarchyListener", new Class[] {hierarchyListenerClass == null ? (hierarchyListenerClass = loadClass("java.awt.event.HierarchyListener")) : hierarchyListenerClass}) );

            Class cls61 = componentClass;
            if (cls61 == null) {
                cls61 = loadClass("java.awt.Component");
                componentClass = cls61;
            }
            _getComponentOrientation = new MethodDescriptor ( cls61.getMethod("getComponentOrientation", new Class[] {}) );

            Class cls62 = componentClass;
            if (cls62 == null) {
                cls62 = loadClass("java.awt.Component");
                componentClass = cls62;
            }
            _size = new MethodDescriptor ( cls62.getMethod("size", new Class[] {}) );

            Class cls63 = componentClass;
            if (cls63 == null) {
                cls63 = loadClass("java.awt.Component");
                componentClass = cls63;
            }
            _isValid = new MethodDescriptor ( cls63.getMethod("isValid", new Class[] {}) );

            Class cls64 = componentClass;
            if (cls64 == null) {
                cls64 = loadClass("java.awt.Component");
                componentClass = cls64;
            }
            // list(PrintWriter, int); the PrintWriter type is cached here and reused by _list2.
            _list1 = new MethodDescriptor ( cls64.getMethod("list", new Class[] {printWriterClass == null ? (printWriterClass = loadClass("java.io.PrintWriter")) : printWriterClass, int.class}) );

            Class cls65 = listClass;
            if (cls65 == null) {
                cls65 = loadClass("java.awt.List");
                listClass = cls65;
            }
            // getItem(int) on List, the same method the indexed item property names as its indexed
            // reader.
            _getItem = new MethodDescriptor ( cls65.getMethod("getItem", new Class[] {int.class}) );

            Class cls66 = componentClass;
            if (cls66 == null) {
                cls66 = loadClass("java.awt.Component");
                componentClass = cls66;
            }
            _setCursor = new MethodDescriptor ( cls66.getMethod("setCursor", new Class[] {cursorClass == null ? (cursorClass = loadClass("java.awt.Cursor")) : cursorClass}) );

            Class cls67 = listClass;
            if (cls67 == null) {
                cls67 = loadClass("java.awt.List");
                listClass = cls67;
            }
            _getRows = new MethodDescriptor ( cls67.getMethod("getRows", new Class[] {}) );

            Class cls68 = componentClass;
            if (cls68 == null) {
                cls68 = loadClass("java.awt.Component");
                componentClass = cls68;
            }
            _enable1 = new MethodDescriptor ( cls68.getMethod("enable", new Class[] {boolean.class}) );

            Class cls69 = componentClass;
            if (cls69 == null) {
                cls69 = loadClass("java.awt.Component");
                componentClass = cls69;
            }
            _isDoubleBuffered = new MethodDescriptor ( cls69.getMethod("isDoubleBuffered", new Class[] {}) );

            Class cls70 = componentClass;
            if (cls70 == null) {
                cls70 = loadClass("java.awt.Component");
                componentClass = cls70;
            }
            _addNotify = new MethodDescriptor ( cls70.getMethod("addNotify", new Class[] {}) );

            Class cls71 = componentClass;
            if (cls71 == null) {
                cls71 = loadClass("java.awt.Component");
                componentClass = cls71;
            }
            _isVisible = new MethodDescriptor ( cls71.getMethod("isVisible", new Class[] {}) );

            Class cls72 = componentClass;
            if (cls72 == null) {
                cls72 = loadClass("java.awt.Component");
                componentClass = cls72;
            }
            _invalidate = new MethodDescriptor ( cls72.getMethod("invalidate", new Class[] {}) );

            Class cls73 = listClass;
            if (cls73 == null) {
                cls73 = loadClass("java.awt.List");
                listClass = cls73;
            }
            // addItemListener on List; removeItemListener is looked up separately further down.
            _addItemListener = new MethodDescriptor ( cls73.getMethod("addItemListener", new Class[] {itemListenerClass == null ? (itemListenerClass = loadClass("java.awt.event.ItemListener")) : itemListenerClass}) );

            Class cls74 = componentClass;
            if (cls74 == null) {
                cls74 = loadClass("java.awt.Component");
                componentClass = cls74;
            }
            _layout = new MethodDescriptor ( cls74.getMethod("layout", new Class[] {}) );

            Class cls75 = componentClass;
            if (cls75 == null) {
                cls75 = loadClass("java.awt.Component");
                componentClass = cls75;
            }
            // getSize(Dimension), the overload that takes a Dimension argument. The no-argument
            // getSize is _getSize1.
            _getSize = new MethodDescriptor ( cls75.getMethod("getSize", new Class[] {dimensionClass == null ? (dimensionClass = loadClass("java.awt.Dimension")) : dimensionClass}) );

            Class cls76 = componentClass;
            if (cls76 == null) {
                cls76 = loadClass("java.awt.Component");
                componentClass = cls76;
            }
            // prepareImage(Image, ImageObserver). Two cached types are resolved inline inside one
            // parameter array, left to right, each at most once.
            _prepareImage = new MethodDescriptor ( cls76.getMethod("prepareImage", new Class[] {imageClass == null ? (imageClass = loadClass("java.awt.Image")) : imageClass, imageObserverClass == null ? (imageObserverClass = loadClass("java.awt.image.ImageObserver")) : imageObserverClass}) );

            Class cls77 = listClass;
            if (cls77 == null) {
                cls77 = loadClass("java.awt.List");
                listClass = cls77;
            }
            // preferredSize(int) on List, the overload counterpart of Component's no-argument
            // preferredSize.
            _preferredSize1 = new MethodDescriptor ( cls77.getMethod("preferredSize", new Class[] {int.class}) );

            Class cls78 = componentClass;
            if (cls78 == null) {
                cls78 = loadClass("java.awt.Component");
                componentClass = cls78;
            }
            _getAccessibleContext = new MethodDescriptor ( cls78.getMethod("getAccessibleContext", new Class[] {}) );

            Class cls79 = componentClass;
            if (cls79 == null) {
                cls79 = loadClass("java.awt.Component");
                componentClass = cls79;
            }
            _enableInputMethods = new MethodDescriptor ( cls79.getMethod("enableInputMethods", new Class[] {boolean.class}) );

            Class cls80 = componentClass;
            if (cls80 == null) {
                cls80 = loadClass("java.awt.Component");
                componentClass = cls80;
            }
            _removeMouseListener = new MethodDescriptor ( cls80.getMethod("removeMouseListener", new Class[] {mouseListenerClass == null ? (mouseListenerClass = loadClass("java.awt.event.MouseListener")) : mouseListenerClass}) );

            Class cls81 = componentClass;
            if (cls81 == null) {
                cls81 = loadClass("java.awt.Component");
                componentClass = cls81;
            }
            // mouseExit(Event, int, int). Its first use of eventClass loads java.awt.Event, and
            // the remaining old-style handlers reuse it.
            _mouseExit = new MethodDescriptor ( cls81.getMethod("mouseExit", new Class[] {eventClass == null ? (eventClass = loadClass("java.awt.Event")) : eventClass, int.class, int.class}) );

            Class cls82 = componentClass;
            if (cls82 == null) {
                cls82 = loadClass("java.awt.Component");
                componentClass = cls82;
            }
            _getCursor = new MethodDescriptor ( cls82.getMethod("getCursor", new Class[] {}) );

            Class cls83 = componentClass;
            if (cls83 == null) {
                cls83 = loadClass("java.awt.Component");
                componentClass = cls83;
            }
            _getGraphicsConfiguration = new MethodDescriptor ( cls83.getMethod("getGraphicsConfiguration", new Class[] {}) );

            Class cls84 = componentClass;
            if (cls84 == null) {
                cls84 = loadClass("java.awt.Component");
                componentClass = cls84;
            }
            _print = new MethodDescriptor ( cls84.getMethod("print", new Class[] {graphicsClass == null ? (graphicsClass = loadClass("java.awt.Graphics")) : graphicsClass}) );

            Class cls85 = componentClass;
            if (cls85 == null) {
                cls85 = loadClass("java.awt.Component");
                componentClass = cls85;
            }
            _mouseEnter = new MethodDescriptor ( cls85.getMethod("mouseEnter", new Class[] {eventClass == null ? (eventClass = loadClass("java.awt.Event")) : eventClass, int.class, int.class}) );

            Class cls86 = componentClass;
            if (cls86 == null) {
                cls86 = loadClass("java.awt.Component");
                componentClass = cls86;
            }
            _getName = new MethodDescriptor ( cls86.getMethod("getName", new Class[] {}) );

            Class cls87 = componentClass;
            if (cls87 == null) {
                cls87 = loadClass("java.awt.Component");
                componentClass = cls87;
            }
            // gotFocus(Event, Object), one of the three handlers whose parameter list mixes two
            // cached reference types.
            _gotFocus = new MethodDescriptor ( cls87.getMethod("gotFocus", new Class[] {eventClass == null ? (eventClass = loadClass("java.awt.Event")) : eventClass, objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass}) );

            Class cls88 = componentClass;
            if (cls88 == null) {
                cls88 = loadClass("java.awt.Component");
                componentClass = cls88;
            }
            _action = new MethodDescriptor ( cls88.getMethod("action", new Class[] {eventClass == null ? (eventClass = loadClass("java.awt.Event")) : eventClass, objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass}) );

            Class cls89 = componentClass;
            if (cls89 == null) {
                cls89 = loadClass("java.awt.Component");
                componentClass = cls89;
            }
            _getPeer = new MethodDescriptor ( cls89.getMethod("getPeer", new Class[] {}) );

            Class cls90 = componentClass;
            if (cls90 == null) {
                cls90 = loadClass("java.awt.Component");
                componentClass = cls90;
            }
            _setEnabled = new MethodDescriptor ( cls90.getMethod("setEnabled", new Class[] {boolean.class}) );

            Class cls91 = objectClass;
            if (cls91 == null) {
                cls91 = loadClass("java.lang.Object");
                objectClass = cls91;
            }
            // wait(long) on Object. The overloads are wait(long), wait(long, int) as _wait1 and
            // the no-argument wait as _wait2.
            _wait = new MethodDescriptor ( cls91.getMethod("wait", new Class[] {long.class}) );

            Class cls92 = componentClass;
            if (cls92 == null) {
                cls92 = loadClass("java.awt.Component");
                componentClass = cls92;
            }
            _isFocusTraversable = new MethodDescriptor ( cls92.getMethod("isFocusTraversable", new Class[] {}) );

            Class cls93 = componentClass;
            if (cls93 == null) {
                cls93 = loadClass("java.awt.Component");
                componentClass = cls93;
            }
            _getFont = new MethodDescriptor ( cls93.getMethod("getFont", new Class[] {}) );

            Class cls94 = componentClass;
            if (cls94 == null) {
                cls94 = loadClass("java.awt.Component");
                componentClass = cls94;
            }
            _mouseUp = new MethodDescriptor ( cls94.getMethod("mouseUp", new Class[] {eventClass == null ? (eventClass = loadClass("java.awt.Event")) : eventClass, int.class, int.class}) );

            Class cls95 = componentClass;
            if (cls95 == null) {
                cls95 = loadClass("java.awt.Component");
                componentClass = cls95;
            }
            _deliverEvent = new MethodDescriptor ( cls95.getMethod("deliverEvent", new Class[] {eventClass == null ? (eventClass = loadClass("java.awt.Event")) : eventClass}) );

            Class cls96 = objectClass;
            if (cls96 == null) {
                cls96 = loadClass("java.lang.Object");
                objectClass = cls96;
            }
            _wait1 = new MethodDescriptor ( cls96.getMethod("wait", new Class[] {long.class, int.class}) );

            Class cls97 = componentClass;
            if (cls97 == null) {
                cls97 = loadClass("java.awt.Component");
                componentClass = cls97;
            }
            // checkImage(Image, int, int, ImageObserver). The two-argument form is _checkImage1.
            _checkImage = new MethodDescriptor ( cls97.getMethod("checkImage", new Class[] {imageClass == null ? (imageClass = loadClass("java.awt.Image")) : imageClass, int.class, int.class, imageObserverClass == null ? (imageObserverClass = loadClass("java.awt.image.ImageObserver")) : imageObserverClass}) );

            Class cls98 = componentClass;
            if (cls98 == null) {
                cls98 = loadClass("java.awt.Component");
                componentClass = cls98;
            }
            _disable = new MethodDescriptor ( cls98.getMethod("disable", new Class[] {}) );

            Class cls99 = listClass;
            if (cls99 == null) {
                cls99 = loadClass("java.awt.List");
                listClass = cls99;
            }
            _isMultipleMode = new MethodDescriptor ( cls99.getMethod("isMultipleMode", new Class[] {}) );

            Class cls100 = componentClass;
            if (cls100 == null) {
                cls100 = loadClass("java.awt.Component");
                componentClass = cls100;
            }
            _getColorModel = new MethodDescriptor ( cls100.getMethod("getColorModel", new Class[] {}) );

            Class cls101 = componentClass;
            if (cls101 == null) {
                cls101 = loadClass("java.awt.Component");
                componentClass = cls101;
            }
            _getSize1 = new MethodDescriptor ( cls101.getMethod("getSize", new Class[] {}) );

            Class cls102 = listClass;
            if (cls102 == null) {
                cls102 = loadClass("java.awt.List");
                listClass = cls102;
            }
            // getPreferredSize(int) on List, distinct from the no-argument getPreferredSize
            // resolved on Component.
            _getPreferredSize1 = new MethodDescriptor ( cls102.getMethod("getPreferredSize", new Class[] {int.class}) );

            Class cls103 = componentClass;
            if (cls103 == null) {
                cls103 = loadClass("java.awt.Component");
                componentClass = cls103;
            }
            _createImage = new MethodDescriptor ( cls103.getMethod("createImage", new Class[] {int.class, int.class}) );

            Class cls104 = componentClass;
            if (cls104 == null) {
                cls104 = loadClass("java.awt.Component");
                componentClass = cls104;
            }
            _removeKeyListener = new MethodDescriptor ( cls104.getMethod("removeKeyListener", new Class[] {keyListenerClass == null ? (keyListenerClass = loadClass("java.awt.event.KeyListener")) : keyListenerClass}) );

            Class cls105 = listClass;
            if (cls105 == null) {
                cls105 = loadClass("java.awt.List");
                listClass = cls105;
            }
            // isIndexSelected(int) and isSelected(int) are both looked up on List, each taking a
            // position.
            _isIndexSelected = new MethodDescriptor ( cls105.getMethod("isIndexSelected", new Class[] {int.class}) );

            Class cls106 = componentClass;
            if (cls106 == null) {
                cls106 = loadClass("java.awt.Component");
                componentClass = cls106;
            }
            _nextFocus = new MethodDescriptor ( cls106.getMethod("nextFocus", new Class[] {}) );

            Class cls107 = componentClass;
            if (cls107 == null) {
                cls107 = loadClass("java.awt.Component");
                componentClass = cls107;
            }
            _paintAll = new MethodDescriptor ( cls107.getMethod("paintAll", new Class[] {graphicsClass == null ? (graphicsClass = loadClass("java.awt.Graphics")) : graphicsClass}) );

            Class cls108 = componentClass;
            if (cls108 == null) {
                cls108 = loadClass("java.awt.Component");
                componentClass = cls108;
            }
            // setLocale(Locale); Locale is cached in localeClass here on first use.
            _setLocale = new MethodDescriptor ( cls108.getMethod("setLocale", new Class[] {localeClass == null ? (localeClass = loadClass("java.util.Locale")) : localeClass}) );

            Class cls109 = componentClass;
            if (cls109 == null) {
                cls109 = loadClass("java.awt.Component");
                componentClass = cls109;
            }
            _isOpaque = new MethodDescriptor ( cls109.getMethod("isOpaque", new Class[] {}) );

            Class cls110 = listClass;
            if (cls110 == null) {
                cls110 = loadClass("java.awt.List");
                listClass = cls110;
            }
            // remove(String) on List, second of the three remove overloads.
            _remove1 = new MethodDescriptor ( cls110.getMethod("remove", new Class[] {stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass}) );

            Class cls111 = componentClass;
            if (cls111 == null) {
                cls111 = loadClass("java.awt.Component");
                componentClass = cls111;
            }
            _getLocation = new MethodDescriptor ( cls111.getMethod("getLocation", new Class[] {}) );

            Class cls112 = componentClass;
            if (cls112 == null) {
                cls112 = loadClass("java.awt.Component");
                componentClass = cls112;
            }
            _location = new MethodDescriptor ( cls112.getMethod("location", new Class[] {}) );

            Class cls113 = componentClass;
            if (cls113 == null) {
                cls113 = loadClass("java.awt.Component");
                componentClass = cls113;
            }
            _getToolkit = new MethodDescriptor ( cls113.getMethod("getToolkit", new Class[] {}) );

            Class cls114 = objectClass;
            if (cls114 == null) {
                cls114 = loadClass("java.lang.Object");
                objectClass = cls114;
            }
            _wait2 = new MethodDescriptor ( cls114.getMethod("wait", new Class[] {}) );

            Class cls115 = componentClass;
            if (cls115 == null) {
                cls115 = loadClass("java.awt.Component");
                componentClass = cls115;
            }
            _repaint2 = new MethodDescriptor ( cls115.getMethod("repaint", new Class[] {int.class, int.class, int.class, int.class}) );

            Class cls116 = componentClass;
            if (cls116 == null) {
                cls116 = loadClass("java.awt.Component");
                componentClass = cls116;
            }
            _getComponentAt1 = new MethodDescriptor ( cls116.getMethod("getComponentAt", new Class[] {pointClass == null ? (pointClass = loadClass("java.awt.Point")) : pointClass}) );

            Class cls117 = listClass;
            if (cls117 == null) {
                cls117 = loadClass("java.awt.List");
                listClass = cls117;
            }
            // countItems on List with no parameters.
            _countItems = new MethodDescriptor ( cls117.getMethod("countItems", new Class[] {}) );

            Class cls118 = componentClass;
            if (cls118 == null) {
                cls118 = loadClass("java.awt.Component");
                componentClass = cls118;
            }
            _getBounds = new MethodDescriptor ( cls118.getMethod("getBounds", new Class[] {}) );

            Class cls119 = componentClass;
            if (cls119 == null) {
                cls119 = loadClass("java.awt.Component");
                componentClass = cls119;
            }
            _isShowing = new MethodDescriptor ( cls119.getMethod("isShowing", new Class[] {}) );

            Class cls120 = componentClass;
            if (cls120 == null) {
                cls120 = loadClass("java.awt.Component");
                componentClass = cls120;
            }
            _list2 = new MethodDescriptor ( cls120.getMethod("list", new Class[] {printWriterClass == null ? (printWriterClass = loadClass("java.io.PrintWriter")) : printWriterClass}) );

            Class cls121 = componentClass;
            if (cls121 == null) {
                cls121 = loadClass("java.awt.Component");
                componentClass = cls121;
            }
            _getBackground = new MethodDescriptor ( cls121.getMethod("getBackground", new Class[] {}) );

            Class cls122 = componentClass;
            if (cls122 == null) {
                cls122 = loadClass("java.awt.Component");
                componentClass = cls122;
            }
            _minimumSize = new MethodDescriptor ( cls122.getMethod("minimumSize", new Class[] {}) );

            Class cls123 = componentClass;
            if (cls123 == null) {
                cls123 = loadClass("java.awt.Component");
                componentClass = cls123;
            }
            // dispatchEvent(AWTEvent), the only lookup that uses awtEventClass.
            _dispatchEvent = new MethodDescriptor ( cls123.getMethod("dispatchEvent", new Class[] {awtEventClass == null ? (awtEventClass = loadClass("java.awt.AWTEvent")) : awtEventClass}) );

            Class cls124 = listClass;
            if (cls124 == null) {
                cls124 = loadClass("java.awt.List");
                listClass = cls124;
            }
            // getMinimumSize(int) on List; the no-argument form is looked up on Component.
            _getMinimumSize1 = new MethodDescriptor ( cls124.getMethod("getMinimumSize", new Class[] {int.class}) );

            Class cls125 = listClass;
            if (cls125 == null) {
                cls125 = loadClass("java.awt.List");
                listClass = cls125;
            }
            _deselect = new MethodDescriptor ( cls125.getMethod("deselect", new Class[] {int.class}) );

            Class cls126 = listClass;
            if (cls126 == null) {
                cls126 = loadClass("java.awt.List");
                listClass = cls126;
            }
            // delItems(int, int) takes two positions; delItem below takes one.
            _delItems = new MethodDescriptor ( cls126.getMethod("delItems", new Class[] {int.class, int.class}) );

            Class cls127 = listClass;
            if (cls127 == null) {
                cls127 = loadClass("java.awt.List");
                listClass = cls127;
            }
            _delItem = new MethodDescriptor ( cls127.getMethod("delItem", new Class[] {int.class}) );

            Class cls128 = listClass;
            if (cls128 == null) {
                cls128 = loadClass("java.awt.List");
                listClass = cls128;
            }
            _getItems = new MethodDescriptor ( cls128.getMethod("getItems", new Class[] {}) );

            Class cls129 = componentClass;
            if (cls129 == null) {
                cls129 = loadClass("java.awt.Component");
                componentClass = cls129;
            }
            _removePropertyChangeListener = new MethodDescriptor ( cls129.getMethod("removePropertyChangeListener", new Class[] {propertyChangeListenerClass == null ? (propertyChangeListenerClass = loadClass("java.beans.PropertyChangeListener")) : propertyChangeListenerClass}) );

            Class cls130 = componentClass;
            if (cls130 == null) {
                cls130 = loadClass("java.awt.Component");
                componentClass = cls130;
            }
            // The named-property overload of addPropertyChangeListener, taking a String before the
            // listener. Both cached types are resolved inline in parameter order.
            _addPropertyChangeListener1 = new MethodDescriptor ( cls130.getMethod("addPropertyChangeListener", new Class[] {stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass, propertyChangeListenerClass == null ? (propertyChangeListenerClass = loadClass("java.beans.PropertyChangeListener")) : propertyChangeListenerClass}) );

            Class cls131 = componentClass;
            if (cls131 == null) {
                cls131 = loadClass("java.awt.Component");
                componentClass = cls131;
            }
            _getParent = new MethodDescriptor ( cls131.getMethod("getParent", new Class[] {}) );

            Class cls132 = componentClass;
            if (cls132 == null) {
                cls132 = loadClass("java.awt.Component");
                componentClass = cls132;
            }
            _getLocale = new MethodDescriptor ( cls132.getMethod("getLocale", new Class[] {}) );

            Class cls133 = componentClass;
            if (cls133 == null) {
                cls133 = loadClass("java.awt.Component");
                componentClass = cls133;
            }
            _setLocation1 = new MethodDescriptor ( cls133.getMethod("setLocation", new Class[] {pointClass == null ? (pointClass = loadClass("java.awt.Point")) : pointClass}) );

            Class cls134 = componentClass;
            if (cls134 == null) {
                cls134 = loadClass("java.awt.Component");
                componentClass = cls134;
            }
            _show = new MethodDescriptor ( cls134.getMethod("show", new Class[] {}) );

            Class cls135 = componentClass;
            if (cls135 == null) {
                cls135 = loadClass("java.awt.Component");
                componentClass = cls135;
            }
            // prepareImage(Image, int, int, ImageObserver), the four-parameter overload.
            _prepareImage1 = new MethodDescriptor ( cls135.getMethod("prepareImage", new Class[] {imageClass == null ? (imageClass = loadClass("java.awt.Image")) : imageClass, int.class, int.class, imageObserverClass == null ? (imageObserverClass = loadClass("java.awt.image.ImageObserver")) : imageObserverClass}) );

            Class cls136 = componentClass;
            if (cls136 == null) {
                cls136 = loadClass("java.awt.Component");
                componentClass = cls136;
            }
            _getMaximumSize = new MethodDescriptor ( cls136.getMethod("getMaximumSize", new Class[] {}) );

            Class cls137 = listClass;
            if (cls137 == null) {
                cls137 = loadClass("java.awt.List");
                listClass = cls137;
            }
            // addItem(String) on List; addItem(String, int) follows as _addItem1.
            _addItem = new MethodDescriptor ( cls137.getMethod("addItem", new Class[] {stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass}) );

            Class cls138 = componentClass;
            if (cls138 == null) {
                cls138 = loadClass("java.awt.Component");
                componentClass = cls138;
            }
            _handleEvent = new MethodDescriptor ( cls138.getMethod("handleEvent", new Class[] {eventClass == null ? (eventClass = loadClass("java.awt.Event")) : eventClass}) );

            Class cls139 = componentClass;
            if (cls139 == null) {
                cls139 = loadClass("java.awt.Component");
                componentClass = cls139;
            }
            // list(PrintStream, int); the PrintStream type is cached here and reused by _list4.
            _list3 = new MethodDescriptor ( cls139.getMethod("list", new Class[] {printStreamClass == null ? (printStreamClass = loadClass("java.io.PrintStream")) : printStreamClass, int.class}) );

            Class cls140 = componentClass;
            if (cls140 == null) {
                cls140 = loadClass("java.awt.Component");
                componentClass = cls140;
            }
            _removeFocusListener = new MethodDescriptor ( cls140.getMethod("removeFocusListener", new Class[] {focusListenerClass == null ? (focusListenerClass = loadClass("java.awt.event.FocusListener")) : focusListenerClass}) );

            Class cls141 = componentClass;
            if (cls141 == null) {
                cls141 = loadClass("java.awt.Component");
                componentClass = cls141;
            }
            _getInputMethodRequests = new MethodDescriptor ( cls141.getMethod("getInputMethodRequests", new Class[] {}) );

            Class cls142 = componentClass;
            if (cls142 == null) {
                cls142 = loadClass("java.awt.Component");
                componentClass = cls142;
            }
            _postEvent = new MethodDescriptor ( cls142.getMethod("postEvent", new Class[] {eventClass == null ? (eventClass = loadClass("java.awt.Event")) : eventClass}) );

            Class cls143 = componentClass;
            if (cls143 == null) {
                cls143 = loadClass("java.awt.Component");
                componentClass = cls143;
            }
            _mouseDown = new MethodDescriptor ( cls143.getMethod("mouseDown", new Class[] {eventClass == null ? (eventClass = loadClass("java.awt.Event")) : eventClass, int.class, int.class}) );

            Class cls144 = componentClass;
            if (cls144 == null) {
                cls144 = loadClass("java.awt.Component");
                componentClass = cls144;
            }
            _getTreeLock = new MethodDescriptor ( cls144.getMethod("getTreeLock", new Class[] {}) );

            Class cls145 = listClass;
            if (cls145 == null) {
                cls145 = loadClass("java.awt.List");
                listClass = cls145;
            }
            _getSelectedIndexes = new MethodDescriptor ( cls145.getMethod("getSelectedIndexes", new Class[] {}) );

            Class cls146 = componentClass;
            if (cls146 == null) {
                cls146 = loadClass("java.awt.Component");
                componentClass = cls146;
            }
            _getGraphics = new MethodDescriptor ( cls146.getMethod("getGraphics", new Class[] {}) );

            Class cls147 = componentClass;
            if (cls147 == null) {
                cls147 = loadClass("java.awt.Component");
                componentClass = cls147;
            }
            _setBounds = new MethodDescriptor ( cls147.getMethod("setBounds", new Class[] {int.class, int.class, int.class, int.class}) );

            Class cls148 = componentClass;
            if (cls148 == null) {
                cls148 = loadClass("java.awt.Component");
                componentClass = cls148;
            }
            _hide = new MethodDescriptor ( cls148.getMethod("hide", new Class[] {}) );

            Class cls149 = componentClass;
            if (cls149 == null) {
                cls149 = loadClass("java.awt.Component");
                componentClass = cls149;
            }
            _doLayout = new MethodDescriptor ( cls149.getMethod("doLayout", new Class[] {}) );

            Class cls150 = componentClass;
            if (cls150 == null) {
                cls150 = loadClass("java.awt.Component");
                componentClass = cls150;
            }
            _removeInputMethodListener = new MethodDescriptor ( cls150.getMethod("removeInputMethodListener", new Class[] {inputMethodListenerClass == null ? (inputMethodListenerClass = loadClass("java.awt.event.InputMethodListener")) : inputMethodListenerClass}) );

            Class cls151 = listClass;
            if (cls151 == null) {
                cls151 = loadClass("java.awt.List");
                listClass = cls151;
            }
            _addActionListener = new MethodDescriptor ( cls151.getMethod("addActionListener", new Class[] {actionListenerClass == null ? (actionListenerClass = loadClass("java.awt.event.ActionListener")) : actionListenerClass}) );

            Class cls152 = componentClass;
            if (cls152 == null) {
                cls152 = loadClass("java.awt.Component");
                componentClass = cls152;
            }
            // getLocation(Point), the overload taking a Point; the no-argument form is
            // _getLocation.
            _getLocation1 = new MethodDescriptor ( cls152.getMethod("getLocation", new Class[] {pointClass == null ? (pointClass = loadClass("java.awt.Point")) : pointClass}) );

            Class cls153 = listClass;
            if (cls153 == null) {
                cls153 = loadClass("java.awt.List");
                listClass = cls153;
            }
            _setMultipleMode = new MethodDescriptor ( cls153.getMethod("setMultipleMode", new Class[] {boolean.class}) );

            Class cls154 = listClass;
            if (cls154 == null) {
                cls154 = loadClass("java.awt.List");
                listClass = cls154;
            }
            _removeItemListener = new MethodDescriptor ( cls154.getMethod("removeItemListener", new Class[] {itemListenerClass == null ? (itemListenerClass = loadClass("java.awt.event.ItemListener")) : itemListenerClass}) );

            Class cls155 = componentClass;
            if (cls155 == null) {
                cls155 = loadClass("java.awt.Component");
                componentClass = cls155;
            }
            _mouseMove = new MethodDescriptor ( cls155.getMethod("mouseMove", new Class[] {eventClass == null ? (eventClass = loadClass("java.awt.Event")) : eventClass, int.class, int.class}) );

            Class cls156 = componentClass;
            if (cls156 == null) {
                cls156 = loadClass("java.awt.Component");
                componentClass = cls156;
            }
            _setVisible = new MethodDescriptor ( cls156.getMethod("setVisible", new Class[] {boolean.class}) );

            Class cls157 = listClass;
            if (cls157 == null) {
                cls157 = loadClass("java.awt.List");
                listClass = cls157;
            }
            _addItem1 = new MethodDescriptor ( cls157.getMethod("addItem", new Class[] {stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass, int.class}) );

            Class cls158 = componentClass;
            if (cls158 == null) {
                cls158 = loadClass("java.awt.Component");
                componentClass = cls158;
            }
            _paint = new MethodDescriptor ( cls158.getMethod("paint", new Class[] {graphicsClass == null ? (graphicsClass = loadClass("java.awt.Graphics")) : graphicsClass}) );

            Class cls159 = componentClass;
            if (cls159 == null) {
                cls159 = loadClass("java.awt.Component");
                componentClass = cls159;
            }
            _checkImage1 = new MethodDescriptor ( cls159.getMethod("checkImage", new Class[] {imageClass == null ? (imageClass = loadClass("java.awt.Image")) : imageClass, imageObserverClass == null ? (imageObserverClass = loadClass("java.awt.image.ImageObserver")) : imageObserverClass}) );

            Class cls160 = componentClass;
            if (cls160 == null) {
                cls160 = loadClass("java.awt.Component");
                componentClass = cls160;
            }
            _getInputContext = new MethodDescriptor ( cls160.getMethod("getInputContext", new Class[] {}) );

            Class cls161 = componentClass;
            if (cls161 == null) {
                cls161 = loadClass("java.awt.Component");
                componentClass = cls161;
            }
            _addMouseMotionListener = new MethodDescriptor ( cls161.getMethod("addMouseMotionListener", new Class[] {mouseMotionListenerClass == null ? (mouseMotionListenerClass = loadClass("java.awt.event.MouseMotionListener")) : mouseMotionListenerClass}) );

            Class cls162 = componentClass;
            if (cls162 == null) {
                cls162 = loadClass("java.awt.Component");
                componentClass = cls162;
            }
            _getFontMetrics = new MethodDescriptor ( cls162.getMethod("getFontMetrics", new Class[] {fontClass == null ? (fontClass = loadClass("java.awt.Font")) : fontClass}) );

            Class cls163 = componentClass;
            if (cls163 == null) {
                cls163 = loadClass("java.awt.Component");
                componentClass = cls163;
            }
            // keyDown(Event, int); keyUp further down has the same parameter list.
            _keyDown = new MethodDescriptor ( cls163.getMethod("keyDown", new Class[] {eventClass == null ? (eventClass = loadClass("java.awt.Event")) : eventClass, int.class}) );

            Class cls164 = componentClass;
            if (cls164 == null) {
                cls164 = loadClass("java.awt.Component");
                componentClass = cls164;
            }
            // resize(Dimension); the int pair form is _resize.
            _resize1 = new MethodDescriptor ( cls164.getMethod("resize", new Class[] {dimensionClass == null ? (dimensionClass = loadClass("java.awt.Dimension")) : dimensionClass}) );

            Class cls165 = componentClass;
            if (cls165 == null) {
                cls165 = loadClass("java.awt.Component");
                componentClass = cls165;
            }
            _addComponentListener = new MethodDescriptor ( cls165.getMethod("addComponentListener", new Class[] {componentListenerClass == null ? (componentListenerClass = loadClass("java.awt.event.ComponentListener")) : componentListenerClass}) );

            Class cls166 = listClass;
            if (cls166 == null) {
                cls166 = loadClass("java.awt.List");
                listClass = cls166;
            }
            _select = new MethodDescriptor ( cls166.getMethod("select", new Class[] {int.class}) );

            Class cls167 = componentClass;
            if (cls167 == null) {
                cls167 = loadClass("java.awt.Component");
                componentClass = cls167;
            }
            _hasFocus = new MethodDescriptor ( cls167.getMethod("hasFocus", new Class[] {}) );

            Class cls168 = listClass;
            if (cls168 == null) {
                cls168 = loadClass("java.awt.List");
                listClass = cls168;
            }
            // remove(int) on List, the third remove overload.
            _remove2 = new MethodDescriptor ( cls168.getMethod("remove", new Class[] {int.class}) );

            Class cls169 = componentClass;
            if (cls169 == null) {
                cls169 = loadClass("java.awt.Component");
                componentClass = cls169;
            }
            // repaint(long), the last of the repaint overloads.
            _repaint3 = new MethodDescriptor ( cls169.getMethod("repaint", new Class[] {long.class}) );

            Class cls170 = componentClass;
            if (cls170 == null) {
                cls170 = loadClass("java.awt.Component");
                componentClass = cls170;
            }
            _contains1 = new MethodDescriptor ( cls170.getMethod("contains", new Class[] {int.class, int.class}) );

            Class cls171 = componentClass;
            if (cls171 == null) {
                cls171 = loadClass("java.awt.Component");
                componentClass = cls171;
            }
            _reshape = new MethodDescriptor ( cls171.getMethod("reshape", new Class[] {int.class, int.class, int.class, int.class}) );

            Class cls172 = componentClass;
            if (cls172 == null) {
                cls172 = loadClass("java.awt.Component");
                componentClass = cls172;
            }
            _getLocationOnScreen = new MethodDescriptor ( cls172.getMethod("getLocationOnScreen", new Class[] {}) );

            Class cls173 = componentClass;
            if (cls173 == null) {
                cls173 = loadClass("java.awt.Component");
                componentClass = cls173;
            }
            _setForeground = new MethodDescriptor ( cls173.getMethod("setForeground", new Class[] {colorClass == null ? (colorClass = loadClass("java.awt.Color")) : colorClass}) );

            Class cls174 = listClass;
            if (cls174 == null) {
                cls174 = loadClass("java.awt.List");
                listClass = cls174;
            }
            _isSelected = new MethodDescriptor ( cls174.getMethod("isSelected", new Class[] {int.class}) );

            Class cls175 = componentClass;
            if (cls175 == null) {
                cls175 = loadClass("java.awt.Component");
                componentClass = cls175;
            }
            _addMouseListener = new MethodDescriptor ( cls175.getMethod("addMouseListener", new Class[] {mouseListenerClass == null ? (mouseListenerClass = loadClass("java.awt.event.MouseListener")) : mouseListenerClass}) );

            Class cls176 = listClass;
            if (cls176 == null) {
                cls176 = loadClass("java.awt.List");
                listClass = cls176;
            }
            // makeVisible(int) on List.
            _makeVisible = new MethodDescriptor ( cls176.getMethod("makeVisible", new Class[] {int.class}) );

            Class cls177 = componentClass;
            if (cls177 == null) {
                cls177 = loadClass("java.awt.Component");
                componentClass = cls177;
            }
            _setBounds1 = new MethodDescriptor ( cls177.getMethod("setBounds", new Class[] {rectangleClass == null ? (rectangleClass = loadClass("java.awt.Rectangle")) : rectangleClass}) );

            Class cls178 = componentClass;
            if (cls178 == null) {
                cls178 = loadClass("java.awt.Component");
                componentClass = cls178;
            }
            _setSize1 = new MethodDescriptor ( cls178.getMethod("setSize", new Class[] {dimensionClass == null ? (dimensionClass = loadClass("java.awt.Dimension")) : dimensionClass}) );

            Class cls179 = componentClass;
            if (cls179 == null) {
                cls179 = loadClass("java.awt.Component");
                componentClass = cls179;
            }
            _isLightweight = new MethodDescriptor ( cls179.getMethod("isLightweight", new Class[] {}) );

            Class cls180 = componentClass;
            if (cls180 == null) {
                cls180 = loadClass("java.awt.Component");
                componentClass = cls180;
            }
            _addKeyListener = new MethodDescriptor ( cls180.getMethod("addKeyListener", new Class[] {keyListenerClass == null ? (keyListenerClass = loadClass("java.awt.event.KeyListener")) : keyListenerClass}) );

            Class cls181 = componentClass;
            if (cls181 == null) {
                cls181 = loadClass("java.awt.Component");
                componentClass = cls181;
            }
            // setDropTarget(DropTarget). DropTarget lives in java.awt.dnd, so this lookup loads a
            // class from another package.
            _setDropTarget = new MethodDescriptor ( cls181.getMethod("setDropTarget", new Class[] {dropTargetClass == null ? (dropTargetClass = loadClass("java.awt.dnd.DropTarget")) : dropTargetClass}) );

            Class cls182 = componentClass;
            if (cls182 == null) {
                cls182 = loadClass("java.awt.Component");
                componentClass = cls182;
            }
            _bounds = new MethodDescriptor ( cls182.getMethod("bounds", new Class[] {}) );

            Class cls183 = componentClass;
            if (cls183 == null) {
                cls183 = loadClass("java.awt.Component");
                componentClass = cls183;
            }
            _addHierarchyListener = new MethodDescriptor ( cls183.getMethod("addHierarchyListener", new Class[] {hierarchyListenerClass == null ? (hierarchyListenerClass = loadClass("java.awt.event.HierarchyListener")) : hierarchyListenerClass}) );

            Class cls184 = listClass;
            if (cls184 == null) {
                cls184 = loadClass("java.awt.List");
                listClass = cls184;
            }
            // clear on List, with no parameters.
            _clear = new MethodDescriptor ( cls184.getMethod("clear", new Class[] {}) );

            Class cls185 = componentClass;
            if (cls185 == null) {
                cls185 = loadClass("java.awt.Component");
                componentClass = cls185;
            }
            _show1 = new MethodDescriptor ( cls185.getMethod("show", new Class[] {boolean.class}) );

            Class cls186 = componentClass;
            if (cls186 == null) {
                cls186 = loadClass("java.awt.Component");
                componentClass = cls186;
            }
            _list4 = new MethodDescriptor ( cls186.getMethod("list", new Class[] {printStreamClass == null ? (printStreamClass = loadClass("java.io.PrintStream")) : printStreamClass}) );

            Class cls187 = componentClass;
            if (cls187 == null) {
                cls187 = loadClass("java.awt.Component");
                componentClass = cls187;
            }
            _keyUp = new MethodDescriptor ( cls187.getMethod("keyUp", new Class[] {eventClass == null ? (eventClass = loadClass("java.awt.Event")) : eventClass, int.class}) );

            Class cls188 = listClass;
            if (cls188 == null) {
                cls188 = loadClass("java.awt.List");
                listClass = cls188;
            }
            // replaceItem(String, int) on List.
            _replaceItem = new MethodDescriptor ( cls188.getMethod("replaceItem", new Class[] {stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass, int.class}) );

            Class cls189 = listClass;
            if (cls189 == null) {
                cls189 = loadClass("java.awt.List");
                listClass = cls189;
            }
            // minimumSize(int) on List, the overload counterpart of Component's no-argument
            // minimumSize.
            _minimumSize1 = new MethodDescriptor ( cls189.getMethod("minimumSize", new Class[] {int.class}) );

            Class cls190 = componentClass;
            if (cls190 == null) {
                cls190 = loadClass("java.awt.Component");
                componentClass = cls190;
            }
            _locate = new MethodDescriptor ( cls190.getMethod("locate", new Class[] {int.class, int.class}) );

            Class cls191 = componentClass;
            if (cls191 == null) {
                cls191 = loadClass("java.awt.Component");
                componentClass = cls191;
            }
            _isDisplayable = new MethodDescriptor ( cls191.getMethod("isDisplayable", new Class[] {}) );

            Class cls192 = componentClass;
            if (cls192 == null) {
                cls192 = loadClass("java.awt.Component");
                componentClass = cls192;
            }
            _removePropertyChangeListener1 = new MethodDescriptor ( cls192.getMethod("removePropertyChangeListener", new Class[] {stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass, propertyChangeListenerClass == null ? (propertyChangeListenerClass = loadClass("java.beans.PropertyChangeListener")) : propertyChangeListenerClass}) );

            Class cls193 = componentClass;
            if (cls193 == null) {
                cls193 = loadClass("java.awt.Component");
                componentClass = cls193;
            }
            _mouseDrag = new MethodDescriptor ( cls193.getMethod("mouseDrag", new Class[] {eventClass == null ? (eventClass = loadClass("java.awt.Event")) : eventClass, int.class, int.class}) );

            Class cls194 = componentClass;
            if (cls194 == null) {
                cls194 = loadClass("java.awt.Component");
                componentClass = cls194;
            }
            _getBounds1 = new MethodDescriptor ( cls194.getMethod("getBounds", new Class[] {rectangleClass == null ? (rectangleClass = loadClass("java.awt.Rectangle")) : rectangleClass}) );

            Class cls195 = componentClass;
            if (cls195 == null) {
                cls195 = loadClass("java.awt.Component");
                componentClass = cls195;
            }
            _getHeight = new MethodDescriptor ( cls195.getMethod("getHeight", new Class[] {}) );

            Class cls196 = componentClass;
            if (cls196 == null) {
                cls196 = loadClass("java.awt.Component");
                componentClass = cls196;
            }
            _lostFocus = new MethodDescriptor ( cls196.getMethod("lostFocus", new Class[] {eventClass == null ? (eventClass = loadClass("java.awt.Event")) : eventClass, objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass}) );

            Class cls197 = componentClass;
            if (cls197 == null) {
                cls197 = loadClass("java.awt.Component");
                componentClass = cls197;
            }
            // createImage(ImageProducer), the last lookup. The int pair form is _createImage.
            _createImage1 = new MethodDescriptor ( cls197.getMethod("createImage", new Class[] {imageProducerClass == null ? (imageProducerClass = loadClass("java.awt.image.ImageProducer")) : imageProducerClass}) );


          // All 199 descriptors in declaration order. Reordering this list changes the index of
          // each method in the result but not the set of methods.
          return new MethodDescriptor[] {_setComponentOrientation, _hashCode, _add, _addFocusListener, _add1, _addHierarchyBoundsListener, _getComponentAt, _notifyAll, _equals, _addPropertyChangeListener, _isEnabled, _getSelectedItem, _removeHierarchyBoundsListener, _getSelectedIndex, _preferredSize, _enable, _getItemCount, _toString, _inside, _setSize, _getAlignmentY, _getClass, _validate, _notify, _getAlignmentX, _addInputMethodListener, _imageUpdate, _removeAll, _removeNotify, _printAll, _setLocation, _getMinimumSize, _remove, _setName, _getVisibleIndex, _list, _update, _setFont, _getDropTarget, _requestFocus, _resize, _removeComponentListener, _repaint, _setMultipleSelections, _getListeners, _add2, _getForeground, _getSelectedItems, _removeMouseMotionListener, _getY, _getX, _getPreferredSize, _getWidth, _setBackground, _repaint1, _removeActionListener, _move, _contains, _allowsMultipleSelections, _getSelectedObjects, _transferFocus, _removeHierarchyListener, _getComponentOrientation, _size, _isValid, _list1, _getItem, _setCursor, _getRows, _enable1, _isDoubleBuffered, _addNotify, _isVisible, _invalidate, _addItemListener, _layout, _getSize, _prepareImage, _preferredSize1, _getAccessibleContext, _enableInputMethods, _removeMouseListener, _mouseExit, _getCursor, _getGraphicsConfiguration, _print, _mouseEnter, _getName, _gotFocus, _action, _getPeer, _setEnabled, _wait, _isFocusTraversable, _getFont, _mouseUp, _deliverEvent, _wait1, _checkImage, _disable, _isMultipleMode, _getColorModel, _getSize1, _getPreferredSize1, _createImage, _removeKeyListener, _isIndexSelected, _nextFocus, _paintAll, _setLocale, _isOpaque, _remove1, _getLocation, _location, _getToolkit, _wait2, _repaint2, _getComponentAt1, _countItems, _getBounds, _isShowing, _list2, _getBackground, _minimumSize, _dispatchEvent, _getMinimumSize1, _deselect, _delItems, _delItem, _getItems, _removePropertyChangeListener, _addPropertyChangeListener1, _getParent, _getLocale, _setLocation1, _show, _prepareImage1, _getMaximumSize, _addItem, _handleEvent, _list3, _removeFocusListener, _getInputMethodRequests, _postEvent, _mouseDown, _getTreeLock, _getSelectedIndexes, _getGraphics, _setBounds, _hide, _doLayout, _removeInputMethodListener, _addActionListener, _getLocation1, _setMultipleMode, _removeItemListener, _mouseMove, _setVisible, _addItem1, _paint, _checkImage1, _getInputContext, _addMouseMotionListener, _getFontMetrics, _keyDown, _resize1, _addComponentListener, _select, _hasFocus, _remove2, _repaint3, _contains1, _reshape, _getLocationOnScreen, _setForeground, _isSelected, _addMouseListener, _makeVisible, _setBounds1, _setSize1, _isLightweight, _addKeyListener, _setDropTarget, _bounds, _addHierarchyListener, _clear, _show1, _list4, _keyUp, _replaceItem, _minimumSize1, _locate, _isDisplayable, _removePropertyChangeListener1, _mouseDrag, _getBounds1, _getHeight, _lostFocus, _createImage1, };
        } catch(Exception e) {
            // A single failed lookup anywhere above ends here, and null replaces the entire method
            // list.
            e.printStackTrace();
            return null;
        }
    }

    /** EventSetDescriptor */
    public EventSetDescriptor[] getEventSetDescriptors() {

    // Eleven listener families. Nine take Component as their source class, and two, action and
    // item, take List.
    EventSetDescriptor _propertyChange;
    EventSetDescriptor _component;
    EventSetDescriptor _mouseMotion;
    EventSetDescriptor _mouse;
    EventSetDescriptor _hierarchy;
    EventSetDescriptor _key;
    EventSetDescriptor _action;
    EventSetDescriptor _focus;
    EventSetDescriptor _item;
    EventSetDescriptor _hierarchyBounds;
    EventSetDescriptor _inputMethod;

    // Each descriptor below is built from names only. An IntrospectionException from any of them,
    // for instance a listener method name missing from its interface, lands in the catch and
    // discards all eleven.
    try {
        Class cls = componentClass;
        if (cls == null) {
            cls = loadClass("java.awt.Component");
            componentClass = cls;
        }
        // The arguments are the source class, the event-set name, the listener interface, the
        // listener method names, and the add and remove method names. Here propertyChange has a
        // single listener method of the same name.
        _propertyChange = new EventSetDescriptor ( cls, "propertyChange", propertyChangeListenerClass == null ? (propertyChangeListenerClass = loadClass("java.beans.PropertyChangeListener")) : propertyChangeListenerClass, new String[] {"propertyChange"}, "addPropertyChangeListener", "removePropertyChangeListener" ); // NOI18N
        Class cls1 = componentClass;
        if (cls1 == null) {
            cls1 = loadClass("java.awt.Component");
            componentClass = cls1;
        }
        // The component set names four listener methods. Each must be a method of
        // ComponentListener, and the descriptor records all four.
        _component = new EventSetDescriptor ( cls1, "component", componentListenerClass == null ? (componentListenerClass = loadClass("java.awt.event.ComponentListener")) : componentListenerClass, new String[] {"componentHidden", "componentMoved", "componentResized", "componentShown"}, "addComponentListener", "removeComponentListener" ); // NOI18N
        Class cls2 = componentClass;
        if (cls2 == null) {
            cls2 = loadClass("java.awt.Component");
            componentClass = cls2;
        }
        _mouseMotion = new EventSetDescriptor ( cls2, "mouseMotion", mouseMotionListenerClass == null ? (mouseMotionListenerClass = loadClass("java.awt.event.MouseMotionListener")) : mouseMotionListenerClass, new String[] {"mouseDragged", "mouseMoved"}, "addMouseMotionListener", "removeMouseMotionListener" ); // NOI18N
        Class cls3 = componentClass;
        if (cls3 == null) {
            cls3 = loadClass("java.awt.Component");
            componentClass = cls3;
        }
        // The mouse set names five listener methods; mouseMotion above covers dragging and moving
        // separately.
        _mouse = new EventSetDescriptor ( cls3, "mouse", mouseListenerClass == null ? (mouseListenerClass = loadClass("java.awt.event.MouseListener")) : mouseListenerClass, new String[] {"mouseClicked", "mouseEntered", "mouseExited", "mousePressed", "mouseReleased"}, "addMouseListener", "removeMouseListener" ); // NOI18N
        Class cls4 = componentClass;
        if (cls4 == null) {
            cls4 = loadClass("java.awt.Component");
            componentClass = cls4;
        }
        _hierarchy = new EventSetDescriptor ( cls4, "hierarchy", hierarchyListenerClass == null ? (hierarchyListenerClass = loadClass("java.awt.event.HierarchyListener")) : hierarchyListenerClass, new String[] {"hierarchyChanged"}, "addHierarchyListener", "removeHierarchyListener" ); // NOI18N
        Class cls5 = componentClass;
        if (cls5 == null) {
            cls5 = loadClass("java.awt.Component");
            componentClass = cls5;
        }
        _key = new EventSetDescriptor ( cls5, "key", keyListenerClass == null ? (keyListenerClass = loadClass("java.awt.event.KeyListener")) : keyListenerClass, new String[] {"keyPressed", "keyReleased", "keyTyped"}, "addKeyListener", "removeKeyListener" ); // NOI18N
        Class cls6 = listClass;
        if (cls6 == null) {
            cls6 = loadClass("java.awt.List");
            listClass = cls6;
        }
        // The source class switches to List here. The add and remove methods for action listeners
        // are resolved on that class.
        _action = new EventSetDescriptor ( cls6, "action", actionListenerClass == null ? (actionListenerClass = loadClass("java.awt.event.ActionListener")) : actionListenerClass, new String[] {"actionPerformed"}, "addActionListener", "removeActionListener" ); // NOI18N
        Class cls7 = componentClass;
        if (cls7 == null) {
            cls7 = loadClass("java.awt.Component");
            componentClass = cls7;
        }
        _focus = new EventSetDescriptor ( cls7, "focus", focusListenerClass == null ? (focusListenerClass = loadClass("java.awt.event.FocusListener")) : focusListenerClass, new String[] {"focusGained", "focusLost"}, "addFocusListener", "removeFocusListener" ); // NOI18N
        Class cls8 = listClass;
        if (cls8 == null) {
            cls8 = loadClass("java.awt.List");
            listClass = cls8;
        }
        // The item set also uses List as its source class, for the same reason as the action set.
        _item = new EventSetDescriptor ( cls8, "item", itemListenerClass == null ? (itemListenerClass = loadClass("java.awt.event.ItemListener")) : itemListenerClass, new String[] {"itemStateChanged"}, "addItemListener", "removeItemListener" ); // NOI18N
        Class cls9 = componentClass;
        if (cls9 == null) {
            cls9 = loadClass("java.awt.Component");
            componentClass = cls9;
        }
        _hierarchyBounds = new EventSetDescriptor ( cls9, "hierarchyBounds", hierarchyBoundsListenerClass == null ? (hierarchyBoundsListenerClass = loadClass("java.awt.event.HierarchyBoundsListener")) : hierarchyBoundsListenerClass, new String[] {"ancestorMoved", "ancestorResized"}, "addHierarchyBoundsListener", "removeHierarchyBoundsListener" ); // NOI18N
        Class cls10 = componentClass;
        if (cls10 == null) {
            cls10 = loadClass("java.awt.Component");
            componentClass = cls10;
        }
        // The last set, with two listener methods, resolved on Component.
        _inputMethod = new EventSetDescriptor ( cls10, "inputMethod", inputMethodListenerClass == null ? (inputMethodListenerClass = loadClass("java.awt.event.InputMethodListener")) : inputMethodListenerClass, new String[] {"caretPositionChanged", "inputMethodTextChanged"}, "addInputMethodListener", "removeInputMethodListener" ); // NOI18N

        // Eleven entries in declaration order; the trailing comma adds no element.
        return new EventSetDescriptor[] {_propertyChange, _component, _mouseMotion, _mouse, _hierarchy, _key, _action, _focus, _item, _hierarchyBounds, _inputMethod,};
    } catch(Exception e) {
        // As in the other getters, any failure replaces the whole event-set list with null after
        // printing the stack trace.
        e.printStackTrace();
        return null;
    }
    }

     /**
      * Resolves a class by its fully qualified name through Class.forName, which uses the defining
      * loader of this class and initializes the class if needed. A ClassNotFoundException becomes
      * NoClassDefFoundError, so callers need no throws clause and their catch (Exception) blocks
      * do not intercept the failure. Being static and package-private, it serves the getters
      * without any instance state.
      */
     static Class loadClass (String className) {
        try {
            return Class.forName (className);
        } catch (ClassNotFoundException e) {
            // The ClassNotFoundException is not attached as a cause; only its message text is
            // carried into the new error.
            throw new NoClassDefFoundError (e.getMessage ());
        }
     }
}
