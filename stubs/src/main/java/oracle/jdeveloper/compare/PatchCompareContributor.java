// Stand-in for the compare add-in's patchable side: a text compare side that knows the file (descriptor) it stands for.
package oracle.jdeveloper.compare;

import oracle.javatools.buffer.TextBuffer;

public interface PatchCompareContributor
{
  PatchCompareDescriptor getPatchDescriptor();

  TextBuffer getTextBuffer();

  boolean getIgnoreWhitespace();
}
