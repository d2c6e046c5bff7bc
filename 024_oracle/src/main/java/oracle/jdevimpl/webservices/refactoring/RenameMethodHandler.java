/*
 * Keeps a published class's mapping files in step when one of its methods is renamed. For a
 * rename-method search, chooseURLs narrows the project's JAX-RPC mapping files to those that
 * mention both the class and the tagged old name. findUsages then records the offset of each
 * tagged name that lies inside that class's mapping block. getChanges turns every usage into a
 * text change from the old name to the new one. Every file is read through the IDE's text buffer
 * of its node, and registerSelf must be called so the manager uses this handler.
 */
package oracle.jdevimpl.webservices.refactoring;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.TextNode;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLFilter;
import oracle.javatools.buffer.TextBuffer;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.refactoring.RefactoringManager;
import oracle.jdeveloper.refactoring.changes.RefactoringChange;
import oracle.jdeveloper.refactoring.changes.TextChange;
import oracle.jdeveloper.refactoring.criteria.RenameMethodCriteria;
import oracle.jdeveloper.refactoring.model.ProgressIndicator;
import oracle.jdeveloper.refactoring.model.SearchCriteria;
import oracle.jdeveloper.refactoring.model.SearchOperation;
import oracle.jdeveloper.refactoring.model.TextChangeBasedRefactoringHandler;
import oracle.jdeveloper.refactoring.model.UsageEntry;
import oracle.jdeveloper.refactoring.model.UsageModel;

/**
 * Rename method TextChanges handler: a method of a class published as a web service keeps its
 * name in the service's JAX-RPC mapping files (java-method-name); a rename changes it there too.
 */
public class RenameMethodHandler extends TextChangeBasedRefactoringHandler {
  /** The search type of a rename method refactoring. */
  private static final int RENAME_METHOD = -2147483546;
  /**
   * The tags bracket the name so that only whole names match: an old name foo is looked for as
   * "<java-method-name>foo</java-method-name>", which "fooBar" does not match.
   */
  private static final String START_TAG = "<java-method-name>";
  private static final String END_TAG = "</java-method-name>";

  /**
   * @see TextChangeBasedRefactoringHandler#chooseURLs
   */
  public HashSet chooseURLs(SearchOperation op, Project project, ProgressIndicator progress) {
    SearchCriteria crit = op.getCriteria();
    // Searches of any other type get null from this handler.
    if (crit.getSearchType() != RENAME_METHOD) {
      return null;
    }
    RenameMethodCriteria c = (RenameMethodCriteria)crit;
    HashSet urlSet = new HashSet();
    // This is only a quick substring filter: the class name may occur anywhere in the file, so
    // findUsages still checks each match against its mapping block.
    List files = getMappingFiles(project);
    for (int i = 0; i < files.size(); i++) {
      String content = getText((URL)files.get(i));
      // Only the mapping files of the class's services, and only where they name the method.
      if (content != null && content.indexOf(c.getFqClassName()) >= 0 &&
          content.indexOf(START_TAG + c.getMemberNameBefore() + END_TAG) >= 0) {
        urlSet.add(files.get(i));
      }
    }
    return urlSet;
  }

  /**
   * @see TextChangeBasedRefactoringHandler#findUsages
   */
  public UsageModel findUsages(SearchOperation op, Project context, URL[] urls,
                               ProgressIndicator progress) {
    SearchCriteria crit = op.getCriteria();
    if (crit.getSearchType() != RENAME_METHOD) {
      return null;
    }
    String oldName = ((RenameMethodCriteria)crit).getMemberNameBefore();
    String fqClassName = ((RenameMethodCriteria)crit).getFqClassName();
    String tagged = START_TAG + oldName + END_TAG;
    UsageModel model = new UsageModel();
    for (int i = 0; i < urls.length; i++) {
      String content = getText(urls[i]);
      if (content == null) {
        continue;
      }
      // Each search restarts just past the whole tagged match, so every occurrence is visited once
      // and the loop ends when indexOf returns -1.
      for (int at = content.indexOf(tagged); at >= 0; at = content.indexOf(tagged, at + tagged.length())) {
        if (!inClassMapping(content, at, fqClassName)) {
          continue;
        }
        // The usage covers the name alone, not the tags: START_TAG is 18 characters, so a match at
        // 100 with old name foo gives offset 118 and length 3.
        UsageEntry ue = UsageEntry.createEntry(context, urls[i], at + START_TAG.length(), oldName.length(), 0);
        if (ue != null) {
          model.addUsageEntry(ue);
        }
      }
    }
    return model;
  }

