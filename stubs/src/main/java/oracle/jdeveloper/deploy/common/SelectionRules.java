// Stand-in for the IDE's deployment framework: a file group's filters, an ordered list of include/exclude rules; the first rule matching a path decides, a path no rule matches is left out.
package oracle.jdeveloper.deploy.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SelectionRules
{
  private final List<SelectionRule> _rules = new ArrayList<SelectionRule>();

  /** Filters including every file. */
  public SelectionRules()
  {
    _rules.add(new SelectionRule(0, "**"));
  }

  public SelectionRule[] getRules()
  {
    return _rules.toArray(new SelectionRule[_rules.size()]);
  }

  public void setRules(SelectionRule[] rules)
  {
    _rules.clear();
    if (rules != null)
      _rules.addAll(Arrays.asList(rules));
  }

  /** Whether the first rule matching path is an include. */
  public boolean isIncluded(String path)
  {
    for (SelectionRule rule : _rules)
      if (rule.matches(path))
        return rule.getType() == 0;
    return false;
  }

  /** Adds an include of pattern; first: ahead of the other rules (it decides before them), else after them. */
  public void addInclude(String pattern, boolean first)
  {
    add(new SelectionRule(0, pattern), first);
  }

  /** Adds an exclude of pattern; first: ahead of the other rules, else after them. */
  public void addExclude(String pattern, boolean first)
  {
    add(new SelectionRule(1, pattern), first);
  }

  private void add(SelectionRule rule, boolean first)
  {
    if (first)
      _rules.add(0, rule);
    else
      _rules.add(rule);
  }
}
