/*
 * Runs a usage search for the operation's criteria and then, if asked, applies the matching
 * refactoring changes. Each registered URL handler names the projects it cares about. For each
 * project, each handler picks candidate URLs, and a URL belongs only to the first handler that
 * claims it. Each handler then finds usages in its own URLs. doSearch must run before
 * doRefactoring, and the search hints must be set before the search. The keyword cache is rebuilt
 * at the start of each search(), and the cancel flag stops the loops early.
 */
package oracle.jdevimpl.refactoring.model;

import java.net.URL;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.CommandProcessor;
import oracle.ide.dialogs.ProgressBar;
import oracle.ide.model.ContentSet;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.model.ProjectContent;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;
import oracle.ide.util.IdeProfile;
import oracle.jdeveloper.refactoring.events.RefactoringEvent;
import oracle.jdeveloper.refactoring.model.ProgressIndicator;
import oracle.jdeveloper.refactoring.model.SearchCriteria;
import oracle.jdeveloper.refactoring.model.SearchResults;
import oracle.jdeveloper.refactoring.model.SearchResultsPerHandler;
import oracle.jdeveloper.refactoring.model.URLHandler;
import oracle.jdeveloper.refactoring.model.URLRefactoringHandler;
import oracle.jdeveloper.refactoring.model.UsageModel;
import oracle.jdeveloper.refactoring.util.MakeWritableHelper;
import oracle.jdeveloper.refactoring.util.Util;
import oracle.jdeveloper.resource.RefactoringArb;
import oracle.jdevimpl.refactoring.RefManagerImpl;
import oracle.jdevimpl.refactoring.handlers.TextURLHandler;
import oracle.jdevimpl.refactoring.preview.PreviewLogPage;
import oracle.jdevimpl.refactoring.preview.UsageSource;
import oracle.jdevimpl.refactoring.util.AbortedOperationException;
import oracle.jdevimpl.refactoring.util.ProfileConstants;

