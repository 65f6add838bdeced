// Stand-in for the IDE host's application: an EAP build when -Dhost.eap=true.
package com.intellij.openapi.application

class Application {
  val isEAP get() = java.lang.Boolean.getBoolean("host.eap")
}

object ApplicationManager {
  private val application = Application()

  fun getApplication() = application
}
