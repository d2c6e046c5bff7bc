package oracle.jdeveloper.audit.transform;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.ide.Context;
import oracle.ide.controller.Command;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.jdeveloper.audit.analyzer.Rule;
import oracle.jdeveloper.audit.model.Location;
import oracle.jdeveloper.audit.model.ModelAdapter;
import oracle.jdeveloper.audit.service.Violation;

/**
 * Basic context (data) object for transformations.
 * 
 * <p>A TransformContext contains the essential information about an individual
 * Transform. It is a Violation, so that its parameters can be used to compute
 * appropriate actions and their data. See getParameter.</p>
 */
public class TransformContext implements Violation
{
  /**
   * Constructs a TransformContext.
   * 
   * @param adapter the responsible TransformAdapter instance
   * @param transform the Transform to perform
   * @param violation the Violation to apply it to
   * @param location the Location of the Violation to apply it to
   */
  public TransformContext(TransformAdapter adapter, Transform transform,
                          Violation violation, Location location)
  {
    // The location need not be the violation's own. The model, node, project and workspace below
    // all derive from this location.
    this.adapter = adapter;
    this.transform = transform;
    this.violation = violation;
    this.location = location;
  }
  
  /**
   * Returns the responsible TransformAdapter instance that created this
   * TransformContext.
   * 
   * @return the TransformAdapter
   */
  public TransformAdapter getAdapter()
  {
    return adapter;
  }
  
  /**
   * Returns the Transform specific to this TransformContext.
   * 
   * @return the Transform
   */
  public Transform getTransform()
  {
    return transform;
  }
  
  /**
   * Returns the applicable Violation of this TransformContext.
   * 
   * @return the applicable Violation
   */
  public Violation getViolation()
  {
    return violation;
  }
  
  /**
   * Returns the Location for which this TransformContext describes a particular
   * change.
   * 
   * @return the Location for which this TransformContext describes a particular
   * change
   */
  public Location getLocation()
  {
    return location;
  }
  
  /**
   * Returns the ModelAdapter specific to this TransformContext.
   * 
   * @return the ModelAdapter
   */
  public ModelAdapter getModelAdapter()
  {
    return getLocation().getModel();
  }
  
  /**
   * Returns the Node containing the Location whose Violation is to be
   * transformed.
   * 
   * @return the Node containing the violation
   */
  public Node getNode()
  {
    return getLocation().getModel().getNode();
  }
  
  /**
   * Returns the Project containing the Location whose Violation is to be
   * transformed.
   * 
   * @return the Project containing the violation
   */
  public Project getProject()
  {
    return getLocation().getProject();
  }
  
  /**
   * Returns the Workspace containing the Location whose Violation is to be
   * transformed.
   * 
   * @return the Workspace containing the violation
   */
  public Workspace getWorkspace()
  {
    return getLocation().getWorkspace();
  }
  
  /**
   * Returns a Context describing the objects containing the Location whose
   * Violation is to be transformed.
   * 
   * @return an IDE Context describing the objects containing the violation
   */
  public Context getIdeContext()
  {
    // A new Context is built on each call, from this context's location.
    return new Context(null, getWorkspace(), getProject(), getNode());
  }

  /**
   * Returns the violation rule.
   * 
   * <p>Convenience method for <code>getViolation().getRule()</code>.</p>
   * 
   * @return the violation rule
   */
  public Rule getRule()
  {
    return violation.getRule();
  }
  
  /**
   * Returns the name of the variation of the violation.
   * 
   * @return the variation
   */
  public String getVariation()
  {
    return violation.getVariation();
  }
  
