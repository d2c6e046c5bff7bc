package oracle.toplink.uitools;

import java.awt.Component;
import java.awt.Dimension;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.Iterator;
import java.util.Vector;
import java.util.regex.Pattern;

import javax.accessibility.Accessible;
import javax.swing.Action;
import javax.swing.ComboBoxEditor;
import javax.swing.ComboBoxModel;
import javax.swing.DefaultListSelectionModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JPopupMenu;
import javax.swing.JViewport;
import javax.swing.ListCellRenderer;
import javax.swing.event.PopupMenuEvent;
import javax.swing.plaf.basic.ComboPopup;

import oracle.toplink.uitools.action.ActionPropertyChangeHandler;
import oracle.toplink.uitools.action.UpdateComponentFromAction;
import oracle.toplink.uitools.cell.CellRenderer;
import oracle.toplink.uitools.cell.CellRendererAdapter;
import oracle.toplink.uitools.cell.DefaultComboBoxEditor;

public class ComboBox extends JComboBox {
   /** Specify the renderer to be used for the cell entries */
   private CellRendererAdapter cellRendererAdapter;

   /** Popup list */
   private JList popupList;

   /** Pre-calculated size used while the combo box is inside a viewport. */
   private Dimension preferredSize;

   /**
    * Client property key under which the popup list stores the owning combo box.
    */
   public static final String COMBO_POPUP_LIST = "popupList";
   public static final String NON_EXISTING_OBJECT_ALLOWED_CHANGED_PROPERTY = "nonExistingObjectAllowed";
   public static final String NONE_SELECTION_ALLOWED_CHANGED_PROPERTY = "noneSelectionAllowed";
   public static final String NONE_SELECTION_STRING_CHANGED_PROPERTY = "noneSelectionString";

   /**
    * Creates a combo box with the default data model.
    */
   public ComboBox() {
      // All constructors end in ComboBox(ListModel), so initialize runs exactly once for each
      // instance.
      this(new DefaultListModel());
   }

   public ComboBox(Iterator iterator) {
      this(new DefaultListModel(iterator));
   }

   /**
    * Creates a combo box that takes it's items from an existing ListModel.
    * @param model the ListModel that provides the displayed list of items
    */
   public ComboBox(ListModel model) {
      super(model);
      initialize();
   }

   /**
    * Creates a combo box that displays the element in the
    * specified array.
    * @param items  the array of objects to insert into the combo box
    */
   public ComboBox(Object items[]) {
      this(new DefaultListModel(items));
   }

   /**
    * Creates a combo box that displays elements in the
    * specified vector.
    * @param items  the vector of objects to insert into the combo box
    */
   public ComboBox(Vector items) {
      this(new DefaultListModel(items));
   }

   public void clear() {
      setSelectedItem(null);
      getListModel().removeAll();
   }

   protected void configurePropertiesFromAction(Action action) {
      UpdateComponentFromAction.update(this, action);
   }

   public synchronized String convertValueToText(Object value,
                                                 boolean isSelected,
                                                 int row,
                                                 boolean hasFocus) {
      // The adapter's shared format text is cleared first, so a value the adapter leaves
      // unformatted yields null rather than the previous value's text. The method is synchronized
      // because that format field is read back right after formatting.
      cellRendererAdapter.format.text = null;
      cellRendererAdapter.format(value);
      return cellRendererAdapter.format.text;
   }

   /**
    *
    * @param action the <code>Action</code> from which the listener
    *               will be configured
    * @return the configured <code>ActionPropertyChangeHandler</code>
    */
   protected PropertyChangeListener createActionPropertyChangeListener(Action action) {
      return new ActionPropertyChangeHandler(this, action);
   }

   protected KeySelectionManager createDefaultKeySelectionManager() {
      return new KeySelectionHandler();
   }

   protected ComboBoxEditor createEditor() {
      return new DefaultComboBoxEditor();
   }

   public CellRendererAdapter getCellRendererAdapter() {
      return cellRendererAdapter;
   }

   public DefaultListModel getListModel() {
      // Throws ClassCastException if the model was replaced by one that is not a DefaultListModel.
      return (DefaultListModel)getModel();
   }

   public Dimension getMinimumSize() {
      if (!isAncestorOfViewport()) {
         return super.getMinimumSize();
      }
      else if (preferredSize == null) {
         // Inside a viewport, minimum and preferred size share one cached Dimension with a width
         // of 10. Whichever getter runs first fixes its height, and both then return that same
         // object.
         preferredSize = super.getMinimumSize();
         preferredSize.width = 10;
      }
      return preferredSize;
   }

   public JList getPopupList() {
      return popupList;
   }

