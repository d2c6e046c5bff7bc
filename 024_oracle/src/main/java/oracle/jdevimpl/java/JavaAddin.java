/*
 * Registers Java editing support with the IDE by hooking Java source and class nodes into the code
 * editor and the explorer, building the Java options pages and, when enabled, starting the project
 * keyword indexer. The IDE calls initialize, which does the registrations, builds the options tree
 * through registerNavigables and then starts the indexer. Because initialize registers this object
 * as an editor plugin factory, the code editor afterwards calls createPlugins for each editor
 * context. Node, explorer and options-panel Class objects are loaded by name on first use and
 * cached in static fields shared by every instance.
 */
package oracle.jdevimpl.java;

import java.util.ArrayList;
import java.util.List;

import oracle.ide.Addin;
import oracle.ide.AddinManager;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.IdeArgs;
import oracle.ide.ceditor.CEditorArb;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.ceditor.CodeEditorAddin;
import oracle.ide.ceditor.EditorPluginsFactory;
import oracle.ide.config.ClientSetting;
import oracle.ide.editor.EditorManager;
import oracle.ide.explorer.ExplorerManager;
import oracle.ide.model.Node;
import oracle.ide.panels.Navigable;
import oracle.jdeveloper.model.JavaClassNode;
import oracle.jdeveloper.model.JavaNode;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.jdevimpl.java.browse.JavaBrowseClickPlugin;
import oracle.jdevimpl.java.editing.JavaEditingPlugin;
import oracle.jdevimpl.java.editing.JavaImplOverPlugin;
import oracle.jdevimpl.java.editing.JavaOptions;
import oracle.jdevimpl.java.editing.JavaOptionsPanel;
import oracle.jdevimpl.java.editing.JavaUnderlinesOptions;
import oracle.jdevimpl.java.editing.JavaUnderlinesOptionsPanel;
import oracle.jdevimpl.java.editing.JavaUnderlinesPlugin;
import oracle.jdevimpl.java.explorer.JavaExplorerOptions;
import oracle.jdevimpl.java.folding.JavaCodeFoldingOptions;
import oracle.jdevimpl.java.folding.JavaCodeFoldingPlugin;
import oracle.jdevimpl.java.imports.ImportAssistPlugin;
import oracle.jdevimpl.java.imports.ImportController;
import oracle.jdevimpl.java.imports.JavaImportOptions;
import oracle.jdevimpl.java.insight.CompletionInsight;
import oracle.jdevimpl.java.insight.JavaInsightOptions;
import oracle.jdevimpl.java.insight.JavaInsightOptionsPanel;
import oracle.jdevimpl.java.insight.ParameterInsight;
import oracle.jdevimpl.javadoc.popup.JavadocPopup;
import oracle.jdevimpl.javadoc.popup.JavadocPopupController;

