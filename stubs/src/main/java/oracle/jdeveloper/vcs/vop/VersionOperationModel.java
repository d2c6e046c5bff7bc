// Stand-in for the version-operation panel's model: rows (the objects operated on) and their display properties.
package oracle.jdeveloper.vcs.vop;

import javax.swing.table.TableModel;

public interface VersionOperationModel extends TableModel
{
  DisplayProperty[] getProperties();
}
