/*
 * Models one subcomponent of a component being designed: either a field, held as a source
 * variable, or the component itself, named "this" when there is no variable. It keeps a live
 * instance built from the variable's initializer or a later assignment, and maps of property
 * states, event states and event adapters derived from that instance's component model. The
 * constructor runs initLive, which calls setLiveInstance; that call releases and rebuilds both
 * state maps, so any change of instance resets all per-instance state. copy reproduces the
 * declaration, its property settings and its method calls in another component, adding imports
 * and, in cut-and-paste mode, missing dependencies. release marks the object stale so later
 * instance changes build no states, then drops its references.
 */
package oracle.jdevimpl.cmtimpl;

import java.awt.Container;
import java.awt.FileDialog;
import java.beans.Beans;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.NotSerializableException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.StreamTokenizer;
import java.io.StringReader;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.swing.JOptionPane;

import oracle.ide.Ide;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.resource.IdeArb;
import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceVariable;
import oracle.javatools.parser.java.v2.model.SourceVariableDeclaration;
import oracle.javatools.parser.java.v2.model.expression.SourceAssignmentExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceNewArrayExpression;
import oracle.jdeveloper.cmt.CmtComponent;
import oracle.jdeveloper.cmt.CmtComponentSource;
import oracle.jdeveloper.cmt.CmtEvent;
import oracle.jdeveloper.cmt.CmtEventSet;
import oracle.jdeveloper.cmt.CmtEventState;
import oracle.jdeveloper.cmt.CmtMethod;
import oracle.jdeveloper.cmt.CmtMethodCall;
import oracle.jdeveloper.cmt.CmtPackages;
import oracle.jdeveloper.cmt.CmtParseException;
import oracle.jdeveloper.cmt.CmtProperty;
import oracle.jdeveloper.cmt.CmtPropertySetting;
import oracle.jdeveloper.cmt.CmtPropertyState;
import oracle.jdeveloper.cmt.CmtSubcomponent;
import oracle.jdeveloper.cmt.CmtValue;
import oracle.jdeveloper.java.legacy.Jot2Utils;
import oracle.jdeveloper.java.legacy.JotNames;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdeveloper.profiler.ProfilerAPI;
import oracle.jdevimpl.refactoring.util.RichBuffer;

/**
 * Design-time model of one subcomponent, combining the outer component's source (variable, init
 * method, assignment) with the subcomponent's own component model (properties, event sets, bean
 * features).
 */
final class JbSubcomponent implements CmtSubcomponent
{

  /**
   * Component whose source declares this subcomponent; supplies the package manager, source file,
   * log and init-method preparation.
   */
  private JbComponent                             outerComponent;
  /**
   * Component model for this subcomponent's type; its properties and event sets seed the state
   * maps.
   */
  private JbComponent                             thisComponent;
  private boolean                                isProxy;
  /**
   * Null means the subcomponent stands for the outer component itself, which is why getName then
   * returns "this".
   */
  private SourceVariable                           variable;
  /**
   * Method holding this subcomponent's property settings and method calls; may stay null until
   * outerComponent.prepareInitMethod runs.
   */
  private JbMethod                                initMethod;
  /**
   * Passed unchanged to addSubcomponent when the subcomponent is copied.
   */
  private int                                    scope;

  /**
   * Property name to state, rebuilt by buildPropertyStates; null before the first build and after
   * release, and every method using it checks for that.
   */
  private HashMap                                propertyStates;
  /**
   * Event set to adapter, filled lazily by setEventAdapter and emptied whenever the live instance
   * changes.
   */
  private HashMap                                eventAdapterMap;
  /**
   * Event name to state, rebuilt by buildEventStates; null before the first build and after
   * release.
   */
  private HashMap                               eventStates;

  /**
   * Cache for getComponentType; filled on first non-null resolution and cleared only by release.
   */
  private JavaClass                              componentClass;
  /**
   * Explicit override set by setLiveClass; getLiveClass checks it before any other source.
   */
  private JavaClass                              liveClass;
  private Object                               liveInstance;
  /**
   * Either given to the constructor or filled lazily from thisComponent's type by
   * getDeclaredClass.
   */
  private JavaClass                              declaredClass;

  private SourceAssignmentExpression               assignment;

  /**
   * Cache for getAsContainer; reset by setLiveInstance because it derives from the live instance.
   */
  private Container                            delegatingContainer;
  /**
   * Set only by release; once true, setLiveInstance stops rebuilding states.
   */
  private boolean                                isStale;


  /**
   * Passes a null declared class, so getDeclaredClass falls back to thisComponent's type.
   */
  public JbSubcomponent(JbComponent outer, JbComponent self, SourceVariable var, JbMethod im, int scopeType, boolean isprox)
  {
    this(outer, self, var, im, scopeType, null, isprox);
  }

  public JbSubcomponent(JbComponent outer, JbComponent self, SourceVariable var, JbMethod im, int scopeType, JavaClass decl, boolean isprox)
  {
    // All fields are assigned before initLive runs, because initLive reads the variable, the outer
    // component and the declared class.
    outerComponent  = outer;
    thisComponent   = self;
    variable        = var;
    initMethod      = im;
    scope           = scopeType;

    declaredClass   = decl;
    isProxy         = isprox;

    // Created before initLive so that setLiveInstance has a map to clear and later lazy adapter
    // creation has a map to fill.
    eventAdapterMap = new HashMap();

    initLive();
  }

  /**
   * Any exception is swallowed. A failure before setLiveInstance leaves liveInstance null and the
   * state maps null, so getPropertyStates and getEventStates then return empty arrays. A variable
   * without an initializer that is not "this" also gets no instance and no states here.
   */
  private void initLive() {
    try {
      JavaClass jClass = getDeclaredClass();
      String clsName = jClass.getQualifiedName();
  
      SourceExpression jExpr = (variable != null) ? variable.getInitializer() : null;
      if (jExpr != null) {
        try {
          Object obj = JbValue.getValue(jExpr, clsName, getOuterComponent());
          // A null result from an expression that Jot2Utils.isNull does not report as null means
          // the value could not be produced, so a surrogate stands in and a message is logged.
          if ((obj == null) && !Jot2Utils.isNull(jExpr)) {
            obj = createSurrogate();
          }
          setLiveInstance(obj);
        } catch (CmtParseException cpe) {
          setLiveInstance(null);
        }
      } else if ("this".equals(getName())) {
        CmtPackages jMgr = outerComponent.getComponents().getPackages();
        setLiveInstance(createInstance(jMgr, clsName));
      }
    } catch (Exception x) {}
  }

