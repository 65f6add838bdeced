// Stand-in for the IDE host's project model: a named project and the marker for actions usable while indexing.
package com.intellij.openapi.project

class Project(val name: String)

interface DumbAware
