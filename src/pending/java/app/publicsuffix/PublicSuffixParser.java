package app.publicsuffix;

import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Queues;
import com.google.thirdparty.publicsuffix.PublicSuffixType;

import java.util.ArrayDeque;

public abstract class PublicSuffixParser {
    /**
     * Joins the stacked labels with no separator, so any dot must already be part of the label
     * text.
     */
    public static final Joiner joiner = Joiner.on("");

    /**
     * Parses one label and, recursively, its child labels, adding every completed suffix to the builder.
     */
    public static int parseLabels(
            ArrayDeque<StringBuilder> sb, final String blob,
            int index, ImmutableMap.Builder<String, PublicSuffixType> builder) {
        // Labels are stored reversed on the stack, so joining the stack yields the full domain
        final int size = blob.length();

        char c = 0;
        int start = index;
        // collect label string
        for (; index < size; ++index) {
            c = blob.charAt(index);
            if (c == '&'
                    || c == '?'
                    || c == '!'
                    || c == ':'
                    || c == ','
            ) {
                break;
            }
        }

        CharSequence cs = blob.subSequence(start, index);
        sb.push(new StringBuilder(cs).reverse());

        // label ends an entry
        if (c == '!'
                || c == '?'
                || c == ':'
                || c == ','
        ) {

            // The stack iterates newest first, so a child label "cd" under parent "ab" joins as
            // "dcba".
            String domain = joiner.join(sb);
            if (domain.length() > 0)
                builder.put(domain, PublicSuffixType.fromCode(c));
        }

        // Step past the terminator so the next label or child starts after it.
        ++index;
        // recurse into child labels
        if (c != '?' && c != ',') {
            // '?' and ',' end a label with no children; '!', ':' and '&' open a child list.
            while (index < size) {
                index += parseLabels(sb, blob, index, builder);
                // A '?' or ',' right after a child closes this label's child list; runs of them
                // close several levels in turn.
                if (blob.charAt(index) == '?' || blob.charAt(index) == ',') {
                    index++;
                    break;
                }
            }
        }
        // Pop so the caller's stack again holds only its own ancestors.
        sb.pop();

        // return number of characters that were read
        return index - start;
    }

    public static ImmutableMap<String, PublicSuffixType> parseRules(final String blob) {
        final ImmutableMap.Builder<String, PublicSuffixType> builder = ImmutableMap.builder();
        final int size = blob.length();
        int read = 0;
        while (read < size) {
            // Each top-level rule gets a fresh stack; the return value moves read past everything
            // consumed.
            read += parseLabels(Queues.newArrayDeque(), blob, read, builder);
        }
        // buildOrThrow throws if the same domain was put twice.
        return builder.buildOrThrow();
    }
}
