/*
 * Wraps XmlHelper.getNodeText as a NodeConverter, with the same behaviour as NodeTextConverter.
 */
package app.web.util;

import org.w3c.dom.Node;

public final class StringConverter implements XmlHelper.NodeConverter<String> {
    @Override
    public final String convert(Node node) {
        return XmlHelper.getNodeText(node);
    }
}
