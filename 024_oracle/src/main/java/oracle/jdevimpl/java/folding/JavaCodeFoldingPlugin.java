package oracle.jdevimpl.java.folding;

import java.awt.Component;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import oracle.bali.share.nls.StringUtils;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.ceditor.CodeMenuConstants;
import oracle.ide.config.ClientSetting;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.keyboard.KeyStrokeContextRegistry;
import oracle.ide.model.Project;
import oracle.ide.view.View;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.editor.BasicDocument;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.folding.AbstractCodeFoldingPlugin;
import oracle.javatools.editor.folding.CodeFoldingMargin;
import oracle.javatools.editor.folding.CodeFoldingModel;
import oracle.javatools.editor.folding.CodeFoldingProvider;
import oracle.javatools.editor.folding.FoldingBlock;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceClassBody;
import oracle.javatools.parser.java.v2.model.SourceClassInitializer;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFieldVariable;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceImport;
import oracle.javatools.parser.java.v2.model.SourceMember;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.doc.SourceDocComment;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdevimpl.java.JavaArb;
import oracle.jdevimpl.java.JavaParserPlugin;

public class JavaCodeFoldingPlugin extends AbstractCodeFoldingPlugin
    implements JavaParserPlugin.HelperClient, CodeFoldingProvider {


  /**
   ** Creates and returns a Java code folding provider.
   **/
  protected CodeFoldingProvider createProvider() {
    return this;
  }


  /**
   ** Invokes from attach() to attach the JavaParserPlugin helper client.
   **/
  protected void attach(BasicEditorPane editorPane) {
    super.attach(editorPane);

    JavaParserPlugin.attachHelperClient(editorPane, this);
  }


  /**
   ** Invokes from detach() to detach the JavaParserPlugin helper client.
   **/
  protected void detach(BasicEditorPane editorPane) {
    // Interrupted before detaching, so no rebuild outlives the pane. A build that is still running
    // also stops at the next isValidBlock, which throws once the pane is gone.
    interruptUpdateThread();

    JavaParserPlugin.detachHelperClient(editorPane, this);

    super.detach(editorPane);
  }


  /**
   ** Creates and returns a JavaCodeFoldingModel for the specified editor
   ** pane, loaded with the folding tree of the current source file.
   ** Returns null if there is no source file.
   */
  public CodeFoldingModel createModel(BasicEditorPane editorPane) {
    // Without a source file there is no model and no folding for this pane.
    SourceFile sourceFile = getSourceFile();
    if (sourceFile == null)
      return null;

    // Create model
    BasicDocument document = (BasicDocument)editorPane.getDocument();
    JavaCodeFoldingModel model = new JavaCodeFoldingModel(document);

    JavaCodeFoldingOptions options = getCodeFoldingOptions();

    TextBuffer buffer = document.getTextBuffer();
    // The change id of the current text is stored with the root, so a later compile of the same
    // text does not trigger a rebuild.
    int changeId = buffer.getChangeId();
    // The first build uses the saved options; asynchronous rebuilds pass null instead.
    updateModelImmediate(model, sourceFile, changeId, options);

    return model;
  }


  /**
   ** Updates the model for the inserted range.
   */
  public void insertUpdate(CodeFoldingModel model,
                           int offset,
                           int length) {
    // An edit shifts offsets, so a tree still being built from the older text would be stale. The
    // updater is interrupted before the model adjusts its blocks.
    interruptUpdateThread();

    JavaCodeFoldingModel m = (JavaCodeFoldingModel)model;
    m.insertUpdate(offset, length);
    m.reload();
  }


  /**
   ** Updates the model for the removed range.
   */
  public void removeUpdate(CodeFoldingModel model, int offset, int length) {
    // Same as insertUpdate: stop any rebuild based on the text before the removal, then shift the
    // existing blocks.
    interruptUpdateThread();

    JavaCodeFoldingModel m = (JavaCodeFoldingModel)model;
    m.removeUpdate(offset, length);
    m.reload();
  }


  /**
   ** Returns the JPopupMenu for this plugin.
   */
  public JPopupMenu getPopupMenu() {
    // The menu is built once, on first request. A null entry in the array becomes a separator.
    if (popup == null) {
      IdeAction[] popupActions = {
        collapseJavadocAction,
        collapseMethodsAction,
        collapseAllAction,
        null,
        expandJavadocAction,
        expandMethodsAction,
        expandAllAction
        };

      popup = new JPopupMenu();
      for (int i = 0; i < popupActions.length; i++) {
        IdeAction action = popupActions[i];
        if (action != null) {
          JMenuItem item = Ide.getMenubar().createMenuItem(action);
          popup.add(item);
        }
        else
          popup.addSeparator();
      }
    }

    CodeFoldingMargin margin = getMargin();
    // Enablement is refreshed every time the menu is requested, because the margin may have no
    // model or no root yet.
    for (int i = popup.getComponentCount(); i-- > 0; ) {
      Component component = popup.getComponent(i);
      if (component instanceof AbstractButton) {
        AbstractButton button = (AbstractButton)component;
        Action action = button.getAction();
        if (action instanceof IdeAction)
          JavaCodeFoldingController.update((IdeAction)action, margin);
      }
    }

    return popup;
  }


  // ---
  // --- HelperClient implementation ---
  // --- 

  /**
   ** HelperClient interface: notifyCompileScheduled.
   */
  public void notifyCompileScheduled() {
  }


  /**
   ** HelperClient interface: notifyParseFinished.
   */
  public void notifyParseFinished(JavaManager javaManager,
                                  SourceFile sourceFile,
                                  int changeId,
                                  int elapsedDelay) {
  }


  /**
   ** HelperClient interface: notifyCompileFinished.
   */
  public void notifyCompileFinished(JavaManager javaManager,
                                    SourceFile sourceFile,
                                    int changeId,
                                    int elapsedDelay) {
    JavaCodeFoldingModel model = (JavaCodeFoldingModel)getModel();

    model.readLock();
    int lastChangeId;
    try {
      lastChangeId = model.getLastChangeId();
    }
    finally {
      model.readUnlock();
    }

    // Rebuild only when the compiled text differs from the text the current root was built from.
    // The change id is stored with the root by setRoot, and it is read under the model's read
    // lock.
    if (changeId != lastChangeId)
      updateModelAsync(model, sourceFile, changeId);
  }


  // ---
  // --- Internal ---
  // --- 


  /**
   ** Update the model immediately.
   ** Creates a new folding tree for the Java source on the calling thread
   ** and installs it as the model's root on the event dispatch thread.
   */
  private void updateModelImmediate(final JavaCodeFoldingModel model,
                                    final SourceFile sourceFile,
                                    final int changeId,
                                    JavaCodeFoldingOptions options) {
    final Object root;
    try {
      root = createFoldingTree(model, sourceFile, options);
    }
    catch (InterruptedException ex) {
      return;
    }
    catch (Exception ex) {
      // Any other failure is printed and the model is left unchanged, rather than installing a
      // partial tree.
      ex.printStackTrace();
      return;
    }

    // The root is installed on the event dispatch thread. The caret offset is read first, and the
    // blocks enclosing it are then expanded, so the caret never ends up hidden inside a folded
    // block of the new tree.
    Runnable doFinished = new Runnable() {
      public void run() {
        BasicEditorPane editorPane = getEditorPane();
        // The pane is null once the plugin is detached. A tree that finishes after that is
        // discarded.
        if (editorPane != null) {
          CodeFoldingMargin margin = getMargin();
          int           offset = editorPane.getCaretPosition();

          // The change id is stored with the root; notifyCompileFinished compares later compiles
          // against it.
          model.setRoot(root, changeId);

          margin.expandEnclosingBlocks(offset);
          margin.repaint();
        }
      }
    };

    // On the event dispatch thread the root is set before this method returns, so createModel
    // hands back a model that is already loaded. From the updater thread the work is queued
    // instead.
    if (!SwingUtilities.isEventDispatchThread())
      SwingUtilities.invokeLater(doFinished);
    else
      doFinished.run();
  }


  /**
   ** Update the model asynchronously.
   ** This is special convenience method that asynchronously recreate
   ** the folding tree.
   */
  private final void updateModelAsync(final JavaCodeFoldingModel model,
                                      final SourceFile sourceFile,
                                      final int changeId) {
    // At most one updater thread runs at a time. A compile that finishes while one is running is
    // ignored. The next edit or detach interrupts the running thread and clears this field, so a
    // later compile can start a fresh one.
    if (modelUpdateThread != null)
      return;

    Runnable doUpdate = new Runnable() {
      public void run() {
        // Null options means blocks without a match in the old tree start expanded, because every
        // option test falls back to expanded when options is null. Matched blocks keep their old
        // state through reconcileFoldingState.
        updateModelImmediate(model, sourceFile, changeId, null);
        // Cleared once the run ends, unless a newer updater has taken its place, so the next
        // compile notification can start another updater.
        if (modelUpdateThread == Thread.currentThread())
          modelUpdateThread = null;
      }
    };

    modelUpdateThread = new Thread(doUpdate, "Java Code Folding Updater");
    // Minimum priority keeps the rebuild from competing with the event dispatch thread while the
    // user types.
    modelUpdateThread.setPriority(Thread.MIN_PRIORITY);
    modelUpdateThread.start();
  }


  protected JPopupMenu popup;


  /**
   * Non-null only while an updater thread is running and has not been interrupted.
   */
  protected Thread modelUpdateThread;


  /**
   ** Interrupts existing model update thread.
   */
  private final void interruptUpdateThread() {
    if (modelUpdateThread != null) {
      modelUpdateThread.interrupt();
      modelUpdateThread = null;
    }
  }


  /**
   ** Creates a whole new folding tree for the specified source file.
   ** After the model is created, it scans the existing model, so it can
   ** preserve the expanded/collapse state on the nodes whenever possible.
   **
   */
  protected Object createFoldingTree(CodeFoldingModel model,
                                     SourceFile sourceFile,
                                     JavaCodeFoldingOptions options)
    throws InterruptedException {

    // Create a new tree.
    AbstractJavaFoldingBlock newRoot = createFoldingTree(sourceFile, options);

    // After the tree is created, go through the tree and record
    // the stated of the folding blocks.
    model.readLock();
    // The read lock is held while the old tree's expansion states are read.
    try {
      AbstractJavaFoldingBlock oldRoot;
      oldRoot = (AbstractJavaFoldingBlock)model.getRoot();

      // On the first build there is no old root, so every block keeps the default from the
      // options.
      if (oldRoot != null) {
        reconcileFoldingState(oldRoot, newRoot);
      }
    }
    finally {
      model.readUnlock();
    }

    // Checked after reconciliation, so an interrupt that arrives late still keeps the tree from
    // being installed.
    checkIfInterrupted();

    return newRoot;
  }


  protected AbstractJavaFoldingBlock createFoldingTree(SourceFile sourceFile,
   JavaCodeFoldingOptions options) throws InterruptedException {
    return createFileBlock(sourceFile, options);
  }


  /**
   ** Matches up the old tree with the new tree.
   ** For all nodes that matches up, the expanded state is preserved.
   ** For blocks that gets changed this is reset to the block class
   ** default.
   */
  protected void reconcileFoldingState(AbstractJavaFoldingBlock oldBlock,
                                       AbstractJavaFoldingBlock newBlock) 
    throws InterruptedException {

    // Blocks are matched by getId only among the children of blocks that themselves matched. A
    // block whose id changed, or whose parent did not match, keeps the default state it was
    // created with.
    checkIfInterrupted();

    HashMap childMap = new HashMap();
    for (Iterator it = oldBlock.getChildren(); it.hasNext(); ) {
      AbstractJavaFoldingBlock oldChild;
      oldChild = (AbstractJavaFoldingBlock)it.next();

      checkIfInterrupted();

      Object key = oldChild.getId();
      // If two old siblings share an id, the later one replaces the earlier in the map, so only
      // that one can be matched.
      childMap.put(key, oldChild);
    }

    for (Iterator it = newBlock.getChildren(); it.hasNext(); ) {
      AbstractJavaFoldingBlock newChild;
      newChild = (AbstractJavaFoldingBlock)it.next();

      checkIfInterrupted();

      Object                  key = newChild.getId();
      // remove rather than get, so each old block passes its state to at most one new block.
      AbstractJavaFoldingBlock oldChild =
        (AbstractJavaFoldingBlock)childMap.remove(key);

      if (oldChild != null) {
        boolean isExpanded = oldChild.isExpanded();
        newChild.setExpanded(isExpanded);
      }

      // Recursion happens only for matched pairs. Below an unmatched block, every descendant keeps
      // its default.
      if (oldChild != null)
        reconcileFoldingState(oldChild, newChild);
    }
  }


  /**
   ** Checks if the thread was interrupted.
   ** When the thread was interrupted, throws a {@link InterruptedException}.
   ** Note that this function call clears the interrupted flag.
   */
  protected void checkIfInterrupted()
    throws InterruptedException {
    // Thread.interrupted clears the flag. After this throws, the thread no longer reports itself
    // as interrupted, so callers rely on the exception alone.
    if (Thread.interrupted())
      throw new InterruptedException();
  }


  /**
   ** Returns the Context of the code editor of this plugin's editor pane.
   ** Besides the node, it holds the Project within which the node is
   ** defined, which is needed for the model creation.
   */
  protected Context getContext() {
    return CodeEditor.getContext(getEditorPane());
  }


  /**
   ** Returns the associated project for this plugin.
   **
   ** Preferrably the project of the node is used or, in lieu of this
   ** information, the active project, or else the default project.
   */
  protected Project getProject() {
    Context   context = getContext();
    // Falls back from the node's project to the active project, then to the default project.
    Project project = context.getProject();
    if (project == null) {
      project = Ide.getActiveProject();
      if (project == null)
        project = Ide.getDefaultProject();
    }
    return project;
  }


  /**
   ** Returns the source file for the URL of the associated node.
   */
  protected SourceFile getSourceFile() {
    Project project = getProject();
    JavaManager javaManager = JavaManager.getJavaManager(project); 

    Context context = getContext();
    URL url = context.getNode().getURL();

    return javaManager.getSourceFile(url);
  }


  /**
   ** Creates and returns a JavaFileBlock for the given source file.
   ** Depending upon the specified options, adds references to embedded
   ** elements.
   */
  protected JavaFileBlock createFileBlock(SourceFile sourceFile,
                                          JavaCodeFoldingOptions options)
    throws InterruptedException {

    JavaFileBlock fileBlock;
    fileBlock = new JavaFileBlock(sourceFile);

    // The imports block, when present, is the first child of the file block.
    addSourceImportBlock(sourceFile, options, fileBlock);

    addChildBlocks(sourceFile, options, fileBlock);

    return fileBlock;
  }


  /** 
   ** Creates and returns a JavaImportsBlock for the given source file.
   ** Returns null if there are no imports in this file.
   */
  protected JavaImportsBlock createImportBlock(SourceFile sourceFile,
                                               JavaCodeFoldingOptions options)
    throws InterruptedException {

    // Go through the imports and find the minimum and maximum offsets
    int beginOffset = Integer.MAX_VALUE;
    // Begin starts at Integer.MAX_VALUE and end at 0, so the first import sets both. With imports
    // spanning 10–25 and 26–40, the region is 10–40, including anything that lies between the
    // statements.
    int endOffset = 0;

    List imports = sourceFile.getSourceImports();
    // No imports means no imports block.
    if (imports.isEmpty())
      return null;

    for (Iterator it = imports.iterator(); it.hasNext(); ) {
      SourceImport stmt;
      stmt = (SourceImport)it.next();

      beginOffset = Math.min(beginOffset, stmt.getStartOffset());
      endOffset = Math.max(endOffset, stmt.getEndOffset());
    }

    // check if the imports region can be folded
    if (isValidBlock(beginOffset, endOffset, "import ...;")) {
      // Null options leaves the imports expanded; otherwise the block starts folded when the
      // option says to fold imports.
      boolean isExpanded = (options != null)
        ? !options.getFoldImports()
        : true;

      return new JavaImportsBlock(beginOffset, endOffset, isExpanded);
    }

    return null;
  }


  /**
   ** Creates and returns a JavaClassBlock for the given class.
   ** Depending upon the specified options, adds references to embedded
   ** elements.
   **
   ** Returns null if the class block is invalid.
   */
  protected JavaClassBlock createClassBlock(SourceClass sourceClass,
                                            JavaCodeFoldingOptions options)
    throws InterruptedException {
    boolean isExpanded;
    // Anonymous is tested before member class. Any other class, such as a top-level one, always
    // starts expanded.
    if (sourceClass.isAnonymous()) {
      isExpanded = (options != null)
        ? !options.getFoldAnonymousClasses()
        : true;
    }
    else if (sourceClass.isMemberClass()) {
      isExpanded = (options != null)
        ? !options.getFoldInnerClasses()
        : true;
    }
    else
      isExpanded = true;

    SourceClassBody body = sourceClass.getSourceBody();
    // A class without a foldable body gets no block, and its members are then not scanned for
    // blocks.
    if (isValidBlock(body, "{...}")) {
      JavaClassBlock classBlock = new JavaClassBlock(sourceClass, isExpanded);

      addChildBlocks(body, options, classBlock);

      return classBlock;
    }

    return null;
  }


  /**
   ** Creates and returns a JavaMethodBlock for the given method.
   ** Depending upon the specified options, adds references to embedded
   ** elements.
   **
   ** Returns null if the method block is invalid.
   */
  protected JavaMethodBlock createMethodBlock(SourceMethod sourceMethod,
                                              JavaCodeFoldingOptions options,
                                              boolean isFolded)
    throws InterruptedException {

    SourceBlock body = sourceMethod.getBlock();
    if (isValidBlock(body, "{...}")) { 
      // The block takes the expanded state, so the folded flag is inverted.
      JavaMethodBlock methodBlock = new JavaMethodBlock(sourceMethod, !isFolded);
      addChildBlocks(body, options, methodBlock);
      return methodBlock;
    }

    return null;
  }


  /**
   ** Creates and returns a JavaInitializerBlock for the given initializer.
   ** Depending upon the specified options, adds references to embedded
   ** elements.
   **
   ** Returns null if the initializer block is invalid.
   */
  protected JavaInitializerBlock createInitializerBlock(
                                                SourceClassInitializer sourceInitializerBlock, 
                                                JavaCodeFoldingOptions options,
                                                boolean isFolded)
    throws InterruptedException {

    SourceBlock body = sourceInitializerBlock.getBlock();
    if (isValidBlock(body, "{...}")) { 
      JavaInitializerBlock initializerBlock;
      initializerBlock = new JavaInitializerBlock(sourceInitializerBlock, !isFolded);

      addChildBlocks(body, options, initializerBlock);

      return initializerBlock;
    }

    return null;
  }


  /**
   ** Creates and returns a JavadocBlock for the given element.
   **
   ** Returns null if there is no doc comment or the javadoc block is invalid.
   */
  protected JavadocBlock createDocCommentBlock(SourceMember sourceMember,
                                               JavaCodeFoldingOptions options)
    throws InterruptedException {

    SourceDocComment sourceDocComment = sourceMember.getDocComment();
    if (sourceDocComment != null &&
        isValidBlock(sourceDocComment, "/**...*/")) {
      boolean isExpanded = (options != null)
        ? !options.getFoldJavadoc()
        : true;

      return new JavadocBlock(sourceMember, isExpanded);
    }


    return null;
  }


  /**
   ** Adds child blocks for the given element.
   */
  protected void addChildBlocks(SourceElement sourceElement,
                                JavaCodeFoldingOptions options,
                                FoldingBlock foldingBlock)
    throws InterruptedException {

    for (Iterator it = sourceElement.getChildren().iterator(); it.hasNext(); ) {
      SourceElement sourceBlock = (SourceElement)it.next();

      checkIfInterrupted();

      addSourceBlock(sourceBlock, options, foldingBlock);
    }
  }


  /**
   ** Adds folding block for the given source element.
   */
  protected void addSourceBlock(SourceElement sourceBlock,
                                JavaCodeFoldingOptions options,
                                FoldingBlock foldingBlock) 
    throws InterruptedException {

    int kind = sourceBlock.getSymbolKind();
    // The comments give the symbol kind for each code. Kinds not listed are searched recursively,
    // so classes nested inside statements or expressions still get blocks.
    if (kind == 3) { // class
      SourceClass sourceClass = (SourceClass)sourceBlock;
      addSourceClassBlock(sourceClass, options, foldingBlock);
    }
    else if (kind == 5) { // class initializer
      SourceClassInitializer sourceInitializerBlock;
      sourceInitializerBlock = (SourceClassInitializer)sourceBlock;
      // Null options leaves initializers, constructors and methods unfolded.
      boolean isFolded = (options != null)
        ? options.getFoldInitializers()
        : false;

      addSourceInitializerBlock(sourceInitializerBlock, options, 
                                isFolded, foldingBlock);
    }
    else if (kind == 6) { // constructor
      SourceMethod sourceMethod = (SourceMethod)sourceBlock;
      boolean isFolded = (options != null)
        ? options.getFoldConstructors()
        : false;

      addSourceMethodBlock(sourceMethod, options, isFolded, foldingBlock);
    }
    else if (kind == 19) { // method
      SourceMethod sourceMethod = (SourceMethod)sourceBlock;
      boolean isFolded = (options != null)
        ? options.getFoldMethods()
        : false;

      addSourceMethodBlock(sourceMethod, options, isFolded, foldingBlock);
    }
    else if (kind == 10) { // field
      SourceFieldVariable field;
      field = (SourceFieldVariable)sourceBlock;
      addSourceFieldBlock(field, options, foldingBlock);
    }
    else // all other blocks...
      addChildBlocks(sourceBlock, options, foldingBlock);
  }


  /**
   ** Adds folding block for the given source imports element.
   */
  protected void addSourceImportBlock(SourceFile sourceFile, 
                                      JavaCodeFoldingOptions options,
                                      FoldingBlock foldingBlock)
    throws InterruptedException {
    FoldingBlock child = createImportBlock(sourceFile, options);
    if (child != null)
      foldingBlock.add(child);
  }


  /**
   ** Adds folding block for the given source class element.
   */
  protected void addSourceClassBlock(SourceClass sourceClass,
                                     JavaCodeFoldingOptions options,
                                     FoldingBlock foldingBlock)
    throws InterruptedException {

    // The doc comment block is added as a sibling placed before the member's own block, not as its
    // child.
    addDocCommentBlock(sourceClass, options, foldingBlock);

    FoldingBlock child = createClassBlock(sourceClass, options);
    if (child != null)
      foldingBlock.add(child);
  }


  /**
   ** Adds folding block for the given source constructor/method element.
   */
  protected void addSourceMethodBlock(SourceMethod sourceMethod, 
                                      JavaCodeFoldingOptions options,
                                      boolean isFolded,
                                      FoldingBlock foldingBlock)
    throws InterruptedException {

    addDocCommentBlock(sourceMethod, options, foldingBlock);

    FoldingBlock child = createMethodBlock(sourceMethod, options, isFolded);
    if (child != null)
      foldingBlock.add(child);
  }


  /**
   ** Adds folding block for the given source initializer element.
   */
  protected void addSourceInitializerBlock(SourceClassInitializer sourceInitializerBlock,
                                           JavaCodeFoldingOptions options,
                                           boolean isFolded,
                                           FoldingBlock foldingBlock)
    throws InterruptedException {

    addDocCommentBlock(sourceInitializerBlock, options, foldingBlock);

    FoldingBlock child = createInitializerBlock(sourceInitializerBlock, 
                                                options, 
                                                isFolded);
    if (child != null)
      foldingBlock.add(child);
  }


  /**
   ** Adds folding block for the given source field element.
   */
  protected void addSourceFieldBlock(SourceFieldVariable sourceField,
                                     JavaCodeFoldingOptions options,
                                     FoldingBlock foldingBlock)
    throws InterruptedException {
    addDocCommentBlock(sourceField, options, foldingBlock);
    // A field has no block of its own. Its children are scanned, so foldable elements nested in it
    // are found.
    addChildBlocks(sourceField, options, foldingBlock);
  }


  /**
   ** Convenience method that adds the documentation comment folding block
   ** for the specified source member.  
   */
  protected void addDocCommentBlock(SourceMember sourceMember,
                                    JavaCodeFoldingOptions options,
                                    FoldingBlock foldingBlock) 
    throws InterruptedException {

    FoldingBlock child = createDocCommentBlock(sourceMember, options);
    if (child != null)
      foldingBlock.add(child);
  }


  /**
   ** Checks if the given source element is one that can be folded.
   */
  protected boolean isValidBlock(SourceElement sourceElement, String replacement)
    throws InterruptedException {

    if (sourceElement != null) {
      int startOffset = sourceElement.getStartOffset();
      int endOffset = sourceElement.getEndOffset();

      return isValidBlock(startOffset, endOffset, replacement);
    }
    else
      return false;
  }


  /**
   ** Checks if the given start/end offsets represent a region is one that
   ** can be folded.
   */
  protected boolean isValidBlock(int startOffset,
                              int endOffset,
                              String replacement) 
    throws InterruptedException {

    // The region can be folded if it is longer than its replacement text
    // or spans more than one line.
    BasicEditorPane editorPane = getEditorPane();
    // A detached pane abandons the whole build the same way an interrupt does.
    if (editorPane == null)
      throw new InterruptedException();

    // The replacement text is used only for its length. For example, a body from 100 to 108
    // (length 8) beats "{...}" (length 5) and can fold. A body "{}" of length 2 on one line cannot
    // fold, but the same body spread over two lines can.
    int length            = endOffset - startOffset;
    int replacementLength = replacement.length();

    if (length > replacementLength)
      return true;
    else {
      int startLine = editorPane.getLineFromOffset(startOffset);
      // The end offset is tested too, so a short region still folds when it crosses a line break.
      int endLine = editorPane.getLineFromOffset(endOffset);
      return (startLine != endLine);
    }
  }

  /**
   ** Returns the java code folding collapsing options.
   ** Use this method to determine if a particular block should
   ** have its options folded.
   **
   ** Options are association with the Java client.
   */
  protected static JavaCodeFoldingOptions getCodeFoldingOptions() {
    ClientSetting settings;
    // Options are read fresh on each call, so changes take effect at the next model creation.
    // Every use here treats null options as all-expanded.
    settings = ClientSetting.findOrCreate("oracle.jdeveloper");

    return (JavaCodeFoldingOptions)
      settings.getData("JavaCodeFoldingOptions");
  }


  /**
   * The checked ClassNotFoundException is wrapped in an unchecked error, so this can be called
   * from the static initializer.
   */
  static Class loadClass(String name) {
    try {
      return Class.forName(name);
    }
    catch (ClassNotFoundException e) {
      NoClassDefFoundError error;
      error = new NoClassDefFoundError(e.getMessage());
      throw error;
    }
  }


  /**
   * One shared controller serves all six folding actions, whatever pane is focused. The margin
   * comes from the context each time.
   */
  private final static class JavaCodeFoldingController
    implements Controller {


    // ---------------------------------------------------------------------
    // --- Interface: Controller
    // ---------------------------------------------------------------------


    public boolean update(IdeAction action, Context context) {
      CodeFoldingMargin margin;
      margin = getCodeFoldingMargin(context);

      return update(action, margin);
    }


    public boolean handleEvent(IdeAction action, Context context) {
      CodeFoldingMargin margin;
      margin = getCodeFoldingMargin(context);

      int cmdId = action.getCommandId();
      if (cmdId == COLLAPSE_ALL_CMD_ID) {
        // A null block class applies the change to every block.
        setExpansion(margin, null, false); // All blocks
        return true;
      }
      else if (cmdId == COLLAPSE_JAVADOC_CMD_ID) {
        // The block classes are loaded once and cached in static fields shared by all uses.
        Class javadocBlockClass = this.javadocBlockClass;

        if (javadocBlockClass == null) {
          this.javadocBlockClass = javadocBlockClass = loadClass("oracle.jdevimpl.java.folding.JavadocBlock");
        }
        setExpansion(margin, javadocBlockClass, false);
        return true;
      }
      else if (cmdId == COLLAPSE_METHODS_CMD_ID) {
        Class methodBlockClass = this.methodBlockClass;

        if (methodBlockClass == null) {
          this.methodBlockClass = methodBlockClass = loadClass("oracle.jdevimpl.java.folding.JavaMethodBlock");
        }
        setExpansion(margin, methodBlockClass, false);
        return true;
      }
      else if (cmdId == EXPAND_ALL_CMD_ID) {
        setExpansion(margin, null, true); // All blocks
        return true;
      }
      else if (cmdId == EXPAND_JAVADOC_CMD_ID) {
        Class javadocBlockClass = this.javadocBlockClass;

        if (javadocBlockClass == null) {
          this.javadocBlockClass = javadocBlockClass = loadClass("oracle.jdevimpl.java.folding.JavadocBlock");
        }
        setExpansion(margin, javadocBlockClass, true);
        return true;
      }
      else if (cmdId == EXPAND_METHODS_CMD_ID) {
        Class methodBlockClass = this.methodBlockClass;

        if (methodBlockClass == null) {
          this.methodBlockClass = methodBlockClass = loadClass("oracle.jdevimpl.java.folding.JavaMethodBlock");
        }
        setExpansion(margin, methodBlockClass, true);
        return true;
      }

      return false;
    }


    // ---------------------------------------------------------------------
    // --- Internal
    // ---------------------------------------------------------------------

    private static boolean update(IdeAction action, CodeFoldingMargin margin) {
      int cmdId = action.getCommandId();
      if (cmdId == COLLAPSE_ALL_CMD_ID ||
          cmdId == COLLAPSE_JAVADOC_CMD_ID ||
          cmdId == COLLAPSE_METHODS_CMD_ID ||
          cmdId == EXPAND_ALL_CMD_ID ||
          cmdId == EXPAND_JAVADOC_CMD_ID ||
          cmdId == EXPAND_METHODS_CMD_ID) {

        // The actions are enabled only when the focused pane has a margin whose model has a root.
        boolean isEnabled = isFoldingActionEnabled(margin);
        action.setEnabled(isEnabled);
        return true;
      }

      return false;
    }


    /**
     ** Returns the margin associate with the currently focused code editor
     ** associated with the specified context.
     */
    private static CodeFoldingMargin getCodeFoldingMargin(Context context) {
      if (context != null) {
        View view = context.getView();
        if (view instanceof CodeEditor) {
          CodeEditor codeEditor = (CodeEditor)view;
          BasicEditorPane editorPane = codeEditor.getFocusedEditorPane();
          if (editorPane != null) {
            Object margin;
            // The margin is found through a property of the focused editor pane. A missing pane, a
            // missing view or a view that is not a CodeEditor yields null.
            margin = editorPane.getProperty("code-folding-margin");
            return (CodeFoldingMargin)margin;
          }
        }
      }
      return null;
    }


    private static boolean isFoldingActionEnabled(CodeFoldingMargin margin) {
      if (margin != null) {
        CodeFoldingModel model = margin.getModel();
        if (model != null) {
          model.readLock();
          try {
            Object root = model.getRoot();
            if (root != null)
              return true;
          }
          finally {
            model.readUnlock();
          }
        }
      }
      return false;
    }


    /**
     ** Sets the expansion state of the blocks of the given class in the
     ** tree. Passing in a null block class will make it apply to all blocks.
     */
    private static void setExpansion(CodeFoldingMargin margin,
                                     Class seekBlockClass,
                                     boolean isExpanded) {
      CodeFoldingModel model = margin.getModel();

      model.readLock();
      try {
        FoldingBlock foldingBlock;
        foldingBlock = (FoldingBlock)model.getRoot();

        if (foldingBlock != null) {
          // The whole walk runs under the model's read lock, and the margin is repainted once at
          // the end.
          foldChildren(margin, seekBlockClass, isExpanded, foldingBlock);

          margin.repaint();
        }
      }
      finally {
        model.readUnlock();
      }
    }


    private static void foldChildren(CodeFoldingMargin margin,
                                     Class seekBlockClass,
                                     boolean fold,
                                     FoldingBlock parent) {

      Iterator it = parent.getChildren();
      while (it.hasNext()) {
        AbstractJavaFoldingBlock block;
        block = (AbstractJavaFoldingBlock)it.next();

        if (seekBlockClass == null || 
            block.getClass().isAssignableFrom(seekBlockClass)) {
          margin.setExpansionState(block, fold);
        }

        // Recursion continues into every block, whether it matched or not, so nested blocks of the
        // sought class are reached too.
        foldChildren(margin, seekBlockClass, fold, block);
      }
    }

    static Class loadClass(String name) {
      try {
        return Class.forName(name);
      }
      catch (ClassNotFoundException e) {
        NoClassDefFoundError error;
        error = new NoClassDefFoundError(e.getMessage());
        throw error;
      }
    }

    // ---------------------------------------------------------------------
    // --- Data Members
    // ---------------------------------------------------------------------


    private static Class javadocBlockClass;
    private static Class methodBlockClass;
  }


  /**
   * Static initializers run in textual order. This must stay above the static block so the
   * controller is not null when it is added to the actions.
   */
  private final static JavaCodeFoldingController JAVA_FOLDING_CONTROLLER =
      new JavaCodeFoldingController();


  private static final int COLLAPSE_ALL_CMD_ID;
  private static final int COLLAPSE_JAVADOC_CMD_ID;
  private static final int COLLAPSE_METHODS_CMD_ID;
  private static final int EXPAND_ALL_CMD_ID;
  private static final int EXPAND_JAVADOC_CMD_ID;
  private static final int EXPAND_METHODS_CMD_ID;


  private static IdeAction collapseAllAction;
  private static IdeAction collapseJavadocAction;
  private static IdeAction collapseMethodsAction;
  private static IdeAction expandAllAction;
  private static IdeAction expandJavadocAction;
  private static IdeAction expandMethodsAction;


  private static Class pluginClass;
  static {
    // Each command id is found or created by name, so the same id is returned if it is already
    // registered. Each action gets its label and mnemonic and is wired to the shared controller.
    COLLAPSE_ALL_CMD_ID = Ide.findOrCreateCmdID("JavaCodeFoldingPlugin.COLLAPSE_ALL_CMD_ID");
    String label = JavaArb.getString(140);
    int mnemonic = StringUtils.getMnemonicKeyCode(label);

    collapseAllAction =
      IdeAction.get(COLLAPSE_ALL_CMD_ID, null,
                    label,
                    CodeMenuConstants.CATEGORY_CODE_MENU, new Integer(mnemonic),
                    null, null, false);

    // Add the controller to the action
    collapseAllAction.addController(JAVA_FOLDING_CONTROLLER);

    COLLAPSE_JAVADOC_CMD_ID = Ide.findOrCreateCmdID("JavaCodeFoldingPlugin.COLLAPSE_JAVADOC_CMD_ID");
    label = JavaArb.getString(144);
    mnemonic = StringUtils.getMnemonicKeyCode(label);

    collapseJavadocAction =
      IdeAction.get(COLLAPSE_JAVADOC_CMD_ID, null,
                    label,
                    CodeMenuConstants.CATEGORY_CODE_MENU, new Integer(mnemonic),
                    null, null, false);

    // Add the controller to the action
    collapseJavadocAction.addController(JAVA_FOLDING_CONTROLLER);

    COLLAPSE_METHODS_CMD_ID = Ide.findOrCreateCmdID("JavaCodeFoldingPlugin.COLLAPSE_METHODS_CMD_ID");
    label = JavaArb.getString(142);
    mnemonic = StringUtils.getMnemonicKeyCode(label);

    collapseMethodsAction =
      IdeAction.get(COLLAPSE_METHODS_CMD_ID, null,
                    label,
                    CodeMenuConstants.CATEGORY_CODE_MENU, new Integer(mnemonic),
                    null, null, false);

    // Add the controller to the action
    collapseMethodsAction.addController(JAVA_FOLDING_CONTROLLER);

    EXPAND_ALL_CMD_ID = Ide.findOrCreateCmdID("JavaCodeFoldingPlugin.EXPAND_ALL_CMD_ID");
    label = JavaArb.getString(141);
    mnemonic = StringUtils.getMnemonicKeyCode(label);

    expandAllAction =
      IdeAction.get(EXPAND_ALL_CMD_ID, null,
                    label,
                    CodeMenuConstants.CATEGORY_CODE_MENU, new Integer(mnemonic),
                    null, null, false);

    // Add the controller to the action
    expandAllAction.addController(JAVA_FOLDING_CONTROLLER);

    EXPAND_JAVADOC_CMD_ID = Ide.findOrCreateCmdID("JavaCodeFoldingPlugin.EXPAND_JAVADOC_CMD_ID");
    label = JavaArb.getString(145);
    mnemonic = StringUtils.getMnemonicKeyCode(label);

    expandJavadocAction =
      IdeAction.get(EXPAND_JAVADOC_CMD_ID, null,
                    label,
                    CodeMenuConstants.CATEGORY_CODE_MENU, new Integer(mnemonic),
                    null, null, false);

    // Add the controller to the action
    expandJavadocAction.addController(JAVA_FOLDING_CONTROLLER);

    EXPAND_METHODS_CMD_ID = Ide.findOrCreateCmdID("JavaCodeFoldingPlugin.EXPAND_METHODS_CMD_ID");
    label = JavaArb.getString(143);
    mnemonic = StringUtils.getMnemonicKeyCode(label);

    expandMethodsAction =
      IdeAction.get(EXPAND_METHODS_CMD_ID, null,
                    label,
                    CodeMenuConstants.CATEGORY_CODE_MENU, new Integer(mnemonic),
                    null, null, false);

    // Add the controller to the action
    expandMethodsAction.addController(JAVA_FOLDING_CONTROLLER);

    KeyStrokeContextRegistry registry = Ide.getKeyStrokeContextRegistry();

    // The plugin class is looked up by name only to obtain its class loader, which is used to
    // locate the accelerators file.
    Class arb = pluginClass;
    if (arb == null)
      pluginClass = arb = loadClass("oracle.jdevimpl.java.folding.JavaCodeFoldingPlugin");
    registry.addAcceleratorDefinitionFile(arb.getClassLoader(),
                                          "oracle/jdevimpl/java/folding/accelerators.xml");

  }




}