  /**
   * Logs a message against a source range, then returns a SurrogateComponent named after the
   * component type. A field uses its whole declaration's offsets and message kind 1. The "this"
   * case uses a zero-width range at the class start and kind 2. Offsets stay 0 when no declaration
   * or class is found.
   */
  private Object createSurrogate() {
    String msg = "";
    int start = 0, finish = 0, type = 1;
    if (variable != null) {
      SourceVariableDeclaration jDecl = variable.getOwningDeclaration();
      if (jDecl != null) {
        start = jDecl.getStartOffset();
        finish = jDecl.getEndOffset();
      }
      msg = Res.format(Res.USE_RED_BEAN, getName());
    } else {
      SourceClass jCls = (SourceClass)((outerComponent != null) ? outerComponent.getType() : null);
      if (jCls != null) {
        start = jCls.getStartOffset();
        finish = start;
      }
      msg = Res.getString(Res.BAD_BEAN_SUPER);
      type = 2;
    }
    if (outerComponent != null) {
      outerComponent.logMessage(msg, start, finish, type);
    }

    JavaClass cls = getComponentType();
    // An unresolved component type gives the surrogate an empty name.
    String name = (cls != null) ? cls.getQualifiedName() : "";
    return new SurrogateComponent(name);
  }

  /**
   * Returns null when the target already has a subcomponent of this name or when this one has no
   * variable. subcomponentList names the subcomponents copied together; when null, dependency
   * checks are skipped. cutandpaste makes event settings always copy and brings missing
   * dependencies along instead of skipping the settings or calls that use them.
   */
  public CmtSubcomponent copy(CmtComponentSource toComp, List subcomponentList, boolean cutandpaste)
  {
    if (toComp.getSubcomponent(getName()) != null) {
      return null; // The target already has a subcomponent of this name
    }
    if (getVariable() == null) {
      return null;
    }

    // The profiler handle stays -1 and unused when profiling of copies is off.
    int handle = -1;
    if (CmtProfiler.DO_SUB_COPY) {
      handle = ProfilerAPI.startEvent(3134, getName());
    }

    JbComponent to = (JbComponent)toComp;
    SourceVariable jVar = getVariable();
    SourceExpression jExpr = (jVar != null) ? jVar.getInitializer() : null;

    // Add any necessary imports
    String[] imports = null;
    if (jExpr != null) {
      // Imports are computed over the initializer's offsets in the source file, so the copied
      // initializer text resolves in the target.
      imports = RichBuffer.getNecessaryImports((SourceFile)getOuterComponent().getFile(), jExpr.getStartOffset(), jExpr.getEndOffset());
    }
    if (imports != null) {
      for (int index = 0; index < imports.length; index++) {
        to.addImport(imports[index]);
      }
    }

    // A proxy is recreated with its represented (element) type; other subcomponents use their
    // component's type.
    JbSubcomponent sub = (JbSubcomponent)
      to.addSubcomponent((isProxy() ? getRepresentedType().getQualifiedName()
                                     : thisComponent.getType().getQualifiedName()),
                            getName(), (jExpr != null) ? jExpr.getText() : null, scope);
    // Settings and calls are copied only when the target was created and this subcomponent has an
    // init method to read them from.
    if ((sub != null) && (initMethod != null)) {

      // Copy the source modifiers
      int mods = (jVar != null) ? jVar.getModifiers(): Integer.MIN_VALUE;
      jVar = sub.getVariable();
      if ((jVar != null) && (mods != Integer.MIN_VALUE)) {
        jVar.setModifiers(mods);
      }

      List list;
      int count = -1;

      list = initMethod.getPropertySettings(this, true);
      // count becomes -1 for a null list, so the loop below does not run.
      count = (list != null) ? list.size() : -1;
      for (int index = 0; index < count; index++) {
        CmtPropertySetting setting = (CmtPropertySetting)list.get(index);
        String value = setting.getValueSource();

        // Non-event settings always pass. Event settings pass in cut-and-paste mode, or when
        // JbInnerEventAdapter finds an anonymous class for them. For a plain copy of an event
        // setting without one, the setting is dropped.
        if (cutandpaste || (!setting.isEventSetting() || (JbInnerEventAdapter.getAnonymousClass((JbPropertySetting)setting) != null))) {
          if (verifyDependencies(value, subcomponentList, cutandpaste, to)) {
            CmtProperty prop = setting.getProperty();
            CmtProperty sProp = sub.getComponent().getProperty(prop.getName());
            // The target's component lacks this property. A name ending in "<es>" is rebuilt from
            // the event set named by the text before the suffix, using its listener type and
            // add-listener method. Any other name is added to the component and given a property
            // state.
            if (sProp == null) {
              String pName = prop.getName();
              if (pName.endsWith("<es>")) {
                String eName = pName.substring(0, pName.length() - "<es>".length());
                CmtEventSet eventSet = sub.getComponent().getEventSet(eName);
                sProp = new JbProperty((JbComponent)sub.getComponent(), 
                                            pName, eventSet.getListenerType().getResolvedType(), eventSet.getAddListenerMethod());
              } else {
                sProp = ((JbComponent)sub.getComponent()).addProperty(prop.getType().getQualifiedName(), prop.getWriteMethodName());
                sub.addPropertyState(sProp);
              }
            }

            CmtMethodCall methodCall = setting.getMethodCall();
            if (methodCall != null) {
              // The call's source span may reference further types, so its imports are copied as
              // well.
              imports = RichBuffer.getNecessaryImports((SourceFile)getOuterComponent().getFile(), methodCall.getJotMethodCall().getStartOffset(),
                                                                  methodCall.getJotMethodCall().getEndOffset());
              if (imports != null) {
                for (int index2 = 0; index2 < imports.length; index2++) {
                  to.addImport(imports[index2]);
                }
              }
            }

            CmtPropertySetting ps = sub.addPropertySetting(sProp, value);
            CmtPropertyState state = sub.getPropertyState(sProp.getName());
            // An existing state is refreshed with the new setting. An event setting without a
            // state instead registers an adapter for its event set, which receives the new
            // setting.
            if (state != null) {
              state.refresh(ps);
            } else if (setting.isEventSetting()) {
              String pName = prop.getName();
              String eName = pName.substring(0, pName.length() - "<es>".length());
              CmtEventSet eventSet = sub.getComponent().getEventSet(eName);
              sub.setEventAdapter(eventSet, ps);
            }
          }
        }
      }

      // Only a plain copy generates handler stubs, for every non-default event state of the new
      // subcomponent.
      if (!cutandpaste) {
        CmtEventState[] states = sub.getEventStates();
        if (states != null) {
          for (int index = 0; index < states.length; index++) {
            CmtEventState state = states[index];
            if ((state != null) && !state.isDefault()) {
              CmtEvent event = (CmtEvent)state.getProperty();
              JbEventAdapter jbAdapter = sub.getEventAdapter(event);
              if (jbAdapter != null) {
                jbAdapter.generateStub(event, state.getValueSource());
              }
            }
          }
        }
      }

      List list2 = initMethod.getMethodCalls(null, null, true); // Only the method calls made on this subcomponent are copied
      int count2 = 0;
      CmtMethodCall call;
      CmtValue[] args;
      count = list2.size();
      for (int index = 0; index < count; index++) {
        call = (CmtMethodCall)list2.get(index);
        // getMethodCalls returns calls on every subcomponent, so this test keeps the calls made on
        // this one.
        if (call.getSubcomponent() == this) {
          args = call.getArguments();
          // One-argument calls that the init method counts as property settings were already
          // copied by the settings loop above and are skipped. Calls with any other argument
          // count, or one-argument calls that are not settings, are copied here.
          if ((args.length != 1) || !initMethod.isPropertySetting(call)) {
            boolean verify = true;
            for (int j = 0; j < args.length; j++) {
              // Each argument that names a subcomponent absent from both the list and the target
              // is a missing dependency. A plain copy skips the whole call. Cut-and-paste
              // recreates the dependency in the target with its initializer, imports, scope and
              // modifiers.
              if (subcomponentList != null) {
                CmtSubcomponent dependency = args[j].getSubcomponent();
                if (dependency != null) {
                  String dependencyName = dependency.getName();
                  if (!subcomponentList.contains(dependencyName) && (to.getSubcomponent(dependencyName) == null)) {
                    if (!cutandpaste) {
                      verify = false;
                      break;
                    }
                    // Bring the missing dependency along
                    jVar = dependency.getVariable();
                    jExpr = (jVar != null) ? jVar.getInitializer() : null;
                    if (jExpr != null) {
                      imports = RichBuffer.getNecessaryImports((SourceFile)getOuterComponent().getFile(), jExpr.getStartOffset(),
                                                                          jExpr.getEndOffset());
                      if (imports != null) {
                        for (int index2 = 0; index2 < imports.length; index2++) {
                          to.addImport(imports[index2]);
                        }
                      }
                    }
                    CmtSubcomponent dep = to.addSubcomponent(
                                              (dependency.isProxy() ? dependency.getRepresentedType().getQualifiedName()
                                                                    : dependency.getComponent().getType().getQualifiedName()),
                                              dependencyName, (jExpr != null) ? jExpr.getText() : null, dependency.getScope());
                    mods = (jVar != null) ? jVar.getModifiers() : Integer.MIN_VALUE;
                    jVar = dep.getVariable();
                    if ((jVar != null) && (mods != Integer.MIN_VALUE)) {
                      jVar.setModifiers(mods);
                    }
                  }
                }
              }
            }
            // Only verified calls are recreated, so a copied call never references a subcomponent
            // missing from the target.
            if (verify) {

              // Add any necessary imports
              imports = RichBuffer.getNecessaryImports((SourceFile)getOuterComponent().getFile(), call.getJotMethodCall().getStartOffset(),
                                                                  call.getJotMethodCall().getEndOffset());
              if (imports != null) {
                for (int index2 = 0; index2 < imports.length; index2++) {
                  to.addImport(imports[index2]);
                }
              }

              CmtMethodCall newCall;
              CmtValue temp = null;
              // The call is appended to the target's init method on the new subcomponent.
              // Arguments are added from their source text in the original order.
              newCall = to.getInitMethod().addMethodCall(sub, call.getMethodName());
              ++count2;
              for (int j = 0; j < args.length; j++) {
                temp = newCall.addArgument(temp, false, args[j].getText());
              }
            }
          }
        }
      }
    }
    // Closes the profiler event opened at the start; the early null returns happen before it is
    // opened.
    if (CmtProfiler.DO_SUB_COPY) {
      ProfilerAPI.endEvent(handle);
    }
    return sub;
  }

