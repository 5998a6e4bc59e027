/*
 * Gson adapter that keeps a JSON value as text: read parses the next element and returns its JSON
 * form, and write emits the string as raw JSON.
 */
package com.renralix.advertisie.joint.tpns

import com.google.gson.JsonParser
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class RawStrAdapter: TypeAdapter<String>() {
    override fun write(out: JsonWriter?, value: String?) {
        out?.jsonValue(value)
    }

    override fun read(reader: JsonReader?): String {
        val jsonElement = JsonParser.parseReader(reader)
        return jsonElement.toString()
    }
}
