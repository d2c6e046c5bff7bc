// Stand-in for the version-operation panel's editable model: rows added and their property values set.
package oracle.jdeveloper.vcs.vop;

import java.util.Collection;

public interface MutableVersionOperationModel extends VersionOperationModel
{
  void add(Collection rows);

  void setProperty(int row, DisplayProperty property, Object value);
}
