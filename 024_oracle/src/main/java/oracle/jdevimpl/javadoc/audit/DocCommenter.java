package oracle.jdevimpl.javadoc.audit;

import java.net.URL;
import java.util.Iterator;

import javax.swing.JComponent;
import javax.swing.JMenuItem;

import oracle.ide.Addin;
import oracle.ide.AddinManager;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.ceditor.CodeMenuConstants;
import oracle.ide.ceditor.OffsetNavigationPoint;
import oracle.ide.config.IdeSettings;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.Controller;
import oracle.ide.controller.DynamicMenuListener;
import oracle.ide.controller.IdeAction;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.explorer.ExplorerManager;
import oracle.ide.explorer.ExplorerWindow;
import oracle.ide.keyboard.KeyStrokeContextRegistry;
import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.navigation.NavigationManager;
import oracle.ide.net.URLFileSystem;
import oracle.ide.panels.Navigable;
import oracle.ide.vcs.VCSManager;
import oracle.ide.view.View;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceClassInitializer;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFieldVariable;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceMember;
import oracle.javatools.parser.java.v2.model.doc.SourceDocComment;
import oracle.javatools.parser.java.v2.model.doc.SourceDocDescription;
import oracle.jdeveloper.audit.AbstractAuditAddin;
import oracle.jdeveloper.audit.AuditManager;
import oracle.jdeveloper.audit.analyzer.Analyzer;
import oracle.jdeveloper.audit.analyzer.Rule;
import oracle.jdeveloper.audit.java.Visibility;
import oracle.jdeveloper.audit.service.Auditor;
import oracle.jdeveloper.audit.service.Profile;
import oracle.jdeveloper.audit.service.Transformer;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.javadoc.TagManager;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.jdevimpl.audit.core.DefaultAuditModel;
import oracle.jdevimpl.java.JavaAddin;
import oracle.jdevimpl.java.explorer.CodeElement;
import oracle.jdevimpl.java.explorer.JavaCodeElement;
import oracle.jdevimpl.java.explorer.ModifierElement;
import oracle.jdevimpl.javadoc.JavadocArb;

/**
 * Add Javadoc Comments
 */
