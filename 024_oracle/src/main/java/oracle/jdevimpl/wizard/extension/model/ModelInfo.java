package oracle.jdevimpl.wizard.extension.model;

import oracle.ide.Context;

/**
 * What a generator writes a file for: the class (or file) name, its package and the context whose
 * project receives it.
 */
public interface ModelInfo
{
  String getClassName();

  String getPackageName();

  Context getContext();
}
