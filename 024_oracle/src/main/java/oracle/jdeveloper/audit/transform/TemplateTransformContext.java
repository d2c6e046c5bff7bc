package oracle.jdeveloper.audit.transform;

import oracle.jdeveloper.audit.model.Location;
import oracle.jdeveloper.audit.model.ModelAdapter;
import oracle.jdeveloper.audit.service.Violation;
import oracle.jdeveloper.ceditor.template.PseudoTemplateFactory;

/**
 * A context (data) object for template based transformations.
 * 
 * <p>A TemplateTransformContext extends a TextTransformContext with the
 * facility to create a template, i.e. to introduce pseudo template
 * parameters/variables in the transformed text.</p>
 * 
 * <p>A call by a Transform to createTemplateVariable(String, String, String,
 * boolean) defines a template variable with the supplied characteristics
 * (name, datatype, default value, editability). Zones for a variable are
 * added with addTemplateZone.</p>
 */
public class TemplateTransformContext extends TextTransformContext
{
  /**
   * Constructs a TemplateTransformContext.
   * 
   * @param adapter the responsible TemplateTransformAdapter instance
   * @param transform the Transform to perform
   * @param violation the Violation to apply it to
   * @param location the Location of the Violation to apply it to
   */
  public TemplateTransformContext(TemplateTransformAdapter adapter,
                                  Transform transform, Violation violation,
                                  Location location)
  {
    super(adapter, transform, violation, location);
  }
  
  /**
   * Returns the PseudoTemplateFactory associated with this transformation.
   * 
   * @return the PseudoTemplateFactory
   */
  public PseudoTemplateFactory getTemplateFactory()
  {
    // The cast relies on the constructor, which only accepts a TemplateTransformAdapter as the
    // adapter of this context.
    return ((TemplateTransformAdapter)getAdapter()).getFactory();
  }

  /**
   * Creates a template variable with the given definition.
   * 
   * @param name the name of the variable
   * @param type the datatype of the variable
   * @param defaultValue the default value for the variable
   * @param editable <code>true</code> if the user can change values of the
   * variable, <code>false</code> if not
   */
  public void createTemplateVariable(String name, String type,
                                     String defaultValue,
                                     boolean editable)
  {
    // The variable is keyed by name, so later calls to addTemplateZone must pass the same name to
    // attach zones to it.
    getTemplateFactory().addVariable(name, type, defaultValue, editable);
  }
  
  /**
   * Indicates the extent of a template variable zone in the transformed text.
   * 
   * <p>A variable zone extends from <code>begin</code> to <code>end</code>,
   * measured as a number of characters from the beginning of the text.</p>
   * 
   * @param variableName the name of the variable for which the zone is added
   * @param begin the character offset at which the zone starts
   * @param end the character offset at which the zone ends
   */
  public void addTemplateZone(String variableName, int begin, int end)
  {
    // Offsets count characters from the start of the transformed text, with begin at or before
    // end. For example, a zone over "value" in "int value;" is 4 to 9.
    getTemplateFactory().addZone(variableName, begin, end);
  }

  /**
   * Indicates the extent of a template variable zone in the transformed text,
   * based on the position of the given object in the document model text.
   * 
   * <p>This function adds the extent of <code>construct</code> as a zone
   * for the given variable. It will be added with the construct's offset as
   * start position, and with the construct's end offset as end position. See
   * also {@link #addTemplateZone(String,int,int)}.</p>
   * 
   * @param variableName the name of the variable for which the zone is added
   * @param construct the construct in the current document whose offset and
   * end offset correspond to the offset and end offset of the zone to add
   */
  public void addTemplateZone(String variableName, Object construct)
  {
    ModelAdapter model = getModelAdapter();
    // The zone is taken from the construct's position in the current document model. A construct
    // at offset 10 with end offset 25 yields a zone from 10 to 25.
    Location location = model.getLocation(construct);
    getTemplateFactory().addZone(variableName, 
                                 location.getOffset(), location.getEndOffset());
  }

  /**
   * Declares that the template ends at the given position in the transformed
   * text.
   * 
   * @param end character offset at which to end template
   */
  public void setEndPosition(int end)
  {
    // The end is a character offset in the transformed text, measured like the zone offsets.
    getTemplateFactory().setEnd(end);
  }
}
