/*
 * Builds a multipart/form-data request body entirely in memory and exposes it as an Apache
 * HttpEntity. Fields are appended in call order: the first field writes the opening boundary, and
 * each field ends by writing the next boundary. getContentLength appends the closing boundary, so
 * it must run after all fields are added and before writeTo. Content is served from a copy of the
 * buffer through a stream that counts the bytes read.
 */
package com.pelvofen.httpclient.client;

import android.util.Log;

import com.pelvofen.httpclient.HttpContants;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Random;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.message.BasicHeader;
import org.apache.http.protocol.HTTP;

public class MultipartEntity implements HttpEntity {
    /**
     * Copied once when the class initializes, so a later HttpContants.setDebug call does not
     * change it.
     */
    private static boolean debug = HttpContants.debug;
    /**
     * Sixty-four characters, from which the constructor picks the boundary.
     */
    private static final char[] boundaryChars = "-_1234567890abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    private String boundary = null;

    /**
     * The constructor draws 30 random characters, giving a boundary such as "a-Z9..." that is
     * reused in every delimiter and in the Content-Type header.
     */
    public MultipartEntity() {
        StringBuffer buf = new StringBuffer();
        Random rand = new Random();
        for (int i = 0; i < 30; i++) {
            buf.append(boundaryChars[rand.nextInt(boundaryChars.length)]);
        }
        this.boundary = buf.toString();
    }

    /**
     * Holds the whole encoded body; finished and headerWritten make the closing and opening
     * boundaries each get written once.
     */
    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    boolean finished = false;
    boolean headerWritten = false;

    @Override public Header getContentEncoding() {
       
        return null;
    }
    @Override  public void consumeContent() {
        // isStreaming always returns false, so this never throws.
        if (this.isStreaming()) { 
            throw new UnsupportedOperationException("Streaming entity does not implement #consumeContent()");
        }
    }

    public void writePartBoundary() {
        if ( ! headerWritten) {
            try {
                buffer.write(("--" + boundary + "\r\n").getBytes());
            } catch (IOException e) {
                Log.e("MultipartEntity", e.getMessage(), e);
            }
        }
        headerWritten = true;
    }

    public void writeFinalBoundary() {
        if ( ! finished) {
            try {
                buffer.write(("\r\n--" + boundary + "--\r\n").getBytes());
            } catch (IOException e) {
                Log.e("MultipartEntity", e.getMessage(), e);
            }
            finished = true;
        }
    }

    public void addTextField(String name, String value) {
        addTextFieldWithCharset(name, value, "utf-8");
    }

    public void addTextFieldWithCharset(String name, String value, String charsetName) {
        writePartBoundary();
        try {
            buffer.write(("Content-Disposition: form-data; name=\"" + name + "\"\r\n").getBytes());
            buffer.write(("Content-Type: text/plain; charset=" + charsetName + "\r\n").getBytes());
            buffer.write("Content-Transfer-Encoding: 8bit\r\n\r\n".getBytes());
            // The value is encoded in charsetName, while the part headers use the platform default
            // encoding.
            buffer.write(value.getBytes(charsetName));
            buffer.write(("\r\n--" + boundary + "\r\n").getBytes());
        } catch (IOException e) {
            Log.e("MultipartEntity", e.getMessage(), e);
        }
    }

    public void addStreamField(String name, String filename, InputStream stream) {
        addStreamFieldWithType(name, filename, stream, "application/octet-stream");
    }

