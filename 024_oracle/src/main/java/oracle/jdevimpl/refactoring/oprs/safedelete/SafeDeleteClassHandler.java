/*
 * Implements a safe delete of classes as a handler that takes part in a search operation in
 * stages. getIncludedProjects picks the projects, chooseURLs picks candidate files, findUsages
 * gathers blocking references, and getChanges builds the edits. The stages share a MultiMap from
 * source URL to Point ranges (x start offset, y end offset) of the classes being deleted, stored
 * on the SearchOperation under KEY_RANGES_TO_DELETE. chooseURLs must run first to fill it. Without
 * it, findUsages filters nothing and getChanges deletes no whole files, only class text. Every
 * public stage does nothing, returning null or empty results, unless the criteria carry the search
 * type checked in isMyType.
 */
package oracle.jdevimpl.refactoring.oprs.safedelete;

import java.awt.Point;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.TextNode;
import oracle.ide.util.MultiMap;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.refactoring.changes.DeleteNode;
import oracle.jdeveloper.refactoring.changes.RefactoringChange;
import oracle.jdeveloper.refactoring.changes.TextChange;
import oracle.jdeveloper.refactoring.criteria.SafeDeleteClassesCriteria;
import oracle.jdeveloper.refactoring.model.ProgressIndicator;
import oracle.jdeveloper.refactoring.model.SearchCriteria;
import oracle.jdeveloper.refactoring.model.SearchOperation;
import oracle.jdeveloper.refactoring.model.TextChangeBasedRefactoringHandler;
import oracle.jdeveloper.refactoring.model.UsageEntry;
import oracle.jdeveloper.refactoring.model.UsageModel;
import oracle.jdeveloper.util.Helpers;
import oracle.jdevimpl.refactoring.handlers.JavaURLHelper;
import oracle.jdevimpl.refactoring.search.FindClassURLHandler;

public class SafeDeleteClassHandler extends TextChangeBasedRefactoringHandler {

  /**
   * Property key under which the URL-to-ranges MultiMap is kept on the SearchOperation between
   * stages.
   */
  private static final String KEY_RANGES_TO_DELETE = "RANGES_TO_DELETE";

  // search type used by the safe-delete-classes criteria
  private boolean isMyType(SearchOperation searchOperation) {
    SearchCriteria criteria = searchOperation.getCriteria();
    int searchType = criteria.getSearchType();
    return searchType == -2147483538;
  }

  /**
   * Returns null for any other search type; otherwise delegates to the inherited overload with the
   * fully qualified names from the criteria.
   */
  public Project[] getIncludedProjects(SearchOperation searchOperation,
                                       ProgressIndicator progressIndicator) {
    Project[] ret = null;
    SearchCriteria searchCriteria = searchOperation.getCriteria();
    int searchType = searchCriteria.getSearchType();
    if (searchType == -2147483538) {
      SafeDeleteClassesCriteria criteria = (SafeDeleteClassesCriteria)searchCriteria;
      String[] fqClassNames = criteria.getFqClassNames();
      ret = getIncludedProjects(searchOperation, fqClassNames);
    }
    return ret;
  }

