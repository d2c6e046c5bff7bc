/*
 * Finds and rewrites the accesses to a field that is being made static. doSearch gathers the
 * accesses from the projects that depend on the field's defining project and sorts each into a
 * static-context model or a non-static model. getUsageModel exposes the non-static accesses, and
 * getStaticUsageModel exposes the static-context ones. doRefactoring must run after doSearch: in
 * one transaction it adds the static modifier and rewrites each included static-context dot access
 * to the qualified class name. Any exception aborts the transaction and shows an error.
 */
package oracle.jdevimpl.refactoring.oprs.makestatic;

import java.lang.reflect.Modifier;
import java.net.URL;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.model.Project;
import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFieldVariable;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.expression.SourceDotExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.jdeveloper.refactoring.model.UsageEntry;
import oracle.jdeveloper.refactoring.model.UsageModel;
import oracle.jdeveloper.refactoring.util.RefactoringCommandSupport;
import oracle.jdeveloper.refactoring.util.Util;
import oracle.jdeveloper.resource.RefactoringArb;
import oracle.jdevimpl.refactoring.preview.UsageSource;
import oracle.jdevimpl.refactoring.util.FindMemberUsages;

class NonStaticFieldUsageSource implements UsageSource {
  private Context _context;
  private SourceFieldVariable _sourceFieldVariable;
  /**
   * Accesses found outside a static context; this is what getUsageModel returns.
   */
  private UsageModel _nonStaticUsageModel;
  /**
   * Accesses found inside a static context; these are the only entries doRefactoring may rewrite.
   */
  private UsageModel _staticUsageModel;

  public NonStaticFieldUsageSource(Context context,SourceFieldVariable sourceFieldVariable) {
    _context=context;
    _sourceFieldVariable=sourceFieldVariable;
  }

  public boolean canSearch() {
    return true;
  }

  @SuppressWarnings("unchecked")
  public boolean doRefactoring() {
    boolean ret = false;
    JavaClass owningClass = _sourceFieldVariable.getOwningClass();
    String fqClassName = owningClass.getQualifiedName();
    String fieldName = _sourceFieldVariable.getName();
    RefactoringCommandSupport refactoringCommandSupport = new RefactoringCommandSupport();
    try {
      // Opening the transaction on the field first puts the modifier change in the same commit as
      // the rewritten usages.
      refactoringCommandSupport.beginTransaction(_sourceFieldVariable);
      _sourceFieldVariable.addModifiers(Modifier.STATIC);
      // qualify each included usage in a static context with the class name
      UsageModel usageModel = _staticUsageModel;
      ArrayList usageEntries = usageModel.getUsageEntries();
      for (int i = 0; i < usageEntries.size(); i++) {
        UsageEntry usageEntry=(UsageEntry) usageEntries.get(i);
        if (usageEntry.isIncluded()) {
          SourceExpression sourceExpression=(SourceExpression) usageEntry.getUserObject();
          // 49: dot expression
          if (sourceExpression.getSymbolKind()==49) {
            SourceDotExpression dotExpression=(SourceDotExpression) sourceExpression;
            // 53: symbol kind that must not occur in a rewritten expression
            if (!contains(dotExpression,(byte) 53)) {
              SourceFile owningSourceFile = dotExpression.getOwningSourceFile();
              // Usages can lie in other files and projects, so each usage's source file joins the
              // transaction before it is edited.
              refactoringCommandSupport.beginTransaction(owningSourceFile);
              SourceFactory factory = owningSourceFile.getFactory();
              // A fully qualified name resolves without an import in the usage's file.
              SourceExpression newExpression = factory.createExpression(fqClassName + "." + fieldName);
              dotExpression.replaceSelf(newExpression);
            }
          }
        }
      }
      refactoringCommandSupport.commit(_context,RefactoringArb.getString(275));
      ret = true;
    } catch (Exception e) {
      e.printStackTrace();
      refactoringCommandSupport.abort();
      MessageDialog.error(Ide.getMainWindow(), e.toString(), RefactoringArb.getString(277), null);
    }
    return ret;
  }

  public boolean doSearch()
  { // find all dependent projects
    SourceFile owningSourceFile = _sourceFieldVariable.getOwningSourceFile();
    URL url = owningSourceFile.getURL();
    Project definingProject = Util.getDefiningProject(_context,url);
    HashSet dependentProjects = Util.getDependentProjects(_context.getWorkspace(),definingProject);
    // One finder is reused for every dependent project; each project gets a fresh result list.
    FindMemberUsages findMemberUsages= new FindMemberUsages(
      _sourceFieldVariable);
    UsageModel nonStaticUsageModel = new UsageModel();
    UsageModel staticUsageModel = new UsageModel();
    for (Iterator iterator = dependentProjects.iterator(); iterator.hasNext();) {
      Project dependentProject=(Project)iterator.next();
      ArrayList fieldAccesses = new ArrayList();
      // Only the field-access list is collected; the listener's other two list slots are passed
      // null.
      findMemberUsages.findMemberUsages(dependentProject, new FindMemberUsages.FillListsUsageListener(null, null,fieldAccesses));
      for (int i = 0; i < fieldAccesses.size(); i++) {
        SourceExpression sourceExpression=(SourceExpression) fieldAccesses.get(i);
        UsageEntry usageEntry = new UsageEntry(dependentProject, sourceExpression, 0,2);
        usageEntry.setUserObject(sourceExpression);
        // Each access goes to exactly one of the two models, depending on whether its context is
        // static.
        UsageModel usageModel = Util.isStaticContext(sourceExpression)?staticUsageModel:nonStaticUsageModel;
        usageModel.addUsageEntry(usageEntry);
      }
    }

    // Both models are replaced on every search, so running it again discards earlier results and
    // any inclusion choices.
    setUsageModel(nonStaticUsageModel);
    setStaticUsageModel(staticUsageModel);
    return true;
  }
  private void setUsageModel(UsageModel usageModel) {
    _nonStaticUsageModel=usageModel;
  }

  public UsageModel getUsageModel() {
    return _nonStaticUsageModel;
  }

  public Context getContext() {
    return _context;
  }

  public String getShortTitle() {
    return RefactoringArb.getString(275);
  }

  @SuppressWarnings("unchecked")
  public String getLongTitle() {
    // Formats text 276 with the field's qualified name, for example "a.b.C.count".
    return MessageFormat.format(RefactoringArb.getString(276),new Object[] {_sourceFieldVariable.getOwningClass().getQualifiedName() + "." + _sourceFieldVariable.getName()});
  }

  private void setStaticUsageModel(UsageModel staticUsageModel) {
    _staticUsageModel=staticUsageModel;
  }

  public UsageModel getStaticUsageModel() {
    return _staticUsageModel;
  }

  @SuppressWarnings("unchecked")
  private boolean contains(SourceElement sourceElement,byte symbolKind) {
    if (sourceElement.getSymbolKind()==symbolKind) return true;
    List children = sourceElement.getChildren();
    for (int i = 0; i < children.size(); i++) {
      SourceElement childElement = (SourceElement) children.get(i);
      if (contains(childElement,symbolKind)) return true;
    }
    return false;
  }
}
