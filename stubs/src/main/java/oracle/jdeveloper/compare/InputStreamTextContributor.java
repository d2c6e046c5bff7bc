// Stand-in for the compare add-in's stream contributor: a compare side read from a stream in a given encoding.
package oracle.jdeveloper.compare;

import java.io.IOException;
import java.io.InputStream;

import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.compare.algorithm.text.TextCompareContributor;

/**
 * Reads the whole stream into a text buffer when constructed, using UTF-8 for a null encoding, and
 * always closes the stream, even if reading fails.
 */
public class InputStreamTextContributor extends TextCompareContributor implements PatchCompareContributor
{
  private final TextBuffer buffer;
  private final String shortLabel;
  private final String longLabel;
  private final String type;
  private PatchCompareDescriptor patchDescriptor;

  /** Reads the whole stream now and closes it. */
  public InputStreamTextContributor(InputStream in, String encoding, String shortLabel,
                                    String longLabel, String type) throws IOException
  {
    try
    {
      buffer = createTextBuffer(new String(in.readAllBytes(), encoding == null ? "UTF-8" : encoding));
    }
    finally
    {
      in.close();
    }
    this.shortLabel = shortLabel;
    this.longLabel = longLabel;
    this.type = type;
  }

  public TextBuffer getTextBuffer()
  {
    return buffer;
  }

  public String getShortLabel()
  {
    return shortLabel;
  }

  public String getLongLabel()
  {
    return longLabel;
  }

  public String getType()
  {
    return type;
  }

  public void setPatchDescriptor(PatchCompareDescriptor descriptor)
  {
    patchDescriptor = descriptor;
  }

  public PatchCompareDescriptor getPatchDescriptor()
  {
    return patchDescriptor;
  }
}
