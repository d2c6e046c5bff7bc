package oracle.jdevimpl.cm.dt.editor.seq;

import java.awt.Component;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;

import oracle.ide.Context;
import oracle.ide.controller.Controller;
import oracle.ide.controls.CopyableJTableAdapter;
import oracle.ide.help.HelpInfo;
import oracle.ide.model.Element;
import oracle.ide.model.UpdateMessage;
import oracle.jdeveloper.cm.dt.browser.jdbc.SequenceNode;
import oracle.jdeveloper.cm.dt.editor.RefreshableEditor;
import oracle.jdeveloper.cm.dt.editor.RelationEditorController;

/**
 * Sequence editor panel.
 */
public final class SeqEditor extends RefreshableEditor
   implements FocusListener  
{
   //-----------------------------------------------------------------------
   /**
    * Initializes fields in this class.
    */
   void initFields()
   {
      // One controller instance is shared by all sequence editors. Activation and deactivation set
      // its active editor.
      _controller = RelationEditorController.INSTANCE;
   }

   //-----------------------------------------------------------------------
   /**
    * Creates a new instance of <code>SeqEditor</code>.
    */
   public SeqEditor()
   {
      initFields();
   }
   
   //-----------------------------------------------------------------------
   /**
    * Returns the root component in this editor's GUI.
    *
    * @return  the root component in the editor's GUI.
    */
   public Component getGUI()
   {
      if (view == null)
      {
         // The view is created in setContext.
      }
      
      // The view is null until setContext has been given a sequence node.
      return view;
   }
   
   //-----------------------------------------------------------------------
   /**
    * Specifies that the editor should do whatever it needs to 
    * to put itself in the user interface, listen for events, etc. 
    */
   public void activate()
   {
      _controller.setActiveEditor(this);

      Component c = getDefaultFocusComponent();
      if (c != null)
      {
         c.requestFocus();
      }
   }

   //-----------------------------------------------------------------------
   /**
    * Specifies that the editor should do whatever it needs to 
    * when the relation goes away.  
    */
   public void deactivate()
   {
      // This clears the shared controller's active editor, whichever editor it holds at the time.
      _controller.setActiveEditor(null);
   }
   
   //-----------------------------------------------------------------------
   /**
    * Return the component to get the focus.  
    * @return default focus component, or null if focus should not be changed.
    */
   public Component getDefaultFocusComponent()
   {
      // The view must already exist, that is, setContext must have received a sequence node.
      return view.getTable(); 
   }
   
   //-----------------------------------------------------------------------
   /**
    * Provides context information to the editor.  If the context element is
    * a sequence node, the editor builds its view for it.  This method may be
    * called more than once since the context may change while the editor is
    * open.
    *
    * @param context new Context
    */
   public synchronized void setContext(Context context)
   {
      // Null contexts and elements that are not sequence nodes are ignored, and the previous node
      // and view stay.
      if (context != null)
      {
         Element element = context.getElement();
         if (element instanceof SequenceNode)
         {
            // The superclass receives the context only for sequence nodes.
            super.setContext(context);
            
            seqNode = (SequenceNode)element;
            // The node is opened before a panel is built from it.
            seqNode.ensureOpen(); 
            // Each call builds a new panel and table adapter and registers listeners on the new
            // table.
            view = new SeqEditorMainPanel(seqNode);

            JTable table = view.getTable();

            _adapter = new CopyableJTableAdapter(table);
            table.addFocusListener(this);
            table.addMouseListener(
               new MouseAdapter()
               {
                  // Both press and release are checked because which of them is the popup trigger
                  // depends on the platform.
                  public void mousePressed (MouseEvent e) { tryContextMenu(e); }
                  public void mouseReleased(MouseEvent e) { tryContextMenu(e); }
               }
            );
         }
      }
   }
   
   //-----------------------------------------------------------------------
   /**
    * Opens the editor by giving its view the focus.
    */
   public void open()
   {
      // The view must already exist here.
      view.requestFocus();
   }
   
   //-----------------------------------------------------------------------
   /**
    * Closes the editor.
    */
   public void close()
   {
      super.close();
   }
   
   //-----------------------------------------------------------------------
   /**
    * The observer gets an update message when the subject changes.
    * The view is refreshed when the sequence node's structure changes
    * or the node is reloaded.
    *
    * @param observed   the object originating the event
    * @param change     the event context
    */   
   public void update(Object observed, UpdateMessage change)
   {
      // This is an identity check, so only messages from the sequence node being shown are
      // handled.
      if (observed == seqNode)
      {
         int id = change.getMessageID();

         if ( id == UpdateMessage.STRUCTURE_CHANGED ||
              id == UpdateMessage.OBJECT_RELOADED )
         {
              // All other message IDs are ignored.
              view.updateData();
         }
      }
   }
   
   //-----------------------------------------------------------------------
   /**
    * Returns the controller associated with the editor
    * @return the shared relation editor controller.
    */
   public Controller getController()
   {
      return _controller;
   }
   
   //-----------------------------------------------------------------------
   /**
    * Displays the context menu for the editor if the event is a 
    * popup trigger.
    * 
    * @param e mouse event
    */
   protected final void tryContextMenu(MouseEvent e)
   {
      Component c = e.getComponent();
      // Focus moves on every press and release, before any menu, so focusGained has already
      // recorded the table.
      c.requestFocus();

      if (e.isPopupTrigger())
      {
         // No menu is shown when no context can be built from the event.
         Context ctx = getContext(e);
         if (ctx != null)
         {
            getContextMenu().show(ctx);
         }
      }
   }
   
   //-----------------------------------------------------------------------
   /**
    * Returns an array of focusable components.
    *
    * @return the focusable components of the view.
    */
   public Component[] getFocusableComponents()
   {
      return view.getFocusableComponents();
   }
   
   //-----------------------------------------------------------------------
   /**
    * Returns the online help for this editor.
    *
    * @return A <code>HelpInfo</code> for the sequence viewer topic.
    */
   public HelpInfo getHelpInfo()
   {
      return new HelpInfo("f1_bdbsequenceviewer_html");
   }

   public void refreshView()
   {
      // Before a sequence node context is set this does nothing, although canRefreshView still
      // reports true.
      if (seqNode != null)
      {
          seqNode.refresh();
      }
   }
   
   public boolean canRefreshView()
   {
      return true;
   }
   
   public CopyableJTableAdapter getCopyableJTableAdapter()
   {
      return _adapter;
   }
   
   public Component getLastFocusedComponent()
   {
      return _lastFocusedComponent;
   }

   public final void focusGained(FocusEvent e)
   {
      // Only the table registers this listener, so this records the table.
      _lastFocusedComponent = e.getComponent();
   }

   // @see java.awt.event.FocusListener#focusLost(FocusEvent)
   public final void focusLost(FocusEvent e) 
   {
   }

   private RelationEditorController _controller;
   private CopyableJTableAdapter _adapter;
   private Component _lastFocusedComponent;
   
   private SeqEditorMainPanel view;
   private SequenceNode seqNode;
}