  /**
   * Returns true when the setting's value text may be copied. It tokenizes the text and checks
   * each word that does not directly follow "new" as a possible subcomponent name. A name known to
   * the outer component but not skipped and not in the target fails the check, unless
   * cut-and-paste is on; then that subcomponent is recreated in the target and true is returned at
   * once, leaving later words unchecked. A null skip list or any exception yields true. For
   * example, in "new Foo(bar)" the word "Foo" is ignored and "bar" is checked.
   */
  boolean verifyDependencies(String argText, List skipComps, boolean cutandpaste, CmtComponentSource to)
  {
    if (skipComps == null) {
      return true;
    }
    java.io.StringReader r = new java.io.StringReader(argText);
    java.io.StreamTokenizer t = new java.io.StreamTokenizer(r);
    boolean ignoreNextWord = false;
    try {
      JbComponent jbTo = (JbComponent)to;
      while (t.nextToken() != java.io.StreamTokenizer.TT_EOF) {
        if (t.ttype == java.io.StreamTokenizer.TT_WORD) {
          if (t.sval.equals("new")) {
            // Marks the class name after "new" so it is not mistaken for a subcomponent.
            ignoreNextWord = true; // for next word
            continue;
          }
          if (!ignoreNextWord) {
            CmtSubcomponent jsub = outerComponent.getSubcomponent(t.sval);
            if ((jsub != null) && !skipComps.contains(t.sval) && (to.getSubcomponent(t.sval) == null)) {
              if (cutandpaste) {
                SourceVariable jVar = jsub.getVariable();
                SourceExpression jExpr = (jVar != null) ? jVar.getInitializer() : null;
                if (jExpr != null) {
                  // Add any necessary imports
                  String[] imports = RichBuffer.getNecessaryImports((SourceFile)getOuterComponent().getFile(), jExpr.getStartOffset(),
                                                                      jExpr.getEndOffset());
                  if (imports != null) {
                    for (int index = 0; index < imports.length; index++) {
                      jbTo.addImport(imports[index]);
                    }
                  }
                }

                CmtSubcomponent comp = to.addSubcomponent(
                                              (jsub.isProxy() ? jsub.getRepresentedType().getQualifiedName()
                                                                         : jsub.getComponent().getType().getQualifiedName()),
                                              jsub.getName(), (jExpr != null) ? jExpr.getText() : null, jsub.getScope());

                // Copy the source modifiers
                int mods = (jVar != null) ? jVar.getModifiers(): Integer.MIN_VALUE;
                // The recreated variable receives the source variable's modifiers unless none were
                // known.
                jVar = comp.getVariable();
                if ((jVar != null) && (mods != Integer.MIN_VALUE)) {
                  jVar.setModifiers(mods);
                }
                return true;
              }
              return false;
            }
          }
          // Reset after every word, so only the single word following "new" is skipped.
          ignoreNextWord = false;
        }
      }
      return true;
    } catch (Exception ioe) {}
    return true;
  }

