/*
 * Reads a JSON number as a Float and writes any Number as given, with JSON null mapping to and
 * from null.
 */
package com.google.gson.b.a;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class z extends TypeAdapter<Number> {
    public Number read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        } else {
            // Read as a double and narrowed, so 0.1 comes back as the nearest float and a value
            // past the float range becomes infinity.
            return (float) in.nextDouble();
        }
    }

    public void write(JsonWriter out, Number value) throws IOException {
        out.value(value);
    }
}
