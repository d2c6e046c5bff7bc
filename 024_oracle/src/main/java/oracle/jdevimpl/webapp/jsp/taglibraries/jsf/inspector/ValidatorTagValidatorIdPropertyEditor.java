/*
 * Supplies the drop-down choices for a validator tag's validatorId from the validators in the
 * project's merged faces configuration. getTags reads that configuration only for a context that
 * carries a project. It keeps each non-null, non-empty id in a set, which removes duplicates.
 * Otherwise it returns the superclass tags.
 */
package oracle.jdevimpl.webapp.jsp.taglibraries.jsf.inspector;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.XmlContext;
import oracle.ide.model.Project;
import oracle.jdeveloper.faces.model.FacesConfig;
import oracle.jdeveloper.faces.model.validator.Validator;
import oracle.jdevimpl.webapp.faces.config.FacesConfigNode;
import oracle.jdevimpl.webapp.inspector.propertyeditor.StringPropertyEditor;

/**
 * Property editor for validatorId attributes on validator tags.
 * This PE returns a list of validatorIDs defined in the faces-config.xml file. 
 */                                                                 
public class ValidatorTagValidatorIdPropertyEditor
  extends StringPropertyEditor
{
  public ValidatorTagValidatorIdPropertyEditor()
  {
  }
  
  public String[] getTags()
  {
    final XmlContext xmlContext = getXmlContext();
    // Contexts other than JDevXmlContext have no project to read the configuration from, so they
    // use the superclass tags.
    if (xmlContext instanceof JDevXmlContext)
    {
      final JDevXmlContext jdevXmlContext = (JDevXmlContext) xmlContext;
      final Project project = jdevXmlContext.getProject();    
      FacesConfig facesConfig = 
        FacesConfigNode.getMergedFacesConfigIncludingRI
          (project);
      List list = facesConfig.getValidators();
      // With no validators the superclass tags are returned. If validators exist but none has an
      // id, an empty array is returned instead.
      if (!list.isEmpty())
      {
        HashSet validatorIds = new HashSet();
        for (Iterator iter = list.iterator(); iter.hasNext(); )
        {
          Validator validator = (Validator) iter.next();
          String id = validator.getValidatorID();
          if (id != null && id.length() != 0)
            validatorIds.add(id);
        }
        // The result follows the hash set's iteration order and is not sorted.
        return (String[]) validatorIds.toArray(
                            new String[validatorIds.size()]);
      }
    }
    
    return super.getTags();
  }
}