  public SourceVariable getVariable()  { return variable; }

  /**
   * "this" is returned whenever the variable is null, including after release.
   */
  public String getName()       { return (variable != null) ? variable.getName() : "this"; }

  /**
   * Overrides the resolution in getLiveClass until release clears it.
   */
  public void setLiveClass(String classname) {
    liveClass = outerComponent.getComponents().getPackages().getClass(classname);
  }

  /**
   * A declared class given to the constructor wins; otherwise the first call caches
   * thisComponent's type.
   */
  public JavaClass getDeclaredClass() {
    if ((declaredClass == null) && (thisComponent != null)) {
      declaredClass = thisComponent.getType();
    }
    return declaredClass;
  }

  /**
   * Retrieves the live type of this subcomponent, which represents the declaration of the
   * class associated with it.
   **/
  public JavaClass getLiveClass() {
    // Resolution order is the explicit live class, then thisComponent's live type, then the
    // variable's resolved type looked up by name. Any Throwable gives null.
    try {
      if (liveClass != null) {
        return liveClass;
      } else if (thisComponent != null) {
        return thisComponent.getLiveType();
      } else if (variable != null) {
        JavaType jType = variable.getResolvedType();
        return (jType != null) ? outerComponent.getComponents().getPackages().getClass(jType.getQualifiedName()) : null;
      }
   } catch (Throwable t) {}
   return null;
  }


  public CmtComponent getComponent()
  {
    return thisComponent;
  }

  public JavaClass getComponentType()
  {
    // Resolution order is thisComponent's type, then the declared class, then the variable's
    // resolved type by name. A null result is retried on each call; a non-null one is cached until
    // release.
    if (componentClass == null) {
      if (thisComponent != null) {
        componentClass = thisComponent.getType();
      } else if (declaredClass != null) {
        componentClass = declaredClass;
      } else {
        SourceVariable jVar = variable;
        if (jVar != null) {
          JavaType jotType = jVar.getResolvedType();
          if (jotType != null) {
            componentClass = outerComponent.getComponents().getPackages().getClass(jotType.getQualifiedName());
          }
        }
      }
    }
    return componentClass;
  }


    /**
     * Returns true if this is a reference to a pre-existing component instantiated elsewhere.
     **/
  public boolean isProxy() {return isProxy;}


  public boolean isStale()
  {
    return isStale;
  }


  public JavaClass getRepresentedType()
  {
    // Non-proxies always get null. A proxy field uses its variable's type; the "this" proxy uses
    // the outer component's live type. An array type is replaced by its component type one level
    // only, so Foo[] gives Foo, while Foo[][] gives Foo[].
    if (isProxy) {
      JavaType jType = null;
      JavaClass jClass = null;
      if (variable != null) {
        jType = variable.getResolvedType();
        try {
          jClass = (jType != null) ? outerComponent.getComponents().getPackages().getClass(jType.getQualifiedName()) : null;
        } catch (Exception nfx) {}
      } else {
        jClass = outerComponent.getLiveType();
      }

      if (jClass != null && jClass.isArray()) {
        jType = jClass.getComponentType();
        jClass = outerComponent.getComponents().getPackages().getClass(jType.getQualifiedName());  
      }

      return jClass;
    }

    return null;
  }


  public CmtComponent getOuterComponent()  { return outerComponent; }


  public CmtMethod getInitMethod()
  { 
    return initMethod;
  }


  void setInitMethod(JbMethod m)
  {
    initMethod = m;
  }


  public int getScope()  { return scope;  }



  public CmtPropertyState[] getPropertyStates()
  {
    // Returns a snapshot in HashMap iteration order, and an empty array when no states were built.
    int size = (propertyStates != null) ? propertyStates.size() : 0;
    CmtPropertyState[] pss = new CmtPropertyState[size];
    if (size > 0) {
      propertyStates.values().toArray(pss);
    }
    return pss;
  }


  public CmtPropertyState getPropertyState(String name)
  {
    return ((name != null) && (propertyStates != null)) ? (CmtPropertyState)propertyStates.get(name) : null;
  }


  /**
   * The default property exposed by a SmallComponent is identified by BeanInfo.getDefaultPropertyName()
   **/
  public CmtPropertyState getDefaultPropertyState()
  {
    // The name comes from the component's bean features; null is returned when there is no name or
    // no state under it.
    JbBeanFeatures f = thisComponent.getFeatures();

    String name = (f != null) ? (f.getDefaultPropertyName()) : null;
    return (name != null) ? getPropertyState(name) : null;
  }


