/*
 * Runs Reed-Solomon error correction over a slice of codewords in the 64-element MaxiCode Galois
 * field. It works either on the whole slice or on one interleaved half, then writes the corrected
 * data codewords back into the caller's array in place.
 */
package app.codec;

import com.google.zxing.ChecksumException;
import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

public final class QrReedSolomonDecoder {
    public final ReedSolomonDecoder decoder;

    public QrReedSolomonDecoder() {
        decoder = new ReedSolomonDecoder(GenericGF.MAXICODE_FIELD_64);
    }

    // mode 0 corrects all codewords; otherwise only the even (1) or odd (2) positions
    public final void decode(byte[] received, int start, int dataCodewords, int remainder, int mode) throws ChecksumException {
        int used = dataCodewords + remainder;
        int step = mode == 0 ? 1 : 2;
        // In mode 1 or 2 only every other codeword is gathered. For example, 10 data plus 10
        // error-correction codewords give used = 20, so temp holds 10 values and remainder / step
        // = 5 of them are parity.
        int[] temp = new int[used / step];
        for (int i = 0; i < used; i++) {
            if (mode == 0 || i % 2 == mode - 1) {
                temp[i / step] = received[i + start] & 0xff;
            }
        }
        try {
            // Any decoding failure is rethrown as ZXing's shared checksum exception. Nothing is
            // copied back in that case, so the received array stays untouched.
            decoder.decode(temp, remainder / step);
        } catch (ReedSolomonException ignored) {
            throw ChecksumException.getChecksumInstance();
        }
        // Only the data positions are written back. The corrected parity codewords stay in temp.
        for (int i = 0; i < dataCodewords; i++) {
            if (mode == 0 || i % 2 == mode - 1) {
                received[i + start] = (byte) temp[i / step];
            }
        }
    }
}
