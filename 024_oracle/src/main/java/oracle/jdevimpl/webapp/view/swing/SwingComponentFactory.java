package oracle.jdevimpl.webapp.view.swing;

import oracle.jdevimpl.webapp.metadata.HtmlMetadataKeys;
import oracle.jdevimpl.webapp.metadata.MetadataUtils;
import oracle.jdevimpl.webapp.model.content.dom.ONode;
import oracle.jdevimpl.webapp.view.ComponentFactory;
import oracle.jdevimpl.webapp.view.ComponentHandle;
import oracle.jdevimpl.webapp.view.DisplayManager;
import oracle.jdevimpl.webapp.view.FormControl;

/**
 * A component factory that creates Swing form controls and scroll panes.
 */
public class SwingComponentFactory implements ComponentFactory 
{
  /** constant for the media we support, returned by getMedia() */
  private static final String MEDIA = "screen";

  /**
   * Returns the media that this component factory supports e.g. "screen".
   */
  public String getMedia() 
  {
    return MEDIA;
  }
  
 
  /**
   * Called by the DisplayManager's constructor, when the factory
   * can do initializations. 
   */
  public void init(DisplayManager display)
  {
    _mDisplayManager = display;
  }

  /**
   * Creates form control component for the specified node in case there is one.
   */
  public FormControl createFormControl(ONode node) 
  {
    
    // Stays null for unrecognised tags and for input types not listed below, such as hidden.
    // Callers must accept a null result.
    FormControl formControl = null;
    
    // If the flag is set, use the node's source.
    if (node.getFlag((short) 2))
      node = node.getSource();
    
    Object tagMetadataKey = getMetadataKey(node);
    if(tagMetadataKey.equals(HtmlMetadataKeys.INPUT_EL)) 
      {
        
        // Create <input> form controls.
        String typeAttr = node.getAttributeValue("type");
      
        // An absent type gives a text field. A present but unlisted type gives null. Matching
        // ignores case.
        if(typeAttr != null) 
          {
            // button, submit, reset and image inputs are buttons.
            if((typeAttr.equalsIgnoreCase("button")) ||
               (typeAttr.equalsIgnoreCase("submit")) ||
               (typeAttr.equalsIgnoreCase("reset")) ||
               (typeAttr.equalsIgnoreCase("image")))
              formControl = new ButtonFormControl(node);
            else if(typeAttr.equalsIgnoreCase("checkbox"))
              formControl = new CheckFormControl(node);
            else if(typeAttr.equalsIgnoreCase("radio"))
              formControl = new RadioFormControl(node);
            else if(typeAttr.equalsIgnoreCase("text"))
              formControl = new TextFormControl(node,false);
            else if(typeAttr.equalsIgnoreCase("password"))
              formControl = new TextFormControl(node,true);
            else if(typeAttr.equalsIgnoreCase("file"))
              formControl = new FileFormControl(node);
          }
        else 
          {
            // If attribute type is not specified, the default is text.
            formControl = new TextFormControl(node,false);
          }
      }
    else if(tagMetadataKey.equals(HtmlMetadataKeys.BUTTON_EL))
      {
        formControl = new ButtonTagFormControl(node);
      }
    else if(tagMetadataKey.equals(HtmlMetadataKeys.TEXTAREA_EL)) 
      {
        formControl = new TextAreaFormControl(node);
      }
    else if(tagMetadataKey.equals(HtmlMetadataKeys.SELECT_EL))
      {
        
        // Decision table:
        boolean multiple =
          SwingFormControlSupport.getSelectMultiple(node);

        int size = SwingFormControlSupport.getSelectSize(node);
        // This counts options inside optgroups too, as one per child of the group.
        int childcnt = SwingFormControlSupport.getSelectLength(node);
      
      
        // In case multiple is specified, the default size is the number
        // of options that are specified in the select list.
        if(multiple)
          {
            // With multiple, a missing, unparsable or non-positive size becomes the option count.
            // Four options with no size gives size 4 and a list. One or zero options gives a
            // spinner.
            if(size <= 0)
              size = childcnt;
          
            // For a size of one or less a spinner widget is drawn
            // instead of a list.
            if(size <= 1)
              formControl = new SelectSpinnerFormControl(node);
            else
              formControl = new SelectListFormControl(node);
        
          }
        else // multiple is not specified.
          {
            // Without multiple, getSelectSize returns -1 for a missing size, so the default is a
            // menu. Only size 2 or more gives a list.
            if(size > 1)
              formControl = new SelectListFormControl(node);
            else
              formControl = new SelectMenuFormControl(node);
          }
        
      }
    else if(tagMetadataKey.equals(HtmlMetadataKeys.ISINDEX_EL)) 
      {
        formControl = new IsIndexFormControl(node);
      }
    
    return formControl;
  }

  
  /**
   * Creates a component handle for the specified x and y scroll flags.
   */
  public ComponentHandle createPane(short xScrollFlag, short yScrollFlag) 
  {
    // Uses the display manager stored by init, so init must run first.
    return new SwingComponentHandle(_mDisplayManager,
                                    xScrollFlag, yScrollFlag);
  }

  /**
   * Gets the metadata key identifying the component that should be
   * created for the specified node.
   */
  private static Object getMetadataKey(ONode node) 
  {
    return MetadataUtils.getContentMetadataKey(node);
  }
  
  
  private DisplayManager _mDisplayManager;
}