  /**
   * Returns a named or numbered argument of the violation.
   * 
   * <p>A single-digit <code>parameterName</code> returns the violation
   * parameter value at that index, or <code>null</code> if the index is out
   * of range. Otherwise the value of the violation parameter with that name is
   * returned if it is not <code>null</code>; failing that, the result of the
   * Transform's getter "get" + <code>parameterName</code> (with the first
   * letter capitalized for names longer than one character) is returned, or
   * <code>null</code> if there is no such getter or it fails.</p>
   *
   * @param parameterName the name of the argument
   * @return the argument value, or <code>null</code>
   */
  public Object getParameter(String parameterName)
  {
    // parameterName must be non-null and non-empty. An empty name passes the named lookup and then
    // fails at charAt(0) below, outside the try.
    final int nameLength = parameterName.length();
    if (nameLength == 1)
    {
      char ch = parameterName.charAt(0);
      if (Character.isDigit(ch))
      {
        // a single digit names an ordinal parameter
        int index = ch - '0';
        // Only indexes 0 to 9 can be named this way. With three parameters "2" returns the third
        // value, while with two it returns null instead of throwing.
        if (index >= getParameterCount())
          return null;
        return getParameterValue(index);
      }
    }

    // A single non-digit character also lands here. A named parameter whose value is null counts
    // as absent and falls through to the getter.
    Object value = getParameterValue(parameterName);
    if (value != null)
      return value;

    // make the method name: "get" + parameterName, capitalized if longer
    // than one character
    StringBuffer nameBuf = new StringBuffer(3 + nameLength);
    nameBuf.append("get");
    // A one-character name is kept as is ("x" gives "getx"), while longer names are capitalized
    // ("scope" gives "getScope").
    if (nameLength <= 1)
    {
      nameBuf.append(parameterName.charAt(0));        
    }
    else
    {
      nameBuf.append(Character.toUpperCase(parameterName.charAt(0)));
      nameBuf.append(parameterName.substring(1, nameLength));
    }

    try
    {
      // getMethod finds only public no-argument methods, inherited ones included. Any failure,
      // missing method or exception in the getter, yields null, indistinguishable from a getter
      // returning null.
      Method method =
        transform.getClass().getMethod(nameBuf.toString(), null );
      return method.invoke(transform, null);
    }
    catch ( Throwable e )
    {
      // missing or failing getters yield no value
      return null;
    }
  }

  /**
   * Returns the focus Location of the violation.
   * 
   * <p>Convenience method for <code>getViolation().getFocusLocation()</code>.</p>
   * 
   * @return the focus Location of the violation
   * @see #getViolation
   */
  public Location getFocusLocation()
  {
    return violation.getFocusLocation();
  }
  
  /**
   * Returns the number of named arguments for the violation.
   * 
   * <p>Convenience method for <code>violation.getParameterCount()</code>.</p>
   * 
   * @return the number of arguments
   */
  public int getParameterCount()
  {
    return violation.getParameterCount();
  }
  
  /**
   * Returns the name of the specified violation parameter.
   * 
   * <p>Convenience method for 
   * <code>violation.getParameterName(parameterIndex)</code>.</p>
   * 
   * @param parameterIndex the violation parameter index, 0 &lt;= parameterIndex
   * &lt; getParameterCount()
   * @return the name of the specified parameter
   */
  public String getParameterName(int parameterIndex)
  {
    return violation.getParameterName(parameterIndex);
  }
  
  /**
   * Returns the value of the specified violation parameter.
   * 
   * <p>Convenience method for 
   * <code>violation.getParameterValue(parameterIndex)</code>.</p>
   * 
   * @param parameterIndex the violation parameter index, 0 &lt;= parameterIndex
   * &lt; getParameterCount()
   * @return the value of the specified parameter
   */
  public Object getParameterValue(int parameterIndex)
  {
    return violation.getParameterValue(parameterIndex);
  }
  
  /**
   * Returns the value of the named violation parameter.
   * 
   * @param parameterName the violation parameter name
   * @return the value of the specified parameter or 
   * <code>null</code> if there is no parameter with that name
   */
  public Object getParameterValue(String parameterName)
  {
    // The scan runs from the last index down, so with duplicate names the highest index wins.
    for (int i = getParameterCount(); i-- > 0; )
      if (parameterName.equals(getParameterName(i)))
        return getParameterValue(i);
    return null;
  }
  
