/*
 * Defines an abstract source of bytes whose one abstract method, a(), opens an InputStream, along
 * with nested implementations. The array-backed source reads a window of a byte array, given by an
 * offset and a count. Its toString encodes that window and shortens the text to fit a fixed
 * length. The empty source reuses it with a zero-length array.
 */
package com.google.common.io;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.base.Ascii;
import com.google.common.base.Preconditions;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

/**
 * A readable source of bytes.
 */
@GwtIncompatible
@ElementTypesAreNonnullByDefault
public abstract class ByteSource {

  /**
   * Opens an {@link InputStream} for reading from this source.
   *
   * @throws IOException if an I/O error occurs while opening the stream
   */
  public abstract InputStream a() throws IOException;

  /**
   * A wrapper for a byte array.
   *
   */
  public static class ByteArrayByteSource extends ByteSource {

    /**
     * The array is stored by reference and is not copied by the constructor.
     */
    public final byte[] a;
    /**
     * Start of the readable window; the constructor always sets it to 0.
     */
    public final int b;
    /**
     * Number of bytes in the window, counted from b; with b = 0 it covers the whole array.
     */
    public final int c;

    public ByteArrayByteSource(byte[] bytes) {
      this.a = bytes;
      this.b = 0;
      this.c = bytes.length;
    }

    @Override
    public InputStream a() {
      // Each call builds a new stream that starts at b and reads at most c bytes, so the source
      // can be read any number of times.
      return new ByteArrayInputStream(a, b, c);
    }

    @Override
    public String toString() {
      BaseEncoding encoding = BaseEncoding.a;
      // Throws IndexOutOfBoundsException before any encoding if the window b to b + c falls
      // outside the array.
      Preconditions.checkPositionIndexes(b, b + c, a.length);
      StringBuilder result = new StringBuilder(encoding.b(c));
      try {
        encoding.encodeTo(result, a, b, c);
      } catch (IOException impossible) {
        // Appending to a StringBuilder does not raise IOException, so the checked exception is
        // turned into an AssertionError.
        throw new AssertionError(impossible);
      }
      // Ascii.truncate limits the text to 30 characters including the "..." marker, so a
      // 40-character encoding keeps its first 27 characters.
      return "ByteSource.wrap("
          + Ascii.truncate(result.toString(), 30, "...") + ")";
    }
  }

  public static final class EmptyByteSource extends ByteArrayByteSource {

    static {
      new EmptyByteSource();
    }

    public EmptyByteSource() {
      // A zero-length array gives c = 0, so every opened stream is at end of input straight away.
      super(new byte[0]);
    }

    @Override
    public String toString() {
      return "ByteSource.empty()";
    }
  }

  /** Concatenated {@link ByteSource} instance. */
  public static final class ConcatenatedByteSource extends ByteSource {
    @Override
    public InputStream a() throws IOException {
      throw null;
    }

    @Override
    public String toString() {
      return "ByteSource.concat(" + null + ")";
    }
  }

  public final class SlicedByteSource extends ByteSource {
    @Override
    public InputStream a() throws IOException {
      throw null;
    }

    @Override
    public String toString() {
      throw null;
    }
  }

  public class AsCharSource extends CharSource {
    @Override
    public Reader a() throws IOException {
      throw null;
    }

    @Override
    public String toString() {
      throw null;
    }
  }
}
