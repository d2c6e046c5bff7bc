package oracle.jdevimpl.cm.dt.editor.seq;

import oracle.bali.share.nls.StringUtils;
import oracle.ide.editor.EditorAddin;
import oracle.ide.editor.EditorManager;
import oracle.ide.util.MenuSpec;
import oracle.jdeveloper.cm.dt.ConnectionArb;
import oracle.jdeveloper.cm.dt.browser.jdbc.SequenceNode;

/**
 * Sequence editor addin.  This registers the editor that is used for the
 * sequence node.
 */
public final class SeqEditorAddin extends EditorAddin
{
   //-----------------------------------------------------------------------
   /**
    * The element types this editor is registered for.
    */
   private static final Class[] elementTypes = {SequenceNode.class};
   
   //-----------------------------------------------------------------------
   /**
    * Initializes fields in this class to default values.
    */
   void initFields()
   {
      menuSpec = null;
   }
   
   //-----------------------------------------------------------------------
   /**
    * Creates a new instance of <code>SeqEditorAddin</code>.
    */
   public SeqEditorAddin()
   {
      initFields();
   }
   
   //-----------------------------------------------------------------------
   /**
    * Registers this editor with the editor manager.
    */
   public void initialize()
   {
      EditorManager controller = EditorManager.getEditorManager();
      // The editor is registered only for SequenceNode elements.
      controller.register(this, elementTypes);
   }
   
   //-----------------------------------------------------------------------
   /**
    * This editor is always the default for sequence nodes.
    * @return  true
    */
   public boolean isDefault()
   {
      // This makes the sequence editor the default for those element types.
      return true;
   }

   //-----------------------------------------------------------------------
   /**
    * Returns the class of the sequence editor.
    */
   public Class getEditorClass()
   {
      return SeqEditor.class;
   }
   
   //-----------------------------------------------------------------------
   /**
    * Returns the menu specification for the viewer - read only.
    */
   public synchronized MenuSpec getMenuSpecification()
   {
      // The spec is built once, on the first call, and then cached. The method is synchronized, so
      // concurrent first calls build only one.
      if (menuSpec == null)
      {
         String string = ConnectionArb.getString(ConnectionArb.SEQ_VIEWER);
         // The label has its mnemonic marker stripped, and the key code is read from the same
         // string.
         String menuLabel = StringUtils.stripMnemonic(string);
         int mn = StringUtils.getMnemonicKeyCode(string);
         // A key code of 0 means there is no mnemonic, and it is passed on as null.
         menuSpec = new MenuSpec(menuLabel, (mn != 0) ? new Integer(mn) : null, null);
      }
      return menuSpec;
   }

   //-----------------------------------------------------------------------
   /**
    * Cache MenuSpec for the view
    */
   private MenuSpec menuSpec;
}
