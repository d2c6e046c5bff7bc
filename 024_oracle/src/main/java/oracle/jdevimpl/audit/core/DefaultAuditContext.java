/*
 * Carries the per-construct state an analyzer sees while the auditor walks a model: the model
 * adapter, the construct with its lazily found location, and a link to the enclosing context,
 * forming a tree whose root has depth 0. All contexts in a tree share one key counter, so each key
 * is a fixed slot index valid in every context's attribute array. Attribute reads walk outward
 * toward the root, and a parent can store values for a child by location, which the child adopts
 * in setContext. Reports go to the auditor, while disabled rules and metrics are dropped.
 */
package oracle.jdevimpl.audit.core;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.util.Mutables;
import oracle.javatools.util.Log;
import oracle.jdeveloper.audit.analyzer.Analyzer;
import oracle.jdeveloper.audit.analyzer.AuditContext;
import oracle.jdeveloper.audit.analyzer.Metric;
import oracle.jdeveloper.audit.analyzer.Rule;
import oracle.jdeveloper.audit.analyzer.ViolationReport;
import oracle.jdeveloper.audit.model.Location;
import oracle.jdeveloper.audit.model.ModelAdapter;
import oracle.jdeveloper.audit.transform.Transform;

public final class DefaultAuditContext implements AuditContext
{
  private DefaultAuditor auditor;
  /**
   * Null only for the root, which creates the counter and shared-key map.
   */
  private DefaultAuditContext enclosingContext;
  private int depth;
  /**
   * Slot 0 is always this context and slot 1 the current construct; getArguments returns the array
   * itself.
   */
  private Object[] arguments;
  private ModelAdapter model;
  private Location location;
  private Object construct;
  private Attributes attributes;
  /**
   * Per-child Attributes keyed by Location, filled by setChildAttribute and by a child's
   * enableGetChildAttribute.
   */
  private Map childAttributes;
  /**
   * Shared by the whole tree; it holds how many keys have been issued, which is one more than the
   * highest valid slot.
   */
  private Mutables.Integer attributeCount;
  private Map sharedAttributes;

  void init()
  {
    arguments = new Object[2];
  }

  /**
   * Equality and hashCode use only index, the slot into each Attributes array; name serves only
   * toString and the trace log.
   */
  private static class DefaultKey implements Key
  {
    public DefaultKey(Object name, int index)
    {
      LOG.trace("created key {0}, {1}", index, name);
      this.name = name;
      this.index = index;
    }

    public boolean equals(Object object)
    {
      return object instanceof DefaultKey &&
        index == ((DefaultKey)object).index;
    }

    public int hashCode()
    {
      return index;
    }

    public String toString()
    {
      return String.valueOf(name);
    }

    private Object name;
    private int index;
  }

  // Attribute values of one context, indexed by key; grows as keys are added.
  private class Attributes
  {
    /**
     * Sizes the array to the current key count, not to index + 1. Example: with 3 keys issued, the
     * first set gives length 3; after two more keys, set(4) reallocates to length 5 and copies the
     * old 3 slots.
     */
    public void set(int index, Object value)
    {
      assert index < attributeCount.intValue() :
        "index " + index + " count " + attributeCount;
      if (array == null)
      {
        array = new Object[attributeCount.intValue()];
      }
      else if (index >= array.length)
      {
        Object[] old = array;
        array = new Object[attributeCount.intValue()];
        System.arraycopy(old, 0, array, 0, old.length);
      }
      array[index] = value;
    }

    public Object get(int index)
    {
      assert index < attributeCount.intValue() :
        "index " + index + " count " + attributeCount;
      // A key issued after the array last grew was never set here, so it reads as unset.
      if (array == null || index >= array.length)
        return null;

      return array[index];
    }

    public void clear()
    {
      array = null;
    }

    private Object[] array;
  }

  public DefaultAuditContext(DefaultAuditor auditor,
                             DefaultAuditContext enclosingContext)
  {
    init();

    this.auditor = auditor;
    this.enclosingContext = enclosingContext;
    arguments[0] = this;

    if (enclosingContext == null)
    {
      depth = 0;
      attributeCount = new Mutables.Integer(0);
      sharedAttributes = new HashMap();
    }
    else
    {
      // The child shares the parent's counter and map objects, so a key made in any context
      // indexes the same slot across the tree.
      depth = enclosingContext.depth + 1;
      attributeCount = enclosingContext.attributeCount;
      sharedAttributes = enclosingContext.sharedAttributes;
    }
  }

  public void setContext(ModelAdapter model, Location location,
                         Object construct)
  {
    this.model = model;
    this.location = location;
    this.construct = construct;
    arguments[1] = construct;

    // Adopts the Attributes the parent stored under this location, so values the parent set for
    // this child read as the child's own. With no parent map, attributes keeps its prior value,
    // which clearContext resets to null.
    if (enclosingContext != null &&
        enclosingContext.childAttributes != null)
    {
      attributes = (Attributes)enclosingContext.childAttributes.
        get(getLocation());
    }
  }

