package oracle.jdevimpl.compare;

import oracle.ide.model.Node;
import oracle.javatools.compare.CompareContributor;
import oracle.javatools.compare.CompareModel;

/**
 * The node of one compare (its URL made by CompareURLHelper): the two sides and their compare
 * model, which the compare editor shows.
 */
public class CompareNode extends Node
{
  private CompareContributor _source;
  private CompareContributor _target;
  private CompareModel _model;

  public CompareContributor getSource()
  {
    return _source;
  }

  public void setSource(CompareContributor source)
  {
    _source = source;
  }

  public CompareContributor getTarget()
  {
    return _target;
  }

  public void setTarget(CompareContributor target)
  {
    _target = target;
  }

  public CompareModel getModel()
  {
    return _model;
  }

  public void setModel(CompareModel model)
  {
    _model = model;
  }
}