public class DocCommenter extends AbstractAuditAddin
                          implements DynamicMenuListener, Controller, ContextMenuListener, CodeMenuConstants, Addin {

    /**
     * Static, so it is shared by every instance, including the ones created in addJavadocComments.
     */
    private static   boolean    _addinInitialized = false;
    /**
     * This is per instance and is set only by handleEvent.
     */
    private          boolean    _cmdInitialized = false;

    private          JMenuItem  _addDocComments;
    private          IdeAction  _addDocCommentsAction;

    public static final String JAVADOC_RULES  = "javadoc-rules";

    public static final String ADD_JAVADOC_CMD =
      "DocCommenter.ADD_JAVADOC_CMD";

    public static final int ADD_JAVADOC_CMD_ID =
      Ide.findOrCreateCmdID(ADD_JAVADOC_CMD);

    /**
     * Dynamic menu components to add.
     */
    private          JComponent[] _dynamicItems;

    /**
     * The default constructor
     */
    public DocCommenter() {
        super();
    }

    /**
     * Return an array of Java Analyzer classes
     */
    public Class[] getAnalyzers() {
        // The class object is cached in a static field on first use. A missing class surfaces as
        // NoClassDefFoundError.
        return new Class[] { docAnalyzerClass == null ? (docAnalyzerClass = classForName("oracle.jdevimpl.javadoc.audit.DocAnalyzer")) : docAnalyzerClass };
    }

    /**
     * Returns an array of auditing profiles
     */
    public Profile[] getProfiles() {
        return new Profile[] {
            new Profile(JAVADOC_RULES, "Javadoc Rules", getClass().getResource("Javadoc.xml"))
        };
    }

    /**
     * Initialization executed at IDE startup independent
     * of the implementation - that is both with and without UI.
     * <p>
     * Put any initialization logic in here that is
     * independent of UI or of any active component.
     */
    public void initializeAlways() {
        // The tag settings are loaded at startup, whether or not a UI exists.
        TagManager.getInstance().getSettings();

        _addinInitialized = true;
    }

    /**
     * Initialization executed at IDE startup when running with an
     * implementation that has a UI.
     * <p>
     * Put any initialization logic in here that is not otherwise
     * covered by the construction.
     */
    public void initializeUI() {
        // monitor IDE context menu events
        ExplorerManager.getExplorerManager().getContextMenu().addContextMenuListener(this);

        // create Options dialog
        String    desc  = JavadocArb.getString(JavadocArb.JAVADOC_OPTIONS_PAGE);
        Class     panel = javadocOptionsPanelClass == null ? (javadocOptionsPanelClass = classForName("oracle.jdevimpl.javadoc.JavadocOptionsPanel")) : javadocOptionsPanelClass;
        Navigable node  = new Navigable(desc, panel);

        JavaAddin addin =
          (JavaAddin)AddinManager.getAddinManager().getAddin(javaAddinClass == null ? (javaAddinClass = classForName("oracle.jdevimpl.java.JavaAddin")) : javaAddinClass);

        // With the Java addin present, the options panel nests under the Java options node.
        // Otherwise it is registered at the top level.
        if (addin != null) {
            Navigable javaNode = addin.getJavaNavigable();

            javaNode.addChildNavigable(node);
        }
        else {
            IdeSettings.registerUI(node);
        }

        // get localized strings
        String ADD_JAVADOC_CMD_NAME = JavadocArb.getString(JavadocArb.ADD_JAVADOC_CMD_NAME);
        Integer ADD_JAVADOC_CMD_MNEM = JavadocArb.getInteger(JavadocArb.ADD_JAVADOC_CMD_MNEMONIC);

        // create menu and menu item
        _addDocCommentsAction =
          IdeAction.get(ADD_JAVADOC_CMD_ID,
                        AddinManager.getAddinManager().getCommand(ADD_JAVADOC_CMD_ID, null),
                        ADD_JAVADOC_CMD_NAME,
                        CATEGORY_CODE_MENU,
                        ADD_JAVADOC_CMD_MNEM,
                        null,
                        null,
                        true);

        // This instance controls the action, so handleEvent and update receive its events.
        _addDocCommentsAction.addController(this);
        _initializeDynamicActions();

        // Add the dynamic actions menu listener; gatherDynamicActions(Context)
        // supplies the menu components to add.
        Ide.getMainWindow().addDynamicMenuListener(this);

        // load the default set of key strokes
        KeyStrokeContextRegistry keyRegistry = Ide.getKeyStrokeContextRegistry();
        // Default key bindings for the command come from this accelerator file on the addin's
        // class loader.
        keyRegistry.addAcceleratorDefinitionFile(getClass().getClassLoader(),
                                                 "oracle/jdevimpl/javadoc/audit/accelerators.xml");
    }

    /**
     * Setup menu for given menu and context
     */
    public void menuWillShow(final ContextMenu popup) {
        // A null popup or a popup without a context leaves the menu unchanged.
        Context context  = (popup != null)?popup.getContext() : null;

        if (context == null) {
            return;
        }

        View    view = context.getView();
        Element elem = context.getElement();

        //from within the context menu group
        if (_addDocComments == null) {
            // The menu item is created once and reused for every later popup.
            _addDocComments = popup.createMenuItem(_addDocCommentsAction,
                                                   440);
        }

        // The item appears only in explorer windows for modifier elements that have a source
        // offset. An offset of -1 means no position in the source.
        if ((view instanceof ExplorerWindow) &&
            (elem instanceof ModifierElement)
            ) {
            JavaCodeElement codeElement = (JavaCodeElement)elem;
            if (codeElement.getStartOffset() != -1) {
                popup.add(_addDocComments,
                          SECTION_SOURCE_CTXT_MENU_NON_EDITOR);
                update(_addDocCommentsAction,
                       context);
            }
        }
    }

    /**
     * No-op
     */
    public void menuWillHide(ContextMenu popup) {
    }

    /**
     * Not Implemented
     */
    public boolean handleDefaultAction(Context context) {
        return false;
    }

    /**
     * Handles events generated by the Javadoc command
     */
    public boolean handleEvent(IdeAction action, Context context) {
        int cmdID = action.getCommandId();

        if (cmdID == ADD_JAVADOC_CMD_ID) {
            // This relies on the context having a view, project and node, because getMemberAt does
            // not check for them.
            SourceMember member = getMemberAt(context);

            if (!_cmdInitialized) {
                _cmdInitialized = true;
            }

            if (member == null) {
                String title = JavadocArb.getString(JavadocArb.NO_MEMBER_TITLE);
                String msg   = JavadocArb.getString(JavadocArb.NO_MEMBER_MESSAGE);

                MessageDialog.error(Ide.getMainWindow(), msg, title, null);
                // Returning true marks the event as handled even though nothing was changed.
                return true;
            }

            Node node = context.getNode();

            // A read-only file is checked out first. If checkout fails, an error is shown and no
            // comments are added.
            if (node.isReadOnly()) {
                if (!VCSManager.getVCSManager().checkOutNode(node)) {
                    MessageDialog.error(Ide.getMainWindow(),
                                        JavadocArb.format(JavadocArb.CHECKOUT_FAILED_MESSAGE,
                                                          URLFileSystem.getPlatformPathName(node.getURL())),
                                        JavadocArb.getString(JavadocArb.CHECKOUT_FAILED_TITLE),
                                        null);
                    return true;
                }
            }

            // Comments are added before the caret is moved, so gotoCommentStart sees the new doc
            // comment.
            addJavadocComments(member, context);
            gotoCommentStart(member, context);
        }

        return true;
    }

    /**
     * Updates the enabled state of the Add Javadoc Comments command
     */
    public boolean update(IdeAction action, Context ctxt) {
        int    cmdID = action.getCommandId();
        boolean valid = false;

        if (cmdID == ADD_JAVADOC_CMD_ID) {
            boolean enabled = false;

            if (validateContext(ctxt)) {
                // Until the command has been handled once, it is enabled for any valid context
                // without looking up a member.
                if (!_cmdInitialized) {
                    enabled = true;
                }
                else {
                    View       view  = ctxt.getView();
                    Element[]  elems = ctxt.getSelection();
                    int        len   = (elems != null) ? elems.length : 0;

                    // In an explorer the command is considered only when exactly one element is
                    // selected. A null selection counts as zero.
                    boolean sourceOrElement =
                      (view instanceof CodeEditor) ||
                      (
                       (view instanceof ExplorerWindow) &&
                       len == 1
                       );

                    //enable this command only if there is something to add
                    //doccomments for in the selected file
                    if (sourceOrElement) {
                        enabled = (getMemberAt(ctxt) != null);
                    }
                }
            }

            action.setEnabled(enabled);
            valid = true;
        }

        // This returns true only for the Add Javadoc command, leaving other actions to other
        // controllers.
        return valid;
    }

    /**
     * Checks the context to see if there is an active Java project,
     * and if there is also a valid Java node in the context.
     */
    private boolean validateContext(Context context) {
        boolean validateOk = true;
        JavaSourceNode node = null;

        if (context != null &&
            (context.getProject() != null) &&
            (context.getNode() instanceof JavaSourceNode)) {

            node = (JavaSourceNode)context.getNode();

            // a read-only node is only usable when it is under version control
            if (node.isReadOnly() && !((VCSManager.getVCSManager() != null) &&
                                       VCSManager.getVCSManager().isVersioned(node.getURL()))) {
                validateOk = false;
            }
        }
        else {
            validateOk = false;
        }

        return validateOk;
    }

    /**
     * Checks to see if this DocCommenter has been initialized.
     * DocCommenters are initialized when initializeAlways() is called.
     */
    public static boolean isAddinInitialized() {
        return _addinInitialized;
    }

    public static void addJavadocComments(SourceMember member,
                                          Context      context) {
        // Calls made before initializeAlways() has run do nothing.
        if (!_addinInitialized) {
            return;
        }

        if (member == null) {
            member = getMemberAt(context);
        }

        if (member != null) {
            // A fresh instance is created only to reach the instance method buildDocProfile.
            DocCommenter fixer = new DocCommenter();

            // create Auditor and audit model
            AuditManager manager = AuditManager.getAuditManager();
            Auditor      auditor = manager.createAuditor(manager.createDefaultModelTypeFactory());

            try {
                // build the construct list
                if (auditor.addConstruct(member, context.getNode().getURL(), context.getProject(), 
                                         context.getWorkspace())) {
                    // build default profile
                    auditor.setVisitAncestors(false);
                    auditor.setVisitDescendants(false);

                    Profile          profile = fixer.buildDocProfile(member);

                    auditor.setProfile(profile);

                    DefaultAuditModel model =
                      new DefaultAuditModel(AuditManager.getAuditManager().createDefaultModelTypeFactory(),
                                            profile);

                    auditor.addAuditListener(model);

                    // run the audit
                    auditor.run();

                    // apply transforms to the node
                    Transformer transformer =
                      AuditManager.getAuditManager().createTransformer(model);

                    // The root of the audit model is passed, so every issue found by the audit is
                    // transformed.
                    transformer.setTransforms(new Object[] { model.getRoot() });

                    String label = JavadocArb.getString(JavadocArb.ADD_JAVADOC_CMD_NAME);

                    transformer.apply(label, context, null);
                }
            }
            catch (Exception e) {
                // report the failure; no comments are added
                MessageDialog.error(Ide.getMainWindow(), e.toString(),
                                    JavadocArb.getString(JavadocArb.ADD_JAVADOC_CMD_NAME), null);
            }
            finally {
                // The auditor is cleared whether the audit succeeded, failed or was never run.
                auditor.clear();
            }
        }
    }

    /**
     * Moves the caret to the proper position in the given
     * member's javadoc comment.
     *
     * @param member  Member whose comment is affected.
     * @param context Context of the member.
     */
    public static void gotoCommentStart(SourceMember member,
                                        Context context) {
        if ((member == null) ||
            (context == null)) {
            return;
        }

        SourceDocComment comment = member.getDocComment();

        if (comment != null) {
            SourceDocDescription description = comment.getDescription();

            int target;

            // empty description: go to its last character, otherwise to its start;
            // without a description: go just past the comment opener

            if (description != null) {
                // An all-whitespace description places the caret one before its end offset. Any
                // other description places it at its start.
                target = (description.getDocText().trim().length() == 0)
                         ? (description.getEndOffset() - 1)
                         : description.getStartOffset();
            }
            else {
                target = comment.getStartOffset() + 3;
            }

            NavigationManager mgr   = NavigationManager.getNavigationManager();
            OffsetNavigationPoint point = new OffsetNavigationPoint(context, target, 0);

            try {
                //move caret
                if (target == -1 || mgr == null) {
                    point.navigate();
                }
                else {
                    mgr.navigateTo(point);
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds an audit profile that enables the doc rules applying to
     * the given member.
     */
    private Profile buildDocProfile(SourceElement member) {
        // get analyzer
        DocAnalyzer profileAnalyzer = new DocAnalyzer();

        profileAnalyzer.setAutoGenScope(7);

        Profile profile = new Profile("jdev-auto-fix-javadoc", profileAnalyzer);

        // enable rules
        Iterator analyzers = profile.analyzers();

        while (analyzers.hasNext()) {
            Analyzer analyzer = (Analyzer)analyzers.next();

            // The cached class is compared first. If the cache is still null, the class is loaded
            // and cached here.
            if (analyzer.getClass() == docAnalyzerClass ||
                (analyzer.getClass() ==
                 (docAnalyzerClass == null ? (docAnalyzerClass = classForName("oracle.jdevimpl.javadoc.audit.DocAnalyzer")) : docAnalyzerClass))) {
                DocAnalyzer docAnalyzer = (DocAnalyzer)analyzer;
                Rule[]      rules       = docAnalyzer.getRules(member);
                Rule[]      allRules    = analyzer.getRules();

                for (int j = 0; j < allRules.length; j++) {
                    DocRule docrule  = (DocRule)allRules[j];

                    // only rules with a default transform that apply to the member
                    boolean enabled = (docrule.getDefaultTransform() != null) && 
                                       contains(rules, docrule);

                    docrule.setEnabled(enabled);

                    //enabled rules get private visibility
                    if (enabled) {
                        docrule.setVisibility(Visibility.PRIVATE);
                    }
                }
            }
        }

        return profile;
    }

     /*
      * Returns true if rules contains toFind, false otherwise.
      */
     private boolean contains( Rule[] rules, Rule toFind ) {
         // Rules are matched by name, not identity, so a rule from getRules(member) matches the
         // analyzer's own instance with the same name.
         String name = toFind.name();
         for ( int i=0; i < rules.length; i++ ) {
             if ( rules[i].name().equals(name) )
                 return true;
         }
         return false;
     }

    /**
     * Returns the Java member under the caret of the Java node in
     * the given Java project.
     */
    public static SourceMember getMemberAt(Context context) {
        SourceMember member = null;
        View        view   = context.getView();
        Project     project = context.getProject();
        JavaManager javaMgr = JavaManager.getJavaManager(project);

        URL url        = context.getNode().getURL();
        SourceFile  src = javaMgr.getSourceFile(url);

        if (view instanceof CodeEditor) {
            CodeEditor editor   = (CodeEditor)view;
            int        position = editor.getCaretPosition();

            member = getMemberAt(src, position);
        }
        else {
            Element selected = context.getElement();

            if (selected instanceof CodeElement) {
                // For an explorer element, its start offset stands in for the caret position.
                int position = ((CodeElement)selected).getStartOffset();

                member = getMemberAt(src, position);
            }
        }

        return member;
    }

    /**
     * Returns the Java member at the given offset in the given
     * SourceFile.  If the offset falls in a class body, a block or a
     * class initializer, this method returns null.
     *
     * @param src    Source file to search
     * @param offset Offset of caret in source window or code element
     *
     * @return null if the offset falls in the member body, otherwise the
     *              Java member for that location.
     */
    private static SourceMember getMemberAt(SourceFile src,
                                            int        offset) {
        // The walk runs from the innermost element at the offset outward through the parents. The
        // first element that decides the case wins.
        SourceElement element = src.getElementAt(offset);

        while (element != null) {
            // This is tested before the SourceMember branch, so an initializer is never returned
            // as a member and the walk stops there.
            if (element instanceof SourceClassInitializer) {
                return null;
            }
            
            if (element instanceof SourceMember) {
                if (element instanceof SourceClass) {
                  String text  = element.getText();
                  int    index = text.indexOf('{');

                  // The offset lies inside the class body once it is past the first '{' in the
                  // class text. For example, with the class starting at 100 and '{' at index 15,
                  // offsets up to 115 return the class and anything after returns null.
                  if (offset > (element.getStartOffset() + index)) {
                      return null;
                  }
                }

                // Field variables are never returned themselves. The walk continues to their
                // parent instead.
                if (!(element instanceof SourceFieldVariable)) {
                    return (SourceMember)element;
                }
            }

            // A caret inside a method body reaches the block before the method, so member bodies
            // yield null.
            if (element instanceof SourceBlock) {
                return null;
            }

            element = element.getParent();
        }

        return null;
    }

    private void _initializeDynamicActions() {
        JMenuItem addDocCommentsItem =
          Ide.getMenubar().createMenuItem(_addDocCommentsAction, 440);

        _dynamicItems = new JComponent[] { addDocCommentsItem };
    }

    public JComponent[] gatherDynamicActions(Context context) {
        View view = context.getView();

        // Dynamic items are offered only in a code editor on a Java source node. Otherwise an
        // empty array is returned, never null.
        if (( view instanceof CodeEditor)) {
            Node node = context.getNode();
            if ((node instanceof JavaSourceNode)) {
                return _dynamicItems;
            }
        }

        return new JComponent[0];
    }

    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            // The checked exception is turned into an Error, so callers need no throws clause.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    private static Class docAnalyzerClass; // cache for class
    private static Class javadocOptionsPanelClass;
    private static Class javaAddinClass;
}
