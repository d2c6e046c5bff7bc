package oracle.jdeveloper.audit.transform;

import oracle.jdeveloper.audit.analyzer.Profileable;
import oracle.jdeveloper.audit.service.Localizer;
import oracle.jdeveloper.audit.service.Violation;

/**
 * A basic transformation utilities class.
 * 
 * <p>A Transform represents an actual instance of a transformation to a
 * violated rule. It is used to describe how changes to resolve the rule's
 * violations can be applied to the violating artifact, and delegates the
 * actual implementation of this to its TransformAdapter.</p>
 */
public abstract class Transform extends Profileable
{
  /**
   * Constructs a Transform with the given TransformAdapter and id.
   * 
   * @param adapter the TransformAdapter that performs the transformation
   * @param name an id for this transformer
   * @param localizer the Localizer used for retrieving the transformation's
   * localized resources
   */
  protected Transform(TransformAdapter adapter, String name, 
                      Localizer localizer)
  {
    // The name becomes name(), which forms every resource key below.
    super(name);
    this.adapter = adapter;
    this.localizer = localizer;
  }
  
  /**
   * Creates the TransformContexts for the given Violation.
   * 
   * <p>The default implementation creates a single TransformContext at the
   * Violation's Location.</p>
   * 
   * @param violation the Violation to transform
   * @return an array of TransformContexts describing the transformation
   */
  public TransformContext[] createContexts(Violation violation)
  {
    // Exactly one context is created, at the violation's own Location. Subclasses override this to
    // return several contexts or other locations.
    return new TransformContext[] {
        adapter().createContext(this, violation, violation.getLocation())
    };
  }
  
  /**
   * Returns the TransformAdapter that performs the transformation.
   * 
   * @return the TransformAdapter
   */
  public TransformAdapter adapter()
  {
    return adapter;
  }
  
  /**
   * Returns a flag indicating if this Transform is enabled.
   * 
   * @return <code>true</code> if this transform is enabled,
   * <code>false</code> if this transform is disabled
   */
  public boolean isEnabled()
  {
    // The field has no initializer, so a new Transform is disabled until setEnabled(true) is
    // called.
    return enabled;
  }
  /**
   * Sets a flag indicating if this Transform is enabled or not.
   * 
   * @param enabled <code>true</code> to enable this transform,
   * <code>false</code> to disable this transform
   */
  public void setEnabled(boolean enabled)
  {
    this.enabled = enabled;
  }

  /**
   * Returns the Localizer used for retrieving localized resources like this
   * transformation's label, description and tip.
   * 
   * @return the Localizer
   */
  public Localizer localizer()
  {
    return localizer;
  }
  
  // i18n
  
  /**
   * Returns the transformation's default label.
   * 
   * <p>The default implementation retrieves the key
   * "transform.&lt;transform id&gt;.label" from the Localizer.</p>
   * 
   * @return the default transformation label
   */
  public String label()
  {
    // For a transform named "addImport" the key is "transform.addImport.label".
    return localizer.localize("transform." + name() + ".label", this);
  }
  
  /**
   * Returns the transformation's label.
   * 
   * <p>The default implementation retrieves the key 
   * "transform.&lt;transform id&gt;.context.label" from the Localizer, falling
   * back to "transform.&lt;transform id&gt;.label".</p>
   * 
   * @param context the TransformContext for which the transfomation is being
   * performed
   * @return the transformation label
   */
  public String label(TransformContext context)
  {
    // The context-specific key is tried first, then the plain label key. The context is passed
    // rather than this Transform.
    return localizer.localize("transform." + name() + ".context.label",
                              "transform." + name() + ".label", context);
  }

  /**
   * Returns the transformation's default tip.
   * 
   * <p>The default implementation retrieves the key
   * "transform.&lt;transform id&gt;.tip" from the Localizer.</p>
   * 
   * @return the default transformation tip
   */
  public String tip()
  {
    return localizer.localize("transform." + name() + ".tip", this);
  }

  /**
   * Returns the transformation's tip.
   * 
   * <p>The default implementation retrieves the key
   * "transform.&lt;transform id&gt;.context.tip" from the Localizer, falling
   * back to "transform.&lt;transform id&gt;.tip".</p>
   * 
   * @param context the TransformContext for which the transfomation is being
   * performed
   * @return the transformation tip
   */
  public String tip(TransformContext context)
  {
    // Same lookup order as label(TransformContext), using the tip keys.
    return localizer.localize("transform." + name() + ".context.tip",
                              "transform." + name() + ".tip", context);
  }

  /**
   * Returns the transformation's description.
   * 
   * <p>The default implementation retrieves the key
   * "transform.&lt;transform id&gt;.description" from the Localizer.</p>
   * 
   * @return the transformation description
   */
  public String description()
  {
    return localizer.localize("transform." + name() + ".description", this);
  }

  /**
   * Returns the label for this transformation parameter.
   * 
   * <p>The default implementation retrieves the key
   * "transform.&lt;transform id&gt;.&lt;property name&gt;.label" from the
   * Localizer.</p>
   * 
   * @param name the name of the property
   * @return the property label
   */
  public String propertyLabel(String name)
  {
    // The parameter name does not hide the method name(), which is still called here. Transform
    // "addImport" with property "scope" gives "transform.addImport.scope.label".
    return localizer.localize("transform." + name() + '.' + name + ".label", this);
  }

  /**
   * Returns the tip for this transformation parameter.
   * 
   * <p>The default implementation retrieves the key
   * "transform.&lt;transform id&gt;.&lt;property name&gt;.tip" from the
   * Localizer.</p>
   * 
   * @param name the name of the property
   * @return the property tip
   */
  public String propertyTip(String name)
  {
    // Transform "addImport" with property "scope" gives "transform.addImport.scope.tip".
    return localizer.localize("transform." + name() + '.' + name + ".tip", this);
  }
  
  /**
   * The adapter and localizer are fixed at construction, and every context created by
   * createContexts uses this adapter.
   */
  private final TransformAdapter adapter;
  private final Localizer localizer;
  private boolean enabled;
}
