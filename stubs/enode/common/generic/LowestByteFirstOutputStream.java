/* Stand-in for the eNode Designer host SDK (not the maker's code): only the members the DNP3 module calls. */
package enode.common.generic;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Writes a configuration file: unsigned numbers lowest byte first, strings in fixed widths padded with zeros.
 */
public class LowestByteFirstOutputStream extends OutputStream {

    private final OutputStream out;

    public LowestByteFirstOutputStream(File file) throws IOException {
        out = new BufferedOutputStream(new FileOutputStream(file));
    }

    @Override
    public void write(int b) throws IOException {
        out.write(b);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        out.write(b, off, len);
    }

    public void writeU8(int value) throws IOException {
        out.write(value);
    }

    public void writeU16(int value) throws IOException {
        writeU8(value);
        writeU8(value >> 8);
    }

    public void writeU32(int value) throws IOException {
        writeU16(value);
        writeU16(value >> 16);
    }

    /**
     * Writes the text in exactly width bytes: cut, or padded with zeros.
     */
    public void writeString(String text, int width) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.ISO_8859_1);
        for (int i = 0; i < width; i++) {
            writeU8(i < bytes.length ? bytes[i] : 0);
        }
    }

    @Override
    public void flush() throws IOException {
        out.flush();
    }

    @Override
    public void close() throws IOException {
        out.close();
    }
}
