package oracle.jdeveloper.model;

import oracle.ide.model.ContentSetHelper;

/**
 * The helper of a content set holding Java sources (folders are packages).
 */
final class JavaContentSetHelper extends ContentSetHelper
{
  JavaContentSetHelper(String contentSetKey)
  {
    super(contentSetKey);
  }
}