  public void beginVisit()
  {
    if (model != null)
    {
      model.verifyReadTransaction();
    }
  }

  public void endVisit()
  {
    if (model != null)
    {
      model.verifyReadTransaction();
    }

    endReport();
  }

  /**
   * Keeps the auditor, parent, depth and shared counter, so setContext can refill the object for
   * the next construct.
   */
  public void clearContext()
  {
    model = null;
    location = null;
    construct = null;
    arguments[1] = null;
    attributes = null;
    childAttributes = null;
  }

  // interface AuditContext

  public Object[] getArguments()
  {
    return arguments;
  }

  public AuditContext getEnclosingContext()
  {
    return enclosingContext;
  }

  public int getDepth()
  {
    return depth;
  }

  public Workspace getWorkspace()
  {
    return model.getWorkspace();
  }

  public Project getProject()
  {
    return model.getProject();
  }

  public ModelAdapter getModelAdapter()
  {
    return model;
  }

  public Location getLocation()
  {
    // Found once per construct; a location passed to setContext skips this lookup.
    if (location == null)
      location = model.getLocation(construct);

    return location;
  }

  public String getText()
  {
    Location location = getLocation();
    return model.getText(location.getOffset(), location.getLength());
  }

  public int getLineOffset()
  {
    Location location = getLocation();
    return model.getLineOffset(location.getOffset());
  }

  public int getOffset()
  {
    return getLocation().getOffset();
  }

  public int getLength()
  {
    return getLocation().getLength();
  }

  public boolean isCancelled()
  {
    return auditor.isCancelled();
  }

  /**
   * A ModelAdapter gives its own location, null means this context's construct, and anything else
   * is looked up in the current model.
   */
  public Location getLocation(Object construct)
  {
    Location location;

    if (construct instanceof ModelAdapter)
    {
      location = ((ModelAdapter)construct).getLocation();
    }
    else if (construct == null)
    {
      location = getLocation();
    }
    else
    {
      location = model.getLocation(construct);
    }

    return location;
  }

  public String getText(Object construct)
  {
    // Always asks the current model, with none of the special cases in getLocation(Object).
    Location location = model.getLocation(construct);
    return model.getText(location.getOffset(), location.getLength());
  }

  public ModelAdapter getModelAdapter(Workspace workspace, Project project,
                                      URL url)
  {
    return model.getFactory().getModelAdapter(url, project, workspace);
  }

  public ModelAdapter getModelAdapter(URL url)
  {
    return model.getFactory().getModelAdapter(url, getProject(),
                                              getWorkspace());
  }

  public Analyzer getAnalyzer(Class type)
  {
    return auditor.getProfile().getAnalyzer(type);
  }

  public Key key(Object object)
  {
    // Each call takes a new slot, even for an equal object; slots are never reused within a tree.
    return new DefaultKey(object, attributeCount.postincrement());
  }

  public Key sharedKey(Object object)
  {
    // The map is shared across the tree, so equal objects get one key wherever they are asked for.
    Key key = (Key)sharedAttributes.get(object);
    if (key != null)
    {
      return key;
    }

    key = new DefaultKey(object, attributeCount.postincrement());
    sharedAttributes.put(object, key);
    return key;
  }

  public void setAttribute(Key key, Object value)
  {
    if (value == null)
    {
      // The wrapped null is turned back into null by getAttribute and getChildAttribute.
      value = NULL_VALUE;
    }

    if (attributes == null)
    {
      attributes = new Attributes();
    }

    // The key's hashCode is its slot, as DefaultKey defines it.
    attributes.set(key.hashCode(), value);
  }

  public void setAttribute(Key key, int value)
  {
    setAttribute(key, new Integer(value));
  }

  public void setAttribute(Key key, float value)
  {
    setAttribute(key, new Float(value));
  }

  public Object getAttribute(Key key)
  {
    int index = key.hashCode();
    DefaultAuditContext context = this;

    // The nearest context with a non-null slot wins. Example: the root sets k to 5 and the child
    // sets nothing, so the child reads 5; after the child sets k to null, it reads null.
    do
    {
      if (context.attributes != null)
      {
        Object value = context.attributes.get(index);
        if (value != null)
        {
          return value == NULL_VALUE ? null : value;
        }
      }

      context = context.enclosingContext;
    } while (context != null);

    return null;
  }

  /**
   * Both an unset value and an explicit null give defaultValue; a value that isn't a Number throws
   * ClassCastException.
   */
  public int getAttribute(Key key, int defaultValue)
  {
    Object value = getAttribute(key);
    if (value == null)
    {
      return defaultValue;
    }

    return ((Number)value).intValue();
  }

  public float getAttribute(Key key, float defaultValue)
  {
    Object value = getAttribute(key);
    if (value == null)
    {
      return defaultValue;
    }

    return ((Number)value).floatValue();
  }