  public CmtPropertyState addPropertyState(CmtProperty property)
  {
    // Nothing is stored and null is returned when the map is absent, that is before the first
    // build or after release. A state with the same property name is replaced.
    if ((property != null) && (propertyStates != null)) {
      JbPropertyState state = new JbPropertyState(this, property);
      propertyStates.put(property.getName(), state);
      return state;
    }
    return null;
  }

  public void addPropertyState(CmtPropertyState propertyState)
  {
    // The same absent-map and same-name replacement rules apply for a ready-made state.
    if ((propertyState != null) && (propertyState.getProperty() != null) && (propertyStates != null)) {
      propertyStates.put(propertyState.getProperty().getName(), propertyState);
    }
  }

  public void removePropertyState(CmtPropertyState propertyState)
  {
    if ((propertyState != null) && (propertyState.getProperty() != null) && (propertyStates != null)) {
      propertyStates.remove(propertyState.getProperty().getName());
    }
  }

  public JbEventAdapter getEventAdapter(CmtEvent event)
  {
    // Creates the set's adapter on first access, with no pre-existing setting.
    CmtEventSet set = (event != null) ? event.getSet() : null;

    return setEventAdapter(set, null); // null = no pre-existing PropertySetting
   }


  /**
   * @param set      event set that will receive this eventAdapter
   * @param setting  Optional argument, passed on to a newly created adapter and to the refreshed event states
   **/
  JbEventAdapter setEventAdapter(CmtEventSet set, CmtPropertySetting setting)
  {
    // Keeps at most one adapter per event set. An existing adapter is returned unchanged and the
    // given setting is ignored.
    if (set == null) {return null;}

    JbEventAdapter ea = (JbEventAdapter)eventAdapterMap.get(set);

    // If it doesn't already exist, it is now lazily created upon first access
    if (ea == null) {
      ea = JbEventAdapter.newEventAdapter(this, (JbEventSet)set, (JbPropertySetting)setting);
      eventAdapterMap.put(set, ea);
      // Ensure 'default' status now that a default event might exist.
      CmtEvent[] e = set.getEvents();

      for (int i = 0; i < e.length; i++) {
        CmtEventState c = getEventState(e[i].getName());
        if (c != null) {c.refresh(setting);}
      }
      return ea;
    }
    return ea;
  }

  public JbEventAdapter[] getEventAdapters()
  {
    // A snapshot array; later map changes do not affect it.
    Collection v = eventAdapterMap.values();
    JbEventAdapter[] jiv = new JbEventAdapter[v.size()];

    v.toArray(jiv);
    return jiv;
  }

  void removeEventAdapters()
  {
    // Remove each adapter's class, then forget all adapters
    Collection v = eventAdapterMap.values();

    JbEventAdapter adapter;
    // Each adapter removes its class first. setLiveInstance only clears the map without this step.
    for (Iterator i = v.iterator(); i.hasNext(); ) {
      adapter = (JbEventAdapter)i.next();
      adapter.removeAdapterClass();
    }
    eventAdapterMap.clear();
  }

  public CmtEventState[] getEventStates()
  {
    int size = (eventStates != null) ? eventStates.size() : 0;
    // The array's runtime type is JbEventState[], so every value in eventStates must be a
    // JbEventState.
    CmtEventState[] ess = new JbEventState[size];
    if (size > 0) {
      eventStates.values().toArray(ess);
    }
    return ess;
  }

  public CmtEventState getEventState(String name)
  {
    return ((name != null) && (eventStates != null)) ? (CmtEventState)eventStates.get(name) : null;
  }


  /**
   * The default event exposed by a SmallComponent is identified by BeanInfo.getDefaultEventName(). Without one,
   * "actionPerformed" (from java.awt.event.ActionListener) and then "itemStateChanged" (from java.awt.event.ItemListener)
   * are used as this component's default event.
   **/
  public CmtEventState getDefaultEventState()
  {
    JbBeanFeatures f = thisComponent.getFeatures();
    String name      = (f != null) ? (f.getDefaultEventName()) : null;
    // getEventState returns null for a null name, so the fallbacks also apply when the features or
    // their default event name are missing.
    CmtEventState dfltState = getEventState(name);

    if (dfltState == null) {
      dfltState = getEventState("actionPerformed");
      if (dfltState != null) {
      } else {
        dfltState = getEventState("itemStateChanged");
      }
    }
    return dfltState;
  }


  /**
   * Access a PropertySetting by PropertyName
   **/
  public CmtPropertySetting getPropertySetting(String name)
  {
    int handle = -1;
    if (CmtProfiler.DO_SUB_GET_PROP_SETTING) {
      handle = ProfilerAPI.startEvent(3139, getName());
    }
    CmtPropertySetting setting = null;
    // Without an init method there are no settings, and null is returned.
    if (initMethod != null) {
      setting = initMethod.getPropertySetting(this, name, true);
    }
    if (CmtProfiler.DO_SUB_GET_PROP_SETTING) {
      ProfilerAPI.endEvent(handle);
    }
    return setting;
  }

  /**
   * <xmp>
   * PUBLIC ENTRY POINT: If used to add a PropertySetting, <tt>valueText</tt> == String representation of data to set.
   * </xmp>
   **/
  public CmtPropertySetting addPropertySetting(CmtProperty property, String valueText)
  {
    // initMethod is dereferenced next, so prepareInitMethod must leave it set for this
    // subcomponent.
    if (initMethod == null) {
      outerComponent.prepareInitMethod();
    }
  
    return initMethod.addPropertySetting(null, this, property, valueText);
  }

  /**
   * Removes the named property setting from the initialization method.
   **/
  public void removePropertySetting(String name)
  {
    // Does nothing when there is no init method or no setting of that name.
    if (initMethod != null) {
      CmtPropertySetting ps = initMethod.getPropertySetting(this, name, true);
      if (ps != null) { initMethod.removePropertySetting(ps); }
    }
  }

