/*
 * Reads a whole response body as text and parses it into a JSONObject, returning an empty object
 * instead of failing when the text is not a valid JSON object.
 */
package com.selrivo.user.rest.httpconverters;

import com.selrivo.user.utilities.logging.Log;

import java.io.BufferedReader;
import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public class JsonResponseBodyConverter implements Converter<ResponseBody, JSONObject> {
    @Override
    public JSONObject convert( ResponseBody value) throws IOException {
        try {
            StringBuilder stringBuilder = new StringBuilder();
            if (value != null) {
                BufferedReader bufferedReader = new BufferedReader(value.charStream());
                String line;
                try {
                    while ((line = bufferedReader.readLine())!= null) {
                        // readLine drops line breaks, so lines are joined directly; JSON treats
                        // those breaks as whitespace between tokens, so the parse result is
                        // unchanged.
                        stringBuilder.append(line);
                    }
                } catch (IOException e) {
                    // A read error is logged and passed on to the caller.
                    Log.instance.debug("JsonResponseBodyConverter",e.getMessage());
                    throw e;
                }
            }
            JSONObject responseJSONObject = null;
            try {
                responseJSONObject = new JSONObject(stringBuilder.toString());
            } catch (JSONException e) {
                Log.instance.warn("JsonResponseBodyConverter",e.getMessage());
                // An empty or malformed body, for example an empty string or a top-level array,
                // ends here as an empty JSONObject after a warning.
                responseJSONObject = new JSONObject();
            }
            return responseJSONObject;
        } finally {
            value.close();
        }

    }
}
