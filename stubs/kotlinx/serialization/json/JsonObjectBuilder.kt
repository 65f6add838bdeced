// Stand-in for the JSON library's object builder: keeps the entries in order, prints them as a JSON object.
package kotlinx.serialization.json

class JsonObjectBuilder {
  internal val content = linkedMapOf<String, Number?>()

  override fun toString() = content.entries.joinToString(",", "{", "}") { (key, value) -> "\"$key\":$value" }
}

/**
 * Returns nothing, unlike the library's put, which returns the element it replaced.
 */
fun JsonObjectBuilder.put(key: String, value: Number?) {
  content[key] = value
}
