package oracle.jdevimpl.navigator;

import java.net.URL;
import java.text.Collator;
import java.util.Comparator;

import oracle.ide.model.Locatable;
import oracle.ide.net.URLFileSystem;

/**
 * Elements must be Locatable; any other non-null object makes compare throw ClassCastException.
 */
final class FileNameComparator implements Comparator
{
  //-------------------------------------------------------------------------
  // FileNameComparator::_i n t e r f a c e  C o m p a r a t o r
  //-------------------------------------------------------------------------

  /**
   * Compares two Locatable instances by their file names, falling back
   * to their URL paths when the file names are equal.
   * @param obj1 The first Locatable instance
   * @param obj2 The second Locatable instance
   * @return a negative value if obj1 sorts before obj2, a positive value
   *   if obj1 sorts after obj2, 0 if they are equal.
   */
  public int compare(Object obj1, Object obj2)
  {
    // The same reference, including both null, gives 0; a single null sorts first.
    if (obj1 == obj2)
      return 0;
    if (obj1 == null)
      return -1;
    if (obj2 == null)
      return 1;

    URL url1 = ((Locatable)obj1).getURL();
    URL url2 = ((Locatable)obj2).getURL();
    String fileName1 = URLFileSystem.getFileName(url1);
    String fileName2 = URLFileSystem.getFileName(url2);
    // The collator uses the default locale, so the order follows that locale's rules.
    int compare = _collator.compare(fileName1, fileName2);

    if (compare != 0)
      return compare;

    // Ties only for equal file names in different folders, e.g. /a/x.jpr and /b/x.jpr compare as
    // "/a/x.jpr" before "/b/x.jpr".
    return _collator.compare(url1.getPath(),
                             url2.getPath());
  }

  void initCollator()
  {
    _collator = Collator.getInstance();
  }

  FileNameComparator()
  {
    initCollator();
  }

  private Collator _collator;
}
