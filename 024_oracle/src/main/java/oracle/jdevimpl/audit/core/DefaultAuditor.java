package oracle.jdevimpl.audit.core;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.jdeveloper.audit.analyzer.Analyzer;
import oracle.jdeveloper.audit.analyzer.AuditContext;
import oracle.jdeveloper.audit.analyzer.Metric;
import oracle.jdeveloper.audit.analyzer.Rule;
import oracle.jdeveloper.audit.analyzer.Severity;
import oracle.jdeveloper.audit.analyzer.ViolationReport;
import oracle.jdeveloper.audit.model.ContainerModelAdapter;
import oracle.jdeveloper.audit.model.Location;
import oracle.jdeveloper.audit.model.ModelAdapter;
import oracle.jdeveloper.audit.model.ModelFactory;
import oracle.jdeveloper.audit.model.ModelTypeFactory;
import oracle.jdeveloper.audit.service.AuditListener;
import oracle.jdeveloper.audit.service.Auditor;
import oracle.jdeveloper.audit.service.Localizer;
import oracle.jdeveloper.audit.service.Profile;

/**
 * Runs the analyzers of a profile over the constructs added to it. Each construct is visited in
 * its own DefaultAuditContext, nested in the context of the construct enclosing it: an analyzer's
 * enter(AuditContext, T) methods run for it (T the construct's type or a supertype), then its
 * contained constructs are visited (a contained model from its root), then the exit methods. The
 * violations an analyzer reports while a construct is visited go to the listeners when the visit
 * ends. An exception of an analyzer's method, or of a model reading its root (a file that does not
 * parse) or listing a construct's contents, is reported as a violation of the audit's own
 * (internal) rules, and the audit goes on.
 */
public class DefaultAuditor implements Auditor
{
  public DefaultAuditor(ModelTypeFactory types)
  {
    this.types = types;
  }

  public boolean addConstruct(Object construct, URL url, Project project, Workspace workspace)
  {
    if (factory == null)
      factory = types.createModelFactory(null);
    ModelAdapter model = factory.getModelAdapter(url, project, workspace);
    if (model == null)
      return false;
    constructs.add(new Object[] { model, construct });
    return true;
  }

  public void setVisitAncestors(boolean visit)
  {
    visitAncestors = visit;
  }

  public void setVisitDescendants(boolean visit)
  {
    visitDescendants = visit;
  }

  public void setProfile(Profile profile)
  {
    this.profile = profile;
    methods.clear();
  }

  public Profile getProfile()
  {
    return profile;
  }

  public void addAuditListener(AuditListener listener)
  {
    listeners.add(listener);
  }

  public void run()
  {
    cancelled = false;
    for (int i = 0; i < constructs.size() && !cancelled; i++)
    {
      Object[] added = (Object[])constructs.get(i);
      ModelAdapter model = (ModelAdapter)added[0];
      Object construct = added[1]; // null: the model's root
      DefaultAuditContext enclosing = null;
      List ancestors = new LinkedList();
      if (visitAncestors)
        for (ContainerModelAdapter up = model.getContainingAdapter(); up != null;
             up = up.getContainingAdapter())
          ancestors.add(0, up);
      for (Iterator a = ancestors.iterator(); a.hasNext(); )
      {
        ModelAdapter ancestor = (ModelAdapter)a.next();
        enclosing = enter(ancestor, ancestor.getRoot(), enclosing);
      }
      visit(model, construct, enclosing);
      for (DefaultAuditContext context = enclosing; context != null;
           context = (DefaultAuditContext)context.getEnclosingContext())
        exit(context);
    }
  }

  /**
   * Visits construct of model (null: its root, read here, as a file is parsed) and, if descendants
   * are visited, the constructs inside it.
   */
  private void visit(ModelAdapter model, Object construct, DefaultAuditContext enclosing)
  {
    if (construct == null)
    {
      try
      {
        construct = model.getRoot();
      }
      catch (RuntimeException e) // a file that can't be read: reported against it, the others visited
      {
        reportTraversal(enclosing, model, model.getLocation(), 0, e);
        endReport();
        return;
      }
    }
    DefaultAuditContext context = enter(model, construct, enclosing);
    if (visitDescendants)
    {
      Iterator i = null;
      try
      {
        i = model.getContainedConstructs(construct);
      }
      catch (RuntimeException e)
      {
        reportTraversal(context, model, context.getLocation(), context.getLineOffset(), e);
      }
      while (i != null && i.hasNext() && !cancelled)
      {
        Object child = i.next();
        if (child instanceof ModelAdapter)
          visit((ModelAdapter)child, null, context);
        else
          visit(model, child, context);
      }
    }
    exit(context);
  }

  /** Reports e, thrown traversing model at location (its line from 0), as a violation of the audit's own rules. */
  private void reportTraversal(DefaultAuditContext context, ModelAdapter model, Location location, int line,
                               RuntimeException e)
  {
    ViolationReport report = report(context, traversalException, location);
    report.addParameter("file", model.getShortLabel());
    report.addParameter("line", new Integer(line + 1));
    report.addParameter("exception", e);
    report.addParameter("stack", e.getStackTrace().length > 0 ? e.getStackTrace()[0] : null);
  }

  private DefaultAuditContext enter(ModelAdapter model, Object construct,
                                    DefaultAuditContext enclosing)
  {
    DefaultAuditContext context = new DefaultAuditContext(this, enclosing);
    model.beginRead(false);
    context.setContext(model, null, construct);
    context.beginVisit();
    invoke("enter", context, construct);
    return context;
  }

