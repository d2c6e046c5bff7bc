/*
 * Holds the class name, package name and base path that locate a Java source file a wizard will
 * create. From these it derives the file's path, whether the file exists on disk, and the file's
 * node in an IDE project. getFullPath is the hub: getFile, fileExists, verifyFilePath,
 * classExistsInProject and getSourceNode all work from the path it returns, and it returns null
 * until both base path and class name are set. The name checks go through Jot2Utils and accept an
 * empty package as the default package. setDefaultClassName picks a numbered class name that is
 * free both on disk and in the project.
 */
package oracle.jdeveloper.wizard.common;

import java.io.File;
import java.net.URL;
import java.util.Iterator;

import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaFile;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.java.legacy.Jot2Utils;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.jdeveloper.model.PathsConfiguration;

/**
 * A simple data entity holding the class name, package name and base path
 * of a Java file created by a wizard.
 */
public class WizardFile {
  /**
   * Simple name without an extension; getFullPath appends .java itself.
   */
  private String className;
  /**
   * Dotted package name; null or empty means the default package, and each dot becomes a folder
   * separator in paths.
   */
  private String packageName;
  private String basePath; // root folder; package folders are appended
                           // below it

  /*--------------------------------------------------------------------------*/
  /* Constants                                                                */
  /*--------------------------------------------------------------------------*/
  private static final String TRACE_CATEGORY = "oracle.jdeveloper.wizard.common";

  /*--------------------------------------------------------------------------*/
  /* Constructors                                                             */
  /*--------------------------------------------------------------------------*/
  public WizardFile() {
    // All fields start null, so getFullPath returns null and isValid returns false until the
    // setters are called.
    this(null, null, null);
  }

  public WizardFile(String className, String packageName, String basePath) {
    this.className = className;
    this.packageName = packageName;
    this.basePath = basePath;
  }

  /*--------------------------------------------------------------------------*/
  /* Validation methods                                                       */
  /*--------------------------------------------------------------------------*/
  public boolean isValid() {
    // A missing or empty base path fails even when both names pass, since no file location can be
    // built from it.
    if (basePath == null || basePath.length() == 0)
      return false;

    // The class name is checked unqualified (isQualified false), while the package is checked as a
    // possibly dotted name.
    return isClassNameValid() && isPackageNameValid();
  }

  public boolean isClassNameValid() {
    return isClassNameValid(false);
  }

  /**
   * With isQualified true the name is checked with isValidClassName; otherwise it goes through
   * isValidIdentifier. A null name is always invalid.
   */
  public boolean isClassNameValid(boolean isQualified) {
    if (className != null) {
      return isQualified ? Jot2Utils.isValidClassName(className)
                         : Jot2Utils.isValidIdentifier(className);
    }
    return false;
  }

  public static boolean isClassNameValid(String className) {
    return isClassNameValid(className, false);
  }

  /**
   * Static form of the instance check, for names not yet stored in a WizardFile.
   */
  public static boolean isClassNameValid(String className, boolean isQualified) {
    if (className != null) {
      return isQualified ? Jot2Utils.isValidClassName(className)
                         : Jot2Utils.isValidIdentifier(className);
    }
    return false;
  }

  /**
   * Null or empty passes as the default package; any other value must pass the same check as a
   * qualified class name, e.g. com.acme.util.
   */
  public boolean isPackageNameValid() {
    if (packageName == null || packageName.length() == 0)
      return true;

    if (Jot2Utils.isValidClassName(packageName))
      return true;

    return false;
  }

  /**
   * Static form of isPackageNameValid, with the same rules.
   */
  public static boolean isPackageNameValid(String packageName) {
    if (packageName == null || packageName.length() == 0)
      return true;

    if (Jot2Utils.isValidClassName(packageName))
      return true;

    return false;
  }

  /*
   * Check physical file in filesystem
   */
  public boolean fileExists() {
    // getFile returns null when basePath or className is unset, which counts here as not existing.
    File file = getFile();
    if (file != null) {
      return file.exists();
    }
    return false;
  }

  /**
   * Checks whether the project holds a node for this file's path whose Java
   * file declares a class with this qualified name (compared ignoring case).
   */
  public boolean classExistsInProject(Project project) {
    String fname = getFullPath();
    URL url = URLFactory.newFileURL(fname);
    Node node = NodeFactory.findInFolder(project, url);
    if (node != null) {
      JavaManager mgr = JavaManager.getJavaManager(project);
      // The parsed Java model comes from the project's JavaManager; a missing manager or parsed
      // file gives false.
      JavaFile srcFile = mgr != null ? mgr.getFile(node.getURL()) : null;
      if (srcFile != null) {
        Iterator classes = srcFile.getClasses().iterator();
        // Both sides are lowercased, so a class named com.x.FOO matches a stored com.x.Foo.
        String myName = getQualifiedClassName().toLowerCase();
        JavaClass jotCls;

        while (classes.hasNext()) {
          jotCls = (JavaClass)classes.next();
          if (jotCls != null && jotCls.getName().toLowerCase().equals(myName))
            return true;
        }
      }
    }
    return false;
  }

  /**
   * Finds the project's node for this file's path, or creates one and adds it to the project's
   * Java content set; gives null if creation fails.
   */
  public JavaSourceNode getSourceNode(Project project) {
    String fname = getFullPath();
    URL url = URLFactory.newFileURL(fname);
    Node node = NodeFactory.findInFolder(project, url);
    if (node == null)
      node = createNodeInProject(project, url);

    return (JavaSourceNode)node;
  }


