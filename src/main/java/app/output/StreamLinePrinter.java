/*
 * Writes each message as a line to the wrapped stream. Type 0 means the object is a PrintStream,
 * and any other type means it is a PrintWriter.
 */
package app.output;

import java.io.PrintStream;
import java.io.PrintWriter;

public final class StreamLinePrinter extends LinePrinter {

    public final int type;
    public final Object stream;

    public StreamLinePrinter(Object stream, int type) {
        this.type = type;
        this.stream = stream;
    }

    @Override
    public void println2(String msg) {
        switch (type) {
            case 0:
                ((PrintStream) stream).println((Object) msg);
                break;
            default:
                ((PrintWriter) stream).println((Object) msg);
                break;

        }
    }

}
