/*
 * Migrates the "dataFilters.xml" file with the given namespace and root tag, declaring a single
 * category 0. getDescription returns a resource string for that category and null for any other.
 */
package oracle.jdevimpl.runner.debug;

import oracle.ide.migration.XMLMigrator;

public final class DataFiltersMigrator extends XMLMigrator {

  private static final int DATA_FILTERS = 0;

  public DataFiltersMigrator() {
    super(new int[]{DATA_FILTERS});
  }

  @Override
  protected String getFileName() {
    return "dataFilters.xml";
  }

  @Override
  protected String getNamespaceURI() {
    return ObjectPreferences.DATAFILTERS_NAMESPACE_URI;
  }

  @Override
  protected String getRootTag() {
    return "data-filters";
  }

  @Override
  public String getDescription( int category) {
    String name = null;
    switch (category) {
      case DATA_FILTERS:
        name = DbgArb.getString(850);
        break;
    }
    return name;
  }
}
