/*
 * Supplies the next non-blank playlist line in currentLine, taking queued lines before lines read
 * from the BufferedReader.
 */
package app.playlist;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayDeque;

public final class PlaylistLineReader {
    public final ArrayDeque queuedLines;
    public final BufferedReader reader;
    public String currentLine;

    public PlaylistLineReader(ArrayDeque queuedLines, BufferedReader reader) {
        this.queuedLines = queuedLines;
        this.reader = reader;
    }

    // Queued lines come first; lines read from the reader are trimmed and blank ones skipped.
    public final boolean hasNext() throws IOException {
        // A line that is already held is kept, so repeated calls return true without consuming
        // more input.
        if (currentLine != null) {
            return true;
        }
        if (!queuedLines.isEmpty()) {
            this.currentLine = (String) queuedLines.poll();
            return true;
        }
        while (true) {
            // At end of input, currentLine is left null and false is returned. Queued lines are
            // returned untrimmed.
            currentLine = reader.readLine();
            String nextLine = currentLine;
            if (nextLine == null) {
                return false;
            }
            currentLine = nextLine.trim();
            if (!currentLine.isEmpty()) {
                return true;
            }
        }
    }
}
