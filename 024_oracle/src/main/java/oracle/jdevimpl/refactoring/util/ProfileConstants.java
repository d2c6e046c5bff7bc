package oracle.jdevimpl.refactoring.util;

/**
 * Switches for the profiling events a search records (IdeProfile): choosing URLs over all
 * projects and per handler, finding usages over all results and per handler, keyword hits.
 * All off.
 */
public interface ProfileConstants
{
  boolean OK_SRCHLURL = false;
  boolean OK_SRCHSURL = false;
  boolean OK_FNDUSGL = false;
  boolean OK_FNDUSGS = false;
  boolean OK_KWLHITS = false;
}
