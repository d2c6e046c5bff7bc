package oracle.jdevimpl.uieditor.uicanvas;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.LayoutManager;
import java.awt.Rectangle;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import oracle.jdeveloper.cmt.CmtComponent;
import oracle.jdeveloper.cmt.CmtPropertyEditor;
import oracle.jdeveloper.cmt.CmtPropertyState;
import oracle.jdeveloper.cmt.CmtSubcomponent;
import oracle.jdeveloper.java.legacy.JotNames;
import oracle.jdeveloper.uieditor.uicanvas.LayoutAssistant;
import oracle.jdevimpl.uieditor.UIEditorAddin;

/** Editor that offers a list of tags to pick the type of the layout:
 *  the default layout plus every assisted layout that is not an
 *  inner assistant.
 *  Values are editable as text.  Changes are reported to the single
 *  property change listener.
 */
public final class LayoutManagerEditor
  implements Comparator, CmtPropertyEditor
{
  //======================================================================
  //Constants and variables/fields

  /** The one and only `default layout' instance.
   */
  public static final Object DEFAULT_LAYOUT = new Object() {
      public String toString() {
          return Res.getString(Res.DefaultLayout);
      }
    };

  /** Value displayed and selectable.
   */
  private ArrayList layouts;
  private ArrayList layoutTags;

  /** Cache the last set or retrieved value.
   */
  private Object value = DEFAULT_LAYOUT;
  /** Notification support.
   */
  private PropertyChangeListener listener;

  /** Property state of instance being edited.
   */
  private CmtPropertyState ps;

//======================================================================
//Initialization
  /** Load assistants and cache their names and associations.
   */
  private void loadLayouts()
  {
    // Loaded once per editor; later calls keep the lists from the first load.
    if (layouts != null) return;

    List als = UIEditorAddin.getAssistedLayouts();
    Iterator i = als.iterator();
    layouts = new ArrayList();
    layoutTags = new ArrayList();
    //============================================================
    //DEFAULT LISTING
    layouts.add("");
    layoutTags.add(DEFAULT_LAYOUT.toString());

    //============================================================
    //ALL OTHER LAYOUTS
    while (i.hasNext()) {
      // Each layout is tried on its own, so any exception drops only that layout from both lists.
      try {
        String layoutName = i.next().toString();
        LayoutAssistant assistant = UIEditorAddin.getLayoutAssistant(layoutName);
        Class assistantCls = assistant != null? assistant.getClass(): null;
        Class c;

        // The class is looked up once and cached in a static field shared by all editors.
        if ((c = innerAssistantClass) == null)
          c = innerAssistantClass = classForName("oracle.jdeveloper.uieditor.uicanvas.InnerAssistant");
        // A null assistant makes isAssignableFrom throw, so a layout without an assistant is left
        // out.
        if (!c.isAssignableFrom(assistantCls)) {
          layouts.add(layoutName);
          layoutTags.add(JotNames.getShortClassName(layoutName));
        }
      } catch (Exception cnfe) {
        //Ignore
      }
    }
  }

//======================================================================
//Interface Implementations
  /** Read/write property on given property state.
   */
  public void setPropertyState(CmtPropertyState ps) {
    this.ps = ps;
  }

  public void setValue(Object o) {
    // value is never null: it starts as DEFAULT_LAYOUT and a null argument is stored as the text
    // "null". Passing the same instance again, or null twice, fires nothing.
    if (o == value || (o == null && value.equals("null"))) return;

    // Any value other than null or DEFAULT_LAYOUT must be a LayoutManager; otherwise the cast
    // throws and no event is fired.
    if (o == null)
      this.value = "null";
    else if (o == DEFAULT_LAYOUT)
      this.value = o;
    else
      this.value = (LayoutManager)o;

    fire();
  }

  public Object getValue() {
    return value;
  }

  public boolean isPaintable() {
    return false;
  }

  public void paintValue(Graphics gfx, Rectangle box) {
    ;
  }

  public String getAsText()
  {
    // A String value other than "null" is a layout class name and is shortened like any other
    // class name.
    if (value != DEFAULT_LAYOUT) {
      String type = value.getClass().getName();
      if (type.equals("java.lang.String")) {
        if (value.equals("null"))
          return (String)value;
        else
          type = (String)value;
      }
      return JotNames.getShortClassName(type);
    } else
      return value.toString();
  }

  public String getJavaInitializationString()
  {
    if (value != DEFAULT_LAYOUT) {
      // Needs a property state. Returns the name of the subcomponent whose live instance is the
      // value itself, or empty text when none matches.
      CmtComponent comp = ps.getSubcomponent().getOuterComponent();
      CmtSubcomponent[] subcomponents = comp.getSubcomponents();
      for (int i = 0; i < subcomponents.length; ++i) {
        if (subcomponents[i].getLiveInstance() == value)
          return subcomponents[i].getName();
      }
      return "";
    } else
      return "";
  }

  public void setAsText(String text) throws IllegalArgumentException {
    loadLayouts();

    if (text != null) {
      //Same text: don't change value
      if (text.equals(getAsText()))
        return;
      //Text changed: look up the matching tag, reassign value to its layout
      for (int i = layoutTags.size() - 1; i >= 0; --i) {
        // The search runs from the end, so if two layouts share a short name the later one wins,
        // and index 0 is reached only for the default tag.
        if (layoutTags.get(i).equals(text)) {
          try {
            //DEFAULT_LAYOUT?
            if (i == 0)
              this.value = DEFAULT_LAYOUT;
            //Signal setting as `null'
            else if (text.equals("null"))
              this.value = text;
            //Layout type name
            else if (ps != null) {
              // Without a property state a matching tag leaves the value as it was but still
              // fires.
              this.value = (String)layouts.get(i);
            }
            //Fire
            fire();
            return;
          } catch (Exception ex) {
            throw new IllegalArgumentException(ex.getLocalizedMessage());
          }
        }
      }
    }
    // Null text or text matching no tag is rejected with the text as the message.
    throw new IllegalArgumentException(text);
  }

  public String[] getTags()
  {
    loadLayouts();
    //Produce the tags of the layouts,
    //in sorted order.
    ArrayList sortedTags = new ArrayList(layoutTags);
    String[] result = new String[sortedTags.size()];
    Collections.sort(sortedTags, this);
    sortedTags.toArray(result);
    return result;
  }

  public Component getCustomEditor()
  {
    return null;
  }

  public boolean supportsCustomEditor()
  {
    return false;
  }

  private void fire()
  {
    // The old value is always reported as null.
    if (listener != null)
      listener.propertyChange(new PropertyChangeEvent(this, "layout", null, value));
  }

  public void addPropertyChangeListener(PropertyChangeListener l)
  {
    // Only one listener is kept; adding another replaces it.
    this.listener = l;
  }

  public void removePropertyChangeListener(PropertyChangeListener l)
  {
    // Clears the listener whatever l is.
    this.listener = null;
  }

  /** Case-insensitive order; null values sort first.
   */
  public int compare(Object a, Object b)
  {
    // Compares the toString texts, so "BorderLayout" and "borderlayout" count as equal.
    if (a != null)
      if (b != null)
        return a.toString().compareToIgnoreCase(b.toString());
      else
        return 1;
    else
      return (b != null)? (-1): 0;
  }
  private static Class innerAssistantClass;
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException exception) {
      throw new NoClassDefFoundError(exception.getMessage());
    }
  }
}
