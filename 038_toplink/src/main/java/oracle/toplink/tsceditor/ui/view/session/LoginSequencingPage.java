/*
 * Shows and edits the sequencing settings of the Login that belongs to the session or connection
 * pool being edited. initialize creates the component map, and initializeLayout fills it with one
 * widget per row, each tied to the Login through get and set method names. setEditableObject
 * points every widget at the current Login, and populate fills the widgets and then enables or
 * disables them to match the native sequencing choice. Listeners on the Login refresh the widget
 * whose key equals the changed property's name, and re-apply the enable rule when native
 * sequencing changes.
 */
package oracle.toplink.tsceditor.ui.view.session;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Hashtable;
import java.util.Iterator;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.UIManager;

import oracle.toplink.tsceditor.model.EditableObject;
import oracle.toplink.tsceditor.model.NullEditableObject;
import oracle.toplink.tsceditor.model.session.ConnectionPool;
import oracle.toplink.tsceditor.model.session.ConnectionPoolEditableObject;
import oracle.toplink.tsceditor.model.session.Login;
import oracle.toplink.tsceditor.model.session.Session;
import oracle.toplink.tsceditor.model.session.SessionEditableObject;
import oracle.toplink.tsceditor.ui.event.PropertyChangeHandler;
import oracle.toplink.tsceditor.ui.utility.widget.AbstractComponent;
import oracle.toplink.tsceditor.ui.utility.widget.CheckBox;
import oracle.toplink.tsceditor.ui.utility.widget.SESpinner;
import oracle.toplink.tsceditor.ui.utility.widget.TextField;
import oracle.toplink.tsceditor.ui.utility.widget.TriStateComboBox;
import oracle.toplink.tsceditor.ui.view.AbstractPropertiesPage;
import oracle.toplink.uitools.Panel;
import oracle.toplink.utility.Assertion;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.TriStateBoolean;

public class LoginSequencingPage extends AbstractPropertiesPage
{
   /**
    * Maps each resource key given to the add helpers to its AbstractComponent widget. Property
    * change events are matched against these keys. Hashtable iteration order is unspecified, so
    * the loops over the values must not depend on the order of the rows.
    */
   private Hashtable components;
   /**
    * Created lazily and then reused, so the removal in uninstallListeners detaches the same
    * instance that installListeners attached.
    */
   private PropertyChangeListener nativeSequencingPropertyChangeListener;
   private PropertyChangeListener propertyChangeListener;
   
   /**
    * A helper method used to create our UI consistently.
    */
   protected void addCheckBoxWithSpinButton(
      JComponent container,
      int index,
      String checkBoxName,
      String spinButtonName,
      String checkBoxGetMethodName,
      String checkBoxSetMethodName,
      String spinButtonGetMethodName,
      String spinButtonSetMethodName
   )
   {
      // One constraints object serves both cells. GridBagLayout copies the constraints on add, so
      // every field is set again before the second add.
      GridBagConstraints constraints = new GridBagConstraints();
      ResourceBundle resourceBundle = Resources.getResourceBundle();
      CheckBox checkBox;
      SESpinner spinButton;
      Dimension size;

      /* Build the check box. */
      checkBox = new CheckBox(this);
      checkBox.setGetMethodName(checkBoxGetMethodName);
      checkBox.setMnemonic(resourceBundle.getMnemonic(checkBoxName));
      checkBox.setName(checkBoxName);
      // Both the check box and the spin button use the spin button's name as their neediness key.
      checkBox.setNeedinessStateKey(spinButtonName);
      checkBox.setSetMethodName(checkBoxSetMethodName);
      checkBox.setText(resourceBundle.getString(checkBoxName));
      constraints.gridx = 0;
      constraints.gridy = index;
      constraints.gridwidth = 1;
      constraints.gridheight = 1;
      constraints.weightx = 0.0;
      constraints.weighty = 0.0;
      constraints.fill = GridBagConstraints.NONE;
      constraints.anchor = GridBagConstraints.LINE_START;
      // Every row except row 0 gets a 5-pixel top gap, so the first row sits flush with the top of
      // the panel.
      constraints.insets = new Insets(index > 0 ? 5 : 0, 0, 0, 0);
      container.add(checkBox, constraints);
      // Stored under the resource key so that a property event carrying the same name finds this
      // widget.
      getComponents().put(checkBoxName, checkBox);

      /* Build the spin button. */
      spinButton = new SESpinner(this);
      spinButton.setGetMethodName(spinButtonGetMethodName);
      spinButton.setName(spinButtonName);
      spinButton.setNeedinessStateKey(spinButtonName);
      spinButton.setSetMethodName(spinButtonSetMethodName);
      /* Widen the spin button by 20 pixels beyond its computed preferred size. */
      size = spinButton.getPreferredSize();
      spinButton.setPreferredSize(new Dimension(size.width + 20, size.height));
      // Giving the spinner the same minimum as its preferred size stops GridBagLayout from
      // shrinking it to its smaller minimum when space runs short.
      spinButton.setMinimumSize(new Dimension(size.width + 20, size.height));
      constraints.gridx = 1;
      constraints.gridy = index;
      constraints.gridwidth = 1;
      constraints.gridheight = 1;
      constraints.weightx = 0.0;
      constraints.weighty = 0.0;
      constraints.fill = GridBagConstraints.NONE;
      constraints.anchor = GridBagConstraints.LINE_START;
      // The 5-pixel left inset separates column 1 from the check box column.
      constraints.insets = new Insets(index > 0 ? 5 : 0, 5, 0, 0);
      container.add(spinButton, constraints);
      checkBox.setRelatedComponent(spinButton);
      getComponents().put(spinButtonName, spinButton);
   } // end addCheckBoxWithSpinButton
   
