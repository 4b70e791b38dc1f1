/*
 * Turns a value into a JSON request body: the Gson type adapter writes it through a Gson
 * JsonWriter into an in-memory Okio buffer as UTF-8, and the buffered bytes become a body tagged
 * as application/json.
 */
package network

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonWriter
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import retrofit2.Converter
import java.io.OutputStreamWriter
import java.nio.charset.StandardCharsets

public class GsonRequestBodyConverter<T>(gson: Gson, adapter: TypeAdapter<T>) : Converter<T, RequestBody> {
    public val gson: Gson
    public val adapter: TypeAdapter<T>
    public companion object {
        public val MEDIA_TYPE: MediaType = "application/json; charset=UTF-8".toMediaType()
    }
    init {
        this@GsonRequestBodyConverter.gson = gson
        this@GsonRequestBodyConverter.adapter = adapter
    }
    public override fun convert(value: T): RequestBody  {
        val buffer: Buffer = Buffer()
        val writer: OutputStreamWriter = OutputStreamWriter(buffer.outputStream(), StandardCharsets.UTF_8)
        val jsonWriter: JsonWriter = gson.newJsonWriter(writer)
        adapter.write(jsonWriter, value)
        // Closing also closes the OutputStreamWriter, which flushes its pending characters into
        // the buffer; reading the bytes before this could miss them.
        jsonWriter.close()
        return buffer.readByteString().toRequestBody(MEDIA_TYPE)
    }
}