  /**
   * The child sees these values only if the location it gets in setContext equals this one under
   * Location's equals and hashCode.
   */
  public void setChildAttribute(Object construct, Key key, Object value)
  {
    Location location = getLocation(construct);
    int index = key.hashCode();

    Attributes attributes;
    if (childAttributes == null)
    {
      childAttributes = new HashMap();
      attributes = new Attributes();
      childAttributes.put(location, attributes);
    }
    else
    {
      attributes = (Attributes)childAttributes.get(location);
      if (attributes == null)
      {
        attributes = new Attributes();
        childAttributes.put(location, attributes);
      }
    }

    if (value == null)
    {
      value = NULL_VALUE;
    }

    attributes.set(index, value);
  }

  /**
   * Every child of that parent then sees the value through the outward walk in getAttribute; at
   * the root, nothing happens.
   */
  public void setParentAttribute(Key key, Object value)
  {
    if (enclosingContext != null)
      enclosingContext.setAttribute(key, value);
  }

  /**
   * Reads only this context's child map, with no outward walk; both unset and NULL_VALUE give
   * null.
   */
  public Object getChildAttribute(Object construct, Key key)
  {
    Location location = getLocation(construct);
    int index = key.hashCode();

    if (childAttributes == null)
      return null;

    Attributes attributes = (Attributes)childAttributes.get(location);

    if (attributes == null)
      return null;

    Object value = attributes.get(index);
    return value != NULL_VALUE ? value : null;
  }

  /**
   * Puts this context's own Attributes object into the parent's map, so values set here afterward
   * can be read by the parent through getChildAttribute.
   */
  public void enableGetChildAttribute()
  {
    if (enclosingContext == null)
      return;

    if (attributes == null)
      attributes = new Attributes();

    if (enclosingContext.childAttributes == null)
      enclosingContext.childAttributes = new HashMap();

    enclosingContext.childAttributes.put(getLocation(), attributes);
  }

  /**
   * Lets callers fill in a report for a disabled rule without a null check; every call is
   * discarded.
   */
  private static final ViolationReport NULL_REPORT = new ViolationReport()
  {
    public void addParameter(String name, Object value)
    {
    }

    public void addConstructParameter(String name, Object construct)
    {
    }

    public void addConstructParameter(String name, ModelAdapter model,
                                      Object construct)
    {
    }

    public void setFocus(Object construct)
    {
    }

    public void setFocus(Location location)
    {
    }

    public void setVariation(String variation)
    {
    }

    public void hideAllTransforms()
    {
    }

    public void showTransform(Transform transform)
    {
    }

    public void hideTransform(Transform transform)
    {
    }

    public void setDefaultTransform(Transform transform)
    {
    }

    public void setRecommendedFix(Transform fix)
    {
    }
  };

  public ViolationReport report(Rule rule)
  {
    if (!rule.isEnabled())
    {
      return NULL_REPORT;
    }

    return auditor.report(this, rule, getLocation());
  }

  public ViolationReport report(Rule rule, Object construct)
  {
    // This check runs before isEnabled, so a null construct throws even for a disabled rule,
    // unlike the three-argument form.
    if (construct == null)
    {
      throw new IllegalArgumentException("construct == null");
    }

    if (!rule.isEnabled())
    {
      return NULL_REPORT;
    }

    return auditor.report(this, rule, model.getLocation(construct));
  }

  public ViolationReport report(Rule rule, ModelAdapter model,
                                Object construct)
  {
    if (!rule.isEnabled())
    {
      return NULL_REPORT;
    }

    if (model == null)
    {
      throw new IllegalArgumentException("model == null");
    }

    if (construct == null)
    {
      throw new IllegalArgumentException("construct == null");
    }

    return auditor.report(this, rule, model.getLocation(construct));
  }

  public ViolationReport report(Rule rule, Location location)
  {
    if (!rule.isEnabled())
    {
      return NULL_REPORT;
    }

    if (location == null)
    {
      location = getLocation();
    }

    return auditor.report(this, rule, location);
  }

  /** A metric the profile leaves disabled is not measured, as a disabled rule is not reported. */
  public void report(Metric metric, Object measurement)
  {
    if (metric.isEnabled())
      auditor.report(metric, getLocation(), measurement);
  }

  public void report(Metric metric, int measurement)
  {
    report(metric, new Integer(measurement));
  }

  public void report(Metric metric, float measurement)
  {
    report(metric, new Float(measurement));
  }

  public void endReport()
  {
    auditor.endReport();
  }

  public void cancelReport()
  {
    auditor.cancelReport();
  }

  public String toString()
  {
    return super.toString() + ", depth " + depth;
  }

  // Stored in place of null so an explicit null hides enclosing values.
  private static final Object NULL_VALUE = new Object();
  /**
   * Used only by the DefaultKey constructor to trace key creation.
   */
  private static final Log LOG = new Log("keys");
}