  /**
   * Builds the package folder under basePath, then sets className to the prefix plus the first
   * free number, e.g. prefix Class with Class1 and Class2 taken gives Class3. The extension is
   * used only for the uniqueness probe; getFullPath always appends .java.
   */
  public void setDefaultClassName(Project project, String classNamePrefix,
                                  String extension) {
    // No trailing separator is needed here because getUniqueFileNameID joins folder and name
    // through the File(parent, child) constructor.
    String fullPath = basePath;
    if (packageName != null && packageName.length() > 0)
      fullPath =
            fullPath + File.separator +
            packageName.replace('.', File.separatorChar);
    className = classNamePrefix;
    className +=
        getUniqueFileNameID(project, fullPath, className, extension);
  }

  public void setDefaultClassName(Project project, String classNamePrefix) {
    // .java matches the extension getFullPath appends, so the probed name is the one that will be
    // written.
    setDefaultClassName(project,classNamePrefix,".java");
  }


  /*--------------------------------------------------------------------------*/
  /* Setters and Accessors                                                    */
  /*--------------------------------------------------------------------------*/
  public void setClassName(String className) {
    this.className = className;
  }

  public String getClassName() {
    return className;
  }

  public void setPackageName(String packageName) {
    this.packageName = packageName;
  }

  public String getPackageName() {
    return packageName;
  }

  /**
   * The default package yields the bare name Foo; otherwise the result is pkg.Foo.
   */
  public String getQualifiedClassName() {
    if (packageName != null && packageName.length() > 0)
      return packageName + "." + className;
    else
      return className;
  }

  public void setBasePath(String basePath) {
    this.basePath = basePath;
  }

  public String getBasePath() {
    return basePath;
  }

  /**
   * Example: basePath /src, package a.b and class Foo give /src/a/b/Foo.java where the separator
   * is a slash; a base path that already ends in a separator is not given a second one.
   */
  public String getFullPath() {
    // Return null if not enough info available
    if (basePath == null || className == null)
      return null;

    String fullPath = basePath;

    // Make sure path ends in file separator
    if (!fullPath.endsWith(File.separator))
      fullPath = fullPath + File.separator;

    // Put in any needed package info
    if (packageName != null && packageName.length() > 0)
      fullPath =
          fullPath + packageName.replace('.', File.separatorChar) +
          File.separator;

    fullPath = fullPath + className + ".java";

    return fullPath;
  }

  public File getFile() {
    String filePath = getFullPath();
    if (filePath == null)
      return null;

    // A new File is built on each call, so it always reflects the current field values.
    return new File(filePath);
  }

  /**
   * Check path and create parent dirs if necessary
   */
  public boolean verifyFilePath() {
    File file = getFile();
    if (file == null)
      return false;

    // Creates any missing package folders under basePath; returns true when the folders already
    // exist or were all created.
    File parent = new File(file.getParent());
    return parent == null || parent.exists() || parent.mkdirs();
  }

  /*--------------------------------------------------------------------------*/
  /* Diagnostic methods                                                       */
  /*--------------------------------------------------------------------------*/
  public String toString() {
    return "WizardFile: basePath = " + basePath + "; packageName = " +
                    packageName + "; className = " + className;
  }

  // Two Wizard File objects are equal if the class name, package name and
  // base path attributes are same.
  public boolean equals(Object anObject) {
    // Each of the three fields is compared null-aware, so two WizardFiles with all fields null are
    // equal.
    if (anObject == null || !(anObject instanceof WizardFile))
      return false;

    WizardFile otherWizFile = (WizardFile)anObject;
    boolean isClassSame = false;
    boolean isPackageSame = false;
    boolean isPathSame = false;

    if (className == null)
      isClassSame = otherWizFile.getClassName() == null;
    else
      isClassSame = className.equals(otherWizFile.getClassName());

    if (packageName == null)
      isPackageSame = otherWizFile.getPackageName() == null;
    else
      isPackageSame = packageName.equals(otherWizFile.getPackageName());

    if (basePath == null)
      isPathSame = otherWizFile.getBasePath() == null;
    else
      isPathSame = basePath.equals(otherWizFile.getBasePath());


    return isClassSame && isPackageSame && isPathSame;

  }

  /*--------------------------------------------------------------------------*/
  /* Utility methods                                                          */
  /*--------------------------------------------------------------------------*/
  private static final Node createNodeInProject(Project project, URL url) {
    // Finds or creates a node for the URL and adds it to the project's Java content set; any
    // exception yields null, so callers see null instead of an exception.
    if (url == null)
      return null;

    try {
      Node node = NodeFactory.findOrCreate(url);
      if (node != null)
        project.add(node, PathsConfiguration.JAVA_CONTENT_SET_KEY);

      return node;
    } catch (Exception ex) {
      return null;
    }
  }


  // Returns the first number below 1000 for which no file and no project
  // node exists, or -1 if all are taken
  private static final int getUniqueFileNameID(Project project, String path,
                                               String prefix, String extension) {
    // Tries 1 through 999 in order; a number is free only if the project has no node for that path
    // and no such file exists on disk.
    for (int i = 1; i < 1000; i++) {
      File file = new File(path, prefix + i + extension);
      if (NodeFactory.findInFolder(project,
                                   URLFactory.newFileURL(file.getPath())) ==
          null && !file.exists())
        return i;
    }
    return -1;
  }

}
