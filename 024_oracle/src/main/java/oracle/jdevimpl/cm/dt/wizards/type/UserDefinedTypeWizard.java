/*
 * Gallery entry for the user-defined type wizard, with fixed English labels and object type
 * "TYPE"; its icon is loaded on first request and then reused.
 */
package oracle.jdevimpl.cm.dt.wizards.type;

import javax.swing.Icon;

import oracle.jdeveloper.cm.dt.ConnectionArb;
import oracle.jdevimpl.cm.dt.wizards.DBWizard;

public final class UserDefinedTypeWizard extends DBWizard
{
    private Icon _wizImage;

    public String getShortLabel()
    {
      return "User-Defined Type Wizard";
    }

    public String getLongLabel()
    {
      return "The all-singing all-dancing user-defined type wizard";
    }

    public String getDBObjectType()
    {
      return "TYPE";
    }

    public Icon getIcon()
    {
      if(_wizImage == null)
      {
        _wizImage = ConnectionArb.getIcon(ConnectionArb.NEWPLSQL_WIZARD_IMAGE);
      }
      return _wizImage;
    }
}
