// Stand-in for the IDE host's registry: a key's value is the system property of that name, else the
// default declared by a <registryKey> in META-INF/plugin.xml, else false.
package com.intellij.openapi.util.registry

import org.w3c.dom.Element
import javax.xml.parsers.DocumentBuilderFactory

object Registry {
  private val defaults by lazy {
    val xml = Registry::class.java.getResourceAsStream("/META-INF/plugin.xml")
    val keys = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(xml).getElementsByTagName("registryKey")
    (0 until keys.length).map { keys.item(it) as Element }
      .associate { it.getAttribute("key") to it.getAttribute("defaultValue").toBoolean() }
  }

  fun `is`(key: String) = System.getProperty(key)?.toBoolean() ?: defaults[key] ?: false
}
