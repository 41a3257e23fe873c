/*
 * Runs a list of header parsers over one stream until one gives a definite answer. a() asks each
 * parser's b() for an int, where -1 means no answer, and b() asks each parser's c() for an image
 * type, where UNKNOWN means no answer. Both methods mark the stream once and reset it after every
 * parser, so each parser reads from the same start.
 */
package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import s2.w_2;

/**
 * 依次用 ImageHeaderParser 读取图像头信息的帮助类
 */
public final class d_2 {

    public static int a(List<ImageHeaderParser> parsers, InputStream is, m2.b_2 byteArrayPool) throws IOException {
        if (is == null) return -1;

        // mark/reset is required for the rewind below, so a stream without it is wrapped in w_2
        // together with the pool.
        if (!is.markSupported()) {
            is = new w_2(is, byteArrayPool);
        }
        // The limit is 5,242,880 bytes. Under the InputStream contract, a parser that reads past
        // it may invalidate the mark.
        is.mark(5 * 1024 * 1024);

        int result = -1;
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            try {
                result = parser.b(is, byteArrayPool);
            } finally {
                // Runs in finally, so the stream is rewound even when a parser throws.
                is.reset();
            }
            // The first non -1 answer wins. An empty list yields -1.
            if (result != -1) break;
        }

        return result;
    }

    public static ImageHeaderParser.ImageType b(List<ImageHeaderParser> parsers, InputStream is, m2.b_2 byteArrayPool) throws IOException {
        if (is == null) return ImageHeaderParser.ImageType.UNKNOWN;

        if (!is.markSupported()) {
            is = new w_2(is, byteArrayPool);
        }
        is.mark(5 * 1024 * 1024);

        ImageHeaderParser.ImageType result = ImageHeaderParser.ImageType.UNKNOWN;
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            try {
                result = parser.c(is);
            } finally {
                is.reset();
            }
            // Same first-answer rule as a(). An empty list yields UNKNOWN.
            if (result != ImageHeaderParser.ImageType.UNKNOWN) break;
        }

        return result;
    }

}
