package oracle.jdevimpl.cmtimpl;

import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.ide.model.UpdateMessage;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaFile;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.SourceVariable;
import oracle.jdeveloper.cmt.CmtComponent;
import oracle.jdeveloper.cmt.CmtComponentSource;
import oracle.jdeveloper.cmt.CmtComponents;
import oracle.jdeveloper.cmt.CmtEventSet;
import oracle.jdeveloper.cmt.CmtMessage;
import oracle.jdeveloper.cmt.CmtMethodCall;
import oracle.jdeveloper.cmt.CmtValue;
import oracle.jdeveloper.cmt.CmtSelectionModel;
import oracle.jdeveloper.cmt.CmtModel;
import oracle.jdeveloper.cmt.CmtProperty;
import oracle.jdeveloper.cmt.CmtSubcomponent;

/**
 * A component type of the component model: a class with the bean properties and listener sets
 * its BeanInfo gives. For a class in source (a designed form), also its subcomponents: "this"
 * (the class itself, made live as an instance of its superclass) and every field whose type is
 * a component, with their settings in the init method (jbInit).
 */
final class JbComponent implements CmtComponentSource
{
  static final String INIT_METHOD = "jbInit";

  private final JbComponentManager manager;
  private JavaClass type;
  private JavaFile file;
  private JavaClass liveType;
  private JbBeanFeatures features;
  private List<CmtProperty> properties = new ArrayList<CmtProperty>();
  private List<CmtEventSet> eventSets = new ArrayList<CmtEventSet>();
  private final Map<String, JbSubcomponent> subcomponents = new LinkedHashMap<String, JbSubcomponent>();
  private JbMethod initMethod;
  private final List<CmtMessage> messages = new ArrayList<CmtMessage>();
  private final UberModel models = new UberModel();
  private final CmtSelectionModel selectionModel = new CmtSelectionModel();
  /** The observers of the source (its editors), told of its updates. */
  private final oracle.ide.model.IdeSubject observers = new oracle.ide.model.IdeSubject();

  JbComponent(JbComponentManager manager, JavaClass type)
  {
    this.manager = manager;
    this.type = type;
  }

  JbComponent(JbComponentManager manager, JavaFile file)
  {
    this.manager = manager;
    this.file = file;
    this.type = file.getPrimaryClass();
    oracle.ide.model.TextNode node = getTextNode();
    buffer = (node != null) ? node.acquireTextBuffer() : null;
    if (buffer != null)
    {
      node.releaseTextBuffer();
      buffer.addTextBufferListener(bufferListener);
    }
  }

  /** The text buffer of the file's node: the one text the designer and the code editor read and write. */
  private oracle.javatools.buffer.TextBuffer buffer;
  /** Whether the source is writing its own changes into the buffer. */
  private boolean writing;
  private final oracle.javatools.buffer.TextBufferListener bufferListener = new oracle.javatools.buffer.TextBufferListener()
  {
    public void insertUpdate(oracle.javatools.buffer.TextBuffer b, int offset, int count, char[] data)
    {
      textChanged();
    }

    public void removeUpdate(oracle.javatools.buffer.TextBuffer b, int offset, int count, char[] data)
    {
      textChanged();
    }

    public void attributeUpdate(oracle.javatools.buffer.TextBuffer b, int attribute)
    {
    }
  };

  /**
   * Another editor changed the file's text: the component is dropped (the next request reads the
   * text anew) and its observers are told, so that they read it again.
   */
  private void textChanged()
  {
    if (writing)
      return;
    manager.release(this);
    observers.notifyObservers(this, new UpdateMessage(UpdateMessage.STRUCTURE_CHANGED, buffer));
  }

  /** The text node of the file, or null. */
  private oracle.ide.model.TextNode getTextNode()
  {
    try
    {
      oracle.ide.model.Node node = (file.getURL() != null) ? oracle.ide.model.NodeFactory.findOrCreate(file.getURL()) : null;
      return (node instanceof oracle.ide.model.TextNode) ? (oracle.ide.model.TextNode)node : null;
    }
    catch (ReflectiveOperationException e)
    {
      return null;
    }
  }

  /**
   * Reads the class: its live type (the class itself when it loads, else the nearest superclass
   * that does), the BeanInfo features of that type, and for a source class its init method and
   * subcomponents.
   */
  void setupClazz() throws Exception
  {
    liveType = type;
    Class cls = null;
    while (liveType != null && cls == null)
    {
      try
      {
        cls = getComponents().getPackages().loadClass(liveType.getQualifiedName(), false);
      }
      catch (ClassNotFoundException | LinkageError e)
      {
        JavaType sup = liveType.getSuperclass();
        liveType = (sup != null) ? getComponents().getPackages().getClass(sup.getQualifiedName()) : null;
      }
    }
    if (cls != null)
    {
      BeanInfo bi = Introspector.getBeanInfo(cls);
      features = new JbBeanFeatures(this, bi);
      for (PropertyDescriptor pd : bi.getPropertyDescriptors())
        properties.add(new JbProperty(this, pd));
      for (EventSetDescriptor esd : bi.getEventSetDescriptors())
        eventSets.add(new JbEventSet(this, esd));
    }
    if (type instanceof SourceClass)
      setupSubcomponents((SourceClass)type);
  }

