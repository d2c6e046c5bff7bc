package oracle.jdevimpl.cm.dt.controls;

import java.awt.Component;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.ide.Context;

/**
 * This is a tabbed pane panel that contains multiple SubEditors.
 */
public final class SubEditorTabbedPane extends JTabbedPane
{
   //------------------------------------------------------------------------
   public SubEditorTabbedPane()
   {
      initFields();
      // Tabs are shown along the bottom edge.
      setTabPlacement(SwingConstants.BOTTOM);
   }
   
   //------------------------------------------------------------------------
   /**
    * Reinitializes fields to their starting values.
    */
   void initFields()
   {
      _context = null;
      _set = new HashSet();
      _changeListener = null;
      _lastEditor = null;
   }

   //------------------------------------------------------------------------
   /**
    * Opens panel.
    */
   public void open()
   {
      // The listener is added only here, so selection changes before open() don't open any
      // sub-editor.
      _changeListener = new SubEditorTabbedPaneChangeListener(this);
      addChangeListener(_changeListener);
      
      // No change event fires for the tab already selected, so it is opened here.
      _updateSelectedPanel();
   }

   //------------------------------------------------------------------------
   /**
    * Activates panel.
    */
   public void activate()
   {
      Component c = getSelectedComponent();
      if (c instanceof SubEditor)
      {
         SubEditor e = (SubEditor)c;
         e.activate();
      }
   }
   
   //------------------------------------------------------------------------
   /**
    * Deactivates panel.
    */
   public void deactivate()
   {
      Component c = getSelectedComponent();
      if (c instanceof SubEditor)
      {
         SubEditor e = (SubEditor)c;
         e.deactivate();
      }
   }


   //------------------------------------------------------------------------
   /**
    * Closes panel.
    */
   public void close()
   {
      // The set holds only editors that were opened on selection. Tabs never visited were never
      // opened and are not closed.
      removeChangeListener(_changeListener);
      _changeListener = null;

      // An exception from one editor is swallowed, but it ends the loop, so the remaining editors
      // are not closed.
      try
      {
         for ( Iterator iter = _set.iterator();
               iter.hasNext();)
         {
            SubEditor e = (SubEditor)iter.next();
            e.close();
         }
      }
      catch (Exception ex)
      {
      }
   }

   //------------------------------------------------------------------------
   /**
    * Provides context information to this panel. This tab may be hosted by a
    * user interface other than the main JDeveloper user interface. In this
    * case, assuming JDeveloper is hosted as a component in the user interface,
    * the context should represent the component selected in JDeveloper, rather
    * than the selection in the user interface hosting JDeveloper.
    *
    * @param context  new context
    */
   public void setContext(Context context)
   {
      // First save the context for the case where sub-editors are
      // added later on.

      _context = context;

      // An exception from one tab is swallowed and ends the loop, so later tabs keep their old
      // context.
      try
      {
         // Loop through the tabs. If a tab component is a SubEditor,
         // give it the context.

         int tabCount = getTabCount();
         for (int i = 0; i < tabCount; i++)
         {
            Component c = getComponentAt(i);
            if (c instanceof SubEditor)
            {
               SubEditor e = (SubEditor)c;
               e.setContext(_context);
            }
         }
      }
      catch (Exception ex)
      {
      }
   }

   //------------------------------------------------------------------------
   /**
    * Adds a sub-editor to this tabbed pane.
    *
    * @param editor  sub-editor
    */
   public void addSubEditor(SubEditor editor)
   {
      // The tab's component is getGUI(). The instanceof SubEditor checks in this class treat a tab
      // as an editor only when that component is itself the SubEditor.
      addTab(editor.getTabLabel(), editor.getTabIcon(), editor.getGUI(),
             editor.getTabDescription());
   }

   //------------------------------------------------------------------------
   /**
    * Updates currently selected panel.
    */
   private void _updateSelectedPanel()
   {
      Component c = getSelectedComponent();
      if (c instanceof SubEditor)
      {
         SubEditor editor = (SubEditor)c;
         // Each editor is given the context and opened once, on its first selection. The set
         // records which editors are open.
         if (!_set.contains(editor))
         {
            try
            {
               editor.setContext(_context);
               editor.open();
               // The editor is added only after open() succeeds, so a failed open is tried again
               // on the next selection.
               _set.add(editor);
            }
            catch (Exception ex)
            {
            }
         }
         editor.activate();
         
         if (_lastEditor != null && _lastEditor != editor)
         {
            _lastEditor.deactivate();
         }
         _lastEditor = editor;
      }
   }
   
   //-----------------------------------------------------------------------
   /**
    * Change listener.
    */
   private static final class SubEditorTabbedPaneChangeListener
      implements ChangeListener
   {
      //----------------------------------------------------------------------
      /**
       * Initializes fields.
       */
      void initFields()
      {
         _parent = null;
      }
      
      //----------------------------------------------------------------------
      /**
       * Creates a new instance of <code>SubEditorTabbedPaneChangeListener</code>
       *
       * @param parent  parent
       */
      SubEditorTabbedPaneChangeListener(SubEditorTabbedPane parent)
      {
         initFields();
         _parent = parent;
      }
      
      //----------------------------------------------------------------------
      /**
       * Invoked when selected panel changes.
       *
       * @param e  event.
       */
      public void stateChanged(ChangeEvent e)
      {
         // Every selection change runs the lazy open and activation for the newly selected tab.
         _parent._updateSelectedPanel();
      }
      
      //----------------------------------------------------------------------
      /**
       * Parent.
       */
      private SubEditorTabbedPane _parent;
   }

   //------------------------------------------------------------------------
   private Context _context;
   private Set _set;
   private ChangeListener _changeListener;
   private SubEditor _lastEditor;
}