public final class JavaAddin implements EditorPluginsFactory, Addin {
  public void initialize() {
    AddinManager addinManager = AddinManager.getAddinManager();
    // Each cached Class field is filled lazily: while it is null, loadClass resolves the name and
    // the result is stored, so later uses skip the lookup; a missing class surfaces as
    // NoClassDefFoundError.
    CodeEditorAddin editorAddin = (CodeEditorAddin)addinManager.getAddin(codeEditorAddinClass != null ? codeEditorAddinClass : (codeEditorAddinClass = loadClass("oracle.ide.ceditor.CodeEditorAddin")));
    Class[] ourNodes = new Class[] {
      javaSourceNodeClass != null ? javaSourceNodeClass : (
        javaSourceNodeClass = loadClass("oracle.jdeveloper.model.JavaSourceNode")),
      javaClassNodeClass != null ? javaClassNodeClass : (
        javaClassNodeClass = loadClass("oracle.jdeveloper.model.JavaClassNode"))
    };
    // Tells the editor manager that the code editor addin handles both the source and the class
    // node types.
    EditorManager.getEditorManager().extend(editorAddin, ourNodes);
    // Both node types are mapped to CodeEditor.TYPE_JAVA, so the code editor treats class nodes as
    // Java just like source nodes.
    CodeEditor.registerNodeType(javaSourceNodeClass != null ? javaSourceNodeClass : (
      javaSourceNodeClass = loadClass("oracle.jdeveloper.model.JavaSourceNode")), CodeEditor.TYPE_JAVA);
    CodeEditor.registerNodeType(javaClassNodeClass != null ? javaClassNodeClass : (
      javaClassNodeClass = loadClass("oracle.jdeveloper.model.JavaClassNode")), CodeEditor.TYPE_JAVA);
    // From here on the code editor asks this object, through createPlugins, for the plugins of
    // each context.
    CodeEditor.registerFactory(this);
    ExplorerManager explorerMgr = ExplorerManager.getExplorerManager();
    // With no explorer manager, all three explorer registrations are skipped, but the rest of
    // initialization still runs.
    if (explorerMgr != null) {
      // Only the source-node registration passes a JavaArb label, the CEditorArb bundle and a
      // further argument; the class and generic node registrations pass just the node class, the
      // explorer class and null.
      explorerMgr.register(
        javaSourceNodeClass != null ? javaSourceNodeClass : (
          javaSourceNodeClass = loadClass("oracle.jdeveloper.model.JavaSourceNode")),
        javaExplorerClass != null ? javaExplorerClass : (
          javaExplorerClass = loadClass("oracle.jdevimpl.java.explorer.JavaExplorer")),
        null, JavaArb.getString(61), CEditorArb.getInstance(), 2
      );
      explorerMgr.register(
        javaClassNodeClass != null ? javaClassNodeClass : (
          javaClassNodeClass = loadClass("oracle.jdeveloper.model.JavaClassNode")),
        javaExplorerClass != null ? javaExplorerClass : (
          javaExplorerClass = loadClass("oracle.jdevimpl.java.explorer.JavaExplorer")),
        null
      );
      explorerMgr.register(
        javaNodeClass != null ? javaNodeClass : (
          javaNodeClass = loadClass("oracle.jdeveloper.model.JavaNode")),
        javaExplorerClass != null ? javaExplorerClass : (
          javaExplorerClass = loadClass("oracle.jdevimpl.java.explorer.JavaExplorer")),
        null
      );
    } 
    // This must run before anything reads getJavaNavigable, because the field is only set there.
    registerNavigables();
    ImportController importController = new ImportController();
    JavadocPopupController controller = new JavadocPopupController();
    IdeArgs ideArgs = Ide.getIdeArgs();
    // A launch with -make or -rebuild counts as a build run, and the indexer is then not started.
    boolean jdevLaunchedToBuild = ideArgs.hasArg("-make") || ideArgs.hasArg("-rebuild");
    // The indexer is on by default; Boolean.valueOf accepts "true" in any letter case and treats
    // every other value as false, so -Djava.auto.keyword.indexer=no turns it off.
    String autoIndexProp = System.getProperty("java.auto.keyword.indexer", "true");
    boolean autoIndexer = (autoIndexProp != null && Boolean.valueOf(autoIndexProp).booleanValue());
    if (autoIndexer && !jdevLaunchedToBuild) {
      JavaProjectIndexer indexer = JavaProjectIndexer.getJavaProjectIndexer();
      indexer.initialize();
    } 
    JavaBrowseClickPlugin browseClickPlugin = new JavaBrowseClickPlugin();
    JavaUnderlinesPlugin undelinesPlugin = new JavaUnderlinesPlugin();
  }
  