  private void setupSubcomponents(SourceClass cls)
  {
    for (Object o : cls.getSourceMethods())
    {
      SourceMethod m = (SourceMethod)o;
      if (INIT_METHOD.equals(m.getName()))
        initMethod = new JbMethod(this, m);
    }
    subcomponents.put("this", new JbSubcomponent(this, this, null, initMethod, 0, liveType, false));
    for (Object o : cls.getDeclaredFields())
    {
      if (!(o instanceof SourceVariable))
        continue;
      SourceVariable var = (SourceVariable)o;
      JavaType vt = var.getResolvedType();
      JavaClass fieldClass = (vt != null) ? getComponents().getPackages().getClass(vt.getQualifiedName()) : null;
      if (fieldClass == null || fieldClass.isArray() || fieldClass.getQualifiedName().startsWith("java.lang."))
        continue;
      JbComponent fieldComponent = (JbComponent)manager.getComponent(fieldClass);
      subcomponents.put(var.getName(), new JbSubcomponent(this, fieldComponent, var, initMethod, 0, false));
    }
    replayInitMethod();
  }

  /**
   * Makes the live instances look as the form runs: each statement of the init method is called
   * on its subcomponent's live instance, with the live instances of the subcomponents it names
   * and the values of its other arguments. A statement that cannot be replayed is kept as a
   * message (type 1) and skipped.
   */
  private void replayInitMethod()
  {
    if (initMethod == null || !(file instanceof SourceFile))
      return;
    for (Object o : initMethod.getMethodCalls(null, null, true))
    {
      CmtMethodCall call = (CmtMethodCall)o;
      Object target = (call.getSubcomponent() != null) ? call.getSubcomponent().getLiveInstance() : null;
      if (target == null)
        continue;
      CmtValue[] args = call.getArguments();
      Object[] values = new Object[args.length];
      try
      {
        for (int i = 0; i < args.length; i++)
          values[i] = (args[i].getSubcomponent() != null) ? args[i].getSubcomponent().getLiveInstance()
            : JbValue.getValue(((SourceFile)file).getFactory().createExpression(args[i].getText()), null, this);
        invoke(target, call.getMethodName(), values);
      }
      catch (Exception e)
      {
        Object x = call.getJotMethodCall();
        logMessage(call.getMethodName() + ": " + e, (x != null) ? call.getJotMethodCall().getStartOffset() : 0,
                   (x != null) ? call.getJotMethodCall().getEndOffset() : 0, 1);
      }
    }
  }

  /** Calls the target's public method of that name whose parameters take the values. */
  private static void invoke(Object target, String name, Object[] values) throws Exception
  {
    next:
    for (java.lang.reflect.Method m : target.getClass().getMethods())
    {
      if (!m.getName().equals(name) || m.getParameterCount() != values.length)
        continue;
      Class[] types = m.getParameterTypes();
      for (int i = 0; i < types.length; i++)
      {
        Class t = types[i].isPrimitive() ? java.lang.invoke.MethodType.methodType(types[i]).wrap().returnType() : types[i];
        if ((values[i] == null) ? types[i].isPrimitive() : !t.isInstance(values[i]))
          continue next;
      }
      m.invoke(target, values);
      return;
    }
    throw new NoSuchMethodException(name);
  }

  public String getName()
  {
    return (type != null) ? type.getQualifiedName() : null;
  }

  public JavaClass getType()
  {
    return type;
  }

  public JavaFile getFile()
  {
    return file;
  }

  public CmtComponents getComponents()
  {
    return manager;
  }

  /** The class the component is made live as: the class itself, or its nearest loadable superclass. */
  JavaClass getLiveType()
  {
    return liveType;
  }

  JbBeanFeatures getFeatures()
  {
    return features;
  }

  /** The component of the superclass, or null. */
  JbComponent getSuperComponent()
  {
    JavaType sup = (type != null) ? type.getSuperclass() : null;
    JavaClass cls = (sup != null) ? getComponents().getPackages().getClass(sup.getQualifiedName()) : null;
    return (cls != null) ? (JbComponent)manager.getComponent(cls) : null;
  }

  String getContainerDelegate()
  {
    return (features != null) ? features.getContainerDelegate() : null;
  }

  public boolean isContainer()
  {
    Boolean b = (features != null) ? features.isContainer() : null;
    return (b != null) && b.booleanValue();
  }