   public Dimension getPreferredSize() {
      if (!isAncestorOfViewport()) {
         return super.getPreferredSize();
      }
      else if (preferredSize == null) {
         preferredSize = super.getPreferredSize();
         preferredSize.width = 10;
      }
      return preferredSize;
   }

   public Pattern getRegularExpression() {
      ComboBoxEditor editor = getEditor();
      Component component = editor.getEditorComponent();
      // Only an OTextField editor whose document is a RegexpDocument has a pattern. Any other
      // editor gives null.
      if (component instanceof OTextField) {
         OTextField textField = (OTextField)component;
         if (textField.getDocument() instanceof RegexpDocument) {
            return ((RegexpDocument)textField.getDocument()).getRegularExpression();
         }
         else {
            return null;
         }

      }
      else {
         return null;
      }
   }

   public int getRegularExpressionType() {
      ComboBoxEditor editor = getEditor();
      Component component = editor.getEditorComponent();
      // Any other editor reports type 0.
      if (component instanceof OTextField) {
         OTextField textField = (OTextField)component;
         if (textField.getDocument() instanceof RegexpDocument) {
            return ((RegexpDocument)textField.getDocument()).getRegularExpressionType();
         }
         else {
            return 0;
         }
      }
      else {
         return 0;
      }
   }

   protected void initialize() {
      // Must be executed before the renderer is changed
      putClientProperty("List.listCellRenderer", getRenderer());
      // The original renderer is retrieved via the client property
      // in the CellRenderer.getListCellRendererComponent
      // method
      setRenderer(new CellRendererWrapper());
      // Use the string cell renderer adapter by default
      setCellRendererAdapter(CellRendererAdapter.STRING_CELL_RENDERER);
      // The Oracle look and feel resizes the popup itself; for the others
      // the size of the popup is computed by a listener
      if (!SwingUtility.isOracleLookAndFeel()) {
         addPopupMenuListener(new PopupMenuHandler());
      }
      setEditor(createEditor());
      popupList = retrievePopupList();
      // Some custom components require the popup list for supporting additional
      // functionality, such as the displayed rows count
      popupList.putClientProperty(COMBO_POPUP_LIST, this);
      // In order to achieve a consistent view for all L&Fs, deselecting
      // in the popup list is disabled
      popupList.setSelectionModel(new ListSelectionModel());
   }

   /**
    * It is not sufficient to check the availability of a viewport just as the
    * direct parent, since the component could be directly added also to a
    * document that is added to the viewport.
    * In order to confirm that the ComboBox is a descendant of a viewport, a
    * recursive upward walk must be performed.
    */
   private boolean isAncestorOfViewport() {
      Component currentContainer = getParent();
      while (currentContainer != null) {
         if (currentContainer instanceof JViewport) {
            return true;
         }
         currentContainer = currentContainer.getParent();
      }
      return false;
   }

   public void requestFocus() {
      // Focus goes to the editor component only while the combo box is enabled and editable. That
      // component is assumed to be a JComponent.
      if (isEnabled() && isEditable() && getEditor() != null) {
         ((JComponent)getEditor().getEditorComponent()).requestFocus();
      }
      else {
         super.requestFocus();
      }
   }

   /**
    *  Retrieve the popup list
    */
   protected JList retrievePopupList() {
      Accessible accessible = getUI().getAccessibleChild(this, 0);
      // Returns null when the UI does not expose a ComboPopup as its first accessible child.
      if (accessible != null && accessible instanceof ComboPopup) {
         return ((ComboPopup)accessible).getList();
      }
      else {
         return null;
      }
   }

   /**
    * Must be recomputed because the size of the content has changed.
    */
   protected void selectedItemChanged() {
      super.selectedItemChanged();
      if (isAncestorOfViewport()) {
         setPrototypeDisplayValue(getSelectedItem());
      }
   }

   public void setCellRendererAdapter(CellRendererAdapter theCellRendererAdapter) {
      cellRendererAdapter = theCellRendererAdapter;
   }

   public void setRegularExpression(int command) {
      ComboBoxEditor editor = getEditor();
      Component component = editor.getEditorComponent();
      // Editors other than OTextField ignore the command.
      if (component instanceof OTextField) {
         ((OTextField)component).setRegularExpression(command);
      }
   }

