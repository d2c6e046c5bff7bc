/*
 * Supplies hand-built JavaBeans introspection data for java.awt.Checkbox: a bean descriptor,
 * eleven property descriptors, a long list of method descriptors and ten event set descriptors.
 * Every type it mentions is resolved by name through classForName and kept in a static field, so
 * the four getters share one lazily filled cache and none of them depends on another having run
 * first. Each getter builds all of its descriptors inside one try block. Any exception discards
 * the whole result, prints its stack trace and returns null, which makes the Introspector fall
 * back to its own analysis for that kind of data. Errors thrown by classForName are not caught
 * there and reach the caller.
 */
package java.awt;

import java.beans.*;

/**
 * <p>A BeanInfo for the Java BEAN Checkbox component.</p>
 * 
 */

public class CheckboxBeanInfo
   extends java.beans.SimpleBeanInfo
{
   /**
    * Static cache of Class objects, one field per type named in this class. Each field starts null
    * and is filled the first time any getter needs that type, after which every getter and every
    * later instance reuses it. The fields are written without locking, so two threads that both
    * see null may each resolve the same name before one stored value remains.
    */
   private static java.lang.Class componentClass;
   /**
    * Listener type for bound-property notification, shared by the propertyChange event set and by
    * the add and remove PropertyChangeListener method descriptors, both the one-argument and the
    * String-plus-listener forms.
    */
   private static java.lang.Class propertyChangeListenerClass;
   private static java.lang.Class componentListenerClass;
   private static java.lang.Class mouseMotionListenerClass;
   private static java.lang.Class mouseListenerClass;
   private static java.lang.Class hierarchyListenerClass;
   private static java.lang.Class keyListenerClass;
   private static java.lang.Class focusListenerClass;
   /**
    * The bean class itself. getBeanDescriptor and getPropertyDescriptors read it into a local
    * first, and it is also the class searched for Checkbox-specific properties, methods and the
    * item event set.
    */
   private static java.lang.Class checkboxClass;
   /**
    * Used both as a method parameter type (addItemListener, removeItemListener) and as the
    * listener type of the item event set.
    */
   private static java.lang.Class itemListenerClass;
   private static java.lang.Class hierarchyBoundsListenerClass;
   private static java.lang.Class inputMethodListenerClass;
   private static java.lang.Class componentOrientationClass;
   /**
    * Used as the class searched for the methods that come from Object (hashCode, equals, toString,
    * wait and the others), and also as the parameter type of equals, gotFocus, action and
    * lostFocus.
    */
   private static java.lang.Class objectClass;
   private static java.lang.Class imageClass;
   private static java.lang.Class graphicsClass;
   private static java.lang.Class menuComponentClass;
   private static java.lang.Class stringClass;
   private static java.lang.Class fontClass;
   /**
    * Needed only as the parameter type of getListeners, whose single argument is itself a Class.
    */
   private static java.lang.Class classClass;
   private static java.lang.Class popupMenuClass;
   private static java.lang.Class colorClass;
   private static java.lang.Class pointClass;
   /**
    * list has overloads taking a PrintWriter or a PrintStream, each with and without an int, so
    * both stream types are cached to tell those overloads apart by exact parameter types.
    */
   private static java.lang.Class printWriterClass;
   private static java.lang.Class cursorClass;
   private static java.lang.Class dimensionClass;
   private static java.lang.Class imageObserverClass;
   /**
    * The older java.awt.Event type, parameter of handlers such as mouseDown, keyUp, action and
    * handleEvent. It is a separate entry from awtEventClass, which serves only as the parameter of
    * dispatchEvent.
    */
   private static java.lang.Class eventClass;
   private static java.lang.Class checkboxGroupClass;
   private static java.lang.Class localeClass;
   private static java.lang.Class awtEventClass;
   private static java.lang.Class printStreamClass;
   private static java.lang.Class rectangleClass;
   /**
    * Resolved from java.awt.dnd, outside this package, and used only for the parameter of
    * setDropTarget.
    */
   private static java.lang.Class dropTargetClass;
   private static java.lang.Class imageProducerClass;

  /**
   * Names Checkbox as the bean class, with no customizer class, and attaches one named attribute.
   * A new descriptor is created on every call; only the Class lookup is cached. If construction
   * throws an exception, the stack trace is printed and null is returned.
   */
  public java.beans.BeanDescriptor getBeanDescriptor()
  {
    try
    {
      // Reads the static cache once into a local, so the null test and the later use see the same
      // value even if another thread writes the field in between.
      java.lang.Class _beanClass = checkboxClass;

      if (_beanClass == null)
      {
        // The chained assignment stores the loaded class in the static cache and in the local in
        // one step. On the first call in a fresh class loader checkboxClass is null, so
        // java.awt.Checkbox is loaded here. Every later call from any getter skips this block.
        _beanClass = checkboxClass =
          classForName("java.awt.Checkbox");
      }

      // The second constructor argument is the customizer class; passing null gives tools no
      // custom editor for the bean as a whole.
      java.beans.BeanDescriptor _desc =
        new java.beans.BeanDescriptor(_beanClass,null);

      // Sets the named attribute isContainer to FALSE, which tells builder tools that read it not
      // to treat this bean as a container that can hold other components.
      _desc.setValue("isContainer", Boolean.FALSE);

      return _desc;
    }
    catch (Exception e)
    {
      // An exception here is only reported on standard error and then swallowed. The null that
      // follows lets the Introspector build a default bean descriptor itself.
      e.printStackTrace();
      return null;
    }
  }

  /**
   * Describes eleven properties. state, accessibleContext, checkboxGroup, label and
   * selectedObjects are looked up on Checkbox; background, name, font, visible, enabled and
   * foreground are looked up on Component. Each descriptor names its reader and writer as strings.
   * The constructor finds those methods on the given class and throws IntrospectionException if
   * one is missing or if the reader and writer types disagree, which sends the whole method to the
   * catch block.
   */
  public java.beans.PropertyDescriptor[] getPropertyDescriptors()
  {
    try
    {
      // Same lazy read as in getBeanDescriptor. The local is then used directly for state, the
      // first descriptor, before it is reused as scratch space below.
      java.lang.Class _beanClass = checkboxClass;

      if (_beanClass == null)
      {
        _beanClass = checkboxClass =
          classForName("java.awt.Checkbox");
      }

      // state takes the local loaded just above instead of the ternary form, since at this point
      // _beanClass already holds Checkbox. getState must return the same type that setState
      // accepts, or the constructor throws.
      java.beans.PropertyDescriptor _state =
        new java.beans.PropertyDescriptor("state",
          _beanClass, "getState", "setState");
      // Marks state as bound, so tools expect a PropertyChangeEvent when it changes. The flag is a
      // declaration for tools; it does not make the component fire anything.
      _state.setBound(true);
      // From here on each property re-reads its class through a ternary. The cache is assigned to
      // _beanClass; if that is null, the class is loaded and stored in the cache. The expression
      // yields the Class in both branches. For example, on a first call componentClass is null, so
      // java.awt.Component is loaded and cached here, and name, font, visible, enabled and
      // foreground then take the non-null branch.
      java.beans.PropertyDescriptor _background =
        new java.beans.PropertyDescriptor("background",
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass, "getBackground", "setBackground");
      _background.setBound(true);
      // getName and setName are resolved on Component. Unlike its neighbours, name gets no
      // explicit setBound call, so its bound flag is whatever the constructor chose.
      java.beans.PropertyDescriptor _name =
        new java.beans.PropertyDescriptor("name",
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass, "getName", "setName" );
      // font is bound like background; its reader and writer must agree on one property type for
      // the constructor to accept the pair.
      java.beans.PropertyDescriptor _font =
        new java.beans.PropertyDescriptor("font",
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass, "getFont", "setFont");
      _font.setBound(true);
      // Because method names are passed explicitly, the is-prefixed reader isVisible is found
      // directly, with no naming convention applied. No setBound call follows for visible.
      java.beans.PropertyDescriptor _visible =
        new java.beans.PropertyDescriptor("visible",
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass, "isVisible", "setVisible");
      // A null writer name makes the property read-only: only getAccessibleContext is looked up.
      // The Checkbox cache is certain to be filled by now, because the method began by loading it.
      java.beans.PropertyDescriptor _accessibleContext =
        new java.beans.PropertyDescriptor("accessibleContext",
          (_beanClass = checkboxClass) == null ?
          checkboxClass = classForName("java.awt.Checkbox") :
          _beanClass, "getAccessibleContext", null);
      // A read-only property is still declared bound here, so tools may listen for changes to it
      // even though nothing can set it through this descriptor.
      _accessibleContext.setBound(true);
      // The writer takes a CheckboxGroup, which must equal the reader's return type. This is the
      // only property whose type is a Checkbox-specific class.
      java.beans.PropertyDescriptor _checkboxGroup =
        new java.beans.PropertyDescriptor("checkboxGroup",
          (_beanClass = checkboxClass) == null ?
          checkboxClass = classForName("java.awt.Checkbox") :
          _beanClass, "getCheckboxGroup", "setCheckboxGroup");
      _checkboxGroup.setBound(true);
      // enabled and visible are the two boolean Component properties in this list; like name,
      // neither gets an explicit setBound call.
      java.beans.PropertyDescriptor _enabled =
        new java.beans.PropertyDescriptor("enabled",
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass, "isEnabled", "setEnabled");
      // foreground mirrors background: both are resolved on Component and both are marked bound
      // just after construction.
      java.beans.PropertyDescriptor _foreground =
        new java.beans.PropertyDescriptor("foreground",
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass, "getForeground", "setForeground");
      _foreground.setBound(true);
      // getLabel and setLabel are resolved on Checkbox and must share one type, or the constructor
      // throws and the whole array is lost.
      java.beans.PropertyDescriptor _label =
        new java.beans.PropertyDescriptor("label",
          (_beanClass = checkboxClass) == null ?
          checkboxClass = classForName("java.awt.Checkbox") :
          _beanClass, "getLabel", "setLabel");
      _label.setBound(true);
      // Read-only like accessibleContext: the null writer name means only getSelectedObjects has
      // to exist.
      java.beans.PropertyDescriptor _selectedObjects =
        new java.beans.PropertyDescriptor("selectedObjects",
          (_beanClass = checkboxClass) == null ?
          checkboxClass = classForName("java.awt.Checkbox") :
          _beanClass, "getSelectedObjects", null);
      _selectedObjects.setBound(true);

      // The returned order is the order written here. Nothing is sorted or checked for duplicates,
      // so adding a property means both building its descriptor and listing it in this array.
      java.beans.PropertyDescriptor intd[] = { _state, _background, _name, _font, _visible, _accessibleContext, _checkboxGroup, _enabled, _foreground, _label, _selectedObjects };

      return intd;
	}
    catch (Exception e)
    {
      // Reached by an IntrospectionException from any descriptor. One bad property discards all
      // eleven, because the array is only assembled after every constructor has succeeded.
      e.printStackTrace();
      return null;
    }
  }

  /**
   * Builds one MethodDescriptor per exposed public method, each from a Method that Class.getMethod
   * finds with an exact array of parameter types. getMethod also finds public methods inherited by
   * the class it is called on. Overloads are told apart only by those arrays: the numbered locals
   * such as _repaint1 or _list3 just keep the Java names distinct, while each descriptor still
   * carries the plain method name. A single missing method throws NoSuchMethodException and the
   * whole result becomes null.
   */
  public java.beans.MethodDescriptor[] getMethodDescriptors()
  {
    try
    {
      // Unlike the two earlier getters there is no initial read here. The local is pure scratch
      // space that every expression below overwrites.
      java.lang.Class _beanClass;

      // Receiver and argument share one local. Java evaluates the receiver expression fully before
      // building the argument array, so overwriting _beanClass with the ComponentOrientation class
      // inside the array does not change the class on which getMethod is invoked.
      java.beans.MethodDescriptor _setComponentOrientation =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("setComponentOrientation",new java.lang.Class[] {
            (_beanClass = componentOrientationClass) == null ?
            componentOrientationClass = classForName("java.awt.ComponentOrientation") :
            _beanClass}
          ));
      // An empty Class array selects the no-argument overload. Because hashCode is looked up on
      // Object, a first call fills the Object cache here.
      java.beans.MethodDescriptor _hashCode =
        new java.beans.MethodDescriptor((
          (_beanClass = objectClass) == null ?
          objectClass = classForName("java.lang.Object") :
          _beanClass).getMethod("hashCode",new java.lang.Class[] {
            }
          ));
      // Single-parameter lookup: the FocusListener class is loaded here on a first call and reused
      // later by removeFocusListener and the focus event set.
      java.beans.MethodDescriptor _addFocusListener =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("addFocusListener",new java.lang.Class[] {
            (_beanClass = focusListenerClass) == null ?
            focusListenerClass = classForName("java.awt.event.FocusListener") :
            _beanClass}
          ));
      // The HierarchyBoundsListener class cached here is the parameter type for this method, its
      // remove counterpart and the listener type of the hierarchyBounds event set.
      java.beans.MethodDescriptor _addHierarchyBoundsListener =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("addHierarchyBoundsListener",new java.lang.Class[] {
            (_beanClass = hierarchyBoundsListenerClass) == null ?
            hierarchyBoundsListenerClass = classForName("java.awt.event.HierarchyBoundsListener") :
            _beanClass}
          ));
      // Integer.TYPE is the primitive int class, not java.lang.Integer, so this matches
      // getComponentAt(int, int). The Point overload is a separate descriptor further down.
      java.beans.MethodDescriptor _getComponentAt =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("getComponentAt",new java.lang.Class[] {
            Integer.TYPE,
            Integer.TYPE}
          ));
      // Monitor methods from Object, such as notifyAll, are exposed to tools alongside the
      // component methods, each looked up on Object.
      java.beans.MethodDescriptor _notifyAll =
        new java.beans.MethodDescriptor((
          (_beanClass = objectClass) == null ?
          objectClass = classForName("java.lang.Object") :
          _beanClass).getMethod("notifyAll",new java.lang.Class[] {
            }
          ));
      // Here the Object cache is both the receiver and the parameter type. By this point the
      // hashCode lookup has already filled it, so both ternaries take the cached branch.
      java.beans.MethodDescriptor _equals =
        new java.beans.MethodDescriptor((
          (_beanClass = objectClass) == null ?
          objectClass = classForName("java.lang.Object") :
          _beanClass).getMethod("equals",new java.lang.Class[] {
            (_beanClass = objectClass) == null ?
            objectClass = classForName("java.lang.Object") :
            _beanClass}
          ));
      // This is the one-argument form. The overload that takes a property-name String first is
      // matched separately as _addPropertyChangeListener1.
      java.beans.MethodDescriptor _addPropertyChangeListener =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("addPropertyChangeListener",new java.lang.Class[] {
            (_beanClass = propertyChangeListenerClass) == null ?
            propertyChangeListenerClass = classForName("java.beans.PropertyChangeListener") :
            _beanClass}
          ));
      // No-argument query; the matching property enabled is described separately in
      // getPropertyDescriptors, and tools see both entries.
      java.beans.MethodDescriptor _isEnabled =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("isEnabled",new java.lang.Class[] {
            }
          ));
      // Mirrors the add descriptor above. Both rely on the same cached HierarchyBoundsListener
      // class, so they always agree on the parameter type.
      java.beans.MethodDescriptor _removeHierarchyBoundsListener =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("removeHierarchyBoundsListener",new java.lang.Class[] {
            (_beanClass = hierarchyBoundsListenerClass) == null ?
            hierarchyBoundsListenerClass = classForName("java.awt.event.HierarchyBoundsListener") :
            _beanClass}
          ));
      // preferredSize and getPreferredSize are distinct methods, so each needs its own descriptor;
      // the same holds for minimumSize, size, location and bounds below.
      java.beans.MethodDescriptor _preferredSize =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("preferredSize",new java.lang.Class[] {
            }
          ));
      // The no-argument enable. enable(boolean) is matched later through Boolean.TYPE, the
      // primitive boolean class.
      java.beans.MethodDescriptor _enable =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("enable",new java.lang.Class[] {
            }
          ));
      // toString is looked up on Object, so the resulting Method names Object as its declaring
      // class even when the component overrides it.
      java.beans.MethodDescriptor _toString =
        new java.beans.MethodDescriptor((
          (_beanClass = objectClass) == null ?
          objectClass = classForName("java.lang.Object") :
          _beanClass).getMethod("toString",new java.lang.Class[] {
            }
          ));
      // inside(int, int) shares its parameter shape with contains1, locate and getComponentAt;
      // only the name tells these lookups apart.
      java.beans.MethodDescriptor _inside =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("inside",new java.lang.Class[] {
            Integer.TYPE,
            Integer.TYPE}
          ));
      // Two primitive ints select setSize(int, int). The Dimension overload appears later as
      // _setSize1.
      java.beans.MethodDescriptor _setSize =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("setSize",new java.lang.Class[] {
            Integer.TYPE,
            Integer.TYPE}
          ));
      java.beans.MethodDescriptor _getAlignmentY =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("getAlignmentY",new java.lang.Class[] {
            }
          ));
      // getClass also comes from Object and is listed like any other method, even though no setter
      // or property goes with it.
      java.beans.MethodDescriptor _getClass =
        new java.beans.MethodDescriptor((
          (_beanClass = objectClass) == null ?
          objectClass = classForName("java.lang.Object") :
          _beanClass).getMethod("getClass",new java.lang.Class[] {
            }
          ));
      // validate is paired in the list with invalidate and isValid, each a separate no-argument
      // lookup on Component.
      java.beans.MethodDescriptor _validate =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("validate",new java.lang.Class[] {
            }
          ));
      java.beans.MethodDescriptor _notify =
        new java.beans.MethodDescriptor((
          (_beanClass = objectClass) == null ?
          objectClass = classForName("java.lang.Object") :
          _beanClass).getMethod("notify",new java.lang.Class[] {
            }
          ));
      java.beans.MethodDescriptor _getAlignmentX =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("getAlignmentX",new java.lang.Class[] {
            }
          ));
      // The InputMethodListener class cached here is shared with the remove descriptor and with
      // the inputMethod event set.
      java.beans.MethodDescriptor _addInputMethodListener =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("addInputMethodListener",new java.lang.Class[] {
            (_beanClass = inputMethodListenerClass) == null ?
            inputMethodListenerClass = classForName("java.awt.event.InputMethodListener") :
            _beanClass}
          ));
      // The six-element array must match the parameter list exactly and in order: an Image
      // followed by five primitive ints. Any change in count or order makes getMethod throw.
      java.beans.MethodDescriptor _imageUpdate =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("imageUpdate",new java.lang.Class[] {
            (_beanClass = imageClass) == null ?
            imageClass = classForName("java.awt.Image") :
            _beanClass,
            Integer.TYPE,
            Integer.TYPE,
            Integer.TYPE,
            Integer.TYPE,
            Integer.TYPE}
          ));
      // addNotify and removeNotify are exposed as plain methods; both are resolved on Component
      // with no arguments.
      java.beans.MethodDescriptor _removeNotify =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("removeNotify",new java.lang.Class[] {
            }
          ));
      // printAll takes a Graphics; the Graphics cache filled here is reused by update, print,
      // paintAll and paint.
      java.beans.MethodDescriptor _printAll =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("printAll",new java.lang.Class[] {
            (_beanClass = graphicsClass) == null ?
            graphicsClass = classForName("java.awt.Graphics") :
            _beanClass}
          ));
      // setLocation(int, int). The Point overload is _setLocation1, and move(int, int) is another
      // method with the same parameter shape.
      java.beans.MethodDescriptor _setLocation =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("setLocation",new java.lang.Class[] {
            Integer.TYPE,
            Integer.TYPE}
          ));
      java.beans.MethodDescriptor _getMinimumSize =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("getMinimumSize",new java.lang.Class[] {
            }
          ));
      // Component.remove takes a MenuComponent. The MenuComponent cache is used only by this
      // lookup.
      java.beans.MethodDescriptor _remove =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("remove",new java.lang.Class[] {
            (_beanClass = menuComponentClass) == null ?
            menuComponentClass = classForName("java.awt.MenuComponent") :
            _beanClass}
          ));
      // The String cache is filled here on a first call and reused by setLabel and the
      // property-name listener overloads.
      java.beans.MethodDescriptor _setName =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("setName",new java.lang.Class[] {
            (_beanClass = stringClass) == null ?
            stringClass = classForName("java.lang.String") :
            _beanClass}
          ));
      // First of five list overloads, the one with no arguments. The others differ by a
      // PrintWriter or PrintStream and an optional int.
      java.beans.MethodDescriptor _list =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("list",new java.lang.Class[] {
            }
          ));
      // update(Graphics) reuses the Graphics class cached by printAll, so no second forName call
      // happens here.
      java.beans.MethodDescriptor _update =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("update",new java.lang.Class[] {
            (_beanClass = graphicsClass) == null ?
            graphicsClass = classForName("java.awt.Graphics") :
            _beanClass}
          ));
      // setFont takes a Font. The Font cache is also the parameter type for getFontMetrics.
      java.beans.MethodDescriptor _setFont =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("setFont",new java.lang.Class[] {
            (_beanClass = fontClass) == null ?
            fontClass = classForName("java.awt.Font") :
            _beanClass}
          ));
      // Only the getter is a no-argument lookup here. setDropTarget needs the java.awt.dnd class
      // and comes much later.
      java.beans.MethodDescriptor _getDropTarget =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("getDropTarget",new java.lang.Class[] {
            }
          ));
      java.beans.MethodDescriptor _requestFocus =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("requestFocus",new java.lang.Class[] {
            }
          ));
      // resize(int, int); resize1 takes a Dimension instead.
      java.beans.MethodDescriptor _resize =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("resize",new java.lang.Class[] {
            Integer.TYPE,
            Integer.TYPE}
          ));
      // The ComponentListener class cached here is reused by addComponentListener and by the
      // component event set.
      java.beans.MethodDescriptor _removeComponentListener =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("removeComponentListener",new java.lang.Class[] {
            (_beanClass = componentListenerClass) == null ?
            componentListenerClass = classForName("java.awt.event.ComponentListener") :
            _beanClass}
          ));
      // The no-argument repaint. Three more overloads follow: long plus four ints, four ints, and
      // a single long.
      java.beans.MethodDescriptor _repaint =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("repaint",new java.lang.Class[] {
            }
          ));
      // getListeners takes a Class. getMethod matches the erased parameter type, so passing
      // java.lang.Class finds it whatever the generic signature says.
      java.beans.MethodDescriptor _getListeners =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("getListeners",new java.lang.Class[] {
            (_beanClass = classClass) == null ?
            classClass = classForName("java.lang.Class") :
            _beanClass}
          ));
      // Component.add here takes a PopupMenu. The PopupMenu cache is used only by this lookup.
      java.beans.MethodDescriptor _add =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("add",new java.lang.Class[] {
            (_beanClass = popupMenuClass) == null ?
            popupMenuClass = classForName("java.awt.PopupMenu") :
            _beanClass}
          ));
      java.beans.MethodDescriptor _getForeground =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("getForeground",new java.lang.Class[] {
            }
          ));
      // The remove counterpart of addMouseMotionListener, sharing the cached MouseMotionListener
      // class with it and with the mouseMotion event set.
      java.beans.MethodDescriptor _removeMouseMotionListener =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("removeMouseMotionListener",new java.lang.Class[] {
            (_beanClass = mouseMotionListenerClass) == null ?
            mouseMotionListenerClass = classForName("java.awt.event.MouseMotionListener") :
            _beanClass}
          ));
      // getY, getX, getWidth and getHeight are each a separate no-argument lookup. They are
      // exposed as methods only, not as properties.
      java.beans.MethodDescriptor _getY =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("getY",new java.lang.Class[] {
            }
          ));
      java.beans.MethodDescriptor _getX =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("getX",new java.lang.Class[] {
            }
          ));
      java.beans.MethodDescriptor _getPreferredSize =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("getPreferredSize",new java.lang.Class[] {
            }
          ));
      java.beans.MethodDescriptor _getWidth =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("getWidth",new java.lang.Class[] {
            }
          ));
      // setBackground takes a Color. The Color cache is also the parameter type of setForeground.
      java.beans.MethodDescriptor _setBackground =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("setBackground",new java.lang.Class[] {
            (_beanClass = colorClass) == null ?
            colorClass = classForName("java.awt.Color") :
            _beanClass}
          ));
      // Long.TYPE followed by four Integer.TYPE matches repaint(long, int, int, int, int). The
      // order is significant, because a four-int overload and a single-long overload also exist.
      java.beans.MethodDescriptor _repaint1 =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("repaint",new java.lang.Class[] {
            Long.TYPE,
            Integer.TYPE,
            Integer.TYPE,
            Integer.TYPE,
            Integer.TYPE}
          ));
      java.beans.MethodDescriptor _move =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("move",new java.lang.Class[] {
            Integer.TYPE,
            Integer.TYPE}
          ));
      // contains with a Point. The (int, int) form is _contains1, matched by two Integer.TYPE
      // entries.
      java.beans.MethodDescriptor _contains =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("contains",new java.lang.Class[] {
            (_beanClass = pointClass) == null ?
            pointClass = classForName("java.awt.Point") :
            _beanClass}
          ));
      // One of the few lookups on Checkbox rather than Component; the Checkbox cache is read here
      // for the first time in this method.
      java.beans.MethodDescriptor _getSelectedObjects =
        new java.beans.MethodDescriptor((
          (_beanClass = checkboxClass) == null ?
          checkboxClass = classForName("java.awt.Checkbox") :
          _beanClass).getMethod("getSelectedObjects",new java.lang.Class[] {
            }
          ));
      // transferFocus and nextFocus are separate no-argument lookups on Component.
      java.beans.MethodDescriptor _transferFocus =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("transferFocus",new java.lang.Class[] {
            }
          ));
      java.beans.MethodDescriptor _removeHierarchyListener =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("removeHierarchyListener",new java.lang.Class[] {
            (_beanClass = hierarchyListenerClass) == null ?
            hierarchyListenerClass = classForName("java.awt.event.HierarchyListener") :
            _beanClass}
          ));
      java.beans.MethodDescriptor _getComponentOrientation =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("getComponentOrientation",new java.lang.Class[] {
            }
          ));
      java.beans.MethodDescriptor _size =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("size",new java.lang.Class[] {
            }
          ));
      // getState is searched on Checkbox and pairs with setState(boolean) further down, matching
      // the state property's reader and writer.
      java.beans.MethodDescriptor _getState =
        new java.beans.MethodDescriptor((
          (_beanClass = checkboxClass) == null ?
          checkboxClass = classForName("java.awt.Checkbox") :
          _beanClass).getMethod("getState",new java.lang.Class[] {
            }
          ));
      java.beans.MethodDescriptor _isValid =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("isValid",new java.lang.Class[] {
            }
          ));
      // Second list overload: PrintWriter then a primitive int. Reversing the two entries would
      // find no method.
      java.beans.MethodDescriptor _list1 =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("list",new java.lang.Class[] {
            (_beanClass = printWriterClass) == null ?
            printWriterClass = classForName("java.io.PrintWriter") :
            _beanClass,
            Integer.TYPE}
          ));
      java.beans.MethodDescriptor _setCursor =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("setCursor",new java.lang.Class[] {
            (_beanClass = cursorClass) == null ?
            cursorClass = classForName("java.awt.Cursor") :
            _beanClass}
          ));
      // Boolean.TYPE is the primitive boolean class, so this matches enable(boolean), distinct
      // from the earlier no-argument enable.
      java.beans.MethodDescriptor _enable1 =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("enable",new java.lang.Class[] {
            Boolean.TYPE}
          ));
      java.beans.MethodDescriptor _isDoubleBuffered =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("isDoubleBuffered",new java.lang.Class[] {
            }
          ));
      java.beans.MethodDescriptor _addNotify =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("addNotify",new java.lang.Class[] {
            }
          ));
      java.beans.MethodDescriptor _isVisible =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("isVisible",new java.lang.Class[] {
            }
          ));
      java.beans.MethodDescriptor _invalidate =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("invalidate",new java.lang.Class[] {
            }
          ));
      // addItemListener is searched on Checkbox, and the ItemListener class is cached here on a
      // first call for the later remove descriptor and the item event set.
      java.beans.MethodDescriptor _addItemListener =
        new java.beans.MethodDescriptor((
          (_beanClass = checkboxClass) == null ?
          checkboxClass = classForName("java.awt.Checkbox") :
          _beanClass).getMethod("addItemListener",new java.lang.Class[] {
            (_beanClass = itemListenerClass) == null ?
            itemListenerClass = classForName("java.awt.event.ItemListener") :
            _beanClass}
          ));
      // Getter half of the checkboxGroup pair; the setter lookup comes later and needs the
      // CheckboxGroup class.
      java.beans.MethodDescriptor _getCheckboxGroup =
        new java.beans.MethodDescriptor((
          (_beanClass = checkboxClass) == null ?
          checkboxClass = classForName("java.awt.Checkbox") :
          _beanClass).getMethod("getCheckboxGroup",new java.lang.Class[] {
            }
          ));
      java.beans.MethodDescriptor _layout =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("layout",new java.lang.Class[] {
            }
          ));
      // getSize(Dimension). The no-argument getSize is the separate _getSize1, and both keep the
      // name getSize in their descriptors.
      java.beans.MethodDescriptor _getSize =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("getSize",new java.lang.Class[] {
            (_beanClass = dimensionClass) == null ?
            dimensionClass = classForName("java.awt.Dimension") :
            _beanClass}
          ));
      // Two-argument prepareImage(Image, ImageObserver). The four-argument form with two ints in
      // the middle is _prepareImage1.
      java.beans.MethodDescriptor _prepareImage =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("prepareImage",new java.lang.Class[] {
            (_beanClass = imageClass) == null ?
            imageClass = classForName("java.awt.Image") :
            _beanClass,
            (_beanClass = imageObserverClass) == null ?
            imageObserverClass = classForName("java.awt.image.ImageObserver") :
            _beanClass}
          ));
      // Looked up on Component, unlike the accessibleContext property, which is resolved on
      // Checkbox. This descriptor therefore holds the method as Component declares it.
      java.beans.MethodDescriptor _getAccessibleContext =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("getAccessibleContext",new java.lang.Class[] {
            }
          ));
      // enableInputMethods(boolean) uses the primitive boolean class, the same as setEnabled,
      // setVisible and show1.
      java.beans.MethodDescriptor _enableInputMethods =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("enableInputMethods",new java.lang.Class[] {
            Boolean.TYPE}
          ));
      java.beans.MethodDescriptor _removeMouseListener =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("removeMouseListener",new java.lang.Class[] {
            (_beanClass = mouseListenerClass) == null ?
            mouseListenerClass = classForName("java.awt.event.MouseListener") :
            _beanClass}
          ));
      // An Event followed by two ints: the handler shape shared by mouseEnter, mouseUp, mouseDown,
      // mouseMove and mouseDrag. All of them reuse the one cached Event class.
      java.beans.MethodDescriptor _mouseExit =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("mouseExit",new java.lang.Class[] {
            (_beanClass = eventClass) == null ?
            eventClass = classForName("java.awt.Event") :
            _beanClass,
            Integer.TYPE,
            Integer.TYPE}
          ));
      java.beans.MethodDescriptor _getCursor =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("getCursor",new java.lang.Class[] {
            }
          ));
      // getGraphicsConfiguration, getColorModel and getToolkit are exposed as plain no-argument
      // methods, each resolved on Component.
      java.beans.MethodDescriptor _getGraphicsConfiguration =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("getGraphicsConfiguration",new java.lang.Class[] {
            }
          ));
      java.beans.MethodDescriptor _print =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("print",new java.lang.Class[] {
            (_beanClass = graphicsClass) == null ?
            graphicsClass = classForName("java.awt.Graphics") :
            _beanClass}
          ));
      // setLabel is searched on Checkbox with a String parameter, the writer half of the label
      // property.
      java.beans.MethodDescriptor _setLabel =
        new java.beans.MethodDescriptor((
          (_beanClass = checkboxClass) == null ?
          checkboxClass = classForName("java.awt.Checkbox") :
          _beanClass).getMethod("setLabel",new java.lang.Class[] {
            (_beanClass = stringClass) == null ?
            stringClass = classForName("java.lang.String") :
            _beanClass}
          ));
      java.beans.MethodDescriptor _mouseEnter =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("mouseEnter",new java.lang.Class[] {
            (_beanClass = eventClass) == null ?
            eventClass = classForName("java.awt.Event") :
            _beanClass,
            Integer.TYPE,
            Integer.TYPE}
          ));
      java.beans.MethodDescriptor _getName =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("getName",new java.lang.Class[] {
            }
          ));
      // gotFocus takes an Event then an Object, the same shape as action and lostFocus. Both
      // classes are already cached by this point.
      java.beans.MethodDescriptor _gotFocus =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("gotFocus",new java.lang.Class[] {
            (_beanClass = eventClass) == null ?
            eventClass = classForName("java.awt.Event") :
            _beanClass,
            (_beanClass = objectClass) == null ?
            objectClass = classForName("java.lang.Object") :
            _beanClass}
          ));
      // action(Event, Object). The argument order must match the declared method exactly for
      // getMethod to find it.
      java.beans.MethodDescriptor _action =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("action",new java.lang.Class[] {
            (_beanClass = eventClass) == null ?
            eventClass = classForName("java.awt.Event") :
            _beanClass,
            (_beanClass = objectClass) == null ?
            objectClass = classForName("java.lang.Object") :
            _beanClass}
          ));
      // getPeer is resolved like the other no-argument methods. If the running Component has no
      // public getPeer, getMethod throws and the whole method result becomes null.
      java.beans.MethodDescriptor _getPeer =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("getPeer",new java.lang.Class[] {
            }
          ));
      java.beans.MethodDescriptor _setEnabled =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("setEnabled",new java.lang.Class[] {
            Boolean.TYPE}
          ));
      // wait(long), resolved on Object. wait1 adds an int for nanoseconds and wait2 takes no
      // arguments; together they cover the three wait overloads.
      java.beans.MethodDescriptor _wait =
        new java.beans.MethodDescriptor((
          (_beanClass = objectClass) == null ?
          objectClass = classForName("java.lang.Object") :
          _beanClass).getMethod("wait",new java.lang.Class[] {
            Long.TYPE}
          ));
      java.beans.MethodDescriptor _isFocusTraversable =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("isFocusTraversable",new java.lang.Class[] {
            }
          ));
      java.beans.MethodDescriptor _getFont =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("getFont",new java.lang.Class[] {
            }
          ));
      // mouseUp reuses the Event-plus-two-ints shape. Only the method name distinguishes it from
      // mouseDown and mouseDrag.
      java.beans.MethodDescriptor _mouseUp =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("mouseUp",new java.lang.Class[] {
            (_beanClass = eventClass) == null ?
            eventClass = classForName("java.awt.Event") :
            _beanClass,
            Integer.TYPE,
            Integer.TYPE}
          ));
      // deliverEvent takes a single Event. handleEvent and postEvent have the same parameter list.
      java.beans.MethodDescriptor _deliverEvent =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("deliverEvent",new java.lang.Class[] {
            (_beanClass = eventClass) == null ?
            eventClass = classForName("java.awt.Event") :
            _beanClass}
          ));
      java.beans.MethodDescriptor _wait1 =
        new java.beans.MethodDescriptor((
          (_beanClass = objectClass) == null ?
          objectClass = classForName("java.lang.Object") :
          _beanClass).getMethod("wait",new java.lang.Class[] {
            Long.TYPE,
            Integer.TYPE}
          ));
      // Four-argument checkImage: an Image, two ints, then an ImageObserver. The two-argument form
      // is _checkImage1.
      java.beans.MethodDescriptor _checkImage =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("checkImage",new java.lang.Class[] {
            (_beanClass = imageClass) == null ?
            imageClass = classForName("java.awt.Image") :
            _beanClass,
            Integer.TYPE,
            Integer.TYPE,
            (_beanClass = imageObserverClass) == null ?
            imageObserverClass = classForName("java.awt.image.ImageObserver") :
            _beanClass}
          ));
      java.beans.MethodDescriptor _disable =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("disable",new java.lang.Class[] {
            }
          ));
      java.beans.MethodDescriptor _getColorModel =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("getColorModel",new java.lang.Class[] {
            }
          ));
      // The no-argument getSize, kept under a numbered local because _getSize already holds the
      // Dimension overload.
      java.beans.MethodDescriptor _getSize1 =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("getSize",new java.lang.Class[] {
            }
          ));
      // createImage(int, int). createImage1 takes an ImageProducer instead.
      java.beans.MethodDescriptor _createImage =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("createImage",new java.lang.Class[] {
            Integer.TYPE,
            Integer.TYPE}
          ));
      // The KeyListener class cached here is reused by addKeyListener and by the key event set.
      java.beans.MethodDescriptor _removeKeyListener =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("removeKeyListener",new java.lang.Class[] {
            (_beanClass = keyListenerClass) == null ?
            keyListenerClass = classForName("java.awt.event.KeyListener") :
            _beanClass}
          ));
      java.beans.MethodDescriptor _nextFocus =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("nextFocus",new java.lang.Class[] {
            }
          ));
      // setCheckboxGroup is searched on Checkbox. The CheckboxGroup cache is used only by this
      // lookup.
      java.beans.MethodDescriptor _setCheckboxGroup =
        new java.beans.MethodDescriptor((
          (_beanClass = checkboxClass) == null ?
          checkboxClass = classForName("java.awt.Checkbox") :
          _beanClass).getMethod("setCheckboxGroup",new java.lang.Class[] {
            (_beanClass = checkboxGroupClass) == null ?
            checkboxGroupClass = classForName("java.awt.CheckboxGroup") :
            _beanClass}
          ));
      java.beans.MethodDescriptor _paintAll =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("paintAll",new java.lang.Class[] {
            (_beanClass = graphicsClass) == null ?
            graphicsClass = classForName("java.awt.Graphics") :
            _beanClass}
          ));
      // setLocale takes a java.util.Locale, the one parameter type here resolved from java.util.
      java.beans.MethodDescriptor _setLocale =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("setLocale",new java.lang.Class[] {
            (_beanClass = localeClass) == null ?
            localeClass = classForName("java.util.Locale") :
            _beanClass}
          ));
      java.beans.MethodDescriptor _isOpaque =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("isOpaque",new java.lang.Class[] {
            }
          ));
      java.beans.MethodDescriptor _getLocation =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("getLocation",new java.lang.Class[] {
            }
          ));
      java.beans.MethodDescriptor _location =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("location",new java.lang.Class[] {
            }
          ));
      java.beans.MethodDescriptor _getToolkit =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("getToolkit",new java.lang.Class[] {
            }
          ));
      java.beans.MethodDescriptor _wait2 =
        new java.beans.MethodDescriptor((
          (_beanClass = objectClass) == null ?
          objectClass = classForName("java.lang.Object") :
          _beanClass).getMethod("wait",new java.lang.Class[] {
            }
          ));
      // Four primitive ints select repaint(int, int, int, int), distinct from the long-first
      // overload above.
      java.beans.MethodDescriptor _repaint2 =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("repaint",new java.lang.Class[] {
            Integer.TYPE,
            Integer.TYPE,
            Integer.TYPE,
            Integer.TYPE}
          ));
      // getComponentAt(Point), the Point-based overload of the earlier (int, int) lookup.
      java.beans.MethodDescriptor _getComponentAt1 =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("getComponentAt",new java.lang.Class[] {
            (_beanClass = pointClass) == null ?
            pointClass = classForName("java.awt.Point") :
            _beanClass}
          ));
      // The no-argument getBounds; getBounds1 takes a Rectangle.
      java.beans.MethodDescriptor _getBounds =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("getBounds",new java.lang.Class[] {
            }
          ));
      java.beans.MethodDescriptor _isShowing =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("isShowing",new java.lang.Class[] {
            }
          ));
      // Third list overload: a PrintWriter with no int.
      java.beans.MethodDescriptor _list2 =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("list",new java.lang.Class[] {
            (_beanClass = printWriterClass) == null ?
            printWriterClass = classForName("java.io.PrintWriter") :
            _beanClass}
          ));
      java.beans.MethodDescriptor _getBackground =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("getBackground",new java.lang.Class[] {
            }
          ));
      java.beans.MethodDescriptor _minimumSize =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("minimumSize",new java.lang.Class[] {
            }
          ));
      // dispatchEvent is the only method here that takes an AWTEvent, so the AWTEvent cache is
      // filled only by this lookup.
      java.beans.MethodDescriptor _dispatchEvent =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("dispatchEvent",new java.lang.Class[] {
            (_beanClass = awtEventClass) == null ?
            awtEventClass = classForName("java.awt.AWTEvent") :
            _beanClass}
          ));
      // The one-argument remove form. The form with a property-name String first is
      // _removePropertyChangeListener1.
      java.beans.MethodDescriptor _removePropertyChangeListener =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("removePropertyChangeListener",new java.lang.Class[] {
            (_beanClass = propertyChangeListenerClass) == null ?
            propertyChangeListenerClass = classForName("java.beans.PropertyChangeListener") :
            _beanClass}
          ));
      // The two-argument overload: a property-name String, then the listener. Reversing the array
      // would find no method.
      java.beans.MethodDescriptor _addPropertyChangeListener1 =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("addPropertyChangeListener",new java.lang.Class[] {
            (_beanClass = stringClass) == null ?
            stringClass = classForName("java.lang.String") :
            _beanClass,
            (_beanClass = propertyChangeListenerClass) == null ?
            propertyChangeListenerClass = classForName("java.beans.PropertyChangeListener") :
            _beanClass}
          ));
      java.beans.MethodDescriptor _getParent =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("getParent",new java.lang.Class[] {
            }
          ));
      java.beans.MethodDescriptor _getLocale =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("getLocale",new java.lang.Class[] {
            }
          ));
      // setLocation(Point), kept distinct from setLocation(int, int) by its single Point
      // parameter.
      java.beans.MethodDescriptor _setLocation1 =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("setLocation",new java.lang.Class[] {
            (_beanClass = pointClass) == null ?
            pointClass = classForName("java.awt.Point") :
            _beanClass}
          ));
      // The no-argument show. show1 takes a primitive boolean.
      java.beans.MethodDescriptor _show =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("show",new java.lang.Class[] {
            }
          ));
      // Four-argument prepareImage with two ints between the Image and the ImageObserver; it must
      // be written in that order.
      java.beans.MethodDescriptor _prepareImage1 =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("prepareImage",new java.lang.Class[] {
            (_beanClass = imageClass) == null ?
            imageClass = classForName("java.awt.Image") :
            _beanClass,
            Integer.TYPE,
            Integer.TYPE,
            (_beanClass = imageObserverClass) == null ?
            imageObserverClass = classForName("java.awt.image.ImageObserver") :
            _beanClass}
          ));
      java.beans.MethodDescriptor _getMaximumSize =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("getMaximumSize",new java.lang.Class[] {
            }
          ));
      // handleEvent(Event) reuses the Event class cached by the earlier mouse handlers.
      java.beans.MethodDescriptor _handleEvent =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("handleEvent",new java.lang.Class[] {
            (_beanClass = eventClass) == null ?
            eventClass = classForName("java.awt.Event") :
            _beanClass}
          ));
      // Fourth list overload: a PrintStream then an int. This is the first use of the PrintStream
      // cache.
      java.beans.MethodDescriptor _list3 =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("list",new java.lang.Class[] {
            (_beanClass = printStreamClass) == null ?
            printStreamClass = classForName("java.io.PrintStream") :
            _beanClass,
            Integer.TYPE}
          ));
      java.beans.MethodDescriptor _removeFocusListener =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("removeFocusListener",new java.lang.Class[] {
            (_beanClass = focusListenerClass) == null ?
            focusListenerClass = classForName("java.awt.event.FocusListener") :
            _beanClass}
          ));
      // getInputMethodRequests and getInputContext are exposed as no-argument methods next to the
      // input method listener pair.
      java.beans.MethodDescriptor _getInputMethodRequests =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("getInputMethodRequests",new java.lang.Class[] {
            }
          ));
      java.beans.MethodDescriptor _postEvent =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("postEvent",new java.lang.Class[] {
            (_beanClass = eventClass) == null ?
            eventClass = classForName("java.awt.Event") :
            _beanClass}
          ));
      // mouseDown shares the Event-plus-two-ints shape with the other old-style mouse handlers.
      java.beans.MethodDescriptor _mouseDown =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("mouseDown",new java.lang.Class[] {
            (_beanClass = eventClass) == null ?
            eventClass = classForName("java.awt.Event") :
            _beanClass,
            Integer.TYPE,
            Integer.TYPE}
          ));
      // getTreeLock is exposed as a plain no-argument method like the rest.
      java.beans.MethodDescriptor _getTreeLock =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("getTreeLock",new java.lang.Class[] {
            }
          ));
      java.beans.MethodDescriptor _getGraphics =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("getGraphics",new java.lang.Class[] {
            }
          ));
      // Four primitive ints select setBounds(int, int, int, int); reshape has the same shape, and
      // the Rectangle overload is _setBounds1.
      java.beans.MethodDescriptor _setBounds =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("setBounds",new java.lang.Class[] {
            Integer.TYPE,
            Integer.TYPE,
            Integer.TYPE,
            Integer.TYPE}
          ));
      java.beans.MethodDescriptor _hide =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("hide",new java.lang.Class[] {
            }
          ));
      java.beans.MethodDescriptor _doLayout =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("doLayout",new java.lang.Class[] {
            }
          ));
      // The remove counterpart of addInputMethodListener; both use the cached InputMethodListener
      // class.
      java.beans.MethodDescriptor _removeInputMethodListener =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("removeInputMethodListener",new java.lang.Class[] {
            (_beanClass = inputMethodListenerClass) == null ?
            inputMethodListenerClass = classForName("java.awt.event.InputMethodListener") :
            _beanClass}
          ));
      // getLocation(Point), distinct from the earlier no-argument getLocation.
      java.beans.MethodDescriptor _getLocation1 =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("getLocation",new java.lang.Class[] {
            (_beanClass = pointClass) == null ?
            pointClass = classForName("java.awt.Point") :
            _beanClass}
          ));
      // removeItemListener is searched on Checkbox, like its add counterpart, and reuses the
      // cached ItemListener class.
      java.beans.MethodDescriptor _removeItemListener =
        new java.beans.MethodDescriptor((
          (_beanClass = checkboxClass) == null ?
          checkboxClass = classForName("java.awt.Checkbox") :
          _beanClass).getMethod("removeItemListener",new java.lang.Class[] {
            (_beanClass = itemListenerClass) == null ?
            itemListenerClass = classForName("java.awt.event.ItemListener") :
            _beanClass}
          ));
      // mouseMove shares the Event-plus-two-ints shape with the other old-style mouse handlers.
      java.beans.MethodDescriptor _mouseMove =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("mouseMove",new java.lang.Class[] {
            (_beanClass = eventClass) == null ?
            eventClass = classForName("java.awt.Event") :
            _beanClass,
            Integer.TYPE,
            Integer.TYPE}
          ));
      // setVisible(boolean), the writer of the visible property, also exposed as a method.
      java.beans.MethodDescriptor _setVisible =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("setVisible",new java.lang.Class[] {
            Boolean.TYPE}
          ));
      java.beans.MethodDescriptor _paint =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("paint",new java.lang.Class[] {
            (_beanClass = graphicsClass) == null ?
            graphicsClass = classForName("java.awt.Graphics") :
            _beanClass}
          ));
      // Two-argument checkImage(Image, ImageObserver), the shorter form of the earlier
      // four-argument lookup.
      java.beans.MethodDescriptor _checkImage1 =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("checkImage",new java.lang.Class[] {
            (_beanClass = imageClass) == null ?
            imageClass = classForName("java.awt.Image") :
            _beanClass,
            (_beanClass = imageObserverClass) == null ?
            imageObserverClass = classForName("java.awt.image.ImageObserver") :
            _beanClass}
          ));
      java.beans.MethodDescriptor _getInputContext =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("getInputContext",new java.lang.Class[] {
            }
          ));
      // The MouseMotionListener class is cached by this point, so the lookup only reads the field.
      java.beans.MethodDescriptor _addMouseMotionListener =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("addMouseMotionListener",new java.lang.Class[] {
            (_beanClass = mouseMotionListenerClass) == null ?
            mouseMotionListenerClass = classForName("java.awt.event.MouseMotionListener") :
            _beanClass}
          ));
      // getFontMetrics takes a Font, the same cached class as setFont.
      java.beans.MethodDescriptor _getFontMetrics =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("getFontMetrics",new java.lang.Class[] {
            (_beanClass = fontClass) == null ?
            fontClass = classForName("java.awt.Font") :
            _beanClass}
          ));
      // keyDown takes an Event then a primitive int, the same shape as keyUp.
      java.beans.MethodDescriptor _keyDown =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("keyDown",new java.lang.Class[] {
            (_beanClass = eventClass) == null ?
            eventClass = classForName("java.awt.Event") :
            _beanClass,
            Integer.TYPE}
          ));
      // resize(Dimension). The Dimension cache is already filled by getSize(Dimension).
      java.beans.MethodDescriptor _resize1 =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("resize",new java.lang.Class[] {
            (_beanClass = dimensionClass) == null ?
            dimensionClass = classForName("java.awt.Dimension") :
            _beanClass}
          ));
      // addComponentListener reuses the ComponentListener class cached by its remove counterpart.
      java.beans.MethodDescriptor _addComponentListener =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("addComponentListener",new java.lang.Class[] {
            (_beanClass = componentListenerClass) == null ?
            componentListenerClass = classForName("java.awt.event.ComponentListener") :
            _beanClass}
          ));
      java.beans.MethodDescriptor _hasFocus =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("hasFocus",new java.lang.Class[] {
            }
          ));
      // repaint(long), the single-long overload, the last of the four repaint descriptors.
      java.beans.MethodDescriptor _repaint3 =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("repaint",new java.lang.Class[] {
            Long.TYPE}
          ));
      // contains(int, int), the primitive form of the earlier Point lookup.
      java.beans.MethodDescriptor _contains1 =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("contains",new java.lang.Class[] {
            Integer.TYPE,
            Integer.TYPE}
          ));
      // reshape takes four primitive ints, the same shape as setBounds, and is told apart only by
      // its name.
      java.beans.MethodDescriptor _reshape =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("reshape",new java.lang.Class[] {
            Integer.TYPE,
            Integer.TYPE,
            Integer.TYPE,
            Integer.TYPE}
          ));
      java.beans.MethodDescriptor _getLocationOnScreen =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("getLocationOnScreen",new java.lang.Class[] {
            }
          ));
      // setForeground(Color) reuses the Color class cached by setBackground.
      java.beans.MethodDescriptor _setForeground =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("setForeground",new java.lang.Class[] {
            (_beanClass = colorClass) == null ?
            colorClass = classForName("java.awt.Color") :
            _beanClass}
          ));
      java.beans.MethodDescriptor _addMouseListener =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("addMouseListener",new java.lang.Class[] {
            (_beanClass = mouseListenerClass) == null ?
            mouseListenerClass = classForName("java.awt.event.MouseListener") :
            _beanClass}
          ));
      // getLabel is searched on Checkbox and is the reader half of the label property.
      java.beans.MethodDescriptor _getLabel =
        new java.beans.MethodDescriptor((
          (_beanClass = checkboxClass) == null ?
          checkboxClass = classForName("java.awt.Checkbox") :
          _beanClass).getMethod("getLabel",new java.lang.Class[] {
            }
          ));
      // setBounds(Rectangle). The Rectangle cache is also used by getBounds1.
      java.beans.MethodDescriptor _setBounds1 =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("setBounds",new java.lang.Class[] {
            (_beanClass = rectangleClass) == null ?
            rectangleClass = classForName("java.awt.Rectangle") :
            _beanClass}
          ));
      // setSize(Dimension), the object form of the earlier setSize(int, int).
      java.beans.MethodDescriptor _setSize1 =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("setSize",new java.lang.Class[] {
            (_beanClass = dimensionClass) == null ?
            dimensionClass = classForName("java.awt.Dimension") :
            _beanClass}
          ));
      java.beans.MethodDescriptor _isLightweight =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("isLightweight",new java.lang.Class[] {
            }
          ));
      java.beans.MethodDescriptor _addKeyListener =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("addKeyListener",new java.lang.Class[] {
            (_beanClass = keyListenerClass) == null ?
            keyListenerClass = classForName("java.awt.event.KeyListener") :
            _beanClass}
          ));
      // setDropTarget takes a java.awt.dnd.DropTarget, the only class loaded from that package.
      java.beans.MethodDescriptor _setDropTarget =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("setDropTarget",new java.lang.Class[] {
            (_beanClass = dropTargetClass) == null ?
            dropTargetClass = classForName("java.awt.dnd.DropTarget") :
            _beanClass}
          ));
      java.beans.MethodDescriptor _bounds =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("bounds",new java.lang.Class[] {
            }
          ));
      // addHierarchyListener reuses the HierarchyListener class cached by removeHierarchyListener.
      java.beans.MethodDescriptor _addHierarchyListener =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("addHierarchyListener",new java.lang.Class[] {
            (_beanClass = hierarchyListenerClass) == null ?
            hierarchyListenerClass = classForName("java.awt.event.HierarchyListener") :
            _beanClass}
          ));
      // setState(boolean) is searched on Checkbox, matching the writer named in the state
      // property.
      java.beans.MethodDescriptor _setState =
        new java.beans.MethodDescriptor((
          (_beanClass = checkboxClass) == null ?
          checkboxClass = classForName("java.awt.Checkbox") :
          _beanClass).getMethod("setState",new java.lang.Class[] {
            Boolean.TYPE}
          ));
      // show(boolean), distinct from the no-argument show by the primitive boolean parameter.
      java.beans.MethodDescriptor _show1 =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("show",new java.lang.Class[] {
            Boolean.TYPE}
          ));
      // Fifth list overload: a PrintStream with no int.
      java.beans.MethodDescriptor _list4 =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("list",new java.lang.Class[] {
            (_beanClass = printStreamClass) == null ?
            printStreamClass = classForName("java.io.PrintStream") :
            _beanClass}
          ));
      // keyUp(Event, int), mirroring keyDown.
      java.beans.MethodDescriptor _keyUp =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("keyUp",new java.lang.Class[] {
            (_beanClass = eventClass) == null ?
            eventClass = classForName("java.awt.Event") :
            _beanClass,
            Integer.TYPE}
          ));
      // locate(int, int) has the same parameter shape as getComponentAt(int, int) and is found
      // only by its name.
      java.beans.MethodDescriptor _locate =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("locate",new java.lang.Class[] {
            Integer.TYPE,
            Integer.TYPE}
          ));
      java.beans.MethodDescriptor _isDisplayable =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("isDisplayable",new java.lang.Class[] {
            }
          ));
      // The two-argument remove form: a property-name String, then the listener, in that order.
      java.beans.MethodDescriptor _removePropertyChangeListener1 =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("removePropertyChangeListener",new java.lang.Class[] {
            (_beanClass = stringClass) == null ?
            stringClass = classForName("java.lang.String") :
            _beanClass,
            (_beanClass = propertyChangeListenerClass) == null ?
            propertyChangeListenerClass = classForName("java.beans.PropertyChangeListener") :
            _beanClass}
          ));
      // mouseDrag completes the old-style mouse handlers that take an Event and two ints.
      java.beans.MethodDescriptor _mouseDrag =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("mouseDrag",new java.lang.Class[] {
            (_beanClass = eventClass) == null ?
            eventClass = classForName("java.awt.Event") :
            _beanClass,
            Integer.TYPE,
            Integer.TYPE}
          ));
      // getBounds(Rectangle), distinct from the no-argument getBounds.
      java.beans.MethodDescriptor _getBounds1 =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("getBounds",new java.lang.Class[] {
            (_beanClass = rectangleClass) == null ?
            rectangleClass = classForName("java.awt.Rectangle") :
            _beanClass}
          ));
      java.beans.MethodDescriptor _getHeight =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("getHeight",new java.lang.Class[] {
            }
          ));
      // lostFocus takes an Event then an Object, mirroring gotFocus.
      java.beans.MethodDescriptor _lostFocus =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("lostFocus",new java.lang.Class[] {
            (_beanClass = eventClass) == null ?
            eventClass = classForName("java.awt.Event") :
            _beanClass,
            (_beanClass = objectClass) == null ?
            objectClass = classForName("java.lang.Object") :
            _beanClass}
          ));
      // createImage(ImageProducer). This is the only use of the ImageProducer cache.
      java.beans.MethodDescriptor _createImage1 =
        new java.beans.MethodDescriptor((
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass).getMethod("createImage",new java.lang.Class[] {
            (_beanClass = imageProducerClass) == null ?
            imageProducerClass = classForName("java.awt.image.ImageProducer") :
            _beanClass}
          ));

      // Lists every descriptor built above, in the order built. Several entries share a method
      // name (repaint, list, wait, getSize and others) and differ only in parameter types. A new
      // method must be both constructed above and added here, or it is left out of the result.
      java.beans.MethodDescriptor intd[] = { _setComponentOrientation, _hashCode, _addFocusListener, _addHierarchyBoundsListener, _getComponentAt, _notifyAll, _equals, _addPropertyChangeListener, _isEnabled, _removeHierarchyBoundsListener, _preferredSize, _enable, _toString, _inside, _setSize, _getAlignmentY, _getClass, _validate, _notify, _getAlignmentX, _addInputMethodListener, _imageUpdate, _removeNotify, _printAll, _setLocation, _getMinimumSize, _remove, _setName, _list, _update, _setFont, _getDropTarget, _requestFocus, _resize, _removeComponentListener, _repaint, _getListeners, _add, _getForeground, _removeMouseMotionListener, _getY, _getX, _getPreferredSize, _getWidth, _setBackground, _repaint1, _move, _contains, _getSelectedObjects, _transferFocus, _removeHierarchyListener, _getComponentOrientation, _size, _getState, _isValid, _list1, _setCursor, _enable1, _isDoubleBuffered, _addNotify, _isVisible, _invalidate, _addItemListener, _getCheckboxGroup, _layout, _getSize, _prepareImage, _getAccessibleContext, _enableInputMethods, _removeMouseListener, _mouseExit, _getCursor, _getGraphicsConfiguration, _print, _setLabel, _mouseEnter, _getName, _gotFocus, _action, _getPeer, _setEnabled, _wait, _isFocusTraversable, _getFont, _mouseUp, _deliverEvent, _wait1, _checkImage, _disable, _getColorModel, _getSize1, _createImage, _removeKeyListener, _nextFocus, _setCheckboxGroup, _paintAll, _setLocale, _isOpaque, _getLocation, _location, _getToolkit, _wait2, _repaint2, _getComponentAt1, _getBounds, _isShowing, _list2, _getBackground, _minimumSize, _dispatchEvent, _removePropertyChangeListener, _addPropertyChangeListener1, _getParent, _getLocale, _setLocation1, _show, _prepareImage1, _getMaximumSize, _handleEvent, _list3, _removeFocusListener, _getInputMethodRequests, _postEvent, _mouseDown, _getTreeLock, _getGraphics, _setBounds, _hide, _doLayout, _removeInputMethodListener, _getLocation1, _removeItemListener, _mouseMove, _setVisible, _paint, _checkImage1, _getInputContext, _addMouseMotionListener, _getFontMetrics, _keyDown, _resize1, _addComponentListener, _hasFocus, _repaint3, _contains1, _reshape, _getLocationOnScreen, _setForeground, _addMouseListener, _getLabel, _setBounds1, _setSize1, _isLightweight, _addKeyListener, _setDropTarget, _bounds, _addHierarchyListener, _setState, _show1, _list4, _keyUp, _locate, _isDisplayable, _removePropertyChangeListener1, _mouseDrag, _getBounds1, _getHeight, _lostFocus, _createImage1 };

      return intd;
	}
    catch (Exception e)
    {
      // A NoSuchMethodException from any lookup lands here, so one missing method discards every
      // descriptor and returns null.
      e.printStackTrace();
      return null;
    }
  }

  /**
   * Describes ten listener-based event sets. Each gives the source class, the event set name, the
   * listener interface, the listener methods that receive events, and the add and remove
   * registration methods on the source. The EventSetDescriptor constructor checks all of these by
   * reflection and throws IntrospectionException if any of them is missing, which turns the whole
   * result into null.
   */
  public java.beans.EventSetDescriptor[] getEventSetDescriptors()
  {
    try
    {
      java.lang.Class _beanClass;

      // The same ternary cache pattern supplies both the source class and the listener type.
      // propertyChange must be a method of PropertyChangeListener, and the add and remove names
      // are resolved on Component.
      java.beans.EventSetDescriptor _propertyChange =
        new java.beans.EventSetDescriptor(
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass, "propertyChange", (_beanClass = propertyChangeListenerClass) == null ?
          propertyChangeListenerClass = classForName("java.beans.PropertyChangeListener") :
          _beanClass, new String[] {
            "propertyChange" }
          , "addPropertyChangeListener", "removePropertyChangeListener");
      // All four listener method names must exist on ComponentListener. A misspelt name would make
      // the constructor throw.
      java.beans.EventSetDescriptor _component =
        new java.beans.EventSetDescriptor(
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass, "component", (_beanClass = componentListenerClass) == null ?
          componentListenerClass = classForName("java.awt.event.ComponentListener") :
          _beanClass, new String[] {
            "componentHidden",
            "componentMoved",
            "componentResized",
            "componentShown" }
          , "addComponentListener", "removeComponentListener");
      // Two listener methods, mouseDragged and mouseMoved, registered through the
      // MouseMotionListener add and remove methods on Component.
      java.beans.EventSetDescriptor _mouseMotion =
        new java.beans.EventSetDescriptor(
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass, "mouseMotion", (_beanClass = mouseMotionListenerClass) == null ?
          mouseMotionListenerClass = classForName("java.awt.event.MouseMotionListener") :
          _beanClass, new String[] {
            "mouseDragged",
            "mouseMoved" }
          , "addMouseMotionListener", "removeMouseMotionListener");
      // Five MouseListener methods are named; each must exist on the interface for the descriptor
      // to be built.
      java.beans.EventSetDescriptor _mouse =
        new java.beans.EventSetDescriptor(
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass, "mouse", (_beanClass = mouseListenerClass) == null ?
          mouseListenerClass = classForName("java.awt.event.MouseListener") :
          _beanClass, new String[] {
            "mouseClicked",
            "mouseEntered",
            "mouseExited",
            "mousePressed",
            "mouseReleased" }
          , "addMouseListener", "removeMouseListener");
      // One listener method, hierarchyChanged, with registration through addHierarchyListener and
      // removeHierarchyListener.
      java.beans.EventSetDescriptor _hierarchy =
        new java.beans.EventSetDescriptor(
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass, "hierarchy", (_beanClass = hierarchyListenerClass) == null ?
          hierarchyListenerClass = classForName("java.awt.event.HierarchyListener") :
          _beanClass, new String[] {
            "hierarchyChanged" }
          , "addHierarchyListener", "removeHierarchyListener");
      // keyPressed, keyReleased and keyTyped must all be methods of KeyListener.
      java.beans.EventSetDescriptor _key =
        new java.beans.EventSetDescriptor(
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass, "key", (_beanClass = keyListenerClass) == null ?
          keyListenerClass = classForName("java.awt.event.KeyListener") :
          _beanClass, new String[] {
            "keyPressed",
            "keyReleased",
            "keyTyped" }
          , "addKeyListener", "removeKeyListener");
      // focusGained and focusLost, registered through the focus listener methods on Component.
      java.beans.EventSetDescriptor _focus =
        new java.beans.EventSetDescriptor(
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass, "focus", (_beanClass = focusListenerClass) == null ?
          focusListenerClass = classForName("java.awt.event.FocusListener") :
          _beanClass, new String[] {
            "focusGained",
            "focusLost" }
          , "addFocusListener", "removeFocusListener");
      // The only event set whose source class is Checkbox. Its registration methods,
      // addItemListener and removeItemListener, are resolved there.
      java.beans.EventSetDescriptor _item =
        new java.beans.EventSetDescriptor(
          (_beanClass = checkboxClass) == null ?
          checkboxClass = classForName("java.awt.Checkbox") :
          _beanClass, "item", (_beanClass = itemListenerClass) == null ?
          itemListenerClass = classForName("java.awt.event.ItemListener") :
          _beanClass, new String[] {
            "itemStateChanged" }
          , "addItemListener", "removeItemListener");
      // ancestorMoved and ancestorResized must be methods of HierarchyBoundsListener.
      java.beans.EventSetDescriptor _hierarchyBounds =
        new java.beans.EventSetDescriptor(
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass, "hierarchyBounds", (_beanClass = hierarchyBoundsListenerClass) == null ?
          hierarchyBoundsListenerClass = classForName("java.awt.event.HierarchyBoundsListener") :
          _beanClass, new String[] {
            "ancestorMoved",
            "ancestorResized" }
          , "addHierarchyBoundsListener", "removeHierarchyBoundsListener");
      // caretPositionChanged and inputMethodTextChanged, registered through the input method
      // listener methods on Component.
      java.beans.EventSetDescriptor _inputMethod =
        new java.beans.EventSetDescriptor(
          (_beanClass = componentClass) == null ?
          componentClass = classForName("java.awt.Component") :
          _beanClass, "inputMethod", (_beanClass = inputMethodListenerClass) == null ?
          inputMethodListenerClass = classForName("java.awt.event.InputMethodListener") :
          _beanClass, new String[] {
            "caretPositionChanged",
            "inputMethodTextChanged" }
          , "addInputMethodListener", "removeInputMethodListener");

      // Returned in construction order; the array is built only after all ten constructors have
      // succeeded.
      java.beans.EventSetDescriptor intd[] = { _propertyChange, _component, _mouseMotion, _mouse, _hierarchy, _key, _focus, _item, _hierarchyBounds, _inputMethod };

      return intd;
	}
    catch (Exception e)
    {
      // An IntrospectionException from any event set ends here, and null replaces all ten
      // descriptors.
      e.printStackTrace();
      return null;
    }
  }

  /**
   * Resolves a class by name for the caches above. The checked ClassNotFoundException is converted
   * into NoClassDefFoundError. That is an Error, not an Exception, so it escapes the catch blocks
   * in the getters and propagates to their caller instead of becoming a null result.
   */
  static Class classForName(String name)
    {
      try
      {
        // Class.forName with one argument uses the defining class loader of this class and
        // initializes the named class on first load.
        return java.lang.Class.forName(name);
      }
      catch (ClassNotFoundException x)
      {
        // Only the message is carried over; the original exception is not attached as a cause.
        throw new NoClassDefFoundError(x.getMessage());
      }
    }

}