  public CmtProperty[] getProperties()
  {
    return properties.toArray(new JbProperty[0]);
  }

  public CmtProperty getProperty(String name)
  {
    for (CmtProperty p : properties)
    {
      if (p.getName().equals(name))
        return p;
    }
    return null;
  }

  /** Adds a property known only by its type and write method (found on a copied setting). */
  JbProperty addProperty(String typeName, String writeMethodName)
  {
    String name = writeMethodName.startsWith("set") ? Introspector.decapitalize(writeMethodName.substring(3)) : writeMethodName;
    try
    {
      Class cls = getComponents().getPackages().loadClass(liveType.getQualifiedName(), false);
      JbProperty p = new JbProperty(this, new PropertyDescriptor(name, null, cls.getMethod(writeMethodName,
        getComponents().getPackages().loadClass(typeName, false))));
      properties.add(p);
      return p;
    }
    catch (Exception e)
    {
      return null;
    }
  }

  public CmtEventSet[] getEventSets()
  {
    return eventSets.toArray(new JbEventSet[0]);
  }

  public CmtEventSet getEventSet(String name)
  {
    for (CmtEventSet s : eventSets)
    {
      if (s.getName().equals(name))
        return s;
    }
    return null;
  }

  public CmtSubcomponent getSubcomponent(String name)
  {
    return subcomponents.get(name);
  }

  public CmtSubcomponent[] getSubcomponents()
  {
    return subcomponents.values().toArray(new CmtSubcomponent[0]);
  }

  public JbMethod getInitMethod()
  {
    return initMethod;
  }

  public boolean hasDependencies()
  {
    CmtSubcomponent[] subs = getSubcomponents();
    for (int i = 0; i < subs.length; i++)
    {
      if (isDependency(subs[i]))
        return true;
    }
    return false;
  }

  /** The form's own class is none of its dependencies. */
  public boolean isDependency(CmtSubcomponent sub)
  {
    JavaClass cls = (sub != null) ? sub.getComponentType() : null;
    String name = (cls != null) ? cls.getQualifiedName() : null;
    return name != null && !(type != null && name.equals(type.getQualifiedName()))
      && getComponents().getPackages().getSourceClass(name) != null;
  }

  /** Makes the project: its sources, the subcomponents' classes among them, are compiled into its output. */
  public void buildDependencies()
  {
    oracle.ide.compiler.Compiler compiler = oracle.ide.compiler.Compiler.getCompiler();
    if (compiler != null && hasDependencies())
      compiler.compile(new oracle.ide.Context(null, getComponents().getPackages().getProject()), false, true);
  }

  /** Gives the class an init method when it has none: <code>private void jbInit() throws Exception</code>. */
  void prepareInitMethod()
  {
    if (initMethod != null || !(type instanceof SourceClass))
      return;
    ((SourceClass)type).getTypeDeclaration().addMember(com.github.javaparser.StaticJavaParser.parseBodyDeclaration(
      "private void " + INIT_METHOD + "() throws Exception\n{\n}"));
    for (Object o : ((SourceClass)type).getSourceMethods())
    {
      if (INIT_METHOD.equals(((SourceMethod)o).getName()))
        initMethod = new JbMethod(this, (SourceMethod)o);
    }
    for (JbSubcomponent sub : subcomponents.values())
      sub.setInitMethod(initMethod);
  }

  /** Adds the import to the file, unless it is there already. */
  void addImport(String name)
  {
    if (file == null)
      return;
    com.github.javaparser.ast.CompilationUnit unit = (com.github.javaparser.ast.CompilationUnit)((SourceFile)file).getNode();
    if (unit.getImports().stream().noneMatch(i -> i.getNameAsString().equals(name)))
      unit.addImport(name);
  }

  /** The modifiers of a field of each scope: 0 public, 1 protected, 2 package, 3 private. */
  private static final String[] MEMBER_SCOPES = { "public ", "protected ", "", "private " };

  /** Declares a field of the type, of the scope, with its initializer, and makes it a subcomponent. */
  public CmtSubcomponent addSubcomponent(String typeName, String name, String initializer, int scope)
  {
    SourceClass cls = (SourceClass)type;
    cls.getTypeDeclaration().addMember(com.github.javaparser.StaticJavaParser.parseBodyDeclaration(
      MEMBER_SCOPES[(scope >= 0 && scope < MEMBER_SCOPES.length) ? scope : 3] + typeName + " " + name
      + ((initializer != null) ? " = " + initializer : "") + ";"));
    SourceVariable var = (SourceVariable)cls.getDeclaredField(name);
    JavaClass fieldClass = getComponents().getPackages().getClass(typeName);
    JbSubcomponent sub = new JbSubcomponent(this, (fieldClass != null) ? (JbComponent)manager.getComponent(fieldClass) : null,
                                            var, initMethod, scope, false);
    subcomponents.put(name, sub);
    return sub;
  }

