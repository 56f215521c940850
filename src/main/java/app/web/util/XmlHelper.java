/*
 * Looks up elements in a W3C DOM tree and turns them into values. Child lookups scan only the
 * direct children of a node by tag name, while document lookups search every descendant through
 * getElementsByTagName. Both kinds filter through matchesAttribute, which lets everything through
 * when the attribute or the value list is null. Matched nodes go to a NodeConverter, and null
 * conversions are skipped, so a node with no text never shows up in a result. Many lookups return
 * null instead of throwing when the node, document or tag name is null.
 */
package app.web.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XmlHelper {

    @Nullable
    public static Node getFirstChildElement(Node node, String tagName) {
        return getFirstChildElement(node, tagName, null, null);
    }

    @Nullable
    public static Node getFirstChildElement(Node node, String tagName, @Nullable String attribute,
                                            @Nullable List<String> values) {
        // Builds the full filtered list of direct children and takes its first entry, so the
        // result is null when node or tagName is null or when no child matches.
        if (node != null && tagName != null) {
            List<Node> list = getChildElements(node, tagName, attribute, values);
            if (list != null && !list.isEmpty()) {
                return list.get(0);
            }
        }
        return null;
    }

    @Nullable
    public static List<Node> getChildElements(Node node, String tagName) {
        return getChildElements(node, tagName, null, null);
    }

    @Nullable
    public static List<Node> getChildElements(Node node, String tagName, @Nullable String attribute,
                                              @Nullable List<String> values) {
        if (node != null && tagName != null) {
            ArrayList<Node> result = new ArrayList<Node>();
            NodeList allChildren = node.getChildNodes();
            for (int i = 0; i < allChildren.getLength(); i++) {
                Node child = allChildren.item(i);
                // getNodeName is compared exactly, so text and comment children, whose names start
                // with '#', never match a real tag name, and a namespace prefix must match too.
                if (!child.getNodeName().equals(tagName)) continue;
                if (matchesAttribute(child, attribute, values)) {
                    result.add(child);
                }
            }
            // An empty list means no child matched; null comes back only for a null node or tag
            // name.
            return result;
        }
        return null;
    }

    /**
     * Check if node contains given attribute and matches one of these values.
     *
     * @param node node to check, can not be null
     * @param attribute attribute to search, can be null if matching of values is not needed
     * @param values possible values for attribute, can be null if no need to match values
     * @return true if attribute or values is null, or if node contains given attribute and it matches one of the possible values
     */
    public static boolean matchesAttribute(Node node, @Nullable String attribute,
                                           @Nullable List<String> values) {
        // Either null turns filtering off, so an attribute given without values matches every
        // node, not only the nodes that carry that attribute.
        if (attribute == null || values == null) return true;
        NamedNodeMap attributes = node.getAttributes();
        // Non-element nodes have null attributes, so they fail once a filter is set.
        if (attributes != null) {
            Node resultValue = attributes.getNamedItem(attribute);
            // Values are compared with equals, so case and whitespace must match exactly: values
            // ["a","b"] match an attribute value "b" but not "B" or " b".
            if (resultValue != null && values.contains(resultValue.getNodeValue())) {
                return true;
            }
        }
        return false;
    }

    @Nullable
    public static String getAttributeValue(@Nullable Node node, @Nullable String attribute) {
        if (node == null || attribute == null) return null;
        NamedNodeMap attributes = node.getAttributes();
        Node item = attributes.getNamedItem(attribute);
        return item != null ? item.getNodeValue() : null;
    }

    @Nullable
    public static List<String> getAllTagTexts(@Nullable Document document, String tagName) {
        return getAllTagTexts(document, tagName, null, null);
    }

    @Nullable
    public static List<String> getAllTagTexts(@Nullable Document document, String tagName, @Nullable String attributeName, @Nullable String possibleValue) {
        return getAllElements(document, tagName, attributeName, possibleValue, new NodeTextConverter());
    }

    @Nullable
    public static String getFirstTagText(@Nullable Document document, String tagName) {
        return getFirstTagText(document, tagName, null, null);
    }

    @Nullable
    public static String getFirstTagText(@Nullable Document document, String tagName, @Nullable String attributeName, String possibleValue) {
        return findFirstElement(document, tagName, attributeName, possibleValue, new StringConverter());
    }

    @Nullable
    public static <T> T findFirstElement(@Nullable Document document, String tagName, @Nullable String attributeName, String possibleValue, NodeConverter<T> nodeConverter) {
        // Walks the matches in document order and returns the first non-null conversion, so a
        // matching node without text is passed over in favour of a later one.
        if (document == null) return null;
        NodeList nodeList = document.getElementsByTagName(tagName);
        if (nodeList == null) return null;
        // A single possible value is wrapped in a one-element list so it can go through
        // matchesAttribute; null leaves the list null and turns value filtering off.
        List<String> valuesList = possibleValue == null ? null : Arrays.asList(possibleValue);
        for (int i = 0; i < nodeList.getLength(); i++) {
            Node element = nodeList.item(i);
            if (element == null) continue;
            if (matchesAttribute(element, attributeName, valuesList)) {
                T result = nodeConverter.convert(element);
                if (result != null) return result;
            }
        }
        return null;
    }

    @Nullable
    public static Integer getIntAttribute(@Nullable Node node, @Nullable String attribute) {
        if (node == null || attribute == null) return null;
        try {
            // Integer.parseInt also throws NumberFormatException for a null string, so a missing
            // attribute yields null as well; for example "12" gives 12, while "12px" or "" gives
            // null.
            return Integer.parseInt(getAttributeValue(node, attribute));
        } catch (NumberFormatException exception) {
            return null;
        }
    }

    public static <T> List<T> getAllElements(@Nullable Document document, String tagName, @Nullable String attribute,
                                             @Nullable String possibleValue, @NonNull NodeConverter<T> nodeConverter) {
        // Unlike the other lookups, a null document or node list gives an empty list here, never
        // null.
        List<T> result = new ArrayList<T>();
        if (document == null) return result;
        NodeList nodeList = document.getElementsByTagName(tagName);
        if (nodeList == null) return result;
        List<String> valuesList = possibleValue == null ? null : Arrays.asList(possibleValue);
        for (int i = 0; i < nodeList.getLength(); i++) {
            Node element = nodeList.item(i);
            if (element == null) continue;
            if (matchesAttribute(element, attribute, valuesList)) {
                T convert = nodeConverter.convert(element);
                if (convert != null) result.add(convert);
            }
        }
        return result;
    }

    @Nullable
    public static String getNodeText(Node node) {
        // Reads only the first child, so <a>x<b/>y</a> gives "x". An element whose first child is
        // another element has a null node value, so the result is null.
        if (node == null || node.getFirstChild() == null || node.getFirstChild().getNodeValue() == null) {
            return null;
        }
        // Surrounding whitespace is stripped, so " 42 \n" becomes "42".
        return node.getFirstChild().getNodeValue().trim();
    }

    // Converts a matched node into a result value
    public interface NodeConverter<T> {
        /**
         * A null return makes the lookups skip the node.
         */
        @Nullable
        T convert(Node node);
    }
}
