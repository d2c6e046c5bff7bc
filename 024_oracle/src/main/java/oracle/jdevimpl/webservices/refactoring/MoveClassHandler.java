/*
 * Keeps web service files and models in step when Java classes are moved to new fully qualified
 * names. For a move-classes search, chooseURLs picks descriptor files that mention an old name,
 * findUsages records each whole-name occurrence in them, and getChanges turns each occurrence into
 * a text change to the new name. As a listener, afterDo and afterUndo then rewrite the port type
 * and class names held in the project's web service models, with the name arrays swapped for undo.
 * registerSelf installs a single instance in both roles, so both paths run on one object. The two
 * static fields cache Class objects that are loaded by name on first use.
 */
package oracle.jdevimpl.webservices.refactoring;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import oracle.ide.Context;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.TextNode;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLFilter;
import oracle.ide.util.ModelUtil;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.jdeveloper.ejb.EjbEngine;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.java.legacy.JotNames;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdeveloper.refactoring.RefactoringManager;
import oracle.jdeveloper.refactoring.changes.RefactoringChange;
import oracle.jdeveloper.refactoring.changes.TextChange;
import oracle.jdeveloper.refactoring.criteria.MoveClassesCriteria;
import oracle.jdeveloper.refactoring.events.RefactoringEvent;
import oracle.jdeveloper.refactoring.events.RefactoringListener;
import oracle.jdeveloper.refactoring.model.ProgressIndicator;
import oracle.jdeveloper.refactoring.model.SearchCriteria;
import oracle.jdeveloper.refactoring.model.SearchOperation;
import oracle.jdeveloper.refactoring.model.TextChangeBasedRefactoringHandler;
import oracle.jdeveloper.refactoring.model.UsageEntry;
import oracle.jdeveloper.refactoring.model.UsageModel;
import oracle.jdeveloper.webservices.JAXRPCJavaModel;
import oracle.jdeveloper.webservices.JAXRPCPlsqlModel;
import oracle.jdeveloper.webservices.JAXRPCSvcModel;
import oracle.jdeveloper.webservices.model.ModelOwner;
import oracle.jdeveloper.webservices.model.WebService;
import oracle.jdeveloper.webservices.model.WebServiceNode;
import oracle.jdeveloper.webservices.model.java.AnnotationProcessor;
import oracle.jdeveloper.webservices.model.java.EJB21PortType;
import oracle.jdeveloper.webservices.model.java.EJB21WebService;
import oracle.jdeveloper.webservices.model.java.JavaPortType;
import oracle.jdeveloper.webservices.model.java.JavaWebService;
import oracle.jdeveloper.webservices.model.plsql.PLSQLWebService;
import oracle.jdeveloper.xml.j2ee.war.WebAppNode;
import oracle.jdevimpl.webservices.ide.WebServicesContainer;
import oracle.jdevimpl.webservices.util.EJBUtil;
import oracle.jdevimpl.webservices.util.PathUtils;

/**
 * Move class TextChanges handler.
 */
