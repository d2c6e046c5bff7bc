/*
 * Describes deleting a set of files and classes, given as a URL array and a ClassDescription
 * array. Both titles choose what to name by the same order of checks. The short title uses a file
 * or simple class name, and the long title uses a platform path or qualified name. getFqClassNames
 * maps the descriptions to qualified names.
 */
package oracle.jdeveloper.refactoring.criteria;

import java.net.URL;
import java.text.MessageFormat;

import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.refactoring.model.AbstractSearchCriteria;
import oracle.jdeveloper.refactoring.model.ClassDescription;
import oracle.jdeveloper.resource.RefactoringArb;

public class SafeDeleteClassesCriteria extends AbstractSearchCriteria
{
  private URL[] _urls;

  private ClassDescription[] _classDescriptions;
  
  public SafeDeleteClassesCriteria(URL[] urls, ClassDescription[] classDescriptions)
  {
    this._urls = urls;
    this._classDescriptions = classDescriptions;
  }

  public int getSearchType()
  {
    return -2147483538;
  }

  public String getShortTitle()
  {
    int classCount = _classDescriptions.length;
    String objectName;
    // Checks run in this order, so a single URL wins first and a single class beats several URLs.
    // With 2 URLs and 1 class, the class name is used; with 2 URLs and 3 classes, the first file
    // name plus ", ..." is used; both arrays empty gives "...".
    if ( _urls.length == 1 )
      objectName = URLFileSystem.getFileName(_urls[0]);
    else if ( classCount == 1 )
      objectName = _classDescriptions[0].getClassName();
    else if ( _urls.length > 1 )
      objectName = URLFileSystem.getFileName(_urls[0]) + ", ...";
    else if ( classCount > 1 )
      objectName = _classDescriptions[0].getClassName() + ", ...";
    else
      objectName = "...";

    return 
      MessageFormat.format(RefactoringArb.getString(124),
                                                    objectName);
  }
  
  public String getLongTitle()
  {
    int classCount = _classDescriptions.length;
    String objectName;
    // Same selection order as getShortTitle, but a file is named by its platform path and a class
    // by its qualified name.
    if ( _urls.length == 1 )
      objectName = URLFileSystem.getPlatformPathName(_urls[0]);
    else if ( classCount == 1 )
      objectName = _classDescriptions[0].getQualifiedName();
    else if ( _urls.length > 1 )
      objectName = URLFileSystem.getPlatformPathName(_urls[0])+", ...";
    else if ( classCount > 1 )
      objectName = _classDescriptions[0].getQualifiedName()+", ...";
    else
      objectName = "...";

    return
           MessageFormat.format(RefactoringArb.getString(122), objectName);
  }

  public String[] getFqClassNames()
  {
    // One qualified name per class description, in order; the URLs contribute nothing.
    String[] strings = new String[_classDescriptions.length];

    for(int i = 0; i < _classDescriptions.length; i++)
    {
      ClassDescription classDescription = _classDescriptions[i];
      strings[i] = classDescription.getQualifiedName();
    }

    return strings;
  }
  
  public URL[] getUrls()
  {
    return _urls;
  }
}
