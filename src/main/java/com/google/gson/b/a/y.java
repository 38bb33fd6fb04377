/*
 * Reads a JSON number as a Long and writes any Number as given, with JSON null mapping to and from
 * null.
 */
package com.google.gson.b.a;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class y extends TypeAdapter<Number> {
    public Number read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        } else {
            try {
                // A fractional value such as 2.5 throws NumberFormatException, which is rethrown
                // as JsonSyntaxException, while 2.0 reads as 2.
                return in.nextLong();
            } catch (NumberFormatException e) {
                throw new JsonSyntaxException(e);
            }
        }
    }

    public void write(JsonWriter out, Number value) throws IOException {
        out.value(value);
    }
}
