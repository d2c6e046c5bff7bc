/*
 * Registers the tag library commands and acts as their controller. menuWillShow builds the shared
 * static actions and menu items once, then adds them to the context menu. A tag library node gets
 * add-tag, plus add-tag-file unless its descriptor is version 1.1 or 1.2. A Java source that a tag
 * library declares and that is a JspTag subtype gets the add-attribute, add-scripting and
 * remove-tag items. handleEvent matches the action by identity against those static actions,
 * checks that the tag library can be read, and opens the matching dialog or wizard. _removeTag
 * edits the descriptor itself.
 */
package oracle.jdevimpl.jsp.wizards.taglib;

import java.net.URL;
import java.util.Collections;
import java.util.Iterator;

import javax.swing.JMenuItem;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.MenuManager;
import oracle.ide.editor.Editor;
import oracle.ide.editor.EditorManager;
import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.UpdateMessage;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.ModelUtil;
import oracle.ide.wizard.Wizard;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.JDeveloperMenuConstants;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.jdeveloper.xml.j2ee.tld.Tag;
import oracle.jdeveloper.xml.j2ee.tld.Taglib;
import oracle.jdeveloper.xml.j2ee.tld.TaglibNode;
import oracle.jdevimpl.resource.WizardsArb;
import oracle.jdevimpl.webapp.jsp.tag.JspTagFileWizard;

/**
 * This controller handles the tag library actions: adding tags, tag files,
 * attributes and scripting variables, and removing tags.
 * In addition it adds these actions to the context menu depending on
 * what node is selected.
 * <p>
 */
public final class Runner implements Controller,  ContextMenuListener {


  // register command IDs
  public static final int  ADD_ATTRIBUTE_COMMAND =
                           Ide.findOrCreateCmdID(
                           "oracle.jdevimpl.jsp.wizards.taglib.TagRunner.ADDATTRIBUTE"
                           );

  /**
   * Each command id is found or created under its string key, so every Runner sees the same ids.
   */
  public static final int ADD_SCRIPTING_COMMAND =
                           Ide.findOrCreateCmdID(
                           "oracle.jdevimpl.jsp.wizards.taglib.TagRunner.ADDSCRIPTING"
                           );

  public static final int ADD_TAG_COMMAND  =
                           Ide.findOrCreateCmdID(
                           "oracle.jdevimpl.jsp.wizards.taglib.TagRunner.ADDTAG"
                           );

  public static final int ADD_TAG_FILE_COMMAND =
                           Ide.findOrCreateCmdID(
                           "oracle.jdevimpl.jsp.wizards.taglib.TagRunner.ADDTAGFILE"
                           );

  public static final int EDIT_TAG_COMMAND =
                           Ide.findOrCreateCmdID(
                           "oracle.jdevimpl.jsp.wizards.taglib.TagRunner.EDITTAG"
                           );

  public static final int  REMOVE_TAG_COMMAND  =
                           Ide.findOrCreateCmdID(
                           "oracle.jdevimpl.jsp.wizards.taglib.TagRunner.REMOVETAG"
                           );

    // share the IDE Actions
  private static IdeAction _addAttributeAction = null;
  private static IdeAction _addScriptingAction = null;
  private static IdeAction _addTagAction = null;
  private static IdeAction _addTagFileAction = null;
  private static IdeAction _editTagAction = null;
  private static IdeAction _removeTagAction = null;

  /**
   * The menu items are static, so the items built by the first instance are the ones every
   * instance adds.
   */
  private static JMenuItem ADD_ATTRIBUTE_MENU;
  private static JMenuItem ADD_SCRIPTING_MENU;
  private static JMenuItem ADD_TAG_MENU;
  private static JMenuItem ADD_TAG_FILE_MENU;
  private static JMenuItem REMOVE_TAG_MENU;

  /**
   * Set once buildMenus has run; _build checks it so actions and items are created only once.
   */
  private static boolean menusBuilt = false;

  /**
   * Maps a Java source URL to the tag library node that declares it.
   */
  private TaglibManager _taglibManager;

  void initFields() {
    _taglibManager = TaglibManager.getInstance();
  }

