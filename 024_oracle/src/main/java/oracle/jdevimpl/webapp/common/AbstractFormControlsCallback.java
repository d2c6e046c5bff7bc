/*
 * Decides whether a form-controls callback applies to an XML model. The three-argument check
 * ignores the inserted nodes and position and delegates to a model-only check. When the model's
 * context is a JDevXmlContext, that check consults two overridable hooks, for the project and for
 * the current technology keys, which both accept by default. It then requires the model's metadata
 * resolver to be a WebAppMetadataResolver.
 */
package oracle.jdevimpl.webapp.common;

import java.util.Set;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.model.Project;

import org.w3c.dom.NodeList;

public abstract class AbstractFormControlsCallback extends FormControlsFixerRegistry.FormControlsCallback
{
    public boolean isValidContext(XmlModel xmlModel, NodeList insNodes,
                                  DomPosition insPos)
    {
      // The node list and insert position are not used, so subclasses can narrow acceptance only
      // through the model-based hooks.
      return isValidContext(xmlModel);
    }

    protected boolean isValidContext(XmlModel xmlModel)
    {
      // Contexts of any other type skip both hooks and go straight to the resolver test.
      if (xmlModel.getContext() instanceof JDevXmlContext)
      {
        JDevXmlContext context = (JDevXmlContext) xmlModel.getContext();
        Project project = context.getProject();
        if (!isValidProject(project, context))
          return false;
        Set techKeys = context.getCurrentTechnologyKeys();
        if (!isValidTechnologyKeySet(techKeys, context))
          return false;
      }
      // This is reached both after the hooks pass and for non-JDev contexts, so a model whose
      // resolver is not a WebAppMetadataResolver is rejected in every case.
      return isValidXmlMetadataResolver(xmlModel);
    }

    protected boolean isValidXmlMetadataResolver(XmlModel xmlModel)
    {
        return xmlModel.getXmlMetadataResolver() instanceof WebAppMetadataResolver;
    }

    /**
     * Accepts any project; override to restrict the callback to particular projects.
     */
    protected boolean isValidProject(Project p, JDevXmlContext xmlContext)
    {
        return true;
    }

    /**
     * Accepts any technology key set, including an empty one; override to require specific keys.
     */
    protected boolean isValidTechnologyKeySet(Set techKeySet, JDevXmlContext xmlContext)
    {
        return true;
    }
}
