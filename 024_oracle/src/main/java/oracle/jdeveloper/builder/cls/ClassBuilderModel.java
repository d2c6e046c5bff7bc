package oracle.jdeveloper.builder.cls;

import java.lang.reflect.Modifier;
import java.net.URL;

import javax.swing.DefaultComboBoxModel;
import javax.swing.MutableComboBoxModel;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controls.AbstractPicker;
import oracle.ide.model.Node;
import oracle.ide.model.TextNode;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.IdeUtil;
import oracle.javatools.dialogs.MessageDialog;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.util.Formatting;
import oracle.jdeveloper.builder.AbstractBuilderModel;
import oracle.jdeveloper.builder.SourceModel;
import oracle.jdeveloper.builder.resource.BuilderArb;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.java.legacy.JotNames;
import oracle.jdeveloper.java.util.SourceUtils;
import oracle.jdeveloper.model.JavaProject;
import oracle.jdeveloper.model.JavaSourceNode;

/**
 * The state of the class builder: the class name, its package and its base
 * class (picked from a list of base classes, each with the generator adding
 * the code its subclasses need). Committing writes the new Java source file
 * into the project. Subclasses (applet, bean, frame, ...) set the base
 * classes, the imports and the code generated.
 */
public class ClassBuilderModel extends AbstractBuilderModel
  implements AbstractPicker.PickerValueEncoder
{
  /** The package name is not a Java package name. */
  public static class IllegalPackageNameException extends RuntimeException
  {
  }

  /** The class name is not a Java identifier. */
  public static class IllegalClassNameException extends RuntimeException
  {
  }

  /** The class already exists; the user has been told. */
  public static class DuplicateClassException extends RuntimeException
  {
  }

  /** The class's file can't be created at its path. */
  public static class InvalidFileException extends RuntimeException
  {
    private final String _path;

    public InvalidFileException(String path)
    {
      _path = path;
    }

    public String getPath()
    {
      return _path;
    }
  }

  /** The user cancelled while choosing the file. */
  public static class UserCancelledFileException extends RuntimeException
  {
  }

  private static final String OBJECT = "java.lang.Object";

  /** The context property holding the builder's model (its generators reach it there). */
  public static final String MODEL = "oracle.jdeveloper.builder.cls.ClassBuilderModel";

  private String _className;
  private boolean _raiseEditor = true;
  private String _package = "";
  private MutableComboBoxModel _model;

  public ClassBuilderModel(Context context)
  {
    super(context);
    if (context != null)
      context.setProperty(MODEL, this);
    _model = new DefaultComboBoxModel();
    updateStoredBaseClasses();
    String pkg = (getProject() != null) ? JavaProject.getInstance(getProject()).getDefaultPackage() : null;
    setPackage((pkg != null) ? pkg : "");
    ((ClassSourceModel)getSourceModel()).generateDefaultFileName(getBaseName());
    _className = getSourceModel().getFileName();
  }

  protected SourceModel createSourceModel()
  {
    return new ClassSourceModel();
  }

  protected String getBaseName()
  {
    return BuilderArb.getString(40);
  }

  protected Class getNodeType()
  {
    return JavaSourceNode.class;
  }

  /**
   * The base classes offered first.
   */
  protected String[] getDefaultBaseClasses()
  {
    return new String[] { OBJECT };
  }

  protected String getDefaultBaseClass()
  {
    return getDefaultBaseClasses()[0];
  }

  /**
   * Imports the new file gets besides its base class.
   */
  protected String[] getOtherImports()
  {
    return new String[0];
  }

  /**
   * Whether the new class gets a public constructor without parameters.
   */
  protected boolean hasDefaultConstructor()
  {
    return true;
  }

  /**
   * Whether the new type is an interface (its base, if any, is then an
   * interface it extends).
   */
  protected boolean isInterface()
  {
    return false;
  }

  public boolean isSuperclassEditable()
  {
    return true;
  }

  public boolean isObjectBaseClass()
  {
    return OBJECT.equals(getDefaultBaseClass());
  }

  /**
   * Whether any base class comes with options.
   */
  public boolean hasAttributes()
  {
    for (int i = 0; i < _model.getSize(); i++)
      if (((GeneratorElement)_model.getElementAt(i)).getGenerator() != null)
        return true;
    return false;
  }

  /**
   * The base classes, as GeneratorElements; the selected one is the base
   * class of the new class.
   */
  public MutableComboBoxModel getModel()
  {
    return _model;
  }

  /**
   * Fills the base-class list with the default base classes, the default one
   * selected.
   */
  public void updateStoredBaseClasses()
  {
    String[] bases = getDefaultBaseClasses();
    for (int i = 0; i < bases.length; i++)
    {
      GeneratorElement elem = new GeneratorElement(bases[i], _createGenerator(bases[i]));
      if (_indexOf(bases[i]) < 0)
        _model.addElement(elem);
    }
    int sel = _indexOf(getDefaultBaseClass());
    if (sel >= 0)
      _model.setSelectedItem(_model.getElementAt(sel));
  }

  private static java.util.Properties _generators;

  /**
   * The generator registered (generators.properties, keyed by builder type
   * and base class) for a base class of this builder, or null.
   */
  private AbstractGenerator _createGenerator(String base)
  {
    if (_generators == null)
    {
      java.util.Properties p = new java.util.Properties();
      try (java.io.InputStream in = ClassBuilderModel.class.getResourceAsStream("generators.properties"))
      {
        if (in != null)
          p.load(in);
      }
      catch (java.io.IOException e)
      {
      }
      _generators = p;
    }
    String cls = _generators.getProperty(getBuilderType() + "." + base);
    if (cls == null)
      return null;
    try
    {
      AbstractGenerator gen = (AbstractGenerator)Class.forName(cls).newInstance();
      gen.setContext(getContext());
      return gen;
    }
    catch (Exception e)
    {
      return null;
    }
  }

  private int _indexOf(String className)
  {
    for (int i = 0; i < _model.getSize(); i++)
      if (_model.getElementAt(i).toString().equals(className))
        return i;
    return -1;
  }

  /**
   * A typed or browsed base class name as an entry of the list.
   */
  public Object encodeValue(Object value)
  {
    if (value instanceof GeneratorElement || value == null)
      return value;
    String name = (value instanceof JavaClass) ? ((JavaClass)value).getQualifiedName() : value.toString().trim();
    int idx = _indexOf(name);
    return (idx >= 0) ? _model.getElementAt(idx) : new GeneratorElement(name, null);
  }

  /**
   * The base class name chosen.
   */
  public String getBaseClass()
  {
    Object sel = _model.getSelectedItem();
    return (sel != null && sel.toString().trim().length() > 0) ? sel.toString().trim() : OBJECT;
  }

  public void setBaseClass(String className)
  {
    _model.setSelectedItem(encodeValue(className));
  }

  /**
   * A class can be extended by the new class in package pkgName when it is
   * a class (an interface, for a new interface), not final, and visible from
   * that package.
   */
  public boolean validateClass(JavaClass cls, String pkgName)
  {
    // java.lang.Object stands for no base at all
    if (OBJECT.equals(cls.getQualifiedName()))
      return true;
    int mods = cls.getModifiers();
    if (Modifier.isInterface(mods) != isInterface() || Modifier.isFinal(mods))
      return false;
    return Modifier.isPublic(mods) || pkgName.equals(cls.getPackage());
  }

  /**
   * As validateClass, for a class name; a name the project can't resolve is
   * accepted when it is a well-formed class name.
   */
  public boolean validateClassType(String clsName, String pkgName)
  {
    JavaClass cls = (getProject() != null) ? JavaManager.getJavaManager(getProject()).getClass(clsName) : null;
    if (cls != null)
      return validateClass(cls, pkgName);
    return IdeUtil.isPackageIdentifier(clsName);
  }

  /**
   * The class name: the name of its file (which generateDefaultFileName may
   * have changed).
   */
  public String getClassName()
  {
    return getSourceModel().getFileName();
  }

  /**
   * Sets the class name (and so the file name).
   *
   * @throws IllegalClassNameException if it is not a Java identifier.
   * @throws DuplicateClassException if the class's file exists already.
   */
  public void setClassName(String className)
  {
    if (className == null || !JotNames.isValidIdentifier(className))
      throw new IllegalClassNameException();
    _className = className;
    getSourceModel().setFileName(className);
    validateClassNameIsUnique();
  }

  public String getPackage()
  {
    return _package;
  }

  /**
   * Sets the package (and so the directory of the file).
   *
   * @throws IllegalPackageNameException if it is not a Java package name.
   */
  public void setPackage(String pkgName)
  {
    String pkg = (pkgName == null) ? "" : pkgName.trim();
    if (pkg.length() > 0 && !IdeUtil.isPackageIdentifier(pkg))
      throw new IllegalPackageNameException();
    _package = pkg;
    getSourceModel().setRelativeDirectory(pkg.replace('.', '/'));
    if (_className != null)
      getSourceModel().setFileName(_className);
  }

  public String getQualifiedClassName()
  {
    return JotNames.getClassName(_package, getClassName());
  }

  /**
   * Refuses a class whose file is there already, after telling the user.
   */
  protected void validateClassNameIsUnique()
  {
    URL url = getSourceModel().getURL();
    if (url == null)
      throw new InvalidFileException(getQualifiedClassName());
    if (URLFileSystem.exists(url))
    {
      MessageDialog.error((getPanel() != null ? getPanel() : Ide.getMainWindow()),
                          BuilderArb.format(37, getClassName()),
                          BuilderArb.getString(36),
                          null);
      throw new DuplicateClassException();
    }
  }

  /**
   * Adds the code of this kind of class to the new class (its package,
   * imports, declaration and constructor are there already).
   */
  protected void generate(SourceFile file, SourceClass cls)
  {
  }

  /**
   * The source of the new class.
   */
  public String generateSource()
  {
    StringBuilder text = new StringBuilder();
    if (_package.length() > 0)
      text.append("package ").append(_package).append(";\n\n");
    String base = getBaseClass();
    String basePkg = JotNames.getPackageFromFullClassName(base);
    String[] others = getOtherImports();
    boolean imports = false;
    if (basePkg.length() > 0 && !basePkg.equals("java.lang") && !basePkg.equals(_package))
    {
      text.append("import ").append(base).append(";\n");
      imports = true;
    }
    for (int i = 0; i < others.length; i++)
    {
      text.append("import ").append(others[i]).append(";\n");
      imports = true;
    }
    if (imports)
      text.append("\n");
    text.append(isInterface() ? "public interface " : "public class ").append(getClassName());
    if (!OBJECT.equals(base))
      text.append(" extends ").append(JotNames.getShortClassName(base));
    text.append("\n{\n}\n");

    SourceFile file = new SourceFile(text.toString());
    SourceClass cls = file.getPrimaryClass();
    if (hasDefaultConstructor() && !isInterface())
      SourceUtils.addConstructor(cls, Modifier.PUBLIC);
    generate(file, cls);
    Object sel = _model.getSelectedItem();
    if (sel instanceof GeneratorElement && ((GeneratorElement)sel).getGenerator() != null)
      ((GeneratorElement)sel).getGenerator().generate(JavaManager.getJavaManager(getProject()), file, cls);
    return file.getText();
  }

  /**
   * Writes the new class into the node, laid out by the IDE's formatter.
   */
  protected boolean buildFile(Node node)
  {
    TextNode textNode = (TextNode)node;
    textNode.setText(generateSource());
    try
    {
      Formatting.reformatSubtree(new SourceFile(textNode.acquireTextBuffer()));
    }
    finally
    {
      textNode.releaseTextBuffer();
    }
    return true;
  }

  /**
   * Whether the new class is opened in its editor once built (on unless a
   * generator opens another file instead).
   */
  public void setRaiseEditor(boolean raise)
  {
    _raiseEditor = raise;
  }

  protected void postProcess(Node node)
  {
    super.postProcess(node);
    if (_raiseEditor && node != null)
      oracle.ide.editor.EditorManager.getEditorManager().openDefaultEditorInFrame(node.getURL());
  }
}