  /**
   * Creates an array subcomponent instance.
   **/
  Object createArrayInstance(CmtPackages pkgs, String clsName) 
                             throws ClassNotFoundException, NoSuchMethodException, SecurityException,
                                    IllegalAccessException, InstantiationException, IOException {
    Object o = null;

    SourceExpression initializer = (variable != null) ? variable.getInitializer() : null;
    // A new-array initializer is evaluated directly. Otherwise the element type name before the
    // first '[' is loaded and the dimensions come from the full name, so "int[][]" loads "int".
    if (initializer instanceof SourceNewArrayExpression) {
      o = JbValue.evaluateArrayInitializer((SourceNewArrayExpression)initializer, outerComponent);
    } else {
      int arrayPos = clsName.indexOf('[');
      String type = (arrayPos < 0) ? clsName : clsName.substring(0, arrayPos);
  
      Class c = pkgs.loadClass(type, false);
  
      int[] dimensions = Jot2Utils.getDimensions(clsName);
  
      o = JbValue.createArrayFromInitializer(null, dimensions, c, type, outerComponent);
    }

    return o;
  }

  /**
   * Creates a subcomponent instance by class name. Handles arrays by delegating to createArrayInstance(). Applets and
   * array classes are created with Class.newInstance(), other beans with Beans.instantiate(); on NoSuchMethodError falls
   * back to Class.newInstance(), and then calls each available constructor with default arguments in an attempt to
   * create something, however non-functional.
   **/
  Object createInstance(CmtPackages pkgs, String clsName) 
                             throws ClassNotFoundException, NoSuchMethodException, SecurityException,
                                    IllegalAccessException, InstantiationException, IOException {
    // An array live class is diverted before profiling starts, so array creation is never profiled
    // here.
    JavaClass jcls = getLiveClass();
    if ((jcls != null) && jcls.isArray()) {
      return createArrayInstance(pkgs, clsName);
    }

    int handle = -1;
    if (CmtProfiler.DO_SUB_CREATE_INSTANCE) {
      handle = ProfilerAPI.startEvent(3142, getName());
    }
    Object o_ = null;

    try {
      Class c = pkgs.loadClass(clsName, true);

      // The Applet class is loaded once and cached in the static field.
      Class appClass = (appletClass != null) ? appletClass: (appletClass = loadClassByName("java.applet.Applet"));
      // Applets and names containing "[]" use the no-argument constructor; other beans go through
      // Beans.instantiate with the project's class loader.
      if (appClass.isAssignableFrom(c) || (clsName.indexOf("[]") >= 0)) {
        o_ = c.newInstance();
      } else {
        o_ = Beans.instantiate(pkgs.getClassLoader(), clsName);
      }
      return o_;
    } catch (NoSuchMethodError nmfx) {
        System.err.println(Res.format(Res.NotABean, new String[]{clsName, getName()}));
        Class c = null;
        try {
          c = pkgs.loadClass(clsName, true);
        } catch (Throwable lx) {
          // A class that cannot be reloaded ends the fallback with a fresh NoSuchMethodError.
          throw new NoSuchMethodError();
        }
        try { 
          o_ = c.newInstance();
          return o_;
        } catch (Throwable inx) {}

        // 2nd fallback: every public constructor with default-constructed arguments
        if (c != null) {
          try {
            Constructor[] ctor = c.getConstructors();
            for (int i = 0; i < ctor.length; i++) {
              Class[] params = ctor[i].getParameterTypes();
              try {
                // Each parameter is built with its type's no-argument constructor. A constructor
                // whose parameter types cannot be built that way throws inside this try, and the
                // next constructor is tried.
                Object[] args = new Object[params.length];
                for (int j = 0; j < params.length; j++) {
                  args[j] = params[j].newInstance();
                }
                o_ = ctor[i].newInstance(args);
                return o_;
              } catch (Throwable icx) {}
            }
          } catch (Throwable fx) {}
        }
        // Reached when no constructor succeeded.
        throw new NoSuchMethodException();
      } finally {
      // Runs on every exit path, so each started profiler event is ended.
      if (CmtProfiler.DO_SUB_CREATE_INSTANCE) {
        ProfilerAPI.endEvent(handle);
      }
    }
  }

  /**
   * Every instance change releases the old states, forgets all adapters and the cached container,
   * then rebuilds the property and event states for the new instance.
   */
  private void setLiveInstance(Object o)
  {
    liveInstance = o;
    delegatingContainer = null;

    // States are released before the maps are cleared, so each old state gets its release call
    // exactly once.
    if (propertyStates != null) {
      for (Iterator i = (propertyStates != null) ? ((propertyStates.values() != null) ? propertyStates.values().iterator() : null) : null;
        (i != null) && i.hasNext();) {
        ((CmtPropertyState)i.next()).release();
      }
      propertyStates.clear();
    }
    if (eventAdapterMap != null) {
      eventAdapterMap.clear();
    }
    if (eventStates != null) {
      for (Iterator i = (eventStates.values() != null) ? eventStates.values().iterator() : null; (i != null) && i.hasNext();) {
        ((CmtEventState)i.next()).release();
      }
      eventStates.clear();
    }

    if (!isStale) { // released subcomponents get no new states
      buildPropertyStates();
      buildEventStates();
    }
  }

  public Object getLiveInstance()
  {
    return liveInstance;
  }


  /**
   * Does nothing.
   **/
  public static void dumpContainer(Container c, int nLevel)
  {
  }


  public void release()
  {
    // isStale is set before setLiveInstance so that call releases the states without rebuilding
    // them; the fields are nulled afterwards.
    isStale = true;
    setLiveInstance(null);
    liveClass = null;

    componentClass = null;

    propertyStates = null;
    eventAdapterMap = null;
    eventStates = null;
    outerComponent = null;
    thisComponent = null;
    variable = null;
    initMethod = null;
    declaredClass = null;
    assignment = null;
  }

  public String toString()  
  { 
    // After release, both the name and the component fall back, giving "this (no comp)".
    return getName() + " (" + ((thisComponent != null) ? JotNames.getShortClassName(thisComponent.getName()) : "no comp") + "): " + super.toString(); 
  }

