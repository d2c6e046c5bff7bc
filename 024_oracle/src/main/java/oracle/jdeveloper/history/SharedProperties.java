/*
 * Builds the date, revision and description history properties on first request and returns the
 * same instances afterwards. Each gets a localized name and description, its value class, a
 * prototype value, a weight and a custom filter id; CustomFilter finds query columns by that id,
 * so DATE, REVISION and DESCRIPTION are the column names a query can use, in any case.
 */
package oracle.jdeveloper.history;

import java.util.Date;

import oracle.javatools.history.HistoryProperty;
import oracle.jdeveloper.resource.HistoryArb;

public final class SharedProperties {

  private static DefaultHistoryProperty _dateProperty;
  private static DefaultHistoryProperty _revisionProperty;
  private static DefaultHistoryProperty _descriptionProperty;
  /**
   * Class objects cached after their first lookup by name.
   */
  private static Class stringClass;
  private static Class revisionIdentifierClass;
  private static Class dateClass;

  private SharedProperties() {
    super();
  }

  public static HistoryProperty getDateProperty() {
    if (_dateProperty == null) {
      String name = HistoryArb.getString(HistoryArb.DATE);
      String description = HistoryArb.getString(HistoryArb.DATE_DESCRIPTION);
      Class c = dateClass;
      if (c == null) {
        c = classForName("java.util.Date");
        dateClass = c;
      }
      _dateProperty = new DefaultHistoryProperty(name, description, c);
      _dateProperty.setPrototypeValue(new Date());
      // Lowest possible weight, below revision at 1 and description at 2.
      _dateProperty.setWeight(-Float.MAX_VALUE);
      _dateProperty.setCustomFilterId("DATE");
    }
    return _dateProperty;
  }

  public static HistoryProperty getRevisionProperty() {
    if (_revisionProperty == null) {
      String name = HistoryArb.getString(HistoryArb.REVISION);
      String description =
        HistoryArb.getString(HistoryArb.REVISION_DESCRIPTION);
      Class c = revisionIdentifierClass;
      if (c == null) {
        c = classForName("oracle.jdeveloper.history.RevisionIdentifier");
        revisionIdentifierClass = c;
      }
      _revisionProperty = new DefaultHistoryProperty(name, description, c);
      _revisionProperty.setPrototypeValue(new RevisionIdentifier(null,
                                                                 HistoryArb.getString(HistoryArb.REVISION_PROTOTYPE)));
      _revisionProperty.setWeight(1);
      _revisionProperty.setCustomFilterId("REVISION");
    }
    return _revisionProperty;
  }

  public static HistoryProperty getDescriptionProperty() {
    if (_descriptionProperty == null) {
      String name = HistoryArb.getString(HistoryArb.DESCRIPTION);
      String description =
        HistoryArb.getString(HistoryArb.DESCRIPTION_DESCRIPTION);
      Class c = stringClass;
      if (c == null) {
        c = classForName("java.lang.String");
        stringClass = c;
      }
      _descriptionProperty = new DefaultHistoryProperty(name, description, c);
      _descriptionProperty.setPrototypeValue("Text describing the change.");
      _descriptionProperty.setWeight(2);
      _descriptionProperty.setCustomFilterId("DESCRIPTION");
    }
    return _descriptionProperty;
  }

  /**
   * Turns a missing class into NoClassDefFoundError, an unchecked error, so the getters need no
   * throws clause.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