  public Runner() {
    initFields();
  }

  private void addMnemonics(IdeAction action, String mnemonic) {
    // The mnemonic is the character after the first '&': "&Add Tag" gives 'A'. Without an '&',
    // indexOf returns -1 and the first character is used.
    int mindex=mnemonic.indexOf("&");
    action.putValue("MnemonicKey",new Integer(mnemonic.charAt(mindex+1)));
  }

  private IdeAction getAction(int CommandID,String cmdClass,String name) {
    // Registering this Runner as controller is what routes the action to handleEvent and update.
    IdeAction action = IdeAction.get(CommandID, cmdClass,name);
    action.addController(this);
    this.addMnemonics(action,name);
    return action;
  }

  /**
   * The edit-tag action is created here, but no menu item is made for it.
   */
  private void buildMenus() {
    MenuManager mgr = Ide.getMenubar();
    String _deleteTagStr = WizardsArb.getString(232);
    String _customizeStr = WizardsArb.getString(233);
    String _addAttrStr = WizardsArb.getString(234);
    String _addScriptingStr = WizardsArb.getString(236);
    _addAttributeAction = getAction(ADD_ATTRIBUTE_COMMAND,null, _addAttrStr);
    _addScriptingAction = getAction(ADD_SCRIPTING_COMMAND,null, _addScriptingStr);
    _addTagAction = getAction(ADD_TAG_COMMAND, null, WizardsArb.getString(230));
    _addTagFileAction = getAction(ADD_TAG_FILE_COMMAND, null, WizardsArb.getString(231));
    _editTagAction = getAction(EDIT_TAG_COMMAND, null, _customizeStr);
    _removeTagAction = getAction(REMOVE_TAG_COMMAND, null, _deleteTagStr);

    ADD_ATTRIBUTE_MENU  = mgr.createMenuItem(_addAttributeAction);
    ADD_SCRIPTING_MENU  = mgr.createMenuItem(_addScriptingAction);
    ADD_TAG_MENU = mgr.createMenuItem(_addTagAction);
    ADD_TAG_FILE_MENU = mgr.createMenuItem(_addTagFileAction);
    REMOVE_TAG_MENU  = mgr.createMenuItem(_removeTagAction);
  }


  /**
   * Invoked when the context menu is about to be shown.
   * Adds the tag library items when a tag library or a tag
   * handler source is selected.
   */
  public void menuWillShow(ContextMenu popup) {
    Context context = popup.getContext();
    // Without a context or a selected element, no items are added.
    if (context == null) {
      return;
    }

    Element element = context.getElement();

    if (element == null) {
      return;
    }

    if (element instanceof Node) {
      Node node = (Node) element;

      if (node instanceof TaglibNode) {
        TaglibNode tgNode = (TaglibNode) node;

      try {
        // The static items stay null until the first build, so _build must run before any
        // popup.add.
        _build();
        tgNode.save();
        popup.add(this.ADD_TAG_MENU,
                          JDeveloperMenuConstants.SECTION_NAV_TAGLIB_NODE_CTXT_MENU
                         );

        // A null version or any version other than the two DTD identifiers also offers
        // add-tag-file. A 1.1 or 1.2 descriptor gets only add-tag. An exception from save or the
        // version check goes to checkError, and the items not yet added are skipped.
        String version = tgNode.getDescriptorVersion();
        if( version == null ||
            (!version.equals("http://java.sun.com/j2ee/dtds/web-jsptaglibrary_1_1.dtd") &&
             !version.equals("http://java.sun.com/dtd/web-jsptaglibrary_1_2.dtd") )
        ) {
          popup.add(this.ADD_TAG_FILE_MENU,
                          JDeveloperMenuConstants.SECTION_NAV_TAGLIB_NODE_CTXT_MENU
                         );
         }
        }
        catch(Exception ex) {
          tgNode.checkError(ex);
        }
      }
      else if (node instanceof JavaSourceNode) {
        Element[] selection = context.getSelection();
        // The source items are offered only when exactly one element is selected.
        if ((selection != null) && (selection.length == 1)) {
          URL nodeURL = node.getURL();
          // Only sources that a tag library declares can get the attribute, scripting and remove
          // items.
          if( _taglibManager.getTaglibNode(nodeURL) != null )  {
            JavaManager javaManager = JavaManager.getJavaManager(context.getProject());
            SourceFile sourceFile = javaManager.getSourceFile(nodeURL);
            if( sourceFile !=null )  {
              String classname = URLFileSystem.getName(nodeURL);
              SourceClass nodeSourceClass = sourceFile.getSourceClass(classname);
              // When the project cannot resolve JspTag, the lookup yields null and no items are
              // added.
              JavaClass jspTagClass = javaManager.getClass("javax.servlet.jsp.tagext.JspTag");
              if( jspTagClass != null &&
                  jspTagClass.isAssignableFrom(nodeSourceClass) )  {
                _build();
                popup.add(this.ADD_ATTRIBUTE_MENU,
                                                  JDeveloperMenuConstants.SECTION_NAV_TAGLIB_NODE_CTXT_MENU
                 );
                 popup.add(this.ADD_SCRIPTING_MENU,
                                                                    JDeveloperMenuConstants.SECTION_NAV_TAGLIB_NODE_CTXT_MENU
                 );
                 // The separator keeps remove-tag apart from the two add items.
                 popup.addSeparator();
                 popup.add(this.REMOVE_TAG_MENU,
                                                  JDeveloperMenuConstants.SECTION_NAV_TAGLIB_NODE_CTXT_MENU
                 );
              }
            }
          }
        }
      }
    }
  }