   /**
    * A helper method used to create our UI consistently.
    */
   protected void addCheckBoxWithTextField(
      JComponent container,
      int index,
      String checkBoxName,
      String textFieldName,
      String checkBoxGetMethodName,
      String checkBoxSetMethodName,
      String textFieldGetMethodName,
      String textFieldSetMethodName
   )
   {
      GridBagConstraints constraints = new GridBagConstraints();
      ResourceBundle resourceBundle = Resources.getResourceBundle();
      CheckBox checkBox;
      TextField textField;

      /* Build the check box. */
      checkBox = new CheckBox(this);
      checkBox.setGetMethodName(checkBoxGetMethodName);
      checkBox.setMnemonic(resourceBundle.getMnemonic(checkBoxName));
      checkBox.setName(checkBoxName);
      checkBox.setNeedinessStateKey(textFieldName);
      checkBox.setSetMethodName(checkBoxSetMethodName);
      checkBox.setText(resourceBundle.getString(checkBoxName));
      constraints.gridx = 0;
      constraints.gridy = index;
      constraints.gridwidth = 1;
      constraints.gridheight = 1;
      constraints.weightx = 0.0;
      constraints.weighty = 0.0;
      constraints.fill = GridBagConstraints.NONE;
      constraints.anchor = GridBagConstraints.LINE_START;
      constraints.insets = new Insets(index > 0 ? 5 : 0, 0, 0, 0);
      container.add(checkBox, constraints);
      getComponents().put(checkBoxName, checkBox);

      /* Build the text field. */
      textField = new TextField(this);
      textField.setGetMethodName(textFieldGetMethodName);
      textField.setName(textFieldName);
      textField.setNeedinessStateKey(textFieldName);
      textField.setSetMethodName(textFieldSetMethodName);
      constraints.gridx = 1;
      constraints.gridy = index;
      constraints.gridwidth = 1;
      constraints.gridheight = 1;
      constraints.weightx = 0.0;
      constraints.weighty = 0.0;
      // The text field fills horizontally but has no weight of its own, so it stretches only to
      // the column width that other rows give column 1.
      constraints.fill = GridBagConstraints.HORIZONTAL;
      constraints.anchor = GridBagConstraints.CENTER;
      constraints.insets = new Insets(index > 0 ? 5 : 0, 5, 0, 0);
      container.add(textField, constraints);
      checkBox.setRelatedComponent(textField);
      getComponents().put(textFieldName, textField);
   } // end addCheckBoxWithTextField
   
