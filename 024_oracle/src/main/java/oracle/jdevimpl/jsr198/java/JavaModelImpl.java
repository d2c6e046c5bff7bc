package oracle.jdevimpl.jsr198.java;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.util.AbstractCollection;
import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import javax.ide.model.java.JavaModel;
import javax.ide.model.java.declaration.ClassD;
import javax.ide.model.java.declaration.Declaration;
import javax.ide.model.java.declaration.PackageD;
import javax.ide.model.java.source.TreeTransaction;
import javax.ide.model.java.source.tree.FileT;
import javax.ide.model.java.source.tree.Tree;
import javax.ide.net.URIFactory;

import oracle.ide.model.Project;
import oracle.javatools.parser.java.v2.model.JavaAnnotation;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.JavaField;
import oracle.javatools.parser.java.v2.model.JavaLocalVariable;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaPackage;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceFormalParameter;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.javatools.parser.java.v2.write.SourceTransaction;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdevimpl.jsr198.java.tree.TreeAdapter;

/**
 * A project's Java model as the extension API sees it: its source files as trees over the parser's
 * source model, and the model's classes, members and packages as declarations.
 */
public final class JavaModelImpl implements JavaModel
{
  /**
   * One model a project, kept while the project is.
   */
  private static final Map models = new WeakHashMap();

  private final JavaManager manager;
  private final TreeAdapter adapter;

  private JavaModelImpl(Project project)
  {
    manager = JavaManager.getJavaManager(project);
    adapter = new TreeAdapter(this);
  }

  public static synchronized JavaModelImpl getJavaModelImpl(Project project)
  {
    JavaModelImpl model = (JavaModelImpl) models.get(project);
    if (model == null)
    {
      model = new JavaModelImpl(project);
      models.put(project, model);
    }
    return model;
  }

  //----------------------------------------------------
  // JavaModel interface
  //----------------------------------------------------

  public FileT getSourceFile(URI uri)
  {
    SourceFile file;
    try
    {
      file = manager.getSourceFile(uri.toURL());
    }
    catch (MalformedURLException e)
    {
      return null;
    }
    return (FileT) adapter.symToTree(file);
  }

  public Declaration getResolvedDeclaration(Tree tree)
  {
    // A declaring tree (class, method, field, variable) is its own model element; a referring
    // tree gives the declaration it resolves to.
    Object sym = adapter.treeToSym(tree);
    Declaration d = elementToDecl(sym);
    if (d == null && sym instanceof SourceExpression)
      d = elementToDecl(((SourceExpression) sym).getResolvedObject());
    if (d == null && sym instanceof SourceTypeReference)
      d = elementToDecl(((SourceTypeReference) sym).getResolvedType());
    return d;
  }

  //----------------------------------------------------
  // the bridge's own
  //----------------------------------------------------

  /**
   * The tree that declares d, or null when d comes from a class file.
   */
  public Tree getTree(Declaration d)
  {
    JavaElement element = declToElement(d);
    return element instanceof SourceElement ? adapter.symToTree((SourceElement) element) : null;
  }

  /**
   * The declaration of a model element, of the kind the element is; null for null or for what
   * declares nothing.
   */
  public Declaration elementToDecl(Object element)
  {
    if (element instanceof JavaClass)
    {
      JavaClass c = (JavaClass) element;
      return c.isArray() ? new ArrayTypeDImpl(c, this) : new ClassDImpl(c, this);
    }
    if (element instanceof JavaMethod)
    {
      JavaMethod m = (JavaMethod) element;
      return m.isConstructor() ? new ConstructorDImpl(m, this) : new MethodDImpl(m, this);
    }
    if (element instanceof JavaField)
      return new FieldDImpl((JavaField) element, this);
    if (element instanceof SourceFormalParameter)
      return new ParameterDImpl((JavaLocalVariable) element, this);
    if (element instanceof JavaLocalVariable)
      return new LocalVariableDImpl((JavaLocalVariable) element, this);
    if (element instanceof JavaAnnotation)
      return new AnnotationDImpl((JavaAnnotation) element, this);
    if (element instanceof JavaPackage)
      return new PackageDImpl((JavaPackage) element, this);
    return null;
  }

  /**
   * The model element behind a declaration of this bridge, or null.
   */
  public static JavaElement declToElement(Declaration d)
  {
    return d instanceof DeclarationImpl ? ((DeclarationImpl) d).getJavaElement() : null;
  }

  public static URI urlToUri(URL url)
  {
    return URIFactory.newURI(url);
  }

  public PackageD getPackage(String name)
  {
    return (PackageD) elementToDecl(manager.getPackage(name));
  }

  public ClassD getClass(String name)
  {
    return (ClassD) elementToDecl(manager.getClass(name));
  }

  /**
   * A constant of the model as the API gives it: a class or member as its declaration, any other
   * value (a string, a boxed number) as it is.
   */
  public Object getValue(Object value)
  {
    Declaration d = elementToDecl(value);
    return d != null ? d : value;
  }

  public TreeTransaction beginTransaction(FileT file)
  {
    SourceFile sym = (SourceFile) adapter.treeToSym(file);
    return getTransaction(sym.beginTransaction());
  }

  /**
   * The API's transaction over a parser transaction, or null for none.
   */
  public TreeTransaction getTransaction(final SourceTransaction t)
  {
    if (t == null)
      return null;
    return new TreeTransaction()
    {
      public void commit()
      {
        manager.commitTransaction(t);
      }

      public void abort()
      {
        t.abort();
      }
    };
  }

  /**
   * A live view of model elements as their declarations.
   */
  public final class CollectionOfThings extends AbstractCollection
  {
    private final Collection things;

    public CollectionOfThings(Collection things)
    {
      this.things = things != null ? things : Collections.EMPTY_LIST;
    }

    public Iterator iterator()
    {
      final Iterator i = things.iterator();
      return new Iterator()
      {
        public boolean hasNext()
        {
          return i.hasNext();
        }

        public Object next()
        {
          return elementToDecl(i.next());
        }

        public void remove()
        {
          i.remove();
        }
      };
    }

    public int size()
    {
      return things.size();
    }
  }

  /**
   * A live view of an annotation's components: each name with its value as getValue gives it.
   */
  public final class MapOfValues extends AbstractMap
  {
    private final Map components;

    public MapOfValues(Map components)
    {
      this.components = components != null ? components : Collections.EMPTY_MAP;
    }

    public Object get(Object name)
    {
      return getValue(components.get(name));
    }

    public Set entrySet()
    {
      return new AbstractSet()
      {
        public Iterator iterator()
        {
          final Iterator i = components.entrySet().iterator();
          return new Iterator()
          {
            public boolean hasNext()
            {
              return i.hasNext();
            }

            public Object next()
            {
              Map.Entry e = (Map.Entry) i.next();
              return new AbstractMap.SimpleImmutableEntry(e.getKey(), getValue(e.getValue()));
            }
          };
        }

        public int size()
        {
          return components.size();
        }
      };
    }
  }
}