  public void menuWillHide(ContextMenu popup) { }
  /**
  * Perform the default action on this Context.
  *
  * @return TRUE if and only if the action was performed.
  */
  public boolean handleDefaultAction(Context context) {
    return false;
  }
  /**
   * Handle a menu command.  This method should return true
   * if the command was handled by this Controller, and false
   * if the command was not handled.  If the Controller returns
   * true, Ide will stop trying to handle the event.
   */
  public boolean handleEvent(IdeAction action, Context context) {
    if (context == null)
      return false;
    Element element = context.getElement();

    if( element == null )
      return false;

    // Actions are compared by identity with the static fields that buildMenus fills.
    if( action == _addTagAction ) {
      // The node found for the URL is cast to TaglibNode, and _taglibIsValid then checks that its
      // descriptor can be read.
      Node node = (Node)NodeFactory.find(context.getNode().getURL());
      if( _taglibIsValid((TaglibNode)node))
        return _invokeTagDialog(context);
    }
    else if( action == _addTagFileAction ) {
      Node node = (Node)NodeFactory.find(context.getNode().getURL());
      TaglibNode taglibNode = (TaglibNode)node;
      if( _taglibIsValid(taglibNode)) {

        // The wizard gets the tag library node before invoke.
        JspTagFileWizard  jspTagFileWizard = new JspTagFileWizard();
        jspTagFileWizard.setTaglibNode(taglibNode);
        jspTagFileWizard.invoke(context);
        return true;
      }
    }
    else if( action == _addAttributeAction ) {
      try {
        // Unlike add-tag, the descriptor here is looked up from the selected Java source's URL.
        TaglibNode node = _taglibManager.getTaglibNode(context.getNode().getURL());
        if(_taglibIsValid(node))
          return _invokeAttributeDialog(context);
      }
      catch( Exception ex ) {
        // Any exception while checking or opening the dialog reports the command as not handled.
        return false;
      }
    }
    else if( action == _addScriptingAction ) {
       TaglibNode node = _taglibManager.getTaglibNode(context.getNode().getURL());
      if(_taglibIsValid(node))
        return _invokeScriptingDialog(context);
    }
    else if(action == _removeTagAction) {
      // Remove and edit skip the tag library validity check.
      return _removeTag(context);
    }
    else if(action == _editTagAction) {
      return _editTag(context);
    }
    // Unknown actions, and add actions whose tag library cannot be read, are reported as not
    // handled.
    return false;

  }
  /**
  * Enables the add tag, add tag file, add attribute and add scripting
  * commands.
  *
  * @return true to indicate command was handled.
  */
  public boolean update(IdeAction action, Context context) {
    // Only the four add commands are enabled here; edit and remove return false and are left to
    // other controllers.
    int cmdId = action.getCommandId();
    if ( (cmdId == ADD_TAG_COMMAND) || (cmdId == ADD_TAG_FILE_COMMAND)
                                    || (cmdId == ADD_ATTRIBUTE_COMMAND)
                                    || (cmdId == ADD_SCRIPTING_COMMAND) )
    {
      action.setEnabled(true);
      return true;
    }
    return false;
  }

