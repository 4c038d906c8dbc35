/*
 * Reads a whole stream into one String, line by line. readLine drops line terminators, so "a\nb"
 * becomes "ab". A null stream returns "". The stream is closed in finally even when reading
 * throws.
 */
package com.privoto.pro.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class StreamUtils {

    public static String readStreamToString(InputStream inputStream) throws IOException {
        String result = "";
        if (inputStream != null) {
            StringBuilder builder = new StringBuilder();
            String line;
            try {
                // InputStreamReader without a charset decodes with the platform default.
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                while ((line = reader.readLine()) != null) {
                    builder.append(line);
                }
                reader.close();
            } finally {
                inputStream.close();
            }

            result = builder.toString();
        }
        return result;
    }
}
