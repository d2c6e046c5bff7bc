/*
 * Supplies the drop-down choices for a converter tag's converterId from the converters in the
 * project's merged faces configuration. getTags reads that configuration only when the context
 * carries a project. It gathers each converter's non-null, non-empty id into a set, which drops
 * duplicates. Otherwise it falls back to the superclass tags.
 */
package oracle.jdevimpl.webapp.jsp.taglibraries.jsf.inspector;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.XmlContext;
import oracle.ide.model.Project;
import oracle.jdeveloper.faces.model.FacesConfig;
import oracle.jdeveloper.faces.model.converter.Converter;
import oracle.jdevimpl.webapp.faces.config.FacesConfigNode;
import oracle.jdevimpl.webapp.inspector.propertyeditor.StringPropertyEditor;

/**
 * Property editor for converterId attributes on converter tags.
 * This PE returns a list of converter ids defined in the faces-config.xml file.
 */
public class ConverterTagConverterIdPropertyEditor
        extends StringPropertyEditor
{
    public ConverterTagConverterIdPropertyEditor()
    {
    }

    public String[] getTags()
    {
        XmlContext xmlContext = getXmlContext();
        // Only a JDevXmlContext gives access to the project, so any other context falls through to
        // the superclass tags.
        if (xmlContext instanceof JDevXmlContext)
        {
            JDevXmlContext jdevXmlContext = (JDevXmlContext) xmlContext;
            Project project = jdevXmlContext.getProject();
            FacesConfig facesConfig =
                          FacesConfigNode.getMergedFacesConfigIncludingRI(project);
            List list = facesConfig.getConverters();
            // With no converters at all the superclass tags are used. If converters exist but none
            // has an id, the result is an empty array instead.
            if (!list.isEmpty())
            {
                HashSet converterIds = new HashSet();
                for (Iterator iter = list.iterator(); iter.hasNext();)
                {
                    Converter converter = (Converter) iter.next();
                    String id = converter.getConverterID();
                    if ((id != null) && (id.length() != 0))
                    {
                        converterIds.add(id);
                    }
                }
                // The array order is the hash set's iteration order and is not sorted.
                return (String[]) converterIds.toArray(new String[converterIds.size()]);
            }
        }

        return super.getTags();
    }
}
