/*
 * Migrates web services container files in projects recorded at version "905". For each container
 * in such a project, it parses the container's XML and replaces every methodsPublished element
 * under a top-level JAXRPCModel element with an untaggedMethodsPublished element. The new element
 * carries the class attribute java.util.ArrayList and holds the same children. The edited document
 * is written back to the container's URL. The container Class is looked up once and cached in a
 * static field.
 */
package oracle.jdevimpl.webservices;

import java.io.OutputStream;
import java.util.Iterator;

import oracle.ide.migration.MigrationInfo;
import oracle.ide.migration.NodeMigratorHelper;
import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;
import oracle.ide.panels.TraversableContext;
import oracle.jdevimpl.webservices.ide.WebServicesContainer;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

class WebServicesMigratorHelper extends NodeMigratorHelper {
  /**
   * Filled on the first call to migratePreview and reused by all later calls and instances.
   */
  private static Class webServicesContainerClass;


  public void migrate(MigrationInfo[] infos, TraversableContext context) {
    for (int i = 0; i < infos.length; i++) {
      // Only entries at version "905" are migrated, and their node is cast to Project, so such an
      // entry must hold a Project.
      if (infos[i].getVersion().equals("905"))
        migratePreview((Project) infos[i].getNode());
    }
  }

  private void migratePreview(Project project) {
    Class c = webServicesContainerClass;

    if (c == null) {
      c = classForName("oracle.jdevimpl.webservices.ide.WebServicesContainer");
      webServicesContainerClass = c;
    }

    for (Iterator it = project.findChildren(c); it.hasNext(); ) {
      WebServicesContainer cont = (WebServicesContainer) it.next();

      try {
        DOMParser parser = new DOMParser();
        parser.parse(cont.getURL());
        XMLDocument doc = parser.getDocument();
        XMLElement el = (XMLElement) doc.getDocumentElement();
        NodeList firstLevel = el.getChildrenByTagName("JAXRPCModel");

        for (int i = 0; i < firstLevel.getLength(); i++) {
          XMLElement model = (XMLElement) firstLevel.item(i);
          NodeList secondLevel = model.getChildrenByTagName("methodsPublished");

          for (int j = 0; j < secondLevel.getLength(); j++) {
            Element oldEl = (Element) secondLevel.item(j);
            Element newEl = doc.createElementNS(el.getNamespaceURI(), "untaggedMethodsPublished");
            newEl.setAttribute("class", "java.util.ArrayList");
            NodeList children = oldEl.getChildNodes();

            // Walks from the last index because insertBefore moves each node out of oldEl, which
            // shrinks its live child list.
            for (int k = children.getLength() - 1; k >= 0; k--) {
              Node child = children.item(k);
              // Inserting each child at the front keeps the original order: for children a,b,c it
              // moves c first, then puts b before c, then a before b.
              newEl.insertBefore(child, newEl.getFirstChild());
            }

            // The new element goes in at the old element's position before the old one is removed,
            // so the sibling order stays the same.
            model.insertBefore(newEl, oldEl);
            model.removeChild(oldEl);
          }

          // The file is rewritten after each model that had at least one methodsPublished element;
          // a model without any causes no write.
          if (secondLevel.getLength() > 0) {
            final OutputStream out = URLFileSystem.openOutputStream(cont.getURL());
            try {
              doc.print(out);
            } finally {
              out.close();
            }
          }
        }
      } catch (Exception ex) {
      }
    }
  }

  /**
   * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so callers
   * need no try block.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