public class MoveClassHandler extends TextChangeBasedRefactoringHandler
  implements RefactoringListener {
  /**
   * Null until updateAll13Services first loads it by name; after that it is reused for every later
   * call.
   */
  private static Class webServicesContainerClass;
  /**
   * Filled the same way by updateAll14Services, which uses it to find the web service nodes among
   * the project's children.
   */
  private static Class webServiceNodeClass;

  /**
   * @see TextChangeBasedRefactoringHandler#chooseURLs
   */
  @Override
  public HashSet chooseURLs(SearchOperation op,
                            Project project,
                            ProgressIndicator progress) {
    // Stays null for any other search type and when non-Java files are searched, so in those cases
    // this handler offers no URLs.
    HashSet urlSet = null;
    SearchCriteria crit = op.getCriteria();
    // search type of a move classes refactoring
    if (crit.getSearchType() != -2147483535) {
      return urlSet;
    }

    MoveClassesCriteria c = (MoveClassesCriteria)crit;
    if (c.isSearchInNonJavaFiles()) {
      return urlSet;
    }

    String[] classNames = c.getFqOldClassesNames();
    // web.xml content is tested only against the names tied to a service model by
    // getClassNamesInvolvedInWebXml; all other files are tested against every moved name.
    String[] classNamesInXml =
      getClassNamesInvolvedInWebXml(project, classNames);
    urlSet = new HashSet();

    // get14ServiceFiles returns a fresh ArrayList, so the .dd files found by get13ServiceFiles can
    // be appended to it directly.
    List serviceFiles = get14ServiceFiles(project);
    serviceFiles.addAll(get13ServiceFiles(project, classNames));

    for (int i = 0; i < serviceFiles.size(); i++) {
      // A URL for which NodeFactory.find gives no node is skipped.
      TextNode tn = (TextNode)NodeFactory.find((URL)serviceFiles.get(i));
      if (tn != null) {
        TextBuffer tb = tn.acquireTextBuffer();
        String content;
        // Releasing in finally frees the buffer even if reading it throws.
        try {
          content = tb.getString(0, tb.getLength());
        } finally {
          tn.releaseTextBuffer();
        }
        String[] names;
        if (tn instanceof WebAppNode) {
          names = classNamesInXml;
        } else {
          names = classNames;
        }
        for (int j = 0; j < names.length; j++) {
          // A plain substring test: p.AB also matches when p.A is moved, and findUsages drops such
          // hits later. A file that contains several names is still kept once, because urlSet is a
          // HashSet.
          if (content.indexOf(names[j]) >= 0) {
            urlSet.add(tn.getURL());
          }
        }
      }
    }

    return urlSet;
  }

  /**
   * @see TextChangeBasedRefactoringHandler#findUsages
   */
  @Override
  public UsageModel findUsages(SearchOperation op,
                               Project context,
                               URL[] urls,
                               ProgressIndicator progress) {
    UsageModel model = null;
    SearchCriteria crit = op.getCriteria();
    if (crit.getSearchType() != -2147483535) {
      return model;
    }
    MoveClassesCriteria c = (MoveClassesCriteria)crit;
    String[] strings = c.getFqOldClassesNames();
    model = new UsageModel();
    for (int i = 0; i < urls.length; i++) {
      TextNode tn = (TextNode)NodeFactory.find(urls[i]);
      TextBuffer tb = tn.acquireTextBuffer();
      String content;
      try {
        content = tb.getString(0, tb.getLength());
      } finally {
        tn.releaseTextBuffer();
      }
      // Each file's scan starts at offset 0; -1 means no name occurs from the last position on.
      int offset = 0;
      // Each pass takes the earliest occurrence of any name from the current offset (the longer
      // name where two start at the same place), records it as a usage if it is the whole name,
      // and moves the offset past it. The scan of this file ends when no name occurs any more.
      for (;;) {
        if (offset < 0) {
          break;
        }
        int lastOffset = offset;
        offset = -1;
        int j = -1;
        for (int k = 0; k < strings.length; k++) {
          int at = content.indexOf(strings[k], lastOffset);
          // With names p.A and p.AB and content "x p.AB", both are found at 2, so p.AB wins on
          // length and p.A is never reported inside it.
          if (at >= 0 && (offset < 0 || at < offset || at == offset && strings[k].length() > strings[j].length())) {
            offset = at;
            j = k;
          }
        }
        if (offset >= 0) {
          // Only the whole name is a usage: p.A within p.AB or q.p.A is another class.
          int end = offset + strings[j].length();
          // The character before the match must be neither an identifier character nor a dot, and
          // the one after must not be an identifier character unless it is '$'. So "p.A$In"
          // matches p.A (an inner class), while "p.AB" and "q.p.A" do not.
          boolean whole = (offset == 0 || !(Character.isJavaIdentifierPart(content.charAt(offset - 1)) || content.charAt(offset - 1) == '.'))
            && (end == content.length() || !Character.isJavaIdentifierPart(content.charAt(end)) || content.charAt(end) == '$');
          UsageEntry ue = !whole ? null :
            UsageEntry.createEntry(context, urls[i], offset,
                                   strings[j].length(), 0);
          if (ue != null) {
            model.addUsageEntry(ue);
          }
          // The offset moves past the match even when it was not whole, so a shorter name that
          // starts inside it is not looked at again.
          offset += strings[j].length();
        }
      }
    }
    return model;
  }

  /**
   * @see TextChangeBasedRefactoringHandler#getChanges
   */
  @Override
  public RefactoringChange[] getChanges(SearchOperation op,
                                        UsageModel usageModel,
                                        Project context) {
    RefactoringChange[] rcs = null;
    SearchCriteria crit = op.getCriteria();
    if (crit.getSearchType() != -2147483535) {
      return rcs;
    }
    MoveClassesCriteria c = (MoveClassesCriteria)crit;
    List result = new ArrayList();
    List usages = usageModel.getUsageEntries();

    for (int i = 0; i < usages.size(); i++) {
      UsageEntry ue = (UsageEntry)usages.get(i);

      String oldName = null;
      TextNode tn = ue.getTextNode();
      try {
        TextBuffer tb = tn.acquireTextBuffer();
        // The text at the usage span is the old fully qualified name that findUsages matched, and
        // it is read back here rather than carried in the entry.
        oldName = tb.getString(ue.getOffset(), ue.getLength());
      } finally {
        tn.releaseTextBuffer();
      }
      // The criteria maps that old name to its new one; the TextChange below replaces exactly
      // oldName at the usage offset.
      String newName = c.getNewFqClsNameFromFqOldClassName(oldName);
      result.add(new TextChange(tn, ue.getOffset(), oldName, newName));
    }

    rcs = (RefactoringChange[])result.toArray(new RefactoringChange[result.
                                              size()]);
    return rcs;
  }

  /**
   * @see RefactoringListener#beforeRefactor
   */
  public void beforeRefactor(RefactoringEvent re) {
  }

  /**
   * @see RefactoringListener#nodesPopulated
   */
  public void nodesPopulated(RefactoringEvent re) {
  }

  /**
   * @see RefactoringListener#usagesPopulated
   */
  public void usagesPopulated(RefactoringEvent re) {
  }

  /**
   * @see RefactoringListener#beforeDo
   */
  public void beforeDo(RefactoringEvent re) {
  }

  /**
   * @see RefactoringListener#afterDo
   */
  public void afterDo(RefactoringEvent re) {
    SearchOperation op = re.getSearchOperation();
    SearchCriteria crit = op.getCriteria();
    if (crit.getSearchType() != -2147483535) {
      return;
    }
    MoveClassesCriteria c = (MoveClassesCriteria)crit;
    String[] oldNames = c.getFqOldClassesNames();
    String[] newNames = c.getFqNewClassesNames();

    // Runs after the text changes, updating the model objects that updateAll14Services and
    // updateAll13Services find as project children.
    updateAll14Services(op, oldNames, newNames);
    updateAll13Services(op, oldNames, newNames);
  }

  /**
   * @see RefactoringListener#beforeUndo
   */
  public void beforeUndo(RefactoringEvent re) {

  }

  /**
   * @see RefactoringListener#afterUndo
   */
  public void afterUndo(RefactoringEvent re) {
    SearchOperation op = re.getSearchOperation();
    SearchCriteria crit = op.getCriteria();
    if (crit.getSearchType() != -2147483535) {
      return;
    }

    MoveClassesCriteria c = (MoveClassesCriteria)crit;
    String[] oldNames = c.getFqOldClassesNames();
    String[] newNames = c.getFqNewClassesNames();

    // Same updates as afterDo with the arrays swapped, so each new name is mapped back to its old
    // one.
    updateAll14Services(op, newNames, oldNames);
    updateAll13Services(op, newNames, oldNames);
  }


  private String[] getClassNamesInvolvedInWebXml(Project project,
                                                 String[] allClassNames) {
    // Accepts only files ending in .webservice or .jaxrpc.
    URLFilter wsFilter =
      new URLFilter() {
        public boolean accept(URL newURL) {
          return URLFileSystem.hasSuffix(newURL, ".webservice") ||
            URLFileSystem.hasSuffix(newURL, ".jaxrpc");
        }
      };
    Set serviceClasses = new HashSet();

    JavaManager jm = JavaManager.getJavaManager(project);

    // Names the JavaManager cannot resolve are skipped; for the others, only service files in the
    // same directory as the class are looked at.
    for (int i = 0; i < allClassNames.length; i++) {
      JavaClass jc = jm.getClass(allClassNames[i]);
      if (jc == null) {
        continue;
      }
      URL parent = URLFileSystem.getParent(jc.getURL());
      URL[] services = URLFileSystem.list(parent, wsFilter);
      for (int j = 0; j < services.length; j++) {
        try {
          // Any exception here, including a failed cast to ModelOwner, skips that one file and
          // moves on to the next.
          ModelOwner owner =
            (ModelOwner)NodeFactory.findOrCreate(services[j]);
          Object obj = owner.getDataModel();
          if (obj instanceof JAXRPCJavaModel) {
            JAXRPCJavaModel jhm = (JAXRPCJavaModel)obj;
            // A JAX-RPC Java model counts when either its implementation class or its service
            // interface is the moved class.
            if (jhm.getClassName().equals(allClassNames[i]) ||
                jhm.getServiceInterface().equals(allClassNames[i])) {
              serviceClasses.add(allClassNames[i]);
            }
          } else if (obj instanceof JavaWebService) {
            JavaWebService jws = (JavaWebService)obj;
            List jptList = jws.getPortTypes();
            for (int k = 0; k < jptList.size(); k++) {
              JavaPortType jpt = (JavaPortType)jptList.get(k);
              // A Java web service counts when any of its port types names the moved class.
              if (jpt.getClassName().equals(allClassNames[i])) {
                serviceClasses.add(allClassNames[i]);
              }
            }
          } else if (obj instanceof PLSQLWebService) {
            PLSQLWebService jws = (PLSQLWebService)obj;
            List jptList = jws.getPortTypes();
            for (int k = 0; k < jptList.size(); k++) {
            }
          } else if (obj instanceof JAXRPCPlsqlModel) {
            JAXRPCPlsqlModel pwrs = (JAXRPCPlsqlModel)obj;
            // A JAX-RPC PL/SQL model counts when its wrapper class is the moved class.
            if (pwrs.getWrapperClassName().equals(allClassNames[i])) {
              serviceClasses.add(allClassNames[i]);
            }
          }
        } catch (Exception e) {
          // unknown service
        }
      }
    }
    // Going through a Set removes duplicate names; the order of the returned array does not follow
    // allClassNames.
    return (String[])serviceClasses.
      toArray(new String[serviceClasses.size()]);
  }

  private List get14ServiceFiles(Project project) {
    List result = new ArrayList();
    URLFilter wsMappingFilter =
      new URLFilter() {
        public boolean accept(URL newURL) {
          return URLFileSystem.hasSuffix(newURL,
                                         "-java-wsdl-mapping.xml");
        }
      };

    // WEB-INF is resolved under the project's HTML root, taken from J2eeSettings.
    URL htmlRoot = J2eeSettings.getInstance(project).getHtmlRootDirectory();

    URL dest = URLFactory.newDirURL(htmlRoot, "WEB-INF");

    if (URLFileSystem.exists(dest)) {
      // From WEB-INF: webservices.xml, web.xml and every *-java-wsdl-mapping.xml file; each is
      // added only if it exists.
      URL dd = URLFactory.newURL(dest, "webservices.xml");
      if (URLFileSystem.exists(dd)) {
        result.add(dd);
      }
      dd = URLFactory.newURL(dest, "web.xml");
      if (URLFileSystem.exists(dd)) {
        result.add(dd);
      }
      URL[] mfs = URLFileSystem.list(dest, wsMappingFilter);
      for (int i = 0; i < mfs.length; i++) {
        result.add(mfs[i]);
      }
    }

    // META-INF is searched for webservices.xml and mapping files, but not for web.xml.
    dest = PathUtils.getMetaInf(project);
    if (URLFileSystem.exists(dest)) {
      URL dd = URLFactory.newURL(dest, "webservices.xml");
      if (URLFileSystem.exists(dd)) {
        result.add(dd);
      }

      URL[] mfs = URLFileSystem.list(dest, wsMappingFilter);

      for (int i = 0; i < mfs.length; i++) {
        result.add(mfs[i]);
      }
    }
    return result;
  }

  private List get13ServiceFiles(Project project, String[] classNames) {
    List serviceFiles = new ArrayList();
    JavaManager jm = JavaManager.getJavaManager(project);
    for (int i = 0; i < classNames.length; i++) {
      JavaClass jc = jm.getClass(classNames[i]);
      // Interfaces and names the JavaManager cannot resolve contribute no files.
      if (jc != null && !jc.isInterface()) {
        URL dir;
        // A source class's own directory is searched. Otherwise the package is mapped onto the
        // first source path entry, so p.q.C gives the directory p/q there.
        if (jc.isSourceElement()) {
          dir = URLFileSystem.getParent(jc.getURL());
        } else {
          URL srcPath =
            PathsConfiguration.getInstance(project).getProjectSourcePath().
            getFirstEntry();
          dir =
              URLFactory.newURL(srcPath,
                                JotNames.getPackageFromFullClassName(classNames[i]).
              replace('.',
                      '/'));
        }
        URL[] dds =
          URLFileSystem.list(dir, new URLFilter() {
            public boolean accept(URL url) {
              return URLFileSystem.hasSuffix(url, ".dd");
            }
          });
        // The null check allows for the listing returning null. Two classes in one directory add
        // the same .dd files twice, which the HashSet in chooseURLs absorbs.
        for (int j = 0; dds != null && j < dds.length; j++) {
          serviceFiles.add(dds[j]);
        }
      }
    }
    return serviceFiles;
  }

  private void updateAll14Services(SearchOperation op,
                                   String[] oldClassNames,
                                   String[] newClassNames) {
    Context context = op.getContext();
    Project project = context.getProject();
    // The class is resolved by name through classForName and kept in the static field for later
    // calls.
    Class c = webServiceNodeClass;
    if (c == null) {
      c = classForName("oracle.jdeveloper.webservices.model.WebServiceNode");
      webServiceNodeClass = c;
    }

    Iterator iter = project.findChildren(c);
    while (iter.hasNext()) {
      WebServiceNode n = (WebServiceNode)iter.next();
      WebService ws = n.getWebService();
      boolean changed = false;
      // EJB21WebService is tested first, so an object of both types takes the EJB path.
      if (ws instanceof EJB21WebService) {
        changed = update14EJBService((EJB21WebService)ws, oldClassNames);
      } else if (ws instanceof JavaWebService) {
        changed =
          update14JavaService((JavaWebService)ws, oldClassNames, newClassNames);
      }
      if (changed) {
        // Only nodes whose model really changed are marked dirty.
        n.markDirty(true);
      }
    }
  }

  private boolean update14EJBService(EJB21WebService ejbWS,
                                     String[] oldClassNames) {
    boolean result;
    // The location is read before and after the checks; a change in it drives the file rename
    // below.
    URL oldURL = ejbWS.getModelLocation();
    List pts = ejbWS.getPortTypes();
    boolean changed = false;
    for (int i = 0; i < pts.size(); i++) {
      EJB21PortType pt = (EJB21PortType)pts.get(i);
      String seiName = pt.getAutoGeneratedServiceInterface();
      String className = pt.getClassName();
      boolean greaterChanged = false;
      // The loop stops at the first old name that leads to a matching EJB engine.
      for (int j = 0; !greaterChanged && j < oldClassNames.length; ++j) {
        if (seiName.equals(oldClassNames[j]) ||
            className.equals(oldClassNames[j])) {
          // A port type whose generated service interface or class equals a moved name counts only
          // if an EJB engine of the target project reports that same service interface name as its
          // web service.
          List ejbs = EJBUtil.getEJBEngines(ejbWS.getTargetProject());
          for (int k = 0; k < ejbs.size(); ++k) {
            EjbEngine ejb = (EjbEngine)ejbs.get(k);
            if (ModelUtil.areEqual(seiName, ejb.getWebService())) {
              greaterChanged = true;
            }
          }
        }
      }
      changed = changed || greaterChanged;
    }
    URL newURL = ejbWS.getModelLocation();
    // The model file is renamed and its node re-cached only when something matched and the
    // location now differs.
    if (changed && !newURL.equals(oldURL)) {
      URLFileSystem.renameTo(oldURL, newURL);
      NodeFactory.recache(oldURL, newURL, NodeFactory.find(oldURL), true);
    }
    result = changed;

    return result;
  }

  private boolean update14JavaService(JavaWebService jws,
                                      String[] oldClassNames,
                                      String[] newClassNames) {
    boolean result;
    URL oldURL = jws.getModelLocation();


    // The default port type's implementation class and service interface are captured before any
    // names change, and both are passed to rewriteAnnotations later.
    JavaPortType defPt = jws.getDefaultPortType();
    JavaClass implClass = defPt.getClassJOT();
    JavaClass seiClass = defPt.getServiceInterfaceJOT();
    // Falls back to the generated service interface when no explicit one is set.
    if (seiClass == null) {
      seiClass = defPt.getAutoGeneratedServiceInterfaceJOT();
    }

    boolean changed = false;
    List ptips = jws.getPortTypes();
    for (Iterator iter = ptips.iterator(); iter.hasNext(); ) {
      JavaPortType jpt = (JavaPortType)iter.next();
      for (int i = 0; i < oldClassNames.length; i++) {
        // For each old name only the first matching field is updated: class name, then service
        // interface, then generated service interface.
        if (ModelUtil.areEqual(oldClassNames[i], jpt.getClassName())) {
          jpt.setClassName(newClassNames[i]);
          changed = true;
        } else if (ModelUtil.areEqual(oldClassNames[i],
                                      jpt.getServiceInterface())) {
          jpt.setServiceInterface(newClassNames[i]);
          changed = true;
        } else if (ModelUtil.areEqual(oldClassNames[i],
                                      jpt.getAutoGeneratedServiceInterface())) {
          // A match on the generated service interface updates the service interface, not the
          // generated one.
          jpt.setServiceInterface(newClassNames[i]);
          changed = true;
        }

      }
    }
    // Read after the setters, so any move of the model file that the new names cause shows up as a
    // differing URL.
    URL newURL = jws.getModelLocation();
    if (changed) {
      // Annotations are rewritten before the model file is renamed.
      AnnotationProcessor.rewriteAnnotations(jws, implClass, seiClass);
      if (!newURL.equals(oldURL)) {
        URLFileSystem.renameTo(oldURL, newURL);
        NodeFactory.recache(oldURL, newURL, NodeFactory.find(oldURL), true);
      }
    }
    result = changed;

    return result;
  }

  private void updateAll13Services(SearchOperation op,
                                   String[] oldClassNames,
                                   String[] newClassNames) {
    Context context = op.getContext();
    Project project = context.getProject();
    Class c = webServicesContainerClass;
    if (c == null) {
      c =
          classForName("oracle.jdevimpl.webservices.ide.WebServicesContainer");
      webServicesContainerClass = c;
    }
    Iterator iter = project.findChildren(c);
    while (iter.hasNext()) {
      WebServicesContainer n = (WebServicesContainer)iter.next();
      JAXRPCSvcModel svc = n.getModel();
      boolean changed = false;
      // Only JAX-RPC Java models are updated; any other model is left as it is.
      if (svc instanceof JAXRPCJavaModel) {
        changed =
            update13JavaService((JAXRPCJavaModel)svc, oldClassNames,
                                newClassNames);
      }
      if (changed) {
        n.markDirty(true);
      }
    }
  }


  private boolean update13JavaService(JAXRPCJavaModel jws,
                                      String[] oldClassNames,
                                      String[] newClassNames) {
    boolean changed = false;
    // The loop does not stop at a match: with old names {A, B} and new names {B, C}, class name A
    // becomes B at i = 0 and then C at i = 1.
    for (int i = 0; i < oldClassNames.length; i++) {
      if (ModelUtil.areEqual(jws.getClassName(), oldClassNames[i])) {
        jws.setClassName(newClassNames[i]);
        changed = true;
      }
    }
    return changed;
  }

  /**
   * One instance serves as both the URL handler and the listener, so afterDo and afterUndo run on
   * the same object that produced the changes.
   */
  public static void registerSelf() {
    MoveClassHandler mcr = new MoveClassHandler();
    RefactoringManager.getRefactoringManager().
        registerUrlHandler(mcr, 0.5d);
    RefactoringManager.getRefactoringManager().
        addRefactoringListener(mcr);
  }

  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so callers need
   * no throws clause or catch block.
   */
  static Class classForName(String className) {
    Class result;
    try {
      result = Class.forName(className);
    } catch (ClassNotFoundException x) {
      throw new NoClassDefFoundError(x.getMessage());
    }
    return result;
  }
}
