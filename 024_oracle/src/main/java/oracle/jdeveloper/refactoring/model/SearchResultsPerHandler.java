package oracle.jdeveloper.refactoring.model;

import java.net.URL;

import oracle.ide.model.Project;

/**
 * The files one URL handler chose in one project, and the usages it then found in them.
 */
public class SearchResultsPerHandler
{
  private final URLHandler _handler;
  private final Project _project;
  private final URL[] _urls;
  private UsageModel _usageModel;

  public SearchResultsPerHandler(URLHandler handler, Project project, URL[] urls)
  {
    _handler = handler;
    _project = project;
    _urls = urls;
  }

  public URLHandler getHandler()
  {
    return _handler;
  }

  public Project getProject()
  {
    return _project;
  }

  public URL[] getUrls()
  {
    return _urls;
  }

  public UsageModel getUsageModel()
  {
    return _usageModel;
  }

  public void setUsageModel(UsageModel usageModel)
  {
    _usageModel = usageModel;
  }
}
