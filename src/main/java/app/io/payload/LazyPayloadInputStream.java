/*
 * Presents a payload source as an InputStream and turns it into a byte array only when a read
 * needs one. State moves one way: while source is set, available, c and large reads use it
 * directly; a small or single-byte read copies it into bufferedStream and clears source; once both
 * are null, reads return -1 and available returns 0.
 */
package app.io.payload;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.logging.Logger;

import js.h0_2;
import js.v_2;

import t9.b1_2;
import t9.l_2;
import t9.q_2;
import t9.s0_2;

import app.collections.d_2;

public final class LazyPayloadInputStream extends InputStream implements v_2, h0_2 {

  public ByteArrayInputStream bufferedStream;
  public s0_2 source;
  public final b1_2<?> serializer;

  public LazyPayloadInputStream(s0_2 source,
      b1_2<?> serializer) {
    this.source = source;
    this.serializer = serializer;
  }

  @Override
  public int available() {
    if (source != null) {
      return source.a();
    } else if (bufferedStream != null) {
      return bufferedStream.available();
    }
    return 0;
  }

  @Override
  public int c(OutputStream outputStream) throws IOException {

    // Writes the whole source out in one call and returns the count taken from a() before the
    // write, so a second call returns 0.
    if (source != null) {
      int available = source.a();
      source.g(outputStream);
      source = null;
      return available;
    } else if (bufferedStream != null) {
      // The shared registry is read but its value is not used.
      q_2 registry = PayloadStreams.registry;
      d_2.n(bufferedStream, "inputStream cannot be null!");
      d_2.n(outputStream, "outputStream cannot be null!");
      // Copies the buffered bytes in 8192-byte chunks; for example, 20000 bytes left are written
      // as 8192, 8192 and 3616, and 20000 is returned.
      byte[] buffer = new byte[8192];
      long total = 0L;
      while (true) {
        int read = bufferedStream.read(buffer);
        if (read == -1) {
          break;
        }
        outputStream.write(buffer, 0, read);
        total += read;
      }
      bufferedStream = null;
      return (int) total;
    }
    return 0;
  }

  @SuppressWarnings("NullableProblems")
  @Override
  public int read() {
    if (source != null) {
      // A single-byte read has no caller array to fill, so the whole source is buffered once and
      // later reads come from that buffer.
      bufferedStream = new ByteArrayInputStream(source.i());
      source = null;
    }
    if (bufferedStream != null) {
      return bufferedStream.read();
    }
    return -1;
  }

  @SuppressWarnings("NullableProblems")
  @Override
  public int read(byte[] array, int offset, int len) throws IOException {
    if (source != null) {

      final int sourceBytesCount = source.a();
      if (sourceBytesCount == 0) {
        source = null;
        bufferedStream = null;
        return -1;
      }

      // If the caller's room covers the whole source, the bytes go straight into array at offset:
      // len 100 with 40 bytes returns 40 and ends the stream. With len 10 the code falls through,
      // buffers all 40 bytes, returns 10 and keeps 30.
      if (len >= sourceBytesCount) {
        // The logger is read but its value is not used.
        Logger logger = l_2.b;
        final l_2 target = new l_2.c_2(array, offset, sourceBytesCount);
        source.f(target);
        target.b();

        source = null;
        bufferedStream = null;
        return sourceBytesCount;
      }

      bufferedStream = new ByteArrayInputStream(source.i());
      source = null;
    }

    if (bufferedStream != null) {
      return bufferedStream.read(array, offset, len);
    }
    return -1;
  }
}