  /**
   * Returns the number of transforms for the violation.
   * 
   * @return the number of transforms for the violation
   */
  public int getTransformCount()
  {
    return violation.getTransformCount();
  }
  
  /**
   * Returns a transformation of the violation by index.
   * 
   * @param index the transformation index
   * @return the transform
   */
  public Transform getTransform(int index)
  {
    return violation.getTransform(index);
  }
  
  /**
   * Returns the default transformation of the violation.
   * 
   * @return the default transformation
   */
  public Transform getDefaultTransform()
  {
    return violation.getDefaultTransform();
  }
  
  /**
   * The serial number for ordering multiple Violations with the same Location.
   * 
   * <p>Convenience method for <code>violation.getSerialNumber()</code>.</p>
   * 
   * @return the serial number
   */
  public int getSerialNumber()
  {
    return violation.getSerialNumber();
  }
  
  /**
   * Sets a value under a certain key that can be retrieved by means of the
   * same key.
   * 
   * @param key the key for accessing the value by
   * @param value the value to store
   */
  public void setAttribute(String key, Object value)
  {
    // The map is created on first use. A key stored with null reads back the same as an absent
    // key.
    if (attributes == null)
      attributes = new HashMap();
    attributes.put(key, value);
  }
  
  /**
   * Retrieves a value that had been stored under a certain key.
   * 
   * @param key the key for accessing the value by
   * @return the value stored under the key, or <code>null</code>
   */
  public Object getAttribute(String key)
  {
    if (attributes == null)
      return null;
    return attributes.get(key);
  }

  /**
   * Returns the apply data from the predecessor, should there be one.
   * 
   * @return the apply data; may be <code>null</code>
   */
  public Object getPredecessorApplyData()
  {
    return applyData;
  }
  
  /**
   * Sets the view focus upon completion of this Transform.
   * 
   * <p>This Location should be one that makes sense after the transformation.</p>
   * 
   * @param selection the Location to select after transformation
   * @see TransformAdapter#getSelection
   */
  public void setSelection(Location selection)
  {
    // A Location set here takes precedence in getSelection over any construct set with the other
    // overloads, even one set later.
    this.selectionLocation = selection;
  }

  /**
   * Sets the a selection range, given a single text construct.
   *
   * <p>This form of <code>setSelection</code> uses the Location of
   * <code>construct</code> in the model of this context. If
   * <code>selectToStart</code> and <code>selectToEnd</code> are both
   * <code>true</code> or both <code>false</code>, the selection will be set to
   * exactly the <code>construct</code>'s Location; otherwise it is reduced to
   * the Location's beginning if <code>selectToStart</code> is
   * <code>true</code>, and to the Location's end if just
   * <code>selectToEnd</code> is <code>true</code>. See also
   * {@link #setSelection(Location)}.</p>
   * 
   * @param construct the construct whose Location to use
   * @param selectToStart <code>true</code> if the selection is to a start
   * offset
   * @param selectToEnd <code>true</code> if the selection is to an end offset
   */
  public void setSelection(Object construct, 
                           boolean selectToStart, boolean selectToEnd)
  {
    // The construct is resolved against this context's own model.
    setSelection(getModelAdapter(), construct, selectToStart, selectToEnd);
  }
  