  /**
   * Collects files whose text contains each resolvable class's simple name and records that
   * class's own offset range for later stages. ret stays null when no name resolves to a source
   * class.
   */
  public HashSet chooseURLs(SearchOperation searchOperation, Project project, ProgressIndicator progressIndicator) {
    HashSet ret = null;
    if (isMyType(searchOperation)) {
      SafeDeleteClassesCriteria criteria = (SafeDeleteClassesCriteria)searchOperation.getCriteria();
      JavaManager javaManager = JavaManager.getJavaManager(project);
      String[] fqClassNames = criteria.getFqClassNames();
      MultiMap rangesToDelete = getRangesToDelete(searchOperation);
      for (int i = 0; i < fqClassNames.length; i++) {
        String fqClassName = fqClassNames[i];
        SourceClass sourceClass = javaManager.getSourceClass(fqClassName);
        if (sourceClass != null) {
          String className = sourceClass.getName();
          // Strips the nested-class prefix: "Outer$Inner" has its last '$' at index 5, giving
          // "Inner"; a name without '$' gives -1 and substring(0) keeps it whole.
          int lastDollar = className.lastIndexOf('$');
          className = className.substring(lastDollar + 1);
          HashSet javaURLsContaining = JavaURLHelper.getJavaURLsContaining(searchOperation, project, className, false, false, progressIndicator);
          if (ret == null) {
            ret = new HashSet();
          }
          ret.addAll(javaURLsContaining);

          SourceFile containingSourceFile = sourceClass.getOwningSourceFile();
          URL url = containingSourceFile.getURL();
          int startOffset = sourceClass.getStartOffset();
          int endOffset = sourceClass.getEndOffset();
          addRangeToDelete(rangesToDelete, url, startOffset, endOffset);
        }
      }
      // Written back because getRangesToDelete hands out a fresh map when none is stored, and
      // later stages must see these ranges.
      searchOperation.setProperty(KEY_RANGES_TO_DELETE, rangesToDelete);
    }
    return ret;
  }

  /**
   * Usages whose offset lies inside the range of any class being deleted are dropped. References
   * within a deleted class, or between classes deleted together, therefore do not block the
   * delete; only outside references reach the returned model.
   */
  public UsageModel findUsages(SearchOperation searchOperation,
                               Project project,
                               URL[] urls, ProgressIndicator progressIndicator) {
    UsageModel ret = new UsageModel();
    if (isMyType(searchOperation)) {
      SafeDeleteClassesCriteria criteria
        = (SafeDeleteClassesCriteria)searchOperation.getCriteria();
      JavaManager javaManager = JavaManager.getJavaManager(project);
      String[] fqClassNames = criteria.getFqClassNames();
      MultiMap rangesToDelete = getRangesToDelete(searchOperation);
      for (int i = 0; i < fqClassNames.length; i++) {
        String fqClassName = fqClassNames[i];
        SourceClass classToDelete = javaManager.getSourceClass(fqClassName);
        if (classToDelete != null) {
          UsageModel usageModel = FindClassURLHandler.searchClass(progressIndicator, project, urls, fqClassName, true, true
                                                   , true, true, true, false, false);
          
          ArrayList usageEntries = usageModel.getUsageEntries();
          for (int j = 0; j < usageEntries.size(); j++) {
            UsageEntry usageEntry = (UsageEntry)usageEntries.get(j);
            TextNode textNode = usageEntry.getTextNode();
            URL url = textNode.getURL();
            int offset = usageEntry.getOffset();
            if (!isInRangeToDelete(rangesToDelete, url, offset)) {
              ret.addUsageEntry(usageEntry);
            }
          }

        }
      }
    }
    return ret;
  }