  /**
   * Returns a new list on each call, built by testing the context node's type. A JavaNode gets
   * JavaBrowseClickPlugin, and a JavaSourceNode gets eight plugins, from JavaImplOverPlugin
   * through JavaEditingPlugin. The checks are independent, so a node matching several types
   * collects all their plugins. A node matching none, or a null node, yields an empty list rather
   * than null.
   */
  public List createPlugins(Context ideContext) {
    List pluginsList = new ArrayList();
    Node ideNode = ideContext.getNode();
    if (ideNode instanceof JavaNode) {
      JavaBrowseClickPlugin browseClickPlugin = new JavaBrowseClickPlugin();
      pluginsList.add(browseClickPlugin);
    } 
    if (ideNode instanceof JavaSourceNode) {
      JavaImplOverPlugin implOverPlugin = new JavaImplOverPlugin();
      pluginsList.add(implOverPlugin);
      JavaCodeFoldingPlugin codeFoldingPlugin = new JavaCodeFoldingPlugin();
      pluginsList.add(codeFoldingPlugin);
      JavadocPopup javadocPopup = new JavadocPopup();
      pluginsList.add(javadocPopup);
      JavaUnderlinesPlugin undelinesPlugin = new JavaUnderlinesPlugin();
      pluginsList.add(undelinesPlugin);
      CompletionInsight codeCompletionPlugin = new CompletionInsight();
      pluginsList.add(codeCompletionPlugin);
      ParameterInsight parameterInsightPlugin = new ParameterInsight();
      pluginsList.add(parameterInsightPlugin);
      ImportAssistPlugin importAssistPlugin = new ImportAssistPlugin();
      pluginsList.add(importAssistPlugin);
      JavaEditingPlugin javaEditingPlugin = new JavaEditingPlugin();
      pluginsList.add(javaEditingPlugin);
    } 
    if (ideNode instanceof JavaClassNode) {}
    return pluginsList;
  }
  
  /**
   * Returns null until initialize has run registerNavigables.
   */
  public Navigable getJavaNavigable() {
    return this.javaNavigable;
  }
  
