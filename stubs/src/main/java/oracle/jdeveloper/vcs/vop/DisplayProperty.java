// Stand-in for the version-operation panel's column: a property of each row shown in the panel's table.
package oracle.jdeveloper.vcs.vop;

public interface DisplayProperty
{
  String getLabel();

  Class getValueClass();

  int getPreferredWidth();
}
