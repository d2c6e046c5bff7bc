/*
 * Assigns CSS values of one version to editor ONodes or W3C DOM Nodes, creating CSSValues under a
 * parent's values or updating existing ones, with batch start and stop calls.
 */
package oracle.jdevimpl.webapp.model.css;

import oracle.jdevimpl.webapp.model.content.dom.ONode;

import org.w3c.dom.Node;

public interface CSSValuesAssigner
{
    CSSMetadata getCssVersion();
    
    void startBatchProcessing ();

    void stopBatchProcessing ();

    CSSValues createCSSValues (ONode oNode, CSSValues parentCSSValue);

    void updateCSSValues (ONode node, CSSValues values);

    CSSValues createCSSValues (Node node, CSSValues parentCSSValue);

    //assign values to the passed CSSValues for the given node
    
    void updateCSSValues (Node node, CSSValues values);
}