  /**
   * Makes sure each Java options object exists in the "oracle.jdeveloper" client settings. A
   * default is put only when its key is absent, so stored values are never replaced. The method
   * then builds the options page tree, attaches it to the IDE and applies the stored editing,
   * insight and underline options.
   */
  private void registerNavigables() {
    ClientSetting settings = ClientSetting.findOrCreate("oracle.jdeveloper");
    if (!settings.hasData("JavaEditingOptions"))
      settings.putData("JavaEditingOptions", new JavaOptions()); 
    JavaOptions javaOptions = (JavaOptions)settings.getData("JavaEditingOptions");
    if (!settings.hasData("JavaImportOptions"))
      settings.putData("JavaImportOptions", new JavaImportOptions()); 
    if (!settings.hasData("JavaInsightOptions"))
      settings.putData("JavaInsightOptions", new JavaInsightOptions()); 
    JavaInsightOptions insightOptions = (JavaInsightOptions)settings.getData("JavaInsightOptions");
    if (!settings.hasData("JavaUnderlinesOptions"))
      settings.putData("JavaUnderlinesOptions", new JavaUnderlinesOptions()); 
    JavaUnderlinesOptions underlinesOptions = (JavaUnderlinesOptions)settings.getData("JavaUnderlinesOptions");
    if (!settings.hasData("JavaExplorerOptions"))
      settings.putData("JavaExplorerOptions", new JavaExplorerOptions()); 
    if (!settings.hasData("JavaCodeFoldingOptions"))
      settings.putData("JavaCodeFoldingOptions", new JavaCodeFoldingOptions()); 
    // Tree shape: the Java page has children built from the insight, import, folding and explorer
    // panel classes, and the explorer page in turn has the filter and group pages. Titles are
    // JavaArb strings looked up by index.
    String javaName = JavaArb.getString(120);
    this.javaNavigable = new Navigable(javaName, javaOptionsPanelClass != null ? javaOptionsPanelClass : (
        javaOptionsPanelClass = loadClass("oracle.jdevimpl.java.editing.JavaOptionsPanel")));
    String insightName = JavaArb.getString(146);
    Navigable insightNavigable = new Navigable(insightName, javaInsightOptionsPanelClass != null ? javaInsightOptionsPanelClass : (
        javaInsightOptionsPanelClass = loadClass("oracle.jdevimpl.java.insight.JavaInsightOptionsPanel")));
    this.javaNavigable.addChildNavigable(insightNavigable);
    String importName = JavaArb.getString(214);
    Navigable importNavigable = new Navigable(importName, javaImportOptionsPanelClass != null ? javaImportOptionsPanelClass : (
        javaImportOptionsPanelClass = loadClass("oracle.jdevimpl.java.imports.JavaImportOptionsPanel")));
    this.javaNavigable.addChildNavigable(importNavigable);
    String foldingName = JavaArb.getString(131);
    Navigable foldingNavigable = new Navigable(foldingName, javaCodeFoldingOptionsPanelClass != null ? javaCodeFoldingOptionsPanelClass : (
        javaCodeFoldingOptionsPanelClass = loadClass("oracle.jdevimpl.java.folding.JavaCodeFoldingOptionsPanel")));
    this.javaNavigable.addChildNavigable(foldingNavigable);
    String explorerName = JavaArb.getString(238);
    Navigable explorerNavigable = new Navigable(explorerName, javaExplorerOptionsPanelClass != null ? javaExplorerOptionsPanelClass : (
        javaExplorerOptionsPanelClass = loadClass("oracle.jdevimpl.java.explorer.JavaExplorerOptionsPanel")));
    this.javaNavigable.addChildNavigable(explorerNavigable);
    String filterName = JavaArb.getString(251);
    Navigable filterNavigable = new Navigable(filterName, javaFilterOptionsPanelClass != null ? javaFilterOptionsPanelClass : (
        javaFilterOptionsPanelClass = loadClass("oracle.jdevimpl.java.explorer.JavaFilterOptionsPanel")));
    explorerNavigable.addChildNavigable(filterNavigable);
    String groupName = JavaArb.getString(270);
    Navigable groupNavigable = new Navigable(groupName, javaGroupOptionsPanelClass != null ? javaGroupOptionsPanelClass : (
        javaGroupOptionsPanelClass = loadClass("oracle.jdevimpl.java.explorer.JavaGroupOptionsPanel")));
    explorerNavigable.addChildNavigable(groupNavigable);
    AddinManager addinManager = AddinManager.getAddinManager();
    CodeEditorAddin codeEditorAddin = (CodeEditorAddin)addinManager.getAddin(codeEditorAddinClass != null ? codeEditorAddinClass : (
        codeEditorAddinClass = loadClass("oracle.ide.ceditor.CodeEditorAddin")));
    // When the code editor addin is found, the Java page hangs under the editor's options page;
    // otherwise it is passed straight to ClientSetting.registerUI.
    if (codeEditorAddin != null) {
      Navigable editorNavigable = codeEditorAddin.getEditorNavigable();
      editorNavigable.addChildNavigable(this.javaNavigable);
    } else {
      ClientSetting.registerUI(this.javaNavigable);
    } 
    // Each options object applied here was read after its default was put, so every key has an
    // entry by this point.
    JavaOptionsPanel.applyOptions(javaOptions);
    JavaInsightOptionsPanel.applyOptions(insightOptions);
    JavaUnderlinesPlugin.getOptions();
    JavaUnderlinesOptionsPanel.applyOptions(underlinesOptions);
  }
  
  /**
   * Class.forName loads and initializes the class. ClassNotFoundException is rethrown as
   * NoClassDefFoundError, an unchecked Error, so callers need no catch and a missing class aborts
   * initialization.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    } 
  }
  
  /**
   * Root Java options page, set in registerNavigables and exposed through getJavaNavigable.
   */
  private Navigable javaNavigable;
  
  /**
   * This and the fields below are Class caches shared by all instances; each stays null until its
   * first lazy lookup.
   */
  private static Class javaOptionsPanelClass;
  
  private static Class javaInsightOptionsPanelClass;
  
  private static Class javaImportOptionsPanelClass;
  
  private static Class javaCodeFoldingOptionsPanelClass;
  
  private static Class javaExplorerOptionsPanelClass;
  
  private static Class javaFilterOptionsPanelClass;
  
  private static Class javaGroupOptionsPanelClass;
  
  private static Class codeEditorAddinClass;
  
  private static Class javaSourceNodeClass;
  
  private static Class javaClassNodeClass;
  
  private static Class javaExplorerClass;
  
  private static Class javaNodeClass;
}