  /**
   * Builds the property states of this subcomponent.
   **/
  synchronized void buildPropertyStates()
  {
    int handle = -1;
    if (CmtProfiler.DO_SUB_BUILD_PROPS) {
      handle = ProfilerAPI.startEvent(3136, getName());
    }
    // A fresh map replaces the old one; the "<Aname>" entry holding the field-name state is
    // present even for arrays.
    propertyStates = new HashMap();

    propertyStates.put("<Aname>", new FieldNamePropertyState(this));

    JavaClass clazz = getDeclaredClass();
    // An array subcomponent gets only the field-name state.
    if ((clazz != null) && clazz.isArray()) {
      if (CmtProfiler.DO_SUB_BUILD_PROPS) {
        ProfilerAPI.endEvent(handle);
      }
      return;
    }

    JbProperty[] props = (JbProperty[])thisComponent.getProperties();

    JbPropertyState ps = null;
    for (int i = 0; i < props.length; i++) {
      ps = new JbPropertyState(this, props[i]);
      propertyStates.put(props[i].getName(), ps);
    }
    // patch; inherited "name Property" is not "settable"
    propertyStates.remove("name");

    // An existing debugGraphicsOptions state is swapped for the specialised state class built on
    // the same property.
    ps = (JbPropertyState)propertyStates.get("debugGraphicsOptions");
    if (ps != null) {
      ps = new DebugGraphicsOptionsState(this, (JbProperty)ps.getProperty());
      propertyStates.put(ps.getProperty().getName(), ps);
    }

    // Proxies keep label and layout visible. Others hide label when the declared class is an
    // AbstractButton subclass, and hide layout when the component is not a container.
    if (!isProxy) {
      JbPropertyState ps2 = (JbPropertyState)propertyStates.get("label");
      if ((ps2 != null) && (outerComponent != null)) {
        CmtPackages mgr = outerComponent.getComponents().getPackages();
        JavaClass jCls = mgr.getClass("javax.swing.AbstractButton");
        if ((jCls != null) && jCls.isAssignableFrom(clazz)) {
          ((JbProperty)ps2.getProperty()).setHidden(true);
        }
      }

      ps2 = (JbPropertyState)propertyStates.get("layout");
      if ((ps2 != null) && !(getComponent().isContainer())) {
        ((JbProperty)ps2.getProperty()).setHidden(true);
      }
    }

    if (CmtProfiler.DO_SUB_BUILD_PROPS) {
      ProfilerAPI.endEvent(handle);
    }
  }

  /**
   * Builds the event states of this subcomponent.
   **/
  synchronized void buildEventStates()
  {
    int handle = -1;
    if (CmtProfiler.DO_SUB_BUILD_EVENTS) {
      handle = ProfilerAPI.startEvent(3137, getName());
    }

    // A fresh map is installed even on the early returns, so arrays and a null component get an
    // empty map rather than null.
    eventStates = new HashMap();

    JavaClass clazz = getDeclaredClass();
    if ((clazz != null) && clazz.isArray()) {
      if (CmtProfiler.DO_SUB_BUILD_EVENTS) {
        ProfilerAPI.endEvent(handle);
      }
      return;
    }

    if (thisComponent == null) {
      if (CmtProfiler.DO_SUB_BUILD_EVENTS) {
        ProfilerAPI.endEvent(handle);
      }
      return;
    }
    
    JbEventSet[] eventSets = (JbEventSet[])thisComponent.getEventSets();

    // Keys are event names across all sets, so an event name repeated in a later set replaces the
    // earlier state. The index given to each state is its position within its own set.
    for (int i = 0; i < eventSets.length; i++) {
      JbEvent[] events = (JbEvent[])eventSets[i].getEvents();
      for (int j = 0; j < events.length; j++) {
        JbEvent event = events[j];
        eventStates.put(event.getName(), new JbEventState(this, event, j));
      }
    }
    if (CmtProfiler.DO_SUB_BUILD_EVENTS) {
      ProfilerAPI.endEvent(handle);
    }
  }

  /**
   * Writes the live instance to the given stream and closes it.
   **/
  protected void serialize(OutputStream os) throws NotSerializableException, IOException
  {
    // Closing the ObjectOutputStream also closes the given stream.
    ObjectOutputStream oos = new ObjectOutputStream(os);
    Object obj = getLiveInstance();

    oos.writeObject(obj);
    oos.close();
  } 