  private void exit(DefaultAuditContext context)
  {
    ModelAdapter model = context.getModelAdapter();
    Object construct = context.getArguments()[1];
    invoke("exit", context, construct);
    context.endVisit();
    context.clearContext();
    model.endRead(false);
  }

  /** Calls the enter or exit methods of every analyzer of the profile that take construct. */
  private void invoke(String name, DefaultAuditContext context, Object construct)
  {
    if (profile == null)
      return;
    for (Iterator a = profile.analyzers(); a.hasNext(); )
    {
      Analyzer analyzer = (Analyzer)a.next();
      Method[] matching = methods(analyzer.getClass(), name, construct.getClass());
      for (int i = 0; i < matching.length; i++)
      {
        try
        {
          matching[i].invoke(analyzer, context.getArguments());
        }
        catch (InvocationTargetException e)
        {
          Throwable cause = e.getCause();
          if (cause instanceof Error)
            throw (Error)cause;
          ViolationReport report = report(context, visitorException, context.getLocation());
          report.addParameter("exceptionName", cause.getClass().getName());
          report.addParameter("analyzer", analyzer.getClass().getName());
          report.addParameter("method", matching[i].getName());
        }
        catch (IllegalAccessException e)
        {
          throw new IllegalStateException(e);
        }
      }
    }
  }

  private Method[] methods(Class analyzerClass, String name, Class constructClass)
  {
    String key = analyzerClass.getName() + '#' + name + '#' + constructClass.getName();
    Method[] found = (Method[])methods.get(key);
    if (found == null)
    {
      List list = new ArrayList();
      Method[] all = analyzerClass.getMethods();
      for (int i = 0; i < all.length; i++)
      {
        Class[] parameters = all[i].getParameterTypes();
        if (all[i].getName().equals(name) && parameters.length == 2
            && parameters[0].isAssignableFrom(AuditContext.class)
            && parameters[1].isAssignableFrom(constructClass))
          list.add(all[i]);
      }
      found = (Method[])list.toArray(new Method[list.size()]);
      methods.put(key, found);
    }
    return found;
  }

  /** A violation of rule at location, reported by the analyzer visiting in context. */
  public ViolationReport report(DefaultAuditContext context, Rule rule, Location location)
  {
    DefaultViolation violation = new DefaultViolation(rule, location, ++serialNumber);
    pending.add(violation);
    return violation;
  }

  public void report(Metric metric, Location location, Object measurement)
  {
    for (int i = 0; i < listeners.size(); i++)
      ((AuditListener)listeners.get(i)).measurement(metric, location, measurement);
  }

  /** Hands the violations reported so far to the listeners. */
  public void endReport()
  {
    for (int v = 0; v < pending.size(); v++)
      for (int i = 0; i < listeners.size(); i++)
        ((AuditListener)listeners.get(i)).violation((DefaultViolation)pending.get(v));
    pending.clear();
  }

  /** Drops the violations reported since the last endReport. */
  public void cancelReport()
  {
    pending.clear();
  }

  public boolean isCancelled()
  {
    return cancelled;
  }

  /** Stops the audit after the construct being visited. */
  public void cancel()
  {
    cancelled = true;
  }

  public void clear()
  {
    constructs.clear();
    locations.clear();
    pending.clear();
    if (factory != null)
      factory.close();
    factory = null;
  }

  private static final Localizer CORE = Localizer.instance(CoreBundle.class);
  private final Rule visitorException =
    new Rule("visitor-exception", InternalCategory.instance(), Severity.ERROR, CORE);
  private final Rule traversalException =
    new Rule("traversal-exception", InternalCategory.instance(), Severity.ERROR, CORE);

  private final ModelTypeFactory types;
  private ModelFactory factory;
  private final List constructs = new ArrayList();
  private final List listeners = new ArrayList();
  private final List pending = new ArrayList();
  private final Map methods = new HashMap();
  private Profile profile;
  private boolean visitAncestors;
  private boolean visitDescendants = true;
  private volatile boolean cancelled;
  private int serialNumber;

  private final List locations = new ArrayList();

  /**
   * Adds the models of an IDE element: a node's own document, or the file holding a part of
   * it; false if its type is not audited here.
   */
  public boolean addElement(oracle.ide.model.Element element, oracle.ide.model.Node file, Project project,
                            Workspace workspace)
  {
    if (factory == null)
      factory = types.createModelFactory(null);
    oracle.jdeveloper.audit.model.ModelType type = types.getModelType(element, file, project, workspace);
    if (type == null || !type.isAuditable(element, file, project, workspace))
      return false;
    ModelAdapter[] models = factory.getModelAdapters(element, file, project, workspace);
    boolean added = false;
    for (int i = 0; models != null && i < models.length; i++)
    {
      if (models[i] == null)
        continue;
      constructs.add(new Object[] { models[i], null });
      locations.add(new Location(models[i], 0, Integer.MAX_VALUE));
      added = true;
    }
    return added;
  }

  public boolean addElements(oracle.ide.model.Element[] elements, oracle.ide.model.Node file, Project project,
                             Workspace workspace)
  {
    boolean added = false;
    for (int i = 0; i < elements.length; i++)
      added |= addElement(elements[i], file, project, workspace);
    return added;
  }

  public List getLocations()
  {
    return locations;
  }

  /** Runs the audit on a thread of its own; the audit log page is told when it ends. */
  public void runAsynchronously()
  {
    Thread thread = new Thread(new Runnable()
    {
      public void run()
      {
        try
        {
          DefaultAuditor.this.run();
        }
        finally
        {
          oracle.jdevimpl.audit.log.AuditLogPage.auditFinished(DefaultAuditor.this);
        }
      }
    }, "Audit");
    thread.setDaemon(true);
    thread.start();
  }
}
