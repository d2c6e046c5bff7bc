package oracle.jdeveloper.cm.dt.wizard;

import java.util.ArrayList;
import java.util.ListIterator;

import oracle.ide.dialogs.MessageDialog;
import oracle.javatools.db.Database;
import oracle.jdeveloper.cm.dt.ConnectionArb;

public final class DBWizardFactoryRegistry
{
  private DBWizardFactoryRegistry() { }
  
  /**
   * Registration only appends: repeated classes and null factories are stored as given. Because
   * lookup runs from the end, a later registration shadows an earlier one for every database class
   * both accept.
   */
  public static void registerDBWizardFactory(final Class dbClass, 
                                             DBWizardFactory factory)
  {
    _factories.add(new Entry(dbClass, factory));
  }

  /**
   * Navigate backwards through the registered wizard factories to find the
   * right one to use.
   *
   * @param db a Database.
   * @return a DBWizardFactory, or null if no suitable factory is found.
   */
  public static DBWizardFactory getDBWizardFactory(Database db)
  {
    if (db != null)
    {
      Class c = db.getClass();
      // Start past the last entry so previous() walks from newest to oldest.
      ListIterator iter = _factories.listIterator(_factories.size());

      while (iter.hasPrevious())
      {
        Entry e = (Entry)iter.previous();
        
        // isAssignableFrom also matches subclasses, so a factory registered for a base class
        // serves any database derived from it.
        if (e._dbClass.isAssignableFrom(c))
          return e._factory;
      }
    }
    
    // Also returned for a null database.
    return null;
  }
  
  /**
   * Show an error saying that the given object type is unsupported for the
   * given connection.
   * @param objectType a String
   * @param connName a String
   */
  public static void showUnsupportedDBError(String objectType, String connName)
  {
    String msg = ConnectionArb.format(ConnectionArb.MSG_UNSUPPORTED_OBJECT, 
                                      objectType, connName);

    MessageDialog.error(null, msg, ConnectionArb.getString(
      469), null);
  }
  
  private static class Entry
  {
    Entry(final Class dbClass, DBWizardFactory factory)
    {
      _dbClass = dbClass;
      _factory = factory;
    }
    
    Class _dbClass;
    DBWizardFactory _factory;
  }
  
  private static ArrayList _factories = new ArrayList();
}
