// Stand-in for the IDE host's include/exclude file patterns; with no patterns every file passes.
package oracle.ide.util;

public class PatternFilters
{
}