  /**
   * Sets the a selection range, given a single text construct from the
   * given ModelAdapter.
   *
   * <p>This form of <code>setSelection</code> uses the Location of
   * <code>construct</code> that it obtains from <code>model</code>. If
   * <code>selectToStart</code> and <code>selectToEnd</code> are both
   * <code>true</code> or both <code>false</code>, the selection will be set to
   * exactly the <code>construct</code>'s Location; otherwise it is reduced to
   * the Location's beginning if <code>selectToStart</code> is
   * <code>true</code>, and to the Location's end if just
   * <code>selectToEnd</code> is <code>true</code>. The <code>construct</code>
   * may also be a <code>java.util.List</code> or an array of constructs.</p>
   * 
   * @param model the ModelAdapter containing <code>construct</code>
   * @param construct the construct whose Location to use
   * @param selectToStart <code>true</code> if the selection is to a start
   * offset
   * @param selectToEnd <code>true</code> if the selection is to an end offset
   * @exception IllegalArgumentException if <code>model</code> is 
   * <code>null</code>
   * @exception IllegalArgumentException if <code>construct</code> is 
   * <code>null</code>
   */
  public void setSelection(ModelAdapter model, Object construct, 
                           boolean selectToStart, boolean selectToEnd)
  {
    if (model == null)
      throw new IllegalArgumentException("model null");
    if (construct == null)
      throw new IllegalArgumentException("construct null");
    
    // Resolution is deferred to getSelection, so the Location reflects the model at that time.
    // selectionLocation is not cleared, so an earlier explicit Location still wins.
    this.selectionModel = model;
    this.selectionConstruct = construct;
    this.selectionBefore = selectToStart;
    this.selectionAfter = selectToEnd;
  }

  /**
   * Adds a construct to the set to highlight after the transformation is
   * complete.
   * 
   * <p>The Locations of the constructs are determined when the highlight
   * regions are requested. The <code>highlight</code> may also be a
   * <code>java.util.List</code> or an array of (plain) <code>Object</code>s
   * to include each of their Locations.</p>
   * 
   * @param highlight the construct to highlight after applying changes, or a
   * list of constructs to highlight after applying changes
   */
  public void addHighlight(Object highlight)
  {
    // A null is ignored. Lists and arrays are stored as given and expanded only when highlight
    // regions are requested.
    if (highlight == null)
      return;
    if (highlightConstructs == null)
      highlightConstructs = new ArrayList();
    highlightConstructs.add(highlight);
  }

  /**
   * Adds the location of a construct to the set to highlight after the
   * transformation is complete.
   * 
   * <p>The Location of the construct is determined immediately. The
   * <code>highlight</code> may also be a <code>java.util.List</code> or an
   * array of (plain) <code>Object</code>s to include each of their
   * Locations.</p>
   * 
   * @param highlight the construct to highlight after applying changes, or a
   * list of constructs to highlight after applying changes
   */
  public void addRemovedHighlight(Object highlight)
  {
    if (highlight == null)
      return;
    if (highlightLocations == null)
      highlightLocations = new ArrayList();
    // Only one level is expanded. Locations are resolved immediately, without the model read lock
    // that getHighlightRegions takes.
    if (highlight instanceof Object[])
      highlight = Arrays.asList((Object[])highlight);
    if (highlight instanceof List)
    {
      List list = (List)highlight;
      for (int i = 0; i < list.size(); ++i)
        highlightLocations.add(getModelAdapter()
                               .getLocation(list.get(i)));
    }
    else
      highlightLocations.add(getModelAdapter().getLocation(highlight));
  }
  
  /**
   * Specifies a Command to be executed after the transformation.
   * 
   * <p>The commands are retrieved via
   * {@link TransformAdapter#getDeferredCommands}.</p>
   * 
   * @param command a deferred command
   */
  public void invokeLater(Command command)
  {
    if (deferredCommands == null)
      deferredCommands = new ArrayList();
    // Commands keep insertion order until getDeferredCommands hands them over.
    deferredCommands.add(command);
  }

  protected void setPredecessorApplyData(Object applyData)
  {
    this.applyData = applyData;
  }

