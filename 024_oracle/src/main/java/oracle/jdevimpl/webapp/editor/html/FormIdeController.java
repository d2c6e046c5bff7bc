package oracle.jdevimpl.webapp.editor.html;

import java.util.ArrayList;
import java.util.Collection;

import javax.swing.JMenu;

import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.gui.jdev.selection.XmlSelectionElement;
import oracle.bali.xml.model.Selection;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.XmlView;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.MenuManager;
import oracle.ide.controls.ToggleMenuItem;
import oracle.ide.model.Element;
import oracle.jdeveloper.JDeveloperMenuConstants;
import oracle.jdevimpl.webapp.common.DynamicMenuListenerManager;
import oracle.jdevimpl.webapp.common.addins.EditorKeys;
import oracle.jdevimpl.webapp.editor.WebAppEditor;
import oracle.jdevimpl.webapp.html.HtmlArb;
import oracle.jdevimpl.webapp.metadata.HtmlMetadataKeys;
import oracle.jdevimpl.webapp.metadata.MetadataUtils;
import oracle.jdevimpl.webapp.model.content.dom.util.ModelDomUtil;
import oracle.jdevimpl.webapp.model.content.dom.util.XmlDomUtils;

import org.w3c.dom.Node;

/**
 * This is the controller for the Form IDE action.
 */
 public class FormIdeController
      implements ContextMenuListener, Controller
 {
   /** Command ID of the Form submenu action. */
   public static final int FORM_CMD_ID = Ide.findOrCreateCmdID ( "ve.html.form" );

   /** Command ID of the Select Form action. */
   public static final int FORM_SELECT_CMD_ID = Ide.findOrCreateCmdID ( "ve.html.form-select" );

   /** Command ID of the Remove Form action. */
   public static final int FORM_REMOVE_CMD_ID = Ide.findOrCreateCmdID ( "ve.html.form-remove" );

   /** Command ID of the form Method submenu action. */
   public static final int FORM_METHOD_CMD_ID = Ide.findOrCreateCmdID ( "ve.html.form-method" );

   /** Command ID of the POST method action. */
   public static final int FORM_METHOD_POST_CMD_ID = Ide.findOrCreateCmdID ( "ve.html.form-method.post" );

   /** Command ID of the GET method action. */
   public static final int FORM_METHOD_GET_CMD_ID = Ide.findOrCreateCmdID ( "ve.html.form-method.get" );

   /** The submenu of 'Form' constant */
   public static final IdeAction FormAction = getAction ( FORM_CMD_ID,
                                                          HtmlArb.getString ( 92 ),
                                                          new Integer ( HtmlArb.getMnemonic ( 93 ) ) );

   /** The static <code>FormSelectAction</code>. */
   public static final IdeAction FormSelectAction = getAction ( FORM_SELECT_CMD_ID,
                                                                HtmlArb.getString ( 94 ),
                                                                new Integer ( HtmlArb.getMnemonic ( 95 ) ) );

   /** The static <code>FormRemoveAction</code>. */
   public static final IdeAction FormRemoveAction = getAction ( FORM_REMOVE_CMD_ID,
                                                                HtmlArb.getString ( 96 ),
                                                                new Integer ( HtmlArb.getMnemonic ( 97 ) ) );

   /** The submenu of form method constant */
   public static final IdeAction FormMethodAction = getAction ( FORM_METHOD_CMD_ID,
                                                                HtmlArb.getString ( 98 ),
                                                                new Integer ( HtmlArb.getMnemonic ( 99 ) ) );

   /** The static <code>FormMethodPostAction</code>. */
   public static final IdeAction FormMethodPostAction = getAction ( FORM_METHOD_POST_CMD_ID,
                                                                    "POST",
                                                                    new Integer ( 80 ) );

   /** The static <code>FormMethodGetAction</code>. */
   public static final IdeAction FormMethodGetAction = getAction ( FORM_METHOD_GET_CMD_ID,
                                                                   "GET",
                                                                   new Integer ( 71 ) );

   /**
    * Weight of context menu section it inserts content into.
    */
   private static final float MAIN_SUBMENU_SECTION =
     1.0f;

   /**
    * Also used as REMOVE_FORM_WEIGHT, so changing this value moves both the Remove Form item and
    * the Method submenu.
    */
   private static final float METHOD_SUBMENU_SECTION =
     1.1f;

   /**
    * Relative weight of Select Form menu item within the submenu MAIN_SECTION
    */
   private static final float SELECT_FORM_WEIGHT =
     1.0f;

   /**
    * Relative weight of Remove Form menu item within the submenu MAIN_SECTION
    */
   private static final float REMOVE_FORM_WEIGHT = METHOD_SUBMENU_SECTION;

   /**
    * Metadata keys that count as a form element, filled by registerFormElementId and read by
    * findFormDomNode. It stays null until the first registration, and while it is null
    * findFormDomNode always returns null. Duplicate keys are kept as added.
    */
   private static ArrayList formElements;

   // submenu for main context menu
   private static JMenu _sContextFormSubMenu;

   // submenu for sub Form / Method menu
   private static JMenu _sContextFormMethodSubMenu;

   // submenu for top-level dynamic menu
   private static JMenu _sDynamicFormSubMenu;

   // submenu for sub Form / Method menu
   private static JMenu _sDynamicFormMethodSubMenu;

   // Static means there is only one per extension, not one per Controller
   private static final FormIdeController _sFormIdeController;

   /**
    * Static initializers run in textual order, so the six actions declared above already exist
    * here. Moving this block above them would make addController run on a null field. The form
    * keys are registered before the controller is attached to any action.
    */
   static
     {
       // Register - only once
       final Object FORM_ELEMENT_KEY = HtmlMetadataKeys.FORM_EL;

       registerFormElementId ( FORM_ELEMENT_KEY );

       // Tags named form in the Struts HTML tag library namespace are treated as forms as well as
       // the plain HTML form element.
       registerFormElementId ( MetadataUtils.getElementMetadataKey ( "http://jakarta.apache.org/struts/tags-html",
                                                                     "form" ) );

       // A single instance of this class serves all the "forms" of the HTML IDE extension
       _sFormIdeController = new FormIdeController ();

       // The single instance controls all six actions; update and handleEvent tell them apart by
       // command ID.
       FormAction.addController ( _sFormIdeController );

       FormSelectAction.addController ( _sFormIdeController );

       FormRemoveAction.addController ( _sFormIdeController );

       FormMethodAction.addController ( _sFormIdeController );

       FormMethodPostAction.addController ( _sFormIdeController );

       FormMethodGetAction.addController ( _sFormIdeController );
     }

   /**
    * Singleton class so private ctor.
    */
  private FormIdeController ()
    {
    }

   /**
    * Creates the action for the given command id.
    */
   private static IdeAction getAction ( int cmdId,
                                        String name,
                                        Integer mnemonic )
     {
       return EditorKeys.getAction ( cmdId, name, mnemonic, null, -1, null, true, null, null );
     }
   /**
    * Returns the instance of the Controller for this class.
    */
   public static FormIdeController getInstance ()
     {
       return _sFormIdeController;
     }
   /**
    * Enables dynamic discovery and creation of dynamic menu items for
    * the actions types managed by this controller.
    */
   public void initializeDynamicMenuProvider ()
     {
       DynamicMenuListenerManager.getInstance ().addProvider ( new FormDynamicMenuProvider () );
     }
   /**
    * CMI controller method
    */
   public void menuWillShow ( final ContextMenu popup )
     {
       final Context context = popup.getContext ();

       final Element element = context.getElement ();

       // Only contexts whose data is an XML selection with an active view get the Form submenu;
       // any other context leaves the popup unchanged.
       if ( ( element == null ) || ( element.getData () == null ) )
         {
           return;
         }

       if ( !( element.getData () instanceof XmlSelectionElement ) )
         {
           return;
         }

       final JDevXmlContext xmlContext = JDevXmlContext.getXmlContext ( context );

       if ( ( xmlContext == null ) || ( xmlContext.getActiveView () == null ) )
         {
           return;
         }

       menuWillShowDomDocument ( popup, context, xmlContext );
     }
   private void menuWillShowDomDocument ( final ContextMenu popup,
                                          Context unusedContext,
                                          final JDevXmlContext xmlContext )
     {
       XmlView view = xmlContext.getActiveView ();

       try
         {
           // The read lock keeps the DOM stable while the form is found and its method and
           // immutability are read. It is released in finally even if the lookup throws.
           view.acquireReadLock ();

           org.w3c.dom.Element form = findFormDomNode ( view.getSelection () );

           // Nothing is added unless the selection is in a form. The submenu is built once and
           // shared by every later popup.
           if ( form != null )
             {
               // build the lazy context menu
               _buildContextMenu ( popup );

               // Per DOM, getAttributeNS returns an empty string rather than null when the
               // attribute is absent; updateActions treats both as no method.
               String method = form.getAttributeNS ( null, "method" );

               // Edits are disabled for read-only views and for forms the metadata resolver marks
               // immutable; Select Form stays enabled either way.
               boolean disable = view.isReadOnly () ||
                                 view.getXmlMetadataResolver ().isImmutable ( form );

               updateActions ( true, method, disable );

               // update the context menu
               popup.add ( _sContextFormSubMenu, JDeveloperMenuConstants.SECTION_DYNAMIC_CTXT_MENU );

             }
         }
       finally
         {
           view.releaseReadLock ();
         }
     }
   public void menuWillHide ( ContextMenu popup )
     {
     }
   public boolean handleDefaultAction ( Context context )
     {
       return false;
     }
   /**
    * CMI event handler handles clicked events fired by menu items
    * It is expected that this will only be called for events coming
    * from menu items we added, but it is a good idea to check.
    *
    * @param action the action that was fired
    * @param context context details
    *
    * @return true if the action got handled by this method
    */
   public boolean handleEvent ( final IdeAction action,
                                Context context )
     {
       Element element = context.getElement ();

       if ( ( element == null ) || ( element.getData () == null ) )
         {
           return false;
         }

       if ( !( element.getData () instanceof XmlSelectionElement ) )
         {
           return false;
         }

       return handleDomNodeEvent ( action, context );
     }
   /**
    * The form is found under the read lock but edited after the lock is released, with each edit
    * method opening its own transaction. A null form is ignored by those methods and the command
    * still counts as handled.
    */
   private boolean handleDomNodeEvent ( final IdeAction action,
                                        final Context context )
     {
       JDevXmlContext xmlContext = JDevXmlContext.getXmlContext ( context );

       XmlView view = xmlContext.getActiveView ();

       org.w3c.dom.Element formNode = null;

       // grab read-lock
       view.acquireReadLock ();

       formNode = findFormDomNode ( view.getSelection () );

       view.releaseReadLock ();

       int cmdId = action.getCommandId ();

       if ( cmdId == FORM_SELECT_CMD_ID )
         {
           selectForm ( formNode, xmlContext );
           return true;
         }

       if ( cmdId == FORM_REMOVE_CMD_ID )
         {
           removeForm ( formNode, xmlContext );
           return true;
         }

       // The toggle state is read after the click, so it is the new state. Checking GET writes
       // "get" in lowercase and unchecking removes the attribute. updateActions compares ignoring
       // case, so the toggle still shows as checked.
       if ( cmdId == FORM_METHOD_GET_CMD_ID )
         {
           if ( action.getState () == true )
             {
               setMethod ( formNode, "get", xmlContext );
             }
           else
             {
               setMethod ( formNode, null, xmlContext );
             }

           return true;
         }

       if ( cmdId == FORM_METHOD_POST_CMD_ID )
         {
           if ( action.getState () == true )
             {
               setMethod ( formNode, "post", xmlContext );
             }
           else
             {
               setMethod ( formNode, null, xmlContext );
             }

           return true;
         }

       return false;
     }
   /**
    * Implementation of the Controller interface.
    */
   public boolean update ( IdeAction action,
                           Context context )
     {
       return updateAction ( action.getCommandId(), context );
     }

   /**
    * Only the Form submenu and Select Form commands drive the refresh; any other ID returns false.
    * One call sets the enabled and checked state of all six actions from a single form lookup.
    */
   private static boolean updateAction ( int cmdId,
                                         Context context )
     {
       if ( cmdId != FORM_SELECT_CMD_ID && cmdId != FORM_CMD_ID )
         {
           return false;
         }

       // The defaults mean no form and read-only, so every path that finds no form ends with every
       // action disabled.
       boolean inForm = false;
       String method = null;

       // by default, disable specific commands if the editor is readonly
       boolean readOnly = true;

       Element element = context.getElement ();

       XmlView view;

       // With no element or no data, all actions are disabled but the update is still reported as
       // handled.
       if ( ( element == null ) || ( element.getData () == null ) )
         {
           // Disable all actions:
           updateActions ( false, null, true );
           return true;
         }

       // Selection data of any other type falls through with the defaults, disabling every action.
       if ( element.getData () instanceof XmlSelectionElement )
         {
           // handle XML model
           holder:
             {
               org.w3c.dom.Element form = null;

               // break holder skips the lookup when there is no active view, keeping the defaults.
               JDevXmlContext xc = JDevXmlContext.getXmlContext ( context );

               if ( ( xc == null ) || ( xc.getActiveView () == null ) )
                 {
                   break holder;
                 }

               view = xc.getActiveView ();

               try
                 {
                   // grab read-lock
                   view.acquireReadLock ();

                   form = findFormDomNode ( view.getSelection () );

                   if ( form != null )
                     {
                       inForm = true;

                       method = form.getAttributeNS ( null, "method" );

                       // really - the "view != null"  here can never be false
                       readOnly = ( view != null && view.isReadOnly () ) ||
                                  view.getXmlMetadataResolver ().isImmutable ( form );
                     }
                 }
               finally
                 {
                   view.releaseReadLock ();
                 }
             }
         }

       updateActions ( inForm, method, readOnly );

       return true;
     }

   /**
    * Outside a form every action is disabled. Inside a form, Form and Select Form are always
    * enabled and the edit actions follow readOnly. The method is compared ignoring case, so "Post"
    * checks POST, while an empty, missing or unknown value clears both toggles.
    */
   private static void updateActions ( boolean inForm, String method, boolean readOnly )
     {
       if ( !inForm )
         {
           FormAction.setEnabled ( false );

           FormSelectAction.setEnabled ( false );

           FormRemoveAction.setEnabled ( false );

           FormMethodAction.setEnabled ( false );

           FormMethodPostAction.setEnabled ( false );

           FormMethodGetAction.setEnabled ( false );

           return;
         }

       FormAction.setEnabled ( true );

       FormSelectAction.setEnabled ( true );

       FormRemoveAction.setEnabled ( !readOnly );

       FormMethodAction.setEnabled ( !readOnly );

       FormMethodPostAction.setEnabled ( !readOnly );

       FormMethodGetAction.setEnabled ( !readOnly );

       if ( ( method == null ) || "".equals ( method ) )
         {
           FormMethodPostAction.setState ( false );
           FormMethodGetAction.setState ( false );
         }
       else if ( method.equalsIgnoreCase ( "POST" ) )
         {
           FormMethodPostAction.setState ( true );
           FormMethodGetAction.setState ( false );
         }
       else if ( method.equalsIgnoreCase ( "GET" ) )
         {
           FormMethodPostAction.setState ( false );
           FormMethodGetAction.setState ( true );
         }
       else
         {
           FormMethodPostAction.setState ( false );
           FormMethodGetAction.setState ( false );
         }

       // Both sets of toggle items are synced. "UserData" holds the context menu item and
       // "toggleItem" holds the dynamic menu item; each is absent until its menu has been built.
       ToggleMenuItem tmi = ( ToggleMenuItem ) FormMethodPostAction.getValue ( "UserData" );

       if ( tmi != null )
         {
           tmi.setState ( FormMethodPostAction.getState () );
         }

       tmi = ( ToggleMenuItem ) FormMethodPostAction.getValue ( "toggleItem" );

       if ( tmi != null )
         {
           tmi.setState ( FormMethodPostAction.getState () );
         }

       tmi = ( ToggleMenuItem ) FormMethodGetAction.getValue ( "UserData" );

       if ( tmi != null )
         {
           tmi.setState ( FormMethodGetAction.getState () );
         }

       tmi = ( ToggleMenuItem ) FormMethodGetAction.getValue ( "toggleItem" );

       if ( tmi != null )
         {
           tmi.setState ( FormMethodGetAction.getState () );
         }
     }
   /**
    * Select a form by clearing the cursor and selecting the form node.
    * @param form - the form tag to be selected.
    * @param xmlContext - the context whose active view the operation will be performed on.
    */
   private static void selectForm ( Node form, JDevXmlContext xmlContext )
     {
       // A null form, a null context or no active view makes this a no-op.
       if ( form == null || xmlContext == null )
         {
           return;
         }

       XmlView view = xmlContext.getActiveView ();

       if ( view == null )
         {
           return;
         }

       // start a transaction
       view.startTransaction ( "Select Form" );

       // Any failure rolls back the transaction and only prints the stack trace; the caller gets
       // no signal.
       try
         {
           // clear the cursor location
           view.getSelection ().setCursorLocation ( null );

           // now select the form node
           view.getSelection ().set ( form );

           view.commitTransaction ();
         }
       catch ( XmlCommitException commitExc )
         {
           view.rollbackTransaction ();

           commitExc.printStackTrace ();
         }
       catch ( Exception commitExc )
         {
           view.rollbackTransaction ();

           commitExc.printStackTrace ();
         }
     }
   private static void removeForm ( org.w3c.dom.Element formNode, JDevXmlContext xmlContext )
     {
       if ( formNode == null || xmlContext == null )
         {
           return;
         }

       XmlView view = xmlContext.getActiveView ();

       if ( view == null )
         {
           return;
         }

       // start a transaction
       view.startTransaction ( HtmlArb.getString ( 166 ) );

       try
         {
           // The removal runs inside one transaction, so a failure rolls it back as a unit.
           ModelDomUtil.removeContainerElement ( formNode );

           view.commitTransaction ();
         }
       catch ( XmlCommitException commitExc )
         {
           view.rollbackTransaction ();

           commitExc.printStackTrace ();
         }
       catch ( Exception commitExc )
         {
           view.rollbackTransaction ();

           commitExc.printStackTrace ();
         }
     }
   /**
    * Set the method attribute of a Form
    *
    * @param formNode the form element to change
    * @param method the new method value, or null to remove the attribute
    * @param xmlContext the context whose active view is changed
    */
   public void setMethod ( org.w3c.dom.Element formNode, String method, JDevXmlContext xmlContext )
     {
       if ( formNode == null || xmlContext == null )
         {
           return;
         }

       XmlView view = xmlContext.getActiveView ();

       if ( view == null )
         {
           return;
         }

       // start a transaction
       view.startTransaction ( HtmlArb.getString ( 167 ) );

       try
         {
           // A null method removes the attribute rather than writing an empty value.
           if ( method == null )
             {
               formNode.removeAttributeNS ( null, "method" );
             }
           else
             {
               // The null namespace matches the getAttributeNS reads, so the toggles see the new
               // value.
               formNode.setAttributeNS ( null, "method", method );
             }

           view.commitTransaction ();
         }
       catch (XmlCommitException commitExc)
         {
           view.rollbackTransaction ();

           commitExc.printStackTrace ();
         }
       catch (Exception commitExc)
         {
           view.rollbackTransaction ();

           commitExc.printStackTrace ();
         }
     }
   /**
    * Register the metadata key associated with the form tag.
    * This key is used by the FormIdeController to determine
    * whether the current node belongs to a form.
    *
    * @param formElId, the key for the metadata element.
    * @see HtmlMetadataKeys
    */
   public static void registerFormElementId ( Object formElId )
     {
       if ( formElements == null )
         {
           formElements = new ArrayList ();
         }

       formElements.add ( formElId );
     }
   /**
    * Finds the node that identifies the current <b>form</b> element.
    *
    * @param selection, the current selection
    * @return a <form> Node or null if not in a form.
    */
   private static org.w3c.dom.Element findFormDomNode ( Selection selection )
     {
       // The result is XmlDomUtils.getAncestorOrNode of the first selected node against the
       // registered keys. It is null if no key is registered, the selection is empty, or the first
       // node is not in a form.
       org.w3c.dom.Element form = null;

       if ( formElements != null )
         {
           Object[] formElementsArray = formElements.toArray ();

           Node[] selectedNodes = selection.getSelectedNodesArray ();

           // search each selected node for the elements, but for perf, find form once.
           for ( int i = 0; i < selectedNodes.length; i++ )
             {
               Node n = selectedNodes[i];

               if ( form == null )
                 {
                   form = XmlDomUtils.getAncestorOrNode ( n, formElementsArray );

                   if ( form == null )
                     {
                       // the first selected node is not inside a form
                       return form;
                     }
                 }
               else
                 {
                   if ( !DomUtils.isDescendant ( form, n ) )
                     {
                       return form;
                     }
                 }
             }
         }

       return form;
     }
   /**
    * Static creation for the top level context menu and form actions.
    */
   private static synchronized void _buildContextMenu (MenuManager mgr)
     {
       // The null check runs inside a synchronized method, so the shared submenu is built only
       // once. Its toggle items are stored under "UserData" so updateActions can sync their
       // checked state.
       if ( _sContextFormSubMenu == null )
         {
           // create it and keep ref
           _sContextFormSubMenu = mgr.createSubMenu ( HtmlArb.getString ( 92 ),
                                                      new Integer ( HtmlArb.getMnemonic ( 93 ) ),
                                                      MAIN_SUBMENU_SECTION );

           _sContextFormSubMenu.setAction ( FormAction );

           mgr.add ( mgr.createMenuItem ( FormSelectAction, SELECT_FORM_WEIGHT ),
                     _sContextFormSubMenu,
                     MAIN_SUBMENU_SECTION );

           mgr.add ( mgr.createMenuItem ( FormRemoveAction, REMOVE_FORM_WEIGHT ),
                     _sContextFormSubMenu,
                     MAIN_SUBMENU_SECTION );

           _sContextFormMethodSubMenu = mgr.createSubMenu ( HtmlArb.getString ( 98 ),
                                                            new Integer ( HtmlArb.getMnemonic ( 99 ) ) );

           _sContextFormMethodSubMenu.setAction ( FormMethodAction );

           ToggleMenuItem tmi = new ToggleMenuItem ( FormMethodPostAction );

           _sContextFormMethodSubMenu.add ( tmi );

           FormMethodPostAction.putValue ( "UserData", tmi );

           tmi = new ToggleMenuItem ( FormMethodGetAction );

           _sContextFormMethodSubMenu.add ( tmi );

           FormMethodGetAction.putValue ( "UserData", tmi );

           // Passing REMOVE_FORM_WEIGHT (1.1) as the section places the Method submenu after the
           // 1.0 section that holds Select and Remove.
           mgr.add ( _sContextFormMethodSubMenu,
                     _sContextFormSubMenu,
                     REMOVE_FORM_WEIGHT );
         }
     }
   /**
    * Static creation for the top level dynamic menu and form actions.
    */
   private static synchronized void _buildDynamicMenu (MenuManager mgr)
     {
       // This mirrors the context menu but uses its own menu objects, since a Swing component can
       // have only one parent. Its toggles are stored under "toggleItem".
       if ( _sDynamicFormSubMenu == null )
         {
           // create it and keep ref
           _sDynamicFormSubMenu = mgr.createSubMenu ( "Form",
                                                      new Integer ( 70 ),
                                                      100.0f );

           _sDynamicFormSubMenu.setAction ( FormAction );

           mgr.add ( mgr.createMenuItem ( FormSelectAction, SELECT_FORM_WEIGHT ),
                     _sDynamicFormSubMenu,
                     MAIN_SUBMENU_SECTION );

           mgr.add ( mgr.createMenuItem ( FormRemoveAction, REMOVE_FORM_WEIGHT ),
                     _sDynamicFormSubMenu,
                     MAIN_SUBMENU_SECTION );

           _sDynamicFormMethodSubMenu = mgr.createSubMenu ( "Method", new Integer ( 77 ) );

           _sDynamicFormMethodSubMenu.setAction ( FormMethodAction );

           ToggleMenuItem  tmi = new ToggleMenuItem ( FormMethodPostAction );

           _sDynamicFormMethodSubMenu.add ( tmi );

           FormMethodPostAction.putValue ( "toggleItem", tmi );

           tmi = new ToggleMenuItem ( FormMethodGetAction );

           _sDynamicFormMethodSubMenu.add ( tmi );

           FormMethodGetAction.putValue ( "toggleItem", tmi );

           _sDynamicFormSubMenu.add ( _sDynamicFormMethodSubMenu );

           mgr.add ( _sDynamicFormMethodSubMenu,
                     _sDynamicFormSubMenu,
                     REMOVE_FORM_WEIGHT );
         }
     }
   private static WebAppEditor getWebAppEditor ( Context cntxt )
     {
       if ( ( cntxt == null ) || ( cntxt.getView () == null ) )
         {
           return null;
         }

       if ( cntxt.getView () instanceof WebAppEditor )
         {
           return ( WebAppEditor ) cntxt.getView ();
         }
       else
         {
           return null;
         }
     }
  /**
   * Implementation of the dynamic menu provider that supplies the
   * Form submenu for the dynamic menu.
   */
  private static class FormDynamicMenuProvider
       implements DynamicMenuListenerManager.DynamicMenuItemsProvider
    {
      /**
       * Updates the form actions for the given context and returns the
       * dynamic Form submenu.
       *
       * @param webEditor The editor the menu is gathered for.
       * @param context A context indicating where menu has been called.
       *
       * @return a collection holding the dynamic Form submenu.
       */
      public Collection gatherDynamicActions ( WebAppEditor webEditor,
                                               Context context )
        {
          // Refreshes every action before the submenu is shown; FORM_CMD_ID is passed only to get
          // past the filter in updateAction.
          updateAction ( FORM_CMD_ID, context );

          // The dynamic submenu is built once, on the menu bar's manager, and the same instance is
          // returned on every call.
          _buildDynamicMenu ( Ide.getMenubar () );

          ArrayList al = new ArrayList ( 1 );

          al.add ( _sDynamicFormSubMenu );

          return al;
        }
    }
 }