  /**
   * A file becomes a DeleteNode when all of its source classes are being deleted; any other named
   * class gets a TextChange that replaces its range with an empty string. Example: with A.java
   * holding A and B, deleting A and B removes the file, while deleting only A removes A's text.
   */
  public RefactoringChange[] getChanges(SearchOperation searchOperation, UsageModel usageModel,
                                        Project project) {
    RefactoringChange[] refChanges = new RefactoringChange[0];
    if (isMyType(searchOperation)) {
      SafeDeleteClassesCriteria criteria
        = (SafeDeleteClassesCriteria)searchOperation.getCriteria();
      ArrayList urlsToDelete = new ArrayList();
      String[] fqClassNames = criteria.getFqClassNames();
      // Mutable copy, so classes covered by a whole-file delete can be removed and not also
      // emitted as text changes.
      ArrayList classesToDelete = new ArrayList(Arrays.asList(fqClassNames));
      JavaManager javaManager = JavaManager.getJavaManager(project);
      MultiMap rangesToDelete = getRangesToDelete(searchOperation);
      Set urls = rangesToDelete.keySet();
      for (Iterator iterator = urls.iterator(); iterator.hasNext();) {
        URL url = (URL)iterator.next();
        SourceFile sourceFile = javaManager.getSourceFile(url);
        Collection containedSourceClasses = sourceFile.getSourceClasses();
        boolean canDeleteURL = true;
        for (Iterator itContainedSourceClasses = containedSourceClasses.iterator(); itContainedSourceClasses.hasNext(); ) {
          SourceClass containedSourceClass = (SourceClass)itContainedSourceClasses.next();
          String containedClassName = containedSourceClass.getQualifiedName();
          // A single class in the file that is not being deleted keeps the file.
          if (!classesToDelete.contains(containedClassName)) {
            canDeleteURL = false;
            break;
          }
        }
        if (canDeleteURL) {
          urlsToDelete.add(url);
          for (Iterator itContainedSourceClasses = containedSourceClasses.iterator(); itContainedSourceClasses.hasNext(); ) {
            SourceClass containedSourceClass = (SourceClass)itContainedSourceClasses.next();
            String name = containedSourceClass.getQualifiedName();
            classesToDelete.remove(name);
          }
        }

      }
      ArrayList allChanges = new ArrayList();
      for (int i = 0; i < urlsToDelete.size(); i++) {
        URL url = (URL)urlsToDelete.get(i);
        DeleteNode deleteNode = new DeleteNode(project, url);
        allChanges.add(deleteNode);
      }
      for (int i = 0; i < classesToDelete.size(); i++) {
        String fqClassName = (String)classesToDelete.get(i);
        SourceClass sourceClass = javaManager.getSourceClass(fqClassName);
        URL url = sourceClass.getOwningSourceFile().getURL();
        TextNode textNode = (TextNode)NodeFactory.find(url);
        int startOffset = sourceClass.getStartOffset();
        int endOffset = sourceClass.getEndOffset();
        TextChange textChange = new TextChange(textNode, startOffset, endOffset, "", true);
        allChanges.add(textChange);
      }
      // The result lists file deletions first, then text removals, in the order built above.
      refChanges = (RefactoringChange[])allChanges.toArray(new RefactoringChange[allChanges.size()]);
      for (int i = 0; i < urlsToDelete.size(); i++) {
        URL url = (URL)urlsToDelete.get(i);
        // Applied for each file queued for deletion, after the change array has been built.
        Helpers.removeClasses(project, url);
      }
    }
    return refChanges;
  }

  /**
   * Bounds are inclusive: for the range (100, 250), offsets 100 and 250 both count as inside; a
   * URL with no ranges gives false.
   */
  private boolean isInRangeToDelete(MultiMap rangesToDelete, URL url, int offset) {
    List ranges = rangesToDelete.get(url);
    if (ranges != null) {
      for (int i = 0; i < ranges.size(); i++) {
        Point point = (Point)ranges.get(i);
        if (point.x <= offset && offset <= point.y) {
          return true;
        }
      }
    } else {
      return false;
    }
    return false;
  }

  private void addRangeToDelete(MultiMap rangesToDelete, URL url, int startOffset, int endOffset) {
    // Point equality compares both x and y, so the same class range recorded twice, for example
    // when chooseURLs runs for several projects, is stored once.
    List ranges = rangesToDelete.getOrCreate(url);
    Point range = new Point(startOffset, endOffset);
    if (!ranges.contains(range)) {
      ranges.add(range);
    }
  }

  /**
   * A map created here is not stored, so callers that want to keep it must set the property
   * themselves, as chooseURLs does.
   */
  private MultiMap getRangesToDelete(SearchOperation searchOperation) {
    MultiMap rangesToDelete;
    rangesToDelete = (MultiMap)searchOperation.getProperty(KEY_RANGES_TO_DELETE);
    if (rangesToDelete == null) {
      rangesToDelete = new MultiMap();
    }
    return rangesToDelete;
  }

}
