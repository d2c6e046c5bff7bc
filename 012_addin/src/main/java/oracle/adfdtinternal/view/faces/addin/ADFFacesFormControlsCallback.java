package oracle.adfdtinternal.view.faces.addin;

import java.util.Set;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.model.Project;
import oracle.javatools.datatransfer.TransferUtils;
import oracle.jdevimpl.webapp.common.AbstractFormControlsCallback;
import oracle.jdevimpl.webapp.jsp.libraries.LocalJspLibraryManager;

/**
 * Form controls dropped on a page of a project using the component library belong in the
 * library's form element, ahead of the JSF form.
 */
public class ADFFacesFormControlsCallback extends AbstractFormControlsCallback
{
  private static final String ADF_FACES_NAMESPACE = "http://xmlns.oracle.com/adf/faces";

  private final XmlKey _formKey = ImmutableXmlKey.createElementKey(ADF_FACES_NAMESPACE, "form");

  public XmlKey getFormElementKey(XmlModel model)
  {
    return _formKey;
  }

  /** Ranked above the JSF form callback's rank. */
  public float getSuitibilityRank(XmlModel model)
  {
    return TransferUtils.higherRank(TransferUtils.higherRank(TransferUtils.higherRank(0.9F)));
  }

  /** The project must use the library's tag library. */
  protected boolean isValidProject(Project project, JDevXmlContext context)
  {
    return project != null
      && LocalJspLibraryManager.getManager(project).getLibraryFromURI(ADF_FACES_NAMESPACE) != null;
  }

  /** The library is a JSF one: a page of no technology or of JSF. */
  protected boolean isValidTechnologyKeySet(Set technologies, JDevXmlContext context)
  {
    return technologies.isEmpty() || technologies.contains("JSF");
  }
}
