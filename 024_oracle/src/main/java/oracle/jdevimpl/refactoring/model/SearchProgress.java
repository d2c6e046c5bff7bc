package oracle.jdevimpl.refactoring.model;

import oracle.jdeveloper.refactoring.model.ProgressIndicator;

/**
 * Runs an operation's search, telling what it is at (the project, the file) as it goes.
 */
public class SearchProgress
  implements ProgressIndicator
{
  private final SearchOperationImpl _operation;
  private String _progressText;
  private String _progressStepText;

  public SearchProgress(SearchOperationImpl operation)
  {
    _operation = operation;
  }

  /** Runs the search; returns when it is done. */
  public void start()
  {
    _operation.doSearch(this);
  }

  public void setProgressText(String text)
  {
    _progressText = text;
  }

  public void setProgressStepText(String text)
  {
    _progressStepText = text;
  }
}
