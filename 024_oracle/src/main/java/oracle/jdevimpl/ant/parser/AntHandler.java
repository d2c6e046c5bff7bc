package oracle.jdevimpl.ant.parser;

import oracle.jdevimpl.ant.AntContextImpl;

import org.w3c.dom.Element;

/**
 * Reads one kind of task element of a build file into its context (the
 * properties the task sets, for example).
 */
public interface AntHandler
{
  void handleElement(AntContextImpl context, Element e);
}