   /**
    * The <code>CellRendererWrapper</code> allows to use the shared
    * cell renderer for the combo popup list. Different cell renderers
    * require different handling which is encapsuated by the
    * <code>CellRenderer</code>.
    */
   private class CellRendererWrapper implements ListCellRenderer {
      public synchronized Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
         CellRenderer listCellRenderer = CellRenderer.DEFAULT_CELL_RENDERER;
         // The default cell renderer is a single shared instance. This combo's adapter is
         // installed only for this call and removed again afterwards, so the shared renderer does
         // not keep it.
         listCellRenderer.setCellRendererAdapter(cellRendererAdapter);
         Component component = listCellRenderer.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
         listCellRenderer.setCellRendererAdapter(null);
         return component;
      }
   }


   private class KeySelectionHandler implements Serializable, KeySelectionManager {
      public int selectionForKey(char aKey, ComboBoxModel aModel) {
         // Stays -1 when nothing is selected or the selection is not found by identity, so the
         // search then starts at row 0.
         int currIndex = -1;
         int size = aModel.getSize();

         Object selection = aModel.getSelectedItem();
         if (selection != null) {
            for (int i = 0; i < size; i++) {
               if (selection == aModel.getElementAt(i)) {
                  currIndex = i;
                  break;
               }
            }
         }

         // first try to find a case-insensitive match
         // must modify the key to be a lower case string because
         // the converted text is compared in lower case
         String pressedKey = "" + aKey;
         // The key is lower-cased because each item's text is compared in lower case.
         pressedKey = pressedKey.toLowerCase();
         aKey = pressedKey.charAt(0);

         // The search starts just after the current row and wraps around. The current row itself
         // is tried last, so pressing the same key cycles through matching items.
         for (int i = currIndex + 1; i < size; i++) {
            Object elem = aModel.getElementAt(i);
            String text = convertValueToText(elem, elem == selection, i, hasFocus());
            // Items whose text is empty can never match a key and are skipped.
            if (SwingUtility.isEmptyString(text)) {
               continue;
            }
            text = text.toLowerCase();
            if (text.length() > 0 && text.charAt(0) == aKey) {
               return i;
            }
         }

         for (int i = 0; i <= currIndex; i++) {
            Object elem = aModel.getElementAt(i);
            String text = convertValueToText(elem, elem == selection, i, hasFocus());
            if (SwingUtility.isEmptyString(text)) {
               continue;
            }
            text = text.toLowerCase();
            if (text.length() > 0 && text.charAt(0) == aKey) {
               return i;
            }
         }
         // No item starts with the key, so the selection is left unchanged.
         return -1;
      }
   }

   private class ListSelectionModel extends DefaultListSelectionModel {
      /**
       * Ignoring removal means the popup list cannot be deselected; the selection only changes by
       * selecting another row.
       */
      public void removeSelectionInterval(int i, int j) {
         ;
      }
   }


   /**
    * The <code>PopupMenuHandler</code> confirms the implicitly set attributes
    * for the popup.
    */
   private class PopupMenuHandler extends PopupMenuAdapter {
      protected int getPopupHeightForRowCount() {
         // Minimum row count, ignoring the number of rows set to the list
         int rowCountAvailable = Math.min(getMaximumRowCount(), getItemCount());
         int height = 0;
         JList list = getPopupList();
         ComboBoxModel model = getModel();
         ListCellRenderer renderer = list.getCellRenderer();
         Object value;
         Component comp;
         for (int i = 0; i < rowCountAvailable; i++) {
            value = model.getElementAt(i);
            comp = renderer.getListCellRendererComponent(list, value, i, false, false);
            height += comp.getPreferredSize().height;
         }
         // Without rows a default height is used
         return (height == 0 ? 100 : height + 2);
      }

      public void popupMenuWillBecomeVisible(PopupMenuEvent event) {
         Accessible ac = getAccessibleContext().getAccessibleChild(0);

         // Nothing is resized unless the UI's first accessible child is a JPopupMenu.
         if(!(ac instanceof JPopupMenu)) {
            return;
         }

         JPopupMenu p = (JPopupMenu)ac;

         // Reset the sizes of the popup and its first component so that
         // they are computed again
         JComponent jc = (JComponent)p.getComponent(0);
         // Sizes set explicitly by an earlier showing are cleared, so revalidate computes the
         // popup's natural preferred size again.
         jc.setMinimumSize(null);
         jc.setPreferredSize(null);
         jc.setMaximumSize(null);
         p.setMinimumSize(null);
         p.setPreferredSize(null);
         p.setMaximumSize(null);
         p.revalidate();

         Dimension d = p.getPreferredSize();

         Dimension size = getSize();
         // The popup is never narrower than the combo box itself.
         int width = Math.max(size.width, d.width);
         // The height is computed from the rows to be displayed
         int height = getPopupHeightForRowCount();
         // Add contour
         if (SwingUtility.isMotifLookAndFeel()) {
            // Under Motif the popup needs 2 more pixels for its border.
            height += 2;
         }
         p.setPreferredSize(new Dimension(width, height));
      }
   }
}
