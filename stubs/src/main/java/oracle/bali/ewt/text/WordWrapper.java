// Stand-in for the IDE's word wrapper: says where a text label breaks its lines (at word boundaries).
package oracle.bali.ewt.text;

public class WordWrapper
{
  private static final WordWrapper TEXT_WRAPPER = new WordWrapper();

  /** The wrapper that breaks lines between words. */
  public static WordWrapper getTextWrapper()
  {
    return TEXT_WRAPPER;
  }
}