    public void addStreamFieldWithType(String name, String filename, InputStream stream, String contentType) {
        writePartBoundary();
        // Records where this part starts, so a failed read can be rolled back.
        int partStart = buffer.size();
        try {
            String type = "Content-Type: " + contentType + "\r\n";
            buffer.write(("Content-Disposition: form-data; name=\"" + name + "\"; filename=\"" + filename + "\"\r\n").getBytes());
            buffer.write(type.getBytes());
            buffer.write("Content-Transfer-Encoding: binary\r\n\r\n".getBytes());

            // Copies the stream in 4096-byte chunks until end of stream; like a text part, the
            // file part then writes the next part's opening boundary.
            final byte[] tmp = new byte[4096];
            int l = 0;
            while ((l = stream.read(tmp)) != -1) {
                buffer.write(tmp, 0, l);
            }
            buffer.write(("\r\n--" + boundary + "\r\n").getBytes());
            buffer.flush();
        } catch (IOException e) {
            Log.e("MultipartEntity", e.getMessage(), e);
            // Truncates the buffer back to partStart and drops the partly written part. For
            // example, if the buffer held 120 bytes before the part and failed at 620, it is
            // restored to 120; the opening boundary stays in place.
            byte[] written = buffer.toByteArray();
            buffer.reset();
            buffer.write(written, 0, partStart);
        } finally {
            try {
                // The stream is closed on success and on failure, so the caller hands over
                // ownership.
                stream.close();
            } catch (IOException e) {
                Log.e("MultipartEntity", e.getMessage(), e);
            }
        }
    }

    public void addFileField(String name, File file) {
        try {
            // A missing file is logged and no part is added.
            addStreamField(name, file.getName(), new FileInputStream(file));
        } catch (FileNotFoundException e) {
            Log.e("MultipartEntity", e.getMessage(), e);
        }
    }

    @Override public long getContentLength() {
        // Appends the closing boundary the first time this is called, and fields added afterwards
        // land after it. The value returned is the current buffer size.
        writeFinalBoundary();
        return buffer.toByteArray().length;
    }

    /**
     * Get the content type of this entity.
     *
     * @return the content type.
     */
    @Override public Header getContentType() {
        return new BasicHeader(HTTP.CONTENT_TYPE, "multipart/form-data; boundary=" + this.boundary);
    }
	@Override public boolean isChunked() {
        return false;
    }
    @Override  public boolean isRepeatable() {
        // Each call to writeTo or getContent reads a fresh copy of the buffer, so the body can be
        // sent again.
        return true;
    }

    @Override  public boolean isStreaming() {
      return false;
    }
    /**
     * This method does not add the closing boundary itself and relies on getContentLength having
     * been called first.
     */
    @Override public void writeTo(OutputStream out) throws IOException {
        InputStream in = new ProgressInputStream(new ByteArrayInputStream(buffer.toByteArray()),
                buffer.toByteArray().length);
        final byte[] tmp = new byte[4096];
        int l;
        while ((l = in.read(tmp)) != -1) {
            out.write(tmp, 0, l);
        }
        out.flush();
    }

    @Override public InputStream getContent() {
        return new ProgressInputStream(new ByteArrayInputStream(buffer.toByteArray()),
                buffer.toByteArray().length);
    }


    /**
     * Counts the bytes passed through and logs the running total against totalLength when debug is
     * set.
     */
    class ProgressInputStream extends FilterInputStream {
        private final long totalLength;
        private volatile long bytesRead = 0;

        public ProgressInputStream(InputStream delegate, long totalLength) {
            super(delegate);
            this.totalLength = totalLength;
        }

        @Override public boolean markSupported() {
            return false;
        }

        @Override public int read() throws IOException {
            return reportProgress(in.read());
        }

        @Override public int read(byte[] buffer, int offset, int count) throws IOException {
            return reportProgress(in.read(buffer, offset, count));
        }

        private int reportProgress(int bytesReadIncrement) {
            // A return of -1 at end of stream is passed back unchanged and is not added to the
            // count.
            if (bytesReadIncrement > 0) {
                bytesRead += bytesReadIncrement;
            }

                if (debug) {
                Log.d("MultipartEntity", "update file progress, current read size: " + bytesRead + "total size: " + totalLength);
            }
            return bytesReadIncrement;
        }
    }
}
