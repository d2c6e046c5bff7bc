package oracle.toplink.tsceditor;

import java.util.ListResourceBundle;

/**
 * Simple resource bundle for the session editor subproject.
 */
public final class GeneralListResourceBundle_ja extends ListResourceBundle
{
  private Object[][] contents;

  /**
   * Keys must stay identical to GeneralListResourceBundle's; every value here is ASCII text.
   */
  void initializeContents()
  {
    // "build" and "version" keep the {0} placeholder for their single argument. Under standard
    // lookup, a key missing here falls back to the parent bundle.
    contents = new Object[][]
    {
   /*1*/  new Object[] { "mw.application.name", "OracleAS TopLink Mapping Workbench" }, //$NON-NLS-1$ //$NON-NLS-2$ 
   /*2*/  new Object[] { "mw.application.name.short", "TopLink Mapping Workbench" }, //$NON-NLS-1$ //$NON-NLS-2$ 
   /*3*/  new Object[] { "ts.application.name", "OracleAS TopLink Sessions Editor" }, //$NON-NLS-1$ //$NON-NLS-2$ 
   /*4*/  new Object[] { "ts.application.name.short", "TopLink Sessions Editor" }, //$NON-NLS-1$ //$NON-NLS-2$ 
   /*5*/  new Object[] { "oracle.name", "Oracle Application Server" }, //$NON-NLS-1$ //$NON-NLS-2$ 
   /*6*/  new Object[] { "build", "Build {0}" }, //$NON-NLS-1$ //$NON-NLS-2$ 
   /*7*/  new Object[] { "copyright.mw", "Copyright (c) 1997, 2003 Oracle. All rights reserved." }, //$NON-NLS-1$ //$NON-NLS-2$ 
   /*8*/  new Object[] { "copyright.se", "Copyright (c) 2003 Oracle. All rights reserved." }, //$NON-NLS-1$ //$NON-NLS-2$ 
   /*9*/  new Object[] { "version", "Version {0}" }, //$NON-NLS-1$ //$NON-NLS-2$ 
  /*10*/  new Object[] { "copyright.splashScreen.mw", "(c) 1997, 2003 Oracle. All rights reserved." }, //$NON-NLS-1$ //$NON-NLS-2$ 
  /*11*/  new Object[] { "copyright.splashScreen.se", "(c) 2003 Oracle. All rights reserved." } //$NON-NLS-1$ //$NON-NLS-2$
    };
  }

  /**
   * Returns the contents of the resource bundle
   * 
   * @return The contents of the resource bundle
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Constructor
   */
  public GeneralListResourceBundle_ja()
  {
    // contents must be set here, before ListResourceBundle first calls getContents.
    initializeContents();
  }
}
