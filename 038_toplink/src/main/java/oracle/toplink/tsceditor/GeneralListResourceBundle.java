package oracle.toplink.tsceditor;

import java.util.ListResourceBundle;

public final class GeneralListResourceBundle extends ListResourceBundle
{
  /**
   * Set once by the constructor and returned as-is by getContents.
   */
  private Object[][] contents;

  void initializeContents()
  {
    contents = new Object[][]
                           {
            /*1*/  new Object[] { "mw.application.name", "OracleAS TopLink Mapping Workbench" }, //$NON-NLS-1$ //$NON-NLS-2$ 
            /*2*/  new Object[] { "mw.application.name.short", "TopLink Mapping Workbench" }, //$NON-NLS-1$ //$NON-NLS-2$
            /*3*/  new Object[] { "ts.application.name", "OracleAS TopLink Sessions Editor" }, //$NON-NLS-1$ //$NON-NLS-2$ 
            /*4*/  new Object[] { "ts.application.name.short", "TopLink Sessions Editor" }, //$NON-NLS-1$ //$NON-NLS-2$
            /*5*/  new Object[] { "oracle.name", "Oracle Application Server" }, //$NON-NLS-1$ //$NON-NLS-2$
            /*6*/  new Object[] { "build", "Build {0}"}, //$NON-NLS-1$ //$NON-NLS-2$
            /*7*/  new Object[] { "copyright.mw", "Copyright \u00a9 1997, 2003 Oracle. All rights reserved."}, //$NON-NLS-1$ //$NON-NLS-2$
            /*8*/  new Object[] { "copyright.se", "Copyright \u00a9 2003 Oracle. All rights reserved."}, //$NON-NLS-1$ //$NON-NLS-2$
            /*9*/  new Object[] { "version", "Version {0}"}, //$NON-NLS-1$ //$NON-NLS-2$
           /*10*/  new Object[] { "copyright.splashScreen.mw", "\u00a9 1997, 2003 Oracle. All rights reserved."}, //$NON-NLS-1$ //$NON-NLS-2$
           /*11*/  new Object[] { "copyright.splashScreen.se", "\u00a9 2003 Oracle. All rights reserved."} //$NON-NLS-1$ //$NON-NLS-2$
                     };
  }

  /**
   * Return the contents of the resource bundle
   * 
   * @return The contents of the resource bundle
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Base constructor
   */
  public GeneralListResourceBundle()
  {
    // Must fill contents before the first lookup.
    initializeContents();
  }
}
