package oracle.jdevimpl.xml.oc4j.ds;

import oracle.ide.model.Project;
import oracle.jdeveloper.xml.oc4j.ds.DataSourcesNode;
import oracle.jdevimpl.xml.DescriptorWizard;

/**
 * Wizard that adds the server's data-sources.xml descriptor, at the relative path below, to a
 * project (its data sources kept in step with the IDE's database connections).
 */
public class DataSourcesWizard extends DescriptorWizard
{
  protected String getRelativePath()
  {
    return DataSourcesNode.REL_PATH;
  }

  protected void invokeImpl(Project project) throws Exception
  {
    DataSourcesNode.findOrCreateIn(project, true, true);
  }
}
