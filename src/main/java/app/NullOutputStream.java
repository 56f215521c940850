/*
 * Throws away every byte written to it, with behavior chosen by the variant number. Variant 1
 * still checks array arguments, throwing on a null array or an out-of-range slice, and names
 * itself in toString. Any other variant falls back to OutputStream's defaults, which pass array
 * writes through the single-byte write, so those bytes are dropped too.
 */
package app;

import com.google.common.base.Preconditions;

import java.io.IOException;
import java.io.OutputStream;

public final class NullOutputStream extends OutputStream {
    public final int variant;

    public NullOutputStream(int variant) {
        this.variant = variant;
    }

    private final void discardByte(int i) {
    }

    private final void skipByte(int i) {
    }

    @Override
    public String toString() {
        switch (this.variant) {
            case 1:
                return "ByteStreams.nullOutputStream()";
            default:
                return super.toString();
        }
    }

    @Override
    public final void write(int i) {
        // single bytes are discarded by every variant
    }

    @Override
    public void write(byte[] bArr) throws IOException {
        switch (this.variant) {
            case 1:
                Preconditions.checkNotNull(bArr);
                return;
            default:
                super.write(bArr);
                return;
        }
    }

    @Override
    public void write(byte[] bArr, int i, int i2) throws IOException {
        switch (this.variant) {
            case 1:
                Preconditions.checkNotNull(bArr);
                // Requires 0 <= i <= i+i2 <= length; for example, i=2 and i2=3 on a 4-byte array
                // give an end of 5 and throw IndexOutOfBoundsException.
                Preconditions.checkPositionIndexes(i, i + i2, bArr.length);
                return;
            default:
                super.write(bArr, i, i2);
                return;
        }
    }
}