  /**
   * @see TextChangeBasedRefactoringHandler#getChanges
   */
  protected RefactoringChange[] getChanges(SearchOperation op, UsageModel usageModel, Project context) {
    SearchCriteria crit = op.getCriteria();
    if (crit.getSearchType() != RENAME_METHOD) {
      return null;
    }
    RenameMethodCriteria c = (RenameMethodCriteria)crit;
    List usages = usageModel.getUsageEntries();
    List result = new ArrayList();
    for (int i = 0; i < usages.size(); i++) {
      UsageEntry ue = (UsageEntry)usages.get(i);
      // Each change replaces the old name at the usage's offset, which findUsages set to where the
      // name starts inside the tags.
      result.add(new TextChange(ue.getTextNode(), ue.getOffset(), c.getMemberNameBefore(),
                                c.getMemberNameAfter()));
    }
    return (RefactoringChange[])result.toArray(new RefactoringChange[result.size()]);
  }

  /**
   * The JAX-RPC mapping files of the project's services: *-java-wsdl-mapping.xml under WEB-INF and
   * META-INF of the HTML root.
   */
  private static List getMappingFiles(Project project) {
    List result = new ArrayList();
    URLFilter mappingFilter = new URLFilter() {
      public boolean accept(URL url) {
        return URLFileSystem.hasSuffix(url, "-java-wsdl-mapping.xml");
      }
    };
    // Without an HTML root no directory is searched, and the list stays empty.
    URL htmlRoot = J2eeSettings.getInstance(project).getHtmlRootDirectory();
    if (htmlRoot == null) {
      return result;
    }
    String[] dirs = { "WEB-INF", "META-INF" };
    for (int d = 0; d < dirs.length; d++) {
      URL dir = URLFactory.newDirURL(htmlRoot, dirs[d]);
      if (URLFileSystem.exists(dir)) {
        URL[] files = URLFileSystem.list(dir, mappingFilter);
        // The files != null guard lets a directory listing that returns null add nothing.
        for (int i = 0; files != null && i < files.length; i++) {
          result.add(files[i]);
        }
      }
    }
    return result;
  }

  /**
   * Whether the method name at the given offset lies in the mapping block of the given class: the
   * block names the class itself or the interface generated for it, the class name plus
   * "WebService".
   */
  private static boolean inClassMapping(String content, int at, String fqClassName) {
    // The nearest block start before the match; a name outside every such block is not counted.
    int start = content.lastIndexOf("<service-endpoint-interface-mapping>", at);
    if (start < 0) {
      return false;
    }
    int cls = content.indexOf(">" + fqClassName + "<", start);
    // The class must be named as element text between the block start and the match. If the plain
    // name is missing or only comes later, the name with "WebService" appended is tried; for class
    // a.B that means ">a.B<", then ">a.BWebService<".
    if (cls < 0 || cls > at) {
      cls = content.indexOf(">" + fqClassName + "WebService<", start);
    }
    return cls >= 0 && cls < at;
  }

  private static String getText(URL url) {
    // A URL with no node in the IDE yields null, and callers skip that file.
    TextNode tn = (TextNode)NodeFactory.find(url);
    if (tn == null) {
      return null;
    }
    TextBuffer tb = tn.acquireTextBuffer();
    // The buffer is released in finally, so each acquire is paired with a release even if reading
    // throws.
    try {
      return tb.getString(0, tb.getLength());
    } finally {
      tn.releaseTextBuffer();
    }
  }

  public static void registerSelf() {
    // One instance is registered as a URL handler, which makes the manager call chooseURLs,
    // findUsages and getChanges.
    RefactoringManager.getRefactoringManager().registerUrlHandler(new RenameMethodHandler(), 0.5d);
  }
}
