/*
 * Converts between a JSON array of integers and an AtomicIntegerArray. read collects the values
 * into a list first, because the length is known only at endArray, then copies them in order; [3,
 * 1, 4] becomes an array of length 3. write emits each element in index order.
 */
package com.google.gson.b.a;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicIntegerArray;

final class x extends TypeAdapter<AtomicIntegerArray> {
    public AtomicIntegerArray read(JsonReader in) throws IOException {
        List<Integer> list = new ArrayList<>();
        in.beginArray();

        while (in.hasNext()) {
            try {
                // A value that is not an int, such as 1.5 or a number past the int range, throws
                // NumberFormatException, which is rethrown as JsonSyntaxException.
                int intValue = in.nextInt();
                list.add(intValue);
            } catch (NumberFormatException e) {
                throw new JsonSyntaxException(e);
            }
        }

        in.endArray();
        int length = list.size();
        AtomicIntegerArray array = new AtomicIntegerArray(length);

        for (int i = 0; i < length; ++i) {
            array.set(i, list.get(i));
        }

        return array;
    }

    public void write(JsonWriter out, AtomicIntegerArray value) throws IOException {
        out.beginArray();
        int length = value.length();

        for (int i = 0; i < length; ++i) {
            out.value(value.get(i));
        }

        out.endArray();
    }
}