  protected Location getSelection()
  {
    // The computed Location is cached here, so later model changes and later construct settings no
    // longer affect the result.
    if (selectionLocation != null)
      return selectionLocation;
    if (selectionConstruct == null)
      return null;
    // The field is replaced by a list view, so later calls see a List.
    if (selectionConstruct instanceof Object[])
      selectionConstruct = Arrays.asList((Object[])selectionConstruct);
    if (selectionConstruct instanceof List)
    {
      // figure the whole extent of the list
      List list = (List)selectionConstruct;
      if (list.isEmpty())
        return null;
      // These are sentinels for the extent. Null elements are skipped, and if every element is
      // null, end stays at MIN_VALUE and the result is null.
      int begin = Integer.MAX_VALUE;
      int end = Integer.MIN_VALUE;
      for (Iterator i = list.iterator(); i.hasNext(); )
      {
        Object construct = i.next();
        if (construct == null)
          continue;
        Location location = selectionModel.getLocation(construct);
        begin = Math.min(begin, location.getOffset());
        end = Math.max(end, location.getEndOffset());
      }
      if (end == Integer.MIN_VALUE)
        return null;
      // The extent covers any gaps between constructs. Constructs at 10 to 15 and 30 to 42 give
      // offset 10 and length 32.
      selectionLocation = selectionModel.getLocation(begin, end - begin);
    }
    else
      selectionLocation = selectionModel.getLocation(selectionConstruct);
    // Reduction happens only when a construct was resolved. An explicit Location is never reduced,
    // and with both flags equal the whole extent stays selected.
    if (selectionBefore != selectionAfter)
    {
      if (selectionBefore)
        selectionLocation = selectionLocation.getBeginning();
      else
        selectionLocation = selectionLocation.getEnd();
    }
    return selectionLocation;
  }

  protected Collection getHighlightRegions()
  {
    if (highlightConstructs != null)
    {
      // resolve the highlighted constructs to locations under a read lock,
      // after the already resolved locations
      List locations;
      if (highlightLocations != null)
      {
        // Each list entry counts as one here, so the capacity is only an initial size hint.
        locations = new ArrayList(highlightConstructs.size()
                                  + highlightLocations.size());
        // Locations resolved at addRemovedHighlight come before those resolved now.
        locations.addAll(highlightLocations);
      }
      else
        locations = new ArrayList(highlightConstructs.size());
      ModelAdapter model = getModelAdapter();
      model.beginRead(false);
      // The finally ends the read even if getLocation throws, so the model is never left read
      // locked.
      try
      {
        for (int i = 0; i < highlightConstructs.size(); ++i)
        {
          Object construct = highlightConstructs.get(i);
          if (construct instanceof Object[])
            construct = Arrays.asList((Object[])construct);
          if (construct instanceof List)
          {
            List list = (List)construct;
            for (int j = 0; j < list.size(); ++j)
              locations.add(model.getLocation(list.get(j)));
          }
          else
            locations.add(model.getLocation(construct));
        }
        return locations;
      }
      finally
      {
        model.endRead(false);
      }
    }
    // This is the internal list itself, not a copy, so a caller that modifies it changes this
    // context.
    if (highlightLocations != null)
      return highlightLocations;
    // This shared empty list is immutable.
    return Collections.EMPTY_LIST;
  }

  protected List getDeferredCommands()
  {
    List result = deferredCommands;
    if (result == null)
      result = Collections.EMPTY_LIST;
    // Clearing the field makes the retrieval a one-time hand-over.
    deferredCommands = null;
    return result;
  }

  public String toString()
  {
    return transform + " at " + location;
  }

  private final TransformAdapter adapter;
  private final Transform transform;
  private final Violation violation;
  private final Location location;
  private Map attributes;
  private Object applyData;
  
  private Location selectionLocation;
  private ModelAdapter selectionModel;
  private Object selectionConstruct;
  /**
   * Both flags default to false, which selects the whole Location.
   */
  private boolean selectionBefore;
  private List highlightConstructs;
  private List highlightLocations;
  private boolean selectionAfter;
  private List deferredCommands;
}
