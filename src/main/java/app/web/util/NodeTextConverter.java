/*
 * Adapts XmlHelper.getNodeText into a NodeConverter that gives a node's trimmed first-child text,
 * or null.
 */
package app.web.util;

import org.w3c.dom.Node;

public final class NodeTextConverter implements XmlHelper.NodeConverter<String> {
    @Override
    public final String convert(Node node) {
        return XmlHelper.getNodeText(node);
    }
}