public class SearchOperationImpl
    extends BasicOperation
  implements UsageSource {

  private static final boolean DEBUG = false;

  private Project[]                _projects;
  /**
   * Created fresh by search(), so keyword hits are cached only within one search; getKeywordHits
   * dereferences it and therefore needs search() to have run first.
   */
  private CachedKeywordHits        _cachedKeywordHits;
  /**
   * Null until the first addMessage; a non-null list at the check in doSearch(SearchProgress)
   * skips the search, and its entries are shown in a dialog.
   */
  private ArrayList                _messages;
  private SearchResults            _searchResults;
  /**
   * When set, getKeywordHits reports only this file and scans no directory.
   */
  private URL                      _hintFile;
  private String                   _hintPackage;
  /**
   * Existing package directories named by _hintPackage under the projects' java roots, built in
   * setProjects; null means no package restriction.
   */
  private ArrayList                _hintPackageUrls;
  // java root directories of the projects, used to restrict the search to the hint package
  private HashSet                  _hintPackageJavaRoots;
  private String                   _shortTitle;
  private String                   _longTitle;
  private boolean                  _userCancelled;

  public SearchOperationImpl(Context context, SearchCriteria criteria) {
    super(context, criteria);
  }

  /**
   * Allocated lazily so operations without messages keep a null list, which
   * doSearch(SearchProgress) uses as the "no problems" signal.
   */
  public void addMessage(String message) {
    if (_messages == null) {
      _messages = new ArrayList(2);
    }
    _messages.add(message);
  }

  /**
   * True only when criteria exist and report themselves valid; the search itself does not re-check
   * this.
   */
  public boolean canSearch() {
    boolean ret = false;
    SearchCriteria criteria = getCriteria();
    if (criteria != null && criteria.isValid()) {
      ret = true;
    }
    return ret;
  }

  /**
   * Must be called after canSearch()
   * @see canSearch()
   */
  public boolean doSearch() {
    // The result is false when no results are stored, for example when a recorded message blocked
    // the search.
    this._searchResults = search();
    return this._searchResults != null;
  }

  public SearchResults search() {
    System.currentTimeMillis();

    // A new cache per search keeps keyword hits from an earlier search from being reused after
    // files change.
    this._cachedKeywordHits = new CachedKeywordHits();

    SearchProgress searchProgress = new SearchProgress(this);
    searchProgress.start();

    System.currentTimeMillis();

    // Returns the field that searchResults() assigns only after both phases finish; it is not set
    // when that method returns early.
    return getSearchResults();
  }

  public void doSearch(SearchProgress searchProgress) {
    RefManagerImpl refManager = RefManagerImpl.getImplInstance();
    RefactoringEvent event = new RefactoringEvent(1,
                                                  this);
    refManager.fireRefEvent(event);
    Project[] projects = findAffectedProjects(searchProgress);
    // Handlers receive this operation and may call the public addMessage; any message recorded by
    // this point stops the search before projects are stored.
    if (this._messages == null) {
      setProjects(projects);
      searchResults(searchProgress);
    }
    // Runs whether or not the search happened and does nothing when there are no messages.
    showMessages();
  }

  public SearchResults getSearchResults() {
    return this._searchResults;
  }

  protected void setSearchResults(SearchResults searchResults) {
    this._searchResults = searchResults;
  }

  public UsageModel getUsageModel() {
    UsageModel ret = null;
    if (this._searchResults != null) {
      ret = this._searchResults.getUsageModel();
    }
    return ret;
  }

  private void showMessages() {
    if (this._messages == null || this._messages.isEmpty()) {
      return;
    }
    // Each message goes on its own line in a read-only 20-row, 80-column text area inside a scroll
    // pane.
    StringBuffer stringBuffer = new StringBuffer();
    for (int i = 0; i < this._messages.size(); i++) {
      String text = (String) this._messages.get(i);
      stringBuffer.append(text);
      stringBuffer.append("\n");
    }
    JTextArea textArea = new JTextArea(stringBuffer.toString(), 20, 80);
    textArea.setEditable(false);
    JScrollPane scrollPane = new JScrollPane(textArea);
    JEWTDialog dialog =
      new JEWTDialog(Ide.getMainWindow(),
                     RefactoringArb.getString(348),
                     1);
    dialog.setContent(scrollPane);
    dialog.runDialog();
  }

  /**
   * Builds the union of every handler's included projects in first-seen order, skipping null
   * arrays; e.g. handler A giving [P1, P2] and B giving [P2, P3] yields [P1, P2, P3].
   */
  private Project[] findAffectedProjects(ProgressIndicator progressIndicator) {
    RefManagerImpl refManager = RefManagerImpl.getImplInstance();
    ArrayList allProjects = new ArrayList();
    for (Iterator urlHandlersIterator = refManager.getRegisteredUrlHandlers();
         urlHandlersIterator.hasNext(); ) {
      URLHandler urlHandler = (URLHandler) urlHandlersIterator.next();
      Project[] includedProjects =
        urlHandler.getIncludedProjects(this, progressIndicator);
      if (includedProjects != null) {
        for (int i = 0; i < includedProjects.length; i++) {
          Project project = includedProjects[i];
          if (!allProjects.contains(project)) {
            allProjects.add(project);
          }
        }
      }
    }
    return (Project[]) allProjects.toArray(new Project[allProjects.size()]);
  }

  /**
   * Phase one asks each handler, for each project, to choose URLs and records them per handler and
   * project. Phase two asks each recorded handler for the usages in its URLs. Refactoring events
   * fire before and after phase two, and the results are stored only at the end.
   */
  private void searchResults(SearchProgress searchProgress) {
    SearchResults searchResults = new SearchResults();
    RefManagerImpl refManager = RefManagerImpl.getImplInstance();
    Project[] projects = getProjects();
    HashSet handledUrls = new HashSet();

    System.currentTimeMillis();

    int eHandle = -1;
    if (ProfileConstants.OK_SRCHLURL) {
      eHandle =
        IdeProfile.startEvent(3903,
                              new StringBuffer()
                                .append(" in ")
                                .append(projects.length)
                                .append(" project(s)")
                                .toString());
    }
    // Cancellation ends the loops early, but the partial results still go through phase two and
    // are stored.
    for (int i = 0; i < projects.length && !isUserCancelled(); i++) {
      Project project_i = projects[i];
      String projectName = project_i.getShortLabel();
      String message =
        MessageFormat.format(RefactoringArb.getString(349),
                             new Object[] { projectName });
      searchProgress.setProgressText(message);
      searchProgress.setProgressStepText(null);
      for (Iterator urlHandlersIterator = refManager.getRegisteredUrlHandlers();
           urlHandlersIterator.hasNext() && !isUserCancelled(); ) {
        URLHandler urlHandler = (URLHandler) urlHandlersIterator.next();
        try {
          int eHandle2 = -1;
          if (ProfileConstants.OK_SRCHSURL) {
            eHandle2 =
              IdeProfile.startEvent(3904,
                                    new StringBuffer()
                                      .append(urlHandler.getClass().getName())
                                      .append(" ")
                                      .append(project_i.getShortLabel())
                                      .toString());
          }
          HashSet urls = urlHandler.chooseURLs(this, project_i, searchProgress);
          if (ProfileConstants.OK_SRCHSURL) {
            IdeProfile.endEvent(eHandle2,
                                new StringBuffer()
                                  .append(" found ")
                                  .append(urls == null ? 0 : urls.size())
                                  .append(" url(s)")
                                  .toString());
          }
          if (urls != null) {
            if (!(urlHandler instanceof TextURLHandler)) {
              for (Iterator iterator = urls.iterator(); iterator.hasNext(); ) {
                URL url = (URL) iterator.next();
                if (handledUrls.contains(url)) {
                  SearchResultsPerHandler[] results = searchResults.getResults();
                  for (int j = 0; j < results.length; j++) {
                    SearchResultsPerHandler result = results[j];
                    URL[] urls_j = result.getUrls();
                    for (int k = 0; k < urls_j.length; k++) {
                      URL url_k = urls_j[k];
                      if (url.equals(url_k)) {
                        String fileName =
                          URLFileSystem.getPlatformPathName(url);
                        String class1Name =
                          result.getHandler().getClass().getName();
                        String class2Name = urlHandler.getClass().getName();
                      }
                    }
                  }
                }
              }
            }
            // Removing URLs already handled gives each URL to the first handler that claims it: if
            // A chose {u1, u2} and B then chose {u2, u3}, B records only u3. The same applies
            // across projects.
            urls.removeAll(handledUrls);
            // Sets emptied by the removal produce no entry, so every recorded result holds at
            // least one URL.
            if (!urls.isEmpty()) {
              SearchResultsPerHandler handlerResults =
                new SearchResultsPerHandler(urlHandler, project_i,
                                            (URL[]) urls.toArray(new URL[urls
                                                                         .size()]));
              searchResults.add(handlerResults);
              handledUrls.addAll(urls);
            }
          }
        } catch (Exception ex) {
          ex.printStackTrace();
          // The search stops without storing results, and the message is shown instead.
          addMessage(ex.toString());
          // Closes the outer profiling event before the early return so it is not left open.
          if (ProfileConstants.OK_SRCHLURL) {
            IdeProfile.endEvent(eHandle);
          }
          return;
        }
      }
    }
    System.currentTimeMillis();
    if (ProfileConstants.OK_SRCHLURL) {
      IdeProfile.endEvent(eHandle,
                          new StringBuffer()
                            .append(" found ")
                            .append(handledUrls.size())
                            .append(" url(s)")
                            .toString());
    }
    RefactoringEvent event =
      new RefactoringEvent(2, this,
                           searchResults);
    refManager.fireRefEvent(event);
    SearchResultsPerHandler[] results = searchResults.getResults();
    if (ProfileConstants.OK_FNDUSGL) {
      eHandle =
          IdeProfile.startEvent(3905,
                                new StringBuffer()
                                  .append(" in ")
                                  .append(results.length)
                                  .append(" result(s)")
                                  .toString());
    }
    // Each handler gets back only the URLs it was given in phase one, together with the project
    // they were chosen for.
    for (int i = 0; i < results.length && !isUserCancelled(); i++) {
      SearchResultsPerHandler result = results[i];
      URLHandler urlHandler = result.getHandler();
      Project project_i = result.getProject();
      URL[] urls = result.getUrls();
      int eHandle2 = -1;
      if (ProfileConstants.OK_FNDUSGS) {
        eHandle2 =
            IdeProfile.startEvent(3906,
                                  new StringBuffer()
                                    .append(urlHandler.getClass().getName())
                                    .append(" ")
                                    .append(project_i.getShortLabel())
                                    .toString());
      }
      UsageModel usageModel =
        urlHandler.findUsages(this, project_i, urls, searchProgress);
      if (ProfileConstants.OK_FNDUSGS) {
        IdeProfile.endEvent(eHandle2);
      }
      // A null model becomes an empty one, so each result processed here has a usage model;
      // non-null models are sorted first.
      if (usageModel == null) {
        usageModel = new UsageModel();
      } else {
        usageModel.sort();
      }
      result.setUsageModel(usageModel);
    }

    if (ProfileConstants.OK_FNDUSGL) {
        IdeProfile.endEvent(eHandle);
    }

    System.currentTimeMillis();

    RefactoringEvent event1 =
      new RefactoringEvent(3, this,
                           searchResults);
    refManager.fireRefEvent(event1);
    // Assigned only after both phases, so any exception above leaves this field untouched.
    this._searchResults = searchResults;
  }

  /**
   * Needs stored search results, because prepareFiles reads them directly. Changes run inside one
   * command transaction. Returns true only when every handler succeeded and the transaction ended
   * normally. Any exception aborts the transaction, and only unexpected ones are printed.
   */
  public final boolean doRefactoring() {
    boolean ret = false;
    if (!isUserCancelled()) {
      if (prepareFiles(this._searchResults)) {
        CommandProcessor commandProcessor = CommandProcessor.getInstance();
        String shortTitle = getShortTitle();
        commandProcessor.beginTrans(shortTitle);
        try {
          applyResults();
          commandProcessor.endTrans();
          ret = true;
        } catch (AbortedOperationException e) {
          commandProcessor.abortTrans();
        } catch (Exception e) {
          commandProcessor.abortTrans();
          e.printStackTrace();
        }
      }
    }
    return ret;
  }

  /**
   * Each handler is cast to URLRefactoringHandler, so every recorded handler must implement it.
   * The first handler that returns false throws AbortedOperationException, which skips the rest
   * and makes doRefactoring abort the transaction.
   */
  protected void applyResults() throws Exception {
    SearchResultsPerHandler[] allResults = this._searchResults.getResults();
    for (int i = 0; i < allResults.length; i++) {
      SearchResultsPerHandler handlerResults = allResults[i];
      URLRefactoringHandler handler =
        (URLRefactoringHandler) handlerResults.getHandler();
      UsageModel usageModel = handlerResults.getUsageModel();
      Project project = handlerResults.getProject();
      if (!handler.doChanges(this, usageModel, project)) {
        throw new AbortedOperationException();
      }
    }
  }

  /**
   * Clears the read-only flag on the given document nodes, skipping files that do not exist. It
   * stops at the first file it cannot make writable and records that file in _failedFile.
   */
  class MyRunnable implements Runnable {
    URL _failedFile;
    ProgressBar _progressBar;
    private final HashSet affectedDocuments;

    public void run() {
      for (final Iterator iterator =
            this.affectedDocuments.iterator(); this._failedFile == null &&
          iterator.hasNext(); ) {
        Node affectedDocument = (Node) iterator.next();
        URL url = affectedDocument.getURL();
        if (URLFileSystem.exists(url)) {
          if (this._progressBar != null) {
            String platformPathName = URLFileSystem.getPlatformPathName(url);
            this._progressBar.updateProgress(null, platformPathName);
          }
          // If the file-system call fails, Util.setReadOnly is tried next; the file counts as
          // failed only when both fail.
          if (!URLFileSystem.setReadOnly(url, false)) {
            if (!Util.setReadOnly(url, false)) {
              this._failedFile = url;
            }
          }
        }
      }
      if (this._progressBar != null) {
        this._progressBar.setDoneStatus();
      }
    }

    MyRunnable(HashSet documents) {
      this.affectedDocuments = documents;
    }
  }

  /**
   * Gathers the URLs of every handler's affected nodes into one set, so a file shared by several
   * handlers is checked once. Whether to proceed is left to MakeWritableHelper.
   */
  private boolean prepareFiles(SearchResults searchResults) {
    HashSet affectedUrls = new HashSet();
    SearchResultsPerHandler[] allResults = searchResults.getResults();
    for (int i = 0; i < allResults.length; i++) {
      SearchResultsPerHandler handlerResults = allResults[i];
      URLRefactoringHandler handler =
        (URLRefactoringHandler) handlerResults.getHandler();
      UsageModel usageModel = handlerResults.getUsageModel();
      Project project = handlerResults.getProject();
      Node[] affectedNodes =
        handler.getAffectedNodes(this, usageModel, project);
      for (int j = 0; j < affectedNodes.length; j++) {
        Node affectedNode = affectedNodes[j];
        URL url = affectedNode.getURL();
        affectedUrls.add(url);
      }
    }
    URL[] urls = (URL[]) affectedUrls.toArray(new URL[affectedUrls.size()]);
    return MakeWritableHelper.makeWritable(urls);
  }

  /**
   * Scans the path's entries in one of three modes. With a hint file, an entry that is its base
   * adds the file itself and the other entries add nothing. With a hint package, a java root is
   * searched only in its first package directory, and every hit must sit directly in the searched
   * directory. Otherwise all cached hits are returned.
   */
  public HashSet getKeywordHits(URLPath urlPath, String[] keywords,
                                ProgressIndicator progressIndicator) {
    HashSet ret = new HashSet();
    URL[] entries = urlPath.getEntries();

    int eHandle = -1;
    if (ProfileConstants.OK_KWLHITS) {
      StringBuffer sb = new StringBuffer("Search ");
      for (int i = 0; i < keywords.length; i++) {
        sb.append(keywords[i]);
        sb.append(", ");
      }
      sb.append(" in ");
      sb.append(entries.length);
      sb.append(" entries(s) ");
      for (int i = 0; i < entries.length; i++) {
        sb.append(entries[i]);
        sb.append(", ");
      }

      eHandle =
          IdeProfile.startEvent(3901, sb.toString());

    }

    for (int j = 0; j < entries.length; j++) {
      URL entry = entries[j];
      URL searchEntry = null;

      // A hint file takes precedence over a hint package.
      if (this._hintFile != null) {
        if (URLFileSystem.isBaseURLFor(entry, this._hintFile)) {
          searchEntry = null;
          ret.add(this._hintFile);
        }
      } else if (this._hintPackageUrls != null) {
        // A java root with no existing package directory leaves searchEntry null, so that root
        // adds nothing. Entries that are not java roots are searched whole.
        if (this._hintPackageJavaRoots.contains(entry)) {
          for (int i = 0; searchEntry == null &&
                 i < this._hintPackageUrls.size(); i++) {
            URL hintPackageUrl = (URL) this._hintPackageUrls.get(i);
            if (URLFileSystem.isBaseURLFor(entry, hintPackageUrl)) {
              searchEntry = hintPackageUrl;
            }
          }
        } else {
          searchEntry = entry;
        }
      } else {
        searchEntry = entry;
      }

      if (searchEntry != null) {
        URL[] hits =
          this._cachedKeywordHits.get(searchEntry, keywords, progressIndicator);
        for (int k = 0; k < hits.length; k++) {
          URL hit = hits[k];
          if (this._hintPackageUrls == null) {
            ret.add(hit);
          } else {
            // With a package hint, a hit counts only if its parent equals the searched directory:
            // a file in the package directory is kept, while one in a subdirectory is dropped
            // because its parent differs.
            URL directory = URLFileSystem.getParent(hit);
            if (searchEntry.equals(directory)) {
              ret.add(hit);
            }
          }
        }
      }
    }
    
    if (ProfileConstants.OK_KWLHITS) {
        IdeProfile.endEvent(eHandle, 
                            new StringBuffer()
                              .append(" found ")
                              .append(ret.size())
                              .append(" url(s)")
                              .toString());
    }

    return ret;
  }

  /**
   * Searches all root directories of the content set, then drops hits the set cannot contain.
   * Removal happens after the loop so the set is not changed while it is iterated.
   */
  public HashSet getKeywordHits(ContentSet contentSet, String[] keywords,
                                ProgressIndicator progressIndicator) {
    URLPath allRootDirs = contentSet.getAllRootDirs();
    HashSet ret = getKeywordHits(allRootDirs, keywords, progressIndicator);
    ArrayList outOfContent = new ArrayList();
    for (Iterator iterator = ret.iterator(); iterator.hasNext(); ) {
      URL url = (URL) iterator.next();
      if (!contentSet.canHaveMember(url)) {
        outOfContent.add(url);
      }
    }
    ret.removeAll(outOfContent);
    return ret;
  }

  private Project[] getProjects() {
    return this._projects;
  }

  /**
   * With a hint package, e.g. "a.b" becomes "a/b" under each java root of each project. Every root
   * is recorded, but only package directories that exist are kept. Called once per search, so
   * these lists are rebuilt each time.
   */
  private void setProjects(Project[] projects) {
    this._projects = projects;
    if (this._hintPackage != null) {
      this._hintPackageUrls = new ArrayList();
      this._hintPackageJavaRoots = new HashSet();
      String relativePath = this._hintPackage.replace('.', '/');
      for (int i = 0; i < projects.length; i++) {
        Project project = projects[i];
        ProjectContent content = ProjectContent.getInstance(project);
        URLPath javaRootDirs = content.getJavaRootDirs();
        URL[] entries = javaRootDirs.getEntries();
        for (int j = 0; j < entries.length; j++) {
          URL entry = entries[j];
          this._hintPackageJavaRoots.add(entry);
          URL packageUrl = URLFactory.newDirURL(entry, relativePath);
          if (URLFileSystem.exists(packageUrl)) {
            this._hintPackageUrls.add(packageUrl);
          }
        }
      }
    }
  }

  /**
   * Does not call canSearch first. The preview path returns whatever the usage page reports, and
   * the direct path applies the changes immediately.
   */
  public boolean runRefactoring(boolean preview) {
    boolean ret = false;
    if (doSearch()) {
      if (preview) {
        ret = PreviewLogPage.showUsages(this);
      } else {
        ret = doRefactoring();
      }
    }
    return ret;
  }

  public String getShortTitle() {
    // Cached after the first call; a null title from the criteria is requested again on each call.
    if (this._shortTitle == null) {
      this._shortTitle = getCriteria().getShortTitle();
    }
    return _shortTitle;
  }

  public String getLongTitle() {
    if (this._longTitle == null) {
      this._longTitle = getCriteria().getLongTitle();
    }
    return this._longTitle;
  }

  /**
   * The hint file, hint package, java-root set and cancel flag survive a clear, so hints set
   * earlier still apply to the next search.
   */
  public void clear() {
    super.clear();
    this._cachedKeywordHits = null;
    this._projects = null;
    this._hintPackageUrls = null;
    this._messages = null;
    if (this._searchResults != null) {
      UsageModel usageModel = this._searchResults.getUsageModel();
      // The usage model is released before the results are dropped.
      usageModel.release();
      this._searchResults = null;
    }
  }

  public void setSearchHintFile(URL fileUrl) {
    this._hintFile = fileUrl;
  }

  public void setSearchHintPackage(String packageName) {
    this._hintPackage = packageName;
    // Resets the lists derived from the old package; setProjects rebuilds them during the next
    // search.
    this._hintPackageUrls = null;
    this._hintPackageJavaRoots = null;
  }

  /**
   * Read between projects, handlers and results in the search and before doRefactoring; nothing in
   * this class resets it.
   */
  public void setUserCancelled(boolean cancelled) {
    this._userCancelled = cancelled;
  }

  public boolean isUserCancelled() {
    return this._userCancelled;
  }
}