   /**
    * A helper method used to create our UI consistently.
    */
   protected void addTriStateComboBox(
      JComponent container,
      int index,
      String name,
      String getMethodName,
      String setMethodName,
      String topLinkMethodName
   )
   {
      GridBagConstraints constraints = new GridBagConstraints();
      ResourceBundle resourceBundle = Resources.getResourceBundle();
      Icon icon = (Icon)UIManager.get("CheckBox.icon");
      JLabel label;
      TriStateComboBox comboBox;
      // Width of the look-and-feel check box icon plus its text gap; either part counts as 0 when
      // UIManager has no value. With a 13-pixel icon and a 4-pixel gap, space is 17 and the
      // label's left inset becomes 21, which lines the label up with the check box text in the
      // rows below.
      int space = icon != null ? icon.getIconWidth() : 0;
      Integer gap = (Integer)UIManager.get("CheckBox.textIconGap");
      
      space += gap != null ? gap.intValue() : 0;

      /* Build the label. */
      label = new JLabel();
      label.setText(resourceBundle.getString(name));
      label.setDisplayedMnemonic(resourceBundle.getMnemonic(name));
      constraints.gridx = 0;
      constraints.gridy = index;
      constraints.gridwidth = 1;
      constraints.gridheight = 1;
      constraints.weightx = 0.0;
      constraints.weighty = 0.0;
      constraints.anchor = GridBagConstraints.LINE_START;
      constraints.fill = GridBagConstraints.NONE;
      constraints.insets = new Insets(0, space + 4, 0, 0);
      container.add(label, constraints);

      /* Build the combo box. */
      comboBox = new TriStateComboBox(this);
      comboBox.setName(name);
      comboBox.setGetMethodName(getMethodName);
      comboBox.setSetMethodName(setMethodName);
      comboBox.setTopLinkObjectMethodName(topLinkMethodName);
      constraints.gridx = 1;
      constraints.gridy = index;
      constraints.gridwidth = 1;
      constraints.gridheight = 1;
      // This is the only widget cell with horizontal weight, so extra width goes to column 1 and
      // widens the text fields in the rows below.
      constraints.weightx = 1.0;
      constraints.weighty = 0.0;
      constraints.fill = GridBagConstraints.HORIZONTAL;
      constraints.anchor = GridBagConstraints.CENTER;
      constraints.insets = new Insets(0, 17, 0, 0);
      container.add(comboBox, constraints);
      // Links the label to the combo box, so the label's mnemonic moves focus to the combo box.
      label.setLabelFor(comboBox);
      getComponents().put(name, comboBox);
   } // end addTriStateComboBox

   /**
    * Returns null for a key with no widget; PagePropertyChangeHandler relies on this to ignore
    * unrelated properties.
    */
   private AbstractComponent getComponent(String key)
   {
      return (AbstractComponent)getComponents().get(key);
   }
   
   private Hashtable getComponents()
   {
      return components;
   }

   /**
    * Returns null for the null editable object. For a session or a connection pool it returns that
    * object's Login. For any other type it raises Assertion.ASSERT and returns null if that call
    * returns.
    */
   protected Login getLoginSequencing()
   {
      EditableObject editableObject = getEditableObject();
      Login loginSequencing;

      if (editableObject == NullEditableObject.NULL_EDITABLE_OBJECT)
         return null;

      if (editableObject instanceof SessionEditableObject)
      {
         Session session = (Session)editableObject.getObject();
         loginSequencing = session.getLogin();
      }
      else if (editableObject instanceof ConnectionPoolEditableObject)
      {
         ConnectionPool connectionPool = (ConnectionPool)editableObject.getObject();
         loginSequencing = connectionPool.getLogin();
      }
      else
      {
         Assertion.ASSERT("The EditableObject is not recognized: " + editableObject);
         loginSequencing = null;
      }
      
      return loginSequencing;
   } // end getLoginSequencing
   
   protected PropertyChangeListener getNativeSequencingPropertyChangeListener()
   {
      if (nativeSequencingPropertyChangeListener == null)
         nativeSequencingPropertyChangeListener = new NativeSequencingPropertyChangeHandler();

      return nativeSequencingPropertyChangeListener;
   }
   
   protected PropertyChangeListener getPropertyChangeListener()
   {
      if (propertyChangeListener == null)
         propertyChangeListener = new PagePropertyChangeHandler();

      return propertyChangeListener;
   }
   
