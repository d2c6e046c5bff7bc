package oracle.jdeveloper.vcs.util;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;

import oracle.ide.Context;
import oracle.ide.composite.CompositeFileElementRegistry;
import oracle.ide.layout.ViewId;
import oracle.ide.model.Element;
import oracle.ide.model.Locatable;
import oracle.ide.model.Project;
import oracle.ide.model.RelativeDirectoryContextFolder;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLFilter;

/**
 * A collection of utility classes for {@link oracle.ide.Context Context}.
 */
public final class VCSContextUtils
{
  /**
   * The single constructor of this class is hidden to prevent instantiation
   * or subclassing.
   */
  private VCSContextUtils() {}

  /**
   * Returns all {@link oracle.ide.model.Locatable}s contained in the
   * current selection or support node of the context given.
   *
   * @param context the context to retrieve the selected <code>Locatable</code>s from
   * @param filter the {@link oracle.ide.net.URLFilter URLFilter} to filter
   * by or <code>null</code> if not filter is desired.
   * @return the locatables taking into account the support node of the filter
   * given and the support node.
   *
   * @see oracle.ide.model.RelativeDirectoryContextFolder
   */
  public final static Locatable[] getContextLocatables(
    Context context, URLFilter filter)
  {
    // The source is chosen in this order: the selection, if any of it passes the filter; then a
    // RelativeDirectoryContextFolder element; then the context node, unless it is a Project. If
    // none applies, the result is empty.
    Locatable[] locatables = null;
    Element[]   elements   = null;

    // Use the selection only if it contains at least one locatable
    // element whose URL passes the filter.
    if ((context.getSelection() != null) && (context.getSelection().length > 0))
    {
      // Once one element qualifies, the whole selection is kept, including elements that do not
      // pass. Those are filtered out later by getExpandedLocatables.
      elements = context.getSelection();
      boolean gotLocatables = false;

      for (int i = 0; i < elements.length; i++)
      {
        if (elements[i] instanceof Locatable)
        {
          URL url = ((Locatable)elements[i]).getURL();

          if ((url != null) && ((filter == null) || filter.accept(url)))
          {
            gotLocatables = true;
            break;
          }
        }
      }

      if (!gotLocatables)
      {
        elements = null;
      }
    }

    Element element = context.getElement();

    // Otherwise fall back to a RelativeDirectoryContextFolder element.
    if ((elements == null) && (element != null) && (element instanceof RelativeDirectoryContextFolder))
    {
      elements = new Element[] { element };
    }

    // Otherwise fall back to the context node, unless it is a project.
    if ((elements == null) && (context.getNode() != null) &&
        !(context.getNode() instanceof Project))
    {
      elements = new Element[] { context.getNode() };
    }

    if (elements == null)
    {
      // The result is an empty array, never null.
      return new Locatable[0];
    }
    else
    {
      locatables = getExpandedLocatables(context, elements, filter);
    }

    return locatables;
  }

  /**
   * Returns all {@link oracle.ide.model.Locatable}s contained in the
   * current selection or support node of the context.
   *
   * @param context the context to retrieve the selected <code>Locatable</code>s from
   * @return the locatables in the current selection of the context
   */
  public final static Locatable[] getContextLocatables(Context context)
  {
    return getContextLocatables(context, null);
  }

  /**
   * Expands composite elements and provides locatables for the given elements.
   *
   * @param elements the list of elements to expand
   * @param filter the {@link oracle.ide.net.URLFilter URLFilter} to filter
   * by or <code>null</code> if not filter is desired.
   * @return the locatables expanded from the supplied <code>elements</code>.
   */
  public final static Locatable[] getExpandedLocatables(
    Element[]     elements,
    URLFilter filter)
  {
    // With no context, the lookup falls back to the fixed view type name below.
    return getExpandedLocatables(null, elements, filter);
  }

  /**
   * Expands composite elements and provides locatables for the given elements.
   *
   * @param context the {@link oracle.ide.Context Context} to build the view id
   *        from to perform the CompositeFileElementRegistry lookup or
   *        <code>null</code> to use an invalid ID
   * @param elements the list of elements to expand
   * @param filter the {@link oracle.ide.net.URLFilter URLFilter} to filter
   * by or <code>null</code> if not filter is desired.
   * @return the locatables expanded from the supplied <code>elements</code>.
   */
  public final static Locatable[] getExpandedLocatables(
    Context   context,
    Element[] elements,
    URLFilter filter)
  {
    String   viewType = getContextViewType(context);
    if (viewType == null)
    {
      // Without a view, the composite registry is queried with this fixed type name rather than
      // with null.
      viewType = "ViewTypeThatDoesNotExist";
    }

    // The LinkedHashSet removes duplicates by equals() and keeps the first-seen order.
    Collection expandedElements = new LinkedHashSet();

    // Take the list of elements and expand the composite elements
    // and add the nodes of all those expanded elements into a
    // collection of elements. Uses LinkedHashSet to prevent duplicates.
    for (int i = 0; i < elements.length; i++)
    {
      URL[] compositeFileUrls = null;

      // Get the urls of files that the element represents.
      if (CompositeFileElementRegistry.isCompositeElement(elements[i], viewType))
      {
        compositeFileUrls = CompositeFileElementRegistry.getCompositeFileURLs(elements[i], viewType);
      }

      // Remove the URLs of files that do not exist.
      if (compositeFileUrls != null)
      {
        ArrayList compositeFileUrls0 = new ArrayList(Arrays.asList(compositeFileUrls));
        Iterator itr = compositeFileUrls0.iterator();

        while(itr.hasNext())
        {
          URL url = (URL)itr.next();
          // Files that no longer exist are dropped. If every file is dropped, the element itself
          // is added as it is, through the else branch below.
          if (!URLFileSystem.exists(url))
          {
            itr.remove(); // Remove non-existent
          }
        }
          compositeFileUrls = (URL[])compositeFileUrls0.toArray(new URL[0]);
      }

      if ((compositeFileUrls != null) && (compositeFileUrls.length > 0))
      {
        // The nodes for a composite element's files take the place of the element itself.
        expandedElements.addAll(Arrays.asList(VCSModelUtils.findOrCreateNodes(compositeFileUrls)));
      }
      else
      {
        expandedElements.add(elements[i]);
      }
    }

    elements = (Element[]) expandedElements.toArray(new Element[0]);

    // Now reduce the Elements down to Locatables, and filter out invalid URLs.
    return VCSModelUtils.getValidLocatables(elements, filter);
  }

  /**
   * Retrieves the {@link oracle.ide.layout.ViewId ViewId} type string for the
   * <code>Context</code> provided or <code>null</code>
   * if the <code>context</code> does not have a <code>View</code> assigned to it.
   *
   * @param context the context to retrieve the view type from
   * @return the type string obtained from the <code>context</code>'s view or
   * <code>null</code> if the <code>view</code> is not assigned to <code>context</code>
   */
  public final static String getContextViewType(Context context)
  {
    String viewType;

    // A null context, or a context with no view, yields null.
    if ((context != null) && (context.getView() != null))
    {
      viewType = new ViewId((context.getView().getId())).getType();
    }
    else
    {
      viewType = null;
    }

    return viewType;
  }
  
  
}
