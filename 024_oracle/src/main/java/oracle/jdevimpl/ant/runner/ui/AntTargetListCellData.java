package oracle.jdevimpl.ant.runner.ui;

import oracle.jdeveloper.ant.Target;

/**
 * An entry of a target list: the target, shown by its name.
 */
class AntTargetListCellData
{
  private final Target target;

  AntTargetListCellData(Target target)
  {
    this.target = target;
  }

  Target getTarget()
  {
    return target;
  }

  public String toString()
  {
    return target.getName();
  }
}
