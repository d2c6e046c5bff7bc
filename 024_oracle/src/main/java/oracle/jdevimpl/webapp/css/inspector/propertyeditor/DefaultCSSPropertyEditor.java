package oracle.jdevimpl.webapp.css.inspector.propertyeditor;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyEditorSupport;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.swing.ComboBoxModel;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.inspector.ExtendedPropertyEditor;
import oracle.bali.xml.util.AttributeValueItem;
import oracle.bali.xml.util.AttributeValueItemProvider;
import oracle.ide.help.HelpSystem;
import oracle.jdevimpl.webapp.css.editor.ModelFactory;
import oracle.jdevimpl.webapp.css.editor.ValueEditor;
import oracle.jdevimpl.webapp.model.css.FourValueShorthandProperty;
import oracle.jdevimpl.webapp.model.css.Property;
import oracle.jdevimpl.webapp.model.css.ShorthandProperty;
import oracle.jdevimpl.webapp.model.css.SimpleProperty;

/**
 * Property-inspector editor for one CSS property. Its choice list and optional picker dialog come
 * from the combo box model that ModelFactory builds for the property.
 */
public class DefaultCSSPropertyEditor extends PropertyEditorSupport
  implements AttributeValueItemProvider, ExtendedPropertyEditor, CSSPropertyEditor
{
  /**
   * A null property leaves the editor with no model, no items and no picker until setProperty is
   * called.
   */
  public DefaultCSSPropertyEditor (Property property)
  {
    if (property != null)
      setProperty(property);
  }

  /**
   * Longhand properties are used as they are. For a four-value shorthand, the first longhand (if
   * it is not itself a shorthand) is used to parse text for the picker. Other shorthands get no
   * model.
   */
  public void setProperty (Property property)
  {
    simpleProperty = null;
    model = null;
    if (!property.isShorthand())
    {
      simpleProperty = (SimpleProperty)property;
    }
    else if (property instanceof FourValueShorthandProperty)
    {
      Property[] props = ShorthandProperty.getLonghandsFor(property);

      if (props != null && !props[0].isShorthand())
        simpleProperty = (SimpleProperty)props[0];
    }

    // Same test as above: a model is fetched only for longhands and four-value shorthands.
    if (!property.isShorthand() || property.isShorthand() && property instanceof FourValueShorthandProperty)
      model = ModelFactory.getModel(property);

    initFromModel();
  }

  public boolean isEnumerated ()
  {
    return enumerated;
  }

  public String[] getTags () { return null; }

  // implement AttributeValueItemProvider
  public List getAttributeValueItems ()
  {
   // Holds whatever initFromModel last built. It is an empty list when the model was null or had
   // no value items.
   return Arrays.asList(items);
  }

  // implement AttributeValueItemProvider
  public boolean hasCustomRenderer ()
  {
    return false;
  }

  // implement AttributeValueItemProvider
  public ListCellRenderer getCustomListCellRenderer (AttributeValueItem item)
  {
    return null;
  }

  // implement ExtendedPropertyEditor
  public boolean supportsCustomEditor () { return valuePicker != null; }

  // implement ExtendedPropertyEditor
  public Component getCustomEditor ()
  {
    // Text that cannot be parsed is ignored, so the picker opens with its own current value
    // instead of failing.
    if (valuePicker == null)
      return null;

    String text = getAsText();
    ValueEditor editor = valuePicker.getValueEditor();

    if (text != null && simpleProperty != null)
    {
      try
      {
        editor.setValue(simpleProperty.parseValue(text));
      } catch (Exception exc) {}
    }

    JComponent editorWrapper = new CustomEditorWrapper(editor);

    // Registers the picker's help topic on the wrapper, which is the component the inspector
    // shows.
    HelpSystem.getHelpSystem().registerTopic(editorWrapper, editor.getHelpID());

    return editorWrapper;
  }

  public boolean supportsSmallCustomEditor () { return false; }

  // implement ExtendedPropertyEditor
  public Component getSmallCustomEditor ()
  {
    return valuePicker == null ? null :
      new CustomEditorWrapper (valuePicker.getValueEditor ());
  }

  /**
   * Wraps a picker component so its text is taken as the property value when the hosting dialog
   * closes.
   */
  private final class CustomEditorWrapper extends JPanel
      implements VetoableChangeListener
  {
      public CustomEditorWrapper (ValueEditor customValueEditor)
      {
          setLayout(new BorderLayout());
          add(customValueEditor.getComponent(), BorderLayout.CENTER);
          m_CustomValueEditor = customValueEditor;
      }

    // VetoableChangeListener implementation
    public void vetoableChange (PropertyChangeEvent evt) throws PropertyVetoException
    {
        // Only the dialog-closing event commits. Other vetoable changes pass through untouched.
        if (JEWTDialog.isDialogClosingEvent (evt))
        {
            setValue (m_CustomValueEditor.getPresentationText ());
        }
    }

      private final ValueEditor m_CustomValueEditor;

      /**
       * Per-wrapper updateUI count and flag. They have no initializers, so the count made by the
       * updateUI call in the JPanel constructor is kept.
       */
      private boolean m_HackOn;
      private int m_NumTimes;

      // This hack code prevents the "hidden" component set's UI
      // from being updated each time the parent's UI changes.
      // This is done by preventing a second updateUI() call from actually
      // doing anything:
      //
      // updateUI() is called when the skin or theme changes.
      public void updateUI()
      {
         // Let the first update occur by itself:
         int iRem = m_NumTimes % 2;
         // Because of the % 2 test, only every other call goes through. For calls 0, 1, 2, 3 the
         // super call runs on 0 and 2, and the flag is set on 1 and 3.
         if(iRem == 0)
            super.updateUI();
         else
            m_HackOn = true;
         m_NumTimes++;
      }

      // Overridden to prevent access to the get of a specific component when "hack" is on
      public Component [] getComponents()
      {
         if(m_HackOn == false)
            return super.getComponents();

         // The flag is consumed by the first getComponents call, so only one call returns an empty
         // array.
         m_HackOn = false;
         Component [] com = new Component[0];
         return com;
      }
  } //end class CustomEditorWrapper


  // implement PropertyEditor
  public boolean isPaintable () { return super.isPaintable (); }

  // implement PropertyEditor
  public void paintValue (Graphics gfx, Rectangle box)
  {
    super.paintValue (gfx, box);
  }

  public void paintValue(Object value, Graphics g, Locale locale, int x, int y, int width, int height) {
  }

  // implement PropertyEditor
  public Object getValue () { return super.getValue (); }

  /**
   * Null is stored as "", so getValue never returns null after a setValue call.
   */
  public void setValue (Object value)
  {
    if (value == null)
      value = "";
    super.setValue (value);
  }

  // implement PropertyEditor
  public String getAsText () { return getValue () == null ? "" : getValue ().toString (); }

  // implement PropertyEditor
  public void setAsText (String string) throws IllegalArgumentException
  {
    super.setAsText (string);
  }

  public Object textToValue(String text, Locale locale) { return null; }

  public String valueToText(Object value, Locale locale) { return getAsText(); }

  private void initFromModel ()
  {
    // Resets items, the picker and the enumerated flag first, so a null or empty model leaves no
    // entries from the previous property.
    items = new AttributeValueItem[0];
    valuePicker = null;

    enumerated = false;

    if (model == null)
      return;

    int size = model.getSize();

      if (size > 0)
      {
          ArrayList pickers = new ArrayList();
          ArrayList adorners = new ArrayList(size);

          for(int i = 0; i < size; i++)
          {
              Object elem = model.getElementAt(i);
              // Elements that are not AttributeValueItem are skipped.
              if(elem instanceof AttributeValueItem)
              {
                  AttributeValueItem item = (AttributeValueItem) elem;
                  if(item instanceof CSSPickerAdornerItem)
                      pickers.add(item);
                  adorners.add(item);
              }
          }
          // A picker is used only when there is exactly one. With two or more, every picker stays
          // among the list items.
          if(pickers.size() == 1)
          {
              valuePicker = (CSSPickerAdornerItem)pickers.get(0);
              adorners.remove(valuePicker);
          }

          // The property counts as enumerated only when there are plain items and no picker at
          // all.
          enumerated = adorners.size() > 0 && pickers.size() == 0;

          items = new AttributeValueItem[adorners.size()];
          adorners.toArray(items);
      }
  }

  private AttributeValueItem[] items = new AttributeValueItem[0];
  private ComboBoxModel model;
  private CSSPickerAdornerItem valuePicker;
  private SimpleProperty simpleProperty;
  private boolean enumerated;

}
