// Stand-in for the IDE's code snippet wizard: the palette runs it for its "snippet" items (a piece of text the user adds to a palette page).
package oracle.jdevimpl.palette;

import oracle.ide.palette.Invokable;

public class CodeSnippetWizard implements Invokable
{
}