   protected void initialize()
   {
      super.initialize();
      // The map must exist before any add helper runs, because each helper puts its widgets into
      // it.
      this.components = new Hashtable();

      ResourceBundle resourceBundle = Resources.getResourceBundle();

      this.setTabName(resourceBundle.getString("login.sequencing"));
      this.setTopicID("session.login.sequencing");
      this.setName("login.sequencing");
   }

   /**
    * Builds rows 0 to 4 in order; index ends at 5, the row used for the filler panel.
    */
   protected void initializeLayout()
   {
      JComponent panel = getComponent();
      int index = 0;

      /* Uses Native Sequencing */
      addTriStateComboBox(panel, index++, "login.usesNativeSequencingState", "getUsesNativeSequencingState", "setUsesNativeSequencingState", "shouldUseNativeSequencing");
      
      // Fetched by the key that addTriStateComboBox has just registered.
      TriStateComboBox comboBox = (TriStateComboBox)getComponent("login.usesNativeSequencingState");
      
      /* Remove the 'neediness' icon. */
      comboBox.setNeedinessIconAllowed(false); 

      /* Use sequence pre-allocation size and sequence pre-allocation size. */
      addCheckBoxWithSpinButton(
         panel,
         index++,
         "login.useSequencePreallocationSize", "login.sequencePreallocationSize",
         "useSequencePreallocationSize", "setUseSequencePreallocationSize",
         "getSequencePreallocationSize", "setSequencePreallocationSize"
      );
      
      /* Use the sequence table and sequence table. */
      addCheckBoxWithTextField(
         panel,
         index++,
         "login.useSequenceTable", "login.sequenceTable",
         "useSequenceTable", "setUseSequenceTable",
         "getSequenceTable", "setSequenceTable"
      );

      /* Use the sequence name field and sequence name field. */
      addCheckBoxWithTextField(
         panel,
         index++,
         "login.useSequenceNameField", "login.sequenceNameField",
         "useSequenceNameField", "setUseSequenceNameField",
         "getSequenceNameField", "setSequenceNameField"
      );

            /* Use the sequence counter field and sequence counter field. */
      addCheckBoxWithTextField(
         panel,
         index++,
         "login.useSequenceCounterField", "login.sequenceCounterField",
         "useSequenceCounterField", "setUseSequenceCounterField",
         "getSequenceCounterField", "setSequenceCounterField"
      );
      
      // A filler panel in row 5 with weight 1 in both directions takes the leftover space, so the
      // rows above stay packed at the top.
      GridBagConstraints constraints = new GridBagConstraints();
      Panel blankPanel = new Panel();
      constraints.gridx = 1;
      constraints.gridy = index;
      constraints.gridwidth = 2;
      constraints.gridheight = 1;
      constraints.weightx = 1.0;
      constraints.weighty = 1.0;
      constraints.anchor = GridBagConstraints.CENTER;
      constraints.fill = GridBagConstraints.BOTH;
      constraints.insets = new Insets(0, 0, 0, 0);
      panel.add(blankPanel, constraints);
   } // end initializeLayout
   
   /**
    * Requires a session or connection pool with a Login to be set, because the Login is used
    * directly here.
    */
   public void installListeners()
   {
      super.installListeners();

      Login loginSequencing = getLoginSequencing();
      loginSequencing.addPropertyChangeListener(getPropertyChangeListener());
      // This second listener fires only for the native sequencing property. For that property the
      // page-wide listener also refreshes the combo box, because its key matches.
      loginSequencing.addPropertyChangeListener(
         "login.usesNativeSequencingState",
         getNativeSequencingPropertyChangeListener()
      );
   }

   /**
    * The populating flag stays set for the whole fill, so PagePropertyChangeHandler ignores the
    * events that the fill itself causes. The enable step is skipped when there is no Login.
    */
   public void populate()
   {
      super.populate();
      
      setPopulating(true);
      populateSequencingWidgets();
      if (getLoginSequencing() != null)
         updateSequencingWidgets();
      setPopulating(false);
   }