  private boolean _invokeTagDialog(Context ctx)
  {
    TagWizardInvoker _tagWizard = new TagWizardInvoker() ;
    return _tagWizard.start(ctx);
  }

  private boolean _invokeAttributeDialog(Context ctx)
  {
    AttributeDlg dlg = new AttributeDlg();
    // Every dialog here gets the legacy parameters as a single empty string before invoke.
    Wizard.setLegacyParams(ctx,new String[]{""});
    return dlg.invoke(ctx);
  }

  private boolean _invokeScriptingDialog(Context ctx) {
    ScriptingDlg dlg = new ScriptingDlg();
    Wizard.setLegacyParams(ctx,new String[]{""});
    return dlg.invoke(ctx);
  }

  private boolean _editTag(Context ctx) {
    TagDlg dlg = new TagDlg();
    Wizard.setLegacyParams(ctx,new String[]{""});
    return dlg.invoke(ctx);
  }

  private boolean _removeTag(Context context)
  {
    Node document = context.getNode();
    JavaSourceNode javaNode = (JavaSourceNode)NodeFactory.find(document.getURL());
    String pkg = javaNode.getPackage();
    // With package "com.x" and source "MyTag.java" this gives "com.x.MyTag.java", and cutting at
    // ".java" leaves "com.x.MyTag".
    String tagClass = (pkg.length() > 0 ? pkg + "." : "") + javaNode.getSourceFile();
    tagClass = tagClass.substring(0, tagClass.indexOf(".java") );
    try {
      TaglibNode node = _taglibManager.getTaglibNode( document.getURL());
      Taglib tg = node.getTaglib();
      ElementList tags = tg.getTags();
      int numTags = tags.size();
      // The first tag whose tag class matches is removed and the loop stops. Earlier tags whose
      // TEI class is that class have their TEI class cleared, and tags after the removed one are
      // not checked.
      for(int i=0; i<numTags; i++) {
        Tag tag = (Tag)tags.get(i);
        if( ModelUtil.areEqual(tag.getTagClass(), tagClass) )
        {
          tags.remove(i);
          break;
        }
        else if (ModelUtil.areEqual(tag.getTeiClass(), tagClass))
        {
          tag.setTeiClass(null);
        }
      }
      // The descriptor is committed and then saved, so the removal reaches the file.
      node.commit();
      node.save();

      // close any editor showing the source whose tag was removed
      EditorManager editorManager = EditorManager.getEditorManager();
      Iterator iter2 = editorManager.getAllEditors().iterator();
      while(iter2.hasNext()) {
        Editor e = (Editor)iter2.next();
        // Editors are matched by node identity. A child-removed message is sent for each matching
        // editor before that editor is closed.
        if(e.getContext().getNode() == javaNode) {
          UpdateMessage.fireChildRemoved(node, javaNode);
          editorManager.closeEditors(Collections.singletonList(e));
        }
      }
    }
    catch(Exception ex) {
      ex.printStackTrace();
    }
    // reported as handled even if updating the descriptor failed
    return true;
  }

  private final boolean _taglibIsValid(TaglibNode node) {
    try {
       // Reading the tag library is the validity test. A failure is passed to checkError and gives
       // false.
       node.getTaglib();
       return true;
    }
    catch(Exception ex) {
       node.checkError(ex);
    }
    return false;
  }

  private void _build() {
    // menusBuilt is static, so the build happens once for all Runner instances.
    if( !menusBuilt)  {
      buildMenus();
      menusBuilt = true;
    }
  }
}
