/*
 * Finds and rewrites the uses of a set of constant fields so that they refer to an enumeration.
 * doSearch must run first: it builds the UsageModel with one definition entry per selected field
 * and one reference entry per field access found in the projects returned by
 * Util.getDependentProjects. doRefactoring then walks the included entries, deletes each field
 * declaration and replaces each access with the enum name plus the constant name. All edits go
 * through one RefactoringCommandSupport and are committed as a single command, or aborted on the
 * first exception.
 */
package oracle.jdevimpl.refactoring.oprs.createenum;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.model.JavaField;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFieldVariable;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.expression.SourceDotExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.jdeveloper.refactoring.model.UsageEntry;
import oracle.jdeveloper.refactoring.model.UsageModel;
import oracle.jdeveloper.refactoring.util.RefactoringCommandSupport;
import oracle.jdeveloper.refactoring.util.Util;
import oracle.jdevimpl.refactoring.preview.UsageSource;
import oracle.jdevimpl.refactoring.util.FindMemberUsages;

public class CreateEnumOperation implements UsageSource {

  private Context _context;
  private String _fqEnumName;
  private JavaField[] _javaFields;
  /**
   * Null until doSearch runs; doRefactoring and getUsageModel depend on it being set.
   */
  private UsageModel _usageModel;

  // Usage types
  private static final int USAGE_TYPE_DEF = 0;
  private static final int USAGE_TYPE_REF = 1;


  public CreateEnumOperation(Context context, String fqEnumName,
                             JavaField[] javaFields) {
    _context = context;
    _fqEnumName = fqEnumName;
    _javaFields = javaFields;
  }

  public Context getContext() {
    return _context;
  }

  public String getShortTitle() {
    return "Create Enumeration";
  }

  public String getLongTitle() {
    return "Create Enumeration";
  }

  public boolean canSearch() {
    return true;
  }

  public boolean doSearch() {
    // Each search starts from a fresh model, so entries from an earlier search are discarded.
    _usageModel = new UsageModel();
    Project definingProject = getContext().getProject();

    // Flag the definitions of the field(s) to be changed
    for (int i = 0; i < _javaFields.length; i++) {
      JavaField javaField = _javaFields[i];
      SourceFieldVariable sourceFieldVariable =
        (SourceFieldVariable)javaField.getSourceElement();
      UsageEntry usageEntry =
        new UsageEntry(definingProject, sourceFieldVariable, USAGE_TYPE_DEF,
                       2);
      usageEntry.setUserObject(sourceFieldVariable);
      _usageModel.addUsageEntry(usageEntry);
    }

    // Flag the usages of the field(s) to be changed
    HashSet dependentProjects =
      Util.getDependentProjects(_context.getWorkspace(),
                                _context.getProject());
    for (Iterator iterator = dependentProjects.iterator(); iterator.hasNext(); ) {
      Project project = (Project)iterator.next();
      searchFieldsUsages(project, _usageModel);
    }

    ArrayList usageEntries = _usageModel.getUsageEntries();
    for (int i = 0; i < usageEntries.size(); i++) {
      UsageEntry usageEntry = (UsageEntry)usageEntries.get(i);
      SourceElement sourceElement = (SourceElement)usageEntry.getUserObject();
      SourceFile owningSourceFile = sourceElement.getOwningSourceFile();
      System.out.println("Usage in " + owningSourceFile.hashCode());
    }
    return true;
  }
  
  /**
   * Runs a new member search per project; the listener fills only the field-access list, so other
   * usage kinds are ignored. Each access becomes a reference entry tagged with the project it was
   * found in.
   */
  private void searchFieldsUsages(Project project, UsageModel usageModel) {
    FindMemberUsages findMemberUsages = new FindMemberUsages(_javaFields);
    ArrayList fieldAccesses = new ArrayList();
    FindMemberUsages.FillListsUsageListener usageListener = new
        FindMemberUsages.FillListsUsageListener(null, null, fieldAccesses);
    findMemberUsages.findMemberUsages(project, usageListener);
    for (int i = 0; i < fieldAccesses.size(); i++) {
      SourceExpression sourceExpression = (SourceExpression)fieldAccesses.get(i);
      UsageEntry usageEntry =
          new UsageEntry(project, sourceExpression, USAGE_TYPE_REF,
          2);
      usageEntry.setUserObject(sourceExpression);
      usageModel.addUsageEntry(usageEntry);
    }
  }

  public UsageModel getUsageModel() {
    return _usageModel;
  }

  /**
   * Entries the user excluded in the model are skipped; a transaction is begun on the source file
   * of every included entry before editing it.
   */
  public boolean doRefactoring() {
    UsageModel usageModel = getUsageModel();
    ArrayList usageEntries = usageModel.getUsageEntries();
    RefactoringCommandSupport refactoringCommandSupport =
      new RefactoringCommandSupport();
    try {
      for (int i = 0; i < usageEntries.size(); i++) {
        UsageEntry usageEntry = (UsageEntry)usageEntries.get(i);
        if (usageEntry.isIncluded()) {
          SourceElement sourceElement = (SourceElement)usageEntry.getUserObject();
          SourceFile owningSourceFile = sourceElement.getOwningSourceFile();
          refactoringCommandSupport.beginTransaction(owningSourceFile);
          SourceFactory factory = owningSourceFile.getFactory();
          switch (usageEntry.getUsageType()) {

          case USAGE_TYPE_DEF:
            SourceFieldVariable sourceFieldVariable =
              (SourceFieldVariable)sourceElement;

            // Delete the original variable declaration
            sourceFieldVariable.removeSelf();

            break;
          case USAGE_TYPE_REF:
            SourceExpression fieldAccess = (SourceExpression)sourceElement;

            // Symbol kinds: 49 is a dotted access, 57 a simple name
            switch (fieldAccess.getSymbolKind()) {
            case 49:
              SourceDotExpression dotExpression =
                (SourceDotExpression)fieldAccess;
              // Keeps only the trailing member name: with enum name p.Color, Consts.RED becomes
              // p.Color.RED.
              String name = dotExpression.getName();
              SourceExpression enumAccess =
                factory.createExpression(_fqEnumName + "." + name);
              dotExpression.replaceSelf(enumAccess);
              break;
            case 57:
              enumAccess =
                factory.createExpression(_fqEnumName + "." + fieldAccess.getText());
              fieldAccess.replaceSelf(enumAccess);
              break;
            }
          }
        }
      }
      // Commits once, after every entry is processed, so all the edits form a single command under
      // the short title.
      refactoringCommandSupport.commit(getContext(),
                                       getShortTitle());
    }
    catch (Exception e) {
      // Any failure aborts the pending edits and reports false instead of rethrowing.
      e.printStackTrace();
      refactoringCommandSupport.abort();
      return false;
    }
    return true;
  }

}