  public CmtModel[] getModels()
  {
    return models.getModels();
  }

  public void addModel(CmtModel model, CmtModel aheadOf)
  {
    models.addModel(model, aheadOf);
  }

  public CmtSelectionModel getSelectionModel()
  {
    return selectionModel;
  }

  public java.util.Collection getMessages()
  {
    return new ArrayList<CmtMessage>(messages);
  }

  /** Drops the subcomponent and the declaration of its field. */
  public void removeSubcomponent(CmtSubcomponent sub)
  {
    subcomponents.remove(sub.getName());
    if (sub.getVariable() != null)
      sub.getVariable().removeSelf();
    sub.release();
  }

  /**
   * Gives the subcomponent's field the new name, and every use of it in the class (a name or
   * this.name) with it; the subcomponent is found under the new name, in its place.
   */
  public void renameSubcomponent(CmtSubcomponent sub, String name)
  {
    String old = sub.getName();
    SourceVariable var = sub.getVariable();
    if (var == null || !(type instanceof SourceClass))
      return;
    com.github.javaparser.ast.body.TypeDeclaration decl = ((SourceClass)type).getTypeDeclaration();
    for (Object o : decl.findAll(com.github.javaparser.ast.expr.NameExpr.class))
    {
      com.github.javaparser.ast.expr.NameExpr n = (com.github.javaparser.ast.expr.NameExpr)o;
      if (n.getNameAsString().equals(old))
        n.setName(name);
    }
    for (Object o : decl.findAll(com.github.javaparser.ast.expr.FieldAccessExpr.class))
    {
      com.github.javaparser.ast.expr.FieldAccessExpr f = (com.github.javaparser.ast.expr.FieldAccessExpr)o;
      if (f.getScope() instanceof com.github.javaparser.ast.expr.ThisExpr && f.getNameAsString().equals(old))
        f.setName(name);
    }
    var.setName(name);
    Map<String, JbSubcomponent> renamed = new LinkedHashMap<String, JbSubcomponent>();
    for (Map.Entry<String, JbSubcomponent> e : subcomponents.entrySet())
      renamed.put(e.getKey().equals(old) ? name : e.getKey(), e.getValue());
    subcomponents.clear();
    subcomponents.putAll(renamed);
  }

  public void attach(oracle.ide.model.Observer observer)
  {
    observers.attach(observer);
  }

  public void detach(oracle.ide.model.Observer observer)
  {
    observers.detach(observer);
  }

  public boolean isReadOnly()
  {
    return file == null;
  }

  public void beginTrans()
  {
  }

  /**
   * Writes the source as the changes left it into the text buffer of the file's node (the span that
   * differs) and tells the observers (the editors) that this source changed it.
   */
  public void commit(String name)
  {
    oracle.ide.model.TextNode node = (file instanceof SourceFile) ? getTextNode() : null;
    oracle.javatools.buffer.TextBuffer b = (node != null) ? node.acquireTextBuffer() : null;
    if (b == null)
      return;
    String text = ((SourceFile) file).getText();
    writing = true;
    b.writeLock();
    try
    {
      String old = b.getString(0, b.getLength());
      int start = 0;
      while (start < old.length() && start < text.length() && old.charAt(start) == text.charAt(start))
        start++;
      int end = 0;
      while (end < old.length() - start && end < text.length() - start
             && old.charAt(old.length() - 1 - end) == text.charAt(text.length() - 1 - end))
        end++;
      if (old.length() - end > start)
        b.remove(start, old.length() - end - start);
      if (text.length() - end > start)
        b.insert(start, text.substring(start, text.length() - end).toCharArray());
    }
    finally
    {
      b.writeUnlock();
      writing = false;
      node.releaseTextBuffer();
    }
    observers.notifyObservers(this, new UpdateMessage(UpdateMessage.PROPERTY_SET, this));
  }

  public void abort()
  {
  }

  /** Keeps a problem found at a span of the source (type as CmtMessage's) among the messages. */
  public void logMessage(String msg, int start, int finish, int kind)
  {
    messages.add(new CmtMessage(kind, msg, start, finish));
  }

  /** A closed file or a changed class path drops the subcomponents: they are read again on request. */
  public void update(Object observed, UpdateMessage change)
  {
    if (change.getMessageID() == UpdateMessage.OBJECT_CLOSED)
      release();
  }

  void release()
  {
    if (buffer != null)
      buffer.removeTextBufferListener(bufferListener);
    for (Iterator<JbSubcomponent> i = subcomponents.values().iterator(); i.hasNext(); )
      i.next().release();
    subcomponents.clear();
  }

  public String toString()
  {
    return getName();
  }
}
