/*
 * Builds JavaBeans metadata for java.awt.TextField: a bean descriptor, property descriptors,
 * method descriptors and event-set descriptors, each assembled from scratch on every call. Every
 * getter reaches the classes it needs through the shared static Class fields, filling each one
 * through loadClass only when it is still null, so a lookup in one getter fills the cache for the
 * others and the getters can be called in any order. Accessors, methods and listener methods are
 * then resolved reflectively by name against TextField, TextComponent, Component or Object. Any
 * Exception while building descriptors prints its stack trace and makes that getter return null
 * rather than a partial array, while a class name that cannot be resolved surfaces as
 * NoClassDefFoundError from loadClass and leaves the getter without being caught.
 */
package java.awt;

import java.beans.BeanDescriptor;
import java.beans.EventSetDescriptor;
import java.beans.IndexedPropertyDescriptor;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * Overrides the four SimpleBeanInfo getters with explicit descriptor lists and holds no instance
 * state; its only state is the static class cache. Each call to a getter allocates new descriptor
 * objects and a new array, so callers never share one result object between calls.
 */
public class TextFieldBeanInfo
    extends SimpleBeanInfo
{

    /**
     * Resolves the TextField class, wraps it in a BeanDescriptor and tags it with the
     * "isContainer" attribute. It returns null only if building the descriptor throws an
     * Exception; under java.beans.Introspector a null here means the bean descriptor is derived by
     * reflection instead.
     */
    public BeanDescriptor getBeanDescriptor()
    {
        try
        {
            // Read-through cache: the static field is read into a local, and only a null value
            // triggers a name lookup whose result is stored back. After the first successful
            // lookup, this getter and every other one in the class reuse the stored Class object
            // without calling Class.forName again.
            Class c = textFieldClass;
            if(c == null)
            {
                // loadClass turns ClassNotFoundException into NoClassDefFoundError, which is an
                // Error rather than an Exception, so the catch below does not intercept it and it
                // propagates to the caller of getBeanDescriptor.
                c = loadClass("java.awt.TextField");
                textFieldClass = c;
            }
            // The second constructor argument is the customizer class; passing null declares that
            // TextField has no customizer.
            BeanDescriptor _desc = new BeanDescriptor(c, null);
            // Stores a named attribute on the descriptor with Boolean.FALSE, telling a builder
            // tool that reads "isContainer" not to treat a TextField as a container for other
            // beans.
            _desc.setValue("isContainer", Boolean.FALSE);
            return _desc;
        }
        catch(Exception e)
        {
            // The failure is only printed; the exception is not rethrown, so the caller learns of
            // it only through the null result below.
            e.printStackTrace();
        }
        // Reached only after an Exception in the try block; a successful run returns inside the
        // try.
        return null;
    }

    /**
     * Builds one PropertyDescriptor per property, each tied to the class that the accessor names
     * are resolved against, and returns them in one array of 18. A PropertyDescriptor constructor
     * throws IntrospectionException when a named accessor cannot be found or the accessors
     * disagree on type; the outer catch turns any such failure into a null result for the whole
     * array.
     */
    public PropertyDescriptor[] getPropertyDescriptors()
    {
        try
        {
            // Properties inherited from Component are described against Component itself; the
            // descriptor's accessors then come from that class rather than from TextField.
            Class c = componentClass;
            if(c == null)
            {
                c = loadClass("java.awt.Component");
                componentClass = c;
            }
            // The constructor looks up getForeground and setForeground by name and derives the
            // property type from them; setBound(true) only records for tools that changes are
            // reported through PropertyChangeEvent, it does not add any event firing itself.
            PropertyDescriptor _foreground = new PropertyDescriptor("foreground", c, "getForeground", "setForeground");
            _foreground.setBound(true);
            Class c1 = textComponentClass;
            if(c1 == null)
            {
                c1 = loadClass("java.awt.TextComponent");
                textComponentClass = c1;
            }
            // Selection and text properties are resolved against TextComponent, the class the
            // accessors are looked up on, so the descriptor's read and write methods come through
            // that class.
            PropertyDescriptor _selectionEnd = new PropertyDescriptor("selectionEnd", c1, "getSelectionEnd", "setSelectionEnd");
            _selectionEnd.setBound(true);
            Class c2 = textFieldClass;
            if(c2 == null)
            {
                c2 = loadClass("java.awt.TextField");
                textFieldClass = c2;
            }
            // columns is resolved against TextField, the class where getColumns and setColumns are
            // looked up.
            PropertyDescriptor _columns = new PropertyDescriptor("columns", c2, "getColumns", "setColumns");
            _columns.setBound(true);
            // Declared outside the try so that either branch can assign it; Java's
            // definite-assignment rule then lets setBound be called on it after the try-catch
            // without a null check.
            PropertyDescriptor _preferredSize;
            // Inner try: if the indexed form cannot be built, the catch below falls back to a
            // plain property instead of failing the whole array.
            try
            {
                Class c3 = textFieldClass;
                if(c3 == null)
                {
                    c3 = loadClass("java.awt.TextField");
                    textFieldClass = c3;
                }
                // Arguments are property name, bean class, plain read method name, plain write
                // method name, indexed read method name, indexed write method name. Both read
                // names are "getPreferredSize", so the plain form means the no-argument overload
                // and the indexed form means the overload taking an int; both write names are
                // null, leaving the property read-only in either shape.
                _preferredSize = new IndexedPropertyDescriptor("preferredSize", c3, "getPreferredSize", null, "getPreferredSize", null);
            }
            catch(Exception e)
            {
                // Runs when the indexed descriptor's constructor throws; the TextField class is
                // re-read through the cache here because the variable from the try block is out of
                // scope.
                Class c3 = textFieldClass;
                if(c3 == null)
                {
                    c3 = loadClass("java.awt.TextField");
                    textFieldClass = c3;
                }
                // Fallback: a read-only, non-indexed property whose type comes from the
                // no-argument getPreferredSize.
                _preferredSize = new PropertyDescriptor("preferredSize", c3, "getPreferredSize", null);
            }
            // Applies to whichever descriptor the try or catch produced, since both are
            // PropertyDescriptor instances.
            _preferredSize.setBound(true);
            // The name c3 can be declared again because the two earlier c3 variables were scoped
            // to the try and catch blocks that have already closed.
            Class c3 = componentClass;
            if(c3 == null)
            {
                c3 = loadClass("java.awt.Component");
                componentClass = c3;
            }
            // visible is never passed to setBound, so it keeps the PropertyDescriptor default of
            // not bound; the same holds for enabled and name below.
            PropertyDescriptor _visible = new PropertyDescriptor("visible", c3, "isVisible", "setVisible");
            // Same two-step construction as preferredSize: an indexed read-only descriptor built
            // from the no-argument and int-argument getMinimumSize names, with a plain read-only
            // descriptor when that throws.
            PropertyDescriptor _minimumSize;
            try
            {
                Class c4 = textFieldClass;
                if(c4 == null)
                {
                    c4 = loadClass("java.awt.TextField");
                    textFieldClass = c4;
                }
                _minimumSize = new IndexedPropertyDescriptor("minimumSize", c4, "getMinimumSize", null, "getMinimumSize", null);
            }
            catch(Exception e)
            {
                Class c4 = textFieldClass;
                if(c4 == null)
                {
                    c4 = loadClass("java.awt.TextField");
                    textFieldClass = c4;
                }
                // Reached only if the indexed minimumSize descriptor could not be built; the
                // property type then comes from the no-argument getMinimumSize.
                _minimumSize = new PropertyDescriptor("minimumSize", c4, "getMinimumSize", null);
            }
            _minimumSize.setBound(true);
            Class c4 = textFieldClass;
            if(c4 == null)
            {
                c4 = loadClass("java.awt.TextField");
                textFieldClass = c4;
            }
            // Read-write property whose type comes from getEchoChar and setEchoChar, both looked
            // up on TextField.
            PropertyDescriptor _echoChar = new PropertyDescriptor("echoChar", c4, "getEchoChar", "setEchoChar");
            _echoChar.setBound(true);
            Class c5 = componentClass;
            if(c5 == null)
            {
                c5 = loadClass("java.awt.Component");
                componentClass = c5;
            }
            // enabled uses the Component accessors isEnabled and setEnabled; the "is" prefix is
            // accepted as a read method name because the constructor is given it explicitly.
            PropertyDescriptor _enabled = new PropertyDescriptor("enabled", c5, "isEnabled", "setEnabled");
            Class c6 = textFieldClass;
            if(c6 == null)
            {
                c6 = loadClass("java.awt.TextField");
                textFieldClass = c6;
            }
            // Read-only: the null write-method name means tools can show but not set this
            // property. Resolution is against TextField, so getAccessibleContext is looked up on
            // that class.
            PropertyDescriptor _accessibleContext = new PropertyDescriptor("accessibleContext", c6, "getAccessibleContext", null);
            _accessibleContext.setBound(true);
            Class c7 = textFieldClass;
            if(c7 == null)
            {
                c7 = loadClass("java.awt.TextField");
                textFieldClass = c7;
            }
            // Write-only: the read-method name is null, so the property type is taken from the
            // single char parameter of setEchoCharacter.
            PropertyDescriptor _echoCharacter = new PropertyDescriptor("echoCharacter", c7, null, "setEchoCharacter");
            _echoCharacter.setBound(true);
            Class c8 = textComponentClass;
            if(c8 == null)
            {
                c8 = loadClass("java.awt.TextComponent");
                textComponentClass = c8;
            }
            // text is read-write through getText and setText, resolved on TextComponent.
            PropertyDescriptor _text = new PropertyDescriptor("text", c8, "getText", "setText");
            _text.setBound(true);
            Class c9 = componentClass;
            if(c9 == null)
            {
                c9 = loadClass("java.awt.Component");
                componentClass = c9;
            }
            // font is resolved on Component through getFont and setFont and marked bound.
            PropertyDescriptor _font = new PropertyDescriptor("font", c9, "getFont", "setFont");
            _font.setBound(true);
            Class c10 = textComponentClass;
            if(c10 == null)
            {
                c10 = loadClass("java.awt.TextComponent");
                textComponentClass = c10;
            }
            // selectionStart and selectionEnd form a pair on TextComponent, both read-write and
            // bound.
            PropertyDescriptor _selectionStart = new PropertyDescriptor("selectionStart", c10, "getSelectionStart", "setSelectionStart");
            _selectionStart.setBound(true);
            Class c11 = textComponentClass;
            if(c11 == null)
            {
                c11 = loadClass("java.awt.TextComponent");
                textComponentClass = c11;
            }
            // selectedText has only a read method, so it is read-only.
            PropertyDescriptor _selectedText = new PropertyDescriptor("selectedText", c11, "getSelectedText", null);
            _selectedText.setBound(true);
            Class c12 = textComponentClass;
            if(c12 == null)
            {
                c12 = loadClass("java.awt.TextComponent");
                textComponentClass = c12;
            }
            // editable is read through isEditable and written through setEditable on
            // TextComponent.
            PropertyDescriptor _editable = new PropertyDescriptor("editable", c12, "isEditable", "setEditable");
            _editable.setBound(true);
            Class c13 = textComponentClass;
            if(c13 == null)
            {
                c13 = loadClass("java.awt.TextComponent");
                textComponentClass = c13;
            }
            // caretPosition is read-write through getCaretPosition and setCaretPosition on
            // TextComponent.
            PropertyDescriptor _caretPosition = new PropertyDescriptor("caretPosition", c13, "getCaretPosition", "setCaretPosition");
            _caretPosition.setBound(true);
            Class c14 = textComponentClass;
            if(c14 == null)
            {
                c14 = loadClass("java.awt.TextComponent");
                textComponentClass = c14;
            }
            // background is resolved against TextComponent while foreground was resolved against
            // Component; name lookup covers public methods inherited from superclasses as well, so
            // the accessors are found through either class.
            PropertyDescriptor _background = new PropertyDescriptor("background", c14, "getBackground", "setBackground");
            _background.setBound(true);
            Class c15 = componentClass;
            if(c15 == null)
            {
                c15 = loadClass("java.awt.Component");
                componentClass = c15;
            }
            // name is read-write through getName and setName on Component and is not marked bound.
            PropertyDescriptor _name = new PropertyDescriptor("name", c15, "getName", "setName");
            // The array lists the 18 descriptors built above in construction order, not sorted;
            // callers receive them in this order.
            return (new PropertyDescriptor[] {
                _foreground, _selectionEnd, _columns, _preferredSize, _visible, _minimumSize, _echoChar, _enabled, _accessibleContext, _echoCharacter, 
                _text, _font, _selectionStart, _selectedText, _editable, _caretPosition, _background, _name
            });
        }
        catch(Exception e)
        {
            // Any Exception from building the descriptors, such as IntrospectionException for an
            // accessor that cannot be found, discards the whole list rather than returning the
            // ones that succeeded.
            e.printStackTrace();
        }
        // Under java.beans.Introspector a null from this getter means properties are found by
        // reflective analysis of the class instead.
        return null;
    }

    /**
     * Builds one MethodDescriptor per public method exposed to tools. Each Method comes from
     * Class.getMethod on the class named in the cache, given the exact parameter types as an
     * array; getMethod searches public methods including inherited ones and throws
     * NoSuchMethodException if no signature matches, which the outer catch turns into a null
     * result for the whole array.
     */
    public MethodDescriptor[] getMethodDescriptors()
    {
        try
        {
            Class c = componentClass;
            if(c == null)
            {
                c = loadClass("java.awt.Component");
                componentClass = c;
            }
            // getMethod matches parameter types exactly and in order, so each call first builds a
            // Class array sized to the parameter count and fills every slot before the lookup.
            Class aclass[] = new Class[1];
            Class c1 = rectangleClass;
            if(c1 == null)
            {
                c1 = loadClass("java.awt.Rectangle");
                rectangleClass = c1;
            }
            aclass[0] = c1;
            // The lookup with one Rectangle parameter selects the getBounds overload that fills a
            // caller-supplied rectangle; the no-argument getBounds is looked up separately and
            // held in _getBounds1.
            MethodDescriptor _getBounds = new MethodDescriptor(c.getMethod("getBounds", aclass));
            Class c2 = componentClass;
            if(c2 == null)
            {
                c2 = loadClass("java.awt.Component");
                componentClass = c2;
            }
            Class aclass1[] = new Class[1];
            Class c3 = componentOrientationClass;
            if(c3 == null)
            {
                c3 = loadClass("java.awt.ComponentOrientation");
                componentOrientationClass = c3;
            }
            aclass1[0] = c3;
            // setComponentOrientation takes one ComponentOrientation, resolved through its own
            // cache field before it is placed in the parameter array.
            MethodDescriptor _setComponentOrientation = new MethodDescriptor(c2.getMethod("setComponentOrientation", aclass1));
            Class c4 = objectClass;
            if(c4 == null)
            {
                c4 = loadClass("java.lang.Object");
                objectClass = c4;
            }
            // Looked up on Object, so the descriptor holds Object's hashCode Method; a zero-length
            // Class array selects the no-argument signature.
            MethodDescriptor _hashCode = new MethodDescriptor(c4.getMethod("hashCode", new Class[0]));
            Class c5 = componentClass;
            if(c5 == null)
            {
                c5 = loadClass("java.awt.Component");
                componentClass = c5;
            }
            Class aclass2[] = new Class[1];
            Class c6 = focusListenerClass;
            if(c6 == null)
            {
                c6 = loadClass("java.awt.event.FocusListener");
                focusListenerClass = c6;
            }
            aclass2[0] = c6;
            // The listener type fills the single parameter slot; addFocusListener is resolved on
            // Component.
            MethodDescriptor _addFocusListener = new MethodDescriptor(c5.getMethod("addFocusListener", aclass2));
            Class c7 = componentClass;
            if(c7 == null)
            {
                c7 = loadClass("java.awt.Component");
                componentClass = c7;
            }
            Class aclass3[] = new Class[1];
            Class c8 = hierarchyBoundsListenerClass;
            if(c8 == null)
            {
                c8 = loadClass("java.awt.event.HierarchyBoundsListener");
                hierarchyBoundsListenerClass = c8;
            }
            aclass3[0] = c8;
            // addHierarchyBoundsListener and removeHierarchyBoundsListener each resolve the
            // listener type through the same cache field, so only the first of them can trigger
            // the name lookup.
            MethodDescriptor _addHierarchyBoundsListener = new MethodDescriptor(c7.getMethod("addHierarchyBoundsListener", aclass3));
            Class c9 = componentClass;
            if(c9 == null)
            {
                c9 = loadClass("java.awt.Component");
                componentClass = c9;
            }
            Class aclass4[] = new Class[2];
            Class c10 = printWriterClass;
            if(c10 == null)
            {
                c10 = loadClass("java.io.PrintWriter");
                printWriterClass = c10;
            }
            aclass4[0] = c10;
            // Integer.TYPE is the Class for the primitive int; passing Integer.class instead would
            // name a different signature and getMethod would throw NoSuchMethodException.
            aclass4[1] = Integer.TYPE;
            // This is list(PrintWriter, int); other list overloads are looked up later as _list1
            // through _list4, each with a different parameter array.
            MethodDescriptor _list = new MethodDescriptor(c9.getMethod("list", aclass4));
            Class c11 = componentClass;
            if(c11 == null)
            {
                c11 = loadClass("java.awt.Component");
                componentClass = c11;
            }
            // For all-primitive signatures the parameter array is written inline; here two ints
            // select getComponentAt(int, int) rather than the Point overload held in
            // _getComponentAt1.
            MethodDescriptor _getComponentAt = new MethodDescriptor(c11.getMethod("getComponentAt", new Class[] {
                Integer.TYPE, Integer.TYPE
            }));
            Class c12 = objectClass;
            if(c12 == null)
            {
                c12 = loadClass("java.lang.Object");
                objectClass = c12;
            }
            // notifyAll, notify and the wait overloads are resolved on Object, so their
            // descriptors describe Object's own methods.
            MethodDescriptor _notifyAll = new MethodDescriptor(c12.getMethod("notifyAll", new Class[0]));
            Class c13 = objectClass;
            if(c13 == null)
            {
                c13 = loadClass("java.lang.Object");
                objectClass = c13;
            }
            // objectClass serves twice here: c13 is the class searched and c14 is the declared
            // parameter type, selecting equals(Object).
            Class aclass5[] = new Class[1];
            Class c14 = objectClass;
            if(c14 == null)
            {
                c14 = loadClass("java.lang.Object");
                objectClass = c14;
            }
            aclass5[0] = c14;
            MethodDescriptor _equals = new MethodDescriptor(c13.getMethod("equals", aclass5));
            Class c15 = componentClass;
            if(c15 == null)
            {
                c15 = loadClass("java.awt.Component");
                componentClass = c15;
            }
            // isEnabled is described as a method as well as being the read method of the enabled
            // property.
            MethodDescriptor _isEnabled = new MethodDescriptor(c15.getMethod("isEnabled", new Class[0]));
            Class c16 = componentClass;
            if(c16 == null)
            {
                c16 = loadClass("java.awt.Component");
                componentClass = c16;
            }
            Class aclass6[] = new Class[1];
            Class c17 = hierarchyBoundsListenerClass;
            if(c17 == null)
            {
                c17 = loadClass("java.awt.event.HierarchyBoundsListener");
                hierarchyBoundsListenerClass = c17;
            }
            aclass6[0] = c17;
            // Removal counterpart of _addHierarchyBoundsListener, with the same one-slot parameter
            // array shape.
            MethodDescriptor _removeHierarchyBoundsListener = new MethodDescriptor(c16.getMethod("removeHierarchyBoundsListener", aclass6));
            Class c18 = componentClass;
            if(c18 == null)
            {
                c18 = loadClass("java.awt.Component");
                componentClass = c18;
            }
            // No-argument preferredSize on Component; the one-int overload is looked up on
            // TextField as _preferredSize1. This local is separate from the _preferredSize
            // property descriptor, which lives in another method.
            MethodDescriptor _preferredSize = new MethodDescriptor(c18.getMethod("preferredSize", new Class[0]));
            Class c19 = componentClass;
            if(c19 == null)
            {
                c19 = loadClass("java.awt.Component");
                componentClass = c19;
            }
            // enable() with no arguments; the boolean overload is looked up separately as
            // _enable1.
            MethodDescriptor _enable = new MethodDescriptor(c19.getMethod("enable", new Class[0]));
            Class c20 = objectClass;
            if(c20 == null)
            {
                c20 = loadClass("java.lang.Object");
                objectClass = c20;
            }
            // toString resolved on Object, with an empty parameter array.
            MethodDescriptor _toString = new MethodDescriptor(c20.getMethod("toString", new Class[0]));
            Class c21 = textFieldClass;
            if(c21 == null)
            {
                c21 = loadClass("java.awt.TextField");
                textFieldClass = c21;
            }
            // Character.TYPE is the Class for the primitive char, the type setEchoChar declares.
            MethodDescriptor _setEchoChar = new MethodDescriptor(c21.getMethod("setEchoChar", new Class[] {
                Character.TYPE
            }));
            Class c22 = componentClass;
            if(c22 == null)
            {
                c22 = loadClass("java.awt.Component");
                componentClass = c22;
            }
            // inside takes two ints and is resolved on Component.
            MethodDescriptor _inside = new MethodDescriptor(c22.getMethod("inside", new Class[] {
                Integer.TYPE, Integer.TYPE
            }));
            Class c23 = componentClass;
            if(c23 == null)
            {
                c23 = loadClass("java.awt.Component");
                componentClass = c23;
            }
            // setSize(int, int); the Dimension overload is looked up later as _setSize1.
            MethodDescriptor _setSize = new MethodDescriptor(c23.getMethod("setSize", new Class[] {
                Integer.TYPE, Integer.TYPE
            }));
            Class c24 = componentClass;
            if(c24 == null)
            {
                c24 = loadClass("java.awt.Component");
                componentClass = c24;
            }
            // getAlignmentY and getAlignmentX take no arguments and are resolved on Component.
            MethodDescriptor _getAlignmentY = new MethodDescriptor(c24.getMethod("getAlignmentY", new Class[0]));
            Class c25 = objectClass;
            if(c25 == null)
            {
                c25 = loadClass("java.lang.Object");
                objectClass = c25;
            }
            // getClass is resolved on Object like the other Object methods.
            MethodDescriptor _getClass = new MethodDescriptor(c25.getMethod("getClass", new Class[0]));
            Class c26 = componentClass;
            if(c26 == null)
            {
                c26 = loadClass("java.awt.Component");
                componentClass = c26;
            }
            // validate and invalidate are resolved separately, each with an empty parameter array.
            MethodDescriptor _validate = new MethodDescriptor(c26.getMethod("validate", new Class[0]));
            Class c27 = objectClass;
            if(c27 == null)
            {
                c27 = loadClass("java.lang.Object");
                objectClass = c27;
            }
            MethodDescriptor _notify = new MethodDescriptor(c27.getMethod("notify", new Class[0]));
            Class c28 = componentClass;
            if(c28 == null)
            {
                c28 = loadClass("java.awt.Component");
                componentClass = c28;
            }
            // getAlignmentX mirrors getAlignmentY with an empty parameter array.
            MethodDescriptor _getAlignmentX = new MethodDescriptor(c28.getMethod("getAlignmentX", new Class[0]));
            Class c29 = componentClass;
            if(c29 == null)
            {
                c29 = loadClass("java.awt.Component");
                componentClass = c29;
            }
            Class aclass7[] = new Class[1];
            Class c30 = inputMethodListenerClass;
            if(c30 == null)
            {
                c30 = loadClass("java.awt.event.InputMethodListener");
                inputMethodListenerClass = c30;
            }
            aclass7[0] = c30;
            // addInputMethodListener takes one InputMethodListener; removeInputMethodListener is
            // resolved later through the same cache field.
            MethodDescriptor _addInputMethodListener = new MethodDescriptor(c29.getMethod("addInputMethodListener", aclass7));
            Class c31 = componentClass;
            if(c31 == null)
            {
                c31 = loadClass("java.awt.Component");
                componentClass = c31;
            }
            // imageUpdate's signature is one Image followed by five ints, so the array holds six
            // slots: index 0 is the Image class, indexes 1 to 5 are Integer.TYPE.
            Class aclass8[] = new Class[6];
            Class c32 = imageClass;
            if(c32 == null)
            {
                c32 = loadClass("java.awt.Image");
                imageClass = c32;
            }
            aclass8[0] = c32;
            aclass8[1] = Integer.TYPE;
            aclass8[2] = Integer.TYPE;
            aclass8[3] = Integer.TYPE;
            aclass8[4] = Integer.TYPE;
            aclass8[5] = Integer.TYPE;
            MethodDescriptor _imageUpdate = new MethodDescriptor(c31.getMethod("imageUpdate", aclass8));
            Class c33 = textComponentClass;
            if(c33 == null)
            {
                c33 = loadClass("java.awt.TextComponent");
                textComponentClass = c33;
            }
            Class aclass9[] = new Class[1];
            Class c34 = textListenerClass;
            if(c34 == null)
            {
                c34 = loadClass("java.awt.event.TextListener");
                textListenerClass = c34;
            }
            aclass9[0] = c34;
            // The text listener methods are resolved on TextComponent rather than Component.
            MethodDescriptor _removeTextListener = new MethodDescriptor(c33.getMethod("removeTextListener", aclass9));
            Class c35 = componentClass;
            if(c35 == null)
            {
                c35 = loadClass("java.awt.Component");
                componentClass = c35;
            }
            // removeNotify and addNotify are separate no-argument lookups on Component.
            MethodDescriptor _removeNotify = new MethodDescriptor(c35.getMethod("removeNotify", new Class[0]));
            Class c36 = textComponentClass;
            if(c36 == null)
            {
                c36 = loadClass("java.awt.TextComponent");
                textComponentClass = c36;
            }
            // getSelectionStart resolved on TextComponent with no arguments.
            MethodDescriptor _getSelectionStart = new MethodDescriptor(c36.getMethod("getSelectionStart", new Class[0]));
            Class c37 = componentClass;
            if(c37 == null)
            {
                c37 = loadClass("java.awt.Component");
                componentClass = c37;
            }
            Class aclass10[] = new Class[1];
            Class c38 = graphicsClass;
            if(c38 == null)
            {
                c38 = loadClass("java.awt.Graphics");
                graphicsClass = c38;
            }
            aclass10[0] = c38;
            // printAll takes one Graphics; print, paint, paintAll and update reuse the same
            // graphicsClass cache entry.
            MethodDescriptor _printAll = new MethodDescriptor(c37.getMethod("printAll", aclass10));
            Class c39 = componentClass;
            if(c39 == null)
            {
                c39 = loadClass("java.awt.Component");
                componentClass = c39;
            }
            // No-argument getMinimumSize on Component; TextField's int overload is looked up as
            // _getMinimumSize1.
            MethodDescriptor _getMinimumSize = new MethodDescriptor(c39.getMethod("getMinimumSize", new Class[0]));
            Class c40 = componentClass;
            if(c40 == null)
            {
                c40 = loadClass("java.awt.Component");
                componentClass = c40;
            }
            Class aclass11[] = new Class[1];
            Class c41 = menuComponentClass;
            if(c41 == null)
            {
                c41 = loadClass("java.awt.MenuComponent");
                menuComponentClass = c41;
            }
            aclass11[0] = c41;
            // Selects remove(MenuComponent) on Component by its single MenuComponent parameter.
            MethodDescriptor _remove = new MethodDescriptor(c40.getMethod("remove", aclass11));
            Class c42 = componentClass;
            if(c42 == null)
            {
                c42 = loadClass("java.awt.Component");
                componentClass = c42;
            }
            Class aclass12[] = new Class[1];
            Class c43 = stringClass;
            if(c43 == null)
            {
                c43 = loadClass("java.lang.String");
                stringClass = c43;
            }
            aclass12[0] = c43;
            // setName takes one String, resolved through stringClass, which the String-taking
            // lookups below reuse.
            MethodDescriptor _setName = new MethodDescriptor(c42.getMethod("setName", aclass12));
            Class c44 = componentClass;
            if(c44 == null)
            {
                c44 = loadClass("java.awt.Component");
                componentClass = c44;
            }
            Class aclass13[] = new Class[1];
            Class c45 = graphicsClass;
            if(c45 == null)
            {
                c45 = loadClass("java.awt.Graphics");
                graphicsClass = c45;
            }
            aclass13[0] = c45;
            // update(Graphics) on Component.
            MethodDescriptor _update = new MethodDescriptor(c44.getMethod("update", aclass13));
            Class c46 = textFieldClass;
            if(c46 == null)
            {
                c46 = loadClass("java.awt.TextField");
                textFieldClass = c46;
            }
            // getEchoChar on TextField, no arguments.
            MethodDescriptor _getEchoChar = new MethodDescriptor(c46.getMethod("getEchoChar", new Class[0]));
            Class c47 = componentClass;
            if(c47 == null)
            {
                c47 = loadClass("java.awt.Component");
                componentClass = c47;
            }
            Class aclass14[] = new Class[1];
            Class c48 = fontClass;
            if(c48 == null)
            {
                c48 = loadClass("java.awt.Font");
                fontClass = c48;
            }
            aclass14[0] = c48;
            // setFont takes one Font; getFontMetrics later reuses the same fontClass entry.
            MethodDescriptor _setFont = new MethodDescriptor(c47.getMethod("setFont", aclass14));
            Class c49 = componentClass;
            if(c49 == null)
            {
                c49 = loadClass("java.awt.Component");
                componentClass = c49;
            }
            // getDropTarget is a no-argument lookup; setDropTarget takes a java.awt.dnd.DropTarget
            // and is resolved further down.
            MethodDescriptor _getDropTarget = new MethodDescriptor(c49.getMethod("getDropTarget", new Class[0]));
            Class c50 = componentClass;
            if(c50 == null)
            {
                c50 = loadClass("java.awt.Component");
                componentClass = c50;
            }
            // Only the no-argument requestFocus is described.
            MethodDescriptor _requestFocus = new MethodDescriptor(c50.getMethod("requestFocus", new Class[0]));
            Class c51 = componentClass;
            if(c51 == null)
            {
                c51 = loadClass("java.awt.Component");
                componentClass = c51;
            }
            // resize(int, int); resize(Dimension) is held in _resize1.
            MethodDescriptor _resize = new MethodDescriptor(c51.getMethod("resize", new Class[] {
                Integer.TYPE, Integer.TYPE
            }));
            Class c52 = componentClass;
            if(c52 == null)
            {
                c52 = loadClass("java.awt.Component");
                componentClass = c52;
            }
            Class aclass15[] = new Class[1];
            Class c53 = componentListenerClass;
            if(c53 == null)
            {
                c53 = loadClass("java.awt.event.ComponentListener");
                componentListenerClass = c53;
            }
            aclass15[0] = c53;
            // removeComponentListener with one ComponentListener parameter.
            MethodDescriptor _removeComponentListener = new MethodDescriptor(c52.getMethod("removeComponentListener", aclass15));
            Class c54 = componentClass;
            if(c54 == null)
            {
                c54 = loadClass("java.awt.Component");
                componentClass = c54;
            }
            // The first of four repaint lookups, told apart only by parameter arrays: repaint()
            // here, then (long, int, int, int, int) as _repaint1, (int, int, int, int) as
            // _repaint2 and (long) as _repaint3.
            MethodDescriptor _repaint = new MethodDescriptor(c54.getMethod("repaint", new Class[0]));
            Class c55 = componentClass;
            if(c55 == null)
            {
                c55 = loadClass("java.awt.Component");
                componentClass = c55;
            }
            Class aclass16[] = new Class[1];
            Class c56 = classClass;
            if(c56 == null)
            {
                c56 = loadClass("java.lang.Class");
                classClass = c56;
            }
            aclass16[0] = c56;
            // getListeners takes a java.lang.Class, so the parameter slot holds the Class object
            // for Class itself, cached in classClass.
            MethodDescriptor _getListeners = new MethodDescriptor(c55.getMethod("getListeners", aclass16));
            Class c57 = componentClass;
            if(c57 == null)
            {
                c57 = loadClass("java.awt.Component");
                componentClass = c57;
            }
            Class aclass17[] = new Class[1];
            Class c58 = popupMenuClass;
            if(c58 == null)
            {
                c58 = loadClass("java.awt.PopupMenu");
                popupMenuClass = c58;
            }
            aclass17[0] = c58;
            // Selects add(PopupMenu) on Component by its PopupMenu parameter.
            MethodDescriptor _add = new MethodDescriptor(c57.getMethod("add", aclass17));
            Class c59 = textComponentClass;
            if(c59 == null)
            {
                c59 = loadClass("java.awt.TextComponent");
                textComponentClass = c59;
            }
            // setSelectionEnd(int) resolved on TextComponent.
            MethodDescriptor _setSelectionEnd = new MethodDescriptor(c59.getMethod("setSelectionEnd", new Class[] {
                Integer.TYPE
            }));
            Class c60 = componentClass;
            if(c60 == null)
            {
                c60 = loadClass("java.awt.Component");
                componentClass = c60;
            }
            // getForeground, no arguments, on Component.
            MethodDescriptor _getForeground = new MethodDescriptor(c60.getMethod("getForeground", new Class[0]));
            Class c61 = componentClass;
            if(c61 == null)
            {
                c61 = loadClass("java.awt.Component");
                componentClass = c61;
            }
            Class aclass18[] = new Class[1];
            Class c62 = pointClass;
            if(c62 == null)
            {
                c62 = loadClass("java.awt.Point");
                pointClass = c62;
            }
            aclass18[0] = c62;
            // setLocation(Point); the two-int overload is _setLocation1.
            MethodDescriptor _setLocation = new MethodDescriptor(c61.getMethod("setLocation", aclass18));
            Class c63 = textFieldClass;
            if(c63 == null)
            {
                c63 = loadClass("java.awt.TextField");
                textFieldClass = c63;
            }
            // setEchoCharacter(char) on TextField, the same method the write-only echoCharacter
            // property uses.
            MethodDescriptor _setEchoCharacter = new MethodDescriptor(c63.getMethod("setEchoCharacter", new Class[] {
                Character.TYPE
            }));
            Class c64 = componentClass;
            if(c64 == null)
            {
                c64 = loadClass("java.awt.Component");
                componentClass = c64;
            }
            // Two-slot array whose order must match the declaration: String at index 0,
            // PropertyChangeListener at index 1. Swapping them would make getMethod throw
            // NoSuchMethodException and the whole array come back null.
            Class aclass19[] = new Class[2];
            Class c65 = stringClass;
            if(c65 == null)
            {
                c65 = loadClass("java.lang.String");
                stringClass = c65;
            }
            aclass19[0] = c65;
            Class c66 = propertyChangeListenerClass;
            if(c66 == null)
            {
                c66 = loadClass("java.beans.PropertyChangeListener");
                propertyChangeListenerClass = c66;
            }
            aclass19[1] = c66;
            // This is the String-keyed overload; the single-listener addPropertyChangeListener is
            // looked up as _addPropertyChangeListener1.
            MethodDescriptor _addPropertyChangeListener = new MethodDescriptor(c64.getMethod("addPropertyChangeListener", aclass19));
            Class c67 = textComponentClass;
            if(c67 == null)
            {
                c67 = loadClass("java.awt.TextComponent");
                textComponentClass = c67;
            }
            // getSelectionEnd on TextComponent, no arguments.
            MethodDescriptor _getSelectionEnd = new MethodDescriptor(c67.getMethod("getSelectionEnd", new Class[0]));
            Class c68 = componentClass;
            if(c68 == null)
            {
                c68 = loadClass("java.awt.Component");
                componentClass = c68;
            }
            Class aclass20[] = new Class[1];
            Class c69 = mouseMotionListenerClass;
            if(c69 == null)
            {
                c69 = loadClass("java.awt.event.MouseMotionListener");
                mouseMotionListenerClass = c69;
            }
            aclass20[0] = c69;
            // removeMouseMotionListener with one MouseMotionListener parameter.
            MethodDescriptor _removeMouseMotionListener = new MethodDescriptor(c68.getMethod("removeMouseMotionListener", aclass20));
            Class c70 = componentClass;
            if(c70 == null)
            {
                c70 = loadClass("java.awt.Component");
                componentClass = c70;
            }
            // getY and getX are separate no-argument lookups.
            MethodDescriptor _getY = new MethodDescriptor(c70.getMethod("getY", new Class[0]));
            Class c71 = componentClass;
            if(c71 == null)
            {
                c71 = loadClass("java.awt.Component");
                componentClass = c71;
            }
            MethodDescriptor _getX = new MethodDescriptor(c71.getMethod("getX", new Class[0]));
            Class c72 = componentClass;
            if(c72 == null)
            {
                c72 = loadClass("java.awt.Component");
                componentClass = c72;
            }
            // No-argument getPreferredSize on Component; the int overload is resolved on TextField
            // as _getPreferredSize1.
            MethodDescriptor _getPreferredSize = new MethodDescriptor(c72.getMethod("getPreferredSize", new Class[0]));
            Class c73 = textComponentClass;
            if(c73 == null)
            {
                c73 = loadClass("java.awt.TextComponent");
                textComponentClass = c73;
            }
            // setSelectionStart(int) on TextComponent.
            MethodDescriptor _setSelectionStart = new MethodDescriptor(c73.getMethod("setSelectionStart", new Class[] {
                Integer.TYPE
            }));
            Class c74 = componentClass;
            if(c74 == null)
            {
                c74 = loadClass("java.awt.Component");
                componentClass = c74;
            }
            // getWidth and getHeight are separate no-argument lookups on Component.
            MethodDescriptor _getWidth = new MethodDescriptor(c74.getMethod("getWidth", new Class[0]));
            Class c75 = componentClass;
            if(c75 == null)
            {
                c75 = loadClass("java.awt.Component");
                componentClass = c75;
            }
            Class aclass21[] = new Class[1];
            Class c76 = colorClass;
            if(c76 == null)
            {
                c76 = loadClass("java.awt.Color");
                colorClass = c76;
            }
            aclass21[0] = c76;
            // setBackground takes one Color; setForeground reuses the same colorClass entry.
            MethodDescriptor _setBackground = new MethodDescriptor(c75.getMethod("setBackground", aclass21));
            Class c77 = componentClass;
            if(c77 == null)
            {
                c77 = loadClass("java.awt.Component");
                componentClass = c77;
            }
            // repaint(long, int, int, int, int): Long.TYPE leads, then four Integer.TYPE entries,
            // matching the declared order.
            MethodDescriptor _repaint1 = new MethodDescriptor(c77.getMethod("repaint", new Class[] {
                Long.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE
            }));
            Class c78 = textFieldClass;
            if(c78 == null)
            {
                c78 = loadClass("java.awt.TextField");
                textFieldClass = c78;
            }
            Class aclass22[] = new Class[1];
            Class c79 = actionListenerClass;
            if(c79 == null)
            {
                c79 = loadClass("java.awt.event.ActionListener");
                actionListenerClass = c79;
            }
            aclass22[0] = c79;
            // Action listener methods are looked up on TextField, not Component.
            MethodDescriptor _removeActionListener = new MethodDescriptor(c78.getMethod("removeActionListener", aclass22));
            Class c80 = componentClass;
            if(c80 == null)
            {
                c80 = loadClass("java.awt.Component");
                componentClass = c80;
            }
            // move(int, int) on Component.
            MethodDescriptor _move = new MethodDescriptor(c80.getMethod("move", new Class[] {
                Integer.TYPE, Integer.TYPE
            }));
            Class c81 = componentClass;
            if(c81 == null)
            {
                c81 = loadClass("java.awt.Component");
                componentClass = c81;
            }
            Class aclass23[] = new Class[1];
            Class c82 = pointClass;
            if(c82 == null)
            {
                c82 = loadClass("java.awt.Point");
                pointClass = c82;
            }
            aclass23[0] = c82;
            // contains(Point); the two-int overload is _contains1.
            MethodDescriptor _contains = new MethodDescriptor(c81.getMethod("contains", aclass23));
            Class c83 = componentClass;
            if(c83 == null)
            {
                c83 = loadClass("java.awt.Component");
                componentClass = c83;
            }
            // transferFocus with no arguments.
            MethodDescriptor _transferFocus = new MethodDescriptor(c83.getMethod("transferFocus", new Class[0]));
            Class c84 = componentClass;
            if(c84 == null)
            {
                c84 = loadClass("java.awt.Component");
                componentClass = c84;
            }
            Class aclass24[] = new Class[1];
            Class c85 = hierarchyListenerClass;
            if(c85 == null)
            {
                c85 = loadClass("java.awt.event.HierarchyListener");
                hierarchyListenerClass = c85;
            }
            aclass24[0] = c85;
            // removeHierarchyListener with one HierarchyListener parameter.
            MethodDescriptor _removeHierarchyListener = new MethodDescriptor(c84.getMethod("removeHierarchyListener", aclass24));
            Class c86 = componentClass;
            if(c86 == null)
            {
                c86 = loadClass("java.awt.Component");
                componentClass = c86;
            }
            // getComponentOrientation, no arguments.
            MethodDescriptor _getComponentOrientation = new MethodDescriptor(c86.getMethod("getComponentOrientation", new Class[0]));
            Class c87 = componentClass;
            if(c87 == null)
            {
                c87 = loadClass("java.awt.Component");
                componentClass = c87;
            }
            // size() with no arguments; size, location, bounds and similar are described as plain
            // methods here, not as properties.
            MethodDescriptor _size = new MethodDescriptor(c87.getMethod("size", new Class[0]));
            Class c88 = componentClass;
            if(c88 == null)
            {
                c88 = loadClass("java.awt.Component");
                componentClass = c88;
            }
            // isValid with no arguments.
            MethodDescriptor _isValid = new MethodDescriptor(c88.getMethod("isValid", new Class[0]));
            Class c89 = componentClass;
            if(c89 == null)
            {
                c89 = loadClass("java.awt.Component");
                componentClass = c89;
            }
            // list() with no arguments, the second of the list overloads.
            MethodDescriptor _list1 = new MethodDescriptor(c89.getMethod("list", new Class[0]));
            Class c90 = textFieldClass;
            if(c90 == null)
            {
                c90 = loadClass("java.awt.TextField");
                textFieldClass = c90;
            }
            // getColumns on TextField, no arguments.
            MethodDescriptor _getColumns = new MethodDescriptor(c90.getMethod("getColumns", new Class[0]));
            Class c91 = componentClass;
            if(c91 == null)
            {
                c91 = loadClass("java.awt.Component");
                componentClass = c91;
            }
            Class aclass25[] = new Class[1];
            Class c92 = cursorClass;
            if(c92 == null)
            {
                c92 = loadClass("java.awt.Cursor");
                cursorClass = c92;
            }
            aclass25[0] = c92;
            // setCursor takes one Cursor; getCursor is a later no-argument lookup.
            MethodDescriptor _setCursor = new MethodDescriptor(c91.getMethod("setCursor", aclass25));
            Class c93 = componentClass;
            if(c93 == null)
            {
                c93 = loadClass("java.awt.Component");
                componentClass = c93;
            }
            // Boolean.TYPE selects enable(boolean), distinct from the no-argument enable held in
            // _enable.
            MethodDescriptor _enable1 = new MethodDescriptor(c93.getMethod("enable", new Class[] {
                Boolean.TYPE
            }));
            Class c94 = componentClass;
            if(c94 == null)
            {
                c94 = loadClass("java.awt.Component");
                componentClass = c94;
            }
            // isDoubleBuffered, no arguments.
            MethodDescriptor _isDoubleBuffered = new MethodDescriptor(c94.getMethod("isDoubleBuffered", new Class[0]));
            Class c95 = componentClass;
            if(c95 == null)
            {
                c95 = loadClass("java.awt.Component");
                componentClass = c95;
            }
            MethodDescriptor _addNotify = new MethodDescriptor(c95.getMethod("addNotify", new Class[0]));
            Class c96 = componentClass;
            if(c96 == null)
            {
                c96 = loadClass("java.awt.Component");
                componentClass = c96;
            }
            // isVisible, no arguments.
            MethodDescriptor _isVisible = new MethodDescriptor(c96.getMethod("isVisible", new Class[0]));
            Class c97 = componentClass;
            if(c97 == null)
            {
                c97 = loadClass("java.awt.Component");
                componentClass = c97;
            }
            MethodDescriptor _invalidate = new MethodDescriptor(c97.getMethod("invalidate", new Class[0]));
            Class c98 = componentClass;
            if(c98 == null)
            {
                c98 = loadClass("java.awt.Component");
                componentClass = c98;
            }
            Class aclass26[] = new Class[1];
            Class c99 = pointClass;
            if(c99 == null)
            {
                c99 = loadClass("java.awt.Point");
                pointClass = c99;
            }
            aclass26[0] = c99;
            // getLocation(Point); the no-argument getLocation is _getLocation1.
            MethodDescriptor _getLocation = new MethodDescriptor(c98.getMethod("getLocation", aclass26));
            Class c100 = componentClass;
            if(c100 == null)
            {
                c100 = loadClass("java.awt.Component");
                componentClass = c100;
            }
            // layout with no arguments.
            MethodDescriptor _layout = new MethodDescriptor(c100.getMethod("layout", new Class[0]));
            Class c101 = componentClass;
            if(c101 == null)
            {
                c101 = loadClass("java.awt.Component");
                componentClass = c101;
            }
            Class aclass27[] = new Class[1];
            Class c102 = dimensionClass;
            if(c102 == null)
            {
                c102 = loadClass("java.awt.Dimension");
                dimensionClass = c102;
            }
            aclass27[0] = c102;
            // getSize(Dimension); the no-argument getSize is _getSize1.
            MethodDescriptor _getSize = new MethodDescriptor(c101.getMethod("getSize", aclass27));
            Class c103 = componentClass;
            if(c103 == null)
            {
                c103 = loadClass("java.awt.Component");
                componentClass = c103;
            }
            Class aclass28[] = new Class[2];
            Class c104 = imageClass;
            if(c104 == null)
            {
                c104 = loadClass("java.awt.Image");
                imageClass = c104;
            }
            aclass28[0] = c104;
            Class c105 = imageObserverClass;
            if(c105 == null)
            {
                c105 = loadClass("java.awt.image.ImageObserver");
                imageObserverClass = c105;
            }
            aclass28[1] = c105;
            // prepareImage(Image, ImageObserver); the four-argument form with two ints is
            // _prepareImage1.
            MethodDescriptor _prepareImage = new MethodDescriptor(c103.getMethod("prepareImage", aclass28));
            Class c106 = textFieldClass;
            if(c106 == null)
            {
                c106 = loadClass("java.awt.TextField");
                textFieldClass = c106;
            }
            // Resolved on TextField, where preferredSize takes an int column count; the
            // no-argument form was resolved on Component.
            MethodDescriptor _preferredSize1 = new MethodDescriptor(c106.getMethod("preferredSize", new Class[] {
                Integer.TYPE
            }));
            Class c107 = componentClass;
            if(c107 == null)
            {
                c107 = loadClass("java.awt.Component");
                componentClass = c107;
            }
            // Resolved on Component here, while the accessibleContext property resolved its read
            // method through TextField.
            MethodDescriptor _getAccessibleContext = new MethodDescriptor(c107.getMethod("getAccessibleContext", new Class[0]));
            Class c108 = componentClass;
            if(c108 == null)
            {
                c108 = loadClass("java.awt.Component");
                componentClass = c108;
            }
            // enableInputMethods(boolean), using Boolean.TYPE.
            MethodDescriptor _enableInputMethods = new MethodDescriptor(c108.getMethod("enableInputMethods", new Class[] {
                Boolean.TYPE
            }));
            Class c109 = componentClass;
            if(c109 == null)
            {
                c109 = loadClass("java.awt.Component");
                componentClass = c109;
            }
            Class aclass29[] = new Class[1];
            Class c110 = mouseListenerClass;
            if(c110 == null)
            {
                c110 = loadClass("java.awt.event.MouseListener");
                mouseListenerClass = c110;
            }
            aclass29[0] = c110;
            // removeMouseListener with one MouseListener parameter.
            MethodDescriptor _removeMouseListener = new MethodDescriptor(c109.getMethod("removeMouseListener", aclass29));
            Class c111 = componentClass;
            if(c111 == null)
            {
                c111 = loadClass("java.awt.Component");
                componentClass = c111;
            }
            // mouseExit takes an Event and two ints, so three slots: Event class first, then
            // Integer.TYPE twice; mouseEnter, mouseUp, mouseDown, mouseMove and mouseDrag use the
            // same shape.
            Class aclass30[] = new Class[3];
            Class c112 = eventClass;
            if(c112 == null)
            {
                c112 = loadClass("java.awt.Event");
                eventClass = c112;
            }
            aclass30[0] = c112;
            aclass30[1] = Integer.TYPE;
            aclass30[2] = Integer.TYPE;
            MethodDescriptor _mouseExit = new MethodDescriptor(c111.getMethod("mouseExit", aclass30));
            Class c113 = componentClass;
            if(c113 == null)
            {
                c113 = loadClass("java.awt.Component");
                componentClass = c113;
            }
            // getCursor, no arguments.
            MethodDescriptor _getCursor = new MethodDescriptor(c113.getMethod("getCursor", new Class[0]));
            Class c114 = componentClass;
            if(c114 == null)
            {
                c114 = loadClass("java.awt.Component");
                componentClass = c114;
            }
            // getGraphicsConfiguration, no arguments.
            MethodDescriptor _getGraphicsConfiguration = new MethodDescriptor(c114.getMethod("getGraphicsConfiguration", new Class[0]));
            Class c115 = objectClass;
            if(c115 == null)
            {
                c115 = loadClass("java.lang.Object");
                objectClass = c115;
            }
            // wait() with no arguments; wait(long, int) is _wait1 and wait(long) is _wait2.
            MethodDescriptor _wait = new MethodDescriptor(c115.getMethod("wait", new Class[0]));
            Class c116 = componentClass;
            if(c116 == null)
            {
                c116 = loadClass("java.awt.Component");
                componentClass = c116;
            }
            Class aclass31[] = new Class[1];
            Class c117 = graphicsClass;
            if(c117 == null)
            {
                c117 = loadClass("java.awt.Graphics");
                graphicsClass = c117;
            }
            aclass31[0] = c117;
            // print(Graphics) on Component.
            MethodDescriptor _print = new MethodDescriptor(c116.getMethod("print", aclass31));
            Class c118 = componentClass;
            if(c118 == null)
            {
                c118 = loadClass("java.awt.Component");
                componentClass = c118;
            }
            Class aclass32[] = new Class[3];
            Class c119 = eventClass;
            if(c119 == null)
            {
                c119 = loadClass("java.awt.Event");
                eventClass = c119;
            }
            aclass32[0] = c119;
            aclass32[1] = Integer.TYPE;
            aclass32[2] = Integer.TYPE;
            // mouseEnter(Event, int, int), same array shape as mouseExit.
            MethodDescriptor _mouseEnter = new MethodDescriptor(c118.getMethod("mouseEnter", aclass32));
            Class c120 = componentClass;
            if(c120 == null)
            {
                c120 = loadClass("java.awt.Component");
                componentClass = c120;
            }
            // getName, no arguments.
            MethodDescriptor _getName = new MethodDescriptor(c120.getMethod("getName", new Class[0]));
            Class c121 = componentClass;
            if(c121 == null)
            {
                c121 = loadClass("java.awt.Component");
                componentClass = c121;
            }
            // gotFocus takes an Event and an Object, so the two slots are filled from eventClass
            // and objectClass; action and lostFocus use the same pair.
            Class aclass33[] = new Class[2];
            Class c122 = eventClass;
            if(c122 == null)
            {
                c122 = loadClass("java.awt.Event");
                eventClass = c122;
            }
            aclass33[0] = c122;
            Class c123 = objectClass;
            if(c123 == null)
            {
                c123 = loadClass("java.lang.Object");
                objectClass = c123;
            }
            aclass33[1] = c123;
            MethodDescriptor _gotFocus = new MethodDescriptor(c121.getMethod("gotFocus", aclass33));
            Class c124 = componentClass;
            if(c124 == null)
            {
                c124 = loadClass("java.awt.Component");
                componentClass = c124;
            }
            Class aclass34[] = new Class[2];
            Class c125 = eventClass;
            if(c125 == null)
            {
                c125 = loadClass("java.awt.Event");
                eventClass = c125;
            }
            aclass34[0] = c125;
            Class c126 = objectClass;
            if(c126 == null)
            {
                c126 = loadClass("java.lang.Object");
                objectClass = c126;
            }
            aclass34[1] = c126;
            // action(Event, Object), resolved like gotFocus.
            MethodDescriptor _action = new MethodDescriptor(c124.getMethod("action", aclass34));
            Class c127 = componentClass;
            if(c127 == null)
            {
                c127 = loadClass("java.awt.Component");
                componentClass = c127;
            }
            // getPeer with no arguments on Component; if getMethod finds no such public method,
            // NoSuchMethodException leaves this getter returning null.
            MethodDescriptor _getPeer = new MethodDescriptor(c127.getMethod("getPeer", new Class[0]));
            Class c128 = componentClass;
            if(c128 == null)
            {
                c128 = loadClass("java.awt.Component");
                componentClass = c128;
            }
            // setEnabled(boolean) on Component.
            MethodDescriptor _setEnabled = new MethodDescriptor(c128.getMethod("setEnabled", new Class[] {
                Boolean.TYPE
            }));
            Class c129 = textComponentClass;
            if(c129 == null)
            {
                c129 = loadClass("java.awt.TextComponent");
                textComponentClass = c129;
            }
            // getCaretPosition on TextComponent.
            MethodDescriptor _getCaretPosition = new MethodDescriptor(c129.getMethod("getCaretPosition", new Class[0]));
            Class c130 = componentClass;
            if(c130 == null)
            {
                c130 = loadClass("java.awt.Component");
                componentClass = c130;
            }
            // isFocusTraversable, no arguments.
            MethodDescriptor _isFocusTraversable = new MethodDescriptor(c130.getMethod("isFocusTraversable", new Class[0]));
            Class c131 = componentClass;
            if(c131 == null)
            {
                c131 = loadClass("java.awt.Component");
                componentClass = c131;
            }
            // getFont, no arguments.
            MethodDescriptor _getFont = new MethodDescriptor(c131.getMethod("getFont", new Class[0]));
            Class c132 = componentClass;
            if(c132 == null)
            {
                c132 = loadClass("java.awt.Component");
                componentClass = c132;
            }
            Class aclass35[] = new Class[3];
            Class c133 = eventClass;
            if(c133 == null)
            {
                c133 = loadClass("java.awt.Event");
                eventClass = c133;
            }
            aclass35[0] = c133;
            aclass35[1] = Integer.TYPE;
            aclass35[2] = Integer.TYPE;
            // mouseUp(Event, int, int).
            MethodDescriptor _mouseUp = new MethodDescriptor(c132.getMethod("mouseUp", aclass35));
            Class c134 = componentClass;
            if(c134 == null)
            {
                c134 = loadClass("java.awt.Component");
                componentClass = c134;
            }
            Class aclass36[] = new Class[1];
            Class c135 = eventClass;
            if(c135 == null)
            {
                c135 = loadClass("java.awt.Event");
                eventClass = c135;
            }
            aclass36[0] = c135;
            // deliverEvent takes one Event; the java.awt.Event class is cached separately from
            // java.awt.AWTEvent.
            MethodDescriptor _deliverEvent = new MethodDescriptor(c134.getMethod("deliverEvent", aclass36));
            Class c136 = objectClass;
            if(c136 == null)
            {
                c136 = loadClass("java.lang.Object");
                objectClass = c136;
            }
            // wait(long, int) on Object.
            MethodDescriptor _wait1 = new MethodDescriptor(c136.getMethod("wait", new Class[] {
                Long.TYPE, Integer.TYPE
            }));
            Class c137 = componentClass;
            if(c137 == null)
            {
                c137 = loadClass("java.awt.Component");
                componentClass = c137;
            }
            // checkImage(Image, int, int, ImageObserver): slot 0 is the Image class, slots 1 and 2
            // are Integer.TYPE set between the class lookups, slot 3 is ImageObserver.
            Class aclass37[] = new Class[4];
            Class c138 = imageClass;
            if(c138 == null)
            {
                c138 = loadClass("java.awt.Image");
                imageClass = c138;
            }
            aclass37[0] = c138;
            aclass37[1] = Integer.TYPE;
            aclass37[2] = Integer.TYPE;
            Class c139 = imageObserverClass;
            if(c139 == null)
            {
                c139 = loadClass("java.awt.image.ImageObserver");
                imageObserverClass = c139;
            }
            aclass37[3] = c139;
            MethodDescriptor _checkImage = new MethodDescriptor(c137.getMethod("checkImage", aclass37));
            Class c140 = componentClass;
            if(c140 == null)
            {
                c140 = loadClass("java.awt.Component");
                componentClass = c140;
            }
            // disable, no arguments.
            MethodDescriptor _disable = new MethodDescriptor(c140.getMethod("disable", new Class[0]));
            Class c141 = textComponentClass;
            if(c141 == null)
            {
                c141 = loadClass("java.awt.TextComponent");
                textComponentClass = c141;
            }
            // selectAll on TextComponent.
            MethodDescriptor _selectAll = new MethodDescriptor(c141.getMethod("selectAll", new Class[0]));
            Class c142 = textComponentClass;
            if(c142 == null)
            {
                c142 = loadClass("java.awt.TextComponent");
                textComponentClass = c142;
            }
            Class aclass38[] = new Class[1];
            Class c143 = stringClass;
            if(c143 == null)
            {
                c143 = loadClass("java.lang.String");
                stringClass = c143;
            }
            aclass38[0] = c143;
            // setText(String) on TextComponent.
            MethodDescriptor _setText = new MethodDescriptor(c142.getMethod("setText", aclass38));
            Class c144 = componentClass;
            if(c144 == null)
            {
                c144 = loadClass("java.awt.Component");
                componentClass = c144;
            }
            // getColorModel, no arguments.
            MethodDescriptor _getColorModel = new MethodDescriptor(c144.getMethod("getColorModel", new Class[0]));
            Class c145 = componentClass;
            if(c145 == null)
            {
                c145 = loadClass("java.awt.Component");
                componentClass = c145;
            }
            Class aclass39[] = new Class[2];
            Class c146 = stringClass;
            if(c146 == null)
            {
                c146 = loadClass("java.lang.String");
                stringClass = c146;
            }
            aclass39[0] = c146;
            Class c147 = propertyChangeListenerClass;
            if(c147 == null)
            {
                c147 = loadClass("java.beans.PropertyChangeListener");
                propertyChangeListenerClass = c147;
            }
            aclass39[1] = c147;
            // removePropertyChangeListener(String, PropertyChangeListener); the single-listener
            // form is _removePropertyChangeListener1.
            MethodDescriptor _removePropertyChangeListener = new MethodDescriptor(c145.getMethod("removePropertyChangeListener", aclass39));
            Class c148 = componentClass;
            if(c148 == null)
            {
                c148 = loadClass("java.awt.Component");
                componentClass = c148;
            }
            // getSize() with no arguments.
            MethodDescriptor _getSize1 = new MethodDescriptor(c148.getMethod("getSize", new Class[0]));
            Class c149 = textFieldClass;
            if(c149 == null)
            {
                c149 = loadClass("java.awt.TextField");
                textFieldClass = c149;
            }
            // setColumns(int) on TextField.
            MethodDescriptor _setColumns = new MethodDescriptor(c149.getMethod("setColumns", new Class[] {
                Integer.TYPE
            }));
            Class c150 = textFieldClass;
            if(c150 == null)
            {
                c150 = loadClass("java.awt.TextField");
                textFieldClass = c150;
            }
            // getPreferredSize(int) on TextField, the same overload used as the indexed read
            // method of the preferredSize property.
            MethodDescriptor _getPreferredSize1 = new MethodDescriptor(c150.getMethod("getPreferredSize", new Class[] {
                Integer.TYPE
            }));
            Class c151 = componentClass;
            if(c151 == null)
            {
                c151 = loadClass("java.awt.Component");
                componentClass = c151;
            }
            // createImage(int, int); createImage(ImageProducer) is _createImage1.
            MethodDescriptor _createImage = new MethodDescriptor(c151.getMethod("createImage", new Class[] {
                Integer.TYPE, Integer.TYPE
            }));
            Class c152 = textComponentClass;
            if(c152 == null)
            {
                c152 = loadClass("java.awt.TextComponent");
                textComponentClass = c152;
            }
            // setCaretPosition(int) on TextComponent.
            MethodDescriptor _setCaretPosition = new MethodDescriptor(c152.getMethod("setCaretPosition", new Class[] {
                Integer.TYPE
            }));
            Class c153 = componentClass;
            if(c153 == null)
            {
                c153 = loadClass("java.awt.Component");
                componentClass = c153;
            }
            Class aclass40[] = new Class[1];
            Class c154 = keyListenerClass;
            if(c154 == null)
            {
                c154 = loadClass("java.awt.event.KeyListener");
                keyListenerClass = c154;
            }
            aclass40[0] = c154;
            // removeKeyListener with one KeyListener parameter.
            MethodDescriptor _removeKeyListener = new MethodDescriptor(c153.getMethod("removeKeyListener", aclass40));
            Class c155 = componentClass;
            if(c155 == null)
            {
                c155 = loadClass("java.awt.Component");
                componentClass = c155;
            }
            // nextFocus, no arguments.
            MethodDescriptor _nextFocus = new MethodDescriptor(c155.getMethod("nextFocus", new Class[0]));
            Class c156 = componentClass;
            if(c156 == null)
            {
                c156 = loadClass("java.awt.Component");
                componentClass = c156;
            }
            Class aclass41[] = new Class[1];
            Class c157 = graphicsClass;
            if(c157 == null)
            {
                c157 = loadClass("java.awt.Graphics");
                graphicsClass = c157;
            }
            aclass41[0] = c157;
            // paintAll(Graphics).
            MethodDescriptor _paintAll = new MethodDescriptor(c156.getMethod("paintAll", aclass41));
            Class c158 = componentClass;
            if(c158 == null)
            {
                c158 = loadClass("java.awt.Component");
                componentClass = c158;
            }
            Class aclass42[] = new Class[1];
            Class c159 = localeClass;
            if(c159 == null)
            {
                c159 = loadClass("java.util.Locale");
                localeClass = c159;
            }
            aclass42[0] = c159;
            // setLocale takes a java.util.Locale, cached in localeClass.
            MethodDescriptor _setLocale = new MethodDescriptor(c158.getMethod("setLocale", aclass42));
            Class c160 = textComponentClass;
            if(c160 == null)
            {
                c160 = loadClass("java.awt.TextComponent");
                textComponentClass = c160;
            }
            // getSelectedText on TextComponent.
            MethodDescriptor _getSelectedText = new MethodDescriptor(c160.getMethod("getSelectedText", new Class[0]));
            Class c161 = componentClass;
            if(c161 == null)
            {
                c161 = loadClass("java.awt.Component");
                componentClass = c161;
            }
            // isOpaque, no arguments.
            MethodDescriptor _isOpaque = new MethodDescriptor(c161.getMethod("isOpaque", new Class[0]));
            Class c162 = componentClass;
            if(c162 == null)
            {
                c162 = loadClass("java.awt.Component");
                componentClass = c162;
            }
            // location() with no arguments.
            MethodDescriptor _location = new MethodDescriptor(c162.getMethod("location", new Class[0]));
            Class c163 = componentClass;
            if(c163 == null)
            {
                c163 = loadClass("java.awt.Component");
                componentClass = c163;
            }
            // getToolkit, no arguments.
            MethodDescriptor _getToolkit = new MethodDescriptor(c163.getMethod("getToolkit", new Class[0]));
            Class c164 = objectClass;
            if(c164 == null)
            {
                c164 = loadClass("java.lang.Object");
                objectClass = c164;
            }
            // wait(long) on Object, one Long.TYPE slot.
            MethodDescriptor _wait2 = new MethodDescriptor(c164.getMethod("wait", new Class[] {
                Long.TYPE
            }));
            Class c165 = componentClass;
            if(c165 == null)
            {
                c165 = loadClass("java.awt.Component");
                componentClass = c165;
            }
            // repaint(int, int, int, int), four Integer.TYPE entries.
            MethodDescriptor _repaint2 = new MethodDescriptor(c165.getMethod("repaint", new Class[] {
                Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE
            }));
            Class c166 = componentClass;
            if(c166 == null)
            {
                c166 = loadClass("java.awt.Component");
                componentClass = c166;
            }
            Class aclass43[] = new Class[1];
            Class c167 = pointClass;
            if(c167 == null)
            {
                c167 = loadClass("java.awt.Point");
                pointClass = c167;
            }
            aclass43[0] = c167;
            // getComponentAt(Point), the Point overload of _getComponentAt.
            MethodDescriptor _getComponentAt1 = new MethodDescriptor(c166.getMethod("getComponentAt", aclass43));
            Class c168 = componentClass;
            if(c168 == null)
            {
                c168 = loadClass("java.awt.Component");
                componentClass = c168;
            }
            // isShowing, no arguments.
            MethodDescriptor _isShowing = new MethodDescriptor(c168.getMethod("isShowing", new Class[0]));
            Class c169 = componentClass;
            if(c169 == null)
            {
                c169 = loadClass("java.awt.Component");
                componentClass = c169;
            }
            Class aclass44[] = new Class[1];
            Class c170 = printWriterClass;
            if(c170 == null)
            {
                c170 = loadClass("java.io.PrintWriter");
                printWriterClass = c170;
            }
            aclass44[0] = c170;
            // list(PrintWriter) without the int argument.
            MethodDescriptor _list2 = new MethodDescriptor(c169.getMethod("list", aclass44));
            Class c171 = componentClass;
            if(c171 == null)
            {
                c171 = loadClass("java.awt.Component");
                componentClass = c171;
            }
            // getBackground, no arguments.
            MethodDescriptor _getBackground = new MethodDescriptor(c171.getMethod("getBackground", new Class[0]));
            Class c172 = componentClass;
            if(c172 == null)
            {
                c172 = loadClass("java.awt.Component");
                componentClass = c172;
            }
            // minimumSize() on Component; TextField's int overload is _minimumSize1.
            MethodDescriptor _minimumSize = new MethodDescriptor(c172.getMethod("minimumSize", new Class[0]));
            Class c173 = componentClass;
            if(c173 == null)
            {
                c173 = loadClass("java.awt.Component");
                componentClass = c173;
            }
            Class aclass45[] = new Class[1];
            Class c174 = awtEventClass;
            if(c174 == null)
            {
                c174 = loadClass("java.awt.AWTEvent");
                awtEventClass = c174;
            }
            aclass45[0] = c174;
            // dispatchEvent takes a java.awt.AWTEvent, which has its own cache field separate from
            // the Event class used by the mouse and key lookups.
            MethodDescriptor _dispatchEvent = new MethodDescriptor(c173.getMethod("dispatchEvent", aclass45));
            Class c175 = textFieldClass;
            if(c175 == null)
            {
                c175 = loadClass("java.awt.TextField");
                textFieldClass = c175;
            }
            // getMinimumSize(int) on TextField, the indexed read method name used by the
            // minimumSize property.
            MethodDescriptor _getMinimumSize1 = new MethodDescriptor(c175.getMethod("getMinimumSize", new Class[] {
                Integer.TYPE
            }));
            Class c176 = componentClass;
            if(c176 == null)
            {
                c176 = loadClass("java.awt.Component");
                componentClass = c176;
            }
            Class aclass46[] = new Class[1];
            Class c177 = propertyChangeListenerClass;
            if(c177 == null)
            {
                c177 = loadClass("java.beans.PropertyChangeListener");
                propertyChangeListenerClass = c177;
            }
            aclass46[0] = c177;
            // addPropertyChangeListener with only a listener parameter.
            MethodDescriptor _addPropertyChangeListener1 = new MethodDescriptor(c176.getMethod("addPropertyChangeListener", aclass46));
            Class c178 = componentClass;
            if(c178 == null)
            {
                c178 = loadClass("java.awt.Component");
                componentClass = c178;
            }
            // getParent, no arguments.
            MethodDescriptor _getParent = new MethodDescriptor(c178.getMethod("getParent", new Class[0]));
            Class c179 = componentClass;
            if(c179 == null)
            {
                c179 = loadClass("java.awt.Component");
                componentClass = c179;
            }
            // getLocale, no arguments.
            MethodDescriptor _getLocale = new MethodDescriptor(c179.getMethod("getLocale", new Class[0]));
            Class c180 = componentClass;
            if(c180 == null)
            {
                c180 = loadClass("java.awt.Component");
                componentClass = c180;
            }
            // setLocation(int, int).
            MethodDescriptor _setLocation1 = new MethodDescriptor(c180.getMethod("setLocation", new Class[] {
                Integer.TYPE, Integer.TYPE
            }));
            Class c181 = componentClass;
            if(c181 == null)
            {
                c181 = loadClass("java.awt.Component");
                componentClass = c181;
            }
            // show() with no arguments; show(boolean) is _show1.
            MethodDescriptor _show = new MethodDescriptor(c181.getMethod("show", new Class[0]));
            Class c182 = componentClass;
            if(c182 == null)
            {
                c182 = loadClass("java.awt.Component");
                componentClass = c182;
            }
            // prepareImage(Image, int, int, ImageObserver), four slots filled in the same order as
            // checkImage's.
            Class aclass47[] = new Class[4];
            Class c183 = imageClass;
            if(c183 == null)
            {
                c183 = loadClass("java.awt.Image");
                imageClass = c183;
            }
            aclass47[0] = c183;
            aclass47[1] = Integer.TYPE;
            aclass47[2] = Integer.TYPE;
            Class c184 = imageObserverClass;
            if(c184 == null)
            {
                c184 = loadClass("java.awt.image.ImageObserver");
                imageObserverClass = c184;
            }
            aclass47[3] = c184;
            MethodDescriptor _prepareImage1 = new MethodDescriptor(c182.getMethod("prepareImage", aclass47));
            Class c185 = componentClass;
            if(c185 == null)
            {
                c185 = loadClass("java.awt.Component");
                componentClass = c185;
            }
            // getMaximumSize, no arguments.
            MethodDescriptor _getMaximumSize = new MethodDescriptor(c185.getMethod("getMaximumSize", new Class[0]));
            Class c186 = componentClass;
            if(c186 == null)
            {
                c186 = loadClass("java.awt.Component");
                componentClass = c186;
            }
            Class aclass48[] = new Class[1];
            Class c187 = rectangleClass;
            if(c187 == null)
            {
                c187 = loadClass("java.awt.Rectangle");
                rectangleClass = c187;
            }
            aclass48[0] = c187;
            // setBounds(Rectangle); the four-int overload is _setBounds1.
            MethodDescriptor _setBounds = new MethodDescriptor(c186.getMethod("setBounds", aclass48));
            Class c188 = componentClass;
            if(c188 == null)
            {
                c188 = loadClass("java.awt.Component");
                componentClass = c188;
            }
            Class aclass49[] = new Class[1];
            Class c189 = eventClass;
            if(c189 == null)
            {
                c189 = loadClass("java.awt.Event");
                eventClass = c189;
            }
            aclass49[0] = c189;
            // handleEvent(Event).
            MethodDescriptor _handleEvent = new MethodDescriptor(c188.getMethod("handleEvent", aclass49));
            Class c190 = componentClass;
            if(c190 == null)
            {
                c190 = loadClass("java.awt.Component");
                componentClass = c190;
            }
            Class aclass50[] = new Class[2];
            Class c191 = printStreamClass;
            if(c191 == null)
            {
                c191 = loadClass("java.io.PrintStream");
                printStreamClass = c191;
            }
            aclass50[0] = c191;
            aclass50[1] = Integer.TYPE;
            // list(PrintStream, int); PrintStream is cached separately from PrintWriter.
            MethodDescriptor _list3 = new MethodDescriptor(c190.getMethod("list", aclass50));
            Class c192 = componentClass;
            if(c192 == null)
            {
                c192 = loadClass("java.awt.Component");
                componentClass = c192;
            }
            Class aclass51[] = new Class[1];
            Class c193 = focusListenerClass;
            if(c193 == null)
            {
                c193 = loadClass("java.awt.event.FocusListener");
                focusListenerClass = c193;
            }
            aclass51[0] = c193;
            // removeFocusListener with one FocusListener parameter.
            MethodDescriptor _removeFocusListener = new MethodDescriptor(c192.getMethod("removeFocusListener", aclass51));
            Class c194 = textComponentClass;
            if(c194 == null)
            {
                c194 = loadClass("java.awt.TextComponent");
                textComponentClass = c194;
            }
            // setEditable(boolean) on TextComponent.
            MethodDescriptor _setEditable = new MethodDescriptor(c194.getMethod("setEditable", new Class[] {
                Boolean.TYPE
            }));
            Class c195 = componentClass;
            if(c195 == null)
            {
                c195 = loadClass("java.awt.Component");
                componentClass = c195;
            }
            // getInputMethodRequests, no arguments.
            MethodDescriptor _getInputMethodRequests = new MethodDescriptor(c195.getMethod("getInputMethodRequests", new Class[0]));
            Class c196 = componentClass;
            if(c196 == null)
            {
                c196 = loadClass("java.awt.Component");
                componentClass = c196;
            }
            Class aclass52[] = new Class[1];
            Class c197 = eventClass;
            if(c197 == null)
            {
                c197 = loadClass("java.awt.Event");
                eventClass = c197;
            }
            aclass52[0] = c197;
            // postEvent(Event).
            MethodDescriptor _postEvent = new MethodDescriptor(c196.getMethod("postEvent", aclass52));
            Class c198 = componentClass;
            if(c198 == null)
            {
                c198 = loadClass("java.awt.Component");
                componentClass = c198;
            }
            Class aclass53[] = new Class[3];
            Class c199 = eventClass;
            if(c199 == null)
            {
                c199 = loadClass("java.awt.Event");
                eventClass = c199;
            }
            aclass53[0] = c199;
            aclass53[1] = Integer.TYPE;
            aclass53[2] = Integer.TYPE;
            // mouseDown(Event, int, int).
            MethodDescriptor _mouseDown = new MethodDescriptor(c198.getMethod("mouseDown", aclass53));
            Class c200 = componentClass;
            if(c200 == null)
            {
                c200 = loadClass("java.awt.Component");
                componentClass = c200;
            }
            // getTreeLock, no arguments.
            MethodDescriptor _getTreeLock = new MethodDescriptor(c200.getMethod("getTreeLock", new Class[0]));
            Class c201 = componentClass;
            if(c201 == null)
            {
                c201 = loadClass("java.awt.Component");
                componentClass = c201;
            }
            // getGraphics, no arguments.
            MethodDescriptor _getGraphics = new MethodDescriptor(c201.getMethod("getGraphics", new Class[0]));
            Class c202 = componentClass;
            if(c202 == null)
            {
                c202 = loadClass("java.awt.Component");
                componentClass = c202;
            }
            // hide, no arguments.
            MethodDescriptor _hide = new MethodDescriptor(c202.getMethod("hide", new Class[0]));
            Class c203 = componentClass;
            if(c203 == null)
            {
                c203 = loadClass("java.awt.Component");
                componentClass = c203;
            }
            // doLayout, no arguments.
            MethodDescriptor _doLayout = new MethodDescriptor(c203.getMethod("doLayout", new Class[0]));
            Class c204 = componentClass;
            if(c204 == null)
            {
                c204 = loadClass("java.awt.Component");
                componentClass = c204;
            }
            Class aclass54[] = new Class[1];
            Class c205 = inputMethodListenerClass;
            if(c205 == null)
            {
                c205 = loadClass("java.awt.event.InputMethodListener");
                inputMethodListenerClass = c205;
            }
            aclass54[0] = c205;
            // removeInputMethodListener, the counterpart of _addInputMethodListener.
            MethodDescriptor _removeInputMethodListener = new MethodDescriptor(c204.getMethod("removeInputMethodListener", aclass54));
            Class c206 = textFieldClass;
            if(c206 == null)
            {
                c206 = loadClass("java.awt.TextField");
                textFieldClass = c206;
            }
            Class aclass55[] = new Class[1];
            Class c207 = actionListenerClass;
            if(c207 == null)
            {
                c207 = loadClass("java.awt.event.ActionListener");
                actionListenerClass = c207;
            }
            aclass55[0] = c207;
            // addActionListener on TextField, paired with _removeActionListener.
            MethodDescriptor _addActionListener = new MethodDescriptor(c206.getMethod("addActionListener", aclass55));
            Class c208 = componentClass;
            if(c208 == null)
            {
                c208 = loadClass("java.awt.Component");
                componentClass = c208;
            }
            // getLocation() with no arguments.
            MethodDescriptor _getLocation1 = new MethodDescriptor(c208.getMethod("getLocation", new Class[0]));
            Class c209 = textComponentClass;
            if(c209 == null)
            {
                c209 = loadClass("java.awt.TextComponent");
                textComponentClass = c209;
            }
            Class aclass56[] = new Class[1];
            Class c210 = textListenerClass;
            if(c210 == null)
            {
                c210 = loadClass("java.awt.event.TextListener");
                textListenerClass = c210;
            }
            aclass56[0] = c210;
            // addTextListener on TextComponent.
            MethodDescriptor _addTextListener = new MethodDescriptor(c209.getMethod("addTextListener", aclass56));
            Class c211 = componentClass;
            if(c211 == null)
            {
                c211 = loadClass("java.awt.Component");
                componentClass = c211;
            }
            Class aclass57[] = new Class[3];
            Class c212 = eventClass;
            if(c212 == null)
            {
                c212 = loadClass("java.awt.Event");
                eventClass = c212;
            }
            aclass57[0] = c212;
            aclass57[1] = Integer.TYPE;
            aclass57[2] = Integer.TYPE;
            // mouseMove(Event, int, int).
            MethodDescriptor _mouseMove = new MethodDescriptor(c211.getMethod("mouseMove", aclass57));
            Class c213 = componentClass;
            if(c213 == null)
            {
                c213 = loadClass("java.awt.Component");
                componentClass = c213;
            }
            // setVisible(boolean).
            MethodDescriptor _setVisible = new MethodDescriptor(c213.getMethod("setVisible", new Class[] {
                Boolean.TYPE
            }));
            Class c214 = componentClass;
            if(c214 == null)
            {
                c214 = loadClass("java.awt.Component");
                componentClass = c214;
            }
            Class aclass58[] = new Class[1];
            Class c215 = graphicsClass;
            if(c215 == null)
            {
                c215 = loadClass("java.awt.Graphics");
                graphicsClass = c215;
            }
            aclass58[0] = c215;
            // paint(Graphics).
            MethodDescriptor _paint = new MethodDescriptor(c214.getMethod("paint", aclass58));
            Class c216 = componentClass;
            if(c216 == null)
            {
                c216 = loadClass("java.awt.Component");
                componentClass = c216;
            }
            Class aclass59[] = new Class[2];
            Class c217 = imageClass;
            if(c217 == null)
            {
                c217 = loadClass("java.awt.Image");
                imageClass = c217;
            }
            aclass59[0] = c217;
            Class c218 = imageObserverClass;
            if(c218 == null)
            {
                c218 = loadClass("java.awt.image.ImageObserver");
                imageObserverClass = c218;
            }
            aclass59[1] = c218;
            // checkImage(Image, ImageObserver), the two-argument overload.
            MethodDescriptor _checkImage1 = new MethodDescriptor(c216.getMethod("checkImage", aclass59));
            Class c219 = componentClass;
            if(c219 == null)
            {
                c219 = loadClass("java.awt.Component");
                componentClass = c219;
            }
            // getInputContext, no arguments.
            MethodDescriptor _getInputContext = new MethodDescriptor(c219.getMethod("getInputContext", new Class[0]));
            Class c220 = componentClass;
            if(c220 == null)
            {
                c220 = loadClass("java.awt.Component");
                componentClass = c220;
            }
            Class aclass60[] = new Class[1];
            Class c221 = mouseMotionListenerClass;
            if(c221 == null)
            {
                c221 = loadClass("java.awt.event.MouseMotionListener");
                mouseMotionListenerClass = c221;
            }
            aclass60[0] = c221;
            // addMouseMotionListener with one MouseMotionListener parameter.
            MethodDescriptor _addMouseMotionListener = new MethodDescriptor(c220.getMethod("addMouseMotionListener", aclass60));
            Class c222 = componentClass;
            if(c222 == null)
            {
                c222 = loadClass("java.awt.Component");
                componentClass = c222;
            }
            Class aclass61[] = new Class[1];
            Class c223 = fontClass;
            if(c223 == null)
            {
                c223 = loadClass("java.awt.Font");
                fontClass = c223;
            }
            aclass61[0] = c223;
            // getFontMetrics(Font).
            MethodDescriptor _getFontMetrics = new MethodDescriptor(c222.getMethod("getFontMetrics", aclass61));
            Class c224 = textComponentClass;
            if(c224 == null)
            {
                c224 = loadClass("java.awt.TextComponent");
                textComponentClass = c224;
            }
            // getText on TextComponent.
            MethodDescriptor _getText = new MethodDescriptor(c224.getMethod("getText", new Class[0]));
            Class c225 = componentClass;
            if(c225 == null)
            {
                c225 = loadClass("java.awt.Component");
                componentClass = c225;
            }
            Class aclass62[] = new Class[2];
            Class c226 = eventClass;
            if(c226 == null)
            {
                c226 = loadClass("java.awt.Event");
                eventClass = c226;
            }
            aclass62[0] = c226;
            aclass62[1] = Integer.TYPE;
            // keyDown takes an Event and one int, so the array has two slots; keyUp uses the same
            // shape.
            MethodDescriptor _keyDown = new MethodDescriptor(c225.getMethod("keyDown", aclass62));
            Class c227 = componentClass;
            if(c227 == null)
            {
                c227 = loadClass("java.awt.Component");
                componentClass = c227;
            }
            Class aclass63[] = new Class[1];
            Class c228 = componentListenerClass;
            if(c228 == null)
            {
                c228 = loadClass("java.awt.event.ComponentListener");
                componentListenerClass = c228;
            }
            aclass63[0] = c228;
            // addComponentListener with one ComponentListener parameter.
            MethodDescriptor _addComponentListener = new MethodDescriptor(c227.getMethod("addComponentListener", aclass63));
            Class c229 = componentClass;
            if(c229 == null)
            {
                c229 = loadClass("java.awt.Component");
                componentClass = c229;
            }
            Class aclass64[] = new Class[1];
            Class c230 = dimensionClass;
            if(c230 == null)
            {
                c230 = loadClass("java.awt.Dimension");
                dimensionClass = c230;
            }
            aclass64[0] = c230;
            // resize(Dimension).
            MethodDescriptor _resize1 = new MethodDescriptor(c229.getMethod("resize", aclass64));
            Class c231 = textComponentClass;
            if(c231 == null)
            {
                c231 = loadClass("java.awt.TextComponent");
                textComponentClass = c231;
            }
            // select(int, int) on TextComponent.
            MethodDescriptor _select = new MethodDescriptor(c231.getMethod("select", new Class[] {
                Integer.TYPE, Integer.TYPE
            }));
            Class c232 = componentClass;
            if(c232 == null)
            {
                c232 = loadClass("java.awt.Component");
                componentClass = c232;
            }
            // hasFocus, no arguments.
            MethodDescriptor _hasFocus = new MethodDescriptor(c232.getMethod("hasFocus", new Class[0]));
            Class c233 = componentClass;
            if(c233 == null)
            {
                c233 = loadClass("java.awt.Component");
                componentClass = c233;
            }
            // repaint(long), the last of the repaint overloads.
            MethodDescriptor _repaint3 = new MethodDescriptor(c233.getMethod("repaint", new Class[] {
                Long.TYPE
            }));
            Class c234 = componentClass;
            if(c234 == null)
            {
                c234 = loadClass("java.awt.Component");
                componentClass = c234;
            }
            // contains(int, int).
            MethodDescriptor _contains1 = new MethodDescriptor(c234.getMethod("contains", new Class[] {
                Integer.TYPE, Integer.TYPE
            }));
            Class c235 = textComponentClass;
            if(c235 == null)
            {
                c235 = loadClass("java.awt.TextComponent");
                textComponentClass = c235;
            }
            // isEditable on TextComponent.
            MethodDescriptor _isEditable = new MethodDescriptor(c235.getMethod("isEditable", new Class[0]));
            Class c236 = componentClass;
            if(c236 == null)
            {
                c236 = loadClass("java.awt.Component");
                componentClass = c236;
            }
            // getLocationOnScreen, no arguments.
            MethodDescriptor _getLocationOnScreen = new MethodDescriptor(c236.getMethod("getLocationOnScreen", new Class[0]));
            Class c237 = componentClass;
            if(c237 == null)
            {
                c237 = loadClass("java.awt.Component");
                componentClass = c237;
            }
            // reshape(int, int, int, int).
            MethodDescriptor _reshape = new MethodDescriptor(c237.getMethod("reshape", new Class[] {
                Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE
            }));
            Class c238 = componentClass;
            if(c238 == null)
            {
                c238 = loadClass("java.awt.Component");
                componentClass = c238;
            }
            Class aclass65[] = new Class[1];
            Class c239 = colorClass;
            if(c239 == null)
            {
                c239 = loadClass("java.awt.Color");
                colorClass = c239;
            }
            aclass65[0] = c239;
            // setForeground(Color).
            MethodDescriptor _setForeground = new MethodDescriptor(c238.getMethod("setForeground", aclass65));
            Class c240 = componentClass;
            if(c240 == null)
            {
                c240 = loadClass("java.awt.Component");
                componentClass = c240;
            }
            Class aclass66[] = new Class[1];
            Class c241 = mouseListenerClass;
            if(c241 == null)
            {
                c241 = loadClass("java.awt.event.MouseListener");
                mouseListenerClass = c241;
            }
            aclass66[0] = c241;
            // addMouseListener with one MouseListener parameter.
            MethodDescriptor _addMouseListener = new MethodDescriptor(c240.getMethod("addMouseListener", aclass66));
            Class c242 = componentClass;
            if(c242 == null)
            {
                c242 = loadClass("java.awt.Component");
                componentClass = c242;
            }
            // setBounds(int, int, int, int).
            MethodDescriptor _setBounds1 = new MethodDescriptor(c242.getMethod("setBounds", new Class[] {
                Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE
            }));
            Class c243 = componentClass;
            if(c243 == null)
            {
                c243 = loadClass("java.awt.Component");
                componentClass = c243;
            }
            Class aclass67[] = new Class[1];
            Class c244 = dimensionClass;
            if(c244 == null)
            {
                c244 = loadClass("java.awt.Dimension");
                dimensionClass = c244;
            }
            aclass67[0] = c244;
            // setSize(Dimension).
            MethodDescriptor _setSize1 = new MethodDescriptor(c243.getMethod("setSize", aclass67));
            Class c245 = componentClass;
            if(c245 == null)
            {
                c245 = loadClass("java.awt.Component");
                componentClass = c245;
            }
            Class aclass68[] = new Class[1];
            Class c246 = dropTargetClass;
            if(c246 == null)
            {
                c246 = loadClass("java.awt.dnd.DropTarget");
                dropTargetClass = c246;
            }
            aclass68[0] = c246;
            // setDropTarget takes a java.awt.dnd.DropTarget, cached in dropTargetClass.
            MethodDescriptor _setDropTarget = new MethodDescriptor(c245.getMethod("setDropTarget", aclass68));
            Class c247 = componentClass;
            if(c247 == null)
            {
                c247 = loadClass("java.awt.Component");
                componentClass = c247;
            }
            Class aclass69[] = new Class[1];
            Class c248 = keyListenerClass;
            if(c248 == null)
            {
                c248 = loadClass("java.awt.event.KeyListener");
                keyListenerClass = c248;
            }
            aclass69[0] = c248;
            // addKeyListener with one KeyListener parameter.
            MethodDescriptor _addKeyListener = new MethodDescriptor(c247.getMethod("addKeyListener", aclass69));
            Class c249 = componentClass;
            if(c249 == null)
            {
                c249 = loadClass("java.awt.Component");
                componentClass = c249;
            }
            // isLightweight, no arguments.
            MethodDescriptor _isLightweight = new MethodDescriptor(c249.getMethod("isLightweight", new Class[0]));
            Class c250 = componentClass;
            if(c250 == null)
            {
                c250 = loadClass("java.awt.Component");
                componentClass = c250;
            }
            Class aclass70[] = new Class[1];
            Class c251 = hierarchyListenerClass;
            if(c251 == null)
            {
                c251 = loadClass("java.awt.event.HierarchyListener");
                hierarchyListenerClass = c251;
            }
            aclass70[0] = c251;
            // addHierarchyListener with one HierarchyListener parameter.
            MethodDescriptor _addHierarchyListener = new MethodDescriptor(c250.getMethod("addHierarchyListener", aclass70));
            Class c252 = componentClass;
            if(c252 == null)
            {
                c252 = loadClass("java.awt.Component");
                componentClass = c252;
            }
            // bounds() with no arguments.
            MethodDescriptor _bounds = new MethodDescriptor(c252.getMethod("bounds", new Class[0]));
            Class c253 = componentClass;
            if(c253 == null)
            {
                c253 = loadClass("java.awt.Component");
                componentClass = c253;
            }
            // show(boolean).
            MethodDescriptor _show1 = new MethodDescriptor(c253.getMethod("show", new Class[] {
                Boolean.TYPE
            }));
            Class c254 = componentClass;
            if(c254 == null)
            {
                c254 = loadClass("java.awt.Component");
                componentClass = c254;
            }
            Class aclass71[] = new Class[1];
            Class c255 = printStreamClass;
            if(c255 == null)
            {
                c255 = loadClass("java.io.PrintStream");
                printStreamClass = c255;
            }
            aclass71[0] = c255;
            // list(PrintStream) without the int argument.
            MethodDescriptor _list4 = new MethodDescriptor(c254.getMethod("list", aclass71));
            Class c256 = componentClass;
            if(c256 == null)
            {
                c256 = loadClass("java.awt.Component");
                componentClass = c256;
            }
            Class aclass72[] = new Class[2];
            Class c257 = eventClass;
            if(c257 == null)
            {
                c257 = loadClass("java.awt.Event");
                eventClass = c257;
            }
            aclass72[0] = c257;
            aclass72[1] = Integer.TYPE;
            // keyUp(Event, int).
            MethodDescriptor _keyUp = new MethodDescriptor(c256.getMethod("keyUp", aclass72));
            Class c258 = textFieldClass;
            if(c258 == null)
            {
                c258 = loadClass("java.awt.TextField");
                textFieldClass = c258;
            }
            // minimumSize(int) on TextField.
            MethodDescriptor _minimumSize1 = new MethodDescriptor(c258.getMethod("minimumSize", new Class[] {
                Integer.TYPE
            }));
            Class c259 = componentClass;
            if(c259 == null)
            {
                c259 = loadClass("java.awt.Component");
                componentClass = c259;
            }
            // locate(int, int).
            MethodDescriptor _locate = new MethodDescriptor(c259.getMethod("locate", new Class[] {
                Integer.TYPE, Integer.TYPE
            }));
            Class c260 = componentClass;
            if(c260 == null)
            {
                c260 = loadClass("java.awt.Component");
                componentClass = c260;
            }
            // isDisplayable, no arguments.
            MethodDescriptor _isDisplayable = new MethodDescriptor(c260.getMethod("isDisplayable", new Class[0]));
            Class c261 = componentClass;
            if(c261 == null)
            {
                c261 = loadClass("java.awt.Component");
                componentClass = c261;
            }
            Class aclass73[] = new Class[1];
            Class c262 = propertyChangeListenerClass;
            if(c262 == null)
            {
                c262 = loadClass("java.beans.PropertyChangeListener");
                propertyChangeListenerClass = c262;
            }
            aclass73[0] = c262;
            // removePropertyChangeListener with only a listener parameter.
            MethodDescriptor _removePropertyChangeListener1 = new MethodDescriptor(c261.getMethod("removePropertyChangeListener", aclass73));
            Class c263 = componentClass;
            if(c263 == null)
            {
                c263 = loadClass("java.awt.Component");
                componentClass = c263;
            }
            Class aclass74[] = new Class[3];
            Class c264 = eventClass;
            if(c264 == null)
            {
                c264 = loadClass("java.awt.Event");
                eventClass = c264;
            }
            aclass74[0] = c264;
            aclass74[1] = Integer.TYPE;
            aclass74[2] = Integer.TYPE;
            // mouseDrag(Event, int, int).
            MethodDescriptor _mouseDrag = new MethodDescriptor(c263.getMethod("mouseDrag", aclass74));
            Class c265 = componentClass;
            if(c265 == null)
            {
                c265 = loadClass("java.awt.Component");
                componentClass = c265;
            }
            // getBounds() with no arguments.
            MethodDescriptor _getBounds1 = new MethodDescriptor(c265.getMethod("getBounds", new Class[0]));
            Class c266 = componentClass;
            if(c266 == null)
            {
                c266 = loadClass("java.awt.Component");
                componentClass = c266;
            }
            // getHeight, no arguments.
            MethodDescriptor _getHeight = new MethodDescriptor(c266.getMethod("getHeight", new Class[0]));
            Class c267 = textFieldClass;
            if(c267 == null)
            {
                c267 = loadClass("java.awt.TextField");
                textFieldClass = c267;
            }
            // echoCharIsSet on TextField, no arguments.
            MethodDescriptor _echoCharIsSet = new MethodDescriptor(c267.getMethod("echoCharIsSet", new Class[0]));
            Class c268 = componentClass;
            if(c268 == null)
            {
                c268 = loadClass("java.awt.Component");
                componentClass = c268;
            }
            Class aclass75[] = new Class[2];
            Class c269 = eventClass;
            if(c269 == null)
            {
                c269 = loadClass("java.awt.Event");
                eventClass = c269;
            }
            aclass75[0] = c269;
            Class c270 = objectClass;
            if(c270 == null)
            {
                c270 = loadClass("java.lang.Object");
                objectClass = c270;
            }
            aclass75[1] = c270;
            // lostFocus(Event, Object).
            MethodDescriptor _lostFocus = new MethodDescriptor(c268.getMethod("lostFocus", aclass75));
            Class c271 = componentClass;
            if(c271 == null)
            {
                c271 = loadClass("java.awt.Component");
                componentClass = c271;
            }
            Class aclass76[] = new Class[1];
            Class c272 = imageProducerClass;
            if(c272 == null)
            {
                c272 = loadClass("java.awt.image.ImageProducer");
                imageProducerClass = c272;
            }
            aclass76[0] = c272;
            // createImage(ImageProducer), cached through imageProducerClass.
            MethodDescriptor _createImage1 = new MethodDescriptor(c271.getMethod("createImage", aclass76));
            // Returned only after every getMethod call above has succeeded, so the array never
            // holds a null slot; overloads show up as separate entries with the same method name.
            return (new MethodDescriptor[] {
                _getBounds, _setComponentOrientation, _hashCode, _addFocusListener, _addHierarchyBoundsListener, _list, _getComponentAt, _notifyAll, _equals, _isEnabled, 
                _removeHierarchyBoundsListener, _preferredSize, _enable, _toString, _setEchoChar, _inside, _setSize, _getAlignmentY, _getClass, _validate, 
                _notify, _getAlignmentX, _addInputMethodListener, _imageUpdate, _removeTextListener, _removeNotify, _getSelectionStart, _printAll, _getMinimumSize, _remove, 
                _setName, _update, _getEchoChar, _setFont, _getDropTarget, _requestFocus, _resize, _removeComponentListener, _repaint, _getListeners, 
                _add, _setSelectionEnd, _getForeground, _setLocation, _setEchoCharacter, _addPropertyChangeListener, _getSelectionEnd, _removeMouseMotionListener, _getY, _getX, 
                _getPreferredSize, _setSelectionStart, _getWidth, _setBackground, _repaint1, _removeActionListener, _move, _contains, _transferFocus, _removeHierarchyListener, 
                _getComponentOrientation, _size, _isValid, _list1, _getColumns, _setCursor, _enable1, _isDoubleBuffered, _addNotify, _isVisible, 
                _invalidate, _getLocation, _layout, _getSize, _prepareImage, _preferredSize1, _getAccessibleContext, _enableInputMethods, _removeMouseListener, _mouseExit, 
                _getCursor, _getGraphicsConfiguration, _wait, _print, _mouseEnter, _getName, _gotFocus, _action, _getPeer, _setEnabled, 
                _getCaretPosition, _isFocusTraversable, _getFont, _mouseUp, _deliverEvent, _wait1, _checkImage, _disable, _selectAll, _setText, 
                _getColorModel, _removePropertyChangeListener, _getSize1, _setColumns, _getPreferredSize1, _createImage, _setCaretPosition, _removeKeyListener, _nextFocus, _paintAll, 
                _setLocale, _getSelectedText, _isOpaque, _location, _getToolkit, _wait2, _repaint2, _getComponentAt1, _isShowing, _list2, 
                _getBackground, _minimumSize, _dispatchEvent, _getMinimumSize1, _addPropertyChangeListener1, _getParent, _getLocale, _setLocation1, _show, _prepareImage1, 
                _getMaximumSize, _setBounds, _handleEvent, _list3, _removeFocusListener, _setEditable, _getInputMethodRequests, _postEvent, _mouseDown, _getTreeLock, 
                _getGraphics, _hide, _doLayout, _removeInputMethodListener, _addActionListener, _getLocation1, _addTextListener, _mouseMove, _setVisible, _paint, 
                _checkImage1, _getInputContext, _addMouseMotionListener, _getFontMetrics, _getText, _keyDown, _addComponentListener, _resize1, _select, _hasFocus, 
                _repaint3, _contains1, _isEditable, _getLocationOnScreen, _reshape, _setForeground, _addMouseListener, _setBounds1, _setSize1, _setDropTarget, 
                _addKeyListener, _isLightweight, _addHierarchyListener, _bounds, _show1, _list4, _keyUp, _minimumSize1, _locate, _isDisplayable, 
                _removePropertyChangeListener1, _mouseDrag, _getBounds1, _getHeight, _echoCharIsSet, _lostFocus, _createImage1
            });
        }
        catch(Exception e)
        {
            // A single NoSuchMethodException or SecurityException from any lookup lands here and
            // discards every descriptor built so far.
            e.printStackTrace();
        }
        // As with the other getters, null lets java.beans.Introspector fall back to reflective
        // discovery of methods.
        return null;
    }

    /**
     * Builds one EventSetDescriptor per listener family, pairing the source class, the event-set
     * name, the listener interface, the listener method names and the add and remove method names.
     * The constructor checks that the named methods exist, so any mismatch throws
     * IntrospectionException and the getter returns null.
     */
    public EventSetDescriptor[] getEventSetDescriptors()
    {
        try
        {
            Class c = componentClass;
            if(c == null)
            {
                c = loadClass("java.awt.Component");
                componentClass = c;
            }
            Class c1 = propertyChangeListenerClass;
            if(c1 == null)
            {
                c1 = loadClass("java.beans.PropertyChangeListener");
                propertyChangeListenerClass = c1;
            }
            // The listener method list names the interface methods that fire for this set; the add
            // and remove names are looked up on the source class, here Component.
            EventSetDescriptor _propertyChange = new EventSetDescriptor(c, "propertyChange", c1, new String[] {
                "propertyChange"
            }, "addPropertyChangeListener", "removePropertyChangeListener");
            Class c2 = componentClass;
            if(c2 == null)
            {
                c2 = loadClass("java.awt.Component");
                componentClass = c2;
            }
            Class c3 = componentListenerClass;
            if(c3 == null)
            {
                c3 = loadClass("java.awt.event.ComponentListener");
                componentListenerClass = c3;
            }
            // All four ComponentListener callbacks are listed, so tools can bind to any of them.
            EventSetDescriptor _component = new EventSetDescriptor(c2, "component", c3, new String[] {
                "componentHidden", "componentMoved", "componentResized", "componentShown"
            }, "addComponentListener", "removeComponentListener");
            Class c4 = componentClass;
            if(c4 == null)
            {
                c4 = loadClass("java.awt.Component");
                componentClass = c4;
            }
            Class c5 = mouseMotionListenerClass;
            if(c5 == null)
            {
                c5 = loadClass("java.awt.event.MouseMotionListener");
                mouseMotionListenerClass = c5;
            }
            // mouseMotion pairs MouseMotionListener with its two callbacks.
            EventSetDescriptor _mouseMotion = new EventSetDescriptor(c4, "mouseMotion", c5, new String[] {
                "mouseDragged", "mouseMoved"
            }, "addMouseMotionListener", "removeMouseMotionListener");
            Class c6 = componentClass;
            if(c6 == null)
            {
                c6 = loadClass("java.awt.Component");
                componentClass = c6;
            }
            Class c7 = mouseListenerClass;
            if(c7 == null)
            {
                c7 = loadClass("java.awt.event.MouseListener");
                mouseListenerClass = c7;
            }
            // mouse lists the five MouseListener callbacks.
            EventSetDescriptor _mouse = new EventSetDescriptor(c6, "mouse", c7, new String[] {
                "mouseClicked", "mouseEntered", "mouseExited", "mousePressed", "mouseReleased"
            }, "addMouseListener", "removeMouseListener");
            Class c8 = componentClass;
            if(c8 == null)
            {
                c8 = loadClass("java.awt.Component");
                componentClass = c8;
            }
            Class c9 = hierarchyListenerClass;
            if(c9 == null)
            {
                c9 = loadClass("java.awt.event.HierarchyListener");
                hierarchyListenerClass = c9;
            }
            // hierarchy has one callback, hierarchyChanged.
            EventSetDescriptor _hierarchy = new EventSetDescriptor(c8, "hierarchy", c9, new String[] {
                "hierarchyChanged"
            }, "addHierarchyListener", "removeHierarchyListener");
            Class c10 = componentClass;
            if(c10 == null)
            {
                c10 = loadClass("java.awt.Component");
                componentClass = c10;
            }
            Class c11 = keyListenerClass;
            if(c11 == null)
            {
                c11 = loadClass("java.awt.event.KeyListener");
                keyListenerClass = c11;
            }
            // key lists keyPressed, keyReleased and keyTyped.
            EventSetDescriptor _key = new EventSetDescriptor(c10, "key", c11, new String[] {
                "keyPressed", "keyReleased", "keyTyped"
            }, "addKeyListener", "removeKeyListener");
            Class c12 = textFieldClass;
            if(c12 == null)
            {
                c12 = loadClass("java.awt.TextField");
                textFieldClass = c12;
            }
            Class c13 = actionListenerClass;
            if(c13 == null)
            {
                c13 = loadClass("java.awt.event.ActionListener");
                actionListenerClass = c13;
            }
            // The action set uses TextField as the source class, because addActionListener and
            // removeActionListener are looked up there.
            EventSetDescriptor _action = new EventSetDescriptor(c12, "action", c13, new String[] {
                "actionPerformed"
            }, "addActionListener", "removeActionListener");
            Class c14 = componentClass;
            if(c14 == null)
            {
                c14 = loadClass("java.awt.Component");
                componentClass = c14;
            }
            Class c15 = focusListenerClass;
            if(c15 == null)
            {
                c15 = loadClass("java.awt.event.FocusListener");
                focusListenerClass = c15;
            }
            // focus lists focusGained and focusLost.
            EventSetDescriptor _focus = new EventSetDescriptor(c14, "focus", c15, new String[] {
                "focusGained", "focusLost"
            }, "addFocusListener", "removeFocusListener");
            Class c16 = componentClass;
            if(c16 == null)
            {
                c16 = loadClass("java.awt.Component");
                componentClass = c16;
            }
            Class c17 = hierarchyBoundsListenerClass;
            if(c17 == null)
            {
                c17 = loadClass("java.awt.event.HierarchyBoundsListener");
                hierarchyBoundsListenerClass = c17;
            }
            // hierarchyBounds lists ancestorMoved and ancestorResized.
            EventSetDescriptor _hierarchyBounds = new EventSetDescriptor(c16, "hierarchyBounds", c17, new String[] {
                "ancestorMoved", "ancestorResized"
            }, "addHierarchyBoundsListener", "removeHierarchyBoundsListener");
            Class c18 = textComponentClass;
            if(c18 == null)
            {
                c18 = loadClass("java.awt.TextComponent");
                textComponentClass = c18;
            }
            Class c19 = textListenerClass;
            if(c19 == null)
            {
                c19 = loadClass("java.awt.event.TextListener");
                textListenerClass = c19;
            }
            // The text set uses TextComponent as the source, where addTextListener and
            // removeTextListener are looked up.
            EventSetDescriptor _text = new EventSetDescriptor(c18, "text", c19, new String[] {
                "textValueChanged"
            }, "addTextListener", "removeTextListener");
            Class c20 = componentClass;
            if(c20 == null)
            {
                c20 = loadClass("java.awt.Component");
                componentClass = c20;
            }
            Class c21 = inputMethodListenerClass;
            if(c21 == null)
            {
                c21 = loadClass("java.awt.event.InputMethodListener");
                inputMethodListenerClass = c21;
            }
            // inputMethod lists caretPositionChanged and inputMethodTextChanged.
            EventSetDescriptor _inputMethod = new EventSetDescriptor(c20, "inputMethod", c21, new String[] {
                "caretPositionChanged", "inputMethodTextChanged"
            }, "addInputMethodListener", "removeInputMethodListener");
            // Eleven event sets in construction order.
            return (new EventSetDescriptor[] {
                _propertyChange, _component, _mouseMotion, _mouse, _hierarchy, _key, _action, _focus, _hierarchyBounds, _text, 
                _inputMethod
            });
        }
        catch(Exception e)
        {
            // Any IntrospectionException from a descriptor discards all event sets.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Resolves a fully qualified class name for the cache; package-private and static so every
     * getter can share it.
     */
    static Class loadClass(String s)
    {
        try
        {
            // The one-argument Class.forName loads through the defining class loader of this class
            // and initializes the class it returns.
            return Class.forName(s);
        }
        catch(ClassNotFoundException e)
        {
            // The checked ClassNotFoundException becomes an unchecked Error carrying the same
            // message, which passes through the catch(Exception) blocks of every getter.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Holds no instance state; all descriptors are built on demand by the getters.
     */
    public TextFieldBeanInfo()
    {
    }

    // Class references resolved lazily by name and cached after the first lookup.
    private static Class componentClass;
    /**
     * Shared by the property-change method lookups and the propertyChange event set.
     */
    private static Class propertyChangeListenerClass;
    private static Class componentListenerClass;
    private static Class mouseMotionListenerClass;
    private static Class mouseListenerClass;
    private static Class hierarchyListenerClass;
    private static Class keyListenerClass;
    /**
     * Used by all four getters, including getBeanDescriptor, so it is usually the first field to
     * be filled.
     */
    private static Class textFieldClass;
    private static Class actionListenerClass;
    private static Class focusListenerClass;
    private static Class hierarchyBoundsListenerClass;
    /**
     * Declaring class for the text, selection, caret and editable lookups, and source class of the
     * text event set.
     */
    private static Class textComponentClass;
    private static Class textListenerClass;
    private static Class inputMethodListenerClass;
    private static Class rectangleClass;
    private static Class componentOrientationClass;
    /**
     * Used both as a class to search for Object methods and as a parameter type in equals,
     * gotFocus, action and lostFocus.
     */
    private static Class objectClass;
    private static Class printWriterClass;
    /**
     * Parameter type for imageUpdate, prepareImage and checkImage.
     */
    private static Class imageClass;
    private static Class graphicsClass;
    private static Class menuComponentClass;
    /**
     * Parameter type for setName, setText and the String-keyed property-change listener methods.
     */
    private static Class stringClass;
    private static Class fontClass;
    /**
     * Holds the Class object for java.lang.Class, the parameter type of getListeners.
     */
    private static Class classClass;
    private static Class popupMenuClass;
    private static Class pointClass;
    private static Class colorClass;
    private static Class cursorClass;
    private static Class dimensionClass;
    private static Class imageObserverClass;
    /**
     * The java.awt.Event class used by the mouse, key, focus and event-delivery lookups.
     */
    private static Class eventClass;
    private static Class localeClass;
    /**
     * The java.awt.AWTEvent class, used only for dispatchEvent.
     */
    private static Class awtEventClass;
    /**
     * Parameter type for the two list overloads that take a PrintStream.
     */
    private static Class printStreamClass;
    private static Class dropTargetClass;
    /**
     * Parameter type for createImage(ImageProducer), the last method looked up.
     */
    private static Class imageProducerClass;
}
