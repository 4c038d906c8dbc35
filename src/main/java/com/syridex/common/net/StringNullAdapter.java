/*
 * Gson adapter that never yields a null String when reading: JSON null, the literal text "null"
 * and read failures all become an empty string. Writing keeps null as JSON null.
 */
package com.syridex.common.net;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class StringNullAdapter extends TypeAdapter<String> {
    @Override
    public String read(JsonReader reader) {
        try {
            if(reader.peek()== JsonToken.NULL){
                reader.nextNull();
                return "";
            }
            String result = reader.nextString();
            // This also covers a quoted "null", so {"name":"null"} reads as "".
            if (result.equals("null")){
                return "";
            }
            return result;
        }catch (IOException e){
        }
        // Reached after an IOException. nextString returns a number token as its text, but other
        // non-string tokens throw exceptions that are not caught here.
        return "";
    }

    @Override
    public void write(JsonWriter jsonWriter, String value) throws IOException {
        // A value that was read as "" from null writes back as "", not as null.
        if (value == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.value(value);
    }
}