  /**
   * Asks the user for a file, writes the live instance to it and adds the file to the project. The
   * dialog starts in the first source path entry plus the outer component's package folders, with
   * the name plus ".ser". Cancelling or declining an overwrite only updates the status bar.
   */
  public void serialize() throws NotSerializableException, IOException
  {
    String objectName = getName();
    int lastDot = objectName.lastIndexOf('.');
    Project project = outerComponent.getComponents().getPackages().getProject();
    String outputDir = PathsConfiguration.getInstance(project).getSourcePath().toString();
    String outerComponentName = outerComponent.getName();
    // Only the first entry of the source path is used. For example, "/src;/lib" with outer
    // component "a.b.Frame1" gives "/src" + separator + "a" + separator + "b".
    int firstSemi = outputDir.indexOf(';');
    if (lastDot > 0) {
      objectName = objectName.substring(lastDot);
    }
    if (firstSemi > 0) {
      outputDir = outputDir.substring(0, firstSemi);
    }
    lastDot = outerComponentName.lastIndexOf('.');
    if (lastDot> 0) {
      outputDir = outputDir + File.separator + outerComponentName.substring(0, lastDot).replace('.', File.separatorChar);
    }

    String title = Res.format(Res.SerializeObject, new Object[]{
    getName()});
    FileDialog fDlg = new FileDialog(Ide.getMainWindow(), title, FileDialog.SAVE);

    FilenameFilter filter = new FilenameFilter() {
        public boolean accept(File dir, String name) {
          return (name != null) && name.endsWith(".ser");
        }
      };

    fDlg.setDirectory(outputDir);
    fDlg.setFile(objectName + ".ser");
    fDlg.show();

    // A null file name means the dialog was cancelled.
    String fName = fDlg.getFile();
    if (fName == null) {
      Ide.getStatusBar().setText(Res.getString(Res.CancelSerialize));
      return;
    } else if (!fName.endsWith(".ser")) {
      fName = fName + ".ser";
    }

    File file = new File(fDlg.getDirectory() + fName);

    if (file.exists()) {
      String msg = Res.format(Res.SerializeFileExists, new String[]{file.toString()});
      int answer = JOptionPane.showOptionDialog(Ide.getMainWindow(), msg, IdeArb.getString(2),
                  JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE, null, null, null);

      // The dialog's OK answer has the same value as YES_OPTION; any other answer cancels.
      if (answer != JOptionPane.YES_OPTION) {
        Ide.getStatusBar().setText(Res.getString(Res.CancelSerialize));
        return;
      }
    }

    try {
      // The existing file is removed before writing.
      file.delete();

      BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file), 1024);
      try {
        serialize(bos);
      } finally {
        bos.close();
      }
      Ide.getStatusBar().setText(Res.format(Res.SuccessfulSerialize, new Object[]{getName(), file.getAbsolutePath()}));
      // add the serialized file to the project
      try {
        // Adding the file to the project is best effort; failures are ignored after a successful
        // write.
        Node node = NodeFactory.findOrCreate(URLFactory.newFileURL(file));
        if (node != null) {
          project.add(node, true);
        }
      } catch (Exception x) {}
    } catch (Throwable x) {
      Ide.getStatusBar().setText(Res.format(Res.FailedSerialize, new Object[]{getName(), x.getMessage()}));
      if (x instanceof NotSerializableException) {
        throw (NotSerializableException)x;
      } else if (x instanceof IOException) {
        throw (IOException)x;
      } else {
        x.printStackTrace();
      }
    }
  }

  //
  //  ASSIGNMENT
  //

  public SourceAssignmentExpression getAssignment() { return assignment; }

  public void setAssignment(SourceAssignmentExpression assign)
  {
    // Evaluates the assigned value the same way initLive evaluates an initializer. A null
    // assignment clears the live instance. The field is stored only after the instance and states
    // are rebuilt.
    if (assign != null) {
      SourceExpression jExpr = assign.getSecondOperand();
      JavaClass jClass = getDeclaredClass();
      String clsName = jClass.getQualifiedName();
      try {
        Object obj = JbValue.getValue(jExpr, clsName, getOuterComponent());
        if ((obj == null) && !Jot2Utils.isNull(jExpr)) {
          obj = createSurrogate();
        }
        setLiveInstance(obj);
      } catch (CmtParseException cpe) {
        setLiveInstance(null);
      }
    } else {
      setLiveInstance(null);
    }
    assignment = assign;
  }

  public void setAssignment(String valueText)
  {
    // With an existing assignment, its right-hand side is replaced in the source, a transaction
    // savepoint is taken and the new value is evaluated. Otherwise a new assignment is added to
    // the init method and passed to the expression overload.
    if (assignment != null) {
      SourceFile jFile = (SourceFile)outerComponent.getFile();
      SourceFactory jFactory = jFile.getFactory();
      SourceExpression jExpr = jFactory.createExpression(fillInClassName(valueText));

      assignment.getSecondOperand().replaceSelf(jExpr);
      jFile.getTransaction().savepoint();
      
      try {
        Object obj = JbValue.getValue(jExpr, getDeclaredClass().getQualifiedName(), outerComponent);
        if ((obj == null) && !Jot2Utils.isNull(jExpr)) {
          obj = createSurrogate();
        }
        setLiveInstance(obj);
      } catch (CmtParseException cpe) {
        setLiveInstance(null);
      }
    } else {
      if (initMethod == null) {
        outerComponent.prepareInitMethod();
      }
      setAssignment(initMethod.addSubcomponentAssignment(this, fillInClassName(valueText)));
    }
  }

  /**
   * Replaces each "%%" in the text with the shortest usable name of the declared class.
   **/
  private String fillInClassName(String s)
  {
    
    // The qualified name is shortened for the outer source file when there is one. For example,
    // "new %%()" with a declared class that the file can reference by its simple name "Foo" gives
    // "new Foo()".
    String longName = getDeclaredClass().getQualifiedName();
    String className = (outerComponent.getFile() != null) ? Jot2Utils.getMinimumReferenceName((SourceFile)outerComponent.getFile(), longName)
                                                          : longName;

    StringBuffer fsb = new StringBuffer();
    int lastPos = 0;
    int pos = 0;

    // lastPos marks the end of the last placeholder and the search resumes after it. For "%%%",
    // the placeholder at 0 is replaced and the trailing "%" is copied unchanged.
    for (pos = s.indexOf("%%"); pos >= 0; pos = s.indexOf("%%", pos+2)) {
      fsb.append(s.substring(lastPos, pos));
      fsb.append(className);
      lastPos = pos + 2;
    }
    if (lastPos < s.length()) {
      fsb.append(s.substring(lastPos));
    }
    return fsb.toString();
  }

  /**
   * Applet class cached by createInstance on first use.
   */
  private static Class appletClass;

  /**
   * May return null.
   **/
  public Container getAsContainer()
  {
    // The result is cached until the live instance changes, and null results are not cached. There
    // is no container when there is no instance, no component model, or an instance that is not a
    // Container.
    if (delegatingContainer == null) {
      if ((liveInstance == null) || (thisComponent == null)) {
        return null;
      }

      if (!(liveInstance instanceof Container)) {
        return null;
      }

      // Some containers maintain a separate containerDelegate
      delegatingContainer = (Container)liveInstance;
      String delegateName = thisComponent.getContainerDelegate();
      // A proxy without its own delegate name uses the super component's.
      if ((delegateName == null) && isProxy) {
        JbComponent superComp = thisComponent.getSuperComponent();
        if (superComp != null) {
          delegateName = superComp.getContainerDelegate();
        }
      }

      // The delegate accessor is invoked reflectively with no arguments. A non-Container result or
      // any exception leaves the instance itself as the container.
      if (delegateName != null) {
        try {
          Method m = liveInstance.getClass().getMethod(delegateName);
          if (m != null) { // may be any accessor, actually
            Object o = null;
            o = m.invoke(liveInstance); // no args
            if ((o != null) && o instanceof Container) {
              delegatingContainer = (Container)o;
            }
          }
        } catch (Exception ex) {}
      }
    }
    return delegatingContainer;
  }

  /**
   * Turns a checked ClassNotFoundException into NoClassDefFoundError, so callers need no handler.
   */
  static Class loadClassByName(String s) {
    try {
      return Class.forName(s);
    } catch (ClassNotFoundException cnfx) {
      throw new NoClassDefFoundError(cnfx.getMessage());
    }
  }
  
}
