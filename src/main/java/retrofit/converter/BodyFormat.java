/*
 * Text-based codec for HTTP bodies. A subclass turns a response body into an object and a value
 * into a request body. StringBodyFormat reads the whole body as one string and decodes it with its
 * format. It encodes a value to a string and wraps that string with the given content type.
 */
package retrofit.converter;

import gg.f_2;
import gg.g_2;

import java.io.IOException;

import og.q_2;
import og.w_2;
import og.y_2;

public abstract class BodyFormat {
    public abstract <T> T deserialize(gg.a_2<T> loader, y_2 source) throws IOException;

    public abstract <T> w_2 serialize(q_2 contentType, f_2<? super T> saver, T source);

    /**
     * ConverterFactory calls this to build the per-type loader or saver it passes to each
     * converter.
     */
    public abstract g_2 getFormat();

    public static final class StringBodyFormat extends BodyFormat {
        public final g_2 format;

        public StringBodyFormat(kg.a_2 format) {
            rf.f_2.f("format", format);
            this.format = format;
        }

        @Override
        public <T> T deserialize(gg.a_2<T> loader, y_2 source) throws IOException {
            rf.f_2.f("loader", loader);
            rf.f_2.f("body", source);
            // The whole body is read into one string before decoding, so memory use grows with the
            // response size.
            String serialized = source.h();
            rf.f_2.e("body.string()", serialized);
            return (T) this.format.c(loader, serialized);
        }

        @Override
        public <T> w_2 serialize(q_2 contentType, f_2<? super T> saver, T source) {
            rf.f_2.f("contentType", contentType);
            rf.f_2.f("saver", saver);
            String serialized = this.format.b(saver, source);
            w_2.a.getClass();
            rf.f_2.f("content", serialized);
            // The content type comes from the caller, not from the format, so every request body
            // built here carries whatever type the factory was given.
            return w_2.a_2.a(serialized, contentType);
        }

        @Override
        public g_2 getFormat() {
            return this.format;
        }
    }
}
