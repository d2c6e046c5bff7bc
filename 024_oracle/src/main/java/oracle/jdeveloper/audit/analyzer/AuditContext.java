package oracle.jdeveloper.audit.analyzer;

import java.net.URL;

import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.jdeveloper.audit.model.Location;
import oracle.jdeveloper.audit.model.ModelAdapter;

/**
 * An instance provided to identify the CodeAudit context.  Defines keys 
 * used by the audit analysis phases for valid AuditContext values 
 * between analysis phases.
 */
public interface AuditContext
{
  /** The unique context key type. */
  public interface Key {}
  
  
  /** Returns the parent context. */
  public AuditContext getEnclosingContext();


  /** Returns the nesting depth. */
  public int getDepth();


  /** Returns the associated ModelAdapter. */
  public ModelAdapter getModelAdapter();
  
  
  /** The associated Workspace. */
  public Workspace getWorkspace();
  
  
  /** Returns the associated Project. */
  public Project getProject();
  
  
  /** The associated Location; global or local applied positional. */
  public Location getLocation();
  

  /** The associated local text. */
  public String getText();
  
  
  /** The associated local line offset. */
  public int getLineOffset();
  
  
  /** The associated local text offset. */
  public int getOffset();
  
  
  /** The associated local text length. */
  public int getLength();
  
  
  /** Returns true if the audit was cancelled. */
  public boolean isCancelled();
  
  
  /** Returns the Location supplied object, else null. */
  public Location getLocation(Object object);
  
  
  /** Returns the text provided by the supplied object, else null. */
  public String getText(Object object);
  

  /** Returns an instance of the analyzer requested by type. */
  public Analyzer getAnalyzer(Class analyzerType);


  /** Returns the ModelAdapter for the URL in the given workspace and project. */
  public ModelAdapter getModelAdapter(Workspace workspace, Project project, URL url);


  /** Returns the ModelAdapter containing the URL. */
  public ModelAdapter getModelAdapter(URL url);

  
  /**
   * Returns a new context key unique to this audit context object.
   */
  public Key key(Object key);
  

  /**
   * Returns a new context key uniquely valid between analyzers.
   */
  public Key sharedKey(Object key);

  
  /** Sets an object attribute on this instance throughout the audit analysis. */
  public void setAttribute(Key key, Object attribute);


  /** Sets a int attribute on this instance throughout the audit analysis. */
  public void setAttribute(Key key, int attribute);


  /** Sets a float attribute on this instance throughout the audit analysis. */
  public void setAttribute(Key key, float attribute);


  /** Returns the object attribute given the key. */
  public Object getAttribute(Key key);


  /** Returns the int attribute given the key. */
  public int getAttribute(Key key, int defaultValue);


  /** Returns the float attribute given the key. */
  public float getAttribute(Key key, float defaultValue);


  /**
   * Sets the child attribute of the object associated with the context key.
   */
  public void setChildAttribute(Object key, Key childKey, Object attribute);


  /** Sets the parent attribute of the object associated with the context key.  */
  public void setParentAttribute(Key childKey, Object attribute);


  /** 
   * Returns the child attribute of the object associated with the context key. 
   * Requires a prior call to enableGetChildAttribute().
   */
  public Object getChildAttribute(Object key, Key childKey);

  
  /** Enables use of getChildAttribute(). */
  public void enableGetChildAttribute();
  
  
  /** Returns a new ViolationReport for the given Rule. */
  public ViolationReport report(Rule rule);
  
  
  /** Returns a new ViolationReport for the given Location. */
  public ViolationReport report(Rule rule, Object locationObject);


  /** Returns a new ViolationReport for the given Location. */
  public ViolationReport report(Rule rule, ModelAdapter adapter, Object locationObject);


  /** Returns a new ViolationReport for the given location */
  public ViolationReport report(Rule rule, Location location);
  
  
  /** Adds a Metric with a value of any type. */
  public void report(Metric metric, Object value);


  /** Adds a Metric with a value of int type. */
  public void report(Metric metric, int value);


  /** Adds a Metric with a value of float type. */
  public void report(Metric metric, float value);

}