   private void populateSequencingWidgets()
   {
      Iterator iter = getComponents().values().iterator();

      while (iter.hasNext())
      {
         AbstractComponent component = (AbstractComponent)iter.next();
         component.populate();
      }
   }

   /**
    * The native sequencing combo box is left out, so it always stays enabled and the user can
    * switch native sequencing back off.
    */
   private void setComponentEnabled(boolean enabled)
   {
      Iterator iter = getComponents().values().iterator();
      AbstractComponent usesNativeSequencingComboBox = getComponent("login.usesNativeSequencingState");

      while (iter.hasNext())
      {
         AbstractComponent component = (AbstractComponent)iter.next();
         
         if (component != usesNativeSequencingComboBox)
            component.setEnabled(enabled);
      }
   }

   /**
    * Every widget gets the same Login, or null when there is no recognized editable object.
    */
   public void setEditableObject(EditableObject editableObject)
   {
      super.setEditableObject(editableObject);

      Login login = getLoginSequencing();
      Iterator iter = getComponents().values().iterator();

      while (iter.hasNext())
      {
         AbstractComponent component = (AbstractComponent)iter.next();
         component.setModelObject(login);
      }
   }
   
   /**
    * Unlike installListeners, this checks for a null Login, so it also works with the null
    * editable object.
    */
   public void uninstallListeners()
   {
      super.uninstallListeners();

      Login loginSequencing = getLoginSequencing();
      
      if (loginSequencing != null)
      {
         loginSequencing.removePropertyChangeListener(getPropertyChangeListener());
         loginSequencing.removePropertyChangeListener(
            "login.usesNativeSequencingState",
            getNativeSequencingPropertyChangeListener()
         );
      }
   }
   
   public void unpopulate()
   {
      super.unpopulate();
      
      setPopulating(true);
      unpopulateSequencingWidgets(true);
      setPopulating(false);
   }

   /**
    * When the flag is false, the native sequencing combo box keeps its value and only the other
    * widgets are cleared.
    */
   private void unpopulateSequencingWidgets(boolean unpopulateUseNativeSequencing)
   {
      Iterator iter = getComponents().values().iterator();
      AbstractComponent usesNativeSequencingComboBox = getComponent("login.usesNativeSequencingState");

      while (iter.hasNext())
      {
         AbstractComponent component = (AbstractComponent)iter.next();

         if (unpopulateUseNativeSequencing || component != usesNativeSequencingComboBox)
            component.unpopulate();
      }
   }

   /**
    * For example, if the combo box holds a value whose isTrue() is true, every other widget is
    * disabled and cleared. For any other value, the widgets are enabled and filled from the Login
    * again. The combo box itself is never disabled here.
    */
   protected void updateSequencingWidgets()
   {
      TriStateComboBox comboBox = (TriStateComboBox)getComponent("login.usesNativeSequencingState");
      TriStateBoolean value = (TriStateBoolean)comboBox.getSelectedItem();
      
      setComponentEnabled(! value.isTrue());
      
      if (value.isTrue())
         unpopulateSequencingWidgets(false);
      else
         populateSequencingWidgets();
   }

   /**
    * Runs even while the page is populating, so the enable state follows every native sequencing
    * change.
    */
   protected class NativeSequencingPropertyChangeHandler extends PropertyChangeHandler
   {
      public void execute() throws Exception
      {
         LoginSequencingPage.this.updateSequencingWidgets();
      }
   }

   /**
    * Refreshes only the widget whose key equals the event's property name; events with no matching
    * key do nothing.
    */
   protected class PagePropertyChangeHandler extends PropertyChangeHandler
   {
      public void execute()
      {
         // Skips events raised while populate, unpopulate or another refresh is in progress, which
         // prevents a widget's own write from re-entering this handler.
         if (LoginSequencingPage.this.isPopulating())
            return;
         
         LoginSequencingPage.this.setPopulating(true);

         try
         {
            PropertyChangeEvent event = getPropertyChangeEvent();
   
            AbstractComponent component = LoginSequencingPage.this.getComponent(event.getPropertyName());

            if (component != null)
               component.populate();
         }
         finally
         {
            // Clearing the flag in finally keeps later events from being ignored forever if
            // populate throws.
            LoginSequencingPage.this.setPopulating(false);
         }
      }
   }
}
